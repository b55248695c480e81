/*
 * Empty abstract class; it adds no state or behavior to subclasses.
 */
package com.telvilia.mobile.ads.dco.model;

public abstract class DcoProductModel2 {
}
