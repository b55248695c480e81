/*
 * Holds a product's attribute id, remaining count and up to two named groups of attribute values,
 * each shown as one display string. The value-string getters first check the matching
 * has-attribute method, then join the names in that group's list. A null or empty list yields an
 * empty string rather than null.
 */
package com.telvilia.mobile.common.dto.product.attribute;

import android.text.TextUtils;

import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AttributeDTO implements Serializable, DTO {
    private String attributeId;
    private int remainCount;
    private String secondTypeName;
    private List<AttributeValueVO> secondValueVoList;
    private String thirdTypeName;
    private List<AttributeValueVO> thirdValueVoList;

    /**
     * Entries whose name is null or empty are skipped. For names "Red", "" and "Blue" the result
     * is "Red, Blue". A list where every name is empty gives "".
     */
    private String valueListToString(List<AttributeValueVO> attributeList) {
        if (CollectionUtil.isEmpty(attributeList)) {
            return "";
        }
        List<String> values = new ArrayList<>();
        for (AttributeValueVO vo : attributeList) {
            String name = vo.getValueName();
            if (StringUtil.isNotEmpty(name)) {
                values.add(name);
            }
        }
        return TextUtils.join(", ", values);
    }

    public String getAttributeId() {
        return attributeId;
    }

    public int getRemainCount() {
        return remainCount;
    }

    public String getSecondTypeName() {
        return secondTypeName;
    }

    /**
     * Returns "" when the second list is null or empty, which is the same result valueListToString
     * would give on its own.
     */
    public String getSecondValueString() {
        if (!hasSecondAttribute()) {
            return "";
        }
        return valueListToString(secondValueVoList);
    }

    public String getThirdTypeName() {
        return thirdTypeName;
    }

    public String getThirdValueString() {
        if (!hasThirdAttribute()) {
            return "";
        }
        return valueListToString(thirdValueVoList);
    }

    /**
     * True when the list holds at least one entry, even if every entry's name is empty; in that
     * case getSecondValueString still returns "".
     */
    public boolean hasSecondAttribute() {
        return CollectionUtil.isNotEmpty(secondValueVoList);
    }

    public boolean hasThirdAttribute() {
        return CollectionUtil.isNotEmpty(thirdValueVoList);
    }

    public void setAttributeId(String attributeId) {
        this.attributeId = attributeId;
    }

    public void setRemainCount(int remainCount) {
        this.remainCount = remainCount;
    }

    public void setSecondTypeName(String secondTypeName) {
        this.secondTypeName = secondTypeName;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show up in
     * getSecondValueString and hasSecondAttribute.
     */
    public void setSecondValueVoList(List<AttributeValueVO> secondValueVoList) {
        this.secondValueVoList = secondValueVoList;
    }

    public void setThirdTypeName(String thirdTypeName) {
        this.thirdTypeName = thirdTypeName;
    }

    public void setThirdValueVoList(List<AttributeValueVO> thirdValueVoList) {
        this.thirdValueVoList = thirdValueVoList;
    }
}
