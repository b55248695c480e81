/*
 * Declares an empty final class with no fields or methods to call.
 */
package com.telvilia.mobile.domain.plp.domain.impl;

public final class RluxLoadNextPageUseCaseImplKt {}
