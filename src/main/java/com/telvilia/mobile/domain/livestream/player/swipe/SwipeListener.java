package com.telvilia.mobile.domain.livestream.player.swipe;

/**
 * 해당 클래스는 스크롤 이동에 대해 상태 캡쳐를 위한 리스너입니다.
 */

public interface SwipeListener {
    /**
     * Each request returns a boolean, so a listener can answer each swipe request separately.
     */
    boolean onRequestSwipePrevious();
    boolean onRequestSwipeNext();
    boolean onRequestSwipeToItem(int index);
    void onSwipeIndexChanged(int oldIndex, int newIndex);
}
