/*
 * Supplies and fills the concrete view behind a button component. onInflate picks an
 * IconButtonView when the diff's new state has an imageState and a ButtonViewV3 otherwise, and
 * onRender hands the diff and the component view's density to whichever of four view classes it
 * receives. Click is the only action type declared, and it alone is bound and unbound.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.buttonv2

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.newValue
import android.view.View
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ActionType
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentDelegate
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.Diff
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ViewAction
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.bindActionWithDefaults
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.unbindActionWithDefaults

internal class ButtonComponentDelegate(
  stub: ButtonComponentView
) : ComponentDelegate<ButtonState>(stub) {

  /**
   * Keeps the passed view only if it already is a ButtonViewV3; null or any other view yields a
   * new one built on the component view's context.
   */
  private fun reuseButtonView(view: View?): View =
    (view as? ButtonViewV3) ?: ButtonViewV3(componentView.context)

  private fun reuseIconButtonView(view: View?): View =
    (view as? IconButtonView) ?: IconButtonView(componentView.context)

  /**
   * Example: an existing ButtonViewV3 paired with a new non-null imageState fails the
   * IconButtonView cast, so a fresh IconButtonView replaces it; switching back works the same way.
   */
  override fun onInflate(
    view: View?,
    diff: Diff<ButtonState>
  ): View = diff.newValue(ButtonState::imageState)
    .let { icon ->
      if (icon != null) reuseIconButtonView(view)
      else reuseButtonView(view)
    }

  override fun onRender(
    view: View,
    diff: Diff<ButtonState>
  ) {
    when (view) {
      is ButtonView -> view.render(diff, componentView.density)
      is ButtonViewV2 -> view.bindDiff(diff, componentView.density)
      is ButtonViewV3 -> view.bind(diff, componentView.density)
      is IconButtonView -> view.bind(diff, componentView.density)
    }
  }

  override val actionTypes: Set<ActionType>
    get() = setOf(ViewAction.Click.INSTANCE)

  override fun setupAction(
    view: View?,
    actionType: ActionType
  ) {
    if (actionType == ViewAction.Click.INSTANCE) bindActionWithDefaults(view, actionType)
  }

  override fun teardownAction(
    view: View?,
    actionType: ActionType
  ) {
    if (actionType == ViewAction.Click.INSTANCE) unbindActionWithDefaults(view, actionType)
  }
}
