/*
 * Builds a bottom pop-out that shows the cart summary section and forwards its clicks to the
 * callback. The constructor inflates the layout hidden into the parent and embeds a summary view
 * holder in it. bindData binds the section through that holder, then looks up its child views by
 * id to install click, checkbox and toggle listeners, each routed to a callback method. show and
 * dismiss slide the root in and out, flip isShowing, and copy that flag into the holder's tag, so
 * bindData is expected to run before show for the listeners to be in place.
 */
package com.telvilia.mobile.domain.cart.presentation.view.util

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.Button
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.rds.RdsCheckBoxVO
import com.telvilia.mobile.common.dto.rds.RdsToggleVO
import com.telvilia.mobile.common.dto.widget.ClickableInfo
import com.telvilia.mobile.common.logger.util.copyLoggingVo
import com.telvilia.mobile.common.theme.ThemeableView
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.common.widget.CartCheckBoxNudgeView
import com.telvilia.mobile.domain.cart.common.widget.CartFlexboxCheckBoxNudgeView
import com.telvilia.mobile.domain.cart.common.widget.CartToggleNudgeView
import com.telvilia.mobile.domain.cart.databinding.CartSummaryPopOutBinding
import com.telvilia.mobile.domain.cart.dto.CartDeliveryBenefitNudgeVO
import com.telvilia.mobile.domain.cart.dto.CartPreviewItemVO
import com.telvilia.mobile.domain.cart.dto.DeliveryFeePolicyDTO
import com.telvilia.mobile.domain.cart.dto.SummarySection
import com.telvilia.mobile.domain.cart.dto.SummaryWeight
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartItemPreviewHandlerView
import com.telvilia.mobile.domain.cart.presentation.view.widget.WowSignUpNudgeWithCashBackView
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartSummaryVHFactory
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.TooltipUtil
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2
import com.telvilia.mobile.rds.parts.TooltipV2
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * The pop-out is attached to the parent as soon as an instance is constructed, but it stays GONE
 * until show() is called.
 */
class CartSummaryPopOutManager(parent: ViewGroup, val callback: ICartSummaryPopOutManager.Callback) : ICartSummaryPopOutManager, ThemeableView {

    private val context: Context = parent.context
    private val binding: CartSummaryPopOutBinding
    private val holder: CartSectionViewHolder
    /**
     * Guards show and dismiss so repeated calls do nothing, and gates the back-key handling. Each
     * change is also written into the holder's cart_handler_tag.
     */
    private var isShowing = false

    override fun getViewContext() = context

    init {
        // attachToRoot is true, so the layout becomes a child of the parent right here, without a
        // separate addView.
        binding = CartSummaryPopOutBinding.inflate(LayoutInflater.from(parent.context), parent, true)
        binding.root.apply {
            visibility = View.GONE
            ClickHookDispatcher.setOnClickListener(this) {
                // 이벤트 전파를 금지하기 위함.
            }

            // The root receives key events only while it has focus, which show() requests. The
            // back key is handled only on ACTION_DOWN while showing, so the matching ACTION_UP and
            // any press after dismiss return false and pass to other handlers.
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN && isShowing) {
                    callback.onClickBack()
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
        }

        binding.ivClose.bindClick { callback.onClickClose() }

        // The view holder gets the pop-out root as its parent, and its itemView is placed inside
        // binding.container once the tags below are set.
        holder = CartSummaryVHFactory().createViewHolder(binding.root)
        holder.itemView.findViewById<View>(R.id.cart_footer_divider)?.visibility = View.GONE
        // Tags the itemView with the current visibility (false at construction) and marks it as
        // hosted inside this pop-out. The banner container is tagged with this class.
        holder.itemView.setTag(R.id.cart_handler_tag, isShowing)
        holder.itemView.setTag(R.id.cart_handler_IS_IN_HANDLER, true)
        holder.itemView.findViewById<View>(R.id.carrotBannerContainer)?.setTag(CartSummaryPopOutManager::class.java)

        binding.container.addView(holder.itemView)
    }

