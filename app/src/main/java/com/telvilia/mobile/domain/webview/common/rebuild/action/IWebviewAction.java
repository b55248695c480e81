/*
 * Single-method contract for a web-view action that reports a boolean result.
 */
package com.telvilia.mobile.domain.webview.common.rebuild.action;

public interface IWebviewAction {
    boolean action();
}
