/*
 * Robolectric test of the scanner screen's manual path: extras set the info text and the manual
 * link, a click on the link opens an AlertDialog whose EditText takes the number, and its positive
 * button returns the number as the "manual" extra with RESULT_OK.
 */
package com.dormedor.skorolek.controllers

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dormedor.skorolek.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import android.app.AlertDialog
import android.os.Looper

@RunWith(AndroidJUnit4::class)
class CardScannerActivityTest {
    @Test
    fun manualEntryReturnsTheTypedNumber() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), CardScannerActivity::class.java)
            .putExtra("info_text", "Наведите камеру на штрихкод")
            .putExtra("manual_desc", "Ввести номер вручную")
        // Only create() is run, so the activity is never started or resumed; its views and the
        // dialog are enough here.
        val activity = Robolectric.buildActivity(CardScannerActivity::class.java, intent).create().get()

        assertEquals("Наведите камеру на штрихкод", activity.findViewById<TextView>(R.id.v_info_text).text.toString())
        val manual = activity.findViewById<TextView>(R.id.v_manual)
        assertEquals(View.VISIBLE, manual.visibility)

        manual.performClick()
        // The latest dialog shown is the one the click opened; the cast fails if it is not an
        // android.app.AlertDialog.
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        (shadowOf(dialog).view as EditText).setText("1234567890")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs the tasks the click posted to the main looper, so the result is set before the
        // asserts read it.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("1234567890", shadowOf(activity).resultIntent.getStringExtra("manual"))
        assertTrue(activity.isFinishing)
    }
}
