/*
 * Shows a vertical strip of rotating badges for a bottom button. It keeps at most
 * maxExposeBadgeCount badge views in a ViewFlipper and holds the overflow in a waiting list.
 * updateBadges rebuilds the flipper but leaves the view hidden; show() then makes it visible,
 * starts flipping when two or more badges exist, and schedules a delayed ghost exposure log. Each
 * badge view carries its id, logging data and post-countdown layout as view tags, and timer views
 * inside badges call removeBadgeById and replaceBadgeById through listeners. allBadgesRemoved and
 * forceHidden block show(), and stopRolling, setForceHide and onDetachedFromWindow stop flipping
 * and cancel the scheduled log.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.bottombutton

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.BusinessDeliveryTimerView
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.filterSubViews
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewBottomButtonRollingBadgeBinding
import com.telvilia.mobile.domain.sdp.dto.BottomButtonItemDTO.RollingBadgeHeaderDTO
import com.telvilia.mobile.domain.sdp.dto.BottomButtonItemDTO.RollingBadgeHeaderDTO.GhostLoggingInfo
import com.telvilia.mobile.domain.sdp.dto.BottomButtonItemDTO.RollingBadgeHeaderDTO.RollingBadgeVO
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.domain.sdp.presentation.view.util.applyPadding
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.rds.extension.TextViewUtil
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout

/**
 * 하단 버튼 롤링 배지 뷰
 * - 동적 배지 표시
 * - 배지 개별 관리 및 애니메이션 제어
 */
class BottomButtonRollingBadgesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), ProductDetailScopedModuleStoreBinder, ContextEventHelper {

    /**
     * Inflated with this view as parent, so the layout's ViewFlipper becomes part of this
     * LinearLayout.
     */
    private val binding = ProductDetailViewBottomButtonRollingBadgeBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    private var scopedModuleStore: ProductDetailScopedModuleStore? = null

    /**
     * Upper bound on flipper children; addNextBadgeView adds nothing once childCount reaches it.
     */
    private var maxExposeBadgeCount = 0
    /**
     * Waiting list of badges beyond the first maxExposeBadgeCount; addNextBadgeView reads its
     * first entry when a slot frees up.
     */
    private val badges = mutableListOf<RollingBadgeVO>()
    private var ghostLoggingInfo: GhostLoggingInfo? = null
    /**
     * A single Runnable instance, so removeCallbacks in cancelGhostLogging cancels exactly what
     * scheduleGhostLogging posted.
     */
    private val ghostLoggingRunnable = Runnable { logGhostInfo() }
    private var visibilityGoneListener: (() -> Unit)? = null
    /**
     * While true, show() returns early; setForceHide(true) sets it and updateBadges clears it.
     */
    private var forceHidden = false
    /**
     * Set when a removal empties the flipper; after that show() and logGhostInfo return early.
     */
    private var allBadgesRemoved = false

    /**
     * The view starts GONE and only becomes visible through show().
     */
    init {
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        isClickable = true
        setGone()
    }

    override fun bindScopedModuleStore(scopedModuleStore: ProductDetailScopedModuleStore) {
        this.scopedModuleStore = scopedModuleStore
    }

    /**
     * 배지 레이블을 업데이트한다.
     *
     * @param item 배지 헤더 정보
     * @param viewVisibilityGoneListener 배지 뷰 숨김 시 리스너
     */
    fun updateBadges(item: RollingBadgeHeaderDTO, viewVisibilityGoneListener: () -> Unit) {
        // Empty badges or a non-positive count hide the view and return early, leaving previous
        // flipper children and fields as they were.
        if (item.badges.isNullOrEmpty() || item.maxExposeBadgeCount <= 0) {
            setGone()
            return
        }

        // A fresh update clears any earlier force-hide so the next show() can display it.
        forceHidden = false

        ghostLoggingInfo = item.newBadgeGhostLoggingInfo
        visibilityGoneListener = viewVisibilityGoneListener
        maxExposeBadgeCount = item.maxExposeBadgeCount

        // Old badge views are cleared before the first count badges are added.
        binding.viewFlipper.removeAllViews()
        // 최초에는 maxExposeBadgeCount 만큼 추가
        addBadges(item.badges, item.maxExposeBadgeCount)
        item.style?.padding?.let { applyPadding(this, it) }
        ComponentLogFacade.sendExposureLogs(item.logging)
        // Attaches the exposure listener to the flipper's current in-animation object.
        setupInAnimationListener()
        // Leaves the view hidden and not flipping; a later show() call is needed to display the
        // new badges.
        resetRolling()
    }

