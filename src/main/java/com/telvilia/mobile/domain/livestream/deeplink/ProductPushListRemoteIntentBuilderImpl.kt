/*
 * Ties the PRODUCT_PUSH_LIST deep link to the shared remote intent builder. It holds no state, and
 * its onPutExtras adds nothing, so the intent gets no extras from this class.
 */
package com.telvilia.mobile.domain.livestream.deeplink

import android.content.Intent
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.common.deeplink.LivestreamIntentLinkInfo
import com.telvilia.mobile.domain.livestream.common.deeplink.ProductPushListRemoteIntentBuilder

class ProductPushListRemoteIntentBuilderImpl: BaseRemoteIntentBuilder<ProductPushListRemoteIntentBuilder>(LivestreamIntentLinkInfo.PRODUCT_PUSH_LIST.deepLink),
    ProductPushListRemoteIntentBuilder {
    override fun onPutExtras(intent: Intent) {
        // do nothing
    }
}
