/*
 * Holds one reviewer's entry in a reviewer ranking: the display name and thumbnail, the member,
 * the rank position and score, and review and helpful-vote totals. Instances sort by ranking,
 * report REVIEWER_RANK as their view type, and use the member id as their key. getKey, equals and
 * hashCode all read member, so member must be set before any of them is called.
 */
package com.telvilia.mobile.domain.review.model.dto;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.review.common.model.ReviewViewType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewMemberVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVO;

public class ReviewerRankMemberVO implements Comparable<ReviewerRankMemberVO>, ReviewVO {
    private String displayImageThumbnailPath;
    private String displayName;
    private ReviewMemberVO member;
    /**
     * Rank position. compareTo orders entries by this value, with the smaller value first.
     */
    private int ranking;
    private long rankingScore;
    private String reviewerRank;
    private int totalFalseHelpfulCount;
    private int totalHelpfulCount;
    private int totalReviewCount;
    private int totalTrueHelpfulCount;

    @Override
    public boolean equals(final Object other) {
        if (other instanceof ReviewerRankMemberVO) {
            final ReviewerRankMemberVO obj = (ReviewerRankMemberVO) other;
            // The ranking comparison and the member-id comparison must give the same answer: the
            // same ranking with the same id, or different rankings with different ids. Both
            // objects need member and its id set.
            return (compareTo(obj) == 0) == (member.getId().equals(obj.getMember().getId()));
        } else {
            // Any other type falls back to Object's identity test.
            return super.equals(other);
        }
    }

    public String getDisplayImageThumbnailPath() {
        return displayImageThumbnailPath;
    }

    public String getDisplayName() {
        return displayName;
    }

    public float getHelpfulRate() {
        // Percentage of true helpful votes out of all helpful votes. For example, 3 true out of 4
        // gives 3 / 4.0 * 100 = 75.0. A true count of zero or less returns 0.0 without dividing.
        return (totalTrueHelpfulCount <= 0) ? 0.0f : (totalTrueHelpfulCount / (float) totalHelpfulCount) * 100f;
    }

    @Override
    public String getKey() {
        // The member id serves as this entry's key, so member must be non-null.
        return member.getId();
    }

    public ReviewMemberVO getMember() {
        return member;
    }

    public int getRanking() {
        return ranking;
    }

    public long getRankingScore() {
        return rankingScore;
    }

    @Override
    public ReviewViewType getReviewViewType() {
        return ReviewViewType.REVIEWER_RANK;
    }

    public String getReviewerRank() {
        return reviewerRank;
    }

    public int getTotalFalseHelpfulCount() {
        return totalFalseHelpfulCount;
    }

    public int getTotalHelpfulCount() {
        return totalHelpfulCount;
    }

    public int getTotalReviewCount() {
        return totalReviewCount;
    }

    public int getTotalTrueHelpfulCount() {
        return totalTrueHelpfulCount;
    }

    @Override
    public int hashCode() {
        // Uses the member object's hashCode, not its id, and fails with a NullPointerException
        // when member is null.
        return member.hashCode();
    }

    public void setDisplayImageThumbnailPath(final String displayImageThumbnailPath) {
        this.displayImageThumbnailPath = displayImageThumbnailPath;
    }

    public void setDisplayName(final String displayName) {
        this.displayName = displayName;
    }

    public void setMember(final ReviewMemberVO member) {
        this.member = member;
    }

    public void setRanking(final int ranking) {
        this.ranking = ranking;
    }

    public void setRankingScore(final long rankingScore) {
        this.rankingScore = rankingScore;
    }

    public void setReviewerRank(final String reviewerRank) {
        this.reviewerRank = reviewerRank;
    }

    public void setTotalFalseHelpfulCount(final int totalFalseHelpfulCount) {
        this.totalFalseHelpfulCount = totalFalseHelpfulCount;
    }

    public void setTotalHelpfulCount(final int totalHelpfulCount) {
        this.totalHelpfulCount = totalHelpfulCount;
    }

    public void setTotalReviewCount(final int totalReviewCount) {
        this.totalReviewCount = totalReviewCount;
    }

    public void setTotalTrueHelpfulCount(final int totalTrueHelpfulCount) {
        this.totalTrueHelpfulCount = totalTrueHelpfulCount;
    }

    @Override
    public int compareTo(@NonNull final ReviewerRankMemberVO other) {
        // Sorts in ascending ranking order. For example, ranking 2 against ranking 5 returns -3,
        // so rank 2 comes first.
        return ranking - other.getRanking();
    }
}
