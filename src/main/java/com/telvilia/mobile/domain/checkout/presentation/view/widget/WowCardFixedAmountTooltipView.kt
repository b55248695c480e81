package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import android.util.AttributeSet

/**
 * <b>Wow card 고정 금액 툴팁 Bubble 뷰</b>
 */
class WowCardFixedAmountTooltipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BubbleCustomView(context, attrs, defStyleAttr), WowCardFixedAmountWidget
