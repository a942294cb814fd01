/*
 * Drives the intro screen's login sequence, from fetching the server base address through login to
 * the per-company app settings, and reports the outcome through loadingFlow. onClickLogin runs
 * runLoginSequence, which calls the private load/check helpers in a fixed order and stops at the
 * first one that returns ret_cd 0. Steps that have already succeeded are remembered (baseUrl,
 * isCallCompany, companyId, loginInfo), so a repeated tap resumes at the step that failed instead
 * of starting again. Mobile number, company id, login flag and FCM token are stored in
 * IntroRepository rather than in the view model. Dialogs and navigation are sent as AppEvent
 * values through event().
 */
package norsaria.driver.mobileapp.ui.intro

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import com.naver.maps.geometry.LatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.appmain.AppCore
import norsaria.driver.mobileapp.custom.CustomDialogListener
import norsaria.driver.mobileapp.datastore.PrefDataStore
import norsaria.driver.mobileapp.datastore.PreferencesService
import norsaria.driver.mobileapp.di.Qualifier
import norsaria.driver.mobileapp.event.AppEvent
import norsaria.driver.mobileapp.model.ApplicationInfo
import norsaria.driver.mobileapp.model.Company
import norsaria.driver.mobileapp.model.EmulatorList
import norsaria.driver.mobileapp.model.LoginInfo
import norsaria.driver.mobileapp.model.ProcedureResult
import norsaria.driver.mobileapp.model.SafetyInfo
import norsaria.driver.mobileapp.model.WebAddress
import norsaria.driver.mobileapp.`object`.ObjAppWebAddress
import norsaria.driver.mobileapp.`object`.ObjCompanyList
import norsaria.driver.mobileapp.`object`.ObjKeyStringPair
import norsaria.driver.mobileapp.`object`.ObjKeyStringPairList
import norsaria.driver.mobileapp.`object`.ObjLoginInfoHttp
import norsaria.driver.mobileapp.`object`.setDriverSafety
import norsaria.driver.mobileapp.resources.ResourceContextService
import norsaria.driver.mobileapp.retrofit.ResultApi
import norsaria.driver.mobileapp.tsutility.TsUtil
import norsaria.driver.mobileapp.tsutility.Utility
import norsaria.driver.mobileapp.ui.area.model.Area
import norsaria.driver.mobileapp.ui.base.BaseViewModel
import norsaria.driver.mobileapp.ui.intro.model.IntroRepository
import java.util.UUID

/**
 * Hilt-injected view model. It passes the preference service and the three coroutine contexts on
 * to BaseViewModel; the helpers use ioContext for network and storage work.
 */
