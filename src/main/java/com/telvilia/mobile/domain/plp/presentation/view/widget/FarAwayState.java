/*
 * Contract for reading and setting one boolean shown flag.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget;

public interface FarAwayState {
    boolean isShown();
    void setShown(boolean isShown);
}
