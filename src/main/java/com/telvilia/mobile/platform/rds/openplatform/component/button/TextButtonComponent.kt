/*
 * Adds no members of its own; it only fixes the state type to TextButtonState and passes the
 * delegate on to AbstractComponent.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.button

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.AbstractComponent
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentDelegate

class TextButtonComponent(
    delegate: ComponentDelegate<TextButtonState>,
) : AbstractComponent<TextButtonState>(delegate) {
}
