/*
 * Read-only pair of a start offset and a length. The class gives getters for both and no setters.
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import com.telvilia.mobile.foundation.dto.DTO;

public class HighlightPositionVO implements DTO {
    private int length;
    private int startAt;

    public int getLength() {
        return length;
    }

    public int getStartAt() {
        return startAt;
    }

}
