/*
 * Provides the search-result title bar: a white search header with home and cart buttons, used
 * through the MlpGnbTitleBar interface. The search box cannot be edited, so a bar click, a
 * touch-down on the text field and the cancel button all lead to openSearch. openSearch logs a
 * section click and hands off to gnbBehavior.onSearchClick. setLandingScheme shows the scheme's
 * searchKey query value in the box. Home and cart clicks navigate through gnbBehavior and then
 * send a FluentLogger event.
 */
package com.telvilia.mobile.domain.mlp.main.view.common.gnb

import android.content.Context
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.search.enums.SearchViewMode
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.commonui.gnb.schema.GnbTopBackHomeClick
import com.telvilia.mobile.commonui.gnb.schema.GnbTopCartClick
import com.telvilia.mobile.commonui.widget.header.RdsWhiteSearchHomeCartTypeWithRlux
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.domain.mlp.common.MlpContext
import com.telvilia.mobile.domain.mlp.common.MlpPageName
import com.telvilia.mobile.domain.mlp.extension.getPageName
import com.telvilia.mobile.domain.mlp.extension.nullIfEmpty
import com.telvilia.mobile.domain.mlp.extension.stringOrDefault
import com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfig
import com.telvilia.mobile.domain.mlp.monitor.logger.MlpSchemaLogger
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.EntryPointAccessors

class MlpSrpTitleBar(context: Context, parent: ViewGroup) : MlpGnbTitleBar, RdsWhiteSearchHomeCartTypeWithRlux(context) {
    /**
     * Read once at construction; its uri feeds both the search-click log and the page name used in
     * home and cart events.
     */
    private val landingConfig: MlpLandingConfig? = MlpContext.getLandingConfig()
    private var pageName: String? = null
    protected var referrerStore: ReferrerStore? = null

    init {
        updateInputBoxFlat(SearchViewMode.BEFORE_SEARCH)
        buttonSearch?.setGone()
        cartLayout?.setVisible()
        buttonCart?.setVisible()
        buttonHome?.setVisible()
        rdsSearchBar?.let {
            // Set Appearance
            it.disableEditing()
            it.setEnableCancel(true)
        }

        setOnBarClickListener { openSearch() }
        // Reacts only to ACTION_DOWN, so one gesture opens search once; returning false leaves the
        // touch unconsumed.
        setEditTextTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                openSearch()
            }
            false
        }

        // The cancel button is wired only if it exists and is an ImageButton.
        findViewById<View>(R.id.cancel_button)?.let {
            if (it is ImageButton) {
                ClickHookDispatcher.setOnClickListener(it) {
                    openSearch()
                }
            }
        }
        setupHomeCartClicks()
    }

    private fun openSearch() {
        // Section label "mlsrp_keyword_box"; both uri and pageName may be null here.
        MlpSchemaLogger.getInstance().logSectionClick(landingConfig?.uri, pageName, "mlsrp_keyword_box")
        gnbBehavior.onSearchClick(context, null, parentScreen)
    }

    override fun setLandingScheme(schemaUrl: String?) {
        rdsSearchBar?.let {
            // A scheme whose query holds searchKey=shoes puts "shoes" in the box; a null scheme or
            // a missing parameter sets the text to null.
            it.text = schemaUrl?.let { url -> Uri.parse(url).getQueryParameter("searchKey") }
        }
    }

    override fun setPageName(pageName: String?) {
        // The same name is passed on as the parent screen and kept locally for search-click
        // logging.
        super.setParentScreen(pageName)
        this.pageName = pageName
    }

    override fun updateCartBadge(cartCount: Long) {
        super.setCartBadge(cartCount)
    }

    override fun updateTranslucentLevel(level: Float) {
        // Qualified call that uses the MlpGnbTitleBar interface's implementation rather than the
        // header class's.
        super<MlpGnbTitleBar>.updateTranslucentLevel(level)
    }

    override fun getView(): View = this

    /**
     * Left empty: translucency colour changes do not restyle this bar.
     */
    override fun onChangeColorForTranslucentLevel(colorForLevel: Int) {}

    private fun setupHomeCartClicks() {
        // The referrer store comes from the Hilt application entry point and is read at click
        // time, so each event carries the current tracking referrer, or "" when the store is
        // absent.
        val activityEntryPoint = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java)
        referrerStore = activityEntryPoint.referrerStore

        val buttonHomePageName = landingConfig?.uri?.getPageName()
        // Read during init, while pageName is still null, so both events carry the value from
        // construction time.
        val parentViewName = pageName

        buttonHome?.let {
            ClickHookDispatcher.setOnClickListener(it) {
                gnbBehavior.onHomeClick(context)
                FluentLogger.createEventBuilder()
                    .withData(
                        GnbTopBackHomeClick.Builder(
                            GnbTopBackHomeClick.Domain.MLP,
                            buttonHomePageName
                        )
                            .setParentView(parentViewName)
                            .putExtra("currentView", referrerStore?.trackingReferrer ?: "")
                            .build()
                    )
                    .send()
            }
        }

        buttonCart?.let {
            ClickHookDispatcher.setOnClickListener(it) {
                gnbBehavior.onCartClickFromTopGnb(context)
                FluentLogger.createEventBuilder()
                    .withData(GnbTopCartClick.Builder(GnbTopCartClick.Domain.MLP, buttonHomePageName)
                        .setParentView(parentViewName)
                        .putExtra("currentView", referrerStore?.trackingReferrer ?: "")
                        .also { builder ->
                            searchId?.let { builder.putExtra("searchId", it) }
                        }
                        .build())
                    .send()
            }
        }
    }

    override fun getClickBackLoggingParentViewParam(): String {
        // An empty or null parent screen falls back to the MLSRP page name.
        return parentScreen?.nullIfEmpty().stringOrDefault { MlpPageName.MLSRP.value }
    }
}
