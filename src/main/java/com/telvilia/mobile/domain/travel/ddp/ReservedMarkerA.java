/*
 * Empty abstract class with no fields, constructors or methods.
 */
package com.telvilia.mobile.domain.travel.ddp;

public abstract class ReservedMarkerA {
}
