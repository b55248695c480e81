/*
 * Mirrors the business repository's speedLiveData value as this view's alpha, making the view
 * INVISIBLE at 0 and visible otherwise. Observing needs both the repository and a lifecycle owner
 * from an attached media view. It is therefore attempted both when the repository is set and when
 * the view attaches, so whichever happens second subscribes.
 */
package com.telvilia.mobile.domain.livestream.vod.business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.Observer
import com.telvilia.mobile.domain.livestream.vod.PlayerBusinessRepository
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.livestream.media.framework.IMediaWidget
import com.telvilia.mobile.livestream.media.framework.WidgetMediaView

/**
 * 비즈니스 저장소의 값을 관찰해 마스크 영역의 알파와 표시 상태를 관리하는 보조 뷰다.
 */
class MaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), IMediaWidget {

    private val alphaObserver: Observer<Float> = Observer { alpha ->
        val alphaValue = alpha
        this.alpha = alphaValue
        // Uses INVISIBLE rather than GONE, so a fully transparent view keeps its layout space.
        if (this.alpha == 0f) {
            visibility = View.INVISIBLE
        } else {
            setVisible(true)
        }
    }

    var playerBusinessRepo: PlayerBusinessRepository? = null
        set(value) {
            field = value
            observeBusinessData()
        }

    /** 미디어 뷰의 라이프사이클에 맞춰 비즈니스 데이터 변화를 관찰한다. */
    private fun observeBusinessData() {
        // Returns without observing until an attached media view's model supplies a lifecycle
        // owner.
        val lifecycleOwner = mediaView?.model?.envInfo?.lifecycleOwner ?: return
        // The observation follows that owner's lifecycle; no removal happens in this class.
        playerBusinessRepo?.speedLiveData?.observe(lifecycleOwner, alphaObserver)
    }

    override fun onAttachMediaView(widgetMediaView: WidgetMediaView) {
        super.onAttachMediaView(widgetMediaView)
        observeBusinessData()
    }

}
