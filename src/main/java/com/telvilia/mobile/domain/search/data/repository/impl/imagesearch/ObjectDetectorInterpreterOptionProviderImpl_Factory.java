/*
 * Supplies ObjectDetectorInterpreterOptionProviderImpl to Dagger. get() delegates to
 * newInstance(), which calls the no-argument constructor and returns a new provider on each call.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.imagesearch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ObjectDetectorInterpreterOptionProviderImpl_Factory implements Factory<ObjectDetectorInterpreterOptionProviderImpl> {
  @Override
  public ObjectDetectorInterpreterOptionProviderImpl get() {
    return newInstance();
  }

  public static ObjectDetectorInterpreterOptionProviderImpl newInstance() {
    return new ObjectDetectorInterpreterOptionProviderImpl();
  }

  /**
   * Holds one shared factory, which the JVM creates lazily when this holder class is first
   * initialized.
   */
  private static final class InstanceHolder {
    static final ObjectDetectorInterpreterOptionProviderImpl_Factory INSTANCE = new ObjectDetectorInterpreterOptionProviderImpl_Factory();
  }
}
