/*
 * Passes each received integer straight to the fragment's order adapter as its address view type.
 */
package norsaria.driver.mobileapp.ui.main.fragment

internal class AddressViewTypeSetter(private val fragment: MainOrderListTabFragment) : suspend (Int) -> Unit  {
    override suspend fun invoke(value: Int) {
        fragment.orderAdapter.setAddressViewType(value)
    }
}
