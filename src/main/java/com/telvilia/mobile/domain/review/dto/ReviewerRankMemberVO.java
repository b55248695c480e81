/*
 * Holds one reviewer's entry in a reviewer ranking: rank, score, helpful-vote totals, review count
 * and display data, plus the member it belongs to. Instances sort by ranking through compareTo,
 * getHelpfulRate derives a percentage from the two helpful counts, and equals, hashCode and getKey
 * work from the member. getReviewViewType always reports REVIEWER_RANK, the same type the ranking
 * list in ReviewerRankVO reports.
 */
package com.telvilia.mobile.domain.review.dto;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.review.common.model.ReviewViewType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewMemberVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVO;

public class ReviewerRankMemberVO implements Comparable<ReviewerRankMemberVO>, ReviewVO {
    private long rankingId;
    private long rankingScore;
    private int ranking;
    private ReviewMemberVO member;
    private int totalHelpfulCount;
    private int totalTrueHelpfulCount;
    private int totalFalseHelpfulCount;
    private int totalReviewCount;
    private String displayImageThumbnailPath;
    private String displayName;
    private String reviewerRank;
    private boolean isMyReview;

    @Override
    public int compareTo(@NonNull ReviewerRankMemberVO o) {
        // Orders by ascending ranking, so rank 1 sorts before rank 2 (1 - 2 gives -1), and equal
        // ranks compare as 0.
        return this.ranking - o.getRanking();
    }

    @Override
    @Deprecated
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReviewerRankMemberVO)) {
            // Any object of another type falls back to Object identity, which the check above has
            // already ruled out, so the result here is false.
            return super.equals(obj);
        }
        ReviewerRankMemberVO ranker = (ReviewerRankMemberVO) obj;

        if (member != null && member.getId() != null) {
            if (ranker.getMember() != null && ranker.getMember().getId() != null) {
                // With both ids present, the result is true when the rank match and the id match
                // agree: rank 3 against 3 with ids "a" and "a" gives true, rank 3 against 5 with
                // ids "a" and "b" also gives true, and rank 3 against 3 with ids "a" and "b" gives
                // false.
                return (compareTo(ranker) == 0) == (member.getId().equals(ranker.getMember().getId()));
            }

            return false;
        }

        // When this member or its id is missing, the other object counts as equal only if its
        // member or id is missing too, whatever the ranking.
        return ranker.getMember() == null || ranker.getMember().getId() == null;
    }

    public String getDisplayImageThumbnailPath() {
        return displayImageThumbnailPath;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Returns true helpful votes as a percentage of all helpful votes; with no true votes it
     * returns 0 without dividing.
     */
    public float getHelpfulRate() {
        if (totalTrueHelpfulCount <= 0) {
            return 0;
        } else {
            // The 1.f factor makes the division float: 3 true out of 4 total gives 3.0 / 4 = 0.75,
            // times 100 = 75.0, where integer division would give 0.
            return 1.f * totalTrueHelpfulCount/totalHelpfulCount * 100;
        }
    }

    public boolean getIsMyReview() {
        return isMyReview;
    }

    @Override
    @Deprecated
    public String getKey() {
        // Uses the member id as the key, or null when no member is set.
        return (member != null) ? member.getId() : null;
    }

    public ReviewMemberVO getMember() {
        return member;
    }

    public int getRanking() {
        return ranking;
    }

    public long getRankingId() {
        return rankingId;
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
        // Hashes on the member object alone, so ranking and counts do not change the hash.
        return (member != null) ? member.hashCode() : 0;
    }

    public void setDisplayImageThumbnailPath(String displayImageThumbnailPath) {
        this.displayImageThumbnailPath = displayImageThumbnailPath;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setIsMyReview(boolean myReview) {
        isMyReview = myReview;
    }

    public void setMember(ReviewMemberVO member) {
        this.member = member;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public void setRankingId(long rankingId) {
        this.rankingId = rankingId;
    }

    public void setRankingScore(long rankingScore) {
        this.rankingScore = rankingScore;
    }

    public void setReviewerRank(String reviewerRank) {
        this.reviewerRank = reviewerRank;
    }

    public void setTotalFalseHelpfulCount(int totalFalseHelpfulCount) {
        this.totalFalseHelpfulCount = totalFalseHelpfulCount;
    }

    public void setTotalHelpfulCount(int totalHelpfulCount) {
        this.totalHelpfulCount = totalHelpfulCount;
    }

    public void setTotalReviewCount(int totalReviewCount) {
        this.totalReviewCount = totalReviewCount;
    }

    public void setTotalTrueHelpfulCount(int totalTrueHelpfulCount) {
        this.totalTrueHelpfulCount = totalTrueHelpfulCount;
    }
}