    /**
     * 초기 배지 추가 및 flipper에 세팅
     *
     * @param badgesData 배지 데이터 목록
     * @param count 최대 노출 개수
     */
    private fun addBadges(badgesData: List<RollingBadgeVO>, count: Int) {
        // 노출 개수를 넘는 배지들은 대기 목록에 보관
        val remaining = badgesData.drop(count)
        // Example: 5 badges with count 2 gives 2 flipper views and 3 entries added here.
        badges.addAll(remaining)

        // 처음 count 개의 배지만 flipper 자식으로 추가
        badgesData.take(count).forEach { addBadgeViewToViewFlipper(it) }
    }

    /**
     * Builds one badge view from sduiFlexBox when present, otherwise from flexBox, and tags it so
     * later lookups can find it by id.
     */
    private fun addBadgeViewToViewFlipper(badge: RollingBadgeVO) {
        val view = FlexboxLayout(context)
        val sduiLayout = badge.sduiFlexBox

        if (sduiLayout != null) {
            view.bindFlexLayoutSized(
                layout = sduiLayout,
                dependenciesProvider = DependenciesProviderImpl.createCommonProvider(context),
                baseSize = -1,
                clickable = true
            )

            // BusinessDeliveryTimerView 찾아서 리스너 연결
            val businessDeliveryTimerViews = filterSubViews(view, BusinessDeliveryTimerView::class.java)
            // Each timer view reports countdown events by badge id, which routes back to this
            // class's remove and replace methods.
            businessDeliveryTimerViews.forEach { child ->
                child.setRemoveFromRollingBadgeListener { badgeId -> removeBadgeById(badgeId) }
                child.setReplaceRollingBadgeListener { badgeId -> replaceBadgeById(badgeId) }
            }
        } else {
            // The bind listener wires timer views and trims text font padding on each bound view.
            view.applyDataModel(
                flexBox = badge.flexBox,
                bindListener = { _, _, view -> bindBadgeView(view) },
                isNested = true,
            )
        }
        // 배지 ID와 로깅 정보 저장
        badge.badgeId?.let { view.setTag(R.id.bottom_button_rolling_badge_view_id, it) }
        // Read by the in-animation listener and logCurrentBadge to send this badge's exposure log.
        badge.logging?.let { view.setTag(R.id.bottom_button_rolling_badge_view_logging, it) }

        // 카운트다운 이후 교체용 flexBoxAfterCountdown 저장
        badge.flexBoxAfterCountdown?.let {
            // Only replaceBadgeById reads this tag, to rebuild the badge after its countdown.
            view.setTag(R.id.bottom_button_rolling_badge_flex_box_after_countdown, it)
        }
        binding.viewFlipper.addView(view)
        (view.layoutParams as? FrameLayout.LayoutParams)?.let {
            // Centers the badge inside the flipper's frame; skipped when the params are not
            // FrameLayout params.
            it.gravity = Gravity.CENTER
            view.layoutParams = it
        }
    }

    /** 특정 배지를 제거하고 다음 배지를 추가한다. */
    fun removeBadgeById(badgeId: String) {
        // ViewFlipper에서 배지 View를 찾아서 제거(tag의 badge id 비교)
        val targetView = binding.viewFlipper.children.firstOrNull { view ->
            view.getTag(R.id.bottom_button_rolling_badge_view_id) == badgeId
        }

        // An unknown id removes nothing, but the steps below still run.
        targetView?.let { view ->
            binding.viewFlipper.removeView(view)
        }

        // 다음 제거 시점에 다음 순서의 배지를 추가 (maxExposeBadgeCount 범위 내)
        addNextBadgeView()

        // A pending ghost log is dropped and one is sent right away instead.
        cancelGhostLogging()
        logGhostInfo()

        // Example: with 2 visible badges and an empty waiting list, one removal leaves 1 child and
        // flipping stops; the next removal leaves 0 and the view hides.
        when (binding.viewFlipper.childCount) {
            0 -> {
                // 모든 배지가 제거되면 롤링 배지 영역 자체를 숨김
                setGone()
                // Lets the owner react after the whole strip disappears.
                visibilityGoneListener?.invoke()
                allBadgesRemoved = true
            }
            1 -> {
                // 롤링할 배지가 하나뿐이면 flipping 중단
                binding.viewFlipper.stopFlipping()
            }
            else -> {}
        }
    }

