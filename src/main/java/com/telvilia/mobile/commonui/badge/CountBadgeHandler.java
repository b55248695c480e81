/*
 * Static entry points for badge counts. Inbox and subscription message counts go to
 * BadgeSharedPref. The notification count is stored under "NOTIFICATION_CENTER_BADGE_COUNT" in the
 * app-wide preferences and published on the channel manager's NOTIFICATION_COUNT topic.
 * resetAllBadges also zeroes both cart counts; clearAllBadges leaves them untouched.
 */
package com.telvilia.mobile.commonui.badge;

import com.telvilia.mobile.common.application.preference.CoupangSharedPref;
import com.telvilia.mobile.common.event.channel.ChannelManager;
import com.telvilia.mobile.common.event.channel.Disposer;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;

public class CountBadgeHandler {

    /**
     * Resolves the channel manager from CommonModule.CHANNEL_MANAGER through ModuleLazy.
     */
    public static final ModuleLazy<ChannelManager> LAZY_CHANNEL_MANAGER = new ModuleLazy<ChannelManager>(CommonModule.CHANNEL_MANAGER);

    public static void setBadgeCount(int inboxNewMessage) {
        saveInboxBadgeCount(inboxNewMessage);
    }

    public static void clearBadgeCount() {
        saveInboxBadgeCount(0);
    }

    private static void saveInboxBadgeCount(int badgeCount) {
        BadgeSharedPref.setInboxBadgeCount(badgeCount);
    }

    private static void saveSubscriptionBadgeCount(int badgeCount) {
        BadgeSharedPref.setSubscriptionBadgeCount(badgeCount);
    }

    public static void clearSubscriptionBadgeCount() {
        saveSubscriptionBadgeCount(0);
    }

    public static void setSubscriptionBadgeCount(int subscriptionNewMessage) {
        saveSubscriptionBadgeCount(subscriptionNewMessage);
    }

    /**
     * 알림 요청 트리거
     */
    public static void notifyNotificationCount(boolean showProgress) {
        // Asks the channel manager for a fresh count first. It then republishes the stored count
        // without saving it, so subscribers get the last known value right away.
        LAZY_CHANNEL_MANAGER.get().request(ChannelManager.Topic.NOTIFICATION_COUNT, showProgress);

        int badgeCount = CoupangSharedPref.getInstance().getInt("NOTIFICATION_CENTER_BADGE_COUNT", 0);
        publishNotificationCount(badgeCount, false);
    }

    /**
     * 알림 건수 수신자 등록
     */
    public static void subscribeNotificationCount(Disposer disposer, NotificationCountReceiver receiver) {
        // The receiver's onReceiver is passed as the topic callback, together with the given
        // disposer.
        LAZY_CHANNEL_MANAGER.get().subscribe(ChannelManager.Topic.NOTIFICATION_COUNT, disposer, receiver::onReceiver);
    }

    /**
     * 알림 수신
     */
    public static void setNotificationCount(int count) {
        publishNotificationCount(count, true);
    }

    /**
     * Only setNotificationCount saves before publishing; notifyNotificationCount republishes the
     * stored value as it is.
     */
    private static void publishNotificationCount(int count, boolean isSavePref) {
        if (isSavePref) {
            CoupangSharedPref.getInstance().putInt("NOTIFICATION_CENTER_BADGE_COUNT", count);
        }
        LAZY_CHANNEL_MANAGER.get()
                            .getChannel(ChannelManager.Topic.NOTIFICATION_COUNT)
                            .publish(count);
    }

    /**
     * 장바구니, 메시지, 알림 건수를 모두 0으로 초기화
     */
    public static void resetAllBadges() {
        BadgeSharedPref.setCartCount(0L);
        BadgeSharedPref.setSubscriptionCartCount(0L);
        BadgeSharedPref.setInboxBadgeCount(0);
        BadgeSharedPref.setSubscriptionBadgeCount(0);
        // Goes through setNotificationCount, so the zero is both stored and published to
        // subscribers.
        setNotificationCount(0);
    }

    /**
     * 메시지, 알림 건수 제거
     */
    public static void clearAllBadges() {
        clearBadgeCount();
        clearSubscriptionBadgeCount();
        setNotificationCount(0);
    }

    public interface NotificationCountReceiver {
        void onReceiver(int count);
    }
}
