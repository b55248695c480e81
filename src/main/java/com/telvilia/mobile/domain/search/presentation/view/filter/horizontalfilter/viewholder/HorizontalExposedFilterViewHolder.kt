/*
 * Binds one chip of a horizontal exposed filter row from a SingleFilterData and turns taps on it
 * into events on the shared HorizontalFilterBottomSheetViewModel. bindItem works in a fixed order:
 * theme sizing, content, margins, state colors, content again, visibility, arrow icon, background,
 * enabled state, click listener, and finally the selection repaint when this chip is the view
 * model's current shortcut. The two tint fields are holder state that applyThemeSizing changes for
 * RLUX and that bindItem and bindSelectionState read afterwards. Taps go through a companion
 * function that picks which view model events to emit, depending on exposedFilterFlag, nestedLevel
 * and whether the chip is a group. bindSelectionState is also called from that click path to
 * repaint the chip after a group is toggled.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter.viewholder

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.dto.search.filter.Filter
import com.telvilia.mobile.common.dto.search.filter.FilterContent
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.databinding.SearchViewHorizontalExposedFilterChipItemBinding
import com.telvilia.mobile.domain.search.featurecontrol.SrpFeatureControl
import com.telvilia.mobile.domain.search.presentation.viewmodel.horizontalfilter.HorizontalFilterBottomSheetViewModel
import com.telvilia.mobile.domain.search.presentation.viewstate.SingleFilterData
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.itemContext
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.TextViewUtil
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

/**
 * Chip view holder whose layout depends on two view model modes, exposed (exposedFilterFlag ==
 * true) and nested (nestedLevel > 0); most branches below treat either mode the same way.
 */
class HorizontalExposedFilterViewHolder(val binding: SearchViewHorizontalExposedFilterChipItemBinding) : BaseHorizontalExposedFilterViewHolder(binding.root) {

    /**
     * Tint fallbacks are resource ids, not colors, and are resolved through ContextCompat when
     * used; applyThemeSizing overwrites both for RLUX and nothing sets them back.
     */
    private var selectedTintColor: Int = R.color.rds_blue_800
    private var deselectedTintColor: Int = R.color.rds_bluegray_900

    /**
     * Disabled chips are drawn at 0.4 alpha and made non-clickable; enabled chips go back to full
     * alpha, so each bind restores the state left by a recycled item.
     */
    private fun applyChipEnabledState(isEnabled: Boolean) {
        val alpha = if (isEnabled) 1f else 0.4f
        binding.layout.run {
            this.isEnabled = isEnabled
            this.isClickable = isEnabled
            this.alpha = alpha
        }
        binding.horizontalFilterChipLeftIcon.alpha = alpha
        binding.horizontalFilterChipText.alpha = alpha
        binding.horizontalFilterChipIcon.alpha = alpha
    }

    // The RLUX theme uses a taller chip, a smaller arrow icon and a single tint color for both states
    private fun applyThemeSizing(theme: Theme?) {
        if (theme != Theme.RLUX) return
        // applyLayoutMargins runs right after this in bindItem and sets the root height and
        // horizontal padding again, so the lasting effects here are the 16dp arrow icon and the
        // tint fields.
        binding.root.layoutParams.height = itemContext.dpToPxRounded(38)
        binding.root.setPadding(itemContext.dpToPxRounded(12), 0, itemContext.dpToPxRounded(12), 0)
        binding.horizontalFilterChipIcon.layoutParams.width = itemContext.dpToPxRounded(16)
        binding.horizontalFilterChipIcon.layoutParams.height = itemContext.dpToPxRounded(16)
        selectedTintColor = R.color.rds_bluegray_1000

        deselectedTintColor = selectedTintColor
    }

    // Falls back to the state's default tint resource when no color value is given
    private fun resolveTintColor(colorValue: String, isSelected: Boolean): Int {
        return if (isSelected) {
            if (!colorValue.isNullOrEmpty()) {
                colorValue.parseColorOrDefault()
            } else {
                ContextCompat.getColor(itemContext, selectedTintColor)
            }
        } else {
            if (!colorValue.isNullOrEmpty()) {
                colorValue.parseColorOrDefault()
            } else {
                ContextCompat.getColor(itemContext, deselectedTintColor)
            }
        }
    }

    /**
     * The match is exact and case-sensitive, so "bold", null or any other string all give
     * Typeface.NORMAL.
     */
    private fun parseTextStyle(textStyle: String?): Int {
        return when {
            textStyle == "BOLD" -> Typeface.BOLD
            textStyle == "NORMAL" -> Typeface.NORMAL
            else -> Typeface.NORMAL
        }

    }

