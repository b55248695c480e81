/*
 * Builds the ROULETTE deep link intent with a single invite code. inviteCode() stores the code and
 * returns the builder for chaining, and onPutExtras writes it under invite_code.
 */
package com.telvilia.mobile.domain.livestream.deeplink

import android.content.Intent
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.common.deeplink.LivestreamIntentLinkInfo
import com.telvilia.mobile.domain.livestream.common.deeplink.RouletteRemoteIntentBuilder

class RouletteRemoteIntentBuilderImpl : BaseRemoteIntentBuilder<RouletteRemoteIntentBuilder>(LivestreamIntentLinkInfo.ROULETTE.deepLink),
    RouletteRemoteIntentBuilder {
    /**
     * Starts empty, so invite_code is always present and is an empty string when no code was set.
     */
    private var inviteCode = ""

    override fun inviteCode(inviteCode: String): RouletteRemoteIntentBuilderImpl {
        this.inviteCode = inviteCode
        return this
    }

    override fun onPutExtras(intent: Intent) {
        intent.putExtra("invite_code", inviteCode)
    }
}
