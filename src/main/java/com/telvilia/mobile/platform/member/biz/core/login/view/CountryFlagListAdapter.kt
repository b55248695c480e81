/*
 * Shows a country picker list that mixes section header rows with selectable country rows.
 * submitItems replaces the whole item list, getItemViewType maps each item's class to a view type,
 * and onCreateViewHolder inflates the matching layout for that type. Header rows set their own top
 * margin and title. Country rows style themselves by the item's checked flag. A tap on a country
 * row reports that country to the listener passed to the constructor and then calls
 * notifyRecyclerViewChanged on the tapped view.
 */
package com.telvilia.mobile.platform.member.biz.core.login.view

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.notifyRecyclerViewChanged
import com.telvilia.mobile.platform.member.R
import com.telvilia.mobile.platform.member.dto.CountryInfo
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * 국가 선택 컬렉션뷰 어댑터
 */
internal class CountryFlagListAdapter(private val listener: CountryFlagItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These values link getItemViewType to onCreateViewHolder, so both must use the same constant
     * for each item class.
     */
    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_COUNTRY = 1
    }

    // 화면 표시용 아이템 리스트 (헤더 + 국가)
    private var items: List<CountryListItem> = emptyList()

    // 전체 아이템을 새로운 리스트로 교체
    fun submitItems(items: List<CountryListItem>) {
        this.items = items
        // The list is swapped without any diffing, so every visible row is bound again.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so a new item class needs a new constant and a branch here
        // and in onCreateViewHolder.
        return when (items[position]) {
            is CountryListItem.Header -> TYPE_HEADER
            is CountryListItem.Country -> TYPE_COUNTRY
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The unchecked casts rely on getItemViewType having created a holder that matches this
        // item's class.
        when (val item = items[position]) {
            is CountryListItem.Header -> (holder as HeaderViewHolder).bind(item.title, position)
            is CountryListItem.Country -> (holder as CountryViewHolder).bind(item.country, listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_country_header, parent, false)
                HeaderViewHolder(view)
            }
            TYPE_COUNTRY -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_country_normal, parent, false)
                CountryViewHolder(view)
            }
            else -> throw IllegalArgumentException("Unknown viewType $viewType")
        }
    }

    /**
     * 헤더 ViewHolder
     */
    internal class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(title: String, position: Int) {
            // 첫 번째 아이템일 때 marginTop 축소
            if (position == 0) {
                // If the root's layout params are not MarginLayoutParams, the margin is left
                // unchanged.
                val params = itemView.layoutParams as? ViewGroup.MarginLayoutParams
                params?.let {
                    it.topMargin = 4.dpToPixels(itemView.context)
                    itemView.layoutParams = it
                }
            } else {
                // 다른 아이템은 상단 여백 16dp
                val params = itemView.layoutParams as? ViewGroup.MarginLayoutParams
                params?.let {
                    it.topMargin = 16.dpToPixels(itemView.context)
                    itemView.layoutParams = it
                }
            }

            (itemView as? TextView)?.text = title
        }
    }

    /**
     * 국가 정보 ViewHolder
     */
    internal class CountryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(countryInfo: CountryInfo, listener: CountryFlagItemClickListener) {
            // A root that is not a LinearLayout makes bind return at once, leaving the row
            // unstyled and without a click listener.
            val linearLayout = itemView as? LinearLayout ?: return
            val checkIcon = itemView.findViewById<ImageView>(R.id.image_check)
            val flagIcon = itemView.findViewById<TextView>(R.id.text_country_flag)
            val countryName = itemView.findViewById<TextView>(R.id.text_country_name)
            val countryCode = itemView.findViewById<TextView>(R.id.text_country_code)

            // Every style property is set in both branches, so a reused row never keeps the
            // checked row's color, bold text or check icon.
            if (countryInfo.isChecked) {
                checkIcon?.setVisible()
                countryName?.setTextColor(linearLayout.context.getColor(R.color.rds_blue_600))
                countryCode?.setTextColor(linearLayout.context.getColor(R.color.rds_blue_600))
                countryName?.setTypeface(null, Typeface.BOLD)
                countryCode?.setTypeface(null, Typeface.BOLD)
            } else {
                checkIcon?.setGone()
                countryName?.setTextColor(linearLayout.context.getColor(R.color.rds_bluegray_900))
                countryCode?.setTextColor(linearLayout.context.getColor(R.color.rds_bluegray_700))
                countryName?.setTypeface(null, Typeface.NORMAL)
                countryCode?.setTypeface(null, Typeface.NORMAL)
            }

            flagIcon?.text = countryInfo.flag
            countryName?.text = countryInfo.name
            // The code is formatted through the country_code string resource, not shown as the raw
            // value.
            countryCode?.text = linearLayout.context.getString(R.string.country_code, countryInfo.code)

            // The listener is set again on every bind, so it captures this row's current
            // countryInfo and not a stale one from a recycled row.
            ClickHookDispatcher.setOnClickListener(linearLayout) {
                onItemClick(countryInfo, listener, it)
            }
        }

        private fun onItemClick(countryInfo: CountryInfo, listener: CountryFlagItemClickListener, view: View) {
            // The listener is called before notifyRecyclerViewChanged runs on the tapped view.
            listener.onClickCountry(countryInfo)
            view.notifyRecyclerViewChanged()
        }
    }
}
