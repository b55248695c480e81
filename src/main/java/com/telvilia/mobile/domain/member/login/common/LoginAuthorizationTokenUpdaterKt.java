/*
 * Declares an empty final class with no fields or methods.
 */
package com.telvilia.mobile.domain.member.login.common;

public final class LoginAuthorizationTokenUpdaterKt {
}
