/*
 * Wraps a CredentialsResponse as the rData of a JSON response and exposes it through getRdata.
 */
package com.telvilia.mobile.auth.model.vo;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.DTO;

public class JsonCredentialsResponse extends JsonResponse implements DTO {

	private CredentialsResponse rData;

	@Override
	public CredentialsResponse getRdata() {
		return rData;
	}
}
