/*
 * Builds the DependenciesProvider for a double-grid product item. Without a
 * ProductScopedModuleStore it returns the common provider. Otherwise it wraps the view and widget
 * in an action data provider and reads the Gson provider from the Hilt application entry point. It
 * also reads the double-grid SDUI flag and asks the store's wish-button handler, cast to
 * UWidgetDependencyFactoryProxy, for a single-item cart state stream. All of these go into
 * DependenciesProviderImpl with the unified protocol.
 */
package com.telvilia.mobile.commonui.widget.list.grid

import android.content.Context
import android.view.View

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProviderImpl
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetDependencyFactoryProxy
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore

import dagger.hilt.android.EntryPointAccessors

/**
 * DependenciesProvider를 구성한다.
 */
internal fun createDependenciesProvider(
    context: Context,
    view: View,
    uWidgetVO: UWidgetVO,
    productScopedModuleStore: ProductScopedModuleStore?,
): DependenciesProvider {
    if (productScopedModuleStore == null) {
        // Store 없음 → 기본 Provider로 폴백
        return DependenciesProviderImpl.createCommonProvider(context)
    }

    // view와 uWidgetVO를 캡처하는 ActionDataProvider 생성
    val actionDataProvider = UWidgetActionDataProviderImpl(
        widgetVOProvider = { uWidgetVO },
        widgetViewProvider = { view },
    )

    // This top-level function has no injection of its own, so it pulls the Gson provider from the
    // application-level Hilt entry point.
    val commonGsonProvider = EntryPointAccessors.fromApplication(
        context,
        CommonUiModuleEntryPoint::class.java
    ).commonGsonProvider

    val doubleGridSduiEnabled = CommonABTestMap.isDoubleGridSduiEnabled()

    // A missing handler or a null value leaves the proxy null, which makes the stream null too. A
    // non-null value of another type throws ClassCastException at the cast.
    val factoryProxy = productScopedModuleStore.wishButtonHandler?.value as UWidgetDependencyFactoryProxy?
    val singleItemCartStateStream = factoryProxy?.getOrCreateSingleItemCartStateStream(actionDataProvider)

    // 지정하지 않은 인자는 모두 기본값 사용
    return DependenciesProviderImpl(
        commonGsonProvider,
        singleItemCartStateStream = singleItemCartStateStream, // SDUI 단건 상품 장바구니 담기 stream
        protocol = Protocol.UNIFIED_PROTOCOL,
        isDoubleGridSduiEnabled = doubleGridSduiEnabled,
    )
}
