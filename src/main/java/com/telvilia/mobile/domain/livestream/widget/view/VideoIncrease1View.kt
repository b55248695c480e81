/*
 * Shows a video banner inflated from view_video_increase_lv1 on a dark bluegray background,
 * filling its ConstraintLayout parent, and tags every MediaSourceContext source it builds with
 * buttonStyle "3".
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewVideoBannerBinding
import com.telvilia.mobile.domain.livestream.dto.VideoLinkEntity
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.shortvideo.model.entity.VideoSource

class VideoIncrease1View(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : VideoBannerView(context, attrs, defStyleAttr) {
    @LayoutRes private val layoutId: Int = R.layout.view_video_increase_lv1
    /**
     * layoutId is declared above, so it is already set when this lazy block first runs; the layout
     * is inflated into this view on the first read of binding.
     */
    private val bindingDelegate = lazy { inflateBinding(context, this) }
    override val binding: ViewVideoBannerBinding
        get() = bindingDelegate.value

    init {
        // Default params make the view fill both dimensions of a ConstraintLayout parent.
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        setBackgroundColor(ContextCompat.getColor(context, R.color.rds_bluegray_900))
    }

    override fun showBrandZoneFeedback(show: Boolean): Boolean {
        return false
    }

    private fun View.inflateBinding(context: Context, root: VideoIncrease1View): ViewVideoBannerBinding {
        LayoutInflater.from(context).inflate(layoutId, root, true)
        return ViewVideoBannerBinding.bind(root)
    }

    override fun buildVideoSource(data: VideoLinkEntity): VideoSource {
        // 버튼 스타일 세팅
        val contents = super.buildVideoSource(data)

        with((contents as? MediaSourceContext)) {
            // Sources that are not a MediaSourceContext are returned unchanged.
            this?.putExtra("buttonStyle", "3")
        }

        return contents
    }
}
