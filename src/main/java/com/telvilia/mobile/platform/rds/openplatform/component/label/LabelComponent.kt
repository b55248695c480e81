/*
 * A label component with no behaviour of its own, which passes its LabelState delegate to
 * AbstractComponent.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.label

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.AbstractComponent
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentDelegate

class LabelComponent(
    delegate: ComponentDelegate<LabelState>
) : AbstractComponent<LabelState>(delegate)
