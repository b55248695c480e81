/*
 * Reports whether the member may write a review: a block flag with block details, a
 * completed-order flag with its error message, and the inherited error fields. isBlocked and
 * hasCompletedOrder have getters but no setters, so only the message and the block details can be
 * changed through methods here.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.foundation.dto.VO;

public class ReviewWritableInfoVO extends JsonReviewErrorInfoVO implements VO {
    private String completedOrderErrorMessage;
    private BlockMemberInfoVO blockMemberDto;
    private boolean isBlocked;
    private boolean hasCompletedOrder;

    public BlockMemberInfoVO getBlockMemberDto() {
        return blockMemberDto;
    }

    public String getCompletedOrderErrorMessage() {
        return completedOrderErrorMessage;
    }

    public boolean isBlocked() {
        return isBlocked;
    }

    public boolean isHasCompletedOrder() {
        return hasCompletedOrder;
    }

    public void setBlockMemberDto(BlockMemberInfoVO blockMemberDto) {
        this.blockMemberDto = blockMemberDto;
    }

    public void setCompletedOrderErrorMessage(String completedOrderErrorMessage) {
        this.completedOrderErrorMessage = completedOrderErrorMessage;
    }
}
