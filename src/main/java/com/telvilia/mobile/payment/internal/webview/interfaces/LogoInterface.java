/*
 * Declares a single callback that shows or hides a logo.
 */
package com.telvilia.mobile.payment.internal.webview.interfaces;

public interface LogoInterface {
    void showLogo(boolean show);
}
