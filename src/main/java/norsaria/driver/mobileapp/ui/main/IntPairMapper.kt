/*
 * Packs two ints into a Pair, first then second, unchanged.
 */
package norsaria.driver.mobileapp.ui.main

internal class IntPairMapper {
    suspend operator fun invoke(first: Int, second: Int): kotlin.Pair<Int, Int> {
        return kotlin.Pair(first, second)
    }
}
