/*
 * Shows a two-product bundle card: a main item and a bundle item, each with title, price, shipping
 * text, coupon tag, first-coupon badge and image, plus an add-to-cart button, a selection checkbox
 * and a free-shipping summary. initViews must run first: it inflates the given layout into this
 * view and caches the child references. bind then pushes a StoreBtcInfo into those references.
 * Add-to-cart and checkbox taps go to the StoreBtcCallBack, while taps on the bundle-item area
 * dispatch that item's action and send its click logs. Every child reference is nullable, so a
 * layout without an id just leaves that part unbound.
 */
package com.telvilia.mobile.domain.sdp.business.btc.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.action.CommonActionHandler
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.dto.StoreBtcInfo
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView
import com.telvilia.mobile.rds.extension.bindStarRatingFull
import com.telvilia.mobile.rds.extension.bindTagVO
import com.telvilia.mobile.rds.extension.bindTextBadge
import com.telvilia.mobile.rds.extension.bindTextView
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.openplatform.adapter.applyButtonConfig
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2
import com.telvilia.mobile.rds.parts.StarRating
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.parts.TextBadge
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

// 스토어 BTC 컨포넌트(2상품 형태) 기본 뷰
@SuppressLint("ViewConstructor")
class StoreBtcTwoProductBaseView @JvmOverloads
/**
 * The constructor only builds an empty RelativeLayout; nothing is inflated until initViews is
 * called.
 */
constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) :
    RelativeLayout(context, attributeSet, defStyle), ContextEventHelper {
    private var mainProductTitle: TextView? = null
    private var mainProductPrice: TextView? = null
    private var mainProductFreeShipping: TextView? = null
    private var mainProductDownloadCouponTag: Tag? = null
    private var mainProductImage: ImageView? = null
    private var mainProductFirstCoupon: TextBadge? = null
    private var mainProductAdditionalFreeShipping: TextView? = null
    private var subProductTitle: TextView? = null
    private var subProductPrice: TextView? = null
    private var subProductFreeShipping: TextView? = null
    private var starRating: StarRating? = null
    private var subProductDownloadCouponTag: Tag? = null
    private var subProductFirstCoupon: TextBadge? = null
    private var subProductOriginalPrice: TextView? = null
    private var subProductImage: ImageView? = null
    private var subProductAdditionalFreeShipping: TextView? = null
    private var subPriceDesc: TextView? = null
    private var promotionMessage: TextView? = null
    // Public, like btcSubCheckBox, so StoreBtcTwoProductView can hand them to its callers.
    var btBtcAddCart: ButtonComponentView? = null
    private var subProductLayout: RelativeLayout? = null
    var btcSubCheckBox: RdsCheckBoxV2? = null
    private var freeShipping: TextView? = null

    // Inflates resId with this view as parent, so the children attach here, then caches them by
    // id. findViewById gives null for ids the chosen layout lacks, and the matching safe calls in
    // bind then do nothing.
    fun initViews(resId: Int) {
        View.inflate(context, resId, this)
        mainProductTitle = findViewById(R.id.main_product_title)
        mainProductPrice = findViewById(R.id.main_product_price)
        mainProductFreeShipping = findViewById(R.id.main_product_free_shipping)
        mainProductImage = findViewById(R.id.main_product_image)
        mainProductDownloadCouponTag = findViewById(R.id.main_product_download_coupon_tag)
        mainProductFirstCoupon = findViewById(R.id.main_product_first_coupon)
        mainProductAdditionalFreeShipping = findViewById(R.id.main_product_additional_free_shipping)
        subProductTitle = findViewById(R.id.sub_product_title)
        subProductPrice = findViewById(R.id.sub_product_price)
        subProductFreeShipping = findViewById(R.id.sub_product_free_shipping)
        subProductOriginalPrice = findViewById(R.id.sub_product_original_price)
        subProductImage = findViewById(R.id.sub_product_image)
        subProductDownloadCouponTag = findViewById(R.id.sub_product_download_coupon_tag)
        subProductFirstCoupon = findViewById(R.id.sub_product_first_coupon)
        subProductAdditionalFreeShipping = findViewById(R.id.sub_product_additional_free_shipping)
        subPriceDesc = findViewById(R.id.sub_price_desc)
        starRating = findViewById(R.id.rds_star_rating)
        btBtcAddCart = findViewById(R.id.bt_btc_add_cart)
        btcSubCheckBox = findViewById(R.id.btc_sub_check_box)
        subProductLayout = findViewById(R.id.rl_sub_product)
        freeShipping = findViewById(R.id.free_shipping)
    }

    // A null storeBtcInfo returns early and leaves the previous content on screen. Each later bind
    // rebinds every field and replaces each click listener, so the listeners always act on the
    // latest storeBtcInfo.
    fun bind(storeBtcInfo: StoreBtcInfo?, callBack: StoreBtcCallBack) {
        storeBtcInfo ?: return

        mainProductTitle.renderRichTextWithFlag(storeBtcInfo.primaryItem?.itemTitle)
        mainProductPrice.renderRichTextWithFlag(storeBtcInfo.primaryItem?.itemPrice)
        mainProductFreeShipping.renderRichTextWithFlag(storeBtcInfo.primaryItem?.shippingDesc)
        mainProductDownloadCouponTag.bindCouponTag(storeBtcInfo.primaryItem?.downloadCouponBadge)
        mainProductAdditionalFreeShipping.bindTextOrHide(storeBtcInfo.primaryItem?.additionalShippingDesc)
        mainProductImage?.let { ProductDetailUtil.loadImage(it, storeBtcInfo.primaryItem?.itemImage, null) }
        mainProductFirstCoupon.bindTextBadge(storeBtcInfo.primaryItem?.firstCoupon)

        subProductTitle.renderRichTextWithFlag(storeBtcInfo.bundleItem?.itemTitle)
        subProductPrice.renderRichTextWithFlag(storeBtcInfo.bundleItem?.itemPrice)
        subProductFreeShipping.renderRichTextWithFlag(storeBtcInfo.bundleItem?.shippingDesc)
        starRating.bindStarRatingFull(itemInfo = storeBtcInfo.bundleItem?.rating)
        subProductDownloadCouponTag.bindCouponTag(storeBtcInfo.bundleItem?.downloadCouponBadge)
        subProductFirstCoupon.bindTextBadge(storeBtcInfo.bundleItem?.firstCoupon)
        subProductOriginalPrice.bindTextOrHide(storeBtcInfo.bundleItem?.originalItemPrice)
        subProductAdditionalFreeShipping.bindTextOrHide(storeBtcInfo.bundleItem?.additionalShippingDesc)
        subPriceDesc.bindTextOrHide(storeBtcInfo.bundleItem?.additionalPriceDesc)
        subProductImage?.let { ProductDetailUtil.loadImage(it, storeBtcInfo.bundleItem?.itemImage, null) }

        // Both click arguments are ignored; the lambda only notifies the callback and returns
        // true. The button is enabled again on every bind.
        btBtcAddCart.applyButtonConfig(
            buttonConfig = storeBtcInfo.addToCartButton,
            onClick = { _, _ ->
                callBack.onClickAddToCart()
                true
            },
            isEnabled = true
        )
        // Action dispatch is skipped when the bundle item or its action is null, but the click-log
        // call runs on every tap either way.
        subProductLayout?.setOnClickListener {
            storeBtcInfo.bundleItem?.action?.let {
                CommonActionHandler.dispatchAction(context, action = it)
            }

            ComponentLogFacade.sendClickLogs(storeBtcInfo.bundleItem?.logging)
        }
        // Enablement and checked state are reset from the data on each bind; a null selected flag
        // counts as unchecked.
        btcSubCheckBox?.isEnabled = true
        btcSubCheckBox?.isChecked = storeBtcInfo.bundleItem?.selected == true
        // The new state is the inverse of the stored selected flag, not of the checkbox's current
        // state. So selected true gives unchecked, false gives checked, and null gives unchecked
        // because null == false is false. A missing btcId reaches onSelect as an empty string.
        btcSubCheckBox?.setOnClickListener {
            val isChecked = storeBtcInfo.bundleItem?.selected
            btcSubCheckBox?.isChecked = (isChecked == false)
            callBack.onSelect(storeBtcInfo, storeBtcInfo.btcId ?: "")
        }
        freeShipping.renderRichTextWithFlag(storeBtcInfo.freeShippingSummary)

        if (storeBtcInfo.setPromotionMessageBox == null) {
            promotionMessage?.setGone()
        } else {
            promotionMessage?.bindTextView(storeBtcInfo.setPromotionMessageBox)
        }
    }

    // Hides the view only when texts is non-null and empty. For null texts the view is made
    // visible and null is passed to renderRichTextWithFlag. Setting visible first lets a view
    // hidden by an earlier bind reappear.
    private fun TextView?.bindTextOrHide(texts: Texts?) {
        if (texts?.isEmpty() == true) {
            this?.setGone()
        } else {
            this?.setVisible()
            this?.renderRichTextWithFlag(texts)
        }
    }

    // A null tag hides the view; a non-null tag goes to bindTagVO with no visibility change made
    // here.
    private fun Tag?.bindCouponTag(couponTag: TagVO?) {
        if (couponTag == null) {
            this?.setGone()
        } else {
            this?.bindTagVO(couponTag)
        }
    }
}
