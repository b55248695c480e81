/*
 * Provides LegoContainerView extensions. requestLayoutSync resizes the container to its first
 * child's laid-out size on a later UI pass. bindWidget hides the container when the activity, the
 * widget or a findable template is missing. Otherwise it renders the widget with a dependency set
 * built for the unified protocol: chronometers tied to the container's lifecycle owner, and
 * promotion timers stamped with the widget's creation time.
 */
package com.telvilia.mobile.commonui.nova

import android.app.Activity
import android.widget.FrameLayout
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.business.PromotionTimerInfoVO
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntityForProductUnitExtension
import com.telvilia.mobile.common.dto.uwidget.getCurrentTemplateVO
import com.telvilia.mobile.common.dto.widget.legowidget.LegoWidgetDataTypeManagerImpl
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.event.time.LifeCycleChronometer
import com.telvilia.mobile.commonui.gsonbuilder.CommonGsonProviderImpl
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.commonui.rds.renderengine.di.UWidgetActivityEntryPoint
import com.telvilia.mobile.commonui.rds.renderengine.view.renderWidgetTracked
import com.telvilia.mobile.commonui.rds.renderengine.viewholder.toCommonPromotionTimerInfo
import com.telvilia.mobile.commonui.template.LegoDOMConfig
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.ViewHolderTypeManagerImpl
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.parts.util.setGone
import dagger.hilt.android.EntryPointAccessors

/**
 * 첫 번째 자식 뷰의 크기에 맞춰 LegoContainerView 의 Layout Size 업데이트 (post 로 처리)
 */
fun LegoContainerView.requestLayoutSync(
    width: Boolean = false,
    height: Boolean = false
) {
    // When neither dimension is requested, nothing is posted.
    if (!width && !height) return
    // Posting defers the read until the view's queued work runs, so the child's width and height
    // come from its layout rather than from before it is measured.
    post {
        // The parameters are in the order (height, width), the reverse of requestLayoutSync.
        applyLayoutSize(height, width)
    }
}

private fun LegoContainerView.applyLayoutSize(height: Boolean, width: Boolean) {
    // The container is left unchanged if it has no first child or that child has no layout params.
    if (getChildAt(0)?.layoutParams == null) return
    if (layoutParams == null) {
        // Default params start as match-parent width and wrap-content height; the flags then
        // override only the requested side.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
    }
    if (height) {
        // The child's pixel size is copied directly, so a child 240 px tall makes the container
        // 240 px tall.
        layoutParams?.height = getChildAt(0).height
    }
    if (width) {
        layoutParams?.width = getChildAt(0).width
    }
    // Assigning the same params back makes the view apply the mutated fields and request a new
    // layout; changing the fields alone would not.
    layoutParams = layoutParams
}

/**
 * UWidgetVO 바인딩
 */
fun LegoContainerView?.bindWidget(activity: Activity?, vo: UWidgetVO?, provider: RdsExtensionServiceProvider? = null) {
    // The receiver itself may be null, hence the safe call before hiding.
    if (this == null || activity == null || vo == null) {
        this?.setGone()
        return
    } else {
        // The template provider is looked up from the activity's Hilt entry point on every bind.
        val uTemplateProvider =
            EntryPointAccessors.fromActivity(activity, UWidgetActivityEntryPoint::class.java).uTemplateProvider

        val templateVO = vo.getCurrentTemplateVO()
        // The container is hidden when the widget has no current template or the provider cannot
        // locate its content.
        if (templateVO == null || !uTemplateProvider.canFindTemplateContent(templateVO)) {
            setGone()
            return
        }

        this@bindWidget.renderWidgetTracked(
            vo,
            DependenciesProviderImpl(
                gsonProvider = CommonGsonProviderImpl(LegoWidgetDataTypeManagerImpl()),
                rdsExtensionServiceProvider = provider,
                createChronometer = {
                    createChronometer(this@bindWidget)
                },
                createPromotionTimer = {
                    it.toPromotionTimerInfo(vo)
                },
                protocol = Protocol.UNIFIED_PROTOCOL,
                uTemplateProvider = uTemplateProvider
            ),
            LegoDOMConfig(
                typeManager = ViewHolderTypeManagerImpl()
            ).apply {
                // The config's protocol is set to match the protocol given to the dependencies.
                protocol = Protocol.UNIFIED_PROTOCOL
            },
        )
    }
}

private fun createChronometer(view: LegoContainerView): Chronometer {
    return LifeCycleChronometer(view.getOrCreateLifecycleOwner())
}

/**
 * The conversion targets the common product DTO of the same simple name, hence the fully qualified
 * return type.
 */
private fun PromotionTimerInfoVO.toPromotionTimerInfo(vo: UWidgetVO): com.telvilia.mobile.common.dto.product.PromotionTimerInfoVO {
    return toCommonPromotionTimerInfo(
        this,
        UWidgetEntityForProductUnitExtension.getWidgetCreateTime(vo)
    )
}
