/*
 * Declares an empty final class with no fields or methods to call.
 */
package com.telvilia.mobile.domain.sdp.presentation.view;

public final class WebViewBottomButtonFragmentKt {
}
