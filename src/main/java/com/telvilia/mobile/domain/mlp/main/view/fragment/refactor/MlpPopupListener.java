/*
 * Receives a popup's back-press, close-click and cancel events as separate callbacks.
 */
package com.telvilia.mobile.domain.mlp.main.view.fragment.refactor;

public interface MlpPopupListener {
    void onBackPressed();
    void onCloseClicked();
    void onCancel();
}
