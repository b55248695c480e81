/*
 * Holds a reviewer's profile as one list row of view type PROFILE. It carries display name and
 * image paths, rank and ranking numbers, helpful-vote counts, badges, notice and dialog info, and
 * flags that turn parts of the screen off. Besides plain accessors it derives two values: getKey
 * reads the member's id, and isProfileRenewal is true only when a name-badge flex box is present.
 * Error info comes from JsonReviewErrorInfoVO.
 */
package com.telvilia.mobile.domain.review.dto;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.mobile.domain.review.common.model.ReviewViewType;
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewMemberVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewTextBannerVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewerBadgeVO;

import java.util.List;

public class ReviewerProfileVO extends JsonReviewErrorInfoVO implements ReviewVO {
    /**
     * Source of the row key, so it must be non-null whenever getKey is called.
     */
    private ReviewMemberVO member;
    private String displayName;
    private String displayImageThumbnailPath;
    private String displayImageOriginalPath;
    private String reviewerRank;
    /**
     * Has a getter but no setter.
     */
    private String reviewerSettingWebUrl;

    /**
     * No method here combines these counters or checks them against totalHelpfulCount or
     * helpfulPercent. Each getter returns the stored value unchanged.
     */
    private int totalFalseHelpfulCount;
    private int totalTrueHelpfulCount;

    private int interactionHistoryCount;

    private List<ReviewerBadgeVO> reviewerBadges;
    private int totalHelpfulCount;

    /**
     * rankingScore, ranking and helpfulPercent have getters only and default to 0 when never set.
     */
    private int rankingScore;
    private int ranking;
    private int reviewCount;
    private int writableReviewCount;
    /**
     * Stored as a plain int with no range check.
     */
    private int selectedTab;
    private int helpfulPercent;

    /**
     * The getter and setter keep the field's spelling, and the getter starts with has rather than
     * is.
     */
    private boolean hasNewReviewalbeItem;
    @Nullable
    private ReviewTextBannerVO noticeMessage;

    private boolean displayImagePrivate;
    private boolean displayImageBlinded;
    private boolean isVineNoticeExpTarget;

    /**
     * Both tab and banner removal flags have getters only and default to false.
     */
    private boolean removeVineTab;
    private boolean removeTopBanner;

    /**
     * Read through a getter whose name differs from this field, so search for the field name when
     * tracing where the flag is used.
     */
    private boolean adventurerTarget;
    @Nullable
    private String requestQuestUrl;
    /**
     * The presence of this box alone decides isProfileRenewal.
     */
    @Nullable
    private FlexBoxVO nameBadgeFlexBox;
    @Nullable
    private FlexBoxVO suffixFlexBox;
    /**
     * Has a getter but no setter, and callers must expect null.
     */
    @Nullable
    private ProfileImageSettingDialogInfoVO profileImageSettingDialog;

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
        return member.getId();
    }

    public ReviewMemberVO getMember() {
        return member;
    }

    @Nullable
    public FlexBoxVO getNameBadgeFlexBox() {
        return nameBadgeFlexBox;
    }

    @Nullable
    public ReviewTextBannerVO getNoticeMessage() {
        return noticeMessage;
    }

    @Nullable
    public ProfileImageSettingDialogInfoVO getProfileImageSettingDialog() {
        return profileImageSettingDialog;
    }

    public int getRanking() {
        return ranking;
    }

    public int getRankingScore() {
        return rankingScore;
    }

    @Nullable
    public String getRequestQuestUrl() {
        return requestQuestUrl;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    @Override
    public ReviewViewType getReviewViewType() {
        return ReviewViewType.PROFILE;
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

    @Nullable
    public FlexBoxVO getSuffixFlexBox() {
        return suffixFlexBox;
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

    /**
     * Returns adventurerTarget. The method name and the field name differ.
     */
    public boolean isCoupangExplorer() {
        return adventurerTarget;
    }

    public boolean isDisplayImageBlinded() {
        return displayImageBlinded;
    }

    public boolean isDisplayImagePrivate() {
        return displayImagePrivate;
    }

    public boolean isProfileRenewal() {
        // True whenever nameBadgeFlexBox is non-null and false otherwise. No other field affects
        // the result.
        return nameBadgeFlexBox != null;
    }

    public boolean isRemoveTopBanner() {
        return removeTopBanner;
    }

    public boolean isRemoveVineTab() {
        return removeVineTab;
    }

    /**
     * Has no setter and defaults to false.
     */
    public boolean isVineNoticeExpTarget() {
        return isVineNoticeExpTarget;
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

    public void setRequestQuestUrl(@Nullable String requestQuestUrl) {
        this.requestQuestUrl = requestQuestUrl;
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
