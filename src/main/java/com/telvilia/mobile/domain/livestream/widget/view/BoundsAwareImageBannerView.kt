/*
 * An image banner view that loads its image, routes clicks, sends a one-time impression log after
 * layout, and takes part in visibility and bounds tracking. Its ViewBoundsOwner members forward to
 * a ViewBoundsOwnerDelegate, while attach, detach, size and aggregated-visibility callbacks are
 * relayed to a lazily created ViewBoundsDetector. On attach it walks up the parent chain to a
 * ViewVisibleOwner, registers itself there and links the two scroller detectors; detach undoes the
 * same links. Bounds changes push the current visible fraction to the ad tracker when the bound
 * entity has a main impression URL.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.viewpager.AutoScrollInfiniteViewPager
import com.telvilia.mobile.commonui.widget.viewpager.AutoScrollRecyclerViewPager
import com.telvilia.mobile.domain.livestream.dto.VideoLinkEntity
import com.telvilia.mobile.domain.livestream.player.view.bpva.BpvaActivityViewModel
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.AutoPlayManager
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ScrollerOwnerDetectorFactory
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ViewBoundsDetector
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ViewBoundsDetectorDelegate
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ViewBoundsListener
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ViewBoundsOwner
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ViewBoundsOwnerDelegate
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ViewVisibleListener
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ViewVisibleOwner
import com.telvilia.mobile.image.loader.ImageDownLoadListener
import dagger.hilt.android.EntryPointAccessors

/**
 * AutoplayBanner 의 이미지 배너 아이템용 View.
 *
 * - ViewBoundsOwner 계약을 [ViewBoundsOwnerDelegate] 위임으로 구현. 이 클래스는 View 생명주기
 *   이벤트를 delegate / detector 에 릴레이.
 * - 이미지 로딩은 [AutoplayBannerSectionView.loadImage] 헬퍼를 재사용.
 * - 노출 로그는 bind 후 첫 레이아웃 시점에 한 번 송신하며, 캐러셀 위젯(AutoScrollRecyclerViewPager /
 *   AutoScrollInfiniteViewPager) 안에 배치된 경우에는 송신하지 않음.
 * - 클릭 시 navigator 가 있으면 landing, 없으면 [SchemeHandler] 로 위임.
 */
class BoundsAwareImageBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr), ViewBoundsOwner {

    /**
     * Holds the real visibility and bounds state; the ViewBoundsOwner overrides below forward
     * here, except attachedView and ancestorScrollView, which answer from this view directly.
     */
    private val boundsDelegate = ViewBoundsOwnerDelegate()

    /**
     * Null until the first bind; onViewBoundsChanged reads its mainImpressionUrl, so bounds
     * updates do nothing before a bind.
     */
    private var linkEntity: VideoLinkEntity? = null

    /**
     * 부모 chain 에서 찾은 ViewVisibleOwner — detach 시 리스너 해제 추적용.
     */
    private var parentVisibleOwner: ViewVisibleOwner? = null

