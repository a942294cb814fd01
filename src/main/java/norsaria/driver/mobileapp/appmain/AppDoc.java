/*
 * Holds the driver app's shared runtime state in one object: data returned by the server, settings
 * read from the device, fixed key/label option lists for selection dialogs, the side menu and
 * several hand-off queues. Construction calls init, which first fills the option lists and
 * past-order flags, then copies stored settings from AppCore's device into the int fields, then
 * rebuilds the menu. Each queue (orders, messages, system messages, notices, card pay results,
 * chat) has its own lock object; producers push, consumers check an isHave method and then pop,
 * which yields null when empty. Screen and list changes are signalled through plain fields that
 * callers set and later read or reset.
 */
package norsaria.driver.mobileapp.appmain;

import android.util.Pair;

import androidx.annotation.ColorInt;

import com.mcpay.call.bean.PaymentInfoBean;
import com.naver.maps.geometry.LatLng;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.manager.ContainerDriverUserPool;
import norsaria.driver.mobileapp.manager.ContainerOrderPool;
import norsaria.driver.mobileapp.manager.EventQueuePool;
import norsaria.driver.mobileapp.manager.SoundManager;
import norsaria.driver.mobileapp.model.EmulatorItem;
import norsaria.driver.mobileapp.model.VaccountResult;
import norsaria.driver.mobileapp.object.ObjAppWebAddress;
import norsaria.driver.mobileapp.object.ObjApplicationInfo;
import norsaria.driver.mobileapp.object.ObjBankNameCheck;
import norsaria.driver.mobileapp.object.ObjBrandInfo;
import norsaria.driver.mobileapp.object.ObjCashMisuList;
import norsaria.driver.mobileapp.object.ObjCashPointReuqestList;
import norsaria.driver.mobileapp.object.ObjChatList;
import norsaria.driver.mobileapp.object.ObjCompanyList;
import norsaria.driver.mobileapp.object.ObjCompanyUserContactList;
import norsaria.driver.mobileapp.object.ObjDriverAroundLocateList;
import norsaria.driver.mobileapp.object.ObjDriverCallMoneyList;
import norsaria.driver.mobileapp.object.ObjDriverDailyReportList;
import norsaria.driver.mobileapp.object.ObjDriverFindList;
import norsaria.driver.mobileapp.object.ObjDriverSafetyImage;
import norsaria.driver.mobileapp.object.ObjDriverSafetyInfo;
import norsaria.driver.mobileapp.object.ObjHelpInfo;
import norsaria.driver.mobileapp.object.ObjKakaoAddressList;
import norsaria.driver.mobileapp.object.ObjKakaoCoord2AddressGet;
import norsaria.driver.mobileapp.object.ObjKeyObjectPair;
import norsaria.driver.mobileapp.object.ObjKeyObjectPairList;
import norsaria.driver.mobileapp.object.ObjKeyStringPair;
import norsaria.driver.mobileapp.object.ObjKeyStringPairList;
import norsaria.driver.mobileapp.object.ObjLoginInfoHttp;
import norsaria.driver.mobileapp.object.ObjLoginInfoSocketServer;
import norsaria.driver.mobileapp.object.ObjMapSearchList;
import norsaria.driver.mobileapp.object.ObjMenu;
import norsaria.driver.mobileapp.object.ObjMessageData;
import norsaria.driver.mobileapp.object.ObjMessageList;
import norsaria.driver.mobileapp.object.ObjMyCallMoney;
import norsaria.driver.mobileapp.object.ObjMyInfo;
import norsaria.driver.mobileapp.object.ObjNoticeDetail;
import norsaria.driver.mobileapp.object.ObjNoticeList;
import norsaria.driver.mobileapp.object.ObjOrder;
import norsaria.driver.mobileapp.object.ObjOrderCardPayApprovalList;
import norsaria.driver.mobileapp.object.ObjOrderCardPayInfo;
import norsaria.driver.mobileapp.object.ObjOrderCardPayRequestInfo;
import norsaria.driver.mobileapp.object.ObjOrderCardPayResult;
import norsaria.driver.mobileapp.object.ObjOrderCost;
import norsaria.driver.mobileapp.object.ObjOrderDetail;
import norsaria.driver.mobileapp.object.ObjOrderDivisionPayList;
import norsaria.driver.mobileapp.object.ObjOrderImage;
import norsaria.driver.mobileapp.object.ObjOrderList;
import norsaria.driver.mobileapp.object.ObjOrderLocateRouteList;
import norsaria.driver.mobileapp.object.ObjOrderProcessReport;
import norsaria.driver.mobileapp.object.ObjOrderProcessReportList;
import norsaria.driver.mobileapp.object.ObjOrderReceipt;
import norsaria.driver.mobileapp.object.ObjPastOrderList;
import norsaria.driver.mobileapp.object.ObjPaymentInfo;
import norsaria.driver.mobileapp.object.ObjProcedureResult;
import norsaria.driver.mobileapp.object.ObjRecvErrorMsg;
import norsaria.driver.mobileapp.object.ObjRecvMsg;
import norsaria.driver.mobileapp.object.ObjSendMsgTarget;
import norsaria.driver.mobileapp.object.ObjStateInfo;
import norsaria.driver.mobileapp.object.ObjSystemMessageToClient;
import norsaria.driver.mobileapp.object.ObjTMapPolyLine;
import norsaria.driver.mobileapp.tsutility.chart.model.StatisticsInfoList;
import norsaria.driver.mobileapp.ui.card.nice_pg.NiceResult;
import norsaria.driver.mobileapp.ui.card.result.CardPayResultLog;
import norsaria.driver.mobileapp.ui.main.MainActivity;

/**
 * Most fields are public and are assigned directly by callers; only the queue and pack-list
 * methods take a lock, so every other field gets no synchronization from this class.
 */
public class AppDoc {

	public ObjRecvErrorMsg mErrMsg = null;

	// 웹데이터
	public ObjAppWebAddress mAppWebAddress = null;// 웹 주소

	public ObjBrandInfo mBrandInfo = null;
	public ObjApplicationInfo mProgramInfo = null;
	public ObjLoginInfoHttp mLoginInfoHttp = null;
	// 동기화소켓 로그인 정보
	public ObjLoginInfoSocketServer mLoginInfoSyncSocket = null;
	// 실시간소켓 로그인 정보
	public ObjLoginInfoSocketServer mLoginInfoRealSocket = null;
	public ObjCompanyList mCompanyList = null;
	/**
	 * Created eagerly, unlike most data fields here, which start null until a response fills them;
	 * getStateInfo returns this same instance.
	 */
	public ObjStateInfo mStateInfo = new ObjStateInfo();
	// 주문풀
	public ContainerOrderPool mRecvOrderPool = new ContainerOrderPool();
	public ContainerOrderPool mDelayOrderPool = new ContainerOrderPool();

	// 연속콜 회사별 콜수 목록
	public ConcurrentHashMap<Long, Integer> mCompanyBaechaOrders = new ConcurrentHashMap<>();

	public ContainerOrderPool mAutoAssignOrderPool = new ContainerOrderPool();
	public HashSet<Long> mAutoRequestAssignOrderPool = new HashSet<>();
	
	// 이벤트 콜
	public EventQueuePool mEventOrderPool = new EventQueuePool();
	// 이벤트 사용자 콜
	public EventQueuePool mEventUserPool = new EventQueuePool();

	// 주문정보
	public final Object mLockOrderPackList = new Object();
	/**
	 * Touched only under mLockOrderPackList by pushPackOrder, popPackOrder, isHavePackOrder and
	 * clearPackOrder, which together use it as a first-in, first-out hand-off.
	 */
	public Queue<ObjOrder> mOrderPackList = new LinkedList<ObjOrder>();

	// 목적지네비
	public ObjOrderLocateRouteList mOrderLocateRouteList = null;// 목적지에 대한 데이터

	public final Object mLockOrderMapPackList = new Object();
	/**
	 * Grows through addMapPackOrder until clearMapPackOrder empties it; no method here removes a
	 * single entry, so the whole batch stays visible through getMapPackOrderList.
	 */
	public ArrayList<ObjOrder> mOrderMapPackList = new ArrayList<>();

