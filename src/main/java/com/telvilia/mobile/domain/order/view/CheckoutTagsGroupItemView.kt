/*
 * Shows a row made of an icon, a title and a list of tags. It serves two callers: bindPayInfo for
 * pay-info tags and bindTagsInfo for section tags. Each bind hides the view on null. Otherwise it
 * applies the server ViewStyle if one is present, or else a TagContainerStyle preset, and then
 * binds the icon, the title and the tags. The style setter applies the background and padding of a
 * preset, but SERVER_STYLE leaves styling to applyViewStyle. The cache key depends on the current
 * style, so it reflects the last bind.
 */
package com.telvilia.mobile.domain.order.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.RdsTagVO
import com.telvilia.mobile.commonui.rds.RdsStyleUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemGroupTagsBinding
import com.telvilia.mobile.domain.order.dto.CheckoutPayInfoTagsInfo
import com.telvilia.mobile.domain.order.dto.CheckoutSubData
import com.telvilia.mobile.domain.order.dto.CheckoutTagsInfo
import com.telvilia.mobile.domain.order.dto.Data
import com.telvilia.mobile.domain.order.dto.ViewStyle
import com.telvilia.mobile.domain.order.dto.applyViewStyle
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils
import com.telvilia.mobile.domain.order.util.getDimenPx
import com.telvilia.mobile.domain.order.util.setPaddingIfChanged
import com.telvilia.mobile.domain.order.util.cache.ICacheableView
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.parts.util.hideView
import com.telvilia.mobile.rds.parts.util.showView

class CheckoutTagsGroupItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ICacheableView<String> {
    /**
     * Inflation into this view happens on the first access to the binding, which is the first
     * bind.
     */
    private val binding by lazy {
        CheckoutViewItemGroupTagsBinding.inflate(LayoutInflater.from(context), this)
    }

    var style: TagContainerStyle = TagContainerStyle.DEFAULT
        set(value) {
            // Returning early skips resetting the background and padding when the preset has not
            // changed.
            if (field == value) {
                return
            }

            // SERVER_STYLE only records the state. The actual styling comes from applyViewStyle in
            // applyStyleInfo.
            if (value != TagContainerStyle.SERVER_STYLE) {
                setBackgroundResource(value.backgroundRes)
                val isChanged = setPaddingIfChanged(value.padding, value.padding, value.padding, value.padding)
                // Margins are updated only when the padding really changed. For example, a
                // horizontal margin of 24 minus a padding of 12 gives 12, so the content stays 24
                // from the parent.
                if (value == TagContainerStyle.SECTION_PAY_INFO_DEFAULT && isChanged) {
                    (layoutParams as? MarginLayoutParams)?.let {
                        it.marginStart = groupMarginHorizontal - paddingLeft
                        it.marginEnd = groupMarginHorizontal - paddingRight
                    }
                }
            }

            // The field is assigned after styling, so the equality check above sees the previous
            // preset.
            field = value

        }

