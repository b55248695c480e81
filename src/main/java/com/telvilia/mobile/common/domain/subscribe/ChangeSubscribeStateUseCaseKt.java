/*
 * Holds a public int constant for the subscribe login activity result.
 */
package com.telvilia.mobile.common.domain.subscribe;

public final class ChangeSubscribeStateUseCaseKt {
  public static final int ACTIVITY_RESULT_SUBSCRIBE_LOGIN = 111;
}
