/*
 * Ties the ad landing screen to its IntentLink, whose deep link string seeds the intent builder.
 */
package com.telvilia.mobile.domain.advertising.common.deeplink

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink

enum class AdLandingIntentLinkInfo(val intentLink: IntentLink) {
    ADLANDING_ACTIVITY(IntentLink("/adLanding"));

    fun getDeepLink(): String = intentLink.deepLink
}
