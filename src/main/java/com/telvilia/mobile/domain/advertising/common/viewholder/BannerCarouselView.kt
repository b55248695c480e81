/*
 * Shows an optional header above a horizontal banner list with adjustable top and bottom spacing.
 * init inflates the layout and installs a BannerCarouselAdapter. bindListEntity later passes a
 * LinkGroupEntity's links to that adapter and sets the header and spacer heights. The activation
 * callbacks do nothing, and the inner RecyclerView is exposed through RecyclerViewProvider.
 */
package com.telvilia.mobile.domain.advertising.common.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.IViewActivationObserver
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.advertising.common.R
import com.telvilia.mobile.domain.advertising.common.util.spacingItemDecoration
import com.telvilia.mobile.domain.advertising.logger.viewable.RecyclerViewProvider
import com.telvilia.mobile.foundation.util.view.Dp

class BannerCarouselView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr), IViewActivationObserver, RecyclerViewProvider {

    /**
     * Looked up lazily so the first access comes after the inflate in init.
     */
    private val headerView by lazy { findViewById<TextView>(R.id.header_text_view) }
    private val recyclerTopMargin by lazy { findViewById<View>(R.id.recycler_top_margin) }
    private val recycler by lazy { findViewById<RecyclerView>(R.id.recycler_view) }

    private val bottomMarginView by lazy { findViewById<View>(R.id.bottom_margin) }
    private val topMarginView by lazy { findViewById<View>(R.id.top_margin) }

    init {
        View.inflate(context, R.layout.advertising_common_view_banner_carousel, this)
        orientation = VERTICAL

        recycler.run {
            // The dp spacing values are converted to pixels once, when the view is built.
            addItemDecoration(spacingItemDecoration(Dp.toPx(16, context), Dp.toPx(12, context), Dp.toPx(16, context)))
            adapter = BannerCarouselAdapter()
            setHasFixedSize(true)
        }
    }

    /**
     * A null item, or one that is not a LinkGroupEntity, leaves the view unchanged; every bind
     * requests the default item style.
     */
    fun bindListEntity(item: CommonListEntity?, viewEventSender: ViewEventSender?) {
        (item as? LinkGroupEntity)?.run {
            (recycler.adapter as BannerCarouselAdapter).updateItems(BannerCarouselAdapter.typeDefault, links, viewEventSender)

            // When a header name is present, the header replaces the top spacer; otherwise the
            // spacer shows instead.
            headerNoMore?.nameAttr?.let {
                headerView.text = SpannedUtil.fromTextAttributes(it)
                headerView.visibility = VISIBLE
                recyclerTopMargin.visibility = GONE
            } ?: run {
                headerView.visibility = GONE
                recyclerTopMargin.visibility = VISIBLE
            }

            // A null style leaves the spacer heights from an earlier bind in place on a reused
            // view.
            style?.apply {
                Dp.toPx(topSpace, context).run {
                    WidgetUtil.setHeight(topMarginView, this)
                }
                Dp.toPx(bottomSpace, context).run {
                    WidgetUtil.setHeight(bottomMarginView, this)
                }
            }
        }
    }

    /**
     * Does nothing, like both activation callbacks below.
     */
    fun setViewActivate(isActivate: Boolean) = Unit

    override fun onViewActivated() = Unit

    override fun onViewDeactivated() = Unit

    override fun getRecyclerView(): RecyclerView = recycler
}
