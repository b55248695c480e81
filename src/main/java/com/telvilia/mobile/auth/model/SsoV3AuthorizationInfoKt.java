/*
 * Declares an empty final class with no fields or methods.
 */
package com.telvilia.mobile.auth.model;

public final class SsoV3AuthorizationInfoKt {}
