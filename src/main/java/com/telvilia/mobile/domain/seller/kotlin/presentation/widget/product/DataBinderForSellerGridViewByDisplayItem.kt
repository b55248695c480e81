/*
 * Fills one seller grid cell from a product entity. bind wraps the entity in DisplayItemData,
 * makes the root view visible, then runs a fixed sequence of private binders. Each binder reads a
 * few DisplayItemData getters and sets text, image loads, visibility, alpha or orientation on the
 * views in gridItemView.holderItem, which is the only state they share. Some views are written by
 * more than one binder: subscribeInfoLayout is set by bindPriceSection and then again by
 * bindDeliveryInfo, so the order of calls in bind decides the final state. One dimming rule, a
 * non-blank leadingText, sets view alpha and picks gray instead of red price text across many
 * binders.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget.product

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.architecture.activity.marker.SearchRenewActivityMarker
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.ViewMode
import com.telvilia.mobile.commonui.widget.review.RatingStarView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.design.R
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader

/**
* [DisplayItemData]의 값을 [SellerGridItemView]의 각 뷰(텍스트, 배지, 가격, 배송 정보, 이미지)에 바인딩합니다.
*/
class DataBinderForSellerGridViewByDisplayItem(private val gridItemView: SellerGridItemView) {
    /**
     * Called only from bindSubscriptionBadge with hasInfo. When true, the content and visibility
     * of subscriptionDiscountRate are left to ProductDisplayRuleUtil.bindBadge. When false, the
     * view is simply hidden.
     */
    private fun toggleBadgeVisibility(item: SellerGridItemView.ViewHolderItem, data: DisplayItemData, visible: Boolean) {
        if (visible) ProductDisplayRuleUtil.bindBadge(item.subscriptionDiscountRate, data)
        else item.subscriptionDiscountRate.setVisibility(GONE)
    }

    /**
     * Builds badgeText from two optional parts: a gray title part and a caption part coloured with
     * badgeBgColor. Each part falls back to a concatenation when its primary getter is blank. For
     * example, with a blank titleLabel, productName "A", unitCount "2" and caption "X", the text
     * is "A2 X". If both parts end up blank, the badge is hidden.
     */
    private fun bindPriceSpannable(context: Context?, data: DisplayItemData?) {
        if (context == null || data == null) {
            // context 또는 data가 없을 경우 뱃지를 숨김
            gridItemView.holderItem.badgeText.setVisibility(GONE)
            return
        }
        val builder: SpannedUtil.SpannableBuilder = SpannedUtil.SpannableBuilder(context)
        // titleLabel이 없을 경우 productName + unitCount로 텍스트 구성
        val priceText: String = if (data.getTitleLabel().isNullOrBlank()) "${data.getProductName()}${data.getUnitCount()}" else data.getTitleLabel()
        if (!priceText.isNullOrBlank()) {
            builder.appendText(priceText, "#888888", false)
        }
        // caption이 없을 경우 badgeText + badgeTextColor로 구성
        val priceBadgeText: String = if (data.getCaption().isNullOrBlank()) "${data.getBadgeText()}${data.getBadgeTextColor()}" else data.getCaption()
        if (!priceBadgeText.isNullOrBlank()) {
            // The space goes in only between two parts, so a caption shown on its own has no
            // leading space.
            if (builder.length() > 0) {
                // 앞 텍스트가 있으면 공백 삽입 후 추가
                builder.appendSpace()
            }
            builder.appendText(priceBadgeText, data.getBadgeBgColor(), false)
        }
        // The builder length is the single test for visibility: any appended part makes the badge
        // visible and applies the dim alpha to it.
        if (builder.length() > 0) {
            gridItemView.holderItem.badgeText.setText(builder.build())
            gridItemView.holderItem.badgeText.setVisibility(VISIBLE)
            applyDimAlpha(gridItemView.holderItem.badgeText, data)
        } else {
            // 표시할 텍스트가 없으면 뱃지 숨김
            gridItemView.holderItem.badgeText.setVisibility(GONE)
        }
    }

    /**
     * displayAttrText gets its text before hideIfEmpty runs, so the emptiness check sees the new
     * value. infoTitle is always set, even to an empty value, and is never hidden here.
     */
    private fun bindTitleText(data: DisplayItemData) {
        gridItemView.holderItem.infoTitle.setText(data.getSeasonText())
        gridItemView.holderItem.displayAttrText.setText(data.getUnitText())
        ProductDisplayRuleUtil.hideIfEmpty(gridItemView.holderItem.displayAttrText)
    }

