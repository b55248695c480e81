/*
 * Reads a shared PCID string from a separate content provider. getPcid queries the provider for
 * all columns and rows, reads the first row, and returns the named column's value or null.
 */
package com.telvilia.mobile.disparity.account

import android.content.Context
import android.net.Uri

class GlobalSharedPcidStoreImpl(
    private val context: Context
) : SharedPcidStore {

    // Reads the PCID exposed by the shared content provider; null when no cursor is returned.
    override fun getPcid(): String? {
        val sharedPcidUri =
            Uri.parse("content://com.telvilia.rlux.provider.SharedPcidContentProvider")
        val resolver = context.contentResolver
        val projection: Array<out String>? = null
        val selection: String? = null
        val selectionArgs: Array<out String>? = null
        val sortOrder: String? = null
        val cursor =
            resolver.query(
                sharedPcidUri,
                projection,
                selection,
                selectionArgs,
                sortOrder
            )
        // use closes the cursor even when the block returns early; a null cursor skips to the
        // final null return.
        cursor?.use {
            it.moveToFirst()

            val columnIndex = it.getColumnIndex("coupang_shared_pcid")
            return if (it.isNull(columnIndex))
                null
            else
                it.getString(columnIndex)
        }

        return null
    }

    companion object
}
