/*
 * Wraps a product comparison response whose payload is a ProductCompareEntity holding a list of
 * CompareCriterionVO criteria.
 */
package com.telvilia.mobile.common.dto.search;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class JsonProductCompareVO extends JsonResponse implements VO {

	private ProductCompareEntity rData;

	/**
	 * Returns the payload typed as Object, so callers must cast it to ProductCompareEntity before
	 * reading entityList.
	 */
	@Override
	public Object getRdata() {
		return rData;
	}


	public static class ProductCompareEntity implements VO {

		private List<CompareCriterionVO> entityList;

		public List<CompareCriterionVO> getEntityList() {
			return entityList;
		}

		public void setEntityList(List<CompareCriterionVO> entityList) {
			this.entityList = entityList;
		}
	}
}
