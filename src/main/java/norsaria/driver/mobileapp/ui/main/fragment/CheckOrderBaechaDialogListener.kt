/*
 * Listens to the accept-order confirm dialog: OK sends the stored order back to the fragment's
 * accept path, while cancel and center clicks do nothing.
 */
package norsaria.driver.mobileapp.ui.main.fragment

import norsaria.driver.mobileapp.custom.CustomDialogListener
import norsaria.driver.mobileapp.model.OrderModel

class CheckOrderBaechaDialogListener(private val withCheck : Boolean,
    private val fragment: MainOrderListTabFragment, private val order : OrderModel.Order) : CustomDialogListener {
    /**
     * withCheck picks acceptOrderWithCheck rather than tryAcceptOrder, and both calls get true as
     * their second argument.
     */
    override fun onOkClickListener() {
        if (withCheck)
            fragment.acceptOrderWithCheck(order, true)
        else
            fragment.tryAcceptOrder(order, true)
    }

    override fun onCancelClickListener() {

    }

    override fun onCenterClickListener() {
    }
}
