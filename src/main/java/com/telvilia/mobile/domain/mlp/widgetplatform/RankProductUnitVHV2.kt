/*
 * Binds a product entity into a rank product view: it picks a product unit style, logs an
 * impression, attaches an optional footer and routes clicks to landing navigation.
 * bindProductEntity sets the style first, then logs, delegates to the superclass, rebuilds the
 * footer and installs the click listener. The tracking logger and navigator are resolved from a
 * module container, and landing is skipped whenever the navigator value is null.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeActionVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.entity.local.MlpSchemeEntity
import com.telvilia.mobile.domain.mlp.extension.createFooterView
import com.telvilia.mobile.domain.mlp.extension.createFooterViewV2
import com.telvilia.mobile.domain.mlp.extension.getViewTypeName
import com.telvilia.mobile.domain.mlp.interfaces.widget.CommonListEntityNavigator
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.OnClickListener

class RankProductUnitVHV2(private val rankView: RankProductView): MlpProductUnitVH(rankView) {
    /**
     * Externally supplied style; it is kept across binds until replaced and overrides the computed
     * style only when non-null and the style V2 flag is on.
     */
    private var style: ProductUnitStyle? = null

    // Dependencies are resolved lazily from this view holder's scoped module container
    private val trackingLogger by lazy {
        createLazy(TrackingLogger::class, scope = null, containerProvider = { findModuleContainer() }, parameters = null)
    }
    private val navigator by lazy {
        createLazy(CommonListEntityNavigator::class, scope = null, containerProvider = { findModuleContainer() }, parameters = null)
    }

    override fun bindProductEntity(entity: ProductBaseEntity?) {
        if (MlpConfig.isProductUnitStyleEnabled()) {
            // Entities whose group type is the carousel get the medium vertical style; any other
            // entity, including null or a non-vitamin entity, gets the large one.
            rankView.setStyle(if ((entity as? ProductVitaminEntity)?.groupType == CommonViewType.CHAMELEON_CAROUSEL.value()) {
                ProductUnitStyle.VERTICAL_MEDIUM
            } else {
                ProductUnitStyle.VERTICAL_LARGE
            })
            // Copied to a local so the mutable property can be null-checked and passed as
            // non-null.
            val styleParam = this.style
            if (styleParam != null && MlpConfig.isStyleV2Enabled()) {
                rankView.setStyle(styleParam)
            }
        }

        ViewEventLogHelper.logImpressionMarking(trackingLogger.value, itemView, entity)
        super.bindProductEntity(entity)
        bindFooter(entity as? ProductVitaminEntity)
        // The listener captures this bind's entity, and each rebind replaces it, so a recycled
        // view lands on its current product.
        ClickHookDispatcher.setOnClickListener(rankView) { onProductClick(entity, this, it) }
    }

    private fun bindFooter(entity: ProductVitaminEntity?) {
        // Cleared before the early returns, so an entity without a footer never shows a footer
        // left from an earlier bind.
        rankView.clearFooter()
        entity ?: return
        val footer = entity.footer ?: return
        // The click handler returns true; with scheme logging on, the footer's logging data
        // travels inside the scheme entity instead of being logged here first.
        val footerView = inflateFooter(itemView.context, footer) { v, vo ->
            val landingLink = footer.moreLink
            if (MlpConfig.isSchemeLoggingEnabled()) {
                navigator.value?.landing(MlpSchemeEntity((vo as? CoupangSchemeActionVO)?.data?.scheme, entity, landingLink?.loggingVO), v)
            } else {
                ViewEventLogHelper.logClickAction(trackingLogger.value, v, landingLink?.loggingVO)
                navigator.value?.landing(MlpSchemeEntity((vo as? CoupangSchemeActionVO)?.data?.scheme, entity), v)
            }
            true
        } ?: return

        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Style spacing values are converted from dp to pixels; without a style the margins are
        // reset to zero.
        footer.style?.let {
            layoutParams.setMargins(
                it.leftSpace.dpToPixels(footerView.context),
                it.topSpace.dpToPixels(footerView.context),
                it.rightSpace.dpToPixels(footerView.context),
                it.bottomSpace.dpToPixels(footerView.context)
            )
        } ?: layoutParams.setMargins(0, 0, 0, 0)

        footerView.layoutParams = layoutParams

        rankView.setFooter(footerView)
    }

    /**
     * The style V2 flag selects the footer builder; a null result makes bindFooter attach nothing.
     */
    private fun inflateFooter(context: Context, footer: HeaderVO, listener: OnClickListener): View? {
        return if (MlpConfig.isStyleV2Enabled()) {
            footer.createFooterViewV2(context, listener)
        } else {
            footer.createFooterView(context, listener)
        }
    }

    private fun onProductClick(entity: ProductBaseEntity?, vhv: RankProductUnitVHV2, view: View) {
        // With landing blocked, clicks on entities whose view type is the main product do nothing.
        if (MlpConfig.isMainProductLandingBlocked() && entity?.getViewTypeName() == CommonViewType.MLP_MAIN_PRODUCT.value()) {
            return
        }
        // Navigation is anchored to the whole rank view rather than the view reported by the
        // click.
        vhv.navigator.value?.landing(entity, vhv.rankView)
    }

    /**
     * Takes effect only on the next bindProductEntity call, because the style is read only there.
     */
    fun setStyle(style: ProductUnitStyle?) {
        this.style = style
    }
}
