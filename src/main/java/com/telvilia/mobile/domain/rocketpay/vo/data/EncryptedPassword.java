/*
 * Carries one encrypted password string in a public-field data transfer object.
 */
package com.telvilia.mobile.domain.rocketpay.vo.data;

import com.telvilia.mobile.foundation.dto.DTO;

public class EncryptedPassword implements DTO {
    public String encryptedPassword;
}
