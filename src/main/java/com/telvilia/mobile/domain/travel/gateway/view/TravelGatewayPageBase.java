/*
 * Empty abstract class that declares no fields or methods.
 */
package com.telvilia.mobile.domain.travel.gateway.view;

public abstract class TravelGatewayPageBase {
}
