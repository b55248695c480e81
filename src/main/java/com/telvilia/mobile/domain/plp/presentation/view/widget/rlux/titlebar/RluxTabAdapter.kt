/*
 * Feeds a RecyclerView with header tab rows and keeps each tab's red-dot clicked state in shared
 * preferences. setTabs replaces the list, remembers a tab marked selected and loads each tab's
 * saved clicked state. Binding then marks a selected tab's red dot as clicked and saves that. A
 * click on an unselected tab selects it, deselects selectedTab, saves its red dot as clicked,
 * calls the listener and rebinds every row, and an optional uniform text size overrides the sizes
 * in the titles' rich text.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.titlebar

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.RluxTabVO
import com.telvilia.mobile.domain.plp.common.RluxSharedPref
import com.telvilia.mobile.domain.plp.common.RluxSharedPrefImpl

internal class RluxTabAdapter: RecyclerView.Adapter<RluxTabAdapter.VH>() {
    private val tabs = mutableListOf<RluxTabVO>()
    var listener: ((RluxTabVO)->Unit)? = null
        private set
    var selectedTab: RluxTabVO? = null
        private set
    /**
     * Null means each title keeps the sizes from its rich text; a value forces one size, in SP, on
     * every row.
     */
    private var textSize: Float? = null
    private val sharedPref: RluxSharedPref by lazy { RluxSharedPrefImpl() } // lazy로 최초 한 번만 객체 생성


    private fun RluxTabVO.applyClickedRedDot() {
        // A null or empty tabId leaves isClickedRedDot as it came in, because there is no key to
        // look up.
        val tabId = this.tabId ?: return
        if (tabId.isEmpty()) return
        this.isClickedRedDot = sharedPref.isClickedRedDotTab(tabId)
    }

    private fun RluxTabVO.trackSelectedTab() {
        // Only ever sets selectedTab; an unselected tab leaves the earlier value in place, so if
        // several tabs are selected the last one wins.
        if (isSelected) {
            selectedTab = this
        }
    }

    internal fun setListener(listener: ((RluxTabVO)->Unit)?) {
        this.listener = listener
    }

    fun setTextSize(size: Float) {
        // An equal size returns early, which avoids rebinding every row.
        if (textSize == size) return

        textSize = size
        notifyDataSetChanged()
    }

    fun clearTextSize() {
        textSize = null
        notifyDataSetChanged()
    }

    internal fun setTabs(items: List<RluxTabVO>?) {
        tabs.clear()
        items?.forEach {
            it.trackSelectedTab()
            it.applyClickedRedDot()
            tabs.add(it)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = tabs.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(tabs[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(RluxHeaderTabView(parent.context))

    inner class VH(private val tabView: RluxHeaderTabView) : RecyclerView.ViewHolder(tabView) {
        fun bind(data: RluxTabVO) {
            // 선택된 red dot일 때 클릭한 것으로 간주
            if (data.isSelected && data.showRedDot == true) {
                // Saving here means a tab that arrives already selected also reads as clicked from
                // the preference when the list is loaded again, so its dot stays hidden.
                data.tabId?.let { sharedPref.saveClickedRedDotTab(it) }
                data.isClickedRedDot = true
            }

            tabView.bindTab(data)
            // Runs after bindTab because bindTab renders the title again, which brings back the
            // size spans this step strips.
            applyTextSize()

            ClickHookDispatcher.setOnClickListener(tabView) {
                // A click on the tab that is already selected does nothing, so the listener fires
                // only when the selection changes.
                if (data.isSelected) return@setOnClickListener

                // 기존 선택된 tab 해제
                data.isSelected = true
                selectedTab?.isSelected = false

                if (data.showRedDot == true) {
                    data.tabId?.let { sharedPref.saveClickedRedDotTab(it) }
                    data.isClickedRedDot = true
                }

                listener?.invoke(data)
                // Rebinds all rows so the old tab's indicator and the new tab's title and red dot
                // are redrawn.
                notifyDataSetChanged()

            }
        }

        private fun applyTextSize() {
            val size = textSize ?: return
            // Drop inline size spans so the uniform text size takes effect
            tabView.binding.title.text?.let { spannable ->
                if (spannable is Spanned) {
                    // Copies the text into a builder so only the absolute size spans are removed,
                    // leaving spans of other types in place.
                    val builder = SpannableStringBuilder(spannable)
                    val spans = builder.getSpans(0, builder.length, AbsoluteSizeSpan::class.java)
                    spans?.forEach {
                        builder.removeSpan(it)
                    }
                    tabView.binding.title.text = builder
                }
            }
            // Applied in SP, so for example 14f gives 14sp scaled by the user's font setting.
            tabView.binding.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        }
    }
}