@HiltViewModel
class IntroViewModel @Inject constructor(
    private val resourcesService: ResourceContextService,
    private val repository: IntroRepository,
    private val preferenceService: PreferencesService,
    @Qualifier.MainDispatcher private val mainContext: CoroutineContext,
    @Qualifier.IoDispatcher private val ioContext: CoroutineContext,
    @Qualifier.DefaultDispatcher private val defaultContext: CoroutineContext
): BaseViewModel(preferenceService, mainContext, ioContext, defaultContext) {
    /**
     * Version label for the screen; only setVersionText writes it.
     */
    val appVersion = MutableStateFlow("")
    private var isFlag = false
    /**
     * Becomes true once loadCallCompanyList succeeds, so later runs of runLoginSequence skip
     * reloading the call company list.
     */
    private var isCallCompany = false
    /**
     * While this is false, runLoginSequence runs the version check and the phone number encoding
     * on every attempt.
     */
    private var isUpdate:Boolean = false
    /**
     * Delegates to the repository, so the number is kept there rather than in this view model.
     */
    var mobileNum: String
        get() = repository.mobileNum
        set(value) {
            repository.mobileNum = value
        }
    /**
     * Set by loadWebAddress from b_rest. While it is empty, runLoginSequence fetches the web
     * address again before any other request; every later repository call passes this value.
     */
    var baseUrl:String = ""
    /**
     * Repository-backed. Zero or negative means no company has been chosen yet, which makes
     * runLoginSequence call selectCompany.
     */
    private var companyId: Int
        get() = repository.companyId
        set(value) {
            repository.companyId = value
        }

    var loginFlag: Int
        get() =  repository.loginFlag
        set(value) {
            repository.loginFlag = value
        }
    /**
     * Base64 form of the mobile number, written by phoneNumEncode and sent by selectCompany and
     * requestDriverLogin.
     */
    private var mobileEncodeNum:String =""

    /**
     * Holds NullResult until the first login attempt, then Loading, and then the mapped result of
     * runLoginSequence.
     */
    private val _loadingFlow: MutableStateFlow<ResultApi<ProcedureResult>> = MutableStateFlow(ResultApi.NullResult())
    val loadingFlow= _loadingFlow.asStateFlow()
    /**
     * Replaced only by a fully accepted login. A company_id of zero or less makes runLoginSequence
     * call requestDriverLogin again.
     */
    var loginInfo: LoginInfo = LoginInfo()

    /**
     * Repository-backed. It is filled asynchronously by requestFcmToken and read when
     * requestDriverLogin builds its request.
     */
    private var fcmToken: String
        get() =  repository.fcmToken
        set(value) {
            repository.fcmToken = value
        }

    /**
     * Clears any stored order on the IO context as soon as the view model is created.
     */
    init {
        viewModelScope.launch(ioContext) {
            repository.clearOrder()
        }
    }

    //토큰을 받아오는 함수
    private fun requestFcmToken() {
        // The listener runs later, when Firebase delivers the token. Only a successful fetch
        // writes fcmToken; a failed fetch leaves the earlier value in place.
        FirebaseMessaging.getInstance().token.addOnSuccessListener {
            fcmToken = it
        }
    }

    fun changeCompanyId(id: Int) {
        this.companyId = id
    }

    fun changeLoginFlag(flag: Int) {
        this.loginFlag = flag
    }

    fun changeMobileNum(num: String) {
        this.mobileNum = num
    }

    /**
     * Sent by checkAppVersion when the server reports a newer app_version. The first button is
     * labelled either as update-later or as cancel, depending on is_allow_low_version. Either
     * label leads to onCancelClickListener.
     */
    private fun showUpdateDialog(appInfo: ApplicationInfo) {

        event(AppEvent.createMessageBox(
            title = resourcesService.getString(R.string.app_update),
            message = resourcesService.getString(R.string.app_update_msg),
            button1 =
            if (appInfo.is_allow_low_version() > 0) {
                resourcesService.getString(R.string.app_update_next)
            } else {
                resourcesService.getString(R.string.cancel)
            },
            button3 = resourcesService.getString(R.string.ok),
            listener = object : CustomDialogListener {
                // Both cancel variants emit the same event type 99. The screen tells them apart
                // only by the button label shown.
                override fun onCancelClickListener() {
                    event(AppEvent.Event(eventType = 99))
                }

                override fun onOkClickListener() {
                    val downUrl = appInfo.down_url
                    val fileName = appInfo.down_file_name

                    // indexOf(...) == 0 is a prefix test. Because "http" is the prefix checked
                    // further on, "https" URLs also take that branch.
                    if (downUrl.indexOf("market://") == 0) {
                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse(appInfo.down_url)
                        }
                        event(AppEvent.StartActivity(intent, 0, false))
                    } else if (downUrl.indexOf("http") == 0 && fileName.isBlank()) {
                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse(appInfo.down_url)
                        }
                        event(AppEvent.StartActivity(intent, 0, false))
                    } else {
                        // Reached for http URLs that come with a file name, and for URLs with any
                        // other scheme.
                        event(
                            AppEvent.Event(
                                eventType = 1000,
                                fileUrl = downUrl,
                                fileName = fileName
                            )
                        )
                    }
                }

                override fun onCenterClickListener() {}
            }
        ))
    }

    /**
     * Entry point for the login button. The sequence runs on ioContext, and loadingFlow shows
     * Loading while it runs.
     */
    fun onClickLogin(deviceUniqueId: UUID, hash: String, cert: String) {
        viewModelScope.launch(ioContext) {
            // Set before the sequence starts, so collectors see Loading even if an earlier attempt
            // left a Success or ApiError in the flow.
            _loadingFlow.value = ResultApi.Loading()
            val result = runLoginSequence(deviceUniqueId, hash, cert)
            // ret_cd 1 maps to Success. Any other code maps to ApiError when a message is present
            // and to NullResult when it is not. Steps that already raised their own dialog or
            // navigation event return no message, so they surface here as NullResult.
            _loadingFlow.value =
                if(result.ret_cd == 1){
                    ResultApi.Success(result)
                }else{
                    if(result.ret_msg.isNotEmpty()){
                        ResultApi.ApiError(result.ret_msg)
                    }else{
                        ResultApi.NullResult()
                    }
                }
        }
    }

    /**
     * Runs the login steps in order and returns the first ProcedureResult with ret_cd 0, or a
     * success result. Every early return leaves the progress flags and the repository-backed
     * fields as they were, so the next tap starts from the step that failed. The body runs inside
     * async on ioContext and is awaited, so an exception thrown in a step reaches onClickLogin's
     * coroutine.
     */
    private suspend fun runLoginSequence(deviceUniqueId: UUID, hash: String, cert: String) =
        viewModelScope.async(ioContext) {

        //공통코드 주소 가져오기
        if(baseUrl.isEmpty()) {
            // A failure here, including a missing appKey, ends the sequence before any other
            // request is made. On success baseUrl becomes non-empty, and this step is skipped on
            // later attempts.
            val url = loadWebAddress()
            if (url.ret_cd == 0) {
                return@async url
            }
        }

        //토큰 받아오기
        requestFcmToken()

        //번호가 없으면 리턴
        if(mobileNum.isBlank()){
            // Without a number, nothing later can be requested. The screen is sent event 1010, and
            // the returned result carries no message.
            event(AppEvent.Event(eventType = 1010))
            return@async ProcedureResult()
        }

        //버전체크
        var isOpenApp = 0
        // The version check comes before company selection because a pending update (ret_cd 0)
        // must stop the login.
        if(!isUpdate) {
            val app = checkAppVersion()
            if (app.ret_cd == 0) {
                return@async app
            } else {
                // ret_val carries is_open() from the server. It is also saved under
                // IS_OPEN_APPLICATION.
                isOpenApp = app.ret_val.toInt()
                preferenceService.putData(PrefDataStore.IS_OPEN_APPLICATION, isOpenApp)
            }
            //모바일 인코딩 처리
            if(isOpenApp ==0 && mobileNum.isNotBlank()){
                // The encoding only happens when isOpenApp is 0. Otherwise mobileEncodeNum keeps
                // whatever value it had before. The function's return value is not used here, only
                // its side effect on mobileEncodeNum.
                phoneNumEncode(mobileNum)
            }
        }

        //유무 체크
        if(companyId <=0) { //여기까지 컴퍼니값이 0이면 여기로 들어옴
            // The setter stores 0 or -1 in the repository as well. This keeps companyId at zero or
            // below, so the next attempt calls selectCompany again.
            companyId = selectCompany(isOpenApp)
            // 0 means the user still has to act (no membership, or a choice among several
            // companies), so no message is added. A negative value means the request itself
            // failed.
            if (companyId == 0) {
                return@async ProcedureResult(ret_cd = 0)
            } else if (companyId < 0) {
                return@async ProcedureResult(ret_cd = 0, ret_msg = resourcesService.getString(R.string.fail_get_company))
            }
        }

        //로그인
        if(loginInfo.company_id <=0) {
            // Runs only until a login has been accepted. loginInfo.company_id is the marker that
            // this step has been done.
            val login = requestDriverLogin(deviceUniqueId, hash, cert)
            if (login.ret_cd == 0) {
                return@async login
            }
            // A second guard after login. It returns with no message if companyId is still not
            // positive at this point.
            if (companyId <= 0) {
                return@async ProcedureResult(ret_cd = 0)
            }
        }

        // app setting
        val appCore = AppCore.getInstance()

        //App 초기화 작업
        initAppDocSettings(appCore)

        //콜수신 설정
        if(!isCallCompany) {
            // Only a failed call-company load stops the sequence. A successful load sets
            // isCallCompany, so this step runs once per view model.
            val call = loadCallCompanyList(appCore)
            if (call.ret_cd == 0) {
                return@async call
            }
        }

        //Emulator List (결과는 확인하지 않음)
        if(appCore?.appDoc?.mEmulatorList == null){
            // Its result is ignored, and it runs only while appDoc has no emulator list, so a
            // failure here never blocks login.
            loadEmulatorList(appCore)
        }

        //지역배정설정
        if(loginInfo.driver_config_flag.and(ObjLoginInfoHttp.DRIVER_CONFIG_FLAG.LOCATE_AREA_SETUP.value) > 0) {
            // Only runs when the driver's LOCATE_AREA_SETUP bit is set.
            val area = loadLocateAreas(appCore)
            if (area.ret_cd == 0) {
                return@async area
            }
        }

        //안정교육 설정
        if(0L >= loginInfo.company_level_1_config_extend_flag.and(ObjLoginInfoHttp.DISABLE_COMPANY_LEVEL_1_DRIVER_SAFETY_AND_HEALTH)) {
            // Skipped when the level-1 extend flag has the
            // DISABLE_COMPANY_LEVEL_1_DRIVER_SAFETY_AND_HEALTH bit set. Otherwise a safety check
            // that fails or has expired ends the sequence.
            val result3 = checkDriverSafety( appCore, loginInfo.driver_key)
            if (result3.ret_cd == 0) {
                return@async result3
            }
        }

        // Reached only after every required step has passed. onClickLogin turns this result into
        // Success.
        return@async ProcedureResult(ret_cd = 1, ret_str ="success")
    }.await()

    /**
     * Loads the call company list with the current login_key, stores it in appDoc and in the
     * repository, and marks the step as done.
     */
    private suspend fun loadCallCompanyList(appCore: AppCore) = withContext(ioContext) {
        when (val ret: ResultApi<Company.CompanyList> = repository.getCallCompanyList(baseUrl, loginInfo.login_key).single()) {
            is ResultApi.Success -> {
                // The list is written to memory and to the repository before isCallCompany is set.
                // Both branches that return early leave the flag false, so the load is retried on
                // the next attempt.
                appCore.appDoc?.mCompanyCallList = ObjCompanyList().setCompanyList(ret.data)
                repository.insertCallCompanyList(ret.data.getList())
            }
            is ResultApi.ApiError -> return@withContext ProcedureResult(ret_cd = 0, ret_msg = ret.message)
            else -> return@withContext ProcedureResult(ret_cd = 0, ret_msg =resourcesService.getString(R.string.fail_get_company_list))
        }
        // Only the Success branch reaches this line, because the other branches return first.
        isCallCompany = true
        return@withContext ProcedureResult(ret_cd = 1, ret_str ="callCompany")
    }

    /**
     * Builds one closed ring of LatLng points for each assigned area and stores them in
     * appDoc.mPolyGonList.
     */
    private suspend fun loadLocateAreas(appCore: AppCore) = withContext(ioContext) {
        when (val ret: ResultApi<Area.AreaList> = repository.getDriverLocateAriaList(baseUrl, loginInfo.login_key).single()) {
            is ResultApi.Success -> {

                // The output list follows the order of the server's area list, one entry per area.
                val polyGonList = arrayListOf<ArrayList<LatLng>>()
                ret.data.getList().forEach {

                     // Each area's polygon string is first converted into JSON text, which is then
                     // parsed into a list of points.
                     val json = Utility.getJsonStringFromGeographyPolygonString(it.areaPolygonString)

                    // copy keeps the other area fields and replaces only areaList with the parsed
                    // points.
                    val areaItem = it.copy(areaList = Utility.convertToDataClass<List<Area.AreaPolyGonItem>>(json))

                    val temp = arrayListOf<LatLng>()

                    // An area with no points still adds an empty ring, so the output keeps one
                    // entry per area. For example, points A, B, C become the ring A, B, C, A.
                    if(areaItem.areaList.isNotEmpty()){
                        areaItem.areaList.forEach{ poly->
                            temp.add(LatLng(poly.lat, poly.lng))
                        }
                        // 첫 좌표를 다시 넣어 다각형을 닫음
                        areaItem.areaList.firstOrNull()?.let { item ->
                            temp.add(LatLng(item.lat, item.lng))
                        }
                    }

                    // This add sits outside the isNotEmpty check, so it runs for empty areas too.
                    polyGonList.add(temp)
                }

                // Replaces any polygons stored earlier, instead of appending to them.
                appCore.appDoc?.mPolyGonList = polyGonList

            }
            is ResultApi.ApiError -> return@withContext ProcedureResult(ret_cd = 0, ret_msg = ret.message)
            else -> return@withContext ProcedureResult(ret_cd = 0, ret_msg =resourcesService.getString(R.string.fail_get_locate_area))
        }
        return@withContext ProcedureResult(ret_cd = 1, ret_str ="area")
    }

    /**
     * Stores the driver's safety status in appDoc and decides whether the driver must first go to
     * the safety screen. When a redirect is sent, the result has ret_cd 0 and no ret_msg, so the
     * GoSafeActivity event is the only sign of it.
     */
    private suspend fun checkDriverSafety(appCore: AppCore, currentDriverKey: Int) = withContext(ioContext) {
        when (val ret: ResultApi<SafetyInfo> = repository.getDriverSafety(baseUrl, loginInfo.login_key).single()) {
            is ResultApi.Success -> {
                val driverSafetyInfo = ret.data.setDriverSafety()
                appCore.appDoc?.mDriverSafetyInfo = driverSafetyInfo

                // A non-blank bikeCheckedAt or ruleCheckedAt means a check is on record. When both
                // are blank, the driver is sent to the safety screen without a warning text.
                if (!driverSafetyInfo.bikeCheckedAt.isNullOrBlank() || !driverSafetyInfo.ruleCheckedAt.isNullOrBlank()) {
                    // When both checks have expired, only the bike warning is shown, because it is
                    // tested first. If neither has expired, control falls through to the success
                    // result.
                    if (driverSafetyInfo.bikeCheckedExpired == 1) {
                        event(AppEvent.GoSafeActivity(resourcesService.getString(R.string.driverSafetyBikeCheckedExpiredWarning), currentDriverKey))
                        return@withContext ProcedureResult(ret_cd = 0, ret_str ="safety")
                    } else if (driverSafetyInfo.ruleCheckedExpired == 1) {
                        event(AppEvent.GoSafeActivity(resourcesService.getString(R.string.driverSafetyRuleCheckedExpiredWarning), currentDriverKey))
                        return@withContext ProcedureResult(ret_cd = 0, ret_str ="safety")
                    }
                }
                else {
                    // This is the only redirect that sends no warning message, only the driver
                    // key.
                    event(AppEvent.GoSafeActivity(driverKey = currentDriverKey))
                    return@withContext ProcedureResult(ret_cd = 0, ret_str ="safety")
                }
            }
            is ResultApi.ApiError -> return@withContext ProcedureResult(ret_cd = 0, ret_msg = ret.message)
            else -> return@withContext ProcedureResult(ret_cd = 0, ret_msg =resourcesService.getString(R.string.fail_get_safety))
        }
        // Reached when at least one check is on record and neither has expired.
        return@withContext ProcedureResult(ret_cd = 1, ret_str ="safety")
    }

    /**
     * Fetches the emulator list. Its result is ignored by runLoginSequence.
     */
    private suspend fun loadEmulatorList(appCore: AppCore) = withContext(ioContext) {
        when (val ret: ResultApi<EmulatorList> = repository.getDriverAppConfig(loginInfo.login_key).single()) {
            is ResultApi.Success -> {
                // Only a Success writes the list. An error or empty result leaves it null, so the
                // load is tried again on the next attempt.
                appCore.appDoc?.mEmulatorList = ret.data.getList()
            }
            is ResultApi.ApiError -> return@withContext ProcedureResult(ret_cd = 0, ret_msg = ret.message)
            else -> return@withContext ProcedureResult(ret_cd = 1)
        }
        // Only the Success branch reaches this line.
        return@withContext ProcedureResult(ret_cd = 1, ret_str ="emulator")
    }
    /**
     * Returns a company id when the server lists exactly one company for the encoded number. It
     * returns 0 when the user has to act and -1 when the request fails.
     */
    private suspend fun selectCompany(isOpenApp: Int) = withContext(ioContext) {
        when (val ret: ResultApi<Company.CompanyList> = repository.getCompanyList(baseUrl, mobileEncodeNum, "1").single()) {
            is ResultApi.Success -> {
                // When no company is found, isOpenApp decides the response. 0 sends event 1010.
                // Any other value shows a one-button message that includes the raw mobile number.
                if(ret.data.getList().isEmpty()){
                    if(isOpenApp==0) {
                        event(AppEvent.Event(eventType = 1010))
                    } else{
                        event(AppEvent.createMessageBox(message = resourcesService.getString(R.string.failed_need_member_join) + "[" + mobileNum + "]", isOneBtn = true))
                    }
                    return@withContext 0
                } else if(ret.data.getList().size==1) {
                    // With exactly one company, that company is chosen without asking the user.
                    return@withContext ret.data.getList().first().companyId
                } else {
                    // Several companies: the list goes to the screen as event 1004 for the user to
                    // choose from. The 0 that follows stops the current sequence.
                    event(AppEvent.EventList(1004, ret.data.getList()))
                    return@withContext 0
                }
            }
            is ResultApi.ApiError -> return@withContext -1
            else -> return@withContext -1
        }
    }

    /**
     * Sends the fixed value 341 and compares the server's app_version against that same constant.
     * A higher version raises the update dialog and returns ret_cd 0 with no message.
     */
    private suspend fun checkAppVersion() = withContext(ioContext) {
        when (val ret: ResultApi<ApplicationInfo> = repository.getApplicationInfo(baseUrl, 341).single()) {
            is ResultApi.Success -> {
                // Strictly greater. A server version equal to or below 341 passes.
                if(ret.data.app_version > 341) {
                    showUpdateDialog(ret.data)
                    return@withContext ProcedureResult(ret_cd = 0)
                } else {
                    // is_open() travels in ret_val. runLoginSequence reads it with toInt() and
                    // uses it both to gate the encoding and as the input to selectCompany.
                    return@withContext ProcedureResult(ret_cd = 1, ret_val = ret.data.is_open())
                }
            }
            is ResultApi.ApiError -> return@withContext ProcedureResult(ret_cd = 0, ret_msg = ret.message)
            else -> return@withContext ProcedureResult(ret_cd = 0, ret_msg =resourcesService.getString(R.string.fail_get_app_info))
        }
    }
    /**
     * Logs in with the encoded number, the device model and id, an emulator flag, loginFlag,
     * fcmToken, hash and cert. It uses firstOrNull, so an empty flow gives null, which falls into
     * the else branch.
     */
    private suspend fun requestDriverLogin(deviceUniqueId: UUID, hash: String, cert: String) = withContext(ioContext) {
            when (val ret: ResultApi<LoginInfo>? = repository.driverLogin(baseUrl, mobileEncodeNum, "1", companyId, Build.MODEL, deviceUniqueId,
                    if(TsUtil.isEmulator()) 1 else 0, loginFlag, fcmToken, hash, cert).firstOrNull()) {
                is ResultApi.Success -> {
                    // These company and driver settings are written to preferences before the
                    // login_key and real-name checks. They are kept even when those checks reject
                    // the login.
                    ret.data.apply {
                        preferenceService.putData(PrefDataStore.COMPANY_SHOP_CONFIG_FLAG, company_shop_config_flag)
                        preferenceService.putData(PrefDataStore.COMPANY_DRIVER_CONFIG_FLAG,company_driver_config_flag)
                        preferenceService.putData(PrefDataStore.COMPANY_DRIVER_APP_CONFIG_FLAG, company_driver_app_config_flag)
                        preferenceService.putData(PrefDataStore.DRIVER_CONFIG_FLAG,driver_config_flag)
                        preferenceService.putData(PrefDataStore.ORDER_MAX_RUNNING_COUNT,order_max_running_count)
                        preferenceService.putData(PrefDataStore.AUTO_DELAY_RUN_SEC, autoDelayRun)
                        preferenceService.putData(PrefDataStore.AUTO_DELAY_DONE_SEC,autoDelayDone)
                        preferenceService.putData(PrefDataStore.AUTO_DELAY_DISTANCE,autoDelayDistance)
                        preferenceService.putData(PrefDataStore.AUTO_MAX_DELAY, autoMaxDelay)
                    }

                    // A blank login_key counts as a rejection, and the server's result_msg becomes
                    // the error text.
                    if(ret.data.login_key.isBlank()) {
                        return@withContext ProcedureResult(ret_cd = 0, ret_msg = ret.data.result_msg, ret_str ="driverLogin1")
                    }

                    // Drivers without the real-name-check bit are stopped even when a login_key
                    // was issued. loginInfo is replaced only after both checks pass.
                    if(ret.data.driver_config_flag.and(ObjLoginInfoHttp.DRIVER_CONFIG_FLAG.IS_DRIVER_REAL_NAME_CHECK.value) <= 0) {
                        return@withContext ProcedureResult(ret_cd = 0, ret_msg =resourcesService.getString(R.string.text_driver_certified), ret_str ="driverLogin2")
                    }

                    // The only place loginInfo is assigned. runLoginSequence then sees a positive
                    // company_id and skips this step on later attempts.
                    loginInfo = ret.data
                }
                is ResultApi.ApiError -> return@withContext ProcedureResult(ret_cd = 0, ret_msg = ret.message)
                else -> return@withContext ProcedureResult(ret_cd = 0, ret_msg =resourcesService.getString(R.string.fail_get_login))
            }
        // Reached only from the Success branch after both checks pass.
        return@withContext ProcedureResult(ret_cd = 1)
    }

    /**
     * Fetches the server addresses for the app key, publishes them to AppCore and the repository,
     * and sets baseUrl.
     */
    private suspend fun loadWebAddress() = withContext(ioContext) {
        // With no appKey, it returns ret_cd 0 and no message, so onClickLogin reports NullResult.
        val appKey = AppCore.getInstance().appKey ?: return@withContext ProcedureResult(ret_cd = 0)
        when (val ret: ResultApi<WebAddress> = repository.getWebAddress(appKey).single()) {
            is ResultApi.Success -> {
                val appWebAddress = ObjAppWebAddress().apply {
                    b_name = ret.data.b_name
                    b_rest = ret.data.b_rest
                    b_files = ret.data.b_files
                    b_third = ret.data.b_third
                    b_copy = ret.data.b_copy
                    b_notify = ret.data.b_notify
                    is_dev_mode = ret.data.is_dev_mode()
                }
                // Keeps the whole address set in appDoc for code outside this view model.
                AppCore.getInstance().run { appDoc?.mAppWebAddress = appWebAddress }
                // Gives the repository the new addresses before any request that uses baseUrl is
                // made.
                repository.setRetroBaseUrl(ret.data)
                // If b_rest is null, baseUrl stays empty and the address is fetched again on the
                // next attempt.
                baseUrl = ret.data.b_rest ?: ""
                // Event 1018 is sent only after a successful load.
                event(AppEvent.Event(eventType = 1018))
            }
            is ResultApi.ApiError -> return@withContext ProcedureResult(ret_cd = 0, ret_msg = ret.message)
            else -> return@withContext ProcedureResult(ret_cd = 0, ret_msg =resourcesService.getString(R.string.fail_get_address))
        }
        return@withContext ProcedureResult(ret_cd = 1)
    }
    /**
     * Applies the logged-in company's settings to appDoc: order sorting, order type filter,
     * distance choices, login key and map types. It returns without doing anything when appDoc is
     * null.
     */
    private suspend fun initAppDocSettings(appCore: AppCore) {

        val appDoc = appCore.appDoc ?: return
        val driverAppConfigFlag = loginInfo.company_driver_app_config_flag

        // Clearing first makes sure items from an earlier login do not remain before the list is
        // refilled below.
        appDoc.mDlgSelListOrderSorting?.list?.clear()
        // Set before TsUtil.setDataSortItem, which is given the same flag value.
        appDoc.setDriverAppFlag(driverAppConfigFlag)

        // A limit_new_order of 0 or less builds the normal sort list. A positive value forces sort
        // key 5 and adds it to the list that was just cleared.
        if(loginInfo.limit_new_order <= 0) {
            TsUtil.setDataSortItem(appDoc.mDlgSelListOrderSorting, driverAppConfigFlag)

            // 현재 정렬값이 목록에 없으면 첫 항목(없으면 -1)으로 설정
            with(appDoc) {
                if (mDlgSelListOrderSorting.list.none { data -> data.key == mOrderSort }) {
                    mOrderSort = mDlgSelListOrderSorting.list.firstOrNull()?.key ?: -1
                }
            }
        } else {
            appDoc.apply {
                // 오더고정
                mOrderSort = 5
                mDlgSelListOrderSorting?.list?.add(ObjKeyStringPair(5, "긴급순"))
            }
        }

        // When both flags are set, SHOW_ONLY_JASA_ORDER takes priority. When neither is set,
        // mOrderShowOrderType keeps its earlier value.
        if(driverAppConfigFlag.and(ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG.SHOW_ONLY_JASA_ORDER.value) > 0){
            appDoc.mOrderShowOrderType = 1
        } else if(driverAppConfigFlag.and(ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG.SHOW_ONLY_VIEW_ALL_ORDERS.value) > 0) {
            appDoc.mOrderShowOrderType = 0
        }

        val min = loginInfo.o_min_distance
        val max = loginInfo.o_max_distance
        val diff = loginInfo.o_diff_distance

        // A new list each time, so distance choices never build up across logins.
        appDoc.mDlgSelListDistance = ObjKeyStringPairList()

        // Without a usable range (max of 0 or less, or min greater than max), a fixed set of
        // choices from 0.5km to 10km is offered, plus key 0.
        if(max <= 0 || min > max) {
            appDoc.mDlgSelListDistance?.list?.apply {
                add(ObjKeyStringPair(0, "전체"))
                add(ObjKeyStringPair(500, "0.5km"))
                add(ObjKeyStringPair(1000, "1km"))
                add(ObjKeyStringPair(1500, "1.5km"))
                add(ObjKeyStringPair(2000, "2km"))
                add(ObjKeyStringPair(2500, "2.5km"))
                add(ObjKeyStringPair(3000, "3km"))
                add(ObjKeyStringPair(4000, "4km"))
                add(ObjKeyStringPair(5000, "5km"))
                add(ObjKeyStringPair(10000, "10km"))
            }
        } else {
            if(diff <= 0) {
                // With no step size, the only choice is max. For example, max 2500 passes 2.5 to
                // TsUtil.formatFloat for the label.
                appDoc.mDlgSelListDistance?.list?.add(ObjKeyStringPair(max, "${TsUtil.formatFloat((max/1000f))}km"))
            } else {
                // Steps from min to max inclusive, after an all-distances entry with key 0.
                // Example: min 0, max 3000, diff 1000 gives keys 0, 1000, 2000, 3000. The step m =
                // 0 is skipped by the m > 0 test, so key 0 appears only once.
                var m = min
                appDoc.mDlgSelListDistance?.list?.add(ObjKeyStringPair(0, "전체"))

                while(m <= max) {
                    if(m > 0) appDoc.mDlgSelListDistance?.list?.add(ObjKeyStringPair(m, "${TsUtil.formatFloat((m/1000f))}km"))
                    m += diff
                }
            }
        }

        // Login data is published below only after the sorting and distance lists are built.
        isFlag = true
        appDoc.setLoginKey(loginInfo.login_key)
        appDoc.mLoginInfoHttp = ObjLoginInfoHttp().setLoginInfo(loginInfo)
        // The repository gets the same loginInfo that is copied into appDoc.mLoginInfoHttp.
        repository.setLoginInfo(loginInfo)

        // 네이버맵 사용 설정이 없으면 맵 타입 목록에서 키 5 항목 제거
        if(0L >= loginInfo.company_level_1_config_extend_flag.and(ObjLoginInfoHttp.IS_USE_MOBILE_NAVER_MAP)
            || 0L >= loginInfo.company_config_extend_flag.and(ObjLoginInfoHttp.IS_USE_MOBILE_NAVER_MAP) ) {
            // The Naver map entry stays only when both the level-1 extend field and the company
            // extend field have the IS_USE_MOBILE_NAVER_MAP bit set.
            appDoc.mDlgSelListMapType.list.find { it.key==5 }?.let {
                appDoc.mDlgSelListMapType.list.remove(it)
            }
        }

    }

    /**
     * Stores the Base64 form of the raw number in mobileEncodeNum and in appDoc's login encode
     * key. It returns a separate letter-substituted copy.
     */
    fun phoneNumEncode(mobileNum: String): String{
        var mPhoneNumEncode = mobileNum

        // Digits 0 to 8 become k to s in turn. For example "010" becomes "klk". The digit 9 and
        // any non-digit characters are left unchanged.
        mPhoneNumEncode = mPhoneNumEncode.replace("0","k")
        mPhoneNumEncode = mPhoneNumEncode.replace("1","l")
        mPhoneNumEncode = mPhoneNumEncode.replace("2","m")
        mPhoneNumEncode = mPhoneNumEncode.replace("3","n")
        mPhoneNumEncode = mPhoneNumEncode.replace("4","o")
        mPhoneNumEncode = mPhoneNumEncode.replace("5","p")
        mPhoneNumEncode = mPhoneNumEncode.replace("6","q")
        mPhoneNumEncode = mPhoneNumEncode.replace("7","r")
        mPhoneNumEncode = mPhoneNumEncode.replace("8","s")

        // Encodes the parameter as it was received, not the substituted copy. Spaces and line
        // breaks are removed. The !! throws if TsUtil.getBase64encode returns null.
        mobileEncodeNum = TsUtil.getBase64encode(mobileNum)!!.replace(" ", "").replace("\n", "")

        AppCore.getInstance().run { appDoc?.setLoginEncodeKey(mobileEncodeNum) }

        // Only the substituted copy is returned; requests use mobileEncodeNum instead.
        return mPhoneNumEncode
    }

    /**
     * Updates appVersion for observers of the screen.
     */
    fun setVersionText(version:String){
        appVersion.value = version
    }
}
