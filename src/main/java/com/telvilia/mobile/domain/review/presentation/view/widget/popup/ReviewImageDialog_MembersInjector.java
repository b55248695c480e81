/*
 * Dagger members injector that fills ReviewImageDialog's schemeHandler field from its provider.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.popup;

import com.telvilia.mobile.common.landing.SchemeHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ReviewImageDialog_MembersInjector implements MembersInjector<ReviewImageDialog> {
  private Provider<SchemeHandler> schemeHandlerProvider;
  
  /**
   * Writes the field directly, so schemeHandler must stay non-private within this package.
   */
  public static void injectSchemeHandler(ReviewImageDialog paramReviewImageDialog, SchemeHandler paramSchemeHandler) {
    paramReviewImageDialog.schemeHandler = paramSchemeHandler;
  }
  
  /**
   * Gets one instance per call and hands it to the static setter.
   */
  public void injectMembers(ReviewImageDialog paramReviewImageDialog) {
    injectSchemeHandler(paramReviewImageDialog, (SchemeHandler)this.schemeHandlerProvider.get());
  }
}
