/*
 * Renders the cart's bottom checkout area from a CheckoutButtonInfoViewState. renderCheckoutState
 * works through the state in a fixed order: it pads and shows or hides the summary area, chooses
 * between a row of checkout buttons and the single purchase button, then chooses one price
 * presentation (a server-driven flex box, a rolling flex box, or three text prices). After that it
 * sends exposure logs, hides the separate price and checkbox layouts, and recomputes the list and
 * tooltip margins from the summary area's height. Every view field is lateinit, so all of them
 * must be bound before a render runs, and the public collaborators are filled in by Hilt field
 * injection.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.appsflyer.AppsFlyerLogger
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.rds.metrics.PageWidgetImpressionTracker
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.common.CartSharedPrefInterface
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingHelper
import com.telvilia.mobile.domain.cart.common.module.QATCUseCaseProvider
import com.telvilia.mobile.domain.cart.common.repository.MobileWebRedirectionStore
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartFloatingTimerMessageBox
import com.telvilia.mobile.domain.cart.presentation.view.widget.RollingFlexBoxView
import com.telvilia.mobile.domain.cart.presentation.viewmodels.ICartPaginationViewModel
import com.telvilia.mobile.domain.cart.presentation.viewstate.CheckoutButtonInfoViewState
import com.telvilia.mobile.domain.cart.util.addCartIdFromSharedPref
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.applyLayoutParams
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModelWithOptions
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CartPaginationFragment : Hilt_CartPaginationFragment(), ICartBaseFragment {
    lateinit var resourceWrapper: ResourceWrapper
        @Inject set
    /**
     * Only hasSelectedItemPreview is read here, and it decides whether the summary area stays
     * visible.
     */
    private lateinit var viewModel: ICartPaginationViewModel
    /**
     * The margins of this list are rewritten at the end of every render, based on whether the
     * summary area is shown.
     */
    private lateinit var cartListView: RecyclerView
    /**
     * This view and the next two are hidden by every render that gets past the null check.
     */
    private lateinit var cartPriceLayout: ViewGroup
    private lateinit var cartBottomCheckboxContainer: View
    private lateinit var selectCartAllPriceLayout: ViewGroup
    private lateinit var cartCommonTooltipContainer: ViewGroup
    /**
     * The background switches between a plain white colour and a drawable, depending on the
     * divider flag in the state.
     */
    private lateinit var cartPurchaseArea: LinearLayout
    lateinit var appsFlyerLogger: AppsFlyerLogger
        @Inject set
    lateinit var firebaseAnalyticsLogger: FirebaseAnalyticsLogger
        @Inject set
    lateinit var mobileWebRedirectionStore: MobileWebRedirectionStore
        @Inject set
    lateinit var exposurePresenter: ExposurePresenter
        @Inject set
    lateinit var cartSharedPrefInterface: CartSharedPrefInterface
        @Inject set
    lateinit var qatcUseCaseProvider: QATCUseCaseProvider
        @Inject set
    lateinit var marketingAnalyticLogger: MarketingAnalyticLogger
        @Inject set
    lateinit var tooltipManager: TooltipManager
        @Inject set
    lateinit var interstitialLandingHelper: InterstitialLandingHelper
        @Inject set
    lateinit var pageWidgetImpressionTracker: PageWidgetImpressionTracker
        @Inject set

    /**
     * After a render, exactly one of these two is visible: the single purchase button or the
     * container for a checkout button list.
     */
    private lateinit var purchaseButton: TextView
    private lateinit var checkoutButtonContainer: FlexboxLayout

    /**
     * These views make up the vertical summary area that sits above the purchase buttons.
     */
    private lateinit var verticalCheckboxWrapper: View
    private lateinit var verticalPriceContainer: ViewGroup
    private lateinit var verticalOrderPrice: TextView
    private lateinit var verticalDiscountPrice: TextView
    private lateinit var verticalPriceWithoutDiscount: TextView
    private lateinit var verticalAreaPriceFlexBox: FlexboxLayout
    private lateinit var verticalAreaPriceRollingFlexBox: RollingFlexBoxView
    private lateinit var verticalSummaryArea: ViewGroup
    private lateinit var verticalAreaArrow: ImageView
    private lateinit var verticalCheckBoxText: TextView

    private var floatingTimerMessageBox: CartFloatingTimerMessageBox? = null
    /**
     * Injected directly on the field instead of through a setter.
     */
    @Inject lateinit var viewableImpressionLogManager: ViewableImpressionLogManager

    /**
     * A null state returns before any view is touched, so the previous render stays on screen.
     */
    private fun renderCheckoutState(state: CheckoutButtonInfoViewState?) {
        state ?: return

        // Padding values are in dp and each null side becomes 0, so left=16 with the other sides
        // null gives dpToPixels(16) on the left only. With no padding object, the padding from the
        // last render is kept.
        state.summaryAreaPadding?.let {
            verticalSummaryArea.setPadding(
                dpToPixels(it.left ?: 0, context),
                dpToPixels(it.top ?: 0, context),
                dpToPixels(it.right ?: 0, context),
                dpToPixels(it.bottom ?: 0, context)
            )
        }

        // Shown by default. The check below can still hide it.
        verticalSummaryArea.setVisible()

        val isPriceAreaFlexBoxEmpty: Boolean = (state.priceAreaFlexBox == null)

        // A selected item preview keeps the area visible. Otherwise it is hidden only when all
        // three hold: the checkbox text is null or "", there is no price flex box, and the state
        // is disabled. For example, text "" with no flex box and enabled=false gives gone, while
        // the same with enabled=true stays visible.
        if (viewModel.hasSelectedItemPreview())
            verticalSummaryArea.setVisible()
        else if (state.selectAllCheckBoxText.isNullOrEmpty() && isPriceAreaFlexBoxEmpty && !state.enabled)
            verticalSummaryArea.setGone()

        if (state.hidePurchaseAreaDivider) {
            cartPurchaseArea.setBackgroundColor(
                getColorSafely(
                    context,
                    R.color.rds_white
                )
            )
        } else {
            cartPurchaseArea.setBackgroundResource(R.drawable.background_cart_purchase_btn)
        }

        // A null or empty list falls back to the single purchase button.
        val hasCheckoutButtonList = !state.checkoutButtonList.isNullOrEmpty()
        if (hasCheckoutButtonList) {
            purchaseButton.setGone()
            checkoutButtonContainer.setVisible()
            // The enabled flag is kept as a view tag on the container. The other branch sets it to
            // null, so an earlier value does not linger once the container is hidden.
            checkoutButtonContainer.setTag(R.id.checkout_button_enabled, state.enabled)
            renderCheckoutButtons(state.checkoutButtonList)
        } else {
            checkoutButtonContainer.setGone()
            checkoutButtonContainer.setTag(R.id.checkout_button_enabled, null)
            purchaseButton.setVisible()
            CartUtil.setTextAttributes(
                view = purchaseButton,
                textInfo = state.checkoutButtonText
            )
            purchaseButton.isEnabled = state.enabled
            // Only the style is reset to NORMAL; the current typeface family is kept. Rich text,
            // when present, is applied after the plain text and so replaces it.
            purchaseButton.setTypeface(purchaseButton.typeface, Typeface.NORMAL)

            if (state.checkoutButtonRichText != null) {
                purchaseButton.renderRichTextWithFlag(
                    richTextList = state.checkoutButtonRichText
                )
            }
        }

        // A server-driven price flex box takes over the price area. The text prices and the
        // rolling box are hidden, and the container shrinks to wrap content. Reassigning
        // layoutParams makes the width change take effect.
        state.priceAreaFlexBox?.also {
            verticalAreaPriceFlexBox.bindDataModelWithOptions(it)

            verticalOrderPrice.setGone()
            verticalDiscountPrice.setGone()
            verticalPriceWithoutDiscount.setGone()
            verticalAreaPriceRollingFlexBox.setGone()

            verticalPriceContainer.layoutParams?.let { params ->
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                verticalPriceContainer.layoutParams = params
            }

        } ?: run {
            // Without a flex box, the three text prices are shown and filled from the handle-bar
            // text values.
            verticalAreaPriceFlexBox.setGone()
            verticalOrderPrice.setVisible()
            verticalDiscountPrice.setVisible()
            verticalPriceWithoutDiscount.setVisible()

            CartUtil.setTextAttributes(
                view = verticalOrderPrice,
                textInfo = state.totalOrderPriceHandleBar
            )

            CartUtil.setTextAttributes(
                view = verticalDiscountPrice,
                textInfo = state.totalCouponDiscountPriceHandleBar
            )

            CartUtil.setTextAttributes(
                view = verticalPriceWithoutDiscount,
                textInfo = state.totalPriceWithoutDiscountHandleBar
            )
        }


        // The rolling-box checks run after the flex-box choice and override it. SDUI data wins
        // over priceAreaRollingFlexBox, and either one hides the text prices and the flex box,
        // even one just bound above. When neither is set, only the rolling box is hidden and the
        // earlier choice stands.
        if (state.sduiPriceAreaRollingFlexBox != null) {
            verticalAreaPriceRollingFlexBox.setVisible()
            verticalAreaPriceRollingFlexBox.setSduiData(state.sduiPriceAreaRollingFlexBox)

            verticalOrderPrice.setGone()
            verticalDiscountPrice.setGone()
            verticalPriceWithoutDiscount.setGone()
            verticalAreaPriceFlexBox.setGone()

            verticalPriceContainer.layoutParams?.let { params ->
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                verticalPriceContainer.layoutParams = params
            }

            // The adjustment depends on the area's laid-out size. If the area has not been laid
            // out yet, or a layout is pending, a one-shot listener runs the adjustment after the
            // next layout.
            if (FontScaleInfoProvider.isLargeFontScale(context)) {
                // Wait for the summary area to be laid out before adjusting it
                if (!ViewCompat.isLaidOut(verticalSummaryArea) || verticalSummaryArea.isLayoutRequested) {
                    verticalSummaryArea.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // Removing the listener first means the adjustment runs once, not on
                            // every later layout pass.
                            v.removeOnLayoutChangeListener(this)
                            // The qualified this is needed because a plain this here would be the
                            // listener object.
                            adjustSummaryAreaForFontScale(this@CartPaginationFragment)
                        }
                    })
                } else {
                    adjustSummaryAreaForFontScale(this)
                }
            }
        } else if (state.priceAreaRollingFlexBox != null) {
            verticalAreaPriceRollingFlexBox.setVisible()
            verticalAreaPriceRollingFlexBox.setData(state.priceAreaRollingFlexBox)

            verticalOrderPrice.setGone()
            verticalDiscountPrice.setGone()
            verticalPriceWithoutDiscount.setGone()
            verticalAreaPriceFlexBox.setGone()

            verticalPriceContainer.layoutParams?.let { params ->
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                verticalPriceContainer.layoutParams = params
            }

            if (FontScaleInfoProvider.isLargeFontScale(context)) {
                if (!ViewCompat.isLaidOut(verticalSummaryArea) || verticalSummaryArea.isLayoutRequested) {
                    verticalSummaryArea.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            v.removeOnLayoutChangeListener(this)
                            adjustSummaryAreaForFontScale(this@CartPaginationFragment)
                        }
                    })
                } else {
                    adjustSummaryAreaForFontScale(this)
                }
            }
        } else {
            verticalAreaPriceRollingFlexBox.setGone()
        }

        // The cart id from shared preferences is added to the logging data before it is sent.
        // Every render with non-null logging sends the exposure logs again.
        state.priceAreaRollingLogging?.let {
            it.addCartIdFromSharedPref()
            ComponentLogFacade.sendExposureLogs(it)
        }

        // The rich text replaces whatever text the view holds. It is applied even when a flex-box
        // branch above has hidden that view.
        if (state.priceAreaRichText != null){
            verticalPriceWithoutDiscount.renderRichTextWithFlag(
                richTextList = state.priceAreaRichText
            )
        }

        state.summaryAreaLogging?.let {
            it.addCartIdFromSharedPref()
            ComponentLogFacade.sendExposureLogs(it)
        }

        // The arrow is tied only to the enabled flag, independent of whether the summary area
        // itself is visible.
        verticalAreaArrow.visibility = if (state.enabled) View.VISIBLE else View.GONE
        CartUtil.setTextAttributes(
            view = verticalCheckBoxText,
            textInfo = state.selectAllCheckBoxText
        )

        // Only null hides the wrapper, so an empty string still shows it, unlike the visibility
        // check above where "" counts as absent.
        if (state.selectAllCheckBoxText != null)
            verticalCheckboxWrapper.setVisible()
        else
            verticalCheckboxWrapper.setGone()

        cartPriceLayout.setGone()
        cartBottomCheckboxContainer.setGone()
        selectCartAllPriceLayout.setGone()

        // measure(0,0) passes an unspecified spec for both sides, so measuredHeight is the area's
        // natural height. That height and a 60dp base go to the margin helpers; at density 3 the
        // base is 180px.
        if (verticalSummaryArea.visibility == View.VISIBLE) {
            // Margins of the list and the tooltip container follow the summary area's height
            verticalSummaryArea.measure(0,0)
            val totalHeight = verticalSummaryArea.measuredHeight
            val basePxMargin = Dp.viewToPixels(cartListView, 60)

            cartListView.applyLayoutParams(ViewGroup.MarginLayoutParams::class.java) { layoutParams ->
                updateListMarginWithSummary(
                    totalHeight,
                    basePxMargin,
                    layoutParams
                )
            }

            cartCommonTooltipContainer.applyLayoutParams(ViewGroup.MarginLayoutParams::class.java) { layoutParams ->
                updateTooltipMarginWithSummary(
                    totalHeight,
                    basePxMargin,
                    layoutParams
                )
            }
        } else {
            // When the summary area is not visible, only the 60dp base margin is used for the list
            // and the tooltip container.
            val basePxMargin = Dp.viewToPixels(cartListView, 60)

            cartListView.applyLayoutParams(ViewGroup.MarginLayoutParams::class.java) { layoutParams ->
                updateListMargin(
                    basePxMargin,
                    layoutParams
                )
            }

            cartCommonTooltipContainer.applyLayoutParams(ViewGroup.MarginLayoutParams::class.java) { layoutParams ->
                updateTooltipMargin(
                    basePxMargin,
                    layoutParams
                )
            }
        }
    }

    /**
     * The companion object is empty here.
     */
    companion object
}
