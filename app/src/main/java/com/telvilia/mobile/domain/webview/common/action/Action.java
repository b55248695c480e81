/*
 * Contract for one step triggered from a web view; doAction reports whether the step ran.
 */
package com.telvilia.mobile.domain.webview.common.action;

public interface Action {
	boolean doAction();

}
