/*
 * Connects product clip data to VOD playback and jumps playback to a chosen clip's offset. When
 * the product loader emits a clip list, it either seeks to a stored begin time or picks a clip. It
 * first looks for a clip by the vendor item id read from getBufferedMillis, and otherwise searches
 * the viewed product in the coupon loader's ProductPage. A seek asked for before the player
 * reaches PLAYING is kept in pendingSeekOffset and run by the play-state observer. During
 * subResolve the offset is written into the first resolved playable instead of seeking. The widget
 * also enables the clip button, hides the bottom container while a seek bar drag is in progress,
 * and reports clip starts to StreamTracker.
 */
package com.telvilia.mobile.domain.livestream.vod.business.widget

import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.lifecycle.Observer
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.player.model.ClipInfo
import com.telvilia.mobile.domain.livestream.player.model.ClipVO
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.LiveDetailDynamic
import com.telvilia.mobile.domain.livestream.player.model.Product
import com.telvilia.mobile.domain.livestream.player.model.ProductPage
import com.telvilia.mobile.domain.livestream.vod.PlayerBusinessRepository
import com.telvilia.mobile.domain.livestream.vod.utils.setValueIfChanged
import com.telvilia.mobile.livestream.media.framework.AbstractMediaWidget
import com.telvilia.mobile.livestream.media.framework.ISubResolver
import com.telvilia.mobile.livestream.media.framework.PlayState
import com.telvilia.mobile.livestream.media.framework.ResolveResult
import com.telvilia.mobile.livestream.media.framework.WidgetMediaView
import com.telvilia.mobile.livestream.videoviewimpl.LiveTypeUrlPlayableItem
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * As a widget it wires views and observers in onAttachMediaView; as an ISubResolver it can put a
 * clip's start position into a resolve result before playback begins.
 */
