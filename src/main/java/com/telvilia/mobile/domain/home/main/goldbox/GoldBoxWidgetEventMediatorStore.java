/*
 * Gives access to a shared gold box widget event mediator.
 */
package com.telvilia.mobile.domain.home.main.goldbox;

public interface GoldBoxWidgetEventMediatorStore {
    GoldBoxWidgetEventMediator getEventMediator();
}
