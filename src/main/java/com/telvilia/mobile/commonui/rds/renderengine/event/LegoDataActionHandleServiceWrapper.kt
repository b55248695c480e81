/*
 * Handles actions against one LegoData and an optional wrapped view. It returns true when the
 * action type is consumed here, and false for other types or missing data. handleOwnAction
 * forwards to dispatchAction, which branches on the action's runtime type. Composite lists are
 * re-dispatched item by item, state changes edit the LegoData at once or after a coroutine delay,
 * anchored-view actions go to processWrappedView, and tooltip-close actions reach the container's
 * tooltip state proxy. Both factories attach the next handler through setNext. The LegoData is
 * shared state: state edits and dirty marks accumulate on it, and only the delayed path rebinds it
 * to the container.
 */
package com.telvilia.mobile.commonui.rds.renderengine.event

import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.ChangeStateActionVO
import com.telvilia.front.datamodel.common.definition.action.CloseTooltipActionVO
import com.telvilia.front.datamodel.common.definition.action.CloseTooltipVO
import com.telvilia.front.datamodel.common.definition.action.ComposedActionListVO
import com.telvilia.front.datamodel.common.definition.action.CompositeActionVO
import com.telvilia.front.datamodel.common.definition.action.DisplayAnchoredViewActionVO
import com.telvilia.front.datamodel.common.definition.action.DisplayAnchoredViewVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.ViewContextWrapper
import com.telvilia.mobile.commonui.widget.commonlist.template.addDirtyView
import com.telvilia.mobile.commonui.widget.commonlist.template.bindDataToContainer
import com.telvilia.mobile.commonui.widget.commonlist.template.replaceCurrentState
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.commonui.widgetplatform.ModularWidget
import com.telvilia.mobile.commonui.widgetplatform.anchor.attachLegoTooltip
import com.telvilia.mobile.commonui.widgetplatform.anchor.attachWidgetTooltip
import com.telvilia.mobile.commonui.widgetplatform.anchor.showAnchoredView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * [LegoData]를 기준으로 복합 액션, 상태 변경, 앵커 뷰 표시, 툴팁 닫기 액션을 처리하는 [UActionHandler].
 */
