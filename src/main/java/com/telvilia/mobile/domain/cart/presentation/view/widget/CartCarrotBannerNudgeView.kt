/*
 * Shows a floating nudge built from CartCarrotBannerVO and handles its clicks. bindNudge renders
 * the flexbox, with a close-button path when one is present, then applies the background, shadow
 * and size for the float type and wires the click handler. It then hides the flexbox when exposure
 * rules fail, and showNudge decides whether the whole view appears instantly, slides in, or stays
 * gone. A click either opens a bottom sheet through the caller's listener or runs an action, and
 * both cases send click logs. Exposure and click state go through ExposurePresenter, and a static
 * flag records bottom-sheet clicks across all instances.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import androidx.core.view.children
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxChildItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.di.injectLazy
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.animation.CarrotCountDownNativeAnimationView
import com.telvilia.mobile.commonui.widget.animation.CustomNativeAnimation
import com.telvilia.mobile.commonui.widget.animation.CustomNativeAnimationView
import com.telvilia.mobile.commonui.widget.animation.LottieAnimationView
import com.telvilia.mobile.domain.cart.abtest.CartABTestMap
import com.telvilia.mobile.domain.cart.business.interstitial.domain.SaveWowCardIssuanceExposeTimeUseCase
import com.telvilia.mobile.domain.cart.databinding.CartViewCarrotBannerNudgeBinding
import com.telvilia.mobile.domain.cart.dto.vo.CartCarrotBannerVO
import com.telvilia.mobile.domain.cart.util.CartLoggerHelper
import com.telvilia.mobile.domain.cart.util.addCartIdFromAny
import com.telvilia.mobile.domain.cart.util.addCartIdFromSharedPref
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.OnClickListener as RdsOnClickListener
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.foundation.view.ShadowDrawable
import com.telvilia.mobile.rds.foundation.view.ShadowLayerData
import com.telvilia.mobile.rds.parts.util.dpToPxFloat
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.cos
import kotlin.math.exp
import kotlin.reflect.KClass

/**
 * 캐럿 배너 넛지 뷰 (하단 부유 팝업)
 * 화면 하단에 팝업 형태로 노출되며, 클릭 시 바텀시트 열기 또는 웹 페이지 이동 기능 제공
 */
