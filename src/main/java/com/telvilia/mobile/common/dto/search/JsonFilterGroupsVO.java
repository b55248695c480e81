/*
 * JSON response for filter groups. The payload is a nested Data object that holds a list of v3
 * FilterGroupVO and a type string. getRdata overrides the JsonResponse accessor and returns that
 * payload.
 */
package com.telvilia.mobile.common.dto.search;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class JsonFilterGroupsVO extends JsonResponse implements VO {
    private Data rData;

    /**
     * Payload shape: groups uses the v3 FilterGroupVO, named in full to tell it apart from other
     * FilterGroupVO types.
     */
    public static class Data implements VO {
        private List<com.telvilia.mobile.common.dto.search.v3.FilterGroupVO> groups;
        private String type;

        public List<com.telvilia.mobile.common.dto.search.v3.FilterGroupVO> getGroups() {
            return this.groups;
        }

        public String getType() {
            return this.type;
        }

        public void setGroups(List<com.telvilia.mobile.common.dto.search.v3.FilterGroupVO> groups) {
            this.groups = groups;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Setter spelled setRData while the getter is getRdata; both read and write the same rData
     * field.
     */
    public void setRData(Data rData) {
        this.rData = rData;
    }

    @Override
    public Data getRdata() {
        return this.rData;
    }
}