    /**
     * Replaces the entity and rebinds the click, loading an image only when the entity has one;
     * impression logging runs only when both loggingVO and its exposureSchema are present.
     */
    fun bind(linkEntity: VideoLinkEntity) {
        this.linkEntity = linkEntity
        // 이미지 로딩은 AutoplayBannerSectionView.loadImage 헬퍼 재사용.
        linkEntity.image?.let { image ->
            AutoplayBannerSectionView.loadImage(
                view = this,
                image = image,
                tag = PRODUCT_IMAGE_TAG,
                listener = imageLoadListener,
            )
        }
        // The click lambda captures the entity passed to this bind call, not the field.
        bindClickListener(this, linkEntity)

        // The early returns skip only the impression path; the image load and click binding above
        // have already run.
        val loggingVO = linkEntity.loggingVO ?: return
        if (loggingVO.exposureSchema == null) return

        // 이미 레이아웃이 끝났으면 즉시 한 번 체크, 아니면 첫 레이아웃 이후 한 번만 체크.
        // 캐러셀 위젯 안에 있으면 노출 로그를 보내지 않음.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            // Carousel check: the direct parent is an AutoScrollRecyclerViewPager, or any ancestor
            // is an AutoScrollInfiniteViewPager. When findParentOfType returns null because of the
            // flag, only the direct-parent test remains.
            if (parent !is AutoScrollRecyclerViewPager &&
                findParentOfType(AutoScrollInfiniteViewPager::class.java) == null
            ) {
                // A null trackingLogger silently drops the impression.
                trackingLogger?.let { ViewEventLogHelper.logImpressionInstant(it, this, loggingVO) }
            }
        } else {
            // Defers the check to the next layout pass, when the view has a size and its parent
            // chain is in place.
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
                ) {
                    // Removed before anything else so the impression is sent at most once per
                    // listener, even if later layouts happen or the method returns early.
                    v.removeOnLayoutChangeListener(this)
                    if (parent is AutoScrollRecyclerViewPager ||
                        findParentOfType(AutoScrollInfiniteViewPager::class.java) != null
                    ) return
                    trackingLogger?.let { ViewEventLogHelper.logImpressionInstant(it, v, loggingVO) }
                }
            })
        }
    }

    private fun bindClickListener(view: ImageView, linkEntity: VideoLinkEntity) {
        ClickHookDispatcher.setOnClickListener(view) { _ ->
            handleBannerClick(linkEntity, this, view)
        }
    }

    /**
     * Climbs from the direct parent while each parent is a View, returning the first instance of
     * viewClass. For example, this → FrameLayout → AutoScrollInfiniteViewPager matches on the
     * second step. It returns null at the first non-View parent, and always returns null when the
     * flag says lookup is disabled.
     */
    private fun findParentOfType(viewClass: Class<*>): View? {
        if (CommonABTestMap.isParentLookupDisabled()) return null  // 플래그가 켜져 있으면 부모 탐색 생략
        var p = parent
        while (p is View) {
            if (viewClass.isInstance(p)) return p
            p = (p as? View)?.parent
        }
        return null
    }

    /**
     * Order matters here: the delegate and detector learn about the attach first, then any stale
     * parent link is dropped before a new one is made, so a re-attach under a different parent
     * leaves no registrations on the old owner.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachView(this)
        detectorDelegate.onViewOwnerAttached(this)

        // 이전 부모 연결 해제.
        parentVisibleOwner?.let {
            // Cleared before detaching so the field never points at an owner that no longer holds
            // this listener.
            parentVisibleOwner = null
            detachParentOwner(it)
        }

        // 부모 chain 을 올라가며 ViewVisibleOwner 를 찾아 리스너로 등록.
        val owner = this.parent.let { parent ->
            if (parent !is ViewGroup) return@let null
            // May be null either because no ancestor is a ViewVisibleOwner or because the detector
            // has parent subscription turned off.
            findVisibleOwner(parent)
        }
        if (owner != null) {
            parentVisibleOwner = owner
            attachParentOwner(owner)
        }
    }

    /**
     * The search includes the direct parent and stops at the first parent that is not a ViewGroup.
     * It returns immediately when subscribeParentDetector is false.
     */
    private fun findVisibleOwner(parent: ViewGroup): ViewVisibleOwner? {
        if (!detectorDelegate.subscribeParentDetector) return null
        var p: ViewGroup? = parent
        while (p != null) {
            if (p is ViewVisibleOwner) return p
            p = p.parent as? ViewGroup
        }
        return null
    }

    /**
     * The visible listener is always registered. The bounds listener and the detector link are
     * added only for owners that are also ViewBoundsOwner, and the link needs a detector found for
     * both ancestor scroll views.
     */
    private fun attachParentOwner(owner: ViewVisibleOwner) {
        owner.registerViewVisibleListener(this)
        // ViewBoundsOwner 구현체라면 양쪽 ancestor scroller detector 를 부모-자식으로 연결.
        if (owner is ViewBoundsOwner) {
            owner.registerViewBoundsListener(this)
            val parentDetector = owner.ancestorScrollView
                ?.let { ScrollerOwnerDetectorFactory.findDetector(it) }
            // Here ancestorScrollView is simply this view's direct parent, so the factory is asked
            // about that parent.
            val childDetector = this.ancestorScrollView
                ?.let { ScrollerOwnerDetectorFactory.findDetector(it) }
            if (parentDetector != null && childDetector != null) {
                parentDetector.addChildScrollerOwner(childDetector)
            }
        }
    }

    /**
     * Mirror of attachParentOwner; it must receive the same owner that was attached so that each
     * register call and the detector link have a matching removal.
     */
    private fun detachParentOwner(owner: ViewVisibleOwner) {
        owner.unregisterViewVisibleListener(this)
        if (owner is ViewBoundsOwner) {
            owner.unregisterViewBoundsListener(this)
            val parentDetector = owner.ancestorScrollView
                ?.let { ScrollerOwnerDetectorFactory.findDetector(it) }
            val childDetector = this.ancestorScrollView
                ?.let { ScrollerOwnerDetectorFactory.findDetector(it) }
            if (parentDetector != null && childDetector != null) {
                parentDetector.removeChildScrollerOwner(childDetector)
            }
        }
    }

    /**
     * Unlinks from the parent owner first, then notifies the detector, and last detaches the
     * delegate with clearListeners set to false.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        parentVisibleOwner?.let {
            parentVisibleOwner = null
            detachParentOwner(it)
        }
        detectorDelegate.onViewOwnerDetached(this)
        detachView(false)
    }

    /**
     * Lets the detector recompute after a resize.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        detectorDelegate.onViewOwnerSizeChanged(this)
    }

    /**
     * Ignores its arguments and uses this view's own viewVisibleFraction from the delegate. No
     * update is sent when the URL is null or empty, or when the activity model has no adTracker.
     */
    override fun onViewBoundsChanged(viewOwner: ViewBoundsOwner, boundsOnScreen: Rect, before: Rect) {
        // 메인 임프레션 URL 이 있으면 현재 가시 비율로 노출 상태 갱신.
        val mainImpressionUrl = linkEntity?.mainImpressionUrl
        if (mainImpressionUrl.isNullOrEmpty()) return
        val adTracker = activityModel.adTracker ?: return
        adTracker.updateExposure(mainImpressionUrl, viewVisibleFraction, false)
    }

    /**
     * The detector sees the aggregated visibility only after the platform has updated it in super.
     */
    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        detectorDelegate.onViewOwnerVisibilityAggregated(this, isVisible)
    }

    // region ViewBoundsOwner 위임

    override fun attachView(view: View) { boundsDelegate.attachView(view) }
    override fun detachView(clearListeners: Boolean) { boundsDelegate.detachView(clearListeners) }
    /**
     * Always this, whatever view was passed to attachView.
     */
    override val attachedView: View?
        get() = this
    override val isAttached: Boolean
        get() = boundsDelegate.isAttached
    override val isVisibleToUser: Boolean
        get() = boundsDelegate.isVisibleToUser
    override val viewBoundsOnScreen: Rect
        get() = boundsDelegate.viewBoundsOnScreen
    override val viewVisibleFraction: Float
        get() = boundsDelegate.viewVisibleFraction
    override var enableCalculateVisible: Boolean
        get() = boundsDelegate.enableCalculateVisible
        set(value) { boundsDelegate.enableCalculateVisible = value }
    override val visibleListeners: Collection<ViewVisibleListener>
        get() = boundsDelegate.visibleListeners
    override fun clearAllVisibleListener() { boundsDelegate.clearAllVisibleListener() }
    override val boundsListeners: Collection<ViewBoundsListener>
        get() = boundsDelegate.boundsListeners
    override var enableCalculateBounds: Boolean
        get() = boundsDelegate.enableCalculateBounds
        set(value) { boundsDelegate.enableCalculateBounds = value }
    override var enableCalculateBoundsOnScrolling: Boolean
        get() = boundsDelegate.enableCalculateBoundsOnScrolling
        set(value) { boundsDelegate.enableCalculateBoundsOnScrolling = value }
    /**
     * The direct parent is returned as is; no scrolling container is searched for.
     */
    override val ancestorScrollView: ViewGroup?
        get() = parent as? ViewGroup
    override fun clearAllBoundsListener() { boundsDelegate.clearAllBoundsListener() }
    override fun dispatchViewBoundsChanged(boundsOnScreen: Rect): Boolean =
        boundsDelegate.dispatchViewBoundsChanged(boundsOnScreen)
    override fun dispatchViewHintVisibleChanged(isVisible: Boolean, onBind: () -> Unit): Boolean =
        boundsDelegate.dispatchViewHintVisibleChanged(isVisible, onBind)
    override fun registerViewVisibleListener(listener: ViewVisibleListener) {
        boundsDelegate.registerViewVisibleListener(listener)
    }
    override fun registerViewBoundsListener(listener: ViewBoundsListener) {
        boundsDelegate.registerViewBoundsListener(listener)
    }
    override fun unregisterViewVisibleListener(listener: ViewVisibleListener) {
        boundsDelegate.unregisterViewVisibleListener(listener)
    }
    override fun unregisterViewBoundsListener(listener: ViewBoundsListener) {
        boundsDelegate.unregisterViewBoundsListener(listener)
    }

    override fun onViewVisibleChanged(viewOwner: ViewVisibleOwner, visible: Boolean) {
        boundsDelegate.onViewVisibleChanged(viewOwner, visible)
    }

    // endregion

    private var imageLoadListener: ImageDownLoadListener? = null

    /**
     * The listener is read when bind starts a load, so it must be set before bind to affect that
     * image.
     */
    fun setImageLoadListener(listener: ImageDownLoadListener?) {
        this.imageLoadListener = listener
    }

    companion object {
        private const val PRODUCT_IMAGE_TAG = "C1_BOUNDS_AWARE_IMAGE"

        /**
         * 클릭 처리 — navigator 가 있으면 landing, 없으면 [SchemeHandler] 로 URL 처리 후 클릭 로그 송신.
         */
        private fun handleBannerClick(
            linkEntity: VideoLinkEntity,
            view: BoundsAwareImageBannerView,
            targetView: ImageView,
        ) {
            // A requestUri that is not a scheme URL makes the click do nothing: no landing, no URL
            // handling and no log.
            if (!SchemeUtil.isSchemeUrl(linkEntity.requestUri)) return
            // The navigator path sends no click log from here. The SchemeHandler path logs the
            // click after handling the URL, and only when a logger is present.
            if (view.lazyListItemEntityNavigator != null) {
                view.lazyListItemEntityNavigator?.landing(
                    LinkEntity(linkEntity, linkEntity.commonViewType),
                    targetView
                )
            } else {
                view.schemeHandler.handleUrl(targetView.context, linkEntity.requestUri)
                val trackingLogger = view.trackingLogger
                if (trackingLogger != null) {
                    ViewEventLogHelper.logClickAction(
                        trackingLogger,
                        targetView,
                        linkEntity.loggingVO
                    )
                }
            }
        }

        /**
         * Each view gets its own delegate built on the shared AutoPlayManager instance.
         */
        private fun createDetectorDelegate(): ViewBoundsDetectorDelegate =
            ViewBoundsDetectorDelegate(AutoPlayManager.getInstance(), true)

        private fun obtainActivityModel(context: Context): BpvaActivityViewModel =
            BpvaActivityViewModel.from(context)
    }

    /**
     * Created on first use, which is usually onAttachedToWindow, onSizeChanged or a visibility
     * callback.
     */
    private val detectorDelegate: ViewBoundsDetector by lazy {
        createDetectorDelegate()
    }

    /**
     * Nullable injection: when it is null, both impression and click logs are skipped.
     */
    private val trackingLogger: TrackingLogger? by inject<TrackingLogger>()

    /**
     * When this is null, clicks go through the SchemeHandler instead of landing.
     */
    private val lazyListItemEntityNavigator: ListItemEntityNavigator? by inject<ListItemEntityNavigator>()

    /**
     * Resolved from the view's context on the first bounds change that has a main impression URL.
     */
    private val activityModel: BpvaActivityViewModel by lazy { obtainActivityModel(context) }

    /**
     * Looked up from the application entry point on the first click handled without a navigator.
     */
    private val schemeHandler: SchemeHandler by lazy {
        EntryPointAccessors.fromApplication(
            context,
            CommonModuleEntryPoint::class.java
        ).schemeHandler
    }

    /**
     * These setters write to boundsDelegate, which works only because boundsDelegate is declared,
     * and so initialized, above this init block.
     */
    init {
        enableCalculateBounds = true
        enableCalculateBoundsOnScrolling = true
    }
}
