/*
 * Abstract type with no members, usable only through a subclass.
 */
package com.telvilia.mobile.ads.dco.model;

public abstract class DcoBidInfo {
}