	public ObjOrderList mOrderList = null;// 주문목록
	public ObjOrderDetail mOrderDetail= null;// 상세주문정보
	public ObjNoticeList mNoticeList = null;//공지 목록
	public ObjNoticeDetail mNoticeDetail = null;//공지 상세정보
	public ObjDriverDailyReportList mMyDailyReport = null;//일일통계
	public ObjDriverCallMoneyList mDriverCallMoneyList = null;// 라이더별 콜비 목록
	public ObjDriverAroundLocateList mDriverAroundList = null;// 주위 라이더 위치
	public ObjMapSearchList mMapSearchList = null;// 맵 검색 주소 목록
	public ObjOrderProcessReport mProcessReport = null;// 처리상태 보고 결과
	public ObjOrderProcessReportList mProcessReportList = null;// 처리상태 보고정보
	public ArrayList<ArrayList<LatLng>> mPolyGonList = null;// 영업구역 폴리곤
	/**
	 * One show flag per ObjPastOrderList.REPORT_STATE value, indexed by ordinal; the length
	 * follows the enum's size, and initBasicObject sets every flag to true.
	 */
	private boolean[] mPastOrderShowState = new boolean[ObjPastOrderList.REPORT_STATE.values().length];
	public ObjPastOrderList mPastOrderList = null;// 과거내역 건
	// 콜센터전송
	public ObjSendMsgTarget mSendToMsgTarget = null;// 메세지 전송할 대상 정보
	// 채팅
	private final Object mLockMsgData = new Object();
	/**
	 * Message queue read and written only under mLockMsgData through pushMsgData, isHaveMsgData
	 * and popMsgData.
	 */
	private Queue<ObjMessageData> mQueueMsgData = new LinkedList<>();
	public ObjRecvMsg mRecvMsg = null;
	// 시스템알림 메세지 처리용
	private final Object mLockSystemMsgData = new Object();
	/**
	 * System message queue, guarded by mLockSystemMsgData in pushSystemMsgData,
	 * isHaveSystemMsgData and popSystemMsgData.
	 */
	private Queue<ObjMessageData> mQueueSystemMsgData = new LinkedList<>();
	public ObjSystemMessageToClient mSystemMessageToClient = null;
	// 공지사항 메세지 처리
	private final Object mLockNoticeBoardData = new Object();
	/**
	 * Notice-board queue; all five of its methods, including the count and the clear, hold
	 * mLockNoticeBoardData.
	 */
	private Queue<ObjMessageData> mQueueNoticeBoardData = new LinkedList<>();
	public ObjMessageList mMsgList = null;// 메세지함 데이터
	// 접수자
	public ObjCashPointReuqestList mCashPointReqList = null;// 적립금 요청 목록
	// 카드
	public ObjOrderCardPayInfo mOrderCardPayInfo = null;// 주문 카드결재 정보
	public ObjOrderCardPayApprovalList mOrderCardPayApprovalList = null;// 주문 카드 결재 내역
	public ObjOrderCardPayRequestInfo mOrderCardPayRequestInfo = null;// 카드결재 요청
	public long nicePgReqNid = 0L;
	public ObjOrderCardPayApprovalList.Item mOrderCardPayCancelInfo = null;// 카드결재 취소
	public ObjOrderDivisionPayList mOrderDivisionPayApprovalList = null;// 분할결재 리스트

	public ObjCompanyList mSelCompanyList = null;// 전송할 업체 목록
	public ObjCompanyList mCompanyCallList = null;// 복수콜할 업체 목록
	// 카드결재금액변동 이벤트
	private final Object mLockOrderCardPayResultList = new Object();
	/**
	 * Card payment results, offered by pushOrderCardPayResult and taken in arrival order by
	 * popOrderCardPayResult, always under mLockOrderCardPayResultList.
	 */
	private Queue<ObjOrderCardPayResult> mOrderCardPayResultList = new LinkedList<>();

	public ObjMyInfo mMyInfo = null;//개인정보
	public StatisticsInfoList mStatisticsInfo = null;//금일 통계 정보
	public ObjHelpInfo mHelpInfo = null;//도움말 정보

	public ObjMyCallMoney mCallMoney = null;// 콜비정보

	public ObjPaymentInfo mPaymentInfo = null;//라이더 지급요청정보

	public ObjDriverFindList mDriverList = null;// 라이더 검색정보
	// 라이더결과
	public ObjProcedureResult mProcedureResult = null;
	// 주문처리결과
	public ObjProcedureResult mOrderProcedureResult = null;
	// 카드결재처리결과
	public ObjProcedureResult mCardProcedureResult = null;
	// 픽업장소저장
	public ObjProcedureResult mPickupPlaceResult = null;
	// 도착장소저장
	public ObjProcedureResult mApproachArrivePlace = null;
	// 라이더 위치이벤트
	public ObjProcedureResult mDriverLocateEvent = null;

	// 계좌정보 이름체크
	public ObjBankNameCheck mBankUserNameCheck = null;
	// 가상계좌 정보
	public VaccountResult mVaccountResult = null;
	// 수동입력 콜비계산결과
	public ObjOrderCost mLocateOrderCost = null;
	
	// 티맵 경로
	public ObjTMapPolyLine mTMapPolyLine = null;
	
	// 카카오 맵
	public ObjKakaoCoord2AddressGet mKakaoCoord2AddressGet = null;
	public ObjKakaoAddressList mKakaoAddressList = null;

    /**
     * Created eagerly, so it is non-null from construction onward.
     */
    public CardPayResultLog mCardPayLog = new CardPayResultLog();

	/**
	 * Filled by buildMenuList; each entry's menu id is the ordinal of its ObjMenu.MENU_MODE.
	 */
	public ArrayList<ObjMenu> mMenu = new ArrayList<>();

	// 미수내역
	public ObjCashMisuList mCashMisuList = null;

	// 주문 접수정보
	public ObjOrderReceipt mOrderReceipt = null;

	// 라이더가 배차한 주문 목록
	public ObjOrderList mDriverControlOrderList = null;

	// 표준문구 목록
	public ObjKeyStringPairList mStandardTextList = null;// 표준문구 목록
	/**
	 * getStandardTextList, pushStandardTextList and isStandardTextList each create this list when
	 * it is null; the first two then lock on this list object itself while reading or appending.
	 */
	public ObjKeyStringPairList mDlgSelStandardTextList = null;// 표준문구 목록

	// 라이더 안전벨트 미체결 정보
	public ObjDriverSafetyInfo mDriverSafetyInfo = null;

	// 안전벨트 미체결 이미지
	public ObjDriverSafetyImage mDriverSafetyImage = null;

	// 접수이미지
	public ObjOrderImage mOrderImage = null;

	// 센터 연락처
	public ObjCompanyUserContactList mCompanyUserContactList = null;

	// 채팅데이터
	private final Object mLockChatDataQueue = new Object();
	/**
	 * Reached through pushChatData, popChatData, isHaveChatData and sizeChatData, each of which
	 * holds mLockChatDataQueue.
	 */
	public Queue<ObjChatList.Item> mChatDataQueue = new LinkedList<>();

	public ContainerDriverUserPool mRecvDriverUserPool = new ContainerDriverUserPool();

	// 읽지 않은 채팅이 있으면 채팅탭으로 자동 이동
	public boolean m_is_chat_auto_move = false;

	// 채팅요청 NID
	public long mChatMaxNid = 0;
	/**
	 * Chat id bounds kept by pushChatData: the max is the id of the latest push and the min is the
	 * smallest positive id pushed; both start at 0.
	 */
	public long mChatMinNid = 0;

	/**
	 * Pair of (order id, payment company id) for the last failed card payment; starts at (0, 0)
	 * and is replaced whole by setCardPayFailOrder.
	 */
	private Pair<Long, Integer> mCardPayFailOrderID = new Pair<>((long)0, 0);

	/**
	 * Order id to view type for orders that have a run request; isHaveOrderRunRequest checks the
	 * key only, never the stored view type.
	 */
	private ConcurrentHashMap<Long, Integer> mOrderRunRequestList = new ConcurrentHashMap<>();

	/**
	 * Current main screen, NONE until setMainScreenMode is called.
	 */
	private MainActivity.SCREEN_MODE mMainScreenMode = MainActivity.SCREEN_MODE.NONE;

	/**
	 * Java runs every field initializer before this body, so defaults declared further down, such
	 * as mTalkSound = 16, are already in place when init overwrites them with stored settings.
	 */
	public AppDoc() {
		init();
	}

	/**
	 * Maps each menu mode to its drawable resource; a mode without a case yields 0, which Android
	 * does not use as a resource id.
	 */
	private int getMenuIconRes(ObjMenu.MENU_MODE _key) {
		switch (_key) {
		case DRIVER_INFO:
			return R.drawable.ic_menu_driver;
		case TONGJANG_LIST:
			return R.drawable.ic_menu_tongjang;
		case MISU_LIST:
			return R.drawable.ic_menu_misu_list;
		case NOTICE_LIST:
			return R.drawable.ic_menu_notice;
		case REPORT:
			return R.drawable.ic_menu_report;
		case PAST_LIST:
			return R.drawable.ic_menu_past_list;
		case DRIVER_MESSAGE:
			return R.drawable.ic_menu_message;
		case MESSAGE_LIST:
			return R.drawable.ic_menu_message_list;
		case PAYMENT_TRANSFER:
			return R.drawable.ic_menu_payment_transfer;
		case SET:
			return R.drawable.ic_menu_setting;
		case HELP:
			return R.drawable.ic_menu_help;
		case DRIVER_SEND_POINT:
			return R.drawable.ic_menu_move_cash;
		case COMPANY_SELECT_LIST:
			return R.drawable.ic_menu_call_company;
		case STANDARD_LIST:
			return R.drawable.ic_menu_standard;
		case REST_STATE:
			return R.drawable.ic_menu_rest_state;
		default:
			return 0;
		}
	}

