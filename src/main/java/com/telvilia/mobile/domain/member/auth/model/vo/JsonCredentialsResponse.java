/*
 * Wraps a CredentialsResponse in the common JsonResponse envelope and exposes it through the
 * overridden getRdata.
 */
package com.telvilia.mobile.domain.member.auth.model.vo;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.DTO;

public class JsonCredentialsResponse extends JsonResponse implements DTO {
    private CredentialsResponse rData;

    @Override
    public CredentialsResponse getRdata() {
        return rData;
    }
}
