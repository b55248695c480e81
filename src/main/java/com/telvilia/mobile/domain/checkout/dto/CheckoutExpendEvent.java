/*
 * Bundles three public string values in one object, with no accessors, checks or serialization
 * support.
 */
package com.telvilia.mobile.domain.checkout.dto;

public class CheckoutExpendEvent
{
  public String primaryValue;
  public String secondaryValue;
  public String tertiaryValue;
}
