/*
 * Shows the signed-in driver's profile rows and two completed-order line charts, and copies a row
 * to the clipboard on long press. Startup sends a driver-info request. Its JSON reply comes back
 * through onRecvControllerEvent into handleHttpResult, which fills the rows from
 * appCore.appDoc.mMyInfo and then requests seven-day statistics. Each statistics reply is read
 * from appCore.appDoc.mStatisticsInfo and drawn by showStatistics. currentStatisticsType decides
 * which tab button is bold and how the x axis is labelled. The first reply for each range is
 * cached in trendByDayData or recentMonthData, so switching back to a tab redraws from the cache
 * instead of sending a new request.
 */
package norsaria.driver.mobileapp.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import java.util.Calendar
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.databinding.ActivityMyInfoBinding
import norsaria.driver.mobileapp.event.IAppNotify
import norsaria.driver.mobileapp.protocol_rest.ProtocolHttpRest
import norsaria.driver.mobileapp.tsutility.TsUtil
import norsaria.driver.mobileapp.tsutility.chart.model.ChartAxisFormatter
import norsaria.driver.mobileapp.tsutility.chart.model.ChartCountFormatter
import norsaria.driver.mobileapp.tsutility.chart.model.ChartLineDataSet
import norsaria.driver.mobileapp.tsutility.chart.model.ChartValueFormatter
import norsaria.driver.mobileapp.tsutility.chart.model.StatisticsInfoList
import norsaria.driver.mobileapp.tsutility.chart.model.StatisticsType
import norsaria.driver.mobileapp.ui.base.BaseActivity

class MyInfoActivity : BaseActivity() {
	/**
	 * The first read of binding calls setContentView, so the layout is inflated at the first
	 * binding access after super.onCreate, which happens in setupToolbar.
	 */
	private val bindingDelegate = lazy { DataBindingUtil.setContentView<ActivityMyInfoBinding>(this, R.layout.activity_my_info) }
	private val binding by bindingDelegate

	/**
	 * Set before a statistics request goes out and read when its reply arrives, so a reply is
	 * styled and labelled for the range that was last requested or shown.
	 */
	private var currentStatisticsType = StatisticsType.RECENT_7DAYS
	/**
	 * Each cache field keeps only the first reply for its range and is never overwritten while the
	 * activity lives.
	 */
	private var trendByDayData: StatisticsInfoList? = null
	private var recentMonthData: StatisticsInfoList? = null

