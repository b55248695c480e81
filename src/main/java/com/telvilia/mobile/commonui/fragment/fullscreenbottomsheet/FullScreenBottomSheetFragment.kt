package com.telvilia.mobile.commonui.fragment.fullscreenbottomsheet

import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer
import com.telvilia.mobile.common.module.di.ScopedModuleContainer
import com.telvilia.mobile.common.module.di.requireModuleContainer
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.units.SnackBar
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 전체 화면을 차지하는 Material BottomSheet 베이스.
 *
 * ## 주요 기능
 * - 시트 height = 화면 전체, `fitToContents = false`로 halfExpandedRatio 적용
 *   - peekHeight = 화면 높이 × `getPeekHeightRatio()` (기본 0.4)
 *   - halfExpandedRatio = `getHalfExpandedRatio()` (기본 0.8)
 *   - expandedOffset = `getExpandedOffset()` dp (기본 0)
 * - `skipCollapsed = false`
 * - 드래그 가능: `isDraggable` 프로퍼티로 제어 (기본 true)
 * - 숨김 가능: `isHideable` 프로퍼티로 제어 (기본 true)
 * - 기본 상태: `getDefaultState()`로 제어 (기본 [BottomSheetBehavior.STATE_HALF_EXPANDED])
 *   - 처음 열 때 적용, 이후에는 마지막 상태 유지
 * - **Dialog state 기반 dim**: dialog window dimAmount를 직접 제어
 *   - EXPANDED: dim = 0
 *   - HALF_EXPANDED / COLLAPSED: dim = 0.5
 *   - 슬라이드 중: halfExpandedRatio 윗 구간에서 점차 줄어듦
 * - Children 대응: `getBinding()`으로 fragment content 제공
 * - 헤더 이동: halfExpandedRatio 윗 구간에서 큰 타이틀은 사라지고 헤더가 나타나며, 스크롤 영역과 footer가 위로 이동
 * - Scroll 처리: EXPANDED 상태에서는 RecyclerView가 맨 위일 때만 drag 가능
 */
abstract class FullScreenBottomSheetFragment : BottomSheetDialogFragment(), HasScopedModuleContainer {

    /**
     * Fragment 구현의 view binding 입니다.
     *
     * @return 다이얼로그 전체 내용을 구성하는 [ViewBinding].
     */
    protected abstract fun getBinding(): ViewBinding

    private var behavior: BottomSheetBehavior<*>? = null
    private var headerView: View? = null
    private var titleView: View? = null
    private var scrollView: View? = null
    private var footerView: View? = null
    private var lastState: Int? = null
    private var initialStatePending = true
    private var snackBarContainer: CoordinatorLayout? = null
    private var currentSnackBar: SnackBar? = null

    private val moduleContainer: ScopedModuleContainer = ScopedModuleContainer(this)

