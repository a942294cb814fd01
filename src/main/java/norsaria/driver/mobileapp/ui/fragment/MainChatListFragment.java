/*
 * Shows a company chat screen with three parts: a scrolling list of chat messages fed from a
 * shared queue in the app document, a list of logged-in drivers from the same company, and an
 * input box whose text is sent over the real-time socket. Events arrive through
 * onRecvControllerEvent. Real-time socket packets are reposted to a main-looper Handler before
 * handleRealPacket changes the adapters, while REST results and connection changes call the
 * refresh methods directly. Chat items are drained from the app document's queue under chatLock,
 * and the user list is rebuilt from the driver pool under userLock. Pulling down the swipe layout
 * asks for older chat through a REST call keyed by the smallest chat id, and the reply comes back
 * through handleWebJson.
 */
package norsaria.driver.mobileapp.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.appmain.AppDoc;
import norsaria.driver.mobileapp.custom.CustomDialogListener;
import norsaria.driver.mobileapp.custom.CustomLinearLayoutManager;
import norsaria.driver.mobileapp.custom.CustomRecyclerView;
import norsaria.driver.mobileapp.event.IAppNotify;
import norsaria.driver.mobileapp.manager.ContainerDriverUserPool;
import norsaria.driver.mobileapp.object.ObjChatList;
import norsaria.driver.mobileapp.object.ObjDriverControl;
import norsaria.driver.mobileapp.object.ObjLoginInfoHttp;
import norsaria.driver.mobileapp.protocol_real.PK_BASE_REAL;
import norsaria.driver.mobileapp.protocol_real.ProtocolRealDriverApp;
import norsaria.driver.mobileapp.protocol_rest.ProtocolHttpRest;
import norsaria.driver.mobileapp.protocol_sync.PK_BASE_SYNC;
import norsaria.driver.mobileapp.tsutility.TsUtil;
import norsaria.driver.mobileapp.ui.adapter.RecycleViewDriverChatListAdapter;
import norsaria.driver.mobileapp.ui.adapter.RecycleViewDriverUserListAdapter;
import norsaria.driver.mobileapp.ui.base.BaseFragment;

public class MainChatListFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener{

    private View    rootView;

    private CustomRecyclerView              chatRecyclerView;
    private RecyclerView.LayoutManager      chatLayoutManager;
    private RecycleViewDriverChatListAdapter  chatAdapter;

    private RecyclerView                    userRecyclerView;
    private RecyclerView.LayoutManager      userLayoutManager;
    private RecycleViewDriverUserListAdapter  userAdapter;

    /**
     * chatLock guards draining mChatDataQueue into chatAdapter in updateChatList and
     * appendChatQueue. userLock guards the clear-and-rebuild of userAdapter in refreshUserList.
     */
    private final Object    chatLock = new Object();
    private final Object    userLock = new Object();

    private boolean viewCreated = false;
    private LinearLayout chatUserListLayout = null;

    private EditText    chatInput = null;
    private Button      sendButton = null;
    private TextView   chatUseText = null;

    private SwipeRefreshLayout  swipeLayout;
    /**
     * Stays true from onRefresh until the CHAT_DATA_LIST reply has been handled. While it is true,
     * updateChatList does not jump to the newest message, so the view stays where older messages
     * are being inserted.
     */
    private boolean             loadingOlderChat = false;
    /**
     * Holds the mChatMinNid value sent with the last older-chat request, or -1 before any request.
     * onRefresh compares against it so the same range is not requested twice in a row.
     */
    private long    lastChatMinNid = -1;

