/*
 * Carries the expendEvent and foldEvent strings as public fields and implements Serializable, so
 * it can pass through standard Java serialization.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class CheckoutExpendEventInfo
  implements VO, Serializable
{
  public String expendEvent;
  public String foldEvent;
}
