/*
 * Builds an explicit intent for PupListActivity: getTargetClass gives the activity to the base
 * ActivityIntentBuilder, and configureIntent copies the stored title and url into extras.
 */
package com.telvilia.mobile.domain.search.presentation.navigation.deeplink

import android.content.Intent

import com.telvilia.mobile.domain.search.common.deeplink.PupListRemoteIntentBuilder
import com.telvilia.mobile.domain.search.presentation.view.puplist.PupListActivity
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilder

class PupListRemoteIntentBuilderImpl : ActivityIntentBuilder<PupListRemoteIntentBuilder>(),
    PupListRemoteIntentBuilder {
    private var title: String? = null
    private var url: String? = null

    override fun getTargetClass(): Class<*> = PupListActivity::class.java

    override fun title(title: String?): PupListRemoteIntentBuilder = apply { this.title = title }

    override fun url(url: String?): PupListRemoteIntentBuilder = apply { this.url = url }

    /**
     * Both extras are written even when unset, under the keys "title" and "url", so an unset value
     * appears as null.
     */
    override fun configureIntent(intent: Intent) {
        intent.putExtra("title", title)
        intent.putExtra("url", url)
    }
}
