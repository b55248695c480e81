/*
 * Builds analytics event models for share actions and sends them through FluentLogger's event
 * builder. One method records a Kakao API share with its domain, page, event name, link and
 * optional message. The other records a marketing share click, but only when the isMarketing flag
 * is set, turning the ShareType into a type string before building. Each call sends at most one
 * event, and no state is kept between calls.
 */
package com.telvilia.mobile.commonui.share

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.commonui.share.schema.KakaoApiShare
import com.telvilia.mobile.commonui.share.schema.MarketingShareContentClick

class ShareLogHelper {
    /**
     * message defaults to null so callers without one can leave it out; the nullable arguments
     * reach the builder exactly as given.
     */
    fun logKakaoApiShare(eventName: String, domain: String, pageName: String?, sharedLink: String?, message: String? = null) {
        val event = KakaoApiShare.Builder()
            .setDomain(domain)
            .setPageName(pageName)
            .setEventName(eventName)
            .setSharedLink(sharedLink)
            .setMessage(message)
            .build()

        // The built model goes onto a fresh event builder and is sent at once; nothing is batched
        // or held here.
        FluentLogger.createEventBuilder()
            .withModel(event)
            .send()
    }

    fun logMarketingShareClick(
        shareType: ShareType,
        isMarketing: Boolean,
        productId: Long,
        itemId: Long,
        vendorItemId: Long,
        sdpVisitKey: String?,
        invalidTypeCopyUrl: Boolean
    ) {
        // When isMarketing is false the method returns without logging anything, whatever the
        // share type.
        if (isMarketing) {
            // All branches below share this builder; only the type string differs, and it is set
            // just before build.
            val builder = MarketingShareContentClick.newBuilder()
                .productId(productId)
                .itemId(itemId)
                .vendorItemId(vendorItemId)
                .sdpVisitKey(sdpVisitKey)
                .invalid(invalidTypeCopyUrl)

            // Share types not listed here fall into the empty else branch, so they produce no
            // event even for marketing shares.
            when (shareType) {
                ShareType.SMS -> {
                    FluentLogger.createEventBuilder()
                        .withModel(builder.type("SMS")
                            .build())
                        .send()
                }

                ShareType.BAND -> {
                    FluentLogger.createEventBuilder()
                        .withModel(builder.type("BAND")
                            .build())
                        .send()
                }

                ShareType.LINE -> {
                    FluentLogger.createEventBuilder()
                        .withModel(builder.type("LINE")
                            .build())
                        .send()
                }

                ShareType.FACEBOOK -> {
                    FluentLogger.createEventBuilder()
                        .withModel(builder.type("FACEBOOK")
                            .build())
                        .send()
                }

                ShareType.KAKAO_STORY -> {
                    FluentLogger.createEventBuilder()
                        .withModel(builder.type("KAKAOSTORY")
                            .build())
                        .send()
                }

                ShareType.KAKAO_TALK -> {
                    FluentLogger.createEventBuilder()
                        .withModel(builder.type("KAKAOTALK")
                            .build())
                        .send()
                }

                // Clipboard copies are logged as "URL" and Gmail as "EMAIL", so the type string
                // does not always match the enum name; the Kakao types also drop the underscore.
                ShareType.CLIPBOARD -> {
                    FluentLogger.createEventBuilder()
                        .withModel(builder.type("URL")
                            .build())
                        .send()
                }

                ShareType.GMAIL -> {
                    FluentLogger.createEventBuilder()
                        .withModel(builder.type("EMAIL")
                            .build())
                        .send()
                }

                else -> {}
            }
        }
    }
}
