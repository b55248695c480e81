/*
 * Implements the assisted factory for FilterListUActionHandler by handing the caller's
 * UWidgetActionDataProvider straight to FilterListUActionHandler_Factory, which builds a new
 * handler on each call.
 */
package com.telvilia.mobile.commonui.rds.bussiness.sendfilterrequest;

import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProvider;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class FilterListUActionHandler_AssistedFactory_Impl implements FilterListUActionHandler.AssistedFactory {
  private FilterListUActionHandler_Factory delegateFactory;

  @Override
  public FilterListUActionHandler create(UWidgetActionDataProvider widgetActionDataProvider) {
    return delegateFactory.get(widgetActionDataProvider);
  }
}
