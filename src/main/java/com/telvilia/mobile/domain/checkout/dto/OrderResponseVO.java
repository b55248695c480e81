/*
 * Holds one package-visible paymentURL string and declares no accessors.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class OrderResponseVO implements VO, Serializable {
	String paymentURL;
}
