/*
 * Empty abstract class: no fields, no methods, instantiable only via subclasses.
 */
package com.telvilia.mobile.ads.dco.model;

public abstract class DcoCreative {

}
