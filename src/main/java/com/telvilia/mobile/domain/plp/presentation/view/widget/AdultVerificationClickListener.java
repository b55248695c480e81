/*
 * Single-method callback that receives one boolean, named view, from an age-confirmation action.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget;

public interface AdultVerificationClickListener {
    void onAgeConfirmed(boolean view);
}
