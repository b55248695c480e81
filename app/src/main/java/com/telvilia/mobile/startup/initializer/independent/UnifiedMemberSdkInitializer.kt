/*
 * A startup step that gives the member SDK its context. create calls initMemberSdk, which reads an
 * IMemberInitializer binding from the Hilt singleton component through the nested entry point,
 * then calls initApplicationContext on it.
 */
package com.telvilia.mobile.startup.initializer.independent

import android.content.Context
import androidx.annotation.MainThread
import com.telvilia.mobile.business.ecommerce.initializer.IMemberInitializer
import com.telvilia.mobile.startup.initializer.IndependentInitializer
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/**
 *  SDK 초기화를 담당한다.
 */
class UnifiedMemberSdkInitializer : IndependentInitializer() {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface UnifiedMemberSdkInitializerEntryPoint {
        val memberSDKInitializer: IMemberInitializer
    }

    @MainThread
    fun initMemberSdk(context: Context){
        val entryPoint =
            EntryPointAccessors.fromApplication(context, UnifiedMemberSdkInitializerEntryPoint::class.java) as UnifiedMemberSdkInitializerEntryPoint
        // Unlike most sibling steps, this passes the context as received, with no cast to
        // Application, so no cast can fail on this path.
        entryPoint.memberSDKInitializer.initApplicationContext(context)
    }


    override fun create(context: Context) {
        initMemberSdk(context)
    }
}