    /**
     * Applies one content entry to the chip. It can run several times per bind, so its effects
     * stack: IMAGE touches only the left icon, TEXT replaces the label, and ATTRIBUTED_TEXT
     * extends it.
     */
    private fun bindContent(filterContent: FilterContent, model: HorizontalFilterBottomSheetViewModel) {
        when (filterContent.type) {
            FilterContent.Type.IMAGE -> {
                val filterContentWidth = filterContent.width ?: 0
                val filterContentHeight = filterContent.height ?: 0
                // The image is loaded only when both dimensions are positive; with a missing or
                // zero size, the left icon keeps whatever was loaded before.
                if (filterContentWidth > 0 && filterContentHeight > 0) {
                    // The icon view is resized to the content's dp size only in nested mode;
                    // otherwise the layout's own icon size is kept and only the decoded size is
                    // set.
                    if (model.nestedLevel > 0) {
                        binding.horizontalFilterChipLeftIcon.layoutParams?.let {
                            it.width = filterContentWidth.dpToPixels(itemContext)
                            it.height = filterContentHeight.dpToPixels(itemContext)
                            binding.horizontalFilterChipLeftIcon.layoutParams = it
                        }

                    }

                    ImageLoader.requesterFromContext(itemContext)
                        .load(filterContent.value)
                        .size(filterContentWidth.dpToPixels(itemContext), filterContentHeight.dpToPixels(itemContext))
                        .into(binding.horizontalFilterChipLeftIcon)
                }

                filterContent.tintColor?.let {
                    binding.horizontalFilterChipLeftIcon.imageTintList = ColorStateList.valueOf(it.parseColorOrDefault())
                }
            }
            FilterContent.Type.TEXT-> {
                binding.horizontalFilterChipText.text = filterContent.value
            }
            FilterContent.Type.ATTRIBUTED_TEXT-> {
                // The current label is read first so the built spans come after it, e.g. a TEXT
                // entry "Price" followed by an ATTRIBUTED_TEXT entry shows "Price" plus the spans;
                // with an empty label, only the spans are shown.
                val end = binding.horizontalFilterChipText.text
                val spanString = SpannedUtil.buildSpannableList(binding.root.context, filterContent.expressions)

                val sb = SpannableStringBuilder()
                if (!end.isNullOrEmpty()) {
                    sb.append(end)
                }
                sb.append(spanString)

                binding.horizontalFilterChipText.text = sb
            }
            else -> {
            }
        }

    }

    /**
     * A chip counts as a group shortcut when its id equals the string form of SORT_GROUP or
     * VIEW_TYPE_GROUP; null data or a null id gives false.
     */
    private fun isGroupShortcut(singleFilterData: SingleFilterData?): Boolean {
        singleFilterData?.id?.let {
            return (it == FilterShortcut.Type.SORT_GROUP.toString() || it == FilterShortcut.Type.VIEW_TYPE_GROUP.toString())
        }
        return false
    }

    /**
     * isRootApplyFlag is exposed mode. Exposed chips get 38dp height and 12dp side padding; all
     * others get 32dp and 10dp, plus a 4dp top margin when nested.
     */
    private fun applyLayoutMargins(isRootApplyFlag: Boolean, nestedLevel: Int) {
        binding.root.layoutParams?.let {
            it.height = if (isRootApplyFlag) itemContext.dpToPxRounded(38) else itemContext.dpToPxRounded(32)
            // Layout params are assigned back so the view requests a new layout with the changed
            // values.
            binding.root.layoutParams = it
        }

        binding.root.apply {
            if (isRootApplyFlag) {
                setPadding(context.dpToPxRounded(12), paddingTop, context.dpToPxRounded(12), paddingBottom)
            } else {
                setPadding(context.dpToPxRounded(10), paddingTop, context.dpToPxRounded(10), paddingBottom)
                if (nestedLevel > 0) {
                    (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                        it.topMargin = context.dpToPxRounded(4)
                        binding.root.layoutParams = it
                    }
                }

            }
        }

        (binding.horizontalFilterChipText.layoutParams as? ConstraintLayout.LayoutParams)?.run {
            // Text and arrow sit 4dp from their left neighbor in exposed or nested mode and 6dp
            // otherwise.
            leftMargin = if (isRootApplyFlag || nestedLevel > 0) {
                itemContext.dpToPxRounded(4)
            } else {
                itemContext.dpToPxRounded(6)
            }
            binding.horizontalFilterChipText.layoutParams = this
        }

        (binding.horizontalFilterChipIcon.layoutParams as? ConstraintLayout.LayoutParams)?.run {
            leftMargin = if (isRootApplyFlag || nestedLevel > 0) {
                itemContext.dpToPxRounded(4)
            } else {
                itemContext.dpToPxRounded(6)
            }
            binding.horizontalFilterChipIcon.layoutParams = this
        }
    }

