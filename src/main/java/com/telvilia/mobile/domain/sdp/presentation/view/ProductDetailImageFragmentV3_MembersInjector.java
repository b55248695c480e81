/*
 * Fills the two dependency fields of ProductDetailImageFragmentV3. injectMembers takes one value
 * from each Provider with get() and hands it to a public static setter, which writes the
 * fragment's field directly with no checks.
 */
package com.telvilia.mobile.domain.sdp.presentation.view;

import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.image.loader.ImageLoadRequester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ProductDetailImageFragmentV3_MembersInjector implements MembersInjector<ProductDetailImageFragmentV3> {
  private Provider<CommonGsonProvider> commonGsonProviderProvider;

  private Provider<ImageLoadRequester> imageLoadRequesterProvider;

  @Override
  public void injectMembers(ProductDetailImageFragmentV3 instance) {
    // The Gson provider goes first and the image requester second. Neither setter reads the other
    // field, so the order only fixes which get() runs first; a throwing get() leaves the later
    // field unwritten.
    injectGsonProvider(instance, commonGsonProviderProvider.get());
    injectImageLoadRequester(instance, imageLoadRequesterProvider.get());
  }

  public static void injectGsonProvider(ProductDetailImageFragmentV3 instance,
      CommonGsonProvider gsonProvider) {
    instance.gsonProvider = gsonProvider;
  }

  public static void injectImageLoadRequester(ProductDetailImageFragmentV3 instance,
      ImageLoadRequester imageLoadRequester) {
    instance.imageLoadRequester = imageLoadRequester;
  }
}
