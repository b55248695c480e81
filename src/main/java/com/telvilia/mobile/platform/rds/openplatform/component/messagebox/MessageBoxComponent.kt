/*
 * A message box component with no members of its own. It hands its delegate to AbstractComponent,
 * and the internal constructor keeps creation inside this module.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.messagebox

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.AbstractComponent
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentDelegate

public class MessageBoxComponent internal constructor(
    delegate: ComponentDelegate<MessageBoxState>
): AbstractComponent<MessageBoxState>(delegate)
