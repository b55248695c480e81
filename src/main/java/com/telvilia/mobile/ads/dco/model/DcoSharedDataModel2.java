/*
 * Memberless abstract class, so only a subclass can create instances.
 */
package com.telvilia.mobile.ads.dco.model;

public abstract class DcoSharedDataModel2 {
}
