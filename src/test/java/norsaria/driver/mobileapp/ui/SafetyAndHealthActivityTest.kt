/*
 * Runs the login with an expired safety check, fills the safety form and saves it. The test first
 * checks the warning and the refusal of an empty form. It then ticks the six boxes, enters the
 * license, accepts a date and returns one picked file for each of the three photo buttons. Saving
 * must lead through Intro to MainActivity, and the server's store must hold the license number and
 * three uploads.
 */
package norsaria.driver.mobileapp.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import norsaria.driver.mobileapp.AppHarness
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.ui.intro.Intro
import norsaria.driver.mobileapp.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An expired safety check sends the login to the safety form; saved, the login goes on to the main screen. */
@RunWith(RobolectricTestRunner::class)
class SafetyAndHealthActivityTest {
    private val h = AppHarness().agreed()

    @After
    fun tearDown() = h.stop()

    private fun body() = h.shownDialog()?.findViewById<TextView>(R.id.tvw_dialog_body)?.text?.toString()

    @Test
    fun anExpiredCheckIsRenewedThroughTheForm() {
        // An old check date makes the login stop at the safety form.
        synchronized(h.server.store()) { h.server.store().drivers[h.driverId]!!.safetyCheckedAt = "2020-01-01" }
        val form = h.runUntil(SafetyAndHealthActivity::class.java)
        assertTrue(h.waitUntil { body() == form.getString(R.string.driverSafetyBikeCheckedExpiredWarning) })
        h.shownDialog()!!.dismiss()
        // Nothing checked yet: refused.
        form.findViewById<View>(R.id.buttonConfirm).performClick()
        // Confirming with nothing filled in shows safety_check_all instead of saving.
        assertEquals(form.getString(R.string.safety_check_all), body())
        h.shownDialog()!!.dismiss()
        listOf(R.id.checkboxAccidentAll, R.id.checkboxComplianceAll, R.id.checkboxCustomerAll, R.id.checkboxDriverAppAll,
            R.id.checkboxDriverComplianceAll, R.id.checkboxVehicleInspectionAll).forEach { form.findViewById<CheckBox>(it).performClick() }
        form.findViewById<EditText>(R.id.inputLicenseNumber).setText("11-22-333333-44")
        // The date field opens a DatePickerDialog; its positive button accepts the date it starts
        // with.
        form.findViewById<View>(R.id.inputTrainingCompletionDate).performClick()
        (h.shownDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        listOf(R.id.buttonSafetyHelmet, R.id.buttonLicense, R.id.buttonTrainingCompletionDate).forEachIndexed { i, id ->
            form.findViewById<View>(id).performClick()
            // Each photo button must start a pick for a result with ACTION_GET_CONTENT.
            // nextStartedActivity also takes that same start off the plain started list.
            val pick = shadowOf(form).nextStartedActivityForResult
            shadowOf(form).nextStartedActivity
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
            // File sizes 100, 101 and 102 tell the three uploads apart in the store.
            val photo = java.io.File(form.cacheDir, "photo$i.jpg").apply { writeBytes(ByteArray(100 + i) { 1 }) }
            h.returnResult(form, pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        }
        form.findViewById<View>(R.id.buttonConfirm).performClick()
        // If the form starts nothing next, the test fails with the dialog body as its message.
        val intro = h.start<Intro>(h.waitForNext(form) ?: error("not saved: ${body()}"))
        assertEquals(MainActivity::class.java.name, h.waitForNext(intro)!!.component!!.className)
        synchronized(h.server.store()) {
            assertEquals("11-22-333333-44", h.server.store().drivers[h.driverId]!!.licenseNum)
            // The uploads must be in button order.
            assertEquals(listOf(100, 101, 102), h.server.store().uploads.values.filter { it.driverId == h.driverId }.map { it.data.size })
        }
    }
}
