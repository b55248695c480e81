/*
 * Builds the context an activity attaches with. First it makes a configuration context whose font
 * scale comes from the provider, then it returns that context after the configuration updater has
 * run on it. Each step passes null straight through.
 */
package com.telvilia.mobile.commonui.architecture.activity

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import dagger.hilt.android.EntryPointAccessors

fun updateFontScale(context: Context?, activity: Activity): Context? {
    return context?.let {
        // Looked up through the application entry point because the caller, attachBaseContext,
        // runs before field injection.
        val fontScaleInfoProvider = EntryPointAccessors.fromApplication(it, CommonModuleEntryPoint::class.java).fontScaleInfoProvider
        fontScaleInfoProvider.setHeaderFontScaleValue(activity)
        val configuration = it.resources.configuration
        configuration.fontScale = fontScaleInfoProvider.fontScale
        it.createConfigurationContext(configuration)
    }
}

fun convertContext(context: Context?, activity: Activity): Context? {
    return updateFontScale(context, activity)?.let { applyContextConfiguration(it) }
}

fun applyContextConfiguration(context: Context?): Context? {
    return context?.let {
        val configurationUpdater = EntryPointAccessors.fromApplication(
            it,
            CommonModuleEntryPoint::class.java
        ).contextConfigurationUpdater
        configurationUpdater.update(it)
    }
}
