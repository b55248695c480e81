/*
 * Turns a deep-link URI into a launch of CompassActivity: handleUri parses query parameters into
 * fields, and handleContext copies those fields into Intent extras and starts the activity.
 * accepts only asks whether the url parameter is a valid API request URL. State lives in fields
 * between calls, so handleUri must run before handleContext; every field is reassigned on each
 * parse.
 */
package com.telvilia.mobile.domain.webview.common.landing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.domain.webview.common.view.compass.CompassActivity

class CompassSchemeHandler(private val networkUtilProvider: NetworkUtilProvider) : SchemeAction() {
    /**
     * Query-parameter names read from the URI, each paired with one EXTRA_ key that the activity
     * receives.
     */
    companion object {
        private const val PARAM_URL = "url"
        private const val PARAM_TITLE = "title"
        private const val PARAM_IS_SHOW_DIVIDER = "isShowDivider"
        private const val PARAM_ALLOW_CHANGING_TITLE = "allowChangingTitle"
        private const val PARAM_ALLOW_ADJUST_HEIGHT = "allowAdjustHeight"
        private const val PARAM_STYLE = "style"
        private const val PARAM_IS_SKIP_COLLAPSED = "isSkipCollapsed"
        private const val PARAM_BOTTOM_SHEET_HEIGHT = "bottomSheetHeight"
        private const val PARAM_IS_SHOW_CLOSE_ICON = "isShowCloseIcon"
        private const val PARAM_BACKGROUND_COLOR = "backgroundColor"
        private const val PARAM_TITLE_LINE_SIZE = "titleLineSize"
        private const val PARAM_IS_SUPPORT_KEYBOARD = "isSupportKeyboard"
        private const val PARAM_IS_CONTENT_RADIUS = "isContentRadius"
        private const val PARAM_IS_CUSTOM_BAR = "isCustomBar"

        private const val EXTRA_URL = "extra_url"
        private const val EXTRA_TITLE = "extra_title"
        private const val EXTRA_IS_SHOW_DIVIDER = "extra_is_show_divider"
        private const val EXTRA_ALLOW_CHANGING_TITLE = "extra_allow_changing_title"
        private const val EXTRA_ALLOW_ADJUST_HEIGHT = "extra_allow_adjust_height"
        private const val EXTRA_STYLE = "extra_style"
        private const val EXTRA_IS_SKIP_COLLAPSED = "extra_is_skip_collapsed"
        private const val EXTRA_BOTTOM_SHEET_HEIGHT = "extra_bottom_sheet_height"
        private const val EXTRA_IS_SHOW_CLOSE_ICON = "extra_is_show_close_icon"
        private const val EXTRA_BACKGROUND_COLOR = "extra_background_color"
        private const val EXTRA_TITLE_LINE_SIZE = "extra_title_line_size"
        private const val EXTRA_IS_SUPPORT_KEYBOARD = "extra_is_support_keyboard"
        private const val EXTRA_IS_CONTENT_RADIUS = "extra_is_content_radius"
        private const val EXTRA_IS_CUSTOM_BAR = "extra_is_custom_bar"

        private const val STYLE_FIXED_FULLSCREEN = "FIXED_FULLSCREEN"
        private const val DEFAULT_BOTTOM_SHEET_HEIGHT = 200
    }
    /**
     * These fields hold the last parsed URI until handleContext reads them. The nullable Booleans
     * stay null only when their parameter is absent.
     */
    private var url: String? = null
    private var title: String? = null
    private var isShowDivider = true
    private var allowChangingTitle = true
    private var allowAdjustHeight = false
    private var style: String? = null
    private var isSkipCollapsed: Boolean? = null
    private var bottomSheetHeight: Int = DEFAULT_BOTTOM_SHEET_HEIGHT
    private var isShowCloseIcon: Boolean? = null
    private var backgroundColor: String? = null
    private var titleLineSize: Int = 1
    private var isSupportKeyboard: Boolean? = null
    private var isContentRadius: Boolean? = null
    private var isCustomBar: Boolean? = null

