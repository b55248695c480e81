package com.telvilia.mobile.platform.member.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A card that holds one coupon's content in the easy-login coupon layouts.
 */
class CouponCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