    /**
     * Rebinds every visual property because recycled holders keep the previous item's state. The
     * content is bound before the colors, and the click listener is set after the enabled state.
     */
    override fun bindItem(data: SingleFilterData, groupIndex: Int, childIndex: Int, viewModel: HorizontalFilterBottomSheetViewModel, theme: Theme?) {
        applyThemeSizing(theme)

        bindContent(data.filterContent, viewModel)
        // exposedFilterFlag is nullable, so only an explicit true counts as exposed mode.
        applyLayoutMargins(viewModel.exposedFilterFlag == true, viewModel.nestedLevel)

        val textColor: String?
        val textSize: Int?
        val backgroundColor: String?
        val borderColor: String?
        val tintColor: Int
        val textStyle: Int
        // Every style value comes from the colorSet half that matches isSelected; a missing
        // colorSet leaves the colors null and the text size 0.
        if (data.isSelected) {
            textColor = data.colorSet?.selected?.textColor
            textSize = data.colorSet?.selected?.textSize ?: 0
            backgroundColor = data.colorSet?.selected?.backgroundColor
            borderColor = data.colorSet?.selected?.borderColor
            // The icon tint uses the data's imageTintColor only when useImageTintColor is set;
            // otherwise it uses the state's tint resource.
            tintColor = if (data.useImageTintColor) resolveTintColor(data.colorSet?.selected?.imageTintColor ?: "", true) else ContextCompat.getColor(itemContext, selectedTintColor)
            textStyle = parseTextStyle(data.colorSet?.selected?.textStyle)
        } else {
            textColor = data.colorSet?.deselected?.textColor
            textSize = data.colorSet?.deselected?.textSize ?: 0
            backgroundColor = data.colorSet?.deselected?.backgroundColor
            borderColor = data.colorSet?.deselected?.borderColor
            tintColor = if (data.useImageTintColor) resolveTintColor(data.colorSet?.deselected?.imageTintColor ?: "", false) else ContextCompat.getColor(itemContext, deselectedTintColor)
            textStyle = parseTextStyle(data.colorSet?.deselected?.textStyle)
        }

        // A custom text size applies only in exposed or nested mode and only when it is positive,
        // so 0 keeps the layout's size. The TextView textSize setter reads the number as sp.
        if (viewModel.exposedFilterFlag == true || viewModel.nestedLevel > 0) {
            textSize?.let {
                if (it > 0) {
                    binding.horizontalFilterChipText.textSize = it.toFloat()
                    TextViewUtil.disableFontPadding(binding.horizontalFilterChipText)
                }
            }
        }

        // Fallback text color used when the colorSet gives no usable value: exposed or nested
        // chips use blue_600 when selected and bluegray_900 when not, while the plain row uses
        // blue_600 in both states.
        val defaultChipTextColor = if (viewModel.exposedFilterFlag == true || viewModel.nestedLevel > 0) {
            if (data.isSelected) {
                ContextCompat.getColor(itemContext, R.color.rds_blue_600)
            } else {
                ContextCompat.getColor(itemContext, R.color.rds_bluegray_900)
            }
        } else {
            ContextCompat.getColor(itemContext, R.color.rds_blue_600)
        }

        binding.horizontalFilterChipText.setTextColor(WidgetUtil.parseColorOrDefault(textColor, defaultChipTextColor))
        binding.horizontalFilterChipText.setTypeface(null, textStyle)

        // The multi layout binds every entry in list order, so later TEXT entries replace earlier
        // labels and ATTRIBUTED_TEXT entries append to them.
        if (data.useMultiFilterLayout) {
            data.filterContents?.forEach { filterContent->
                bindContent(filterContent, viewModel)
            }
        } else {
            // The single layout always loads an IMAGE, sizing the request only when both
            // dimensions are positive. Any other type writes the raw value as plain text,
            // replacing the label bound at the start.
            if (data.filterContent.type == FilterContent.Type.IMAGE) {
                val requester = ImageLoader.requesterFromContext(itemContext)
                    .load(data.filterContent.value)
                val contentWidth = data.filterContent.width ?: 0
                val contentHeight = data.filterContent.height ?: 0
                if (contentWidth > 0 && contentHeight > 0) {
                    requester.size(contentWidth.dpToPixels(itemContext), contentHeight.dpToPixels(itemContext))
                }

                requester
                    .into(binding.horizontalFilterChipLeftIcon)
            } else {
                binding.horizontalFilterChipText.text = data.filterContent.value
            }
        }

        // Visibility comes only from the filterContents list: a null list hides both icon and
        // text, and a list with only ATTRIBUTED_TEXT entries hides the text.
        val hasImageContent = data.filterContents?.any { it.type == FilterContent.Type.IMAGE } ?: false
        val hasTextContent = data.filterContents?.any { it.type == FilterContent.Type.TEXT } ?: false
        binding.horizontalFilterChipLeftIcon.setVisible(hasImageContent)
        binding.horizontalFilterChipText.setVisible(hasTextContent)

        // The arrow points up only in exposed or nested mode, for a selected chip whose id equals
        // currentShortcutId. For example, a selected chip with id "A" while the shortcut is "B"
        // shows the down arrow.
        val srcRes =  if (viewModel.exposedFilterFlag == true || viewModel.nestedLevel > 0) {
            if (data.isSelected) {
                if (viewModel.currentShortcutId != data.id) {
                    R.drawable.rds_ic_arrow_down_outline
                } else {
                    R.drawable.rds_ic_arrow_up_outline
                }
            } else {
                R.drawable.rds_ic_arrow_down_outline
            }

        } else {
            R.drawable.rds_ic_arrow_down_outline
        }
        binding.horizontalFilterChipIcon.setImageResource(srcRes)
        binding.horizontalFilterChipIcon.setColorFilter(tintColor)
        // Only group chips show the arrow; the icon and its tint are still set on other chips but
        // stay hidden.
        binding.horizontalFilterChipIcon.setVisible(data.isGroup)

        // RLUX chips have square corners, others have an 18dp radius; the border is always 1dp
        // with the state's border color.
        val radius = if (theme == Theme.RLUX) 0f else itemContext.dpToPxRounded(18).toFloat()
        val drawable = WidgetUtil.getRoundedRectDrawable(backgroundColor, radius, itemContext.dpToPxRounded(1).toFloat(), borderColor)
        binding.layout.background = drawable

        // A nested, non-group chip is enabled only if filterData has an entry for its id and
        // FilterUtils.isFilterEnabled accepts it against the whole filter map; a missing
        // filterData or entry disables it.
        if (viewModel.nestedLevel > 0 && !data.isGroup) {
            val isValidActive = viewModel.filterData?.let {
                val rawFilter = it.filterMap[data.id] as Filter?
                val result = rawFilter?.let { filter ->
                    FilterUtils.isFilterEnabled(it.filterMap, filter)
                }
                result ?: false
            } ?: false
            applyChipEnabledState(isValidActive)

        } else {
            applyChipEnabledState(true)
        }

        // The listener is replaced on every bind, so it captures the current data, indexes and
        // theme rather than those of a recycled item.
        ClickHookDispatcher.setOnClickListener(binding.layout) {
            onChipClicked(viewModel, data, this, theme, groupIndex, childIndex, it)
        }

        // The current shortcut chip is repainted with selected colors and an up arrow even if
        // data.isSelected is false; bindSelectionState changes only group or group shortcut chips.
        if (viewModel.exposedFilterFlag == true || viewModel.nestedLevel > 0) {
            if (viewModel.currentShortcutId == data.id) {
                bindSelectionState(data, theme, true)
            }
        }
    }

