package com.telvilia.mobile.domain.sdp.business.offerlist.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * A mapping of fully qualified class names to their corresponding keys within their components
 */
@DaggerGenerated
@IdentifierNameString
public final class OfferListActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This is a lazy mapping of class names to qualified keys.
   * <br>
   * The qualified keys are present within ActivityRetainedComponent.
   */
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.sdp.business.offerlist.presentation.viewmodels.OfferListActivityViewModel";
}
