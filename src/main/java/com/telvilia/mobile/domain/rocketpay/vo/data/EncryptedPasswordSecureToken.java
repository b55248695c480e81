/*
 * Pairs an encrypted password with a secure token in one public-field DTO.
 */
package com.telvilia.mobile.domain.rocketpay.vo.data;

import com.telvilia.mobile.foundation.dto.DTO;

public class EncryptedPasswordSecureToken implements DTO {
    public String encryptedPassword;
    public String secureToken;
}
