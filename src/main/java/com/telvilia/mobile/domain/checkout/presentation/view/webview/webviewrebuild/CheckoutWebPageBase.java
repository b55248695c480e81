/*
 * Abstract class with no members, so it adds no state or behavior.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.webview.webviewrebuild;

public abstract class CheckoutWebPageBase {
}
