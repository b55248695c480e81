/*
 * Declares the final class MessageBoxUtil, which has no fields or methods.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util;

public final class MessageBoxUtil {
}
