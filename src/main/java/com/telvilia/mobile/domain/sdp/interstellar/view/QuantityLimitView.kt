/*
 * Shows an optional start icon and formatted text taken from a MessageBoxVO, and keeps the top
 * divider visible only while at least one of the two is shown. showMessageBox sets each part's
 * visibility from the message, and clearMessage hides all three views at once.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.interstellar.presenter.QuantityLimitPresenter
import com.telvilia.mobile.foundation.mvp.MvpConstraintLayout
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisibleOrGone
import com.telvilia.mobile.image.loader.ImageLoader

class QuantityLimitView : MvpConstraintLayout<QuantityLimitInterface, QuantityLimitPresenter>, QuantityLimitInterface {
    /**
     * This field holds the top divider, which is only ever shown or hidden together with the icon
     * and text below it.
     */
    private val hideAll: View
    private val startIconView: ImageView
    private val limitText: TextView

    constructor(context: Context) : this(context, null)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) : super(context, attrs, defStyle) {
        // The layout is inflated with attachToRoot true, so its children become children of this
        // view and the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.sdp_view_quantity_limit, this, true)

        hideAll = findViewById(R.id.top_divider)
        startIconView = findViewById(R.id.quantity_limit_start_icon)
        limitText = findViewById(R.id.quantity_limit_text)

    }

    override fun createPresenter(): QuantityLimitPresenter {
        return QuantityLimitPresenter(context.hashCode())
    }

    override fun showMessageBox(messageBoxVO: MessageBoxVO?, isEndButtonClickable: Boolean) {
        // Icon size falls back to 13dp when the server sends no size
        messageBoxVO?.startIcon?.run {
            // For example, a start icon with width 0 and height 20 is loaded at 13dp by 20dp,
            // which Dp.toPx then converts to pixels for the screen density.
            ImageLoader.with(context)
                .load(url)
                .override(Dp.toPx(if (width > 0) width else 13, context), Dp.toPx(if (height > 0) height else 13, context))
                .into(startIconView)

            startIconView.visibility = View.VISIBLE
        } ?: run { startIconView.visibility = View.GONE }

        // A null text hides the label.
        messageBoxVO?.text?.let {
            limitText.text = SpannedUtil.fromTextAttributes(it)
            limitText.visibility = View.VISIBLE
        } ?: run { limitText.visibility = View.GONE }

        // The divider is shown if either part ended up visible, so a message with neither an icon
        // nor text collapses the whole block.
        hideAll.setVisibleOrGone(limitText.visibility == View.VISIBLE || startIconView.visibility == View.VISIBLE)
    }

    override fun clearMessage() {
        hideAll.visibility = View.GONE
        startIconView.visibility = View.GONE
        limitText.visibility = View.GONE
    }
}
