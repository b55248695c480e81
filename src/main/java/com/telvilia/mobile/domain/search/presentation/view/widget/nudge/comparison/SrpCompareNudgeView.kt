/*
 * Bottom nudge for a search result list that shows either a start button (DEFAULT mode) or a row
 * of selected-item slots with compare buttons (COMPARISON mode). setState is the entry point: it
 * hides the view, runs a two-phase height-then-fade animation for a DEFAULT to COMPARISON change,
 * or binds the state directly through bindState. uiState and currentAnimator are shared between
 * setState, playTransition and the animation end listener, so a finished animation always rebinds
 * the latest state. Sliding up and down goes through the scroll behavior that onAttachedToWindow
 * installs, so it only has an effect once the view sits in a CoordinatorLayout.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.nudge.comparison

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.commonui.widget.recyclerview.decoration.CarouselItemDecoration
import com.telvilia.mobile.commonui.widget.scrollcontrol.HideBottomViewOnScrollBehaviorWithSetter
import com.telvilia.mobile.domain.search.databinding.ViewSrpCompareNudgeBinding
import com.telvilia.mobile.domain.search.domain.model.ComparisonMode
import com.telvilia.mobile.domain.search.presentation.model.ComparisonNudgeUiState
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.bindContainerButton
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class SrpCompareNudgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the nudge layout with this view as the parent, so every binding view lives inside
     * this ConstraintLayout.
     */
    private val binding = ViewSrpCompareNudgeBinding.inflate(LayoutInflater.from(context), this)
    private val slotAdapter by lazy { CompareNudgeSlotAdapter() }
    private val contentView: View = binding.srpCompareNudgeContent
    /**
     * 130dp cap for button widths, converted to pixels on first use.
     */
    private val buttonMaxWidthInPx by lazy { Dp.toPixels(130, context) }

    /**
     * Returns the inner content container, the same view whose height playTransition animates.
     */
    fun getContentWithoutShadow(): View = contentView

    private var listener: ComparisonNudgeListener? = null
    private var uiState: ComparisonNudgeUiState? = null
    private var currentAnimator: Animator? = null
    /**
     * The lambda handed to the behavior calls slideUpNudge, which slides this view back up through
     * the same behavior instance.
     */
    private val scrollBehavior = HideBottomViewOnScrollBehaviorWithSetter<SrpCompareNudgeView> {
        slideUpNudge()
    }

    init {
        // Starts gone, and stays gone until setState receives a visible, non-HIDDEN state.
        this.setGone()
        initView()
        setupClickListeners()
        // A clickable view consumes touches, so taps on the nudge background do not reach the list
        // beneath it.
        isClickable = true
    }

    private fun setupButtonFontScale() {
        binding.comparisonStartButton.apply {
            setFontScale(true)
            matchButtonWidth(this)
        }
        binding.enabledCompareButton.apply {
            setFontScale(true)
            matchButtonWidth(this)
        }
        binding.disabledCompareButton.apply {
            setFontScale(true)
            matchButtonWidth(this)
        }
    }

    /**
     * Posting defers the measurement to a later message-loop pass, after bound text has been
     * applied.
     */
    private fun matchButtonWidth(targetView: View) {
        targetView.post {
            applyButtonMaxWidth(targetView)
        }
    }

    /**
     * Measures with an AT_MOST spec, so a short label keeps its natural width and a long one is
     * capped; e.g. a label needing 160dp ends at 130dp in pixels. The width is written only when
     * it differs, which avoids an extra layout pass when nothing changed.
     */
    private fun applyButtonMaxWidth(targetView: View) {
        targetView.measure(
            View.MeasureSpec.makeMeasureSpec(buttonMaxWidthInPx, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val constrainedWidth = targetView.measuredWidth

        if (targetView.layoutParams.width != constrainedWidth) {
            targetView.layoutParams.width = constrainedWidth
            targetView.requestLayout()
        }
    }

    /**
     * Measures at this view's current width and unbounded height to find the height the view would
     * take. It relies on this view already being laid out, because a width of 0 measures at zero
     * width.
     */
    private fun measureHeight(view: View): Int {
        val width = this.width
        val widthSpec = View.MeasureSpec.makeMeasureSpec(
            width,
            View.MeasureSpec.EXACTLY
        )
        val heightSpec = View.MeasureSpec.makeMeasureSpec(
            0,
            View.MeasureSpec.UNSPECIFIED
        )
        view.measure(widthSpec, heightSpec)
        return view.measuredHeight
    }

    private fun slideUpNudge() {
        scrollBehavior.slideUp(this)
    }

    /**
     * State is stored before branching, so a running animation's end listener rebinds this newest
     * state. The animated path is taken only for DEFAULT followed by COMPARISON; a first call with
     * no previous state binds directly.
     */
    fun setState(state: ComparisonNudgeUiState) {
        val previousState = uiState
        uiState = state

        if (!state.isVisible || state.mode == ComparisonMode.HIDDEN) {
            this.setGone()
            return
        }

        val isDefaultToComparisonTransition =
            previousState?.mode == ComparisonMode.DEFAULT && state.mode == ComparisonMode.COMPARISON
        if (isDefaultToComparisonTransition) {
            playTransition()
        } else {
            // Cancelling an Animator also delivers onAnimationEnd, so the transition's end
            // listener restores wrap heights before bindState runs.
            currentAnimator?.cancel()
            bindState(state)
        }
    }

    private fun initView() {
        setupButtonFontScale()
        setupSlotList()
    }

    private fun setupSlotList() {
        binding.selectedItemList.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.selectedItemList.adapter = slotAdapter
        // 6dp gap between slot cards in the horizontal list.
        val spacing = Dp.toPixels(6, context)
        binding.selectedItemList.addItemDecoration(
            CarouselItemDecoration(
                context,
                itemSpacing = spacing
            )
        )
    }

    private fun setupClickListeners() {
        // The larger touch area forwards to the close button, so both run the same close path.
        ClickHookDispatcher.setOnClickListener(binding.closeTouchArea) {
            binding.srpCompareNudgeClose.performClick()
        }
        ClickHookDispatcher.setOnClickListener(binding.srpCompareNudgeClose) {
            // Locking stops the behavior from sliding the view back up while it closes; onClosed
            // fires 250 ms later, after slide-down has begun.
            scrollBehavior.setScrollLocked(true)
            slideDownFromParent()
            postDelayed({ listener?.onClosed() }, 250)
        }
        ClickHookDispatcher.setOnClickListener(binding.enabledCompareButton) {
            listener?.onCompareClick()
        }
    }

    /**
     * Reads the behavior from the layout params instead of the field; this is a no-op outside a
     * CoordinatorLayout or when another behavior type is set.
     */
    @Suppress("UNCHECKED_CAST")
    private fun slideDownFromParent() {
        (layoutParams as? CoordinatorLayout.LayoutParams)
            ?.behavior
            ?.let { it as? HideBottomViewOnScrollBehaviorWithSetter<SrpCompareNudgeView> }
            ?.slideDown(this)
    }

    @Suppress("UNCHECKED_CAST")
    private fun slideUpFromParent() {
        (layoutParams as? CoordinatorLayout.LayoutParams)
            ?.behavior
            ?.let { it as? HideBottomViewOnScrollBehaviorWithSetter<SrpCompareNudgeView> }
            ?.slideUp(this)
    }

    /**
     * 닫기 터치 영역의 높이를 조절 (비교 모드에서만 높이를 가짐)
     */
    private fun setCloseTouchAreaHeight(
        isComparisonMode: Boolean
    ) {
        // Height is 37dp only in COMPARISON mode and 0 otherwise; reassigning layoutParams makes
        // the view request a new layout.
        binding.closeTouchArea.apply {
            layoutParams?.apply {
                height = if (isComparisonMode) Dp.toPixels(37, context) else 0
                layoutParams = this
            }
        }
    }

    /**
     * Makes the view visible and slides it up before binding, so a nudge that scrolled away
     * reappears on every new state.
     */
    private fun bindState(state: ComparisonNudgeUiState) {
        this.setVisible()
        slideUpFromParent()
        // A server-driven title takes precedence; the plain title model is used only when
        // sduiTitle is null.
        if (state.sduiTitle != null) {
            binding.srpCompareNudgeTitle.bindFlexLayoutSized(
                state.sduiTitle,
                DependenciesProviderImpl.createCommonProvider(context),
                0,
                shouldClearFlexLayout = true
            )
        } else {
            binding.srpCompareNudgeTitle.applyDataModel(dataModel = state.title)
        }

        when (state.mode) {
            ComparisonMode.DEFAULT -> {
                // 기본 모드로 돌아갔을 때는 다시 잠금
                scrollBehavior.setScrollLocked(true)
                // DEFAULT shows only the start button.
                binding.comparisonSelectionContainer.isVisible = false
                binding.comparisonStartButton.isVisible = true
                binding.comparisonStartButton.bindContainerButton(
                    dataModel = state.startButton,
                    actionHandler = { _, _ ->
                        listener?.onStartComparisonClick()
                        false
                    },
                    useFontScale = true
                )
                // Reapplies the 130dp cap after the button text changes.
                matchButtonWidth(binding.comparisonStartButton)
            }
            ComparisonMode.COMPARISON -> {
                // Unlocked, so the behavior may hide and show the nudge while the list scrolls.
                scrollBehavior.setScrollLocked(false)
                binding.comparisonSelectionContainer.isVisible = true
                binding.comparisonStartButton.isVisible = false

                // Compare is enabled only with two or more items; e.g. one item shows the disabled
                // button.
                val isCompareEnabled = state.items.size > 1
                binding.enabledCompareButton.isVisible = isCompareEnabled
                binding.disabledCompareButton.isVisible = !isCompareEnabled
            }
            else -> Unit
        }
        // 비교 모드일 때만 닫기 터치 영역에 높이를 줌
        setCloseTouchAreaHeight(state.mode == ComparisonMode.COMPARISON)
        // Pads the slots to maximumComparisonCount with nulls for empty places; e.g. max 3 with
        // items [A] gives [A, null, null], and items past the count are dropped. A count of 0
        // gives an empty list.
        val slotCount = state.maximumComparisonCount
        val slotItems = buildList(slotCount) {
            repeat(slotCount) { index ->
                add(state.items.getOrNull(index))
            }
        }
        slotAdapter.replaceItems(slotItems)
    }

    /**
     * When a transition is already running, this returns without animating; the state is already
     * stored, and the running set's end listener binds it.
     */
    private fun playTransition() {
        if (currentAnimator?.isRunning == true) return

        // Binds COMPARISON first, but no layout pass has run yet, so the heights read next are
        // still those of the DEFAULT layout.
        uiState?.let { bindState(it) }

        val startTitleRowHeight = binding.srpCompareNudgeTitleRow.height
        val startContentHeight = binding.srpCompareNudgeContent.height

        // Temporarily switches to COMPARISON visibility to measure target heights, then switches
        // back so the animation starts from the DEFAULT look.
        binding.comparisonSelectionContainer.isVisible = true
        binding.comparisonStartButton.isVisible = false
        val targetTitleRowHeight = measureHeight(binding.srpCompareNudgeTitleRow)
        val targetContentHeight = measureHeight(binding.srpCompareNudgeContent)
        binding.comparisonSelectionContainer.isVisible = false
        binding.comparisonStartButton.isVisible = true

        val phase1Animator = createPhase1Animator(
            startTitleRowHeight = startTitleRowHeight,
            targetTitleRowHeight = targetTitleRowHeight,
            startContentHeight = startContentHeight,
            targetContentHeight = targetContentHeight
        )

        val phase2Animator = createPhase2Animator()

        val animatorSet = AnimatorSet().apply {
            // Heights and the button fade finish before the comparison container fades in.
            playSequentially(phase1Animator, phase2Animator)

            addListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationStart(animation: android.animation.Animator) {}
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    // Returns both rows to wrap content, so later content changes resize them
                    // without fixed heights.
                    binding.srpCompareNudgeTitleRow.layoutParams.height = LayoutParams.WRAP_CONTENT
                    binding.srpCompareNudgeContent.layoutParams.height = LayoutParams.WRAP_CONTENT
                    binding.comparisonSelectionContainer.alpha = 1f
                    currentAnimator = null
                    // A final rebind settles visibility, the close area and the slots in the state
                    // current at the end.
                    uiState?.let { bindState(it) }
                }
                override fun onAnimationCancel(animation: android.animation.Animator) {}
                override fun onAnimationRepeat(animation: android.animation.Animator) {}
            })
        }

        animatorSet.start()
        // Stored only after start; the end listener clears it, which lets setState and
        // playTransition tell whether a transition is running.
        currentAnimator = animatorSet
    }

    /**
     * 2단계 전이의 1단계 애니메이션 생성
     */
    private fun createPhase1Animator(
        startTitleRowHeight: Int,
        targetTitleRowHeight: Int,
        startContentHeight: Int,
        targetContentHeight: Int
    ): Animator {
        val titleRowView = binding.srpCompareNudgeTitleRow
        val contentView = binding.srpCompareNudgeContent

        // Each frame writes the animated pixel height into the title row's layout params.
        val titleRowAnimator = ValueAnimator.ofInt(startTitleRowHeight, targetTitleRowHeight).apply {
            addUpdateListener { animator ->
                updateTitleRowHeight(titleRowView, animator)
            }
        }

        val contentAnimator = ValueAnimator.ofInt(startContentHeight, targetContentHeight).apply {
            addUpdateListener { animator ->
                updateContentHeight(contentView, animator)
            }
        }

        // 시작 버튼 페이드 아웃
        val alphaAnimator = ObjectAnimator.ofFloat(
            binding.comparisonStartButton,
            View.ALPHA,
            1f,
            0f
        )

        // All three run together for 300 ms.
        return AnimatorSet().apply {
            playTogether(contentAnimator, titleRowAnimator, alphaAnimator)
            duration = 300
            addListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationStart(animation: android.animation.Animator) {}
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    // Hides the faded button and restores its alpha, so a later DEFAULT bind shows
                    // it fully opaque.
                    binding.comparisonStartButton.isVisible = false
                    binding.comparisonStartButton.alpha = 1f
                }
                override fun onAnimationCancel(animation: android.animation.Animator) {}
                override fun onAnimationRepeat(animation: android.animation.Animator) {}
            })
        }
    }

    private fun updateTitleRowHeight(
        titleRowView: LinearLayout,
        animator: ValueAnimator
    ) {
        val layoutParams = titleRowView.layoutParams
        // The value is an Int because the animator was created with ofInt.
        layoutParams.height = animator.animatedValue as Int
        titleRowView.requestLayout()
    }

    private fun updateContentHeight(
        contentView: LinearLayout,
        animator: ValueAnimator
    ) {
        val layoutParams = contentView.layoutParams
        layoutParams.height = animator.animatedValue as Int
        contentView.requestLayout()
    }

    /**
     * 2단계 전이의 2단계 애니메이션 생성 (비교 컨테이너 페이드 인)
     */
    private fun createPhase2Animator(): Animator {
        val comparisonContainer = binding.comparisonSelectionContainer

        val alphaAnimator = ObjectAnimator.ofFloat(
            comparisonContainer,
            View.ALPHA,
            0f,
            1f
        )
        // Adds 300 ms after phase one, giving a 600 ms transition in total.
        alphaAnimator.duration = 300

        alphaAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // playTransition left the container hidden, so it is shown at zero alpha at the
                // moment the fade begins.
                comparisonContainer.alpha = 0f
                comparisonContainer.isVisible = true
            }

            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })

        return alphaAnimator
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
            // Installs the shared behavior only when the parent provides CoordinatorLayout params;
            // reassigning the params applies the change.
            behavior = scrollBehavior
            layoutParams = this
        }
    }

    fun setListener(listener: ComparisonNudgeListener?) {
        // The slot adapter receives the same listener, so passing null clears clicks for both the
        // nudge and its slots.
        this.listener = listener
        slotAdapter.setListener(listener)
    }

    companion object
}