    /**
     * halfExpandedRatio를 기준으로 슬라이드 오프셋에 따라 헤더 상태를 업데이트합니다.
     *
     * - 윗부분(halfExpandedRatio→1.0): 타이틀 이동 애니메이션
     *   - 큰 타이틀: alpha 감소 및 위로 이동
     *   - 헤더: alpha 증가
     *   - 스크롤 영역, footer: 위로 이동
     * - 아랫부분(0~halfExpandedRatio): 기존 레이아웃 유지
     */
    protected open fun updateSlideLayout(slideOffset: Float) {
        val header = headerView.ensureView({ getHeaderView() }) { headerView = it }
        val largeTitle = titleView.ensureView({ getTitleView() }) { titleView = it }
        val scroll = scrollView.ensureView({ getRecyclerView() }) { scrollView = it }
        val footer = footerView.ensureView({ getFooterView() }) { footerView = it }

        val halfRatio = getHalfExpandedRatio()
        // Progress only moves above the half-expanded point and is rescaled to 0..1. With
        // halfRatio 0.8, a slideOffset of 0.9 gives (0.9 − 0.8) / 0.2 = 0.5. Anything at or below
        // 0.8 gives 0.
        val progress = if (slideOffset > halfRatio) {
            ((slideOffset - halfRatio) / (1f - halfRatio)).coerceIn(0f, 1f)
        } else {
            0f
        }

        // The large title fades out over the first half of progress and the header fades in over
        // the second half. At 0.5 both alphas are 0. At 0.25 the title alpha is 0.5.
        val largeTitleAlpha = if (progress < 0.5f) (1f - progress * 2f) else 0f
        val headerAlpha = if (progress > 0.5f) ((progress - 0.5f) * 2f) else 0f

        header?.apply {
            visibility = View.VISIBLE
            alpha = headerAlpha
        }

        largeTitle?.apply {
            alpha = largeTitleAlpha
        }

        // The heights are 0 before layout, which makes targetOffset 0 and disables the motion.
        val largeTitleHeight = largeTitle?.height ?: 0
        val headerHeight = header?.height ?: 0
        // A title shorter than or equal to the header gives no positive offset, so nothing is
        // translated.
        val targetOffset = (largeTitleHeight - headerHeight)
        footer?.apply {
            if (targetOffset > 0) {
                translationY = -targetOffset * progress
            } else {
                translationY = 0f
            }
        }
        scroll?.apply {
            val parentHeight = (parent as? View)?.height ?: 0

            // Before the parent is laid out, or when the title is not taller than the header, the
            // list is only reset to MATCH_PARENT at progress 0. Mid-slide values are otherwise
            // left as they are.
            if (parentHeight <= 0 || targetOffset <= 0) {
                if (progress == 0f) {
                    val params = layoutParams
                    if (params.height != ViewGroup.LayoutParams.MATCH_PARENT) {
                        params.height = ViewGroup.LayoutParams.MATCH_PARENT
                        layoutParams = params
                    }
                    translationY = 0f
                }
                return@apply
            }

            val footerHeight = footer?.height ?: 0
            val shrinkBase = parentHeight - largeTitleHeight - footerHeight
            val shrinkTarget = parentHeight - headerHeight - footerHeight
            // The list height moves linearly from the space left below the large title to the
            // space left below the header. With parent 2000, title 300, header 100 and footer 200,
            // the base is 1500 and the target is 1700. At progress 0.5 the height is 1600.
            val targetHeight = shrinkBase + ((shrinkTarget - shrinkBase) * progress).toInt()

            val params = layoutParams
            // layoutParams is reassigned only when the height really changes, which avoids a
            // relayout on every slide frame.
            if (params.height != targetHeight) {
                params.height = targetHeight
                layoutParams = params
            }

            // The list and the large title move by half the offset, while the footer moves by the
            // full offset.
            translationY = -targetOffset * progress * 0.5f
        }
        largeTitle?.apply {
            if (targetOffset > 0) {
                translationY = -(targetOffset) * progress * 0.5f
            } else {
                translationY = 0f
            }
        }

        // The dim follows a cubic curve so it fades late in the slide. At progress 0 it is 0.5,
        // matching HALF_EXPANDED and COLLAPSED. At progress 0.5 it is 0.5 × (1 − 0.125) = 0.4375.
        // At progress 1 it is 0, matching EXPANDED.
        val dimAmount = 0.5f * (1f - progress * progress * progress)
        setDimAmount(dimAmount)
    }

    /**
     * 캐시된 뷰가 없으면 [fetcher]로 가져와 [onFetched]로 전달합니다.
     */
    private fun View?.ensureView(
        fetcher: () -> View?,
        onFetched: (View?) -> Unit,
    ): View? {
        // A null fetch is cached as null, so the fetcher is called again on the next slide until
        // it returns a view.
        return this ?: fetcher().also { onFetched(it) }
    }

    private fun setDimAmount(dimAmount: Float) {
        val dialog = this.dialog ?: return
        dialog.window?.setDimAmount(dimAmount)
    }

    protected fun showSnackBar(
        text: String,
        actionText: String? = null,
        icon: Int = -1,
        action: (() -> Unit)? = null,
    ) {
        // In EXPANDED, the subclass container is used; otherwise an overlay on the dialog window
        // is used. If getSnackBarContainer() returns null, nothing is shown while expanded.
        if (behavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            showSnackBarOnContainer(text, icon, actionText, action)
        } else {
            showSnackBarOnDialog(text, icon, actionText, action)
        }
    }

