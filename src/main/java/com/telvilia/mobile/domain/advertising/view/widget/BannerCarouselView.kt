/*
 * Vertical banner section. It inflates its layout, finds its child views lazily and hands a
 * LinkGroupEntity's links to a BannerCarouselAdapter. setData also shows either a header or a
 * spacer above the list, and it sizes the top and bottom margin views from the entity's style. The
 * recycler is exposed through recyclerView, and the activation callbacks do nothing.
 * lazyTrackingLogger must be set before setData, because the adapter only receives it there.
 */
package com.telvilia.mobile.domain.advertising.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.list.IViewActivationObserver
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.advertising.R
import com.telvilia.mobile.domain.advertising.logger.viewable.RecyclerViewProvider
import com.telvilia.mobile.domain.advertising.util.createSpacingDecoration
import com.telvilia.mobile.foundation.util.view.Dp

class BannerCarouselView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IViewActivationObserver, RecyclerViewProvider {

    /**
     * Read only inside setData, so a logger set after that call reaches no adapter until setData
     * runs again.
     */
    var lazyTrackingLogger: Lazy<TrackingLogger>? = null
    /**
     * The lookups are lazy so they run after init has inflated the layout; resolving them earlier
     * would find no children.
     */
    private val headerView: TextView by lazy { findHeaderView(this) }

    private val recyclerTopMargin: View by lazy { findRecyclerTopMargin(this) }
    private val recycler: RecyclerView by lazy { findRecycler(this) }

    private val bottomMarginView: View by lazy { findBottomMargin(this) }
    private val topMarginView: View by lazy { findTopMargin(this) }

    override val recyclerView: RecyclerView
        get() {
            return recycler
        }

    /**
     * Inflation must come before the first use of recycler, because that first use triggers its
     * lazy lookup.
     */
    init {
        inflate(context, R.layout.advertising_common_view_banner_carousel, this)
        orientation = VERTICAL
        recycler.addItemDecoration(createSpacingDecoration(Dp.toPixels(16, context), Dp.toPixels(12, context), Dp.toPixels(16, context)))
        recycler.adapter = BannerCarouselAdapter()
        recycler.setHasFixedSize(true)
    }

    override fun setViewActivate(active: Boolean) {}

    override fun onView() {}

    override fun offView() {}

    fun setData(entity: CommonListEntity?) {
        // Anything that is not a LinkGroupEntity, including null, leaves the whole view unchanged.
        val linkGroup = entity as? LinkGroupEntity
        linkGroup?.apply {
            (recycler.adapter as BannerCarouselAdapter).setItems(0, linkGroup.links, lazyTrackingLogger)
            val text = headerNoMore?.nameAttr

            // apply returns the non-null text, so the run branch runs only when there is no header
            // text.
            text?.apply {
                headerView.text = SpannedUtil.buildSpannableList(context, text)
                headerView.visibility = View.VISIBLE
                // The header and the top spacer are exclusive. When the header shows, the spacer
                // is hidden, and the other way round.
                recyclerTopMargin.visibility = View.GONE
            } ?: run {
                headerView.visibility = View.GONE
                recyclerTopMargin.visibility = View.VISIBLE
            }

            val module = style
            // Without a style, the margin views keep whatever heights they already had.
            module?.apply {
                val top = Dp.toPixels(topSpace, context)
                val bottom = Dp.toPixels(bottomSpace, context)
                WidgetUtil.setLayoutHeight(topMarginView, top)
                WidgetUtil.setLayoutHeight(bottomMarginView, bottom)
            }
        }
    }

    /**
     * Each helper looks up one child by id in the inflated layout; they are called only from the
     * lazy delegates above.
     */
    companion object {
        private fun findHeaderView(view: BannerCarouselView) = view.findViewById<TextView>(R.id.header_text_view)
        private fun findRecyclerTopMargin(view: BannerCarouselView) = view.findViewById<View>(R.id.recycler_top_margin)
        private fun findRecycler(view: BannerCarouselView) = view.findViewById<RecyclerView>(R.id.recycler_view)
        private fun findBottomMargin(view: BannerCarouselView) = view.findViewById<View>(R.id.bottom_margin)
        private fun findTopMargin(view: BannerCarouselView) = view.findViewById<View>(R.id.top_margin)
    }
}
