/*
 * Holds string keys and day counts for the easy-login nudge code, as a singleton whose private
 * constructor leaves INSTANCE as the only instance.
 */
package com.telvilia.mobile.commonui.business.easylogin;

import org.jetbrains.annotations.NotNull;

public final class EasyLoginNudgeConstant {
    public static final int DEFAULT_DAYS_UNTIL_NEXT_VIEW = 1;

    /**
     * Each key's value repeats its constant name. Changing a value changes the key that every user
     * of the constant reads and writes, so all of them move together.
     */
    @NotNull
    public static final String KEY_DAYS_UNTIL_NEXT_VIEW = "KEY_DAYS_UNTIL_NEXT_VIEW";

    @NotNull
    public static final String KEY_DOMAIN = "KEY_DOMAIN";

    @NotNull
    public static final String KEY_EASY_LOGIN_IS_SAVED = "KEY_EASY_LOGIN_IS_SAVED";

    @NotNull
    public static final String KEY_ENROLLMENT_SOURCE = "KEY_ENROLLMENT_SOURCE";

    @NotNull
    public static final String KEY_IMAGE_STYLE = "KEY_IMAGE_STYLE";

    @NotNull
    public static final String KEY_NUDGE_ID = "KEY_NUDGE_ID";

    @NotNull
    public static final String KEY_PAGE_NAME = "KEY_PAGE_NAME";

    @NotNull
    public static final String KEY_REQUEST_EASY_LOGIN_NUDGE = "KEY_REQUEST_EASY_LOGIN_NUDGE";

    @NotNull
    public static final String KEY_SOURCE_TYPE = "KEY_SOURCE_TYPE";

    @NotNull
    public static final String KEY_STYLE_TYPE = "KEY_STYLE_TYPE";

    @NotNull
    public static final String KEY_USER_INTENDED_SUPPRESS = "KEY_USER_INTENDED_SUPPRESS";

    @NotNull
    public static final EasyLoginNudgeConstant INSTANCE = new EasyLoginNudgeConstant();
    /**
     * Sits beside DEFAULT_DAYS_UNTIL_NEXT_VIEW, which is 1; this constant is 7.
     */
    public static final int SEVEN_DAYS_UNTIL_NEXT_VIEW = 7;

    private EasyLoginNudgeConstant() {
    }
}
