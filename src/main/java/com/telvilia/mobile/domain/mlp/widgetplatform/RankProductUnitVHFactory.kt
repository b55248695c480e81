/*
 * Builds list view holders that show a ranked product card with an optional footer button. The
 * factory creates a full-width RankProductView and wraps it in RankProductUnitVHV2. The nested
 * holder's bind step logs an impression, runs the base product binding, then builds or clears the
 * footer and wires click handlers. The tracking logger, navigator and proxy are resolved lazily
 * from the module container found from the holder. A footer click logs the click, then either runs
 * an in-app add-to-cart action or hands an app-scheme URL to the scheme handler from the Hilt
 * entry point.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.ContainerButtonUtil
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitVH
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.mlp.common.MlpEntryPoint
import com.telvilia.mobile.domain.mlp.interfaces.widget.CommonListEntityNavigator
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.ContainerButton
import dagger.hilt.android.EntryPointAccessors

class RankProductUnitVHFactory : CommonViewHolderFactory<ProductBaseEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder {
        val context = parent.context
        val productView = RankProductView(context).apply {
            // The card fills the parent's width, and its height follows its content.
            view.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        }
        return RankProductUnitVHV2(productView)
    }

    class RankProductUnitVH protected constructor() : ProductUnitVH(null) {

        /**
         * Read by the footer and click code, so it must be assigned before the first bind, or
         * Kotlin throws UninitializedPropertyAccessException.
         */
        private lateinit var productView: RankProductView

        /**
         * The outer lazy only creates the handle; the TrackingLogger is looked up in
         * findModuleContainer(this) when value is first read.
         */
        private val lazyTrackingLogger by lazy {
            createLazy(
                TrackingLogger::class,
                parameters = null,
                containerProvider = { findModuleContainer(this) },
                scope = null
            )
        }

        private val lazyNavigator by lazy {
            createLazy(
                CommonListEntityNavigator::class,
                parameters = null,
                containerProvider = { findModuleContainer(this) },
                scope = null
            )
        }

        private val lazyProxy by lazy {
            createLazy(
                ProductVitaminProxy::class,
                parameters = null,
                containerProvider = { findModuleContainer(this) },
                scope = null
            )
        }

        /**
         * The impression is logged before the base binding. A non-vitamin entity casts to null,
         * which clears the footer. The card listener is replaced on every bind, so it captures the
         * current entity.
         */
        override fun bindProductEntity(entity: ProductBaseEntity?) {
            ViewEventLogHelper.logImpressionMarking(lazyTrackingLogger.value, itemView, entity)
            super.bindProductEntity(entity)
            bindFooter(entity as? ProductVitaminEntity)

            ClickHookDispatcher.setOnClickListener(productView) { view ->
                onEntityClick(entity, view)
            }
        }

        private fun bindFooter(entity: ProductVitaminEntity?) {
            val footer = entity?.footer
            // Clearing here stops a reused holder from keeping an earlier item's footer.
            if (entity == null || footer == null) {
                productView.clearFooter()
                return
            }

            val context = itemView.context
            val footerView = ContainerButtonUtil.createButton(context, footer.rdsComponent)
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            // Style spacing is given in dp and converted to pixels for each side. With no style,
            // all margins are zero.
            footer.style?.let {
                layoutParams.setMargins(
                    dpToPixels(it.leftSpace, footerView.context),
                    dpToPixels(it.topSpace, footerView.context),
                    dpToPixels(it.rightSpace, footerView.context),
                    dpToPixels(it.bottomSpace, footerView.context)
                )
            } ?: layoutParams.setMargins(0, 0, 0, 0)
            footerView.layoutParams = layoutParams

            val moreLink = footer.moreLink
            val styledTitle = moreLink?.styledTitle
            // A styled title takes precedence. Otherwise the plain title is used, and it may set
            // null text when moreLink is absent.
            if (moreLink != null && styledTitle != null) {
                footerView.text =
                    SpannedUtil.toSpannableFromAttribute(footerView.context, styledTitle)
            } else {
                footerView.text = moreLink?.title
            }

            footerView.foreground =
                ContextCompat.getDrawable(footerView.context, R.drawable.ripple_list_item_bg)
            // A start icon is loaded only when the link carries an icon URL.
            moreLink?.iconUrl?.let { iconUrl ->
                ContainerButtonUtil.loadStartIcon(footerView, iconUrl)
            }

            // The listener captures this bind's footer data and entity for the click handler.
            ClickHookDispatcher.setOnClickListener(footerView) { view ->
                onFooterClick(footerView, footer, entity, view)
            }

            productView.setFooter(footerView)
        }

        private fun onFooterClick(
            footerView: ContainerButton,
            vo: HeaderVO,
            entity: ProductVitaminEntity,
            view: View
        ) {
            // The scheme handler is fetched from the application-level entry point on each click,
            // not cached in the holder.
            val entryPoint =
                EntryPointAccessors.fromApplication(
                    footerView.context,
                    MlpEntryPoint::class.java
                )
            val schemeHandler = entryPoint.schemeHandler

            val moreLink = vo.moreLink
            // The click is logged even when there is no URL to act on.
            ViewEventLogHelper.logViewClick(lazyTrackingLogger.value, view, moreLink?.loggingVO)

            moreLink?.url?.let { url ->
                val landingUrl = when {
                    handleMlpAction(url, entity) -> null
                    SchemeUtil.isAppSchemeUrl(url) -> url
                    else -> null
                }
                landingUrl?.let { schemeHandler.handleUrl(footerView.context, it) }
            }
        }

        // Runs an in-app "mlp-action://" URL; returns true only when the action was handled here.
        private fun handleMlpAction(
            url: String,
            entity: ProductVitaminEntity
        ): Boolean {
            if (!url.startsWith("mlp-action://")) {
                return false
            }

            return when (Uri.parse(url).host) {
                "addToCart" -> {
                    // This returns true even if the proxy resolves to null, so the URL is treated
                    // as handled either way.
                    lazyProxy?.value?.addToCart(entity)
                    true
                }
                else -> false
            }
        }

        private fun onEntityClick(entity: ProductBaseEntity?, view: View) {
            // If the navigator resolves to null, tapping the card does nothing.
            lazyNavigator.value?.landing(entity, productView)
        }
    }
}
