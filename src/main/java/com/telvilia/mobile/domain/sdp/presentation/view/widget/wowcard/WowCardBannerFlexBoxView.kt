/*
 * A list item that shows a promotional banner from a WowCardBannerFlexBoxDTO, either as a
 * server-driven widget or as a flexbox on a gradient background, with an optional collapsed and
 * expanded pair. Each path first checks the DTO's exposure strategy, and the view hides itself
 * when neither path can bind. Clicks that count as a visit are recorded through the shared
 * exposurePresenter, and when hideOnVisit is true the banner hides itself 500 ms later.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.wowcard

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.rds.renderengine.event.UClickCallback
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindWidgetToFlexLayout
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailWowCardBannerFlexboxViewBinding
import com.telvilia.mobile.domain.sdp.dto.WowCardBannerFlexBoxDTO
import com.telvilia.mobile.domain.sdp.dto.WowCardBannerFlexBoxEntity
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.ImplicitManager
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.EntryPointAccessors

@CommonViewTypeInList(type = "PRODUCT_DETAIL_WOW_CARD_BANNER_FLEXBOX")
class WowCardBannerFlexBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IViewHolder<WowCardBannerFlexBoxEntity> {
    /**
     * Inflating with this as the parent attaches the layout directly to the FrameLayout.
     */
    private val binding: ProductDetailWowCardBannerFlexboxViewBinding =
        ProductDetailWowCardBannerFlexboxViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Taken once from the application-level Hilt entry point and shared by every bind and click
     * handler of this view.
     */
    private val exposurePresenter: ExposurePresenter =
        EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).exposurePresenter

    init {
        // Full width, 16dp side margins and 10dp top margin.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            val margin = 16.dpToPixels(context)
            setMargins(margin, 10.dpToPixels(context), margin, 0)
        }
    }

    override fun adjustStyle(entity: WowCardBannerFlexBoxEntity?) {
        // 스타일은 DTO 내의 배경 정보를 통해 동적으로 처리합니다.
    }

    /**
     * The Boolean result of bindData is dropped here.
     */
    override fun setData(entity: WowCardBannerFlexBoxEntity?) {
        bindData(entity?.entity)
    }

    /**
     * Returns true when something was bound and false after hiding the view. The widget path is
     * tried first. When a widget exists but is rejected by the exposure check, the second
     * condition evaluates the strategy again.
     */
    fun bindData(dto: WowCardBannerFlexBoxDTO?): Boolean {
        val widget = dto?.widget
        if (dto != null && widget != null && exposurePresenter.evaluateVo(dto.exposureStrategy)) {
            val commonGsonProvider =
                EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java).commonGsonProvider
            val dependenciesProvider = DependenciesProviderImpl(
                viewTypesProvider = commonGsonProvider,
                protocol = Protocol.UNIFIED_PROTOCOL,
                uClickCallback = object : UClickCallback {
                    override fun onClicked(view: View, requestKey: String?) {
                        // Only the "action_button" request key counts as a visit; other clicks are
                        // ignored.
                        if (requestKey == "action_button") {
                            if (dto.hideOnVisit == true) {
                                // The delay lets the click finish visibly before the banner is
                                // removed.
                                postDelayed({ setGone() }, 500)
                            }
                            exposurePresenter.recordVisitRetainingEvaluatedResult(dto.exposureStrategy)
                        }
                    }
                }
            )
            // This path leaves the background, visibility and view logging untouched.
            binding.flexbox.bindWidgetToFlexLayout(
                widgetVO = widget,
                dependenciesProvider = dependenciesProvider
            )
            return true
        }

        if (dto?.background != null && dto.flexBox != null && exposurePresenter.evaluateVo(dto.exposureStrategy)) {
            // A top-left to bottom-right gradient built from the parsed start and end colors. A
            // missing radius gives square corners.
            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                intArrayOf(
                    WidgetUtil.parseColor(dto.background?.startColor),
                    WidgetUtil.parseColor(dto.background?.endColor)
                )
            )
            gradientDrawable.cornerRadius = context.dpToPxRounded(dto.background?.radius ?: 0).toFloat()
            gradientDrawable.shape = GradientDrawable.RECTANGLE
            background = gradientDrawable

            // Without an expanded model, any widget click in the single flexbox counts as a visit.
            if (dto.expandedFlexBox == null) {
                binding.flexbox.applyDataModel(
                    flexBoxVO = dto.flexBox,
                    projectId = "flexBox",
                    onWidgetClickListener = { _, _ ->
                        if (dto.hideOnVisit == true) {
                            postDelayed({ setGone() }, 500)
                        }
                        exposurePresenter.recordVisitRetainingEvaluatedResult(dto.exposureStrategy)
                        false
                    }
                )
            } else {
                bindExpandableFlexBox(dto)
            }

            // Undoes a setGone from an earlier bind or visit, since the same view can be rebound.
            setVisible()
            ImplicitManager.getInstance().logView(binding.root, "wowCardBanner")
            return true
        }

        setGone()
        return false
    }

    /**
     * The collapsed flexbox expands on any widget click. In the expanded flexbox, only the views
     * keyed by collapseViewKey and visitViewKey react, to collapse and to record a visit.
     */
    private fun bindExpandableFlexBox(dto: WowCardBannerFlexBoxDTO) {
        // Shows either the collapsed or the expanded flexbox.
        val setExpanded: (Boolean) -> Unit = { isExpanded ->
            binding.expandedFlexbox.isVisible = isExpanded
            binding.flexbox.isGone = isExpanded
        }

        val expandClickListener = OnClickListener { _, _ ->
            setExpanded(true)
            true
        }

        val collapseClickListener = OnClickListener { _, _ ->
            setExpanded(false)
            true
        }

        val visitClickListener = OnClickListener { _, _ ->
            if (dto.hideOnVisit == true) {
                postDelayed({ setGone() }, 500)
            }
            exposurePresenter.recordVisitRetainingEvaluatedResult(dto.exposureStrategy)
            false
        }

        binding.flexbox.applyDataModel(
            flexBoxVO = dto.flexBox,
            projectId = "flexBox",
            onWidgetClickListener = expandClickListener
        )

        binding.expandedFlexbox.applyDataModel(
            flexBoxVO = dto.expandedFlexBox,
            projectId = "flexBox",
            customTabClickListenerMap = mutableMapOf<String, OnClickListener>().apply {
                // A null key registers no listener. If both keys are equal, the visit listener
                // replaces the collapse listener because it is put second.
                dto.collapseViewKey?.let { put(it, collapseClickListener) }
                dto.visitViewKey?.let { put(it, visitClickListener) }
            }
        )

        // Starts collapsed when isDefaultExpanded is null.
        setExpanded(dto.isDefaultExpanded ?: false)
    }

}
