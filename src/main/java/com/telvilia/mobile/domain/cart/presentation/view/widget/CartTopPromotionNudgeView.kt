/*
 * Shows a rolling promotion banner at the top of the cart. Each item is rendered either from the
 * VO's widget list through widget binding or from its flexbox list through data models. Two
 * flexbox layouts share the work: the visible one shows the current item and the hidden one is
 * pre-bound with the next. An animator set slides both upward together, and when it ends the
 * layouts swap roles, the index advances, the following item is bound and the next rotation is
 * scheduled. bindSection stores the VO and starts the rotation, attaching restarts it from the
 * first item, and detaching stops it.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindWidgetToFlexLayout
import com.telvilia.mobile.domain.cart.databinding.CartViewTopPromotionNudgeBinding
import com.telvilia.mobile.domain.cart.dto.CartTopPromotionNudgeSection
import com.telvilia.mobile.domain.cart.dto.vo.CartTopPromotionNudgeVO
import com.telvilia.mobile.domain.cart.presentation.view.util.CartRdsConfig
import com.telvilia.mobile.domain.cart.util.addCartIdFromSharedPref
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsCustomExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout
import dagger.hilt.android.EntryPointAccessors

/**
 * 장바구니 상단 프로모션 넛지 뷰.
 *
 * [CartTopPromotionNudgeVO] 의 widgetList(UnifiedProtocol) 또는 flexBoxList 중 하나로 렌더링하고,
 * 항목이 둘 이상이면 두 개의 flexbox 를 번갈아 가며 위로 롤링한다.
 */
class CartTopPromotionNudgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val rdsConfigLazy = inject<CartRdsConfig>()
    private val binding: CartViewTopPromotionNudgeBinding
    /**
     * Read on every rotation step, so a later bindSection changes the items without rebuilding the
     * animators.
     */
    private var promotionVO: CartTopPromotionNudgeVO? = null
    /**
     * Index of the item currently shown in flexbox1, kept in the range 0 until the item count.
     */
    private var currentIndex = 0
    /**
     * flexbox1 is always the visible layout and flexbox2 the one holding the next item. The
     * references are swapped after each animation, so these are vars rather than fixed to the
     * binding's views.
     */
    private var flexbox1: FlexboxLayout
    private var flexbox2: FlexboxLayout
    /**
     * Posted with a delay to trigger the next slide, and removed in stopRotation so no rotation
     * fires after a stop.
     */
    private val nextRunnable: Runnable
    private val animatorSet: AnimatorSet

    /**
     * Shared by both rendering paths. It dispatches the event's action through the configured
     * extension provider, or the default provider when none is configured, then sends click logs.
     * It returns true even when eventVO is null.
     */
    private val clickListener = OnClickListener { _, eventVO ->
        eventVO?.also {
            (rdsConfigLazy.value?.extensionServiceProvider ?: RdsExtensionServiceProvider.getDefault())
                .get(RDS_SERVICE_ACTION_HANDLE)
                .handleAction(context, it)
        }
        ComponentLogFacade.sendClickLogs(promotionVO?.logging.addCartIdFromSharedPref())
        true
    }

    /**
     * Built lazily because its handler reads flexbox1 and flexbox2, which are only assigned in
     * init. Widget-rendered items route their actions here, and from here into clickListener.
     */
    private val rdsCustomExtensionServiceProvider by lazy {
        RdsCustomExtensionServiceProvider().apply {
            putService(
                RDS_SERVICE_ACTION_HANDLE,
                object : ActionHandleService {
                    override fun handleAction(context: Context?, actionVO: ActionVO) {
                        // 현재 보이는 flexbox 를 클릭된 뷰로 전달한다.
                        val clickedFlexbox = if (flexbox1.visibility == VISIBLE) flexbox1 else flexbox2
                        clickListener.onClick(clickedFlexbox, actionVO)
                    }
                }
            )
        }
    }

    /**
     * Passed to every bindWidgetToFlexLayout call. It wires in the provider above so that widget
     * clicks reach clickListener.
     */
    private val dependenciesProvider by lazy {
        DependenciesProviderImpl(
            gsonProvider = EntryPointAccessors.fromApplication(
                context,
                CommonUiModuleEntryPoint::class.java
            ).commonGsonProvider,
            rdsCustomExtensionServiceProvider = rdsCustomExtensionServiceProvider,
            baseProtocol = Protocol.UNIFIED_PROTOCOL
        )
    }

    init {
        binding = CartViewTopPromotionNudgeBinding.inflate(LayoutInflater.from(context), this, true)
        flexbox1 = binding.topPromotionNudgeFlexbox1
        flexbox2 = binding.topPromotionNudgeFlexbox2

        // Defined here, before the animatorSet assignment below. The lambda body runs only when
        // posted, after init has finished.
        nextRunnable = Runnable { animatorSet.start() }

        // Moves the outgoing layout from 0 to -56dp, so it slides up out of view.
        val animator1 = ValueAnimator.ofFloat(0f, dpToPixels(-56, context)).apply {
            addUpdateListener { flexbox1.translationY = it.animatedValue as Float }
            interpolator = AccelerateDecelerateInterpolator()
            duration = 300
        }
        // Moves the incoming layout from +56dp to 0, so it rises into the place the other one
        // leaves.
        val animator2 = ValueAnimator.ofFloat(dpToPixels(56, context), 0f).apply {
            addUpdateListener { flexbox2.translationY = it.animatedValue as Float }
            interpolator = AccelerateDecelerateInterpolator()
            duration = 300
        }

        // Both animators run together for 300ms. The update listeners read flexbox1 and flexbox2
        // at each frame, so after a swap the same animators move the newly assigned layouts.
        animatorSet = AnimatorSet().apply {
            duration = 300
            playTogether(animator1, animator2)
        }

        orientation = VERTICAL

        // The top and bottom gradients fade from opaque white to transparent, softening the edges
        // where items slide in and out.
        binding.gradientTop.background = GradientDrawable().apply {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            colors = intArrayOf(
                parseColorOrDefault("#FFFFFFFF"),
                parseColorOrDefault("#00FFFFFF")
            )
        }

        binding.gradientBottom.background = GradientDrawable().apply {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            colors = intArrayOf(
                parseColorOrDefault("#00FFFFFF"),
                parseColorOrDefault("#FFFFFFFF")
            )
        }

        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                val vo = promotionVO
                // When widgetList is not null, its size is used even if that list is empty.
                // Otherwise the size of flexBoxList is used, or 0 if both are null.
                val itemCount = vo?.widgetList?.size ?: vo?.flexBoxList?.size ?: 0
                // Wraps around at the end of the list. Example with 3 items: currentIndex 2
                // becomes (2+1)%3 = 0.
                currentIndex = if (itemCount > 0) (currentIndex + 1) % itemCount else 0

                // Resets both offsets before the swap. This way the newly visible layout sits at
                // 0, and the hidden one is ready to start from the animator's own start value.
                flexbox1.translationY = 0f
                flexbox2.translationY = 0f
                swapFlexboxes()

                // Pre-binds the item after the new current one into the hidden layout. Continuing
                // the example with 3 items and currentIndex 0, item 1 is bound.
                if (itemCount > 1) {
                    val nextVO = promotionVO
                    val widgetList = nextVO?.widgetList
                    if (widgetList != null) {
                        flexbox2.bindWidgetToFlexLayout(
                            widgetVO = widgetList[(currentIndex + 1) % itemCount],
                            dependenciesProvider = dependenciesProvider
                        )
                    } else {
                        flexbox2.applyDataModel(
                            flexBoxVO = nextVO?.flexBoxList?.get((currentIndex + 1) % itemCount),
                            clickListener = clickListener
                        )
                    }
                }
                // Hides the layout that just slid out. It was made visible in onAnimationStart.
                flexbox1.setVisible()
                flexbox2.setGone()

                if (itemCount > 1) {
                    // After the first slide, the rotation repeats every 3000ms, counted from the
                    // end of each animation.
                    postDelayed(nextRunnable, 3000)
                }
            }

            // Both layouts must be visible during the slide so that the incoming item shows as it
            // moves into place.
            override fun onAnimationStart(animation: Animator) {
                flexbox1.setVisible()
                flexbox2.setVisible()
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Stopping first keeps the runnable from being posted twice, and the rotation restarts at
        // item 0.
        stopRotation()
        startRotation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels any running slide and removes the pending runnable, so nothing runs while the
        // view is off-window.
        stopRotation()
    }

    /**
     * Shows item 0 in flexbox1 with no offset and hides flexbox2. An empty widget list falls
     * through to the flexbox list here.
     */
    private fun bindFirstWidget() {
        currentIndex = 0
        flexbox1.setVisible()
        flexbox1.translationY = 0f
        val vo = promotionVO
        val widgetList = vo?.widgetList
        val itemCount = widgetList?.size ?: 0
        if (itemCount > 0) {
            flexbox1.bindWidgetToFlexLayout(
                widgetVO = vo?.widgetList?.get(currentIndex),
                dependenciesProvider = dependenciesProvider
            )
        } else {
            val flexBoxList = vo?.flexBoxList ?: emptyList()
            if (flexBoxList.size > 0) {
                flexbox1.applyDataModel(
                    flexBoxVO = vo?.flexBoxList?.get(currentIndex),
                    clickListener = clickListener
                )
            }
        }
        flexbox2.setGone()
        flexbox2.translationY = 0f
    }

    private fun startRotation() {
        bindFirstWidget()

        // A null VO leaves only the reset done by bindFirstWidget, and no rotation is scheduled.
        val vo = promotionVO ?: return
        val widget = vo.widgetList
        if (widget != null) {
            // Rotation starts only with two or more items. Since currentIndex is 0 at this point,
            // index 1 is pre-bound.
            if (widget.size > 1) {
                flexbox2.bindWidgetToFlexLayout(
                    widgetVO = widget[currentIndex + 1],
                    dependenciesProvider = dependenciesProvider
                )
                flexbox2.setGone()
                // The first slide waits 2000ms. Later slides are scheduled from onAnimationEnd.
                postDelayed(nextRunnable, 2000)
            }
        } else {
            val flexList = vo.flexBoxList
            if (flexList != null && flexList.size > 1) {
                flexbox2.applyDataModel(
                    flexBoxVO = flexList[currentIndex + 1],
                    clickListener = clickListener
                )
                flexbox2.setGone()
                postDelayed(nextRunnable, 2000)
            }
        }
    }

    private fun stopRotation() {
        animatorSet.cancel()
        removeCallbacks(nextRunnable)
    }

    // 보이는 flexbox 와 다음 항목을 담을 flexbox 의 역할을 교대한다.
    private fun swapFlexboxes() {
        val temp = flexbox1
        flexbox1 = flexbox2
        flexbox2 = temp
    }

    /**
     * 섹션 데이터를 바인딩. 표시할 항목이 없으면 컨테이너를 숨긴다.
     */
    fun bindSection(section: CartTopPromotionNudgeSection?) {
        // Stops any rotation tied to the previous VO before it is replaced.
        stopRotation()
        promotionVO = section?.cartTopPromotionNudgeVO
        val hasWidgets = !section?.cartTopPromotionNudgeVO?.widgetList.isNullOrEmpty()
        val hasFlexBoxes = !section?.cartTopPromotionNudgeVO?.flexBoxList.isNullOrEmpty()
        // With neither list holding items, the whole container is hidden and no exposure logs are
        // sent.
        if (!hasWidgets && !hasFlexBoxes) {
            binding.topPromotionNudgeContainer.setGone()
            return
        }
        binding.topPromotionNudgeContainer.setVisible()
        ComponentLogFacade.sendExposureLogs(section?.cartTopPromotionNudgeVO?.logging)
        // Binds item 0 and, if there is more than one item, schedules the first slide.
        startRotation()

        ComponentLogFacade.sendExposureLogs(section?.cartTopPromotionNudgeVO?.logging.addCartIdFromSharedPref())
    }

    companion object
}
