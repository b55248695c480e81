/*
 * Shows the reviewer ranking section. bindViews inflates the content stub into contentLayout and
 * sets its top and bottom padding. bindData acts only on a ReviewerRankVO. It sets the header and
 * footer titles and rebuilds one RankedReviewerView row per member in contentLayout. Header and
 * footer taps go to onMoreClick and are logged, and row taps go to onReviewerClick with that row's
 * profile image view. The listener is read at click time, so it can be set after binding, and
 * clicks do nothing while it is null.
 */
package com.telvilia.mobile.domain.review.widget.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.model.dto.ReviewerRankMemberVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewerRankVO;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewLoungeLogInteractor;
import com.telvilia.mobile.domain.review.widget.BestReviewView;
import com.telvilia.mobile.domain.review.widget.RankedReviewerView;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

/*
 *  홈화면 리뷰 탭 중 리뷰어 랭킹 아이템 컴포넌트
 *  리뷰어 랭킹 (Ranked reviews) 을 구현하기 위한 뷰홀더
 */
public class ReviewerRankContainerViewHolder extends ReviewLoungeEntityViewHolder {
    /**
     * Can be null, and is checked at each click.
     */
    private ReviewerRankViewClickListener clickListener;

    public ReviewerRankContainerViewHolder(View view) {
        super(view);
    }

    // 랭킹 멤버 뷰 바인딩
    private void bindEntities(List<ReviewerRankMemberVO> list) {
        // A null or empty list skips the rebuild and only hides contentLayout, so rows from an
        // earlier bind stay in it while hidden.
        if (CollectionUtil.isNotEmpty(list)) {

            for (int i = 0; i < list.size(); i++) {
                // 기존에 추가한 뷰 제거
                if (contentLayout.getChildAt(i) != null && !(contentLayout.getChildAt(i) instanceof BestReviewView)) {
                    contentLayout.removeViewAt(i);
                }

                final ReviewerRankMemberVO member = list.get(i);

                // A null member adds no row at its index.
                if (member != null) {
                    final RankedReviewerView rankedView = new RankedReviewerView(itemView.getContext());

                    rankedView.bind(member);
                    rankedView.getItemLayout().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (clickListener != null) {
                                clickListener.onReviewerClick(rankedView.getReviewerProfileImageView(), member);
                            }
                        }
                    });

                    // A new RankedReviewerView is built on every bind, rather than rebinding the
                    // old one.
                    contentLayout.addView(rankedView, i);
                }
            }

            // 남은 뷰가 지정된 멤버 수보다 많을 경우에는 지우기
            if (contentLayout.getChildCount() > list.size()) {
                // Removal goes from the end down to list.size() so indices stay valid while
                // children are removed. For example, after binding 2 members over 3 old rows the
                // layout holds new0, new1, old2, and this loop removes index 2.
                for (int i = contentLayout.getChildCount() - 1; i >= list.size(); --i) {
                    contentLayout.removeViewAt(i);
                }
            }

            contentLayout.setVisibility(View.VISIBLE);

        } else {
            contentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindViews(View view) {
        // The super call must come first, because it assigns itemContainerStub, which is inflated
        // next.
        super.bindViews(view);

        itemContainerStub.setLayoutResource(R.layout.review_lounge_item_container);
        itemContainerStub.setInflatedId(R.id.review_item_container);
        // A ViewStub can only be inflated once. That holds here because bindViews runs only from
        // the constructor. The inflated view takes the ID review_item_container.
        contentLayout = (ViewGroup) itemContainerStub.inflate();

        // inflate 후 상하 패딩 직접 적용
        int padding = view.getResources().getDimensionPixelSize(R.dimen.reviewer_rank_top_bottom_padding);
        contentLayout.setPadding(contentLayout.getLeft(), padding, contentLayout.getPaddingRight(), padding);
    }

    @Override
    public void bindData(Object object) {
        // Any other object type leaves titles, rows and click handlers as they were.
        if (object instanceof ReviewerRankVO) {
            final ReviewerRankVO reviewerVO = (ReviewerRankVO) object;

            titleView.setText(reviewerVO.getHeaderTitle());
            footerView.setText(reviewerVO.getFooterTitle());

            bindEntities(reviewerVO.getEntityList());

            // Header and footer handlers are replaced on each bind. Logging happens only when a
            // listener is set, after onMoreClick returns.
            headerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onMoreClick();
                        ReviewLoungeLogInteractor.logRankHeaderClick();
                    }
                }
            });

            footerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onMoreClick();
                        // The footer tap is logged separately from the header tap, although both
                        // trigger the same onMoreClick.
                        ReviewLoungeLogInteractor.logRankFooterClick();
                    }
                }
            });
        }
    }

    public void setClickListener(ReviewerRankViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ReviewerRankViewClickListener {
        void onReviewerClick(View view, ReviewerRankMemberVO memberVO);
        void onMoreClick();
    }
}
