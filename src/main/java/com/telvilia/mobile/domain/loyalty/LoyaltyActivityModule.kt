/*
 * A Hilt module installed in the activity component; its one function turns a Context into a
 * LoyaltyPopupWebFragmentCloser typed as LoyaltyWebViewCloser.
 */
package com.telvilia.mobile.domain.loyalty

import android.content.Context
import com.telvilia.mobile.domain.loyalty.common.LoyaltyWebViewCloser
import com.telvilia.mobile.domain.loyalty.webview.LoyaltyPopupWebFragmentCloser
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
object LoyaltyActivityModule {
    fun createWebViewCloser(context: Context) : LoyaltyWebViewCloser {
        return LoyaltyPopupWebFragmentCloser(context)
    }
}
