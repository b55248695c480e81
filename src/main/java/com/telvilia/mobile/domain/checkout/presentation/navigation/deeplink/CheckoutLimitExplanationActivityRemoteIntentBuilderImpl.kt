/*
 * Builds the deep-link intent for the checkout limit explanation screen, carrying one optional
 * limit value that is set through a chainable setter.
 */
package com.telvilia.mobile.domain.checkout.presentation.navigation.deeplink

import android.content.Intent

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.domain.checkout.common.deeplink.CheckoutLimitExplanationActivityRemoteIntentBuilder

class CheckoutLimitExplanationActivityRemoteIntentBuilderImpl : BaseRemoteIntentBuilder<CheckoutLimitExplanationActivityRemoteIntentBuilder>(
  CheckoutLimitExplanationActivityRemoteIntentBuilder.getLinkInfo().deepLink), CheckoutLimitExplanationActivityRemoteIntentBuilder {
  private var limit: String? = null

  override fun limit(limit: String?): CheckoutLimitExplanationActivityRemoteIntentBuilder {
    this.limit = limit
    return this
  }

  protected override fun configureIntent(intent: Intent) {
    // A null or never-set limit is written as an empty string, so this extra is never null.
    intent.putExtra("limit", limit ?: "")
  }
}
