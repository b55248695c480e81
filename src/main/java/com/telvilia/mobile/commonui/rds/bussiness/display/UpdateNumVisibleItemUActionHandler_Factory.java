/*
 * Creates UpdateNumVisibleItemUActionHandler from the per-call action data provider alone. The
 * handler has no injected dependencies, so this factory holds no state and get just forwards to
 * the static newInstance.
 */
package com.telvilia.mobile.commonui.rds.bussiness.display;

import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateNumVisibleItemUActionHandler_Factory {
  public UpdateNumVisibleItemUActionHandler_Factory() {
  }

  public UpdateNumVisibleItemUActionHandler get(UWidgetActionDataProvider actionDataProvider) {
    // No providers are consulted here, so handlers built by this method differ only in the action
    // data provider they are given.
    return newInstance(actionDataProvider);
  }

  public static UpdateNumVisibleItemUActionHandler newInstance(
      UWidgetActionDataProvider actionDataProvider) {
    return new UpdateNumVisibleItemUActionHandler(actionDataProvider);
  }

  private static final class InstanceHolder {
    static final UpdateNumVisibleItemUActionHandler_Factory INSTANCE = new UpdateNumVisibleItemUActionHandler_Factory();
  }
}
