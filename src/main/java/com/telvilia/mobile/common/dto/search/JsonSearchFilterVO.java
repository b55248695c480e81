/*
 * JSON response wrapper whose payload, Data, bundles filter groups, scheme presets and a type
 * string. getRdata declares Data as its return type, so callers need no cast.
 */
package com.telvilia.mobile.common.dto.search;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class JsonSearchFilterVO extends JsonResponse implements VO {
	private Data rData;

	public void setRData(Data rData) {
		this.rData = rData;
	}

	@Override
	public Data getRdata() {
		return rData;
	}

	/**
	 * Plain payload whose fields are filled by setters. The lists are stored and returned by
	 * reference and stay null until set.
	 */
	public static class Data implements VO {
		private List<FilterGroupVO> groups;
		private List<SchemePresetVO> schemePreset;
		private String type;

		public List<FilterGroupVO> getGroups() {
			return groups;
		}

		public List<SchemePresetVO> getSchemePreset() {
			return schemePreset;
		}

		public String getType() {
			return type;
		}

		public void setGroups(List<FilterGroupVO> groups) {
			this.groups = groups;
		}

		public void setSchemePreset(List<SchemePresetVO> schemePreset) {
			this.schemePreset = schemePreset;
		}

		public void setType(String type) {
			this.type = type;
		}
	}
}
