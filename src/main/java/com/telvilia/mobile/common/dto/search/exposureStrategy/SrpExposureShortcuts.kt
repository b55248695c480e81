/*
 * Holds one global exposure strategy value, returnedFilterLeftIcon, whose reads and writes are
 * delegated to a private ExposureShortcut.
 */
package com.telvilia.mobile.common.dto.search.exposureStrategy

import com.telvilia.mobile.common.exposurestrategy.ExposureShortcut
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO

object SrpExposureShortcuts {
    private val exposureShortcut = ExposureShortcut()

    var returnedFilterLeftIcon: ExposureStrategyVO? by exposureShortcut
}
