/*
 * Renders a component whose content is made of sub-components placed in slots, and forwards the
 * sub-components' actions as actions of the parent. On each render the diff's new state gives
 * every slot in subComponentViews its sub-state. The current view is reused or a new one is built,
 * the sub-state is pushed into it, the map is updated, and the host view receives it through a
 * callback. Each slot's SlotInformation pairs the parent action type with the sub-component action
 * type it wraps. Forwarding is switched on and off as observers of the parent action come and go.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation

import android.os.Trace
import android.view.View
import com.telvilia.mobile.platform.rds.openplatform.component.ComponentFactory
import com.telvilia.mobile.platform.rds.openplatform.internal.tracing.isTracingEnabled

public abstract class CompositeComponentDelegate<State : ComponentState>(componentView: ComponentView<State>) :
  ComponentDelegate<State>(componentView) {

  /**
   * Read lazily so the abstract slotInformationSource is first read after the subclass is fully
   * built. Reading it in the base constructor could see subclass fields that are still unset.
   */
  protected val slotInformation: Map<ComponentSlot<*>, SlotInformation> by lazy {
    slotInformationSource
  }

  /**
   * Render walks only the keys of this map, so a slot must be present here to be drawn. A null
   * value means the slot currently shows nothing.
   */
  public abstract val subComponentViews: MutableMap<ComponentSlot<*>, ComponentView<*>?>

  public abstract val slotInformationSource: Map<ComponentSlot<*>, SlotInformation>

  protected fun <V : View> onRenderSlotBasedViewVersion(
    v: V,
    diff: Diff<State>,
    setSubComponentView: V.(ComponentSlot<*>, ComponentView<*>?) -> Unit,
    setStyle: V.() -> Unit
  ) {
    try {
      if (isTracingEnabled()) {
        Trace.beginSection("CompositeComponentDelegate#onRenderSlotBasedViewVersion")
      }

      subComponentViews.forEach { (slot, view) ->
        @Suppress("UNCHECKED_CAST")
        val stateOfSlot = (slot as ComponentSlot<ComponentState>).getState
        // Null when the diff has no new state or the slot yields no state. The slot's view then
        // becomes null and the callback receives null.
        val subState = diff.readNewValue(stateOfSlot) as ComponentState?
        val subComponentView =
          subState?.let { resolveSubComponentView(componentView = view, newState = it, slot = slot) }
        @Suppress("UNCHECKED_CAST")
        (subComponentView?.component as Component<ComponentState>?)?.apply { state = diff.readNewValue(stateOfSlot) as ComponentState? }

        // The map is written only when the slot's view actually changed.
        if (subComponentViews[slot] != subComponentView) {
          subComponentViews[slot] = subComponentView
        }
        setSubComponentView(v, slot, subComponentView)
      }
      setStyle(v)
    } finally {
      if (isTracingEnabled()) {
        Trace.endSection()
      }
    }
  }

  protected fun setupSubComponentAction(
    oldComponentView: ComponentView<*>?,
    newComponentView: ComponentView<*>?,
    slot: ComponentSlot<*>
  ) {
    try {
      if (isTracingEnabled()) {
        Trace.beginSection("CompositeComponentDelegate#setupActionForSubComponentView")
      }

      // The same view, including both null, keeps its existing observers. The early return still
      // passes through finally, so the trace section is closed.
      if (oldComponentView == newComponentView) {
        return
      }

      // Every observer on the outgoing view is dropped, so it stops forwarding actions for this
      // parent.
      oldComponentView?.actionHandler?.unobserveAll()

      val slotInfo = slotInformation[slot]
      // The new view forwards only if this delegate's own handler already observes the parent
      // action tied to the slot.
      if (slotInfo != null && isActionObserved(slotInfo.componentActionType)) {
        newComponentView?.observeSubComponentAction(
          componentActionType = slotInfo.componentActionType,
          subComponentActionType = slotInfo.subComponentActionType
        )
      }
    } finally {
      if (isTracingEnabled()) {
        Trace.endSection()
      }
    }
  }

  /**
   * When the parent action starts being observed, each slot mapped to that type begins forwarding
   * its sub-component action.
   */
  override fun setupAction(view: View?, actionType: ActionType) {
    slotInformation.forEach { (slot, slotInfo) ->
      if (actionType == slotInfo.componentActionType) {
        val subComponentView = subComponentViews[slot]
        subComponentView?.observeSubComponentAction(
          componentActionType = actionType,
          subComponentActionType = slotInfo.subComponentActionType
        )
      }
    }
  }

  override fun teardownAction(view: View?, actionType: ActionType) {
    slotInformation.forEach { (slot, slotInfo) ->
      if (actionType == slotInfo.componentActionType) {
        val subComponentView = subComponentViews[slot]
        subComponentView?.unobserveSubComponentAction(slotInfo.subComponentActionType)
      }
    }
  }

  private fun ComponentView<*>.observeSubComponentAction(
    componentActionType: ActionType,
    subComponentActionType: ActionType
  ) {
    // Each sub-component action is re-raised as the parent action type, carrying the parent's
    // current state with the sub action as its payload.
    actionHandler?.observe(subComponentActionType) { subComponentAction ->
      this@CompositeComponentDelegate.triggerAction(
        Action(
          this@CompositeComponentDelegate.componentView.component.state,
          componentActionType,
          subComponentAction
        )
      )
    }
  }

  private fun ComponentView<*>.unobserveSubComponentAction(subComponentActionType: ActionType) {
    actionHandler?.unobserve(subComponentActionType)
  }

  protected fun resolveSubComponentView(
    componentView: ComponentView<*>?,
    newState: ComponentState,
    slot: ComponentSlot<*>
  ): ComponentView<*>? {
    return try {
      if (isTracingEnabled()) {
        Trace.beginSection("CompositeComponentDelegate#getSubComponentViewFromState")
      }
      // Reuse the current view when its state has the same type, otherwise create a new one
      componentView?.takeIf { it.component.state?.javaClass == newState.javaClass }
        ?: ComponentFactory.createView(newState.javaClass, this.componentView.context).also {
          // Runs only when a new view is created, moving action forwarding from the old view to
          // the new one. For example, a slot that held a view for state class A and now receives
          // state class B gets a factory-made view, and A's observers are removed.
          setupSubComponentAction(componentView, it, slot)
        }
    } finally {
      if (isTracingEnabled()) {
        Trace.endSection()
      }
    }
  }

  protected fun ComponentDelegate<*>.isActionObserved(actionType: ActionType): Boolean {
    // False when there is no handler or it is not an ActionHandlerImpl.
    return (actionHandler as? ActionHandlerImpl)?.isObserved(actionType) ?: false
  }

  public class SlotInformation(
    public val componentActionType: ActionType,
    public val subComponentActionType: ActionType
  )
}