    /**
     * Runs handleRealPacket on the main thread whatever thread sent the message. Any exception,
     * such as a ClassCastException when a packet's class does not match its command code, is
     * caught here and dropped.
     */
    private Handler recvHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            try{
                Object obj = msg.obj;
                handleRealPacket(obj);
            } catch (Exception e) {
            }
        }
    };

    @Override
    public void onNotifyWatchDogTimer() {

    }

    /**
     * The whole screen (banner, user list, chat queue) is rebuilt each time the fragment comes
     * back to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshOnResume();
    }

    /**
     * The position argument stored here is read back in onCreate.
     */
    public static MainChatListFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        MainChatListFragment fragment = new MainChatListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Dispatches on the packet's head command and casts the packet to the class that goes with
     * that code. Codes 1211 and 1212 add or remove one driver. Code 1222 only signals that new
     * chat is waiting in the app document's queue, which appendChatQueue drains. Codes 1233 and
     * 1232 carry lists handled item by item. For example, items (driver 5, m_is_login 1) and
     * (driver 7, m_is_login 0) add driver 5 and remove driver 7. Unknown codes are ignored.
     */
    private void handleRealPacket(Object packet){
        if(packet == null)
            return;

        PK_BASE_REAL basePacketReal = (PK_BASE_REAL)packet;
        switch (basePacketReal.getHeadCmd()){
            case 1211:
                addDriverUser(((ProtocolRealDriverApp.PK_DRIVER_LOGIN_TO_CLIENT) basePacketReal).m_driver_id);
                break;
            case 1212:
                removeDriverUser(((ProtocolRealDriverApp.PK_DRIVER_LOGOUT_TO_CLIENT) basePacketReal).m_driver_id);
                break;
            case 1222:
                appendChatQueue();
                break;
            case 1233:
              {
                    ProtocolRealDriverApp.PK_DRIVER_LOCATE_LIST_TO_CLIENT pkDriverLocateList = (ProtocolRealDriverApp.PK_DRIVER_LOCATE_LIST_TO_CLIENT)basePacketReal;
                    for(ProtocolRealDriverApp.PK_DRIVER_LOCATE_LIST_TO_CLIENT.locateItem listItem : pkDriverLocateList.m_locate_list){
                        if(1==listItem.m_is_login)
                        {
                            addDriverUser(listItem.m_driver_id);
                        }
                        else {
                            removeDriverUser(listItem.m_driver_id);
                        }

                    }
                }
                break;
            case 1232:
                // Same per-item add/remove rule as case 1233; only the packet class differs.
                ProtocolRealDriverApp.PK_DRIVER_LOCATE_TO_CLIENT  pkDriverLocate = (ProtocolRealDriverApp.PK_DRIVER_LOCATE_TO_CLIENT)basePacketReal;
                for(ProtocolRealDriverApp.PK_DRIVER_LOCATE_TO_CLIENT.locateItem listItem : pkDriverLocate.m_locate_list){
                    if(1==listItem.m_is_login)
                    {
                        addDriverUser(listItem.m_driver_id);
                    }
                    else {
                        removeDriverUser(listItem.m_driver_id);
                    }

                }
                break;
        }
    }

    /**
     * The chatUseText banner is hidden only when the real socket is connected and bit 0x10 of
     * company_config_flag is clear. For example, connected with a flag of 0x03 gives GONE, while
     * connected with 0x13 (0x13 & 0x10 = 0x10) gives VISIBLE. The user list and the chat queue are
     * then refreshed; both return early if the views were never created.
     */
    private void refreshAll(){
        if(getAppCore()==null) return;

        if(chatUseText != null) {
            if (getAppCore().isRealConnected() && ((getAppCore().getAppDoc().mLoginInfoHttp.company_config_flag & 0x10) <= 0))
            {
                chatUseText.setVisibility(View.GONE);
            }
            else {
                chatUseText.setVisibility(View.VISIBLE);
            }
        }

        refreshUserList();
        updateChatList();

    }

    /**
     * Resolves the id against mRecvDriverUserPool, so non-positive ids and ids not in the pool add
     * nothing.
     */
    private void addDriverUser(int adapterId){
        if(userAdapter == null) return;
        if(adapterId <=0) return;

        ObjDriverControl driverControl = getAppCore().getAppDoc().mRecvDriverUserPool.get(adapterId);
        if(driverControl!=null) userAdapter.addItem(driverControl);
    }

    /**
     * Removal is by driver id through the adapter; non-positive ids are ignored.
     */
    private void removeDriverUser(int adapterId){
        if(userAdapter == null) return;
        if(adapterId <=0 ) return;
        userAdapter.delItem(adapterId);
    }


    /**
     * Rebuilds the list from scratch by iterating over a copy of the pool's list. A driver is kept
     * only if the entry is non-null, its company_id equals the logged-in company_id, and is_login
     * is 1. For example, with login company 3, drivers (company 3, login 1), (4, 1) and (3, 0)
     * leave only the first. The adapter is notified once, after the rebuild.
     */
    private void refreshUserList(){
        if(userAdapter == null) return;

        AppDoc appDoc = getAppCore().getAppDoc();
        if(appDoc==null) return;

        ContainerDriverUserPool containerDriverUserPool = appDoc.mRecvDriverUserPool;

        if(containerDriverUserPool==null) return;

        synchronized (userLock){
            userAdapter.clearItem();
            ArrayList<ObjDriverControl> driverUserList = null;
            if(containerDriverUserPool.getList()!=null){
                driverUserList = new ArrayList<ObjDriverControl>(containerDriverUserPool.getList());
            }

            if(driverUserList !=null){
                for(ObjDriverControl driverUser : driverUserList){
                    if(driverUser==null){
                        continue;
                    }
                    if(driverUser.company_id != getAppCore().getAppDoc().mLoginInfoHttp.company_id) {
                        continue;
                    }
                    if(1==driverUser.is_login) {
                        userAdapter.addItem(driverUser);
                    }
                }
                userAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Drains every queued chat item into the adapter, then sorts, so items that arrive out of
     * order end up in the adapter's sort order. It then scrolls to the last index (for example
     * position 19 for 20 items) unless an older-chat load is in progress.
     */
    private void updateChatList(){
        if(chatAdapter == null) return;
        View view = chatRecyclerView;
        if (view == null) return;

        chatRecyclerView.canScrollVertically(1);

        synchronized (chatLock){
            while(getAppCore().getAppDoc().mChatDataQueue.peek()!=null)
            {
                ObjChatList.Item chatData = getAppCore().getAppDoc().popChatData();
                chatAdapter.addItem(chatData);
            }
            chatAdapter.sortList();

        }
        if(!loadingOlderChat) {
            chatRecyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
        }
    }

    /**
     * When the socket is down, a toast is shown and the typed text is kept. The input is cleared
     * and refocused only when sendSocketChatToServer returns true, so a failed send leaves the
     * text in place to retry.
     */
    private void sendChat(){
        if(chatInput==null) return;

        if(!getAppCore().isRealConnected()){
            getAppCore().showToast(getString(R.string.failed_connect_server));
            return;
        }

        if(true == getAppCore().getRealServer().sendSocketChatToServer(chatInput.getText().toString(), 0)){
            chatInput.setText("");
            chatInput.requestFocus();
        }

    }

    /**
     * Whether the list is already at the bottom is read before any item is added, because new
     * items would make it scrollable again. The list follows new messages only if it was at the
     * bottom and only for items the adapter accepted, so a user reading older messages is not
     * pulled down. chatAdapter is assigned after chatRecyclerView in initRecyclerViews, so the
     * adapter null check also means the view has been looked up.
     */
    private void appendChatQueue(){
        if(chatAdapter == null) return;
        if(!getAppCore().getAppDoc().isHaveChatData()) return;

        boolean bScrollEnd = !chatRecyclerView.canScrollVertically(1);

        synchronized (chatLock){
            while(getAppCore().getAppDoc().mChatDataQueue.peek()!=null)
            {
                ObjChatList.Item chatData = getAppCore().getAppDoc().popChatData();
                if(chatAdapter.addItem(chatData)){
                    if(bScrollEnd){
                        chatRecyclerView.smoothScrollToPosition(chatAdapter.getItemCount());
                    }
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Must run after initViews has found chatUseText, which is used at the end. Chat rows ignore
     * clicks. A tap on a driver row asks for confirmation before calling that driver.
     */
    private void initRecyclerViews(View view){

        // 대화내용 목록
        chatRecyclerView = view.findViewById(R.id.fragment_chat_recycler_view);
        chatRecyclerView.setHasFixedSize(false);
        chatLayoutManager = new CustomLinearLayoutManager(getActivity());
        chatRecyclerView.setLayoutManager(chatLayoutManager);

        chatAdapter = new RecycleViewDriverChatListAdapter(getAppCore().getAppCurrentActivity(), null);

        chatAdapter.setOnEntryClickListener(new RecycleViewDriverChatListAdapter.OnEntryClickListener()
        {
            @Override
            public void onEntryClick(@NotNull View v, int position, int actionId)
            {
            }
        });

        chatAdapter.setOnEntryMyClickListener(new RecycleViewDriverChatListAdapter.OnEntryMyClickListener()
        {
            @Override
            public void onEntryMyClick(@NotNull View v, int position, int actionId)
            {
            }
        });
        chatRecyclerView.setAdapter(chatAdapter);

        // 사용자 목록
        userRecyclerView = view.findViewById(R.id.fragment_user_recycler_view);
        userRecyclerView.setHasFixedSize(false);
        userLayoutManager = new CustomLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false );
        userRecyclerView.setLayoutManager(userLayoutManager);

        userAdapter = new RecycleViewDriverUserListAdapter();
        userAdapter.setOnEntryClickListener(new RecycleViewDriverUserListAdapter.OnEntryClickListener()
        {
            @Override
            public void onEntryClick(@NotNull View v, int actionId, int position)
            {
                // The row position is mapped back to a driver; a null item shows no dialog.
                ObjDriverControl driverControl = userAdapter.getItem(position);
                if(driverControl != null){
                    String body = String.format("[%s] 전화 연결 하시겠습니까?", driverControl.driver_name);
                    // Only the OK callback acts, by dialing driver_contact_num; the cancel and
                    // center callbacks do nothing.
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.alert), body, getString(R.string.close), getString(R.string.connect_call), new CustomDialogListener() {
                        @Override
                        public void onOkClickListener() {
                            getAppCore().getAppCurrentActivity().actionCall(driverControl.driver_contact_num);
                        }

                        @Override
                        public void onCancelClickListener() {

                        }

                        @Override
                        public void onCenterClickListener() {

                        }
                    });
                }
            }
        });
        userRecyclerView.setAdapter(userAdapter);

        // The banner rule matches refreshAll, except that here the text is also emptied when bit
        // 0x10 is set. For example, a flag of 0x10 gives an empty visible banner whatever the
        // connection state; with the bit clear, the banner is hidden only while connected.
        if(0 < (getAppCore().getAppDoc().mLoginInfoHttp.company_config_flag&0x10)){
            chatUseText.setText("");
            chatUseText.setVisibility(View.VISIBLE);
        }
        else {
            if(getAppCore().isRealConnected()){
                chatUseText.setVisibility(View.GONE);
            }
            else {
                chatUseText.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * Looks up the input widgets and wires the send button and the swipe refresh before building
     * the lists. chatUseText must be assigned before initRecyclerViews runs.
     */
    private void initViews(View view){
        chatUserListLayout = view.findViewById(R.id.lay_chat_user_list);

        chatInput = view.findViewById(R.id.edt_chat_data);
        sendButton = view.findViewById(R.id.btn_chat_data_send);
        chatUseText = view.findViewById(R.id.tvw_chat_use);

        sendButton.setOnClickListener(this);

        swipeLayout = view.findViewById(R.id.swipe_layout);

        swipeLayout.setOnRefreshListener(this);

        initRecyclerViews(view);

        // The user panel is hidden only when the forced-show driver bit is clear and the company
        // hide bit is set. For example, with the hide bit set but the forced bit also set, the
        // panel stays VISIBLE.
        if(0 < (getAppCore().getAppDoc().mLoginInfoHttp.driver_config_flag&ObjLoginInfoHttp.DRIVER_CONFIG_FLAG.COMPANY_CHAT_USERLIST_SHOW_FORCED.getValue())||
           0 >= (getAppCore().getAppDoc().mLoginInfoHttp.company_driver_app_config_flag&ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG.COMPANY_CHAT_USERLIST_HIDE.getValue())){
            chatUserListLayout.setVisibility(View.VISIBLE);
        }
        else {
            chatUserListLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only the send button is handled; other ids fall through.
     */
    @Override
    public void onClick(View v) {
        int nID = v.getId();
        switch (nID) {
            case R.id.btn_chat_data_send:
                sendChat();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getInt("position");
        }
    }

    /**
     * The layout is inflated without being attached; widgets are wired later in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(
                R.layout.fragment_main_chat_list, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Real-time packets are queued to recvHandler with the notification's ordinal as what. The
     * four connection-state events all call refreshAll so the banner and lists follow the new
     * connection state. Other notifications are ignored.
     */
    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY Notify, Object obj) {
        switch (Notify){
            case WEB_RECV_JSON:
                handleWebJson(obj);
                break;
            case SYNC_SOCKET_RECV_PACKET:
                handleSyncPacket(obj);
                break;
            case REAL_SOCKET_RECV_PACKET:
                recvHandler.sendMessage(Message.obtain(null, Notify.ordinal(), obj ));
                break;
            case REAL_SOCKET_CONNECT_SUCCESS:
                refreshAll();
                break;
            case REAL_SOCKET_CONNECT_FAIL:
                refreshAll();
                break;
            case REAL_SOCKET_USER_RECONNECT:
                refreshAll();
                break;
            case REAL_SOCKET_DISCONNECTED:
                refreshAll();
                break;
        }
    }

    /**
     * Only sync command 7001 is acted on, by showing the alive toast.
     */
    private void handleSyncPacket(Object obj){
        if(obj == null) return;
        PK_BASE_SYNC pkBaseSync = (PK_BASE_SYNC)obj;

        switch (pkBaseSync.getHeadCmd()){
            case 7001:
                getAppCore().showRecvAliveToast();
                break;
        }
    }

    /**
     * For CHAT_DATA_LIST, updateChatList runs before loadingOlderChat is reset. That order keeps
     * the reply to an older-chat request from scrolling the list to the bottom.
     */
    private void handleWebJson(Object obj){
        if(obj == null) return;
        ProtocolHttpRest.HTTP http = ((ProtocolHttpRest) obj).getProcName();
        switch (http){
            case CHAT_DATA_LIST:
                if(swipeLayout != null) {
                    swipeLayout.setRefreshing(false);
                }
                updateChatList();
                loadingOlderChat = false;
                break;
            case CHAT_USER_LIST:
                refreshUserList();
                break;
            case DRIVER_ATTEND:
                handleDriverAttend();
                break;
        }
    }

    /**
     * Clears the wait flag and the loading indicator, then shows ret_msg if it is not empty.
     * driver_attend is updated only when ret_cd is positive: ret_cd 1 with ret_val 2 sets it to 2,
     * while ret_cd 0 leaves it unchanged. The result is nulled afterwards so a later DRIVER_ATTEND
     * does not read it again.
     */
    private void handleDriverAttend(){
        getAppCore().getAppCurrentActivity().setWaitHttpRes(false);
        getAppCore().getAppCurrentActivity().displayLoading(false);
        if(getAppCore().getAppDoc().mProcedureResult!=null) {

            if (!TsUtil.isEmptyString(getAppCore().getAppDoc().mProcedureResult.ret_msg)) {
                getAppCore().getAppCurrentActivity().showMessageBox(getAppCore().getAppDoc().mProcedureResult.ret_msg);
            }
            if (0 < getAppCore().getAppDoc().mProcedureResult.ret_cd) {
                getAppCore().getAppDoc().mLoginInfoHttp.driver_attend = (int) getAppCore().getAppDoc().mProcedureResult.ret_val;
            }
        }
        getAppCore().getAppDoc().mProcedureResult = null;
    }

    /**
     * If mChatMinNid has not changed since the last request, the spinner stops and nothing is
     * sent. Otherwise a CHAT_DATA_LIST request is made. For example, with mChatMinNid 120 and
     * lastChatMinNid -1, the args are "chat_min_nid=120" and "chat_max_nid=-1"; pulling again
     * before the minimum changes sends nothing. The spinner is stopped when the reply reaches
     * handleWebJson.
     */
    @Override
    public void onRefresh() {

        if(lastChatMinNid == getAppCore().getAppDoc().mChatMinNid){
            if(swipeLayout != null) {
                swipeLayout.setRefreshing(false);
            }
            return;
        }
        lastChatMinNid = getAppCore().getAppDoc().mChatMinNid;
        loadingOlderChat = true;
        String args[] = new String[]{ "chat_min_nid="+getAppCore().getAppDoc().mChatMinNid, "chat_max_nid="+(-1)};
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.CHAT_DATA_LIST, null, args, null, false, null);
    }

    /**
     * Skips the refresh when checkAppLife fails or the app is exiting.
     */
    private void refreshOnResume(){
        if(!checkAppLife()) return;

        if(getAppCore() != null && !getAppCore().isAppExit()) {
            refreshAll();
        }
    }

    /**
     * initViews must run here, after inflation, because it looks up widgets in the inflated view.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        initViews(view);
        viewCreated = true;
    }
}