    /**
     * Only the RLUX theme changes anything. For other themes the views keep whatever background,
     * padding and sizes they already have.
     */
    fun applyTheme(theme: Theme) {
        if (theme == Theme.RLUX) {
            val context = binding.root.context ?: return
            binding.root.setBackgroundColor(getViewContext().getColorSafely(R.color.rds_white))
            binding.llTitleContainer.setPadding(0, context.dpToPxRounded(16), 0, context.dpToPxRounded(16))
            binding.llTitleContainer.apply {
                if (layoutParams != null) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    // Reassigning layoutParams to itself makes the view request a new layout, so
                    // the changed height is applied.
                    layoutParams = layoutParams
                }
            }
            binding.ivClose.apply {
                setPadding(0, 0, 0, 0)
                (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    width = context.dpToPxRounded(20)
                    height = context.dpToPxRounded(20)
                    rightMargin = context.dpToPxRounded(18)
                    layoutParams = this
                }
            }
            binding.tvTitle.apply {
                (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    leftMargin = context.dpToPxRounded(18)
                    layoutParams = this
                }
            }
        }
    }

    override fun isShowing() = isShowing

    override fun bindData(summarySection: SummarySection) {
        // The theme is applied again on every bind, before the section is bound.
        applyTheme(getTheme())

        // Bind with a copy of the carrot banner whose logging is adjusted, then restore the original.
        val backupOfCarrotBanner = summarySection.carrotBanner
        summarySection.carrotBanner = backupOfCarrotBanner?.copy(
            logging = backupOfCarrotBanner.logging.copyLoggingVo(isFirstCauseInChain = false)
        )

        // Child views are created or updated here, so every find* lookup and listener installation
        // below must come after this call.
        holder.bindSection(summarySection, 0, 0, null) { binding.root }

        // Running after bindSection means this divider ends up hidden whatever visibility the
        // holder binding gave it.
        binding.root.findViewById<View>(R.id.rlux_top_divider)?.setGone()

        // Putting the original banner back leaves the caller's section object as it was passed in,
        // once binding with the copy is done.
        summarySection.carrotBanner = backupOfCarrotBanner

        // With a null or empty popOutTitle, the title text from the layout or a previous bind is
        // kept.
        if (!summarySection.popOutTitle.isNullOrEmpty()) {
            binding.tvTitle.setTextAttributes(summarySection.popOutTitle)
        }

        bindCashBackListeners()
        // The bind callback fires only if the holder binding left the cash-back nudge VISIBLE. A
        // GONE or missing view is skipped.
        bindCashBackNudge()

        summarySection.weightShippingPolicy?.let {
            bindSummaryWeight(it)
        }

        // The info icon gets its click handler only when checkShippingPolicy() approves the
        // section. Otherwise any listener from an earlier bind is left as it was.
        summarySection.shippingPolicy?.takeIf { summarySection.checkShippingPolicy() }?.let {
            bindShippingFee(it)
        }

        bindPreviewListener()

        summarySection.totalShippingFeeCheckBoxNudge?.checkBoxNudge?.clickableInfo?.let {
            bindCheckBoxNudge(it)
        }

        // The checkbox variant takes priority over the toggle. bound turns true only if a checkbox
        // exists and the toggle tooltip view is found. For example, with both checkBox and toggle
        // present but no toggle tooltip in the layout, the toggle branch runs as well and hides
        // the checkbox container again.
        summarySection.totalShippingFeeNudge?.apply {
            var bound = false
            checkBox?.let { checkBox->
                val checkBoxNudgeContainer = findCheckBoxNudgeContainer()
                // The concrete type of the container view decides which listener pair is
                // installed. Any other ViewGroup gets no listeners, but it is still made visible
                // below.
                if (checkBoxNudgeContainer is CartCheckBoxNudgeView) {
                   (checkBoxNudgeContainer as? CartCheckBoxNudgeView)?.setOnTitleClickListener{
                        onCheckBoxNudgeTitleClicked(this, it)
                    }
                    (checkBoxNudgeContainer as? CartCheckBoxNudgeView)?.setOnCheckBoxClickListener {
                        onCheckBoxNudgeCheckBoxClicked(checkBoxNudge = checkBoxNudgeContainer, data = checkBox, view = it)
                    }
                } else if (checkBoxNudgeContainer is CartFlexboxCheckBoxNudgeView) {
                    (checkBoxNudgeContainer as? CartFlexboxCheckBoxNudgeView)?.setOnTitleClickListener{
                        onFlexboxNudgeTitleClicked(this, it)
                    }
                    (checkBoxNudgeContainer as? CartFlexboxCheckBoxNudgeView)?.setOnCheckBoxClickListener {
                        onFlexboxCheckBoxNudgeClicked(
                            flexboxCheckBoxView = checkBoxNudgeContainer,
                            data = checkBox,
                            view = it
                        )
                    }
                }
                findCheckBoxNudgeTooltip()?.let { tooltip ->
                    TooltipUtil.bindTooltip(tooltip, this.tooltip)
                    // The comparison is against false, so the tooltip shows only for an explicit
                    // false. A null isSelected hides it, just as true does.
                    tooltip.setVisible(checkBox.isSelected == false)
                }
                findCheckBoxNudgeContainer()?.setVisible()

                findToggleNudgeView()?.setGone()
                findToggleNudgeTooltip()?.let {
                    it.setGone()
                    bound = true
                }
            }
            if (!bound) {
                // This mirrors the checkbox branch: it wires the toggle view, shows its tooltip
                // only when toggle.isSelected is false, hides the checkbox container and tooltip,
                // and then shows the toggle view.
                toggle?.let { toggle ->
                    findToggleNudgeView()?.setOnTitleClickListener {
                        onToggleNudgeTitleClicked(this, it)
                    }
                    findToggleNudgeView()?.setOnToggleClickListener {
                        onToggleNudgeClicked(data = toggle, view = it)
                    }
                    findToggleNudgeTooltip()?.let { tooltip ->
                        TooltipUtil.bindTooltip(tooltip, this.tooltip)
                        tooltip.setVisible(toggle.isSelected == false)
                    }

                    findCheckBoxNudgeContainer()?.setGone()
                    findCheckBoxNudgeTooltip()?.setGone()

                    findToggleNudgeView()?.setVisible()
                }
            }
        }

        // The flexbox view is hidden whenever the section carries free-installment data. When the
        // data is null, its visibility is whatever the holder binding set.
        summarySection.freeInstallmentFlexbox?.let { // 무이자할부
            findFreeInstallmentFlexbox()?.setGone()
        }
    }

    /**
     * This runs once per hidden-to-shown transition. The flag and tag are updated before the
     * animation starts, so a call made during the slide-in returns early.
     */
    override fun show() {
        if (isShowing()) {
            return
        }

        isShowing = true
        holder.itemView.setTag(R.id.cart_handler_tag, isShowing)

        binding.root.apply {
            visibility = View.VISIBLE
            // Focus is needed for the root's key listener to receive the back key.
            isFocusableInTouchMode = true
            requestFocus()

            // With RELATIVE_TO_SELF, a Y start of 1f begins one full view height below the final
            // position, sliding up to 0 over 300 ms while decelerating.
            startAnimation(TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f
            ).apply {
                interpolator = DecelerateInterpolator()
                duration = 300
            })
        }
        // Called as soon as the slide-in starts, not when it finishes.
        callback.onShow()
    }

    /**
     * When the pop-out is not showing, this returns at once and onAnimationEndCallback is never
     * invoked. Callers must not depend on it firing.
     */
    override fun dismiss(onAnimationEndCallback: () -> Unit) {
        if (!isShowing()) {
            return
        }

        // The flag is cleared before the animation, so the back key is ignored and a second
        // dismiss is a no-op while the view is still sliding out.
        isShowing = false
        holder.itemView.setTag(R.id.cart_handler_tag, isShowing)

        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f
        ).apply {
            interpolator = DecelerateInterpolator()
            duration = 300
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                // The root stays VISIBLE during the slide-down and becomes GONE only here, right
                // before the caller's callback runs.
                override fun onAnimationEnd(animation: Animation?) {
                    binding.root.visibility = View.GONE
                    onAnimationEndCallback?.invoke()
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }

            })
        }
        binding.root.startAnimation(animation)
    }

    /**
     * Does nothing when the current layout has no cash-back nudge view. The same holds for
     * collapse.
     */
    override fun expandCashBackNudge() {
        findCashBackNudgeView()?.expand()
    }

    override fun collapseCashBackNudge() {
        findCashBackNudgeView()?.collapse()
    }

    /**
     * Each finder searches the holder's itemView on every call and returns null when the bound
     * layout lacks that id, which is why every caller uses safe calls.
     */
    private fun findPreviewHandlerView() = holder.itemView.findViewById<CartItemPreviewHandlerView>(R.id.cart_item_preview_handler)
    private fun findNameValueView() = holder.itemView.findViewById<View>(R.id.wow_checkbox_nudge_name_value)
    private fun findWowCheckBoxView() = holder.itemView.findViewById<RdsCheckBoxV2>(R.id.wow_checkbox_nudge_view)
    private fun findCheckBoxNudgeContainer() = holder.itemView.findViewById<ViewGroup>(R.id.delivery_benefit_checkbox_nudge)
    private fun findCheckBoxNudgeTooltip() = holder.itemView.findViewById<TooltipV2>(R.id.delivery_benefit_checkbox_nudge_tooltip)
    private fun findToggleNudgeView() = holder.itemView.findViewById<CartToggleNudgeView>(R.id.delivery_benefit_toggle_nudge)
    private fun findToggleNudgeTooltip() = holder.itemView.findViewById<TooltipV2>(R.id.delivery_benefit_toggle_nudge_tooltip)
    private fun findFreeInstallmentFlexbox() = holder.itemView.findViewById<ViewGroup>(R.id.free_installment_flexbox)
    private fun findHeavyShippingInfoIcon() = holder.itemView.findViewById<Button>(R.id.heavy_shipping_info_icon)
    private fun findShippingInfoIcon() = holder.itemView.findViewById<Button>(R.id.shipping_info_icon)
    private fun findCashBackNudgeView() = holder.itemView.findViewById<WowSignUpNudgeWithCashBackView>(R.id.view_cashback_nugde)

    private fun bindCashBackNudge() {
        findCashBackNudgeView()?.takeIf { it.visibility == View.VISIBLE }?.let {
            callback.onBindCashBackNudge()
        }
    }

    private fun bindCashBackListeners() {
        findCashBackNudgeView()?.apply {
            setOnExpandButtonClickListener { onCashBackExpanderClicked() }
            setOnSignUpButtonClickListener { onWowSignUpClicked(it) }
        }
    }

    /**
     * The name-value view's visibility follows the checkbox's isChecked as read inside the click
     * handler, and then the nudge's clickableInfo is forwarded.
     */
    private fun bindCheckBoxNudge(clickableInfo: ClickableInfo) {
        findWowCheckBoxView()?.apply {
            bindClick {
                findNameValueView()?.setVisible(isChecked)
                onWowCheckBoxClicked(clickableInfo)
            }
        }
    }

    private fun bindShippingFee(data: DeliveryFeePolicyDTO) {
        findShippingInfoIcon()?.bindClick { onShippingFeeClicked(data) }
    }

    private fun bindSummaryWeight(data: SummaryWeight) {
        findHeavyShippingInfoIcon()?.bindClick { onSummaryWeightClicked(data) }
    }

    /**
     * The listener receives (checked, preview), but the callback is called with the arguments in
     * the opposite order, (preview, checked).
     */
    private fun bindPreviewListener() {
        findPreviewHandlerView()?.apply {
            setOnCheckedChangeListener(object : CartItemPreviewHandlerView.OnCheckedChangeListener {
                override fun onCheckedChanged(checked: Boolean, preview: CartPreviewItemVO) {
                    callback.onCheckedChanged(preview, checked)
                }
            })
        }
    }

    // Common

    private fun onWowCheckBoxClicked(clickableInfo: ClickableInfo) {
        clickableInfo.let {
            callback.onClickCheckBoxNudge(clickableInfo)
        }
    }

    private fun onCashBackExpanderClicked() {
        callback.onClickCashBackNudgeExpander()
    }

    private fun onWowSignUpClicked(guideLinkUrl: String) {
        callback.onClickWowSignUp(guideLinkUrl)
    }

    private fun onShippingFeeClicked(data: DeliveryFeePolicyDTO) {
        callback.onClickDeliveryFee(data)
    }

    private fun onSummaryWeightClicked(data: SummaryWeight) {
        callback.onClickSummaryWeight(data)
    }

    // CheckBoxNudge
    private fun onCheckBoxNudgeTitleClicked(vo: CartDeliveryBenefitNudgeVO, view: View) {
        // A title click does not notify the callback directly. It installs a click handler on the
        // clicked view, and that handler reports clickableInfo to onClickCheckBoxNudge. Nothing is
        // installed when the nudge has no clickableInfo.
        vo.clickableInfo?.let { clickableInfo ->
            view.bindClick { onCheckBoxNudgeTitleCallbackClicked(clickableInfo) }
        }
    }

    private fun onCheckBoxNudgeTitleCallbackClicked(clickableInfo: ClickableInfo) {
        callback.onClickCheckBoxNudge(clickableInfo)
    }

    /**
     * The checked state comes from the nudge view, not from data. The callback is skipped when the
     * checkbox data has no clickableInfo.
     */
    private fun onCheckBoxNudgeCheckBoxClicked(checkBoxNudge: CartCheckBoxNudgeView, data: RdsCheckBoxVO, view: View) {
        checkBoxNudge.isChecked().let { checked ->
            data.clickableInfo?.let { clickableInfo ->
                callback.onClickDeliveryBenefitNudge(clickableInfo, checked)
            }
        }
    }

    // FlexboxNudge
    private fun onFlexboxNudgeTitleClicked(vo: CartDeliveryBenefitNudgeVO, view: View) {
        // This works like the checkbox-nudge title: the clicked view gets a handler that later
        // reports clickableInfo through onClickCheckBoxNudge.
        vo.clickableInfo?.let { clickableInfo ->
            view.bindClick { onFlexboxNudgeTitleCallbackClicked(clickableInfo) }
        }
    }

    /**
     * As with the plain checkbox nudge, checked is read from the flexbox view, and nothing is sent
     * without clickableInfo.
     */
    private fun onFlexboxCheckBoxNudgeClicked(flexboxCheckBoxView: CartFlexboxCheckBoxNudgeView, data: RdsCheckBoxVO, view: View) {
        flexboxCheckBoxView.isChecked().let { checked ->
            data.clickableInfo?.let { clickableInfo ->
                callback.onClickDeliveryBenefitNudge(clickableInfo, checked)
            }
        }
    }

    private fun onFlexboxNudgeTitleCallbackClicked(clickableInfo: ClickableInfo) {
        callback.onClickCheckBoxNudge(clickableInfo)
    }

    // ToggleNudge
    private fun onToggleNudgeTitleClicked(vo: CartDeliveryBenefitNudgeVO, view: View) {
        // The toggle title follows the same install-on-click pattern and also reports through
        // onClickCheckBoxNudge.
        vo.clickableInfo?.let { clickableInfo ->
            view.bindClick { onToggleTitleCallbackClicked(clickableInfo) }
        }
    }

    private fun onToggleTitleCallbackClicked(clickableInfo: ClickableInfo) {
        callback.onClickCheckBoxNudge(clickableInfo)
    }

    /**
     * The state is read from the toggle view found at click time. If that view, its toggleView,
     * its isSelected or data.clickableInfo is null, no callback is made.
     */
    private fun onToggleNudgeClicked(data: RdsToggleVO, view: View) {
        findToggleNudgeView()?.toggleView?.isSelected?.let { selected ->
            data.clickableInfo?.let { clickableInfo ->
                callback.onClickDeliveryBenefitNudge(clickableInfo, selected)
            }
        }
    }
}
