/*
 * Shows a list banner block: a vertical layout with an optional header and ad mark above a
 * horizontal carousel of links. The layout is inflated in init, and each child view is looked up
 * lazily, so the lookups happen only after that inflation. bind() accepts any list entity but acts
 * only on a LinkGroupEntity. It turns the entity's view type into a size code for
 * BannerCarouselAdapter, hands over the links and event sender, then fills the header.
 */
package com.telvilia.mobile.domain.advertising.common.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.domain.advertising.adfeedback.widget.AdMarkView
import com.telvilia.mobile.domain.advertising.common.R
import com.telvilia.mobile.domain.advertising.common.util.bindText
import com.telvilia.mobile.domain.advertising.common.util.spacingDecoration
import com.telvilia.mobile.domain.advertising.logger.viewable.RecyclerViewProvider
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible

class BannerListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), RecyclerViewProvider {
    private val headerLayout by lazy { findViewById<LinearLayout>(R.id.header_layout) }
    private val adMarkView by lazy { findViewById<AdMarkView>(R.id.ad_mark_view) }
    private val headerView by lazy { findViewById<TextView>(R.id.header_title) }
    private val recycler by lazy { findViewById<RecyclerView>(R.id.recycler_view) }
    private val bottomDivider by lazy { findViewById<View>(R.id.bottom_divider) }

    /**
     * Created before init runs, because property initializers execute in declaration order, so
     * setAdapter below receives this instance.
     */
    private val adapter = BannerCarouselAdapter()

    override fun getRecyclerView(): RecyclerView {
        return recycler
    }

    init {
        View.inflate(context, R.layout.advertising_common_view_banner_list, this)
        orientation = VERTICAL
        recycler.apply {
            setAdapter(this@BannerListView.adapter)
            setHasFixedSize(true)
            // The spacing values are given in dp and converted to pixels for this context's
            // density.
            addItemDecoration(spacingDecoration(Dp.dpToPx(16, context), Dp.dpToPx(12, context), Dp.dpToPx(16, context)))
        }
    }

    /**
     * A null item or any other entity type leaves the view exactly as it was last bound.
     */
    fun bind(item: CommonListEntity?, viewEventSender: ViewEventSender?) {
        (item as? LinkGroupEntity)?.let {
            // The bottom divider is shown only when the entity carries no dividerVO.
            bottomDivider.setVisible(it.dividerVO == null)
            // carousel size: 2 for M, 1 for L, 0 otherwise
            val type = when (it.commonViewType) {
                CommonViewType.M_BANNER_CAROUSEL -> 2
                CommonViewType.L_BANNER_CAROUSEL -> 1
                else -> 0
            }
            adapter.updateItems(type, it.links, viewEventSender)
            setHeader(it.headerNoMore)
        }
    }

    private fun setHeader(header: LinkVO?) {
        headerLayout.setVisible(header != null)
        // With no header, the layout stays hidden and its title and ad mark keep whatever they
        // held before.
        header ?: return

        headerView.bindText(header.nameAttr)
        adMarkView.setAdTitle(header.sponsoredProperties?.title)
        adMarkView.setAdIcon(header.sponsoredProperties?.icon)
        // The icon is set either way, but the ad mark is shown only when a sponsored title exists.
        adMarkView.setVisible(header.sponsoredProperties?.title != null)
    }

}
