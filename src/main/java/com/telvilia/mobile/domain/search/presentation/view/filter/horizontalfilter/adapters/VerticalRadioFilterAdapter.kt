/*
 * Lists filter shortcuts as vertical radio rows, each with a label, a checked state and an
 * optional info icon. The list is fixed at construction. Each bind reads one FilterShortcut and
 * wires its row and icon clicks to the callbacks the caller supplied, so the caller decides what
 * selecting a row or tapping the icon does.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.search.filter.FilterContent
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.domain.search.databinding.ItemVerticalRadioFilterBinding
import com.telvilia.mobile.foundation.util.view.setVisible

class VerticalRadioFilterAdapter(
        private val filterItems: List<FilterShortcut>,
        private val onItemClick: (FilterShortcut, Int) -> Unit,
        private val onIconClick: (() -> Unit)?
) : RecyclerView.Adapter<VerticalRadioFilterAdapter.ViewHolder>() {

    inner class ViewHolder(
            private val binding: ItemVerticalRadioFilterBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: FilterShortcut, position: Int) {
            val textContent = data.layout?.lefts?.firstOrNull { it.type == FilterContent.Type.TEXT }
            // Takes the first TEXT entry among layout.lefts, then filterGroupName, then an empty
            // string: with lefts [ICON, TEXT "Price"] the label is "Price".
            binding.radioItemText.text = textContent?.value ?: data.filterGroupName ?: ""
            binding.radioItemButton.isChecked = data.isSelected

            // 아이템별 정보 아이콘 표시 여부 설정
            binding.radioItemInfo.setVisible(isAccuracySortShortcut(data))

            // 행 전체 클릭 이벤트
            binding.apply {

                // Listeners are set again on every bind, so a recycled row reports its current
                // item and the position it was bound at.
                root.setOnClickListener {
                    onItemClick(data, position)
                }

                // 정보 아이콘 클릭 이벤트
                radioItemInfo.setOnClickListener {
                    // When no icon callback was given, tapping the icon does nothing.
                    onIconClick?.invoke()
                }
            }
        }

        /**
         * The two accuracy IDs always show the icon. Any other ID goes through
         * FeatureControl.runFeature, whose two lambdas are the popularity check and a constant
         * false. For an ID such as SORT_KEY-PRICE both lambdas give false, so the icon stays
         * hidden.
         */
        private fun isAccuracySortShortcut(data: FilterShortcut): Boolean {
            val alwaysVisible = data.id == "SORT_KEY-ACCURACY" || data.id == "SORT_KEY-RLUX_ACCURACY"

            // SORT_KEY-POPULARITY 아이템에도 기능 플래그에 따라 정보 아이콘 노출
            return alwaysVisible || FeatureControl.runFeature(
                "PEQA-54308",
                { isPopularitySortShortcut(data) },
                { isFeatureEnabledByDefault() }
            )
        }

        private fun isPopularitySortShortcut(data: FilterShortcut): Boolean {
            return data.id == "SORT_KEY-POPULARITY"
        }

        private fun isFeatureEnabledByDefault() =
            false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemVerticalRadioFilterBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(filterItems[position], position)
    }

    override fun getItemCount(): Int {
        return filterItems.size
    }
}
