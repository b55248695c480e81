/*
 * Hilt module in the singleton component that binds the secure-browsing provider and security tool
 * manager interfaces to their implementations and supplies a Diagnostic built from the application
 * context.
 */
package com.telvilia.mobile.domain.security

import android.content.Context
import com.telvilia.mobile.domain.security.common.module.SecureBrowsingInterceptorProvider
import com.telvilia.mobile.domain.security.common.module.SecurityToolManager
import com.telvilia.mobile.security.Diagnostic
import com.telvilia.mobile.security.DiagnosticImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
interface SecuritySingletonModule {
    @Singleton
    @Binds
    fun bindSecureBrowsingInterceptorProvider(impl: SecureBrowsingInterceptorProviderImpl): SecureBrowsingInterceptorProvider

    @Singleton
    @Binds
    fun bindSecurityToolManager(impl: SecurityToolManagerImpl): SecurityToolManager

    /**
     * createDiagnostic has no scope annotation, so Hilt calls it for each injection of Diagnostic,
     * giving a new DiagnosticImpl each time.
     */
    companion object {
        @Provides
        fun createDiagnostic(
            @ApplicationContext applicationContext: Context
        ): Diagnostic {
            return DiagnosticImpl(applicationContext)
        }
    }
}
