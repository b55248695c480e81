/*
 * Hilt module in the fragment component that binds the URL provider and logger interfaces to their
 * implementations and offers helpers that build product, billing and intent data from a fragment's
 * arguments or its host activity's intent. The companion helpers carry no Dagger annotation, so
 * they are called directly rather than injected.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.di

import androidx.fragment.app.Fragment
import com.telvilia.mobile.domain.sdp.business.lockedphone.dto.BundleBillingData
import com.telvilia.mobile.domain.sdp.business.lockedphone.dto.BundleProductData
import com.telvilia.mobile.domain.sdp.business.lockedphone.dto.IntentProductData
import com.telvilia.mobile.domain.sdp.business.lockedphone.monitoring.logger.BundleAttributeLogger
import com.telvilia.mobile.domain.sdp.business.lockedphone.monitoring.logger.BundleAttributeLoggerImpl
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.mapper.toBundleBillingData
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.mapper.toBundleProductData
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.mapper.toIntentProductData
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.model.BundleAttributeUrlProvider
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.model.BundleProductUrlProvider
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.scopes.FragmentScoped

@Module
@InstallIn(FragmentComponent::class)
interface BundleProductFragmentModule {

  /**
   * Scoped to the fragment component, so every injection of BundleAttributeUrlProvider within one
   * fragment receives the same BundleProductUrlProvider instance.
   */
  @Binds
  @FragmentScoped
  fun bindsBundleAttributeUrlProvider(urlProvider: BundleProductUrlProvider): BundleAttributeUrlProvider

  @Binds
  @FragmentScoped
  fun bindsBundleAttributeLogger(logger: BundleAttributeLoggerImpl): BundleAttributeLogger

  companion object {

    /**
     * fragment.arguments is a nullable Bundle, so the mapper must cope with a fragment created
     * without arguments.
     */
    fun mapProductData(fragment: Fragment): BundleProductData =
      fragment.arguments.toBundleProductData()

    /**
     * Takes a BundleProductData as input, which mapProductData supplies from the same fragment.
     */
    fun mapBillingData(fragment: Fragment, productData: BundleProductData): BundleBillingData =
      fragment.arguments.toBundleBillingData(productData)

    /**
     * If the fragment has no activity, the safe call yields null and toIntentProductData receives
     * a null intent.
     */
    fun mapIntentProductData(fragment: Fragment): IntentProductData =
      fragment.activity?.intent.toIntentProductData()
  }
}
