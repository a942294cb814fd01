package norsaria.driver.mobileapp.ui.main

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import dispatchstub.Store
import norsaria.driver.mobileapp.AppHarness
import norsaria.driver.mobileapp.R

/** The main screen's tests: the seeded driver at work, a shop of his company, orders from it, and the lists read back. */
class MainRun {
    val h = AppHarness().agreed()
    val shopId = h.server.addShop(h.companyId, "김밥천국", "0233334444", "서울 중구 세종대로 110", 126.978, 37.5665)
    lateinit var main: MainActivity
    private var orders = 0

    fun <T> store(block: Store.() -> T): T = synchronized(h.server.store()) { h.server.store().block() }
    val company: Store.Company get() = h.server.store().company(h.companyId)
    val driver: Store.Driver get() = h.server.store().driver(h.driverId)

    /** Logs the driver in, at work unless [attend] says otherwise, after [setup] changed the server. */
    fun login(attend: Int = 1, setup: () -> Unit = {}): MainActivity {
        store { driver.attend = attend; setup() }
        main = h.runUntil(MainActivity::class.java)
        return main
    }

    fun newOrder(address: String = "서울 종로구 종로 ${++orders}", x: Double = 126.98, y: Double = 37.57): Long =
        h.server.createOrder(shopId, "홍길동", "01055556666", address, x, y, 15000, 4000)

    fun tabText(i: Int): String = main.findViewById<TabLayout>(R.id.tabs).getTabAt(i)!!.customView!!
        .findViewById<TextView>(R.id.tvw_tab_text).text.toString()

    fun list(tab: Class<out Fragment>): RecyclerView? = main.supportFragmentManager.fragments.firstOrNull { tab.isInstance(it) }
        ?.view?.let { recyclers(it).firstOrNull() }

    /** The rows a list tab shows, each as its visible texts joined by spaces. */
    fun rows(tab: Class<out Fragment>): List<String> = list(tab)?.let { rv ->
        (0 until rv.childCount).map { AppHarness.texts(rv.getChildAt(it)).joinToString(" ") }
    } ?: emptyList()

    fun row(tab: Class<out Fragment>, text: String): View? = list(tab)?.let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { v -> AppHarness.texts(v).any { it.contains(text) } }
    }

    /** A swipe as ItemTouchHelper reports it once the finger has moved the row far enough. */
    fun swipe(tab: Class<out Fragment>, text: String) {
        val rv = list(tab)!!
        val helper = (0 until rv.itemDecorationCount).map { rv.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().first()
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        callback.onSwiped(rv.getChildViewHolder(row(tab, text)!!), ItemTouchHelper.LEFT)
    }

    /** Picks the entry [text] of the list dialog on screen. */
    fun choose(text: String) {
        val list = h.shownDialog()!!.findViewById<ListView>(R.id.lvw_item)
        val i = (0 until list.adapter.count).first { list.adapter.getView(it, null, list).let { v -> AppHarness.texts(v).any { t -> t == text } } }
        list.performItemClick(list.adapter.getView(i, null, list), i, list.adapter.getItemId(i))
        h.settle()
    }

    /** A GPS fix, as the device's location provider reports it. */
    fun gps(lon: Double, lat: Double) {
        val manager = h.app.getSystemService(android.location.LocationManager::class.java)
        // Past the app's one-second minimum between fixes.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        org.robolectric.Shadows.shadowOf(manager).simulateLocation(android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply {
            longitude = lon; latitude = lat; accuracy = 5f; time = System.currentTimeMillis()
            elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
        })
        h.settle(2)
    }

    private fun recyclers(v: View): List<RecyclerView> = when (v) {
        is RecyclerView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { recyclers(v.getChildAt(it)) }
        else -> emptyList()
    }
}
