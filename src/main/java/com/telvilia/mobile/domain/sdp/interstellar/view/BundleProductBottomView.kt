/*
 * Shows a bottom confirm bar whose icon and label come from a ButtonUnitVO. setBottomButton stores
 * the value and binds it at once. When the value is null, the icon is hidden and the label shows a
 * default string resource. The click listener and the enabled state are both set on the confirm
 * container layout rather than on the text.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.model.dto.ButtonUnitVO
import com.telvilia.mobile.domain.sdp.common.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil

class BundleProductBottomView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    private val confirmLayout: ViewGroup by lazy { findViewById<ViewGroup>(R.id.layout_confirm) }
    private val confirmTextView: TextView by lazy { findViewById<TextView>(R.id.text_confirm) }
    private val confirmIconView: ImageView by lazy { findViewById<ImageView>(R.id.image_confirm) }

    init {
        inflate(context, R.layout.sdp_view_bundle_product_bottom, this)
    }

    /**
     * Holds the last value given to setBottomButton; only bindBottomButton reads it.
     */
    private var bottomButton: ButtonUnitVO? = null

    fun setBottomButton(bottomButton: ButtonUnitVO?) {
        this.bottomButton = bottomButton
        bindBottomButton()
    }

    private fun bindBottomButton() {
        bottomButton?.let {
            it.icon?.let { icon ->
                SdpImageUtil.loadImage(confirmIconView, icon.url,
                          icon.width, icon.height, false)
            } ?: run { confirmIconView.visibility = View.GONE }
            SdpTextUtil.setTextAttributes(confirmTextView, it.title)
        } ?: run {
            confirmIconView.visibility = View.GONE
            confirmTextView.visibility = View.VISIBLE
            confirmTextView.setText(R.string.description_complete)
        }
    }

    fun setConfirmButtonClickListener(clickListener: OnClickListener) {
        confirmLayout.setOnClickListener(clickListener)
    }

    /**
     * This enables or disables the whole container. While it is disabled, its click listener is
     * not called.
     */
    fun setActive(isActive: Boolean) {
        confirmLayout.isEnabled = isActive
    }

}
