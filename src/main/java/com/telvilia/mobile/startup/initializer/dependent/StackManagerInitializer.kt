/*
 * At startup, this registers the stack record manager with the Application, then attaches it to
 * the stack limitation manager; LogcatInitializer is its declared dependency.
 */
package com.telvilia.mobile.startup.initializer.dependent

import android.app.Application
import android.content.Context
import com.telvilia.mobile.common.presentation.view.util.stackmgr.StackLimitationMgr
import com.telvilia.mobile.common.presentation.view.util.stackmgr.StackRecordMgr
import com.telvilia.mobile.startup.initializer.DependentInitializer
import com.telvilia.mobile.startup.initializer.independent.LogcatInitializer

class StackManagerInitializer: DependentInitializer() {
    override fun create(context: Context) {
        // Registration comes before attach, and the cast requires the Application context or
        // throws ClassCastException.
        StackRecordMgr.register(context as Application)
        StackLimitationMgr.attach(StackRecordMgr)
    }

    override fun dependencies(): List<Class<out SingletonInitializer>> {
        return listOf<Class<out SingletonInitializer>>(
            LogcatInitializer::class.java
        )
    }
}
