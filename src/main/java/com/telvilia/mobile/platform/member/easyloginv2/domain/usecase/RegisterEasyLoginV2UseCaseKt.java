/*
 * Declares an empty final class with no members or behavior.
 */
package com.telvilia.mobile.platform.member.easyloginv2.domain.usecase;

public final class RegisterEasyLoginV2UseCaseKt {
}
