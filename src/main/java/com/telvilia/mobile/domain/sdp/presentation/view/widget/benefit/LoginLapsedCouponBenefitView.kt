/*
 * Renders a row with a content flexbox on the left and a button on the right, filled from the
 * entity passed to setData; the row hides itself when that entity has no inner entity. The button
 * is styled first, using the extension provider from a store given to bindScopedModuleStore if one
 * was bound earlier. The button is then measured with no width limit, so its natural width is
 * known before any layout. The content is bound from either a server-driven layout or a plain
 * flexbox model, and only the plain path sends an exposure log once the content is visible. After
 * the next layout pass, the button's width decides whether the two parts share one line or wrap.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.benefit

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindDynamicLayout
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailLoginLapsedCouponBenefitViewBinding
import com.telvilia.mobile.domain.sdp.dto.ProductDetailLoginLapsedCouponBenefitEntity
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.rds.extension.dynamiclayout.bindFlexBoxContent
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.openplatform.adapter.applyButtonConfigDefaults
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

@CommonViewTypeInList(type = "PRODUCT_DETAIL_LAPSED_COUPON_LOGIN_NUDGE")
class LoginLapsedCouponBenefitView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr), IViewHolder<ProductDetailLoginLapsedCouponBenefitEntity>,
    ProductDetailScopedModuleStoreBinder {

    /**
     * Inflating with this as the parent attaches the layout's views directly as children of this
     * LinearLayout.
     */
    private val binding: ProductDetailLoginLapsedCouponBenefitViewBinding =
        ProductDetailLoginLapsedCouponBenefitViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Stays null until bindScopedModuleStore runs; setData then falls back to the default
     * extension provider.
     */
    private var moduleStore: ProductDetailScopedModuleStore? = null

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
    }

    override fun setData(data: ProductDetailLoginLapsedCouponBenefitEntity?) {
        val entity = data?.entity
        // A missing row or inner entity hides the whole view and registers no listeners.
        if (entity == null) {
            setGone()
            return
        }
        val flexboxLayout = binding.leftFlexboxLayout
        var buttonWidth = 0

        // 버튼 설정
        val rightButton = binding.rightButton
        val buttonData = entity.rightButton
        rightButton.applyButtonConfigDefaults(
            buttonData,
            serviceExtensionProvider = moduleStore?.rdsConfig?.value?.serviceExtensionProvider
                ?: RdsExtensionServiceProvider.getDefault()
        )

        // An UNSPECIFIED spec gives the button's full natural width, such as its whole label. That
        // width is stored now and used later in the layout callback.
        rightButton.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        buttonWidth = rightButton.measuredWidth

        // content Flex box
        if (entity.sduiContentFlexbox != null) {
            // On this path, no exposure listener is registered here.
            flexboxLayout.bindDynamicLayout(
                entity.sduiContentFlexbox,
                DependenciesProviderImpl.createCommonProvider(context = this.context),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )
        } else {
            // Exposure logging is turned off here because the pre-draw listener below sends the
            // log once the content is actually on screen.
            flexboxLayout.bindFlexBoxContent(
                entity.contentFlexbox,
                width = ViewGroup.LayoutParams.WRAP_CONTENT,
                height = ViewGroup.LayoutParams.WRAP_CONTENT,
                enableExposureLogging = false
            )
            val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // With a threshold of 0, the pixel threshold is also 0, so the height check
                    // passes for any visible rect. The area > 0 check is what requires part of the
                    // content to be on screen.
                    val visibilityThreshold = 0.0f
                    val globalVisibleRect = Rect()
                    val isGlobalVisibleRect = flexboxLayout.getGlobalVisibleRect(globalVisibleRect)
                    val area = globalVisibleRect.width() * globalVisibleRect.height()
                    val visibilityThresholdPixels =
                        (flexboxLayout.measuredHeight * visibilityThreshold).toInt()
                    if (flexboxLayout.isShown && flexboxLayout.visibility == View.VISIBLE && isGlobalVisibleRect && area > 0 && globalVisibleRect.height() >= visibilityThresholdPixels) {
                        ComponentLogFacade.sendExposureLogs(entity.contentFlexbox?.logging)

                        // Removing the listener after the first send logs exposure once per
                        // setData call. Returning true always lets the frame draw.
                        flexboxLayout.viewTreeObserver?.removeOnPreDrawListener(this)
                    }
                    return true
                }
            }
            flexboxLayout.viewTreeObserver?.addOnPreDrawListener(preDrawListener)
            // Detaching from the window removes the pre-draw listener, so it does not stay
            // registered if the content never became visible.
            flexboxLayout.viewTreeObserver?.addOnWindowAttachListener(object : ViewTreeObserver.OnWindowAttachListener {
                override fun onWindowAttached() {
                    // 아무 것도 하지 않음
                }

                override fun onWindowDetached() {
                    flexboxLayout.viewTreeObserver?.removeOnPreDrawListener(preDrawListener)
                }
            })
        }

        // Runs after layout, when rootLayout has a real width. It removes itself first, so the
        // requestLayout at its end does not run it again.
        binding.rootLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.rootLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // This is the width inside the padding. For example, a width of 1000 with 20
                // padding on each side gives 960, so a button wider than 480 takes the wrap
                // branch.
                val parentWidth = binding.rootLayout.width - binding.rootLayout.paddingLeft - binding.rootLayout.paddingRight
                // For a wide button, the content grows but never shrinks, and the button may
                // shrink or wrap onto its own line. Otherwise the content shrinks, the button
                // keeps its width, and both stay on one line.
                if (buttonWidth > parentWidth / 2) {
                    with(binding.leftFlexboxLayout) {
                        (layoutParams as? FlexboxLayout.LayoutParams)?.apply {
                            flexGrow = 1f
                            flexShrink = 0f
                        }
                    }
                    with(binding.rightButton) {
                        (layoutParams as? FlexboxLayout.LayoutParams)?.apply {
                            flexShrink = 1f
                        }
                    }
                    binding.rootLayout.flexWrap = FlexWrap.WRAP
                } else {
                    with(binding.leftFlexboxLayout) {
                        (layoutParams as? FlexboxLayout.LayoutParams)?.apply {
                            flexGrow = 0f
                            flexShrink = 1f
                        }
                    }
                    with(binding.rightButton) {
                        (layoutParams as? FlexboxLayout.LayoutParams)?.apply {
                            flexShrink = 0f
                        }
                    }
                    binding.rootLayout.flexWrap = FlexWrap.NOWRAP
                }
                // Needed so the changed flex params and wrap mode take effect.
                binding.rootLayout.requestLayout()
            }
        })
        setVisible()
    }

    override fun adjustStyle(data: ProductDetailLoginLapsedCouponBenefitEntity) {
        // Not Used
    }

    /**
     * This must run before setData for the store's extension provider to be used.
     */
    override fun bindScopedModuleStore(scopedModuleStore: ProductDetailScopedModuleStore) {
        moduleStore = scopedModuleStore
    }
}
