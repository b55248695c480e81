/*
 * Shows the customer reviews of an overseas hotel product in an expandable list. Each review is a
 * group row with score, title and subtitle, which expands to one child row with the review period
 * and its non-blank text items. The product id comes from the hosting activity's "PRODUCT_ID"
 * extra and goes into the presenter, which is resumed in every onResume. The presenter reports
 * back through showReviewList, showNoReviews or showMessage. The first showReviewList creates the
 * adapter and, when the total grade is complete, a summary header; later calls only swap the
 * adapter's list and refresh it. The group click listener and bindExpandState keep each arrow in
 * step with expansion.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.widget.EmptyView;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.R2;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelOverseasHotelCustomerReview;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelOverseasHotelCustomerReviewItem;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelOverseasHotelReviewList;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelOverseasHotelTotalGrade;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.widget.ArrowUpDownImageView;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.widget.TravelReviewSummaryView;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.interactor.TravelOverseasHotelReviewListLoadInteractor;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.presenter.TravelOverseasHotelReviewListFragmentPresenter;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.source.TravelOverseasHotelReviewListIntentData;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class TravelOverseasHotelReviewListFragment extends TravelMvpBasedBookingFragment<TravelOverseasHotelReviewListView, TravelOverseasHotelReviewListFragmentPresenter>
        implements TravelOverseasHotelReviewListView {
    @BindView(R2.id.review_list_view)
    ExpandableListView reviewListView;
    /**
     * Created on the first render and reused afterwards; whether it is null decides if
     * renderReviews builds the list or only refreshes it.
     */
    private BookingReviewListAdapter adapter;
    /**
     * Header showing the overall grade; created at most once, and only when the first rendered
     * list has a valid total grade.
     */
    private TravelReviewSummaryView summaryView;

    /**
     * The header is set up only on the first call; later calls touch just the review list.
     * Example: the first call with a complete grade creates the adapter, adds the header and sets
     * the adapter. A second call with new reviews only calls setReviews and notifyDataSetChanged.
     */
    private void renderReviews(TravelOverseasHotelReviewList reviewList) {
        if (adapter == null) {
            adapter = new BookingReviewListAdapter(
                    getActivity(),
                    reviewList.getCustomerReviews()
            );

            if (isValidTotalGrade(reviewList.getTotalGrade())) {
                if (summaryView == null) {
                    summaryView = new TravelReviewSummaryView(getActivity());
                }

                summaryView.setGrade(reviewList.getTotalGrade());

                // Removing before adding keeps the same header view from being added twice. The
                // header is added before setAdapter, which older platform versions require. The
                // false flag makes the header row unselectable.
                reviewListView.removeHeaderView(summaryView);
                reviewListView.addHeaderView(summaryView, "ReviewSummary", false);
            }

            reviewListView.setAdapter(adapter);
            reviewListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    // Flips the arrow on the clicked row and returns false, so the list still
                    // performs its own expand or collapse.
                    adapter.toggleArrow(v);

                    return false;
                }
            });
        } else {
            adapter.setReviews(reviewList.getCustomerReviews());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds empty intent data, then sets the product id from the hosting activity's extra; a
     * missing extra gives a null id.
     */
    private TravelOverseasHotelReviewListIntentData createIntentData() {
        final TravelOverseasHotelReviewListIntentData.Builder builder = new TravelOverseasHotelReviewListIntentData.Builder();

        TravelOverseasHotelReviewListIntentData data = builder.build();

        data.setProductId(getActivity().getIntent().getStringExtra("PRODUCT_ID"));

        return data;
    }

    /**
     * All three parts are needed: a non-null grade object, a non-empty grade string and a
     * non-empty getTotalGrades list. Missing any one means no summary header.
     */
    private boolean isValidTotalGrade(TravelOverseasHotelTotalGrade totalGrade) {
        return totalGrade != null && StringUtil.isNotEmpty(totalGrade.getGrade()) && CollectionUtil.isNotEmpty(totalGrade.getTotalGrades());
    }

    /**
     * Example: with row 30 first visible, the list jumps to 4, smooth-scrolls to 0, and 200 ms
     * later is set to 0. With row 3 first visible, the jump is skipped.
     */
    @OnClick(R2.id.top_select_view)
    void onClickTopSelectView() {
        // Jump close to the top first so the smooth scroll stays short, then settle on the first item
        if (reviewListView.getFirstVisiblePosition() > 4) {
            reviewListView.setSelection(4);
        }

        reviewListView.smoothScrollToPosition(0);

        final ExpandableListView exListView = reviewListView;

        exListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The final setSelection puts the list at the top even if the smooth scroll has
                // not finished within 200 ms.
                exListView.setSelection(0);
            }
        }, 200);
    }

    public static TravelOverseasHotelReviewListFragment newInstance() {
        return new TravelOverseasHotelReviewListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_travel_booking_review_list;
    }

    @NonNull
    @Override
    public TravelOverseasHotelReviewListFragmentPresenter createPresenter() {
        return new TravelOverseasHotelReviewListFragmentPresenter(
                createIntentData(),
                ModuleManager.getModule(CommonModule.REFERRER_STORE),
                new TravelOverseasHotelReviewListLoadInteractor(getContext())
        );
    }

    @Override
    public boolean hasProductId() {
        Intent intent = getActivity().getIntent();

        if (intent == null) {
            return false;
        }

        return StringUtil.isNotEmpty(intent.getStringExtra("PRODUCT_ID"));
    }

    @Override
    public void showReviewList(Object reviewList) {
        // The argument is cast, so anything other than a TravelOverseasHotelReviewList throws a
        // ClassCastException.
        renderReviews((TravelOverseasHotelReviewList) reviewList);

        setEmptyViewStatus(false, null);
    }

    @Override
    public void showNoReviews() {
        // Sets the no-reviews text before switching the empty view to the no-data status.
        setEmptyViewMessage(getString(R.string.travel_booking_no_list_review));
        setEmptyViewStatus(true, EmptyView.LoadStatus.NODATA);
    }

    @Override
    public void showMessage(String rCode, String rMessage) {
        setEmptyViewStatus(true, EmptyView.LoadStatus.FAIL);
    }

    @Override
    public void onResume() {
        super.onResume();

        presenter.onResume();
    }

    /**
     * Each review is one group with exactly one child, and the child's content comes from the same
     * review object as the group.
     */
    private class BookingReviewListAdapter extends BaseExpandableListAdapter {
        private Context context;
        private List<TravelOverseasHotelCustomerReview> reviews;

        private BookingReviewListAdapter(Context context, List<TravelOverseasHotelCustomerReview> reviews) {

            this.context = context;
            this.reviews = reviews;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return 1;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            TravelOverseasHotelCustomerReview review = getGroup(groupPosition);

            ChildViewHolder holder;

            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_travel_booking_review_child_info, parent, false);

                holder = new ChildViewHolder();

                holder.dateLayout = convertView.findViewById(R.id.review_date_layout);
                holder.dateText = convertView.findViewById(R.id.review_date);
                holder.textLayout = convertView.findViewById(R.id.review_text_layout);

                convertView.setTag(holder);
            } else {
                holder = (ChildViewHolder) convertView.getTag();
            }

            bindChildView(holder, review);

            return convertView;
        }

        @Override
        public String getChild(int groupPosition, int childPosition) {
            return groupPosition + "/" + childPosition;
        }

        @Override
        public int getGroupCount() {
            return CollectionUtil.size(reviews);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            TravelOverseasHotelCustomerReview review = getGroup(groupPosition);

            GroupViewHolder holder;

            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_travel_booking_review_group_info, parent, false);

                holder = new GroupViewHolder();

                holder.scoreLayout = convertView.findViewById(R.id.review_score_layout);
                holder.scoreText = convertView.findViewById(R.id.review_score);
                holder.totalScoreText = convertView.findViewById(R.id.review_total_score);
                holder.titleText = convertView.findViewById(R.id.review_title);
                holder.writeInfoText = convertView.findViewById(R.id.review_write_info);
                holder.arrowImage = convertView.findViewById(R.id.arrow_up_down);

                convertView.setTag(holder);
            } else {
                holder = (GroupViewHolder) convertView.getTag();
            }

            bindGrade(holder, review);
            bindTitle(holder, review);
            bindSubTitle(holder, review);
            bindExpandState(holder, groupPosition);

            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        @Override
        public TravelOverseasHotelCustomerReview getGroup(int groupPosition) {
            return reviews.get(groupPosition);
        }

        /**
         * Finds the arrow in the clicked row view rather than through a holder, flips it at once,
         * then asks for a rebind.
         */
        private void toggleArrow(View view) {
            ArrowUpDownImageView imageView = view.findViewById(R.id.arrow_up_down);

            imageView.toggle();

            // On the next rebind, bindExpandState sets each arrow from isGroupExpanded, which
            // keeps arrows in step with the list's own expanded state.
            notifyDataSetChanged();
        }

        private void bindExpandState(GroupViewHolder holder, int groupPosition) {
            // Reading the state from the list keeps a recycled row from showing another group's
            // arrow.
            holder.arrowImage.setExpanded(reviewListView.isGroupExpanded(groupPosition));
        }

        /**
         * The score section shows only for a non-empty grade. Example: grade "8" with max "10"
         * sets "8" and " / 10". Grade "8" with no max hides the total text. No grade hides the
         * whole score layout.
         */
        private void bindGrade(GroupViewHolder holder, TravelOverseasHotelCustomerReview review) {
            if (StringUtil.isNotEmpty(review.getGrade())) {
                WidgetUtil.setVisible(holder.scoreLayout, true);
                WidgetUtil.setText(holder.scoreText, review.getGrade());

                if (StringUtil.isNotEmpty(review.getMaxGrade())) {
                    WidgetUtil.setText(holder.totalScoreText, " / " + review.getMaxGrade());
                } else {
                    WidgetUtil.setVisible(holder.totalScoreText, false);
                }
            } else {
                WidgetUtil.setVisible(holder.scoreLayout, false);
            }
        }

        private void bindTitle(GroupViewHolder holder, TravelOverseasHotelCustomerReview review) {
            WidgetUtil.setText(holder.titleText, review.getTitle());
        }

        private void bindSubTitle(GroupViewHolder holder, TravelOverseasHotelCustomerReview review) {
            WidgetUtil.setText(holder.writeInfoText, review.getSubTitle());
        }

        /**
         * Rebuilds the text rows on each bind, since the holder's layout may still hold rows from
         * another review.
         */
        private void bindChildView(ChildViewHolder holder, TravelOverseasHotelCustomerReview review) {
            if (StringUtil.isEmpty(review.getPeriod())) {
                WidgetUtil.setVisible(holder.dateLayout, false);
            } else {
                WidgetUtil.setVisible(holder.dateLayout, true);

                holder.dateText.setText(review.getPeriod());
            }

            holder.textLayout.removeAllViews();

            if (CollectionUtil.isEmpty(review.getReviews())) {
                WidgetUtil.setVisible(holder.textLayout, false);
            } else {
                for (TravelOverseasHotelCustomerReviewItem reviewItem : review.getReviews()) {
                    // Items whose text is blank after trimming are skipped. The layout is still
                    // shown whenever the item list itself is non-empty.
                    if (StringUtil.isEmpty(reviewItem.getText().trim())) {
                        continue;
                    }

                    // Inflated without a parent, so the item root's layout params are not applied
                    // and addView supplies default ones.
                    View itemView = LayoutInflater.from(context).inflate(R.layout.item_travel_booking_review_child_item_info, null, false);
                    TextView title = itemView.findViewById(R.id.title);
                    TextView text = itemView.findViewById(R.id.text);

                    title.setText(reviewItem.getTitle());
                    text.setText(reviewItem.getText().trim());

                    holder.textLayout.addView(itemView);
                }

                WidgetUtil.setVisible(holder.textLayout, true);
            }
        }

        /**
         * Only swaps the list; the caller must call notifyDataSetChanged afterwards, as
         * renderReviews does.
         */
        private void setReviews(List<TravelOverseasHotelCustomerReview> reviews) {
            this.reviews = reviews;
        }

        /**
         * Views of one group row, cached in its tag so recycled rows skip findViewById.
         */
        private class GroupViewHolder {
            private ViewGroup scoreLayout;
            private TextView scoreText;
            private TextView totalScoreText;
            private TextView titleText;
            private TextView writeInfoText;
            private ArrowUpDownImageView arrowImage;
        }

        /**
         * Views of one child row, cached in its tag the same way as the group holder.
         */
        private class ChildViewHolder {
            private ViewGroup dateLayout;
            private TextView dateText;
            private ViewGroup textLayout;
        }
    }
}
