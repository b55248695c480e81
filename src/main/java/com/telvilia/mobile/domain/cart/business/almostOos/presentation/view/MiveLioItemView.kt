/*
 * Renders one cart item row inside a bottom sheet: image, checkbox, title, prices, delivery info
 * and several badge areas, plus a direct-buy button and quantity picker when the item's urgency
 * nudge flag is set. setData is the main entry point. It stores the two listeners, then calls the
 * private update helpers in a fixed order. updateDiscountNudgeVisibility runs last because it
 * reads visibility that earlier helpers set. When the sduiPriceInfo widget ends up visible,
 * several hand-built price and badge views are hidden. Quantity clicks send a change request
 * through CartActionListener, whose callback mutates the same item, rewrites the shared delivery
 * and badge maps, and calls setData again to redraw.
 */
package com.telvilia.mobile.domain.cart.business.almostOos.presentation.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.PopupActionVO
import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.protocol.USingleEventVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.nova.bindWidget
import com.telvilia.mobile.commonui.widget.PromotionSimpleTimerView
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.domain.cart.databinding.CartBottomSheetItemViewBinding
import com.telvilia.mobile.domain.cart.dto.CartPddItem
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.dto.vo.CartAdditionalBadgeItem
import com.telvilia.mobile.domain.cart.dto.vo.CartBottomSheetItem
import com.telvilia.mobile.domain.cart.dto.vo.CartItemInfo
import com.telvilia.mobile.domain.cart.dto.vo.CartMergeQuantityDTO
import com.telvilia.mobile.domain.cart.dto.vo.PriceDropFlexboxInfoVO
import com.telvilia.mobile.domain.cart.dto.vo.SelectedItemInfo
import com.telvilia.mobile.domain.cart.dto.vo.SelectedItemWithIndex
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartQuantityChangeButtonClick
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.QuantityChangeInfo
import com.telvilia.mobile.domain.cart.util.addCartIdFromAny
import com.telvilia.mobile.domain.cart.util.addCartIdFromSharedPref
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.platform.rds.openplatform.component.badge.badgeStyle
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.setState
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.VisibilityOption
import com.telvilia.mobile.rds.extension.applyPickerBackground
import com.telvilia.mobile.rds.extension.bindTextView
import com.telvilia.mobile.rds.extension.getMinusButton
import com.telvilia.mobile.rds.extension.getPlusButton
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.dynamiclayout.findChildById
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsCustomExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.openplatform.adapter.applyButtonConfig
import com.telvilia.mobile.rds.openplatform.adapter.bindBadge
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setInvisible
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.rxjava3.functions.Consumer

class MiveLioItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the binding's root becomes a child of this
     * LinearLayout. Every view reference in the class goes through this binding.
     */
    private val binding =
        CartBottomSheetItemViewBinding.inflate(LayoutInflater.from(getContext()), this, true)

    /**
     * Read once at construction. It picks which of the paired views, the plain one or the New
     * variant, the three getters below return, so the choice stays fixed for the life of this
     * view.
     */
    private val isFontScaled =
        FontScaleInfoProvider.isFontScaled(getContext())

    /**
     * Both label variants exist in the layout. Only the one matching isFontScaled is written by
     * setData and read by updateDiscountNudgeVisibility.
     */
    private val cartItemOriginalPriceDiscountLabel: TextView
        get() = if (isFontScaled) {
            binding.cartItemOriginalPriceDiscountLabelNew
        } else {
            binding.cartItemOriginalPriceDiscountLabel
        }

    /**
     * This is the container that updateDiscountNudgeVisibility toggles. It is chosen by the same
     * flag as the label and timer whose visibility decides it.
     */
    private val discountNudgeContainer: ViewGroup
        get() = if (isFontScaled) {
            binding.discountNudgeContainerNew
        } else {
            binding.discountNudgeContainer
        }

    private val promotionNudgeTimer: PromotionSimpleTimerView
        get() = if (isFontScaled) {
            binding.promotionNudgeTimerNew
        } else {
            binding.promotionNudgeTimer
        }

    private var actionListener: CartActionListener? = null
    /**
     * Stored by setData so that showLoading, which runs from click callbacks after setData has
     * returned, can still reach the listener.
     */
    private var almostOosListener: CartAlmostOosListener? = null

    /**
     * Binds every part of the row from cartItemInfo. Listeners are stored before the null check,
     * so a null item replaces them but leaves all views showing the previous data. badgeImageMap
     * is keyed by badge type and pddDeliveries by vendor item id text. The quantity callbacks call
     * this method again with the same arguments after mutating the item in place.
     */
    fun setData(
        cartItemInfo: CartItemInfo?,
        badgeImageMap: MutableMap<String?, Any?>?,
        pddDeliveries: MutableMap<String?, Any?>?,
        offerInventory: Int,
        listener: CartAlmostOosListener?,
        chronometer: Chronometer?,
        isLast: Boolean,
        actionListener: CartActionListener?
    ) {
        this.actionListener = actionListener
        almostOosListener = listener
        if (null == cartItemInfo) return

        // The image is bound only when present. With no image, this call leaves the image view as
        // it was.
        if (null != cartItemInfo.getCartItemInfoVO()?.image)
            CartUtil.bindImage(
                binding.cartItemImage,
                cartItemInfo.getCartItemInfoVO()?.image
            )

        // Runs for every item before the urgency branch, whether or not the nudge flag is set.
        updateCategoryFlexbox(cartItemInfo, offerInventory)
        // A null VO or a null flag counts as false and takes the else branch, which hides the
        // direct-buy container. With the flag set, the checkbox is removed and the title
        // container's left margin is set to 0.
        if (cartItemInfo.getCartItemInfoVO()?.getUrgencyNudgeV2() ?: false) {
            binding.directBuyContainer.setVisible()
            binding.cartItemSelect.visibility = GONE
            binding.cartItemTitleContainer.apply {
                (layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                    params.leftMargin = 0
                    // Reassigning layoutParams makes the view request a new layout with the
                    // changed margin. Mutating the params object alone would not do that.
                    layoutParams = params
                }
            }
            // Only items with the nudge flag get the quantity picker. All eight setData arguments
            // are forwarded because the picker's completion callbacks call setData again with
            // them.
            setupQuantityPicker(
                cartItemInfo,
                badgeImageMap,
                pddDeliveries,
                offerInventory,
                listener,
                chronometer,
                isLast,
                actionListener
            )
            cartItemInfo.getCartItemInfoVO()?.getDirectBuyButton()?.let {
                binding.directBuyButton.applyButtonConfig(it)
                // The click shows loading, asks the action listener to start direct buy for the
                // item VO, and hides loading from the completion lambda. Inside the click lambda,
                // it still refers to the button config from the outer let, because the click
                // parameter is discarded as _.
                CartUtil.bindClickWithDelay(binding.directBuyButton, { _: Any? ->
                    showLoading(true)
                    actionListener?.onClickDirectBuyButtonClick(
                        cartItemInfo.getCartItemInfoVO(), true
                    ) {
                        showLoading(false)
                    }
                    ComponentLogFacade.sendClickLogsForObject(it.logging)
                }, 1000)
            }
            // title, 이미지 클릭 이벤트 리스너 정의
            val openSdpRunnable: Consumer<Any> = object : Consumer<Any> {
                // Title and brand-info clicks use this consumer, tagged "text". Image clicks use
                // the one below, tagged "image". Both pass the image view's measured size as
                // strings, which reads 0 if the image has not been measured yet.
                override fun accept(t: Any) {
                    // blockOpenSdp on the VO suppresses navigation from all three click targets,
                    // since both consumers check it first.
                    if (cartItemInfo.getCartItemInfoVO().blockOpenSdp) {
                        return
                    }
                    actionListener?.onOpenDetailPage(
                        cartItemInfo.getCartItemInfoVO(),
                        binding.cartItemImage.measuredWidth.toString(),
                        binding.cartItemImage.measuredHeight.toString(),
                        "text"
                    )
                }
            }
            val openSdpImageRunnable: Consumer<Any> = object : Consumer<Any> {
                override fun accept(t: Any) {
                    if (cartItemInfo.getCartItemInfoVO().blockOpenSdp) {
                        return
                    }
                    actionListener?.onOpenDetailPage(
                        cartItemInfo.getCartItemInfoVO(),
                        binding.cartItemImage.measuredWidth.toString(),
                        binding.cartItemImage.measuredHeight.toString(),
                        "image"
                    )
                }
            }
            CartUtil.bindClick(binding.cartItemImage, openSdpImageRunnable)
            CartUtil.bindClick(binding.cartItemTitle, openSdpRunnable)
            CartUtil.bindClick(binding.cartItemBrandInfo, openSdpRunnable)
        } else {
            binding.directBuyContainer.setGone()
        }

        if (isLast) {
            binding.cartItemBottomLine.setInvisible()
        } else {
            binding.cartItemBottomLine.setVisible()
        }

        // The checked state comes from the VO, with null treated as unchecked. The change handler
        // writes the new state back to the same VO, so a later setData, for example from a
        // quantity callback, shows the toggled value.
        binding.cartItemSelect.isChecked = cartItemInfo.getCartItemInfoVO()?.checked ?: false
        CartUtil.bindCheckedChange(binding.cartItemSelect) {
            if (listener != null) {
                // The selection event always reports quantity 1, not the picker value. It also
                // carries offerInventory, the new checked state, and the checkbox logging with the
                // cart id added.
                listener.onSelected(
                    SelectedItemWithIndex(
                        SelectedItemInfo(
                            cartItemInfo.getCartItemInfoVO()?.vendorItemId,
                            1,
                            cartItemInfo.getCartItemInfoVO()?.productId,
                            cartItemInfo.getCartItemInfoVO()?.cartItemId,
                            cartItemInfo.getCartItemInfoVO()?.itemId
                        ), offerInventory
                    ), binding.cartItemSelect.isChecked,
                    cartItemInfo.getCheckBoxLogging()?.addCartIdFromSharedPref()
                )
            }
            // Written after the listener call, so the listener sees the new state through the
            // checkbox before the VO holds it.
            cartItemInfo.getCartItemInfoVO()?.checked = binding.cartItemSelect.isChecked
        }

        CartUtil.setTextAttributesWithAlpha(
            binding.cartItemTitle,
            cartItemInfo.getCartItemInfoVO()?.getName(), false,
            cartItemInfo.getCartItemInfoVO()?.isAdultDisplayType ?: false
        )

        // Badge texts show only for a non-empty list. Both null and empty hide the area.
        if (null != cartItemInfo.getCartItemInfoVO()?.getBadgeTextList() &&
            cartItemInfo.getCartItemInfoVO().getBadgeTextList().size > 0
        ) {
            binding.cartItemBadgeTexts.visibility = View.VISIBLE

            CartUtil.bindMessageRows(
                binding.cartItemBadgeTexts, null,
                cartItemInfo.getCartItemInfoVO()?.getBadgeTextList()
            )
        } else
            binding.cartItemBadgeTexts.visibility = View.GONE
        // The price widget is bound first because its visibility, read right after binding, drives
        // the rest of setData. When it is VISIBLE, the original price, final price, discount
        // label, delivery badge, over-threshold coupon and promotion timer are all hidden.
        binding.sduiPriceInfo.bindWidget(
            ActivityUtil.findActivity(getContext()),
            cartItemInfo.getCartItemInfoVO()?.getSduiPrice()
        )
        // Captured once and passed to every later helper, so all of them use the same value for
        // this call.
        val isSduiPriceVisible = (binding.sduiPriceInfo.visibility == View.VISIBLE)
        if (isSduiPriceVisible) {
            binding.cartOriginalPrice.setGone()
        } else {
            binding.cartOriginalPrice.setVisible()
            // Rich text takes priority over the plain original-price text. The final price below
            // follows the same rule.
            val richText = cartItemInfo.getCartItemInfoVO()?.totalOriginalPriceRichText
            if (richText != null) {
                binding.cartOriginalPrice.renderRichTextWithFlag(richText)
            } else {
                CartUtil.setTextAttributesWithAlpha(
                    binding.cartOriginalPrice, cartItemInfo.getCartItemInfoVO()?.getOriginalPriceText(), false, false
                )
            }
        }
        if (isSduiPriceVisible) {
            binding.cartFinalPrice.setGone()
        } else {
            binding.cartFinalPrice.setVisible()
            if (null != cartItemInfo.getCartItemInfoVO()?.getTotalFinalPriceRichText())
                binding.cartFinalPrice.renderRichTextWithFlag(
                    cartItemInfo.getCartItemInfoVO().getTotalFinalPriceRichText()
                )
            else
                CartUtil.setTextAttributesWithAlpha(
                    binding.cartFinalPrice, cartItemInfo.getCartItemInfoVO()?.getPrice(), false, false
                )
        }

        // The discount label is only rendered from priceLabelRichText, and no rich label hides it.
        // This branch does not call setVisible itself. The resulting visibility is read later by
        // updateDiscountNudgeVisibility.
        if (isSduiPriceVisible) {
            this.cartItemOriginalPriceDiscountLabel.setGone()
        } else if (null != cartItemInfo.getCartItemInfoVO()?.getPriceLabelRichText()) {
            this.cartItemOriginalPriceDiscountLabel.renderRichTextWithFlag(
                cartItemInfo.getCartItemInfoVO()?.getPriceLabelRichText()
            )
        } else {
            this.cartItemOriginalPriceDiscountLabel.setGone()
        }

        // 가격 정보 bind
        bindPrices(isSduiPriceVisible, cartItemInfo, badgeImageMap, pddDeliveries)

        // Each remaining helper reads one part of the VO. The badge helpers look up entries by
        // fixed keys in the item's badge map through findBadge.
        updateBrandInfo(cartItemInfo.`getCartItemInfoVO`())

        // 가격하락(priceDrop) 정보 업데이트
        updatePriceDropInfo(cartItemInfo.`getCartItemInfoVO`())

        // 다수 구매 쿠폰(OVER_THRESHOLD_COUPON) 정보 업데이트
        updateOverThresholdCoupon(isSduiPriceVisible, cartItemInfo.`getCartItemInfoVO`())

        // 프로모션 넛지 타이머(PROMOTION_NUDGE_TIMER) 정보 업데이트
        updatePromotionNudgeTimer(isSduiPriceVisible, cartItemInfo.`getCartItemInfoVO`(), chronometer)

        // 럭셔리 캐시백 뱃지(LUXURY_CASHBACK) 정보 업데이트
        updateCashbackBadge(cartItemInfo.`getCartItemInfoVO`())

        // 적립 업데이트
        updateCashReward(cartItemInfo.`getCartItemInfoVO`())

        // LOW_STOCK 텍스트 처리
        updateLowStockText(cartItemInfo.`getCartItemInfoVO`())

        // 넛지안내 텍스트 영역 visibility 업데이트
        updateDiscountNudgeVisibility()
    }

    /**
     * Only a null low-stock text hides the row. Any other value is shown through bindTextView.
     */
    private fun updateLowStockText(cartItem: CartBottomSheetItem?) {
        val lowStockText = cartItem?.getLowStockText()

        if (lowStockText != null) {
            binding.miveLioItemLowStockTextView.setVisible()
            binding.miveLioItemLowStockTextView.bindTextView(lowStockText)
        } else {
            binding.miveLioItemLowStockTextView.setGone()
        }
    }

    /**
     * Chooses between two widgets using the LUXURY_CASHBACK entry. A cashbackBadge is bound into
     * the RDS badge and hides the other view. Otherwise, cashRewardBadgeInfo fills the other view,
     * sends its exposure log and hides the RDS badge. With neither present, both are hidden.
     */
    private fun updateCashbackBadge(cartItemInfoVO: CartBottomSheetItem?) {
        val cashbackBadge = cartItemInfoVO.findBadge("LUXURY_CASHBACK")
        val badgeVO = cashbackBadge?.cashbackBadge
        val renewableCashRewardBadgeInfoVO = cashbackBadge?.cashRewardBadgeInfo
        when {
            badgeVO != null -> {
                binding.rdsCashRewardBadge.bindBadge(badgeVO)
                binding.cashRewardBadge.setGone()
            }

            renewableCashRewardBadgeInfoVO != null -> {
                binding.cashRewardBadge.data = renewableCashRewardBadgeInfoVO
                // Exposure is logged on every bind that has this info, including redraws after
                // quantity changes.
                ComponentLogFacade.sendExposureLogs(renewableCashRewardBadgeInfoVO.logging)
                updateCashRewardBadgeState()
            }

            else -> {
                updateCashRewardBadgeState()
                binding.cashRewardBadge.isVisible = false
            }
        }
    }

    /**
     * Everything is hidden when the price widget is visible. Otherwise the OVER_THRESHOLD_COUPON
     * badge needs at least one of three contents. The text area and the flexbox are decided
     * independently, and for the flexbox sduiFlexboxContent wins over flexboxContent.
     */
    private fun updateOverThresholdCoupon(
        isSduiPriceVisible: Boolean,
        cartItem: CartBottomSheetItem?
    ) {
        if (isSduiPriceVisible) {
            binding.overThresholdCouponFlexbox.setGone()
            binding.overThresholdCouponArea.setGone()
            return
        }
        val badge = cartItem.findBadge("OVER_THRESHOLD_COUPON")
        // The cartItem != null test is implied by badge != null, because findBadge returns null
        // for a null receiver.
        val hasContent = cartItem != null &&
                badge != null &&
                (badge.contentRdsTextView != null ||
                        badge.sduiFlexboxContent != null ||
                        badge.flexboxContent != null)

        if (hasContent) {
            // RDS 텍스트 렌더링 및 로깅
            if (badge?.contentRdsTextView != null) {
                binding.overThresholdCouponArea.renderRichTextWithFlag(
                    badge.contentRdsTextView?.textExpression
                )
                // The exposure log is sent only for the text content, not for either flexbox
                // content.
                ComponentLogFacade.sendExposureLogsForObject(badge.contentRdsTextView?.logging)
            } else {
                binding.overThresholdCouponArea.isVisible = false
            }

            // 플렉스박스 렌더링
            if (badge?.sduiFlexboxContent != null) {
                // This path passes a common provider built from the view context. The price-drop
                // path instead builds its own provider with a custom action handler.
                binding.overThresholdCouponFlexbox.bindFlexLayoutSized(
                    badge.sduiFlexboxContent,
                    bindingProvider = DependenciesProviderImpl.createCommonProvider(context)
                )
            } else if (badge?.flexboxContent != null) {
                binding.overThresholdCouponFlexbox.isVisible = true
                binding.overThresholdCouponFlexbox.applyDataModel(badge.flexboxContent)
            } else {
                binding.overThresholdCouponFlexbox.isVisible = false
            }
        } else {
            binding.overThresholdCouponArea.isVisible = false
            binding.overThresholdCouponFlexbox.isVisible = false
        }
    }

    /**
     * Both price-drop containers are hidden first, and afterwards only the one matching the
     * badge's position is bound. With sduiContent, the cart id is added to component and click
     * logging before binding, and actions go through a custom service map. Otherwise the plain
     * content is bound with a click listener. Both branches send the exposure log.
     */
    private fun updatePriceDropInfo(
        cartItem: CartBottomSheetItem?
    ) {
        binding.priceDropFlexBoxBottom.setGone()
        binding.priceDropFlexBoxTop.setGone()

        cartItem.findBadge("PRICE_DROP")?.priceDropFlexboxInfo?.let { flexboxInfo ->
            flexboxInfo.sduiContent?.let { sduiContent: UDynamicLayoutVO ->
                sduiContent.componentLogging?.forEach { componentLoggingEntry ->
                    componentLoggingEntry.value?.logging?.addCartIdFromAny()
                }
                // Only USingleEventVO entries carry click logging here. Other event types in the
                // map are skipped.
                sduiContent.event?.forEach { eventEntry ->
                    if (eventEntry.value is USingleEventVO) {
                        (eventEntry.value as USingleEventVO).clickLogging?.addCartIdFromAny()
                    }
                }

                // Wraps the globally registered action handler. Popup actions first have their
                // template logging marked unsent, then every action is forwarded to the handler
                // found under RDS_SERVICE_ACTION_HANDLE. The non-null cast requires that handler
                // to be registered.
                val serviceMap = RdsCustomExtensionServiceProvider().apply {
                    putService(
                        RDS_SERVICE_ACTION_HANDLE,
                        object : ActionHandleService {
                            override fun handleAction(
                                context: Context?,
                                actionVO: ActionVO
                            ) {
                                if (actionVO is PopupActionVO) {
                                    val popupTemplateVO =
                                        actionVO.data as PopupTemplateVO?
                                    popupTemplateVO?.logging?.let {
                                        // Done before forwarding, so the popup's log is already
                                        // marked when the shared handler receives the action.
                                        ComponentLogFacade.markLogUnsent(it)
                                    }
                                }
                                (RdsExtensionServiceProvider.getInstance()
                                    .get(RDS_SERVICE_ACTION_HANDLE) as ActionHandleService)
                                    .handleAction(context, actionVO)
                            }
                        }
                    )
                }

                // The position decides the container. Any value other than TOP or BOTTOM binds
                // nothing, but the exposure log below is still sent.
                when (flexboxInfo.position) {
                    PriceDropFlexboxInfoVO.Position.TOP -> {
                        // The Gson provider is fetched from the Hilt application entry point on
                        // each bind, the same way for TOP and BOTTOM.
                        val gsonProvider =
                            EntryPointAccessors
                                .fromApplication(
                                    context,
                                    CommonUiModuleEntryPoint::class.java
                                )
                                .getCommonGsonProvider()
                        binding.priceDropFlexBoxTop.bindFlexLayoutSized(
                            sduiContent,
                            bindingProvider = DependenciesProviderImpl(
                                gsonProvider,
                                customExtensionServiceProvider = serviceMap,
                                protocol = Protocol.UNIFIED_PROTOCOL
                            )
                        )
                    }

                    PriceDropFlexboxInfoVO.Position.BOTTOM -> {
                        val gsonProvider =
                            EntryPointAccessors
                                .fromApplication(
                                    context,
                                    CommonUiModuleEntryPoint::class.java
                                )
                                .getCommonGsonProvider()
                        binding.priceDropFlexBoxBottom.bindFlexLayoutSized(
                            sduiContent,
                            bindingProvider = DependenciesProviderImpl(
                                gsonProvider,
                                customExtensionServiceProvider = serviceMap,
                                protocol = Protocol.UNIFIED_PROTOCOL
                            )
                        )
                    }

                    else -> {
                        // No Case
                    }
                }
                ComponentLogFacade.sendExposureLogs(flexboxInfo.logging)
            } ?: run {
                // Fallback used when sduiContent is null. The content's logging gets the cart id,
                // and each click listener only marks popup logging unsent before returning false
                // to applyDataModel.
                flexboxInfo.content?.logging?.addCartIdFromAny()
                // For enum constants, === behaves the same as ==. A position that matches neither
                // binds nothing, yet exposure is still logged.
                if (flexboxInfo.position === PriceDropFlexboxInfoVO.Position.TOP) {
                    binding.priceDropFlexBoxTop.applyDataModel(
                        flexboxInfo.content,
                        onClickListener = { _: View, actionVO: ActionVO? ->
                            if (actionVO is PopupActionVO) {
                                (actionVO.data as PopupTemplateVO?)?.logging
                                    ?.let { ComponentLogFacade.markLogUnsent(it) }
                            }
                            false
                        }
                    )
                } else if (flexboxInfo.position === PriceDropFlexboxInfoVO.Position.BOTTOM) {
                    binding.priceDropFlexBoxBottom.applyDataModel(
                        flexboxInfo.content,
                        onClickListener = { _: View, actionVO: ActionVO? ->
                            if (actionVO is PopupActionVO) {
                                (actionVO.data as PopupTemplateVO?)?.logging
                                    ?.let { ComponentLogFacade.markLogUnsent(it) }
                            }
                            false
                        }
                    )
                }
                ComponentLogFacade.sendExposureLogs(flexboxInfo.logging)
            }

        }
    }

    /**
     * isPrice carries the price-widget visibility from setData, and true hides the timer.
     * Otherwise, a PROMOTION_NUDGE_TIMER badge with timer info binds the timer to the shared
     * chronometer and shows it. Without that info, the timer is hidden.
     */
    private fun updatePromotionNudgeTimer(
        isPrice: Boolean,
        cartItem: CartBottomSheetItem?,
        chronometer: Chronometer?
    ) {
        if (isPrice) {
            this.promotionNudgeTimer.setGone()
        } else {
            val badge = cartItem.findBadge("PROMOTION_NUDGE_TIMER")
            val info = badge?.promotionTimerInfo

            if (info != null) {
                this.promotionNudgeTimer.bind(info, chronometer)
                this.promotionNudgeTimer.isVisible = true
                // The cart id is added just before exposure is sent. Because the same info object
                // is reused on every redraw, this happens on each bind.
                info.logging.addCartIdFromSharedPref()
                ComponentLogFacade.sendExposureLogs(info.logging)
            } else {
                this.promotionNudgeTimer.isVisible = false
            }
        }
    }

    /**
     * Public, and setData calls it after the price text. Delivery data is hidden up front and
     * shown again only by updatePddDelivery. That runs only when pddDeliveries is non-null and the
     * item has a vendor id. A vendor id missing from the map yields a default CartPddItem, so the
     * delivery area is still shown for it.
     */
    fun bindPrices(
        isSduiPriceVisible: Boolean, cartItem: CartItemInfo?,
        badgeImages: MutableMap<String?, Any?>?, pddDeliveries: MutableMap<String?, Any?>?
    ) {
        binding.cartPddData.isVisible = false
        var pddDelivery: CartPddItem? = null
        if (pddDeliveries != null) {
            val vendorItemId = cartItem?.`getCartItemInfoVO`()?.vendorItemId
            if (cartItem != null && vendorItemId != null) {
                pddDelivery = findPddItem(vendorItemId, pddDeliveries)
                updatePddDelivery(findPddItem(vendorItemId, pddDeliveries))
            }
        }
        // The delivery badge is hidden along with the other price views when the price widget is
        // visible. Its image is resolved only when badgeImages is non-null.
        if (isSduiPriceVisible) {
            binding.cartPddDeliveryBadge.setGone()
        } else {
            binding.cartPddDeliveryBadge.setVisible()

            if (badgeImages != null) {
                val badgeImage = resolveBadgeImage(
                    cartItem?.`getCartItemInfoVO`(),
                    pddDelivery,
                    badgeImages
                )
                CartUtil.bindImageWithDim(binding.cartPddDeliveryBadge, badgeImage, false)
            }
        }
    }

    /**
     * The SDUI category flexbox wins when present, and its single-event click logging gets the
     * cart id first. Otherwise the plain flexbox is bound. If it has a child with id
     * bestSellerCategory whose data is a FlexBoxVO, that child's logging gets the cart id.
     */
    private fun updateCategoryFlexbox(cartItem: CartItemInfo?, offerInventory: Int) {
        val categoryFlexboxUsdui = cartItem?.getCartItemInfoVO()?.getSduiCategoryFlexbox()
        if (null != categoryFlexboxUsdui) {
            categoryFlexboxUsdui.event?.forEach {
                if (it.value is USingleEventVO) {
                    (it.value as USingleEventVO).clickLogging?.addCartIdFromAny()
                }
            }
            binding.cartItemCategoryFlexbox.bindFlexLayoutSized(
                categoryFlexboxUsdui,
                bindingProvider = DependenciesProviderImpl.createCommonProvider(binding.cartItemCategoryFlexbox.context),
                containerWidth = ViewGroup.LayoutParams.MATCH_PARENT,
                isShareContentVM = true
            )
        } else {
            // bestSellerCategory 로깅
            cartItem?.getCartItemInfoVO()?.getCategoryFlexbox()?.let { flexbox ->
                findChildById(flexbox, "bestSellerCategory")?.let { childItem ->
                    (childItem.childData?.data as? FlexBoxVO)?.logging?.addCartIdFromAny()
                }
            }
            binding.cartItemCategoryFlexbox.applyDataModel(cartItem?.getCartItemInfoVO()?.getCategoryFlexbox())
        }
    }

    /**
     * A timed-out countdown hides the countdown area, sets the limit message and strikes through
     * the delivery text. Otherwise the strike flag is cleared, so a strike set by an earlier bind
     * of this view is removed. The delivery text prefers non-empty rich text over the plain
     * message.
     */
    private fun updatePddDelivery(pddDelivery: CartPddItem) {
        if (pddDelivery.isCountdownTimeout) {
            binding.cutoffCountdownAreaInFlexbox.isVisible = false
            CartUtil.setTextAttributes(
                binding.cartItemPddTimeout,
                pddDelivery.limitMessage
            )
            // OR-ing sets only the strike bit and keeps the other paint flags. The else branch
            // ANDs with the inverted bit to clear just that bit.
            binding.cartPddData.paintFlags =
                binding.cartPddData.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            binding.cartPddData.paintFlags =
                binding.cartPddData.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            binding.cartItemPddTimeout.isVisible = false
        }

        // 설치배송 여부
        binding.cartItemInstallDeliveryCompany.renderRichTextWithFlag(
            pddDelivery.installDeliveryCompany
        )

        binding.cartPddData.isVisible = true
        if (CollectionUtil.isNotEmpty(pddDelivery.deliveryMessageRichText)) {
            binding.cartPddData.renderRichTextWithFlag(
                pddDelivery.deliveryMessageRichText
            )
        } else {
            CartUtil.setTextAttributes(binding.cartPddData, pddDelivery.deliveryMessage)
        }

        val countdownTextInFlexbox = binding.pddCountdownInFlexbox
        val cutoffClockInFlexbox = binding.pddCutoffClockInFlexbox
        // A positive countdownTime shows the countdown text through setTextOrHide and hides the
        // cutoff text. Zero or negative hides the countdown and shows the cutoff text instead. The
        // cutoff message is assigned in both cases.
        if (pddDelivery.countdownTime > 0) {
            binding.pddCutoffTextInFlexbox.isVisible = false
            CartUtil.setTextOrHide(countdownTextInFlexbox, pddDelivery.displayCountdownTime)
        } else {
            countdownTextInFlexbox.isVisible = false
            binding.pddCutoffTextInFlexbox.isVisible = true
        }
        CartUtil.setTextAttributes(binding.pddCutoffTextInFlexbox, pddDelivery.cutoffMessage)

        // 컷오프 관련 색상, 이미지 처리
        if (pddDelivery.isCountdownThresholdColor) {
            // Past the threshold, the countdown text turns red and the threshold clock image is
            // used. Otherwise the text is black and the normal clock image is used. Both images
            // are bound at 11 by 11 with no listener.
            countdownTextInFlexbox.setTextColor(
                ContextCompat.getColor(
                    countdownTextInFlexbox.getContext(),
                    com.telvilia.mobile.design.R.color.primary_red_01
                )
            )
            CartUtil.bindImageWithListener(
                cutoffClockInFlexbox,
                pddDelivery.cutoffThresholdImage,
                11,
                11,
                null
            )
        } else {
            countdownTextInFlexbox.setTextColor(
                ContextCompat.getColor(
                    countdownTextInFlexbox.getContext(),
                    com.telvilia.mobile.design.R.color.primary_black_text_01
                )
            )
            CartUtil.bindImageWithListener(
                cutoffClockInFlexbox,
                pddDelivery.cutoffImage,
                11,
                11,
                null
            )
        }
    }

    /**
     * Null or empty brand text hides the row. Otherwise the text is rendered with dimOnTapped, and
     * in the nudge branch the row also opens the detail page on click.
     */
    private fun updateBrandInfo(cartItemInfoVO: CartProductItem?) {
        if (cartItemInfoVO?.getBrandInfoText().isNullOrEmpty()) {
            binding.cartItemBrandInfo.visibility = View.GONE
        } else {
            binding.cartItemBrandInfo.renderRichTextWithFlag(
                cartItemInfoVO?.getBrandInfoText(),
                dimOnTapped = true
            )
        }
    }

    /**
     * Shows the shared container if the discount label or the promotion timer is visible. It reads
     * visibility rather than data, so it has to run after both are updated. If it ran earlier, it
     * would use the previous bind's state.
     */
    private fun updateDiscountNudgeVisibility() {
        if (cartItemOriginalPriceDiscountLabel.visibility == View.VISIBLE ||
            promotionNudgeTimer.visibility == View.VISIBLE
        ) {
            discountNudgeContainer.setVisible()
        } else {
            discountNudgeContainer.setGone()
        }
    }

    /**
     * CartItem 의 badgeMap 에서 position 에 해당되는 CartAdditionalBadgeItem 가져오기
     *
     * @param position
     * @return position 에 해당하는 CartAdditionalBadgeItem, Null 이면 해당 item 에 POSITION 에 해당하는 데이터가 없는 것
     */
    private fun CartBottomSheetItem?.findBadge(position: String): CartAdditionalBadgeItem? {
        // A null receiver or a missing badge map returns null, so callers treat all three cases as
        // "no badge".
        return this?.getBadgeMap()?.get(position)
    }

    /**
     * pdd 배지 이미지 결정
     */
    private fun resolveBadgeImage(
        cartItem: CartProductItem?,
        pddDelivery: CartPddItem?, badgeImages: Map<String?, Any?>
    ): ImageVO? {
        // A null pddDelivery, which happens when the delivery map or the vendor id was null, means
        // no image. For precedence, take a delivery badgeType "A" and an item badgeType "B". The
        // image under "A" is returned even if that key maps to nothing, because the early return
        // never falls back to "B".
        if (pddDelivery == null) return null
        if (cartItem == null) return null

        // pddDelivery.badgeType 우선
        pddDelivery.badgeType?.takeIf { it.isNotEmpty() }?.let {
            return badgeImages[it] as ImageVO?
        }

        // pddDelivery.badgeType 이 없으면 cartItem badgeType 에 해당하는 이미지 보여주기
        return cartItem.badgeType?.takeIf { it.isNotEmpty() }?.let { badgeImages[it] as ImageVO? }
    }

    /**
     * pdd 배송 정보 조회 (없으면 기본값)
     */
    private fun findPddItem(
        vendorItemId: Long,
        pddDeliveries: Map<String?, Any?>
    ): CartPddItem {
        // Keys are the vendor item id as decimal text, so 12345 looks up "12345". The quantity
        // callbacks write returned deliveries back under the same form of key.
        val cartPddItem = pddDeliveries[vendorItemId.toString()] as CartPddItem?
        return cartPddItem ?: CartPddItem()
    }

    /**
     * Hides the RDS cash-reward badge by copying its component state with the badge style's
     * visibility set to GONE, rather than changing the View's own visibility.
     */
    private fun updateCashRewardBadgeState() {
        binding.rdsCashRewardBadge.component.setState {
            copy(styles = styles.badgeStyle {
                setVisibility(VisibilityOption.GONE)
            })
        }
    }

    /**
     * A null cashReward is passed straight to CartUtil, which decides what the cash promotion row
     * shows.
     */
    private fun updateCashReward(cartItemInfoVO: CartBottomSheetItem?) {
        val cashRewardText = cartItemInfoVO?.getCashReward()
        CartUtil.setTextAttributesWithAlpha(
            binding.cartItemCashPromotion, cashRewardText, false, false
        )
    }

    /**
     * Delegates to the stored almostOosListener, so with no listener these loading calls do
     * nothing.
     */
    private fun showLoading(isLoading: Boolean) {
        almostOosListener?.showLoading(isLoading)
    }

    /**
     * Requires both quantity and possibleInventory to be positive. If either is zero or below, the
     * picker is hidden and the method returns before binding any listener. Otherwise it clears the
     * max-quantity warning, colours the picker, binds the plus and minus clicks with a 1000 delay
     * argument, and sets the value and display formatter.
     */
    private fun setupQuantityPicker(
        cartItemInfo: CartItemInfo,
        badgeImageMap: MutableMap<String?, Any?>?,
        pddDeliveries: MutableMap<String?, Any?>?,
        offerInventory: Int,
        listener: CartAlmostOosListener?,
        chronometer: Chronometer?,
        isLast: Boolean,
        actionListener: CartActionListener?
    ) {
        // A null VO ends setup without touching the picker.
        val cartItemInfoVO = cartItemInfo.getCartItemInfoVO() ?: return
        val quantity = cartItemInfoVO.quantity
        val possibleInventory = cartItemInfoVO.possibleInventory
        val inventoryValue = cartItemInfoVO.inventoryUnit

        if (quantity <= 0 || possibleInventory <= 0) {
            binding.cartItemQuantityPicker.visibility = View.GONE
            return
        }

        // 수량 초과 경고 초기화
        binding.cartItemMaxQuantityWarning.visibility = View.GONE

        // QuantityPicker 색상 설정
        val backgroundColorInt = binding.cartItemQuantityPicker.context.getColorSafely(
            R.color.rds_bluegray_800
        )
        binding.cartItemQuantityPicker.applyPickerBackground(backgroundColorInt)

        // 플러스/마이너스 버튼 클릭 리스너 설정
        val plusButton = binding.cartItemQuantityPicker.getPlusButton()
        val minusButton = binding.cartItemQuantityPicker.getMinusButton()

        // possibleInventory is captured as an Int at setup time. Each redraw through setData runs
        // this setup again and binds it with the updated value.
        plusButton?.let {
            CartUtil.bindClickWithDelay(it, { _: Any? ->
                onQuantityPlusClick(
                    possibleInventory = possibleInventory,
                    actionListener = actionListener,
                    item = cartItemInfoVO,
                    pddDeliveries = pddDeliveries,
                    cartItemInfo = cartItemInfo,
                    badgeImageMap = badgeImageMap,
                    offerInventory = offerInventory,
                    listener = listener,
                    chronometer = chronometer,
                    isLast = isLast
                )
            }, 1000)
        }

        minusButton?.let {
            CartUtil.bindClickWithDelay(it, { _: Any? ->
                onQuantityMinusClick(
                    actionListener = actionListener,
                    item = cartItemInfoVO,
                    pddDeliveries = pddDeliveries,
                    cartItemInfo = cartItemInfo,
                    badgeImageMap = badgeImageMap,
                    offerInventory = offerInventory,
                    listener = listener,
                    chronometer = chronometer,
                    isLast = isLast
                )
            }, 1000)
        }

        // PickerView 설정
        binding.cartItemQuantityPicker.apply {
            // Later clicks read this value as the current quantity: plus sends value + 1 and minus
            // sends value - 1.
            value = quantity
            // For example, quantity 3 with unit "pcs" displays "3pcs" with no separator, and a
            // null unit shows just "3".
            displayValueConverter = { number ->
                formatQuantity(inventoryValue, number)
            }
        }
    }

    /**
     * 수량 메시지를 사용자에게 표시.
     */
    private fun showQuantityMessage(message: String) {
        binding.cartItemMaxQuantityWarningText.text = message
        binding.cartItemMaxQuantityWarning.visibility = View.VISIBLE
    }

    /**
     * Computes value + 1 from the picker. With the picker at 3 and possibleInventory 3, 4 > 3, so
     * the warning is shown and the listener gets an intercept with new 4 and old 3. At 2, the new
     * value 3 is not greater, so loading starts and an update is requested. Quantity click logging
     * tagged quantity_plus is sent in both cases.
     */
    private fun onQuantityPlusClick(
        possibleInventory: Int,
        actionListener: CartActionListener?,
        item: CartBottomSheetItem,
        pddDeliveries: MutableMap<String?, Any?>?,
        cartItemInfo: CartItemInfo,
        badgeImageMap: MutableMap<String?, Any?>?,
        offerInventory: Int,
        listener: CartAlmostOosListener?,
        chronometer: Chronometer?,
        isLast: Boolean
    ) {
        binding.cartItemMaxQuantityWarning.visibility = View.GONE

        val newQuantity = binding.cartItemQuantityPicker.value + 1

        if (newQuantity > possibleInventory) {
            // The message is formatted with possibleInventory as its single argument.
            val message = binding.cartItemMaxQuantityWarning.context.getString(
                com.telvilia.mobile.domain.cart.R.string.cart_max_quantity_new,
                possibleInventory
            )
            showQuantityMessage(message)

            actionListener?.onInterceptIncreaseQuantity(
                message, item, QuantityChangeInfo(
                    newQuantity, binding.cartItemQuantityPicker.value,
                    CartQuantityChangeButtonClick.EventName.QUANTITY_CHANGE_PLUS
                )
            )
        } else {
            showLoading(true)
            actionListener?.onUpdateQuantity(
                item,
                QuantityChangeInfo(
                    newQuantity,
                    binding.cartItemQuantityPicker.value,
                    CartQuantityChangeButtonClick.EventName.QUANTITY_CHANGE_PLUS
                ),
                true,
                object : MergedNudgeQuantityChangeListener {
                    // Runs when the change completes. It copies quantity, inventory, price and id
                    // fields from the first returned cart item into the same item object, then
                    // redraws. Any further items in cartItemList are ignored.
                    override fun updateItem(cartMergeQuantity: CartMergeQuantityDTO) {
                        cartMergeQuantity.getCartQuantity()?.cartItemList?.firstOrNull()?.let {
                            item.quantity = it.quantity
                            item.possibleInventory = it.possibleInventory
                            item.inventoryUnit = it.inventoryUnit
                            item.originalPriceText = it.originalPriceText
                            item.price = it.price
                            item.salePriceWrapper = it.salePriceWrapper
                            item.totalFinalPriceWrapper = it.totalFinalPriceWrapper
                            item.salePriceStd = it.salePriceStd
                            item.totalFinalPriceStd = it.totalFinalPriceStd
                            item.totalOriginalPriceRichText = it.totalOriginalPriceRichText
                            item.totalFinalPriceRichText = it.totalFinalPriceRichText
                            item.unitPriceBelowPriceArea = it.unitPriceBelowPriceArea
                            item.priceLabelRichText = it.priceLabelRichText
                            item.sduiPrice = it.sduiPrice
                            item.cashReward = it.cashReward
                            item.cashBackInfo = it.cashBackInfo
                            item.vendorItemId = it.vendorItemId
                            item.productId = it.productId
                            item.cartItemId = it.cartItemId
                            item.itemId = it.itemId
                        }
                        cartMergeQuantity.getCartQuantity()?.delivery?.let {
                            // Replaces the map entry that findPddItem reads on the redraw. The key
                            // comes from the returned delivery's own vendorItemId.
                            pddDeliveries?.put(it.vendorItemId.toString(), it)
                        }
                        val badgeList = listOf(
                            "PRICE_DROP",
                            "OVER_THRESHOLD_COUPON",
                            "PROMOTION_NUDGE_TIMER",
                            "LUXURY_CASHBACK"
                        )
                        // Each of the four types is removed first and re-added only if the
                        // response has one for this vendor item, so a badge the response omits
                        // disappears. The vendorItemId used here is already the value copied from
                        // the response.
                        badgeList.forEach { badgeType ->
                            item.getBadgeMap()?.remove(badgeType)
                            cartMergeQuantity.couponBadge?.getAdditionalBadgeItem(
                                item.vendorItemId,
                                badgeType
                            )?.let { updatedBadge ->
                                item.getBadgeMap()?.put(badgeType, updatedBadge)
                            }
                        }
                        // Rebinds the whole row with the same listeners and maps. This also
                        // rebinds the plus and minus handlers with the updated possibleInventory.
                        this@MiveLioItemView.setData(
                            cartItemInfo = cartItemInfo,
                            pddDeliveries = pddDeliveries,
                            badgeImageMap = badgeImageMap,
                            offerInventory = offerInventory,
                            listener = listener,
                            chronometer = chronometer,
                            isLast = isLast,
                            actionListener = actionListener
                        )
                        // Loading is hidden only after the redraw, so the new data is bound while
                        // loading is still shown.
                        showLoading(false)

                    }
                })
        }
        // clickArea is written into each click schema's mandatory map before sending.
        // sendClickLogs is called even when quantityLogging is null.
        item.quantityLogging?.let { loggingVO ->
            loggingVO.addCartIdFromSharedPref()
            loggingVO.getClickSchemas()?.forEach { eventModel: EventModel ->
                eventModel.mandatory["clickArea"] = "quantity_plus"
            }
        }
        ComponentLogFacade.sendClickLogs(item.quantityLogging)
    }

    /**
     * Unlike plus, no bound is checked here. Loading starts and value - 1 is sent, so 1 becomes 0,
     * leaving limits to the action listener and the response. The completion handler matches the
     * plus path.
     */
    private fun onQuantityMinusClick(
        actionListener: CartActionListener?,
        item: CartBottomSheetItem,
        pddDeliveries: MutableMap<String?, Any?>?,
        cartItemInfo: CartItemInfo,
        badgeImageMap: MutableMap<String?, Any?>?,
        offerInventory: Int,
        listener: CartAlmostOosListener?,
        chronometer: Chronometer?,
        isLast: Boolean
    ) {
        showLoading(true)

        binding.cartItemMaxQuantityWarning.visibility = View.GONE

        // The warning is cleared before the request, so a max-quantity message left by an earlier
        // plus click disappears.
        val newQuantity = binding.cartItemQuantityPicker.value - 1

        actionListener?.onUpdateQuantity(
            item, QuantityChangeInfo(
                newQuantity,
                binding.cartItemQuantityPicker.value,
                CartQuantityChangeButtonClick.EventName.QUANTITY_CHANGE_MINUS
            ), true,
            object : MergedNudgeQuantityChangeListener {
                override fun updateItem(cartMergeQuantity: CartMergeQuantityDTO) {
                    cartMergeQuantity.getCartQuantity()?.cartItemList?.firstOrNull()?.let {
                        item.quantity = it.quantity
                        item.possibleInventory = it.possibleInventory
                        item.inventoryUnit = it.inventoryUnit
                        item.originalPriceText = it.originalPriceText
                        item.price = it.price
                        item.salePriceWrapper = it.salePriceWrapper
                        item.totalFinalPriceWrapper = it.totalFinalPriceWrapper
                        item.salePriceStd = it.salePriceStd
                        item.totalFinalPriceStd = it.totalFinalPriceStd
                        item.totalOriginalPriceRichText = it.totalOriginalPriceRichText
                        item.totalFinalPriceRichText = it.totalFinalPriceRichText
                        item.unitPriceBelowPriceArea = it.unitPriceBelowPriceArea
                        item.priceLabelRichText = it.priceLabelRichText
                        item.sduiPrice = it.sduiPrice
                        item.cashReward = it.cashReward
                        item.cashBackInfo = it.cashBackInfo
                        item.vendorItemId = it.vendorItemId
                        item.productId = it.productId
                        item.cartItemId = it.cartItemId
                        item.itemId = it.itemId
                    }
                    cartMergeQuantity.getCartQuantity()?.delivery?.let {
                        pddDeliveries?.put(it.vendorItemId.toString(), it)
                    }
                    val badgeList = listOf(
                        "PRICE_DROP",
                        "OVER_THRESHOLD_COUPON",
                        "PROMOTION_NUDGE_TIMER",
                        "LUXURY_CASHBACK"
                    )
                    badgeList.forEach { badgeType ->
                        item.getBadgeMap()?.remove(badgeType)
                        cartMergeQuantity.couponBadge?.getAdditionalBadgeItem(
                            item.vendorItemId,
                            badgeType
                        )?.let { updatedBadge ->
                            item.getBadgeMap()?.put(badgeType, updatedBadge)
                        }
                    }
                    this@MiveLioItemView.setData(
                        cartItemInfo = cartItemInfo,
                        pddDeliveries = pddDeliveries,
                        badgeImageMap = badgeImageMap,
                        offerInventory = offerInventory,
                        listener = listener,
                        chronometer = chronometer,
                        isLast = isLast,
                        actionListener = actionListener
                    )
                    showLoading(false)
                }
            })
        // Same logging steps as the plus path, but tagged quantity_minus.
        item.quantityLogging?.let { loggingVO ->
            loggingVO.addCartIdFromSharedPref()
            loggingVO.getClickSchemas()?.forEach { eventModel: EventModel ->
                eventModel.mandatory["clickArea"] = "quantity_minus"
            }
        }
        ComponentLogFacade.sendClickLogs(item.quantityLogging)
    }

    /**
     * 수량 값을 포맷합니다.
     * @param inventoryUnit 단위
     * @param quantity 수량
     * @return 포맷된 수량 문자열
     */
    private fun formatQuantity(inventoryUnit: String?, quantity: Int): String {
        return (quantity.toString() + (inventoryUnit ?: ""))
    }
}
