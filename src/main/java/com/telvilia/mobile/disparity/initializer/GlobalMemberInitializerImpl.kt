/*
 * Sets up member handling for the global build. On application start it syncs login state, queues
 * a cache clear as the MEMBER_PRE_INIT startup task, and clears member data; SDK setup passes the
 * context to the ecommerce initializer.
 */
package com.telvilia.mobile.disparity.initializer

import android.app.Application
import android.content.Context

import com.telvilia.mobile.business.ecommerce.initializer.EcommerceMemberInitializer
import com.telvilia.mobile.business.ecommerce.initializer.IMemberInitializer
import com.telvilia.mobile.common.startup.StartupAsyncTaskManager
import com.telvilia.mobile.common.startup.TaskName
import com.telvilia.mobile.platform.member.init.Member

class GlobalMemberInitializerImpl : IMemberInitializer {
    override fun initApplicationContext(context: Context) {
        EcommerceMemberInitializer.syncMemberLogin(context)
        StartupAsyncTaskManager.submitTask(TaskName.MEMBER_PRE_INIT) { preInitMember() }
        Member.clearMemberData()
    }

    override fun initMemberSDK(context: Context) {
        // The cast throws ClassCastException unless the caller passes the Application itself.
        EcommerceMemberInitializer.initialize(context as Application)
    }

    private fun preInitMember() {
        Member.clearMemberCache()
    }
}
