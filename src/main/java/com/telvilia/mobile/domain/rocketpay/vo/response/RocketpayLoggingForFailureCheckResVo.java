/*
 * Response with data typed Void, so only its message and success flag carry information.
 */
package com.telvilia.mobile.domain.rocketpay.vo.response;

import com.telvilia.mobile.foundation.dto.DTO;

public class RocketpayLoggingForFailureCheckResVo extends RocketpayDataVo<Void> implements DTO {
}
