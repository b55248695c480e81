package com.telvilia.mobile.domain.notification.interfaces.badge.inbox;

/**
 * Narrower than BadgeSharedPref: it offers no inbox or notification center reads, only the inbox
 * write. Cart counts are long, badge counts int.
 */
public interface BadgeDataStore {
    /**
     * 일반 장바구니 카운트
     * @return
     */
    long getCartCount();

    /**
     * 장바구니 카운트 업데이트
     * @param count
     */
    void setCartCount(long count);

    /**
     * 구독 장바구니 카운트
     * @return
     */
    long getSubscriptionCartCount();

    /**
     * 구독 장바구니 카운트 업데이트
     * @param count
     */
    void setSubscriptionCartCount(long count);

    /**
     * 전체 장바구니 카운트(일반 + 구독)
     * @return : 전체 장바구니 카운트
     */
    long getTotalCartCount();

    /**
     * 구독 바구니 배지 카운트
     * @return
     */
    int getSubscriptionBadgeCount();

    /**
     * 인박스배지 카운트 업데이트
     * @param count
     */
    void setInboxBadgeCount(int count);

    /**
     * 구독 배지 카운트 업데이트
     * @param count
     */
    void setSubscriptionBadgeCount(int count);
}
