/*
 * Shows a video banner inflated from view_video_increase_lv2 that fills a ConstraintLayout parent
 * on a dark bluegray background. Like the 16:9 banner, it rounds the cover and player container by
 * 8dp once layout has happened. After the base bindData it also makes the main_title view open the
 * link. Every MediaSourceContext source it builds gets buttonStyle "1".
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewVideoBannerBinding
import com.telvilia.mobile.domain.livestream.dto.VideoLinkEntity
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.shortvideo.model.entity.VideoSource
import com.telvilia.mobile.domain.livestream.util.applyRoundedOutline
import com.telvilia.mobile.foundation.util.view.dpToPixels

class VideoIncrease2View(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : VideoBannerView(context, attrs, defStyleAttr) {
    @LayoutRes private val layoutId: Int = R.layout.view_video_increase_lv2
    /**
     * Inflated on the first read of binding; layoutId is initialised earlier in declaration order,
     * so the lazy block always sees it.
     */
    private val bindingDelegate = lazy { inflateBinding(context, this) }
    override val binding: ViewVideoBannerBinding
        get() = bindingDelegate.value

    init {
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        setBackgroundColor(ContextCompat.getColor(context, R.color.rds_bluegray_900))

        // 모서리 둥글게 적용
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            applyCornerRadius()
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                ) {
                    view.removeOnLayoutChangeListener(this)
                    applyCornerRadius()
                }
            })
        }
    }

    private fun View.inflateBinding(context: Context, root: VideoIncrease2View): ViewVideoBannerBinding {
        LayoutInflater.from(context).inflate(layoutId, root, true)
        return ViewVideoBannerBinding.bind(root)
    }

    override fun showBrandZoneFeedback(show: Boolean): Boolean {
        return false
    }

    override fun bindData(data: VideoLinkEntity, originalPosition: Int) {
        super.bindData(data, originalPosition)

        // 타이틀 클릭 시 링크 이동
        this.findViewById<View>(R.id.main_title)?.let { title ->
            ClickHookDispatcher.setOnClickListener(title) { view ->
                onLinkClicked(view, data)
            }
        }
    }

    override fun buildVideoSource(data: VideoLinkEntity): VideoSource {
        // 버튼 스타일 세팅
        val contents = super.buildVideoSource(data)

        (contents as? MediaSourceContext)?.let {
            // Sources that are not a MediaSourceContext are returned without the extra.
            it.putExtra("buttonStyle", "1")
        }

        return contents
    }

    // 모서리 둥글게 적용
    protected fun applyCornerRadius() {
        // 8dp in pixels for the current density, shared by both views so their corners match.
        val radius = 8.dpToPixels(context)
        coverView.applyRoundedOutline(radius)
        playerContainer.applyRoundedOutline(radius)
    }
}
