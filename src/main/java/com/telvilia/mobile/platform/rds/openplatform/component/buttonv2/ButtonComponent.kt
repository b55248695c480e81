/*
 * Defines the button component as an AbstractComponent typed to ButtonState.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.buttonv2

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.AbstractComponent
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentDelegate

/**
 * Passes the delegate unchanged to the base constructor and adds no members.
 */
class ButtonComponent(delegate: ComponentDelegate<ButtonState>) : AbstractComponent<ButtonState>(delegate)
