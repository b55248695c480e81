/*
 * Abstract class with no members, usable only as a supertype.
 */
package com.telvilia.mobile.domain.sdp.business.webview.presentation.view;

public abstract class SdpWebViewMarkerTwo {
}
