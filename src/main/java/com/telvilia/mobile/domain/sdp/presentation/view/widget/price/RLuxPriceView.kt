package com.telvilia.mobile.domain.sdp.presentation.view.widget.price

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.commonui.widget.tooltip.cancelAndRemoveListeners
import com.telvilia.mobile.commonui.widget.tooltip.createTwiceBounceAnimator
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewRluxPriceBinding
import com.telvilia.mobile.domain.sdp.dto.RLuxPriceDTO
import com.telvilia.mobile.domain.sdp.dto.RLuxPriceEntity
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.domain.sdp.presentation.view.util.applyStyleMargins
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipmanager.Align
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.bindTooltip
import com.telvilia.mobile.rds.extension.dynamiclayout.bindFlexBox
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.openplatform.adapter.applyButtonConfig
import com.telvilia.mobile.rds.parts.TooltipV2
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.front.datamodel.common.definition.rds.parts.TooltipVO

/**
 * Binds an RLuxPriceEntity into a price flex box, an action button and an optional tooltip
 * floating above that button, which bounces in a loop. The tooltip is created or rebound after
 * layout. The bounce animator lives in a field so that detaching from the window can stop it.
 */
@CommonViewTypeInList(type = "PRODUCT_DETAIL_RLUX_PRICE_INFO")
class RLuxPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), IViewHolder<RLuxPriceEntity>, ProductDetailScopedModuleStoreBinder, ContextEventHelper {

    /**
     * All values are in dp and are converted with dpToPixels at use. ANIMATION_DISTANCE is both
     * the bounce height and the extra height reserved below the tooltip content.
     */
    companion object {
        const val PADDING_HORIZONTAL = 16
        const val PADDING_VERTICAL = 12
        const val CONTENT_LAYOUT_MARGIN = 16
        const val TOOLTIP_MARGIN_BOTTOM = 12
        const val ANIMATION_DISTANCE = 3
    }

    /**
     * The binding is inflated with this view as its parent, so contentLayout, priceFlexboxLayout
     * and actionButton are children of this RelativeLayout.
     */
    private val binding: ProductDetailViewRluxPriceBinding = ProductDetailViewRluxPriceBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * Stays null until bindScopedModuleStore is called. Until then, setData falls back to
     * RdsExtensionServiceProvider.getDefault(), and bindActionButtonTooltip attaches no popup.
     */
    private var scopedModuleStore: ProductDetailScopedModuleStore? = null
    /**
     * A non-null value makes the layout callback in setData rebind the existing tooltip instead of
     * building a new one.
     */
    private var tooltip: TooltipV2? = null
    /**
     * Holds the latest animator from startTooltipBounce; each restart replaces it.
     */
    private var tooltipAnimator: ObjectAnimator? = null

    init {
        // Fills the parent's width, and its height wraps the content.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        gravity = Gravity.CENTER_VERTICAL
    }

    override fun bindScopedModuleStore(scopedModuleStore: ProductDetailScopedModuleStore) {
        this.scopedModuleStore = scopedModuleStore
    }

    /**
     * Resets the background and padding in the no-border branch, so values from an earlier
     * bordered entity do not carry over when this view is bound again.
     */
    override fun adjustStyle(entity: RLuxPriceEntity?) {
        if (entity?.entity?.showBorder == true) {
            binding.contentLayout.background = AppCompatResources.getDrawable(
                context,
                R.drawable.background_sdp_rect_gray_border
            )
            // The border case uses 16dp left and right and 12dp top and bottom, so at density 2
            // that is 32px and 24px.
            val padding = dpToPixels(PADDING_HORIZONTAL, context)
            val paddingVertical = dpToPixels(PADDING_VERTICAL, context)
            binding.contentLayout.setPadding(padding, paddingVertical, padding, paddingVertical)
        } else {
            binding.contentLayout.background = null
            binding.contentLayout.setPadding(0, 0, 0, 0)
        }

        entity?.entity?.style?.let {
            binding.contentLayout.applyStyleMargins(it)
        } ?: run {
            // The default margins apply only when the params support margins. Reassigning
            // layoutParams makes the new margins take effect.
            binding.contentLayout.layoutParams?.let {
                if (it is MarginLayoutParams) {
                    it.setMargins(
                        dpToPixels(CONTENT_LAYOUT_MARGIN, context),
                        dpToPixels(CONTENT_LAYOUT_MARGIN, context),
                        dpToPixels(CONTENT_LAYOUT_MARGIN, context),
                        0
                    )
                    binding.contentLayout.layoutParams = it
                }
            }
        }
    }