    /**
     * subtitleLabel is used as an image URL for topBrandBadge and loads without animation. A null
     * or blank value hides the badge, so no stale image from an earlier bind stays visible.
     */
    private fun bindThumbnail(data: DisplayItemData) {
        val item: SellerGridItemView.ViewHolderItem = gridItemView.holderItem
        if (data.getSubtitleLabel() == null || data.getSubtitleLabel().isBlank()) {
            item.topBrandBadge.setVisibility(GONE)
        } else {
            ImageLoader.newRequester().load(data.getSubtitleLabel()).dontAnimate().into(item.topBrandBadge)
            item.topBrandBadge.setVisibility(VISIBLE)
            applyDimAlpha(item.topBrandBadge, data)
        }
    }

    /**
     * Chooses the orientation of the price row. A non-blank tagType2 always forces vertical.
     * Otherwise the row is horizontal only when the unit price fits in the width left after the
     * sale price. For example, item width 300, sale 180 and unit 100 gives 120 > 100, so
     * horizontal; unit 130 gives vertical. When subLabel is blank, both widths stay 0, so the row
     * is horizontal whenever the item width is positive.
     */
    private fun updateInfoOrientation(item: SellerGridItemView.ViewHolderItem, data: DisplayItemData) {
        item.coupangUnitPrice.setText(data.getSubLabel())
        ProductDisplayRuleUtil.hideIfEmpty(item.coupangUnitPrice)
        var salePriceWidth: Int = 0
        var unitPriceWidth: Int = 0
        // Both views are measured with a very large AT_MOST width and an unspecified height to get
        // their natural width. This relies on bindPriceDetails having already set the sale price
        // text.
        if (data.getSubLabel() != null && !data.getSubLabel().isBlank()) {
            // 가격과 단가를 한 줄에 배치할 수 있는지 판단하기 위해 가로 길이 측정
            item.coupangSalePriceInfo.measure(View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST), 0)
            salePriceWidth = item.coupangSalePriceInfo.measuredWidth
            item.coupangUnitPrice.measure(View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST), 0)
            unitPriceWidth = item.coupangUnitPrice.measuredWidth
        }
        if (data.getTagType2() != null && !data.getTagType2().isBlank()) {
            item.priceInfoLayout.setOrientation(LinearLayout.VERTICAL)
        } else if (gridItemView.getItemLayoutWidth() - salePriceWidth > unitPriceWidth) {
            // 남은 폭에 단가가 들어가면 가로 배치
            item.priceInfoLayout.setOrientation(LinearLayout.HORIZONTAL)
        } else {
            item.priceInfoLayout.setOrientation(LinearLayout.VERTICAL)
        }
    }

    /**
     * Same condition as the leadingText branch in bindDeliveryInfo. It drives applyDimAlpha and
     * the gray-versus-red price colours in bindPriceDetails.
     */
    private fun isDimmed(data: DisplayItemData): Boolean {
        // leadingText가 있는 아이템은 흐리게 표시
        return data.getLeadingText() != null && !data.getLeadingText().isBlank()
    }

    /**
     * iconLabel serves as the image URL. The same value is passed to LatencyManager so the load
     * listener is keyed to that URL. The placeholder shows until the load completes.
     */
    private fun bindProductImage(data: DisplayItemData) {
        val priceTag = data.getIconLabel()
        // 상품 이미지를 placeholder와 함께 로드하고 로딩 지연 측정 리스너를 연결
        ImageLoader.requesterFromContext(gridItemView.holderItem.itemImage.getContext())
            .load(priceTag)
            .placeholder(R.drawable.dc_display_placeholderimage_160)
            .into<ImageView?>(
                gridItemView.holderItem.itemImage,
                LatencyManager.create().wrapListenerWithoutPage(priceTag, gridItemView.holderItem.itemImage)
            )
    }

    /**
     * Setting 1.0 explicitly, and not only 0.2 when dimmed, restores full opacity if bind runs
     * again on the same views for an item that is not dimmed.
     */
    private fun applyDimAlpha(view: View, data: DisplayItemData) {
        // 흐림 처리 대상이면 알파 0.2, 아니면 1.0
        view.setAlpha(if (isDimmed(data)) 0.2f else 1.0f)
    }

    /**
     * viewMode affects only the compare button and the contextual menu button; every other binder
     * uses only the DisplayItemData built here. bindPriceSection must run before bindDeliveryInfo,
     * because the latter overrides the visibility of subscribeInfoLayout.
     */
    fun bind(entity: ProductBaseEntity?, viewMode: ViewMode) {
        val data = DisplayItemData(entity)

        gridItemView.holderItem.rootView.setVisibility(VISIBLE)
        bindTitleText(data)
        bindSecondaryText(data)
        bindBadgeText(data)
        bindPriceSection(data)
        bindPromiseDeliveryDate(data)
        bindRating(data)
        bindItemData(data)
        bindProductImage(data)
        bindCompareCheckbox(entity, viewMode)
        bindInnerItemClick(entity, viewMode)
        // Runs after bindPriceSection. When leadingText is present, this step hides
        // subscribeInfoLayout even if bindSubscriptionBadge just showed it.
        bindDeliveryInfo(data)
        bindSubtitle(data)
    }

    /**
     * Groups the badge and benefit binders. Each is given the grid view's context; those that
     * accept a null context hide their own view and return when context or data is null.
     */
    private fun bindItemData(data: DisplayItemData) {
        bindShippingBadge(data, gridItemView.holderItem)
        bindPrimaryImage(data, gridItemView.holderItem)
        bindPriceSpannable(gridItemView.getContext(), data)
        bindRedBadgeText(gridItemView.getContext(), data)
        bindCashReward(gridItemView.getContext(), data)
        bindCouponInfo(gridItemView.getContext(), data)
        bindBestSellerBadge(gridItemView.getContext(), data)
        bindThumbnail(data)
    }

    /**
     * Fills benefitBadgeText in red from iconName. If iconName is blank, it falls back to flag
     * followed by code; for example, flag "F" and code "1" gives "F1". If the resulting text is
     * blank, the view is hidden.
     */
    private fun bindRedBadgeText(context: Context?, data: DisplayItemData?) {
        if (context == null || data == null) {
            // context 또는 data가 없을 경우 뱃지를 숨김
            gridItemView.holderItem.badgeText.setVisibility(GONE)
            return
        }
        // iconName이 없을 경우 flag + code로 구성
        val redBadgeText = if (data.getIconName().isNullOrBlank()) "${data.getFlag()}${data.getCode()}" else data.getIconName()
        if (redBadgeText.isBlank()) {
            gridItemView.holderItem.benefitBadgeText.setVisibility(GONE)
        } else {
            val builder: SpannedUtil.SpannableBuilder = SpannedUtil.SpannableBuilder(context)
            builder.appendText(redBadgeText, "#ae0000", false)
            gridItemView.holderItem.benefitBadgeText.setText(builder.build())
            gridItemView.holderItem.benefitBadgeText.setVisibility(VISIBLE)
            applyDimAlpha(gridItemView.holderItem.badgeText, data)
        }
    }

    /**
     * bestPriceBadge is hidden first, so a blank textInfo leaves it hidden. A non-blank textInfo
     * is loaded as an image URL and shown. The inner separator needs both this badge and a
     * non-empty shippingTypeBadge. The layout separator follows the badge alone.
     */
    private fun bindShippingBadge(data: DisplayItemData, item: SellerGridItemView.ViewHolderItem) {
        item.bestPriceBadge.setVisibility(GONE)
        val hasShippingBadge = data.getTextInfo() != null && !data.getTextInfo().isBlank()
        if (hasShippingBadge) {
            ImageLoader.requesterFromContext(item.bestPriceBadge.getContext())
                .load(data.getTextInfo())
                .into(item.bestPriceBadge)

            item.bestPriceBadge.setVisibility(VISIBLE)
        }
        WidgetUtil.setVisibleOrGone(item.bestPriceSeparator, hasShippingBadge && !data.getShippingTypeBadge().isEmpty())
        WidgetUtil.setVisibleOrGone(item.bestPriceLayoutSeparator, hasShippingBadge)
    }

    /**
     * A non-empty bestSellerBadge shows the layout, loads key as the icon URL and fills the name
     * and descriptor texts. Otherwise the whole layout is hidden and its child views are left as
     * they were.
     */
    private fun bindBestSellerBadge(context: Context, data: DisplayItemData) {
        var item: SellerGridItemView.ViewHolderItem = gridItemView.holderItem
        // 베스트셀러 배지 정보가 없으면 레이아웃 숨김
        if (!data.getBestSellerBadge().isEmpty()) {
            item.bestSellerBadgeLayout.setVisibility(VISIBLE)
            ImageLoader.newRequester().load(data.getKey()).into(item.bestSellerIcon)
            item.bestSellerText.setText(data.getName())
            item.bestSellerCategory.setText(data.getDescriptor())
        } else {
            item.bestSellerBadgeLayout.setVisibility(GONE)
        }
    }

    /**
     * memo goes into cartStatusText. A null or blank memo hides the view, so text from an earlier
     * bind does not linger.
     */
    private fun bindSubtitle(data: DisplayItemData) {
        val subtitle = gridItemView.holderItem.cartStatusText
        if (data.getMemo() == null || data.getMemo().isBlank()) {
            subtitle.setVisibility(GONE)
        } else {
            subtitle.setText(data.getMemo())
            subtitle.setVisibility(VISIBLE)
        }
    }

    /**
     * The icon URL and the span list are checked separately, and the layout is shown if either
     * exists. For example, a blank icon with non-empty spans shows the layout with the icon gone
     * and the text built by buildSpannableList. When the layout is hidden, its child views are not
     * touched.
     */
    private fun bindCashReward(context: Context?, data: DisplayItemData?) {
        if (context == null || data == null) {
            // context 또는 data가 없을 경우 캐시백 레이아웃을 숨김
            gridItemView.holderItem.cashBackLayout.setVisibility(GONE)
            return
        }
        val hasIcon = data.getIconUrl() != null && !data.getIconUrl().isBlank()
        val spans = data.getCashReward()
        val hasSpans = !spans.isEmpty()
        val visible = hasIcon || hasSpans

        // 아이콘과 텍스트 모두 없으면 캐시백 레이아웃 자체를 숨김
        WidgetUtil.setVisibleOrGone(gridItemView.holderItem.cashBackLayout, visible)
        if (visible) {
            applyDimAlpha(gridItemView.holderItem.cashBackLayout, data)
            WidgetUtil.setVisibleOrGone(gridItemView.holderItem.cashBackIcon, hasIcon)
            if (hasIcon) {
                ImageLoader.requesterFromContext(context).load(data.getIconUrl()).into(gridItemView.holderItem.cashBackIcon)
            }
            WidgetUtil.setVisibleOrGone(gridItemView.holderItem.cashBackText, hasSpans)
            if (hasSpans) {
                gridItemView.holderItem.cashBackText.setText(SpannedUtil.buildSpannableList(context, spans))
            }
        }
    }

    /**
     * Acts only when the activity found from the grid view's context implements
     * SearchRenewActivityMarker; otherwise the menu button is left untouched. The listener reads
     * viewInnerItemClickListener when the click happens, not at bind time. Only ListItemEntity
     * instances are forwarded.
     */
    private fun bindInnerItemClick(entity: CommonListEntity?, mode: ViewMode?) {
        if (ActivityUtil.findActivity(gridItemView.getContext()) is SearchRenewActivityMarker) {
            if (ViewMode.PRODUCT_COMPARE == mode) {
                // 비교 모드면 메뉴 버튼 숨김, 아니면 표시
                gridItemView.holderItem.contextualMenuButton.setVisibility(GONE)
            } else {
                gridItemView.holderItem.contextualMenuButton.setVisibility(VISIBLE)
            }
            // 메뉴 버튼 클릭 시 viewInnerItemClickListener에 위임
            ClickHookDispatcher.setOnClickListener(
                gridItemView.holderItem.contextualMenuButton,
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (gridItemView.viewInnerItemClickListener != null && entity is ListItemEntity) {
                            gridItemView.viewInnerItemClickListener?.onInnerItemClick(entity, gridItemView.holderItem.contextualMenuButton)
                        }
                    }
                })
        }
    }

    /**
     * Follows the same pattern as bindCashReward. remark is the icon URL and couponText is the
     * span list, and the layout shows if either is present.
     */
    private fun bindCouponInfo(context: Context?, data: DisplayItemData?) {
        if (context == null || data == null) {
            gridItemView.holderItem.cashBackLayout.setVisibility(GONE)
            return
        }
        val imageUrl = data.getRemark()
        val couponText = data.getCouponText()
        val hasImage = imageUrl != null && !imageUrl.isBlank()
        val hasText = !couponText.isEmpty()
        val visible = hasImage || hasText

        // 아이콘과 텍스트 모두 없으면 쿠폰 레이아웃 자체를 숨김
        WidgetUtil.setVisibleOrGone(gridItemView.holderItem.couponLayout, visible)
        if (visible) {
            applyDimAlpha(gridItemView.holderItem.couponLayout, data)
            WidgetUtil.setVisibleOrGone(gridItemView.holderItem.couponIcon, hasImage)
            if (hasImage) {
                ImageLoader.requesterFromContext(context).load(imageUrl).into(gridItemView.holderItem.couponIcon)
            }
            WidgetUtil.setVisibleOrGone(gridItemView.holderItem.couponText, hasText)
            if (hasText) {
                gridItemView.holderItem.couponText.setText(SpannedUtil.buildSpannableList(context, couponText))
            }
        }
    }

    /**
     * Picks the deliveryBadge image in priority order. First comes symbol2 with a non-empty url,
     * which is resized from its dp width and height. Next is the tagType2 URL, loaded at the
     * current layout size. If neither exists, the badge is hidden. A non-blank tagType2 also
     * forces the price row to be vertical in updateInfoOrientation.
     */
    private fun bindPrimaryImage(data: DisplayItemData, item: SellerGridItemView.ViewHolderItem) {
        val badge = item.deliveryBadge
        if (data.getSymbol2() == null || data.getSymbol2()!!.url == null || data.getSymbol2()!!.url!!.length == 0) {
            // ImageVO URL이 없으면 tagType2 URL로 대체, 그것도 없으면 숨김
            if (data.getTagType2() == null || data.getTagType2().isBlank()) {
                badge.setVisibility(GONE)
            } else {
                ImageLoader.requesterFromContext(badge.getContext()).load(data.getTagType2()).into(badge)
                badge.setVisibility(VISIBLE)
            }
            return
        }

        val imageVO = data.getSymbol2()
        if (imageVO != null) {
            // VO의 width/height(dp)를 픽셀로 변환해 LayoutParams에 적용
            val layoutParams: ViewGroup.LayoutParams = badge.getLayoutParams()
            // The LayoutParams object is changed in place; dpToPixels converts the width and
            // height from dp to pixels for the badge's context.
            layoutParams.width = dpToPixels(imageVO.width, badge.getContext())
            layoutParams.height = dpToPixels(imageVO.height, badge.getContext())
            badge.setVisibility(VISIBLE)
            ImageLoader.requesterFromContext(badge.getContext()).load(imageVO.url).into(badge)
        }
    }

    /**
     * kind goes into extraInfo, which is then hidden by hideIfEmpty when the text is empty.
     */
    private fun bindSecondaryText(data: DisplayItemData) {
        gridItemView.holderItem.extraInfo.setText(data.getKind())
        ProductDisplayRuleUtil.hideIfEmpty(gridItemView.holderItem.extraInfo)
    }

    /**
     * With a non-blank leadingText, the subscription area gives way to an out-of-stock style
     * notice. Its delivery badge and discount rate appear only when CommonABTest.isAlwaysOn() is
     * true and note is non-blank. Without leadingText, subscribeInfoLayout follows isFlag8,
     * benefitInfoLayout is shown and all out-of-stock views are hidden.
     */
    private fun bindDeliveryInfo(data: DisplayItemData) {
        val leadingText = data.getLeadingText()
        val item: SellerGridItemView.ViewHolderItem = gridItemView.holderItem
        if (leadingText != null && !leadingText.isBlank()) {
            // leadingText가 있으면 정기배송 영역을 숨기고 안내 텍스트 표시
            item.subscribeInfoLayout.setVisibility(GONE)
            item.outOfStockInfo.setVisibility(VISIBLE)
            item.outOfStockInfo.setText(leadingText)
            if (CommonABTest.isAlwaysOn()) {
                if (data.getNote() != null && !data.getNote().isBlank()) {
                    ImageLoader.requesterFromContext(item.outOfStockDeliveryBadge.getContext())
                        .load(data.getNote())
                        .into(gridItemView.holderItem.outOfStockDeliveryBadge)
                    item.outOfStockDeliveryBadge.setVisibility(VISIBLE)

                    ProductDisplayRuleUtil.bindBadge(item.outOfStockDiscountRate, data)
                    // The early return keeps the badge and discount rate that were just bound from
                    // being hidden by the two lines below.
                    return
                }
            }
            item.outOfStockDeliveryBadge.setVisibility(GONE)
            item.outOfStockDiscountRate.setVisibility(GONE)
        } else {
            item.subscribeInfoLayout.setVisibility(if (data.isFlag8()) VISIBLE else GONE)
            item.benefitInfoLayout.setVisibility(VISIBLE)
            item.outOfStockInfo.setVisibility(GONE)
            item.outOfStockDeliveryBadge.setVisibility(GONE)
            item.outOfStockDiscountRate.setVisibility(GONE)
        }
    }

    /**
     * An empty promise-delivery list hides the view. Otherwise the list is rendered with
     * SpannedUtil.createSpannable using the DOUBLE_GRID view type.
     */
    private fun bindPromiseDeliveryDate(data: DisplayItemData) {
        val promisedDeliveryDate = gridItemView.holderItem.promisedDeliveryDate
        if (data.getPromiseDeliveryDate().isEmpty()) {
            promisedDeliveryDate.setVisibility(GONE)
        } else {
            promisedDeliveryDate.setText(SpannedUtil.createSpannable(promisedDeliveryDate.getContext(), data.getPromiseDeliveryDate(), CommonViewType.DOUBLE_GRID))
            promisedDeliveryDate.setVisibility(VISIBLE)
        }
    }

    /**
     * Both branches bind the price details. Only the flag8 case adds the subscription block, and
     * bindSubscriptionBadge is what makes subscribeInfoLayout visible there.
     */
    private fun bindPriceSection(data: DisplayItemData) {
        if (data.isFlag8()) {
            bindPriceDetails(data)
            bindSubscriptionBadge(data)
        } else {
            gridItemView.holderItem.subscribeInfoLayout.setVisibility(GONE)
            bindPriceDetails(data)
        }
    }

    /**
     * The divider starts hidden and becomes visible only if the coupon prefix is still visible
     * after hideIfEmpty. The prefix uses 12-size text, gray when dimmed and red otherwise. The
     * original price is relatedText followed by secondaryLabel, drawn with strike-through.
     */
    private fun bindPriceDetails(data: DisplayItemData) {
        val item: SellerGridItemView.ViewHolderItem = gridItemView.holderItem
        item.appliedCouponDivider.setVisibility(GONE)
        if (isDimmed(data)) {
            item.appliedCouponPrefix.setText(SpannedUtil.createSizedTextSpannable(item.appliedCouponPrefix.getContext(), data.getPriceLabel2(), "#888888", false, 12))
        } else {
            item.appliedCouponPrefix.setText(SpannedUtil.createSizedTextSpannable(item.appliedCouponPrefix.getContext(), data.getPriceLabel2(), "#AE0000", false, 12))
        }
        ProductDisplayRuleUtil.hideIfEmpty(item.appliedCouponPrefix)

        item.discountRate.setText(data.getCurrency())
        ProductDisplayRuleUtil.hideIfEmpty(item.discountRate)

        // 원가는 취소선으로 표시
        item.originalPriceInfo.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)
        item.originalPriceInfo.setText(data.getRelatedText() + data.getSecondaryLabel())

        if (isDimmed(data)) {
            // 흐림 처리 대상이면 회색 가격, 아니면 빨간 가격
            item.coupangSalePriceInfo.setText(ProductDisplayRuleUtil.buildGrayPriceText(item.coupangSalePriceInfo, data.getDisplayName(), data.getUrlValue()))

        } else {
            item.coupangSalePriceInfo.setText(ProductDisplayRuleUtil.buildRedPriceText(item.coupangSalePriceInfo, data.getDisplayName(), data.getUrlValue()))
        }
        // Must come after the sale price text is set, because updateInfoOrientation measures that
        // text to choose the orientation.
        updateInfoOrientation(item, data)
        applyDimAlpha(item.priceInfoLayout, data)

        // Reads the visibility hideIfEmpty left on the prefix, so the divider appears only next to
        // a prefix that is shown.
        if (item.appliedCouponPrefix.visibility == VISIBLE) {
            item.appliedCouponDivider.setVisibility(VISIBLE)
        }
    }

    /**
     * In PRODUCT_COMPARE mode the button is always shown but enabled, with its icon, only for
     * ProductVitaminEntity. NORMAL mode hides it, and any other mode leaves its visibility
     * unchanged. The click listener is set in every mode and forwards only ListItemEntity
     * instances.
     */
    private fun bindCompareCheckbox(entity: CommonListEntity?, mode: ViewMode?) {
        if (ViewMode.PRODUCT_COMPARE == mode) {
            if (entity is ProductVitaminEntity) {
                // 비교 가능한 상품이면 비교 추가 버튼 활성화
                gridItemView.holderItem.compareAddButton.setEnabled(true)
                gridItemView.holderItem.compareAddIcon.setVisibility(VISIBLE)
            } else {
                gridItemView.holderItem.compareAddButton.setEnabled(false)
                gridItemView.holderItem.compareAddIcon.setVisibility(GONE)
            }
            gridItemView.holderItem.compareAddButton.setVisibility(VISIBLE)
        } else if (ViewMode.NORMAL == mode) {
            gridItemView.holderItem.compareAddButton.setVisibility(GONE)
        }

        ClickHookDispatcher.setOnClickListener(
            gridItemView.holderItem.compareAddButton,
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (gridItemView.viewInnerItemClickListener != null && entity is ListItemEntity) {
                        gridItemView.viewInnerItemClickListener?.onInnerItemClick(entity, gridItemView.holderItem.compareAddButton)
                    }
                }
            })
    }

    /**
     * The layout is hidden first, and a blank message keeps it hidden. message supplies the count
     * text, and the star view gets getRating() with the PRODUCT_CLP type and is refreshed before
     * the layout is shown.
     */
    private fun bindRating(data: DisplayItemData) {
        val item: SellerGridItemView.ViewHolderItem = gridItemView.holderItem
        item.ratingLayout.setVisibility(GONE)
        if (data.getMessage() == null || data.getMessage().isBlank()) {
            // 평점 정보가 없으면 별점 레이아웃 숨김
            return
        }
        val rating = data.getRating()
        item.ratingStarView.setRating(rating).setRatingType(RatingStarView.RatingType.PRODUCT_CLP).refresh()
        item.ratingCount.setText(data.getMessage())
        item.ratingLayout.setVisibility(VISIBLE)
    }

    /**
     * statusLabel fills soldCount. A null or blank label hides the view.
     */
    private fun bindBadgeText(data: DisplayItemData) {
        var soldCount = gridItemView.holderItem.soldCount

        if (data.getStatusLabel() != null && !data.getStatusLabel().isBlank()) {
            soldCount.setVisibility(VISIBLE)
            soldCount.setText(data.getStatusLabel())
        } else {
            soldCount.setVisibility(GONE)
        }
    }

    /**
     * Runs only when isFlag8 is true, and shows subscribeInfoLayout. A non-blank displayText
     * selects the large badge loaded from priceMessage; otherwise the small badge is loaded from
     * note. The unused badge is always hidden. A non-empty subscriptionBadge binds the discount
     * rate and stacks the layout vertically; without one, the rate is hidden and the layout is
     * horizontal.
     */
    private fun bindSubscriptionBadge(data: DisplayItemData) {
        val holderItem: SellerGridItemView.ViewHolderItem = gridItemView.holderItem
        holderItem.subscribeInfoLayout.setVisibility(VISIBLE)
        val hasInfo = !data.getSubscriptionBadge().isEmpty()
        val salePriceText = data.getDisplayText()
        val hasSalePriceText = salePriceText != null && !salePriceText.isBlank()
        ProductDisplayRuleUtil.bindPriceText(holderItem.subscribeSalePrice, data)
        if (hasSalePriceText) {
            // displayText가 있으면 큰 배지, 없으면 작은 배지 표시
            ProductDisplayRuleUtil.loadImage(holderItem.subscribeSubscriptionLargeBadge, data.getPriceMessage())
            holderItem.subscribeSubscriptionBadge.setVisibility(GONE)
        } else {
            ProductDisplayRuleUtil.loadImage(holderItem.subscribeSubscriptionBadge, data.getNote())
            holderItem.subscribeSubscriptionLargeBadge.setVisibility(GONE)
        }

        toggleBadgeVisibility(holderItem, data, hasInfo)

        if (hasInfo) {
            // 구독 배지가 있으면 세로 배치, 없으면 가로 배치
            holderItem.subscribeInfoLayout.setOrientation(LinearLayout.VERTICAL)
        } else {
            holderItem.subscribeInfoLayout.setOrientation(LinearLayout.HORIZONTAL)
        }
    }

    companion object
}
