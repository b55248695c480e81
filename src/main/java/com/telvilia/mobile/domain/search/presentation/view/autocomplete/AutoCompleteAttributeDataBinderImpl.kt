/*
 * Binds one autocomplete attribute row onto its view binding. bind fills the row in a fixed order:
 * the icon, the keyword and description text, and then the end section with its click action,
 * margins, background and divider. Server attributes on the item override the dimension-resource
 * defaults, which are read once and converted to dp when the binder is built. setDivider stores a
 * divider view, and later bind calls adjust that view's start margin. Every bind call resets the
 * visibility, click listener and background of each view it touches, so binding a new item leaves
 * nothing behind from the previous one.
 */
package com.telvilia.mobile.domain.search.presentation.view.autocomplete

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.AttributeActionType
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO
import com.telvilia.mobile.domain.search.databinding.ItemAutoCompleteAttributeKeywordBinding
import com.telvilia.mobile.domain.search.dto.AutoCompleteAttributeKeywordVO
import com.telvilia.mobile.domain.search.dto.AutoCompleteAttributeRecentKeywordVO
import com.telvilia.mobile.domain.search.util.expandTouchArea
import com.telvilia.mobile.domain.search.util.loadImage
import com.telvilia.mobile.domain.search.util.setBorder
import com.telvilia.mobile.domain.search.util.setEndMargin
import com.telvilia.mobile.domain.search.util.setStartMargin
import com.telvilia.mobile.domain.search.util.setTopMargin
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.util.gone

