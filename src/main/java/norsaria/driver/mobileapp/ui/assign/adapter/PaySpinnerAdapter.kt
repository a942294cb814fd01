/*
 * An ArrayAdapter over fixed strings whose closed view and drop-down rows both come from bindRow.
 */
package norsaria.driver.mobileapp.ui.assign.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import norsaria.driver.mobileapp.databinding.ItemComponentInstallmentSpinnerBinding

/**
 * 결제 다이얼로그의 할부 / VAN 선택 스피너. The same row layout serves the closed spinner and
 * its drop-down list.
 */
class PaySpinnerAdapter(
    context: Context,
    private val layoutId: Int,
    private val items: List<String>
) : ArrayAdapter<String>(context, layoutId, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindRow(position, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindRow(position, parent)
    }

    /**
     * Inflates a new row on every call without reusing convertView. layoutId must be a layout that
     * binds to ItemComponentInstallmentSpinnerBinding.
     */
    private fun bindRow(position: Int, parent: ViewGroup): View {
        val binding: ItemComponentInstallmentSpinnerBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false)
        // Takes the text from items by position.
        binding.tvwSpinnerItem.text = items[position]
        return binding.root
    }
}
