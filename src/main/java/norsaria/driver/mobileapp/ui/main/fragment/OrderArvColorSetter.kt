/*
 * Passes each received integer to the order adapter as its arrival color.
 */
package norsaria.driver.mobileapp.ui.main.fragment

internal class OrderArvColorSetter(private val fragment: MainOrderListTabFragment) : suspend (Int) -> Unit  {
    override suspend fun invoke(value: Int) {
        fragment.orderAdapter.setOrderArvColor(value)
    }
}
