/*
 * Binds the general-information part of one cart product row into a CartProductItemBinding:
 * category chips, seller, brand, title with an optional attribute line, auxiliary texts, labels,
 * benefit block, rating, social proof, low-stock text, and theme margins. onPrepare reads the
 * shared productVHData, casts its payload to the binding and hands the cart item, delivery item,
 * expanded flag and listener to bindAllViews, which runs each private binder in a fixed order.
 * Most binders set both the shown and the hidden state, so a recycled row does not keep views from
 * a previous item. applyThemeMargins runs last, so its layout-param changes are applied after all
 * other binders have run.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.v1

import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telvilia.front.datamodel.common.definition.protocol.USingleEventVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.commonui.widget.review.RatingStarView
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.available.CartAvailabelityLogger
import com.telvilia.mobile.domain.cart.databinding.CartProductItemBinding
import com.telvilia.mobile.domain.cart.dto.CartPddItem
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.CartProductVHData
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.ProductItemWithoutCheckVisibilityProcessor
import com.telvilia.mobile.domain.cart.util.addCartIdFromAny
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.TextViewUtil
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.dynamiclayout.findChildById
import com.telvilia.mobile.rds.extension.util.clearTextTag
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.visible

/**
 * Row processor built from CartProductVHData; productVHData, inherited from the base class,
 * supplies theme, cartItem, quantity, pddItem, isExpanded, actionListener and the binding payload
 * used below.
 */
class ProductGeneralInfoProcessor(cartProductVHData: CartProductVHData) : ProductItemWithoutCheckVisibilityProcessor<CartProductItemBinding>(cartProductVHData) {

    /**
     * Chooses one of three states for the rating/social-proof container: the server-driven flexbox
     * wins when present, otherwise the legacy flexbox is applied, otherwise the container is
     * hidden; if both models are set, only the server-driven one is rendered.
     */
    private fun renderRatingAndSocialProof(binding: CartProductItemBinding, item: CartProductItem) {
        val sduiRatingAndSocialProofFlexbox = item.sduiRatingAndSocialProofFlexbox
        if (sduiRatingAndSocialProofFlexbox != null) {
            binding.cartItemReviewAndSocialProof.bindFlexLayoutSized(
                sduiRatingAndSocialProofFlexbox,
                DependenciesProviderImpl.createCommonProvider(binding.root.context)
            )
            binding.cartItemReviewAndSocialProof.visible()
        } else {
            val ratingAndSocialProofFlexbox = item.ratingAndSocialProofFlexbox
            if (ratingAndSocialProofFlexbox != null) {
                binding.cartItemReviewAndSocialProof.applyDataModel(
                    dynamicLayout = ratingAndSocialProofFlexbox
                )
                binding.cartItemReviewAndSocialProof.visible()
            } else {
                binding.cartItemReviewAndSocialProof.setGone()
            }
        }
    }

    /**
     * 판매자 정보를 표시하는 함수
     * 판매자 이름, 이미지 아이콘, 링크가 있을 경우 판매자 정보를 표시하고 클릭 시 판매자 페이지 이동
     */
    private fun bindSellerInfo(binding: CartProductItemBinding, item: CartProductItem,
                               onCartActionListener: CartActionListener?) {
        // 판매자 정보가 없는 경우 숨김 처리
        if (item.sellerName == null || item.sellerLogo == null || item.sellerLink == null) {
            // All three seller fields must be non-null; a row with a name and logo but no link is
            // hidden too.
            binding.cartItemMyshop.visibility = View.GONE
            // Returning here skips the click listener, so a listener set on an earlier bind stays
            // on the container, but it cannot be tapped while GONE.
            return
        }

        // 판매자 이름, 아이콘 이미지 표시
        binding.cartItemMyshop.visibility = View.VISIBLE
        TextViewUtil.bindTextView(binding.tvSellerName, item.sellerName)
        CartUtil.bindImage(binding.imageSellerIcon, item.sellerLogo)

        // 판매자 페이지 이동 클릭 리스너 설정
        ClickHookDispatcher.setOnClickListener(binding.cartItemMyshop) {
            // The listener and item captured at bind time are used on tap; a null listener makes
            // the tap do nothing.
            if (onCartActionListener != null) {
                onCartActionListener.onOpenSellerLink(item.sellerLink)
            }
        }
    }

