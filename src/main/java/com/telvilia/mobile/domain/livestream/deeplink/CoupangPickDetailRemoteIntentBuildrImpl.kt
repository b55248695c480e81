/*
 * Builds the intent for the COUPANG_PICK deep link and carries a single page title. title() stores
 * the title and returns the builder so calls can be chained, and onPutExtras then copies it into
 * the intent under page_title.
 */
package com.telvilia.mobile.domain.livestream.deeplink

import android.content.Intent
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.common.deeplink.CoupangPickDetailRemoteIntentBuild
import com.telvilia.mobile.domain.livestream.common.deeplink.LivestreamIntentLinkInfo

class CoupangPickDetailRemoteIntentBuildrImpl: BaseRemoteIntentBuilder<CoupangPickDetailRemoteIntentBuild>(LivestreamIntentLinkInfo.COUPANG_PICK.deepLink),
    CoupangPickDetailRemoteIntentBuild {

    /**
     * Stays an empty string unless title() is called, so page_title is always written, as an empty
     * string when no title was set.
     */
    private var pageTitle: String = ""

    override fun title(title: String): CoupangPickDetailRemoteIntentBuildrImpl {
        this.pageTitle = title
        return this
    }

    override fun onPutExtras(intent: Intent) {
        intent.putExtra("page_title", pageTitle)
    }
}
