/*
 * A quick add-to-cart widget that shows either a CTA button or a quantity picker, both inside one
 * QatcCtaQuantityPickerView child. bind stores the data model and listener and shows the CTA.
 * updateView, fed with cart state, shows the picker only when the direct-buy flag kept in the data
 * model's state is true and the quantity is positive; otherwise it clears the flag and shows the
 * CTA. Clicks go through companion functions that set or adjust actions before passing them to the
 * listener, and a CTA click sets the flag that the next updateView reads. previousQuantity and
 * ctaHeight carry picker state between calls, driving the fades and the picker's height.
 */
package com.telvilia.mobile.commonui.widget

import com.telvilia.mobile.rds.extension.minusButton
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.cart.AddQuantityToCartActionVO
import com.telvilia.mobile.common.dto.cart.AddQuantityToCartVO
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.rds.action.RemoveFromCartActionVO
import com.telvilia.mobile.common.dto.rds.action.SubtractFromCartActionVO
import com.telvilia.mobile.common.dto.rds.action.SubtractFromCartVO
import com.telvilia.mobile.common.dto.widget.dynamicview.DynamicAddToCartButtonVO
import com.telvilia.mobile.common.dto.widget.dynamicview.DynamicAddToCartQuantityPickerVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.BaseQuickAddToCartView
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit.QatcCtaQuantityPickerView
import com.telvilia.mobile.rds.extension.OnClickListener

class DynamicAddToCartButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseQuickAddToCartView(context, attrs, defStyleAttr) {

    /**
     * The single child holding both the CTA button and the quantity picker; only one of them is
     * shown at a time.
     */
    private val ctaView = QatcCtaQuantityPickerView(context)

    /**
     * Null until bind is called. It also carries the direct-buy flag, which the CTA click sets and
     * updateView reads or clears.
     */
    private var buttonData: DynamicAddToCartButtonVO? = null
    private var clickListener: com.telvilia.mobile.rds.extension.OnClickListener? = null
    /**
     * The quantity the picker last showed, or null while the CTA is showing. A non-null value in
     * bindContainerButton means the view is switching back from the picker.
     */
    private var previousQuantity: Int? = null
    
    // 원래 CTA 높이 저장
    private var ctaHeight: Int = 0

    init {
        // Constrained to all four parent edges, so the child fills the width and is centred
        // vertically.
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        }

