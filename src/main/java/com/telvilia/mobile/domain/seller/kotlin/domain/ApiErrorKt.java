/*
 * An empty final class in this package, with no members.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain;

public final class ApiErrorKt {}