    /**
     * 상품 제목 및 속성 텍스트를 바인딩
     * 속성 제목 존재 여부에 따라 상품 제목의 최대 라인 수 및 컨테이너 가시성 조절
     */
    private fun bindTitle(binding: CartProductItemBinding, item: CartProductItem) {
        // Any exception thrown inside this block is discarded, so the layout changes can stop
        // partway while the name text below is still bound.
        try {
            // 속성 제목이 있는 경우 처리
            if (item.titleAttributeText != null) {
                binding.cartAttributeTitleContainer.visibility = View.VISIBLE

                // 상품 제목 텍스트 설정 및 라인 수 제한 및 생략 부호 적용
                binding.cartItemTitle.maxLines = 1
                // With an attribute line present, the title is limited to one line with a trailing
                // ellipsis so both fit in the row.
                binding.cartItemTitle.ellipsize = TextUtils.TruncateAt.END

                // 속성 제목 텍스트 설정
                TextViewUtil.bindTextView(binding.cartAttributeTitle, item.titleAttributeText)

                val context = binding.cartAttributeTitle.context

                // 상품 제목 텍스트 뷰를 속성 제목 컨테이너 위에 위치시키기 위해 레이아웃 파라미터를 수정한다.
                (binding.cartItemTitle.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    // -1 is ConstraintLayout's unset value; the title's bottom is detached from
                    // the parent and anchored to the top of the attribute container. The else
                    // branch reverses both constraints, and because rows are recycled each bind
                    // must set both.
                    bottomToBottom = -1
                    bottomToTop = binding.cartAttributeTitleContainer.id
                }

                // The background style uses 6/2 dp padding and a 4 dp top margin; the plain style
                // below uses no padding and a 2 dp top margin.
                if (item.enableTextAttributeBg && context != null) {
                    binding.cartAttributeTitle.setBackgroundResource(R.drawable.background_cart_item_attribute_text_bg)
                    binding.cartAttributeTitle.setPadding(
                        Dp.toPixels(6, context),
                        Dp.toPixels(2, context),
                        Dp.toPixels(6, context),
                        Dp.toPixels(2, context)
                    )
                    (binding.cartAttributeTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                        topMargin = Dp.toPixels(4, context)
                        // Assigning layoutParams back requests a new layout so the changed margin
                        // takes effect.
                        binding.cartAttributeTitle.layoutParams = this
                    }
                } else {
                    (binding.cartAttributeTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                        topMargin = Dp.toPixels(2, context)
                        binding.cartAttributeTitle.layoutParams = this
                    }
                    // Clearing the background and padding undoes the styled look a recycled view
                    // may still carry from a previous item.
                    binding.cartAttributeTitle.setBackgroundDrawable(null)
                    binding.cartAttributeTitle.setPadding(0, 0, 0, 0)
                }

            } else {
                // 속성 제목이 없는 경우 처리
                binding.cartItemTitle.maxLines = 999
                (binding.cartItemTitle.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    // 제목이 하단 앵커에 전적으로 부착되도록 변경
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    // The title's bottom goes back to the parent, and with maxLines 999 the title
                    // is in effect unlimited when there is no attribute line.
                    bottomToTop = -1
                }
                // 속성 제목 컨테이너 가시성 숨김
                binding.cartAttributeTitleContainer.visibility = View.GONE
            }
        } catch (e: Exception) { /* do nothing */
        }

        /**
         * 상품 이름 설정
         * 리치 텍스트 형식이 유효하면 해당 텍스트를 표시하고, 그렇지 않으면 일반 텍스트로 표시
         */
        if(!item.nameExpression.isNullOrEmpty()) {
            // A non-empty rich-text nameExpression takes precedence over the plain name; the plain
            // path passes isAdultDisplayType as its last argument.
            binding.cartItemTitle.renderRichTextWithFlag(item.nameExpression)
        } else {
            CartUtil.setTextAttributesWithAlpha(binding.cartItemTitle, item.name, false, item.isAdultDisplayType)
        }

        // 기능 플래그에 따라 최소 높이 초기화
        FeatureControl.createFeature("ECFS-91043") {
            // Runs after the title text is set, so when the flag block runs, any minimum height on
            // the title is cleared after binding.
            resetNameMinHeight(binding)
        }
    }

