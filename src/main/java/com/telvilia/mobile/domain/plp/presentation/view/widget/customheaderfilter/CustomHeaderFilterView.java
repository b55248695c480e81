/*
 * Single-method contract for header filter views that must support being reset.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.customheaderfilter;

public interface CustomHeaderFilterView {

    /**
     * Filter 초기화하는 메서드
     */
    void reset();
}
