/*
 * Shows an optional leading image next to styled text built from a list of text parts. bindData
 * hides the whole view for a null value. Otherwise it loads the image at the size the value gives,
 * or hides it when absent. The built text goes to a helper that either sets it or hides the text
 * view.
 */
package com.telvilia.mobile.domain.travel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.TravelSpannedUtil
import com.telvilia.mobile.domain.travel.databinding.TravelImageTextViewBinding
import com.telvilia.mobile.domain.travel.tdp.vo.TravelImageTextVO
import com.telvilia.mobile.domain.travel.util.TravelViewUtils
import com.telvilia.mobile.foundation.util.view.setVisible

class TravelImageTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * LinearLayout at construction.
     */
    private val binding = TravelImageTextViewBinding.inflate(
            /* inflater = */ LayoutInflater.from(context),
            /* parent = */ this,
            /* attachToParent = */ true
    )

    fun bindData(vo: TravelImageTextVO?) {
        if (vo == null) {
            isVisible = false
            return
        }
        vo.startImage?.let {
            with(binding.image) {
                TravelViewUtils.loadImage(this, it.url, it.width, it.height)
            }
        } ?: binding.image.setVisible(false)

        WidgetUtil.setTextOrHide(binding.text, TravelSpannedUtil.buildSpannableFromList(context, vo.text))
    }
}