    /**
     * A null entity or a null inner entity hides the whole view and skips all binding and logging.
     */
    override fun setData(entity: RLuxPriceEntity?) {
        if (entity?.entity == null) {
            visibility = View.GONE
            return
        }
        entity.entity?.let { rluxEntity ->
            visibility = View.VISIBLE
            // Each optional part controls its own visibility, so a missing price or button
            // collapses that slot instead of leaving stale content.
            rluxEntity.price?.let { rluxPriceDTO ->
                binding.priceFlexboxLayout.setVisible()
                binding.priceFlexboxLayout.bindFlexBox(
                    item = rluxPriceDTO,
                    serviceExtensionProvider = this.scopedModuleStore
                        ?.rdsConfig
                        ?.value
                        ?.serviceExtensionProvider ?: RdsExtensionServiceProvider.getDefault(),
                    componentName = "PRODUCT_DETAIL_RLUX_PRICE_INFO_PRICE"
                )
            } ?: run {
                binding.priceFlexboxLayout.setGone()
            }
            rluxEntity.actionButton?.let { buttonDTO ->
                binding.actionButton.setVisible()
                binding.actionButton.applyButtonConfig(
                    buttonDTO,
                    serviceExtensionProvider = this.scopedModuleStore
                        ?.rdsConfig
                        ?.value
                        ?.serviceExtensionProvider ?: RdsExtensionServiceProvider.getDefault(),
                    componentName = "PRODUCT_DETAIL_RLUX_PRICE_INFO_ACTION_BUTTON"
                )
            } ?: run {
                binding.actionButton.setGone()
            }
            // The tooltip is handled after the next layout pass, once the action button has a
            // position to attach to. The listener removes itself on its first call, so each
            // setData call runs this once.
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
                override fun onGlobalLayout() {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // An existing tooltip is rebound; otherwise a new one is created
                    tooltip?.apply {
                        // When the new data has no tooltip, the existing one is hidden and
                        // dropped.
                        if (rluxEntity.actionButtonTooltip == null) {
                            clearTooltip()
                        } else {
                            bindTooltip(rluxEntity.actionButtonTooltip)

                            ClickHookDispatcher.setOnClickListener(this) {
                                onActionTooltipClick(
                                    vo = rluxEntity.actionButtonTooltip,
                                    view = it
                                )
                            }
                        }
                        // The bounce starts only if no animator is stored. After clearTooltip the
                        // field is null, so no bounce starts in that case.
                        if (tooltipAnimator == null) {
                            tooltip?.let { animatorViewTarget ->
                                val delay = 1000L
                                startTooltipBounce(animatorViewTarget, delay)
                            }
                        }
                    }
                        ?: run {
                        // This is reached only when the field is null, because apply returns its
                        // non-null receiver.
                        bindActionButtonTooltip(rluxEntity)
                    }
                }

            })

            // Sent on every setData call with a non-null entity, not only the first.
            ComponentLogFacade.sendImpressionLog(rluxEntity.logging)
        } ?: run {
            visibility = View.GONE
        }
    }

    /**
     * Builds the tooltip content view and wires its click. If the store provides a tooltip manager
     * and create18 returns a popup, it shows the content centred above the action button and
     * starts the bounce.
     */
    private fun bindActionButtonTooltip(
        entity: RLuxPriceDTO,
    ) {
        entity.actionButtonTooltip?.let { tooltipVO ->
            val tooltipView = TooltipV2(context).apply {
                bindTooltip(tooltipVO)

                ClickHookDispatcher.setOnClickListener(this) {
                    onActionTooltipClick(
                        vo = tooltipVO,
                        view = it
                    )
                }
            }
            scopedModuleStore?.lazyToolTipManagerV2?.value?.let { toolTipManager ->
                toolTipManager.create18(context = context)?.let { tooltip ->
                    val contentMarginBottom = dpToPixels(ANIMATION_DISTANCE, tooltip.context)
                    // Measuring with UNSPECIFIED gives the content's natural height before it is
                    // attached anywhere.
                    tooltipView.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            0, View.MeasureSpec.UNSPECIFIED
                        ),
                        View.MeasureSpec.makeMeasureSpec(
                            0, View.MeasureSpec.UNSPECIFIED
                        )
                    )
                    // Adds room for the bounce below the content. For example, a measured height
                    // of 40px plus 3dp at density 2 (6px) gives 46px.
                    val contentHeight = tooltipView.measuredHeight + contentMarginBottom
                    tooltip.setContentWithParams(
                        contentView = tooltipView,
                        params = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            contentHeight
                        )
                    )

                    tooltip.setOffsetYDp(-9f)
                    tooltip.setAlignment(Align.Horizontal.CENTER, Align.Vertical.ABOVE)
                    tooltip.attachTo(binding.actionButton)
                    // The content is shown with no delay, and the bounce begins one second later.
                    tooltipView.show(0L)
                    startTooltipBounce(tooltipView, startDelay = 1000L)
                    ComponentLogFacade.sendExposureLog(tooltipVO.logging)
                }
            }
            // Stored even when no manager or popup was available, so later layout passes take the
            // rebind path in setData.
            tooltip = tooltipView
        }
    }

    /**
     * Because the field is cleared, the next layout pass with tooltip data builds a new tooltip.
     */
    private fun clearTooltip() {
        tooltipAnimator?.cancel()
        tooltip?.hide()
        tooltip = null
    }


    /**
     * A tap dismisses the tooltip, then records the click with the tooltip's logging data.
     */
    private fun onActionTooltipClick(vo: TooltipVO, view: View) {
        clearTooltip()
        ComponentLogFacade.sendClickLog(vo.logging)
    }

    /**
     * Each run bounces twice over 3dp. When it ends, a new run is scheduled two seconds later, so
     * the loop continues until the animator is cancelled with its listeners removed.
     */
    private fun startTooltipBounce(view: View, startDelay: Long) {
        val valueAnimator = createTwiceBounceAnimator(
            view,
            dpToPixels(ANIMATION_DISTANCE, context),
            startDelay
        )

        valueAnimator.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
                //not impl
            }

            override fun onAnimationEnd(animation: Animator) {
                startTooltipBounce(view, startDelay = 2000L)
            }

            override fun onAnimationCancel(animation: Animator) {
                //not impl
            }

            override fun onAnimationRepeat(animation: Animator) {
                //not impl
            }
        })

        valueAnimator.start()
        // Stored so that setData can skip starting a second loop and onDetachedFromWindow can stop
        // this one.
        this.tooltipAnimator = valueAnimator
    }

    override fun onDetachedFromWindow() {
        // Removing the listeners stops onAnimationEnd from scheduling another bounce. Clearing the
        // field lets a later bind start the loop again.
        tooltipAnimator?.cancelAndRemoveListeners()
        tooltipAnimator = null
        super.onDetachedFromWindow()
    }
}
