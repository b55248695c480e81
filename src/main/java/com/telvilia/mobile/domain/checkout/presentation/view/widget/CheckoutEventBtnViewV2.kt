/*
 * Shows a purchase button built from a CheckoutPurchaseBtn model. The view starts hidden, and
 * setData makes it visible, resets the margins, then fills the left flexbox, title, icons,
 * background, tooltip, template margins and height before attaching click handling. Clicks do not
 * act directly: they post values to events fetched from LiveDataBus, keyed by the hosting
 * activity's hash code, so that screen's observers do the work. Logging is posted when the button
 * is bound and again when it is clicked.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.abtest.CheckoutABTest
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemEventBtnContentBinding
import com.telvilia.mobile.domain.checkout.dto.CheckoutPurchaseBtn
import com.telvilia.mobile.domain.checkout.dto.PurchaseButtonLog
import com.telvilia.mobile.domain.checkout.mornitoring.logger.CheckoutLogInteractor
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutEventLanding
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutLogEvent
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.bindTooltipWithDefaults
import com.telvilia.mobile.rds.extension.dynamiclayout.bindFlexBox
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class CheckoutEventBtnViewV2 @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * attachToRoot is true, so the layout's views become children of this FrameLayout during
     * construction.
     */
    private val binding: CheckoutViewItemEventBtnContentBinding =
        CheckoutViewItemEventBtnContentBinding.inflate(
            LayoutInflater.from(context), this, true
        )

    init {
        // Hidden until setData receives a non-null model, so an unbound view takes no space.
        this.setGone()

        // Under this experiment the inflated root's top margin is removed; the cast relies on the
        // root already having margin layout params from being attached to this FrameLayout.
        if (CheckoutABTest.isUiImprovePurchaseCta()) {
            val rootLParams: ViewGroup.MarginLayoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            rootLParams.topMargin = 0
            binding.root.layoutParams = rootLParams
        }
    }

    /**
     * The purchase-button log is posted only when clickableInfo.logging exists (errorLogging may
     * be null), but CheckoutLogInteractor.sendDataLog runs on every bind.
     */
    private fun sendPurchaseButtonLog(btn: CheckoutPurchaseBtn) {
        if (btn.clickableInfo?.logging != null) {
            // The event is looked up by this view's activity hash code, so the value goes to that
            // activity's observer.
            val ce = (LiveDataBus.getInstance().getEvent(
                CheckoutLogEvent::class.java,
                ActivityUtil.getActivityHashCode(context)
            ) as CheckoutLogEvent).savePurchaseButtonLog()
            ce.postValue(
                PurchaseButtonLog(
                    btn.clickableInfo?.logging,
                    btn.clickableInfo?.errorLogging
                )
            )
        }

        CheckoutLogInteractor.sendDataLog(btn)
    }

    /**
     * Runs last in setData and receives the outer container's params after all margins have been
     * applied.
     */
    private fun bindClickListeners(btn: CheckoutPurchaseBtn, lParams: ViewGroup.LayoutParams) {
        if (btn.isEnable) {
            binding.purchaseBtn.isClickable = true
        } else {
            binding.purchaseBtn.isClickable = false
        }
        binding.purchaseBtn.isClickable = true
        binding.purchaseBtn.visibility = View.VISIBLE
        // Clearing all three first drops listeners from an earlier bind; only the inner container
        // and the button get the new listener.
        ClickHookDispatcher.setOnClickListener(binding.purchaseBtnContainerall, null)
        ClickHookDispatcher.setOnClickListener(binding.purchaseBtnContainer, null)
        ClickHookDispatcher.setOnClickListener(binding.purchaseBtn, null)

        val listener = View.OnClickListener { v: View? ->
            if (btn.kyc != null && btn.kyc?.needPaymentKyc == true && !btn.kyc!!.performClick && !btn.kyc!!.url.isNullOrEmpty()) {
                val ce = (LiveDataBus.getInstance().getEvent(
                    CheckoutBizEvent::class.java,
                    ActivityUtil.getActivityHashCode(context)
                ) as CheckoutBizEvent).performKycPurchaseBtnClick()
                ce.postValue(
                    btn.kyc?.url
                )
                CheckoutUtils.logEventModel(btn.kyc?.logging)
                return@OnClickListener
            } else if (btn.clickableInfo?.link.isNullOrEmpty().not()) {
                // Any link with an "http" prefix, including https, is passed on unchanged.
                if (btn.clickableInfo?.link?.startsWith("http") == true) {
                    val ce = (LiveDataBus.getInstance().getEvent(
                        CheckoutBizEvent::class.java,
                        ActivityUtil.getActivityHashCode(context)
                    ) as CheckoutBizEvent).checkoutBtnTemplateClick()
                    ce.postValue(
                        btn.clickableInfo?.link
                    )
                    CheckoutUtils.logEventModel(btn.clickableInfo?.logging)
                } else {
                    val uri = Uri.parse(btn.clickableInfo?.link)
                    val eventType = uri.getQueryParameter("eventType")
                    // A link with no eventType yields null; with the constant on the left, null
                    // simply matches nothing.
                    if ("freshBagAddressOptIn" == eventType) {
                        val ce = (LiveDataBus.getInstance().getEvent(
                            CheckoutEventLanding::class.java,
                            ActivityUtil.getActivityHashCode(context)
                        ) as CheckoutEventLanding).requestFreshOptIn()
                        ce.postValue(eventType)
                    } else if ("createOrder" == eventType) {
                        val ce = (LiveDataBus.getInstance().getEvent(
                            CheckoutEventLanding::class.java,
                            ActivityUtil.getActivityHashCode(context)
                        ) as CheckoutEventLanding).OrderAction()
                        ce.postValue("begin purchase")
                        // The container switches to the disabled background once ordering starts;
                        // the next setData call redraws it through setBg.
                        binding.purchaseBtnContainer.setBackgroundResource(R.drawable.purchase_disable_bg)
                    } else if ("prepay".equals(eventType, ignoreCase = true)) {
                        val ce = (LiveDataBus.getInstance().getEvent(
                            CheckoutEventLanding::class.java,
                            ActivityUtil.getActivityHashCode(context)
                        ) as CheckoutEventLanding).prepay()
                        ce.postValue(eventType)
                    }
                }
            }
            // Runs for every click that did not take the KYC branch, whether or not a link was
            // present.
            if (btn.clickableInfo?.logging != null) {
                val ce = (LiveDataBus.getInstance().getEvent(
                    CheckoutEventLanding::class.java,
                    ActivityUtil.getActivityHashCode(context)
                ) as CheckoutEventLanding).sendLogging()
                ce.postValue(btn.clickableInfo?.logging)
            }
        }
        ClickHookDispatcher.setOnClickListener(binding.purchaseBtnContainer, listener)
        ClickHookDispatcher.setOnClickListener(binding.purchaseBtn, listener)
        // Reassigns the outer container's params so the margins collected in setData take effect.
        binding.purchaseBtnContainerall.layoutParams = lParams
    }

    @SuppressLint("ResourceType")
    private fun setBg(btn: CheckoutPurchaseBtn) {
        // The colour resource is read as a string (hence the suppression) so it can go to the same
        // string-based drawable builder as the model's hex colours.
        var defaultBgColorString = context.getString(R.color.rds_blue_600)
        var pressedBgColorString = defaultBgColorString
        // Only negative radii fall back to 2; 0 is kept. For example, -1 gives 2f and 8 gives 8f.
        val cornerRadius = (if (btn.cornerRadius >= 0) btn.cornerRadius else 2).toFloat()

        // The model's background colour is used only if it is a valid hex string; otherwise the
        // blue default stays.
        if (CheckoutUtils.isHexColor(btn.backgroundColor)) {
            defaultBgColorString = btn.backgroundColor
            pressedBgColorString = defaultBgColorString
        }
        // Without a valid border colour, the background colour is passed in the border position as
        // well.
        var bgDrawable = CheckoutUIUtils.getStateListDrawableWithBorder(
            defaultBgColorString,
            pressedBgColorString,
            defaultBgColorString,
            cornerRadius
        )

        // with a valid border colour the first argument is the border colour
        if (CheckoutUtils.isHexColor(btn.borderColor)) {
            bgDrawable = CheckoutUIUtils.getStateListDrawableWithBorder(
                btn.borderColor,
                pressedBgColorString,
                defaultBgColorString,
                cornerRadius
            )
        }
        binding.purchaseBtnContainer.setBackgroundDrawable(bgDrawable)
    }

    private fun setButtonText(btn: CheckoutPurchaseBtn) {
        // A null or empty title hides only the text, not the container, and adds no bottom margin.
        if (btn.title.isNullOrEmpty()) {
            binding.purchaseBtn.setGone()
        } else {
            CheckoutUIUtils.setTextAttributes(binding.purchaseBtn, btn.title)
            binding.purchaseBtn.contentDescription = binding.purchaseBtn.text
            binding.purchaseBtnContainer.contentDescription = binding.purchaseBtn.text

            // 구입하기 버튼 margin 설정
            val containerAllMarginLayoutParams = binding.purchaseBtnContainerall.layoutParams as? ViewGroup.MarginLayoutParams
            containerAllMarginLayoutParams?.let {
                // Sets a 10dp bottom margin, converted to pixels; template margins applied later
                // in setData override it.
                it.bottomMargin = Dp.viewToPixels(this, 10)
                binding.purchaseBtnContainerall.layoutParams = it
            }
        }
    }

    private fun setImage(btn: CheckoutPurchaseBtn) {
        val image = btn.preImage
        if (image != null) {
            CheckoutUIUtils.loadImage(
                binding.preIcon,
                image.url, image.width, image.height, null
            )
        }

        // The arrow is shown whenever any colour string is present; the colour value itself is not
        // applied here.
        if (TextUtils.isEmpty(btn.arrowIconColor)) {
            binding.arrowIcon.visibility = View.GONE
        } else {
            binding.arrowIcon.visibility = View.VISIBLE
        }
    }


    /**
     * The left flexbox area is shown only when the model has one, and hidden otherwise.
     */
    private fun setLeftFlexbox(btn: CheckoutPurchaseBtn) {
        val leftFlexBox = btn.leftFlexBox
        if (leftFlexBox != null) {
            binding.leftFlexboxContainer.setVisible()
            binding.leftFlexboxLayout.bindFlexBox(leftFlexBox)
        } else {
            binding.leftFlexboxContainer.setGone()
        }
    }


    /**
     * Margins are written in sequence and the last write wins: the bottom margin is reset to 0,
     * setButtonText sets 10dp if a title exists, and templateStyle then replaces all four. For
     * example, with a title and a template bottom of 4, the result is 4dp; with no template it is
     * 10dp; with neither a title nor a template it is 0.
     */
    fun setData(btn: CheckoutPurchaseBtn?) {
        if (btn == null) return
        // The log is sent on every bind, so repeated setData calls log repeatedly.
        this.setVisible()
        sendPurchaseButtonLog(btn)

        // 구입하기 버튼 margin 설정
        val containerAllMarginLayoutParams = binding.purchaseBtnContainerall.layoutParams as? ViewGroup.MarginLayoutParams
        containerAllMarginLayoutParams?.let {
            it.bottomMargin = 0
            binding.purchaseBtnContainerall.layoutParams = it
        }

        setLeftFlexbox(btn)
        setButtonText(btn)  // 구입하기 버튼 text 설정
        setImage(btn)       // 구입하기 버튼 icon 설정
        setBg(btn)          // 구입하기 버튼 배경 이미지 설정
        // The tooltip is bound from the model on each call, using the library defaults.
        binding.tooltip.bindTooltipWithDefaults(btn.tooltip)

        // Template margins are in dp and are converted per side to pixels for this view's display.
        btn.templateStyle?.margin?.let { margin ->
            (binding.purchaseBtnContainerall.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.topMargin = Dp.viewToPixels(this, margin.top)
                it.bottomMargin = Dp.viewToPixels(this, margin.bottom)
                it.leftMargin = Dp.viewToPixels(this, margin.left)
                it.rightMargin = Dp.viewToPixels(this, margin.right)
                binding.purchaseBtnContainerall.layoutParams = it
            }
        }
        // A height of 0 or less keeps the button's height from the layout.
        if (btn.height > 0) {
            binding.purchaseBtn.layoutParams?.let {
                it.height = Dp.viewToPixels(this, btn.height)
                binding.purchaseBtn.layoutParams = it
            }
        }
        // Listeners are attached after sizing, so the params passed here include the final
        // margins.
        bindClickListeners(btn, binding.purchaseBtnContainerall.layoutParams)


        // 외부 호출 시 performClick 지원
        if (btn.kyc != null && btn.kyc?.needPaymentKyc == false && btn.kyc?.performClick == true && btn.kyc?.url.isNullOrEmpty().not()){
            btn.kyc?.performClick = false
            binding.purchaseBtn.performClick()
        }

    }
}
