/*
 * Supplies RecyclerView holders for a row of keyword chips, one for each LinkVO in items.
 * createViewHolder inflates SearchKeywordItemBinding and wraps it in VH along with groupType.
 * bindViewHolder finds the item at the given position, and VH.bind then sets the chip's text, sets
 * its colours from the first text attribute, and sets a click that builds a list entity and passes
 * it to the navigator. VH is an inner class, so it calls the handler's applyStyle and toColor
 * directly.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandler
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.mlp.common.MlpEntryPoint
import com.telvilia.mobile.domain.mlp.databinding.SearchKeywordItemBinding
import com.telvilia.mobile.domain.mlp.interfaces.module.CommonListEntityFactory
import com.telvilia.mobile.domain.mlp.interfaces.widget.CommonListEntityNavigator
import com.telvilia.mobile.foundation.util.parseColorOrFallback
import com.telvilia.mobile.rds.parts.Chip
import dagger.hilt.android.EntryPointAccessors

class SearchKeywordListHandler(private val items: List<LinkVO>?, private val groupType: CommonViewType) : ViewHolderHandler {

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder of another type, a null items list or a position outside the list is skipped
        // without binding.
        val vo = (holder as? VH) ?: return
        val n = items?.getOrNull(position) ?: return
        vo.bind(n)
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inf = LayoutInflater.from(parent.context)
        val binding = SearchKeywordItemBinding.inflate(inf, parent, false)
        return VH(groupType, binding)
    }

    private fun applyStyle(chip: Chip, list: List<TextAttributeVO>?) {
        // Only the first attribute's colours are used. A null or empty list falls back to the
        // outline preset.
        val style = list?.firstOrNull()
        if (style == null) {
            chip.setStyle(Chip.Style.OUTLINE_BLUEGRAY_MEDIUM)
        } else {
            chip.setColors(
                toColor(style.backgroundColor),
                toColor(style.borderColor)
            )
        }
    }

    inner class VH(private val groupType: CommonViewType, private val binding: SearchKeywordItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private val navigator by lazyInject<CommonListEntityNavigator>()
        /**
         * Resolved on first click through the Hilt entry point of the application context, so no
         * injection is needed when the holder is built.
         */
        private val entityFactory: CommonListEntityFactory by lazy {
            val appContext = binding.root.context.applicationContext
            EntryPointAccessors.fromApplication(appContext, MlpEntryPoint::class.java)
                .getMlpModelProvider().commonListEntityFactory
        }

        fun bind(n: LinkVO) {
            binding.chipRecommendation.setText(SpannedUtil.buildSpannableList(binding.chipRecommendation.context, n.nameAttr))
            applyStyle(binding.chipRecommendation, n.nameAttr)
            // The entity is built when the tap happens rather than at bind time, from groupType
            // and the bound LinkVO with a null second argument. If the navigator is null, the tap
            // does nothing.
            ClickHookDispatcher.setOnClickListener(itemView, View.OnClickListener {
                navigator.value?.let {
                    val entity = entityFactory.createEntity(groupType, null, n)
                    it.landing(entity, itemView)
                }
            })
        }
    }

    private fun toColor(s: String?): Int {
        // A null or empty string gives 0, which is a fully transparent colour int. Any other
        // string goes to parseColorOrFallback with the given fallback string.
        if (s.isNullOrEmpty()) return 0
        return parseColorOrFallback(s, "-16777216")
    }
}