    companion object {

        /**
         * Lives in the companion, so it gets the holder explicitly to repaint it. Order matters:
         * the previous shortcut's drawer is dismissed before any selection or expand event is
         * emitted.
         */
        private fun onChipClicked(
            model: HorizontalFilterBottomSheetViewModel,
            data: SingleFilterData,
            viewHolder: HorizontalExposedFilterViewHolder,
            theme: Theme?,
            groupIndex: Int,
            childIndex: Int,
            view: View
        ) {
            if (model.exposedFilterFlag == true || model.nestedLevel > 0) {
                // A null or blank currentShortcutId means no drawer is open, so no dismiss event
                // is sent.
                model.currentShortcutId?.takeIf { it.isNotBlank() }?.let {
                    model.drawerDismissEvent.emit(it)
                }
            }

            if (data.isGroup) {
                // In the plain row a group tap goes through FeatureControl, which chooses between
                // emitting the (groupIndex, childIndex) pair and emitting only groupIndex on
                // chipClickEvent.
                if (model.exposedFilterFlag != true && model.nestedLevel <= 0) {
                    FeatureControl.runFeatureOrFallback(
                        SrpFeatureControl.CHANGE_HORIZONTAL_EXPOSED_FILTER_GROUP_CONDITION.featureId,
                        {
                            dispatchGroupCondition(model, groupIndex, childIndex)
                        },
                        {
                            dispatchDeselect(model, groupIndex)
                        }
                    )
                } else {

                    // In exposed or nested mode the id and row position are emitted first. The
                    // chip is then repainted as open when it is not the current shortcut, with
                    // currentShortcutId read after the emit.
                    model.filterSelectedEvent.emit(data.id to data.rowPosition)
                    viewHolder.bindSelectionState(data, theme, model.currentShortcutId != data.id)
                }
            } else {
                if (model.exposedFilterFlag == true || model.nestedLevel > 0) {
                    // A non-group tap in exposed or nested mode closes the secondary filter first
                    // when it is enabled; expandEvent then fires with the chip id in every mode.
                    if (model.secondaryFilterEnabled) {
                        model.closeEvent.emit(Unit)
                    }
                }

                model.expandEvent.emit(data.id)
            }
        }

        private fun dispatchGroupCondition(
            model: HorizontalFilterBottomSheetViewModel,
            groupIndex: Int,
            childIndex: Int
        ) {
            model.childClickEvent.emit(groupIndex to childIndex)
        }

        private fun dispatchDeselect(
            model: HorizontalFilterBottomSheetViewModel,
            groupIndex: Int
        ) {
            model.chipClickEvent.emit(groupIndex)
        }
    }

