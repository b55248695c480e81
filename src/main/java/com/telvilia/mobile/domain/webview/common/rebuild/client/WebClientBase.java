/*
 * Empty abstract class: it declares no members and cannot be instantiated directly.
 */
package com.telvilia.mobile.domain.webview.common.rebuild.client;

public abstract class WebClientBase {
}
