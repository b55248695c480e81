/*
 * Reads page data for logging from an activity's ImplicitPageInfo class annotation and its intent,
 * and sends click events. logImplicitClick uses the given ImplicitLogDataProvider, or else one
 * found under a view tag on the view or an ancestor through findDataProvider. When the provider's
 * data is enabled, it fills an ImplicitClick.Builder with the hosting activity's page fields, the
 * view's checked or selected state, and the provider's fields and extras, then hands the result to
 * ImplicitManager. The ImplicitLoggingUtil object forwards each public top-level function under
 * one static name.
 */
package com.telvilia.mobile.implicitlogging

import android.app.Activity
import android.view.View
import android.widget.Checkable
import com.telvilia.mobile.foundation.util.view.ActivityUtil

/**
 * @see ImplicitPageInfo ImplicitPageInfo 기반 PV 이벤트 관련 util
 *
 * @see ImplicitClick implicit_click 이벤트 관련 util
 */

// region PageInfo(PV 수집)

fun getPageDomain(activity: Activity?): String? {
    // Only annotations kept at runtime are seen here. A null activity, or a class without
    // ImplicitPageInfo, yields null.
    val pageInfo = activity?.javaClass?.annotations
        ?.find { it.annotationClass == ImplicitPageInfo::class } as? ImplicitPageInfo
    return pageInfo?.domain
}

fun getPageName(activity: Activity?): String? {
    return (activity?.javaClass?.annotations
        ?.find { it.annotationClass == ImplicitPageInfo::class } as? ImplicitPageInfo)?.pageName
}

fun getPageViewId(activity: Activity?): String? {
    if (activity == null) return null

    // An id passed in the intent wins. Otherwise the activity's hash code is used, so a hashCode
    // of 12345 gives "12345", and the same instance gives the same id on every call.
    val extra = activity.intent?.getStringExtra("IMPLICIT_LOGGING_INTENT_PARAM_PAGE_VIEW_ID")

    return extra ?: activity.hashCode().toString()
}

fun hasPageInfo(activity: Activity?): Boolean {
    return activity?.javaClass?.annotations
        ?.find { it.annotationClass == ImplicitPageInfo::class } != null
}

// endregion

// region ImplicitClick(클릭 수집)

fun View.logImplicitClick(
    vararg extra: Pair<String, Any>,
    componentName: String? = null,
    id: Any? = null,
    dataProvider: ImplicitLogDataProvider? = null,
) {
    // An explicit dataProvider skips the tag search. When neither exists, nothing is logged.
    val implicitLogDataProvider = dataProvider ?: findDataProvider {
        hasImplicitLoggingTag(it)
    } ?: return

    // Null data or enable set to false also ends without logging.
    implicitLogDataProvider.provideImplicitLog()?.let { implicitLogData ->
        if (implicitLogData.enable) {

            // implicit_click 로그의 수집 기준
            // 1. page view id가 없어도 수집. 없으면 ""(공백)으로
            // 2. page domain은 없어도 수집.
            // 3. page name 은 없을 경우 page domain 으로 대체. 둘다 없으면 ""(공백)으로
            val activity = this.context?.let { context ->
                ActivityUtil.getActivity(context)
            }

            val pageViewId = activity?.let { getPageViewId(it) } // nullable
            val pageDomain = activity?.let { getPageDomain(it) }
            // When the annotation has no pageName, the domain is used instead. For example, domain
            // "shop" with no name logs pageName "shop".
            val pageName = activity?.let { getPageName(it) } ?: pageDomain

            (if (this is Checkable) this.isChecked else this.isSelected)
                .let { currentSelectedState ->
                    val builder = ImplicitClick.Builder(
                        pageDomain ?: "",
                        pageName ?: "",
                        "",
                        pageViewId ?: "",
                        implicitLogDataProvider.provideImplicitLog()?.traceId ?: "",
                        implicitLogDataProvider.provideImplicitLog()?.widgetName ?: "",
                        serverTime = implicitLogDataProvider.provideImplicitLog()?.serverTime
                            ?: -1L,
                        checked = currentSelectedState
                    )

                    // 호출자에서 componentName 만 별도 지정 가능하도록
                    componentName?.takeIf { !it.isBlank() }?.let { builder.withComponentName(it) }

                    // widgetId is always put, as an empty string when the provider has none.
                    builder.putExtra(
                        "widgetId",
                        implicitLogDataProvider.provideImplicitLog()?.widgetId ?: ""
                    )

                    // 호출자에서 id 를 지정 가능하도록
                    if (id != null && !id.toString().isBlank()) {
                        // The id is sent as its string form, and only when that form is not blank.
                        builder.putExtra(
                            "id",
                            id.toString()
                        )
                    }

                    // Caller pairs are put after widgetId and id, and the provider's extra map
                    // after them, so a repeated key is put again later.
                    if (extra.isNotEmpty()) {
                        for (pair in extra) {
                            builder.putExtra(pair.first, pair.second)
                        }
                    }

                    implicitLogDataProvider.provideImplicitLog()?.extra?.let { extraMap ->
                        if (extraMap.isNotEmpty()) {
                            for (entry in extraMap) {
                                builder.putExtra(entry.key, entry.value)
                            }
                        }
                    }

                    // Fetches the singleton and sends the built ImplicitClick.
                    ImplicitManager.getInstance()
                        .sendLog(builder.build())
                }
        }
    }
}

