/*
 * Binds the CASHBACK deep link from LivestreamIntentLinkInfo to the shared remote intent builder
 * and adds no extras, because onPutExtras leaves the intent untouched.
 */
package com.telvilia.mobile.domain.livestream.deeplink

import android.content.Intent
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.common.deeplink.CashbackRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.common.deeplink.LivestreamIntentLinkInfo

class CashbackRemoteIntentBuilderImpl : BaseRemoteIntentBuilder<CashbackRemoteIntentBuilder>(LivestreamIntentLinkInfo.CASHBACK.deepLink), CashbackRemoteIntentBuilder {
    override fun onPutExtras(intent: Intent) {
    }
}
