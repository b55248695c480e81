/*
 * Shows a rotating strip of product badges inside a flipper and fades the shared background color
 * between them. setData keeps the payload and builds the badge views. Without an itemSequence it
 * uses a fixed legacy order; with one it follows that order, records background colors and loads
 * the v2 fade animations. The flipper's in-animation listener then logs exposure for each incoming
 * view, starts the color crossfade and bounces social proof items. badgeViews, backgroundColorsV2,
 * currentTransitionIndexV2 and payload are shared state: buildBadges resets them on every bind,
 * and onDetachedFromWindow tears them down.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.rollingbanner

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewTopRollingBadgeBinding
import com.telvilia.mobile.domain.sdp.dto.BeltItemType
import com.telvilia.mobile.domain.sdp.dto.LightningDealBannerItemDTO
import com.telvilia.mobile.domain.sdp.dto.ProductDetailFlexBoxItemDTO
import com.telvilia.mobile.domain.sdp.dto.ProductRollingBadgesEntity
import com.telvilia.mobile.domain.sdp.dto.ProductRollingBadgesItemDTO
import com.telvilia.mobile.domain.sdp.dto.SocialTextProofItem
import com.telvilia.mobile.domain.sdp.dto.TimeCountDownBannerDTO
import com.telvilia.mobile.domain.sdp.dto.TimeCountDownBannerEntity
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.domain.sdp.presentation.view.animation.createSocialProofAnimator
import com.telvilia.mobile.domain.sdp.presentation.view.widget.timeCountDownBanner.TimeCountDownBannerView
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout

/**
 * Product Detail Page Rolling Badges View
 */