	/**
	 * Clears the list before adding, so a repeated init replaces the fifteen entries rather than
	 * duplicating them. Entries are appended in a fixed order, which is the order the list keeps;
	 * a null mMenu leaves nothing to build.
	 */
	private void buildMenuList() {
		if (mMenu == null) {
			return;
		}
		mMenu.clear();

		mMenu.add(new ObjMenu(ObjMenu.MENU_MODE.DRIVER_INFO.ordinal(), getMenuIconRes(ObjMenu.MENU_MODE.DRIVER_INFO), "라이더정보"));
		mMenu.add(new ObjMenu(ObjMenu.MENU_MODE.TONGJANG_LIST.ordinal(), getMenuIconRes(ObjMenu.MENU_MODE.TONGJANG_LIST), "적립금변동내역"));
		mMenu.add(new ObjMenu(ObjMenu.MENU_MODE.MISU_LIST.ordinal(), getMenuIconRes(ObjMenu.MENU_MODE.MISU_LIST), "미수내역"));
		mMenu.add(new ObjMenu(ObjMenu.MENU_MODE.NOTICE_LIST.ordinal(), getMenuIconRes(ObjMenu.MENU_MODE.NOTICE_LIST), "공지목록"));
		mMenu.add(new ObjMenu(ObjMenu.MENU_MODE.REPORT.ordinal(), getMenuIconRes(ObjMenu.MENU_MODE.REPORT), "일일통계"));
		mMenu.add(new ObjMenu(ObjMenu.MENU_MODE.PAST_LIST.ordinal(), getMenuIconRes(ObjMenu.MENU_MODE.PAST_LIST), "과거내역"));
		mMenu.add(new ObjMenu(ObjMenu.MENU_MODE.DRIVER_MESSAGE.ordinal(), getMenuIconRes(ObjMenu.MENU_MODE.DRIVER_MESSAGE), "메세지전송"));
		mMenu.add(new ObjMenu(ObjMenu.MENU_MODE.MESSAGE_LIST.ordinal(), getMenuIconRes(ObjMenu.MENU_MODE.MESSAGE_LIST), "메세지함"));
		mMenu.add(new ObjMenu(ObjMenu.MENU_MODE.PAYMENT_TRANSFER.ordinal(), getMenuIconRes(ObjMenu.MENU_MODE.PAYMENT_TRANSFER), "지급요청"));
		mMenu.add(new ObjMenu(ObjMenu.MENU_MODE.SET.ordinal(), getMenuIconRes(ObjMenu.MENU_MODE.SET), "환경설정"));
		mMenu.add(new ObjMenu(ObjMenu.MENU_MODE.HELP.ordinal(), getMenuIconRes(ObjMenu.MENU_MODE.HELP), "업무지원"));
		mMenu.add(new ObjMenu(ObjMenu.MENU_MODE.DRIVER_SEND_POINT.ordinal(), getMenuIconRes(ObjMenu.MENU_MODE.DRIVER_SEND_POINT), "라이더송금"));
		mMenu.add(new ObjMenu(ObjMenu.MENU_MODE.COMPANY_SELECT_LIST.ordinal(), getMenuIconRes(ObjMenu.MENU_MODE.COMPANY_SELECT_LIST), "공유대리점"));
		mMenu.add(new ObjMenu(ObjMenu.MENU_MODE.STANDARD_LIST.ordinal(), getMenuIconRes(ObjMenu.MENU_MODE.STANDARD_LIST), "추가상용구"));
		mMenu.add(new ObjMenu(ObjMenu.MENU_MODE.REST_STATE.ordinal(), getMenuIconRes(ObjMenu.MENU_MODE.REST_STATE), "휴식상태"));
	}

	/**
	 * Copies each stored setting from AppCore's device into its field. If AppCore has no instance
	 * or no device yet, it returns before reading anything, and every field keeps its declared
	 * default until init runs again with a device available.
	 */
	private void loadDeviceSettings() {
		AppCore core = AppCore.getInstance();
		if (core == null || core.getDevice() == null) {
			return;
		}
		mIsWhiteListGone = core.getDevice().readWhiteListGone();

		mOrderNewTextSize = core.getDevice().readOrderNewTextSize();
		mOrderRunTextSize = core.getDevice().readOrderRunTextSize();
		mOrderDoneTextSize = core.getDevice().readOrderDoneTextSize();
		mBaechaTextSize = core.getDevice().readBaechaTextSize();
		mDetailTextSize = core.getDevice().readDetailTextSize();

		mSkin = core.getDevice().readAppSkin();
		mOption = core.getDevice().readOrderOption();
		mOrderSound = core.getDevice().readOrderSound();
		mShareOrderSound = core.getDevice().readShareOrderSound();
		mBaechaSound = core.getDevice().readBaechaSound();

		mOrderVibration = core.getDevice().readOrderVibration();
		mShareOrderVibration = core.getDevice().readShareOrderVibration();
		mBaechaVibration = core.getDevice().readBaechaVibration();
		mTalkSound = core.getDevice().readTalkSound();

		mNaviType = core.getDevice().readNaviType();

		mKakaoNaviRpOption = core.getDevice().readKakaoNaviRpOption();
		mKakaoNaviVehicleType = core.getDevice().readKakaoNaviVehicleType();

		mTNaviRpOption = core.getDevice().readTNaviRpOption();

		mMapAutoMoveBlock = core.getDevice().readMapAutoMove();
		orderArriveMarkerView = core.getDevice().readOrderArriveMarkerView();
		mOrderSort = core.getDevice().readOrderSort();
		mOrderDoneSort = core.getDevice().readOrderDoneSort();
		mOrderSelDistance = core.getDevice().readOrderDistance();
		mOrderShowOrderType = core.getDevice().readOrderShowType();

		mAppLastVersion = core.getDevice().readAppLastVersion();

		mMapType = core.getDevice().readAppMap();

		mAddressViewType = core.getDevice().readAddressTypeView();

		mShareOrderColor = core.getDevice().readShareOrderColor();
		mMainTabTextColor = core.getDevice().readMainTabColor();
		mOrderDetailTextColor = core.getDevice().readOrderDetailColor();
		mRecArvOrderColor = core.getDevice().readRecOrderArvColor();
		mRecArvOrderDistance = core.getDevice().readRecOrderArvDistance();
		mOrderType = core.getDevice().readOrderType();
		mMapOrderIsLock = core.getDevice().readMapOrderIsLock();
		mMapOrderIsRunView = core.getDevice().readMapOrderIsRunView();
		mMapOrderOnlyView = core.getDevice().readMapOnlyOrderView();
		mSelDefaultCardVanTid = core.getDevice().readCardTerminal();
        mKocesSerialNumber = core.getDevice().readKocesSerialNum();
	}

	/**
	 * Appends under mLockOrderMapPackList so the add cannot interleave with clearMapPackOrder or
	 * isHaveMapPackOrder.
	 */
	public void addMapPackOrder(ObjOrder _order) {
		synchronized (mLockOrderMapPackList) {
			mOrderMapPackList.add(_order);
		}
	}

	/**
	 * Records the view type for an order id; a second call with the same id overwrites the earlier
	 * value.
	 */
	public void addOrderRunReuqest(long _order_id, int _view_type) {
		if (mOrderRunRequestList == null) {
			return;
		}
		mOrderRunRequestList.put(_order_id, _view_type);
	}

	/**
	 * Returns false when no selection list exists instead of creating one; otherwise returns
	 * whatever the inner list's add returns.
	 */
	public boolean addSelCompanyList(ObjCompanyList.Item _obj) {
		if (mSelCompanyList == null) {
			return false;
		}
		if (mSelCompanyList.getList() == null) {
			return false;
		}
		return mSelCompanyList.getList().add(_obj);
	}

	public void clearMapPackOrder() {
		synchronized (mLockOrderMapPackList) {
			mOrderMapPackList.clear();
		}
	}

	public void clearNoticeBoardData() {
		synchronized (mLockNoticeBoardData) {
			mQueueNoticeBoardData.clear();

		}
	}

	public void clearPackOrder() {
		synchronized (mLockOrderPackList) {
			if (mOrderPackList != null) {
				mOrderPackList.clear();
			}
		}
	}

	public PaymentInfoBean getPaymentInfoBean() {return mPaymentInfoBean;}
	public void setPaymentInfoBean(PaymentInfoBean _data) { mPaymentInfoBean = _data; }
	public void clearPaymentInfoBean() { mPaymentInfoBean = null; }

