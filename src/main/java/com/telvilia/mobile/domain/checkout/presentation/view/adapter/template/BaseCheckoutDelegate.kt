/*
 * Serves as the base for checkout adapter delegates over a List<Data>. It supplies lazily created
 * helpers derived from the constructor context: a view cache, a LayoutInflater, an application
 * theme provider obtained through Hilt and the current theme. After the parent bindItem runs, it
 * styles rows whose holder is a StyleViewHolder from the item's templateStyle. Outside the RLUX
 * theme, the private applyTemplateStyle does this. Under RLUX, three template holder types are
 * skipped and the StyleViewHolder.applyStyle extension is used instead.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.template

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.presentation.view.CheckoutActivity
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.AdapterDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate.CheckoutEventBtnAdapterDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate.CheckoutHeaderTemplateAdapterDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate.CheckoutPayInfoAdapterDelegateV2
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.StyleViewHolder
import com.telvilia.mobile.domain.order.view.util.cache.CheckoutCachePool
import com.telvilia.mobile.domain.order.view.util.cache.CheckoutViewCache
import com.telvilia.mobile.domain.order.view.util.applicationContext
import com.telvilia.mobile.foundation.util.parseColorInt
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.rds.theme.Theme

import dagger.hilt.android.EntryPointAccessors

import kotlin.Lazy

@CheckoutDelegate
abstract class BaseCheckoutDelegate(val context: Context) : AdapterDelegate<List<Data>>() {

    companion object {

        /**
         * These helpers take the delegate explicitly so that the instance lazies below can be
         * defined as one-line calls.
         */
        @JvmStatic
        private fun obtainViewCache(delegate: BaseCheckoutDelegate): CheckoutViewCache {
            return CheckoutCachePool.getCache(delegate.context)
        }

        @JvmStatic
        private fun obtainLayoutInflater(delegate: BaseCheckoutDelegate): LayoutInflater {
            return LayoutInflater.from(delegate.context)
        }

        @JvmStatic
        private fun obtainThemeProvider(delegate: BaseCheckoutDelegate): ApplicationThemeProvider {
            // EntryPointAccessors.fromApplication resolves the application from the given context,
            // so an activity context works here too.
            return EntryPointAccessors.fromApplication(
                delegate.context,
                CommonModuleEntryPoint::class.java
            ).applicationThemeProvider
        }

        @JvmStatic
        private fun obtainTheme(delegate: BaseCheckoutDelegate): Theme {
            // This goes through the applicationThemeProvider getter, so the first read of theme
            // also initialises themeProviderLazy. The theme is read once and cached, so later
            // changes to the provider's theme are not seen by this delegate.
            return delegate.applicationThemeProvider.theme
        }
    }

    private val checkoutViewCacheLazy: Lazy<CheckoutViewCache> = lazy { obtainViewCache(this) }
    private val layoutInflaterLazy: Lazy<LayoutInflater> = lazy { obtainLayoutInflater(this) }
    /**
     * themeLazy is declared before themeProviderLazy, which it depends on. This works only because
     * neither lazy is evaluated during construction.
     */
    private val themeLazy: Lazy<Theme> = lazy { obtainTheme(this) }
    private val themeProviderLazy: Lazy<ApplicationThemeProvider> = lazy { obtainThemeProvider(this) }

    /**
     * property
     */

    val checkoutViewCache: CheckoutViewCache
        get() = checkoutViewCacheLazy.value

    val layoutInflater: LayoutInflater
        get() = layoutInflaterLazy.value

    val theme: Theme
        get() = themeLazy.value

    val applicationThemeProvider: ApplicationThemeProvider
        get() = themeProviderLazy.value

    /**
     * private methods
     */

    private fun applyTemplateStyle(
        items: List<Data?>,
        position: Int,
        holder: RecyclerView.ViewHolder
    ) {
        // Holders that are not StyleViewHolder are left untouched.
        if (holder is StyleViewHolder) {
            // getOrNull turns an out-of-range position into null, which is handled the same way as
            // an item without a style.
            val item = items.getOrNull(position)
            val viewHolderRootView = holder.viewHolderRootView

            if (item?.templateStyle == null) {
                // No TemplateStyle
                if (holder.resetBackground()) {
                    // The default bordered drawable is restored only when resetBackground()
                    // returns true. Padding and margins set by an earlier bind are not reset on
                    // this path.
                    viewHolderRootView?.setBackgroundResource(R.drawable.checkout_item_borders_no_bg_color_bg)
                }

                return
            }

            item.templateStyle?.let { templateStyle ->
                // set padding
                templateStyle.padding?.let { padding ->
                    if (viewHolderRootView != null) {
                        // Each side is converted from dp to pixels using the application context.
                        viewHolderRootView.setPadding(
                            dpToPixels(padding.left, applicationContext),
                            dpToPixels(padding.top, applicationContext),
                            dpToPixels(padding.right, applicationContext),
                            dpToPixels(padding.bottom, applicationContext)
                        )
                    }
                }

                // set margin
                templateStyle.margin?.let { margin ->
                    if (ActivityUtil.findActivity(context) is CheckoutActivity) {
                        // This applies only when the context's activity is a CheckoutActivity.
                        // Example: a left margin of 16 becomes 6, while 8 stays 8. The new value
                        // is written back into the item's margin object, so a later bind of the
                        // same item trims it again: 25 becomes 15, then 5, then stays 5.
                        if (margin.left >= 10) margin.left = margin.left - 10
                        if (margin.right >= 10) margin.right = margin.right - 10
                    }

                    WidgetUtil.setStartEndMargins(viewHolderRootView, margin)
                }

                // set border & background
                if (templateStyle.background != null && templateStyle.border != null) {
                    // An unparseable background falls back to transparent here. The else branch
                    // below uses parseColorInt instead.
                    val bg = WidgetUtil.parseColorOrDefault(
                        templateStyle.background, Color.TRANSPARENT
                    )
                    // Only the border's radius is read. A null radius gives 0f, which produces
                    // square corners.
                    val radius =
                        templateStyle.border?.radius?.let { Dp.toPixels(it, viewHolderRootView?.context) } ?: 0f

                    if (viewHolderRootView != null) {
                        // This replaces any earlier background, including the bordered default
                        // drawable.
                        viewHolderRootView.background = GradientDrawable().apply {
                            cornerRadius = radius
                            setColor(bg)
                        }
                    }
                } else {
                    // When there is a background but no border, a plain colour is set and any
                    // radius is ignored.
                    templateStyle.background?.let { background ->
                        viewHolderRootView?.setBackgroundColor(parseColorInt(background))
                    }
                }
            }
        }
    }

    /**
     * Under RLUX, these three template holder types receive no styling from this class.
     */
    private fun isTemplateViewHolder(holder: RecyclerView.ViewHolder?): Boolean {
        return holder is CheckoutHeaderTemplateAdapterDelegate.CheckoutHeaderTemplateViewHolder
                || holder is CheckoutPayInfoAdapterDelegateV2.PayInfoTemplateViewHolder
                || holder is CheckoutEventBtnAdapterDelegate.PurchaseBtnTemplateViewHolder
    }

    /**
     * overridden methods
     */

    override fun bindItem(
        items: List<Data>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Styling runs after the parent bind, so it overrides any background, padding or margin
        // that the parent set.
        super.bindItem(items, position, holder, payloads)
        // The first bind triggers the lazy theme lookup.
        if (theme != Theme.RLUX) {
            applyTemplateStyle(items, position, holder)
        } else {
            // Header, pay info and purchase button templates are left unstyled under RLUX
            if (isTemplateViewHolder(holder)) return

            if (holder is StyleViewHolder) {
                val item = items.getOrNull(position)
                holder.applyStyle(item)
            }
        }
    }
}
