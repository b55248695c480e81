/*
 * Component type tied to ContainerButtonState; it adds no members, so all its behaviour comes from
 * the delegate passed to AbstractComponent.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.button

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.AbstractComponent
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentDelegate

internal class ContainerButtonComponent(
        delegate: ComponentDelegate<ContainerButtonState>
) : AbstractComponent<ContainerButtonState>(delegate)
