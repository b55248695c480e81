package com.telvilia.mobile.domain.webview.common.webviewjs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.ContactsContract
import android.webkit.WebView

import androidx.annotation.VisibleForTesting

import com.telvilia.mobile.foundation.util.permission.RuntimePermissions2

interface RequestContactInterface {
    companion object {
        /**
         * This code identifies the contact picker result in onActivityResult.
         */
        const val REQUEST_CONTACT = 103
    }

    /**
     * 권한이 허용되면 contact picker 실행
     */
    @JvmDefault
    fun createPermissions(activity: Activity, onNeverAskAgain: () -> Unit, onShowRequestPermissionRationale: () -> Unit): RuntimePermissions2 {
        // The first lambda runs once permission is granted and opens the phone-number picker. The
        // other two forward never-ask-again and rationale events.
        return RuntimePermissions2(
            activity,
            {
                activity.startActivityForResult(
                    Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI),
                    REQUEST_CONTACT
                )
            },
            { onNeverAskAgain() },
            { onShowRequestPermissionRationale() }
        )
    }

    /**
     * 연락처 선택에 필요한 권한이 있는지 확인후
     * 없으면 권한 요청(권한 없이는 Contact Picker 진행 불가)
     * @param callBack js 요청에서 들어온 마지막 callback name
     */
    fun callBack(callBack: String)

    /**
     * Contact 정보를 Js에 업데이트
     * @receiver 전달할 웹뷰
     * @param jsName 호출할 function name
     * @param contactJsonStr json string
     */
    @JvmDefault
    fun WebView.updateContact(jsName: String, contactJsonStr: String) {
        // Posting makes loadUrl run on the WebView's UI thread.
        post {
            // 함수 이름(점으로 구분된 식별자) 형식이 아니면 호출하지 않음
            if (!jsName.matches(Regex("[A-Za-z_\$][\\w\$]*(\\.[A-Za-z_\$][\\w\$]*)*"))) {
                // For example, app.onContact passes, but a name with parentheses, spaces or quotes
                // returns silently with no JS call.
                return@post
            }
            // js 문자열 리터럴 안에 들어가므로 역슬래시와 작은따옴표를 이스케이프
            val escapedContactJsonStr = contactJsonStr.replace("\\", "\\\\").replace("'", "\\'")
            // For example, the input a'b is sent as javascript:cb('a\'b').
            loadUrl("javascript:${jsName}('${escapedContactJsonStr}')")
        }
    }

    @VisibleForTesting
    fun buildContactJson(name: String?, phoneNumber: String?): String

    /**
     * 선택한 번호의 정보를 받아옴
     */
    fun parseContact(context: Context, data: Intent): String
}
