/*
 * Describes a page-route widget that is shown as a list entity and works out its view type from
 * the viewType string. Its single logging object is used for both impression and general logging,
 * and it reports no section-level logs.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.IImpressionLoggable
import com.telvilia.mobile.foundation.dto.VO

/**
 * PageRoute 관련된 설정 정보
 */
data class MlpPageRouteEntity(

    override val type: String? = null,

    val viewType: String? = null,

    val container: String? = null,

    val parameters: Map<String, Any>? = null,

    val trafficInfo: Map<String, Any>? = null,

    val logging: LoggingVO? = null

) : CommonListEntity, MlpWidget, IImpressionLoggable, VO {

    /**
     * The view type is looked up on every call rather than stored, so it always follows the
     * current viewType value.
     */
    override fun getCommonViewType(): CommonViewType = CommonViewType.findCommonViewType(viewType)

    override fun getImpressionSectionsLoggingVO(): List<LoggingVO>? = null

    override fun getImpressionLoggingVO(): LoggingVO? = getLoggingVO()

    override fun getLoggingVO(): LoggingVO? = logging
}
