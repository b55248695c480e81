/*
 * Sends two analytics events when an intent comes from a carousel rich push, both carrying the
 * tapped image's index. Other intents send nothing.
 */
package com.telvilia.mobile.domain.notification.internal

import android.content.Intent
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.domain.notification.mornitoring.schema.AppPushCarouselImageTap
import com.telvilia.mobile.domain.notification.mornitoring.schema.CarouselPushLanding

object CarouselPushLog {

    fun logCarouselPushLanding(intent: Intent) {
        // With the constant on the left, a missing extra compares false and nothing is logged.
        if ("CAROUSEL" == intent.getStringExtra("richPushType")) {
            // Defaults to 0 when the extra is absent, and is widened to Long for the schema
            // builders.
            val imageIndex = intent.getIntExtra("imageIndex", 0).toLong()

            val carouselPushLanding = CarouselPushLanding.Builder()
                    .setPageName("carousel_push_landing")
                    .setImageIndex(imageIndex)
                    .build()
            FluentLogger.createEventBuilder()
                    .log(carouselPushLanding)
                    .send()

            val carouselPushBuilder = AppPushCarouselImageTap.Builder()
                    .setDomain("marketing")
                    .setPageName("carousel_push_landing")
                    .setEventName("app_push_carousel_image_tap")
                    .setImageIndex(imageIndex)
                    .build()
            FluentLogger.createEventBuilder()
                    .log(carouselPushBuilder)
                    .send()
        }
    }
}
