/*
 * Connects the PROGRAM_COLLECTION deep link to the shared remote intent builder through a class
 * named for program lists. Its onPutExtras adds nothing, so the intent gets no extras from this
 * class.
 */
package com.telvilia.mobile.domain.livestream.deeplink

import android.content.Intent
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.common.deeplink.LivestreamIntentLinkInfo
import com.telvilia.mobile.domain.livestream.common.deeplink.ProgramListRemoteIntentBuilder

class ProgramListRemoteIntentBuilderImpl: BaseRemoteIntentBuilder<ProgramListRemoteIntentBuilder>(LivestreamIntentLinkInfo.PROGRAM_COLLECTION.deepLink),
    ProgramListRemoteIntentBuilder {
    override fun onPutExtras(intent: Intent) {
        // do nothing
    }

}
