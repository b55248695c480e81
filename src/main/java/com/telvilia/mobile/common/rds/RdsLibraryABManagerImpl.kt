/*
 * Answers the RDS library's A/B queries from the app's own test map.
 */
package com.telvilia.mobile.common.rds

import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.rds.foundation.RdsLibraryABKey
import com.telvilia.mobile.rds.foundation.RdsLibraryABTestManager

object RdsLibraryABManagerImpl : RdsLibraryABTestManager {
    /**
     * Only FixPopupLongContent is wired to a test; every other key, including ones added later,
     * reports false.
     */
    override fun isABTarget(ab: RdsLibraryABKey): Boolean = when (ab) {
        is RdsLibraryABKey.FixPopupLongContent -> CommonABTestMap.isFixPopupLongContentEnabled()
        else -> false
    }
}
