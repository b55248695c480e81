/*
 * Contract for a page navigator: setData supplies an optional header, a position, the page total
 * and a callback taking two ints; the getters report state and changePage moves between pages.
 */
package com.telvilia.mobile.commonui.widget.carousel.bestranking;

import com.telvilia.mobile.common.dto.product.HeaderVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IPageNavigatorV2 {
    void setData(@Nullable HeaderVO headerVO, int position, int totalPage, @NotNull Function2<? super Integer, ? super Integer, Unit> onPageChanged);

    int getCurrentPage();

    int getTotalPage();

    void changePage(int position);
}
