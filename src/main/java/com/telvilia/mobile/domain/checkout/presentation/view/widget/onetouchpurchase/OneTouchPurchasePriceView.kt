/*
 * Renders the price block of a one-touch purchase screen as a LinearLayout. At construction an A/B
 * flag picks the V1 or V2 layout, and both are reached through one binding wrapper. bindItem then
 * fills in the title, prices, authenticity, badges, discounts, detail lists, gift wrapping,
 * quantity picker and cashback badge from an OneTouchPurchasePriceItemVO. Quantity taps are sent
 * over LiveDataBus on a channel keyed by the activity's hashCode. updateFinish blocks further taps
 * until a quantityRefreshComplete event arrives. The activity passed to bindItem is required for
 * every bus post and observer; without it those steps are skipped.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.onetouchpurchase

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.rds.renderengine.view.renderWidgetTracked
import com.telvilia.mobile.commonui.template.LegoDOMConfig
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.ViewHolderTypeManagerImpl
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.databinding.CheckoutOneTouchPurchasePriceViewBinding
import com.telvilia.mobile.domain.checkout.databinding.CheckoutOneTouchPurchasePriceViewV2Binding
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseDetailsItemVO
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchasePriceItemVO
import com.telvilia.mobile.domain.checkout.dto.onetouch.RefreshViewByQuanityVO
import com.telvilia.mobile.domain.checkout.mornitoring.logger.CheckoutLogInteractor
import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.presentation.view.onetouchpurchase.OneTouchPurchaseBadgeView
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProviderImpl
import com.telvilia.mobile.rds.extension.util.parseThemeSafely
import com.telvilia.mobile.rds.parts.QuantityPicker
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.EntryPointAccessors

/**
 * 바로 구매 페이지
 * Presenter 형태 대신 View 안에 로직을 넣어 바로 주입식 사용
 */
class OneTouchPurchasePriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    // ========================================================================
    // Bindings
    // ========================================================================
    private val bindingWrapper: OneTouchPurchasePriceBindingWrapper

    // ========================================================================
    // Dependencies - Lazy initialization with factory methods
    // ========================================================================
    private val dependenciesProviderLazy = lazy { createDependenciesProvider(context) }
    /**
     * Built on first access, which only happens when an SDUI delivery badge is rendered. It needs
     * a context whose application exposes the Hilt CommonUiModuleEntryPoint.
     */
    private val dependenciesProvider: com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl by dependenciesProviderLazy

    /**
     * Also lazy and used only by the SDUI badge render, paired with dependenciesProvider under the
     * same unified protocol.
     */
    private val legoDOMConfigLazy = lazy { createLegoDOMConfig() }
    private val legoDOMConfig by legoDOMConfigLazy

    // ========================================================================
    // State
    // ========================================================================
    var myActivity: FragmentActivity? = null
    /**
     * True while no quantity refresh is pending. postQuantityRefresh sets it false, and the
     * quantityRefreshComplete observer sets it back. While it is false, both intercept callbacks
     * return true without posting anything.
     */
    var updateFinish: Boolean = false

    // ========================================================================
    // Initialization
    // ========================================================================
    init {
        // View 초기화 - 버전에 따른 분기 처리
        bindingWrapper = if (CommonABTestMap.isOneTouchPurchasePriceV2Enabled()) {
            // The flag is read once here, so the chosen layout stays for the lifetime of this
            // view. Passing attachToParent = true makes the inflated layout a child of this
            // LinearLayout.
            val binding = CheckoutOneTouchPurchasePriceViewV2Binding.inflate(LayoutInflater.from(context), this, true)
            OneTouchPurchasePriceBindingV2Wrapper(binding)
        } else {
            // The V1 layout is inflated the same way, and its wrapper exposes the same view
            // properties to every method below.
            val binding = CheckoutOneTouchPurchasePriceViewBinding.inflate(LayoutInflater.from(context), this, true)
            OneTouchPurchasePriceBindingV1Wrapper(binding)
        }

        // Starts true so the first plus or minus tap is not blocked before any refresh has been
        // requested.
        updateFinish = true
        // RecyclerView.LayoutParams let this view be used directly as a full-width list item whose
        // height wraps its content.
        layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    // ========================================================================
    // Factory methods
    // ========================================================================
    companion object {
        /**
         * Fetches the shared Gson provider through the application-level Hilt entry point. It
         * pairs it with a freshly created RDS extension provider and the unified protocol; the
         * other constructor arguments keep their defaults.
         */
        private fun createDependenciesProvider(context: Context): com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl {
            val rdsExtensionServiceProvider: RdsExtensionServiceProviderImpl = RdsExtensionServiceProvider.create()
            val commonGsonProvider = EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java).commonGsonProvider
            val protocol = Protocol.UNIFIED_PROTOCOL

            // 나머지 인자는 기본값 사용
            return com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl(
                commonGsonProvider,
                rdsExtensionServiceProvider = rdsExtensionServiceProvider,
                protocol = protocol
            )
        }

        /**
         * Uses a new ViewHolderTypeManagerImpl for each view instance and sets the same unified
         * protocol as the dependencies provider, so the two agree when a badge is rendered.
         */
        private fun createLegoDOMConfig(): LegoDOMConfig {
            val viewHolderTypeManagerImpl = ViewHolderTypeManagerImpl()
            return LegoDOMConfig(viewHolderTypeManagerImpl).apply {
                setProtocol(Protocol.UNIFIED_PROTOCOL)
            }
        }
    }

    // ========================================================================
    // Public API
    // ========================================================================

    /**
     * 아이템 바인딩 진입점
     *
     * @param oneTouchPurchasePriceItemVO 바인딩할 가격 데이터
     * @param activity 액티비티 참조
     */
    fun bindItem(oneTouchPurchasePriceItemVO: OneTouchPurchasePriceItemVO, activity: FragmentActivity?) {
        // Theme styling runs before any content is bound, so margins, padding and background are
        // already set when the children are filled and shown.
        applyThemeStyle(oneTouchPurchasePriceItemVO)
        myActivity = activity
        // The delivery row is made visible on every bind, whatever the theme or data.
        bindingWrapper.deliveryLayout.setVisible()

        // 인증 정보 바인딩 (SDUI vs Legacy 분기)
        val sduiAuthenticity = oneTouchPurchasePriceItemVO.sduiAuthenticity
        // SDUI authenticity data takes precedence over the legacy model. The legacy model is only
        // checked when the SDUI value is null, and a null legacy value hides the flexbox.
        if (sduiAuthenticity != null) {
            bindingWrapper.authenticityFlexbox.bindFlexLayoutSized(
                sduiAuthenticity,
                com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl.createCommonProvider(context)
            )
        } else if (oneTouchPurchasePriceItemVO.authenticity == null) {
            bindingWrapper.authenticityFlexbox.visibility = GONE
        } else {
            bindingWrapper.authenticityFlexbox.visibility = VISIBLE
            bindingWrapper.authenticityFlexbox.applyDataModel(oneTouchPurchasePriceItemVO.authenticity)
        }

        // 텍스트 필드 바인딩
        CheckoutUIUtils.setTextAttributes(bindingWrapper.titleText, oneTouchPurchasePriceItemVO.title)
        CheckoutUIUtils.setTextAttributes(bindingWrapper.normalPriceText, oneTouchPurchasePriceItemVO.originalPrice)
        CheckoutUIUtils.setTextAttributes(bindingWrapper.finalPrice, oneTouchPurchasePriceItemVO.finalPrice)
        CheckoutUIUtils.setTextAttributes(bindingWrapper.finalPriceSuffix, oneTouchPurchasePriceItemVO.finalPriceSuffix)
        CheckoutUIUtils.setTextAttributes(bindingWrapper.deliveryDescription, oneTouchPurchasePriceItemVO.deliveryDescription)

        // 최종 가격 레이아웃 가시성 처리
        if (oneTouchPurchasePriceItemVO.finalPrice.isNullOrEmpty()) {
            bindingWrapper.finalPriceLayout.setGone()
        } else {
            bindingWrapper.finalPriceLayout.setVisible()
        }
        // The suffix copies the visibility the finalPrice view was left in after the text binding
        // above. A hidden price therefore never shows a dangling suffix.
        if (bindingWrapper.finalPrice.isGone) {
            bindingWrapper.finalPriceSuffix.visibility = GONE
        } else {
            bindingWrapper.finalPriceSuffix.visibility = VISIBLE
        }

        // 배송 배지 바인딩 (SDUI vs Legacy 분기)
        val sduiDeliveryBadge = oneTouchPurchasePriceItemVO.sduiDeliveryBadge
        // With an SDUI badge, only sduiNormalPriceBadge stays visible and the three other badge
        // views are hidden. On the legacy path the image goes into normalPriceBadge. The
        // deliveryBadge view ends up hidden in every branch.
        if (sduiDeliveryBadge != null) {
            bindingWrapper.sduiNormalPriceBadge.setVisible()
            bindingWrapper.sduiDeliveryBadge.setGone()
            bindingWrapper.deliveryBadge.setGone()
            bindingWrapper.normalPriceBadge.setGone()

            // This is the first use of dependenciesProvider and legoDOMConfig, so it triggers
            // their lazy creation on the first SDUI bind.
            bindingWrapper.sduiNormalPriceBadge.renderWidgetTracked(
                sduiDeliveryBadge,
                dependenciesProvider,
                legoDOMConfig
            )
        } else {
            bindingWrapper.sduiNormalPriceBadge.setGone()
            bindingWrapper.sduiDeliveryBadge.setGone()

            val deliveryBadge = oneTouchPurchasePriceItemVO.deliveryBadge
            if (deliveryBadge != null) {
                bindingWrapper.normalPriceBadge.visibility = View.VISIBLE
                bindingWrapper.deliveryBadge.visibility = View.GONE
                // The VO width and height are converted with Dp.toPx using this view's context.
                // The image is loaded at that size into normalPriceBadge, not into deliveryBadge.
                ImageLoader.newRequester().load(deliveryBadge.url)
                    .size(Dp.toPx(deliveryBadge.width, context), Dp.toPx(deliveryBadge.height, context))
                    .into(bindingWrapper.normalPriceBadge)
            } else {
                bindingWrapper.normalPriceBadge.visibility = View.GONE
                bindingWrapper.deliveryBadge.visibility = View.GONE
            }
        }

        // 적용 할인 바인딩
        bindingWrapper.appliedDiscountLayout.removeAllViews()
        // The container was cleared just above, so rebinding does not append duplicates. One
        // OneTouchPurchaseBadgeView is created per discount entry, in list order.
        if (oneTouchPurchasePriceItemVO.appliedDiscounts.isNullOrEmpty()) {
            bindingWrapper.appliedDiscountLayout.visibility = GONE
        } else {
            bindingWrapper.appliedDiscountLayout.visibility = VISIBLE
            oneTouchPurchasePriceItemVO.appliedDiscounts?.forEach { badgeVO ->
                val badgeView = OneTouchPurchaseBadgeView(context)
                badgeView.bind(badgeVO)
                // Each discount badge wraps its own content inside the horizontal or vertical flow
                // set by the layout.
                bindingWrapper.appliedDiscountLayout.addView(badgeView, LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ))
            }
        }

        // 가격 상세 바인딩
        val shouldHidePriceDetail = oneTouchPurchasePriceItemVO.priceDetailList == null && oneTouchPurchasePriceItemVO.paymentPrice == null
        // The divider is hidden only when both lists are null. An empty list still counts as
        // present. For example, priceDetailList = [] with paymentPrice = null shows the divider
        // while bindDetailList hides both list layouts.
        if (shouldHidePriceDetail) {
            bindingWrapper.detailPriceDivider.visibility = GONE
        } else {
            bindingWrapper.detailPriceDivider.visibility = VISIBLE
            bindDetailList(bindingWrapper.priceDetailLayout, oneTouchPurchasePriceItemVO.priceDetailList)
            bindDetailList(bindingWrapper.paymentPriceLayout, oneTouchPurchasePriceItemVO.paymentPrice)
        }

        // 선물 포장 바인딩
        val giftWrappingOption = oneTouchPurchasePriceItemVO.giftWrappingOption
        // Gift wrapping is shown and bound only when the VO carries an option; otherwise the view
        // is hidden.
        if (giftWrappingOption != null) {
            bindingWrapper.giftWrappingOption.visibility = VISIBLE
            bindingWrapper.giftWrappingOption.bindGiftWrappingOption(giftWrappingOption)
        } else {
            bindingWrapper.giftWrappingOption.visibility = GONE
        }

        // 로깅
        CheckoutLogInteractor.sendDataLog(oneTouchPurchasePriceItemVO)

        // The data log above is sent before the picker is bound. Exposure logging for the picker
        // happens inside bindQuantityPicker, and only when the picker is shown.
        bindQuantityPicker(oneTouchPurchasePriceItemVO)
        // 캐시백 뱃지
        bindCashbackBadge(oneTouchPurchasePriceItemVO)
    }

    // ========================================================================
    // Theme styling
    // ========================================================================
    private fun applyThemeStyle(oneTouchPurchasePriceItemVO: OneTouchPurchasePriceItemVO) {
        // parseThemeSafely turns the VO theme into a Theme value. Only RLUX gets the borderless
        // styling; every other result, including unrecognised themes, falls to the else branch.
        val theme = oneTouchPurchasePriceItemVO.theme.parseThemeSafely()
        when (theme) {
            Theme.RLUX -> {
                val priceContainer = bindingWrapper.priceContainer
                priceContainer.background = null
                // RLUX uses 8dp side margins and doubles that for vertical padding, giving 16dp
                // top and bottom. The padding is set inside the apply block, so it only changes
                // when the container has MarginLayoutParams.
                val defaultMargin = Dp.toPixels(priceContainer, 8)
                (priceContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    marginStart = defaultMargin
                    marginEnd = defaultMargin
                    priceContainer.setPadding(priceContainer.paddingLeft, defaultMargin * 2, priceContainer.paddingRight, defaultMargin * 2)
                    // The modified params are assigned back so the new margins take effect on the
                    // next layout pass.
                    priceContainer.layoutParams = this
                }
                val deliveryDescription = bindingWrapper.deliveryDescription
                (deliveryDescription.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    topMargin = 0
                    deliveryDescription.layoutParams = this
                }
                val deliveryLayout = bindingWrapper.deliveryLayout
                // This sets the gravity of this LinearLayout itself, not of deliveryLayout, before
                // deliveryLayout gets a 12dp top margin.
                gravity = Gravity.CENTER_VERTICAL
                (deliveryLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    topMargin = Dp.toPixels(deliveryLayout, 12)
                    deliveryLayout.layoutParams = this
                }
                if (!CommonABTestMap.isOneTouchPurchasePriceV2Enabled()) {
                    gravity = Gravity.CENTER_VERTICAL
                }

                // The badge loses its top offset and gets a 4dp left margin. The V2 branch below
                // sets topMargin to 0 again and adds a 4dp right margin on the normal price text.
                val normalPriceBadge = bindingWrapper.normalPriceBadge
                (normalPriceBadge.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    topMargin = 0
                    leftMargin = Dp.toPixels(normalPriceBadge, 4)
                    normalPriceBadge.layoutParams = this
                }
                if(CommonABTestMap.isOneTouchPurchasePriceV2Enabled()) {
                    val normalPriceText = bindingWrapper.normalPriceText
                    (normalPriceText.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                        rightMargin = Dp.toPixels(normalPriceText, 4)
                        normalPriceText.layoutParams = this
                    }

                    val normalPriceBadge = bindingWrapper.normalPriceBadge
                    (normalPriceBadge.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                        topMargin = 0
                        normalPriceBadge.layoutParams = this
                    }
                } else {
                    val normalPriceBadge = bindingWrapper.normalPriceBadge
                    (normalPriceBadge.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                        topMargin = 0
                        leftMargin = Dp.toPixels(normalPriceBadge, 4)
                        normalPriceBadge.layoutParams = this
                    }
                }
            }

            else -> {
                // When hideTopBorder is true, the container draws only a bottom line. When it is
                // false or null, it gets the full price-view background.
                val priceContainerV2 = bindingWrapper.priceContainer
                priceContainerV2.background = ContextCompat.getDrawable(
                    priceContainerV2.context,
                    if (oneTouchPurchasePriceItemVO.hideTopBorder == true)
                        R.drawable.checkout_one_touch_purchase_detail_bottom_line
                    else R.drawable.checkout_bg_one_purchase_price_view
                )
                // The default theme uses 10dp side margins and 10dp top padding. Bottom padding is
                // 2dp + 10dp = 12dp.
                val defaultMargin = Dp.toPixels(priceContainerV2, 10)
                (priceContainerV2.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    marginStart = defaultMargin
                    marginEnd = defaultMargin
                    priceContainerV2.setPadding(priceContainerV2.paddingLeft, defaultMargin, priceContainerV2.paddingRight, Dp.toPixels(priceContainerV2, 2) + defaultMargin)
                    priceContainerV2.layoutParams = this
                }
                val deliveryDescriptionV2 = bindingWrapper.deliveryDescription
                (deliveryDescriptionV2.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    // Unlike RLUX, which sets this margin to 0, the default theme keeps an 8dp gap
                    // above the delivery description.
                    topMargin = Dp.toPixels(deliveryDescriptionV2, 8)
                    deliveryDescriptionV2.layoutParams = this
                }
                if(CommonABTestMap.isOneTouchPurchasePriceV2Enabled()) {
                    val normalPriceText = bindingWrapper.normalPriceText
                    (normalPriceText.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                        rightMargin = Dp.toPixels(normalPriceText, 6)
                        normalPriceText.layoutParams = this
                    }
                    val normalPriceBadge = bindingWrapper.normalPriceBadge
                    (normalPriceBadge.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                        // This topMargin is assigned as a raw pixel value, not converted through
                        // Dp like the other margins here.
                        topMargin = 2
                        normalPriceBadge.layoutParams = this
                    }
                } else {
                    val normalPriceBadge = bindingWrapper.normalPriceBadge
                    (normalPriceBadge.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                        topMargin = 2
                        // In the V1 layout the spacing goes on the badge's left side (6dp); in the
                        // V2 layout it goes on the price text's right side.
                        leftMargin = Dp.toPixels(normalPriceBadge, 6)
                        normalPriceBadge.layoutParams = this
                    }
                }
            }
        }
    }

    // ========================================================================
    // Private helpers
    // ========================================================================
    private fun bindDetailList(layout: LinearLayout, detailList: List<OneTouchPurchaseDetailsItemVO>?) {
        // The layout is cleared first, so each bind rebuilds the rows from scratch. A null or
        // empty list leaves the layout empty and hidden.
        layout.removeAllViews()
        if (detailList.isNullOrEmpty()) {
            layout.visibility = GONE
        } else {
            layout.visibility = VISIBLE
            detailList.forEach { detailVO ->
                val detailView = OneTouchPurchaseDetailView(context)
                detailView.bind(detailVO, detailView.myActivity)
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Each detail row is full width with a 4dp top margin, including the first
                    // row.
                    topMargin = Dp.toPx(4, context)
                }
                layout.addView(detailView, layoutParams)
            }
        }
    }

    /**
     * Posts the picker's snackBar payload, which may be null, to the activity-scoped event
     * channel. Nothing is posted when no activity has been bound.
     */
    private fun showSnackBar(oneTouchPurchasePriceItemVO: OneTouchPurchasePriceItemVO) {
        myActivity?.let {
            LiveDataBus.getInstance()
                .of(OneTouchPurchaseEvent::class.java, it.hashCode())
                .showSnackBar()
                .postValue(oneTouchPurchasePriceItemVO.quantityPicker?.snackBar)
        }
    }

    private fun bindQuantityPicker(oneTouchPurchasePriceItemVO: OneTouchPurchasePriceItemVO) {
        val quantityPicker = oneTouchPurchasePriceItemVO.quantityPicker
        // The picker is hidden and left without a listener when there is no picker data or no
        // currentQuantity.
        if (quantityPicker?.currentQuantity == null) {
            bindingWrapper.quanityPicker.visibility = GONE
            return
        }
        bindingWrapper.quanityPicker.visibility = VISIBLE

        // Quantity picker logging event
        ComponentLogFacade.sendExposureLogs(oneTouchPurchasePriceItemVO.quantityPicker?.logging)

        // A missing buyableQuantity sets the maximum to 0.
        val maxQuantity = oneTouchPurchasePriceItemVO.quantityPicker?.buyableQuantity ?: 0
        bindingWrapper.quanityPicker.setMaximumValue(maxQuantity)
        val currentQuantity = oneTouchPurchasePriceItemVO.quantityPicker?.currentQuantity ?: 0
        // The value is written only when it differs from what the picker already shows.
        if (bindingWrapper.quanityPicker.value != currentQuantity) {
            bindingWrapper.quanityPicker.value = currentQuantity
        }
        // The listener is replaced on every bind and captures this VO, so all callbacks read the
        // most recently bound quantity data.
        bindingWrapper.quanityPicker.setListener(object : QuantityPicker.QuantityPickerListener {
            override fun onQuantityValueChange(quantityPicker: QuantityPicker, quantity: Int) {
                logQuantityChange(oneTouchPurchasePriceItemVO, quantity)
            }

            // The returned value comes entirely from handlePlusClick, which also decides whether a
            // refresh is posted.
            override fun onInterceptPlusButtonClick(
                quantityPicker: QuantityPicker,
                currentQuantity: Int,
                interceptQuantity: Int
            ): Boolean {
                return handlePlusClick(oneTouchPurchasePriceItemVO, interceptQuantity)
            }

            override fun onInterceptMinusButtonClick(
                quantityPicker: QuantityPicker,
                currentQuantity: Int,
                interceptQuantity: Int
            ): Boolean {
                // While a refresh is pending, the minus tap returns true and posts nothing.
                // Otherwise the intercepted quantity is posted with no lower-bound check here.
                if (!updateFinish) {
                    return true
                }
                postQuantityRefresh(oneTouchPurchasePriceItemVO, interceptQuantity)
                return false
            }
        })
        // Completion events from the activity's channel update updateFinish, and null values are
        // ignored. The activity is the lifecycle owner, so the observer stops when the activity is
        // destroyed.
        myActivity?.let {
            LiveDataBus.getInstance()
                .of(OneTouchPurchaseEvent::class.java, it.hashCode())
                .quantityRefreshComplete()
                .observe(it, Observer { isFinish -> isFinish?.let { updateFinish = it } })
        }
    }

    /**
     * This method handles a plus tap. It returns true while a refresh is pending. It returns false
     * without posting when buyableQuantity is missing. Above the maximum it shows the snackbar and
     * returns without a refresh. At exactly the maximum it shows the snackbar and still refreshes.
     * Example with a maximum of 3: intercept 3 shows the snackbar and refreshes, while intercept 4
     * only shows the snackbar.
     */
    private fun handlePlusClick(oneTouchPurchasePriceItemVO: OneTouchPurchasePriceItemVO, interceptQuantity: Int): Boolean {
        if (!updateFinish) {
            return true
        }
        val maxQuantity = oneTouchPurchasePriceItemVO.quantityPicker?.buyableQuantity ?: return false
        if (interceptQuantity > maxQuantity.toInt()) {
            showSnackBar(oneTouchPurchasePriceItemVO)
            return false
        } else if (interceptQuantity == maxQuantity.toInt()) {
            showSnackBar(oneTouchPurchasePriceItemVO)
        }

        // 새로운 item 정보를 요청 하도록 한다.
        postQuantityRefresh(oneTouchPurchasePriceItemVO, interceptQuantity)
        return false
    }

    /**
     * Writes setQuantity and clickType into every click schema's mandatory map, which changes the
     * bound VO's logging objects, and then sends the click logs. clickType is "minus" only when
     * the bound currentQuantity is larger than the new value. For example, 2 → 1 gives "minus",
     * and 2 → 2 gives "plus".
     */
    private fun logQuantityChange(oneTouchPurchasePriceItemVO: OneTouchPurchasePriceItemVO, quantity: Int) {
        // quantity change click log
        oneTouchPurchasePriceItemVO.quantityPicker?.logging?.clickSchemas?.forEach {
            it.mandatory["setQuantity"] = quantity
            it.mandatory["clickType"] =
                if ((oneTouchPurchasePriceItemVO.quantityPicker?.currentQuantity ?: 0) > quantity) {
                    "minus"
                } else {
                    "plus"
                }
        }
        ComponentLogFacade.sendClickLogs(oneTouchPurchasePriceItemVO.quantityPicker?.logging)
    }

    /**
     * Posts the refreshUrl and requested quantity as a RefreshViewByQuanityVO on the activity's
     * channel. updateFinish is set false only when that post happens, so without an activity, taps
     * are never blocked.
     */
    private fun postQuantityRefresh(oneTouchPurchasePriceItemVO: OneTouchPurchasePriceItemVO, quantity: Int) {
        myActivity?.let {
            val refreshViewModel = RefreshViewByQuanityVO(oneTouchPurchasePriceItemVO.quantityPicker?.refreshUrl, quantity)
            LiveDataBus.getInstance()
                .of(OneTouchPurchaseEvent::class.java, it.hashCode())
                .refreshByQuantityOperation()
                .postValue(refreshViewModel)
            updateFinish = false
        }
    }

    /**
     * The cashback badge view is bound and shown only when the VO has a cashback badge; otherwise
     * it is hidden.
     */
    private fun bindCashbackBadge(oneTouchPurchasePriceItemVO: OneTouchPurchasePriceItemVO) {
        val badgeVO = oneTouchPurchasePriceItemVO.cashbackBadge
        if (badgeVO != null) {
            bindingWrapper.cashbackBadgeView.bind(badgeVO)
            bindingWrapper.cashbackBadgeView.setVisible()
        } else {
            bindingWrapper.cashbackBadgeView.setGone()
        }
    }
}
