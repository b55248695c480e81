/*
 * Holds a tracking name and a tracking type as two public strings.
 */
package com.telvilia.mobile.domain.rocketpay.vo.data;

import com.telvilia.mobile.foundation.dto.DTO;

public class RocketpayTracking implements DTO {
    public String trackingName;
    public String trackingType;

}
