/*
 * Shows a web view under an optional banner and a row of fill tabs, taking the page URL from the
 * entity or, if there is none, from the selected tab's action. bind() sets the web view's text
 * zoom, then uses a flag stored on the entity to set up the banner, tabs and first page only once
 * for each entity. Picking a tab loads that tab's URL through the same loadUrl() path. Touch
 * handling keeps parent views from taking gestures away from this view.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.front.datamodel.common.definition.action.DefaultActionVO
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultFillTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.FixedContentsData
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.WebViewEntity
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.domain.plp.databinding.PlpViewItemFullWebviewBinding
import com.telvilia.mobile.rds.extension.OnFillTabSelectedListener
import com.telvilia.mobile.rds.extension.bindFillTabWithOptions
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setInvisible
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.material.tabs.TabLayout

import dagger.hilt.android.EntryPointAccessors

/**
 * Item view with an optional banner, fill tabs and a web view loaded from the entity or the selected tab.
 */
class FullWebViewItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attributeSet, defStyleAttr) {
    /**
     * Resolved through the Hilt entry point only when first needed, since this view is built by
     * its constructor rather than injected.
     */
    private val fontScaleInfoProvider: FontScaleInfoProvider by lazy {
        EntryPointAccessors.fromApplication(
            context,
            CommonModuleEntryPoint::class.java
        ).fontScaleInfoProvider
    }

    private val binding: PlpViewItemFullWebviewBinding
    init {

        setLayoutParams(LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        binding = PlpViewItemFullWebviewBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    private fun bindBanner(entity: BannerEntity) {
        binding.banner.setData(entity)
        binding.banner.adjustStyle(entity)
    }

    private fun bindTabs(vo: FillTabVO?) {
        binding.fillTab.bindFillTabWithOptions(
            vo,
            fillTabEventListener = object : OnFillTabSelectedListener {
                // Returning true after loading the tab's page; a reselect loads nothing again.
                override fun onTabSelected(tab: TabLayout.Tab, position: Int, vo: FillTabItemVO?): Boolean {
                    loadWebViewFromTab(vo)
                    return true
                }

                override fun onTabReselected(
                    tab: TabLayout.Tab,
                    position: Int,
                    vo: FillTabItemVO?
                ): Boolean {
                    return true
                }

                override fun onTabUnselected(tab: TabLayout.Tab, position: Int, vo: FillTabItemVO?) {
                }

            }
        )
    }

    /**
     * Loads only when the item is a DefaultFillTabItemVO whose action type is "WEBVIEW_REQUEST"
     * and whose action data is a map with a String "url"; any other item is ignored.
     */
    private fun loadWebViewFromTab(vo: FillTabItemVO?) {
        (vo as? DefaultFillTabItemVO)?.data?.action?.let { action ->
            if (action.type.equals("WEBVIEW_REQUEST")) {
                val url = ((action as? DefaultActionVO)?.data as? Map<*, *>)?.get("url") as? String
                loadUrl(url)
            }

        }
    }

    /**
     * Null or empty URLs do nothing; otherwise the current load is stopped and the web view is set
     * invisible, keeping its space, before the new page loads.
     */
    private fun loadUrl(s: String?) {
        if (!s.isNullOrEmpty()) {
            binding.webView.stopLoading()
            binding.webView.setInvisible()
            binding.webView.loadUrl(s)
        }
    }

    fun bind(entity: WebViewEntity) {
        // Runs on every bind, before the once-only check, so the zoom is updated even for an
        // entity already bound; a font scale of 1.3 gives a text zoom of 130.
        if (FontScaleInfoProvider.isFontScaleEnabled(context)) {
            binding.webView.getSettings().setTextZoom(
                (fontScaleInfoProvider.fontScale * 100).toInt()
            )
        }

        // Stops a view reused for the same entity from reloading its banner, tabs and page.
        if (entity.getState<Boolean?>(StateKey.IS_FULL_WEB_VIEW_BIND) == true) {
            return
        }

        val fixedContentsData: FixedContentsData? = entity.fixedContents
        val bannerEntity: BannerEntity? = fixedContentsData?.bannerInfo

        binding.banner.apply {
            if (bannerEntity != null) {
                setVisible()
                bindBanner(bannerEntity)
            } else {
                setGone()
            }
        }

        bindTabs(fixedContentsData?.tabInfo)

        // A non-empty entity URL wins over the tabs; otherwise the selected tab is used, with
        // position 0 by default, and an index out of range gives null, so nothing loads.
        if (entity.url.length > 0) {
            loadUrl(entity.url)
        } else {
            val selectedTabIndex: Int = entity.fixedContents?.tabInfo?.selectedTabPosition ?: 0
            val tabItemVO: FillTabItemVO? = entity.fixedContents?.tabInfo?.tabItems?.let { vos ->
                vos.getOrNull(selectedTabIndex)
            }
            loadWebViewFromTab(tabItemVO)
        }
        // Set only after the page is requested, so an exception before this point leaves the
        // entity unmarked.
        entity.addState(StateKey.IS_FULL_WEB_VIEW_BIND, true)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Called for every touch event, so scrolling parents never intercept gestures that begin
        // inside this view.
        requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Passes the three dependencies straight to the banner.
     */
    fun setLazyDependencies(
        trackingLogger: Lazy<*>,
        listItemEntityNavigator: Lazy<*>,
        lazyImageLoadRequesterProxy: Lazy<*>
    ) {
        binding.banner.setLazyTrackingLogger(trackingLogger)
        binding.banner.setLazyListItemEntityNavigator(listItemEntityNavigator)
        binding.banner.setLazyImageLoadRequesterProxy(lazyImageLoadRequesterProxy)
    }

}
