package norsaria.driver.mobileapp.tsutility.chart.model

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Labels the x axis, whose values are list positions, with the date of that entry: "MM/dd" for
 * days, "yy.MM" for months; a position outside the list has no label.
 */
class ChartAxisFormatter(private val list: List<StatisticsInfoList.Item>, private val type: StatisticsType) : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        val date = list.getOrNull(value.toInt())?.statDate ?: return ""
        return when (type) {
            StatisticsType.RECENT_7DAYS -> if (date.length >= 8) "${date.substring(4, 6)}/${date.substring(6, 8)}" else date
            StatisticsType.RECENT_3MONTHS -> if (date.length >= 6) "${date.substring(2, 4)}.${date.substring(4, 6)}" else date
        }
    }
}
