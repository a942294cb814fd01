package norsaria.driver.mobileapp.tsutility.chart.model

/**
 * The two statistics views; returnType tells the server how to group the done orders.
 */
enum class StatisticsType(val returnType: ReturnType) {
    RECENT_7DAYS(ReturnType.DAY),
    RECENT_3MONTHS(ReturnType.MONTH);

    enum class ReturnType(val typeCode: Int) {
        DAY(1),
        MONTH(2)
    }
}
