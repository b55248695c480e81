/*
 * Empty abstract base class for gateway interactors, declaring no members.
 */
package com.telvilia.mobile.domain.travel.gateway.interactor;

public abstract class GatewayInteractorBase {
}
