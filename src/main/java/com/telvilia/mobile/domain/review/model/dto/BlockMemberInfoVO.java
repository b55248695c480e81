/*
 * Records one member block: audit fields, the member and blocker, the clause, level, period,
 * status and reason, the date the cause occurred, and who lifted the block and whether it was
 * lifted. It implements Serializable, and every field is a String, long or boolean, so the whole
 * object can go through Java serialization. Most fields have setters, but createdAt, modifiedAt,
 * blockDate and recovered have only getters.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class BlockMemberInfoVO implements Serializable, VO {

    /**
     * Audit timestamps, read-only here and 0 unless filled by some means other than a setter.
     */
    private long createdAt;
    private long modifiedAt;
    private String createdBy;
    private String modifiedBy;
    /**
     * Identifier of the blocked member, kept as text like the blocker and recoverer ids.
     */
    private String memberId;

    private String clause; // 약관조항번호
    /**
     * The level is stored as free text, with no fixed set of values enforced in this class.
     */
    private String blockLevel;
    private String blockPeriod; // 정지 기간
    private String blockStatus; // 정지 상태
    private String blockerId; // 정지자의 아이디
    private String blockerName; // 정지자의 이름
    /**
     * A second level value kept as plain text next to blockLevel; the two have separate setters
     * and can differ.
     */
    private String blockLevelDto;
    private String reason; // 정지 상세사유
    /**
     * Stored as a long, like createdAt, with no setter in this class.
     */
    private long blockDate; // 정지 사유 발생일
    private String recovererId; // 정지 해제자의 아이디
    private String recovererName; // 정지 해제자의 이름
    /**
     * False unless set by something other than a setter.
     */
    private boolean recovered; // 회복 여부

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
     * Reports only the stored flag; it is not derived from the recoverer fields.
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
