/*
 * Ties the toggle header state type to AbstractComponent, passing in the delegate that inflates,
 * renders and wires actions for it.
 */
package com.telvilia.mobile.commonui.rds.bussiness.toggleheader

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.AbstractComponent
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentDelegate

class ToggleHeaderComponent(delegate: ComponentDelegate<ToggleHeaderState>) :
    AbstractComponent<ToggleHeaderState>(delegate)
