/*
 * An identity selector that returns the given component state unchanged.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation

public object NewStateSelector : (ComponentState) -> ComponentState {
  override fun invoke(componentState: ComponentState): ComponentState {
    return componentState
  }
}
