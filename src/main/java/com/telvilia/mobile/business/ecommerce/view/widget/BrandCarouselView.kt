/*
 * Shows a brand carousel as a vertical layout made of a RecyclerView driven by
 * BrandCarouselAdapter, a bottom spacer and a header inflated from a ViewStub. bindEntity is the
 * only entry point. It hands the entity's link products to the adapter, sizes the spacer from the
 * entity style and builds the header on the first call that carries one. Tapping the header's more
 * link resolves the scheme handler from the application's Hilt entry point and passes it the link
 * URL with the hosting activity. The activation observer callbacks are empty.
 */
package com.telvilia.mobile.business.ecommerce.view.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.widget.LinkProductGroupEntity
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.MatchParentHeightLinearLayoutManager
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.IViewActivationObserver
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp

import dagger.hilt.android.EntryPointAccessors

import kotlin.jvm.JvmOverloads

internal class BrandCarouselView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IViewActivationObserver {

    /**
     * Each lazy lookup resolves on first access, which happens in init after the layout is
     * inflated, so each one finds its view.
     */
    private val recycler by lazy { findViewById<RecyclerView>(R.id.recycler_view) }
    private val bottomMarginView by lazy { findViewById<View>(R.id.bottom_margin) }
    private val headerStub by lazy { findViewById<ViewStub>(R.id.header_stub) }

    init {
        // Inflating must come before the recycler setup below, because the lazy recycler lookup
        // searches this view's children.
        inflate(context, R.layout.item_recycler_brand_carousel, this)
        orientation = VERTICAL
        recycler.apply {
            addItemDecoration(BrandItemDecorator())
            adapter = BrandCarouselAdapter()
            layoutManager = MatchParentHeightLinearLayoutManager(context)
            // Fixed size is declared only when the font scale is not large, so with large fonts
            // adapter changes may still resize the list.
            if (!FontScaleInfoProvider.isLargeFontScale(context)) {
                setHasFixedSize(true)
            }
        }
    }

    override fun onView() {}

    override fun offView() {}

    override fun setViewActivate(activate: Boolean) {}

    /**
     * Returns without touching anything for null, for other entity types and when entityList is
     * empty. The emptiness test reads entityList, while the adapter receives linkProducts.
     */
    fun bindEntity(entity: CommonListEntity?, lazyTrackingLogger: Lazy<TrackingLogger>) {
        if (entity !is LinkProductGroupEntity || entity.entityList.isEmpty()) return

        (recycler.adapter as? BrandCarouselAdapter)?.updateItems(entity.linkProducts, lazyTrackingLogger)

        entity.style?.let { styleVO ->
            bottomMarginView.let {
                // bottomSpace is read in dp and converted to pixels for the spacer height. With no
                // style, the spacer keeps its previous height.
                WidgetUtil.setLayoutHeight(it, Dp.viewToPixels(this, styleVO.bottomSpace))
            }
        }

        entity.header?.let { headerVO ->
            setHeader(headerVO)
        }
    }

    /**
     * The title comes from nameAttr and the subtitle is shown only when moreLink exists. The
     * right-hand icon is hidden in both cases.
     */
    private fun setHeader(headerVO: HeaderVO?) {
        // the stub loses its parent once inflated, so the header is built only once
        if (headerVO == null || headerStub.parent == null) return

        val headerView = headerStub.inflate()

        val titleView = headerView.findViewById<TextView>(R.id.title_text)
        val subTitleView = headerView.findViewById<TextView>(R.id.sub_title_text)
        headerView.run {
            setBackgroundColor(Color.WHITE)

            titleView.text = SpannedUtil.buildSpannableList(context, headerVO.nameAttr)
            if (headerVO.moreLink != null) {
                subTitleView.run {
                    visibility = View.VISIBLE
                    text = SpannedUtil.toSpannableFromAttribute(context, headerVO.moreLink?.styledTitle)
                    // The listener captures this headerVO. Because the header is built once, later
                    // binds with another header keep the first header's link.
                    ClickHookDispatcher.setOnClickListener(this) { view: View -> handleMoreLinkClick(headerVO, view) }
                }
            } else {
                subTitleView.visibility = View.GONE
            }

            val subTitleRightView = findViewById<ImageView>(R.id.sub_title_ic)
            subTitleRightView.visibility = View.GONE
        }
    }

    private fun handleMoreLinkClick(headerVO: HeaderVO, view: View) {
        val schemeHandler = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).schemeHandler
        val activity = ActivityUtil.findActivity(view.context)
        schemeHandler.handleUrl(activity, headerVO.moreLink?.url)
    }
}
