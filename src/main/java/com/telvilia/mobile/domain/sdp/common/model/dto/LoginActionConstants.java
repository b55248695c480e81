/*
 * Eleven string constants plus a source-only annotation. The annotation lets Android lint check
 * that an annotated String parameter, field or return value holds one of those eleven values.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LoginActionConstants {
    /**
     * SOURCE retention keeps the annotation out of the class files, so it serves only lint and
     * compile-time checks and can't be read by reflection at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({WEB_VIEW, OPTION_LIST, COUPON_INFO, NORMAL_PRICE, ADDITIONAL_BENEFIT, HANDLE_BAR,
            FAVORITE, OTHERS, ADD_FAVORITE_BRAND, CHANGE_LOGIN_ACCOUNT, REMOVE_FAVORITE_BRAND })
    public @interface SourceType {
    }

    /**
     * Each value is the snake_case form of its constant's name. Editing a value changes the string
     * that is stored and compared, while renaming the constant alone does not.
     */
    public static final String WEB_VIEW = "web_view";
    public static final String OPTION_LIST = "option_list";
    public static final String COUPON_INFO = "coupon_info";
    public static final String NORMAL_PRICE = "normal_price";
    public static final String ADDITIONAL_BENEFIT = "additional_benefit";
    public static final String HANDLE_BAR = "handle_bar";
    public static final String FAVORITE = "favorite";
    public static final String OTHERS = "others";
    public static final String ADD_FAVORITE_BRAND = "add_favorite_brand";
    public static final String CHANGE_LOGIN_ACCOUNT = "change_login_account";
    public static final String REMOVE_FAVORITE_BRAND = "remove_favorite_brand";
}
