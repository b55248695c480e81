/*
 * Hosts a bottom sheet of clips whose expanded or collapsed state is mirrored into the playing
 * LiveData of the player business repository, and which toggles on every interaction event. The
 * view starts disabled and gone, and becomes enabled and visible only when the observed live
 * detail carries a non-empty product clip list. Business observers are registered only once both
 * the repository and an attached media view with a lifecycle owner exist. An auto next event
 * expands the sheet and schedules a collapse two seconds later.
 */
package com.telvilia.mobile.domain.livestream.vod.business.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import com.telvilia.mobile.domain.livestream.databinding.ViewClipBottomSheetBinding
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.LiveDetailDynamic
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.vod.PlayerBusinessRepository
import com.telvilia.mobile.domain.livestream.vod.utils.setValueIfChanged
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.livestream.media.framework.IMediaWidget
import com.telvilia.mobile.livestream.media.framework.WidgetMediaView
import com.telvilia.mobile.rds.parts.util.setGone
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED

internal class ClipBottomSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr), IMediaWidget {

    private val bindingProperty = LazyViewBindingProperty({ viewGroup: ViewGroup ->
        val inflater = LayoutInflater.from(viewGroup.context)
        ViewClipBottomSheetBinding.inflate(inflater, viewGroup).also { binding ->
            (this as? ((ViewClipBottomSheetBinding) -> Unit))?.invoke(binding)
        }
    })
    internal val binding by bindingProperty

    /**
     * The field is stored before observeBusinessData runs so that its null check sees the new
     * repository.
     */
    var playerBusinessRepo: PlayerBusinessRepository? = null
        set(value) {
            field = value
            binding.clipList.setPlayerBusinessRepo(value)
            observeBusinessData()
        }

    var dataRepo: DataRepository? = null
        set(value) {
            binding.clipList.setDataRepo(value)
            value?.productLoader?.dataLiveData?.observeWithOwner(productClipObserver)
            field?.productLoader?.dataLiveData?.removeObserver(productClipObserver)

            field = value
        }

    /// region Methods ------------------------------------------------------------------------------
    private val hideRunnable = object : Runnable {
        override fun run() {
            BottomSheetBehavior.from(binding.bottomContainer).state = STATE_COLLAPSED
            playerBusinessRepo?.playingLiveData?.let { setValueIfChanged(it, false) }
            removeCallbacks(this)
        }
    }

    /**
     * Called both from the repository setter and from onAttachMediaView, so whichever of the two
     * happens last completes the registration.
     */
    private fun observeBusinessData() {
        val lifecycleOwner = getMediaView()?.model?.envInfo?.lifecycleOwner
        if (lifecycleOwner == null || playerBusinessRepo == null) {
            return
        }

        // 전체 화면 상태변화가 ClipBottomSheet에 전달.
        playerBusinessRepo?.playingLiveData?.observe(lifecycleOwner, visibilityObserver)

        // Every interaction event toggles the sheet, whatever its value.
        playerBusinessRepo?.interactionLiveData?.observe(lifecycleOwner) {
            toggle()
        }
    }

    private fun isExpanded() : Boolean {
        return BottomSheetBehavior.from(binding.bottomContainer).state == STATE_EXPANDED
    }

    /**
     * Returning early when already expanded also ends the round trip in which setting playing to
     * true notifies visibilityObserver, which calls show again.
     */
    fun show() {
        if (!isEnabled || BottomSheetBehavior.from(binding.bottomContainer).state == STATE_EXPANDED) {
            return
        }

        BottomSheetBehavior.from(binding.bottomContainer).state = STATE_EXPANDED
        // Cancels a pending delayed hide left by an auto next event.
        removeCallbacks(hideRunnable)
        playerBusinessRepo?.playingLiveData?.let { setValueIfChanged(it, true) }
    }

    fun hide() {
        hideRunnable.run()
    }