    /** 특정 배지를 카운트다운 이후의 FlexBoxVO로 교체한다. */
    fun replaceBadgeById(badgeId: String) {
        // 교체할 배지의 인덱스를 찾기
        val index = binding.viewFlipper.children.toList().indexOfFirst { view ->
            view.getTag(R.id.bottom_button_rolling_badge_view_id) == badgeId
        }
        
        // indexOfFirst returns -1 when no child has this id.
        if (index < 0 || index >= binding.viewFlipper.childCount) return
        
        // 기존 배지의 카운트다운 이후 FlexBoxVO와 로깅 정보 가져오기
        val oldView = binding.viewFlipper.getChildAt(index) as? FlexboxLayout ?: return
        // Returns when the view has no post-countdown layout, for example a view already replaced
        // once, since the new view copies only the id and logging tags.
        val flexBoxAfterCountdown = oldView.getTag(R.id.bottom_button_rolling_badge_flex_box_after_countdown) as? FlexBoxVO
            ?: return
        val logging = oldView.getTag(R.id.bottom_button_rolling_badge_view_logging) as? LoggingVO
        
        // 롤링이 실행 중이면 멈추기
        val isRunning = binding.viewFlipper.isFlipping
        // Flipping is paused so the swap below is not interrupted by a scheduled flip.
        if (isRunning) {
            binding.viewFlipper.stopFlipping()
        }
        
        // 애니메이션 제거
        val oldInAnimation = binding.viewFlipper.inAnimation
        val oldOutAnimation = binding.viewFlipper.outAnimation
        // Both animations are cleared so removing and inserting children plays no transition; the
        // saved ones are put back afterwards.
        binding.viewFlipper.inAnimation = null
        binding.viewFlipper.outAnimation = null
        
        // 기존 배지 뷰 제거
        binding.viewFlipper.removeViewAt(index)
        
        // 새 배지 뷰 생성 및 삽입
        val newView = FlexboxLayout(context).apply {
            applyDataModel(
                flexBox = flexBoxAfterCountdown,
                bindListener = { _, _, view -> bindReplacedBadgeView(view) },
                isNested = true,
            )
            // badgeId와 로깅 정보 유지
            setTag(R.id.bottom_button_rolling_badge_view_id, badgeId)
            logging?.let { setTag(R.id.bottom_button_rolling_badge_view_logging, it) }
        }
        
        // 기존 위치에 삽입
        val insertIndex = index.coerceAtMost(binding.viewFlipper.childCount)
        binding.viewFlipper.addView(newView, insertIndex)
        
        // 항상 첫 번째 자식 페이지로 이동
        binding.viewFlipper.displayedChild = 0
        
        // 애니메이션 복구
        binding.viewFlipper.inAnimation = oldInAnimation
        binding.viewFlipper.outAnimation = oldOutAnimation
        
        cancelGhostLogging()
        logGhostInfo()
        
        // 롤링이 실행 중이었고 childCount가 1보다 크면 롤링 시작
        if (isRunning && binding.viewFlipper.childCount > 1) {
            binding.viewFlipper.startFlipping()
        }
    }

    /** 다음 배지를 추가한다. */
    private fun addNextBadgeView() {
        // maxExposeBadgeCount를 넘지 않는 범위에서만 추가
        if (binding.viewFlipper.childCount >= maxExposeBadgeCount) return

        // 대기 목록의 첫 배지를 추가
        val nextBadge = badges.firstOrNull() ?: return
        addBadgeViewToViewFlipper(nextBadge)
    }

    /** 롤링을 멈추고 숨긴다. */
    private fun resetRolling() {
        // Same steps as stopRolling, used at the end of updateBadges.
        setGone()
        binding.viewFlipper.stopFlipping()

        // 예약된 고스트 로깅 취소
        cancelGhostLogging()
    }

    /** 고스트 로깅을 예약한다. */
    private fun scheduleGhostLogging() {
        // Cancels first so at most one ghost log is pending.
        cancelGhostLogging()

        val info = ghostLoggingInfo ?: return
        val delay = info.interval ?: return
        // No log is scheduled for a missing or non-positive interval, a ghost log already marked
        // sent, or an empty flipper.
        if (delay <= 0) return
        if (info.logging?.isLogSent == true) return
        if (binding.viewFlipper.childCount <= 0) return

        // postDelayed를 통해 고스트 로깅을 예약
        postDelayed(ghostLoggingRunnable, delay)
    }

    /** 고스트 로깅 스케줄을 취소한다. */
    private fun cancelGhostLogging() {
        // 예약된 Runnable을 제거합니다
        removeCallbacks(ghostLoggingRunnable)
    }

    /** 모든 배지가 제거되지 않았고 윈도우에 붙어 있으면 고스트 로깅을 실행합니다. */
    private fun logGhostInfo() {
        // Skipped once the flipper has emptied or while detached, so a delayed post does not log
        // an off-screen view.
        if (allBadgesRemoved) return
        if (!isAttachedToWindow) return

        ghostLoggingInfo?.logging?.let {
            ComponentLogFacade.sendExposureLogs(it)
        }
    }