	/**
	 * Empties the entries and then drops the list itself, so addSelCompanyList returns false until
	 * mSelCompanyList is assigned again. When the inner list is null, the outer object is left in
	 * place.
	 */
	public void clearSelComopanyList() {
		if (mSelCompanyList == null) {
			return;
		}
		if (mSelCompanyList.getList() == null) {
			return;
		}
		mSelCompanyList.getList().clear();
		mSelCompanyList = null;
	}

	public ObjOrder getAutoAssignOrder() {
		return mAutoAssignOrder;
	}

	public ObjOrder getBaechaOrder() {
		return mBaechaOrder;
	}

	public int getBaechaType() {
		return mBaechaType;
	}

	/**
	 * Never null: the field starts as (0, 0) and setCardPayFailOrder only ever stores a new Pair.
	 */
	public Pair<Long, Integer> getCardPayFailVanCompany() {
		return mCardPayFailOrderID;
	}

	public int getDriverAppFlag() {
		return mDriverAppFlag;
	}
	
	/**
	 * Unlike getLoginKey, returns the field as stored, which is null until setLoginEncodeKey is
	 * called.
	 */
	public String getLoginEncodeKey() {
		return mLoginEncodeKey;
	}

	/**
	 * Falls back to an empty string when there is no HTTP login data or no key in it, so callers
	 * never receive null.
	 */
	public String getLoginKey() {
		if (mLoginInfoHttp != null && mLoginInfoHttp.login_key != null) {
			return mLoginInfoHttp.login_key;
		}
		return "";
	}

	/**
	 * Same empty-string fallback as getLoginKey, applied to the mobile number.
	 */
	public String getLoginMobileNo() {
		if (mLoginInfoHttp != null && mLoginInfoHttp.mobile_num != null) {
			return mLoginInfoHttp.mobile_num;
		}
		return "";
	}

	/**
	 * @return 메인 화면 모드
	 */
	public MainActivity.SCREEN_MODE getMainScreenMode() {
		return mMainScreenMode;
	}

	/**
	 * Returns the live list, not a copy; the lock is held only while the reference is returned.
	 */
	public ArrayList<ObjOrder> getMapPackOrderList() {
		synchronized (mLockOrderMapPackList) {
			return mOrderMapPackList;
		}
	}

	public int getNoticeBoardCount() {
		synchronized (mLockNoticeBoardData) {
			return mQueueNoticeBoardData.size();
		}
	}

	/**
	 * Codes at or past the array length read as hidden. Example: if REPORT_STATE has five values,
	 * code 5 returns false and code 4 returns its stored flag.
	 */
	public boolean getReportShowState(int _state_cd) {
		if (_state_cd >= mPastOrderShowState.length) {
			return false;
		}
		return mPastOrderShowState[_state_cd];
	}

	public ObjOrder getSelDetailOrder() {
		return mSelDetailOrder;
	}

	public ObjOrderDetail getSelDupOrder() {
		return mSelDupOrder;
	}

	public  ObjOrderReceipt.Item getSelOrderReceipt() { return mSelOrderReceipt; }

	/**
	 * Creates an empty list on first use, then returns the inner list of the shared object; the
	 * lock is on the same object pushStandardTextList locks.
	 */
	public List<ObjKeyStringPair> getStandardTextList() {
		if(mDlgSelStandardTextList == null) {
			mDlgSelStandardTextList = new ObjKeyStringPairList();
		}
		synchronized (mDlgSelStandardTextList) {
			return mDlgSelStandardTextList.getList();
		}
	}

	public ObjStateInfo getStateInfo() {
		return mStateInfo;
	}

	// 초기화
	public void init() {
		// Each step rebuilds its data from scratch (new option lists, overwritten settings, a
		// cleared menu), so calling init again replaces state rather than adding to it.
		initBasicObject();
		loadDeviceSettings();
		buildMenuList();
	}

