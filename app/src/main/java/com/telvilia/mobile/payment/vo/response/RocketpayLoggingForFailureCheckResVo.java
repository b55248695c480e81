/*
 * Response that carries only the success flag and message, because its data is typed Void and so
 * holds no payload value.
 */
package com.telvilia.mobile.payment.vo.response;

import com.telvilia.mobile.payment.internal.VO;

public class RocketpayLoggingForFailureCheckResVo extends RocketpayDataVo<Void> implements VO {

}