    /**
     * Collapses the sheet when expanded; otherwise logs the opening and expands it.
     */
    fun toggle() {
        if (isExpanded()) {
            hide()
        } else {
            dataRepo?.let {
                // A null subscription value is logged as not subscribed.
                StreamTracker.logClipListShown(it.liveId, it.liveType, it.subscriptionState.isSubscribed.value ?: false)
            }
            show()
        }
    }

    private val visibilityObserver = Observer<Boolean> { onVisibilityChanged(it) }
    private fun onVisibilityChanged(isShown: Boolean) {
        if (isShown) {
            show()
        } else {
            hide()
        }
    }

    private val productClipObserver = Observer<LiveDetailDynamic> { onLiveDetailChanged(it) }

    private fun onLiveDetailChanged(liveDetailDynamic: LiveDetailDynamic) {
        // A null or empty clip list disables the widget, which setEnabled turns into a gone view,
        // so show then does nothing.
        isEnabled = !liveDetailDynamic.productClipList.isNullOrEmpty()
    }

    /**
     * auto next 알림을 수신하면 2초간 하부 버튼을 노출
     */
    private fun onAutoNextEvent(action: String?) {
        // Only the exact action string triggers the sheet; any other value, including null, is
        // ignored.
        if (action == "AUTO_NEXT") {
            show()
            // Removing before posting keeps at most one pending hide, so repeated events restart
            // the 2000 ms window instead of stacking collapses.
            removeCallbacks(hideRunnable)
            postDelayed(hideRunnable, 2000)
        }
    }

    // endregion ------------------------------------------------------------------------------------

    /// region Touch Event --------------------------------------------------------------------------
    private var touchDownTime = 0L

    /**
     * While expanded, touches not consumed by children are swallowed, and a tap shorter than 250
     * ms collapses the sheet; for example, down at 1000 ms and up at 1200 ms gives 200, under 250,
     * so hide runs.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        var handled = super.onTouchEvent(event)

        val action = event?.action

        if (!handled && isExpanded()) {
            if (action == MotionEvent.ACTION_DOWN) {
                // The down time is recorded only while expanded and unhandled, so an up event
                // compares against the last such down.
                touchDownTime = SystemClock.elapsedRealtime()
            }

            handled = true

            if (action == MotionEvent.ACTION_UP && SystemClock.elapsedRealtime() - touchDownTime < 250) {
                hide()
            }
        }

        return handled
    }

    /// endregion -----------------------------------------------------------------------------------

    /// region Life Cycle Event ---------------------------------------------------------------------
    init {
        BottomSheetBehavior.from(binding.bottomContainer).apply {
            // 바텀시트 상태 값
            addBottomSheetCallback(object : BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Only the settled states are forwarded, so dragging and settling leave the
                    // playing value untouched; user swipes thus update it as well as show and
                    // hide.
                    when (newState) {
                        STATE_EXPANDED, STATE_COLLAPSED -> {
                            playerBusinessRepo?.playingLiveData?.let { setValueIfChanged(it, newState == STATE_EXPANDED) }
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })

            // A zero peek height makes the collapsed sheet fully hidden.
            peekHeight = 0
            isGestureInsetBottomIgnored = true
        }

        // The sheet stays gone until a live detail with clips enables it.
        isEnabled = false
    }

    public override fun onAttachMediaView(widgetMediaView: WidgetMediaView) {
        super.onAttachMediaView(widgetMediaView)
        observeBusinessData()

        // 전체 화면 자동 다음 동영상 재생시, ClipBottomSheet 활성화
        widgetMediaView.observeWhenAttached(widgetMediaView.model.viewInfo.autoNextLiveData) { onAutoNextEvent(it) }
    }

    /**
     * Ties visibility to the enabled flag, so enabling shows the view and disabling removes it
     * from layout.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        if (enabled) {
            setVisible(this, true)
        } else {
            setGone(this)
        }
    }
    /// endregion -----------------------------------------------------------------------------------

    companion object {
        const val TAG = "ClipBottomSheet"
    }
}