    /**
     * 장바구니 아이템 제목의 최소 높이를 초기화하는 함수
     * ECFS-91043 피처 플래그 기능과 연동
     */
    private fun resetNameMinHeight(binding: CartProductItemBinding) {
        // View.minimumHeight and TextView.minHeight are separate settings, and a view's height
        // respects both, so both are zeroed.
        binding.cartItemTitle.minimumHeight = 0
        binding.cartItemTitle.minHeight = 0
    }

    /**
     * 리워드 정보 다중 유형 확장 표현식(MultiType Expression) 바인딩 함수
     */
    private fun bindBenefitExpression(binding: CartProductItemBinding, item: CartProductItem) {
        // Read before the empty check; a null benefit info makes multiExpressions null as well, so
        // the row hides both areas and returns.
        val position = item.cartItemBenefitInfo?.position

        // 리워드 정보 다중 유형 확장 표현식 데이터가 없을 경우 영역 숨김
        if (item.cartItemBenefitInfo?.multiExpressions.isNullOrEmpty()) {
            binding.wowBenefitArea.visibility = View.GONE
            binding.wowBenefitAreaBottom.visibility = View.GONE
            return
        }
        // "top" and any other value, including a null position on non-null info, render in the
        // upper area; only "bottom" uses the lower area. Exactly one of the two areas is visible
        // after this.
        when (position) {
            // 위 위치에 표시하는 경우
            "top" -> {
                item.cartItemBenefitInfo?.let {
                    binding.wowBenefitArea.setData(it)
                }
                binding.wowBenefitArea.visibility = View.VISIBLE
                binding.wowBenefitAreaBottom.visibility = View.GONE

                // 상단 표시 시 margin 적용
                val topMargin = Dp.convertToPixels(binding.wowBenefitArea.context, 8)
                val bottomMargin = Dp.convertToPixels(binding.wowBenefitArea.context, 6)
                // The cast requires the upper benefit area's parent to be a LinearLayout; margins
                // are 8 dp above and 6 dp below, set only for the "top" case.
                val layoutParams = binding.wowBenefitArea.layoutParams as LinearLayout.LayoutParams
                layoutParams.setMargins(0, topMargin, 0, bottomMargin)
            }
            // 아래 위치에 표시하는 경우
            "bottom" -> {
                item.cartItemBenefitInfo?.let {
                    binding.wowBenefitAreaBottom.setData(it)
                }
                binding.wowBenefitAreaBottom.visibility = View.VISIBLE
                binding.wowBenefitArea.visibility = View.GONE
            }

            // 표시 위치 정보에 문제가 있는 경우 기본 위 위치에 표시
            else -> {
                item.cartItemBenefitInfo?.let {
                    binding.wowBenefitArea.setData(it)
                }
                binding.wowBenefitArea.visibility = View.VISIBLE
                binding.wowBenefitAreaBottom.visibility = View.GONE
            }
        }

    }

