package com.telvilia.mobile.domain.plp.presentation.view.widget.scrollcontroll;

/**
 * 접힘, 펴짐 상태 변화 감지.
 */
public interface OnCollapsingStateChangeListener {
    /**
     * @param isExpanded
     *     - true : 펴짐
     *     - false : 접힘
     */
    void onStateChanged(boolean isExpanded);
}
