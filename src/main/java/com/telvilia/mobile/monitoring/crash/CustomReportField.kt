/*
 * Holds the key names shared by the interceptor and the two ACRA senders. Some keys are looked up
 * in the report itself, some inside its CUSTOM_DATA JSON, and some only name extras.
 */
package com.telvilia.mobile.monitoring.crash

internal object CustomReportField {
    /**
     * Extra key under which ErrorReportSender sends the full stack trace.
     */
    const val CRASH_LOG = "crashLog"
    /**
     * These three are written by ReportInterceptor as custom data and read back from the
     * CUSTOM_DATA JSON object.
     */
    const val ERROR_MESSAGE = "message"
    const val ERROR_CODE = "code"
    const val PAGE_HISTORY = "page_history"

    /**
     * Used only as extra names by ErrorReportSender, not as report lookups.
     */
    const val VERSION_NAME = "version_name"
    const val VERSION_CODE = "version_code"
    const val OS_VERSION = "os_version"

    /**
     * From here on, CrashReportSender reads these keys directly from CrashReportData.
     */
    const val MEMORY_INFO = "MEMORY_INFO"
    const val ACTIVITY_NAME = "activity_name"
    const val ACTIVITY_INTENT_DATA = "activity_intent_data"
    const val ACTIVITY_INTENT_EXTRAS = "activity_intent_extras"
    const val ACTIVITY_INTENT_ACTION = "activity_intent_action"
    const val START_TIME = "start_time"
    const val PROCESS_NAME = "process_name"
    const val PROCESS_BACKGROUND = "PROCESS_BACKGROUND"
    const val OVERRIDE_DOMAIN = "override_domain"

    const val WEBVIEW_ORIGINAL_URL = "webview_original_url"
    const val WEBVIEW_URL = "webview_url"
    const val WEBVIEW_TITLE = "webview_title"
    const val WEBVIEW_PROGRESS = "webview_progress"
    const val WEBVIEW_USERAGENT = "webview_useragent"
    /**
     * Read as an Int by CrashReportSender; any other type is treated as no rollout.
     */
    const val CRASH_TRACE_LOG_ROLLOUT = "CRASH_TRACE_LOG_ROLLOUT"
    /**
     * Expected to hold a JSON object string mapping experiment keys to values.
     */
    const val USED_AB_LIST = "USED_AB_LIST"
    const val DOMAIN_INFO = "DOMAIN_INFO"
    const val LAST_UPDATE_TIME = "last_update_time"
    const val MEMBER_SRL = "MEMBER_SRL"
    const val USER_AGENT = "USER_AGENT"
}
