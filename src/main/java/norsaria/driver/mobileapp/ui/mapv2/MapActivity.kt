/*
 * Hosts the order map. It reads the order id from the intent, adds one map fragment chosen by the
 * stored map type, and passes the id and the shown order to MapViewModel. GPS updates from the app
 * controller become view model events. A received order-delete packet for the shown order closes
 * the screen. The screen stays on while this activity's window is shown.
 */
package norsaria.driver.mobileapp.ui.mapv2

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import dagger.hilt.android.AndroidEntryPoint
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.databinding.ActivityMapBinding
import norsaria.driver.mobileapp.event.IAppNotify
import norsaria.driver.mobileapp.`object`.ObjLoginInfoHttp
import norsaria.driver.mobileapp.protocol_sync.PK_BASE_SYNC
import norsaria.driver.mobileapp.protocol_sync.ProtocolSyncDriverApp.PK_ORDER_DEL
import norsaria.driver.mobileapp.ui.mapv2.fragment.INaviMapFragment
import norsaria.driver.mobileapp.ui.mapv2.fragment.KakaoMapFragment
import norsaria.driver.mobileapp.ui.mapv2.fragment.NaverMapFragment
import norsaria.driver.mobileapp.ui.mapv2.fragment.TMapFragment

/**
 * 주문 지도: one order (extra flag_order_type, the order itself in AppDoc.mMapViewOrder) or, with
 * -2, only the driver's position. The map SDK follows the map setting.
 */
@AndroidEntryPoint
class MapActivity : Hilt_MapActivity() {

    private val viewModel: MapViewModel by viewModels()

    /**
     * DataBindingUtil.setContentView also sets the activity's content view, so the first access,
     * in onCreate, both inflates the layout and shows it.
     */
    private val binding: ActivityMapBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_map)
    }

    /**
     * Stays 0 when the intent carries no id, and is -2 for the driver-only map; neither value
     * passes the delete check below.
     */
    private var orderId: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.lifecycleOwner = this
        binding.activity = this
        binding.vm = viewModel

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // The flag_order_type extra wins. Without it the key_id extra is used, and with neither
        // the id is 0.
        orderId = intent.getLongExtra(getString(R.string.flag_order_type),
            intent.getLongExtra(getString(R.string.key_id), 0L))

        // On recreation the fragment manager restores the earlier map fragment, so a new one is
        // added only on a first start. The view model is still initialised every time.
        if (savedInstanceState == null) setupMapFragment()
        viewModel.initData(orderId, appCore.appDoc.mMapViewOrder)
    }

    private fun setupMapFragment() {
        // Type 5 uses Naver only when both company flags allow it; any other type falls back to
        // iNavi, as on the other map screens.
        val loginInfo = appCore.appDoc.mLoginInfoHttp
        // For example, type 5 with the Naver bit set in the company config but not in the level-1
        // config gets iNavi.
        val fragment = when (appCore.appDoc.mMapType) {
            2 -> TMapFragment.newInstance()
            3 -> KakaoMapFragment.newInstance()
            5 -> {
                if ((loginInfo.company_level_1_config_extend_flag and ObjLoginInfoHttp.IS_USE_MOBILE_NAVER_MAP) > 0 &&
                    (loginInfo.company_config_extend_flag and ObjLoginInfoHttp.IS_USE_MOBILE_NAVER_MAP) > 0
                )
                    NaverMapFragment.newInstance()
                else
                    INaviMapFragment.newInstance()
            }
            else -> INaviMapFragment.newInstance()
        }
        // commit() runs asynchronously, so the fragment attaches to R.id.mapFragment after
        // onCreate returns.
        supportFragmentManager.beginTransaction().apply {
            add(R.id.mapFragment, fragment)
            commit()
        }
    }

    override fun notifyControllerEvent(what: IAppNotify.APP_NOTIFY?, obj: Any?) {
        super.notifyControllerEvent(what, obj)
        // Only GPS_UPDATE is forwarded; the view model turns it into a GPS_UPDATE map view event.
        if (IAppNotify.APP_NOTIFY.GPS_UPDATE == what) {
            viewModel.gpsUpdate()
        }
    }

    override fun onRecvControllerEvent(what: IAppNotify.APP_NOTIFY?, obj: Any?) {
        super.onRecvControllerEvent(what, obj)
        // The screen closes when the shown order is taken off the driver's list.
        if (IAppNotify.APP_NOTIFY.SYNC_SOCKET_RECV_PACKET == what && obj is PK_BASE_SYNC && 1102 == obj.headCmd.toInt()) {
            // A packet with command 1102 is read as PK_ORDER_DEL. Only a positive id can match, so
            // the driver-only map never closes this way.
            if (0L < orderId && (obj as PK_ORDER_DEL).m_order_id == orderId) {
                finish()
            }
        }
    }
}
