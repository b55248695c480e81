/*
 * Builds an intent for the theme category menu. The target is the deep link from
 * CategoryIntentLinkInfo.THEME_CATEGORY_MENU, not an activity class. title() stores an optional
 * title, and configureIntent writes it as the title extra.
 */
package com.telvilia.mobile.domain.category.presentation.navigation.deeplink

import android.content.Intent
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider
import com.telvilia.mobile.domain.category.common.deeplink.CategoryIntentLinkInfo
import com.telvilia.mobile.domain.category.common.deeplink.ThemeCategoryMenuRemoteIntentBuilder

class ThemeCategoryMenuRemoteIntentBuilderImpl :
    BaseRemoteIntentBuilder<ThemeCategoryMenuRemoteIntentBuilder>(CategoryIntentLinkInfo.THEME_CATEGORY_MENU.deepLink),
    ThemeCategoryMenuRemoteIntentBuilder {
    private var title: String? = null

    override fun configureIntent(intent: Intent) {
        // A new ContributionIntentProvider built with false is added every time configureIntent
        // runs.
        addProvider(ContributionIntentProvider(false))
        intent.putExtra("title", title)
    }

    override fun title(title: String?) = apply { this.title = title }
}
