/*
 * Search widget that, on each update, rebuilds its layout and wires two buttons to view intents
 * for the app's own scheme. One button targets the home host and the other the search host, and
 * each link carries an appLandingSrc value naming the button. The finished RemoteViews is applied
 * to the provider's ComponentName, so every placed instance of this widget gets the same view, not
 * only the ids passed in.
 */
package com.telvilia.mobile.application.appwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import com.telvilia.mobile.application.R

/**
 * 검색위젯
 */
class SearchAppWidgetProvider : AppWidgetProvider() {

    private fun createViewIntent(uri: String) = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse(uri)
    }

    /**
     * Both buttons use request code 0, but their intents differ in data URI, so the platform keeps
     * two separate PendingIntents rather than reusing one.
     */
    private fun createPendingIntent(context: Context, intent: Intent) =
            PendingIntent.getActivity(context, 0, intent, 0)

    /**
     * Example: host "search" with src "search_app_widget_srp" yields
     * "<scheme>://search?appLandingSrc=search_app_widget_srp", where the scheme is the string set
     * on the next line.
     */
    private fun buildAppLandingUrl(host: String, src: String) =
            Uri.Builder()
                    .scheme("exampleshop")
                    .authority(host)
                    .appendQueryParameter("appLandingSrc", src)
                    .build()
                    .toString()

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        // With no context or manager the widget is left as it was.
        if (context == null || appWidgetManager == null) {
            return
        }

        val widgetView = RemoteViews(context.packageName, R.layout.layout_appwidget_search)

        with(widgetView) {
            val moveToGWIntent =
                    createViewIntent(buildAppLandingUrl("home", "search_app_widget_gw"))
                            .let { createPendingIntent(context, it) }
            setOnClickPendingIntent(R.id.moveToGW, moveToGWIntent)

            val moveToSearchIntent =
                    createViewIntent((buildAppLandingUrl("search", "search_app_widget_srp")))
                            .let { createPendingIntent(context, it) }
            setOnClickPendingIntent(R.id.moveToSearch, moveToSearchIntent)
        }

        appWidgetManager.updateAppWidget(ComponentName(context, SearchAppWidgetProvider::class.java), widgetView)
    }
}
