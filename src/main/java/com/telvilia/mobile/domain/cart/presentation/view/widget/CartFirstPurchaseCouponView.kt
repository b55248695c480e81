/*
 * Shows a first-purchase coupon header with an icon, a title, a countdown and a button. It
 * implements CartHeaderTimerHandler, which owns the disposable and expiredAction fields. setData
 * binds the item, stores it and starts the timer from the item's timestamp. onTime writes the
 * remaining-time text and its colour into textTime. Detaching from the window disposes the
 * subscription, and attaching again may start the timer from the stored item.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.databinding.CartHeaderFirstPurchaseCouponBinding
import com.telvilia.mobile.domain.cart.dto.CartFirstPurchaseCouponVO
import com.telvilia.mobile.domain.cart.presentation.view.util.CartHeaderTimerHandler
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.bindTextButton
import com.telvilia.mobile.rds.extension.constrainImageSize
import com.telvilia.mobile.rds.extension.loadImage
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setVisible
import io.reactivex.rxjava3.disposables.Disposable

class CartFirstPurchaseCouponView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), CartHeaderTimerHandler {

    private val binding = CartHeaderFirstPurchaseCouponBinding.inflate(LayoutInflater.from(context), this)
    override var disposable: Disposable? = null
    override var expiredAction: (() -> Unit)? = null
    /**
     * The item is kept so that onAttachedToWindow can read its timestamp later.
     */
    private var item: CartFirstPurchaseCouponVO? = null

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The timer is restarted only when a disposable exists and isDisposed is false. If it is
        // null or already disposed, nothing restarts.
        if (disposable?.isDisposed == false) {
            item?.timestamp?.also {
                startTimer(it)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposable?.dispose()
    }

    override fun onTime(time: String, color: Int) {
        // The time string is placed into a formatted string resource.
        binding.textTime.text = context.getString(R.string.cart_count_down_left_time_b, time)
        binding.textTime.setTextColor(color)
    }

    fun setData(item: CartFirstPurchaseCouponVO) {
        setVisible()
        item.icon?.also {
            binding.icon.loadImage(it)
            // The icon's width and height are converted from dp to pixels before the image size is
            // set.
            binding.icon.constrainImageSize(it, it.width.dpToPixels(context), it.height.dpToPixels(context))
        }
        binding.title.renderRichTextWithFlag(item.title)
        binding.prefixTextTime.renderRichTextWithFlag(item.prefix)
        binding.button.bindTextButton(item.endButton)
        // A tap anywhere on the root runs the button's own click listener.
        ClickHookDispatcher.setOnClickListener(binding.root) { binding.button.callOnClick() }
        this.item = item
        // A null timestamp is passed to the timer as 0L.
        startTimer(item.timestamp ?: 0L)
    }
}
