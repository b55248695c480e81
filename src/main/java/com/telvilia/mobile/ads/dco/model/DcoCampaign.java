/*
 * Declares no members; being abstract, it exists only through subclasses.
 */
package com.telvilia.mobile.ads.dco.model;

public abstract class DcoCampaign {

}
