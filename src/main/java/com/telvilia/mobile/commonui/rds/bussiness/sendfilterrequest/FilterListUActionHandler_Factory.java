/*
 * Builds FilterListUActionHandler objects from a caller-supplied UWidgetActionDataProvider, with
 * no injected dependencies; get just forwards to the static newInstance, so each call yields a new
 * handler.
 */
package com.telvilia.mobile.commonui.rds.bussiness.sendfilterrequest;

import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FilterListUActionHandler_Factory {
  public static FilterListUActionHandler newInstance(UWidgetActionDataProvider dataProvider) {
    return new FilterListUActionHandler(dataProvider);
  }

  public FilterListUActionHandler get(UWidgetActionDataProvider dataProvider) {
    return newInstance(dataProvider);
  }

  /**
   * Holder-class idiom: the JVM creates INSTANCE only when this nested class is first initialized.
   */
  private static final class InstanceHolder {
    static final FilterListUActionHandler_Factory INSTANCE = new FilterListUActionHandler_Factory();
  }
}
