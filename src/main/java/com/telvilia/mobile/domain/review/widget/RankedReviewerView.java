/*
 * Shows one entry of a reviewer ranking: the rank number, display name, profile thumbnail,
 * written-review count and helpful count, all filled from a ReviewerRankMemberVO by bind. The
 * constructors inflate the layout into this view and cache its children. bind then passes each
 * value through small private binders and stores the member as the view's tag.
 * getReviewerProfileImageView depends on the flag that bind sets, so it returns null until bind
 * has seen a non-empty thumbnail path.
 */
package com.telvilia.mobile.domain.review.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.view.widget.CircleImageView;
import com.telvilia.mobile.domain.review.model.dto.ReviewerRankMemberVO;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

public class RankedReviewerView extends LinearLayout {
    private TextView rankText;
    private TextView reviewerName;
    private TextView writtenReviewText;
    private TextView writtenReviewCount;
    private TextView helpfulRate;
    private CircleImageView profileImage;
    private ViewGroup itemLayout;
    private boolean hasProfileImage = false;

    public RankedReviewerView(Context context) {
        super(context);
        initViews();
    }

    public RankedReviewerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With attachToRoot true the inflater returns this view itself, so the lookups below
        // search the children that were just inflated into it.
        View view = inflater.inflate(R.layout.review_ranked_reviewer_view, this, true);

        rankText = view.findViewById(R.id.rank_text);
        reviewerName = view.findViewById(R.id.reviewer_name);
        writtenReviewText = view.findViewById(R.id.written_review_text);
        writtenReviewCount = view.findViewById(R.id.written_review_count);
        helpfulRate = view.findViewById(R.id.helpful_rate);
        profileImage = view.findViewById(R.id.reviewer_profile_image);
        // The view with this id must be a RelativeLayout, or this cast throws ClassCastException.
        itemLayout = (RelativeLayout) view.findViewById(R.id.ranking_item_layout);

        // A fixed transition name lets the profile image take part in an activity shared-element
        // transition.
        profileImage.setTransitionName("profileImage");
        writtenReviewText.setText(getContext().getString(R.string.written_reviews));
    }

    private void bindHelpfulRate(@NonNull ReviewerRankMemberVO rankMember) {
        helpfulRate.setText(String.format(getResources().getString(com.telvilia.mobile.domain.review.common.R.string.people_count),
                NumberUtil.formatNumber(rankMember.getTotalTrueHelpfulCount())));
    }

    private void bindReviewCount(@NonNull ReviewerRankMemberVO rankMember) {
        // A count of zero or below hides both the label and the number, so the row never shows
        // "0".
        if (rankMember.getTotalReviewCount() > 0) {
            writtenReviewCount.setText(String.format(getResources().getString(R.string.review_count),
                    NumberUtil.formatNumber(rankMember.getTotalReviewCount())));
            writtenReviewCount.setVisibility(VISIBLE);
            writtenReviewText.setVisibility(VISIBLE);
        } else {
            writtenReviewText.setVisibility(GONE);
            writtenReviewCount.setVisibility(GONE);
        }
    }

    private void bindCounts(@NonNull ReviewerRankMemberVO rankMember) {
        bindReviewCount(rankMember);
        bindHelpfulRate(rankMember);
    }

    private void bindProfileImage(String displayImageThumbnailPath) {
        if (StringUtil.isEmpty(displayImageThumbnailPath)) {
            profileImage.setImageResource(com.telvilia.mobile.commonui.R.drawable.empty_pimg);
        } else {
            profileImage.loadImageWithPlaceholder(displayImageThumbnailPath, com.telvilia.mobile.commonui.R.drawable.empty_pimg);
        }
    }

    public void bind(@NonNull ReviewerRankMemberVO rankMember) {
        // Recorded before the image is bound: an empty or null path means the placeholder drawable
        // is shown, so there is no real image to hand out.
        hasProfileImage = StringUtil.isNotEmpty(rankMember.getDisplayImageThumbnailPath());
        rankText.setText(String.valueOf(rankMember.getRanking()));
        reviewerName.setText(rankMember.getDisplayName());
        bindProfileImage(rankMember.getDisplayImageThumbnailPath());
        bindCounts(rankMember);
        bindHelpfulRate(rankMember);
        // Stores the member as the tag, so code that holds only the view can get the bound
        // reviewer back with getTag.
        setTag(rankMember);
    }

    public ViewGroup getItemLayout() {
        return itemLayout;
    }

    /**
     * Returns the profile image only when the last bind had a thumbnail path. With the
     * placeholder, or before any bind, it returns null, so callers must check.
     */
    public ImageView getReviewerProfileImageView() {
        if (hasProfileImage) {
            return profileImage;
        }

        return null;
    }
}