	// 기본 옵션 선언
	public void initBasicObject() {
		// Resets every past-order flag to shown, then creates fresh key/label lists for the
		// selection dialogs. Keys are the values stored and compared elsewhere; labels are display
		// text. Entries keep the order they are added in, and keys need not ascend: the order-type
		// list runs 0, 4, 5, 1, 3.
		for (int i = 0; i < mPastOrderShowState.length; i++) {
			mPastOrderShowState[i] = true;
		}
		// 주문 콜선택 구분
		mDlgSelListShowOrderType = new ObjKeyStringPairList();
		mDlgSelListShowOrderType.getList().add(new ObjKeyStringPair(0, "전체콜"));
		mDlgSelListShowOrderType.getList().add(new ObjKeyStringPair(4, "본사콜"));
		mDlgSelListShowOrderType.getList().add(new ObjKeyStringPair(5, "타본사"));
		mDlgSelListShowOrderType.getList().add(new ObjKeyStringPair(1, "자사콜"));
		mDlgSelListShowOrderType.getList().add(new ObjKeyStringPair(3, "타사콜"));

		// 주문요청 정렬방식 선언
		mDlgSelListOrderSorting = new ObjKeyStringPairList();
		// 오더완료 정렬방식 선언
		mDlgSelListOrderDoneSorting = new ObjKeyStringPairList();
		// The request-sort list created just above gets no entries here. In this done-sort list,
		// key 1 is labelled ascending and key 0 descending, with the ascending entry first.
		mDlgSelListOrderDoneSorting.getList().add(new ObjKeyStringPair(1, "완료순▲"));
		mDlgSelListOrderDoneSorting.getList().add(new ObjKeyStringPair(0, "완료순▼"));

		// 주문 결재타입
		mDlgSelListCustomerPayType = new ObjKeyStringPairList();
		// Keys are CUSTOMER_PAY_TYPE ordinals and labels come from ObjOrder.getCustPayTypeName, so
		// reordering that enum changes the stored keys.
		mDlgSelListCustomerPayType.getList().add(
				new ObjKeyStringPair(ObjOrder.CUSTOMER_PAY_TYPE.CASH.ordinal(), ObjOrder.getCustPayTypeName(ObjOrder.CUSTOMER_PAY_TYPE.CASH)));
		mDlgSelListCustomerPayType.getList().add(
				new ObjKeyStringPair(ObjOrder.CUSTOMER_PAY_TYPE.CARD.ordinal(), ObjOrder.getCustPayTypeName(ObjOrder.CUSTOMER_PAY_TYPE.CARD)));
		mDlgSelListCustomerPayType.getList().add(
				new ObjKeyStringPair(ObjOrder.CUSTOMER_PAY_TYPE.PREPAYMENT.ordinal(), ObjOrder.getCustPayTypeName(ObjOrder.CUSTOMER_PAY_TYPE.PREPAYMENT)));

		// 고객 텍스트 사이즈
		mDlgSelListCustomerTextSize = new ObjKeyStringPairList();
		// Key 0 means the default size; every other key equals the pixel size in its label, 12 to
		// 28 in steps of 2.
		mDlgSelListCustomerTextSize.getList().add(new ObjKeyStringPair(0, "기본"));
		mDlgSelListCustomerTextSize.getList().add(new ObjKeyStringPair(12, "12px"));
		mDlgSelListCustomerTextSize.getList().add(new ObjKeyStringPair(14, "14px"));
		mDlgSelListCustomerTextSize.getList().add(new ObjKeyStringPair(16, "16px"));
		mDlgSelListCustomerTextSize.getList().add(new ObjKeyStringPair(18, "18px"));
		mDlgSelListCustomerTextSize.getList().add(new ObjKeyStringPair(20, "20px"));
		mDlgSelListCustomerTextSize.getList().add(new ObjKeyStringPair(22, "22px"));
		mDlgSelListCustomerTextSize.getList().add(new ObjKeyStringPair(24, "24px"));
		mDlgSelListCustomerTextSize.getList().add(new ObjKeyStringPair(26, "26px"));
		mDlgSelListCustomerTextSize.getList().add(new ObjKeyStringPair(28, "28px"));

		// 고객 스킨 타입
		mDlgSelListCustomerSkinType = new ObjKeyObjectPairList();
		// Each skin entry holds a key, a label and an extra string value that the pair list
		// carries alongside them.
		mDlgSelListCustomerSkinType.getList().add(new ObjKeyObjectPair(0, "주간모드", ""));
		mDlgSelListCustomerSkinType.getList().add(new ObjKeyObjectPair(15, "야간모드", "night"));
		mDlgSelListCustomerSkinType.getList().add(new ObjKeyObjectPair(1, "시스템", ""));

		// 오더소리 선택
		mDlgSelListOrderSound = new ObjKeyObjectPairList();
		// Key 0 carries a null sound type for silence; keys 1 to 4 carry the
		// SoundManager.SOUND_TYPE to play.
		mDlgSelListOrderSound.getList().add(new ObjKeyObjectPair(0, "소리없음", null));
		mDlgSelListOrderSound.getList().add(new ObjKeyObjectPair(1, "오더소리-1", SoundManager.SOUND_TYPE.Order1));
		mDlgSelListOrderSound.getList().add(new ObjKeyObjectPair(2, "오더소리-2", SoundManager.SOUND_TYPE.Order2));
		mDlgSelListOrderSound.getList().add(new ObjKeyObjectPair(3, "오더소리-3", SoundManager.SOUND_TYPE.Order3));
		mDlgSelListOrderSound.getList().add(new ObjKeyObjectPair(4, "오더소리-4", SoundManager.SOUND_TYPE.Order5));

		// 오더진동 선택
		mDlgSelListOrderVibration = new ObjKeyObjectPairList();
		// Every vibration entry carries a null object; the key alone identifies the choice and
		// equals the seconds in its label, with 0 for none.
		mDlgSelListOrderVibration.getList().add(new ObjKeyObjectPair(0, "진동없음", null));
		mDlgSelListOrderVibration.getList().add(new ObjKeyObjectPair(1, "진동[1초]", null));
		mDlgSelListOrderVibration.getList().add(new ObjKeyObjectPair(2, "진동[2초]", null));
		mDlgSelListOrderVibration.getList().add(new ObjKeyObjectPair(3, "진동[3초]", null));
		// 사톡 소리선택
		mDlgSelListTalkSound = new ObjKeyObjectPairList();
		// Keys run 11 to 19: 11 to 15 carry a sound type, 16 is the silent entry and 17 to 19 are
		// vibration entries with null objects.
		mDlgSelListTalkSound.getList().add(new ObjKeyObjectPair(11, "사톡소리-1", SoundManager.SOUND_TYPE.Talk1));
		mDlgSelListTalkSound.getList().add(new ObjKeyObjectPair(12, "사톡소리-2", SoundManager.SOUND_TYPE.Talk2));
		mDlgSelListTalkSound.getList().add(new ObjKeyObjectPair(13, "사톡소리-3", SoundManager.SOUND_TYPE.Talk3));
		mDlgSelListTalkSound.getList().add(new ObjKeyObjectPair(14, "사톡소리-4", SoundManager.SOUND_TYPE.Talk4));
		mDlgSelListTalkSound.getList().add(new ObjKeyObjectPair(15, "사톡소리-5", SoundManager.SOUND_TYPE.Talk5));
		mDlgSelListTalkSound.getList().add(new ObjKeyObjectPair(16, "소리없음", null));
		mDlgSelListTalkSound.getList().add(new ObjKeyObjectPair(17, "진동[1초]", null));
		mDlgSelListTalkSound.getList().add(new ObjKeyObjectPair(18, "진동[2초]", null));
		mDlgSelListTalkSound.getList().add(new ObjKeyObjectPair(19, "진동[3초]", null));
		
		// VEN 선택 구분
		mDlgSelListVenSetupFlag = new ObjKeyStringPairList();
		// Payment provider options keyed by code; list order is not key order, e.g. key 13 follows
		// key 3.
		mDlgSelListVenSetupFlag.getList().add(new ObjKeyStringPair(1, "Koces VAN"));
		mDlgSelListVenSetupFlag.getList().add(new ObjKeyStringPair(2, "Koces PG"));
		mDlgSelListVenSetupFlag.getList().add(new ObjKeyStringPair(3, "Kicc VAN"));
		mDlgSelListVenSetupFlag.getList().add(new ObjKeyStringPair(13, "Kicc PG"));
		mDlgSelListVenSetupFlag.getList().add(new ObjKeyStringPair(4, "CheckBill"));
		mDlgSelListVenSetupFlag.getList().add(new ObjKeyStringPair(5, "FinPay"));
		mDlgSelListVenSetupFlag.getList().add(new ObjKeyStringPair(6, "NICE"));
		mDlgSelListVenSetupFlag.getList().add(new ObjKeyStringPair(7, "KisPay"));
		mDlgSelListVenSetupFlag.getList().add(new ObjKeyStringPair(12, "KisMobile"));
		mDlgSelListVenSetupFlag.getList().add(new ObjKeyStringPair(8, "KoVan"));
		mDlgSelListVenSetupFlag.getList().add(new ObjKeyStringPair(9, "McPay"));
		mDlgSelListVenSetupFlag.getList().add(new ObjKeyStringPair(10, "KsNet PG"));
		mDlgSelListVenSetupFlag.getList().add(new ObjKeyStringPair(11, "KsNet VAN"));
		mDlgSelListVenSetupFlag.getList().add(new ObjKeyStringPair(14, "PayDo"));
		mDlgSelListVenSetupFlag.getList().add(new ObjKeyStringPair(15, "Koces V2"));
		mDlgSelListVenSetupFlag.getList().add(new ObjKeyStringPair(16, "Kicc (second)"));
		mDlgSelListVenSetupFlag.getList().add(new ObjKeyStringPair(17, "스마트로 PG"));
		mDlgSelListVenSetupFlag.getList().add(new ObjKeyStringPair(18, "NICE PG"));
		
		// VEN 선택 VAN/PG 설정
		mDlgSelListVenSelectList = new ObjKeyStringPairList();
		// Same entries as the setup list above, with an extra key 0 meaning none at the top.
		mDlgSelListVenSelectList.getList().add(new ObjKeyStringPair(0, "없음"));
		mDlgSelListVenSelectList.getList().add(new ObjKeyStringPair(1, "Koces VAN"));
		mDlgSelListVenSelectList.getList().add(new ObjKeyStringPair(2, "Koces PG"));
		mDlgSelListVenSelectList.getList().add(new ObjKeyStringPair(3, "Kicc VAN"));
		mDlgSelListVenSelectList.getList().add(new ObjKeyStringPair(13, "Kicc PG"));
		mDlgSelListVenSelectList.getList().add(new ObjKeyStringPair(4, "CheckBill"));
		mDlgSelListVenSelectList.getList().add(new ObjKeyStringPair(5, "FinPay"));
		mDlgSelListVenSelectList.getList().add(new ObjKeyStringPair(6, "NICE"));
		mDlgSelListVenSelectList.getList().add(new ObjKeyStringPair(7, "KisPay"));
		mDlgSelListVenSelectList.getList().add(new ObjKeyStringPair(12, "KisMobile"));
		mDlgSelListVenSelectList.getList().add(new ObjKeyStringPair(8, "KoVan"));
		mDlgSelListVenSelectList.getList().add(new ObjKeyStringPair(9, "McPay"));
		mDlgSelListVenSelectList.getList().add(new ObjKeyStringPair(10, "KsNet PG"));
		mDlgSelListVenSelectList.getList().add(new ObjKeyStringPair(11, "KsNet VAN"));
		mDlgSelListVenSelectList.getList().add(new ObjKeyStringPair(14, "PayDo"));
		mDlgSelListVenSelectList.getList().add(new ObjKeyStringPair(15, "Koces V2"));
		mDlgSelListVenSelectList.getList().add(new ObjKeyStringPair(16, "Kicc (second)"));
		mDlgSelListVenSelectList.getList().add(new ObjKeyStringPair(17, "스마트로 PG"));
		mDlgSelListVenSelectList.getList().add(new ObjKeyStringPair(18, "NICE PG"));

		// 지도종류
		mDlgSelListMapType = new ObjKeyStringPairList();
		// Map choices keyed 1, 2, 3 and 5; no entry uses key 4.
		mDlgSelListMapType.getList().add(new ObjKeyStringPair(1, "아이나비 지도"));
		mDlgSelListMapType.getList().add(new ObjKeyStringPair(2, "T Map"));
		mDlgSelListMapType.getList().add(new ObjKeyStringPair(3, "카카오 지도"));
		mDlgSelListMapType.getList().add(new ObjKeyStringPair(5, "네이버 지도"));

		// 주소종류
		mDlgSelListAddressType = new ObjKeyStringPairList();
		// Address display keys: 0 for the old form, 1 for the new form, 2 for both.
		mDlgSelListAddressType.getList().add(new ObjKeyStringPair(0, "구주소"));
		mDlgSelListAddressType.getList().add(new ObjKeyStringPair(1, "신주소"));
		mDlgSelListAddressType.getList().add(new ObjKeyStringPair(2, "구주소 + 신주소"));		
		
		// 네비종류
		mDlgSelListNaviType = new ObjKeyStringPairList();
		mDlgSelListNaviType.getList().add(new ObjKeyStringPair(0, "카카오네비"));
		mDlgSelListNaviType.getList().add(new ObjKeyStringPair(1, "T 네비"));

		
		// 카카오네비 차량종류
		mDlgSelListKakaoNaviVehicleType = new ObjKeyStringPairList();
		// Vehicle options begin with key 7, so list order differs from key order.
		mDlgSelListKakaoNaviVehicleType.getList().add(new ObjKeyStringPair(7, "오토바이"));
		mDlgSelListKakaoNaviVehicleType.getList().add(new ObjKeyStringPair(1, "사륜차"));
		mDlgSelListKakaoNaviVehicleType.getList().add(new ObjKeyStringPair(2, "1톤트럭"));
		mDlgSelListKakaoNaviVehicleType.getList().add(new ObjKeyStringPair(3, "다마스"));
		mDlgSelListKakaoNaviVehicleType.getList().add(new ObjKeyStringPair(4, "라보"));
		mDlgSelListKakaoNaviVehicleType.getList().add(new ObjKeyStringPair(5, "벤"));

		// 카카오네비 길안내 옵션
		mDlgSelListKakaoNaviRpOption = new ObjKeyStringPairList();
		// Route options keyed 0 to 8 with no key 7.
		mDlgSelListKakaoNaviRpOption.getList().add(new ObjKeyStringPair(0, "기본"));
		mDlgSelListKakaoNaviRpOption.getList().add(new ObjKeyStringPair(1, "빠른길"));
		mDlgSelListKakaoNaviRpOption.getList().add(new ObjKeyStringPair(2, "무료도로"));
		mDlgSelListKakaoNaviRpOption.getList().add(new ObjKeyStringPair(3, "최단거리"));
		mDlgSelListKakaoNaviRpOption.getList().add(new ObjKeyStringPair(4, "자동차전용제외"));
		mDlgSelListKakaoNaviRpOption.getList().add(new ObjKeyStringPair(5, "큰길우선"));
		mDlgSelListKakaoNaviRpOption.getList().add(new ObjKeyStringPair(6, "고속도로우선"));
		mDlgSelListKakaoNaviRpOption.getList().add(new ObjKeyStringPair(8, "일반도로우선"));

		// T네비 길안내 옵션
		mDlgSelListTNaviRpOption = new ObjKeyStringPairList();
		mDlgSelListTNaviRpOption.getList().add(new ObjKeyStringPair(1, "최소시간 우선"));
		mDlgSelListTNaviRpOption.getList().add(new ObjKeyStringPair(2, "무료도로"));
		mDlgSelListTNaviRpOption.getList().add(new ObjKeyStringPair(3, "최단거리"));
		mDlgSelListTNaviRpOption.getList().add(new ObjKeyStringPair(4, "고속도로 우선"));
		mDlgSelListTNaviRpOption.getList().add(new ObjKeyStringPair(5, "편한길 우선"));
		mDlgSelListTNaviRpOption.getList().add(new ObjKeyStringPair(6, "이륜차 도로 우선"));

		// 카드할부개월
		mDlgSelListCardPayInstallment = new ObjKeyStringPairList();
		// Key equals the number of months, with 0 for a single payment; there is no key 1.
		mDlgSelListCardPayInstallment.getList().add(new ObjKeyStringPair(0, "일시불"));
		mDlgSelListCardPayInstallment.getList().add(new ObjKeyStringPair(2, "2개월"));
		mDlgSelListCardPayInstallment.getList().add(new ObjKeyStringPair(3, "3개월"));
		mDlgSelListCardPayInstallment.getList().add(new ObjKeyStringPair(4, "4개월"));
		mDlgSelListCardPayInstallment.getList().add(new ObjKeyStringPair(5, "5개월"));
		mDlgSelListCardPayInstallment.getList().add(new ObjKeyStringPair(6, "6개월"));
		mDlgSelListCardPayInstallment.getList().add(new ObjKeyStringPair(7, "7개월"));
		mDlgSelListCardPayInstallment.getList().add(new ObjKeyStringPair(8, "8개월"));
		mDlgSelListCardPayInstallment.getList().add(new ObjKeyStringPair(9, "9개월"));
		mDlgSelListCardPayInstallment.getList().add(new ObjKeyStringPair(10, "10개월"));
		
		// 주문종류
		mDlgSelListOrderType = new ObjKeyStringPairList();
		mDlgSelListOrderType.getList().add(new ObjKeyStringPair(0, "전체"));
		mDlgSelListOrderType.getList().add(new ObjKeyStringPair(1, "배달"));
		mDlgSelListOrderType.getList().add(new ObjKeyStringPair(2, "퀵"));

		//픽업예정시간
		mDlgSelListPickUpPlanTime = new ObjKeyStringPairList();
		// Key is the delay in minutes, from 0 to 90 in steps of 5, giving 19 entries.
		mDlgSelListPickUpPlanTime.getList().add(new ObjKeyStringPair(0, "즉시"));
		mDlgSelListPickUpPlanTime.getList().add(new ObjKeyStringPair(5, "5분 뒤"));
		mDlgSelListPickUpPlanTime.getList().add(new ObjKeyStringPair(10, "10분 뒤"));
		mDlgSelListPickUpPlanTime.getList().add(new ObjKeyStringPair(15, "15분 뒤"));
		mDlgSelListPickUpPlanTime.getList().add(new ObjKeyStringPair(20, "20분 뒤"));
		mDlgSelListPickUpPlanTime.getList().add(new ObjKeyStringPair(25, "25분 뒤"));
		mDlgSelListPickUpPlanTime.getList().add(new ObjKeyStringPair(30, "30분 뒤"));
		mDlgSelListPickUpPlanTime.getList().add(new ObjKeyStringPair(35, "35분 뒤"));
		mDlgSelListPickUpPlanTime.getList().add(new ObjKeyStringPair(40, "40분 뒤"));
		mDlgSelListPickUpPlanTime.getList().add(new ObjKeyStringPair(45, "45분 뒤"));
		mDlgSelListPickUpPlanTime.getList().add(new ObjKeyStringPair(50, "50분 뒤"));
		mDlgSelListPickUpPlanTime.getList().add(new ObjKeyStringPair(55, "55분 뒤"));
		mDlgSelListPickUpPlanTime.getList().add(new ObjKeyStringPair(60, "60분 뒤"));
		mDlgSelListPickUpPlanTime.getList().add(new ObjKeyStringPair(65, "65분 뒤"));
		mDlgSelListPickUpPlanTime.getList().add(new ObjKeyStringPair(70, "70분 뒤"));
		mDlgSelListPickUpPlanTime.getList().add(new ObjKeyStringPair(75, "75분 뒤"));
		mDlgSelListPickUpPlanTime.getList().add(new ObjKeyStringPair(80, "80분 뒤"));
		mDlgSelListPickUpPlanTime.getList().add(new ObjKeyStringPair(85, "85분 뒤"));
		mDlgSelListPickUpPlanTime.getList().add(new ObjKeyStringPair(90, "90분 뒤"));

		// 접수목록 검색요소 분류
		mDlgSelListOrderSearchType = new ObjKeyStringPairList();
		// Key 0 searches every field; keys 1 to 3 each pick one field to search.
		mDlgSelListOrderSearchType.getList().add(new ObjKeyStringPair(0, "전체"));
		mDlgSelListOrderSearchType.getList().add(new ObjKeyStringPair(1, "가맹점명"));
		mDlgSelListOrderSearchType.getList().add(new ObjKeyStringPair(2, "도착지명"));
		mDlgSelListOrderSearchType.getList().add(new ObjKeyStringPair(3, "요청메모"));

	}

