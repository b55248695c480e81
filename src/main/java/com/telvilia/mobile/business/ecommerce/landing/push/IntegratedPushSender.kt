/*
 * Routes each push intent to one of two senders by its integer type extra.
 */
package com.telvilia.mobile.business.ecommerce.landing.push

import android.app.Activity
import android.content.Intent

class IntegratedPushSender(private val marketingPushSender: MarketingPushSender,
                           private val smartPushSender: SmartPushSender): PushSender {

    private fun selectSender(intent: Intent): PushSender {
        // Type 16 selects the marketing sender. A missing extra reads as 0, so it goes to the
        // smart sender, as does any other value.
        return if (intent.getIntExtra("type", 0) == 16) {
            marketingPushSender
        } else {
            smartPushSender
        }
    }

    override fun send(intent: Intent, activity: Activity) {
        selectSender(intent).send(intent, activity)
    }
}
