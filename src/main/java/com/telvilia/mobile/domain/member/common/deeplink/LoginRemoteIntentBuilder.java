/*
 * Builds the remote intent that opens the login screen. create() starts an IntentBuilder on the
 * "/login" link URL, callers chain setters to store options in fields, and putExtras copies every
 * stored value into the Intent under the public key constants. Readers of the login intent must
 * use these same keys. The contribution flag does not become an extra; it is passed to a provider.
 * Options not set still go out, as null or as the field defaults.
 */
package com.telvilia.mobile.domain.member.common.deeplink;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.member.AccountType;
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider;

public class LoginRemoteIntentBuilder {
    /**
     * Its URL is the starting point handed to every IntentBuilder made by create().
     */
    public static final IntentLink LOGIN = new IntentLink("/login");
    public static final String KEY_TYPE = "type";
    public static final String KEY_PASSING_PARAM = "KEY_PASSING_PARAM";
    public static final String KEY_EXTRA_SUB_TITLE = "extra_sub_title";       // 메인 타이틀 아래 추가로 보여지는 서브타이틀 // String
    public static final  String KEY_ACCESS_TYPE = "access_type";
    public static final  String KEY_BACK_TYPE = "back_type";
    public static final  String KEY_ACCESS_URL = "access_url";
    public static final  String KEY_MESSAGE = "message";
    public static final  String KEY_USER_ID = "KEY_USER_ID";
    public static final  String KEY_EXTRA_BINDING_LOGIN = "extra_binding_login";
    public static final  String KEY_EXTRA_IS_SHOW_AUTO_LOGIN = "is_show_auto_login";
    public static final  String KEY_EXTRA_IS_SHOW_SIGN_UP_UI = "is_show_sign_up_ui";
    public static final  String KEY_EXTRA_ACCOUNT_TYPE = "account_type";
    public static final  String KEY_EXTRA_IS_SHOW_WELCOME_VIEW = "is_show_welcome_view";
    public static final  String KEY_EXTRA_IS_SHOW_SIGN_UP_SCENE = "is_show_sign_up_scene";
    public static final  String KEY_EXTRA_RETURN_URL = "return_url";
    public static final  String KEY_EXTRA_SOURCE_TYPE = "source_type";

    /**
     * The only shown way to get an IntentBuilder from outside the package, since its constructor
     * is package-private.
     */
    public static IntentBuilder create() {
        return new IntentBuilder(LOGIN.getUrl());
    }

    /**
     * Private so the class serves only as a holder for constants and the create() factory.
     */
    private LoginRemoteIntentBuilder() {
    }

