/*
 * Wraps a scheme string as a list widget and works out its view type from viewType. It reports the
 * same logging object for both impression and general logging.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.IImpressionLoggable
import com.telvilia.mobile.foundation.dto.VO

data class MlpSchemeInfoEntity(

    override val type: String? = null,

    val viewType: String? = null,

    val scheme: String? = null,

    val logging: LoggingVO? = null

) : CommonListEntity, IImpressionLoggable, MlpWidget, VO {

    override fun getCommonViewType(): CommonViewType = CommonViewType.findCommonViewType(viewType)

    /**
     * Always returns null, so this widget never reports per-section impression logs.
     */
    override fun getImpressionSectionsLoggingVO(): List<LoggingVO>? = null

    override fun getImpressionLoggingVO(): LoggingVO? = logging

    override fun getLoggingVO(): LoggingVO? = logging

}