    /**
     * 장바구니 테마(RLUX)에 따른 UI 마진 적용 함수
     * 각 View의 Margin 값을 테마에 맞게 변경
     *
     */
    private fun applyThemeMargins(binding: CartProductItemBinding) {
        // Only Theme.RLUX has a branch; for any other theme the margins, colors and divider set in
        // the layout are left as they are.
        when(productVHData.theme) {
            Theme.RLUX -> {
                binding.cartItemInfoContainer.apply {
                    val lp = layoutParams as? ViewGroup.MarginLayoutParams
                    if (lp != null) {
                        lp.setMargins(Dp.viewToPixels(this, 8), 0, Dp.viewToPixels(this, 16), 0)
                        layoutParams = lp
                    }
                }

                binding.cartItemTitle.apply {
                    val lp = layoutParams as? ViewGroup.MarginLayoutParams
                    if (lp != null) {
                        lp.setMargins(Dp.viewToPixels(this, 12), 0, Dp.viewToPixels(this, 12), 0)
                        layoutParams = lp
                    }
                }

                binding.cartAttributeTitleContainer.apply {
                    val lp = layoutParams as? ViewGroup.MarginLayoutParams
                    if (lp != null) {
                        lp.setMargins(Dp.viewToPixels(this, 12), 0, Dp.viewToPixels(this, 12), 0)
                        layoutParams = lp
                    }
                }

                // The out-of-stock message, whose visibility bindOosLabel set earlier, gets a 12
                // dp bottom margin and blue-gray tint and text colors under this theme.
                binding.cartItemOosMsg.apply {
                    val lp = layoutParams as? ViewGroup.MarginLayoutParams
                    if (lp != null) {
                        lp.setMargins(0, 0, 0, Dp.viewToPixels(this, 12))
                        layoutParams = lp
                    }

                    TextViewUtil.tintCompoundDrawables(this, ContextCompat.getColor(context, R.color.rds_bluegray_600))
                    setTextColor(ContextCompat.getColor(context, R.color.rds_bluegray_700))
                }

                // Top margin of the top area in dp: for example 16 for an item in stock and 20 for
                // an out-of-stock one.
                var topMargin = 16
                if(productVHData.cartItem.isOos) {
                    topMargin = 20
                }

                binding.topArea.apply {
                    val lp = layoutParams as? ViewGroup.MarginLayoutParams
                    if (lp != null) {
                        // Only the top margin changes; left, right and bottom margins are copied
                        // from the current params.
                        lp.setMargins(lp.leftMargin, Dp.viewToPixels(this, topMargin), lp.rightMargin, lp.bottomMargin)
                        layoutParams = lp
                    }
                }

                // The extra spacer is shown only for out-of-stock items, matching the larger top
                // margin above.
                binding.cartImageInfoOosSpace.setVisible(productVHData.cartItem.isOos)
                binding.root.background = ColorDrawable(ContextCompat.getColor(binding.root.context, R.color.rds_white))
                // The top divider shows for any non-zero quantity; a quantity of 0 hides it.
                binding.topDivider.setVisible(productVHData.quantity != 0)
            }
        }
    }


    /**
     * Brand text comes from brandInfoTextView first, then from a non-empty brandInfoText; only
     * when both are absent is the brand view hidden.
     */
    private fun bindBrandInfo(binding: CartProductItemBinding, item: CartProductItem) {
        if (item.brandInfoTextView != null) {
            binding.cartItemBrandInfo.clearTextTag(true)
            TextViewUtil.bindTextView(binding.cartItemBrandInfo, item.brandInfoTextView)
        } else if (!item.brandInfoText.isNullOrEmpty()) {
            // A feature flag picks between rendering with bold tags kept and the default rich-text
            // rendering of the same brandInfoText.
            FeatureControl.runFeatureOrFallback(
                superFeatureKey = "PEQA-56830",
                featureAction = {
                    bindBrandInfoWithBoldText(binding, item)
                },
                fallbackAction = {
                    bindBrandInfoPlainText(binding, item)
                }
            )
        } else {
            binding.cartItemBrandInfo.visibility = View.GONE
        }
    }

    /**
     * 브랜드 텍스트를 굵게(keep Bold) 태그를 유지하며 바인딩
     * PEQA-56830 기능 플래그 활성화 시 사용
     */
    private fun bindBrandInfoWithBoldText(binding: CartProductItemBinding, item: CartProductItem) {
        binding.cartItemBrandInfo.renderRichTextWithFlag(
            originText = item.brandInfoText,
            keepBoldText = true  // <b> 태그 보존
        )
    }

