/*
 * Holds one autocomplete suggestion for travel booking search (a type, an id, a name, and title
 * text with its styling attributes) as a serializable value. Instances come from the static of()
 * factories, which copy another instance or map a server AutoCompleteNameVO. A null source yields
 * the empty() default instead of null. convertWithoutUnknown applies the VO mapping to a whole
 * list and keeps only suggestions whose type resolved to HOTEL or REGION. The nested DataType enum
 * turns the server's type code into a constant and gives predicates for branching on it.
 */
package com.telvilia.mobile.domain.travel.dto.legacy.feature.booking.data;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.travel.dto.AutoCompleteNameVO;
import com.telvilia.mobile.foundation.dto.VO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AutoCompleteData implements VO, Serializable {

    /**
     * Starts as UNKNOWN so an instance built by empty() is filtered out by convertWithoutUnknown
     * unless a type is set later.
     */
    private DataType dataType = DataType.UNKNOWN;

    /**
     * The string fields start as "" rather than null, but setters store whatever they receive,
     * null included, so values copied from a source may still be null.
     */
    private String id = "";
    private String name = "";

    private String titleText = "";
    /**
     * Left null by default, so an empty() instance has no attribute list.
     */
    private List<TextAttributeVO> titleTextAttribute;

    /**
     * Copies field by field into a new instance; the attribute list is assigned by reference, so
     * the copy and the source share the same List object.
     */
    public static AutoCompleteData of(AutoCompleteData autoComplete) {
        AutoCompleteData to = empty();
        if (autoComplete == null) {
            return to;
        }

        to.setDataType(autoComplete.getDataType());
        to.setId(autoComplete.getId());
        to.setName(autoComplete.getName());
        to.setTitleText(autoComplete.getTitleText());
        to.setTitleTextAttribute(autoComplete.getTitleTextAttribute());

        return to;
    }

    /**
     * The type code is resolved through DataType.from, so a code naming no constant becomes
     * UNKNOWN instead of failing.
     */
    public static AutoCompleteData of(AutoCompleteNameVO autoCompleteVo) {
        AutoCompleteData to = empty();
        if (autoCompleteVo == null) {
            return to;
        }

        to.setDataType(DataType.from(autoCompleteVo.getType()));
        to.setId(autoCompleteVo.getId());
        to.setName(autoCompleteVo.getName());
        to.setTitleText(autoCompleteVo.getTitleText());
        to.setTitleTextAttribute(autoCompleteVo.getTitleTextExpression());
        return to;
    }

    public static AutoCompleteData empty() {
        return new AutoCompleteData();
    }

    /**
     * Always returns a new list, which is empty for a null or empty input. Example: VOs with types
     * "HOTEL", "ETC" and "REGION" give two entries, because "ETC" maps to UNKNOWN and is dropped.
     * A null element becomes an empty() instance of type UNKNOWN, so it is dropped too.
     */
    public static List<AutoCompleteData> convertWithoutUnknown(List<AutoCompleteNameVO> list) {
        List<AutoCompleteData> result = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(list)) {
            for (AutoCompleteNameVO vo : list) {
                AutoCompleteData data = AutoCompleteData.of(vo);
                if (data.getDataType() != null && data.getDataType() != DataType.UNKNOWN) {
                    result.add(data);
                }
            }
        }
        return result;
    }

    public enum DataType implements VO, Serializable {
        UNKNOWN, // 알수 없음
        HOTEL,
        REGION;

        /**
         * Compares the code with each constant's name in declaration order and returns the first
         * match. Any code that matches no name yields UNKNOWN, so this never returns null.
         */
        public static DataType from(String code) {
            for (DataType dataType : values()) {
                if (StringUtil.isEqual(dataType.name(), code)) {
                    return dataType;
                }
            }
            return UNKNOWN;
        }

        public boolean isUnknown() {
            return this == UNKNOWN;
        }

        public boolean isNotUnknown() {
            return !isUnknown();
        }

        public boolean isHotel() {
            return this == HOTEL;
        }

        public boolean isRegion() {
            return this == REGION;
        }
    }

    public DataType getDataType() {
        return dataType;
    }

    public void setDataType(DataType dataType) {
        this.dataType = dataType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public List<TextAttributeVO> getTitleTextAttribute() {
        return titleTextAttribute;
    }

    public void setTitleTextAttribute(List<TextAttributeVO> titleTextAttribute) {
        this.titleTextAttribute = titleTextAttribute;
    }
}
