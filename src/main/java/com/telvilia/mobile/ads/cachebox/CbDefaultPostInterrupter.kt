/*
 * Returns 0 before work, and 3 once workTimes exceeds 5, so 6 is the first count that gives 3.
 */
package com.telvilia.mobile.ads.cachebox

internal class CbDefaultPostInterrupter : CbPostInterrupter {
    override fun interruptBeforeWork(): Int = 0

    override fun interrupt(workTimes: Int, cacheBox: CbCacheBox, cacheItemType: Int): Int {
        if (workTimes > 5) {
            return 3
        }

        return 0
    }
}
