/*
 * Renders a live-stream header (title, subtitle, badges, a divider line and an optional left icon)
 * from a LiveHeaderEntity inside a vertical LinearLayout. The view binding is inflated into this
 * view on its first use, which is a call to setData. Each setData call writes every element again,
 * so the view can be reused for a different header, and a null header still gets a valid layout.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewLiveHeaderBinding
import com.telvilia.mobile.domain.livestream.dto.LiveHeaderEntity
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.bindAttributedText
import com.telvilia.mobile.domain.livestream.util.bindBadges
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class LiveHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewLiveHeaderBinding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        val inflated = ViewLiveHeaderBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
        // A host that accepts the binding is handed it once inflated
        (this as? Function1<ViewLiveHeaderBinding, Unit>)?.invoke(inflated)
        inflated
    }

    init {
        orientation = VERTICAL
    }

    fun setData(header: LiveHeaderEntity?) {
        binding.apply {
            headerTitle.bindAttributedText(header?.title)
            headerSubTitle.bindAttributedText(header?.subTitle)
            // With a null header or null maxLines the title falls back to a single line.
            headerTitle.maxLines = header?.maxLines ?: 1
            // The description is never filled here; INVISIBLE hides it but keeps its space in the
            // layout, unlike GONE.
            headerDesc.visibility = View.INVISIBLE

            badgeLayout.bindBadges(header?.badges)

            // Only an explicit false hides the divider, so a null header or a null isShowLine
            // leaves it visible.
            if (header?.isShowLine == false) viewLine.setGone() else viewLine.setVisible()

            // also returns the non-null icon, so the elvis branch runs only when there is no icon,
            // and then the view is hidden.
            header?.leftIcon?.also {
                ImageLoader.newRequester().load(it.url).apply {
                    // An explicit size is requested only when both dimensions are positive, so
                    // width 24 with height 0 loads the image without a size call.
                    if (it.width > 0 && it.height > 0) {
                        Dp.convertToPixels(context, it.width).also { width ->
                            Dp.convertToPixels(context, it.height).also { height ->
                                size(width, height)
                            }
                        }
                    }
                }.placeholder(R.drawable.ic_live_loading).into(leftIcon)
                leftIcon.setVisible()
            } ?: leftIcon.setGone()
        }
    }
}