	/*
	 * 주요 기본 설정
	 */
	// 주문 선택용 변수
	public ObjKeyStringPairList mDlgSelListDistance;
	// 주문 콜선택 구분
	public ObjKeyStringPairList mDlgSelListShowOrderType;

	// 주문정렬
	public ObjKeyStringPairList mDlgSelListOrderSorting;
	// 오더완료 정렬방식
	public ObjKeyStringPairList mDlgSelListOrderDoneSorting;

	// 고객 결재방식
	public ObjKeyStringPairList mDlgSelListCustomerPayType;
	// 고객 스킨선택
	public ObjKeyObjectPairList mDlgSelListCustomerSkinType;
	// 고객 텍스트 사이즈
	public ObjKeyStringPairList mDlgSelListCustomerTextSize;
	// 오더소리 선택
	public ObjKeyObjectPairList mDlgSelListOrderSound;
	// 오더진동 선택
	public ObjKeyObjectPairList mDlgSelListOrderVibration;
	// 통신 소리 선택
	public ObjKeyObjectPairList mDlgSelListTalkSound;
	// VEN 선택 구분
	public ObjKeyStringPairList mDlgSelListVenSetupFlag;
	// VEN 선택 목록
	public ObjKeyStringPairList mDlgSelListVenSelectList;

	// 네비종류
	public ObjKeyStringPairList mDlgSelListNaviType;

