/*
 * Carries the details of one member block: its level, status, period, clause and reason, who
 * blocked and who recovered, and when the block was created and changed. It can be written with
 * Java serialization as well as used as a VO.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping fields changes that value, and instances serialized before the change can
 * then no longer be read.
 */
public class BlockMemberInfoVO implements Serializable, VO {
    /**
     * blockLevel and blockLevelDto are separate strings; nothing here keeps them consistent with
     * each other.
     */
    private String blockLevel;
    private String blockStatus;
    private String blockerId;
    private String clause;
    /**
     * Has no setter, like createdAt, modifiedAt and recovered. These keep their defaults of 0 or
     * false unless the fields are written without setters.
     */
    private long blockDate;
    private String blockLevelDto;
    private String blockPeriod;
    /**
     * Stored as a long, unlike createdBy and modifiedBy, which are strings; no unit is applied or
     * converted here.
     */
    private long createdAt;
    private String modifiedBy;
    private String blockerName;
    private String memberId;
    private String createdBy;
    private String reason;
    private String recovererId;
    private String recovererName;
    private long modifiedAt;
    private boolean recovered;

    public long getBlockDate() {
        return blockDate;
    }

    public String getBlockLevel() {
        return blockLevel;
    }

    public String getBlockLevelDto() {
        return blockLevelDto;
    }

    public String getBlockPeriod() {
        return blockPeriod;
    }

    public String getBlockStatus() {
        return blockStatus;
    }

    public String getBlockerId() {
        return blockerId;
    }

    public String getBlockerName() {
        return blockerName;
    }

    public String getClause() {
        return clause;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getMemberId() {
        return memberId;
    }

    public long getModifiedAt() {
        return modifiedAt;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public String getReason() {
        return reason;
    }

    public String getRecovererId() {
        return recovererId;
    }

    public String getRecovererName() {
        return recovererName;
    }

    /**
     * There is no matching setter, so this flag stays false unless the field is filled without
     * one.
     */
    public boolean isRecovered() {
        return recovered;
    }

    public void setBlockLevel(String blockLevel) {
        this.blockLevel = blockLevel;
    }

    public void setBlockLevelDto(String blockLevelDto) {
        this.blockLevelDto = blockLevelDto;
    }

    public void setBlockPeriod(String blockPeriod) {
        this.blockPeriod = blockPeriod;
    }

    public void setBlockStatus(String blockStatus) {
        this.blockStatus = blockStatus;
    }

    public void setBlockerId(String blockerId) {
        this.blockerId = blockerId;
    }

    public void setBlockerName(String blockerName) {
        this.blockerName = blockerName;
    }

    public void setClause(String clause) {
        this.clause = clause;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRecovererId(String recovererId) {
        this.recovererId = recovererId;
    }

    public void setRecovererName(String recovererName) {
        this.recovererName = recovererName;
    }
}
