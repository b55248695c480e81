/*
 * Holds public string constants used as key names. Each value is a fixed literal, so code that
 * stores and code that reads under one of these keys must use the same constant. This class never
 * uses them itself.
 */
package com.telvilia.mobile.platform.member.view;

import org.jetbrains.annotations.NotNull;

public final class EnrollAutoEasyLoginBottomSheetFragmentKt {

    @NotNull
    public static final String KEY_DOMAIN = "domain";

    @NotNull
    public static final String KEY_FAILED_MEMBER_SRL = "failed_member_srl";

    @NotNull
    public static final String KEY_FAILURE_CASE = "failure_case";

    @NotNull
    public static final String KEY_PAGE_NAME = "pageName";

    @NotNull
    public static final String KEY_RESULT_CLOSE_ENROLL_AUTO_LOGIN_BOTTOM_SHEET = "result_close_enroll_auto_login_bottom_sheet";

    @NotNull
    public static final String KEY_SOURCE_TYPE = "sourceType";
}
