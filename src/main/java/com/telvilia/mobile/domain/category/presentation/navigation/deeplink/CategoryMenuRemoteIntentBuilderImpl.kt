/*
 * Builds a launch intent for CategoryMenuActivity by passing only the activity class to
 * BaseRemoteIntentBuilder. configureIntent adds nothing, so the screen receives no extras from
 * this builder.
 */
package com.telvilia.mobile.domain.category.presentation.navigation.deeplink

import android.content.Intent
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.domain.category.common.deeplink.CategoryMenuRemoteIntentBuilder
import com.telvilia.mobile.domain.category.view.activity.CategoryMenuActivity

class CategoryMenuRemoteIntentBuilderImpl :
    BaseRemoteIntentBuilder<CategoryMenuRemoteIntentBuilder>(CategoryMenuActivity::class.java),
    CategoryMenuRemoteIntentBuilder {
    override fun configureIntent(intent: Intent) {
        // No extras to add.
    }
}
