/*
 * Passes each received integer to the order adapter as its share color.
 */
package norsaria.driver.mobileapp.ui.main.fragment

internal class OrderShareColorSetter(private val fragment: MainOrderListTabFragment) : suspend (Int) -> Unit  {
    override suspend fun invoke(value: Int) {
        fragment.orderAdapter.setOrderShareColor(value)
    }
}
