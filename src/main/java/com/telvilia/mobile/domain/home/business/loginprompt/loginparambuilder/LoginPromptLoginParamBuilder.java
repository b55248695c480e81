/*
 * Builds the LoginParam for the home login prompt's incentive login. It turns on incentive login
 * and takes the page type and return URL from HomeConstants. Each call builds a fresh LoginParam
 * from constants only, so the result is the same every time.
 */
package com.telvilia.mobile.domain.home.business.loginprompt.loginparambuilder;

import com.telvilia.mobile.domain.home.common.HomeConstants;
import com.telvilia.mobile.platform.member.service.dto.LoginParam;

import org.jetbrains.annotations.NotNull;

/**
 * Login Prompt 간편 로그인 LoginParam Builder
 */
public final class LoginPromptLoginParamBuilder {

    @NotNull
    public static final LoginPromptLoginParamBuilder INSTANCE = new LoginPromptLoginParamBuilder();

    private LoginPromptLoginParamBuilder() {
    }

    public final LoginParam buildLoginParam() {
        LoginParam.Builder loginParamBuilder = new LoginParam.Builder();

        loginParamBuilder.incentiveLogin(true);
        // Changing where incentive login lands means editing these two HomeConstants values, not
        // this builder.
        loginParamBuilder.pageType(HomeConstants.INCENTIVE_LOGIN_PAGE_TYPE_GW);
        loginParamBuilder.returnUrl(HomeConstants.INCENTIVE_LOGIN_RETURN_URL);

        return loginParamBuilder.build();
    }
}
