/*
 * Empty type that implements VO and declares no fields or methods.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.foundation.dto.VO;

public class OrderAgreement implements VO {
}
