/*
 * Hosts the toggle header component inside a layout, building its component and delegate only on
 * first use.
 */
package com.telvilia.mobile.commonui.rds.bussiness.toggleheader

import android.content.Context
import android.util.AttributeSet
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.Component
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentDelegate
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentView

class ToggleHeaderComponentView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ComponentView<ToggleHeaderState>(context, attributeSet, defStyleAttr) {
    /**
     * Reading component first forces delegate, which is built with this view as its stub, so both
     * share one delegate instance.
     */
    override val component: Component<ToggleHeaderState> by lazy { ToggleHeaderComponent(delegate) }
    override val delegate: ComponentDelegate<ToggleHeaderState> by lazy { ToggleHeaderComponentDelegate(this) }
}
