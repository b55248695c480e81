/*
 * A startup step that delegates to SecurityToolManager. create calls initSecurityTool, which is
 * written on one line: it reads securityToolManager from the Hilt singleton component through the
 * nested entry point and passes it the context cast to Application.
 */
package com.telvilia.mobile.startup.initializer.independent

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.annotation.AnyThread
import com.telvilia.mobile.domain.security.common.module.SecurityToolManager
import com.telvilia.mobile.startup.initializer.IndependentInitializer
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/**
 * securityToolManager로 위임함.
 */
class SecurityToolInitializer : IndependentInitializer() {

    override fun create(context: Context) {
        initSecurityTool(context)
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class) interface SecurityToolInitializerEntryPoint { val securityToolManager: SecurityToolManager }
    /**
     * Marked AnyThread, unlike the other steps here. CheckResult is suppressed because the result
     * of the manager's initSecurityTool call is not used. The cast throws unless context is the
     * Application.
     */
    @SuppressLint("CheckResult") @AnyThread fun initSecurityTool(context: Context) { (EntryPointAccessors.fromApplication(context, SecurityToolInitializerEntryPoint::class.java) as SecurityToolInitializerEntryPoint).securityToolManager.initSecurityTool(context as Application) }
}