    /**
     * Extends the base builder with itself as the type argument. Setters only store values;
     * nothing reaches an Intent until putExtras runs.
     */
    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {
        private String message;
        private Bundle passingParam;
        private String type;
        private String userId;
        private boolean bindingLogin;
        /**
         * These extra keys live in instance fields rather than constants and have no setters, so
         * they always keep these values.
         */
        private String webviewTitleKey = "webview_title";
        private String webviewTitle;
        private String webviewShowTitleKey = "webview_show_title";
        private boolean webviewShowTitle;
        private String webviewShowTabKey = "webview_show_tab";
        private boolean webviewShowTab;
        private String accessType;
        private String backType;
        private String accessUrl;
        @Nullable
        private String subTitle;    // 타이틀 아래 추가로 보여지는 서브 타이틀
        /**
         * Sign-up UI and auto-login default to shown, while the welcome view and sign-up scene
         * default to hidden. All four flags are written by putExtras whether or not a setter was
         * called.
         */
        private boolean showAutoLogin = true;
        private boolean showSignUpUi = true;
        private boolean showWelcomeView = false;
        private boolean showSignUpScene = false;
        /**
         * 로그인 후 이동할 URL
         */
        @Nullable
        private String returnUrl;
        @Nullable
        private String sourceType;
        @Nullable
        private AccountType accountType;
        /**
         * Read only inside putExtras, so enableContribution must be called before the extras are
         * written to take effect.
         */
        boolean contributionEnabled;

        @NonNull
        public IntentBuilder setShowSignUpUi(boolean show) {
            this.showSignUpUi = show;
            return this;
        }

        @NonNull
        public IntentBuilder setShowSignUpScene(boolean show) {
            this.showSignUpScene = show;
            return this;
        }

        @NonNull
        public IntentBuilder setShowWelcomeView(boolean show) {
            this.showWelcomeView = show;
            return this;
        }

        public IntentBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public IntentBuilder setPassingParam(Bundle passingParam) {
            this.passingParam = passingParam;
            return this;
        }

        public IntentBuilder setType(String type) {
            this.type = type;
            return this;
        }

        /**
         * @param returnUrl 로그인 후 이동할 URL{@link IntentBuilder#returnUrl}
         */
        @NonNull
        public IntentBuilder setReturnUrl(@Nullable final String returnUrl) {
            this.returnUrl = returnUrl;
            return this;
        }

        @NonNull
        public IntentBuilder setSourceType(@Nullable final String sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        @NonNull
        public IntentBuilder setSubTitle(@Nullable String subTitle) {
            this.subTitle = subTitle;
            return this;
        }

        public IntentBuilder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public IntentBuilder setWebviewShowTab(boolean webviewShowTab) {
            this.webviewShowTab = webviewShowTab;
            return this;
        }

        public IntentBuilder setWebviewShowTitle(boolean webviewShowTitle) {
            this.webviewShowTitle = webviewShowTitle;
            return this;
        }

        public IntentBuilder setWebviewTitle(String webviewTitle) {
            this.webviewTitle = webviewTitle;
            return this;
        }

        /**
         * Package-private; external callers go through create(), which passes the login link URL.
         */
        IntentBuilder(@NonNull String url) {
            super(url);
        }

        /**
         * Writes every option, including unset ones. Null strings and a null Bundle are put under
         * their keys with no value, so a reader sees the key present but empty.
         */
        @Override
        protected void putExtras(@NonNull Intent intent) {
            // Registers the contribution provider with the flag's value at this moment. Any later
            // enableContribution call on this builder does not change the provider already added.
            addProvider(new ContributionIntentProvider(contributionEnabled));
            intent.putExtra(KEY_ACCESS_TYPE, accessType);
            intent.putExtra(KEY_BACK_TYPE, backType);
            intent.putExtra(KEY_ACCESS_URL, accessUrl);
            intent.putExtra(KEY_MESSAGE, message);
            intent.putExtra(webviewTitleKey, webviewTitle);
            intent.putExtra(webviewShowTitleKey, webviewShowTitle);
            intent.putExtra(webviewShowTabKey, webviewShowTab);
            intent.putExtra(KEY_TYPE, type);
            // The Bundle is attached as one nested extra, so the login screen must unpack it under
            // KEY_PASSING_PARAM.
            intent.putExtra(KEY_PASSING_PARAM, passingParam);
            intent.putExtra(KEY_USER_ID, userId);
            intent.putExtra(KEY_EXTRA_BINDING_LOGIN, bindingLogin);
            intent.putExtra(KEY_EXTRA_SUB_TITLE, subTitle);
            intent.putExtra(KEY_EXTRA_IS_SHOW_AUTO_LOGIN, showAutoLogin);
            intent.putExtra(KEY_EXTRA_IS_SHOW_SIGN_UP_UI, showSignUpUi);
            intent.putExtra(KEY_EXTRA_IS_SHOW_WELCOME_VIEW, showWelcomeView);
            // The enum goes out as its constant name, or null when unset. A reader must convert it
            // back by name, so renaming an AccountType constant breaks existing intents.
            intent.putExtra(KEY_EXTRA_ACCOUNT_TYPE, accountType == null ? null : accountType.name());
            intent.putExtra(KEY_EXTRA_IS_SHOW_SIGN_UP_SCENE, showSignUpScene);
            intent.putExtra(KEY_EXTRA_SOURCE_TYPE, sourceType);
            intent.putExtra(KEY_EXTRA_RETURN_URL, returnUrl);
        }

        /**
         * One-way switch: no method shown resets contributionEnabled to false.
         */
        public IntentBuilder enableContribution() {
            this.contributionEnabled = true;
            return this;
        }

        public IntentBuilder setAccessType(String accessType) {
            this.accessType = accessType;
            return this;
        }

        public IntentBuilder setAccessUrl(String accessUrl) {
            this.accessUrl = accessUrl;
            return this;
        }

        @NonNull
        public IntentBuilder setAccountType(@Nullable AccountType accountType) {
            this.accountType = accountType;
            return this;
        }

        public IntentBuilder setBackType(String backType) {
            this.backType = backType;
            return this;
        }

        public IntentBuilder setBindingLogin(boolean bindingLogin) {
            this.bindingLogin = bindingLogin;
            return this;
        }

        @NonNull
        public IntentBuilder setShowAutoLogin(boolean showAutoLogin) {
            this.showAutoLogin = showAutoLogin;
            return this;
        }
    }
}
