/*
 * Logs two events of the notification-permission popup, its impression and its go-to-setting
 * click, along with a Domain passed to setDomain.
 */
package com.telvilia.mobile.domain.notification.interfaces.mvvm.mornitoring.logger;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public interface RequestNotificationPermissionLogger {
    void setDomain(@NotNull Domain domain);
    void logPushSettingPopupGoToSettingClick();
    void logPushSettingPopupImpression();

    /**
     * Each constant carries a lowercase name, read through getDomainName; for example, CART gives
     * "cart" and SDP gives "sdp".
     */
    enum Domain {
        CART("cart"),
        SDP("sdp");

        /**
         * Built once from values(), so getEntries returns the same list on every call instead of
         * the fresh array copy that values() makes.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        @NotNull
        private final String domainName;

        Domain(String domainName) {
            this.domainName = domainName;
        }

        @NotNull
        public final String getDomainName() {
            return this.domainName;
        }

        @NotNull
        public static EnumEntries<Domain> getEntries() {
            return $ENTRIES;
        }
    }
}
