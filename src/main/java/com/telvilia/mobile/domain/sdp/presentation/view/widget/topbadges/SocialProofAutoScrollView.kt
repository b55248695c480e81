/*
 * Shows a list of rich-text entries one at a time and rolls between them: the current entry slides
 * up out of view while the next slides in from below, then the view waits and repeats.
 * bindAnimation stores the data, sizes the inner frame, shows the first entry and posts
 * startAnimationRunnable after a delay. runAnimationCycle then drives each step and reposts itself
 * from the incoming text's animation end. currentIndex, textExpressions and layoutHeight are
 * shared between binding and the cycle. Pausing the activity or detaching the view cancels pending
 * cycles and hides both texts, and an optional detail button sits at the end of the frame.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.topbadges

import android.content.Context
import android.content.ContextWrapper
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.sdp.dto.SocialTextProofAnimation
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView
import com.telvilia.mobile.rds.extension.disableFontPadding
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.openplatform.adapter.applyButtonConfig
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class SocialProofAutoScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Times in milliseconds, overwritten on every full bind with the animation's values or these
     * same defaults; delay also marks how soon a rebind with equal data still counts as a fresh
     * bind.
     */
    private var delay = 100L
    private var duration = 300L
    private var interval = 2500L
    private var currentIndex = 0
    /**
     * Kept in dp, since every use converts it with dpToPixels; the negative WRAP_CONTENT value
     * means no minimum was given.
     */
    private var minHeight: Int = LayoutParams.WRAP_CONTENT
    /**
     * Extra distance added to the frame height so a sliding text clears the frame edge completely
     * instead of stopping flush with it.
     */
    private val translationPadding = 2.dpToPixels(context)
    private var interpolator: Interpolator = DecelerateInterpolator()
    /**
     * Pixel height pinned on the inner frame, or WRAP_CONTENT until the first cycle pins it.
     */
    private var layoutHeight: Int = LayoutParams.WRAP_CONTENT
    /**
     * Lazy because createLayout adds firstTextView and secondTextView, which are declared below;
     * building the frame here eagerly would reach them before they are assigned.
     */
    private val layout: FrameLayout by lazy { createLayout(context) }

    private var hasDetailButton = false
    private var textExpressions = listOf<Any>()
    private var proofAnimation: SocialTextProofAnimation? = null
    private var lastStartTime = 0L

    /**
     * One shared instance so removeCallbacks in stopAnimations can cancel exactly the posted
     * cycle.
     */
    private val startAnimationRunnable = Runnable {
        runAnimationCycle()
    }

    private val firstTextView: TextView =
        TextView(context).apply {
            layoutParams = android.widget.FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply { gravity = Gravity.CENTER }
            setGone()
        }

    private val secondTextView: TextView =
        TextView(context).apply {
            layoutParams = android.widget.FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply { gravity = Gravity.CENTER }
            setGone()
        }

    /**
     * Placed at the end and centred vertically; it is only added to this frame once
     * bindDetailButton runs.
     */
    private val detailButtonView = ButtonComponentView(context).apply {
        layoutParams = android.widget.FrameLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
        }
        setGone()
    }

    /**
     * Only ON_PAUSE is handled, so nothing restarts on resume; the cycle is posted again only by a
     * later bindAnimation call.
     */
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_PAUSE -> stopAnimations()
            else -> {}
        }
    }

    init {
        // Walks the context wrappers to a FragmentActivity; when none is found, no observer is
        // registered and pausing does not stop the animation.
        findActivity(context)?.lifecycle?.addObserver(lifecycleObserver)
        addView(layout)
    }

    private fun findActivity(context: Context): FragmentActivity? {
        return when (context) {
            is FragmentActivity -> context
            is ContextWrapper -> findActivity(context.baseContext)
            else -> null
        }
    }

    private fun createLayout(context: Context): FrameLayout {
        val layout = FrameLayout(context)
        val layoutParam = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply { gravity = Gravity.CENTER }

        layout.layoutParams = layoutParam
        layout.addView(firstTextView)
        layout.addView(secondTextView)
        return layout
    }

    private fun measureWidthWithMargin(view: View): Int {
        // Int.MAX_VALUE shr 2 stays within the size bits of a MeasureSpec, giving the button a
        // practically unbounded AT_MOST space to report its natural width.
        val widthMeasureSpec =
            MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        val heightMeasureSpec =
            MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        view.measure(widthMeasureSpec, heightMeasureSpec)

        // The extra 8dp keeps a gap between the text area and the button.
        return view.measuredWidth + 8.dpToPixels(context)
    }

    private fun bindDetailButton(detailButton: ButtonVO, moduleStore: ProductDetailScopedModuleStore?) {
        detailButtonView.apply {
            // Falls back to the shared provider when no module store or configured provider is
            // available.
            val rdsServiceExtensionProvider =
                moduleStore?.rdsConfig?.value?.serviceExtensionProvider ?: RdsExtensionServiceProvider.getInstance()
            applyButtonConfig(detailButton, extensionServiceProvider = rdsServiceExtensionProvider,
                logTag = "SocialProofAutoScrollView")
            setVisible()
        }

        // Removing first lets repeated binds re-add the button without addView failing because the
        // child already has a parent, and keeps it added after the text frame.
        removeView(detailButtonView)
        addView(detailButtonView)

        // 프레임 패딩에 여백 생김(rds 버튼 여백)
        setPadding(paddingStart, paddingTop, paddingEnd, 2.dpToPixels(context))

        // 프레임 요소는 센터 정렬이 항상 기본. 상세보기 버튼이 있는 경우만 예외적으로 처리
        if (proofAnimation?.remainCenter == true) {
            // detailButton 제외하고 프레임요소들을 센터로 보내려하면 중앙에서 떨어지므로 우회방법, 오른쪽에 버튼 폭 만큼 패딩을 넣어준다.
            val layoutParam = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply { gravity = Gravity.CENTER }
            layout.layoutParams = layoutParam
            // The end padding equals the button width plus 8dp, so the texts centre in the space
            // left of the button.
            layout.setPadding(0, 0, measureWidthWithMargin(detailButtonView), 0)
        } else {
            // Otherwise, once laid out, the text frame is narrowed by two button widths plus 16dp
            // and centred, leaving equal space on both sides; for a 1000px frame, a 150px button
            // and 48px for 16dp, the frame is 652px wide.
            layout.setPadding(0, 0, 0, 0)

            // 텍스트 프레임요소 true 센터 정렬을 위해 상세버튼 사이즈를 로직으로 도출한다. 16은 상세버튼과 텍스트의 공간이 간격
            detailButtonView.post {
                // 프레임 && detailButtonView, 2 == 양쪽 패딩 (전체 패딩)
                val layoutParam = LayoutParams(
                    this@SocialProofAutoScrollView.width - detailButtonView.width * 2 - 16.dpToPixels(context),
                    LayoutParams.WRAP_CONTENT
                ).apply { gravity = Gravity.CENTER }
                layout.layoutParams = layoutParam
            }
        }

        // Stays true afterwards, so a later bind without a button knows to restore the full-width
        // frame.
        hasDetailButton = true
    }

    private fun applyTextStyle(maxLines: Int?, showEllipsis: Boolean?) {
        firstTextView.apply {
            // A null value from the data falls back to 10 lines.
            this.maxLines = maxLines ?: 10
            // False or null leaves any ellipsize set earlier unchanged.
            if (showEllipsis == true) ellipsize = TextUtils.TruncateAt.END
        }

        secondTextView.apply {
            this.maxLines = maxLines ?: 10
            if (showEllipsis == true) ellipsize = TextUtils.TruncateAt.END
        }
    }

    private fun runAnimationCycle() {
        // Returns when there is nothing to show, or when firstTextView still carries an animation
        // that has started or ended.
        if (textExpressions.isEmpty() || firstTextView.animation?.hasStarted() == true || firstTextView.animation?.hasEnded() == true) return

        // 최소 높이가 설정 안되있어 랩 콘텐츠 일때
        if (layoutHeight < layout.height) {
            // Pins the frame to the taller of the minimum and the measured height, so entries of
            // different line counts don't resize it; with WRAP_CONTENT as minHeight and a 60px
            // frame, the result is 60, and later cycles with 60 < 60 false keep it.
            layoutHeight = maxOf(minHeight.dpToPixels(context), layout.height)
            layout.layoutParams.height = layoutHeight
        }

        // A single entry is never rolled; it stays as bindAnimation rendered it.
        if (textExpressions.size < 2) return

        // 초기 상태 세팅
        firstTextView.apply {
            // Each entry must be a List, or the cast throws ClassCastException.
            renderRichTextWithFlag(textExpressions[wrapIndex(currentIndex)] as List<Nothing>)
            setProofTextInCenter(this)
            setVisible()
        }
        // The outgoing text shows the entry the incoming text showed last cycle, so the swap is
        // seamless; with 3 entries, successive cycles show 0→1, 1→2, then 2→0 via wrapIndex.
        currentIndex++

        // 두 번째 텍스트 초기 상태 설정
        secondTextView.apply {
            renderRichTextWithFlag(textExpressions[wrapIndex(currentIndex)] as List<Nothing>)
            setProofTextInCenter(this)
            setVisible()
        }

        // 첫번째 텍스트 위로 이동
        firstTextView.startAnimation(
            TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT,
                0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT,
                0.0f,
                TranslateAnimation.ABSOLUTE,
                0.0f,
                TranslateAnimation.ABSOLUTE,
                -(layout.height + translationPadding).toFloat()
            ).apply {
                this.duration = this@SocialProofAutoScrollView.duration
                this.interpolator = this@SocialProofAutoScrollView.interpolator
            }
        )

        // 두 번째 텍스트 아래서부터 등장
        secondTextView.startAnimation(
            TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT,
                0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT,
                0.0f,
                TranslateAnimation.ABSOLUTE,
                (layout.height + translationPadding).toFloat(),
                TranslateAnimation.ABSOLUTE,
                0.0f
            ).apply {
                this.duration = this@SocialProofAutoScrollView.duration
                this.interpolator = this@SocialProofAutoScrollView.interpolator
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(anim: Animation?) {}
                    // Only the incoming text reports its end; hiding firstTextView leaves the
                    // arrived text in place, and the next cycle starts interval ms later, so each
                    // step takes duration plus interval.
                    override fun onAnimationEnd(anim: Animation?) {
                        firstTextView.setGone()
                        postDelayed(startAnimationRunnable, interval)
                    }
                    override fun onAnimationRepeat(anim: Animation?) {}
                })
            }
        )

        // 로깅
        proofAnimation?.logging
            ?.loggingBypass?.exposureSchemas
            ?.firstOrNull()
            ?.let { eventModel ->
                ComponentLogFacade.logEvent(eventModel)
            }
    }

    /**
     * Callers check that textExpressions is non-empty first, since an empty list would divide by
     * zero.
     */
    private fun wrapIndex(index: Int) = index % textExpressions.size

    /**
     * Cancels the pending cycle before cancelling the running animations, so no new cycle is
     * scheduled from the stopped state.
     */
    private fun stopAnimations() {
        removeCallbacks(startAnimationRunnable)
        firstTextView.setGone()
        secondTextView.setGone()
        firstTextView.animation?.cancel()
        secondTextView.animation?.cancel()
    }

    private fun applyMinHeight(minHeight: Int?) {
        this.minHeight = minHeight ?: LayoutParams.WRAP_CONTENT

        val defaultTopPadding = 8.dpToPixels(context)
        val defaultBottomPadding = 6.dpToPixels(context)

        // With a positive minimum, the fixed height owns the vertical space and the padding is
        // dropped; otherwise 8dp on top and 6dp below frame the wrapped text.
        if (0 < this@SocialProofAutoScrollView.minHeight) {
            setPadding(paddingStart, 0, paddingEnd, 0)
        } else {
            setPadding(paddingStart, defaultTopPadding, paddingEnd, defaultBottomPadding)
        }
    }

    private fun setProofTextInCenter(textView: TextView?) {
        if (textView != null) {
            textView.disableFontPadding()
        }
    }

    /**
     * @param animation 스크롤 데이터
     */
    fun bindAnimation(
        animation: SocialTextProofAnimation?,
        moduleStore: ProductDetailScopedModuleStore?,
    ) {
        // Null or empty data hides the whole view and leaves any earlier cycle state as it was.
        if (animation == null || animation.textExpressions.isNullOrEmpty()) {
            setGone()
            return
        }
        // 애니메이션 실행전에 textExpressions 이 null이 아님을 보장해준다.
        setVisible()

        // Equal data bound again after more than delay ms restarts from entry 1 without resetting
        // sizes or styles; a rebind within the delay window takes the full path instead.
        if (proofAnimation == animation && SystemClock.elapsedRealtime() - lastStartTime > delay) {
            // 이미 바인딩된 동일 데이터로 들어온 스크롤 애니메이션에 대해 재시작 로직. index 및 최초 텍스트 복원
            currentIndex = 1
            firstTextView.apply {
                renderRichTextWithFlag(animation.textExpressions.elementAt(wrapIndex(currentIndex)) as List<Nothing>)
                setProofTextInCenter(this)
                setVisible()
            }

            // Waits the full interval, not the delay, because the restored text is already
            // showing.
            postDelayed(startAnimationRunnable, interval)
        } else {
            currentIndex = 0
            proofAnimation = animation
            textExpressions = animation.textExpressions

            // Runs before the detail-button binding, which afterwards overrides the bottom padding
            // with 2dp.
            applyMinHeight(animation.minHeight)

            // A positive minimum fixes the height at once in pixels; otherwise the first cycle
            // pins it from the measured height.
            if (0 < minHeight) {
                layoutHeight = minHeight.dpToPixels(context)
                layout.layoutParams.height = layoutHeight
            } else {
                layoutHeight = LayoutParams.WRAP_CONTENT
                layout.layoutParams.height = layoutHeight
            }

            delay = animation.delay ?: 100L
            duration = animation.duration ?: 300L
            interval = animation.interval ?: 2500L
            interpolator = DecelerateInterpolator()

            applyTextStyle(animation.maxLines, animation.showEllipsis)
            firstTextView.apply {
                renderRichTextWithFlag(textExpressions.elementAt(wrapIndex(currentIndex)) as List<Nothing>)
                setProofTextInCenter(this)
                setVisible()
            }

            // The first roll comes delay ms after bind; later rolls come from the animation
            // listener.
            postDelayed(startAnimationRunnable, delay)

            // Set only on a full bind, so restarts keep measuring from the original start.
            lastStartTime = SystemClock.elapsedRealtime()

            // Without a button in new data, a previously shown button is removed and the text
            // frame returns to full width and centred.
            animation.detailButton?.let {
                bindDetailButton(it, moduleStore)
            } ?:  if (hasDetailButton) {
                // bind 호출 시 detailButtonData 변경될 가능성 있어서 제거 시점 관점에서도 일단 접근
                layout.layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                ).apply { gravity = Gravity.CENTER }

                removeView(detailButtonView)
            } else { }
        }
    }

    override fun onDetachedFromWindow() {
        // Unregisters from the activity and cancels pending cycles, so the runnable does not run
        // against a detached view.
        findActivity(context)?.lifecycle?.removeObserver(lifecycleObserver)
        stopAnimations()
        super.onDetachedFromWindow()
    }

    companion object
}
