/*
 * Shows the cart's amount summary as a panel that slides up over the given parent and stays hidden
 * until show() is called. The constructor builds one summary view holder, adjusts its footer
 * divider, price padding and nudge margin for this panel, and adds it to the container. bind or
 * bindWithEvents then fill the holder, re-attach the nudge button listeners and report a visible
 * nudge. show and hide animate the panel and are guarded by a shared showing flag, while back key,
 * close and nudge actions are passed to Callback rather than handled here.
 */
package com.telvilia.mobile.domain.cart.view

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.databinding.CartSummaryPopOutBinding
import com.telvilia.mobile.domain.cart.dto.SummarySection
import com.telvilia.mobile.domain.cart.util.CartUtil
import com.telvilia.mobile.domain.cart.widget.commonlist.CartSectionViewHolder
import com.telvilia.mobile.domain.cart.widget.commonlist.viewholder.CartSummaryVHFactory
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible

/**
 * 장바구니 금액 정보 펼쳐보기 infoView 관련 UI 및 동작 제어 Manager
 */
class CartSummaryPopOutManager(parent: ViewGroup, val callback: Callback) {

    /**
     * Only show() and hide() set this, and they flip it before their animation starts, so a
     * repeated call during a slide returns early.
     */
    private var showing = false
    /**
     * Inflated with attachToRoot true, so the panel is in the parent's hierarchy from construction
     * and only its visibility changes later.
     */
    private val binding: CartSummaryPopOutBinding = CartSummaryPopOutBinding.inflate(LayoutInflater.from(parent.context), parent, true)
    private val sectionHolder: CartSectionViewHolder<SummarySection>

    val isShowing: Boolean
        get() = showing

    /**
     * Looked up on each access so listeners and visibility checks use whatever view the last bind
     * produced; null when the bound layout has no cashback nudge.
     */
    private val nudgeView: WowSignUpNudgeWithCashBackView?
        get() = sectionHolder.itemView.findViewById(R.id.view_cashback_nugde)


    interface Callback {

        fun onClickBack()

        fun onClickClose()

        fun onNudgeDisplayed()

        fun onClickSignUp(signUpUrl: String?)

        fun onClickNudgeExpand()

        fun onShown()
    }

    init {
        binding.root.visibility = View.GONE
        binding.root.setOnClickListener { view -> this.onContentClick(view) }
        // The root only gets key events while it has focus, which show() requests.
        binding.root.setOnKeyListener { v, keyCode, event -> this.onBackKey(v, keyCode, event) }

        CartUtil.throttleClick(binding.ivClose) { this.onCloseClicked() }

        // One holder is created here and rebound by every bind call.
        sectionHolder = CartSummaryVHFactory().createViewHolder(binding.root)
        val footerDivider = sectionHolder.itemView.findViewById<View>(R.id.cart_footer_divider)
        // 1) footer_divider
        if (footerDivider != null) {
            footerDivider.visibility = View.INVISIBLE
            // The height is changed in place before the holder is added to the container, so the
            // 10 dp value is used at the first layout.
            footerDivider.layoutParams.height = Dp.toPx(footerDivider, 10)
        }

        val totalPriceInfo = sectionHolder.itemView.findViewById<View>(R.id.cart_total_price_info_container)
        if (totalPriceInfo != null) {
            // 2) total_price_info 위쪽/좌우 패딩값 0, 아래쪽 패딩값 유지
            totalPriceInfo.setPadding(0, 0, 0, totalPriceInfo.paddingBottom)
        }

        val cashBackNudgeContainer = sectionHolder.itemView.findViewById<FrameLayout>(R.id.cashback_nudge_container)
        if (cashBackNudgeContainer != null) {
            // 3) layout_cashback_nudge 아래쪽 마진 6
            val containerLayoutParams = cashBackNudgeContainer.layoutParams as LinearLayout.LayoutParams
            containerLayoutParams.bottomMargin = Dp.toPx(cashBackNudgeContainer, 6)
            // Reassigning the params makes the view apply the new bottom margin.
            cashBackNudgeContainer.layoutParams = containerLayoutParams
        }

        binding.flContainer.addView(sectionHolder.itemView)
    }

