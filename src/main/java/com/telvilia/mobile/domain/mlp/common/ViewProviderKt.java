/*
 * Declares an empty final class with no fields, methods or constructor logic.
 */
package com.telvilia.mobile.domain.mlp.common;

public final class ViewProviderKt {
}
