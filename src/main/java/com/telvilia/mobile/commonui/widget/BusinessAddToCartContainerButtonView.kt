/*
 * Shows a single ContainerButton that acts as a quick add-to-cart call to action and recolours its
 * text and border from cart state. bind must run first, because it stores the button data and
 * replaces any child view with a newly created button. Later state updates read both of these
 * fields, so before bind they only change the view's own enabled flag and its tags. Updates arrive
 * through updateAddToCartState, which forwards to applyCtaState with no maximum count.
 */
package com.telvilia.mobile.commonui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.widget.dynamicview.BusinessAddToCartContainerButtonVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.BaseQuickAddToCartView
import com.telvilia.mobile.rds.extension.setupContainerButton
import com.telvilia.mobile.rds.parts.ContainerButton

class BusinessAddToCartContainerButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseQuickAddToCartView(context, attrs, defStyleAttr) {

    /**
     * Created in bind and null until then; while it is null, the colour calls below do nothing.
     */
    private var containerButton: ContainerButton? = null
    /**
     * Source of the enable and disable colour strings that are applied to the button's text and
     * border on each state change.
     */
    private var buttonData: BusinessAddToCartContainerButtonVO? = null

    override fun updateAddToCartState(cartData: ListAddToCartVO?, showQuantity: Boolean, isLoading: Boolean) {
        applyCtaState(cartData, isLoading, null)
    }

    /**
     * 장바구니 수량과 활성 상태에 따라 버튼 색상과 활성 여부를 갱신한다.
     */
    private fun applyCtaState(
        cartData: ListAddToCartVO?,
        isLoading: Boolean,
        maximumCount: Int?,
    ) {
        if (cartData != null) {
            // The quantity cap overrides the flag: 3 of maxQuantity 3 disables the button even
            // when cartData.enabled is true, and 2 of 3 lets the flag decide. A maxQuantity of 0
            // disables the button for any quantity.
            val enabled = if (cartData.currentQuantity >= cartData.maxQuantity) false
            else cartData.enabled

            if (!enabled) {
                this.containerButton?.setTextColor(
                    ColorStateList.valueOf(WidgetUtil.parseColor(buttonData?.disableBackground?.backgroundColor))
                )
                this.containerButton?.setBorderColor(
                    WidgetUtil.parseColor(buttonData?.disableBackground?.backgroundColor)
                )
            } else {
                this.containerButton?.setTextColor(
                    ColorStateList.valueOf(WidgetUtil.parseColor(buttonData?.enableBackground?.backgroundColor))
                )
                this.containerButton?.setBorderColor(
                    WidgetUtil.parseColor(buttonData?.enableBackground?.backgroundColor)
                )
            }

            // While loading, only the colours change and the view's enabled flag keeps its
            // previous value.
            if (!isLoading) {
                isEnabled = enabled
            }

            // When a count is given, reaching it (for example 5 of 5) repaints the button with the
            // disable colours, and otherwise with the enable colours. This overrides the colours
            // chosen above and sets isEnabled whether or not a request is loading.
            if (maximumCount != null) {
                if (cartData.currentQuantity >= maximumCount) {
                    isEnabled = true
                    this.containerButton?.setTextColor(ColorStateList.valueOf(WidgetUtil.parseColor(buttonData?.disableBackground?.backgroundColor)))
                    this.containerButton?.setBorderColor(
                        WidgetUtil.parseColor(
                            buttonData?.disableBackground?.backgroundColor
                        )
                    )
                } else {
                    isEnabled = false
                    this.containerButton?.setTextColor(ColorStateList.valueOf(WidgetUtil.parseColor(buttonData?.enableBackground?.backgroundColor)))
                    this.containerButton?.setBorderColor(
                        WidgetUtil.parseColor(
                            buttonData?.enableBackground?.backgroundColor
                        )
                    )
                }
            }
        } else {
            // With no cart data, alpha is reset to fully opaque and the view is enabled unless
            // loading; the colours are left as they were.
            alpha = 1f
            if (!isLoading) {
                isEnabled = true
            }
        }

        // These tags are written on every update so that logging code can read them from the view
        // by these ids.
        setTag(R.id.logging_key, "ctaGroup")
        setTag(R.id.logging_value, "QATC")
    }

    fun bind(data: BusinessAddToCartContainerButtonVO, listener: com.telvilia.mobile.rds.extension.OnClickListener?) {
        buttonData = data
        // A new button is created on every bind, and removeAllViews drops the previous one before
        // the new one is added.
        val button = ContainerButton.create(context, ContainerButton.Style.FILL_BLUE_SMALL)

        removeAllViews()

        button.setupContainerButton(data.containerButton, listener = listener)
        button.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,   // width
            ConstraintLayout.LayoutParams.WRAP_CONTENT    // height
        ).apply {
            // Constraining all four sides to the parent centres the full-width button vertically
            // inside the container.
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        }

        addView(button)
        this.containerButton = button
    }
}
