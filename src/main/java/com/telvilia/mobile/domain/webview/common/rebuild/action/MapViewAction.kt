/*
 * Opens a map screen at the lat and lng query parameters of url, with the optional title
 * parameter, through the globalDispatcher from the application's Hilt entry point. Construction
 * requires a non-empty url. action returns true only when navigation is started.
 */
package com.telvilia.mobile.domain.webview.common.rebuild.action

import android.content.Context
import android.net.Uri
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.StringUtil
import dagger.hilt.android.EntryPointAccessors

class MapViewAction(
    private val url: String,
    private val context: Context
) : IWebviewAction {

    init {
        require(!StringUtil.isEmpty(url)) { "url은 빈 값이면 안 됩니다." }
    }

    override fun action(): Boolean {
        val uri = Uri.parse(url)
        val longitude = uri.getQueryParameter("lng")
        val latitude = uri.getQueryParameter("lat")
        val title = uri.getQueryParameter("title")

        // Both coordinates must be non-empty before parsing is tried.
        if (!(StringUtil.isEmpty(longitude) || StringUtil.isEmpty(latitude))) {
            try {
                // A non-numeric value throws NumberFormatException, which is logged and ends in
                // false. lat=37.5&lng=127.0 gives moveToMapView(context, 37.5, 127.0, title),
                // latitude first.
                val dLongitude = longitude?.toDouble()
                val dLatitude = latitude?.toDouble()

                if (dLatitude != null && dLongitude != null) {
                    val globalDispatcher =
                            EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).globalDispatcher
                    globalDispatcher.moveToMapView(context, dLatitude, dLongitude, title)
                    return true
                }
            } catch (e: Exception) {
                L.d(MapViewAction::class.java.simpleName, e)
            }
        }

        return false
    }
}
