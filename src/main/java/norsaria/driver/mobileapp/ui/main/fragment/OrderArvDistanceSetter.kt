/*
 * Passes each received integer to the order adapter as its arrival distance.
 */
package norsaria.driver.mobileapp.ui.main.fragment

internal class OrderArvDistanceSetter(private val fragment: MainOrderListTabFragment) : suspend (Int) -> Unit  {
    override suspend fun invoke(value: Int) {
        fragment.orderAdapter.setOrderArvDistance(value)
    }
}
