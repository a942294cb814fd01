package norsaria.driver.mobileapp.tsutility.chart.model

import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * A point's value as an order count, e.g. "12건".
 */
class ChartCountFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = "${value.toInt()}건"
}