    init {
        clipToPadding = false
        clipChildren = false
        if (layoutParams == null) {
            layoutParams = MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    override fun getCacheKey(): String {
        // The pay-info key is returned only for the pay-info preset. Any other style, including
        // SERVER_STYLE, yields the section key.
        return if (style == TagContainerStyle.SECTION_PAY_INFO_DEFAULT) CheckoutSubData.SectionType.CHECKOUT_PAYINFO_GROUP_TEXT_TAGS.name else Data.SectionType.CHECKOUT_SECTION_GROUP_TEXT_TAGS.name
    }

    override fun reuse() {}

    override fun recycle() {}

    /**
     * Returns false only for a null style, which tells the caller to apply a preset. Setting
     * SERVER_STYLE first means that a later preset assignment is not skipped by the setter's
     * equality check.
     */
    private fun applyStyleInfo(styleInfo: ViewStyle?, applyMargin: Boolean = false): Boolean {
        if (styleInfo == null) {
            return false
        }
        style = TagContainerStyle.SERVER_STYLE
        // Margins are offset by the padding only when applyViewStyle reports true and the caller
        // asked for it, which happens on the pay-info path.
        if (applyViewStyle(styleInfo, this) && applyMargin) {
            (layoutParams as? MarginLayoutParams)?.let {
                it.marginStart = groupMarginHorizontal - paddingLeft
                it.marginEnd = groupMarginHorizontal - paddingRight
            }
        }
        return true
    }

    private fun bindIcon(iconData: ImageVO?) {
        // A null icon or an empty URL hides the icon view.
        if (iconData?.url.isNullOrEmpty()) {
            binding.icon.hideView()
        } else {
            binding.icon.showView()
            CheckoutUIUtils.bindImage(binding.icon, iconData)
        }
    }

    // Reuses existing tag children, hides surplus ones and adds missing ones.
    private fun bindTags(tags: List<RdsTagVO>?) {
        val childCount = binding.tagsContainer.childCount
        // Tags with null or empty text are dropped before indexing, so the positions count only
        // the tags that are shown.
        val tagsList = tags?.filter {
            !it.text.isNullOrEmpty()
        }

        val listSize = tagsList?.size ?: 0
        // The loop runs to the larger of the list size and the child count. With 1 tag and 3
        // children, index 0 is rebound and indexes 1 and 2 are hidden.
        val bannerCount = listSize.coerceAtLeast(childCount)
        if (bannerCount <= 0) {
            return
        }
        for (i in 0 until bannerCount) {
            if (i >= listSize) {
                binding.tagsContainer.getChildAt(i)?.let {
                    it.hideView()
                }
                continue
            }

            val tagAttr = tagsList?.get(i) ?: continue
            val tagView: Tag
            if (i < childCount) {
                val tagChild = binding.tagsContainer.getChildAt(i)
                if (tagChild is Tag) {
                    tagView = tagChild
                    tagView.showView()
                    // A reused tag is restyled because its style may differ from the previous
                    // bind.
                    tagView.setStyle(RdsStyleUtil.toTagStyle(tagAttr.tagStyle))
                } else {
                    binding.tagsContainer.removeView(tagChild)
                    // A non-Tag child is replaced at the same index. New tags are made bold at
                    // creation, and reused ones keep that typeface.
                    tagView = Tag.create(context, RdsStyleUtil.toTagStyle(tagAttr.tagStyle)).apply {
                        setTypeface(null, Typeface.BOLD)
                    }
                    binding.tagsContainer.addView(tagView, i)
                }
            } else {
                tagView = Tag.create(context, RdsStyleUtil.toTagStyle(tagAttr.tagStyle)).apply {
                    setTypeface(null, Typeface.BOLD)
                }
                // A missing tag is appended, since its index is past the existing children.
                binding.tagsContainer.addView(tagView)
            }
            tagView.text = tagAttr.text
        }
    }

    private fun applyTopMargin() {
        (layoutParams as? MarginLayoutParams)?.let {
            // Only bindTagsInfo calls this method.
            it.topMargin = groupMarginVertical
        }
    }

    fun bindPayInfo(tagsInfo: CheckoutPayInfoTagsInfo?) {
        if (tagsInfo == null) {
            hideView()
            return
        } else {
            showView()
        }

        // The pay-info path asks applyStyleInfo to adjust the margins for a server style.
        if (!applyStyleInfo(tagsInfo.style, true)) {
            style = TagContainerStyle.SECTION_PAY_INFO_DEFAULT
        }
        bindIcon(tagsInfo.icon)
        CheckoutUIUtils.setTextList(binding.title, tagsInfo.title)
        bindTags(tagsInfo.tag)
    }

    fun bindTagsInfo(tagsInfo: CheckoutTagsInfo?) {
        if (tagsInfo == null) {
            hideView()
            return
        } else {
            showView()
        }

        if (!applyStyleInfo(tagsInfo.style)) {
            style = TagContainerStyle.SECTION_DEFAULT
        }
        bindIcon(tagsInfo.icon)
        CheckoutUIUtils.setTextList(binding.title, tagsInfo.title)
        bindTags(tagsInfo.tag)
        // The top margin is set after the content is bound, and only for section tags.
        applyTopMargin()
    }

    companion object {
        private val groupMarginHorizontal = getDimenPx(R.dimen.checkout_item_group_tags_margin_horizontal, 24)
        /**
         * These values are resolved once and shared by every instance.
         */
        private val groupMarginVertical = getDimenPx(R.dimen.checkout_item_group_tags_margin_vertical, 8)
    }
}
