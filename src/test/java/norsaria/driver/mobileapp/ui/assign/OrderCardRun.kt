package norsaria.driver.mobileapp.ui.assign

import android.app.Activity
import android.app.Dialog
import android.app.Service
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import dispatchstub.Store
import norsaria.driver.mobileapp.AppHarness
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.appmain.AppCore
import norsaria.driver.mobileapp.custom.CustomDialog
import norsaria.driver.mobileapp.ui.assign.adapter.FloatingMenuAdapter
import norsaria.driver.mobileapp.ui.main.MainActivity
import norsaria.driver.mobileapp.ui.main.fragment.MainRunListTabFragment
import org.robolectric.shadows.ShadowDialog
import java.net.Socket
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * The shared steps of the order-card tests: the seeded driver logged in from the launcher with the
 * service the main screen starts, a shop of his company, orders from it on the stand-in server, and
 * the card opened the way the app opens it (the offer it pops up, or a tap on the running list).
 */
class OrderCardRun {
    /** Runs [block] on a fresh run and always stops it, so no socket or service outlives the test. */
    fun <T> use(block: OrderCardRun.() -> T): T = try { block() } finally { stop() }

    val h = AppHarness().agreed()
    val shopId = h.server.addShop(h.companyId, "김밥천국", "0233334444", "서울 중구 세종대로 110", 126.978, 37.5665)
    lateinit var main: MainActivity
    private var services: List<Service> = emptyList()
    private val sockets = mutableListOf<Socket>()
    private var orders = 0

    val company: Store.Company get() = h.server.store().company(h.companyId)
    val driver: Store.Driver get() = h.server.store().driver(h.driverId)
    fun order(id: Long): Store.Order = synchronized(h.server.store()) { h.server.store().order(id) }

    fun login(): OrderCardRun {
        main = h.runUntil(MainActivity::class.java)
        services = h.startServices()
        return this
    }

    /** A waiting order; [edit] sets its fields on the server before anyone sees it. */
    fun newOrder(customerCost: Int = 15000, edit: Store.Order.() -> Unit = {}): Long {
        val n = ++orders
        val id = h.server.createOrder(shopId, "홍길동", "01055556666", "서울 종로구 종로 $n", 126.98 + n / 1000.0, 37.57, customerCost, 4000)
        synchronized(h.server.store()) { h.server.store().order(id).edit() }
        return id
    }

    /** The company offers the order; the app pops its card up with the countdown. */
    fun offered(id: Long): AssignActivity {
        h.closeFinished()
        h.server.offerOrder(id, h.driverId)
        return h.start(h.waitForNext(main) ?: error("no card for the offer"))
    }

    /** The company assigns the order (the app's pop-up is closed), then the driver taps it in the running list. */
    fun running(id: Long): AssignActivity {
        h.server.assignOrder(id, h.driverId)
        h.waitForNext(main)?.let { h.start<AssignActivity>(it).onBackPressed() }
        h.closeFinished()
        return fromList(MainRunListTabFragment::class.java, id)
    }

    /** Taps the order's row in a list tab of the main screen and starts the screen the app asks for. */
    fun <T : Activity> fromList(tab: Class<out Fragment>, id: Long): T {
        h.closeFinished()
        val address = order(id).arv_locate_address
        fun row() = main.supportFragmentManager.fragments.firstOrNull { tab.isInstance(it) }?.view
            ?.let { lists(it).firstOrNull() }?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) }
                .firstOrNull { views(it).any { v -> v is TextView && v.text.trim() == address } } }
        check(h.waitUntil { row() != null && AppCore.getInstance().appDoc.mRecvOrderPool.get(id)?.state_cd == order(id).state_cd }) { "order $id is not in ${tab.simpleName}" }
        h.settle()
        row()!!.performClick()
        return h.start(h.waitForNext(main) ?: error("the list opened nothing"))
    }

    fun fromRunList(id: Long): AssignActivity = fromList(MainRunListTabFragment::class.java, id)

    /** Another driver of the company with his app online: a sync-socket session logged in with his key. */
    fun otherDriverOnline(name: String, mobile: String): Int {
        val id = h.server.addDriver(h.companyId, name, mobile)
        val key = "key$id".toByteArray()
        synchronized(h.server.store()) { h.server.store().driver(id).loginKey = "key$id" }
        val packet = ByteBuffer.allocate(12 + key.size).order(ByteOrder.LITTLE_ENDIAN).putInt(-3299).putShort(1001)
            .putShort((4 + key.size).toShort()).putInt(key.size).put(ByteArray(key.size) { (key[it].toInt() xor key.size).toByte() })
        val socket = Socket("127.0.0.1", h.server.syncPort())
        sockets += socket
        socket.getOutputStream().write(packet.array())
        socket.getInputStream().readNBytes(8)
        return id
    }

    fun waitState(id: Long, state: Int) = h.waitUntil { order(id).state_cd == state }

    fun texts(a: Activity) = AppHarness.texts(a.window.decorView)

    /** The message box on top (the app's CustomDialog; the loading spinner does not count). */
    fun dialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it is CustomDialog && it.isShowing }

    /** Presses the OK button of the message box the app shows. */
    fun ok() {
        h.waitUntil { dialog() != null }
        dialog()!!.findViewById<View>(R.id.btn_dialog_ok).performClick()
        h.settle()
    }

    /** Opens the quick menu (FAB) and taps the row of [name]. */
    fun fab(card: AssignActivity, name: String) {
        card.requireViewById<View>(R.id.fabOrderQuickMenu).performClick()
        h.settle()
        val rv = card.requireViewById<RecyclerView>(R.id.recyclerFabMenuView)
        val at = (rv.adapter as FloatingMenuAdapter).currentList.indexOfFirst { it.menuName == name }
        check(at >= 0) { "no $name in the quick menu" }
        rv.scrollToPosition(at)
        h.waitUntil { rv.findViewHolderForAdapterPosition(at) != null }
        rv.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
        h.settle()
    }

    /** Taps the view showing [text] (or its clickable parent). */
    fun tap(root: View, text: String) {
        clickable(views(root).first { it is TextView && it.isShown && it.text.toString() == text }).performClick()
        h.settle()
    }

    fun tap(a: Activity, text: String) = tap(a.window.decorView, text)

    fun stop() {
        sockets.forEach { it.close() }
        services.forEach { runCatching { it.onDestroy() } }
        h.stop()
    }

    companion object {
        fun views(v: View, out: MutableList<View> = mutableListOf()): List<View> {
            out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i), out)
            return out
        }

        fun lists(v: View) = views(v).filterIsInstance<RecyclerView>()

        private fun clickable(v: View): View = if (v.isClickable || v.parent !is View) v else clickable(v.parent as View)
    }
}
