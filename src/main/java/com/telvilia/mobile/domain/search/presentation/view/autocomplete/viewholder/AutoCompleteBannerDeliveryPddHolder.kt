/*
 * Shows an autocomplete product banner in an AdSmallBanner. create() builds a full-width view.
 * bind() checks the section and item type, then bindBanner() fills badges, image, title, ad badge,
 * an optional delivery date and rating. It adds click and impression logging only when the
 * listener is an AutoCompleteEventListener.
 */
package com.telvilia.mobile.domain.search.presentation.view.autocomplete.viewholder

import android.content.DialogInterface
import android.text.SpannableString
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.domainmodel.search.GroupSection
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.SearchHomeSection
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.commonui.widget.util.EventListener
import com.telvilia.mobile.design.dialog.DialogButtonInfo
import com.telvilia.mobile.design.dialog.DialogButtonStyle
import com.telvilia.mobile.design.dialog.Popup
import com.telvilia.mobile.domain.search.dto.AutoCompleteProductBannerVO
import com.telvilia.mobile.domain.search.presentation.view.searchhome.adapter.SearchKeywordRecyclerAdapter
import com.telvilia.mobile.domain.search.presentation.view.widget.banner.AdSmallBanner
import com.telvilia.mobile.domain.search.presentation.view.widget.banner.GridContents
import com.telvilia.mobile.domain.search.presentation.viewmodel.autocomplete.AutoCompleteEventListener

class AutoCompleteBannerDeliveryPddHolder(
        view: AdSmallBanner,
        private val eventListener: EventListener
) : SearchKeywordRecyclerAdapter.BaseViewHolder(view) {
    /**
     * Keeps the view typed as AdSmallBanner so banner methods can be called without casting
     * itemView.
     */
    private val banner: AdSmallBanner = view

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, eventListener: EventListener): AutoCompleteBannerDeliveryPddHolder {
            val banner = AdSmallBanner(parent.context).apply {
                // Full width, with height following the content.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            return AutoCompleteBannerDeliveryPddHolder(banner, eventListener)
        }
    }

    override fun bind(section: GroupSection?, index: GroupExpandableRecyclerAdapter.GroupIndex?) {
        // Returns for null arguments or any section other than SearchHomeSection, and the view is
        // left as it was.
        if (section == null || index == null || section !is SearchHomeSection) return
        // Items of other types are skipped without drawing anything.
        if (section.getItem(index.position) is AutoCompleteProductBannerVO) {
            val productBannerVO = section.getItem(index.position) as AutoCompleteProductBannerVO
            bindBanner(productBannerVO.banner)
        }
    }

    private fun bindBanner(entity: ProductBannerEntity) {
        // Both grids are cleared before the add calls below, since a reused holder may still show
        // an earlier item's content.
        banner.clearContents(GridContents.Top)
        banner.clearContents(GridContents.Bottom)
        val displayItemData = DisplayItemData(entity.displayItem)
        // The shipping badge, delivery icon and promise date all go into the Bottom grid, called
        // in this order.
        showShippingBadge(banner, displayItemData)
        showDeliveryBadge(banner, displayItemData)
        banner.setImage(displayItemData.thumbnailSquare)
        banner.setTitle(displayItemData.title)
        // Tapping the ad badge opens a popup with the item's ad description.
        banner.setAdBadge(displayItemData.adBadge) { showPopup(displayItemData.adDescription) }
        banner.setBorder(
                ContextCompat.getColor(banner.context, R.color.rds_bluegray_200),
                true, true
        )

        // Putting the literal first makes a null viewType compare as false instead of failing.
        // Only this view type shows a delivery date.
        if ("BASIC_DELIVERY_PDD" == entity.viewType) {
            showPromiseDeliveryDate(banner, displayItemData)
        }

        // Rating goes in the Top grid, unlike the badges, which go in the Bottom grid.
        showRatingCount(displayItemData, GridContents.Top)

        // The click listener is set only for AutoCompleteEventListener, which receives both the
        // entity and the view.
        if (eventListener is AutoCompleteEventListener) {
            banner.setOnClickListener {
                eventListener.onClickBanner(entity, banner)
            }
        }

        // A view impression log is attached only when the item has an adzerkLog.
        displayItemData.loggingVO.adzerkLog?.let {
            banner.setViewImpressionLog(it.viewImpression)
        }

        // This impression is logged on every bind of an item that has an adzerkLog, not once per
        // item.
        if (displayItemData.loggingVO.adzerkLog != null) {
            (eventListener as? AutoCompleteEventListener)?.logSearchHomeBannerLumberJackImpression(entity)
        }
    }

    private fun showRatingCount(displayItemData: DisplayItemData, gridContents: GridContents) {
        // Rating and count are added only when the count text is non-empty. The rating value
        // itself is not checked.
        if (!displayItemData.ratingCount.isNullOrEmpty()) {
            banner.addRating(gridContents, displayItemData.rating)
            banner.addRatingCount(gridContents, displayItemData.ratingCount)
        }
    }

    private fun showShippingBadge(banner: AdSmallBanner, displayItemData: DisplayItemData) {
        banner.run {
            // The badge text is added only when hasField reports shippingBadge.
            if (displayItemData.hasField("shippingBadge", false)) {
                addBadgeText(GridContents.Bottom, displayItemData.shippingTypeBadgeText)
            }
        }
    }

    private fun showDeliveryBadge(banner: AdSmallBanner, displayItemData: DisplayItemData) {
        banner.run {
            // The icon is added only when hasField reports deliveryBadgeIconUrl.
            if (displayItemData.hasField("deliveryBadgeIconUrl", false)) {
                addIcon(GridContents.Bottom, displayItemData.deliveryBadgeIconUrl)
            }
        }
    }

    /**
     * The date text is added only when hasField reports promiseDeliveryDate and toSpannable
     * returns non-null.
     */
    private fun showPromiseDeliveryDate(banner: AdSmallBanner, displayItemData: DisplayItemData) {
        var isPromiseDeliveryDate = false
        var promiseDeliveryDate: SpannableString? = null

        banner.run {
            if (displayItemData.hasField("promiseDeliveryDate", false)) {
                isPromiseDeliveryDate = true
            }

            // The spannable is built even when the field is absent, but it is used only when the
            // flag is true.
            promiseDeliveryDate = SpannedUtil.toSpannable(context, displayItemData.promiseDeliveryDate)
        }

        if (isPromiseDeliveryDate && promiseDeliveryDate != null) {
            banner.addText(GridContents.Bottom, promiseDeliveryDate)
        }
    }

    /**
     * A single-button popup whose button, labelled with str_identify, closes it.
     */
    private fun showPopup(text: String) {
        Popup.builder(banner.context)
                .message(text)
                .button(DialogButtonInfo.of(banner.context.getString(R.string.str_identify), DialogButtonStyle.TEXT_PRIMARY, ::dismissDialog))
                .create()
                .show()
    }

    /**
     * Its signature fits the button callback. The int argument is ignored.
     */
    private fun dismissDialog(adDialog: DialogInterface, i: Int) {
        adDialog.dismiss()
    }
}
