/*
 * Locates per-source folders under the app's no-backup files directory and writes a timestamp file
 * there. getStorageDir maps a source constant to a folder name and creates the folder if needed.
 * resolveStorage asks SourceResolver which source applies, while saveTimestamp always uses the
 * unknown-source folder.
 */
package com.alvotia.internal

import android.content.Context
import java.io.File

internal class StorageLocator(private val context: Context) {

    /**
     * Write errors are swallowed, and nothing is written when no folder is available.
     */
    fun saveTimestamp(timestamp: Long) {
        runCatching {
            getStorageDir(SourceResultUnknown.instance)?.let { File(it, timestampFileName).writeText(timestamp.toString()) }
        }
    }

    fun getStorageDir(storageLocation: ConstantsHolder): File? {
        // noBackupFilesDir exists only from API 21, hence this gate before touching it.
        if (!DeviceInfo.isApiLevelInRange(21)) return null

        val dir = context.noBackupFilesDir ?: return null
        // Any source other than the two known ones, the unknown source included, maps to the
        // no-backup folder name.
        val name = when (storageLocation) {
            EventKey.INSTANCE -> internalDirName
            FallbackSettings.INSTANCE -> externalDirName
            else -> noBackupDirName
        }
        // An existing folder is reused; otherwise mkdirs is tried, and null is returned if it
        // fails.
        return File(dir, name).takeIf { it.exists() } ?: run {
            File(dir, name).takeIf { it.mkdirs() }
        }
    }

    fun resolveStorage(): ConstantsHolder {
        val primary = StoreReader(context, primaryStoreName)
        val secondary = StoreReader(context, secondaryStoreName)
        val tertiary = StoreReader(context, tertiaryStoreName)
        // The resolver expects the secondary and tertiary stores ahead of the primary one.
        return SourceResolver(secondary, tertiary, primary).pickSource()
    }

    /**
     * Names are decoded once, on first use of the class.
     */
    companion object {
        private val timestampFileName: String = EncodedStrings.timestampFileName.value
        private val primaryStoreName: String = EncodedStrings.primaryStoreName.value
        private val secondaryStoreName: String = EncodedStrings.secondaryStoreName.value
        private val tertiaryStoreName: String = EncodedStrings.tertiaryStoreName.value
        private val externalDirName: String = EncodedStrings.externalDirName.value
        private val internalDirName: String = EncodedStrings.internalDirName.value
        private val noBackupDirName: String = EncodedStrings.noBackupDirName.value
    }
}
