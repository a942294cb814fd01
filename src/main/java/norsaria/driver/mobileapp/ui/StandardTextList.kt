/*
 * Has no protocol, so on each onResume the base class calls showRows straight away. showRows reads
 * the table through rows(), ordered by nid, and the rows are kept in texts for taps and new ids.
 * Adds and deletes both go through writeTable, which applies the change, redraws the list and
 * rebuilds appDoc's phrase list from the fresh texts.
 */
package norsaria.driver.mobileapp.ui

import android.content.ContentValues
import android.os.Bundle
import android.view.View
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.custom.CustomDialogListener
import norsaria.driver.mobileapp.database.DatabaseHelper
import norsaria.driver.mobileapp.database.DatabaseTableSchema
import norsaria.driver.mobileapp.`object`.ObjKeyStringPair
import norsaria.driver.mobileapp.protocol_rest.ProtocolHttpRest

/**
 * The driver's own phrases (추가상용구), kept in the standard_text_list table: add one with the
 * button, delete one by tapping it. The AppDoc copy the other screens read is rebuilt after each
 * change.
 */
class StandardTextList : RestListActivity() {
    override val titleRes = R.string.title_standard_text_list
    /**
     * A null protocol makes RestListActivity show the rows without sending any request.
     */
    override val protocol: ProtocolHttpRest.HTTP? = null

    /**
     * Index-aligned with the shown rows and replaced on each rows() call.
     */
    private var texts: List<ObjKeyStringPair> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base onCreate may have finished the screen without setting the layout, in which case
        // actionButton is still unset.
        if (isFinishing) return
        actionButton.visibility = View.VISIBLE
        actionButton.setText(R.string.list_add)
        actionButton.setOnClickListener {
            askInput(getString(R.string.title_standard_text_list), false) { text ->
                val values = ContentValues()
                // The new nid is one more than the largest present. For example, nids 1, 2 and 5
                // give 6, and an empty list gives 1.
                values.put("nid", (texts.maxOfOrNull { it.key } ?: 0) + 1)
                values.put("standard_text", text)
                writeTable { db, table -> db.insert(table, null, values) }
            }
        }
    }

    override fun rows(): List<String> {
        val list = ArrayList<ObjKeyStringPair>()
        val dbHelper = DatabaseHelper(this)
        val db = dbHelper.readableDatabase
        // Rows come back sorted by nid, so list positions follow nid order.
        db.query(dbHelper.getTableName(DatabaseTableSchema.DB_TABLE.STANDARD_TEXT), null, null, null, null, null, "nid").use { cursor ->
            while (cursor.moveToNext()) {
                list.add(ObjKeyStringPair(cursor.getInt(cursor.getColumnIndexOrThrow("nid")), cursor.getString(cursor.getColumnIndexOrThrow("standard_text"))))
            }
        }
        // Each read opens its own helper and closes the database afterwards.
        db.close()
        texts = list
        return list.map { it.value }
    }

    override fun onRowClick(position: Int) {
        val item = texts.getOrNull(position) ?: return
        showMessageBox(item.value, getString(R.string.list_delete_confirm), getString(R.string.cancel), getString(R.string.ok), object : CustomDialogListener {
            override fun onOkClickListener() {
                // Deletes by nid, so only the tapped row is removed even if another row has the
                // same text.
                writeTable { db, table -> db.delete(table, "nid = ?", arrayOf(item.key.toString())) }
            }

            override fun onCancelClickListener() {}

            override fun onCenterClickListener() {}
        })
    }

    private fun writeTable(change: (android.database.sqlite.SQLiteDatabase, String) -> Unit) {
        val dbHelper = DatabaseHelper(this)
        val db = dbHelper.writableDatabase
        change(db, dbHelper.getTableName(DatabaseTableSchema.DB_TABLE.STANDARD_TEXT))
        db.close()
        // Must run before the appDoc rebuild. It calls rows(), which refreshes texts, so the loop
        // below pushes the table's current contents rather than the old list.
        showRows()
        // Reset before the pushes below, which add the current texts one by one.
        appCore.appDoc.mDlgSelStandardTextList = null
        texts.forEach { appCore.appDoc.pushStandardTextList(it.key, it.value) }
    }
}
