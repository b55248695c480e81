/*
 * Exposes the PCID stored under wl_pcid in the app's default shared preferences through a
 * read-only content provider. query ignores its URI, projection, selection and sort arguments. It
 * returns a one-row, one-column cursor, or null when the value is missing or empty. insert, update
 * and delete change nothing.
 */
package com.telvilia.mobile.common.account

import android.content.ContentProvider
import android.content.ContentValues
import android.content.SharedPreferences
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.preference.PreferenceManager

class SharedPcidContentProvider : ContentProvider() {

    @Suppress("deprecation")
    private val preferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    override fun onCreate(): Boolean {
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        var pcid: String? = null
        preferences.getString("wl_pcid", null)?.let { pcid = it }

        pcid?.let {
            if (it.isNotEmpty()) {
                val cursor = MatrixCursor(arrayOf(KEY_PCID))
                cursor.addRow(arrayOf(it))
                return cursor
            }
        }

        return null
    }

    override fun getType(uri: Uri): String? {
        return "vnd.android.cursor.item/single"
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return 0
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    companion object {
        /**
         * The column name of the single cursor column that query returns.
         */
        const val KEY_PCID = "coupang_shared_pcid"
    }
}
