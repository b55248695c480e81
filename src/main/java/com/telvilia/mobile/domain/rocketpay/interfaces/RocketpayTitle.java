/*
 * Lets a screen set its title text and back-button visibility.
 */
package com.telvilia.mobile.domain.rocketpay.interfaces;

public interface RocketpayTitle {
    void setTitle(String title);

    void setBackButtonVisible(boolean isVisible);
}
