/*
 * Renders a product banner entity as a list row built on an AdSmallBanner. createViewHolder gives
 * each holder a new banner, and bind resets the banner's background and size before bindEntity
 * fills in the image, title, badges, rating, info icon and border. For the BASIC_DELIVERY_PDD view
 * type it also fills in a promise-delivery date. The navigator and tracking logger are held as
 * Lazy values and are read only on the click and impression-logging paths. A banner click hands
 * the item to the navigator, and an info-icon click opens a one-button popup with the item's info
 * message.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.banner.viewholderfactory

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity
import com.telvilia.mobile.common.module.di.findScopedModuleContainer
import com.telvilia.mobile.common.module.di.lazyModule
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.design.dialog.DialogButtonInfo
import com.telvilia.mobile.design.dialog.DialogButtonStyle
import com.telvilia.mobile.design.dialog.Popup
import com.telvilia.mobile.domain.search.presentation.view.widget.banner.AdSmallBanner
import com.telvilia.mobile.domain.search.presentation.view.widget.banner.GridContents

internal class BannerBasicDeliveryPddVHFactory : CommonViewHolderFactory<ProductBannerEntity> {
    class VH(private val banner: AdSmallBanner) : CommonViewHolder<ProductBannerEntity>(
        banner
    ) {
        /**
         * The outer lazy postpones the lazyModule call itself until the first getTrackingLogger.
         * The inner Lazy is read only in bindEntity, and only when the item carries an adzerk log.
         */
        private val trackingLoggerLazy: Lazy<Lazy<TrackingLogger>> = lazy {
            lazyModule(
                this,
                TrackingLogger::class,
                parameters = null,
                scopeProvider = { findScopedModuleContainer(this) },
                fallback = null
            )
        }
        /**
         * The lookup uses a null fallback, so getNavigator can return null. In that case
         * onBannerClick's safe call makes a banner tap do nothing.
         */
        private val navigatorLazy: Lazy<ListItemEntityNavigator?> = lazyModule(
            this,
            ListItemEntityNavigator::class,
            parameters = null,
            scopeProvider = { findScopedModuleContainer(this) },
            fallback = null
        )

        override fun bind(entity: ProductBannerEntity?) {
            // A null entity returns before anything is cleared, so the view keeps the content of
            // whatever item it showed before.
            if (entity == null) return

            banner.setBackgroundColor(ContextCompat.getColor(banner.context, R.color.rds_white))
            // These layout params are assigned again on every bind, making the banner span the
            // parent's width and wrap its content height.
            banner.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            bindEntity(entity)
        }

        private fun getNavigator(): ListItemEntityNavigator? {
            return navigatorLazy.value
        }

        private fun getTrackingLogger(): Lazy<TrackingLogger> {
            return trackingLoggerLazy.value
        }

        private fun bindEntity(item: ProductBannerEntity) {
            // Both grid areas are cleared first so a recycled banner drops earlier content.
            // Ratings go into Top, while badges and the delivery date go into Bottom.
            val position = GridContents.Top
            banner.clearContents(position)
            banner.clearContents(BOTTOM)

            val data = DisplayItemData(item.displayItem)
            bindShippingBadge(banner, data)
            bindDeliveryBadge(banner, data)
            banner.setImage(data.thumbnailSquare)
            banner.setTitle(data.title)
            // The lambda captures this bind's data, so the popup shows the info message of the
            // item bound when the tap happens.
            banner.setInfoIcon(data.infoIcon) { view ->
                onDeliveryInfoClick(this, data, view)
            }
            banner.setBorder(ContextCompat.getColor(banner.context, R.color.rds_bluegray_200), true, true)

            // The constant is on the left of the comparison, so a null viewType just fails the
            // check. Any other view type never shows a delivery date.
            if ("BASIC_DELIVERY_PDD" == item.viewType) {
                bindPromiseDelivery(banner, data)
            }

            bindRatingCount(data, position)

            banner.setOnClickListener {
                onBannerClick(this, item, it)
            }

            // The impression log and the view-event log both depend on the same adzerkLog check.
            // Without an adzerk log, the tracking logger is never resolved.
            data.logging.adzerkLog?.run {
                banner.setViewImpressionLog(viewImpression)
            }

            if (data.logging.adzerkLog != null) {
                ViewEventLogHelper.logViewEvent(getTrackingLogger().value, banner, data.logging)
            }
        }

        private fun bindShippingBadge(banner: AdSmallBanner, data: DisplayItemData) {
            if (data.hasValue("shippingBadge", false)) {
                banner.setShippingBadge(BOTTOM, data.shippingTypeBadgeText)
            }
        }

        private fun bindDeliveryBadge(banner: AdSmallBanner, data: DisplayItemData) {
            if (data.hasValue("deliveryBadgeIconUrl", false)) {
                banner.setDeliveryBadgeIcon(BOTTOM, data.deliveryBadgeIconUrl)
            }
        }

        private fun bindPromiseDelivery(banner: AdSmallBanner, data: DisplayItemData) {
            // createSpannable runs even when the flag is false. The date is shown only when the
            // flag is set and the spannable is non-null.
            val isPromiseDelivery = data.hasValue("promiseDeliveryDate", false)
            val promiseDeliveryDate = SpannedUtil.createSpannable(banner.context, data.promiseDeliveryDate)
            if (isPromiseDelivery && promiseDeliveryDate != null) {
                banner.setPromiseDeliveryDate(BOTTOM, promiseDeliveryDate)
            }
        }

        private fun bindRatingCount(data: DisplayItemData, position: GridContents) {
            // The average and the count are shown together, and only when the count string is
            // non-empty. A non-empty average alone is never shown.
            if (!data.ratingCount.isNullOrEmpty()) {
                banner.setRating(position, data.ratingAverage)
                banner.setRatingCount(position, data.ratingCount)
            }
        }

        /**
         * The popup's only button uses the str_identify label, and pressing it dismisses the
         * dialog.
         */
        private fun showPopup(message: String) {
            Popup.builder(banner.context).setMessage(message)
                .addButton(
                    DialogButtonInfo.create(
                        banner.context.getString(R.string.str_identify),
                        DialogButtonStyle.TEXT_PRIMARY
                    ) { dialog, which ->
                        dismissDialog(dialog, which)
                    }
                )
                .build()
                .show()
        }

        companion object {
            private val BOTTOM = GridContents.Bottom

            private fun dismissDialog(
                adDialog: DialogInterface,
                which: Int
            ) {
                adDialog.dismiss()
            }

            private fun onDeliveryInfoClick(viewHolder: VH, data: DisplayItemData, view: View) {
                viewHolder.showPopup(data.infoMessage)
            }

            private fun onBannerClick(viewHolder: VH, item: ProductBannerEntity, view: View) {
                // A null navigator skips landing. Otherwise it receives the entity and the banner
                // view that was tapped.
                viewHolder.getNavigator()?.landing(item, viewHolder.banner)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBannerEntity> {
        // Each holder owns its own banner, created from the parent's context. Its layout params
        // are set later, in bind.
        return VH(AdSmallBanner(parent.context))
    }
}