class LegoDataActionHandleServiceWrapper(
    private val legoData: LegoData,
    private val viewWrapper: ViewContextWrapper?,
) : UActionHandler() {

    companion object {
        /**
         * [LegoData]만 제공하여 액션 핸들러를 생성하거나, `ViewContextWrapper`를 함께 제공합니다.
         */
        fun create(legoData: LegoData, nextUActionHandler: UActionHandler): LegoDataActionHandleServiceWrapper =
            LegoDataActionHandleServiceWrapper(legoData, null).apply { setNext(nextUActionHandler) }

        /**
         * Same as create, but keeps the wrapper. With a null wrapper, a delayed state change
         * returns true without effect, and the anchored-view and tooltip-close branches return
         * false.
         */
        fun createWithView(
            legoData: LegoData,
            nextUActionHandler: UActionHandler,
            viewWrapper: ViewContextWrapper?,
        ): LegoDataActionHandleServiceWrapper =
            LegoDataActionHandleServiceWrapper(legoData, viewWrapper).apply { setNext(nextUActionHandler) }
    }

    override fun handleOwnAction(context: Context?, actionVO: ActionVO<*>): Boolean {
        return dispatchAction(context, actionVO)
    }

    private fun dispatchAction(context: Context?, vo: ActionVO<*>): Boolean {
        return when (vo) {
            // 복합 액션의 각 액션은 체인의 가장 앞 핸들러부터 다시 처리합니다.
            is CompositeActionVO -> {
                // Each non-null entry goes to handleAction on the handler from getLastHandler()
                // rather than to dispatchAction. The results are ignored, and the branch reports
                // true even for a null or empty list.
                val lastHandler = getLastHandler()
                val compositeActionDataVO: ComposedActionListVO? = vo.data
                val actionList: List<ActionVO<*>?>? = compositeActionDataVO?.composedActionList
                if (actionList != null) {
                    for (actionVO in actionList) {
                        if (actionVO != null) {
                            lastHandler.handleAction(context, actionVO)
                        }
                    }
                }

                true
            }

            is ChangeStateActionVO -> {
                val id = vo.data?.id
                val newState = vo.data?.newState
                // A missing delay counts as 0, so the change applies immediately; for example, a
                // delay of 300 takes the coroutine path and waits 300 ms first.
                val delay = vo.data?.delay ?: 0L
                // Without an id there is nothing to change, yet the action is still reported as
                // handled.
                if (id == null) {
                    true
                } else {
                    if (delay > 0) {
                        // delay 후 상태를 적용하고 컨테이너에 다시 bind합니다.
                        val legoView = viewWrapper?.view as? LegoContainerView
                        // The scope comes from the view tree's lifecycle owner, so the pending
                        // change is cancelled if that lifecycle is destroyed before the delay
                        // elapses.
                        val lifecycleScope =
                            legoView?.let { ViewTreeLifecycleOwner.get(it)?.lifecycleScope }

                        // LifecycleScope가 없으면 지연된 상태 변경은 수행하지 않습니다.
                        if (legoView != null && lifecycleScope != null) {
                            lifecycleScope.launch {
                                delay(delay)
                                // State is replaced and the id marked dirty before the rebind, so
                                // the bind runs after both edits.
                                legoData.replaceCurrentState(id, newState)
                                legoData.addDirtyView(id)
                                legoData.bindDataToContainer(legoView)
                            }
                        }
                        // True is returned right away, before the delayed change runs, and also
                        // when it is skipped for lack of a view or scope.
                        true
                    } else {
                        // 즉시 data만 수정
                        legoData.replaceCurrentState(id, newState)
                        // This branch performs no bind; the dirty mark stays on the LegoData.
                        legoData.addDirtyView(id)
                        true
                    }
                }
            }

            is DisplayAnchoredViewActionVO -> {
                val actionVO: DisplayAnchoredViewVO = vo.data ?: return false
                // A null context or missing data returns false before the view is touched.
                context ?: return false

                viewWrapper?.let {
                    // This return exits dispatchAction with true; the false below is reached only
                    // when there is no wrapper.
                    processWrappedView(it, actionVO)
                    return true
                }

                false
            }

            is CloseTooltipActionVO -> {
                val actionVO: CloseTooltipVO = vo.data ?: return false
                val tooltipId = actionVO.tooltipId ?: return false
                // Only a LegoContainerView wrapper with a dependencies provider and a tooltip
                // state proxy can close a tooltip; any missing link in that chain yields false.
                val tooltipStateProxy =
                    (viewWrapper?.view as? LegoContainerView)?.dependenciesProvider?.tooltipStateProxy ?: return false
                tooltipStateProxy.closeTooltip(
                    tooltipId
                )
                true
            }

            else -> false
        }
    }

    /**
     * Picks the routine by view type, checking ModularWidget first, then LegoContainerView, and
     * otherwise using showAnchoredView. If the view is not yet attached, a listener defers the
     * call to the first attach.
     */
    private fun processWrappedView(
        viewWrapper: ViewContextWrapper,
        actionVO: DisplayAnchoredViewVO,
    ) {
        if (viewWrapper.view is ModularWidget) {
            if (
                ViewCompat.isAttachedToWindow(
                    viewWrapper.view,
                )
            ) {
                attachWidgetTooltip(viewWrapper.view, actionVO)
            } else {
                viewWrapper.view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        // Removing itself first makes the listener one-shot, so later re-attaches
                        // do not show the tooltip again.
                        viewWrapper.view.removeOnAttachStateChangeListener(this)
                        attachWidgetTooltip(viewWrapper.view, actionVO)
                    }

                    // Detach is ignored, so a view that never attaches keeps the listener
                    // registered.
                    override fun onViewDetachedFromWindow(v: View) {}
                })
            }
        } else if (viewWrapper.view is LegoContainerView) {
            if (
                ViewCompat.isAttachedToWindow(
                    viewWrapper.view,
                )
            ) {
                attachLegoTooltip(viewWrapper.view, actionVO)
            } else {
                viewWrapper.view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        viewWrapper.view.removeOnAttachStateChangeListener(this)
                        attachLegoTooltip(viewWrapper.view, actionVO)
                    }

                    override fun onViewDetachedFromWindow(v: View) {}
                })
            }
        } else {
            if (ViewCompat.isAttachedToWindow(viewWrapper.view)) {
                // Unlike the other two branches, this one passes the whole wrapper, not only its
                // view.
                showAnchoredView(viewWrapper, actionVO)
            } else {
                viewWrapper.view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        viewWrapper.view.removeOnAttachStateChangeListener(this)
                        showAnchoredView(viewWrapper, actionVO)
                    }

                    override fun onViewDetachedFromWindow(v: View) {}
                })
            }
        }
    }
}
