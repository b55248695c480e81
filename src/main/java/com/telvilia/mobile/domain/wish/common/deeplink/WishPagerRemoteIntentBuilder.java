/*
 * Declares the fluent builder for an intent to the wish pager. It has setters for page, content
 * type, source page, single-page flag, url and title, plus clearTop and blockContribution, and
 * each returns the builder so calls chain. The key names appear twice, as interface constants and
 * again in Companion, with equal values, so a change to one must be made to both. Companion also
 * holds the /wish_pager IntentLink and is reached through the COMPANION singleton.
 */
package com.telvilia.mobile.domain.wish.common.deeplink;

import com.telvilia.mobile.common.dto.action.ProductWishListSourceType;
import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WishPagerRemoteIntentBuilder extends ActivityIntentBuilderInterface<WishPagerRemoteIntentBuilder> {

    @NotNull
    String FROM_PAGE = "fromPage";

    @NotNull
    String KEY_CONTENT_TYPE = "contentType";

    @NotNull
    String KEY_IS_SINGLE_PAGE = "isSinglePage";

    @NotNull
    String KEY_PAGE = "page";

    @NotNull
    String KEY_TITLE = "title";

    @NotNull
    String KEY_URL = "url";

    @NotNull
    WishPagerRemoteIntentBuilder page(@NotNull WishPage page);

    /**
     * contentType, url and title accept null, while page and fromPage must be non-null.
     */
    @NotNull
    WishPagerRemoteIntentBuilder contentType(@Nullable String contentType);

    @NotNull
    WishPagerRemoteIntentBuilder fromPage(@NotNull ProductWishListSourceType fromPage);

    @NotNull
    WishPagerRemoteIntentBuilder isSinglePage(boolean isSingle);

    @NotNull
    WishPagerRemoteIntentBuilder url(@Nullable String url);

    @NotNull
    WishPagerRemoteIntentBuilder title(@Nullable String title);

    @NotNull
    WishPagerRemoteIntentBuilder clearTop();

    @NotNull
    WishPagerRemoteIntentBuilder blockContribution();

    final class Companion {

        @NotNull
        public static final String KEY_PAGE = "page";

        @NotNull
        public static final String KEY_CONTENT_TYPE = "contentType";

        @NotNull
        public static final String FROM_PAGE = "fromPage";

        @NotNull
        public static final String KEY_IS_SINGLE_PAGE = "isSinglePage";

        @NotNull
        public static final String KEY_URL = "url";

        @NotNull
        public static final String KEY_TITLE = "title";

        static final Companion INSTANCE = new Companion();

        public final IntentLink getIntentLink() {
            return intentLink;
        }

        private final static IntentLink intentLink = new IntentLink("/wish_pager");

        private Companion() {}
    }

    /**
     * This is the only Companion instance, since its constructor is private; it gives interface
     * users access to getIntentLink.
     */
    @NotNull
    Companion COMPANION = Companion.INSTANCE;
}
