/*
 * Carries one auto-complete answer: the keyword it was computed for, the list of matching entries
 * and the search metadata. All accessors are plain pass-throughs with no checks, so each value
 * stays null until its setter is called, and the list is shared by reference.
 */
package com.telvilia.mobile.domain.travel.input.vo;

import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelSearchMetaVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class TravelAutoCompleteResultVO implements VO, Serializable {

	private List<TravelAutoCompleteListVO> autoCompletes;
	private String keyword;
    private TravelSearchMetaVO searchMeta;

	public List<TravelAutoCompleteListVO> getAutoCompletes() {
		return autoCompletes;
	}

	public String getKeyword() {
		return keyword;
	}

    public TravelSearchMetaVO getSearchMeta() {
        return searchMeta;
    }

	public void setAutoCompletes(List<TravelAutoCompleteListVO> autoCompletes) {
		this.autoCompletes = autoCompletes;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

    public void setSearchMeta(TravelSearchMetaVO searchMeta) {
        this.searchMeta = searchMeta;
    }
}
