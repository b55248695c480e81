/*
 * Collects string constants under the login-action name, each value being the lowercase snake_case
 * form of its constant's name.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LoginActionConstants {
    public static final String ADDITIONAL_BENEFIT = "additional_benefit";
    public static final String ADD_FAVORITE_BRAND = "add_favorite_brand";
    public static final String CHANGE_LOGIN_ACCOUNT = "change_login_account";
    public static final String COUPON_INFO = "coupon_info";
    public static final String FAVORITE = "favorite";
    public static final String HANDLE_BAR = "handle_bar";
    public static final String NORMAL_PRICE = "normal_price";
    public static final String OPTION_LIST = "option_list";
    public static final String OTHERS = "others";
    public static final String REMOVE_FAVORITE_BRAND = "remove_favorite_brand";
    public static final String WEB_VIEW = "web_view";

    /**
     * SOURCE retention means the compiler drops this annotation, so it has no runtime effect and
     * cannot be read by reflection; it declares no members and sets no limit on which strings are
     * passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceType {
    }
}
