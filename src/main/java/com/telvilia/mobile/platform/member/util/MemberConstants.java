/*
 * Gathers fixed strings and numbers for member flows into a singleton, INSTANCE, and the private
 * constructor prevents any other instance. Apart from INSTANCE and the two URL fields, every field
 * is a literal constant. The join form URL is the exception: the static block builds it once from
 * a login URL read from Member and exposes it through getJoinFormUrl.
 */
package com.telvilia.mobile.platform.member.util;

import com.telvilia.mobile.platform.member.init.Member;

import org.jetbrains.annotations.NotNull;

public final class MemberConstants {
  @NotNull
  public static final MemberConstants INSTANCE;
  @NotNull
  private static final String baseUrl;
  public static final int MAX_SAVED_ACCOUNT_COUNT = 5;
  @NotNull
  private static final String joinFormUrl;
  @NotNull
  public static final String SUFFIX_REFRESH_TOKEN_V2 = "_eltf";
  @NotNull
  public static final String SOCIAL_LOGIN_SUCCESS_URL = "com.telvilia.mobile.lightspeed.oauth:/oauth2redirect";
  @NotNull
  public static final String TO_LOGIN = "coupang://login";
  @NotNull
  public static final String TO_HOME_SIGNLE_TOP = "coupang://home?singleTop=true";
  @NotNull
  public static final String LOGIN_TYPE_ACCOUNT_SWITCH = "account_switch";
  @NotNull
  public static final String LOGIN_TYPE_ACCOUNT_CHANGE = "account_change";
  @NotNull
  public static final String FULL_REGISTER_COMPLETE_URI = "coupang://memberUserRegisterComplete";
  @NotNull
  public static final String POPUP_TYPE_AUTO_ATTEMPT_LOGIN_CANCEL = "auto_attempt_login_cancel";
  /**
   * Holds the same text as POPUP_TYPE_AUTO_ATTEMPT_LOGIN_CANCEL, kept under a separate name for
   * the source-type role.
   */
  @NotNull
  public static final String SOURCE_TYPE_AUTO_ATTEMPT_LOGIN_CANCEL = "auto_attempt_login_cancel";
  /**
   * Same text as LOGIN_TYPE_ACCOUNT_SWITCH, kept under a popup-type name.
   */
  @NotNull
  public static final String POPUP_TYPE_ACCOUNT_SWITCH = "account_switch";
  @NotNull
  public static final String SOURCE_TYPE_AUTO_ATTEMPT_CANCEL = "auto_attempt_cancel";
  @NotNull
  public static final String DEFAULT_NO_REPLY_ADDRESS_PREFIX = "noreply.";
  @NotNull
  public static final String DEFAULT_NO_REPLY_ADDRESS_POSTFIX = ".auto@mail.example";
  @NotNull
  public static final String OTP_POPUP_PAGE_LOCATION_SDP = "sdp_simplify_otp_popup";
  @NotNull
  public static final String OTP_POPUP_PAGE_LOCATION_GW = "gw_simplify_otp_popup";

  private MemberConstants() {
  }

  /**
   * Returns the URL fixed during class initialization; no setter exists, so it cannot change
   * afterward.
   */
  @NotNull
  public final String getJoinFormUrl() {
    return joinFormUrl;
  }

  static {
    INSTANCE = new MemberConstants();
    // The login URL is read once, when this class is first initialized, so later values returned
    // by Member are never reflected here.
    baseUrl = Member.INSTANCE.getLoginUrl2();
    // Plain concatenation: a base value B gives B followed by "/login/memberJoinFrm.pang", with no
    // slash trimmed, so a base ending in a slash yields a double slash.
    joinFormUrl = baseUrl + "/login/memberJoinFrm.pang";
  }
}
