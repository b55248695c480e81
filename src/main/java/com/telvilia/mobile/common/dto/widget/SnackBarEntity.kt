/*
 * Wraps a snackbar widget entry of a common list and exposes its fields through the list-entity,
 * widget and impression-logging interfaces. The name comes from type, the view type is looked up
 * from the viewType string, and one logging value answers both impression and general logging
 * requests.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.IImpressionLoggable
import com.telvilia.mobile.foundation.dto.VO

data class SnackBarEntity(override val type: String? = null,
                          val viewType: String? = null,
                          val duration: String? = null,
                          val snackBar: SnackbarVO? = null,
                          val logging: LoggingVO? = null) : CommonListEntity, MlpWidget, IImpressionLoggable, VO {

    override fun getName(): String? {
        return type
    }

    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.findCommonViewType(viewType)
    }

    override fun getImpressionSectionsLoggingVO(): MutableList<LoggingVO>? {
        // Always null, so this entity supplies no per-section impression logging.
        return null
    }

    override fun getImpressionLoggingVO(): LoggingVO? {
        return logging
    }

    override fun getLoggingVO(): LoggingVO? {
        return logging
    }

    // Delegates to the MlpWidget default implementation
    override fun getUrl(): String? {
        return defaultName()
    }
}
