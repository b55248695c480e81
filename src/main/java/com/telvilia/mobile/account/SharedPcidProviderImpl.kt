/*
 * Reads a shared identifier string from another app's content provider. It returns null when the
 * URI is null or empty, when the query returns no cursor, or when the column holds null.
 */
package com.telvilia.mobile.account

import android.content.Context
import android.net.Uri
import com.telvilia.mobile.common.account.SharedPcidProvider

internal class SharedPcidProviderImpl(private val context: Context) : SharedPcidProvider {
    private fun queryPcid(uriString: String?, context: Context):String? {
        // An empty URI string is rejected here before Uri.parse is reached.
        if (uriString == null || uriString.isEmpty()) return null

        // contend provider 에서 pcid 불러오기
        val contentProviderUri: Uri = Uri.parse(uriString)
        var pcid: String? = null

        // A null projection asks for every column, and use closes the cursor afterwards. Only the
        // first row is read.
        context.contentResolver.query(contentProviderUri, null, null, null, null)?.use {
            it.moveToFirst()
            val columnIndex = it.getColumnIndex(PCID_KEY)
            if(!it.isNull(columnIndex)) {
                pcid = it.getString(columnIndex)
            }
        }

        return pcid
    }
    override fun getPcid(): String? {
        return queryPcid(CONTENT_PROVIDER_URL, context)
    }

    companion object {
        private const val PCID_KEY = "coupang_shared_pcid"
        private const val CONTENT_PROVIDER_URL = "content://com.telvilia.rlux.provider.SharedPcidContentProvider"
    }
}
