/*
 * Shows a bottom confirm button whose icon and title come from a ButtonUnitVO, while the caller
 * sets its enabled state and click handling. setBottomButton stores the value and binds it at
 * once; a null value falls back to a fixed string resource with no icon. setActive and
 * setConfirmButtonClickListener both act on the confirmLayout container rather than on the text or
 * icon view.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ButtonUnitVO
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil

class BundleProductBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Last value passed to setBottomButton; bindButton reads only this field.
     */
    private var bottomButton: ButtonUnitVO? = null
    private val confirmLayout: ViewGroup by lazy { findViewById<ViewGroup>(R.id.layout_confirm) }
    private val confirmTextView: TextView by lazy { findViewById<TextView>(R.id.text_confirm) }
    private val confirmIconView: ImageView by lazy { findViewById<ImageView>(R.id.image_confirm) }

    init {
        View.inflate(context, R.layout.sdp_view_bundle_product_bottom, this)
    }

    /**
     * With a button, a null icon hides the icon view; without a button, the text view is made
     * visible and shows description_complete.
     */
    private fun bindButton() {
        bottomButton?.also { bottomButton ->
            bottomButton.icon?.also { icon ->
                SdpImageUtil.loadThumbnail(confirmIconView, icon.url, icon.width, icon.height, false)
            } ?: run { confirmIconView.visibility = View.GONE }
            SdpTextUtil.setPlainText(confirmTextView, bottomButton.title)
        } ?: run {
            confirmIconView.visibility = View.GONE
            confirmTextView.visibility = View.VISIBLE
            confirmTextView.setText(R.string.description_complete)
        }
    }

    fun setActive(active: Boolean) {
        confirmLayout.isEnabled = active
    }

    fun setBottomButton(bottomButton: ButtonUnitVO?) {
        this.bottomButton = bottomButton
        bindButton()
    }

    /**
     * The listener is registered through ClickHookDispatcher, not set on the view directly.
     */
    fun setConfirmButtonClickListener(clickListener: OnClickListener) {
        ClickHookDispatcher.setOnClickListener(confirmLayout, clickListener)
    }
}
