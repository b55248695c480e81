/*
 * Declares a fluent builder for the main screen intent. It extends ActivityIntentBuilderInterface
 * with itself as the type parameter, so every setter returns the same builder and calls can be
 * chained. String constants name the intent extra keys, in a common group and an auto easy login
 * group. A nested Companion republishes those keys as public static fields. Setters are named
 * after the keys they relate to. blockContribution takes no argument and also returns the builder.
 */
package com.telvilia.mobile.domain.home.common.deeplink;

import android.content.Intent;

import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Because the type parameter is this interface, methods inherited from the base builder return
 * MainRemoteIntentBuilder and not a base type, so a chain can go on calling the setters declared
 * below.
 */
public interface MainRemoteIntentBuilder extends ActivityIntentBuilderInterface<MainRemoteIntentBuilder> {
    /**
     * common
     */
    @NotNull
    String EXTRA_COUPANGSRL = "coupangSrl";
    /**
     * Key strings mix styles: snake case here, and upper case for PAGE_URI, COLLECTION_TYPE and
     * CATEGORY. Keys are case sensitive, so readers of the intent must use these exact strings.
     */
    @NotNull
    String EXTRA_IS_ORGANIC_START = "is_organic_start";
    @NotNull
    String EXTRA_APP_SCHEME_CHANNEL = "app_scheme_channel";
    @NotNull
    String EXTRA_TAB_ID = "tab_id";
    @NotNull
    String EXTRA_PAGE_URI = "PAGE_URI";
    @NotNull
    String EXTRA_FIRST_TAB = "first_tab";
    @NotNull
    String EXTRA_NEED_RELOAD_HOME = "need_reload_home";
    @NotNull
    String EXTRA_TARGET_FILTER = "target_filter";
    @NotNull
    String EXTRA_COLLECTION_TYPE = "COLLECTION_TYPE";
    @NotNull
    String EXTRA_CATEGORY = "CATEGORY";
    /**
     * The key for inputFlag is the short string "flag", not "input_flag".
     */
    @NotNull
    String EXTRA_INPUT_FLAG = "flag";

    @NotNull
    String EXTRA_SECTION_ID = "section_id";
    @NotNull
    String EXTRA_SOURCE_INTENT = "source_intent";
    @NotNull
    String EXTRA_SOURCE_TYPE = "source_type";
    /**
     * autoEasyLogin
     */
    @NotNull
    String EXTRA_IS_AUTO_EASY_LOGIN = "isAutoEasyLogin";
    /**
     * The auto easy login keys use camel case, unlike the snake case common keys above.
     */
    @NotNull
    String EXTRA_IS_AUTO_EASY_LOGIN_MULTI_ACCOUNTS = "isAutoEasyLoginMultiAccounts";
    /**
     * The setters for the V2 result and the failed user flag take non-null strings, not booleans.
     */
    @NotNull
    String EXTRA_AUTO_EASY_LOGIN_V2_RESULT = "autoEasyLoginV2Result";
    @NotNull
    String EXTRA_ENABLE_AUTO_EASY_LOGIN_FROM_FAILED_USER = "enableAutoEasyLoginFromFailedUser";

    /**
     * Each field copies the interface constant of the same name and refers back to it, so a key is
     * changed by editing only the interface line.
     */
    final class Companion {
        static final Companion INSTANCE = new Companion();

        /**
         * The constructor is private, so INSTANCE is the only Companion.
         */
        private Companion() {
        }

        /**
         * common
         */
        @NotNull
        public static final String EXTRA_COUPANGSRL = MainRemoteIntentBuilder.EXTRA_COUPANGSRL;
        @NotNull
        public static final String EXTRA_IS_ORGANIC_START = MainRemoteIntentBuilder.EXTRA_IS_ORGANIC_START;
        @NotNull
        public static final String EXTRA_APP_SCHEME_CHANNEL = MainRemoteIntentBuilder.EXTRA_APP_SCHEME_CHANNEL;
        @NotNull
        public static final String EXTRA_TAB_ID = MainRemoteIntentBuilder.EXTRA_TAB_ID;
        @NotNull
        public static final String EXTRA_PAGE_URI = MainRemoteIntentBuilder.EXTRA_PAGE_URI;
        @NotNull
        public static final String EXTRA_FIRST_TAB = MainRemoteIntentBuilder.EXTRA_FIRST_TAB;
        @NotNull
        public static final String EXTRA_NEED_RELOAD_HOME = MainRemoteIntentBuilder.EXTRA_NEED_RELOAD_HOME;
        @NotNull
        public static final String EXTRA_TARGET_FILTER = MainRemoteIntentBuilder.EXTRA_TARGET_FILTER;
        @NotNull
        public static final String EXTRA_COLLECTION_TYPE = MainRemoteIntentBuilder.EXTRA_COLLECTION_TYPE;
        @NotNull
        public static final String EXTRA_CATEGORY = MainRemoteIntentBuilder.EXTRA_CATEGORY;
        @NotNull
        public static final String EXTRA_INPUT_FLAG = MainRemoteIntentBuilder.EXTRA_INPUT_FLAG;

