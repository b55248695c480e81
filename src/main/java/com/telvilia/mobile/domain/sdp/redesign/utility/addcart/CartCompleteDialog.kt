/*
 * Shows a top-anchored, undimmed cart-complete popup whose content slides in when the dialog is
 * shown. It stays three seconds after the open animation ends, then plays a close animation and
 * dismisses itself. A single listener tells the two animations apart by identity, and cancel is
 * routed through the close animation instead of closing at once. The purchase button opens the
 * cart screen unless it is already running.
 */
package com.telvilia.mobile.domain.sdp.redesign.utility.addcart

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

import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.architecture.mvp.BasicDummyPresenter
import com.telvilia.mobile.commonui.architecture.mvp.BasicDummyView
import com.telvilia.mobile.domain.cart.common.R
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder
import com.telvilia.mobile.domain.cart.common.url.CartUrlParamsBuilder
import com.telvilia.mobile.foundation.mvp.MvpDialog
import com.telvilia.mobile.foundation.mvp.MvpView
import com.telvilia.mobile.foundation.util.view.dpToPx

internal class CartCompleteDialog(context: Context, hideArrow: Boolean) : MvpDialog<BasicDummyView, BasicDummyPresenter>(context, 0, 0), MvpView,
    DialogInterface.OnShowListener {
    /**
     * The container both animations run on; onShow makes it visible before the open animation
     * starts.
     */
    private val layout: RelativeLayout
    /**
     * Assigned in init before any listener or show callback can read them.
     */
    private lateinit var popupOpenAnim : Animation
    private lateinit var popupCloseAnim : Animation

    override fun createPresenter(contextHashCode: Int): BasicDummyPresenter {
        return BasicDummyPresenter()
    }

    init {
        // The platform requires window features to be requested before content is set, so this
        // must precede setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setContentView(R.layout.activity_coupang_detail_cart)

        layout = this.findViewById(R.id.layout_cartadd)
        // Without hideArrow the layout keeps the background defined in its resource.
        if (hideArrow) {
            layout.setBackgroundResource(R.drawable.detail_cart_background_without_arrow)
        }

        this.findViewById<View>(R.id.cart_purchase_btn).setOnClickListener { onPurchaseClick(this)}

        // When the dialog has no window, none of the placement or transparency settings are
        // applied.
        this.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val wlp = window.attributes
            wlp.gravity = Gravity.TOP
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT
            // Offsets the popup 45 dp down from the top gravity edge.
            wlp.y = dpToPx(45, context)
            // Clears only the dim flag with a bitwise and of its inverse, keeping every other
            // window flag.
            wlp.flags = wlp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()

            wlp.windowAnimations = android.R.style.Animation
            window.attributes = wlp

        }

        val tv: TextView = this.findViewById(R.id.cart_title_text)
        //작아져서 잘려나가는 View 의 margin 설정을위해.
        //각각의 레이아웃이 생성된 parent 의 layout parameter 로 형변환후 설정하도록.
        (layout.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(dpToPx(16, context), 0, dpToPx(
            16, context), 0)

        (tv.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(0, dpToPx(20, context), 0, dpToPx(10, context))

        // The dialog listens to its own show event so that showing it triggers the open animation.
        this.setOnShowListener(this)

        this.popupOpenAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_cartpopup_open_to_top)
        this.popupCloseAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_cartpopup_close_to_top)

        // One listener serves both animations, so onAnimationEnd must check which one finished.
        val animL : Animation.AnimationListener = object :Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // Reference identity decides the branch: the open animation schedules the close
                // after 3000 ms, and any other end dismisses the dialog.
                if (animation === popupOpenAnim) {
                    layout.postDelayed({
                        startCloseAnimation(this@CartCompleteDialog)
                    }, 3000)
                } else {
                    this@CartCompleteDialog.dismiss()
                }
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            private fun startCloseAnimation(cartDialog: CartCompleteDialog) {
                cartDialog.layout.startAnimation(popupCloseAnim)
            }
        }
        popupOpenAnim.setAnimationListener(animL)
        popupCloseAnim.setAnimationListener(animL)

    }

    /**
     * The popup closes through the close animation, whose end triggers dismiss. The hasStarted
     * check stops a repeated cancel from restarting it.
     */
    override fun cancel() {
        if (!popupCloseAnim.hasStarted()) {
            layout.startAnimation(popupCloseAnim)
        }
    }

    override fun onShow(dialog : DialogInterface) {
        layout.visibility = View.VISIBLE
        layout.startAnimation(popupOpenAnim)
    }

    /**
     * Does nothing when no activity can be resolved from the dialog's context.
     */
    private fun onPurchaseClick(cartDialog : CartCompleteDialog) {
        ActivityUtil.getActivity(cartDialog.context)?.let { activity ->
            cartDialog.openCartActivity(activity)
        }
    }

    private fun openCartActivity(context: Context) {
        // Returns early when the cart activity is already running, so no second launch happens.
        if (CartActivityRemoteIntentBuilder.isCartActivityRunning(context)) return
        val urlParamsBuilder = ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_PROVIDER).createBuilder(CartUrlParamsBuilder::class.java)
        // When no URL params builder is available, nothing is started.
        if (urlParamsBuilder != null) {
            // The launch uses the clear-top flag, the default options and SDP as the source type.
            val intentBuilder = CartActivityRemoteIntentBuilder
                .create().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setUrlParams(urlParamsBuilder.build())
                .applyDefaultOptions()
                .setSourceType(CartActivityRemoteIntentBuilder.SourceType.SDP)
            intentBuilder.start(context)
        }
    }

    companion object
}
