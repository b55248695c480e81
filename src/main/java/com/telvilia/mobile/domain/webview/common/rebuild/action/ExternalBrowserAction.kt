/*
 * Opens a URL outside the app through an ACTION_VIEW intent. The constructor rejects an empty url
 * and a context that does not resolve to an activity. For schemes starting with "http", action()
 * first records a tracking event and checks the host against an allow list taken from the
 * blocking_external_urls feature flag. Other schemes go straight to the intent.
 */
package com.telvilia.mobile.domain.webview.common.rebuild.action

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Browser
import android.widget.Toast
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.domain.webview.common.schema.WebviewUrlTracking
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.platform.featureflag.FeatureFlagClient
import com.telvilia.mobile.platform.featureflag.Utils.FeatureFlagLifecycle

class ExternalBrowserAction(
    private val url: String,
    private val context: Context
) : IWebviewAction {

    init {
        require(!StringUtil.isEmpty(url)) { "url은 빈 값이면 안 됩니다." }
        requireNotNull(ActivityUtil.findActivity(context)) { "BaseActivity 타입의 인스턴스를 주입해 주세요." }
    }

    override fun action(): Boolean {
        try {
            val uri = Uri.parse(url)

            // "http" matches both http and https. A URL without a scheme returns null here, so it
            // skips both tracking and the host check.
            if (uri.scheme?.startsWith("http") == true) {
                val builder = FluentLogger.createEventBuilder()
                builder
                        .withModel(
                                WebviewUrlTracking.builder()
                                        .setUrl(url)
                                        .addExtra("urlType", "externalUrl")
                                        .build()
                        ).send()

                val json =
                        FeatureFlagClient.getInstance().getJson("blocking_external_urls", FeatureFlagLifecycle.NON_APPLICATION)

                // When the flag has no JSON, no host restriction applies.
                json?.let {
                    // The allow list is space-separated, and exact host matches are required. With
                    // "m.example.com pay.example.com", a link to shop.example.com is refused. The
                    // default "*", or a single "*", allows every host.
                    val hosts =
                            it.getString("acceptableHosts", "*").split(" ")

                    if (hosts.size != 1 || hosts[0] != "*") {
                        if (!hosts.contains(uri.host)) {
                            Toast.makeText(context, "Unacceptable External Url : $url", Toast.LENGTH_LONG).show()
                            // Returning true marks the refused URL as handled, so no further
                            // action runs for it.
                            return true
                        }
                    }
                }
            }

            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                // Passing this app's package as the application id lets the browser reuse one
                // window for links from this app.
                putExtra(Browser.EXTRA_APPLICATION_ID, context.packageName)
            }

            context.startActivity(intent)
            return true
        } catch (e: Exception) {
            L.d(ExternalBrowserAction::class.java.simpleName, e.message, e)
        }

        return false
    }
}
