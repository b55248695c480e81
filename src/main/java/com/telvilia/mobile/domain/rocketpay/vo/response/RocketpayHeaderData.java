/*
 * Holds a merchant mall key and an access token as public fields.
 */
package com.telvilia.mobile.domain.rocketpay.vo.response;

import com.telvilia.mobile.foundation.dto.DTO;

public class RocketpayHeaderData implements DTO {
    public String merchantMallKey;
    public String accessToken;
}
