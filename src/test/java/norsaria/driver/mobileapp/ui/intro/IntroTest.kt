/*
 * Starts Intro from the launcher intent against the test server and follows the chain of screens
 * it hands on to. Each next intent is started by hand with h.start, so a test walks through Intro,
 * terms, permissions and phone-number input in the order the app asks for them. Before a start,
 * server state in h.server.store() is changed under a lock on the store, to refuse the login,
 * offer a second company or announce a newer version. Dialogs are read through the harness. An
 * ended app is checked by isFinishing and by the driver's login key on the server staying empty.
 */
package norsaria.driver.mobileapp.ui.intro

import android.app.Activity
import android.content.Intent
import android.telephony.TelephonyManager
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import norsaria.driver.mobileapp.AppHarness
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.ui.PermissionCheckActivity
import norsaria.driver.mobileapp.ui.PhonenumInputActivity
import norsaria.driver.mobileapp.ui.TermActivity
import norsaria.driver.mobileapp.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

/** The entry screens Intro sends a first start through, the login and its refusals, the forced update. */
@RunWith(RobolectricTestRunner::class)
class IntroTest {
    /**
     * Unlike the others, this harness is not agreed here, so the first test starts at the terms
     * screen; every other test calls agreed() first.
     */
    private val h = AppHarness()

    @After
    fun tearDown() = h.stop()

    /**
     * Gives an empty string while no dialog, or no body text, is shown; introShows waits on
     * exactly that.
     */
    private fun dialogText(): String = h.shownDialog()?.findViewById<TextView>(R.id.tvw_dialog_body)?.text?.toString() ?: ""

    private fun introShows(): Pair<Intro, String> {
        val intro = h.start<Intro>(h.launcherIntent())
        // Returns only once the dialog body has text, and hands back that Intro so the caller can
        // press a button and check that this instance finishes.
        h.waitUntil { dialogText().isNotEmpty() }
        return intro to dialogText()
    }

    @Test
    fun termsMustAllBeAgreedBeforeTheAppGoesOn() {
        val terms = h.start<TermActivity>(h.waitForNext(h.start<Intro>(h.launcherIntent()))!!)
        terms.findViewById<CheckBox>(R.id.chk_terms_01).isChecked = true
        terms.findViewById<CheckBox>(R.id.chk_terms_02).isChecked = true
        // Only two of the three boxes are checked, so OK must refuse with a toast and leave the
        // screen open.
        terms.findViewById<View>(R.id.btn_terms_ok).performClick()
        assertEquals("모든 이용 약관에 동의하셔야 이용 가능합니다.", h.lastToast())
        assertFalse(terms.isFinishing)
        terms.findViewById<CheckBox>(R.id.chk_terms_03).isChecked = true
        terms.findViewById<View>(R.id.btn_terms_ok).performClick()
        assertTrue(terms.isFinishing)
        // Agreed: Intro goes on to the permission screen (not yet confirmed on this device).
        val intro = h.start<Intro>(h.nextIntent(terms)!!)
        // The next step is read from the Intro that was started with the terms screen's result
        // intent, not from the terms screen.
        assertEquals(PermissionCheckActivity::class.java.name, h.waitForNext(intro)!!.component!!.className)
    }

