package com.telvilia.mobile.platform.member.network;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 회원 네트워크에서 사용되는 상수들을 묶음으로 관리합니다.
 */
public final class NetworkConstants {
  /**
   * Set once in the static block. The private constructor keeps this the only instance.
   */
  @NotNull
  public static final NetworkConstants INSTANCE;

  /**
   * 회원 기능에서 response 객체로 내려오는 응답코드들
   */
  @NotNull
  public static final String SUCCESS = "RET0000";

  @NotNull
  public static final String INSPECTION_FLAG = "RET0001";

  @NotNull
  public static final String SYSTEM_ERROR = "RET9999";

  @NotNull
  public static final String WRONG_PW_10_TIMES = "RET0020";

  @NotNull
  public static final String WRONG_PASSWORD_ENABLE_OTP_LOGIN = "RET0030";

  @NotNull
  public static final String IS_SUBSCRIBE_USER = "RET0019";

  @NotNull
  public static final String OTP_MEMBER_INVALID = "RET0041";

  @NotNull
  public static final String LOGIN_DUPLICATE_PHONE_NUMBER = "RET0045";

  // Response Code when OTP is resent before the time limit
  @NotNull
  public static final String OTP_SEND_BEFORE_TIME_LIMIT = "RET0044";

  // Response Code to notify member is not regular member
  @NotNull
  public static final String EASY_LOGIN_NOT_REGULAR_MEMBER = "RET0507";

  // Response Code to notify member is locked member
  @NotNull
  public static final String EASY_LOGIN_LOCKED_MEMBER = "RET0508";

  // Response Code to notify member is blocked member
  @NotNull
  public static final String EASY_LOGIN_BLOCK_MEMBER = "RET0509";

  // Response Code to notify invalid account state
  @NotNull
  public static final String BIOMETRIC_LOGIN_INVALID_ACCOUNT_STATE = "RET0500";

  // Response Code to notify account has been withdrawn
  @NotNull
  public static final String BIOMETRIC_LOGIN_ACCOUNT_WITHDRAWN = "RET0502";

  // Response Code to notify token has been preempted by other device
  @NotNull
  public static final String BIOMETRIC_LOGIN_PREEMPTED_BY_OTHER_DEVICE = "RET0503";

  // Response Code to notify member is not allowed because of Oversea IP restriction
  @NotNull
  public static final String NOT_ALLOWED_BY_OVERSEA_IP_RESTRICTION = "RET0510";

  // Response Code to notify invalid account state
  @NotNull
  public static final String EASY_LOGIN_INVALID_ACCOUNT_STATE = "RET0500";

  // Response Code to notify invalid refresh token
  @NotNull
  public static final String EASY_LOGIN_INVALID_REFRESH_TOKEN = "RET0501";

  // Response Code to notify account has been withdrawn
  @NotNull
  public static final String EASY_LOGIN_ACCOUNT_WITHDRAWN = "RET0502";

  // Response Code to notify refresh token does not exist
  @NotNull
  public static final String EASY_LOGIN_TOKEN_NOT_EXIST = "RET0504";

  // Response Code to notify refresh token has been expired
  @NotNull
  public static final String EASY_LOGIN_TOKEN_EXPIRED = "RET0505";

  // Response Code to notify refresh token has been mismatched
  @NotNull
  public static final String EASY_LOGIN_TOKEN_MISMATCH = "RET0506";

  @NotNull
  public static final String INVALID_TOKEN_INFO = "RET0005";

  @NotNull
  public static final String INVALID_CUST_INFO = "RET0003";

  @NotNull
  public static final String INVALID_HEADER_INFO = "RET0004";

  // Response Code to notify dormant account
  @NotNull
  public static final String DORMANT_ACCOUNT = "RET1002";

  // Response Code to notify service usage has been restricted
  @NotNull
  public static final String USAGE_RESTRICTED = "RET1006";

  // Response Code to notify account has been locked
  @NotNull
  public static final String ACCOUNT_LOCKED = "RET1013";

  // Response Code to notify account is pending
  @NotNull
  public static final String ACCOUNT_PENDING = "RET1500";

  // Response Code to notify two-factor authentication is required
  @NotNull
  public static final String TWO_FACTOR_AUTH_REQUIRED = "RET1005";

  // RCode Param String
  @NotNull
  public static final String RETURN_CODE_PARAM_KEY = "rCode=";

  public static final long HTTP_CONNECTION_TIME_OUT = 5000L;

  private NetworkConstants() {
  }

  // 응답코드를 상수 이름으로 변환합니다. 알 수 없는 코드이면 null을 반환합니다.
  @Nullable
  public final String toConstantName(@Nullable String rCode) {
    // A null code returns null, the same as an unknown code. Callers cannot tell the two apart.
    if (rCode != null) {
      // Case labels repeat the constant values as literals, so a changed or new constant must be
      // updated here too. Codes with no case here return null even though constants exist for
      // them, e.g. SUCCESS, INSPECTION_FLAG, SYSTEM_ERROR, RET0019, RET0501, RET0503 to RET0510.
      // RET0500 and RET0502 are shared by the BIOMETRIC_LOGIN and EASY_LOGIN constants, and they
      // always map to the EASY_LOGIN names.
      switch (rCode) {
        case "RET0003":
          return "INVALID_CUST_INFO";
        case "RET0004":
          return "INVALID_HEADER_INFO";
        case "RET0005":
          return "INVALID_TOKEN_INFO";
        case "RET0020":
          return "WRONG_PW_10_TIMES";
        case "RET0030":
          return "WRONG_PASSWORD_ENABLE_OTP_LOGIN";
        case "RET0041":
          return "OTP_MEMBER_INVALID";
        case "RET0044":
          return "OTP_SEND_BEFORE_TIME_LIMIT";
        case "RET0045":
          return "LOGIN_DUPLICATE_PHONE_NUMBER";
        case "RET0500":
          return "EASY_LOGIN_INVALID_ACCOUNT_STATE";
        case "RET0502":
          return "EASY_LOGIN_ACCOUNT_WITHDRAWN";
        case "RET1002":
          return "DORMANT_ACCOUNT";
        case "RET1005":
          return "TWO_FACTOR_AUTH_REQUIRED";
        case "RET1006":
          return "USAGE_RESTRICTED";
        case "RET1013":
          return "ACCOUNT_LOCKED";
        case "RET1500":
          return "ACCOUNT_PENDING";
        default:
          break;
      }
    }

    return null;
  }

  static {
    // The String and long fields are compile-time constants, so reading them does not run this
    // block. Only touching INSTANCE or toConstantName loads the class.
    NetworkConstants instance = new NetworkConstants();
    INSTANCE = instance;
  }
}