    override fun onCreate( savedInstanceState: Bundle? ) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        initView()
	    // initView has already sent this request and set the wait flag, so this call returns at
	    // the isWaitHttpRes check without sending a second one.
	    requestMyInfo()
    }

    override fun onRecvControllerEvent( what : IAppNotify.APP_NOTIFY?, obj : Any? ) {
        // JSON replies are consumed here only while the app is not exiting and the activity is
        // visible. In every other case, including replies that arrive while hidden, they go to the
        // base class, so this class's loading and wait flags are not cleared for them.
        if(appCore != null && appCore.isAppExit==false && isActivityVisible==true) {
            if(what == IAppNotify.APP_NOTIFY.WEB_RECV_JSON) { handleHttpResult(obj); return; }

            super.onRecvControllerEvent(what, obj)

        }else{
            super.onRecvControllerEvent(what, obj)
        }
    }

	override fun onResume() {
		super.onResume()
		// Runs again on every resume, so the rows reflect whatever mMyInfo holds at that moment.
		showMyInfo()
	}

	private fun setupToolbar() {
		setSupportActionBar(binding.toolbar)
		// run is skipped when there is no action bar, so the title text and the back-button
		// listener are only set when setSupportActionBar produced one.
		supportActionBar?.run {
			setDisplayUseLogoEnabled(false)
			setDisplayShowTitleEnabled(false)
			setDisplayShowHomeEnabled(false)
			setDisplayHomeAsUpEnabled(false)
			binding.toolbarTitle.text = getString(R.string.title_activity_my_info)
			binding.toolbarBtnBack.setOnClickListener {
				onBackPressed()
			}
		}
	}

	private fun requestMyInfo() {
		// The wait flag lets at most one driver-info request be pending; handleHttpResult clears
		// it when DRIVER_INFO_GET comes back.
		if( isWaitHttpRes() ) return
		displayLoading(true)
		setWaitHttpRes(true)
		appCore.onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_INFO_GET, null, null, null, false, null)
	}

	/**
	 * Statistics requests set neither the wait flag nor the loading indicator, so repeated taps
	 * can send several requests for the same range.
	 */
	private fun requestStatistics(type: StatisticsType) {
		currentStatisticsType = type
		val today = Calendar.getInstance()
		var year = today.get(Calendar.YEAR)
		var month = today.get(Calendar.MONTH) + 1
		// Dates are packed as yyyyMMdd integers. For example, year Y, month 3 and day 5 give
		// Y*10000 + 305. The end date must be read before today.add changes the same Calendar.
		val endDate = (year * 10000) + (month * 100) + today.get(Calendar.DAY_OF_MONTH)
		val startDate = if (type == StatisticsType.RECENT_7DAYS) {
				today.add(Calendar.DATE, -7)
				year = today.get(Calendar.YEAR)
				month = today.get(Calendar.MONTH) + 1
				(year * 10000) + (month * 100) + today.get(Calendar.DAY_OF_MONTH)
			} else {
				// Any type other than RECENT_7DAYS takes this three-month branch. Calendar clamps
				// the day, so the 31st moved back into a 30-day month becomes the 30th.
				today.add(Calendar.MONTH, -3)
				year = today.get(Calendar.YEAR)
				month = today.get(Calendar.MONTH) + 1
				(year * 10000) + (month * 100) + today.get(Calendar.DAY_OF_MONTH)
			}

		val params = arrayOf(
			"search_df=$startDate",
			"search_dt=$endDate",
			"return_type=${type.returnType.typeCode}"
		)
		appCore.onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_STATISTICS_DONE_ORDER_INFO, null, params, null, false, null)
	}

	private fun handleHttpResult(obj: Any?) {
		if(obj != null) {
			// obj must be a ProtocolHttpRest; any other non-null type makes this cast throw.
			val callObj = obj as ProtocolHttpRest
			val procName = callObj.procName
            when (procName) {
                // The driver-info reply clears the loading state and the wait flag, shows the
                // rows, and then starts the seven-day statistics request. This is how the charts
                // get their first data.
                ProtocolHttpRest.HTTP.DRIVER_INFO_GET -> {
                    displayLoading(false)
                    setWaitHttpRes(false)
					showMyInfo()
					requestStatistics(StatisticsType.RECENT_7DAYS)
                }
	            ProtocolHttpRest.HTTP.DRIVER_STATISTICS_DONE_ORDER_INFO -> {
                    // The data is read from the shared document rather than from the reply object,
                    // and currentStatisticsType, not the reply, decides which range it is taken to
                    // be.
                    showStatistics(appCore.appDoc.mStatisticsInfo)
                }
                ProtocolHttpRest.HTTP.DRIVER_LOGIN_INFO -> {
                    displayLoading(false)
                }
                else -> {}
            }
		}
	}

	private fun showMyInfo() {

		// With a null mMyInfo nothing changes and the rows keep their layout state.
		val myInfo = appCore.appDoc.mMyInfo

		if(myInfo != null) {
            // A row and its divider are only ever switched to VISIBLE. A row whose head is empty
            // keeps its layout visibility and any text it already shows; its body is only shown
            // together with a non-empty head.
            if(TsUtil.isEmptyString(myInfo.head_0)==false) {
                binding.layListContent0.visibility = View.VISIBLE
                binding.vwListLine0.visibility = View.VISIBLE
                binding.tvwListHead0.text = myInfo.head_0
                binding.tvwListBody0.text = myInfo.body_0
            }
            if(TsUtil.isEmptyString(myInfo.head_1)==false) {
                binding.layListContent1.visibility = View.VISIBLE
                binding.vwListLine1.visibility = View.VISIBLE
                binding.tvwListHead1.text = myInfo.head_1
                binding.tvwListBody1.text = myInfo.body_1
            }
            if(TsUtil.isEmptyString(myInfo.head_2)==false) {
                binding.layListContent2.visibility = View.VISIBLE
                binding.vwListLine2.visibility = View.VISIBLE
                binding.tvwListHead2.text = myInfo.head_2
                binding.tvwListBody2.text = myInfo.body_2
            }
            if(TsUtil.isEmptyString(myInfo.head_3)==false) {
                binding.layListContent3.visibility = View.VISIBLE
                binding.vwListLine3.visibility = View.VISIBLE
                binding.tvwListHead3.text = myInfo.head_3
                binding.tvwListBody3.text = myInfo.body_3
            }
            if(TsUtil.isEmptyString(myInfo.head_4)==false) {
                binding.layListContent4.visibility = View.VISIBLE
                binding.vwListLine4.visibility = View.VISIBLE
                binding.tvwListHead4.text = myInfo.head_4
                binding.tvwListBody4.text = myInfo.body_4
            }
            if(TsUtil.isEmptyString(myInfo.head_5)==false) {
                binding.layListContent5.visibility = View.VISIBLE
                binding.vwListLine5.visibility = View.VISIBLE
                binding.tvwListHead5.text = myInfo.head_5
                binding.tvwListBody5.text = myInfo.body_5
            }
            if(TsUtil.isEmptyString(myInfo.head_6)==false) {
                binding.layListContent6.visibility = View.VISIBLE
                binding.vwListLine6.visibility = View.VISIBLE
                binding.tvwListHead6.text = myInfo.head_6
                binding.tvwListBody6.text = myInfo.body_6
            }
            if(TsUtil.isEmptyString(myInfo.head_7)==false) {
                binding.layListContent7.visibility = View.VISIBLE
                binding.vwListLine7.visibility = View.VISIBLE
                binding.tvwListHead7.text = myInfo.head_7
                binding.tvwListBody7.text = myInfo.body_7
            }
            if(TsUtil.isEmptyString(myInfo.head_8)==false) {
                binding.layListContent8.visibility = View.VISIBLE
                binding.vwListLine8.visibility = View.VISIBLE
                binding.tvwListHead8.text = myInfo.head_8
                binding.tvwListBody8.text = myInfo.body_8
            }
            if(TsUtil.isEmptyString(myInfo.head_9)==false) {
                binding.layListContent9.visibility = View.VISIBLE
                binding.vwListLine9.visibility = View.VISIBLE
                binding.tvwListHead9.text = myInfo.head_9
                binding.tvwListBody9.text = myInfo.body_9
            }
            if(TsUtil.isEmptyString(myInfo.head_10)==false) {
                binding.layListContent10.visibility = View.VISIBLE
                binding.vwListLine10.visibility = View.VISIBLE
                binding.tvwListHead10.text = myInfo.head_10
                binding.tvwListBody10.text = myInfo.body_10
            }
            if(TsUtil.isEmptyString(myInfo.head_11)==false) {
                binding.layListContent11.visibility = View.VISIBLE
                binding.vwListLine11.visibility = View.VISIBLE
                binding.tvwListHead11.text = myInfo.head_11
                binding.tvwListBody11.text = myInfo.body_11
            }
            if(TsUtil.isEmptyString(myInfo.head_12)==false) {
                binding.layListContent12.visibility = View.VISIBLE
                binding.vwListLine12.visibility = View.VISIBLE
                binding.tvwListHead12.text = myInfo.head_12
                binding.tvwListBody12.text = myInfo.body_12
            }
		}
	}

	/**
	 * A null list leaves both the buttons and the charts untouched. Otherwise the selected range's
	 * button is made bold with the enabled background, the other is reset, and both charts are
	 * rebuilt from the same list.
	 */
	private fun showStatistics(statisticsInfo: StatisticsInfoList?) {
		binding.apply {
			statisticsInfo?.let {
				when (currentStatisticsType) {
					StatisticsType.RECENT_7DAYS -> {
						tvDriverInfoBtnCompleteOrderStatisticsTrendByDay.apply {
							typeface = Typeface.DEFAULT_BOLD
							setBackgroundResource(R.drawable.drawer_header_button_enabled)
						}
						tvDriverInfoBtnCompleteOrderStatisticsRecent3Months.apply {
							typeface = Typeface.DEFAULT
							setBackgroundResource(R.drawable.drawer_header_button_normal)
						}
						// The cache is filled only when it is empty. A later reply for the same
						// range is still drawn but is not stored.
						if (trendByDayData == null) {
							trendByDayData = statisticsInfo
						}
					}
					StatisticsType.RECENT_3MONTHS -> {
						tvDriverInfoBtnCompleteOrderStatisticsTrendByDay.apply {
							typeface = Typeface.DEFAULT
							setBackgroundResource(R.drawable.drawer_header_button_normal)
						}
						tvDriverInfoBtnCompleteOrderStatisticsRecent3Months.apply {
							typeface = Typeface.DEFAULT_BOLD
							setBackgroundResource(R.drawable.drawer_header_button_enabled)
						}
						if (recentMonthData == null) {
							recentMonthData = statisticsInfo
						}
					}
					else -> {}
				}
				ctDriverInfoCompleteOrderStatistics.apply {
					// createOrderCountData plots count and createRecentIncomeData plots
					// totalOrderCost; each formatter is paired with its builder below.
					data = createOrderCountData(it)
					// Both charts get the same axis formatter, built from the list and the current
					// range, so their x positions line up.
					xAxis.valueFormatter = ChartAxisFormatter(it.list, currentStatisticsType)
					// invalidate makes the chart redraw with the new data and formatter.
					invalidate()
				}
				ctDrivingStatisticsRecent7DaysIncomeStatistics.apply {
					data = createRecentIncomeData(it)
					xAxis.valueFormatter = ChartAxisFormatter(it.list, currentStatisticsType)
					invalidate()
				}
			}
		}
	}

	/**
	 * Each item becomes one point whose x is its position in the list and whose y is
	 * totalOrderCost. A list of three items gives x values 0, 1 and 2, and an empty list gives a
	 * data set with no points.
	 */
	private fun createRecentIncomeData(dataList: StatisticsInfoList): LineData {
		val entryList = ArrayList<Entry>().apply {
			var index = 0f
			for (item in dataList.list) {
				add(Entry(index, item.totalOrderCost.toFloat()))
				index++
			}
		}

		// This chart uses the same builder settings as the order-count chart; only the value
		// formatter differs.
		val dataSet = ChartLineDataSet.Builder(entryList)
			.defaultPointDrawable(ContextCompat.getDrawable(this, R.drawable.chart_unselected))
			.defaultValueColor(android.R.color.transparent)
			.highlightedPointDrawable(ContextCompat.getDrawable(this, R.drawable.chart_selected))
			.highlightedValueColor(ContextCompat.getColor(this, R.color.appThemeColor2))
			.lineColor(ContextCompat.getColor(this, R.color.appThemeColor3))
			.valueTextSize(12)
			.valueTextFormatter(ChartValueFormatter())
			.valueTypeFace(Typeface.DEFAULT_BOLD)
			.build()
		return LineData(dataSet)
	}

	/**
	 * Built the same way as the income data, but y is each item's count.
	 */
	private fun createOrderCountData(dataList: StatisticsInfoList): LineData {
		val entryList = ArrayList<Entry>().apply {
			var index = 0f
			for (item in dataList.list) {
				add(Entry(index, item.count.toFloat()))
				index++
			}
		}

		val dataSet = ChartLineDataSet.Builder(entryList)
			.defaultPointDrawable(ContextCompat.getDrawable(this, R.drawable.chart_unselected))
			.defaultValueColor(android.R.color.transparent)
			.highlightedPointDrawable(ContextCompat.getDrawable(this, R.drawable.chart_selected))
			.highlightedValueColor(ContextCompat.getColor(this, R.color.appThemeColor2))
			.lineColor(ContextCompat.getColor(this, R.color.appThemeColor3))
			.valueTextSize(12)
			.valueTextFormatter(ChartCountFormatter())
			.valueTypeFace(Typeface.DEFAULT_BOLD)
			.build()
		return LineData(dataSet)
	}

    private fun initView() {

        // The header shows the app name followed by the version string in parentheses.
        binding.tvwIntroTitle.text = "${getString(R.string.app_name)} ( ${appCore.versionString} )"

	    // Each long-press copies its own row's head and body and returns true to consume the
	    // event. The body text views are wired here even while their rows are not visible.
	    binding.tvwListBody0.setOnLongClickListener { copyToClipboard(binding.tvwListHead0, binding.tvwListBody0); true }
        binding.tvwListBody1.setOnLongClickListener { copyToClipboard(binding.tvwListHead1, binding.tvwListBody1); true }
        binding.tvwListBody2.setOnLongClickListener { copyToClipboard(binding.tvwListHead2, binding.tvwListBody2); true }
        binding.tvwListBody3.setOnLongClickListener { copyToClipboard(binding.tvwListHead3, binding.tvwListBody3); true }
        binding.tvwListBody4.setOnLongClickListener { copyToClipboard(binding.tvwListHead4, binding.tvwListBody4); true }
        binding.tvwListBody5.setOnLongClickListener { copyToClipboard(binding.tvwListHead5, binding.tvwListBody5); true }
        binding.tvwListBody6.setOnLongClickListener { copyToClipboard(binding.tvwListHead6, binding.tvwListBody6); true }
        binding.tvwListBody7.setOnLongClickListener { copyToClipboard(binding.tvwListHead7, binding.tvwListBody7); true }
        binding.tvwListBody8.setOnLongClickListener { copyToClipboard(binding.tvwListHead8, binding.tvwListBody8); true }
        binding.tvwListBody9.setOnLongClickListener { copyToClipboard(binding.tvwListHead9, binding.tvwListBody9); true }
        binding.tvwListBody10.setOnLongClickListener { copyToClipboard(binding.tvwListHead10, binding.tvwListBody10); true }
        binding.tvwListBody11.setOnLongClickListener { copyToClipboard(binding.tvwListHead11, binding.tvwListBody11); true }
        binding.tvwListBody12.setOnLongClickListener { copyToClipboard(binding.tvwListHead12, binding.tvwListBody12); true }

	    binding.tvDriverInfoBtnCompleteOrderStatisticsTrendByDay.setOnClickListener {
            // Tapping the tab that is already selected does nothing.
            if(currentStatisticsType == StatisticsType.RECENT_7DAYS) return@setOnClickListener
            val prevData = trendByDayData
            if(prevData != null) {
                // The type is set before the redraw because showStatistics reads it to pick the
                // button styles and the axis labels.
                currentStatisticsType = StatisticsType.RECENT_7DAYS
                showStatistics(prevData)
            } else {
                // With no cached data yet, the type changes now and the redraw happens when the
                // reply arrives.
                requestStatistics(StatisticsType.RECENT_7DAYS)
            }
        }

	    binding.tvDriverInfoBtnCompleteOrderStatisticsRecent3Months.setOnClickListener {
            if (currentStatisticsType == StatisticsType.RECENT_3MONTHS) return@setOnClickListener
            val prevData = recentMonthData
            if (prevData != null) {
                currentStatisticsType = StatisticsType.RECENT_3MONTHS
                showStatistics(prevData)
            } else {
                // Same flow as the seven-day tab: redraw from the cache when it is filled,
                // otherwise request the three-month range.
                requestStatistics(StatisticsType.RECENT_3MONTHS)
            }
        }

        binding.tvwTerms.setOnClickListener {
            val dialogTitle = getString(R.string.terms_2_title)
            val termsUrl = "https://policy.example/privacy/privacy.html"
            // The page opens in a dialog rather than leaving the activity.
            showWebViewDialog(dialogTitle, termsUrl)
        }

        requestMyInfo()
    }

    private fun showWebViewDialog( title : String, url : String ) {
        // The view is inflated with no parent because the message box hosts it.
        val layInflate = LayoutInflater.from(this).inflate(R.layout.layout_webview, null)
        val webView = layInflate.findViewById<WebView>(R.id.wvw_view)
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        // LOAD_NO_CACHE makes the page load from the network each time the dialog opens.
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.loadUrl(url)

        // The message text is empty, so the dialog shows only the title, the web view and an OK
        // button.
        showMessageBox(title, "", getString(R.string.ok), null, layInflate)
    }

	private fun copyToClipboard(head: TextView, body: TextView) {
		// 클립보드 데이터 설정하기
		val clipboard: ClipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
		// The head text is used as the clip label and the body text as the copied content.
		val clip: ClipData = ClipData.newPlainText(head.text.toString(), body.text.toString())
		clipboard.setPrimaryClip(clip)
		// The toast starts with the row's head text, so the user sees which item was copied.
		appCore.showToast("${head.text} ${getString(R.string.text_copy_success)}")
	}
}
