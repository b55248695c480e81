/*
 * Shows a banner carousel under an optional header with an ad mark. init inflates the layout into
 * this LinearLayout and sets up the RecyclerView with a BannerCarouselAdapter and spacing; the
 * RecyclerView is exposed through RecyclerViewProvider. setData accepts only a LinkGroupEntity: it
 * maps its CommonViewType to an adapter view type, passes on the links and fills the header. The
 * lazy child lookups depend on that inflate having run first.
 */
package com.telvilia.mobile.domain.advertising.view.viewholder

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
import com.telvilia.mobile.domain.advertising.R
import com.telvilia.mobile.domain.advertising.logger.viewable.RecyclerViewProvider
import com.telvilia.mobile.domain.advertising.util.bindTextAttributes
import com.telvilia.mobile.domain.advertising.util.createSpacingDecoration
import com.telvilia.mobile.domain.advertising.view.widget.AdMarkView
import com.telvilia.mobile.domain.advertising.view.widget.BannerCarouselAdapter
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible

class BannerListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), RecyclerViewProvider {

    /**
     * Each lookup runs on first access, which must come after the inflate in init, or findViewById
     * would find nothing.
     */
    private val headerLayout by lazy { findViewById<LinearLayout>(R.id.header_layout) }
    private val headerView by lazy { findViewById<TextView>(R.id.header_title) }
    private val adMarkView by lazy { findViewById<AdMarkView>(R.id.ad_mark_view) }
    private val recycler by lazy { findViewById<RecyclerView>(R.id.recycler_view) }
    /**
     * Created during property initialization, which runs before the init block below, so the
     * adapter exists when it is attached.
     */
    private val bannerCarouselAdapter = BannerCarouselAdapter()
    private val bottomDivider: View by lazy { findViewById<View>(R.id.bottom_divider) }

    override fun getRecyclerView(): RecyclerView {
        return recycler
    }

    init {
        // Passing this as the root attaches the inflated views as children of this layout.
        inflate(context, R.layout.advertising_common_view_banner_list, this)
        orientation = VERTICAL
        recycler.run {
            adapter = bannerCarouselAdapter
            setHasFixedSize(true)
            // Example with three banners: the first gets a 16dp left gap, the first two each get a
            // 16dp right gap, and the last gets a 12dp right gap.
            addItemDecoration(createSpacingDecoration(Dp.toPixels(GAP_PADDING, context), Dp.toPixels(BOTTOM_PADDING, context), Dp.toPixels(GAP_PADDING, context)))
        }
    }

    fun setData(entity: CommonListEntity?) {
        // Null or any other entity type returns early and leaves the current content as it is.
        val linkGroupEntity = entity as? LinkGroupEntity ?: return
        // setVisible receives true when the entity has no dividerVO.
        setVisible(bottomDivider, linkGroupEntity.dividerVO == null)
        // L_BANNER_CAROUSEL maps to 1, M_BANNER_CAROUSEL to 2, and every other type to 0; the
        // adapter receives the number unchanged.
        val viewType = when (linkGroupEntity.commonViewType) {
            CommonViewType.L_BANNER_CAROUSEL -> 1
            CommonViewType.M_BANNER_CAROUSEL -> 2
            else -> 0
        }
        bannerCarouselAdapter.setItems(viewType, linkGroupEntity.links, null)
        setHeader(linkGroupEntity.headerNoMore)
    }

    private fun setHeader(vo: LinkVO?) {
        // With no header, only the layout is hidden, and its child views keep their previous text
        // and ad mark.
        setVisible(headerLayout, vo != null)
        vo?.let {
            headerView.bindTextAttributes(it.getNameAttr())
            val sProperty = it.getSponsoredProperties()
            adMarkView.setAdTitle(sProperty?.title)
            adMarkView.setAdIcon(sProperty?.icon)
            // The ad icon is set even when a missing title keeps the ad mark hidden.
            setVisible(adMarkView, sProperty?.title != null)
        }
    }

    companion object {
        /**
         * Both values are in dp and are converted to pixels when the decoration is created.
         */
        private const val GAP_PADDING = 16
        private const val BOTTOM_PADDING = 12
    }
}
