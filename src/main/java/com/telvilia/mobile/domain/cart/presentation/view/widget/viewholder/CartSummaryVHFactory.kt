/*
 * Inflates the cart's price summary row and binds a SummarySection onto its many child views:
 * amounts, discounts, shipping fees, nudges, banners, flexbox content and message boxes.
 * CartSummaryVHFactory inflates cart_summary, tags it and wraps it in VH, which looks up every
 * child view once at construction. onAttachRepository gives VH the repository, the action listener
 * and the loading flag. onBindSection then calls per-area helpers in a fixed order, because
 * several helpers choose margins from the visibility and layout params that earlier ones left
 * behind. A Boolean tag under cart_handler_IS_IN_HANDLER on itemView switches the row into
 * preview-handler mode, which hides or skips some areas. User actions go out through
 * CartActionListener, exposure logs go through the listener or ComponentLogFacade, and
 * applyThemeAfterBindSection restyles spacing and colors for the RLUX theme.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.util.applyRoundedBackground
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.common.widget.CartCheckBoxNudgeView
import com.telvilia.mobile.domain.cart.common.widget.CartFlexboxCheckBoxNudgeView
import com.telvilia.mobile.domain.cart.common.widget.CartToggleNudgeView
import com.telvilia.mobile.domain.cart.data.repository.ICartListAdapterRepository
import com.telvilia.mobile.domain.cart.dto.CartCcidNudgeInfo
import com.telvilia.mobile.domain.cart.dto.CartFloatingTimerMessageBoxVO
import com.telvilia.mobile.domain.cart.dto.SummarySection
import com.telvilia.mobile.domain.cart.dto.WowPreviewDiscountVO
import com.telvilia.mobile.domain.cart.dto.WowSignUpNudgeWithCashBackVO
import com.telvilia.mobile.domain.cart.dto.vo.CartCarrotBannerVO
import com.telvilia.mobile.domain.cart.dto.vo.TotalSalePriceTitleVO
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.domain.cart.presentation.view.util.CartWowCcidViewRenderer
import com.telvilia.mobile.domain.cart.presentation.view.util.isShownInScreen
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartCcidNudgeView
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartItemPreviewHandlerView
import com.telvilia.mobile.domain.cart.presentation.view.widget.ThemeableCartVH
import com.telvilia.mobile.domain.cart.presentation.view.widget.WowPreviewDiscountView
import com.telvilia.mobile.domain.cart.presentation.view.widget.WowSignUpNudgeWithCashBackView
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder
import com.telvilia.mobile.domain.cart.util.addCartIdFromAny
import com.telvilia.mobile.domain.cart.util.addCartIdFromSharedPref
import com.telvilia.mobile.foundation.util.view.dp
import com.telvilia.mobile.foundation.util.view.itemContext
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.platform.rds.openplatform.component.messagebox.MessageBoxComponentView
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.MessageBoxUtil
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.TooltipUtil
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.openplatform.adapter.toMessageBoxState
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2
import com.telvilia.mobile.rds.parts.TooltipV2
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSizeSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.MessageBox
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexboxLayout

import dagger.hilt.android.EntryPointAccessors

/**
 * Implements the common list factory contract for SummarySection rows. The factory has no fields,
 * so one instance can create any number of holders.
 */
class CartSummaryVHFactory : CommonViewHolderFactory<SummarySection> {

    companion object {
        /**
         * createViewHolder sets this value as the root view's tag. Because it is public and
         * constant, other code can compare a view's tag against it to recognise the summary row.
         */
        const val TAG_SUMMARY_WIDGET = "SUMMARY_WIDGET"
    }

