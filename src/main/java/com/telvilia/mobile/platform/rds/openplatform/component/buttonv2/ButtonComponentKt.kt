/*
 * Applies a ButtonStyleBuilder block to a component's button styles and writes the result back
 * into its state; a null state is left untouched.
 */
@file:JvmName("ButtonComponentKt")

package com.telvilia.mobile.platform.rds.openplatform.component.buttonv2

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.Component

fun Component.styleButton(block: ButtonStyleBuilder.() -> Unit) {
  val buttonState = state as ButtonState? ?: return
  state = buttonState.copyWithStyles(buildButtonStyles(buttonState.styles, block))
}
