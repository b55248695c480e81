/*
 * A dialog shown as a toast pinned near the top of the window after an item is added to the cart.
 * The init block inflates the layout and styles the window: transparent, full width, top gravity,
 * 45 dp down, no dimming. It also sets margins and loads open and close animations that share one
 * listener. Showing the dialog starts the open animation. When it ends, the close animation is
 * posted 3000 ms later, and the end of the close animation dismisses the dialog. cancel plays the
 * close animation instead of closing at once. Tapping the purchase button logs the click and opens
 * the cart unless the current context is already the cart activity.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.addcart

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.architecture.mvp.BasicDummyPresenter
import com.telvilia.mobile.commonui.architecture.mvp.BasicDummyView
import com.telvilia.mobile.domain.cart.common.CartEntryPoint
import com.telvilia.mobile.domain.cart.common.R
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder
import com.telvilia.mobile.domain.cart.common.url.CartUrlParamsBuilder
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.mvp.MvpDialog
import com.telvilia.mobile.foundation.mvp.MvpView
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import dagger.hilt.android.EntryPointAccessors

/**
 * 장바구니 담기 완료시 상단에 나타나는 Toast 입니다.
 */
class CartCompleteDialog(
    context: Context,
    withoutArrow: Boolean,
    implicitLogDataProvider: ImplicitLogDataProvider? = null
) :
    MvpDialog<BasicDummyView, BasicDummyPresenter>(context, 0, 0), MvpView, DialogInterface.OnShowListener {

    /**
     * Looked up from ModuleManager once, at construction. goToCart uses it to build the cart URL.
     */
    private val urlParamsBuilderProvider: UrlParamsBuilderProvider = ModuleManager.get(
        CommonModule.URL_PARAMS_BUILDER_PROVIDER)

    private val cartAddLayout: RelativeLayout
    private val openAnimation: Animation
    private val closeAnimation: Animation

    /**
     * 열기 / 닫기 애니메이션이 끝난 직후 호출됩니다.
     */
    private val animationListener = object : Animation.AnimationListener {
        // The === identity check tells the two animations apart. This only works because both were
        // assigned this same listener in init.
        override fun onAnimationEnd(animation: Animation) {
            if (animation === openAnimation) {
                // 열기 애니메이션 종료
                cartAddLayout.postDelayed({ cartAddLayout.startAnimation(closeAnimation) }, CART_TOAST_TIME)
            } else {
                // 닫기 애니메이션 종료
                dismiss()
            }
        }
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationRepeat(animation: Animation) {}
    }

    companion object {
        /**
         * The time in milliseconds the toast stays fully shown between the end of the open
         * animation and the start of the close animation.
         */
        private const val CART_TOAST_TIME = 3000L
    }

    init {
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_coupang_detail_cart)
        cartAddLayout = findViewById(R.id.layout_cartadd)
        // Switches to the background without an arrow. Otherwise the layout's own background
        // stays.
        if (withoutArrow) {
            cartAddLayout.setBackgroundResource(R.drawable.detail_cart_background_without_arrow)
        }
        // The provider captured here is forwarded to the implicit click log in goToCart.
        ClickHookDispatcher.setOnClickListener(findViewById(R.id.cart_purchase_btn), View.OnClickListener { onCartButtonClick(implicitLogDataProvider) })

        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            attributes = attributes.apply {
                gravity = Gravity.TOP
                width = WindowManager.LayoutParams.MATCH_PARENT
                // With TOP gravity, y pushes the window 45 dp below the top edge.
                y = dpToPixels(45, context)
                // Clears only the FLAG_DIM_BEHIND bit and keeps every other flag, so the screen
                // behind is not darkened.
                flags = flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
                // Uses the platform's default window animation style. The visible slide comes from
                // openAnimation and closeAnimation.
                windowAnimations = android.R.style.Animation
            }
        }

        val cartCompleteText = findViewById<TextView>(R.id.cart_title_text)

        (cartAddLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(
            dpToPixels(CART_BUTTON_MARGIN_LEFT, context), 0,
            dpToPixels(CART_BUTTON_MARGIN_RIGHT, context), 0
        )

        (cartCompleteText.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(
            0, dpToPixels(TOP_MARGIN_DP, context), 0,
            dpToPixels(BOTTOM_MARGIN_DP, context)
        )

        // The dialog is its own show listener, so onShow runs once the window is displayed.
        setOnShowListener(this)

        openAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_cartpopup_open_to_top)
        closeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_cartpopup_close_to_top)

        openAnimation.setAnimationListener(animationListener)
        closeAnimation.setAnimationListener(animationListener)
    }

    override fun createPresenter(viewType: Int): BasicDummyPresenter {
        return BasicDummyPresenter()
    }

    /**
     * The layout is made visible and then animated in, and the listener chain handles the rest of
     * the timing.
     */
    override fun onShow(dialog: DialogInterface) {
        cartAddLayout.visibility = View.VISIBLE
        cartAddLayout.startAnimation(openAnimation)
    }

    /**
     * Does not call super, so the dialog closes only when the close animation ends and the
     * listener calls dismiss. While the close animation has already started, repeated cancels are
     * ignored instead of restarting it.
     */
    override fun cancel() {
        if(!closeAnimation.hasStarted()) {
            cartAddLayout.startAnimation(closeAnimation)
        }
    }

    private fun onCartButtonClick(implicitLogDataProvider: ImplicitLogDataProvider?) {
        // 장바구니 이동
        val activity = ActivityUtil.findActivity(context)

        if (activity != null) {
            goToCart(activity, implicitLogDataProvider)
        }
    }

    private fun goToCart(context: Context, implicitLogDataProvider: ImplicitLogDataProvider?) {
        // The click is logged before the cart-context check, so it is recorded even when no
        // navigation follows.
        ImplicitLoggingUtil.logImplicitClick(cartAddLayout, arrayOf(), "CART_COMPLETE", GO_TO_CART_ACTION_NAME, implicitLogDataProvider)
        // context가 Cart 인 경우 예외처리
        val cartActivityRemoteIntentBuilder = EntryPointAccessors.fromApplication(
            context,
            CartEntryPoint::class.java
        ).cartActivityRemoteIntentBuilder
        // Returns early when the context is already the cart activity, so no cart screen is
        // started from it.
        if (cartActivityRemoteIntentBuilder.isCartActivityContext(context)) {
            return
        }

        val urlParamsBuilder = urlParamsBuilderProvider
            .newUrlParamsBuilder(CartUrlParamsBuilder::class.java)

        // A null builder means nothing is started. FLAG_ACTIVITY_CLEAR_TOP closes any activities
        // above an existing cart instance in the task.
        urlParamsBuilder?.let {
            val url = it.url
            cartActivityRemoteIntentBuilder
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .url(url)
                .blockContribution()
                .sourceType(CartActivityRemoteIntentBuilder.SourceType.SDP)
                .start(context)
        }
    }
}

/**
 * Values in dp, converted with dpToPixels in init: the toast's side margins and the title text's
 * top and bottom margins.
 */
private const val BOTTOM_MARGIN_DP: Int = 10
private const val CART_BUTTON_MARGIN_LEFT: Int = 16
private const val CART_BUTTON_MARGIN_RIGHT: Int = 16
private const val TOP_MARGIN_DP: Int = 20
/**
 * The action name sent with the implicit click log in goToCart.
 */
private const val GO_TO_CART_ACTION_NAME = "GO_TO_CART"
