/*
 * Supplies accessors for a widget: its model, its view and its item position, plus a refresh
 * function that takes refresh data. Each accessor is a function, so the value is read when it is
 * invoked.
 */
package com.telvilia.mobile.commonui.rds.renderengine.event;

import android.view.View;

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface UWidgetActionDataProvider {
    @NotNull
    Function1<UWidgetRefreshData, Unit> getRefresh();

    @NotNull
    Function0<UWidgetVO> getWidgetVOProvider();

    @NotNull
    Function0<View> getWidgetViewProvider();

    @NotNull
    Function0<Integer> getItemPositionProvider();
}
