/*
 * Renders the flexbox shown below a product thumbnail from the unit's FlexBoxVO. When a module
 * store is given, it also makes bottom-sheet actions on text children clickable and enlarges the
 * layout's touch area. bindData first lets an optional activity-level ProductUnitUiController set
 * visibility. It then binds the data model, installs a touch delegate on the parent after a post,
 * and pairs data children with child views by index to attach click listeners. With no flexbox
 * data it only clears logging tags. The companion's click handler sends click logs and hands the
 * bottom-sheet data to the processor held in the store.
 */
package com.telvilia.mobile.commonui.rds.productunit.staticgroup

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.TouchDelegate
import android.view.View
import androidx.annotation.AttrRes
import androidx.core.view.children
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetActionVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxChildItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.RdsTextViewDynamicViewItemVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.rds.ProductUnitVO
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.commonui.ActivityLevelUIModuleEntryPoint
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.module.ProductUnitUiController
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitGroup
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.sharedholders.ViewTagsRemover
import com.telvilia.mobile.commonui.widget.commonlist.OpenBottomSheetActionProcessorForProductUnitFlexboxProxy
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModel
import com.telvilia.mobile.rds.extension.dynamicviewitem.extractLogging
import com.google.android.flexbox.FlexboxLayout
import dagger.hilt.android.EntryPointAccessors

class ProductUnitFlexboxLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr), ProductUnitGroup, ViewTagsRemover {
    /**
     * Resolved once at construction. It is null when the context has no activity, and then
     * bindData never changes visibility itself.
     */
    private val uiController: ProductUnitUiController? = ActivityUtil.findActivity(context)?.let { activity ->
        EntryPointAccessors.fromActivity(
            activity,
            ActivityLevelUIModuleEntryPoint::class.java
        ).productUnitUiController
    }

    override fun bindData(
        entity: ProductBaseEntity,
        productUnitVO: ProductUnitVO?,
        moduleStore: ProductScopedModuleStore?,
        position: Int,
        tabTime: Chronometer?,
    ) {
        val flexBoxVO = productUnitVO?.data?.displayItem?.flexboxBelowThumbnail

        uiController?.let { nonNullUiController ->
            if (nonNullUiController.shouldReduceControlForProductUnitPlatform()) {
                // Visibility is toggled only in this reduced-control mode; otherwise it is left as
                // the layout set it.
                visibility = if (flexBoxVO != null) View.VISIBLE else View.GONE
            }
        }

        if (flexBoxVO != null) {
            // Reports each bind that reaches this branch to UnusedChecking, with this method's
            // name as the value.
            UnusedChecking.logCheckingUnused(
                key = "ECFS-45342",
                value = "ProductUnitFlexboxLayout.bindData",
            )
            // Runs before bindBottomSheetClicks, which pairs the data children with the child
            // views present after this bind.
            bindDataModel(flexBoxVO)
            // Without a store there is no processor to call, so neither the wider touch area nor
            // any click listener is installed.
            if (moduleStore != null) {
                attachTouchDelegate()
                // A non-vitamin entity becomes null through the safe cast and reaches the
                // processor as null.
                bindBottomSheetClicks(flexBoxVO, moduleStore, entity as? ProductVitaminEntity)
            }
            this.setTag(R.id.logging_key, "optionPicker")
        } else {
            removeLoggingTags(this)
        }
    }

    /**
     * post defers the work until the parent's queued layout has run, so getHitRect reads laid-out
     * bounds. A view holds only one touchDelegate, so this replaces any delegate the parent
     * already had.
     */
    private fun attachTouchDelegate() {
        (this.parent as? View)?.let { parentView ->
            parentView.post {
                expandTouchArea(this, parentView)
            }
        }
    }

    companion object {
        private fun childDataOf(vo: FlexBoxChildItemVO?): DynamicComponentItemVO<*>? = vo?.childData

        private fun expandTouchArea(flexBoxLayout: ProductUnitFlexboxLayout, parentView: View) {
            // 클릭 영역을 확장할 픽셀 수
            val touchAreaExpansion = 8.dpToPixels(flexBoxLayout.context)

            // 부모로부터 터치 영역을 설정
            val touchDelegateRect = Rect()
            // getHitRect gives bounds in the parent's coordinates, which is the space
            // TouchDelegate expects.
            flexBoxLayout.getHitRect(touchDelegateRect)

            // 터치 영역을 확장
            touchDelegateRect.top -= touchAreaExpansion
            // Example: a hit rect of (100,50)-(300,90) with an 8dp expansion of 24px at density 3
            // becomes (76,26)-(324,114).
            touchDelegateRect.bottom += touchAreaExpansion
            touchDelegateRect.left -= touchAreaExpansion
            touchDelegateRect.right += touchAreaExpansion

            // 터치 위임자 설정
            val touchDelegate = TouchDelegate(touchDelegateRect, flexBoxLayout)
            parentView.touchDelegate = touchDelegate
        }

        private fun onBottomSheetActionClick(
            vo: DynamicComponentItemVO<*>?,
            action: ActionVO<*>,
            store: ProductScopedModuleStore,
            vitaminEntity: ProductVitaminEntity?,
            it: View,
        ) {
            // The click log is sent first, so it goes out even when the action data or the
            // processor is null.
            ComponentLogFacade.sendClickLogsForObject(vo?.extractLogging())
            (action as OpenBottomSheetActionVO).data?.let { data ->
                val processor =
                    store.openBottomSheetActionProcessor.value
                                as OpenBottomSheetActionProcessorForProductUnitFlexboxProxy?
                processor?.invoke(data, vitaminEntity)
            }
        }
    }

    private fun bindBottomSheetClicks(
        vo: FlexBoxVO, store: ProductScopedModuleStore, entity: ProductVitaminEntity?
    ) {
        // zip stops at the shorter side, so surplus data entries or views get no listener. map
        // keeps null entries, so indices stay aligned between data and views.
        vo.children.orEmpty().asSequence().map { childDataOf(it) }.zip(children).forEach { (vo, view) ->
            val action = if (vo is RdsTextViewDynamicViewItemVO) vo.data?.action else null
            if (action is OpenBottomSheetActionVO) {
                ClickHookDispatcher.setOnClickListener(view) {
                    onBottomSheetActionClick(vo, action, store, entity, it)
                }
            }
        }
    }


    override fun removeLoggingTags(itemView: View) {
        super.removeLoggingTags(itemView)
    }
}
