package norsaria.driver.mobileapp.tsutility.chart.model

import com.google.gson.annotations.SerializedName

/**
 * Done-order statistics per day or month, oldest first, as DRIVER_STATISTICS_DONE_ORDER_INFO
 * answers. stat_date is yyyyMMdd for days and yyyyMM for months.
 */
class StatisticsInfoList {
    class Item {
        @SerializedName("stat_date") var statDate: String = ""
        @SerializedName("count") var count: Int = 0
        @SerializedName("total_order_cost") var totalOrderCost: Int = 0
    }

    @SerializedName("list") var list: ArrayList<Item> = ArrayList()
}
