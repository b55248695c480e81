/*
 * Binds one radio row of the sort bottom sheet. The radio state comes from isSelected and the
 * label from the title, and the RLUX theme restyles both. A tap on the row reports the filter and
 * its selection state to the view model. The info icon opens the regulation ranking popup and
 * appears only for certain sort ids.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter.viewholder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.search.filter.Filter
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.databinding.ItemBottomSheetResultShortcutBinding
import com.telvilia.mobile.domain.search.presentation.viewmodel.horizontalfilter.ResultShortcutBarWithBottomSheetViewModel
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.platform.rds.theme.Theme

class ResultShortcutBottomSheetItemViewHolder(
    private val binding: ItemBottomSheetResultShortcutBinding,
    private val viewModel: ResultShortcutBarWithBottomSheetViewModel
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Both accuracy ids always show the icon. The popularity id shows it only when the feature
     * check runs its first lambda; the other lambda yields false.
     */
    private fun isShowPopularityInfoIcon(data: Filter): Boolean {
        return data.id == "SORT_KEY-ACCURACY" || data.id == "SORT_KEY-RLUX_ACCURACY"
                || FeatureControl.runFeature("PEQA-54308", { data.id == "SORT_KEY-POPULARITY" }, { false }) as Boolean
    }

    fun bind(data: Filter, theme: Theme?) {
        binding.radioButton.isChecked = data.isSelected
        // Only RLUX changes the styling; other themes keep the layout's defaults.
        if (theme == Theme.RLUX) {
            binding.radioButton.applyTheme(theme)
            binding.labelText.setTextColor(ContextCompat.getColor(itemView.context, R.color.rds_bluegray_1000))
        }
        binding.labelText.text = data.title
        ClickHookDispatcher.setOnClickListener(binding.root) {
            // Passes the isSelected value captured at bind time, meaning the state before this
            // tap.
            viewModel.onSortBottomSheetItemClicked(data, data.isSelected)
        }
        ClickHookDispatcher.setOnClickListener(binding.itemInfoIcon) {
            viewModel.showRegulationRankingPopup()
        }
        // Visibility is recomputed on every bind, so a reused row does not keep an icon meant for
        // another id.
        binding.itemInfoIcon.setVisible(isShowPopularityInfoIcon(data))
    }
}
