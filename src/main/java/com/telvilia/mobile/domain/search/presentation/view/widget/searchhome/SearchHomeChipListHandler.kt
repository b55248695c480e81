/*
 * Renders links as keyword chips whose text and colors come from each link's name attributes. A
 * null links list binds nothing. Each bind sets the chip text, applies a style built from the
 * first name attribute, and wires a click. A click forwards the link, this handler's view type and
 * the holder's current adapter position to an injected keyword listener. Colors are parsed so that
 * a missing or empty value becomes transparent.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.searchhome

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandler
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.databinding.SearchHomeV2KeywordItemRdsBinding
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchhome.OnSearchHomeKeywordClickListener
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.rds.parts.Chip

/**
 * The viewType field is what clicks report; the viewType parameter of createViewHolder is ignored.
 */
class SearchHomeChipListHandler(private val links: MutableList<LinkVO>?, private val viewType: CommonViewType) : ViewHolderHandler {

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is VH) return
        // A null list or a position outside it skips the bind.
        val vo = links?.getOrNull(position) ?: return
        holder.bind(vo)
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SearchHomeV2KeywordItemRdsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    private inner class VH(private val binding: SearchHomeV2KeywordItemRdsBinding) : RecyclerView.ViewHolder(binding.root) {

        val listener: OnSearchHomeKeywordClickListener? by inject()

        fun bind(linkVO: LinkVO) {
            binding.chipRecommendation.setText(SpannedUtil.buildSpannableList(binding.chipRecommendation.getContext(), linkVO.getNameAttr()))
            binding.chipRecommendation.setFontScale(true)

            // Apply chip style if available
            linkVO.getNameAttr()?.let { bindChipStyle(binding.chipRecommendation, it) }

            ClickHookDispatcher.setOnClickListener(itemView) { onKeywordClick(linkVO, this@SearchHomeChipListHandler) }
        }

        private fun onKeywordClick(vo: LinkVO, handler: SearchHomeChipListHandler) {
            // The position is read when the click happens, so it reflects the holder's current
            // place and can be NO_POSITION if the holder is no longer bound.
            listener?.onClick(vo, handler.viewType, bindingAdapterPosition)
        }
    }

    private fun bindChipStyle(chip: Chip, nameAttr: List<TextAttributeVO?>) {
        // Only the first attribute styles the chip; any later entries are ignored.
        val attributeVO = nameAttr.getOrNull(0)

        if (attributeVO == null) {
            // No style info, use RDS OUTLINE_BLUEGRAY_MEDIUM default
            chip.setStyle(Chip.Style.OUTLINE_BLUEGRAY_MEDIUM)
        } else {
            // TextAttributeVO contains style info - apply custom colors
            val bgColor: Int = parseColor(attributeVO.getBackgroundColor())
            // Each color is parsed on its own, so a missing border still lets a given background
            // apply.
            val borderColor: Int = parseColor(attributeVO.getBorderColor())
            chip.setCustomColors(bgColor, borderColor)
        }
    }

    private fun parseColor(colorString: String?): Int {
        // Null or empty strings become transparent; any other string is parsed with the given
        // default string as the fallback.
        if (colorString != null && !colorString.isEmpty()) {
            return parseColorOrDefault(colorString, "-16777216")
        } else {
            return Color.TRANSPARENT
        }
    }
}
