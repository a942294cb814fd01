package norsaria.driver.mobileapp.tsutility.chart.model

import com.github.mikephil.charting.formatter.ValueFormatter
import norsaria.driver.mobileapp.tsutility.FormatterUtil

/**
 * A point's value as an amount of money, e.g. "12,000원".
 */
class ChartValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = "${FormatterUtil.convertCommaNumber(value.toInt())}원"
}
