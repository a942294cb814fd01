/*
 * Lets a layout push a list into a RecyclerView's adapter through the "submitList" binding
 * attribute.
 */
package norsaria.driver.mobileapp.binding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import norsaria.driver.mobileapp.ui.area.LocateAreaAdapter

object RecyclerViewBinding {
    @JvmStatic
    @BindingAdapter("submitList")
    fun bindSubmitList(
        view: RecyclerView,
        result: List<Any>
    ) {
        // Only a LocateAreaAdapter receives the list; any other adapter, or no adapter, makes the
        // call do nothing.
        when (view.adapter) {
            is LocateAreaAdapter -> {
                (view.adapter as ListAdapter<Any, *>).submitList(result)
            }
        }
    }

}
