/*
 * Declares what the collection list activity offers callers: setting a nullable title, toggling
 * scrolling, jumping to the top, and a nullable TTI logger.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.clp;

import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.foundation.mvp.MvpView;

import org.jetbrains.annotations.Nullable;

public interface SellerCollectionListActivityAction extends MvpView, SellerCollectionListTtiLoggerOwner {
  @Override
  @Nullable
  SimpleLatencyLogger getTtiLogger();

  void updateTitle(@Nullable String title);

  void setScrolling(boolean scroll);

  void moveScrollToTop();
}