	// 카카오네비 차량종류
	public ObjKeyStringPairList mDlgSelListKakaoNaviVehicleType;
	// 카카오네비 길안내 옵션
	public ObjKeyStringPairList mDlgSelListKakaoNaviRpOption;
	// T네비 길안내 옵션
	public ObjKeyStringPairList mDlgSelListTNaviRpOption;

	// 카드할부개월
	public ObjKeyStringPairList mDlgSelListCardPayInstallment;

	// 지도종류
	public ObjKeyStringPairList mDlgSelListMapType;
	
	// 주소종류
	public ObjKeyStringPairList mDlgSelListAddressType;
	
	// 주문종류
	public ObjKeyStringPairList mDlgSelListOrderType;
	
	// 픽업예정시간
	public ObjKeyStringPairList mDlgSelListPickUpPlanTime;

	// 접수목록 검색요소 분류
	public ObjKeyStringPairList mDlgSelListOrderSearchType;

	/*
	 * 설정정보
	 */
	// NICE 결과용 임시 변수
	public NiceResult mNiceResult = new NiceResult();

	public int mUnTypeOrderCount = 0;
	/**
	 * This and most int fields below are overwritten by loadDeviceSettings when a device is
	 * available; the values written here are the fallbacks used otherwise.
	 */
	public int mIsWhiteListGone = 0;
	public int mOrderNewTextSize = 0;
	public int mOrderRunTextSize = 0;
	public int mOrderDoneTextSize = 0;
	public int mBaechaTextSize = 0;
	public int mDetailTextSize = 0;

	public int mSkin = 0;

	public int mMapType = 0;

	public int mOption = 0;
	public int mExtendOption = 0;

	public int mNaviType = 0;
	/**
	 * Both route options start at 1 rather than 0, so the fallback is the key-1 entry in each
	 * route list.
	 */
	public int mKakaoNaviRpOption = 1;
	public int mKakaoNaviVehicleType = 0;
	public int mTNaviRpOption = 1;

	public int mMapAutoMoveBlock = 0;
	public int orderArriveMarkerView = 0;

	public int mOrderSort = 0;
	public int mOrderDoneSort = 0;

	public int mOrderSelDistance = 0;
	public int mOrderShowOrderType = 0;

	public int mAppLastVersion = 0;

	public int mAddressViewType = 0;// 주소출력 타입
	
	public int mOrderType = 0;//주문기본 정렬탭
	
	public int mMapOrderIsLock = 0;//지도에 주문 콜정보 표시유무
	public int mMapOrderIsRunView = 0;//지도에 주문 콜운행에 대한 정표 표시유무
	public int mMapOrderOnlyView = 0;//지도에 주문 콜정보 표시 유무
	@ColorInt
	public int mShareOrderColor = 0;// 공유콜 표시색상
	@ColorInt
	public int mMainTabTextColor = 0;// 메인탭 표시색상
	@ColorInt
	public int mOrderDetailTextColor = 0;// 주문상세 표시색상
	@ColorInt
	public int mRecArvOrderColor = 0;// 접수 예상콜
	public int mRecArvOrderDistance = 0;//접수 예상콜

	public int mSelDefaultCardVanTid = 0;
	
	//동시배차 구분 값
	public int mDriverAppFlag = 0;
	
	/*
	 * 사운드 정보
	 */
	public int mOrderSound = 0;
	public int mOrderVibration = 0;

	public int mShareOrderSound = 0;
	public int mShareOrderVibration = 0;

	public int mBaechaSound = 0;
	public int mBaechaVibration = 0;

	/**
	 * 16 is the silent entry in mDlgSelListTalkSound, so without a stored value no talk sound
	 * plays.
	 */
	public int mTalkSound = 16;

	// Koces 시리얼번호
	public String mKocesSerialNumber = "";