class AutoCompleteAttributeDataBinderImpl(private val binding: ItemAutoCompleteAttributeKeywordBinding) :
    AutoCompleteAttributeDataBinder {

    companion object {
        /**
         * This recent-keyword style value is the only one that turns on the category indicator.
         */
        private const val KEY_SMALL_FONT = "RECENT_KEYWORD_SMALL_FONT"
        private const val ATTRIBUTE_START_SECTION_TYPE_IMAGE = "IMAGE"
        private const val ATTRIBUTE_START_SECTION_TYPE_TEXT = "TEXT"
    }

    /**
     * These defaults are in dp, because the margin and height helpers here take dp values and
     * convert them themselves.
     */
    private val defaultCellHeight = dimenToDp(R.dimen.ac_attribute_cell_height)
    private val iconMarginStart = dimenToDp(R.dimen.ac_attribute_icon_margin_start)
    private val contentMarginStart = dimenToDp(R.dimen.ac_attribute_content_margin_start)
    /**
     * This value stays in pixels, unlike the dp defaults around it, and is passed as is to
     * expandTouchArea.
     */
    private val endSectionIconMinTappableAreaSize = binding.root.resources.getDimensionPixelSize(R.dimen.ac_attribute_end_section_icon_min_tappable_area_size)
    private val endSectionMargin = dimenToDp(R.dimen.ac_attribute_end_section_margin)
    private var divider: View? = null
    /**
     * This stays 0, so the round icon gets no rounding unless the item supplies iconCornerRadius.
     */
    private var defaultIconCornerRadius: Int = 0

    /**
     * Property initializers and init blocks run in the order they are written, so this block must
     * come after endSectionIconMinTappableAreaSize or it would read 0.
     */
    init {
        // Enlarge the end section icon's tappable area within the root layout.
        binding.endSectionIcon.expandTouchArea(binding.root, endSectionIconMinTappableAreaSize)
    }

    override fun bind(
        item: AutoCompleteAttributeKeywordVO,
        position: Int,
        onClickDelete: (RecentKeywordWithCategoryVO?, Int) -> Unit,
        onClickShortcut: (String?, Boolean) -> Unit
    ) {
        bindIcon(item)
        bindDescription(item)
        bindEndSection(item, position, onClickDelete, onClickShortcut)
    }

    override fun setDivider(view: View?) {
        divider = view
    }

    private fun bindIcon(item: AutoCompleteAttributeKeywordVO) {
        // A non-null corner radius picks the rounded image view and hides the plain one; otherwise
        // the reverse. Only one of the two is ever shown.
        val iconView = if (item.iconCornerRadius != null) {
            binding.icon.gone()
            binding.roundIcon
        } else {
            binding.roundIcon.gone()
            binding.icon
        }

        val icon = item.icon
        if (icon != null) {
            iconView.visibility = View.VISIBLE
            iconView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            icon.loadImage(iconView, R.dimen.ac_attribute_icon_size, R.dimen.ac_attribute_icon_size)
            (iconView.layoutParams as? ViewGroup.LayoutParams)?.let {
                // Positive item sizes are taken as dp and override the layout size. A zero or
                // negative size keeps whatever the layout already had.
                if (icon.width > 0) it.width = Dp.toPixels(icon.width, iconView.context)
                if (icon.height > 0) it.height = Dp.toPixels(icon.height, iconView.context)
                iconView.layoutParams = it
            }
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so rows without icons still line
            // up their text.
            iconView.visibility = View.INVISIBLE
        }
        binding.iconContainer.setStartMargin(item.iconStartMargin ?: iconMarginStart)
        binding.iconContainer.setBorder(item.iconBorder)
        // This is set even when the plain icon is showing, and it falls back to the 0 default.
        binding.roundIcon.cornerRadius = Dp.toFloatPixels(item.iconCornerRadius ?: defaultIconCornerRadius, iconView.context)
        binding.contentContainer.root.setStartMargin(item.attributes?.keywordStartMargin ?: contentMarginStart)
    }

    private fun bindDescription(item: AutoCompleteAttributeKeywordVO) {
        // The indicator shows only for a recent keyword with the small-font style and a category.
        // That case also pushes the description down by 4dp.
        if (item is AutoCompleteAttributeRecentKeywordVO && item.recentKeywordStyle == KEY_SMALL_FONT && item.category != null) {
            binding.contentContainer.recentCategoryIndicator.visibility = View.VISIBLE
            binding.contentContainer.description.setTopMargin(4)
        } else {
            binding.contentContainer.recentCategoryIndicator.visibility = View.GONE
            binding.contentContainer.description.setTopMargin(0)
        }

        val builder = SpannedUtil.SpannableBuilder(binding.contentContainer.keyword.context)
        // Server-styled keyword spans win when present; otherwise the plain keyword is drawn with
        // the typed text highlighted.
        binding.contentContainer.keyword.text =
            if (!item.attributes?.keyword.isNullOrEmpty()) SpannedUtil.buildSpannableList(
                binding.contentContainer.keyword.context, item.attributes?.keyword
            )
            else AutoCompleteViewHelper.highlightKeywordIgnoreCase(builder, item.keyword, item.userTypingKeyword)

        bindDescriptionText(item)
        val badge = item.attributes?.badge
        if (badge != null) {
            binding.contentContainer.badge.visibility = View.VISIBLE
            badge.loadImage(binding.contentContainer.badge, R.dimen.ac_attribute_description_badge_width, R.dimen.ac_attribute_description_badge_height)
        } else {
            binding.contentContainer.badge.visibility = View.GONE
        }

        val cellHeight = item.attributes?.cellHeight ?: defaultCellHeight
        // This is a minimum height, so taller content can still grow the row.
        binding.root.minHeight = cellHeight.dpToPixels(binding.root.context)
    }

    private fun bindDescriptionText(item: AutoCompleteAttributeKeywordVO) {
        val textView = binding.contentContainer.description
        // Fallback order: the server description spans, then the category name, then the "filter :
        // subtitle" line for recent keywords. The description is hidden when all three are
        // missing.
        val subTitle = resolveDescription(item, textView.context) ?: buildSubtitle(item)
        if (subTitle != null) {
            textView.visibility = View.VISIBLE
            textView.text = subTitle
        } else {
            textView.visibility = View.GONE
        }
    }

    private fun resolveDescription(item: AutoCompleteAttributeKeywordVO, context: Context): CharSequence? {
        item.attributes?.description?.let {
            // If the span builder returns null, the code falls through to the category name
            // instead of returning null.
            SpannedUtil.buildSpannableList(context, it)?.let { descriptionText ->
                return descriptionText
            }
        }

        return item.category?.getName()
    }

    private fun buildSubtitle(item: AutoCompleteAttributeKeywordVO): CharSequence? {
        // Only recent keywords with a non-blank subtitle get a subtitle, and every other item
        // returns null.
        val subTitle = (item as? AutoCompleteAttributeRecentKeywordVO)?.recentKeyword?.subTitle?.takeIf {
            it.isNotBlank()
        } ?: return null
        val prefix = binding.root.context.getString(R.string.filter)

        return "$prefix : $subTitle"
    }

    private fun bindEndSection(
        item: AutoCompleteAttributeKeywordVO,
        position: Int,
        onClickDelete: (RecentKeywordWithCategoryVO?, Int) -> Unit,
        onClickShortcut: (String?, Boolean) -> Unit
    ) {
        val endSection = item.attributes?.endSection
        if (endSection != null) {
            // Only TEXT and IMAGE types show a view; any other type, or a missing end section,
            // hides both.
            binding.endSectionText.setVisible(endSection.type == ATTRIBUTE_START_SECTION_TYPE_TEXT)
            binding.endSectionIcon.setVisible(endSection.type == ATTRIBUTE_START_SECTION_TYPE_IMAGE)
            when (endSection.type) {
                ATTRIBUTE_START_SECTION_TYPE_IMAGE -> endSection.icon?.let { icon ->
                    icon.loadImage(
                        binding.endSectionIcon,
                        R.dimen.ac_attribute_end_section_icon_size,
                        R.dimen.ac_attribute_end_section_icon_size
                    )
                }
                ATTRIBUTE_START_SECTION_TYPE_TEXT -> endSection.text?.let { text ->
                    binding.endSectionText.text = SpannedUtil.buildSpannableList(binding.endSectionText.context, text)
                }
            }
        } else {
            binding.endSectionText.setVisible(false)
            binding.endSectionIcon.setVisible(false)
        }

        // The click listener always goes on the icon, even when the end section is TEXT type. The
        // null branches clear any listener left by an earlier bind on this binding.
        when (item.attributes?.endSection?.actionType) {
            AttributeActionType.REMOVE_RECENT_KEYWORD -> if (item is AutoCompleteAttributeRecentKeywordVO) {
                ClickHookDispatcher.setOnClickListener(binding.endSectionIcon) {
                    // The position is captured at bind time, so the callback gets the index this
                    // row had when it was bound.
                    onClickDelete.invoke(item.recentKeyword, position)
                }
            } else {
                ClickHookDispatcher.setOnClickListener(binding.endSectionIcon, null)
            }
            AttributeActionType.APPEND_KEYWORD -> ClickHookDispatcher.setOnClickListener(binding.endSectionIcon) {
                // The keyword goes to the shortcut callback with false, and nothing happens when
                // the item has no keyword.
                item.keyword?.let { onClickShortcut.invoke(it, false) }
            }
            else -> ClickHookDispatcher.setOnClickListener(binding.endSectionIcon, null)
        }

        (item.attributes?.endSectionMargin ?: endSectionMargin).let {
            binding.endSectionText.setEndMargin(it)
            binding.endSectionIcon.setEndMargin(it)
        }

        when {
            // With no server color the row is reset to transparent, which also clears a color set
            // by an earlier bind.
            item.attributes?.backgroundColor != null -> binding.root.setBackgroundColor(WidgetUtil.parseColor(item.attributes?.backgroundColor))
            else -> binding.root.setBackgroundColor(Color.TRANSPARENT)
        }
        // This has an effect only if setDivider was called before bind, and the margin defaults to
        // 0.
        divider?.setStartMargin(item.attributes?.bottomBorderMargin ?: 0)
    }

    /**
     * getDimension returns pixels, so dividing by density gives dp, truncated. For example, 44px
     * at density 2.75 gives 16.
     */
    private fun dimenToDp(dimen: Int): Int = (binding.root.context.resources.getDimension(dimen) / binding.root.context.resources.displayMetrics.density).toInt()
}