    /**
     * Repaints only the background, text color, arrow and tint, and only for group or group
     * shortcut chips; other chips are left as bindItem drew them.
     */
    fun bindSelectionState(data: SingleFilterData, theme: Theme?, isMainFilterVisible: Boolean) {
        if (data.isGroup || isGroupShortcut(data)) {
            val backgroundColor: String?
            val textColor: String?
            val borderColor: String?

            if (isMainFilterVisible || data.isSelected) {
                backgroundColor = data.colorSet?.selected?.backgroundColor
                val radius = if (theme == Theme.RLUX) 0f else itemContext.dpToPxRounded(18).toFloat()
                val borderWidth = itemContext.dpToPxRounded(1).toFloat()
                borderColor = data.colorSet?.selected?.borderColor
                val drawable = WidgetUtil.getRoundedRectDrawable(backgroundColor, radius, borderWidth, borderColor)
                binding.layout.background = drawable

                textColor = data.colorSet?.selected?.textColor
                binding.horizontalFilterChipText.setTextColor(WidgetUtil.parseColorOrDefault(textColor, ContextCompat.getColor(itemContext, R.color.rds_blue_600))
            )

                if (!isMainFilterVisible) {
                    binding.horizontalFilterChipIcon.setImageResource(R.drawable.rds_ic_arrow_down_outline)
                } else {
                    binding.horizontalFilterChipIcon.setImageResource(R.drawable.rds_ic_arrow_up_outline)
                }

                val tintColor = if (data.useImageTintColor) {
                    resolveTintColor(data.colorSet?.selected?.imageTintColor ?: "", true)
                } else {
                    ContextCompat.getColor(itemContext, selectedTintColor)
                }
                binding.horizontalFilterChipIcon.setColorFilter(tintColor)

            } else {
                // The closed, unselected state uses the deselected colors, with bluegray_900 as
                // the text fallback instead of blue_600, and always shows the down arrow.
                backgroundColor = data.colorSet?.deselected?.backgroundColor
                val radius = if (theme == Theme.RLUX) 0f else itemContext.dpToPxRounded(18).toFloat()
                val borderWidth = itemContext.dpToPxRounded(1).toFloat()
                borderColor = data.colorSet?.deselected?.borderColor
                val drawable = WidgetUtil.getRoundedRectDrawable(backgroundColor, radius, borderWidth, borderColor)
                binding.layout.background = drawable

                textColor = data.colorSet?.deselected?.textColor
                binding.horizontalFilterChipText.setTextColor(WidgetUtil.parseColorOrDefault(textColor, ContextCompat.getColor(itemContext, R.color.rds_bluegray_900))
            )

                binding.horizontalFilterChipIcon.setImageResource(R.drawable.rds_ic_arrow_down_outline)
                val tintColor = if (data.useImageTintColor) {
                    resolveTintColor(data.colorSet?.deselected?.imageTintColor ?: "", true)
                } else {
                    ContextCompat.getColor(itemContext, deselectedTintColor)
                }
                binding.horizontalFilterChipIcon.setColorFilter(tintColor)
            }
        }
    }
}