    /**
     * The listener belongs to the Animation object, so a newly set in-animation needs this call
     * again, as show() does.
     */
    private fun setupInAnimationListener() {
        binding.viewFlipper.inAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // When an in-animation starts, currentView is the badge coming in, so its exposure
                // is logged at most once per the isLogSent flag.
                val currentView = binding.viewFlipper.currentView
                val logging = currentView?.getTag(R.id.bottom_button_rolling_badge_view_logging) as? LoggingVO
                if (logging != null && !logging.isLogSent) {
                    ComponentLogFacade.sendExposureLogs(logging)
                }
            }

            override fun onAnimationEnd(animation: Animation) {
                // no-op
            }

            override fun onAnimationRepeat(animation: Animation) {
                // no-op
            }
        })
    }

    /** 현재 표시 중인 배지의 로깅을 수행한다. */
    private fun logCurrentBadge() {
        // Logs the badge visible right after show(), when no in-animation has played yet.
        val currentView = binding.viewFlipper.currentView
        if (currentView != null) {
            val logging = currentView.getTag(R.id.bottom_button_rolling_badge_view_logging) as? LoggingVO
            if (logging != null && !logging.isLogSent) {
                ComponentLogFacade.sendExposureLogs(logging)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops scheduled flips, the pending ghost log and any running animations once the view
        // leaves the window.
        binding.viewFlipper.stopFlipping()
        cancelGhostLogging()

        binding.viewFlipper.clearAnimation()
        binding.viewFlipper.inAnimation?.cancel()
        binding.viewFlipper.outAnimation?.cancel()
    }

    /**
     * 롤링을 멈추고 강제로 숨깁니다.
     * 강제 숨김이 해제되기 전까지 show()로 배지를 표시하지 않습니다.
     */
    fun setForceHide(hide: Boolean) {
        forceHidden = hide
        if (hide) {
            // Hiding also stops rolling; passing false only clears the flag and does not show the
            // view.
            stopRolling()
        }
    }

    /** 숨김 상태가 아니면 배지를 표시하고 롤링을 시작한다 */
    fun show() {
        // 모든 배지가 제거된 경우에는 다시 표시하지 않음
        if (allBadgesRemoved || forceHidden) return

        // Any pending ghost log is dropped and rescheduled at the end.
        cancelGhostLogging()
        setVisible()

        if (binding.viewFlipper.childCount != 0) {
            logCurrentBadge()
        }

        if (binding.viewFlipper.childCount > 1) {
            // The in-animation is cleared while startFlipping runs, then the fade-in is set for
            // later flips.
            binding.viewFlipper.inAnimation = null
            binding.viewFlipper.startFlipping()
            binding.viewFlipper.setInAnimation(context, R.anim.bottom_button_rolling_badge_item_fade_in)
            // setInAnimation creates a new Animation, so the exposure listener is attached to it
            // again.
            setupInAnimationListener()
        } else {
            // With zero or one badge the flipper stays still.
            binding.viewFlipper.stopFlipping()
        }

        // Scheduling happens after visibility and flipping are set.
        scheduleGhostLogging()
    }

    /** 롤링을 멈추고 숨긴다 */
    fun stopRolling() {
        setGone()
        binding.viewFlipper.stopFlipping()
        cancelGhostLogging()
    }

    /**
     * Bind callback for badges built from flexBox: wires timer views, then trims text font
     * padding.
     */
    private fun bindBadgeView(view: View) = with(view) {
        setupBusinessDeliveryTimerView(view)
        applyTextStyle(view)
    }

    /**
     * Walks the tree depth-first; for example, a TextView nested two groups deep still gets font
     * padding disabled.
     */
    private fun applyTextStyle(view: View) {
        when (view) {
            is TextView -> TextViewUtil.disableFontPadding(view)
            is ViewGroup -> {
                for (i in 0 until view.childCount) {
                    applyTextStyle(view.getChildAt(i))
                }
            }
        }
    }

    /** ViewGroup을 재귀적으로 순회하며 BusinessDeliveryTimerView를 찾아 리스너 연결 */
    private fun setupBusinessDeliveryTimerView(view: View) {
        // Recursive search so timer views at any depth get the remove and replace listeners.
        when (view) {
            is BusinessDeliveryTimerView -> {
                view.setRemoveFromRollingBadgeListener { badgeId -> removeBadgeById(badgeId) }
                view.setReplaceRollingBadgeListener { badgeId -> replaceBadgeById(badgeId) }
            }
            is ViewGroup -> view.children.forEach { setupBusinessDeliveryTimerView(it) }
            else -> {}
        }
    }

    /**
     * Same binding for badges rebuilt after a countdown, so any timer views in the new layout also
     * report back.
     */
    private fun bindReplacedBadgeView(view: View) = with(view) {
        setupBusinessDeliveryTimerView(view)
        applyTextStyle(view)
    }
}
