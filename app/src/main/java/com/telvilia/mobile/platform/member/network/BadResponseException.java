/*
 * Unchecked exception carrying a server response code and message, either of which may be null.
 */
package com.telvilia.mobile.platform.member.network;

import org.jetbrains.annotations.Nullable;

/**
 * 회원기능에서 사용하는 응답코드를 사용하는 exception입니다.
 */
public final class BadResponseException extends RuntimeException {

  /**
   * 에러 응답코드
   */
  @Nullable
  private final String rCode;

  /**
   * 에러 응답메시지
   */
  @Nullable
  private final String rMessage;

  public BadResponseException(@Nullable String rCode, @Nullable String rMessage) {
    // String concatenation turns a null part into "null", so (null, "x") gives the message "null:
    // x".
    super(rCode + ": " + rMessage);
    this.rCode = rCode;
    this.rMessage = rMessage;
  }

  @Nullable
  public final String getRCode() {
    return rCode;
  }

  @Nullable
  public final String getRMessage() {
    return rMessage;
  }
}
