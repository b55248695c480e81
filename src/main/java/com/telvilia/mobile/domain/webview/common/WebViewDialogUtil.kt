/*
 * Shows a retry-or-close error popup over the activity hosting a WebView and logs its impression
 * and clicks. The popup path resolves the activity from the WebView context, builds two click
 * handlers, composes the body from the error code plus an optional message, shows the popup, and
 * only then logs the impression. Any exception inside is swallowed, so a failed show produces
 * neither a popup nor an impression log.
 */
package com.telvilia.mobile.domain.webview.common

import android.view.View
import android.webkit.WebView
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.rds.units.buttonLayout.NegativeButtonStyle
import com.telvilia.mobile.rds.units.buttonLayout.PositiveButtonStyle
import com.telvilia.mobile.rds.units.popup.RdsPopup
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment

object WebViewDialogUtil {
    @JvmStatic
    fun showWebViewErrorDialog(
        webView: WebView,
        domain: String,
        url: String?,
        errorCode: String?,
        errorDescription: String?,
    ) {
        // Forwards with no extra message and finishActivity set to true, so closing this variant
        // always finishes the activity.
        showWebViewErrorPopup(
            webView,
            domain,
            url,
            errorCode,
            errorDescription,
            errorMessage = null,
            finishActivity = true,
        )
    }

    /**
     * '닫기' 버튼 클릭 시 [finishActivity]가 true면 현재 액티비티를 종료합니다.
     */
    @JvmStatic
    fun showWebViewErrorPopup(
        webView: WebView,
        domain: String,
        url: String?,
        errorCode: String?,
        errorDescription: String?,
        errorMessage: String?,
        // '닫기' 클릭 시 액티비티 종료 여부
        finishActivity: Boolean,
    ) {
        try {
            // Nothing is shown or logged when the context resolves to no activity, or to one that
            // is already finishing.
            val activity = ActivityUtil.findActivity(webView.context) ?: return
            if (activity.isFinishing) return

            // Each handler dismisses the popup before acting. A null errorCode is logged as the
            // text "null", because toString() on a nullable in Kotlin gives that.
            val onPrimaryClick: (View?, RdsPopupFragment) -> Unit = { _, popup ->
                // 다시 시도
                WebViewLogger.logErrorPopupClick(
                    url,
                    domain,
                    activity.javaClass.simpleName,
                    "retry",
                    errorCode.toString(),
                    errorDescription,
                )
                popup.dismiss()
                webView.reload()
            }

            val onSecondaryClick: (View?, RdsPopupFragment) -> Unit = { _, popup ->
                // 닫기
                WebViewLogger.logErrorPopupClick(
                    url,
                    domain,
                    activity.javaClass.simpleName,
                    "close",
                    errorCode.toString(),
                    errorDescription,
                )
                popup.dismiss()
                if (finishActivity) {
                    // When finishActivity is false, close only dismisses the popup and the
                    // activity stays on the failed page.
                    ActivityUtil.findActivity(activity)?.finish()
                }
            }

            // The formatted error-code line is always the first line of the body. With
            // errorMessage "Timeout", the body is that line, a newline, then "Timeout". A null or
            // empty message leaves the code line alone.
            val body =
                if (errorMessage.isNullOrEmpty()) {
                    String.format(
                        activity.getString(R.string.webview_error_msg_body),
                        errorCode,
                    )
                } else {
                    val errorCodeMessage =
                        String.format(
                            activity.getString(R.string.webview_error_msg_body),
                            errorCode,
                        )
                    "$errorCodeMessage\n$errorMessage"
                }

            // popup title
            val title = activity.getString(R.string.webview_error_msg_title)

            // The close icon and the secondary button share one handler, so both log "close".
            // setCancelable(false) blocks cancel dismissal, which leaves retry and close as the
            // way out.
            RdsPopup
                .DefaultBuilder(
                    title = title,
                    closeButtonClickListener = onSecondaryClick,
                    message = body,
                    positiveButtonText = activity.getString(R.string.str_reload),
                    positiveButtonStyle = PositiveButtonStyle.FILL_BLUE,
                    positiveButtonClickListener = onPrimaryClick,
                    negativeButtonText = activity.getString(R.string.str_close),
                    negativeButtonStyle = NegativeButtonStyle.OUTLINE_GRAY,
                    negativeButtonClickListener = onSecondaryClick,
                ).build()
                .apply { setCancelable(false) }
                .showWithDefaultTag(activity)

            // The class name here comes from webView.context, while the click logs use the
            // resolved activity's class. The two can differ when the context wraps the activity.
            WebViewLogger.logErrorPopupImpression(
                domain,
                webView.context.javaClass.simpleName,
                url,
                errorCode.toString(),
                errorDescription,
            )
        } catch (_: Exception) {
        }
    }
}
