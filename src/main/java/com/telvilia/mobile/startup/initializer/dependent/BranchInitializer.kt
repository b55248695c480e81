/*
 * Sets up the Branch SDK during androidx.startup after UnifiedMemberSdkInitializer has run. It
 * installs a BranchRemoteTrackingInterface so the SDK's network calls go through the
 * error-reporting subclass.
 */
package com.telvilia.mobile.startup.initializer.dependent

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.telvilia.mobile.startup.initializer.DependentInitializer
import com.telvilia.mobile.startup.initializer.independent.UnifiedMemberSdkInitializer
import io.branch.referral.Branch

/**
 * Branch SDK 초기화
 */
class BranchInitializer : DependentInitializer() {

    private fun initBranch(application: Application) {
        Branch.v()
        Branch.I(application)
        val branch = Branch.getInstance()
        branch.setBranchRemoteInterface(BranchRemoteTrackingInterface(Branch.getInstance()))
    }

    fun initialize(context: Context) {
        // A Context that is not an Application makes this return silently, and Branch is not set
        // up for that call.
        val application = context as? Application ?: return
        initBranch(application)
    }

    override fun create(context: Context) {
        initialize(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        UnifiedMemberSdkInitializer::class.java,
    )
}
