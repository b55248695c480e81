/*
 * Dagger members injector for ImageActivity: injectMembers takes a TitleBarBuilder from its
 * provider and writes it into the activity's titleBarBuilder field through the static setter.
 */
package com.telvilia.mobile.domain.checkout.presentation.view;

import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ImageActivity_MembersInjector implements MembersInjector<ImageActivity> {
   private Provider<TitleBarBuilder> titleBarBuilderProvider;

   /**
    * Assigns the field directly, so titleBarBuilder must be visible within this package; the value
    * is not checked for null.
    */
   public static void setTitleBarBuilder(ImageActivity activity, TitleBarBuilder titleBarBuilder) {
      activity.titleBarBuilder = titleBarBuilder;
   }

   @Override
   public void injectMembers(ImageActivity activity) {
      setTitleBarBuilder(activity, (TitleBarBuilder)this.titleBarBuilderProvider.get());
   }
}
