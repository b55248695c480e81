/*
 * Callback fired when the in-app review flow completes.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.pupup;

public interface IRatingCompleteListener {
    void onComplete();
}
