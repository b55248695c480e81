/*
 * Wraps the Branch SDK's URL-connection network layer so that a failed GET or POST is reported to
 * a FluentLogger feature-tracking log before the original exception is rethrown. Reporting runs
 * only when FeatureControl enables the "TWE-15007" flag, and each instance reports at most ten
 * failures.
 */
package com.telvilia.mobile.startup.initializer.dependent

import com.telvilia.mobile.common.abtest.schema.FeatureTracking
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.foundation.util.L
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.branch.referral.network.BranchRemoteInterface
import io.branch.referral.network.BranchRemoteInterfaceUrlConnection
import java.lang.reflect.Field
import org.json.JSONObject

class BranchRemoteTrackingInterface(branch: Branch) : BranchRemoteInterfaceUrlConnection(branch) {
    /**
     * Counts reports for this instance only; it is never reset, so from the eleventh error on
     * nothing is logged.
     */
    private var errorCount: Int = 0

    private fun logBranchError(method: String, url: String?, e: Exception) {
        // Reports at most 10 errors per instance.
        if (this.errorCount >= 10) {
            return
        }
        this.errorCount++

        var errorCode: Int? = null
        // Reflection reads a declared field named branchErrorCode, and any failure or other
        // exception type leaves errorCode null, so the exception's own message is used.
        try {
            val branchException = e as? BranchRemoteInterface.BranchRemoteException
            val branchErrorCodeField: Field? = branchException?.javaClass?.getDeclaredField("branchErrorCode")
            branchErrorCodeField?.isAccessible = true
            errorCode = branchErrorCodeField?.getInt(e)
        } catch (ignored: Exception) {
        }

        val errorMessage = if (errorCode == null) {
            e.message
        } else {
            // When a code was found, the message comes from a BranchError built from that code
            // instead of from the exception.
            BranchError("", errorCode).message
        }

        val builder = FeatureTracking.Builder().logCategory("feature_tracking").featureName("BRANCH_SDK_EVENT_ERROR")
        builder.extra("method", method)
        builder.extra("url", url ?: "")
        // A missing code is logged as the text "null" because toString is called on the nullable
        // Int, and the same holds for a null errorMessage.
        builder.extra("errorCode", errorCode.toString())
        builder.extra("errorMessage", errorMessage.toString())
        FluentLogger.getInstance().withLog(builder.build()).send()

        L.d("BranchSdkDebug", "branch error " + errorCode + " " + errorMessage + " " + url)
    }

    @Throws(BranchRemoteInterface.BranchRemoteException::class)
    override fun doRestfulGet(url: String?): BranchRemoteInterface.BranchResponse {
        try {
            return super.doRestfulGet(url)
        } catch (e: BranchRemoteInterface.BranchRemoteException) {
            FeatureControl.runIfEnabled("TWE-15007") {
                reportGetError(this, url, e)
            }
            // Rethrowing leaves the SDK's own error handling unchanged, so the report is only a
            // side effect.
            throw e
        }
    }

    @Throws(BranchRemoteInterface.BranchRemoteException::class)
    override fun doRestfulPost(url: String?, post: JSONObject?): BranchRemoteInterface.BranchResponse {
        try {
            return super.doRestfulPost(url, post)
        } catch (e: BranchRemoteInterface.BranchRemoteException) {
            FeatureControl.runIfEnabled("TWE-15007") {
                reportPostError(this, url, e)
            }
            throw e
        }
    }

    companion object {
        private fun reportGetError(
            brti: BranchRemoteTrackingInterface, url: String?, e: BranchRemoteInterface.BranchRemoteException
        ) {
            brti.logBranchError("get", url, e)
        }

        private fun reportPostError(
            brti: BranchRemoteTrackingInterface, url: String?, e: BranchRemoteInterface.BranchRemoteException
        ) {
            brti.logBranchError("post", url, e)
        }
    }
}
