package norsaria.driver.mobileapp.ui

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import java.util.Calendar
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.custom.CustomDialogListener
import norsaria.driver.mobileapp.event.IAppNotify
import norsaria.driver.mobileapp.protocol_rest.ProtocolHttpRest
import norsaria.driver.mobileapp.ui.base.BaseActivity

/**
 * Base of the drawer's list screens over the legacy REST calls: each time the screen shows, it
 * sends [protocol]; the answer lands in an AppDoc field and comes back as WEB_RECV_JSON, after
 * which [rows] is read again. A failed call comes back the same way and leaves the old field.
 */
abstract class RestListActivity : BaseActivity() {
    protected lateinit var listView: ListView
    protected lateinit var headerView: TextView
    protected lateinit var actionButton: Button
    private lateinit var emptyView: TextView

    abstract val titleRes: Int

    /**
     * The request that fills the list; null for a list kept on the device.
     */
    abstract val protocol: ProtocolHttpRest.HTTP?

    open fun requestParams(): Array<String>? = null

    abstract fun rows(): List<String>

    open fun onRowClick(position: Int) {}

    /**
     * Answers of other requests the screen sent itself.
     */
    open fun onResult(protocol: ProtocolHttpRest.HTTP) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!checkAppLife()) {
            checkAppErrorExit()
            return
        }
        setContentView(R.layout.activity_rest_list)
        findViewById<TextView>(R.id.tvw_list_title)!!.setText(titleRes)
        findViewById<View>(R.id.tvw_list_back)!!.setOnClickListener { finish() }
        listView = findViewById(R.id.lvw_list)!!
        headerView = findViewById(R.id.tvw_list_header)!!
        actionButton = findViewById(R.id.btn_list_action)!!
        emptyView = findViewById(R.id.tvw_list_empty)!!
        listView.setOnItemClickListener { _, _, position, _ -> onRowClick(position) }
    }

    override fun onResume() {
        super.onResume()
        requestList()
    }

    protected fun requestList() {
        val http = protocol
        if (http == null) {
            showRows()
            return
        }
        request(http, requestParams())
    }

    protected fun request(http: ProtocolHttpRest.HTTP, params: Array<String>?) {
        displayLoading(true)
        setWaitHttpRes(true)
        appCore.onRequestJsonData(http, null, params, null, false, null)
    }

    protected fun showRows() {
        val rows = rows()
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, rows)
        emptyView.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
        listView.visibility = if (rows.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Asks for one line of input (digits only when [numeric]) and hands over the non-blank text.
     */
    protected fun askInput(title: String, numeric: Boolean, onInput: (String) -> Unit) {
        val input = EditText(this).apply {
            inputType = if (numeric) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT
            setHint(if (numeric) R.string.hint_amount else R.string.hint_message)
        }
        showMessageBox(title, "", getString(R.string.cancel), getString(R.string.ok), object : CustomDialogListener {
            override fun onOkClickListener() {
                val text = input.text.toString().trim()
                if (text.isNotEmpty()) onInput(text)
            }

            override fun onCancelClickListener() {}

            override fun onCenterClickListener() {}
        }, input)
    }

    override fun onRecvControllerEvent(_what: IAppNotify.APP_NOTIFY?, _obj: Any?) {
        super.onRecvControllerEvent(_what, _obj)
        if (_what == IAppNotify.APP_NOTIFY.WEB_RECV_JSON && _obj is ProtocolHttpRest) {
            displayLoading(false)
            setWaitHttpRes(false)
            if (_obj.procName == protocol) showRows() else _obj.procName?.let { onResult(it) }
        }
    }

    companion object {
        /**
         * The "search_df"/"search_dt" pair (yyyymmdd) for the last [days] days up to today.
         */
        fun dateRangeParams(days: Int): Array<String> {
            val today = Calendar.getInstance()
            val end = yyyymmdd(today)
            today.add(Calendar.DATE, -days)
            return arrayOf("search_df=${yyyymmdd(today)}", "search_dt=$end")
        }

        private fun yyyymmdd(c: Calendar): Int =
            c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH)
    }
}
