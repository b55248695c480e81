/*
 * Abstract and memberless, so instances can only come from subclasses.
 */
package com.telvilia.mobile.ads.dco.model;

public abstract class DcoDataParts {

}
