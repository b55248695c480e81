/*
 * Creates SendVideoLogUActionHandler from the per-call action data provider alone. The handler has
 * no injected dependencies, so this factory holds no state and get just forwards to the static
 * newInstance.
 */
package com.telvilia.mobile.commonui.rds.bussiness.livestream;

import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SendVideoLogUActionHandler_Factory {
  public SendVideoLogUActionHandler_Factory() {
  }

  public SendVideoLogUActionHandler get(UWidgetActionDataProvider actionDataProvider) {
    // Nothing else is looked up, so each handler depends only on the provider passed in.
    return newInstance(actionDataProvider);
  }

  public static SendVideoLogUActionHandler newInstance(UWidgetActionDataProvider actionDataProvider) {
    return new SendVideoLogUActionHandler(actionDataProvider);
  }

  private static final class InstanceHolder {
    static final SendVideoLogUActionHandler_Factory INSTANCE = new SendVideoLogUActionHandler_Factory();
  }
}
