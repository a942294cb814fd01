package norsaria.driver.mobileapp.tsutility

import java.text.DecimalFormat

object FormatterUtil {
    /**
     * 8000 becomes "8,000".
     */
    fun convertCommaNumber(number: Int): String = DecimalFormat("#,###").format(number)

    /**
     * The digits of text as a number, so "8,000원" gives 8000; text without digits gives 0.
     */
    fun extractNumber(text: String): Int = text.filter { it.isDigit() }.toIntOrNull() ?: 0
}
