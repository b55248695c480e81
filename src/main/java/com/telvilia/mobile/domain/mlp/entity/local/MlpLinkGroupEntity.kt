/*
 * A link group that carries optional widget additional info and hands it out through
 * provideAdditionalInfo, returning null when none was given.
 */
package com.telvilia.mobile.domain.mlp.entity.local

import com.telvilia.mobile.common.dto.mlp.AdditionalInfoProvider
import com.telvilia.mobile.common.dto.mlp.WidgetAdditionalInfo
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity

data class MlpLinkGroupEntity(
    val additionalInfo: WidgetAdditionalInfo? = null
) : LinkGroupEntity(), AdditionalInfoProvider {
    override fun provideAdditionalInfo(): WidgetAdditionalInfo? {
        return additionalInfo
    }
}
