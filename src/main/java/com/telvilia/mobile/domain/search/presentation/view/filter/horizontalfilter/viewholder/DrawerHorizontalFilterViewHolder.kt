/*
 * Binds the drawer chip at the end of the horizontal filter bar. It shows an optional icon taken
 * from IMAGE-type content, a numeric badge and an oval background, and sends taps to the view
 * model. The badge count is worked out first and then picks the selected or deselected colors for
 * the background. That means the chip's outline follows whether any filter is applied, while
 * data.isSelected only picks the icon tint. The count comes from the view model's shortcut bar,
 * either from its group count or by walking the shortcut tree with countSelectedOptions.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter.viewholder

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.search.filter.FilterContent
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.databinding.SearchViewHorizontalDrawerFilterChipItemBinding
import com.telvilia.mobile.domain.search.presentation.viewmodel.horizontalfilter.HorizontalFilterBottomSheetViewModel
import com.telvilia.mobile.domain.search.presentation.viewstate.SingleFilterData
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

class DrawerHorizontalFilterViewHolder(
    val binding: SearchViewHorizontalDrawerFilterChipItemBinding,
) : BaseHorizontalExposedFilterViewHolder(binding.root) {

    // Counts the selected leaf options below a selected, non-default shortcut
    private fun countSelectedOptions(shortcut: FilterShortcut): Int {
        var count = 0
        // Only a selected, non-default node adds anything. An unselected parent stops the walk, so
        // selected descendants under it are not counted.
        if (shortcut.isSelected && !shortcut.defaultOption) {
            // A node with null or empty children is a leaf and counts as one. A parent counts only
            // through its children. Example: a selected parent with two children, where one is a
            // selected non-default leaf and one is unselected, gives 1.
            if ((shortcut.children?.size ?: 0) <= 0) {
                count = 1
            }
            shortcut.children?.forEach { child ->
                count += countSelectedOptions(child!!)
            }
        }
        return count
    }

    override fun bind(
        data: SingleFilterData,
        index: Int,
        size: Int,
        viewModel: HorizontalFilterBottomSheetViewModel,
        theme: Theme?
    ) {
        // The filterContents list wins when present. Otherwise the single filterContent is
        // wrapped, and the list is empty if that is null too. The first IMAGE entry found is used.
        val chipFilterContent = (data.filterContents ?: listOfNotNull(data.filterContent))
            .find { item -> item.type == FilterContent.Type.IMAGE }
        if (chipFilterContent != null) {
            val imageRequester = ImageLoader.requesterFromContext(binding.root.context)
                .load(chipFilterContent.value)

            val width = chipFilterContent.width ?: 0
            val height = chipFilterContent.height ?: 0
            // An explicit size is set only when both dimensions are positive; otherwise the
            // loader's own sizing applies. Values are dp, so 20 dp becomes 60 px at 3x density.
            if (width > 0 && height > 0) {
                imageRequester.size(
                    width.dpToPixels(binding.root.context),
                    height.dpToPixels(binding.root.context)
                )
            }
            imageRequester.into(binding.horizontalDrawerFilterChipIcon)

            // The icon tint follows data.isSelected, unlike the background below, which follows
            // the badge.
            val colorSet = if (data.isSelected) {
                data.colorSet?.selected
            } else {
                data.colorSet?.deselected
            }
            val imageColor = colorSet?.imageTintColor
            // A missing or empty tint clears the tint list, so a reused view holder does not keep
            // the tint from its previous bind.
            if (!imageColor.isNullOrEmpty()) {
                binding.horizontalDrawerFilterChipIcon.imageTintList =
                    ColorStateList.valueOf(parseColorOrDefault(imageColor))
            } else {
                binding.horizontalDrawerFilterChipIcon.imageTintList = null
            }
            binding.horizontalDrawerFilterChipIcon.setVisible(true)
        } else {
            binding.horizontalDrawerFilterChipIcon.setVisible(false)
        }

        // Badge count: the selected group count of the shortcut bar, else the selected options counted one by one
        val shortcutBar = viewModel.getShortcutBar()

        // When the bar reports a group count, one is added if a child filter is selected: 2 groups
        // plus a selected child gives 3. Only a null group count falls back to walking the
        // shortcuts, and a null bar or list gives 0.
        val badgeCount = shortcutBar?.selectedFilterGroupCount?.let {
            if (viewModel.isChildFilterSelected()) {
                it.toInt() + 1
            } else {
                it.toInt()
            }
        } ?: viewModel.getShortcutBar()?.shortcuts?.sumOf { countSelectedOptions(it!!) } ?: 0


        if (badgeCount > 0) {
            binding.horizontalDrawerFilterChipBadge.text = badgeCount.toString()
            binding.horizontalDrawerFilterChipBadge.setVisible(true)
        } else {
            // A zero count hides the badge, so stale text from an earlier bind is not shown.
            binding.horizontalDrawerFilterChipBadge.setVisible(false)
        }

        // 색상 변경

        data.colorSet?.let { colorSet ->
            val filterState = if (badgeCount > 0) {
                // If colorSet or the chosen state is null, the background is left as it was.
                colorSet.selected
            } else {
                colorSet.deselected
            }
            // An empty or missing background falls back to white, and an empty or missing border
            // falls back to blue 600.
            filterState?.let { state ->
                val backgroundColor = state.backgroundColor?.takeIf { it.isNotEmpty() }
                    ?.let { parseColorOrDefault(it) }
                    ?: ContextCompat.getColor(binding.root.context, R.color.rds_white)
                val strokeColor = state.borderColor?.takeIf { it.isNotEmpty() }
                    ?.let { parseColorOrDefault(it) }
                    ?: ContextCompat.getColor(binding.root.context, R.color.rds_blue_600)
                // The 1 dp stroke is rounded to whole pixels, for example 3 px at 3x density.
                val strokeWidth = dpToPxRounded(binding.root.context, dp = 1)
                // A new drawable is built on each bind, so no instance is shared between chips.
                val shape = GradientDrawable().apply {
                    this.shape = GradientDrawable.OVAL
                    setColor(backgroundColor)
                    setStroke(strokeWidth, strokeColor)
                }
                binding.chipLayout.background = shape
            }
        }
        // The tap passes no data; the view model decides what opening the drawer shows.
        ClickHookDispatcher.setOnClickListener(binding.chipLayout) {
            viewModel.onDrawerFilterChipClicked()
        }
    }
}