    @Test
    fun permissionsThenATypedPhoneNumberLogIn() {
        h.agreed()
        // Permission type 0 is stored and the SIM's line-1 number is cleared before the first
        // start; the test expects the permission screen and then the phone-number screen next.
        h.app.getSharedPreferences("PrefData", 0).edit().putInt(h.app.getString(R.string.key_permission_type), 0).commit()
        shadowOf(h.app.getSystemService(TelephonyManager::class.java)).setLine1Number("")
        val check = h.start<PermissionCheckActivity>(h.waitForNext(h.start<Intro>(h.launcherIntent()))!!)
        check.findViewById<View>(R.id.btn_permission_ok).performClick()
        h.settle(2)
        // Without a SIM number the login asks for one.
        val input = h.start<PhonenumInputActivity>(h.waitForNext(h.start<Intro>(h.nextIntent(check)!!))!!)
        // A number in a shape the screen rejects: the toast is checked and the screen stays put.
        input.findViewById<EditText>(R.id.edt_phonenum).setText("123-45")
        input.findViewById<View>(R.id.btn_phonenum_ok).performClick()
        assertEquals(input.getString(R.string.phonenum_input_invalid), h.lastToast())
        input.findViewById<EditText>(R.id.edt_phonenum).setText(AppHarness.PHONE)
        input.findViewById<View>(R.id.btn_phonenum_ok).performClick()
        val intro = h.start<Intro>(h.nextIntent(input)!!)
        assertEquals(MainActivity::class.java.name, h.waitForNext(intro)!!.component!!.className)
        // The server issued a login key to the seeded driver, showing that the login used the
        // typed number.
        assertTrue(synchronized(h.server.store()) { h.server.store().drivers[h.driverId]!!.loginKey.isNotEmpty() })
        // A later start whose address answer names no REST address logs in on the one kept from before.
        synchronized(h.server.store()) { h.server.store().giveRestAddress = false }
        assertEquals(MainActivity::class.java.name, h.waitForNext(h.start<Intro>(h.launcherIntent()))!!.component!!.className)
    }

    @Test
    fun aDriverOfTwoCompaniesChoosesOneAndLogsIn() {
        h.agreed()
        val other = h.server.addCompany("두리 퀵", "0299998888")
        // Same phone number as the seeded driver, so the login finds two companies for one number.
        val otherDriver = h.server.addDriver(other, "김기사", AppHarness.PHONE)
        val intro = h.start<Intro>(h.launcherIntent())
        assertTrue(h.waitUntil { h.shownDialog() != null })
        val list = h.shownDialog()!!.findViewById<android.widget.ListView>(R.id.lvw_item)
        // One entry per company.
        assertEquals(2, list.adapter.count)
        // Picking the second entry must log in as the other company's driver, checked by his login
        // key below.
        list.performItemClick(null, 1, 1)
        assertEquals(MainActivity::class.java.name, h.waitForNext(intro)!!.component!!.className)
        assertTrue(synchronized(h.server.store()) { h.server.store().drivers[otherDriver]!!.loginKey.isNotEmpty() })
    }

    @Test
    fun refusedLoginsShowTheirReasonAndEndTheApp() {
        h.agreed()
        // The real-name check not done: the login is refused though a key was issued.
        synchronized(h.server.store()) { h.server.store().drivers[h.driverId]!!.configFlag = 0 }
        // Declared as var so the emulator case below can reuse the pair.
        var (intro, text) = introShows()
        assertEquals(intro.getString(R.string.text_driver_certified), text)
        h.shownDialog()!!.findViewById<View>(R.id.btn_dialog_ok).performClick()
        // OK on the refusal ends Intro, and no intent to the main screen follows.
        assertTrue(intro.isFinishing)
        assertTrue(h.nextIntent(intro)?.component?.className != MainActivity::class.java.name)
        // On an emulator, where the company refuses emulators, the server gives no login key.
        synchronized(h.server.store()) {
            h.server.store().drivers[h.driverId]!!.configFlag = 0x80
            h.server.store().company(h.companyId).denyEmulator = true
        }
        // An emulator-looking fingerprint together with denyEmulator gives the emulator refusal.
        ShadowBuild.setFingerprint("generic/sdk_gphone/emu")
        introShows().let { intro = it.first; text = it.second }
        assertEquals("에뮬레이터에서는 로그인할 수 없습니다.", text)
        // A number that no company knows: the number is asked for.
        ShadowBuild.setFingerprint("robolectric")
        shadowOf(h.app.getSystemService(TelephonyManager::class.java)).setLine1Number("01099990000")
        // Both the saved phoneNum and the SIM number are changed before the start, so no number
        // known to the server reaches the login.
        h.app.getSharedPreferences("PrefData", 0).edit().remove("phoneNum").commit()
        assertEquals(PhonenumInputActivity::class.java.name, h.waitForNext(h.start<Intro>(h.launcherIntent()))!!.component!!.className)
    }

