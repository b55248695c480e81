/*
 * Dagger factory for ImageActivity.IntentBuilder with no dependencies: both get() and
 * newIntentBuilder() construct a fresh builder, so every request yields a new instance.
 */
package com.telvilia.mobile.domain.checkout.presentation.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ImageActivity_IntentBuilder_Factory implements Factory<ImageActivity.IntentBuilder> {
   public static ImageActivity.IntentBuilder newIntentBuilder() {
      return new ImageActivity.IntentBuilder();
   }

   /**
    * Delegates to the static method so both paths build the builder the same way.
    */
   @Override
   public ImageActivity.IntentBuilder get() {
      return newIntentBuilder();
   }

   private static final class InstanceHolder {
      static final ImageActivity_IntentBuilder_Factory instance = new ImageActivity_IntentBuilder_Factory();
   }
}
