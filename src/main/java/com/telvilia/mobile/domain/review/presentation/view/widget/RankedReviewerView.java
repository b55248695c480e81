/*
 * Row in a reviewer ranking list showing rank, display name, profile image, written review count
 * and helpful count. Each constructor runs initView, which inflates the layout and looks up the
 * children once. bind then fills them from a ReviewerRankMemberVO and stores that object as the
 * view's tag. The profile image carries a transition name and is exposed through
 * getReviewerProfileImageView only when the bound reviewer has a thumbnail path.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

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
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.dto.ReviewerRankMemberVO;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

public class RankedReviewerView extends LinearLayout {
    private TextView            rankText;
    private TextView            reviewerNameText;
    private TextView            writtenReviewCountText;
    private TextView            helpfulRateText;
    private TextView            writtenReviewText;
    private ViewGroup           itemLayout;
    private CircleImageView     reviewerProfileImage;

    /**
     * Set by bind; it stays false before the first bind, so the profile image getter returns null
     * until then.
     */
    private boolean             hasProfileImage         = false;

    public RankedReviewerView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.review_ranked_reviewer_view, this, true);
        rankText = view.findViewById(R.id.rank_text);
        reviewerNameText = view.findViewById(R.id.reviewer_name);
        writtenReviewText = view.findViewById(R.id.written_review_text);
        writtenReviewCountText = view.findViewById(R.id.written_review_count);
        helpfulRateText = view.findViewById(R.id.helpful_rate);
        reviewerProfileImage = view.findViewById(R.id.reviewer_profile_image);
        // The cast requires the ranking item root in the layout to be a RelativeLayout, or this
        // lookup throws ClassCastException.
        itemLayout = (RelativeLayout) view.findViewById(R.id.ranking_item_layout);
        // A fixed transition name lets the profile image act as a shared element in an activity or
        // fragment transition.
        reviewerProfileImage.setTransitionName("profileImage");
    }

    private void bindHelpfulCount(ReviewerRankMemberVO vo) {
        // Inserts the formatted total helpful count into the people-count string pattern.
        helpfulRateText.setText(String.format(getResources().getString(com.telvilia.mobile.domain.review.common.R.string.people_count),
                NumberUtil.formatNumber(vo.getTotalTrueHelpfulCount())));
    }

    private void bindReviewCount(ReviewerRankMemberVO vo) {
        // A zero or negative count hides both the count and its label instead of showing 0.
        if (vo.getTotalReviewCount() > 0) {
            writtenReviewCountText.setText(String.format(getResources().getString(R.string.review_count), NumberUtil.formatNumber(vo.getTotalReviewCount())));
            writtenReviewCountText.setVisibility(View.VISIBLE);
            writtenReviewText.setVisibility(View.VISIBLE);
        } else {
            writtenReviewText.setVisibility(View.GONE);
            writtenReviewCountText.setVisibility(View.GONE);
        }
    }

    private void bindReviewerStats(ReviewerRankMemberVO vo) {
        bindReviewCount(vo);
        bindHelpfulCount(vo);
    }

    private void bindProfileImage(String imageUrl) {
        // A null or empty path shows the placeholder directly without loading; otherwise the same
        // placeholder is passed to loadImage.
        if(StringUtil.isEmpty(imageUrl)) {
            reviewerProfileImage.setImageResource(com.telvilia.mobile.commonui.R.drawable.empty_pimg);
        } else {
            reviewerProfileImage.loadImage(imageUrl, com.telvilia.mobile.commonui.R.drawable.empty_pimg);
        }
    }

    public void bind(ReviewerRankMemberVO vo) {
        // Computed from the same path given to bindProfileImage, so the getter and the displayed
        // image agree.
        hasProfileImage = StringUtil.isNotEmpty(vo.getDisplayImageThumbnailPath());

        rankText.setText(String.valueOf(vo.getRanking()));
        reviewerNameText.setText(vo.getDisplayName());
        bindProfileImage(vo.getDisplayImageThumbnailPath());
        bindReviewerStats(vo);
        bindHelpfulCount(vo);
        // The bound VO becomes the tag so click handlers can recover the reviewer from the view.
        setTag(vo);
    }

    public ViewGroup getItemLayout() {
        return itemLayout;
    }

    public ImageView getReviewerProfileImageView() {
        // Returns null when the bound reviewer has no thumbnail path, even though the view then
        // shows the placeholder, so callers must handle null.
        return hasProfileImage ? reviewerProfileImage : null;
    }

    public RankedReviewerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Like the other constructors, this runs initView, so the child lookups are ready after any of
     * them.
     */
    public RankedReviewerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
