package com.telvilia.mobile.domain.travel.data.listitem;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

/**
 * 기타사항 : Travel List Item Wrapper interface
 */

public interface TravelListItemWrapper extends VO, Serializable {
}
