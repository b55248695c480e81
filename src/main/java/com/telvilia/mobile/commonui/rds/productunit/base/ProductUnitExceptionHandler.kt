/*
 * Wraps a caught exception, adding the method name, group type and extra text to its message, and
 * reports it through the error collector.
 */
package com.telvilia.mobile.commonui.rds.productunit.base

import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject

internal fun Exception.reportProductUnitException(
    methodName: String,
    type: RdsGroupType?,
    extraMessage: String = ""
) {
    ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("[Product Unit] $methodName for Group $type met an exception. $extraMessage", this))
}