    @Test
    fun aNewerVersionOnTheServerMustBeInstalled() {
        h.agreed()
        synchronized(h.server.store()) {
            // The server announces version 342, which the test treats as newer than the installed
            // package, so the update dialog appears.
            h.server.store().appVersion = 342
            // The upload is 4096 bytes, the size the downloaded file must have later.
            h.server.store().uploads["driver-342.apk"] = dispatchstub.Store.Upload().apply { name = "driver-342.apk"; data = ByteArray(4096) { 7 } }
            // The download address points at the server's own REST port, so the package is fetched
            // over local HTTP.
            h.server.store().appDownUrl = "http://127.0.0.1:${h.server.restPort()}/files"
            h.server.store().appDownFileName = "driver-342.apk"
        }
        // Cancel ends the app: no login.
        var (intro, text) = introShows()
        assertEquals(intro.getString(R.string.app_update_msg), text)
        // The version shown is the package's own.
        assertEquals("BUILD : ${h.app.packageManager.getPackageInfo(h.app.packageName, 0).versionName}",
            intro.findViewById<TextView>(R.id.tvwAppVersion).text.toString())
        // Cancel ends the app: after two settles Intro is finishing and no login key has been
        // issued.
        h.shownDialog()!!.findViewById<View>(R.id.btn_dialog_cancel).performClick()
        h.settle(2)
        assertTrue(intro.isFinishing)
        assertTrue(synchronized(h.server.store()) { h.server.store().drivers[h.driverId]!!.loginKey.isEmpty() })
        // OK downloads the package and hands it to the installer.
        intro = introShows().first
        h.shownDialog()!!.findViewById<View>(R.id.btn_dialog_ok).performClick()
        var install: Intent? = null
        // waitTimed(15) bounds the wait for the download; install is assigned inside the condition
        // so the intent it found can be checked below.
        assertTrue(h.waitTimed(15) { install = h.nextIntent(); install != null })
        assertEquals("application/vnd.android.package-archive", install!!.type)
        // The file saved under filesDir with the announced name holds all 4096 bytes of the
        // upload.
        assertEquals(4096L, java.io.File(intro.filesDir, "driver-342.apk").length())
        // Even an accepted update does not log in.
        assertTrue(synchronized(h.server.store()) { h.server.store().drivers[h.driverId]!!.loginKey.isEmpty() })
        assertTrue(h.waitTimed { intro.isFinishing })
    }

    @Test
    fun anUpdateAtAStoreOrOnAPageIsOpenedThere() {
        h.agreed()
        synchronized(h.server.store()) {
            h.server.store().appVersion = 342
            h.server.store().appDownUrl = "market://details?id=callgo.norsaria.driver.mobileapp"
        }
        var intro = introShows().first
        h.shownDialog()!!.findViewById<View>(R.id.btn_dialog_ok).performClick()
        // A market: address is handed on unchanged as the next intent's data.
        assertEquals("market://details?id=callgo.norsaria.driver.mobileapp", h.waitForNext(intro)!!.dataString)
        // With an http page as the address, the next intent is expected to be a view intent on
        // that page.
        synchronized(h.server.store()) { h.server.store().appDownUrl = "http://127.0.0.1:${h.server.restPort()}/files/update.html" }
        intro = introShows().first
        h.shownDialog()!!.findViewById<View>(R.id.btn_dialog_ok).performClick()
        val page = h.waitForNext(intro)!!
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertTrue(page.dataString!!.endsWith("/files/update.html"))
    }
}
