/*
 * Gives MLP widgets default list-entity and additional-info behavior, built from their inherited
 * viewType, divider and logging properties.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.mlp.AdditionalInfoProvider
import com.telvilia.mobile.common.dto.mlp.WidgetAdditionalInfo

interface MlpCommonWidgetEntity : MlpWidgetV2, CommonListEntity, AdditionalInfoProvider {

    /**
     * The view type is resolved from viewType through CommonViewType's lookup.
     */
    override fun getCommonViewType(): CommonViewType = CommonViewType.findCommonViewType(viewType)

    override fun getDividerVO(): DividerVO? = divider

    override fun getLoggingVO(): LoggingVO? = logging

    fun getAdditionalInfo(): WidgetAdditionalInfo? = null

    /**
     * Forwards to getAdditionalInfo, so overriding that method alone changes both results.
     */
    override fun provideAdditionalInfo(): WidgetAdditionalInfo? = getAdditionalInfo()
}