        addView(ctaView, params)
    }

    override fun updateView(listVto: ListAddToCartVO?, isBzOptEnabled: Boolean, isBzOptRollingEnabled: Boolean) {
        if (listVto == null) {
            bindContainerButton(buttonData?.containerButton)
        } else {
            val quantity = listVto.currentQuantity
            // Caps the picker limit at 99: a cart maximum of 150 becomes 99, while 20 stays 20.
            val maxQuantity = listVto.maxQuantity.coerceAtMost(MAXIMUM_BUY_FOR_PERSON)

            // A missing state value (null) counts as false, so the CTA is shown.
            val isDirectBuyButtonClicked = buttonData?.getState(StateKey.IS_DIRECT_BUY_BUTTON_CLICKED) as Boolean? ?: false

            // 바로구매 버튼을 누르고, 아이템이 있을때만 QTPC 노출
            if (isDirectBuyButtonClicked && quantity > 0) {
                bindQuantityPicker(quantity, maxQuantity)
            } else {
                // Clearing the flag here means that once the quantity falls to 0, a later positive
                // quantity shows the CTA again until the CTA is clicked once more.
                buttonData?.addState(StateKey.IS_DIRECT_BUY_BUTTON_CLICKED, false)
                bindContainerButton(buttonData?.containerButton)
            }
        }
    }

    private fun bindContainerButton(containerButtonVO: ContainerButtonVO?) {
        ctaView.bindCtaButton(containerButtonVO) { view ->
            handleCtaClick(containerButtonVO, this, view)
        }

        ctaView.hideQuantityPicker()

        // The first bind has previousQuantity null, so the CTA appears without a fade; only a
        // return from the picker fades it.
        if (previousQuantity != null) {
            fadeOutThenIn(ctaView.ctaButton)
        }
        previousQuantity = null
    }

    private fun bindQuantityPicker(quantity: Int, maxQuantity: Int) {
        // With no picker info or picker model, nothing changes: the CTA stays visible and
        // previousQuantity is left as it was.
        val quantityPickerInfo = buttonData?.quantityPickerInfo ?: return
        val containerQuantityPickerVO = quantityPickerInfo.quantityPicker ?: return

        val dataModel = buttonData?.quantityPickerInfo

        // The lambdas capture the quantity at bind time, so at quantity 3 every plus click sends 4
        // until updateView rebinds with a new quantity.
        ctaView.bindQuantityPicker(
            containerQuantityPickerVO,
            quantity,
            maxQuantity,
            { plusView -> handlePlusClick(dataModel, quantity, this, plusView) },
            { minusView -> handleMinusClick(quantity, dataModel, this, minusView) }
        )

        // CTA 버튼 높이 저장 (처음 한 번만)
        if (ctaHeight == 0) {
            // 먼저 실제 측정된 높이가 있는지 확인
            if (ctaView.ctaButton.measuredHeight > 0) {
                // The button may not be laid out yet, in which case measuredHeight is 0 and the
                // fallback below is used.
                ctaHeight = ctaView.ctaButton.measuredHeight
            } else {
                // 실제 측정된 높이가 없으면 레이아웃 파라미터를 사용해서 측정
                val layoutParams = ctaView.ctaButton.layoutParams
                // Measures with the width from the layout params (0 when there are none) and an
                // unspecified height, giving the button's natural height.
                val widthSpec = View.MeasureSpec.makeMeasureSpec(layoutParams?.width ?: 0, View.MeasureSpec.EXACTLY)
                val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                ctaView.ctaButton.measure(widthSpec, heightSpec)

                if (ctaView.ctaButton.measuredHeight > 0) {
                    ctaHeight = ctaView.ctaButton.measuredHeight
                }
            }
        }

        // QTPC에 CTA 높이 적용
        if (ctaHeight > 0) {
            // Gives the picker the CTA's height so that swapping between the two does not change
            // the row height.
            ctaView.quantityPicker.layoutParams.height = ctaHeight
        }

        // CTA 버튼 숨기고 QTPC 표시
        ctaView.hideCtaButton()

        fun getTextQuantity(): TextView? = ctaView.quantityPicker.findViewById(R.id.text_quantity)


        // 수량 텍스트는 항상 페이드 아웃 → 페이드 인 애니메이션
        getTextQuantity()?.let { fadeOutThenIn(it) }

        // 수량이 2 이상->1 또는 1->2 이상으로 변경될 때만 마이너스 버튼 페이드 아웃 → 페이드 인 애니메이션
        val shouldAnimateMinusButton = previousQuantity != null && (
                (previousQuantity!! >= 2 && quantity == 1) || (previousQuantity == 1 && quantity >= 2)
                )

        if (shouldAnimateMinusButton) {
            ctaView.quantityPicker.minusButton?.let { minus ->
                fadeOutThenIn(minus)
            }
        }

        // Saved for the next comparison; bindContainerButton resets it to null.
        previousQuantity = quantity
    }

    /**
     * previousQuantity is not reset here, so rebinding a view that was showing the picker fades
     * the CTA in.
     */
    fun bind(dynamicViewVO: DynamicAddToCartButtonVO, clickListener: com.telvilia.mobile.rds.extension.OnClickListener?) {
        buttonData = dynamicViewVO
        this.clickListener = clickListener

        // Logging tags are set on this view itself, not on the inner CTA.
        setTag(R.id.logging_key, "ctaGroup")
        setTag(R.id.logging_value, "QATC_RP")

        bindContainerButton(dynamicViewVO.containerButton)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels any running fade and restores full alpha, so a reattached view is not left half
        // transparent.
        resetCtaAnimations()
    }

    private fun resetCtaAnimations() {
        // CTA 버튼 애니메이션 초기화
        ctaView.ctaButton.animate().cancel()
        ctaView.ctaButton.clearAnimation()
        ctaView.ctaButton.alpha = 1f

        // 수량 텍스트 뷰 애니메이션 초기화
        val textQuantity = ctaView.quantityPicker.findViewById<TextView>(R.id.text_quantity)
        textQuantity?.let {
            it.animate().cancel()
            it.clearAnimation()
            it.alpha = 1f
        }

        // 마이너스 버튼 애니메이션 초기화
        ctaView.quantityPicker.minusButton?.let {
            it.animate().cancel()
            it.clearAnimation()
            it.alpha = 1f
        }
    }

    /**
     * The duration is split evenly: the default of 100 gives a 50 ms fade out followed by a 50 ms
     * fade in. Alpha is reset to 1 first, so a repeated call always starts from fully visible.
     */
    private fun fadeOutThenIn(view: View, duration: Long = 100) {
        val halfDuration = duration / 2
        view.alpha = 1f
        view.animate()
            .alpha(0f)
            .setDuration(halfDuration)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withEndAction {
                // The fade in starts only when the fade out ends.
                fadeIn(view, halfDuration)
            }
            .start()
    }

    private fun fadeIn(view: View, duration: Long) {
        view.animate()
            .alpha(1f)
            .setDuration(duration)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .start()
    }


    companion object {
        const val MAXIMUM_BUY_FOR_PERSON = 99

        /**
         * With no action there is no listener call and the flag stays unset. The listener always
         * receives the CTA button, not the clicked view.
         */
        private fun handleCtaClick(
            containerButtonVO: ContainerButtonVO?,
            dynamicCtaQuantityPickerView: DynamicAddToCartButtonView,
            view: View
        ) {
            val action = containerButtonVO?.action ?: return

            dynamicCtaQuantityPickerView.clickListener?.onClick(dynamicCtaQuantityPickerView.ctaView.ctaButton, action)
            // Set after onClick, so the next updateView with a positive quantity switches to the
            // picker.
            dynamicCtaQuantityPickerView.buttonData?.addState(StateKey.IS_DIRECT_BUY_BUTTON_CLICKED, true)
        }

        private fun handlePlusClick(
            dataModel: DynamicAddToCartQuantityPickerVO?,
            quantity: Int,
            dynamicAddToCartButtonView: DynamicAddToCartButtonView,
            view: View
        ) {
            val plusAction = dataModel?.plusAction

            if (plusAction is AddQuantityToCartActionVO) {
                // Replaces the shared action's data in place with quantity + 1, keeping the
                // existing addCartData; plus actions of any other type are ignored.
                val data = plusAction.data as AddQuantityToCartVO?

                plusAction.data = AddQuantityToCartVO(
                    quantity + 1,
                    data?.addCartData
                )

                dynamicAddToCartButtonView.clickListener?.onClick(dynamicAddToCartButtonView.ctaView.quantityPicker, plusAction)
            }
        }

        private fun handleMinusClick(
            quantity: Int,
            dataModel: DynamicAddToCartQuantityPickerVO?,
            dynamicAddToCartButtonView: DynamicAddToCartButtonView,
            view: View
        ) {
            // At quantity 1 or less the delete action is sent instead; for example, 1 sends the
            // remove action and 3 sends the subtract action with 2.
            if (quantity <= 1) {
                val deleteAction = dataModel?.deleteAction

                if (deleteAction is RemoveFromCartActionVO) {
                    dynamicAddToCartButtonView.clickListener?.onClick(dynamicAddToCartButtonView.ctaView.quantityPicker, deleteAction)
                }
            } else {
                val minusAction = dataModel?.minusAction

                if (minusAction is SubtractFromCartActionVO) {
                    // Copies the data with quantity - 1 as its first property; if the data is
                    // null, the action's data stays null.
                    val data = minusAction.data as SubtractFromCartVO?
                    minusAction.data = data?.copy(quantity - 1)

                    dynamicAddToCartButtonView.clickListener?.onClick(dynamicAddToCartButtonView.ctaView.quantityPicker, minusAction)
                }
            }
        }

    }
}