    override fun handleUri(uri: Uri?) {
        this.url = uri?.getQueryParameter(PARAM_URL)
        this.title = uri?.getQueryParameter(PARAM_TITLE)
        // Only the exact lowercase string false turns the divider off; a missing value, a null URI
        // or False keeps it on. allowChangingTitle below follows the same rule.
        this.isShowDivider = uri?.getQueryParameter(PARAM_IS_SHOW_DIVIDER) != "false"
        this.allowChangingTitle = uri?.getQueryParameter(PARAM_ALLOW_CHANGING_TITLE) != "false"
        // This uses the opposite rule: only exactly true enables it, so absent, blank or TRUE
        // values leave it false.
        this.allowAdjustHeight =
            uri?.getQueryParameter(PARAM_ALLOW_ADJUST_HEIGHT)?.takeIf { it.isNotBlank() } == "true"
        // An absent style falls back to FIXED_FULLSCREEN, but an empty style= keeps the empty
        // string.
        this.style = uri?.getQueryParameter(PARAM_STYLE) ?: STYLE_FIXED_FULLSCREEN
        // toBoolean ignores case, so TRUE gives true and yes or 1 give false; only a missing
        // parameter leaves null.
        this.isSkipCollapsed = uri?.getQueryParameter(PARAM_IS_SKIP_COLLAPSED)?.toBoolean()
        // Non-numeric or out-of-Int-range values fall back to the default: bottomSheetHeight=abc
        // gives 200, while 350 gives 350.
        this.bottomSheetHeight =
            uri?.getQueryParameter(PARAM_BOTTOM_SHEET_HEIGHT)?.toIntOrNull()
                ?: DEFAULT_BOTTOM_SHEET_HEIGHT
        this.isShowCloseIcon = uri?.getQueryParameter(PARAM_IS_SHOW_CLOSE_ICON)?.toBoolean()
        this.backgroundColor = uri?.getQueryParameter(PARAM_BACKGROUND_COLOR)
        // This uses the same fallback as the height, so unparsable input gives one line.
        this.titleLineSize = uri?.getQueryParameter(PARAM_TITLE_LINE_SIZE)?.toIntOrNull() ?: 1
        this.isSupportKeyboard = uri?.getQueryParameter(PARAM_IS_SUPPORT_KEYBOARD)?.toBoolean()
        this.isContentRadius = uri?.getQueryParameter(PARAM_IS_CONTENT_RADIUS)?.toBoolean()
        this.isCustomBar = uri?.getQueryParameter(PARAM_IS_CUSTOM_BAR)?.toBoolean()
    }

    override fun handleContext(context: Context?) {
        // Without a context nothing is launched, and the parsed fields stay as they are.
        context ?: return

        val intent = Intent(context, CompassActivity::class.java).apply {
            putExtra(EXTRA_URL, url)
            putExtra(EXTRA_TITLE, title)
            putExtra(EXTRA_IS_SHOW_DIVIDER, isShowDivider)
            putExtra(EXTRA_ALLOW_CHANGING_TITLE, allowChangingTitle)
            putExtra(EXTRA_ALLOW_ADJUST_HEIGHT, allowAdjustHeight)
            // Repeats the default in case handleContext runs before handleUri has set a style.
            putExtra(EXTRA_STYLE, style ?: STYLE_FIXED_FULLSCREEN)
            // Optional values are added only when present, so the activity can tell an absent
            // parameter from an explicit false.
            isSkipCollapsed?.let { putExtra(EXTRA_IS_SKIP_COLLAPSED, it) }
            putExtra(EXTRA_BOTTOM_SHEET_HEIGHT, bottomSheetHeight)
            isShowCloseIcon?.let { putExtra(EXTRA_IS_SHOW_CLOSE_ICON, it) }
            backgroundColor?.let { putExtra(EXTRA_BACKGROUND_COLOR, it) }
            putExtra(EXTRA_TITLE_LINE_SIZE, titleLineSize)
            isSupportKeyboard?.let { putExtra(EXTRA_IS_SUPPORT_KEYBOARD, it) }
            isContentRadius?.let { putExtra(EXTRA_IS_CONTENT_RADIUS, it) }
            isCustomBar?.let { putExtra(EXTRA_IS_CUSTOM_BAR, it) }

            // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a
            // non-Activity context such as an application context; an Activity keeps the new
            // screen in its own task.
            if (context !is Activity) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }

        context.startActivity(intent)
    }

    override fun accepts(uri: Uri?): Boolean {
        // A null URI or missing url passes null to the validator, and its verdict alone decides
        // acceptance; no other parameter is checked.
        return networkUtilProvider.isValidApiRequestUrl(uri?.getQueryParameter(PARAM_URL))
    }
}
