/*
 * Clears the app's shared preference files one by one, and can keep chosen entries and write
 * preset ones. reset lists every file in the shared_prefs directory and opens each one. The member
 * data file opens through EncryptedSharedPrefHelper, and the others open as plain private
 * preferences. It then looks up the file's PreferenceResetConfiguration by file name and commits a
 * cleared editor, refilled through putPreferenceValue.
 */
package com.telvilia.mobile.common.data.sharedpref.resetter

import android.content.Context
import android.content.SharedPreferences
import com.telvilia.mobile.foundation.util.EncryptedSharedPrefHelper
import com.telvilia.mobile.foundation.util.EncryptedSharedPrefHelperLogger
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.monitoring.AmpReporter
import com.telvilia.mobile.platform.member.init.Member
import java.io.File

class PreferenceReset(
    private val context: Context,
    private val preferenceResetConfigurationMap: @JvmSuppressWildcards Map<String /* prefName */, PreferenceResetConfiguration>,
) {

    // Names of all preference files in the app's shared_prefs directory
    private fun readPreferenceFileNames(context: Context): List<String> {
        // listFiles returns null when the directory does not exist, and that case ends as an empty
        // list, so reset does nothing. nameWithoutExtension turns a file such as settings.xml into
        // the preference name settings.
        return File(context.applicationInfo.dataDir, "shared_prefs").listFiles()
            ?.asSequence()
            ?.mapNotNull { it.nameWithoutExtension }
            ?.toList()
            .orEmpty()
    }

    private fun SharedPreferences.Editor.putPreferenceValue(
        key: String,
        value: Any?,
    ) {
        // Null and values of any other type write nothing, so a kept key that was missing from the
        // old file stays absent after the clear.
        when (value) {
            is String -> putString(key, value)
            is Int -> putInt(key, value)
            is Boolean -> putBoolean(key, value)
            is Float -> putFloat(key, value)
            is Long -> putLong(key, value)
            is Set<*> -> {
                // Non-String members are dropped because SharedPreferences stores only sets of
                // strings.
                val stringSet = value.filterIsInstance<String>().toSet()
                putStringSet(key, stringSet)
            }
            else -> Unit
        }
    }

    fun reset() {
        readPreferenceFileNames(context).forEach { prefName ->
            val config = preferenceResetConfigurationMap[prefName]
            // Errors raised while opening the encrypted file are sent both to AmpReporter and to
            // the debug log.
            val preferences: SharedPreferences = if (prefName == Member.getMemberDataAccessorKey()) {
                EncryptedSharedPrefHelper.getSharedPreferences(
                    prefName,
                    context,
                    object : EncryptedSharedPrefHelperLogger {
                        override fun e(tag: String, throwable: Throwable) {
                            AmpReporter.reportError(tag, throwable)
                            L.d(tag, throwable)
                        }
                    }
                )
            } else {
                context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
            }

            if (config != null) {
                // The snapshot is read before editing, so kept keys get their old values.
                // pairsToUpdate runs after keysToKeep, so a key in both ends with the update
                // value. Example: a=1 and b=x, with keysToKeep [a] and pairsToUpdate {c: true},
                // leave a=1 and c=true.
                val all = preferences.all
                preferences.edit()
                    .run {
                        clear()
                        config.keysToKeep.forEach { key ->
                            putPreferenceValue(key, all[key])
                        }
                        config.pairsToUpdate.forEach { (key, value) ->
                            putPreferenceValue(key, value)
                        }
                        commit()
                    }
            } else {
                // A file with no configuration is emptied but not deleted.
                preferences.edit()
                    .run {
                        clear()
                        commit()
                    }
            }
        }
    }
}
