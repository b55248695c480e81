/*
 * Declares a final class with an empty body, holding no fields or methods.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation.tool;

public final class ChangeOptionInCartToolKt {
}
