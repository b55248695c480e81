/*
 * Holds no members; it declares only an empty final class.
 */
package com.telvilia.mobile.domain.mlp.main.mvvm.usecase;

public final class CommonListUseCaseKt {
}
