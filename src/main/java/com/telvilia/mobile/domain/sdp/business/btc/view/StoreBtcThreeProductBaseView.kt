/*
 * Fills a three-item bundle card (a main item, a bundled item and an additional item) from a
 * StoreBtcInfo and reports user choices through a StoreBtcCallBack. A host must call inflateLayout
 * with a layout resource before bindData. inflateLayout inflates the layout into this view and
 * caches each child it finds, and bindData fills only the children that were found. When the font
 * is scaled, inflateLayout first moves the image and content blocks of the second and third items
 * into the ViewGroups looked up as the flex box layouts. The checkboxes and the add-to-cart button
 * only report to the callback, while a tap on an item row dispatches that item's action and sends
 * its click logs here.
 */
package com.telvilia.mobile.domain.sdp.business.btc.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.action.CommonActionHandler
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.dto.StoreBtcInfo
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView
import com.telvilia.mobile.rds.extension.bindStarRatingFull
import com.telvilia.mobile.rds.extension.bindTagVO
import com.telvilia.mobile.rds.extension.bindTextBadge
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.openplatform.adapter.applyButtonConfig
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2
import com.telvilia.mobile.rds.parts.StarRating
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.parts.TextBadge
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class StoreBtcThreeProductBaseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), ContextEventHelper {

    /**
     * These public references stay null until inflateLayout runs. findViewById returns null for
     * any id the chosen layout lacks, and every bind step uses a safe call, so such a child is
     * simply skipped.
     */
    var mainProductPrice: TextView? = null
    var mainProductTitle: TextView? = null
    var mainProductFreeShipping: TextView? = null
    var mainProductSubTitle: TextView? = null
    var mainProductFirstCoupon: TextBadge? = null
    var mainProductDownloadCouponTag: Tag? = null
    var mainProductAdditionalFreeShipping: TextView? = null
    var mainProductImage: ImageView? = null

    /**
     * This group shows data.bundleItem and is bound by bindSubProduct.
     */
    var subProductTitle: TextView? = null
    var subProductPrice: TextView? = null
    var subProductFreeShipping: TextView? = null
    var subProductFirstCoupon: TextBadge? = null
    var subProductDownloadCouponTag: Tag? = null
    var subProductAdditionalFreeShipping: TextView? = null
    var subProductOriginalPrice: TextView? = null
    var subPriceDesc: TextView? = null
    var subRdsStarRating: StarRating? = null
    var rlSubProduct: ViewGroup? = null
    var subProductImage: ImageView? = null
    var btcSubCheckBox: RdsCheckBoxV2? = null

    /**
     * This group shows data.additionalBundleItem and is bound by bindAdditionalProduct.
     */
    var additionalProductTitle: TextView? = null
    var additionalProductPrice: TextView? = null
    var additionalProductFreeShipping: TextView? = null
    var additionalProductFirstCoupon: TextBadge? = null
    var additionalProductImage: ImageView? = null
    var additionalProductDownloadCouponTag: Tag? = null
    var additionalProductAdditionalFreeShipping: TextView? = null
    var additionalProductOriginalPrice: TextView? = null
    var additionalPriceDesc: TextView? = null
    var additionalRdsStarRating: StarRating? = null
    var rlAdditionalProduct: ViewGroup? = null
    var additionalCheckBox: RdsCheckBoxV2? = null

    /**
     * The button is configured in bindData; freeShipping shows the bundle-wide freeShippingSummary
     * rather than any single item's shipping text.
     */
    var btBtcAddCart: ButtonComponentView? = null
    private var freeShipping: TextView? = null

    // 글자 크기 확대 대응 뷰
    private var subProductImageLayout: ViewGroup? = null
    /**
     * These containers are used only by the font-scale branch of inflateLayout, which moves views
     * between them.
     */
    private var subProductContentLayout: ViewGroup? = null
    private var subProductFlexBoxLayout: ViewGroup? = null
    private var productImageLayout: ViewGroup? = null
    private var additionalProductContentLayout: ViewGroup? = null
    private var additionalProductFlexBoxLayout: ViewGroup? = null
    /**
     * The flag is read once, when the view is constructed with its context. A font scale change
     * after that point does not affect which arrangement inflateLayout builds.
     */
    private val isFontScaled: Boolean = FontScaleInfoProvider.provide(context)


    /**
     * Passing this as the root attaches the inflated children directly to this RelativeLayout. All
     * lookups must happen after the inflate call, and bindData depends on these fields being set
     * first.
     */
    fun inflateLayout(layoutResId: Int) {
        inflate(context, layoutResId, this)
        mainProductPrice = findViewById(R.id.main_product_price)
        mainProductTitle = findViewById(R.id.main_product_title)
        mainProductFreeShipping = findViewById(R.id.main_product_free_shipping)
        mainProductSubTitle = findViewById(R.id.main_product_sub_title)
        mainProductFirstCoupon = findViewById(R.id.main_product_first_coupon)
        mainProductDownloadCouponTag = findViewById(R.id.main_product_download_coupon_tag)
        mainProductAdditionalFreeShipping = findViewById(R.id.main_product_additional_free_shipping)
        mainProductImage = findViewById(R.id.main_product_image)

        subProductTitle = findViewById(R.id.sub_product_title)
        subProductPrice = findViewById(R.id.sub_product_price)
        subProductFreeShipping = findViewById(R.id.sub_product_free_shipping)
        subProductFirstCoupon = findViewById(R.id.sub_product_first_coupon)
        subProductDownloadCouponTag = findViewById(R.id.sub_product_download_coupon_tag)
        subProductAdditionalFreeShipping = findViewById(R.id.sub_product_additional_free_shipping)
        subProductOriginalPrice = findViewById(R.id.sub_product_original_price)
        subPriceDesc = findViewById(R.id.sub_price_desc)
        subRdsStarRating = findViewById(R.id.sub_rds_star_rating)
        rlSubProduct = findViewById(R.id.rl_sub_product)
        subProductImage = findViewById(R.id.sub_product_image)
        btcSubCheckBox = findViewById(R.id.btc_sub_check_box)

        additionalProductTitle = findViewById(R.id.additional_product_title)
        additionalProductPrice = findViewById(R.id.additional_product_price)
        additionalProductFreeShipping = findViewById(R.id.additional_product_free_shipping)
        additionalProductFirstCoupon = findViewById(R.id.additional_product_first_coupon)
        additionalProductImage = findViewById(R.id.additional_product_image)
        additionalProductDownloadCouponTag = findViewById(R.id.additional_product_download_coupon_tag)
        additionalProductAdditionalFreeShipping = findViewById(R.id.additional_product_additional_free_shipping)
        additionalProductOriginalPrice = findViewById(R.id.additional_product_original_price)
        additionalPriceDesc = findViewById(R.id.additional_price_desc)
        additionalRdsStarRating = findViewById(R.id.additional_rds_star_rating)
        rlAdditionalProduct = findViewById(R.id.rl_additional_product)
        additionalCheckBox = findViewById(R.id.additional_check_box)

        btBtcAddCart = findViewById(R.id.bt_btc_add_cart)
        freeShipping = findViewById(R.id.free_shipping)

        subProductImageLayout = findViewById(R.id.sub_product_image_layout)
        subProductContentLayout = findViewById(R.id.sub_product_content_layout)
        productImageLayout = findViewById(R.id.product_image_layout)
        additionalProductContentLayout = findViewById(R.id.additional_product_content_layout)
        subProductFlexBoxLayout = findViewById(R.id.sub_product_flex_box_layout)
        additionalProductFlexBoxLayout = findViewById(R.id.additional_product_flex_box_layout)

        // Each view is removed from its RelativeLayout before it is added to the new container,
        // because Android rejects addView for a view that still has a parent. The add order puts
        // the image before the content. productImageLayout is the block moved into the additional
        // item's container.
        if(isFontScaled) {
            rlSubProduct?.removeView(subProductImageLayout)
            rlSubProduct?.removeView(subProductContentLayout)
            subProductFlexBoxLayout?.addView(subProductImageLayout)
            subProductFlexBoxLayout?.addView(subProductContentLayout)

            rlAdditionalProduct?.removeView(productImageLayout)
            rlAdditionalProduct?.removeView(additionalProductContentLayout)
            additionalProductFlexBoxLayout?.addView(productImageLayout)
            additionalProductFlexBoxLayout?.addView(additionalProductContentLayout)
        }
    }

    /**
     * A null data does nothing, and views keep whatever an earlier bind put in them. Otherwise the
     * main, sub and additional items are bound in turn, then the button, then the bundle
     * free-shipping text.
     */
    fun bindData(data: StoreBtcInfo?, callBack: StoreBtcCallBack) {
        data?.apply {
            setMainProductData(data)
            bindSubProduct(data, callBack)
            bindAdditionalProduct(data, callBack)
            // Inside apply, addToCartButton and freeShippingSummary are read from data. The action
            // handler ignores its View and ActionVO arguments, calls onClickAddToCart, and returns
            // true.
            btBtcAddCart?.let {
                it.applyButtonConfig(
                    buttonVO = addToCartButton,
                    actionHandler = { _: View, _: ActionVO? -> callBack.onClickAddToCart()
                        true},
                    isIncludeFontPadding = true,
                )
            }
            freeShipping.renderRichTextWithFlag(this.freeShippingSummary)
        }
    }

    /**
     * The main item gets text, badges, its image and coupon/shipping tags only. It has no
     * checkbox, rating, original price or click listener, unlike the other two items.
     */
    private fun setMainProductData(data: StoreBtcInfo) {
        mainProductTitle?.renderRichTextWithFlag(data.primaryItem?.itemTitle)
        mainProductPrice?.renderRichTextWithFlag(data.primaryItem?.itemPrice)
        mainProductFreeShipping?.renderRichTextWithFlag(data.primaryItem?.shippingDesc)
        mainProductSubTitle?.renderRichTextWithFlag(data.primaryItem?.subTitle)
        mainProductFirstCoupon?.bindTextBadge(data.primaryItem?.firstCoupon)
        mainProductDownloadCouponTag?.bindDownloadCouponTag(data.primaryItem?.downloadCouponBadge)
        mainProductAdditionalFreeShipping?.bindPriceText(data.primaryItem?.additionalShippingDesc)
        mainProductImage?.let { ProductDetailUtil.loadImage(it, data.primaryItem?.itemImage, null) }
    }

    private fun bindSubProduct(data: StoreBtcInfo, callBack: StoreBtcCallBack) {
        subProductTitle?.renderRichTextWithFlag(data.bundleItem?.itemTitle)
        subProductPrice?.renderRichTextWithFlag(data.bundleItem?.itemPrice)
        subProductFreeShipping?.renderRichTextWithFlag(data.bundleItem?.shippingDesc)
        subProductFirstCoupon?.bindTextBadge(data.bundleItem?.firstCoupon)
        subProductDownloadCouponTag?.bindDownloadCouponTag(data.bundleItem?.downloadCouponBadge)
        subProductAdditionalFreeShipping?.bindPriceText(data.bundleItem?.additionalShippingDesc)
        subProductOriginalPrice?.bindPriceText(data.bundleItem?.originalItemPrice)
        subPriceDesc?.bindPriceText(data.bundleItem?.additionalPriceDesc)
        subRdsStarRating?.bindStarRatingFull(data.bundleItem?.rating)
        // The listener captures this data, so each bindData replaces it with one that uses the
        // newest StoreBtcInfo. The action is dispatched only when bundleItem and its action are
        // non-null, but sendClickLogs is called on every tap, even when the logging value is null.
        rlSubProduct?.let { layout ->
            ClickHookDispatcher.setOnClickListener(layout) {
                data.bundleItem?.action?.let {
                    CommonActionHandler.dispatchAction(context, it)
                }
                ComponentLogFacade.sendClickLogs(data.bundleItem?.logging)
            }
        }
        subProductImage?.let { ProductDetailUtil.loadImage(it, data.bundleItem?.itemImage, null) }
        // The checkbox is re-enabled on each bind and checked only when selected is exactly true.
        // A null bundleItem or a null selected both leave it unchecked.
        btcSubCheckBox?.isEnabled = true
        btcSubCheckBox?.isChecked = data.bundleItem?.selected == true
        btcSubCheckBox?.let { checkBox ->
            ClickHookDispatcher.setOnClickListener(checkBox) {
                // The new checked state comes from the model's selected flag, not from the
                // checkbox's own state. selected true gives unchecked, false gives checked, and
                // null gives unchecked because null == false is false. The model is not changed
                // here; the callback receives the whole data and btcId, with an empty string when
                // btcId is null.
                btcSubCheckBox?.isChecked = data.bundleItem?.selected == false
                callBack.onSelect(data, data.btcId.orEmpty())
            }
        }
    }

    /**
     * This mirrors bindSubProduct for additionalBundleItem, with the same visibility rules for
     * price lists and coupon tags.
     */
    private fun bindAdditionalProduct(data: StoreBtcInfo, callBack: StoreBtcCallBack) {
        additionalProductTitle?.renderRichTextWithFlag(data.additionalBundleItem?.itemTitle)
        additionalProductPrice?.renderRichTextWithFlag(data.additionalBundleItem?.itemPrice)
        additionalProductFreeShipping?.renderRichTextWithFlag(data.additionalBundleItem?.shippingDesc)
        additionalProductFirstCoupon?.bindTextBadge(data.additionalBundleItem?.firstCoupon)
        additionalProductImage?.let { ProductDetailUtil.loadImage(it, data.additionalBundleItem?.itemImage, null) }
        additionalProductDownloadCouponTag?.bindDownloadCouponTag(data.additionalBundleItem?.downloadCouponBadge)
        additionalProductAdditionalFreeShipping?.bindPriceText(data.additionalBundleItem?.additionalShippingDesc)
        additionalProductOriginalPrice?.bindPriceText(data.additionalBundleItem?.originalItemPrice)
        additionalPriceDesc?.bindPriceText(data.additionalBundleItem?.additionalPriceDesc)
        additionalRdsStarRating?.bindStarRatingFull(data.additionalBundleItem?.rating)
        // The same tap rule applies as for the sub row: the action is dispatched only when
        // present, and the click logs are sent every time.
        rlAdditionalProduct?.let { layout ->
            ClickHookDispatcher.setOnClickListener(layout) {
                data.additionalBundleItem?.action?.let {
                    CommonActionHandler.dispatchAction(context, it)
                }
                ComponentLogFacade.sendClickLogs(data.additionalBundleItem?.logging)
            }
        }
        additionalCheckBox?.isEnabled = true
        additionalCheckBox?.isChecked = data.additionalBundleItem?.selected == true
        additionalCheckBox?.let { checkBox ->
            ClickHookDispatcher.setOnClickListener(checkBox) {
                // The toggle is derived from additionalBundleItem.selected in the same way. For
                // example, selected = true makes the box unchecked before onSelect(data, btcId) is
                // called.
                additionalCheckBox?.isChecked = data.additionalBundleItem?.selected == false
                callBack.onSelect(data, data.btcId.orEmpty())
            }
        }
    }

    // Only an empty list hides the view; a null list still shows it
    private fun TextView.bindPriceText(price: List<ComponentPriceTextVO>?) {
        // Visibility is set on every bind, so a view hidden by an earlier empty list appears again
        // when a later bind supplies a non-empty or null list.
        if (price?.isEmpty() == true) {
            setGone()
        } else {
            setVisible()
            renderRichTextWithFlag(price)
        }
    }

    /**
     * A null tag hides the view and returns early, so bindTagVO never receives null. A non-null
     * tag restores visibility before binding, undoing any hide left by an earlier bind.
     */
    private fun Tag.bindDownloadCouponTag(tagVO: TagVO?) {
        if (tagVO == null) {
            setGone()
            return
        }
        setVisible()
        bindTagVO(tagVO)
    }

}
