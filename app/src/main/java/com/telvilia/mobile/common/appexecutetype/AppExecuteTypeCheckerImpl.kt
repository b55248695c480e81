/*
 * Reads the stored old and current app versions from shared preferences and passes them to the
 * analyzer for classification.
 */
package com.telvilia.mobile.common.appexecutetype

import com.telvilia.mobile.common.data.sharedpref.AppVersionInfoSharedPreference
import javax.inject.Inject

internal class AppExecuteTypeCheckerImpl @Inject constructor(
    private val preference: AppVersionInfoSharedPreference,
    private val analyzer: AppExecuteTypeAnalyzer
) : AppExecuteTypeChecker {

    override fun checkAppExecuteType(): AppExecuteType {
        val oldVersion = preference.getAppOldVersion()
        val currentVersion = preference.getAppCurrentVersion()
        // An old version equal to this default makes the analyzer return INSTALL before any
        // parsing.
        val defaultVersion = "0.0.0"
        return analyzer.analyzeExecuteType(oldVersion, currentVersion, defaultVersion)
    }
}