@CommonViewTypeInList(type = "PRODUCT_DETAIL_PRODUCT_ROLLING_BADGES")
class RollingBadgesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), IViewHolder<ProductRollingBadgesEntity>, ProductDetailScopedModuleStoreBinder,
    ContextEventHelper {

    /**
     * Inflating with this as the parent attaches the layout at once, which supplies
     * socialProofFlipper and flipperBackground.
     */
    private val binding = ProductDetailViewTopRollingBadgeBinding.inflate(LayoutInflater.from(context), this)
    private var scopedModuleStore: ProductDetailScopedModuleStore? = null

    /**
     * Badge views in the order they are added to the flipper; hasMultipleViews reads its size for
     * the isRolling log flag.
     */
    private val badgeViews = mutableListOf<View>()
    /**
     * Kept so that starting a new bounce can cancel the one still running.
     */
    private var bounceAnimatorSet: AnimatorSet? = null

    /**
     * Hex color strings, filled only on the sequenced path; two or more turn on the crossfade and
     * centered layout params and turn off bouncing.
     */
    private var backgroundColorsV2 = mutableListOf<String>()
    /**
     * Counts finished color transitions; taken modulo the color count, it picks the from and to
     * colors.
     */
    private var currentTransitionIndexV2 = 0

    // payload: 수신한 페이로드 전체
    private var payload: Map<String, Any>? = null

    init {
        // Fills the parent's width and wraps its height, so the strip sizes to the tallest badge.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
    }

    override fun bindScopedModuleStore(scopedModuleStore: ProductDetailScopedModuleStore) {
        this.scopedModuleStore = scopedModuleStore
    }

    override fun setData(entity: ProductRollingBadgesEntity?) {
        // A null wrapper or a null inner DTO hides the whole view instead of rendering.
        entity?.entity?.let {
            payload = it.payload // 페이로드 저장
            renderBadges(it)
        } ?: setGone()
    }

    override fun adjustStyle(entity: ProductRollingBadgesEntity?) {
    }

    private fun renderBadges(entity: ProductRollingBadgesItemDTO) {
        buildBadges(entity)
        if (badgeViews.isNotEmpty()) {
            setupFlipper(badgeViews)
            binding.socialProofFlipper.setVisible()
            // Before any transition runs, the background starts at the first recorded color, or
            // white when none were recorded (the legacy path).
            binding.flipperBackground.setBackgroundColor(
                WidgetUtil.parseColor(backgroundColorsV2.getOrNull(0) ?: "#FFFFFF")
            )
            // The component-level exposure log is sent once per render, and only when at least one
            // badge was built.
            ComponentLogFacade.sendExposureLogs(entity.logging)
        }
    }

    private fun buildBadges(entity: ProductRollingBadgesItemDTO) {
        // State is reset first so that rebinding a recycled view does not add to the badges and
        // colors from the previous entity.
        badgeViews.clear()
        backgroundColorsV2.clear()
        currentTransitionIndexV2 = 0

        val itemSequence = entity.itemSequence

        // itemSequence 유무에 따른 분기 처리
        if (itemSequence.isNullOrEmpty()) {
            // Legacy order: trust, lightning deal, countdown, then each social proof; no colors
            // are recorded, so animateColors returns early.
            addLegacyBadges(entity)
        } else {
            addSequencedBadges(entity)
            // Only this path loads the v2 animations; the legacy path keeps whatever in/out
            // animations the flipper already has.
            setFlipperAnimations()
        }
    }

    // 기본 로딱스 itemSequence가 없으면 로직대로 처리
    private fun addLegacyBadges(entity: ProductRollingBadgesItemDTO) {
        entity.cAvenueTrustItem?.let {
            val view = FlexboxLayout(context)
            view.applyDataModel(it, width = -1)
            badgeViews.add(view)
        }
        entity.lightningDealBannerItem?.let {
            badgeViews.add(LightningDealProgressBannerView(context).apply { setData(it) })
        }
        entity.timeCountDownBannerItem?.let {
            badgeViews.add(TimeCountDownBannerView(context).apply {
                setData(TimeCountDownBannerEntity().apply { setEntity(it) })
            })
        }
        entity.socialTextProofItems?.forEach {
            badgeViews.add(SocialProofItemView(context).apply { setData(it) })
        }
    }

    private fun addSequencedBadges(entity: ProductRollingBadgesItemDTO) {
        entity.itemSequence?.forEach { seq ->
            // 문자열 -> 타입 매칭
            val type = runCatching { BeltItemType.valueOf(seq) }.getOrNull()

            if (type == null) {
                return@forEach
            }

            when (type) {
                BeltItemType.LIGHTNING_DEAL_BANNER ->
                    addLightningDealBanner(entity.lightningDealBannerItem)
                BeltItemType.TIME_COUNT_DOWN_BANNER ->
                    addTimeCountDownBanner(entity.timeCountDownBannerItem)
                BeltItemType.SOCIAL_TEXT_PROOF ->
                    addSocialTextProofs(entity.socialTextProofItems)
                BeltItemType.C_AVENUE_TRUST ->
                    addCAvenueTrustItem(entity.cAvenueTrustItem)
                BeltItemType.PREMIUM ->
                    addPremiumItems(entity.premiumItems)
                else -> Unit
            }
        } ?: addLegacyBadges(entity)
    }

    /**
     * True for two or more views; written into exposure logs as isRolling.
     */
    private fun hasMultipleViews() = badgeViews.size >= 2

    private fun addLightningDealBanner(dto: LightningDealBannerItemDTO?) {
        dto?.let {
            badgeViews.add(
                LightningDealProgressBannerView(context).apply {
                    setData(it)
                    // The banner's own background is cleared so that the shared flipperBackground
                    // color shows through during the crossfade.
                    clearBackground()
                }
            )
            addBackgroundColor(dto.backgroundColor)
        }
    }

    private fun addTimeCountDownBanner(dto: TimeCountDownBannerDTO?) {
        dto?.let {
            badgeViews.add(
                TimeCountDownBannerView(context).apply {
                    setData(TimeCountDownBannerEntity().apply { setEntity(it) })
                    clearBackgrounds()
                }
            )
            addBackgroundColor(it.backgroundColor)
        }
    }

    private fun addSocialTextProofs(dtos: List<SocialTextProofItem>?) {
        dtos?.forEach {
            badgeViews.add(SocialProofItemView(context).apply { setData(it) })
            addBackgroundColor(it.backgroundColor)
        }
    }

    private fun addCAvenueTrustItem(dto: FlexBoxVO?) {
        addFlexBoxView(dto)
        // The trust item always records white, whatever the DTO holds.
        addBackgroundColor(null)
    }

    private fun addPremiumItems(dtos: List<ProductDetailFlexBoxItemDTO>?) {
        dtos?.forEach { premium ->
            addFlexBoxView(premium.flexBox, premium.logging)
            addBackgroundColor(premium.backgroundColor)
        }
    }

    /**
     * A width of -1 matches the MATCH_PARENT value. The logging tag is read back later by
     * logFlexBoxExposure when the view rotates in.
     */
    private fun addFlexBoxView(flexBox: FlexBoxVO?, logging: LoggingVO? = null) {
        if (flexBox == null) return
        badgeViews.add(
            FlexboxLayout(context).apply {
                applyDataModel(flexBox, width = -1, isRolling = true)
                setTag(R.id.logging_key, logging)
            }
        )
    }

    private fun addBackgroundColor(hex: String?) {
        // A missing color falls back to white, so each call adds exactly one entry.
        backgroundColorsV2.add(hex ?: "#FFFFFF")
    }

    private fun setupFlipper(views: List<View>) {
        // Old children are cleared because this runs again on every bind.
        binding.socialProofFlipper.removeAllViews()
        binding.socialProofFlipper.setVisible()
        binding.socialProofFlipper.inAnimation.apply {
            // The listener sits on the flipper's current in-animation, so it fires for every view
            // after the first one.
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    // Each time a view starts sliding in, its exposure is logged and the
                    // background color starts moving toward the next one.
                    logViewExposure(binding.socialProofFlipper.currentView)
                    animateColors()
                }

                override fun onAnimationEnd(animation: Animation?) {
                    //  Bouncing 애니메이션 시작
                    binding.socialProofFlipper.currentView?.let { bounceSocialProofItem(it, 250L) }
                }

                override fun onAnimationRepeat(animation: Animation?) {
                    // no-op
                }
            })
        }
        // Only more than one view makes the flipper rotate; a single badge stays still.
        binding.socialProofFlipper.isAutoStart = views.size > 1
        views.forEachIndexed { index, view ->
            if (hasMultipleColors()) {
                // With several colors, each view fills the width and is centered vertically inside
                // the flipper.
                val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.CENTER_VERTICAL
                }
                view.layoutParams = params
            }
            binding.socialProofFlipper.addView(view)
            if (index == 0) {
                // No in-animation runs for the first view, so it gets a longer 850 ms bounce delay
                // and an immediate exposure log here.
                bounceSocialProofItem(view, 850L)
                binding.socialProofFlipper.currentView?.let { logViewExposure(it) }
            }
        }
    }

    private fun hasMultipleColors() = backgroundColorsV2.size >= 2

    private fun setFlipperAnimations() {
        binding.socialProofFlipper.apply {
            inAnimation = AnimationUtils.loadAnimation(context, R.anim.social_proof_item_fade_in_v2)
            outAnimation = AnimationUtils.loadAnimation(context, R.anim.social_proof_item_fade_out_v2)
        }
    }

    /**
     * Example with colors [A, B, C]: index 0 fades A to B, index 1 fades B to C, and index 2 fades
     * C to A because (2+1) % 3 is 0. Fewer than two colors means nothing to animate.
     */
    private fun animateColors() {
        val size = backgroundColorsV2.size
        if (size < 2) return
        val evaluator = ArgbEvaluator()
        val fromColor = WidgetUtil.parseColor(backgroundColorsV2.getOrNull(currentTransitionIndexV2 % size) ?: "#FFFFFF")
        val toColor = WidgetUtil.parseColor(backgroundColorsV2.getOrNull((currentTransitionIndexV2 + 1) % size) ?: "#FFFFFF")
        val animator = ValueAnimator.ofObject(evaluator, fromColor, toColor).apply {
            duration = 500L
            interpolator = DecelerateInterpolator()
            addUpdateListener { anim ->
                val color = anim.animatedValue as Int
                binding.flipperBackground.setBackgroundColor(color)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // The index moves forward only on completion; a canceled animation leaves it
                    // unchanged. The final color is set exactly in case the last update fell
                    // short.
                    currentTransitionIndexV2++
                    binding.flipperBackground.setBackgroundColor(toColor)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        animator.start()
    }

    /**
     * @param view 바운스 애니메이션 적용할 뷰
     * @param startDelay 바운스 애니메이션 시작 딜레이 타임
     */
    private fun bounceSocialProofItem(view: View, startDelay: Long) {
        // No bounce while colors crossfade; only SocialProofItemView bounces, and only once per
        // view because couldBounced is then set to false.
        if (hasMultipleColors()) return
        val socialView = view as? SocialProofItemView ?: return
        if (!socialView.couldBounced) return
        // Cancelling the previous set keeps two bounces from overlapping on different items.
        bounceAnimatorSet?.cancel()
        bounceAnimatorSet = createSocialProofAnimator(view.findViewById(R.id.image), startDelay)
        bounceAnimatorSet?.start()
        socialView.couldBounced = false
    }

    private fun logViewExposure(view: View) {
        if (view is SocialProofItemView) {
            // Before sending, the rolling flag is written into the proof's logging.
            logRollingBypass(view.proofLogging)
            ComponentLogFacade.sendExposureLogs(view.proofLogging)
        }
        logFlexBoxExposure(view)
    }

    private fun logFlexBoxExposure(view: View) {
        if (view is FlexboxLayout) {
            val flexBoxLogging = view.getTag(R.id.logging_key) as? LoggingVO
            // The premium payload flag must be on, and only the exposure schema with id 17010 gets
            // isRolling.
            if (isPremiumLoggingEnabled() && flexBoxLogging != null) {
                flexBoxLogging.loggingBypass?.exposureSchema?.let {
                    if(it.id == "17010") {
                        it.mandatory.put("isRolling", hasMultipleViews())
                    }
                }
            }
            // This exposure call runs for every FlexboxLayout, whatever the flag says.
            ComponentLogFacade.sendExposureLogs(flexBoxLogging)
        }
    }

    private fun isPremiumLoggingEnabled(): Boolean {
        // A missing or non-Boolean payload value counts as false.
        return payload?.get("premium_social_proof_log_rolling") as? Boolean ?: false
    }

    private fun logRollingBypass(proofLogging: LoggingVO?) {
        if (isPremiumLoggingEnabled() && proofLogging != null) {
            // Social proof logging looks up schema 14502 in its exposureSchemas list, unlike the
            // single exposureSchema that flex boxes use.
            proofLogging.loggingBypass?.exposureSchemas?.find { it.id == "14502" }?.mandatory?.let {
                it.put("isRolling", hasMultipleViews())
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // 애니메이션 해제
        bounceAnimatorSet?.cancel()
        // Flipping and animations are stopped before the children are removed, so no callback
        // fires against a view that has already been removed.
        binding.socialProofFlipper.stopFlipping()
        binding.socialProofFlipper.clearAnimation()
        binding.socialProofFlipper.inAnimation?.cancel()
        binding.socialProofFlipper.outAnimation?.cancel()
        badgeViews.clear()
        binding.socialProofFlipper.removeAllViews()
        binding.socialProofFlipper.setGone()


        // 색상 관련 상태 초기화
        backgroundColorsV2.clear()
        // The color state returns to its initial values so that a later setData starts the
        // crossfade from the first color.
        currentTransitionIndexV2 = 0
        binding.flipperBackground.clearAnimation()
        // Clearing the payload turns premium rolling logging off until the next setData.
        payload = null
    }

    companion object
}
