/*
 * Shows a video banner from a layout that defaults to view_video_banner_169 and can be swapped
 * through the constructor. The binding is inflated lazily into this view, and the constructor
 * arranges an 8dp rounded outline on the cover and player container once layout has happened.
 * bindData runs the base binding first. It then widens the click target and, when the video URL
 * carries the marker checked by VideoLegalText.hasDisclaimer, moves the duration view to the
 * bottom. buildVideoSource tags the built source with a buttonStyle extra.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewVideoBannerBinding
import com.telvilia.mobile.domain.livestream.dto.VideoLinkEntity
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.shortvideo.model.entity.VideoSource
import com.telvilia.mobile.domain.livestream.util.applyRoundedOutline
import com.telvilia.mobile.foundation.util.view.dpToPixels

class VideoBannerView169(
        context: Context,
        @LayoutRes private val layoutId: Int = R.layout.view_video_banner_169
) : VideoBannerView(context, null, 0) {

    /**
     * Inflated only on the first read of binding, so the layout is added to this view once and
     * every later read returns the same binding.
     */
    private val bindingDelegate = lazy {
        inflateBinding(context, this)
    }

    private fun View.inflateBinding(context: Context, root: VideoBannerView169): ViewVideoBannerBinding {
        // attachToRoot is true, so the inflated children become children of this view, which is
        // why bind is called on the root itself.
        LayoutInflater.from(context).inflate(layoutId, root, true)
        return ViewVideoBannerBinding.bind(root)
    }

    override val binding: ViewVideoBannerBinding
        get() = bindingDelegate.value

    init {
        // The outline needs the view's final size, so rounding is applied now only if a layout has
        // finished; otherwise a one-shot listener waits for the next layout.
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
                    // Removed before rounding so the outline is applied once, not on every later
                    // layout pass.
                    view.removeOnLayoutChangeListener(this)
                    applyCornerRadius()
                }
            })
        }
    }

    override fun showBrandZoneFeedback(show: Boolean): Boolean = false

    /**
     * The base binding runs first so coverView and its parent are set up before the click handler
     * is attached.
     */
    override fun bindData(data: VideoLinkEntity, originalPosition: Int) {
        super.bindData(data, originalPosition)

        // 플레이어 뷰 클릭 영역 확장
        (coverView.parent as? ViewGroup)?.let { group ->
            ClickHookDispatcher.setOnClickListener(group) { view ->
                onLinkClicked(view, data)
            }
        }

        // 면책조항 표시
        val videoUrl = data.video?.videoUrl ?: ""
        // A null video gives an empty URL, which never contains the marker, so the constraints are
        // left untouched; this inside the lambda is the banner view.
        VideoLegalText.hasDisclaimer(videoUrl) {
            adjustLegalTextConstraints ( this )
        }
    }

    // 면책조항 노출 시 레이아웃 수정
    private fun adjustLegalTextConstraints( viewVideoBanner : VideoBannerView169 ) {
        // Nothing is changed when the player container has no id.
        if (viewVideoBanner.playerContainer.id != View.NO_ID) {

                val legalView = viewVideoBanner.binding.duration
                // The duration view is the one moved; if its parent is not a ConstraintLayout the
                // method returns without change.
                val constraintLayout = legalView.parent as? ConstraintLayout ?: return

                // legalView의 ID와 상수 준비
                val legalViewId = legalView.id
                val bottom = ConstraintSet.BOTTOM
                val top = ConstraintSet.TOP

                // ConstraintSet 생성 및 clone
                ConstraintSet().apply {
                    // clone copies the current constraints of every child, so applying the set
                    // afterwards only alters the duration view's top and bottom.
                    clone(constraintLayout)

                    // legalView의 TOP 제약 제거 후, BOTTOM 제약 추가
                    clear(legalViewId, top)
                    // The duration view's bottom is pinned 25dp above the parent's bottom, with
                    // 25dp converted to pixels for the screen density.
                    connect(
                        legalViewId,
                        bottom,
                        ConstraintSet.PARENT_ID,
                        bottom,
                        (25 as Number).dpToPixels(viewVideoBanner.context)
                    )
                }.also { set ->
                    // ConstraintSet 적용
                    set.applyTo(constraintLayout)
                }
        }
    }

    override fun buildVideoSource(data: VideoLinkEntity): VideoSource {
        // 버튼 스타일 세팅
        val contents = super.buildVideoSource(data)

        // A source that is not a MediaSourceContext is returned without an extra; otherwise
        // buttonStyle is "4" when the source's title contains the disclaimer marker and "1"
        // otherwise, including for a null title.
        with ((contents as? MediaSourceContext)) {
            if (VideoLegalText.hasDisclaimer(this?.title ?: "")){
                this?.putExtra("buttonStyle","4")
            } else {
                this?.putExtra("buttonStyle","1")
            }
        }

        return contents
    }

    // 모서리 둥글게 적용
    protected fun applyCornerRadius() {
        // 8dp is converted to pixels for the current density and applied to both the cover and the
        // player container so their corners match.
        val radius = 8.dpToPixels(context)
        coverView.applyRoundedOutline(radius)
        playerContainer.applyRoundedOutline(radius)
    }
}
