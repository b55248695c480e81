/*
 * Shows a full-screen cover image over the player with a loading spinner, then fades the cover out
 * once playback leaves the idle or preparing state. The cover URL comes from the repository's
 * batchId when it is not blank, otherwise from the first LiveDetail the repository's detail loader
 * emits. The coverLoaded flag makes sure only one of these sources loads the image. Three
 * media-model LiveData (loading, playState, coverVisible) are observed from attach to detach. They
 * drive the spinner, the one-time placeholder reset and the 300 ms alpha fade.
 */
package com.telvilia.mobile.domain.livestream.vod.business.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.telvilia.mobile.common.util.DisplayMetricsProvider
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.LiveDetail
import com.telvilia.mobile.domain.livestream.util.isTypeTwo
import com.telvilia.mobile.domain.livestream.util.setImageUrlAutoVisible
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.livestream.media.framework.IMediaWidget
import com.telvilia.mobile.livestream.media.framework.PlayState
import com.telvilia.mobile.livestream.media.framework.WidgetMediaView

/**
 * Livestream 플레이어 마스크 영역의 커버 이미지 위젯으로 썸네일 로딩과 페이드 관리를 담당한다.
 *
 * 미디어 준비 상태와 데이터 로딩 상태에 따라 커버 노출을 제어하며
 * 피드 타입에 따라 커버를 다시 노출하고 화면 크기에 맞춰 이미지를 로딩한다.
 */
class MaskCover(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr), IMediaWidget {
    private var coverImageView: ImageView? = null
    /**
     * Set by either the batchId path or the first detail, and nothing in this class resets it, so
     * later details never replace the image.
     */
    private var coverLoaded: Boolean = false
    private var progressBar: ProgressBar? = null
    /**
     * Makes the IDLE/PREPARING branch reset the cover only once, so a later return to IDLE does
     * not bring the cover back.
     */
    private var placeholderShown = false

    private val fadeAnimator: ValueAnimator
    private val detailObserver: Observer<LiveDetail>
    private val progressObserver: Observer<Boolean>
    private val playStateObserver: Observer<PlayState>
    private val imageVisibilityObserver: Observer<Boolean>

    var dataRepo: DataRepository? = null
        set(value) {
            // 새 저장소를 먼저 관찰한 뒤 이전 저장소의 관찰을 해제한다.
            value?.detailLoader?.dataLiveData?.observeWithOwner(detailObserver)
            // A non-blank batchId is loaded whatever coverLoaded holds, and setting the flag stops
            // loadCoverImage from replacing it with a detail's coverImage afterwards.
            value?.batchId?.takeIf { it.isNotBlank() }?.let {
                coverLoaded = true
                coverImageView?.setImageUrlAutoVisible(it) {
                    // The image request is sized to the full screen width and height.
                    size(
                        DisplayMetricsProvider.getScreenWidth(context),
                        DisplayMetricsProvider.getScreenHeight(context)
                    )
                }
            }
            field?.detailLoader?.dataLiveData?.removeObserver(detailObserver)
            field = value
        }

    init {
        // Animates alpha from 1 to 0 over 300 ms. Each frame copies the value onto the cover,
        // which stays visible until the frame whose value is exactly 0 hides it.
        fadeAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 300L
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                coverImageView?.alpha = value
                if (value == 0f) coverImageView?.setVisible(false) else coverImageView?.setVisible(true)
            }
        }
        detailObserver = Observer {
            loadCoverImage(context, it)
        }

        // Inflating with attachToRoot true adds the layout as children of this view, so
        // bindViews(this) has to run after it to find the ids.
        LayoutInflater.from(context).inflate(R.layout.view_player_mask_common_cover, this, true)
        bindViews(this)
        progressObserver = Observer<Boolean> {
            if (it) {
                progressBar?.setVisible(true)
            } else {
                progressBar?.setVisible(false)
            }
        }
        // IDLE and PREPARING force the cover fully opaque and visible the first time only. Every
        // other state asks for the fade, which startFadeIfVisible ignores unless the cover is
        // still fully opaque.
        playStateObserver = Observer { state ->
            if (state == PlayState.IDLE || state == PlayState.PREPARING) {
                if (!placeholderShown) {
                    coverImageView?.alpha = 1f
                    coverImageView?.setVisible(true)
                    placeholderShown = true
                }
            } else {
                startFadeIfVisible()
            }
        }
        // A true value hides the spinner and shows the cover again when the current detail's
        // feedType passes isTypeTwo. The comparison with true only acts on an exact true result,
        // and a false value does nothing.
        imageVisibilityObserver = Observer<Boolean> { ready ->
            if (ready) {
                progressBar?.setVisible(false)
                // Reads the repository's current detail, so nothing happens when there is no
                // repository or no detail has been loaded yet.
                dataRepo?.detailLoader?.dataLiveData?.value?.run {
                    if (true == isTypeTwo(feedType)) coverImageView?.setVisible(true)
                }
            }
        }
    }

    /** 라이브 상세 정보 기반으로 커버 이미지를 로딩한다. */
    private fun loadCoverImage(context: Context, item: LiveDetail?) {
        item ?: return
        if (!coverLoaded) {
            coverImageView?.setImageUrlAutoVisible(item.coverImage) {
                size(DisplayMetricsProvider.getScreenWidth(context), DisplayMetricsProvider.getScreenHeight(context))
            }
            coverLoaded = true
        }
    }

    /** 재생 상태에 따른 커버 페이드 아웃을 시작한다. */
    private fun startFadeIfVisible() {
        val view = coverImageView ?: return
        // Prevents restarting the fade mid-way. For example, at alpha 0.4 during a fade, a new
        // non-idle state returns here instead of jumping back to 1.
        if (view.visibility == View.GONE || view.alpha != 1f) return
        fadeAnimator.start()
    }

    override fun onAttachMediaView(widgetMediaView: WidgetMediaView) {
        super.onAttachMediaView(widgetMediaView)
        with(widgetMediaView.model) {
            // These are the same three observers that onDetachMediaView removes from the same
            // LiveData.
            widgetMediaView.observeWhenAttached(viewInfo.loading, progressObserver)
            widgetMediaView.observeWhenAttached(playInfo.playState, playStateObserver)
            widgetMediaView.observeWhenAttached(viewInfo.coverVisible, imageVisibilityObserver)
        }
    }

    override fun onDetachMediaView(widgetMediaView: WidgetMediaView) {
        super.onDetachMediaView(widgetMediaView)
        with(widgetMediaView.model) {
            viewInfo.loading.removeObserver(progressObserver)
            playInfo.playState.removeObserver(playStateObserver)
            viewInfo.coverVisible.removeObserver(imageVisibilityObserver)
        }
    }

    fun bindViews(container: View) {
        container.findViewById<ProgressBar?>(R.id.player_mask_common_cover_progressbar).let {
            progressBar = it
            // The spinner starts visible and stays so until loading emits false or coverVisible
            // emits true.
            it?.setVisible(true)
        }
        coverImageView = container.findViewById(R.id.player_mask_common_cover_img)
    }

    /**
     * Constructor used for XML inflation; it passes 0 as defStyleAttr.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
}
