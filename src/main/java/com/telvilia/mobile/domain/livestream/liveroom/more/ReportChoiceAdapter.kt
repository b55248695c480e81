/*
 * Shows report choices as single-select radio rows, each item pairing a key with a label. The
 * selection is stored as the key, so getSelectedPosition finds its index by searching the items,
 * bindViewHolder checks the matching row, and setSelectedPosition changes the key and refreshes
 * the new and old rows.
 */
package com.telvilia.mobile.domain.livestream.liveroom.more

import android.view.Gravity
import android.view.ViewGroup
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.widget.adapter.RecyclerAdapter
import com.telvilia.mobile.domain.livestream.widget.adapter.RecyclerViewHolder
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.RdsRadioButtonV2
import com.telvilia.mobile.rds.parts.util.getColorSafely

class ReportChoiceAdapter: RecyclerAdapter<Pair<String, String>, RecyclerViewHolder>(0, ArrayList()) {
    /**
     * RadioButton 선택에 대한 액션을 처리하기 위한 selected 관련 액션
     */
    private var selectedValue: String = ""

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val context = parent.context
        return RecyclerViewHolder(RdsRadioButtonV2(context).apply {
            // 버튼 설정
            isEnabled = true
            isClickable = true
            gravity = Gravity.CENTER_VERTICAL

            // 컨텐츠 설정
            compoundDrawablePadding = 8.dpToPixels(context)

            // 너비와 높이 설정
            val minHeight = 40.dpToPixels(context)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, minHeight)

            // Style 설정
            setStyle(RdsRadioButtonV2.Style.SMALL)
            setTextColor(context.getColorSafely(R.color.rds_bluegray_800))
        })
    }

    override fun bindViewHolder(holder: RecyclerViewHolder, item: Pair<String, String>) {
        (holder.itemView as? RdsRadioButtonV2)?.apply {
            // Adapter positions include headers: with one header and item 2 selected, only the row
            // at adapter position 3 is checked.
            val realItemPosition = getSelectedPosition().takeIf { it != -1 }?.plus(getHeaderCount()) ?: -1
            text = item.second
            isChecked = realItemPosition == holder.bindingAdapterPosition
        }
    }

    // >>> 선택에 관련한 부분
    /**
     * 현재 선택된 아이템 반환
     */
    fun getSelectedItem(): Pair<String, String>? {
        val at = getSelectedPosition().takeIf { it != -1 } ?: return null
        return getItems()[at]
    }

    /**
     * 현재 선택된 값
     */
    fun getSelectedValue(): String {
        return selectedValue
    }

    /**
     * 선택된 아이템의 위치
     */
    fun getSelectedPosition(): Int {
        return if (selectedValue.isEmpty()) -1 else {
            // Searching by key keeps the choice on the same item after reordering; with duplicate
            // keys the first match wins.
            getItems().indexOfFirst {
                it.first == selectedValue
            }
        }
    }

    /**
     * 특정 위치를 선택 상태로 전환
     */
    fun setSelectedPosition(position: Int): Boolean {
        val lastPosition = getSelectedPosition()

        return if (lastPosition == position) false else {
            // Passing -1 clears the key and returns true only if an item was selected before, in
            // which case that old row is refreshed below.
            val hasSelected = if(position == -1) {
                selectedValue = ""
                lastPosition != -1
            } else {
                val item = getItem(position)
                // If no item exists at the position, the key is kept and false is returned without
                // refreshing any row.
                item?.let {
                    selectedValue = it.first
                    notifyItemChanged(position + getHeaderCount())
                    true
                } ?: false
            }

            if(hasSelected && lastPosition != -1) {
                notifyItemChanged(lastPosition + getHeaderCount())
            }
            hasSelected
        }
    }
    // <<<
}
