package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector;

/**
 * 접힘 상태를 보관하는 인터페이스입니다.
 *
 * @property foldState 현재 접힘 상태
 */
public interface FoldStateHolder {
    /**
     * Getter and setter form one read-write foldState property; keep them consistent.
     */
    boolean getFoldState();
    void setFoldState(boolean value);
}
