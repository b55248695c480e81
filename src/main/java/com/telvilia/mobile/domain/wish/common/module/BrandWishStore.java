package com.telvilia.mobile.domain.wish.common.module;

import com.telvilia.mobile.common.event.channel.Disposer;

public interface BrandWishStore {
    interface EventReceiver {
        /**
         * Gets the same three values given to sendBrandWishEvent. isPdpWish tells events raised on
         * PDP apart from those raised by the wish brand list.
         */
        void onReceive(String brandId, boolean wished, boolean isPdpWish);
    }

    /**
     * Pdp Brand 찜 받기 영역 처리 Toggle
     * Pdp -> Wish 브랜드 찜 등록성공 (request pub)
     * Wish -> PDP pub
     * PDP -> rigister sub
     *
     * @param onReceiver Pdp Brand 찜 영역 Flag 처리
     */
    void registerEventReceiver(final Disposer disposable, final EventReceiver onReceiver);

    /**
     * Pdp Brand 찜, Wish Brand List 의 찜 상태 Pub
     * @param brandId brandId
     * @param wished 찜 상태
     * @param isPdpWish Pdp 에서 받은 반응인지 확인
     */
    void sendBrandWishEvent(String brandId, boolean wished, boolean isPdpWish);

    void initTopic(boolean enableBrandWish);

    /**
     * 찜 브랜드 리스트 refresh 필요 여부
     */
    void setBrandWishListReflash(boolean reflash);
    /**
     * Read side of setBrandWishListReflash, as 71 is for setBrandWishToolTipVisible.
     */
    boolean getBrandWishListReflash();

    /**
     * 브랜드 탭 찜목록 툴팁 표시 필요 여부
     */
    void setBrandWishToolTipVisible(boolean check);
    boolean getBrandWishToolTipVisible();

}
