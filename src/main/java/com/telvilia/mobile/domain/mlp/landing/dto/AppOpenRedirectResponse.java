/*
 * Response type whose payload is typed as AppOpenRedirectDataVO through MlpResponse.
 */
package com.telvilia.mobile.domain.mlp.landing.dto;

import com.telvilia.mobile.domain.mlp.dto.MlpResponse;

public class AppOpenRedirectResponse extends MlpResponse<AppOpenRedirectDataVO> {
}
