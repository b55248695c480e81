/*
 * Shows a prefix line and a countdown text in a full-width row, with the countdown driven through
 * the CartHeaderTimerHandler contract. setData stores the item, renders the prefix and starts the
 * timer. The handler delivers each tick to onTime, which puts the time into a string resource and
 * sets its color. Detaching from the window disposes the stored subscription, and attaching may
 * start the timer again from the stored timestamp.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.databinding.CartHeaderTextWithTimeBinding
import com.telvilia.mobile.domain.cart.dto.CartTextWithTimeVO
import com.telvilia.mobile.domain.cart.presentation.view.util.CartHeaderTimerHandler
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setVisible

import io.reactivex.rxjava3.disposables.Disposable

class CartTextWithTimeView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr), CartHeaderTimerHandler {

    private val binding = CartHeaderTextWithTimeBinding.inflate(LayoutInflater.from(context), this)
    private var data: CartTextWithTimeVO? = null

    /**
     * State required by CartHeaderTimerHandler; the timer subscription is held here so the window
     * callbacks can stop it.
     */
    override var disposable: Disposable? = null
    override var expiredAction: (() -> Unit)? = null

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Continues only when disposable is non-null and not yet disposed; a null or disposed
        // subscription returns here.
        if (disposable?.isDisposed != false) return

        data?.timestamp?.let { startTimer(this, it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposable?.dispose()
    }

    override fun onTime(time: String, color: Int) {
        binding.textTime.text = context.getString(R.string.cart_count_down_left_time_b, time)
        binding.textTime.setTextColor(color)
    }

    fun setData(item: CartTextWithTimeVO) {
        this.setVisible()
        this.data = item

        binding.prefixTextTime.renderRichTextWithFlag(item.prefix)
        // A null timestamp is passed to the timer as 0.
        startTimer(view = this, time = item.timestamp ?: 0)
    }
}