        @NotNull
        public static final String EXTRA_SECTION_ID = MainRemoteIntentBuilder.EXTRA_SECTION_ID;
        @NotNull
        public static final String EXTRA_SOURCE_INTENT = MainRemoteIntentBuilder.EXTRA_SOURCE_INTENT;
        @NotNull
        public static final String EXTRA_SOURCE_TYPE = MainRemoteIntentBuilder.EXTRA_SOURCE_TYPE;

        /**
         * autoEasyLogin
         */
        @NotNull
        public static final String EXTRA_IS_AUTO_EASY_LOGIN = MainRemoteIntentBuilder.EXTRA_IS_AUTO_EASY_LOGIN;
        @NotNull
        public static final String EXTRA_IS_AUTO_EASY_LOGIN_MULTI_ACCOUNTS = MainRemoteIntentBuilder.EXTRA_IS_AUTO_EASY_LOGIN_MULTI_ACCOUNTS;
        @NotNull
        public static final String EXTRA_AUTO_EASY_LOGIN_V2_RESULT = MainRemoteIntentBuilder.EXTRA_AUTO_EASY_LOGIN_V2_RESULT;
        @NotNull
        public static final String EXTRA_ENABLE_AUTO_EASY_LOGIN_FROM_FAILED_USER = MainRemoteIntentBuilder.EXTRA_ENABLE_AUTO_EASY_LOGIN_FROM_FAILED_USER;
    }

    /**
     * One shared Companion reference. As an interface field it is implicitly public static final.
     */
    @NotNull
    MainRemoteIntentBuilder.Companion companion = MainRemoteIntentBuilder.Companion.INSTANCE;

    /**
     * home common
     */
    @NotNull
    MainRemoteIntentBuilder coupangSrl(@Nullable String coupangSrl);

    /**
     * Boolean setters take primitives, so unlike the nullable string setters they cannot be given
     * null.
     */
    @NotNull
    MainRemoteIntentBuilder setIsOrganicStart(boolean isOrganicStart);

    @NotNull
    MainRemoteIntentBuilder appSchemeChannel(@Nullable String channelId);

    /**
     * Tab id and page URI both accept null.
     */
    @NotNull
    MainRemoteIntentBuilder setTabId(@Nullable String tabId);

    @NotNull
    MainRemoteIntentBuilder setPageUri(@Nullable String pageUri);

    @NotNull
    MainRemoteIntentBuilder firstTab(boolean firstTab);

    @NotNull
    MainRemoteIntentBuilder needReloadHome(boolean needReload);

    /**
     * Takes one nullable string, although its related key is target_filter and the method is named
     * filters.
     */
    @NotNull
    MainRemoteIntentBuilder filters(@Nullable String targetFilter);

    @NotNull
    MainRemoteIntentBuilder collectionType(@Nullable String collectionType);

    @NotNull
    MainRemoteIntentBuilder categoryId(@Nullable String categoryId);

    /**
     * The value relates to the key "flag".
     */
    @NotNull
    MainRemoteIntentBuilder inputFlag(@Nullable String inputFlag);

    @NotNull
    MainRemoteIntentBuilder sectionId(@Nullable String sectionId);

    /**
     * Takes a whole Intent, not a string, unlike the other nullable setters in the common group.
     */
    @NotNull
    MainRemoteIntentBuilder setSourceIntent(@Nullable Intent sourceIntent);

    @NotNull
    MainRemoteIntentBuilder setSourceType(@Nullable String sourceType);

    /**
     * The single account and multi account flags are separate primitive setters.
     */
    @NotNull
    MainRemoteIntentBuilder setIsAutoEasyLogin(boolean isAutoEasyLogin);

    @NotNull
    MainRemoteIntentBuilder setIsAutoEasyLoginMultiAccounts(boolean isAutoEasyLoginMultiAccounts);

    /**
     * Marked non-null, unlike the common string setters, so callers must always pass a value.
     */
    @NotNull
    MainRemoteIntentBuilder setAutoEasyLoginV2Result(@NotNull String autoEasyLoginV2Result);

    @NotNull
    MainRemoteIntentBuilder setEnableAutoEasyLoginFromFailedUser(@NotNull String enableAutoEasyLoginFromFailedUser);

    /**
     * Takes no argument and returns the builder, so it can sit anywhere in a chain.
     */
    @NotNull
    MainRemoteIntentBuilder blockContribution();
}
