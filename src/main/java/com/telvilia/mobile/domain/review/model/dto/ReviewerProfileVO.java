/*
 * Holds a reviewer's profile shown in the review list: display name and image state, ranking,
 * helpfulness counts, badges, review and writable-review counts, and an optional notice banner and
 * reviewable-product header. It inherits error fields from JsonReviewErrorInfoVO. As a ReviewVO it
 * always reports the PROFILE view type and uses the member's id as its key, so member must be set
 * before the object is keyed. No value is derived here: helpfulPercent and the three helpful
 * totals are stored as given and are not computed from one another in this class.
 */
package com.telvilia.mobile.domain.review.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.review.common.model.ReviewViewType;
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewMemberVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewerBadgeVO;

import java.util.List;

public class ReviewerProfileVO extends JsonReviewErrorInfoVO implements ReviewVO {
    /**
     * Read through isCoupangExplorer rather than a getter named after the field, so search for
     * both names when changing it.
     */
    private boolean adventurerTarget;
    private String displayImageOriginalPath;
    private String displayImageThumbnailPath;
    private boolean displayImageBlinded;
    private boolean displayImagePrivate;
    private String displayName;
    private boolean hasNewReviewalbeItem;
    private int helpfulPercent;
    private int interactionHistoryCount;
    private ReviewMemberVO member;

    @Nullable
    private ReviewTextBannerVO noticeMessage;

    private int ranking;
    private int rankingScore;
    private int reviewCount;

    /**
     * This header is optional, and callers must check it for null just as they do the notice
     * message.
     */
    @Nullable
    private ReviewableProductHeaderVO reviewableProductHeader;
    private List<ReviewerBadgeVO> reviewerBadges;
    private String reviewerRank;
    private String reviewerSettingWebUrl;
    private int selectedTab;
    /**
     * The three helpful counts and helpfulPercent are independent fields, so setting one does not
     * update the others.
     */
    private int totalFalseHelpfulCount;
    private int totalHelpfulCount;
    private int totalTrueHelpfulCount;
    private int writableReviewCount;

    public String getDisplayImageOriginalPath() {
        return displayImageOriginalPath;
    }

    public String getDisplayImageThumbnailPath() {
        return displayImageThumbnailPath;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getHelpfulPercent() {
        return helpfulPercent;
    }

    public int getInteractionHistoryCount() {
        return interactionHistoryCount;
    }

    @Override
    public String getKey() {
        // member must not be null, because the key comes straight from member.getId() and a null
        // member makes this call throw NullPointerException.
        return member.getId();
    }

    public ReviewMemberVO getMember() {
        return member;
    }

    @Nullable
    public ReviewTextBannerVO getNoticeMessage() {
        return noticeMessage;
    }

    public int getRanking() {
        return ranking;
    }

    public int getRankingScore() {
        return rankingScore;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    @Override
    public ReviewViewType getReviewViewType() {
        // The value is constant, so every profile is laid out as the same view type whatever its
        // contents.
        return ReviewViewType.PROFILE;
    }

    @Nullable
    public ReviewableProductHeaderVO getReviewableProductHeader() {
        return reviewableProductHeader;
    }

    public List<ReviewerBadgeVO> getReviewerBadges() {
        return reviewerBadges;
    }

    public String getReviewerRank() {
        return reviewerRank;
    }

    public String getReviewerSettingWebUrl() {
        return reviewerSettingWebUrl;
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    public int getTotalFalseHelpfulCount() {
        return totalFalseHelpfulCount;
    }

    public int getTotalHelpfulCount() {
        return totalHelpfulCount;
    }

    public int getTotalTrueHelpfulCount() {
        return totalTrueHelpfulCount;
    }

    public int getWritableReviewCount() {
        return writableReviewCount;
    }

    public boolean hasNewReviewalbeItem() {
        return hasNewReviewalbeItem;
    }

    public boolean isCoupangExplorer() {
        return adventurerTarget;
    }

    /**
     * Blinded and private are separate flags, each with its own setter, so both must be checked
     * when deciding how to show the display image.
     */
    public boolean isDisplayImageBlinded() {
        return displayImageBlinded;
    }

    public boolean isDisplayImagePrivate() {
        return displayImagePrivate;
    }

    public void setDisplayImageBlinded(boolean displayImageBlinded) {
        this.displayImageBlinded = displayImageBlinded;
    }

    public void setDisplayImageOriginalPath(String displayImageOriginalPath) {
        this.displayImageOriginalPath = displayImageOriginalPath;
    }

    public void setDisplayImagePrivate(boolean displayImagePrivate) {
        this.displayImagePrivate = displayImagePrivate;
    }

    public void setDisplayImageThumbnailPath(String displayImageThumbnailPath) {
        this.displayImageThumbnailPath = displayImageThumbnailPath;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setHasNewReviewalbeItem(boolean hasNewReviewalbeItem) {
        this.hasNewReviewalbeItem = hasNewReviewalbeItem;
    }

    public void setInteractionHistoryCount(int interactionHistoryCount) {
        this.interactionHistoryCount = interactionHistoryCount;
    }

    public void setMember(ReviewMemberVO member) {
        this.member = member;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public void setReviewerBadges(List<ReviewerBadgeVO> reviewerBadges) {
        this.reviewerBadges = reviewerBadges;
    }

    public void setReviewerRank(String reviewerRank) {
        this.reviewerRank = reviewerRank;
    }

    public void setSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
    }

    public void setTotalFalseHelpfulCount(int totalFalseHelpfulCount) {
        this.totalFalseHelpfulCount = totalFalseHelpfulCount;
    }

    public void setTotalHelpfulCount(int totalHelpfulCount) {
        this.totalHelpfulCount = totalHelpfulCount;
    }

    public void setTotalTrueHelpfulCount(int totalTrueHelpfulCount) {
        this.totalTrueHelpfulCount = totalTrueHelpfulCount;
    }

    public void setWritableReviewCount(int writableReviewCount) {
        this.writableReviewCount = writableReviewCount;
    }

}
