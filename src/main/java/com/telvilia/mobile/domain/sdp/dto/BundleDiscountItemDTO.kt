/*
 * Describes a bundle discount item through a widget, keeping the deprecated header, content and
 * string-keyed overlay flex boxes alongside it, all nullable.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.implicitlogging.ImplicitLogData
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider

data class BundleDiscountItemDTO(
    val widget: UWidgetVO? = null,
    @Deprecated("Please use widget Field")
    val headerFlexbox : FlexBoxVO? = null,
    @Deprecated("Please use widget Field")
    val contentFlexbox : FlexBoxVO? = null,
    @Deprecated("Please use widget Field")
    val overlayItems : Map<String, FlexBoxVO>? = null,
    ) : BaseItemDTO(), ImplicitLogDataProvider {

    /**
     * Hands back the implicitLog property unchanged to satisfy ImplicitLogDataProvider, so a null
     * value passes straight through.
     */
    override fun provideImplicitLog(): ImplicitLogData? {
        return implicitLog;
    }

}
