/*
 * Shows CvsAddress rows and an empty-state row in a RecyclerView. Each item carries its own view
 * type ordinal, so getItemViewType and onCreateViewHolder agree on which holder to build. Only
 * address rows are bound: AddressVH.bind connects the radio button to the row's onClickRadioButton
 * callback and then to the adapter-wide onSelectionChanged. The lookup helpers read the items list
 * from PagedAdapter to find the checked row, a row by index, or a row by exact coordinates.
 */
package com.telvilia.mobile.domain.address.presentation.view.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.address.common.dto.cvs.CvsAddress
import com.telvilia.mobile.domain.address.dto.viewdata.VD
import com.telvilia.mobile.domain.address.util.UIUtil
import com.telvilia.mobile.global.domain.lightspeed.databinding.ItemCvsAddressBinding
import com.telvilia.mobile.global.domain.lightspeed.databinding.ItemSearchEmptyBinding
import com.telvilia.mobile.rds.parts.controls.RdsCompoundButton

internal class CvsAdapter(
        private val onSelectionChanged: (() -> Unit)?
): PagedAdapter<CvsAdapter.ListItem, RecyclerView.ViewHolder>() {
    /**
     * The ordinals serve as the view type ints, and onCreateViewHolder maps them back with
     * values()[viewType], so UNKNOWN=0, ADDRESS=1 and EMPTY=2 must keep their order.
     */
    enum class ViewType {
        UNKNOWN,
        ADDRESS,
        EMPTY,
    }

    /**
     * A position whose item is null falls back to UNKNOWN (0), which onCreateViewHolder turns into
     * a blank UnknownVH.
     */
    override fun getItemViewType(position: Int): Int {
        return (getItem(position)?.viewType
            ?: ViewType.UNKNOWN.ordinal)
    }

    internal class AddressVH(private val binding: ItemCvsAddressBinding): RecyclerView.ViewHolder(binding.root) {
        data class Data(
            override val viewType: Int = ViewType.ADDRESS.ordinal,
            val title: String?,
            val subTitle: String?,
            val address: CvsAddress,

            /** 선택여부 */
            val isChecked: Boolean,
            val onClickRadioButton: (position: Int) -> Unit,

            /** 거리 */
            val distance: String?
        ): ListItem

        /**
         * Only moves an unchecked radio to checked; a row that is already checked is left alone,
         * so a row tap never unchecks anything.
         */
        private fun checkRadio(vh: AddressVH) {
            if (vh.binding.radioButton.isChecked.not()) {
                vh.binding.radioButton.isChecked = true
            }
        }

        /**
         * The listener is detached before isChecked is restored from data and reattached
         * afterwards, so rebinding a recycled holder does not report a user selection.
         */
        fun bind(data: Data, onClick: (() -> Unit)?) {
            binding.radioButton.mOnCheckedChangeWidgetListener = null   // clear. prevent invoking `onCheckedChanged` when the radio checked changed
            binding.placeNameText.text = data.title
            binding.radioButton.isChecked = data.isChecked
            binding.radioButton.mOnCheckedChangeWidgetListener = object : RdsCompoundButton.OnCheckedChangeListener {
                /** 라디오 버튼 */
                override fun onCheckedChanged(button: RdsCompoundButton, isChecked: Boolean) {
                    // The position is read when the change happens, not at bind time, so it
                    // reflects where the row is now rather than where it was bound.
                    data.onClickRadioButton(bindingAdapterPosition)
                    onClick?.invoke()
                }
            }
            // Inside with(UIUtil) `this` refers to UIUtil, so the holder is captured here for the
            // click lambda.
            val vh = this
            with(UIUtil) {
                itemView.setSafeClickListener { checkRadio(vh) }

                binding.addressText.setTextOrHide(data.subTitle)
                binding.distanceText.setTextOrHide(data.distance)
            }
        }
    }

    internal class EmptyVH(private val binding: ItemSearchEmptyBinding): RecyclerView.ViewHolder(binding.root) {
        /**
         * Every instance has viewType EMPTY (2), so the hand-written equals treats all instances
         * as equal and hashCode always returns 2.
         */
        class Data : ListItem {
            override val viewType: Int = ViewType.EMPTY.ordinal

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Data) return false

                if (viewType != other.viewType) return false

                return true
            }

            override fun hashCode(): Int {
                return viewType
            }

            override fun toString(): String {
                return "Data(viewType=$viewType)"
            }
        }
    }

    /**
     * Holder for the UNKNOWN type, backed by a bare View with no content or binding.
     */
    internal class UnknownVH(itemView: View): RecyclerView.ViewHolder(itemView)

    /**
     * Only an AddressVH paired with AddressVH.Data is bound; empty and unknown holders have
     * nothing to fill.
     */
    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)

        when {
            vh is AddressVH && data is AddressVH.Data -> vh.bind(data, onSelectionChanged)
        }
    }

    /**
     * 현재 selected 되어있는 아이템 가져옴
     */
    fun getCheckedItem(): AddressVH.Data? {
        // Returns the first checked address row. It returns null when items is null, when no
        // address row is checked, or when the list holds only empty rows.
        return items?.firstOrNull {
            when (it){
                is AddressVH.Data -> it.isChecked
                else -> false
            }
        } as? AddressVH.Data
    }

    /**
     * Returns null for an out-of-range index and for a position that holds a non-address row such
     * as the empty row.
     */
    fun getItemAt(index: Int): AddressVH.Data? {
        return items?.getOrNull(index) as? AddressVH.Data
    }

    /**
     * Coordinates are compared with exact Double equality. For example, an unchecked row at (37.5,
     * 127.0) at index 0 gives 0, and a call with 37.50001 gives null.
     */
    fun findPositionOf(latDec: Double, lngDec: Double): Int? {
        items?.forEachIndexed { index, it ->
            val item = it as? AddressVH.Data
            if (item != null && item.address.latitude == latDec && item.address.longitude == lngDec) {
                // the first match decides; an already checked match yields no position
                return if (!item.isChecked) index else null
            }
        }

        return null
    }

    /**
     * Layouts are inflated with attachToRoot=false because RecyclerView attaches the views itself.
     * A viewType outside 0..2 would throw from values()[viewType].
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(ViewType.values()[viewType]) {
            ViewType.ADDRESS -> AddressVH(ItemCvsAddressBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
            ViewType.EMPTY -> EmptyVH(ItemSearchEmptyBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
            ViewType.UNKNOWN -> UnknownVH(View(viewGroup.context))
        }
    }

    /** 뷰 데이터 */
    interface ListItem : VD { val viewType: Int }
}
