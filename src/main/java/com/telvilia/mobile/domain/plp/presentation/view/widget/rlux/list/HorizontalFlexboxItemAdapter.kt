/*
 * Horizontal variant of the flexbox adapter: rows wrap their content in both directions and report
 * clicks. A click on a row's flexbox parses that item's logging map into a LoggingVO. The row
 * passes the result to its own listener, which forwards it to the adapter-level listener set with
 * setOnItemClickListener. Both forwarding steps read their listener when the click happens, so
 * setting or replacing the adapter listener after binding still takes effect.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.util.parseLoggingVo
import com.telvilia.mobile.domain.plp.databinding.WidgetFlexboxItemBinding
import com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.RluxWidget
import com.telvilia.mobile.rds.extension.dynamiclayout.bindFlexBox
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class HorizontalFlexboxItemAdapter : RecyclerView.Adapter<HorizontalFlexboxItemAdapter.FlexboxItemViewHolder>() {
    /**
     * Entries must be FlexBoxVO, because onBindViewHolder casts them. Other types throw when
     * bound.
     */
    val items = mutableListOf<Any>()
    private var onItemClickListener: ((LoggingVO?) -> Unit)? = null

    override fun onBindViewHolder(viewHolder: FlexboxItemViewHolder, position: Int) {
        // Wraps the listener in a lambda instead of passing it directly, so a listener set later
        // is still the one invoked.
        viewHolder.bindItem(items[position] as FlexBoxVO) { logting ->
            onItemClickListener?.invoke(logting)
        }
    }

    override fun onCreateViewHolder(viewCreate: ViewGroup, position: Int): FlexboxItemViewHolder {
        return FlexboxItemViewHolder(FlexboxItemView(viewCreate.context))
    }

    fun setOnItemClickListener(onItemClickListener: ((LoggingVO?) -> Unit)?) {
        this.onItemClickListener = onItemClickListener
    }

    override fun getItemCount() = items.size

    class FlexboxItemViewHolder(private val itemWidget: FlexboxItemView) :
        RecyclerView.ViewHolder(itemWidget) {
        /**
         * Rebinds the data and the click callback on every bind, so a recycled row never keeps the
         * previous item's callback.
         */
        fun bindItem(vo: FlexBoxVO?, onClickItem: ((LoggingVO?) -> Unit)?) {
            itemWidget.bindData(vo)
            itemWidget.setOnClickItem(onClickItem)
        }
    }

    inner class FlexboxItemView(
        context: Context,
    ) : ConstraintLayout(context), RluxWidget<FlexBoxVO> {

        private val binding: WidgetFlexboxItemBinding = WidgetFlexboxItemBinding.inflate(LayoutInflater.from(context), this)
        private var onClickItemListener: ((LoggingVO?) -> Unit)? = null

        init {
            // Unlike the vertical rows, width also wraps, so items sit side by side at their
            // natural size.
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }

        override val view: View
            get() = binding.root

        override fun bindData(vo: FlexBoxVO?) {
            if (vo != null) {
                binding.itemFlexbox.setVisible()
                binding.itemFlexbox.bindFlexBox(
                    vo,
                    false,
                    { _, _ ->
                        onClickItemListener?.invoke((vo.logging as? Map<String, Any>)?.parseLoggingVo())
                        false
                    },
                    null,
                    null,
                    null,
                    null,
                    0,
                    -2
                )

                val itemWidth = vo.layoutParams?.width
                itemWidth?.let {
                    if (it > 0) {
                        layoutParams.width = LayoutParams.WRAP_CONTENT
                    }
                }
            } else {
                binding.itemFlexbox.setGone()
            }
        }

        fun setOnClickItem(onClickItemListener: ((LoggingVO?) -> Unit)?) {
            this.onClickItemListener = onClickItemListener
        }
    }
}
