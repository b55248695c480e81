package com.telvilia.mobile.common.clickhook.provider;

import org.jetbrains.annotations.NotNull;

/**
 * 현재 Window 의 개수를 추적하는 인터페이스
 *
 * 현재 Window 의 총 개수를 수신할 수 있도록 리스너를 제공합니다.
 */
public interface WindowTracker {

    /**
     * 등록한 리스너를 통해서 Window 가 추가되거나 삭제될때 정보를 수신할 수 있습니다.
     */
    public interface OnWindowChangeListener {
        /**
         * 윈도우 개수가 변경되었습니다.
         *
         * @param from 이전 윈도우 개수
         * @param to 이후 윈도우 개수
         */
        void onWindowCountChanged(int from, int to);
    }

    /**
     * [OnWindowChangeListener] 를 등록합니다.
     *
     * @param listener 리스너
     */
    void addOnWindowChangeListener(@NotNull OnWindowChangeListener listener);

    /**
     * [OnWindowChangeListener]의 등록을 해제합니다.
     *
     * @param listener 리스너
     */
    void removeOnWindowChangeListener(@NotNull OnWindowChangeListener listener);

    /**
     * 현재 화면의 총 윈도우 개수를 반환합니다.
     *
     * @return 현재 윈도우 개수
     */
    int getWindowCount();
}
