/*
 * Receives a rocket filter's taps, its parent, filter and sub-filter values, and the sub-filter
 * view's visibility.
 */
package com.telvilia.mobile.commonui.filter.listener;

import android.view.View;

import com.telvilia.mobile.common.dto.search.FilterVO;

public interface OnRocketFilterClickListener {
    void onClick(View view);
    void setSubFilter(FilterVO parentFilterVO, FilterVO filterVO, FilterVO subFilterVO);
    void subFilterViewVisibility(int visibility);
}
