/*
 * Fluent builder contract for launching the category product list activity: each setter returns
 * the builder for chaining, and the extended intent builder interface supplies the rest. The
 * EXTRA_ constants are intent extra keys, declared on the interface and again on a nested
 * Companion whose single instance is exposed as COMPANION.
 */
package com.telvilia.mobile.domain.plp.common.deeplink;

import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.commonui.widget.PlpType;
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CategoryProductListRemoteIntentBuilder extends ActivityIntentBuilderInterface<CategoryProductListRemoteIntentBuilder> {

    /**
     * Shared instance, created once when Companion is initialised, giving access to the same keys
     * through an object.
     */
    @NotNull
    Companion COMPANION = Companion.INSTANCE;

    @NotNull
    String EXTRA_CATEGORY = "category";

    @NotNull
    String EXTRA_BACK_KEY_EVENT = "backKeyEvent";

    @NotNull
    String EXTRA_SECTION = "section_vo";

    @NotNull
    String EXTRA_PLP_TYPE = "plp_type";

    /**
     * This interface declares no setter for this key.
     */
    @NotNull
    String EXTRA_WEB_ONLINE_URL = "web_online_url";

    @NotNull
    String EXTRA_FILTERS = "filters";

    @NotNull CategoryProductListRemoteIntentBuilder plpType(@Nullable PlpType value);

    @NotNull CategoryProductListRemoteIntentBuilder category(@Nullable CategoryVO value);

    @NotNull CategoryProductListRemoteIntentBuilder sectionVO(@Nullable SectionVO value);

    @NotNull CategoryProductListRemoteIntentBuilder backKeyEvent(@Nullable String value);

    @NotNull CategoryProductListRemoteIntentBuilder filters(@Nullable String value);

    /**
     * Takes a primitive boolean, unlike the nullable object setters, so there is no null case.
     */
    @NotNull CategoryProductListRemoteIntentBuilder singleTop(boolean value);

    @NotNull CategoryProductListRemoteIntentBuilder setIsOrganicLaunch(boolean value);

    /**
     * Mirrors the interface constants with identical values; keep both sets in step when a key
     * changes, since code may read either one.
     */
    final class Companion {
        @NotNull
        public static final String EXTRA_BACK_KEY_EVENT = "backKeyEvent";
        @NotNull
        public static final String EXTRA_CATEGORY = "category";
        @NotNull
        public static final String EXTRA_FILTERS = "filters";
        @NotNull
        public static final String EXTRA_PLP_TYPE = "plp_type";
        @NotNull
        public static final String EXTRA_SECTION = "section_vo";
        @NotNull
        public static final String EXTRA_WEB_ONLINE_URL = "web_online_url";
        static final Companion INSTANCE = new Companion();

        private Companion() {}
    }
}