class MediaWidgetClipCenter(
    private val dataRepository: DataRepository,
    private val playerRepository: PlayerBusinessRepository
) : AbstractMediaWidget(), ISubResolver {
    /**
     * These views are looked up in onAttachMediaView and stay null before that, so every use goes
     * through a null check and does nothing until attach.
     */
    private var openButton: View? = null
    private var seekBar: ClipPlayerSeekBar? = null
    private var bottomSheet: ClipBottomSheet? = null
    private var bottomContainer: ViewGroup? = null
    /**
     * True only while the user drags a seek bar that has highlight offsets or a sprite image;
     * onBottomVisibilityChanged reads it so the bottom container is not shown again mid-drag.
     */
    private var seeking = false

    private var clipToggled = false  // 클립 버튼을 누른 후 보여지면 true, 사라지면 false
    private var pendingClip = false  // unbind 할 때 기본 클립을 사용하기 위함
    private var pendingSeekOffset: Long? = null  // 영상이 재생되기 전에 미리 seek 하겠다는 목적

    /**
     * Keyed by clip offset in milliseconds. Clips without clipInfo all share key -1, and a later
     * clip with the same offset replaces the earlier one. Entries are only ever added here.
     */
    private val clipOffsets = HashMap<Long, ClipVO?>()

    /**
     * Reports an "auto" clip start when playback, not the user, moves progress to within 250 of a
     * known clip offset. Progress is compared directly with the offsets, so both must be in the
     * same unit.
     */
    private val startTrackingTouch = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser.not() && clipOffsets.isNotEmpty()) {
                val parseProgress = progress.toLong()
                val keys = clipOffsets.keys
                // Both bounds are strict: for offset 10000, progress 9751 to 10249 matches and
                // 9750 does not. HashMap key order is unspecified, so if two offsets lie within
                // 500 of each other, either one may be reported.
                val autoPlayClipOffset = keys.firstOrNull { key ->
                    val clipThreshold = 250L
                    parseProgress > (key - clipThreshold) && parseProgress < (key + clipThreshold)
                }
                autoPlayClipOffset?.let {
                    // The offset is sent in whole seconds, so 10000 is sent as "10".
                    StreamTracker.sendVodClipPlayStart(
                        dataRepository.getCurrentObjectId(),
                        clipOffsets[it],
                        dataRepository.getStreamerState().getLiveData().getValue() == true,
                        "auto",
                        (autoPlayClipOffset / 1000).toString(),
                        dataRepository.getStreamerName()
                    )
                }
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            // && binds tighter than ||, so this reads as "highlight offsets present and non-empty,
            // or a sprite image is set".
            if (this@MediaWidgetClipCenter.seekBar?.highPointOffsets != null
                && this@MediaWidgetClipCenter.seekBar?.highPointOffsets?.isNotEmpty() == true
                || this@MediaWidgetClipCenter.seekBar?.spriteImg != null
            ) {
                seeking = true
                bottomContainer?.visibility = View.INVISIBLE
                bottomSheet?.hide()
            }
        }

        // Restores the container and clears seeking on every drag end, even when
        // onStartTrackingTouch did not hide anything.
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            bottomContainer?.setVisible()
            seeking = false
        }
    }
    /**
     * The observers are kept as fields so the same instances can be passed to removeObserver
     * later.
     */
    private val productPageObserver = Observer<ProductPage> { onProductPageChanged(it) }
    private val productClipObserver = Observer<LiveDetailDynamic> { onProductClipsChanged(it) }
    private val playStateObserver = Observer<PlayState> { onPlayStateChanged(it) }

    /**
     * Any ProductPage emission leads to onPageUnbind, which removes this observer. Only the first
     * emission after observe is handled, and that may be an already loaded value delivered on
     * observe.
     */
    private fun onProductPageChanged(productPage: ProductPage) {
        onPageUnbind()
    }

    /**
     *  - beginTime 이 있고, 영상이 재생되기 전이면 pendingSeekOffset 에 저장, onPlayStateChanged 에서 수행
     *  - 재생 중이라면 seekTo 를 수행
     *  - beginTime 이 없다면 클립 목록에서 찾은 클립을 적용
     */
    private fun onProductClipsChanged(liveDetailDynamic: LiveDetailDynamic) {
        if (liveDetailDynamic.productClipList.isNullOrEmpty().not()) {
            updateClipButton(true)
        }

        // A non-zero value is a begin time to seek to. It is reset to 0 after use, so later
        // clip-list emissions fall through to clip selection instead.
        val beginTimeMillis = dataRepository.getLiveDurationMillis()

        if (beginTimeMillis != 0L) {
            // 미리 Seek
            val playState = getMediaView()?.getModel()?.getPlayInfo()?.getPlayState()?.getValue()
            if (playState == PlayState.PLAYING) {
                getMediaView()?.seekTo(beginTimeMillis)
            } else {
                pendingSeekOffset = beginTimeMillis
            }

            // 처리가 끝나면 초기화
            dataRepository.setLiveDurationMillis(0L)
        } else {
            // Each emission adds its clips to the offset map used by the seek bar's auto-play
            // reporting.
            liveDetailDynamic.productClipList?.forEach { clip ->
                clipOffsets.put(clip.clipInfo?.offset ?: -1L, clip)
            }

            // 보고 있는 상품의 클립이 있는지부터 확인
            var selectedClip = findClipByVendorItemId(dataRepository.getBufferedMillis())
            // 없다면 ProductPage 에서 정렬해서 뒤져본다
            if (selectedClip == null) {
                selectedClip = findDefaultClip()
            }
            selectedClip?.let {
                applyClip(it, null)
            }
        }
    }

    /**
     * Returns null and sets pendingClip when no ProductPage is loaded yet. onPageUnbind retries
     * once the page arrives.
     */
    private fun findDefaultClip(): ClipVO? {
        if (dataRepository.getCouponLoader().getLiveData().value == null) {
            pendingClip = true
        } else {
            // 현재 보고 있는 상품부터..
            val liveProductVendorItemId = dataRepository.getBufferedMillis()

            // 보고 있는 상품 VO
            var viewedProduct: Product? = null
            val productPage: ProductPage? = dataRepository.getCouponLoader().getLiveData().value
            productPage?.entityList?.let { products ->
                if (0L != liveProductVendorItemId) {
                    viewedProduct = products.firstOrNull {
                        it.vendorItemIds?.contains(liveProductVendorItemId) == true
                    }
                }
            }

            // 찾았다면
            if (viewedProduct?.vendorItemIds.isNullOrEmpty().not()) {
                // 보고 있는 상품 탑재
                val refVendorItemIds: MutableList<Long>? = viewedProduct?.vendorItemIds?.toMutableList()
                // Example: vendorItemIds [5, 7, 9], current id 7 and key vendorItemId 9. Removing
                // 7 gives [5, 9]; 9 sits at index 1, so it moves to the front, giving [9, 5].
                // Clips are then searched for 9 first, then 5.
                if (refVendorItemIds != null) {
                    // 가리키는 상품을 없애고..
                    refVendorItemIds.remove(liveProductVendorItemId)

                    // Key Product 의 vendorItemId 를 맨 앞으로 옮긴다
                    val keyVendorItemIndex = viewedProduct?.vendorItemId?.let { keyVendorItemId ->
                        refVendorItemIds.indexOf(keyVendorItemId)
                    }
                    // The elvis operator binds tighter than >, so this is (index ?: -1) > 0. An
                    // index of 0 is already first, and -1 means the key is absent or null; neither
                    // case moves anything.
                    if (keyVendorItemIndex ?: -1 > 0) {
                        val keyVendorItemId = refVendorItemIds.removeAt(keyVendorItemIndex!!)
                        refVendorItemIds.add(0, keyVendorItemId)
                    }
                }

                if (!refVendorItemIds.isNullOrEmpty()) {
                    for (idx in refVendorItemIds.indices) {
                        val selectedClip = findClipByVendorItemId(refVendorItemIds[idx])
                        if (selectedClip != null) {
                            return selectedClip
                        }
                    }
                }
            }
        }

        return null
    }

    /**
     * Searches the product loader's current clip list, not the clips stored in clipOffsets. An id
     * of 0 never matches.
     */
    private fun findClipByVendorItemId(vendorItemId: Long): ClipVO? {
        if (0L != vendorItemId) {
            val liveDetailDynamic: LiveDetailDynamic? = dataRepository.getProductLoader().getLiveData().value
            liveDetailDynamic?.productClipList?.let { clips ->
                val selectedClip = clips.firstOrNull { it.vendorItemId == vendorItemId }
                if (null != selectedClip) {
                    return selectedClip
                }
            }
        }

        return null
    }

    /**
     * Setting buffered millis to 0 means later lookups through getBufferedMillis find no clip.
     * This reset happens even when the clip has no clipInfo and the method returns early.
     */
    private fun applyClip(ref: ClipVO, results: ResolveResult?) {
        // 강제 지정
        dataRepository.setBufferedMillis(0L)

        // Seek Time 추출
        val clipInfo: ClipInfo = ref.clipInfo ?: return
        val offset = clipInfo.offset
        trackClipSelected(ref, offset)

        // Resolve 과정에서 들어오면 Playable 의 시작 위치를 지정한다
        if (results != null) {
            // Rebuilds the first playable with the same URL and live flag plus the clip offset as
            // its start position, so playback begins at the clip without a separate seek.
            results.getVideoList()?.getItems()?.get(0)?.let { item ->
                (item.getPlayable() as LiveTypeUrlPlayableItem).let { playable ->
                    item.setPlayable(LiveTypeUrlPlayableItem(playable.getUrl(), playable.isLive(), offset))
                }
            }
        } else {
            // 영상 상태를 파악해서 재생 중이면 바로 Seek, 재생 중이 아니면 pending
            val playState = getMediaView()?.getModel()?.getPlayInfo()?.getPlayState()?.getValue()
            if (playState == PlayState.PLAYING) {
                getMediaView()?.seekTo(offset)  // immediate launch
            } else {
                pendingSeekOffset = offset
            }
        }
    }

    /**
     * Play state and playing visibility are observed through observeWhenAttached. The two loaders
     * are observed with the media view as lifecycle owner.
     */
    override fun onAttachMediaView(widgetMediaView: WidgetMediaView) {
        super.onAttachMediaView(widgetMediaView)
        widgetMediaView.observeWhenAttached(widgetMediaView.getModel().getPlayInfo().getPlayState(), playStateObserver)
        openButton = widgetMediaView.findViewById(R.id.clip_btn_open)
        seekBar = widgetMediaView.findViewById(R.id.control_seekbar)
        bottomSheet = widgetMediaView.findViewById(R.id.vod_clip_bottom_clip)
        bottomContainer = widgetMediaView.findViewById(R.id.vod_bottom_show_hide_container)

        widgetMediaView.findViewById<View>(R.id.clip_btn_close)?.let {
            ClickHookDispatcher.setOnClickListener(it) { view -> closeBottomSheet(view) }
        }
        seekBar?.setOnSeekBarChangeListener(startTrackingTouch)
        widgetMediaView.observeWhenAttached(playerRepository.getPlayingLiveData(), Observer { visibility -> onBottomVisibilityChanged(visibility) })
        dataRepository.getCouponLoader().getLiveData().observe(widgetMediaView, productPageObserver)
        dataRepository.getProductLoader().getLiveData().observe(widgetMediaView, productClipObserver)
    }

    /**
     * pendingSeekOffset is cleared before the seek is posted, so later PLAYING events do not seek
     * again. post defers the seek to the view's message queue.
     */
    private fun onPlayStateChanged(playState: PlayState?) {
        pendingSeekOffset?.let {
            if (playState == PlayState.PLAYING) {
                pendingSeekOffset = null
                getMediaView()?.post { seekToPendingOffset(it) }
            }
        }
    }

    private fun seekToPendingOffset(seekTime: Long) {
        getMediaView()?.seekTo(seekTime)
    }

    override fun onDetachMediaView(widgetMediaView: WidgetMediaView) {
        super.onDetachMediaView(widgetMediaView)
        // Only the play-state observer is removed here; the other observers are tied to the media
        // view's attachment or lifecycle.
        widgetMediaView.getModel().getPlayInfo().getPlayState().removeObserver(playStateObserver)
    }

    private fun toggleClip(view: View) {
        clipToggled = clipToggled.not()
        playerRepository.getInteractionLiveData().setValueIfChanged(clipToggled)
    }

    private fun closeBottomSheet(view: View) {
        bottomSheet?.hide()
    }

    /**
     * true hides the bottom container with INVISIBLE, which keeps its layout space. false shows it
     * again unless a seek drag is in progress.
     */
    private fun onBottomVisibilityChanged(visibility: Boolean) {
        if (visibility) {
            bottomContainer?.visibility = View.INVISIBLE
        } else {
            if (!seeking) {
                bottomContainer?.setVisible()
            }
        }
    }

    /**
     * Retries the default clip at most once, then stops listening to ProductPage.
     */
    private fun onPageUnbind() {
        updateClipButton(false)
        if (pendingClip) {
            pendingClip = false

            findDefaultClip()?.let { clip ->
                applyClip(clip, null)
            }
        }

        dataRepository.getCouponLoader().getLiveData().removeObserver(productPageObserver)
    }

    /**
     * enable only ever turns the button on, and this method never hides it. The button is shown
     * only when it is enabled, a ProductPage is loaded, and the page's hideClip extra does not
     * parse as true.
     */
    private fun updateClipButton(enable: Boolean) {
        val openButton: View = openButton ?: return
        if (enable) {
            openButton.isEnabled = true
        }
        val productPage: ProductPage? = dataRepository.getCouponLoader().getLiveData().value
        val showButton: ProductPage? = if (openButton.isEnabled) productPage else null

        if (showButton == null) {
            return
        }

        val hide = showButton.extra?.get("hideClip")?.toBoolean() == true
        if (!hide) {
            openButton.setVisible()
            ClickHookDispatcher.setOnClickListener(openButton) { view -> toggleClip(view) }
        }
    }

    /**
     * Integer division gives whole seconds, so an offset of 65400 is sent as "65".
     */
    private fun trackClipSelected(ref: ClipVO, clipOffset: Long) {
        StreamTracker.sendVodClipPlayStart(
            dataRepository.getCurrentObjectId(),
            ref,
            dataRepository.getStreamerState().getLiveData().getValue() == true,
            "widget",
            (clipOffset / 1000).toString(),
            dataRepository.getStreamerName()
        )
    }

    /**
     * Returns the same result object it was given, with the first playable's start position
     * replaced when a clip matches the current buffered id.
     */
    override suspend fun subResolve(view: WidgetMediaView, payload: Any?, result: ResolveResult?): Any? {
        findClipByVendorItemId(dataRepository.getBufferedMillis())?.let {
            applyClip(it, result)
        }

        return result
    }
}
