package com.telvilia.mobile.domain.notification.interfaces.badge;

import org.jetbrains.annotations.NotNull;

public interface BadgeSharedPref {

    /**
     * These keys are repeated in Companion. Both copies must keep identical values, or readers
     * going through Companion, such as RxCartCountDataStore, read different entries than writers
     * using these.
     */
    @NotNull
    String CART_COUNT = "CART_COUNT";
    @NotNull
    String SUBSCRIPTION_CART_COUNT = "SUBSCRIPTION_CART_COUNT";
    @NotNull
    String INBOX_MESSAGE_BADGE_COUNT = "INBOX_MESSAGE_BADGE_COUNT";
    @NotNull
    String SUBSCRIPTION_MESSAGE_BADGE_COUNT = "SUBSCRIPTION_MESSAGE_BADGE_COUNT";
    @NotNull
    String NOTIFICATION_CENTER_BADGE_COUNT = "NOTIFICATION_CENTER_BADGE_COUNT";
    /**
     * Exposes the nested holder so the keys can also be reached through an object.
     */
    @NotNull
    Companion COMPANION = Companion.INSTANCE;

    /**
     * 일반 장바구니 카운트
     * @return
     */
    long getCartCount();

    /**
     * 일반 장바구니 카운트 업데이트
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
     * 인박스 배지 카운트
     * @return
     */
    int getInboxBadgeCount();

    /**
     * 인박스배지 카운트 업데이트
     * @param count
     */
    void setInboxBadgeCount(int count);

    /**
     * 구독 바구니 배지 카운트
     * @return
     */
    int getSubscriptionBadgeCount();

    /**
     * 구독 배지 카운트 업데이트
     * @param count
     */
    void setSubscriptionBadgeCount(int count);

    /**
     * 알림센터 배지 카운트
     * @return
     */
    int getNotificationCenterCount();

    /**
     * 알림센터 배지 카운트 업데이트
     * @param count
     */
    void setNotificationCenterCount(int count);

    /**
     * Key holder; INSTANCE is its only instance because the constructor is private.
     */
    final class Companion {

        @NotNull
        public static final String CART_COUNT = "CART_COUNT";
        @NotNull
        public static final String SUBSCRIPTION_CART_COUNT = "SUBSCRIPTION_CART_COUNT";
        @NotNull
        public static final String INBOX_MESSAGE_BADGE_COUNT = "INBOX_MESSAGE_BADGE_COUNT";
        @NotNull
        public static final String SUBSCRIPTION_MESSAGE_BADGE_COUNT = "SUBSCRIPTION_MESSAGE_BADGE_COUNT";
        @NotNull
        public static final String NOTIFICATION_CENTER_BADGE_COUNT = "NOTIFICATION_CENTER_BADGE_COUNT";

       static final Companion INSTANCE = new Companion();

        private Companion(){

        }
    }


}
