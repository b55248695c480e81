/*
 * Classifies an app launch as INSTALL, UPDATE or NORMAL by comparing a stored old version string
 * with the current one, after checking the old version against a caller-supplied default.
 */
package com.telvilia.mobile.common.appexecutetype

import javax.inject.Inject

internal class AppExecuteTypeAnalyzerImpl @Inject constructor() : AppExecuteTypeAnalyzer {
    private fun parseVersionNumber(version: String): Int? {
        return try {
            // Dots are stripped and the remaining digits read as one integer, so "1.2.3" becomes
            // 123; any other character yields null.
            version.replace(".", "").toInt()
        } catch (e: NumberFormatException) {
            null
        }
    }

    override fun analyzeExecuteType(oldVersion: String, currentVersion: String, defaultVersion: String): AppExecuteType {
        if (defaultVersion == oldVersion)
            return AppExecuteType.INSTALL

        val oldVersionNumber = parseVersionNumber(oldVersion)
        val currentVersionNumber = parseVersionNumber(currentVersion)

        // If either version fails to parse, the result falls through to NORMAL.
        if (oldVersionNumber != null && currentVersionNumber != null) {
            if (currentVersionNumber > oldVersionNumber) {
                return AppExecuteType.UPDATE
            }
        }
        return AppExecuteType.NORMAL
    }
}
