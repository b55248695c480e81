/*
 * Fluent builder contract for the intent that opens the loyalty web view. Each setter returns the
 * builder, so calls chain, and the parent ActivityIntentBuilderInterface is typed on this builder.
 * The interface constants name the intent extras. The nested Companion repeats the same keys as
 * static fields and holds the IntentLink for the "/loyalty_webview" path, which getLOYALTY_WEBVIEW
 * and the singleton module's link set both return.
 */
package com.telvilia.mobile.domain.loyalty.common.deeplink;

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LoyaltyWebViewRemoteIntentBuilder extends ActivityIntentBuilderInterface<LoyaltyWebViewRemoteIntentBuilder> {

    /**
     * These keys are declared twice, here and in Companion, so each pair must keep identical
     * values or callers using one copy will disagree with the other.
     */
    @NotNull
    String EXTRA_AT_TITLE = "at_title";
    @NotNull
    String EXTRA_BACKBUTTON_SHOW = "backbutton_show";
    @NotNull
    String EXTRA_CLOSEBUTTON_SHOW = "closebutton_show";
    /**
     * The key string is "isClosedSelf", spelled differently from the constant name.
     */
    @NotNull
    String EXTRA_IS_CLOSE_SELF = "isClosedSelf";
    @NotNull
    String EXTRA_RETURN_RESULT = "returnResult";
    @NotNull
    String EXTRA_TABMENU_SHOW = "tabmenu_show";
    @NotNull
    String EXTRA_TITLE_BAR_SHOW = "titlebar_show";
    @NotNull
    String EXTRA_VIEW_TYPE = "view_type";
    @NotNull
    String EXTRA_WEB_URL = "web_url";
    /**
     * Points at Companion's only instance so the link and keys are reachable through the
     * interface.
     */
    @NotNull
    Companion companion = Companion.INSTANCE;

    /**
     * Returns the same IntentLink object as companion.getLink() on every call.
     */
    @NotNull
    static IntentLink getLOYALTY_WEBVIEW() {
        return companion.getLink();
    }

    final class Companion {
        @NotNull
        public static final String EXTRA_WEB_URL = "web_url";

        @NotNull
        public static final String EXTRA_AT_TITLE = "at_title";

        @NotNull
        public static final String EXTRA_TITLE_BAR_SHOW = "titlebar_show";

        @NotNull
        public static final String EXTRA_BACKBUTTON_SHOW = "backbutton_show";

        @NotNull
        public static final String EXTRA_CLOSEBUTTON_SHOW = "closebutton_show";

        @NotNull
        public static final String EXTRA_TABMENU_SHOW = "tabmenu_show";

        @NotNull
        public static final String EXTRA_VIEW_TYPE = "view_type";

        @NotNull
        public static final String EXTRA_IS_CLOSE_SELF = "isClosedSelf";

        @NotNull
        public static final String EXTRA_RETURN_RESULT = "returnResult";

        static final Companion INSTANCE = new Companion();
        /**
         * Created once when Companion is initialized; every getLink call returns this instance.
         */
        private static final IntentLink link = new IntentLink("/loyalty_webview");

        /**
         * Private, so INSTANCE is the only Companion.
         */
        private Companion() { }

        public final IntentLink getLink() {
            return link;
        }
    }

    /**
     * Accepts null, as webUrl does.
     */
    @NotNull
    LoyaltyWebViewRemoteIntentBuilder atTitle(@Nullable String keyword);

    @NotNull
    LoyaltyWebViewRemoteIntentBuilder blockContribution();

    @NotNull
    LoyaltyWebViewRemoteIntentBuilder isCloseSelf(boolean isCloseSelf);

    @NotNull
    LoyaltyWebViewRemoteIntentBuilder isReturnResult(boolean isReturnResult);

    @NotNull
    LoyaltyWebViewRemoteIntentBuilder isShowBackButton(boolean isShow);

    @NotNull
    LoyaltyWebViewRemoteIntentBuilder isShowCloseButton(boolean isShow);

    @NotNull
    LoyaltyWebViewRemoteIntentBuilder isShowTabMenu(boolean isShow);

    @NotNull
    LoyaltyWebViewRemoteIntentBuilder isShowTitlebar(boolean isShow);

    @NotNull
    LoyaltyWebViewRemoteIntentBuilder viewType(int viewType);

    @NotNull
    LoyaltyWebViewRemoteIntentBuilder webUrl(@Nullable String webUrl);
}
