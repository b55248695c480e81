/*
 * Interface with two void, argument-free methods for implementers to route users to adult auth or
 * adult login.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

public interface TravelAdultAuthView {
    void goToAdultAuth();

    void goToAdultLogin();
}
