/*
 * Adds and removes an empty-state header row on a common list adapter and keeps its message
 * current. attach registers this factory as a header factory only once, and detach clears that
 * guard so a later attach can register it again. setDate caches the date and retexts the view if
 * one exists. createViewHolder builds the view and applies any date cached before it existed. The
 * message depends on pageName: one specific page name shows an icon with a fixed localized string,
 * and every other page shows the date in bold followed by a localized tip.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.DefaultCommonViewHolder
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.livehome.widget.PreviewEmptyView
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.vod.utils.numberToPx

internal class PreviewEmptyVHFactory : CommonViewHolderFactory<CommonListEntity> {

    /**
     * Holds the most recently created view so that setDate can retext it after creation.
     */
    private var emptyView: PreviewEmptyView? = null
    private var date: String? = null
    private var pageName: String = ""
    /**
     * Guards attach so repeated calls with the same adapter do not add the header factory twice.
     */
    private var isHeadAdded = false

    fun attach(adapter: CommonListAdapter, pageName: String) {
        this.pageName = pageName
        if (!isHeadAdded) {
            adapter.addHeaderViewFactory(this, true)
            isHeadAdded = true
        }
    }

    fun detach(adapter: CommonListAdapter) {
        // The flag is cleared before removal, and removal is requested even if attach never ran.
        isHeadAdded = false
        adapter.removeHeaderViewFactory(this, true)
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        val view = PreviewEmptyView(
            parent.context
        ).also {
            it.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, numberToPx(135, parent.context))
            // Assigned before emptyText runs below, so the icon that emptyText sets for the
            // special page lands on this new view.
            emptyView = it
            // A date cached by an earlier setDate is applied here; with no date yet, the view
            // keeps its default tips.
            date?.let { date -> it.setTips(emptyText(date)) }
        }
        return DefaultCommonViewHolder.create(view)
    }

    private fun emptyText(date: String): CharSequence {
        return if (pageName == "officialCoupangPage") {
            // Setting the icon is a side effect of building the text, and it does nothing while no
            // view exists yet.
            emptyView?.setIcon(R.drawable.ic_logo_icon_bluegray, 40, 40, null)
            getLocalizedString(R.string.there_is_no_lives)
        } else {
            val messageDate = "$date ${getLocalizedString(R.string.preview_calendar_empty_tip)}"
            val ss = SpannableString(messageDate)
            // Only the date characters are bold: for a date of length 5, characters 0 to 5 are
            // styled and the space and tip after them stay plain.
            ss.setSpan(StyleSpan(Typeface.BOLD), 0, date.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            ss
        }
    }

    /**
     * Can be called before or after the view exists; the cached value covers views that are
     * created later.
     */
    fun setDate(date: String) {
        this.date = date
        emptyView?.setTips(emptyText(date))
    }
}
