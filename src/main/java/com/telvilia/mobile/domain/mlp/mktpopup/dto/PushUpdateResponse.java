/*
 * Response wrapper that binds MlpResponse to a PushUpdateResponseVO payload and adds nothing else.
 */
package com.telvilia.mobile.domain.mlp.mktpopup.dto;

import com.telvilia.mobile.domain.mlp.dto.MlpResponse;

public final class PushUpdateResponse extends MlpResponse<PushUpdateResponseVO> {

}
