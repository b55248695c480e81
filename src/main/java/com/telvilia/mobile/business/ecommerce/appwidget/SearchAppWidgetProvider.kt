/*
 * Runs a home-screen widget whose two tap targets open deep links, one to the home screen and one
 * to search. On each update, onUpdate inflates the layout. For each target it chains
 * buildLandingUri into createViewIntent, then into createActivityPendingIntent, and attaches the
 * result to a view id. It then pushes the views to the widget manager.
 */
package com.telvilia.mobile.business.ecommerce.appwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import com.telvilia.mobile.business.ecommerce.R

class SearchAppWidgetProvider : AppWidgetProvider() {

    private fun createViewIntent(uriString: String): Intent {
        return Intent(Intent.ACTION_VIEW).apply {
            this.data = Uri.parse(uriString)
        }
    }

    private fun createActivityPendingIntent(
        context: Context,
        intent: Intent
    ): PendingIntent {
        // Both targets pass request code 0, yet each still gets its own PendingIntent, because
        // their data URIs differ and Intent equality compares data.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    }

    fun createRemoteViews(packageName: String): RemoteViews {
        return RemoteViews(packageName, R.layout.layout_appwidget_search)
    }

    fun buildLandingUri(
        host: String,
        src: String
    ): String {
        // Host "search" with src "search_app_widget_srp" yields the fixed scheme followed by
        // ://search?appLandingSrc=search_app_widget_srp.
        return Uri.Builder().apply {
            scheme("coupang")
            authority(host)
            appendQueryParameter("appLandingSrc", src)
        }.build().toString()
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        // If either argument is null, nothing is redrawn and the widget keeps its previous views.
        if (context == null || appWidgetManager == null) {
            return
        }

        val views = createRemoteViews(context.packageName)
        views.setOnClickPendingIntent(
            R.id.moveToGW,
            createActivityPendingIntent(
                context,
                createViewIntent(
                    buildLandingUri(
                        "home",
                        "search_app_widget_gw"
                    )
                )
            )
        )
        views.setOnClickPendingIntent(
            R.id.moveToSearch,
            createActivityPendingIntent(
                context,
                createViewIntent(
                    buildLandingUri(
                        "search",
                        "search_app_widget_srp"
                    )
                )
            )
        )

        // Updating by ComponentName applies the same views to every placed instance of this
        // provider, not only the ids in appWidgetIds.
        appWidgetManager.updateAppWidget(
            ComponentName(context, SearchAppWidgetProvider::class.java),
            views
        )
    }
}
