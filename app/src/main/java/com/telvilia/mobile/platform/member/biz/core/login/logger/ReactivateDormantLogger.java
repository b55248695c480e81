/*
 * Declares analytics calls for the dormant-account reactivation flow: a page view and a click on
 * the page, and an impression and a click on the popup. Each click is described by one of two
 * enums. Every constant in them carries an event name string that an implementation reads through
 * getEventName.
 */
package com.telvilia.mobile.platform.member.biz.core.login.logger;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public interface ReactivateDormantLogger {

    public void logMemberActivateDormantAccountPageView();

    public void logMemberActivateDormantAccountClick(@NotNull PageClickType type);

    public void logMemberActivateDormantPopupImpression();

    public void logMemberActivateDormantPopupClick(@NotNull DialogClickType dialogClickType);

    /**
     * These are clicks on the page. ActivateButton and CloseButton use the same event strings as
     * the like-named DialogClickType constants, so only the enum type tells a page click from a
     * popup click.
     */
    public enum PageClickType {
        ActivateButton("activate_dormant_account_click"),
        CloseButton("close_click");

        /**
         * This is built once when the enum class is initialized, from values(), so getEntries
         * returns the same list object on every call.
         */
        private static final EnumEntries<PageClickType> $ENTRIES = EnumEntriesKt.enumEntries(values());
        @NotNull
        private final String eventName;

        PageClickType(String eventName) {
            this.eventName = eventName;
        }

        @NotNull
        public final String getEventName() {
            return eventName;
        }

        @NotNull
        public static EnumEntries<PageClickType> getEntries() {
            return $ENTRIES;
        }
    }

    public enum DialogClickType{
        ActivateButton("activate_dormant_account_click"),
        ExitButton("exit_click"),
        CloseButton("close_click");

        private static final EnumEntries<DialogClickType> $ENTRIES = EnumEntriesKt.enumEntries(values());
        @NotNull
        private final String eventName;

        DialogClickType(String eventName) {
            this.eventName = eventName;
        }

        @NotNull
        public final String getEventName() {
            return eventName;
        }

        @NotNull
        public static EnumEntries<DialogClickType> getEntries() {
            return $ENTRIES;
        }
    }
}
