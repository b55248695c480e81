/*
 * Opens a named asset file and wraps it in a UTF-8 reader; the caller owns the reader and must
 * close it.
 */
package com.telvilia.mobile.common.data.assetreader

import android.content.Context

import java.io.InputStreamReader

class AssetFileReaderImpl (
    private val context: Context,
) : AssetFileReader {

    private val charsetName = "utf-8"

    override fun read(fileName: String): InputStreamReader {
        val stream = context.assets.open(fileName)
        return InputStreamReader(stream, charsetName)
    }
}
