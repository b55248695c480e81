/*
 * Page-indicator contract: setData supplies an optional header, a scroll position, the page count
 * and a two-Integer callback; changePage moves the position, and the getters report the current
 * and total pages.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget;

import com.telvilia.mobile.common.dto.product.HeaderVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IPageNavigator {
    void changePage(int positionForScroll);
    void setData(@Nullable HeaderVO headerVO, int positionForScroll, int totalPage, @NotNull Function2<? super Integer, ? super Integer, Unit> block);

    int getCurrentPage();
    int getTotalPage();
}
