/*
 * Serves an ad token to other apps as a one-row cursor through a content provider. onCreate builds
 * a PrivacySandboxComponentAgent, starts it, then queues a startup task that stops it. query asks
 * that agent for a token, logs the request with caller details taken from the URI, and returns the
 * token fields as columns. insert returns null, and update and delete return -1, so no data is
 * ever written.
 */
package com.telvilia.mobile.domain.advertising.offsite

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import androidx.annotation.Keep
import com.telvilia.mobile.common.startup.StartupAsyncTaskManager
import com.telvilia.mobile.common.startup.TaskName
import com.telvilia.mobile.domain.advertising.logger.scheme.OffsiteTokenRequest

@Keep
class AdProvider : ContentProvider() {
    /**
     * Null until onCreate runs with a non-null context; while it stays null, query returns null
     * instead of a cursor.
     */
    private var agent: PrivacySandboxComponentAgent? = null

    override fun getType(uri: Uri) = "vnd.android.cursor.item/single"

    override fun onCreate(): Boolean {
        context?.let {
            agent =
                PrivacySandboxComponentAgent(
                    baseContext = it,
                    "AdProvider"
                )
            agent?.start()

            // The stop runs inside the AGENT_PRE_INIT task given to StartupAsyncTaskManager, and
            // the agent reference stays assigned afterward.
            StartupAsyncTaskManager.submitTask(TaskName.AGENT_PRE_INIT) {
                agent?.stop()
            }
        }

        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        return agent?.let {
            val value = it.fetchToken()
            logRequest(uri, value)
            MatrixCursor(
                arrayOf("token", "created_time", "ttl", "request_id", "code", "message", "version")
            ).apply {
                addRow(
                    arrayOf(
                        value.token,
                        value.createdTime,
                        value.ttl,
                        value.tokenId,
                        value.code,
                        value.message,
                        value.appVersion
                    )
                )
            }
        }
    }

    private fun logRequest(uri: Uri, response: AdGetTokenResponse) {
        // Caller details come from optional URI query parameters; any that are absent are passed
        // to the builder as null.
        val name = uri.getQueryParameter("name")
        val appVersion = uri.getQueryParameter("appVersion")
        val packageName = uri.getQueryParameter("packageName")
        // The non-null assertion holds because logRequest is only called from inside agent?.let in
        // query.
        agent!!.logOrQueue(
            OffsiteTokenRequest.Builder("cmg", "request", response.toString())
                .setAppName(name)
                .setAppVersion(appVersion)
                .setComponent("AdProvider")
                .setPageName("offsite")
                .setAppPackageName(packageName)
                .setExtendInfo(System.currentTimeMillis().toString())
                .build()
        )
    }

    override fun insert(p0: Uri, p1: ContentValues?): Uri? = null
    override fun update(p0: Uri, p1: ContentValues?, p2: String?, p3: Array<out String>?) = -1
    override fun delete(p0: Uri, p1: String?, p2: Array<out String>?) = -1
}
