/*
 * Exposes the Class objects of two types as public constants, so other code can refer to them by
 * class token.
 */
package com.telvilia.mobile.commonui.module;

import com.telvilia.mobile.commonui.widget.commonlist.DynamicCommonVHFactoryFetcherManager;

public final class CommonUiModule {
    public static final Class<DynamicCommonVHFactoryFetcherManager> DYNAMIC_VIEW_TYPE_FETCHER_MANAGER = DynamicCommonVHFactoryFetcherManager.class;

    public static final Class<ViewInteractorGlue> VIEW_INTERACTOR_GLUE = ViewInteractorGlue.class;
}
