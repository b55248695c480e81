/*
 * Adapter for a RecyclerView in which each row is a ConstraintLayout that draws one
 * UDynamicLayoutVO into a flexbox through bindFlexLayoutSized. The caller fills the public items
 * list and must send the notify call itself. Every row uses a single view type, and
 * onBindViewHolder casts each item to UDynamicLayoutVO.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.domain.plp.databinding.WidgetFlexboxItemBinding
import com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.RluxWidget
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class LightWeightSDUIItemAdapter : RecyclerView.Adapter<LightWeightSDUIItemAdapter.LightWeightSDUIItemViewHolder>() {
    /**
     * Typed as Any, yet every entry must be a UDynamicLayoutVO by the time it is bound.
     */
    val items: MutableList<Any> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LightWeightSDUIItemViewHolder
        = LightWeightSDUIItemViewHolder(LightWeightSDUIItemView(parent.context))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: LightWeightSDUIItemViewHolder, position: Int) {
        // An item of any other type throws ClassCastException here.
        holder.bind(items[position] as UDynamicLayoutVO)
    }

    inner class LightWeightSDUIItemViewHolder(private val sduiView: LightWeightSDUIItemView)
        : RecyclerView.ViewHolder(sduiView) {
        fun bind(data: UDynamicLayoutVO) {
            sduiView.bindData(data)
        }
    }

    inner class LightWeightSDUIItemView(context: Context) : ConstraintLayout(context), RluxWidget<UDynamicLayoutVO> {
        private val binding = WidgetFlexboxItemBinding.inflate(LayoutInflater.from(context), this)

        init {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }

        override fun bindData(vo: UDynamicLayoutVO?) {
            vo?.apply {
                binding.itemFlexbox.setVisible()

                // A fresh common dependency provider is built from the row's context on every
                // bind, and lazy rendering is allowed.
                binding.itemFlexbox.bindFlexLayoutSized(
                    vo,
                    DependenciesProviderImpl.createCommonProvider(context = context),
                    0,
                    lazilyRenderAllowed = true
                )
            } ?: run {
                // Hiding the flexbox for null data keeps a recycled row from showing the previous
                // item's layout.
                binding.itemFlexbox.setGone()
            }
        }

        override fun getView(): View = binding.root
    }
}
