/*
 * JSON response wrapper that exposes a banner payload through getRdata. The class declares no way
 * of its own to assign rData.
 */
package com.telvilia.mobile.common.dto.search;

import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonTargetedPromotionVO extends JsonResponse implements VO {
	private BannerEntity rData;

	@Override
	public BannerEntity getRdata() {
		return rData;
	}
}