@AndroidEntryPoint
class CartCarrotBannerNudgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_CartCarrotBannerNudgeView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * floatType value whose click calls the caller's listener to open a bottom sheet; it also
         * gets the two-layer shadow and content width.
         */
        const val TYPE_SHOW_BOTTOM_SHEET = "TYPE_SHOW_BOTTOM_SHEET"
        const val TYPE_JUMP_WEB_PAGE = "TYPE_JUMP_WEB_PAGE"
        /**
         * Margin in dp for the left, right and bottom sides of web-page nudges.
         */
        const val MARGIN = 8

        /**
         * Corner radius in dp passed to ShadowDrawable for the bottom-sheet nudge shadow.
         */
        const val SHADOW_RADIUS = 50
        const val SHADOW_OFFSITE_X_1 = 3
        const val SHADOW_OFFSITE_X_2 = -3
        const val SHADOW_OFFSITE_Y = 4
        const val SHADOW_BLUR = 6
        const val SHADOW_COLOR_1 = "#26AFB4C1"
        const val SHADOW_COLOR_2 = "#24AFB4C1"

        const val DELAY = 1000

        /**
         * 전역 상태: 넛지 클릭으로 바텀시트를 열었는지 여부
         */
        private var bottomSheetDismissed = false

        /**
         * Reads the static flag, which is shared by every instance in the process;
         * handleNudgeClick sets it to true only for bottom-sheet clicks, and only
         * setBottomSheetDismissed sets it back.
         */
        fun isBottomSheetDismissed(): Boolean = bottomSheetDismissed

        fun setBottomSheetDismissed(value: Boolean) {
            bottomSheetDismissed = value
        }

    }

    /**
     * Per-instance guard so that logExposureOnce sends at most one exposure log for this view's
     * lifetime.
     */
    private var exposureLogged = false

    /**
     * Must be assigned before bindNudge runs, because the lateinit access throws otherwise; the
     * same holds for the helper, use case and user fields that the close-button path reads.
     */
    lateinit var exposurePresenter: ExposurePresenter

    lateinit var cartLoggerHelper: CartLoggerHelper

    lateinit var saveWowCardIssuanceExposeTimeUseCase: SaveWowCardIssuanceExposeTimeUseCase

    lateinit var deviceUser: DeviceUser

    /**
     * Inflates the layout with this view as parent, so carrotBannerNudgeFlexbox is a descendant
     * that findChildView can search.
     */
    private val binding = CartViewCarrotBannerNudgeBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * 장바구니 아이템 선택 개수 (외부에서 업데이트)
     */
    var selectedItemCount: Int = -1
        set(value) {
            // Keeps the prior count so onItemViewBound can detect a change from 0 to a positive
            // value; starting at -1 means the first assignment never counts as that change.
            previousSelectedItemCount = field
            field = value
        }
    private var previousSelectedItemCount = -1

    private var animating = false
    /**
     * Defaults of 600 ms for the delay and the duration; showNudge overwrites them from the nudge
     * animation data, and they keep the last values a nudge supplied.
     */
    private var animationDelay: Long = 600
    private var animationDuration: Long = 600

    /**
     * Nudge 데이터 바인딩
     */
    fun bindNudge(
        nudge: CartCarrotBannerVO?,
        shouldHide: Boolean,
        nudgeClickListener: OnClickListener?
    ) {
        // The top-level strategy is used only for click-time visit recording; floatNudge's own
        // strategy drives the impression, visibility and visit checks below.
        val exposureStrategyVo = nudge?.exposureStrategy
        val floatNudge = nudge?.floatNudge
        val exposureStrategy = floatNudge?.exposureStrategy
        if (floatNudge != null) {
            // close button 자식 뷰를 검색하여 있는 경우와 없는 경우 지원
            val closeButtonChild = findCloseButtonChild(floatNudge.floatFlexBox)
            // Searched in the view tree as it stands before this bind applies the new data model;
            // when found, it decides the animation path in showNudge.
            val animationView = findChildView(this, CustomNativeAnimationView::class) as? CustomNativeAnimationView

            // The close-button path applies the data model itself, and it skips applying it
            // entirely when the exposure rules already fail.
            if (closeButtonChild == null) {
                // close button이 없는 경우: 기본 렌더링
                binding.carrotBannerNudgeFlexbox.applyDataModel(floatNudge.floatFlexBox)
            } else {
                // close button이 있는 경우: onClickListener 처리
                setCartCarrotFloatingNudgeWithCloseBt(floatNudge)
            }

            // Nudge 타입에 따른 레이아웃 적용 (배경, 그림자, 크기 조정)
            applyFloatNudgeLayout(floatNudge)
            // Replaces any earlier listener on the flexbox with one built from this bind's nudge,
            // so the latest data handles clicks.
            ClickHookDispatcher.setOnClickListener(binding.carrotBannerNudgeFlexbox) {
                // 클릭 처리
                handleNudgeClick(floatNudge, exposureStrategyVo, nudgeClickListener)
            // For web-page nudges each click also records a visit here, after handleNudgeClick has
            // run.
            if (floatNudge.floatType == TYPE_JUMP_WEB_PAGE) {
                exposurePresenter.recordVisit(exposureStrategy)
            }
            }

            // exposureStrategy 기반 노출 제어
            if (exposureStrategy != null) {
                // 바텀시트 타입에서 노출 조건을 만족하지 않으면 view를 숨김
                if (floatNudge.floatType == TYPE_SHOW_BOTTOM_SHEET &&
                    !exposurePresenter.recordImpression(exposureStrategy)
                ) {
                    // Only the flexbox is hidden here; showNudge then hides the whole view when
                    // the A/B visibility check is enabled.
                    binding.carrotBannerNudgeFlexbox.setGone()
                }

                // 전달받은 노출조건
                val shouldShow = exposurePresenter.evaluateWithoutRecord(exposureStrategy)
                // Only an explicit false hides the flexbox; this check applies to both float
                // types.
                if (shouldShow == false) {
                    binding.carrotBannerNudgeFlexbox.setGone()
                }
            }

            // 애니메이션 뷰 제어 및 표시 처리
            showNudge(floatNudge, shouldHide, animationView)
        } else {
            // Without floatNudge there is nothing to show, so the whole view collapses and no
            // listeners or logs are set.
            visibility = GONE
        }

    }

    /**
     * FloatNudge 타입에 따라 레이아웃 적용 (배경, 그림자, 크기 조정)
     */
    private fun applyFloatNudgeLayout(floatNudge: CartCarrotBannerVO.FloatNudge) {
        // background
        applyBackground(floatNudge.background)

        // TYPE_SHOW_BOTTOM_SHEET인 경우: shadow 적용 및 크기 조정
        if (floatNudge.floatType == TYPE_SHOW_BOTTOM_SHEET) {
            // Two layers with mirrored horizontal offsets of +3 dp and -3 dp, both 4 dp down with
            // a 6 dp blur, so the shadow falls evenly on both sides and below.
            val shadowLayers = ArrayList<ShadowLayerData>()
            shadowLayers.add(
                ShadowLayerData(
                    shadowColor = WidgetUtil.parseColor(SHADOW_COLOR_1),
                    offsetX = context.dpToPxFloat(SHADOW_OFFSITE_X_1),
                    offsetY = context.dpToPxFloat(SHADOW_OFFSITE_Y),
                    radius = context.dpToPxFloat(SHADOW_BLUR),
                    spread = 0f,
                )
            )
            shadowLayers.add(
                ShadowLayerData(
                    shadowColor = WidgetUtil.parseColor(SHADOW_COLOR_2),
                    offsetX = context.dpToPxFloat(SHADOW_OFFSITE_X_2),
                    offsetY = context.dpToPxFloat(SHADOW_OFFSITE_Y),
                    radius = context.dpToPxFloat(SHADOW_BLUR),
                    spread = 0f,
                )
            )

            // The shadow is attached to this view, not to the flexbox, with a 50 dp corner radius
            // converted to whole pixels.
            ShadowDrawable.attachShadow(
                this,
                radius = context.dpToPxRounded(SHADOW_RADIUS),
                shadows = shadowLayers
            )

            // layoutParams is null until the view has been added to a parent; in that case no size
            // change is made.
            layoutParams?.let { lp ->
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                (lp as? ViewGroup.MarginLayoutParams)?.setMargins(0, 0, 0, 0)
            }
        }

        // TYPE_JUMP_WEB_PAGE인 경우: 크기 조정
        if (floatNudge.floatType == TYPE_JUMP_WEB_PAGE) {
            // Width 0 with 8 dp margins on the left, right and bottom; what width 0 means depends
            // on the parent layout.
            layoutParams?.let { lp ->
                lp.width = 0
                (lp as? ViewGroup.MarginLayoutParams)?.setMargins(
                    dpToPixels(MARGIN, context),
                    0,
                    dpToPixels(MARGIN, context),
                    dpToPixels(MARGIN, context)
                )
            }
        }
    }

    private fun applyBackground(background: CartCarrotBannerVO.Background?) {
        if (background != null) {
            // Both colours must parse; the gradient runs from startColor at bottom-right to
            // endColor at top-left (BR_TL).
            val r = intArrayOf(WidgetUtil.parseColor(background.startColor), WidgetUtil.parseColor(background.endColor))
            val gdLinear = GradientDrawable(
                GradientDrawable.Orientation.BR_TL, r
            )
            // A missing radius gives square corners; a null background leaves the flexbox's
            // current background unchanged.
            gdLinear.setCornerRadius(context.dpToPxRounded(background.radius ?: 0).toFloat())
            gdLinear.shape = GradientDrawable.RECTANGLE
            binding.carrotBannerNudgeFlexbox.background = gdLinear
        }
    }

    /**
     * 노출 로그를 한 번만 전송
     */
    private fun logExposureOnce(logging: LoggingVO?) {
        // Logs only while the view is not yet VISIBLE, so it runs before showNudge makes it
        // visible; the flag is set even when logging is null, which uses up the single chance.
        if (visibility != VISIBLE && !exposureLogged) {
            exposureLogged = true
            if (logging != null) {
                logging.addCartIdFromSharedPref()
                ComponentLogFacade.sendExposureLogs(logging)
            }
        }
    }

    /**
     * 재귀적으로 FlexBoxVO 구조를 탐색하여 close button 자식 뷰를 검색
     * @param flexBox 검색할 FlexBoxVO 객체 또는 null
     * @return close button을 가진 자식 뷰 또는 null
     */
    private fun findCloseButtonChild(flexBox: FlexBoxVO?): FlexBoxChildItemVO? {
        if (flexBox == null) return null

        // Depth-first and in list order: a child's own id is checked before its nested flexbox,
        // and the first match found wins.
        flexBox.children?.forEach { child ->
            // 1. 현재 자식이 close button인지 확인
            if (child?.childData?.id == "CART_CARROT_FLOATING_NUDGE_CLOSE_BUTTON") {
                return child
            }

            // 2. 자식의 data가 nested FlexBoxVO인 경우 재귀적으로 탐색
            val nestedFlexBox = child?.childData?.data as? FlexBoxVO
            // Non-FlexBoxVO data becomes null, which the null check at the top turns into an
            // immediate null result.
            val result = findCloseButtonChild(nestedFlexBox)
            if (result != null) {
                return result
            }
        }

        return null
    }

    /**
     * ViewGroup을 재귀적으로 탐색하여 특정 타입의 View 찾기
     * @param viewGroup 검색할 ViewGroup
     * @param clazz 찾을 View 클래스
     * @return 찾은 View 또는 null
     */
    private fun findChildView(viewGroup: ViewGroup, clazz: KClass<*>): View? {
        // Depth-first pre-order: the first view of the class in child order is returned, even when
        // a deeper match also exists.
        viewGroup.children.forEach { child ->
            // 1. 타입이 일치하는 View 찾기
            if (clazz.isInstance(child)) {
                return child
            }

            // 2. ViewGroup인 경우 재귀적으로 탐색
            (child as? ViewGroup)?.let {
                val result = findChildView(it, clazz)
                if (result != null) return result
            }
        }

        return null
    }

    private fun showNudge(
        floatNudge: CartCarrotBannerVO.FloatNudge,
        shouldHide: Boolean,
        animationView: CustomNativeAnimationView?
    ) {
        // shouldHide overrides every other rule, and the view is hidden without an exposure log or
        // animation.
        if(shouldHide) {
            setVisibility(GONE)
        } else {
            // AB 테스트가 활성화된 경우 carrotBannerNudgeFlexbox가 VISIBLE 상태일 때만 노출
            if (CartABTestMap.isFloatNudgeVisibilityCheckEnabled() &&
                binding.carrotBannerNudgeFlexbox.visibility != VISIBLE
            ) {
                // carrotBannerNudgeFlexbox가 노출되지 않는 조건이면 Float 전체를 GONE 처리
                setVisibility(GONE)
                // Returns before the exposure log, so a hidden nudge is never counted as exposed.
                return
            }

            // Runs before any visibility change, since logExposureOnce sends only while the view
            // is not VISIBLE.
            logExposureOnce(floatNudge.logging)

            // The values are read before the branch choice, so they also apply when only the
            // animation view triggers the slide-in.
            floatNudge.animation?.delay?.let {
                animationDelay = it.toLong()
            }
            floatNudge.animation?.duration?.let {
                animationDuration = it.toLong()
            }

            // CustomNativeAnimationView 상태에 따른 애니메이션 처리
            if (animationView != null) {
               // With an animation view present, the slide-in runs only while its state is
               // CREATED; any other state leaves visibility as it is.
               if(animationView.state == CustomNativeAnimation.State.CREATED) {
                   showWithAnimation()
               }
            } else if (floatNudge.animation?.delay != null) {
                // 기존 애니메이션 로직
                if(visibility == VISIBLE) {
                    // Already visible: a rebind does not replay the entrance.
                    return
                } else {
                    showWithAnimation()
                }
            } else {
                // 애니메이션 없이 즉시 표시
                setVisibility(VISIBLE)
            }
        }
    }

    private fun handleNudgeClick(
        floatNudge: CartCarrotBannerVO.FloatNudge,
        exposureStrategyVo: ExposureStrategyVO?,
        nudgeClickListener: OnClickListener?
    ) {
        // Both float-type checks are independent ifs, and the click logs at the end are sent for
        // either type.
        if (floatNudge.floatType == TYPE_SHOW_BOTTOM_SHEET) {
            // 바텀시트 열기
            nudgeClickListener?.onClick(this)
            // 바텀시트를 열었으므로 넛지를 숨김
            bottomSheetDismissed = true
            // Hides instantly without the hide animation.
            visibility = GONE
        }

        if (floatNudge.floatType == TYPE_JUMP_WEB_PAGE) {
            // With a null action nothing is handled and the view stays open, but the click logs
            // are still sent.
            floatNudge.action?.let {
                (RdsExtensionServiceProvider.get()
                    .get(RDS_SERVICE_ACTION_HANDLE) as ActionHandleService)
                    .handleAction(context, it)
                // JUMP_WEB floatType 클릭 시 exposurePresenter에 이벤트 저장
                val exposurePresenter by injectLazy<ExposurePresenter>()
                // Uses a lazily injected presenter local to this block, not the class field.
                exposurePresenter?.recordVisitRetainingEvaluatedResult(exposureStrategyVo)

                // closeFloatingNudgeAfterVisit 플래그가 true면 nudge를 즉시 닫음
                if (floatNudge.closeFloatingNudgeAfterVisit) {
                    visibility = GONE
                }
            }
        }

        // Cart id is added to the nudge logging before it is sent; the flexbox logging is enriched
        // separately below.
        floatNudge.logging?.addCartIdFromSharedPref()
        ComponentLogFacade.sendClickLogs(floatNudge.logging)

        floatNudge.floatFlexBox?.logging?.addCartIdFromAny()
        ComponentLogFacade.sendClickLogsForObject(floatNudge.floatFlexBox?.logging)
    }

    /**
     * Custom ClickEvent 처리 및 이벤트 핸들링: CART_CARROT_FLOATING_NUDGE_CLOSE_BUTTON
     */
    private fun setCartCarrotFloatingNudgeWithCloseBt(floatNudge: CartCarrotBannerVO.FloatNudge) {
        // Evaluated before rendering, so a nudge that fails the rules never gets its data model or
        // close listener applied.
        val exposureStrategy = floatNudge.exposureStrategy

        if (exposurePresenter.evaluateWithoutRecord(exposureStrategy) == false) {
            binding.carrotBannerNudgeFlexbox.setGone()
            return
        }

        // Adds the cart id to the flexbox logging before applyDataModel uses it.
        cartLoggerHelper.addCartId(floatNudge.floatFlexBox?.logging)
        // The close listener is keyed by the same id that findCloseButtonChild searches for.
        binding.carrotBannerNudgeFlexbox.applyDataModel(
            floatNudge.floatFlexBox,
            childOnClickListeners = mapOf(
                "CART_CARROT_FLOATING_NUDGE_CLOSE_BUTTON" to RdsOnClickListener { view, actionVO ->

                    binding.carrotBannerNudgeFlexbox.setGone()

                    // 유저가 직접 넛지 닫음 처리
                    exposurePresenter.recordDismissal(floatNudge.exposureStrategy)

                    // The close click log is sent separately from the flexbox click logs in
                    // handleNudgeClick.
                    cartLoggerHelper.addCartId(floatNudge.closeLogging)
                    ComponentLogFacade.sendClickLogs(floatNudge.closeLogging)


                    // 연관노출 조건이 있는 경우 연관노출에 필요한 기준 시간 저장
                    floatNudge.relevantViewExposureStrategy?.let {
                        // onErrorComplete turns a failed save into completion, and AutoDispose
                        // ends the subscription with the lifecycle of the owner returned by
                        // getOrCreateLifecycleOwner.
                        saveWowCardIssuanceExposeTimeUseCase.invoke(
                            SaveWowCardIssuanceExposeTimeUseCase.Param(
                                memberSrl = deviceUser.memberSrl,
                                wowBenefitExposureStrategyVO = it
                            )
                        ).onErrorComplete()
                            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getOrCreateLifecycleOwner())))
                            .subscribe()
                    }

                    true
                }
            ),
            onItemViewBound = { sdItemId, sdItemVO, itemView ->
                (itemView as? ViewGroup)?.let {
                    // Runs for each bound item view and searches only inside that item.
                    var countDownView =
                        findChildView(it, CarrotCountDownNativeAnimationView::class) as? CarrotCountDownNativeAnimationView
                    var lottieView = findChildView(it, LottieAnimationView::class) as? LottieAnimationView

                    // When the countdown ends, the whole nudge slides out and becomes GONE.
                    countDownView?.onCountDownEnd = {
                        hideWithAnimation()
                    }

                    // Fires only on a change from 0 to a positive count, for example 0 to 2; a
                    // change from 2 to 3, or the first change from -1, does not replay.
                    if(selectedItemCount > 0 && previousSelectedItemCount == 0) {
                        // A countdown already FINISHED is not restarted, but the lottie still
                        // replays.
                        if(countDownView?.state != CustomNativeAnimation.State.FINISHED) {
                            countDownView?.restart()
                        }
                        lottieView?.replay()
                    }
                }
            }
        )
    }

    private fun showWithAnimation() {
        if (animating) return
        animating = true

        // measure(0, 0) measures with unspecified specs, so an unlaid-out view still gets a height
        // for the slide distance.
        if (measuredHeight == 0) {
            // 측정되지 않은 경우 먼저 측정
            measure(0, 0)
        }

        // During the start delay the view sits at 1.2 times its height below its spot; for a
        // height of 100 px that is 120 px.
        val startY = measuredHeight * 1.2f
        translationY = startY
        visibility = VISIBLE

        // After the delay it animates from 100 px to 0 px in the same example, easing with an
        // overshoot past the resting spot.
        val animator = ObjectAnimator.ofFloat(this, "translationY", measuredHeight.toFloat(), 0f)
        animator.duration = animationDuration
        // The entrance waits animationDelay, so the default total time is 600 ms of delay plus 600
        // ms of motion.
        animator.startDelay = animationDelay
        animator.interpolator = SpringInterpolator()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Forces an exact 0, because the spring ends at about 1.0025, which would leave a
                // 100 px slide at roughly -0.25 px.
                translationY = 0f
                animating = false
            }
        })
        animator.start()
    }

    fun hideWithAnimation(onEndCallback: (() -> Unit)? = null) {
        // No start delay and no animating guard here; the slide starts from the current offset,
        // including a mid-entrance position.
        val height = measuredHeight

        val animator = ObjectAnimator.ofFloat(this, "translationY", translationY, height.toFloat())
        animator.duration = animationDuration
        animator.interpolator = ReverseSpringInterpolator()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // GONE and the offset reset happen only when the animation ends, after which the
                // optional callback runs.
                visibility = GONE
                translationY = 0f
                onEndCallback?.invoke()
            }
        })
        animator.start()

    }

    /**
     * Damped oscillation 1 - cos(3πt)·e^(-6t): it is 0 at t=0, about 1.135 at t=1/3 (a 13.5%
     * overshoot), about 0.982 at t=2/3, and about 1.0025 at t=1.
     */
    private class SpringInterpolator : Interpolator {
        override fun getInterpolation(input: Float): Float {
            return 1f - (cos(input * Math.PI * 3) * exp((-input * 6).toDouble())).toFloat()
        }
    }

    /**
     * 스프링 효과의 역방향 애니메이션 인터폴레이터
     * 스프링 인터폴레이터를 뒤집어 퇴장 애니메이션에 사용
     */
    private class ReverseSpringInterpolator : Interpolator {
        /**
         * Mirrors the spring in time and value: 1 - f(1 - t) starts near -0.0025 and dips to about
         * -0.135 at t=2/3, so the view first moves slightly against the exit direction, then
         * reaches exactly 1 at t=1.
         */
        private val springInterpolator = SpringInterpolator()
        override fun getInterpolation(input: Float): Float {
            return 1f - springInterpolator.getInterpolation(1f - input)
        }
    }
}