    /**
     * 브랜드 텍스트를 기본 옵션으로 바인딩
     * PEQA-56830 피처 플래그 비활성화 시 사용
     */
    private fun bindBrandInfoPlainText(binding: CartProductItemBinding, item: CartProductItem) {
        binding.cartItemBrandInfo.renderRichTextWithFlag(
            originText = item.brandInfoText
        )
    }

    /**
     * 카테고리 정보를 표시하는 함수
     * SDUI 데이터를 먼저 확인하고, 없을 경우 일반 데이터로 대체하여 바인딩
     */
    private fun bindCategoryFlexbox(binding: CartProductItemBinding, item: CartProductItem) {

        // The server-driven category model takes precedence over the legacy categoryFlexbox; the
        // two paths use different binders.
        val sduiCategoryFlexbox = item.sduiCategoryFlexbox
        if (sduiCategoryFlexbox != null) {
            // 단일 이벤트의 클릭 로깅에 장바구니 아이디 추가
            sduiCategoryFlexbox.event?.forEach { _, event ->
                (event as? USingleEventVO)?.clickLogging?.addCartIdFromAny()
            }

            // The cart id is added to each single event's click logging before binding, so the
            // bound model carries it; this path binds with a ripple effect and -1 as dynamicView.
            binding.cartItemCategoryFlexbox.bindFlexLayoutSized(
                data = sduiCategoryFlexbox,
                dependenciesProvider = DependenciesProviderImpl.createCommonProvider(binding.cartItemCategoryFlexbox.context),
                dynamicView = -1,
                addRippleEffect = true
            )
        } else {
            // In the legacy model, only the child with id "bestSellerCategory" gets the cart id
            // added, and only when its data is a FlexBoxVO with logging.
            item.categoryFlexbox?.let { data ->
                (data.findChildById("bestSellerCategory")
                    ?.childData
                    ?.data as? FlexBoxVO)
                    ?.let { vo ->
                        vo.logging?.let { logging ->
                            logging.addCartIdFromAny()
                        }
                    }
            }

            binding.cartItemCategoryFlexbox.applyDataModel(
                dynamicLayout = item.categoryFlexbox
            )
        }
    }

    /**
     * 장바구니 아이템의 모든 UI 컴포넌트를 하나의 메서드에서 처리
     */
    private fun bindAllViews(binding: CartProductItemBinding, item: CartProductItem, pddItem: CartPddItem,
                             isExpanded: Boolean, onCartActionListener: CartActionListener?) {

        // 상품명이 없는 경우 CSP 검증 이벤트 로깅
        if (item.name.isNullOrEmpty()) {
            // Logs the missing name as a server-source render event tagged with the cart item id;
            // binding then continues normally with whatever name data exists.
            CartAvailabelityLogger.logUnavailableEvent(
                CspUnavailableEvent.EventType.RENDER,
                "cartProduct",
                "cartProductTitleNull",
                "cartItemId: ${item.cartItemId}",
                CspUnavailableEvent.Source.SERVER,
                "apiError",
                HashMap(),
                "CartActivity"
            )
        }

        // Order matters where binders touch the same view: bindTitle sets the title and attribute
        // container constraints before applyThemeMargins changes their margins, and bindOosLabel
        // sets the message visibility before the theme restyles it.
        bindCategoryFlexbox(binding, item)
        bindSellerInfo(binding, item, onCartActionListener)
        bindBrandInfo(binding, item)
        bindTitle(binding, item)
        bindAuxiliaryInfo(binding, item, pddItem, isExpanded)
        bindOosLabel(binding, item)
        bindProductTypeLabel(binding, item)
        bindBenefitExpression(binding, item)
        bindRating(binding, item)
        renderRatingAndSocialProof(binding, item)
        bindLowStockText(binding, item)
        applyThemeMargins(binding)
    }

