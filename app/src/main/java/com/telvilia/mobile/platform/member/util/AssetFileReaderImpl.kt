/*
 * Opens a bundled asset by name as a UTF-8 reader, which the caller must close.
 */
package com.telvilia.mobile.platform.member.util

import android.content.Context
import java.io.InputStreamReader

internal class AssetFileReaderImpl(private val context: Context) : AssetFileReader {
    override fun read(fileName: String): InputStreamReader {
        return context.assets.open(fileName).reader(Charsets.UTF_8)
    }
}
