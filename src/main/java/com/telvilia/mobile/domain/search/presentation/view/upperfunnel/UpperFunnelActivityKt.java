/*
 * Declares an empty final class with no fields or methods.
 */
package com.telvilia.mobile.domain.search.presentation.view.upperfunnel;

public final class UpperFunnelActivityKt {
}
