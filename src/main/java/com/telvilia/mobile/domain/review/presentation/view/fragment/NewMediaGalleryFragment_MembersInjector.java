/*
 * Gives a NewMediaGalleryFragment the gallery provider itself rather than an object taken from it,
 * so the fragment can call get() whenever it needs a gallery.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NewMediaGalleryFragment_MembersInjector implements MembersInjector<NewMediaGalleryFragment> {
  private Provider galleryProvider;

  @Override
  public void injectMembers(NewMediaGalleryFragment instance) {
    // There is no get() here: the field receives the Provider, and no object is created until the
    // fragment asks for one.
    injectGalleryProvider(instance, galleryProvider);
  }

  public static void injectGalleryProvider(NewMediaGalleryFragment instance,
      javax.inject.Provider galleryProvider) {
    instance.galleryProvider = galleryProvider;
  }
}
