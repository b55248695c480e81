/*
 * Builds a launch intent for VineProductListActivity. The target is an activity class rather than
 * a deep link, and configureIntent adds one Bundle extra.
 */
package com.telvilia.mobile.domain.review.presentation.navigation.deeplink

import android.content.Intent
import android.os.Bundle
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.domain.review.presentation.view.activity.VineProductListActivity

object VineProductListRemoteIntentBuilder {
    @JvmStatic
    fun create(): IntentBuilder = IntentBuilder(VineProductListActivity::class.java)

    class IntentBuilder : BaseRemoteIntentBuilder<IntentBuilder> {
        private var bundle: Bundle? = null

        // Passes the activity class to the base builder, where the other builders here pass a deep
        // link string.
        constructor(clazz: Class<*>) : super(clazz)

        override fun configureIntent(intent: Intent) {
            // The whole Bundle is nested under the single key bundle instead of being merged into
            // the intent extras.
            intent.putExtra("bundle", bundle)
        }
    }
}
