/*
 * Empty marker interface; TravelGatewayEventListener extends it.
 */
package com.telvilia.mobile.domain.travel.input.view;

public interface TravelEventListener {
}