    private fun showSnackBarOnDialog(
        text: String,
        icon: Int,
        actionText: String?,
        action: (() -> Unit)?,
    ) {
        val decorView = (dialog as? BottomSheetDialog)?.window?.decorView as? ViewGroup ?: return
        val bottomSheet = (dialog as? BottomSheetDialog)?.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return

        context?.let { ctx ->
            decorView.removeView(snackBarContainer)
            snackBarContainer = CoordinatorLayout(ContextThemeWrapper(ctx, R.style.Theme_AppCompat)).apply {
                decorView.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
        }

        snackBarContainer?.let { container ->
            val snackBar = SnackBar.obtain(container, bottomSheet, 0, SnackBar.Location.BOTTOM)
                .apply {
                    withText(text)
                    // The default icon of -1 means no icon; only positive resource ids are
                    // applied.
                    if (icon > 0) {
                        @Suppress("DEPRECATION")
                        withIcon(icon, null)
                    }
                    // An action is added only when both a non-empty label and a callback are
                    // given.
                    if (!actionText.isNullOrEmpty() && action != null) {
                        withAction(actionText) { action() }
                    }
                }
            currentSnackBar = snackBar
            snackBar.show()
        }
    }

    private fun showSnackBarOnContainer(
        text: String,
        icon: Int,
        actionText: String?,
        action: (() -> Unit)?,
    ) {
        val container = getSnackBarContainer() ?: return

        // If withText returns null, currentSnackBar becomes null and nothing is shown.
        currentSnackBar = SnackBar.obtain(container, location = SnackBar.Location.BOTTOM)
            .withText(text)
            ?.also { snackBar ->
                if (icon > 0) {
                    @Suppress("DEPRECATION")
                    snackBar.withIcon(icon, null)
                }
                if (!actionText.isNullOrEmpty() && action != null) {
                    snackBar.withAction(actionText) { action() }
                }
            }
            ?.apply { show() }
    }

    protected fun dismissSnackBar() {
        currentSnackBar?.dismiss()
        currentSnackBar = null
    }

    /**
     * BottomSheet 드래그 활성화 여부.
     * - false: 드래그 비활성화 (높이 고정)
     * - true: 드래그 활성화 (기본값)
     */
    protected open val isDraggable: Boolean
        get() = true

    /**
     * BottomSheet를 드래그로 숨길 수 있는지 여부.
     * - false: 숨김 불가
     * - true: 숨김 가능 (기본값)
     */
    protected open val isHideable: Boolean
        get() = true

    /**
     * fragment의 view 들의 초기화 시점에 호출된다.
     * 여기서 초기화 작업을 하면된다.
     */
    protected open fun onInitViews() {
        // do nothing, override to initialize views on Init
    }

    /**
     * fragment의 view 들의 binding 시점에 호출된다.
     * 여기서 view 들의 binding 작업을 하면된다.
     */
    protected open fun onBindViews() {
        // do nothing, override to bind views
    }

    /**
     * RecyclerView 스크롤 위치에 따라 시트 드래그 가능 여부를 갱신하는 리스너를 붙인다.
     */
    private fun attachScrollListener() {
        getRecyclerView()?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                updateDraggable(recyclerView)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateDraggable(recyclerView)
            }

            private fun updateDraggable(recyclerView: RecyclerView) {
                // A sheet configured as not draggable is never made draggable by scrolling.
                if (!isDraggable) return

                // In EXPANDED, the sheet is draggable only while the list is scrolled to the top,
                // so swipes scroll the list first. Otherwise the configured isDraggable value is
                // restored.
                val recyclerViewAtTop = !recyclerView.canScrollVertically(-1)
                val expanded = getBehavior()?.state == BottomSheetBehavior.STATE_EXPANDED

                getBehavior()?.isDraggable = if (expanded) {
                    recyclerViewAtTop
                } else {
                    isDraggable
                }
            }
        })
    }

    /**
     * BottomSheet가 슬라이드될 때 호출된다.
     * 여기서 헤더 타이틀 이동 애니메이션을 처리하고 스낵바를 닫습니다.
     *
     * @param slideOffset 시트의 드래그 위치 비율 (0f: COLLAPSED, 1f: EXPANDED)
     */
    protected open fun onSlideOffset(slideOffset: Float) {
        updateSlideLayout(slideOffset)
        // Any slide, including a programmatic settle animation, dismisses the current snackbar.
        dismissSnackBar()
    }

    /**
     * BottomSheet 상태가 변경될 때 호출된다.
     * 여기서 dimAmount를 업데이트하는 등의 상태 변화 처리를 하면된다.
     */
    protected open fun onStateChange(newState: Int) {
        // 드래그/정착 중 상태가 아닌 최종 상태만 저장
        if (newState != BottomSheetBehavior.STATE_DRAGGING &&
            newState != BottomSheetBehavior.STATE_SETTLING
        ) {
            // Only settled states are stored, because lastState is later assigned back to
            // behavior.state, and BottomSheetBehavior rejects DRAGGING and SETTLING there.
            lastState = newState
        }

        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                // 펼쳐졌을 때: dim 제거
                setDimAmount(0f)
            }
            BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                // 반쯤 펼쳐졌을 때: dim 적용
                setDimAmount(0.5f)
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                // 접혔을 때: dim 적용
                setDimAmount(0.5f)
            }
            // Hiding the sheet by drag closes the whole dialog.
            BottomSheetBehavior.STATE_HIDDEN -> {
                // dismiss 처리
                dismiss()
            }
        }
    }

    // flow 초기화 관련 메소드들 (onAttach -> onCreate -> onCreateView -> onViewCreated) 순
    /**
     * fragment onCreate 시점에 호출된다.
     */
    protected open fun onPreCreate() {
        // do nothing, override to prepare before dialog created
    }

    /**
     * fragment attached 시점에 호출된다.
     */
    protected open fun onAttached() {
        // do nothing, override to prepare before view created
    }

    /**
     * fragment view inflated 시점에 호출된다.
     */
    protected open fun onViewInflated() {
        // do nothing, override to prepare after view inflated
    }

    // 호스트 모듈(상위 container) 계약 구현
    override fun getModuleContainer(): ScopedModuleContainer = moduleContainer
    override fun getParentContainer(): HasScopedModuleContainer? {
        // 일반적으로 호스트 액티비티가 컨테이너를 소유한다.
        return if (ActivityUtil.isContextActivityAlive(activity)) requireModuleContainer(requireActivity()) else null
    }

    /**
     * Subclasses change the dialog style through themeResId rather than by overriding getTheme().
     */
    override fun getTheme(): Int = themeResId

    /**
     * onStart 시점에 호출된다.
     * 여기서 behavior 의 높이 및 상태 설정을 하면된다.
     */
    protected open fun setupBottomSheet() {
        behavior?.apply {
            // halfExpandedRatio 가 적용되려면 fitToContents 를 꺼야 한다.
            isFitToContents = false

            // peekHeight 는 접힌 상태에서 노출할 높이. 화면 높이 × getPeekHeightRatio() 로 설정.
            peekHeight = (resources.displayMetrics.heightPixels * getPeekHeightRatio()).toInt()

            // halfExpanded 상태가 getHalfExpandedRatio() 위치에 오도록 ratio 적용
            halfExpandedRatio = getHalfExpandedRatio()

            expandedOffset = Dp.dp2px(getExpandedOffset(), context)

            // These are qualified because inside apply the bare name would resolve to the
            // behavior's own property.
            this@FullScreenBottomSheetFragment.isDraggable.let {
                isDraggable = it
            }
            isHideable = this@FullScreenBottomSheetFragment.isHideable

            // skipCollapsed = false: 중간 상태(Half Expanded)에서 멈출 수 있음 (바로 닫힘 방지)
            isSkipCollapsed = false

            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    onStateChange(newState)
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    onSlideOffset(slideOffset)
                }
            })

            // The first start applies getDefaultState(). Later starts restore the last settled
            // state, or the default if the sheet never settled.
            state = if (initialStatePending) {
                initialStatePending = false
                getDefaultState()
            } else {
                lastState ?: getDefaultState()
            }
        }
    }

    /**
     * 하단 Footer View를 반환합니다.
     * Footer는 offset만큼 위로 올라오는 CTA 영역입니다.
     *
     * @return 하단 Footer 뷰, 없으면 null
     */
    protected open fun getFooterView(): View? = null

    /**
     * 내부 및 하위 클래스에서 사용할 behavior에 대한 참조를 노출합니다.
     */
    protected fun getBehavior(): BottomSheetBehavior<*>? = behavior

    /**
     * Override to return the resource id of the style to be used.
     */
    protected open val themeResId: Int
        get() = com.telvilia.mobile.commonui.R.style.RoundedBottomSheetStyle
    /**
     * 스크롤을 전달해야 하는 RecyclerView를 반환합니다.
     * 스크롤 위치에 따른 drag 처리와 슬라이드 시 스크롤 영역 이동에 사용됩니다.
     *
     * @return RecyclerView 또는 null
     */
    protected open fun getRecyclerView(): RecyclerView? = null

    /**
     * BottomSheet가 접혀있을 때 화면 높이 대비 노출 비율(0.0 ~ 1.0).
     * 필요시 서브클래스에서 override 가능.
     */
    protected open fun getPeekHeightRatio(): Float = 0.4f

    /**
     * HALF_EXPANDED 상태가 차지하는 화면 비율 (0f~1f).
     * 0.6 이면 화면의 60% 높이에서 half expanded가 적용된다.
     */
    protected open fun getHalfExpandedRatio(): Float = 0.8f

    /**
     * 펼쳐졌을 때 상단 offset (dp).
     */
    protected open fun getExpandedOffset(): Int = 0

    /**
     * 시트를 처음 열 때의 기본 상태.
     * 기본값은 HALF_EXPANDED (sheet 중간에서 시작)
     */
    protected open fun getDefaultState(): Int = BottomSheetBehavior.STATE_HALF_EXPANDED

    /**
     * EXPANDED 상태에서 스낵바를 표시할 컨테이너를 반환합니다.
     * 이 메서드를 오버라이드하여 스낵바를 표시할 컨테이너를 제공합니다.
     * null을 반환하면 EXPANDED 상태에서는 스낵바가 표시되지 않습니다.
     */
    protected open fun getSnackBarContainer(): ViewGroup? = null

    /**
     * 상단 Header View를 반환합니다.
     * halfExpandedRatio 윗 구간에서 슬라이드에 따라 나타나는 헤더입니다.
     *
     * @return 상단 Header 뷰, 없으면 null
     */
    protected open fun getHeaderView(): View? = null

    /**
     * 큰 타이틀 View를 반환합니다.
     * halfExpandedRatio 윗 구간에서 슬라이드에 따라 사라지며 위로 이동합니다.
     *
     * @return 큰 타이틀 뷰, 없으면 null
     */
    protected open fun getTitleView(): View? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttached()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPreCreate()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflater and container are not used; the binding root is returned as built by
        // getBinding().
        return getBinding().root.apply {
            onViewInflated()
        }
    }

    override fun onStart() {
        super.onStart()
        // With a dialog that is not a BottomSheetDialog, behavior stays null and all sheet setup,
        // drag and snackbar logic does nothing.
        val bottomSheetDialog = if (dialog is BottomSheetDialog) dialog as BottomSheetDialog
        else null

        bottomSheetDialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let { bottomSheet ->
            val layoutParams: ViewGroup.LayoutParams = bottomSheet.layoutParams.apply {
                // Fill screen height by default to let behavior compute expandedOffset from ratio
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            bottomSheet.layoutParams = layoutParams
            // behavior must be assigned before setupBottomSheet(), which only acts on it when it
            // is non-null.
            behavior = BottomSheetBehavior.from(bottomSheet)
            setupBottomSheet()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Bind runs before init. The scroll listener is attached last, so getRecyclerView() can
        // return a view set up in either hook.
        onBindViews()
        onInitViews()
        // Attach RecyclerView scroll listener to update draggable based on scroll position
        attachScrollListener()
    }
}
