/*
 * Holds an author's name parts as a list of strings plus a separate postfix, with plain getters
 * and setters and no null handling, so either one may be null.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

public class SdpAuthorVO implements DTO {
    private List<String> name;
    private String postfix;

    public void setName(List<String> name) {
        this.name = name;
    }

    public void setPostfix(String postfix) {
        this.postfix = postfix;
    }

    public List<String> getName() {
        return name;
    }

    public String getPostfix() {
        return postfix;
    }
}