	// 자동배차 주문목록
	public long[] mAssignOrders = new long[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	/**
	 * Read by getAutoAssignOrder and written by setAutoAssignOrder, but public as well, so direct
	 * writes reach the same field.
	 */
	public ObjOrder mAutoAssignOrder = null;// 자동배차를 시도할 객체

	// 자동배차 시도 인덱스
	public int mAssignOrderStartIndex = 0;
	// 콜데이터 변경유무
	public boolean mIsListChangeData = false;

	private boolean mIsDriverControlCreateMap = false;
	private boolean mIsReDriverLoingInfo = false;
	// ************************************************************
	// 서브 리스트
	// ************************************************************
	public ObjOrder mMapViewOrder = null;

	// 연속콜 배차용 변수 및 객체
	private ObjOrder mBaechaOrder = null;
	public ObjOrder mTempOrder = null;
	/**
	 * Private, like mBaechaOrder, and only written by setBaechaOrder, so the order and its type
	 * always change in one call.
	 */
	private int mBaechaType = 0;

	private ObjOrder mSelDetailOrder = null;// 상세보기 선택 주문

	private ObjOrderDetail mSelDupOrder = null;// 중복주문리스트 설정 객체

	private ObjOrderReceipt.Item mSelOrderReceipt = null;

	/**
	 * Pending screen change; NONE means nothing is pending. A second push before a pop replaces
	 * the first.
	 */
	private MainActivity.SCREEN_MODE mNextScreenMode = MainActivity.SCREEN_MODE.NONE;

    public String mLoginInKey = null;
    public String mLoginEncodeKey = null;

	/**
	 * Both change flags stay set until their setters clear them; the isHave methods read without
	 * resetting.
	 */
	private boolean mIsMenuChange = false;// 메뉴 전환 여부
	private boolean mIsOrderSortChange = false;// 주문데이터 정렬 변경 여부

	// 현재 접수정보
	public int mOrderRemainCount = 0;

	private PaymentInfoBean mPaymentInfoBean = null;

	// 카드 결재가 실패한 콜 아이디
	public void setCardPayFailOrder(long _order_id, int vanCompanyId) {mCardPayFailOrderID = new Pair<>(_order_id, vanCompanyId);}
	/**
	 * The Long in the pair is unboxed and compared by value with the given id; before any failure
	 * is stored the id is 0, so only 0 matches.
	 */
	public boolean isCardPayFailOrder(long _order_id) {return mCardPayFailOrderID.first == _order_id;}

	/**
	 * Emptiness is checked under the same lock as the poll, so no other thread can drain the queue
	 * between the check and the poll; an empty queue yields null.
	 */
	public ObjOrderCardPayResult popOrderCardPayResult() {
		synchronized (mLockOrderCardPayResultList) {
			if (mOrderCardPayResultList.size() > 0) {
				return mOrderCardPayResultList.poll();
			}
		}
		return null;
	}

	/**
	 * 카드결재 결과 추가
	 * 
	 * @param _pay_result
	 */
	public void pushOrderCardPayResult(ObjOrderCardPayResult _pay_result) {
		synchronized (mLockOrderCardPayResultList) {
			mOrderCardPayResultList.offer(_pay_result);
		}
	}

	public boolean isHaveOrderCardPayResult() {
		synchronized (mLockOrderCardPayResultList) {
			if (mOrderCardPayResultList.size() > 0) {
				return true;
			}
			return false;
		}
	}

	/**
	 * True when an order in this state cannot be taken any more: it is not yet the driver's
	 * (STATE_2 or below) and the running orders (STATE_3 to STATE_5) have reached
	 * order_max_running_count. A max of 0 or less means no cap.
	 */
	public boolean isLimitRunningOrderCount(int _state_cd) {
		if (mLoginInfoHttp == null || ObjOrder.ORDER_STATE.STATE_2.ordinal() < _state_cd) {
			return false;
		}
		int max_count = mLoginInfoHttp.order_max_running_count;
		// Example: max 3 with one order each in STATE_3, STATE_4 and STATE_5 sums to 3, and 3 <= 3
		// gives true; a max of 0 fails the first test and gives false.
		return 0 < max_count && max_count <= mRecvOrderPool.getCount(ObjOrder.ORDER_STATE.STATE_3.ordinal())
				+ mRecvOrderPool.getCount(ObjOrder.ORDER_STATE.STATE_4.ordinal())
				+ mRecvOrderPool.getCount(ObjOrder.ORDER_STATE.STATE_5.ordinal());
	}

	/**
	 * Returns true, as if a request existed, when the map is missing; otherwise true only for ids
	 * that addOrderRunReuqest has stored.
	 */
	public boolean isHaveOrderRunRequest(long _order_id) {
		if (mOrderRunRequestList == null) {
			return true;
		}
		return mOrderRunRequestList.containsKey(_order_id);
	}

	/**
	 * 메세지 데이터 추가
	 * 
	 * @param _msg
	 */
	public void pushMsgData(ObjMessageData _msg) {
		synchronized (mLockMsgData) {
			mQueueMsgData.offer(_msg);
		}
	}

	public boolean isHaveChatData() {
		synchronized (mLockChatDataQueue) {
			if (mChatDataQueue.size() > 0) {
				return true;
			}
		}

		return false;
	}

	public void pushChatData(ObjChatList.Item _item) {
		synchronized (mLockChatDataQueue) {
			mChatDataQueue.offer(_item);
			// Example: pushes with ids 10, 7, 12 leave max 12 and min 7 (0 is replaced by 10, then
			// 7 is smaller); pushes 12 then 7 would leave max 7, since max follows the latest
			// push.
			mChatMaxNid = _item.chat_nid;
			if (0 >= mChatMinNid || mChatMinNid > _item.chat_nid) {
				mChatMinNid = _item.chat_nid;
			}
		}
	}

	public ObjChatList.Item popChatData() {
		synchronized (mLockChatDataQueue) {
			if (mChatDataQueue.size() > 0) {
				return mChatDataQueue.poll();
			}
		}

		return null;
	}

	/**
	 * Read under the chat lock so the size matches what popChatData would see at that moment.
	 */
	public int sizeChatData() {
		synchronized (mLockChatDataQueue) {
			return mChatDataQueue.size();
		}
	}

	/**
	 * 메세지 데이터 존재여부
	 * 
	 * @return 메세지 데이터 존재 여부
	 */
	public boolean isHaveMsgData() {
		// A null queue counts as empty rather than throwing.
		synchronized (mLockMsgData) {
			if (mQueueMsgData == null) {
				return false;
			}

			if (mQueueMsgData.size() > 0) {
				return true;
			}
			return false;
		}
	}

	/**
	 * 메세지 데이터 팝업
	 * 
	 * @return 메세지 데이터
	 */
	public ObjMessageData popMsgData() {
		synchronized (mLockMsgData) {
			if (mQueueMsgData.size() > 0) {
				return mQueueMsgData.poll();
			}
		}
		return null;
	}

	// 시스템알림메세지
	public void pushSystemMsgData(ObjMessageData _msg) {
		synchronized (mLockSystemMsgData) {
			mQueueSystemMsgData.offer(_msg);
		}
	}

	/**
	 * 공지사항 데이터 추가
	 *
	 * @param _msg
	 */
	public void pushNoticeBoardData(ObjMessageData _msg) {
		synchronized (mLockNoticeBoardData) {
			mQueueNoticeBoardData.offer(_msg);
		}
	}

	public boolean isHaveSystemMsgData() {
		synchronized (mLockSystemMsgData) {
			if (mQueueSystemMsgData.size() > 0) {
				return true;
			}
			return false;
		}
	}

	public boolean isHaveNoticeBoardData() {
		synchronized (mLockNoticeBoardData) {
			if (mQueueNoticeBoardData.size() > 0) {
				return true;
			}
			return false;
		}
	}

	public ObjMessageData popNoticeBoardData() {
		synchronized (mLockNoticeBoardData) {
			if (mQueueNoticeBoardData.size() > 0) {
				return mQueueNoticeBoardData.poll();
			}
		}
		return null;
	}

	/**
	 * 다음 화면 전환 예약 여부
	 * 
	 * @return 전환할 화면이 설정 되어있으면 참 없으면 거짓
	 */
	public boolean isHaveNextMainScreenMode() {
		// Pairs with popNextMainScreenMode: check here, then pop to take the pending mode.
		if (mNextScreenMode == MainActivity.SCREEN_MODE.NONE) {
			return false;
		}
		return true;
	}

	public boolean isHaveChangeListData() {
		return mIsListChangeData;
	}

	public boolean isHaveMenuChange() {
		return mIsMenuChange;
	}

	// 메인 화면 예약모드 설정
	public void pushNextMainScreenMode(MainActivity.SCREEN_MODE _next) {
		mNextScreenMode = _next;
	}

	// 메인 화면 예약모드 변경해제
	public MainActivity.SCREEN_MODE popNextMainScreenMode() {
		// Read-then-reset: the caller gets the pending mode once, and later calls return NONE
		// until a new push.
		MainActivity.SCREEN_MODE mode = mNextScreenMode;
		mNextScreenMode = MainActivity.SCREEN_MODE.NONE;
		return mode;
	}

	public boolean isHaveOrderSortChange() {
		return mIsOrderSortChange;
	}

	public ObjMessageData popSystemMsgData() {
		synchronized (mLockSystemMsgData) {
			if (mQueueSystemMsgData.size() > 0) {
				return mQueueSystemMsgData.poll();
			}
		}
		return null;
	}

	public boolean isDriverControlMap() {
		return mIsDriverControlCreateMap;
	}

	public boolean isDriverLoginInfo() {
		return mIsReDriverLoingInfo;
	}

	/**
	 * 복사복사 주문풀
	 * 
	 * @param _order
	 */
	public void pushPackOrder(ObjOrder _order) {
		// Offers at the tail while popPackOrder polls the head, so orders come out in the order
		// they were pushed.
		synchronized (mLockOrderPackList) {
			mOrderPackList.offer(_order);
		}
	}

	public ObjOrder popPackOrder() {
		synchronized (mLockOrderPackList) {
			if (mOrderPackList.size() > 0) {
				return mOrderPackList.poll();
			}
		}
		return null;
	}

	public boolean isHavePackOrder() {
		synchronized (mLockOrderPackList) {
			if (mOrderPackList.size() > 0) {
				return true;
			}
			return false;
		}
	}

	public boolean isHaveMapPackOrder() {
		synchronized (mLockOrderMapPackList) {
			if (mOrderMapPackList.size() > 0) {
				return true;
			}
			return false;
		}
	}

	public void setAutoAssignOrder(ObjOrder order) {
		mAutoAssignOrder = order;
	}

	/**
	 * Stores the order and its type together; getBaechaOrder and getBaechaType read them back.
	 */
	public void setBaechaOrder(ObjOrder _order, int _baecha_type) {
		mBaechaOrder = _order;
		mBaechaType = _baecha_type;
	}

	public void setChangeListData(boolean _is) {
		mIsListChangeData = _is;
	}

	public void setDriverAppFlag(int _flag) {
		mDriverAppFlag = _flag;
	}

	public void setDriverControlMap(boolean _is) {
		mIsDriverControlCreateMap = _is;
	}

	public void setDriverLoginInfo(boolean _is_login) {
		mIsReDriverLoingInfo = _is_login;
	}
	
	public void setLoginEncodeKey(String _login_key) {
		mLoginEncodeKey = _login_key;
	}

    /**
     * Writes mLoginInKey, which is separate from the HTTP login data getLoginKey reads, so this
     * setter does not change getLoginKey's result.
     */
    public void setLoginKey(String _login_key) {
        mLoginInKey = _login_key;
    }

	/**
	 * 메인 화면 변경 모드
	 * 
	 * @param _screen_mode
	 *            화면 모드
	 */
	public void setMainScreenMode(MainActivity.SCREEN_MODE _screen_mode) {
		mMainScreenMode = _screen_mode;
	}

	public void setMenuCHnage(boolean _is) {
		mIsMenuChange = _is;
	}

	public void setOrderSortChange(boolean _is) {
		mIsOrderSortChange = _is;
	}

	/**
	 * Ignores codes at or past the array length, the same bound getReportShowState applies.
	 */
	public void setReportShowState(int _state_cd, boolean _is_show) {
		if (_state_cd >= mPastOrderShowState.length) {
			return;
		}
		mPastOrderShowState[_state_cd] = _is_show;
	}

	public void setSelDetailOrder(ObjOrder _order) {
		mSelDetailOrder = _order;
	}

	public void setSelDupOrder(ObjOrderDetail _order) {
		mSelDupOrder = _order;
	}
	
	public void setSelOrderReceipt(ObjOrderReceipt.Item _order){
		mSelOrderReceipt = _order;
	}

	/**
	 * Creates the list if needed, appends a new pair and returns that same pair, so the caller
	 * holds a reference to the stored entry.
	 */
	public ObjKeyStringPair pushStandardTextList(int _nid, String _text) {
		if(mDlgSelStandardTextList == null) {
			mDlgSelStandardTextList = new ObjKeyStringPairList();
		}
		synchronized (mDlgSelStandardTextList) {
			ObjKeyStringPair temp = new ObjKeyStringPair(_nid, _text);
			mDlgSelStandardTextList.getList().add(temp);
			return temp;
		}
	}

	/**
	 * Creates an empty list on the first call, so the result is false until pushStandardTextList
	 * adds an entry.
	 */
	public boolean isStandardTextList() {
		if(mDlgSelStandardTextList == null) {
			mDlgSelStandardTextList = new ObjKeyStringPairList();
		}
		if (mDlgSelStandardTextList == null) {
			return false;
		}

		return mDlgSelStandardTextList.getList().size() > 0;
	}

	// 에뮬레이터 목록
	public List<EmulatorItem> mEmulatorList = null;
	/**
	 * Starts as an empty string rather than null.
	 */
	public String mExternalPackageName = "";
}
