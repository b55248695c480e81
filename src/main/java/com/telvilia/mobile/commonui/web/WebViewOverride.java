/*
 * Three-valued choice with no behavior of its own.
 */
package com.telvilia.mobile.commonui.web;

public enum WebViewOverride {
	TRUE, FALSE, SUPER
}
