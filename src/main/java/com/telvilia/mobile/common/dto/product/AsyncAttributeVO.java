/*
 * Value object holding attributes as outer string keys mapped to inner maps of named values, along
 * with a key type and a page UUID. The accessors store and return the map reference as given.
 */
package com.telvilia.mobile.common.dto.product;

import com.telvilia.mobile.foundation.dto.VO;

import java.util.Map;

public class AsyncAttributeVO implements VO {
    /**
     * Inner values are typed as Object, so readers must cast each attribute value to its expected
     * type.
     */
    private Map<String, Map<String, Object>> attributeMap;
    private String keyType;
    private String pageUUID;

    public Map<String, Map<String, Object>> getAttributeMap() {
        return attributeMap;
    }

    public String getKeyType() {
        return keyType;
    }

    public String getPageUUID() {
        return pageUUID;
    }

    public void setAttributeMap(Map<String, Map<String, Object>> attributeMap) {
        this.attributeMap = attributeMap;
    }

    public void setKeyType(String keyType) {
        this.keyType = keyType;
    }

    public void setPageUUID(String pageUUID) {
        this.pageUUID = pageUUID;
    }
}
