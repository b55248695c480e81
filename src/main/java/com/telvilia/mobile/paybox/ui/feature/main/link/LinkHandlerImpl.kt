/*
 * Sends a tapped link to its destination by link type. Web links are wrapped in an in-app webview
 * URI, and app links are matched by host to either the callback or a view model event. Browser
 * links open through an ACTION_VIEW intent.
 */
package com.telvilia.mobile.paybox.ui.feature.main.link

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.telvilia.mobile.paybox.foundation.domain.model.Link
import com.telvilia.mobile.paybox.foundation.domain.model.LinkType
import com.telvilia.mobile.paybox.ui.feature.main.MainEvent
import com.telvilia.mobile.paybox.ui.feature.main.MainViewModel

class LinkHandlerImpl(
    private val activity: Activity,
    private val schemeHandler: (Activity, String) -> Unit,
    private val viewModel: MainViewModel,
) : ILinkHandler {
    override fun handle(link: Link) {
        when (LinkType.find(link.linkType)) {
            LinkType.WEB -> {
                // Decoding first matters because appendQueryParameter encodes the value again.
                // Without it, an encoded url holding a%2Fb would arrive as a%252Fb.
                val decodedUrl = Uri.decode(link.url)
                Uri
                    .Builder()
                    .scheme(SchemeHandler.SCHEME_COUANG)
                    .authority(SchemeHandler.HOST_ROCKETPAY_WEBVIEW)
                    .appendQueryParameter("url", decodedUrl)
                    .build()
                    .also {
                        schemeHandler.invoke(activity, it.toString())
                    }
            }

            LinkType.APP -> {
                Uri.parse(link.url).also {
                    // Host checks run before the scheme check, so a known host wins whatever its
                    // scheme, and a URI matching no branch is dropped silently.
                    when {
                        // Only webview is matched case-insensitively, so WebView matches but
                        // popupwebview does not. Both hosts go through normalization before the
                        // callback.
                        it.host?.lowercase() == "webview" || it.host == "popupWebView" -> {
                            SchemeHandler.normalizeIfNecessary(it).also { uri ->
                                schemeHandler.invoke(activity, uri.toString())
                            }
                        }

                        it.host == "openTemplate" -> {
                            val sectionId = it.getQueryParameter("sectionId")
                            val templateId = it.getQueryParameter("templateId")
                            // sectionId가 있는 경우에만 이벤트 전송
                            if (sectionId != null) {
                                // The event is sent even when templateId is null.
                                viewModel.sendEvent(MainEvent.OpenTemplate(sectionId, templateId))
                            }
                        }

                        it.host == "carouselMoreBottomSheet" -> {
                            // Does nothing unless the view model currently holds a carousel.
                            viewModel.carouselMoreBottomSheet?.let { carouselTemplate ->
                                viewModel.sendEvent(MainEvent.OpenInstallmentsBottomSheet(carouselTemplate))
                            }
                        }

                        SchemeHandler.isSupportedScheme(it.scheme) -> {
                            // Passes the raw link string, not the parsed URI.
                            schemeHandler.invoke(activity, link.url)
                        }
                    }
                }
            }

            LinkType.BROWSER -> {
                Uri.parse(link.url).also {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, it))
                }
            }

            else -> {}
        }
    }
}
