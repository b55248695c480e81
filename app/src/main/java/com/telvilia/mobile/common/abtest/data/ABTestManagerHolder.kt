/*
 * Keeps one process-wide ABTestManager; call setManager first, because getManager and fetchManager
 * both return the lateinit field and throw until it is set.
 */
package com.telvilia.mobile.common.abtest.data

import com.telvilia.mobile.abtest.extentions.ABTestManager

open class ABTestManagerHolder {
    companion object {
        lateinit var abTestManager: ABTestManager

        fun setManager(abTestManager: ABTestManager) {
            this.abTestManager = abTestManager
        }

        @JvmStatic
        fun getManager(): ABTestManager = abTestManager

        @JvmStatic
        fun fetchManager(): ABTestManager = abTestManager
    }
}
