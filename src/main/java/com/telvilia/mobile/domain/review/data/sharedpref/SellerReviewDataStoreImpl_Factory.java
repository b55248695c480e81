/*
 * Builds SellerReviewDataStoreImpl for Dagger by taking a device user, report data and a network
 * object from three providers. It passes them to the constructor in that order.
 */
package com.telvilia.mobile.domain.review.data.sharedpref;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.review.presentation.model.SellerReviewReportData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SellerReviewDataStoreImpl_Factory implements Factory<SellerReviewDataStoreImpl> {
  private Provider<DeviceUser> userProvider;

  private Provider<SellerReviewReportData> dataProvider;

  private Provider<CoupangNetwork> networkProvider;

  @Override
  public SellerReviewDataStoreImpl get() {
    // Each call asks every provider again, so a new store is built per call and receives whatever
    // instance each provider returns at that moment.
    return newInstance(userProvider.get(), dataProvider.get(), networkProvider.get());
  }

  public static SellerReviewDataStoreImpl newInstance(DeviceUser user,
      SellerReviewReportData data, CoupangNetwork network) {
    return new SellerReviewDataStoreImpl(user, data, network);
  }
}
