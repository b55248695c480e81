/*
 * Builds the LoginParam for an easy-login flow opened from a home bottom sheet, with page name
 * HOME, page detail home_bottom_sheet and a source tag. Callers set the tag through setSourceTag
 * on the INSTANCE singleton, then call buildLoginParam.
 */
package com.telvilia.mobile.domain.home.business.loginprompt.loginparambuilder;

import com.telvilia.mobile.platform.member.service.dto.LoginParam;

import org.jetbrains.annotations.NotNull;

/**
 * Login Prompt 이지로그인 LoginParam Builder
 */
public final class EasyLoginBottomSheetLoginParamBuilder {

    @NotNull
    public static final EasyLoginBottomSheetLoginParamBuilder INSTANCE = new EasyLoginBottomSheetLoginParamBuilder();

    private EasyLoginBottomSheetLoginParamBuilder() {
    }

    /**
     * Static, so one tag is shared by all callers and stays in effect for later builds until
     * replaced; it is null until first set.
     */
    private static String sourceTag;

    public final LoginParam buildLoginParam() {
        LoginParam.Builder loginParamBuilder = new LoginParam.Builder();

        loginParamBuilder.easyLogin(true);
        loginParamBuilder.pageName(LoginParam.PageName.HOME);
        loginParamBuilder.pageDetail("home_bottom_sheet");
        loginParamBuilder.sourceTag(sourceTag);
        return loginParamBuilder.build();
    }

    /**
     * Returns this so that setSourceTag(tag).buildLoginParam() can be chained.
     */
    public final EasyLoginBottomSheetLoginParamBuilder setSourceTag(String sourceTag) {
        EasyLoginBottomSheetLoginParamBuilder.sourceTag = sourceTag;
        return this;
    }
}
