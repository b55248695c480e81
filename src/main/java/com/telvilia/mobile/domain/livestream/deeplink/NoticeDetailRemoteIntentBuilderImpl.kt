/*
 * Builds the NOTICE_DETAIL deep link intent from a batch id, a batch name and a source. Each is
 * set through a chained setter that returns the builder, and onPutExtras writes all three under
 * fixed keys.
 */
package com.telvilia.mobile.domain.livestream.deeplink

import android.content.Intent
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.common.deeplink.LivestreamIntentLinkInfo
import com.telvilia.mobile.domain.livestream.common.deeplink.NoticeDetailRemoteIntentBuilder

class NoticeDetailRemoteIntentBuilderImpl : BaseRemoteIntentBuilder<NoticeDetailRemoteIntentBuilder>(LivestreamIntentLinkInfo.NOTICE_DETAIL.deepLink), NoticeDetailRemoteIntentBuilder {

    /**
     * All three fields start as null and are written regardless, so an unset one reaches the
     * intent as a key with a null value instead of being left out.
     */
    private var batchId: String? = null
    private var batchName: String? = null
    private var source: String? = null

    override fun batchId(batchId: String?): NoticeDetailRemoteIntentBuilderImpl {
        this.batchId = batchId
        return this
    }

    override fun batchName(batchName: String?): NoticeDetailRemoteIntentBuilderImpl {
        this.batchName = batchName
        return this
    }

    override fun source(source: String?): NoticeDetailRemoteIntentBuilderImpl {
        this.source = source
        return this
    }

    override fun onPutExtras(intent: Intent) {
        intent.putExtra("batchId", batchId)
        intent.putExtra("batchName", batchName)
        intent.putExtra("source", source)
    }
}