private fun hasImplicitLoggingTag(view: View?): Boolean {
    // Any value under the tag counts, even one that is not an ImplicitLogDataProvider.
    return view?.getTag(R.id.implicit_logging_tag) != null
}

fun View.findDataProvider(
    callback: (view: View?) -> Boolean,
): ImplicitLogDataProvider? {
    // The first view that passes the callback ends the search. If its tag is not a provider, the
    // result is null and no further ancestor is tried.
    if (callback(this))
        return getTag(R.id.implicit_logging_tag) as? ImplicitLogDataProvider

    // At the root the parent is not a View, so the callback gets null and the walk returns null.
    val parent = this.parent as? View
    return if (callback(parent)) {
        parent?.getTag(R.id.implicit_logging_tag) as? ImplicitLogDataProvider
    } else {
        // The recursive call tests the parent again as its own first step.
        parent?.let { it.findDataProvider(callback) }
    }
}

// endregion

/**
 * The same functions under the name that Java and most Kotlin callers write:
 * ImplicitLoggingUtil.getPageName(activity), ImplicitLoggingUtil.findDataProvider(view) { ... }.
 */
object ImplicitLoggingUtil {
    /**
     * The fully qualified name is needed because an unqualified call inside this object would
     * resolve to the member itself and recurse forever.
     */
    @JvmStatic fun getPageDomain(activity: Activity?): String? = com.telvilia.mobile.implicitlogging.getPageDomain(activity)
    @JvmStatic fun getPageName(activity: Activity?): String? = com.telvilia.mobile.implicitlogging.getPageName(activity)
    @JvmStatic fun getPageViewId(activity: Activity?): String? = com.telvilia.mobile.implicitlogging.getPageViewId(activity)
    @JvmStatic fun hasPageInfo(activity: Activity?): Boolean = com.telvilia.mobile.implicitlogging.hasPageInfo(activity)

    @JvmStatic
    fun logImplicitClick(
        view: View,
        extra: Array<out Pair<String, Any>>,
        componentName: String? = null,
        id: Any? = null,
        dataProvider: ImplicitLogDataProvider? = null,
    ) = view.logImplicitClick(*extra, componentName = componentName, id = id, dataProvider = dataProvider)

    @JvmStatic
    fun findDataProvider(view: View, callback: (view: View?) -> Boolean): ImplicitLogDataProvider? =
        view.findDataProvider(callback)
}
