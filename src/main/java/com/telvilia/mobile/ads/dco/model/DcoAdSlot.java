/*
 * Empty abstract type with no members; only subclasses can be instantiated.
 */
package com.telvilia.mobile.ads.dco.model;

public abstract class DcoAdSlot {

}
