package com.telvilia.mobile.domain.webview.common

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.WindowManager
import android.webkit.WebView
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.foundation.util.view.ActivityUtil

/**
 * 특정 경로에서 터치 필터를 적용하여
 * 오버레이 공격(Tapjacking)을 방지합니다.
 */
class WebSecurityChecker(
    private val webViewProvider: () -> WebView?,
) : IWebSecurityChecker {
    /**
     * Only the path is tested, so host and query never affect the match; a URL with no path
     * becomes an empty string and matches no pattern.
     */
    private fun matchesSecureFlagPath(url: String): Boolean {
        return try {
            val path =
                Uri
                    .parse(url)
                    .path
                    .orEmpty()

            secureFlagPathPatterns.any { it.matches(path) }
        } catch (e: Exception) {
            // Any parsing failure is logged and counted as no match, so the secure flag gets
            // cleared for that URL.
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                Throwable("isn't a hierarchical url:$url", e),
            )
            false
        }
    }

    private fun matchesTouchFilterPath(url: String): Boolean {
        return try {
            val path =
                Uri
                    .parse(url)
                    .path
                    .orEmpty()

            touchFilterPathPatterns.any { it.matches(path) }
        } catch (e: Exception) {
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                Throwable("isn't a hierarchical url:$url", e),
            )
            false
        }
    }

    /**
     * Activity에 화면 캡처 보안을 적용하거나 해제합니다.
     * [enable] true면 캡처 비활성화, false면 캡처 허용
     */
    private fun applySecureFlag(enable: Boolean) {
        // No state is cached here, so the window flag is written again on every check.
        val activity = ActivityUtil.findActivity(webViewProvider()?.context) ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        if (enable) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    /**
     * Activity에 터치 필터를 적용하거나 해제합니다.
     * [enable] true면 터치 필터 적용, false면 터치 필터 해제
     */
    private fun applyTouchFilter(enable: Boolean) {
        // Returns without change when the WebView is gone or its activity is closing.
        val activity = ActivityUtil.findActivity(webViewProvider()?.context) ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        try {
            if (enable) {
                // The content view drops touches while another visible window covers it, so an
                // overlay cannot pass taps through.
                activity
                    .findViewById<android.view.View>(android.R.id.content)
                    ?.filterTouchesWhenObscured = true

                // setHideOverlayWindows exists only from API 31 and needs HIDE_OVERLAY_WINDOWS;
                // without that permission only the touch filter applies.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                    activity.checkSelfPermission(Manifest.permission.HIDE_OVERLAY_WINDOWS) == PackageManager.PERMISSION_GRANTED
                ) {
                    activity.window.setHideOverlayWindows(true)
                }
            } else {
                activity
                    .findViewById<android.view.View>(android.R.id.content)
                    ?.filterTouchesWhenObscured = false

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                    activity.checkSelfPermission(Manifest.permission.HIDE_OVERLAY_WINDOWS) == PackageManager.PERMISSION_GRANTED
                ) {
                    activity.window.setHideOverlayWindows(false)
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * URL에 따라 보안 설정을 업데이트합니다.
     * [url] 새로 로드된 URL
     */
    override fun webSecurityCheck(url: String?) {
        // Both settings are recomputed for every URL, so moving off a matching path turns them off
        // again; a null URL leaves both as they are.
        url?.let { applyTouchFilter(matchesTouchFilterPath(it)) }
        url?.let { applySecureFlag(matchesSecureFlagPath(it)) }
    }

    /**
     * A path listed in both lists gets both protections. For example, "/addressbook/123/edit" and
     * "addressbook/123/edit/" match, while "/addressbook/abc/edit" and "//addressbook/1/edit" do
     * not.
     */
    companion object {
        /**
         * 터치 필터를 적용할 경로의 정규식 패턴 목록
         */
        private val touchFilterPathPatterns =
            listOf(
                // ^                         - 문자열 시작
                // /?                        - 맨 앞의 / 하나만 허용
                //   addressbook/            - 고정 경로
                //   \d+                     - 숫자 1자 이상
                //   /edit                   - 쓰기 액션
                //   /?                      - 맨 뒤의 / 하나만 허용
                // $                         - 문자열 끝
                //
                // 참고
                // 슬래시 규칙 상세
                // /loyalty/management/ → 허용 (후보)
                // /loyalty/management → 허용 (후보)
                // loyalty/management/ → 허용 (후보)
                // loyalty/management → 허용 (후보)
                // //loyalty/management → 차단.
                Regex("""^/?addressbook/\d+/edit/?$"""),
                // 로그인 관련
                Regex("""^/?login/userModify.pang/?$"""),
            )

        /**
         * 보안 플래그(스크린샷, 화면 녹화 차단)를 적용할 경로의 정규식 패턴 목록
         */
        private val secureFlagPathPatterns =
            listOf(
                // addressbook 수정
                Regex("""^/?addressbook/\d+/edit/?$"""),
                // addressbook 목록 (개인정보 열람)
                Regex("""^/?addressbook/list/?$"""),
                // loyalty 결제
                Regex("""^/?m/loyalty/management/payment/?$"""),
                // 로그인 관련
                Regex("""^/?login/userModify.pang/?$"""),
                // 내 정보
                Regex("""^/?ssr/mobile/my-account/?$"""),
            )
    }
}