    /**
     * Inflates against the parent so the root gets layout params suited to that parent.
     * attachToRoot is false, which leaves attaching the row to the list that owns the holder.
     */
    override fun createViewHolder(parent: ViewGroup): CartSectionViewHolder<SummarySection> {
        val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.cart_summary, parent, false)
        view.tag = TAG_SUMMARY_WIDGET
        return VH(view)
    }

    /**
     * Holds every summary child view, looked up once when the holder is constructed, and rewrites
     * them on each onBindSection. A field declared with a non-null type fails with a null error at
     * construction if the layout lacks its id, and any field fails with a cast error if the view
     * has another type.
     */
    class VH(itemView: View) : CartSectionViewHolder<SummarySection>(itemView), ThemeableCartVH<SummarySection> {

        private val cartTotalPriceInfoContainer = itemView.findViewById<RelativeLayout>(R.id.cart_total_price_info_container)
        private val totalSalePriceTitle: TextView = itemView.findViewById(R.id.total_sale_price_title)
        private val salePrice: TextView = itemView.findViewById(R.id.cart_sale_price)
        private val salePriceDesc: TextView = itemView.findViewById(R.id.cart_sale_price_desc)
        /**
         * Seeded with the default coupon title at construction, so the label has text before the
         * first bind. onBindSection falls back to the same string resource.
         */
        private val couponDiscountDesc: TextView = itemView.findViewById<TextView>(R.id.cart_coupon_discount_desc).apply {
            text = context.getString(R.string.cart_total_coupon_discount)
        }
        private val couponDiscount: TextView = itemView.findViewById(R.id.cart_coupon_discount)
        private val ccidDesc: TextView = itemView.findViewById(R.id.cart_ccid_desc)
        private val ccidPrice: TextView = itemView.findViewById(R.id.cart_ccid)
        private val shippingFee: TextView = itemView.findViewById(R.id.cart_shipping_fee)
        private val shippingFeeDesc: TextView = itemView.findViewById(R.id.cart_shipping_fee_desc)
        private val totalPayingPrice: TextView = itemView.findViewById(R.id.cart_total_paying_price)
        private val totalPayingPriceDesc: TextView = itemView.findViewById(R.id.cart_total_paying_price_desc)
        private val totalPriceContainer: ViewGroup = itemView.findViewById(R.id.cart_total_price_container)
        private val totalCcidPriceDesc: TextView = itemView.findViewById(R.id.cart_total_ccid_price_desc)
        private val totalCcidPriceContainer: ViewGroup = itemView.findViewById(R.id.cart_total_ccid_price_container)
        private val totalCcidPrice: TextView = itemView.findViewById(R.id.cart_total_ccid_price)
        private val instantDiscountDesc: TextView = itemView.findViewById(R.id.cart_instant_discount_desc)
        private val instantDiscount: TextView = itemView.findViewById(R.id.cart_instant_discount)
        private val bundleDiscount: TextView = itemView.findViewById(R.id.cart_bundle_discount)
        private val bundleDiscountDesc: TextView = itemView.findViewById(R.id.cart_bundle_discount_desc)
        private val loadingImage: ImageView = itemView.findViewById(R.id.cart_total_loading_img)
        private val appleCareDesc: TextView = itemView.findViewById(R.id.cart_apple_care_service_desc)
        private val appleCarePrice: TextView = itemView.findViewById(R.id.cart_apple_care_service_price)
        private val appleCareGroup: ViewGroup = itemView.findViewById(R.id.cart_apple_care_service_group)
        private val appleCarePrefixIcon: ImageView = itemView.findViewById(R.id.cart_apple_care_service_prefix_icon)
        private val cashBackNudgeContainer: FrameLayout = itemView.findViewById(R.id.cashback_nudge_container)
        private val wowPvNudgeContainer: FrameLayout = itemView.findViewById(R.id.wow_pv_nudge_container)
        private val shippingFeeDiscountDesc: TextView = itemView.findViewById(R.id.cart_shipping_fee_discount_desc)
        private val shippingFeeDiscount: TextView = itemView.findViewById(R.id.cart_shipping_fee_discount)
        private val heavyShippingFeeDesc: TextView = itemView.findViewById(R.id.cart_heavy_shipping_fee_desc)
        private val heavyShippingFee: TextView = itemView.findViewById(R.id.cart_heavy_shipping_fee)
        private val heavyShippingInfoIcon: Button = itemView.findViewById(R.id.heavy_shipping_info_icon)
        private val shippingInfoIcon: Button = itemView.findViewById(R.id.shipping_info_icon)
        private val freeDeliveryText: TextView = itemView.findViewById(R.id.free_delivery)
        private val freeDeliveryMessageBox: MessageBox = itemView.findViewById(R.id.msg_free_delivery)
        private val freeShippingCouponBox: MessageBox = itemView.findViewById(R.id.free_shipping_coupon)
        private val shippingFeeHighlightBackground: View = itemView.findViewById(R.id.cart_shipping_fee_highlight_background)
        private val freeShippingInfoTopSpace: View = itemView.findViewById(R.id.cart_free_shipping_info_top_space)
        private val freeShippingInfoBottomSpace: View = itemView.findViewById(R.id.cart_free_shipping_info_bottom_space)
        private val wowCheckBoxNudgeView: RdsCheckBoxV2 = itemView.findViewById(R.id.wow_checkbox_nudge_view)
        private val wowCheckBoxNudgeName: TextView = itemView.findViewById(R.id.wow_checkbox_nudge_name)
        private val wowCheckBoxNudgeValue: TextView = itemView.findViewById(R.id.wow_checkbox_nudge_name_value)
        private val itemPreviewHandler: CartItemPreviewHandlerView = itemView.findViewById(R.id.cart_item_preview_handler)
        private val ccidNudgeView: CartCcidNudgeView = itemView.findViewById(R.id.cart_ccid_nudge)
        /**
         * Resolved once per holder through the application-level Hilt entry point. The only code
         * that uses it is the click handler on the total ccid description.
         */
        private val schemeHandler: SchemeHandler = EntryPointAccessors.fromApplication(itemView.context, CommonModuleEntryPoint::class.java).schemeHandler

        /**
         * These three fields are written only by onAttachRepository. Until then, every listener
         * callback is skipped through null-checked calls, and bindWowPreviewDiscount returns
         * without touching its container.
         */
        private var actionListener: CartActionListener? = null
        private var cartRepository: ICartListAdapterRepository? = null
        /**
         * Read only in onBindSection, where true shows the loading image and starts its animation.
         * The value is whatever was passed at the last attach.
         */
        private var isLoading = false

        // 국내배송비 아이콘
        private val shippingFeeIcon: ImageView = itemView.findViewById(R.id.iv_shipping_fee_pre_icon)

        // 국내배송비 그룹
        private val shippingFeeGroup: ViewGroup = itemView.findViewById(R.id.cart_shipping_fee_group)

        // 쿠폰 할인 추가 설명 TextView
        private val couponDiscountSubDesc: TextView = itemView.findViewById(R.id.total_coupon_discount_price_sub_desc)

        // 장바구니 상품 쿠폰 적용 msg box
        private val couponAppliedMessageBox: MessageBox = itemView.findViewById(R.id.msg_box_coupon_applied)

        // 당근 배너
        private val carrotBannerContainer: View = itemView.findViewById(R.id.carrotBannerContainer)
        private val carrotBannerFlexbox: FlexboxLayout = itemView.findViewById(R.id.carrotBannerFlexbox)
        private val deliveryFeeFlexbox: FlexboxLayout = itemView.findViewById(R.id.delivery_fee_flex_box)

        // divider
        private val footerDivider: Divider = itemView.findViewById(R.id.cart_footer_divider)
        private val rluxTopDivider: View = itemView.findViewById(R.id.rlux_top_divider)
        /**
         * Typed as nullable, so every use in bindRdsMessageBox goes through a null check. If this
         * view is absent, the message box is simply never shown.
         */
        private val messageBoxComponent: MessageBoxComponentView? = itemView.findViewById<MessageBoxComponentView>(R.id.message_box_component)
        private val summaryDivider: Divider = itemView.findViewById(R.id.cart_summary_divider)

        private val totalPriceSummaryFlexbox: FlexboxLayout = itemView.findViewById(R.id.total_price_summary_flex_box)

        /**
         * Declared as a plain ViewGroup. bindTotalShippingFeeNudge checks at runtime which of the
         * two checkbox nudge classes it actually is.
         */
        private val deliveryBenefitCheckboxNudge = itemView.findViewById<ViewGroup>(R.id.delivery_benefit_checkbox_nudge)
        private val deliveryBenefitCheckboxTooltip = itemView.findViewById<TooltipV2>(R.id.delivery_benefit_checkbox_nudge_tooltip)

        private val deliveryBenefitToggleNudge = itemView.findViewById<CartToggleNudgeView>(R.id.delivery_benefit_toggle_nudge)
        private val deliveryBenefitToggleTooltip = itemView.findViewById<TooltipV2>(R.id.delivery_benefit_toggle_nudge_tooltip)

        // 무이자 할부 설정 레이아웃
        private val freeInstallmentFlexbox: FlexboxLayout = itemView.findViewById(R.id.free_installment_flexbox)
        private val freeInstallmentCheckLayout: ViewGroup = itemView.findViewById(R.id.free_installment_check_layout)
        private val freeInstallmentCheckBox: RdsCheckBoxV2 = itemView.findViewById(R.id.free_installment_check_box)
        private val freeInstallmentCheckContents: FlexboxLayout = itemView.findViewById(R.id.free_installment_check_contents)


        /**
         * Must run before onBindSection for the repository-driven parts to work: both expansion
         * flags, the free-installment checked state and the whole wow preview block read
         * cartRepository. A null listener silences the user callbacks and the impressions sent
         * through it, while logs sent through ComponentLogFacade still go out.
         */
        override fun onAttachRepository(cartPageModel: ICartListAdapterRepository, listener: CartActionListener?, isLoading: Boolean) {
            this.cartRepository = cartPageModel
            this.isLoading = isLoading
            this.actionListener = listener
        }

        /**
         * Maps the section's footer style onto the divider. SMALL gives HORIZONTAL_SMALL, and
         * MEDIUM or any other value gives HORIZONTAL_MEDIUM. It is called only inside the feature
         * gate in onBindSection, so with the gate off the divider keeps its inflated or previously
         * applied style.
         */
        private fun applyFooterDividerStyle(footerDividerStyle: SummarySection.FooterDividerStyle) {
            when (footerDividerStyle) {
                SummarySection.FooterDividerStyle.SMALL -> footerDivider.applyStyle(Divider.Style.HORIZONTAL_SMALL)
                SummarySection.FooterDividerStyle.MEDIUM -> footerDivider.applyStyle(Divider.Style.HORIZONTAL_MEDIUM)
                else -> footerDivider.applyStyle(Divider.Style.HORIZONTAL_MEDIUM)
            }
        }

        /**
         * Hides the care-service group for a null section. Otherwise the group starts VISIBLE, and
         * each of the two checks below can only set it back to GONE, never re-show it. So it stays
         * visible only when both the description and the price are present. The prefix icon is
         * bound only alongside a description.
         */
        @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
        private fun bindAppleCareService(summarySection: SummarySection?) {
            if (summarySection == null) {
                appleCareGroup.visibility = View.GONE
            } else {
                appleCareGroup.visibility = View.VISIBLE
                if (summarySection.totalAppleCareServicesPriceDesc != null) {
                    appleCareDesc.visibility = View.VISIBLE
                    appleCareDesc.renderRichTextWithFlag(richText = summarySection.totalAppleCareServicesPriceDesc)
                    if(summarySection.totalAppleCareServicesPrefixIcon != null){
                        appleCarePrefixIcon.visibility = View.VISIBLE
                        CartUtil.bindImage(appleCarePrefixIcon, summarySection.totalAppleCareServicesPrefixIcon)
                    } else {
                        appleCarePrefixIcon.visibility = View.GONE
                    }
                } else {
                    appleCareGroup.visibility = View.GONE
                }
                // Runs after the description check, so its outcome is final. For example, a
                // description with a null price ends with the group GONE, even though the
                // description and icon were just bound.
                if (summarySection.totalAppleCareServicesPrice != null) {
                    appleCarePrice.visibility = View.VISIBLE
                    CartUtil.setTextAttributes(appleCarePrice, summarySection.totalAppleCareServicesPrice)
                } else {
                    appleCareGroup.visibility = View.GONE
                }
            }
        }

        /**
         * Passes both the container and its flexbox to renderCarrotBanner. bindRdsMessageBox and
         * bindTotalPriceSummaryFlexbox later read this container's visibility and layout params,
         * so this call must come before them.
         */
        private fun bindCarrotBanner(carrotBanner: CartCarrotBannerVO?) {
            renderCarrotBanner(carrotBanner, carrotBannerContainer, carrotBannerFlexbox)
        }

        /**
         * Public query that reports whether the banner flexbox currently counts as shown,
         * according to isShownInScreen. It reflects the view state after the last bind, not the
         * section data.
         */
        fun hasCarrotBannerContent(): Boolean {
            return carrotBannerFlexbox.isShownInScreen()
        }

        /**
         * True only when viewType is non-null and non-empty. A null VO yields a null viewType, so
         * it gives false.
         */
        private fun hasViewType(data: WowSignUpNudgeWithCashBackVO?): Boolean = !data?.viewType.isNullOrEmpty()

        /**
         * Created lazily from ViewStubs the first time they are needed, then cached. A ViewStub
         * inflates only once and is replaced in the hierarchy, so these fields are the lasting
         * handle on the inflated nudges.
         */
        private var cashBackNudgeView: WowSignUpNudgeWithCashBackView? = null
        private var wowPreviewDiscountView: WowPreviewDiscountView? = null

        private fun inflateCashBackNudge() {
            if (cashBackNudgeView == null) {
                // The cast requires the stub's layout root to be a WowSignUpNudgeWithCashBackView.
                // If the stub is not found, the field stays null and the bind below only changes
                // the container's visibility.
                cashBackNudgeContainer.findViewById<ViewStub?>(R.id.viewstub_cashback_nudge)?.let { stub ->
                    cashBackNudgeView = stub.inflate() as WowSignUpNudgeWithCashBackView
                }
            }
        }

        /**
         * The expanded state lives in the repository rather than the view, so a recycled or
         * rebound holder restores it. With no repository attached this returns false, and the
         * nudge collapses.
         */
        private fun isCashBackNudgeExpanded() = cartRepository?.isExpandedCashBackNudgeInSummarySection() == true

        /**
         * Called before the view-type check in bindCashBackNudge. A/B tracking is therefore logged
         * for any non-null VO, even when the nudge ends up hidden.
         */
        private fun logCashBackNudgeAbTracking(data: WowSignUpNudgeWithCashBackVO?) {
            data?.let {
                actionListener?.onLogAbTracking(it.logging)
            }
        }

        /**
         * Hides the container and returns when there is no viewType. Otherwise it shows the
         * container, inflates the stub on first use and binds the expander and sign-up callbacks.
         * It then calls expand or collapse, and that call runs last, so the repository flag
         * decides the final state.
         */
        private fun bindCashBackNudge(data: WowSignUpNudgeWithCashBackVO?) {
            logCashBackNudgeAbTracking(data)
            if (!hasViewType(data)) {
                cashBackNudgeContainer.visibility = View.GONE
                return
            } else {
                cashBackNudgeContainer.visibility = View.VISIBLE
            }
            inflateCashBackNudge()

            cashBackNudgeView?.let { safeNudgeView ->
                data?.let { safeData ->
                    safeNudgeView.bind(
                        safeData,
                        { onCashBackNudgeExpanderClick() },
                        { onWowSignUpClick(it) }
                    )
                }
                // 확장상태 값은 저장하고 있는 필드값으로 결정한다.
                if (isCashBackNudgeExpanded()) {
                    safeNudgeView.expand()
                } else {
                    safeNudgeView.collapse()
                }
                // Sent on every bind where the nudge view exists, not once per holder.
                actionListener?.onLogImpressionCashBackNudgeInSummarySection()
            }
        }

        /**
         * Null info hides the nudge; otherwise the nudge is bound and then made visible.
         * bindFreeInstallmentFlexbox, bindTotalPriceSummaryFlexbox and bindRdsMessageBox test this
         * view's visibility or the same info to pick margins, which is why onBindSection calls
         * this near its start.
         */
        private fun bindCcidNudge(ccidNudgeInfo: CartCcidNudgeInfo?) {
            if (ccidNudgeInfo == null) {
                ccidNudgeView.visibility = View.GONE
            } else {
                with(ccidNudgeView) {
                    bindNudgeInfo(ccidNudgeInfo)
                    visibility = View.VISIBLE
                }
            }
        }

        /**
         * The parameter shadows the field of the same name: this.couponAppliedMessageBox is the
         * view, and the bare name is the VO. Only the path with both a message and a style returns
         * early after tinting. Every other path, including a bound message without a style, sets
         * the view to GONE.
         */
        private fun bindCouponAppliedMessage(couponAppliedMessageBox: CartFloatingTimerMessageBoxVO?) {
            val message = couponAppliedMessageBox?.messageBox

            if (message != null) {
                MessageBoxUtil.bindMessageBox(this.couponAppliedMessageBox, message)
                val style = couponAppliedMessageBox?.style
                if (style != null) {
                    // The background string goes through WidgetUtil.parseColor and is applied as a
                    // single-state tint through ColorStateList.valueOf.
                    this.couponAppliedMessageBox.setSolidColor(ColorStateList.valueOf(WidgetUtil.parseColor(style.background)))
                    return
                }
            }
            // 메시지나 스타일이 없으면 숨김
            this.couponAppliedMessageBox.visibility = View.GONE
        }

        /**
         * This wrapper and the three below only forward to the listener, and they do nothing while
         * no listener is attached. They are handed to the nudge views as lambdas, so the nudge
         * views never receive the listener itself.
         */
        private fun onCashBackNudgeExpanderClick() {
            actionListener?.onClickCashBackNudgeExpanderInSummarySection()
        }

        private fun onWowPreviewActionClick(action: ActionVO) {
            actionListener?.onWowPreviewActionClicked(action)
        }

        private fun onWowPreviewNudgeExpanderClick() {
            actionListener?.onWowPreviewNudgeExpanderInSummarySection()
        }

        private fun onWowSignUpClick(clickableInfoList: String) {
            actionListener?.onClickWowSignUpInSummarySection(clickableInfoList)
        }

        /**
         * With discount data, CartWowCcidViewRenderer draws the description, and a click opens the
         * discount's schemeUrl through schemeHandler with the view's own context. Without data,
         * the plain string resource is shown instead.
         */
        private fun bindTotalCcidDiscount(summarySection: SummarySection) {
            val totalCcidDiscount = summarySection.totalCcidDiscount
            if (totalCcidDiscount != null) {
                CartWowCcidViewRenderer(totalCcidPriceDesc, totalCcidDiscount).render()
                ClickHookDispatcher.setOnClickListener(totalCcidPriceDesc) {
                    schemeHandler.handleUrl(totalCcidPriceDesc.context, totalCcidDiscount.schemeUrl)
                }
            } else {
                totalCcidPriceDesc.setText(R.string.cart_total_ccid_price)
            }
        }


        /**
         * Fans out to every area in a fixed order. bindCcidNudge and bindCarrotBanner run first
         * because later helpers read those views' visibility to choose margins. bindShippingInfo
         * runs before bindShippingFeeCheckBoxNudge so that the nudge's background and padding on
         * shippingFeeGroup win.
         */
        override fun onBindSection(entity: SummarySection, position: Int, count: Int) {
            bindTotalCcidDiscount(entity)
            bindCcidNudge(entity.ccidNudgeInfo)
            bindTotalSalePriceTitle(entity.totalSalePriceTitle)
            CartUtil.setTextAttributes(salePrice, entity.totalSalePriceWithInstantDiscount)
            // The description text is replaced only when it is non-empty; otherwise the old text
            // stays. Its visibility is then copied from salePrice, so the price alone decides
            // whether the pair shows.
            if (!entity.totalSalePriceWithInstantDiscountDesc.isNullOrEmpty()) {
                CartUtil.setTextAttributes(salePriceDesc, entity.totalSalePriceWithInstantDiscountDesc)
            }
            // This label and the similar ones below copy their value view's visibility after
            // setTextAttributes, so each label and its amount show or hide as a pair.
            salePriceDesc.visibility = salePrice.visibility

            CartUtil.setTextAttributes(couponDiscount, entity.totalCouponDiscountPrice)
            // A null or empty title falls back to the default coupon string, so the label never
            // goes blank.
            couponDiscountDesc.text = entity.totalCouponDiscountTitle?.takeIf { it.isNotEmpty() }
                    ?: itemView.context.getString(R.string.cart_total_coupon_discount)
            couponDiscountDesc.visibility = couponDiscount.visibility

            CartUtil.setTextAttributes(shippingFee, entity.totalShippingFee)
            shippingFeeDesc.visibility = shippingFee.visibility

            CartUtil.setTextAttributes(totalPayingPrice, entity.totalOrderPrice)
            totalPayingPriceDesc.visibility = totalPayingPrice.visibility
            // The summary divider also follows the total paying price, so it disappears together
            // with the total.
            summaryDivider.visibility = totalPayingPrice.visibility

            CartUtil.setTextAttributes(bundleDiscount, entity.totalBundleDiscount)
            // The instant discount takes its description text from the section directly, so,
            // unlike bundleDiscountDesc, it does not mirror its value view.
            CartUtil.setTextAttributes(instantDiscount, entity.totalInstantDiscount)
            CartUtil.setTextAttributes(instantDiscountDesc, entity.totalInstantDiscountDesc)
            bundleDiscountDesc.visibility = bundleDiscount.visibility

            // Both the ccid label and its container follow totalCcidPrice's visibility, so hiding
            // the price hides the whole row.
            CartUtil.setTextAttributesWithBreak(totalCcidPrice, entity.totalCcidPrice, false, false, true)
            totalCcidPriceDesc.visibility = totalCcidPrice.visibility
            totalCcidPriceContainer.visibility = totalCcidPrice.visibility

            // Both wow nudges read their expansion state from cartRepository.
            // bindWowPreviewDiscount does nothing at all without a repository, so these calls rely
            // on onAttachRepository having run first.
            bindCashBackNudge(entity.wowAdditionalCashback)
            bindWowPreviewDiscount(entity.wowPreviewDiscount)

            ccidDesc.renderRichTextWithFlag(richText = entity.ccidDescription)
            ccidPrice.renderRichTextWithFlag(richText = entity.ccidPriceText)

            // The cast requires the loading image's drawable to be an AnimationDrawable. Any other
            // drawable throws ClassCastException on the loading path.
            if (isLoading) {
                loadingImage.visibility = View.VISIBLE
                ((loadingImage.drawable) as AnimationDrawable).start()
            } else {
                loadingImage.visibility = View.GONE
            }

            // bindShippingInfo sets shippingFeeGroup's background color and padding, and
            // bindShippingFeeCheckBoxNudge, called two lines later, may overwrite both. Swapping
            // the two calls would let the plain shipping style replace the nudge styling.
            bindHeavyShippingFee(entity)
            bindShippingInfo(entity)
            bindShippingFeeCheckBoxNudge(entity)
            bindTotalShippingFeeNudge(entity)
            bindItemPreviewHandler(entity)
            bindAppleCareService(entity)

            // 쿠폰 할인 sub Desc
            couponDiscountSubDesc.renderRichTextWithFlag(richText = entity.totalCouponDiscountPriceSubDesc)

            // 장바구니 상품쿠폰 적용
            bindCouponAppliedMessage(entity.couponAppliedMessageBox)

            // The banner must be rendered before bindRdsMessageBox and
            // bindTotalPriceSummaryFlexbox, which read its container's visibility and layout
            // params.
            bindCarrotBanner(entity.carrotBanner)
            bindDeliveryFeeFlexbox(entity.deliveryFeeFlexbox)

            // log
            actionListener?.onLogImpressionPriceSummary(entity.cartPriceSummaryLogging)

            // Footer divider styling runs only while this feature key is enabled. With the feature
            // off, applyFooterDividerStyle is skipped.
            FeatureControl.withFeature("ECFS-87567") {
                applyFooterDividerStyle(entity.footerDividerStyle)
            }

            // The banner's top margin is decided by the last of three writes. bindRdsMessageBox
            // sets 20dp, then 10dp when the box shows and the section has a carrot banner. After
            // that, bindTotalPriceSummaryFlexbox sets 12dp top and 8dp bottom when its data exists
            // and the banner is visible. For example, a shown box, a visible banner and a summary
            // flexbox end at 12dp.
            bindRdsMessageBox(entity)

            bindTotalPriceSummaryFlexbox(entity)

            // The ccid nudge's top margin ends at 6dp whenever the free-installment flexbox has
            // data and the nudge is visible. This call comes after bindTotalPriceSummaryFlexbox,
            // so it overrides that method's 12dp.
            bindFreeInstallmentFlexbox(entity)
            bindFreeInstallmentCheckBox(entity)

            // 총 결제금액 영역이 전부 노출되면 로그 전송
            entity.totalOrderPriceLogging?.let {
                // Exposure of the total order price is tracked only outside the preview handler. A
                // pre-draw listener checks the total amount before each draw until it is fully
                // visible, sends the log once and unregisters itself. Each bind with logging
                // registers its own listener.
                if (itemView.getTag(R.id.cart_handler_IS_IN_HANDLER) as? Boolean != true) {
                    val exposeTarget: View = totalPayingPrice
                    // A ratio of 1.0 demands the full measured height. For example, a 48px-tall
                    // amount logs only when its visible rect is 48px high; at 47px it does not.
                    val visibleRatio = 1.0f
                    val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            val rect = Rect()
                            // getGlobalVisibleRect fills rect with the on-screen part and returns
                            // false when nothing is visible. All five conditions must hold, so a
                            // zero-area rect also blocks the log.
                            val globalVisibleRect = exposeTarget.getGlobalVisibleRect(rect)
                            val visibleArea = rect.width() * rect.height()
                            val minVisibleHeight = (exposeTarget.measuredHeight * visibleRatio).toInt()
                            if (exposeTarget.isShown && exposeTarget.visibility == View.VISIBLE && globalVisibleRect
                                    && visibleArea > 0 && rect.height() >= minVisibleHeight) {
                                ComponentLogFacade.sendExposureLogs(entity.totalOrderPriceLogging.addCartIdFromSharedPref())
                                // Removing itself right after the send makes each registered
                                // listener log at most once.
                                exposeTarget.viewTreeObserver?.removeOnPreDrawListener(this)
                            }
                            // Returning true lets every draw proceed, because this listener only
                            // observes.
                            return true
                        }
                    }
                    exposeTarget.viewTreeObserver?.addOnPreDrawListener(preDrawListener)
                    // If the row leaves its window before it is ever fully visible, the pre-draw
                    // listener is removed here, so it does not keep running against a detached
                    // view.
                    exposeTarget.viewTreeObserver?.addOnWindowAttachListener(object : ViewTreeObserver.OnWindowAttachListener {
                        override fun onWindowAttached() {}

                        override fun onWindowDetached() {
                            exposeTarget.viewTreeObserver?.removeOnPreDrawListener(preDrawListener)
                        }
                    })
                }
            }
        }

        /**
         * 무이자 할부 설정 플렉스박스 처리
         */
        private fun bindFreeInstallmentFlexbox(summarySection: SummarySection?) {
            // Children are cleared first so a rebind rebuilds the content instead of appending to
            // it. The local val below shadows this field, which is why the view is reached through
            // this.
            freeInstallmentFlexbox.removeAllViews()

            val freeInstallmentFlexbox = summarySection?.freeInstallmentFlexbox

            if (freeInstallmentFlexbox != null) {
                // Only the "checkout" action key is wired. Its handler forwards to the listener
                // and returns true.
                this.freeInstallmentFlexbox.applyDataModel(freeInstallmentFlexbox, actionMap = mapOf(
                        "checkout" to OnClickListener { _, _ ->
                            actionListener?.onFreeInstallmentCheckoutClick()
                            true
                        }
                ))
                this.freeInstallmentFlexbox.setVisible()

                // When the ccid nudge is visible, its top margin becomes 6dp. The margin is
                // written only when the nudge's params are RelativeLayout params, and reassigning
                // layoutParams makes the change take effect.
                if(ccidNudgeView.visibility == View.VISIBLE) {
                    val ccidNudgeViewLayoutParams = ccidNudgeView.layoutParams
                    if(ccidNudgeViewLayoutParams is RelativeLayout.LayoutParams) {
                        ccidNudgeViewLayoutParams.topMargin = itemContext.dpToPxRounded(6)
                        ccidNudgeView.layoutParams = ccidNudgeViewLayoutParams
                    }
                }
            } else {
                this.freeInstallmentFlexbox.setGone()
            }
        }

        /*
         * 무이자 할부 설정 체크 영역 렌더링
         */
        private fun bindFreeInstallmentCheckBox(summarySection: SummarySection?) {
            // Returns before touching any view while the row is in the preview handler.
            if(itemView.getTag(R.id.cart_handler_IS_IN_HANDLER) as? Boolean == true) {
                return
            }

            val freeInstallmentCheckInfo = summarySection?.freeInstallmentCheckInfo

            if(freeInstallmentCheckInfo != null) {

                // A non-null result from the repository's enableFreeInstallmentOption() takes
                // precedence over the VO's isChecked, so the repository's value survives
                // rebinding. The VO value is used only when no repository is attached or the call
                // yields null.
                freeInstallmentCheckBox.setCheckedAnimated(cartRepository?.enableFreeInstallmentOption() ?: freeInstallmentCheckInfo.isChecked, false)
                // The checked state is read when the click fires and is passed to the listener
                // together with the VO's logging.
                ClickHookDispatcher.setOnClickListener(freeInstallmentCheckBox) {
                    val isChecked = freeInstallmentCheckBox.isChecked

                    actionListener?.onCheckFreeInstallmentCheckBox(isChecked, freeInstallmentCheckInfo.logging)
                }

                freeInstallmentCheckContents.applyDataModel(freeInstallmentCheckInfo.contentsFlexBox)
                freeInstallmentCheckLayout.setVisible()
            } else {
                freeInstallmentCheckLayout.setGone()
            }
        }

        /**
         * Hidden when the VO is null or the row is in the preview handler. Otherwise it shows the
         * rich text and, when a style is given, converts its four dp spacings to pixel padding.
         * Without a style, the previous padding is kept.
         */
        private fun bindTotalSalePriceTitle(totalSalePriceTitle: TotalSalePriceTitleVO?) {
            if(totalSalePriceTitle == null || itemView.getTag(R.id.cart_handler_IS_IN_HANDLER) as? Boolean == true) {
                this.totalSalePriceTitle.setGone()
            } else {
                this.totalSalePriceTitle.setVisible()
                this.totalSalePriceTitle.renderRichTextWithFlag(richText = totalSalePriceTitle.content)
                val style = totalSalePriceTitle.style
                if(style != null){
                    this.totalSalePriceTitle.setPadding(
                            itemContext.dpToPxRounded(style.leftSpace),
                            itemContext.dpToPxRounded(style.topSpace),
                            itemContext.dpToPxRounded(style.rightSpace),
                            itemContext.dpToPxRounded(style.bottomSpace)
                    )
                }
            }
        }

        /**
         * Clears the children first. With data, it fills the flexbox from the model and hides
         * shippingFeeGroup, so the flexbox takes the place of the plain shipping row. Without
         * data, the flexbox is left empty.
         */
        private fun bindTotalPriceSummaryFlexbox(summarySection: SummarySection?) {
            totalPriceSummaryFlexbox.removeAllViews()

            val totalPriceSummaryFlexBox = summarySection?.totalPriceSummaryFlexBox

            if (totalPriceSummaryFlexBox != null) {
                totalPriceSummaryFlexbox.applyDataModel(totalPriceSummaryFlexBox)
                shippingFeeGroup.setGone()

                // Gives the banner a 12dp top and 8dp bottom margin and anchors it below the
                // free-installment check layout. Because this runs after bindRdsMessageBox, it
                // replaces the 20dp or 10dp set there.
                if(carrotBannerContainer.visibility == View.VISIBLE) {
                    val carrotBannerContainerLayoutParams = carrotBannerContainer.layoutParams
                    if(carrotBannerContainerLayoutParams is RelativeLayout.LayoutParams) {
                        carrotBannerContainerLayoutParams.topMargin = itemContext.dpToPxRounded(12)
                        carrotBannerContainerLayoutParams.bottomMargin = itemContext.dpToPxRounded(8)
                        carrotBannerContainerLayoutParams.addRule(RelativeLayout.BELOW, freeInstallmentCheckLayout.id)
                        carrotBannerContainer.layoutParams = carrotBannerContainerLayoutParams
                    }
                }

                // Sets the ccid nudge to 12dp top and 8dp bottom. bindFreeInstallmentFlexbox,
                // called next, can still change the top margin to 6dp.
                if(ccidNudgeView.visibility == View.VISIBLE) {
                    val ccidNudgeViewLayoutParams = ccidNudgeView.layoutParams
                    if(ccidNudgeViewLayoutParams is RelativeLayout.LayoutParams) {
                        ccidNudgeViewLayoutParams.topMargin = itemContext.dpToPxRounded(12)
                        ccidNudgeViewLayoutParams.bottomMargin = itemContext.dpToPxRounded(8)
                        ccidNudgeView.layoutParams = ccidNudgeViewLayoutParams
                    }
                }
            }
        }

        /**
         * Decides whether the message box component shows and adjusts the spacing around it.
         * Before any decision, the banner is anchored below the free-installment check layout with
         * a 20dp top margin, whether or not the box ends up shown.
         */
        private fun bindRdsMessageBox(entity: SummarySection?) {
            val rdsMessageBox = entity?.rdsMessageBox
            val isInHandler = itemView.getTag(R.id.cart_handler_IS_IN_HANDLER) as? Boolean == true
            val hasPreviewImgList = entity?.hasPreviewImgList() == true

            if(carrotBannerContainer.layoutParams is RelativeLayout.LayoutParams) {
                val carrotBannerContainerLayoutParams = carrotBannerContainer.layoutParams as RelativeLayout.LayoutParams
                carrotBannerContainerLayoutParams.topMargin = itemContext.dpToPxRounded(20)
                carrotBannerContainerLayoutParams.addRule(RelativeLayout.BELOW, freeInstallmentCheckLayout.id)
                carrotBannerContainer.layoutParams = carrotBannerContainerLayoutParams
            }

            // Because && binds tighter than ||, the box shows only when data exists and the
            // handler flag equals hasPreviewImgList: inside the handler with preview images, or
            // outside the handler without any. For example, outside the handler with preview
            // images, the box is hidden.
            if(rdsMessageBox == null || isInHandler && !hasPreviewImgList || !isInHandler && hasPreviewImgList){
                messageBoxComponent?.setGone()
            } else {

                // When the box shows and the section has a carrot banner, the gap above the banner
                // shrinks from 20dp to 10dp.
                if(messageBoxComponent != null && entity?.carrotBanner != null){

                    if(carrotBannerContainer.layoutParams is RelativeLayout.LayoutParams) {
                        val carrotBannerContainerLayoutParams = carrotBannerContainer.layoutParams as RelativeLayout.LayoutParams
                        carrotBannerContainerLayoutParams.topMargin = messageBoxComponent.context.dpToPxRounded(10)
                        carrotBannerContainerLayoutParams.addRule(RelativeLayout.BELOW, freeInstallmentCheckLayout.id)
                        carrotBannerContainer.layoutParams = carrotBannerContainerLayoutParams
                    }
                }

                if(messageBoxComponent != null){
                    val messageBoxComponentLayoutParams = messageBoxComponent.layoutParams as? ViewGroup.MarginLayoutParams
                    if (messageBoxComponentLayoutParams != null) {
                        // The top margin is 16dp when there is no ccid nudge info and 10dp when
                        // there is.
                        messageBoxComponentLayoutParams.topMargin = itemContext.dpToPxRounded(if (entity?.ccidNudgeInfo == null) 16 else 10)
                        messageBoxComponent.layoutParams = messageBoxComponentLayoutParams
                    }
                }

                // Top padding is fixed at 16dp, and bottom padding is 16dp only when both wow
                // nudges are absent, otherwise 10dp. For example, a cashback with no preview gives
                // 16dp top and 10dp bottom. In the RLUX theme, applyThemeAfterBindSection later
                // replaces this padding.
                cartTotalPriceInfoContainer.setPadding(
                        0,
                        itemContext.dpToPxRounded(16),
                        0,
                        itemContext.dpToPxRounded(if (entity?.wowPreviewDiscount == null && entity?.wowAdditionalCashback == null) 16 else 10)
                )
                messageBoxComponent?.component?.setState(rdsMessageBox.toMessageBoxState(itemContext))
                messageBoxComponent?.setVisible()

                // Log 관련 처리
                ComponentLogFacade.markLogUnsent(rdsMessageBox.logging)
                // The log is marked unsent just above this line, so each bind that shows the box
                // sends the exposure again, with the cart id added in between.
                rdsMessageBox.logging.addCartIdFromAny()
                ComponentLogFacade.sendExposureLogsForObject(rdsMessageBox.logging)
            }
        }

        /**
         * Two rows share heavyShippingInfoIcon, and the second block runs last, so it decides the
         * icon. With a discount but no heavy fee, the icon ends up GONE. When both exist, the
         * click handler is set twice to the same callback.
         */
        private fun bindHeavyShippingFee(entity: SummarySection) {
            entity.totalShippingFeeDiscount?.let { discount ->
                shippingFeeDiscountDesc.visibility = View.VISIBLE
                shippingFeeDiscount.visibility = View.VISIBLE
                heavyShippingInfoIcon.visibility = View.VISIBLE

                CartUtil.setTextAttributes(shippingFeeDiscount, discount)
                // Reads weightShippingPolicy from the bound entity when clicked; with no policy,
                // the click does nothing.
                ClickHookDispatcher.setOnClickListener(heavyShippingInfoIcon) {
                    val detailPolicy = entity.weightShippingPolicy
                    detailPolicy?.let {
                        actionListener?.onClickHeavyFeeInfo(it)
                    }
                }
            } ?: run {
                shippingFeeDiscountDesc.visibility = View.GONE
                shippingFeeDiscount.visibility = View.GONE
                heavyShippingInfoIcon.visibility = View.GONE
            }

            entity.totalHeavyShippingFee?.let { heavyShippingFeeDescText ->
                heavyShippingFeeDesc.visibility = View.VISIBLE
                heavyShippingFee.visibility = View.VISIBLE
                heavyShippingInfoIcon.visibility = View.VISIBLE
                CartUtil.setTextAttributes(heavyShippingFee, heavyShippingFeeDescText)

                ClickHookDispatcher.setOnClickListener(heavyShippingInfoIcon) {
                    val detailPolicy = entity.weightShippingPolicy
                    detailPolicy?.let {
                        actionListener?.onClickHeavyFeeInfo(it)
                    }
                }
            } ?: run {
                heavyShippingFeeDesc.visibility = View.GONE
                heavyShippingFee.visibility = View.GONE
                heavyShippingInfoIcon.visibility = View.GONE
            }
        }

        /**
         * The info icon shows only when checkShippingPolicy() passes. Its click forwards
         * shippingPolicy and is skipped when that is null.
         */
        private fun bindShippingInfo(entity: SummarySection) {
            if (entity.checkShippingPolicy()) {
                shippingInfoIcon.visibility = View.VISIBLE
                ClickHookDispatcher.setOnClickListener(shippingInfoIcon) {
                    val detailPolicy = entity.shippingPolicy
                    detailPolicy?.let {
                        actionListener?.onClickDeliveryFeeInfo(detailPolicy)
                    }
                }
            } else {
                shippingInfoIcon.visibility = View.GONE
            }
            // Sets the icon, background color and padding of shippingFeeGroup.
            // bindShippingFeeCheckBoxNudge, which runs later, may override the background and
            // padding.
            bindShippingFeeStyle(entity)

            // 무료배송
            entity.freeDelivery?.let {
                // The free-delivery text and the two message boxes below each show only when their
                // own section field is non-null, independently of one another.
                freeDeliveryText.visibility = View.VISIBLE
                CartUtil.setTextAttributes(freeDeliveryText, it)
            } ?: run {
                freeDeliveryText.visibility = View.GONE
            }

            // 무료배송 정책
            entity.freeDeliveryMessage?.let { messageBox ->
                freeDeliveryMessageBox.visibility = View.VISIBLE
                MessageBoxUtil.bindMessageBox(freeDeliveryMessageBox, messageBox)
            } ?: run {
                freeDeliveryMessageBox.visibility = View.GONE
            }

            // 무료배송 쿠폰
            entity.freeRetailDeliveryMessage?.let { messageBox ->
                freeShippingCouponBox.visibility = View.VISIBLE
                MessageBoxUtil.bindMessageBox(freeShippingCouponBox, messageBox)
            } ?: run {
                freeShippingCouponBox.visibility = View.GONE
            }
        }

        private fun bindShippingFeeStyle(summarySection: SummarySection) {
            summarySection.totalShippingFeeIcon?.let {
                shippingFeeIcon.visibility = View.VISIBLE
                CartUtil.bindImage(shippingFeeIcon, it)
            } ?: run {
                shippingFeeIcon.visibility = View.GONE
            }

            (shippingFeeGroup.background as GradientDrawable).run {
                // The group background must be a GradientDrawable, as the cast requires. With a
                // background color, the group gets equal padding on all four sides. Without one,
                // it turns white and keeps only horizontal padding, with zero vertical padding.
                summarySection.totalShippingFeeBackground?.let {
                    this.setColor(WidgetUtil.parseColor(it))

                    shippingFeeGroup.context.getDimensionPixelSizeSafely(R.dimen.cart_shipping_fee_padding, 12).let { padding ->
                        shippingFeeGroup.setPadding(padding, padding, padding, padding)
                    }

                } ?: run {
                    this.setColor(shippingFeeGroup.context.getColorSafely(R.color.rds_white))

                    shippingFeeGroup.context.getDimensionPixelSizeSafely(R.dimen.cart_shipping_fee_padding, 12).let { padding ->
                        shippingFeeGroup.setPadding(padding, 0, padding, 0)
                    }
                }
            }
        }

        /**
         * Inside the preview handler, the handler view binds the section with the cart_handler_tag
         * flag; a missing or non-Boolean tag counts as false. Outside the handler, the view is
         * hidden.
         */
        private fun bindItemPreviewHandler(entity: SummarySection) {
            if(itemView.getTag(R.id.cart_handler_IS_IN_HANDLER) as? Boolean == true) {
                itemPreviewHandler.bindSection(entity, itemView.getTag(R.id.cart_handler_tag) as? Boolean
                        ?: false)
            } else {
                itemPreviewHandler.visibility = View.GONE
            }
        }

        /**
         * Shows at most one of the two nudge styles. Checkbox data wins over toggle data: when a
         * checkBox is present, the toggle views are hidden. When there is neither, or no nudge
         * data at all, all four views are hidden.
         */
        private fun bindTotalShippingFeeNudge(entity: SummarySection) {
            val nudgeData = entity.totalShippingFeeNudge
            if(nudgeData == null) {
                deliveryBenefitCheckboxTooltip.setGone()
                deliveryBenefitCheckboxNudge.setGone()
                deliveryBenefitToggleTooltip.setGone()
                deliveryBenefitToggleNudge.setGone()
                return
            }
            val checkBox = nudgeData.checkBox
            if(checkBox != null) {
                deliveryBenefitToggleTooltip.setGone()
                deliveryBenefitToggleNudge.setGone()

                // The field is a ViewGroup, so a runtime type check picks which binding path runs.
                // If the view is neither class, nothing is bound, but the tooltip and nudge are
                // still made visible below.
                if(deliveryBenefitCheckboxNudge is CartCheckBoxNudgeView) {
                    (deliveryBenefitCheckboxNudge as CartCheckBoxNudgeView).bind(
                            nudgeData.prefixImage,
                            nudgeData.title,
                            nudgeData.value,
                            checkBox
                    )
                    (deliveryBenefitCheckboxNudge as CartCheckBoxNudgeView).setOnTitleClickListener {
                        nudgeData.clickableInfo?.let { clickableInfo ->
                            clickableInfo.link?.let { link ->
                                actionListener?.handleUrl(link)
                            }
                        }
                    }
                    (deliveryBenefitCheckboxNudge as CartCheckBoxNudgeView).setOnCheckBoxClickListener {
                        // On click, the value view's visibility follows the checkbox's current
                        // checked state, and that same state is passed to the listener. Without
                        // clickableInfo, the click does nothing here.
                        checkBox.clickableInfo?.let { clickableInfo ->
                            val isVisibleValueView = (deliveryBenefitCheckboxNudge as CartCheckBoxNudgeView).isChecked()
                            (deliveryBenefitCheckboxNudge as CartCheckBoxNudgeView).setVisibleValueView(isVisibleValueView)
                            actionListener?.onClickDeliveryBenefitNudge(clickableInfo, isVisibleValueView)
                        }
                    }
                } else if(deliveryBenefitCheckboxNudge is CartFlexboxCheckBoxNudgeView) {
                    (deliveryBenefitCheckboxNudge as CartFlexboxCheckBoxNudgeView).bind(
                            nudgeData.prefixImage,
                            nudgeData.title,
                            nudgeData.value,
                            checkBox
                    )
                    (deliveryBenefitCheckboxNudge as CartFlexboxCheckBoxNudgeView).setOnTitleClickListener {
                        nudgeData.clickableInfo?.let { clickableInfo ->
                            clickableInfo.link?.let { link ->
                                actionListener?.handleUrl(link)
                            }
                        }
                    }
                    (deliveryBenefitCheckboxNudge as CartFlexboxCheckBoxNudgeView).setOnCheckBoxClickListener {
                        checkBox.clickableInfo?.let { clickableInfo ->
                            val isVisibleValueView = (deliveryBenefitCheckboxNudge as CartFlexboxCheckBoxNudgeView).isChecked()
                            (deliveryBenefitCheckboxNudge as CartFlexboxCheckBoxNudgeView).setVisibleValueView(isVisibleValueView)
                            actionListener?.onClickDeliveryBenefitNudge(clickableInfo, isVisibleValueView)
                        }
                    }
                }

                TooltipUtil.bindTooltipWithOptions(deliveryBenefitCheckboxTooltip, nudgeData.tooltip)
                // This tooltip shows only when isSelected is exactly false, so null hides it. The
                // toggle branch instead shows its tooltip whenever isSelected is not true, so null
                // shows it there.
                deliveryBenefitCheckboxTooltip.setVisible(checkBox.isSelected == false)
                deliveryBenefitCheckboxNudge.setVisible()

                ComponentLogFacade.sendExposureLogs(nudgeData.logging)
            } else {
                val toggle = nudgeData.toggle
                if(toggle != null) {
                    deliveryBenefitCheckboxNudge.setGone()
                    deliveryBenefitCheckboxTooltip.setGone()

                    val isToggleSelected = toggle.isSelected == true
                    deliveryBenefitToggleNudge.bind(nudgeData.linearGradientBackground, nudgeData.prefixImage, nudgeData.title, toggle)
                    TooltipUtil.bindTooltipWithOptions(deliveryBenefitToggleTooltip, nudgeData.tooltip)
                    deliveryBenefitToggleTooltip.setVisible(!isToggleSelected)
                    deliveryBenefitToggleNudge.setVisible()

                    deliveryBenefitToggleNudge.setOnTitleClickListener {
                        nudgeData.clickableInfo?.let { clickableInfo ->
                            clickableInfo.link?.let { link ->
                                actionListener?.handleUrl(link)
                            }
                        }
                    }
                    // Reads the toggle view's selected state when the click fires; a null
                    // toggleView counts as not selected.
                    deliveryBenefitToggleNudge.setOnToggleClickListener {
                        toggle.clickableInfo?.let { clickableInfo ->
                            val isVisibleValueView = deliveryBenefitToggleNudge.toggleView?.isSelected == true
                            actionListener?.onClickDeliveryBenefitNudge(clickableInfo, isVisibleValueView)
                        }
                    }

                    ComponentLogFacade.sendExposureLogs(nudgeData.logging)
                } else {
                    deliveryBenefitCheckboxTooltip.setGone()
                    deliveryBenefitCheckboxNudge.setGone()
                    deliveryBenefitToggleTooltip.setGone()
                    deliveryBenefitToggleNudge.setGone()
                }
            }
        }

        /**
         * Null nudge data hides the highlight, both spacers and all three checkbox views. Nudge
         * data without a checkBoxNudge hides only the checkbox views, but still applies the
         * background rule and sends exposure.
         */
        private fun bindShippingFeeCheckBoxNudge(entity: SummarySection) {
            entity.totalShippingFeeCheckBoxNudge?.let { nudgeData ->
                nudgeData.checkBoxNudge?.let { checkBoxNudge ->
                    // 국내배송비 타이틀 색상 수정
                    shippingFeeDesc.setTextColor(itemContext.getColor(R.color.rds_gray_700))

                    // A null isSelected counts as unchecked. The value text is visible only while
                    // the box is checked.
                    val isChecked = checkBoxNudge.isSelected == true
                    CartUtil.setTextAttributes(wowCheckBoxNudgeName, checkBoxNudge.title)
                    CartUtil.setTextAttributes(wowCheckBoxNudgeValue, checkBoxNudge.value)
                    wowCheckBoxNudgeValue.setVisible(isChecked)
                    wowCheckBoxNudgeView.setCheckedAnimated(isChecked, true)
                    // On click, the value view follows the checkbox's current state, but the
                    // listener is called only when the box is checked, not when it is unchecked.
                    ClickHookDispatcher.setOnClickListener(wowCheckBoxNudgeView) {
                        wowCheckBoxNudgeView.isChecked.let {
                            wowCheckBoxNudgeValue.setVisible(it)
                            if(it) {
                                checkBoxNudge.clickableInfo?.let { clickableInfo ->
                                    actionListener?.onClickCheckBoxNudge(clickableInfo)
                                }
                            }
                        }
                    }

                    wowCheckBoxNudgeView.setVisible()
                    wowCheckBoxNudgeName.setVisible()
                } ?: run {
                    wowCheckBoxNudgeView.setGone()
                    wowCheckBoxNudgeName.setGone()
                    wowCheckBoxNudgeValue.setGone()
                }

                // With a background color, the group itself turns transparent with horizontal-only
                // padding, and the color is painted on the separate highlight view through
                // applyRoundedBackground. A color that fails to parse falls back to white.
                nudgeData.backgroundColor?.let { bgColor ->
                    (shippingFeeGroup.background as GradientDrawable).run {
                        this.setColor(shippingFeeGroup.context.getColorSafely(R.color.rds_transparent))
                        shippingFeeGroup.context.getDimensionPixelSizeSafely(R.dimen.cart_shipping_fee_padding, 12).let { padding ->
                            shippingFeeGroup.setPadding(padding, 0, padding, 0)
                        }
                    }

                    // 배경색 적용
                    shippingFeeHighlightBackground.applyRoundedBackground(bgColor.parseColorOrNull() ?: Color.WHITE, 0, 0, 6.dp(itemContext).toFloat())
                    shippingFeeHighlightBackground.setVisible()

                    // 상하단 공백 표시하기
                    freeShippingInfoTopSpace.setVisible()
                    freeShippingInfoBottomSpace.setVisible()
                } ?: run {
                    shippingFeeHighlightBackground.setGone()
                    freeShippingInfoTopSpace.setGone()
                    freeShippingInfoBottomSpace.setGone()
                }

                // Exposure is sent whenever nudge data exists, including when checkBoxNudge is
                // null.
                ComponentLogFacade.sendExposureLogs(nudgeData.logging)
            } ?: run {
                shippingFeeHighlightBackground.setGone()
                freeShippingInfoTopSpace.setGone()
                freeShippingInfoBottomSpace.setGone()
                wowCheckBoxNudgeView.setGone()
                wowCheckBoxNudgeName.setGone()
                wowCheckBoxNudgeValue.setGone()
            }
        }

        /**
         * Does nothing, not even hiding the container, until a repository is attached. Null data
         * hides the container. Otherwise the stub inflates on first use, the view is bound with
         * expander and action callbacks, and the repository flag chooses between showCashback and
         * hideCashback.
         */
        private fun bindWowPreviewDiscount(data: WowPreviewDiscountVO?) {
            if (cartRepository == null) {
                return
            }
            if (data == null) {
                wowPvNudgeContainer.visibility = View.GONE
                return
            } else {
                wowPvNudgeContainer.visibility = View.VISIBLE
            }

            if (wowPreviewDiscountView == null) {
                wowPvNudgeContainer.findViewById<ViewStub?>(R.id.viewstub_wow_pv_nudge)?.let { stub ->
                    wowPreviewDiscountView = stub.inflate() as WowPreviewDiscountView
                }
            }

            wowPreviewDiscountView?.let { safeNudgeView ->
                safeNudgeView.bind(
                    data,
                    { onWowPreviewNudgeExpanderClick() },
                    { onWowPreviewActionClick(it) }
                )

                // 확장상태 값은 저장하고 있는 필드값으로 결정한다.
                if (cartRepository?.isExpandedWowPreviewNudgeInSummarySection() == true) {
                    safeNudgeView.showCashback()
                } else {
                    safeNudgeView.hideCashback()
                }

                // 노출 로깅
                actionListener?.onLogImpressionWowPreviewNudgeInSummarySection()
            }

        }

        /**
         * Cleared before every bind so old children never pile up. Null data or a model with no
         * children hides the flexbox instead of applying it.
         */
        private fun bindDeliveryFeeFlexbox(deliveryFeeFlexBox: FlexBoxVO?) {
            deliveryFeeFlexbox.removeAllViews()
            if (deliveryFeeFlexBox == null || deliveryFeeFlexBox.children.isNullOrEmpty()) {
                deliveryFeeFlexbox.visibility = View.GONE
            } else {
                deliveryFeeFlexbox.applyDataModel(deliveryFeeFlexBox)
                deliveryFeeFlexbox.visibility = View.VISIBLE
            }
        }

        /**
         * Only the RLUX theme changes anything; other themes keep the bound look. The padding set
         * here replaces what bindRdsMessageBox wrote on the same container whenever this runs
         * later: 12dp top and 20dp bottom inside the preview handler, 20dp and 32dp outside it.
         */
        override fun applyThemeAfterBindSection(theme: Theme, section: SummarySection, position: Int, count: Int) {
            if(theme == Theme.RLUX) {
                // 상단 디바이더 삽입
                rluxTopDivider.visibility = View.VISIBLE
                if (itemView.getTag(R.id.cart_handler_IS_IN_HANDLER) as? Boolean == true) {
                    cartTotalPriceInfoContainer.setPadding(0, itemContext.dpToPxRounded(12), 0, itemContext.dpToPxRounded(20))
                } else {
                    cartTotalPriceInfoContainer.setPadding(0, itemContext.dpToPxRounded(20), 0, itemContext.dpToPxRounded(32))
                }
                // Anchors the care-service group below the sale price description, adding this
                // rule to those it already has.
                if (appleCareGroup.layoutParams is RelativeLayout.LayoutParams) {
                    (appleCareGroup.layoutParams as RelativeLayout.LayoutParams).run {
                        addRule(RelativeLayout.BELOW, salePriceDesc.id)
                        appleCareGroup.layoutParams = this
                    }
                }
                // 배송비 그룹 패딩 제거
                shippingFeeGroup.setPadding(0, 0, 0, 0)
                // desc 색상 회색으로 고정
                couponDiscountDesc.setTextColor(itemContext.getColor(R.color.rds_bluegray_700))
                shippingFeeDesc.setTextColor(itemContext.getColor(R.color.rds_bluegray_700))
                totalPayingPriceDesc.setTextColor(itemContext.getColor(R.color.rds_bluegray_1000))
                // 총 결제금액 폰트 굵게, 크기 키움
                totalPayingPriceDesc.setTypeface(totalPayingPriceDesc.typeface, Typeface.BOLD)
                totalPayingPriceDesc.setTextSize(14f)
                // 상단간격 추가
                (totalPayingPrice.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                    // Both total labels get a 16dp top margin, but only when their params support
                    // margins.
                    topMargin = itemContext.dpToPxRounded(16)
                    totalPayingPrice.layoutParams = this
                }
                (totalPayingPriceDesc.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                    topMargin = itemContext.dpToPxRounded(16)
                    totalPayingPriceDesc.layoutParams = this
                }
                // 푸터 디바이더 제거
                footerDivider.setGone()
                // 배송비 설명 세로 정렬
                when (shippingFeeDesc.layoutParams) {
                    is RelativeLayout.LayoutParams -> {
                        (shippingFeeDesc.layoutParams as RelativeLayout.LayoutParams).run {
                            // Top alignment uses whichever params type the parent gives:
                            // RelativeLayout params get ALIGN_PARENT_TOP, Flexbox params get
                            // alignSelf FLEX_START, and any other type is left unchanged. The same
                            // rule is applied to shippingFee below.
                            addRule(RelativeLayout.ALIGN_PARENT_TOP)
                            shippingFeeDesc.layoutParams = this
                        }
                    }
                    is FlexboxLayout.LayoutParams -> {
                        (shippingFeeDesc.layoutParams as FlexboxLayout.LayoutParams).run {
                            alignSelf = AlignItems.FLEX_START
                            shippingFeeDesc.layoutParams = this
                        }
                    }
                    else -> {}
                }
                // 배송비 금액 세로 정렬
                when (shippingFee.layoutParams) {
                    is RelativeLayout.LayoutParams -> {
                        (shippingFee.layoutParams as RelativeLayout.LayoutParams).run {
                            addRule(RelativeLayout.ALIGN_PARENT_TOP)
                            shippingFee.layoutParams = this
                        }
                    }
                    is FlexboxLayout.LayoutParams -> {
                        (shippingFee.layoutParams as FlexboxLayout.LayoutParams).run {
                            alignSelf = AlignItems.FLEX_START
                            shippingFee.layoutParams = this
                        }
                    }
                    else -> {}
                }
            }
        }

        /**
         * Returns itemView's context, the context the row was inflated with.
         */
        override fun getViewContext(): Context = itemView.context

    }
}
