/*
 * Empty final class with no fields or methods, so it carries no state.
 */
package com.telvilia.mobile.domain.plp.domain.impl;

public final class LoadNextProductListUseCaseImplKt {
}
