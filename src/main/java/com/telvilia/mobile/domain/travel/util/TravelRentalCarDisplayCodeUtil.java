package com.telvilia.mobile.domain.travel.util;

import com.telvilia.mobile.domain.travel.dto.gateway.TravelRentalCarDisplayCodeVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class TravelRentalCarDisplayCodeUtil {

    /**
     * 지정된 code 를 가지고 있는 TravelRentalCarDisplayCodeVO 를 선택하여 리턴. 없으면 첫번째 항목을 선택함
     * @param displayCodeList 선택 리스트
     * @param selectedCode 선택값
     * @return TravelRentalCarDisplayCodeVO
     */
    public static TravelRentalCarDisplayCodeVO selectByCode(List<TravelRentalCarDisplayCodeVO> displayCodeList, String selectedCode) {
        if (CollectionUtil.isEmpty(displayCodeList)) {
            return null;
        }

        // Clears every flag first so that at most one item ends up selected. This changes the
        // caller's items.
        for (TravelRentalCarDisplayCodeVO codeVO : displayCodeList) {
            codeVO.setSelected(false);
        }

        // When codes repeat, the first match wins.
        for (TravelRentalCarDisplayCodeVO codeVO : displayCodeList) {
            if (StringUtil.isEqual(selectedCode, codeVO.getCode())) {
                codeVO.setSelected(true);
                return codeVO;
            }
        }

        // With no match, including a null code, the first item is selected.
        displayCodeList.get(0).setSelected(true);
        return displayCodeList.get(0);
    }
}
