/*
 * Shows a notice as an icon above a message inside a vertical LinearLayout centred on both axes.
 * The view binding is inflated into this view on its first use, which is a call to setData.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewImageTextNoticeBinding
import com.telvilia.mobile.domain.livestream.dto.NoticeEntity
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.bindAttributedText
import com.telvilia.mobile.domain.livestream.util.loadImageWithOptions
import com.telvilia.mobile.foundation.util.view.Dp

class LiveImageTextNoticeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewImageTextNoticeBinding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        val inflated = ViewImageTextNoticeBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
        // A host that accepts the binding is handed it once inflated
        (this as? Function1<ViewImageTextNoticeBinding, Unit>)?.invoke(inflated)
        inflated
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        // The 266 is passed through Dp.convertToPixels, so the notice keeps this minimum height
        // even when its icon and message are small or empty.
        minimumHeight = Dp.convertToPixels(context, 266)
    }

    /**
     * A null notice passes null to both the image and text binders.
     */
    fun setData(data: NoticeEntity?) {
        binding.apply {
            // R.drawable.ic_live_loading is passed as the placeholder drawable for the icon load.
            imageView.loadImageWithOptions(data?.icon, R.drawable.ic_live_loading)
            textView.bindAttributedText(data?.message)
        }
    }
}
