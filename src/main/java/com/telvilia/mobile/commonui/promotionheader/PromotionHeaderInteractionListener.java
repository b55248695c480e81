package com.telvilia.mobile.commonui.promotionheader;

public interface PromotionHeaderInteractionListener {

    /**
     * ViewPager 내에서 PromotionHeaderView 쪽에서 Fling 을 발생시키는 경우,
     * MainView 전체에서 Fling 동작을 할 수 있도록
     * PromotionHeader 에서 Fling 이벤트가 발생할 때 전달해주는 이벤트 리스너
     */
    void onFling(float velocity);

    /**
     * PromotionHeaderView 내부에서 Scroll 이 발생해 보이는 영역에 도달했을 때 호출되는 이벤트 리스너
     */
    void onScrollReachedAtShowArea();

    /**
     * Counterpart of onScrollReachedAtShowArea. Called when scrolling inside PromotionHeaderView
     * reaches the hidden area.
     */
    void onScrollReachedAtHiddenArea();

    /**
     * PromotionHeaderView 의 renderHeight 가 변했을 때 전달해주는 이벤트 리스너
     */
    void onPromotionHeightChanged(int renderHeight);
}
