/*
 * Installs FeatureControl's data source at startup: create calls initFeatureControl, which builds
 * a FallbackableDataSourceImpl from the application and a false flag.
 */
package com.telvilia.mobile.startup.initializer.dependent

import android.app.Application
import android.content.Context
import com.telvilia.mobile.common.module.FallbackableDataSourceImpl
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.startup.initializer.DependentInitializer
import com.telvilia.mobile.startup.initializer.independent.SharedPreferenceInitializer

class FeatureControlInitializer : DependentInitializer() {
    fun initFeatureControl(context: Context) {
        // The context is cast to Application, so a non-application context throws
        // ClassCastException.
        FeatureControl.installDataSource(FallbackableDataSourceImpl(context as Application, false))
    }

    override fun dependencies() = listOf(
        SharedPreferenceInitializer::class.java,
    )

    override fun create(context: Context) {
        initFeatureControl(context = context)
    }
}