    private fun onBackKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        // Handles only ACTION_DOWN of the back key while showing, so ACTION_UP, other keys and
        // presses while hidden return false and pass on. The panel does not hide itself here,
        // because the callback decides.
        val actionHandled = keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN && isShowing

        if (actionHandled) {
            callback.onClickBack()
        }
        return actionHandled
    }

    private fun onContentClick(v: View) {
        // 컨텐츠 클릭 시 팝업이 닫히지 않도록 클릭 이벤트를 소비
    }

    private fun onCloseClicked() {
        callback.onClickClose()
    }

    /**
     * Runs after every bind because the nudge view may be rebuilt; it does nothing when there is
     * no nudge.
     */
    private fun bindNudgeListeners() {
        val nudgeView = this.nudgeView ?: return
        nudgeView.setOnExpandButtonClickListener { callback.onClickNudgeExpand() }

        nudgeView.setOnSignUpButtonClickListener { signUpUrl -> callback.onClickSignUp(signUpUrl) }
    }

    private fun notifyNudgeShown() {
        val nudgeView = this.nudgeView
        // Reports on every bind in which the nudge is visible, not just the first time.
        if (nudgeView != null && nudgeView.visibility == View.VISIBLE) {
            callback.onNudgeDisplayed()
        }
    }

    /**
     * Same as bindWithEvents except that the holder gets no event sender, so views inside it
     * cannot send events.
     */
    fun bind(section: SummarySection) {
        if (section.wowNudgeSelected) {
            setVisible(binding.wowNudgeNotice, true)
            binding.wowNudgeNotice.text = SpannedUtil.toSpanned(section.wowNudgeSelectedMessage)
        } else {
            setVisible(binding.wowNudgeNotice, false)
        }
        sectionHolder.bindSection(section, 0, 0, null)
        bindNudgeListeners()
        notifyNudgeShown()
    }

    fun bindWithEvents(section: SummarySection, popupEventSender: ViewEventSender) {
        if (section.wowNudgeSelected) {
            setVisible(binding.wowNudgeNotice, true)
            binding.wowNudgeNotice.text = SpannedUtil.toSpanned(section.wowNudgeSelectedMessage)
        } else {
            setVisible(binding.wowNudgeNotice, false)
        }
        sectionHolder.bindSection(section, 0, 0, popupEventSender)
        bindNudgeListeners()
        notifyNudgeShown()
    }

    fun resetNudge() {
        val nudgeView = this.nudgeView
        // This collapses the nudge, while stopNudge below expands it.
        nudgeView?.collapse()
    }

    fun hide() {
        if (!showing) {
            return
        }

        showing = false

        // RELATIVE_TO_SELF y goes from 0 to 1.0, so the panel slides down by its own full height
        // over 300 ms.
        val hideAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1.0f)
        hideAnimation.interpolator = DecelerateInterpolator()
        hideAnimation.duration = 300
        hideAnimation.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation?) = Unit

            override fun onAnimationRepeat(animation: Animation?) = Unit

            override fun onAnimationEnd(animation: Animation?) {
                // GONE is set only once the slide ends, so the panel stays drawn while it moves
                // out.
                binding.root.visibility = View.GONE
            }
        })
        binding.root.startAnimation(hideAnimation)
    }

    fun stopNudge() {
        val nudgeView = this.nudgeView
        nudgeView?.expand()
    }

    fun show() {
        if (showing) {
            return
        }

        showing = true
        val contentView = binding.root
        // The panel must be visible and focusable in touch mode before requestFocus can succeed;
        // without focus, onBackKey never sees the back key.
        contentView.visibility = View.VISIBLE
        contentView.isFocusableInTouchMode = true
        contentView.requestFocus()

        val showAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0f)
        showAnimation.interpolator = DecelerateInterpolator()
        showAnimation.duration = 300
        contentView.startAnimation(showAnimation)

        // Called right away, before the 300 ms slide-up finishes.
        callback.onShown()
    }
}
