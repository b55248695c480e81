/*
 * A Dagger Factory that builds an ImageLoadsPerfLogDecoratorProviderImpl from the map that
 * mapProvider supplies. Each get() call asks mapProvider for the map again and creates a new
 * instance.
 */
package com.telvilia.mobile.common.logger.image;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ImageLoadsPerfLogDecoratorProviderImpl_Factory
    implements Factory<ImageLoadsPerfLogDecoratorProviderImpl> {
  private Provider mapProvider;

  public static ImageLoadsPerfLogDecoratorProviderImpl newInstance(Map map) {
    return new ImageLoadsPerfLogDecoratorProviderImpl(map);
  }

  @Override
  public ImageLoadsPerfLogDecoratorProviderImpl get() {
    return newInstance((Map) mapProvider.get());
  }
}
