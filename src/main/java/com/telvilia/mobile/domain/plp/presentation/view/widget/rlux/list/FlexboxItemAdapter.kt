/*
 * Adapts a list of FlexBoxVO entries to a RecyclerView. Each row is a full-width FlexboxItemView
 * whose flexbox is filled by bindFlexBox. onCreateViewHolder builds a new row view for each
 * holder. onBindViewHolder casts the entry at that position and hands it to the holder, which
 * passes it to the row.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.domain.plp.databinding.WidgetFlexboxItemBinding
import com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.RluxWidget
import com.telvilia.mobile.rds.extension.dynamiclayout.bindFlexBox
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class FlexboxItemAdapter : RecyclerView.Adapter<FlexboxItemAdapter.FlexboxItemViewHolder>() {
    /**
     * Declared as Any, but onBindViewHolder casts each entry to FlexBoxVO, so any other type fails
     * with a ClassCastException when bound. Callers edit this list directly and must notify the
     * adapter themselves.
     */
    val items = mutableListOf<Any>()

    override fun onBindViewHolder(viewHolder: FlexboxItemViewHolder, position: Int) {
        viewHolder.bindItem(items[position] as FlexBoxVO)
    }

    override fun onCreateViewHolder(viewCreate: ViewGroup, position: Int): FlexboxItemViewHolder {
        return FlexboxItemViewHolder(FlexboxItemView(viewCreate.context))
    }

    override fun getItemCount() = items.size

    class FlexboxItemViewHolder(private val itemWidget: FlexboxItemView) :
        RecyclerView.ViewHolder(itemWidget) {
        fun bindItem(data: FlexBoxVO) {
            itemWidget.bindData(data)
        }
    }

    /**
     * Declared inner, so each row keeps a reference to its adapter.
     */
    inner class FlexboxItemView(
        context: Context,
    ) : ConstraintLayout(context), RluxWidget<FlexBoxVO> {

        private val binding: WidgetFlexboxItemBinding = WidgetFlexboxItemBinding.inflate(LayoutInflater.from(context), this)

        init {
            // Rows span the parent's width and take their content's height.
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }

        override val view: View
            get() = binding.root

        /**
         * A null value hides the flexbox with setGone instead of leaving the previous row's
         * content visible in a recycled view.
         */
        override fun bindData(vo: FlexBoxVO?) {
            if (vo != null) {
                binding.itemFlexbox.setVisible()
                binding.itemFlexbox.bindFlexBox(vo)
            } else {
                binding.itemFlexbox.setGone()
            }
        }
    }
}
