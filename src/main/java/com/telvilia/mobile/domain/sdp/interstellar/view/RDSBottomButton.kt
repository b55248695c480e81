/*
 * Reconfigures a CTA bar's left button, right button, like button and loading spinner into one of
 * several modes: purchase alone, purchase with subscription, cart with restock, invalid, or
 * loading. Each mode method first calls clearButtons to drop the listeners and cached role
 * references. It then assigns ctaBar.leftButton or rightButton to purchaseButton, cartButton,
 * subscribeButton or outOfStockButton. Clicks run through Rx subscriptions to consumers that
 * forward to the presenter, and setButtonClickable binds or disposes these for whichever roles are
 * currently cached. The tooltip is built lazily, shown on request or after scrolling, and dropped
 * by the hide methods.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.commonui.module.CommonUiModule
import com.telvilia.mobile.commonui.rds.unit.CTABar
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.model.dto.BottomButtonTooltipVO
import com.telvilia.mobile.domain.sdp.interstellar.presenter.BottomButtonPresenter
import com.telvilia.mobile.domain.sdp.util.SdpUtil
import com.telvilia.mobile.domain.sdp.widget.OnScrollChangedListener
import com.telvilia.mobile.foundation.mvp.MvpConstraintLayout
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.util.dpToPx

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import kotlin.math.abs

class RDSBottomButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MvpConstraintLayout<BottomButtonInterface, BottomButtonPresenter>(context, attrs), BottomButtonInterface, OnScrollChangedListener {

    /**
     * Each of these four references points at ctaBar.leftButton or rightButton while that button
     * plays the named role, and is null otherwise. The setters below do nothing until a mode
     * method assigns one.
     */
    private var purchaseButton: ContainerButton? = null
    private var cartButton: ContainerButton? = null
    private var outOfStockButton: ContainerButton? = null
    private var subscribeButton: ContainerButton? = null

    /**
     * The last toast is kept so it can be cancelled before a new one is shown.
     */
    private var toast: Toast? = null
    private var purchaseDisposable: Disposable? = null
    private var subscribeDisposable: Disposable? = null
    private var cartDisposable: Disposable? = null

    /**
     * The tooltip is created on the first showBottomTooltip call and reused afterwards. It is set
     * to null by hideAddToCartButton and hideBottomButtons, so the next show builds a fresh one.
     */
    private var tooltip: BottomButtonTooltip? = null

    /**
     * These consumers are built once in init, so the same instances are rebound each time a mode
     * is set up or clicks are re-enabled.
     */
    private val purchaseConsumer: Consumer<Any>
    private val subscribeConsumer: Consumer<Any>
    private val cartConsumer: Consumer<Any>

    private val restockClickListener: View.OnClickListener
    private val tooltipClickListener: View.OnClickListener

    private val ctaBar: CTABar
    private val loadingView: ImageView

    init {
        purchaseConsumer = Consumer<Any> { onPurchaseButtonClicked(it) }
        subscribeConsumer = Consumer<Any> { onSubscribeButtonClicked(it) }
        cartConsumer = Consumer<Any> { onCartButtonClicked(it) }
        restockClickListener = View.OnClickListener { onRestockButtonClicked(it) }
        ViewGroup.inflate(this.context, R.layout.sdp_view_bottom_rds_btn, this)

        ctaBar = findViewById(R.id.bottom_button_cta_bar)
        loadingView = findViewById(R.id.bottom_button_loading)

        // All disposables are still null here, so this disposes nothing and only leaves the view
        // in its unbound starting state.
        setButtonClickable(false)
        // The like button forwards to the presenter's toggleFavorite and returns true to the
        // CTABar callback.
        ctaBar.setOnLikeButtonClickedListener { _ ->
            presenter?.toggleFavorite()
            true
        }

        tooltipClickListener = View.OnClickListener { onTooltipClicked(it) }
    }

    /**
     * Resets the bar before a new mode by removing both click listeners, forgetting all role
     * references and hiding the loading spinner. Rx subscriptions are not touched here;
     * setButtonClickable(false) disposes them.
     */
    private fun clearButtons() {
        ctaBar.leftButton.setOnClickListener(null)
        ctaBar.rightButton.setOnClickListener(null)
        purchaseButton = null
        cartButton = null
        outOfStockButton = null
        subscribeButton = null
        loadingView.visibility = View.GONE
    }

    private fun disposeIfActive(disposable: Disposable?) {
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }

    /**
     * Returns null for an absent role, so setButtonClickable binds only the buttons the current
     * mode has assigned.
     */
    private fun bindClick(view: View?, action: Consumer<Any>): Disposable? {
        return if (view == null) null else SdpUtil.subscribeClick(view, action)
    }

    private fun setupPurchaseButton() {
        purchaseButton = ctaBar.leftButton.apply {
            setText(this@RDSBottomButton.context.getText(R.string.coupang_detail_buy))
            setStyle(ContainerButton.Style.FILL_BLUE_XLARGE)
            purchaseDisposable = SdpUtil.subscribeClick(this, purchaseConsumer)
        }
    }

    private fun setCartButton(containerButton: ContainerButton) {
        cartButton = containerButton.apply {
            setText(this@RDSBottomButton.context.getText(R.string.coupang_detail_text_add_cart))
            setStyle(ContainerButton.Style.OUTLINE_BLUE_XLARGE)
            cartDisposable = SdpUtil.subscribeClick(this, cartConsumer)
        }
    }

    /**
     * For example, discountRate 15 gives the tip text "15%" and the arrow start icon. A
     * discountRate of 0 or below gives no tip and start icon resource 0.
     */
    private fun setSubscribeButton(discountRate: Int) {
        subscribeButton = ctaBar.rightButton.apply {
            setStyle(ContainerButton.Style.FILL_BLUE_XLARGE)
            setTipText(if (discountRate > 0) String.format("%s%%", discountRate) else null)
            setStartIconSize(context.dpToPx(38))
            setStartIconResource(
                if (discountRate > 0) com.telvilia.mobile.rds.elements.R.drawable.rds_ic_sns_arrow else 0
            )
            setCompleted(false)
            SdpUtil.subscribeClick(this, subscribeConsumer)
        }

        with (ctaBar) {
            setRightButtonText(this@RDSBottomButton.context.getText(R.string.subscription))
        }
    }

    override fun createPresenter(): BottomButtonPresenter {
        return BottomButtonPresenter(
            context.hashCode(),
            ModuleManager.get(CommonModule.DEVICE_USER),
            ModuleManager.get(CommonUiModule.WISH_DATA_STORE)
        )
    }

    override fun hideAddToCartButton() {
        tooltip?.hide()
        tooltip = null
    }

    override fun hideBottomButtons() {
        tooltip?.dismissTooltip()
        tooltip = null
    }

    /**
     * Sets up the single-button purchase mode: the left button becomes the purchase button, the
     * right button is hidden and the like button is shown.
     */
    override fun hidePurchaseButton() {
        clearButtons()
        with (ctaBar) {
            setShowRightButton(false)
            setShowLikeButton(true)
        }
        setupPurchaseButton()
    }

    /**
     * In invalid mode the left button is disabled with the invalid label, and both the right
     * button and the like button are hidden.
     */
    override fun showInvalidButton() {
        clearButtons()
        with(ctaBar) {
            setShowRightButton(false)
            setShowLikeButton(false)
        }
        outOfStockButton = ctaBar.leftButton
        ctaBar.leftButton.isEnabled = false
        ctaBar.setLeftButtonText(context.getText(R.string.sdp_handlebar_invalid))
    }

    override fun setAddToCartBtnEnable(enable: Boolean) {
        cartButton?.isEnabled = enable
    }

    override fun setAddToCartBtnText(label: String) {
        cartButton?.setText(label)
    }

    /**
     * Shows the right button only for restockStatus 1 or 2 and lets setOosBtnTextRes configure it.
     * The left button then becomes the disabled out-of-stock button with the invalid label.
     */
    override fun setAddToCartBtnTextRes(restockStatus: Int) {
        clearButtons()
        with(ctaBar) {
            setShowRightButton(restockStatus == 1 || restockStatus == 2)
            setShowLikeButton(true)
        }

        with(outOfStockButton) {
            setOosBtnTextRes(restockStatus)
            outOfStockButton = ctaBar.leftButton
            ctaBar.leftButton.isEnabled = false
            ctaBar.setLeftButtonText(this@RDSBottomButton.context.getText(R.string.sdp_handlebar_invalid))
        }
    }

    override fun setAddToCartBtnVisible(exist: Boolean) {
        with(ctaBar) {
            setShowLikeButton(exist)
        }
    }

    /**
     * Enabling creates subscriptions only for roles that are non-null in the current mode.
     * Disabling disposes the live subscriptions and clears the fields, so a repeated call disposes
     * nothing.
     */
    override fun setButtonClickable(clickable: Boolean) {
        if (clickable) {
            purchaseDisposable = bindClick(purchaseButton, purchaseConsumer)
            subscribeDisposable = bindClick(subscribeButton, subscribeConsumer)
            cartDisposable = bindClick(cartButton, cartConsumer)
        } else {
            disposeIfActive(purchaseDisposable)
            disposeIfActive(subscribeDisposable)
            disposeIfActive(cartDisposable)
            purchaseDisposable = null
            subscribeDisposable = null
            cartDisposable = null
        }
    }

    override fun setLabel(label: String) {
        purchaseButton?.setText(label)
    }

    /**
     * Sets up the purchase-and-subscription mode, in which the subscribe button's tip and icon
     * depend on discountRate.
     */
    override fun setLabelResId(discountRate: Int) {
        clearButtons()

        with (ctaBar) {
            setShowRightButton(true)
            setShowLikeButton(true)
        }
        setupPurchaseButton()
        setSubscribeButton(discountRate)
    }

    override fun setOosBtnEnable(exist: Boolean) {
        ctaBar.setLiked(exist)
    }

    override fun setOosBtnText(label: String) {
        outOfStockButton?.setText(label)
    }

    /**
     * Status 2 gives an active right button wired to restockClickListener and also calls the
     * presenter's logRestock. Status 1 gives a completed right button with no listener. Any other
     * value, including 0, hides the right button.
     */
    override fun setOosBtnTextRes(restockStatus: Int) {
        with(ctaBar) {
            setShowLikeButton(true)
            when (restockStatus) {
                // restock alert can be requested
                2 -> {
                    setShowRightButton(true)
                    setRightButtonText(this@RDSBottomButton.context.getText(R.string.restock_message))
                    rightButton.setCompleted(false)
                    rightButton.setOnClickListener(restockClickListener)
                    presenter?.logRestock()
                }
                // restock alert already requested
                1 -> {
                    setShowRightButton(true)
                    setRightButtonText(this@RDSBottomButton.context.getText(R.string.submission_complete))
                    rightButton.setCompleted(true)
                    rightButton.setOnClickListener(null)
                }
                else -> {
                    setShowRightButton(false)
                }
            }
        }
    }

    override fun setPurchaseBtnEnable(enable: Boolean) {
        purchaseButton?.isEnabled = enable
    }

    /**
     * Cancels any earlier toast, then shows a centered toast whose custom view only carries the
     * saved or the cancelled background drawable. The empty text passed to makeText is not shown,
     * because the view replaces it.
     */
    override fun setPurchaseBtnVisible(exist: Boolean) {
        toast?.cancel()
        val toastLayout = LinearLayout(context).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            gravity = Gravity.CENTER
            setBackgroundResource(
                if (exist) com.telvilia.mobile.commonui.R.drawable.detail_favorite_popup_saved_hc
                else com.telvilia.mobile.commonui.R.drawable.detail_favorite_popup_cancel_hc
            )
        }
        toast = Toast.makeText(context, "", Toast.LENGTH_SHORT)
        toast?.run {
            setGravity(Gravity.CENTER, 0, 0)
            view = toastLayout
            show()
        }
    }

    override fun setPurchaseButtonText(strRes: Int) {
        purchaseButton?.setText(context.getText(strRes))
    }

    /**
     * In cart mode, setOosBtnTextRes decides from restockStatus whether the right button set
     * visible above stays visible. The left button then becomes the outlined cart button.
     */
    override fun setBottomBarVisibility(restockStatus: Int) {
        with (ctaBar) {
            clearButtons()
            setShowRightButton(true)
            setShowLikeButton(true)
        }

        setOosBtnTextRes(restockStatus)
        with (ctaBar.leftButton) {
            setCartButton(this)
            ctaBar.setLeftButtonStyle(ContainerButton.Style.OUTLINE_BLUE_XLARGE)
        }
    }

    /**
     * The tooltip is anchored to the left button, and the factory is told whether the right button
     * is currently visible. The presenter's showTooltip is called on every show, not only on
     * creation.
     */
    override fun showBottomTooltip(tooltipVO: BottomButtonTooltipVO) {
        if (tooltip == null) {
            tooltip = BottomButtonTooltipFactory.create(tooltipVO, ctaBar.leftButton, ctaBar.rightButton.visibility == View.VISIBLE)
        }

        tooltip?.run {
            setClickListener(tooltipClickListener)
            show()
            presenter?.showTooltip()
        }
    }

    /**
     * In loading mode the left button text is emptied and the spinner is animated when its
     * drawable is an AnimationDrawable. The spinner stays visible until the next clearButtons
     * call.
     */
    override fun showOosButton() {
        clearButtons()

        with (ctaBar) {
            setShowRightButton(false)
            setShowLikeButton(true)

            leftButton.setText("")
        }

        loadingView.visibility = View.VISIBLE
        (loadingView.drawable as? AnimationDrawable)?.start()
    }

    /**
     * The tooltip is cancelled when the view leaves the window, but the reference is kept, so a
     * later showBottomTooltip reuses it.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        tooltip?.cancel()
    }

    private fun onCartButtonClicked(o: Any?) {
        presenter?.addToCart()
    }

    private fun onPurchaseButtonClicked(o: Any?) {
        // Passes the constant 1 to the presenter's onPurchaseClick.
        presenter?.onPurchaseClick(1)
    }

    override fun onScrollChanged2(scroll: NestedScrollView, x: Int, y: Int, oldX: Int, oldY: Int, maxY: Int) {
        // Scroll steps under 5 pixels in either direction are ignored. For example, y moving from
        // 100 to 103 does nothing, while 100 to 106 asks the presenter to show the tooltip if
        // needed.
        if (abs(oldY - y) >= 5) {
            presenter?.apply {
                showTooltipIfNeeded()
            }
        }
    }

    private fun onSubscribeButtonClicked(o: Any?) {
        presenter?.onSubscriptionClick()
    }

    private fun onRestockButtonClicked(view: View) {
        presenter?.requestRestock()
    }

    private fun onTooltipClicked(o: View) {
        presenter.closeTooltip()
    }
}