    /**
     * 낮은 재고 텍스트 바인딩 함수
     * 텍스트가 없을 경우 숨김 처리
     */
    private fun bindLowStockText(binding: CartProductItemBinding, item: CartProductItem) {
        // Only null hides the view; an empty non-null text still shows it.
        if(item.lowStockText != null) {
            binding.cartItemLowStockTextView.visible()
            TextViewUtil.bindTextView(binding.cartItemLowStockTextView, item.lowStockText)
        }else {
            binding.cartItemLowStockTextView.setGone()
        }
    }

    /**
     * 품절 라벨 바인딩 함수
     * 품절 상태일 경우 품절 안내 메시지 표시
     */
    private fun bindOosLabel(binding: CartProductItemBinding, item: CartProductItem) {
        // 품절 상태이고 성인 표시 상품이 아닐 경우에만 안내 메시지 표시
        if (item.isOos && !item.isAdultDisplayType) {
            // Both conditions must hold, so an out-of-stock adult-display item shows no message.
            binding.cartItemOosMsg.visibility = View.VISIBLE
        } else {
            binding.cartItemOosMsg.visibility = View.GONE
        }
    }

    /**
     * 주요 부가정보(배송, 할인 등) 바인딩
     */
    private fun bindAuxiliaryInfo(binding: CartProductItemBinding, item: CartProductItem,
                                  pddItem: CartPddItem, isExpanded: Boolean) {
        // run makes the item's properties directly readable; the holiday message is the only value
        // here taken from pddItem rather than the item.
        item.run {
            CartUtil.setTextOrHide(binding.cartItemHolidayMsg, pddItem.holidayMessage)
            CartUtil.setTextOrHideWithAlpha(binding.cartItemOptionName, optionName, isAdultDisplayType, isOos)

            CartUtil.setTextOrHideWithFlag(binding.cartItemExpiryText, expiryDate, isAdultDisplayType)

            // Cash reward and trade-in texts pass isExpanded as the last argument, so their
            // appearance follows the row's expanded state.
            CartUtil.setTextAttributesWithAlpha(binding.cartItemCashPromotion, cashReward, false, isExpanded)

            CartUtil.setTextAttributesWithAlpha(binding.cartItemTradeIn, tradeInInfo, false, isExpanded)

            //프로모션 텍스트
            binding.deliveryPromotionBenefitTags.bindTags(promotionTagList, 4, 4)
        }
    }

    /**
     * 상품 유형 라벨 바인딩 (푸드/로컬 등)
     */
    private fun bindProductTypeLabel(binding: CartProductItemBinding, item: CartProductItem) {
        // The label text is built as a spannable from the label model using the label view's
        // context.
        val label = item.productTypeLabel

        if (label != null) {
            binding.cartItemLabel.visibility = View.VISIBLE
            binding.cartItemLabel.text = CartUtil.buildSpannableText(binding.cartItemLabel.context, label)
        } else {
            binding.cartItemLabel.visibility = View.GONE
        }
    }

    /**
     * 제품 리뷰 별점 및 통계 바인딩
     */
    private fun bindRating(binding: CartProductItemBinding, item: CartProductItem) {
        // A null or empty ratingCount hides the whole review layout, star view included.
        if (item.ratingCount.isNullOrEmpty()) {
            binding.reviewLayout.visibility = View.GONE
        } else {
            binding.reviewLayout.visibility = View.VISIBLE
            CartUtil.setTextOrHide(binding.ratingCount, item.ratingCount)
            // When ratingAverage is null the star view is not updated; otherwise the rating is
            // converted to Double and the view is refreshed with the product rating style.
            item.ratingAverage?.let { rating ->
                binding.ratingStarView
                    .setRating(rating.toDouble())
                    .setRatingType(RatingStarView.RatingType.PRODUCT_CLP)
                    .refresh()
            }
        }
    }

    /**
     * Entry point for this processor: the payload must be a CartProductItemBinding, or the cast
     * throws ClassCastException before anything is bound.
     */
    override fun onPrepare() {
        with(productVHData) {

            bindAllViews(
                binding = productVHData.payload as CartProductItemBinding,
                item = cartItem,
                pddItem = pddItem,
                isExpanded = isExpanded,
                onCartActionListener = actionListener
            )
        }
    }
}
