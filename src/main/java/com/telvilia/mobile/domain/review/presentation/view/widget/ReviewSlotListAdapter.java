/*
 * Supplies review rows to a list. getView inflates a row once, keeps its child views in a
 * ViewHolder stored as the row's tag, and reuses both when the list passes back a recycled view.
 * Each call rebinds every part of the row, including visibility, from the ReviewContentVO at that
 * position, because a recycled row still carries the previous item's state. A tap on the row's
 * item layout hands that item to the OnSlotItemClickListener when one is set.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionAnswerVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ReviewSlotListAdapter extends BaseAdapter {
    private Context context;
    private List<ReviewContentVO> items;
    private OnSlotItemClickListener listener;

    /**
     * Holds the row's child views, so a recycled row skips the findViewById lookups.
     */
    public static class ViewHolder {
        private TextView usefulInfoView;
        private TextView userIdView;
        private TextView writtenDateView;
        private TextView itemOptionView;
        private TextView contentView;
        private ReviewSurveyGridView surveyGrid;
        private RelativeLayout itemLayout;
        private RatingStarView ratingBar;

        public ViewHolder(final View view) {
            usefulInfoView = (TextView) view.findViewById(R.id.review_useful_info);
            userIdView = (TextView) view.findViewById(R.id.user_id);
            writtenDateView = (TextView) view.findViewById(R.id.written_date);
            itemOptionView = (TextView) view.findViewById(R.id.item_option_name);
            contentView = (TextView) view.findViewById(R.id.item_content);
            surveyGrid = (ReviewSurveyGridView) view.findViewById(R.id.review_item_survey_grid);
            itemLayout = (RelativeLayout) view.findViewById(R.id.slot_item_layout);
            ratingBar = (RatingStarView) view.findViewById(R.id.small_star_rating_bar);
        }
    }

    public interface OnSlotItemClickListener {
        void onItemClickListener(ReviewContentVO contentVO);
    }

    /**
     * Shows the helpful count, formatted into the review_useful_info_text_new string, only when
     * the count is above 0; otherwise the view is hidden, so a count of 0 leaves no empty label.
     */
    private void bindUsefulInfo(final TextView usefulView, final ReviewContentVO item) {
        if (item.getHelpfulTrueCount() > 0) {
            usefulView.setText(String.format(context.getString(R.string.review_useful_info_text_new), NumberUtil.formatDoubleOrZero(item.getHelpfulTrueCount())));
            usefulView.setVisibility(View.VISIBLE);
        } else {
            usefulView.setVisibility(View.GONE);
        }
    }

    /**
     * A new ReviewSurveyItemAdapter is set on every bind. More than one answer gives two columns,
     * so three answers lay out as a row of two and a row of one; a single answer takes one column,
     * and an empty list hides the grid.
     */
    private void bindSurveyGrid(final ReviewSurveyGridView surveyGrid, final List<ReviewSurveyQuestionAnswerVO> surveyAnswers) {
        if (CollectionUtil.isNotEmpty(surveyAnswers)) {
            final ReviewSurveyItemAdapter adapter = new ReviewSurveyItemAdapter(context, surveyAnswers);
            if (surveyAnswers.size() > 1) {
                surveyGrid.setNumColumns(2);
            } else {
                surveyGrid.setNumColumns(1);
            }
            surveyGrid.setAdapter(adapter);
            surveyGrid.setVisibility(View.VISIBLE);
        } else {
            surveyGrid.setVisibility(View.GONE);
        }
    }

    private void bindWriter(final TextView userIdView, final ReviewContentVO slotItem) {
        final String writer;
        // The member id is used only when displayWriter is null; an empty displayWriter is kept,
        // and the writer view ends up hidden.
        if (slotItem.getDisplayWriter() == null) {
            writer = slotItem.getMember().getId();
        } else {
            writer = slotItem.getDisplayWriter();
        }

        if (StringUtil.isNotEmpty(writer)) {
            userIdView.setVisibility(View.VISIBLE);
            userIdView.setText(writer);
        } else {
            userIdView.setVisibility(View.GONE);
        }
    }

    private void bindWrittenDate(final TextView writtenDateView, final ReviewContentVO slotItem) {
        // createdAt is read as epoch milliseconds and formatted in the device's default time zone;
        // the leading " / " places the date after the writer text.
        WidgetUtil.setTextOrHide(writtenDateView, " / " + new SimpleDateFormat("yyyy.MM.dd HH:mm").format(new Date(slotItem.getCreatedAt())));
    }

    @Override
    public int getCount() {
        // An empty list reports 0 rows; in the same case getItem returns null and getItemId
        // returns Long.MIN_VALUE.
        return CollectionUtil.isEmpty(items) ? 0 : items.size();
    }

    @Override
    public Object getItem(final int position) {
        return CollectionUtil.isEmpty(items) ? null : items.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return CollectionUtil.isEmpty(items) ? Long.MIN_VALUE : items.get(position).getReviewId();
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final ReviewContentVO item = items.get(position);
        View view;
        ViewHolder holder;

        // A non-null convertView is a row this adapter returned earlier, so its tag holds the
        // ViewHolder set below.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.inc_review_slot_item_row, parent, false);
            holder = new ViewHolder(view);
        } else {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        }

        bindUsefulInfo(holder.usefulInfoView, item);
        bindWriter(holder.userIdView, item);
        bindWrittenDate(holder.writtenDateView, item);
        bindSurveyGrid(holder.surveyGrid, item.getReviewSurveyAnswers());

        // The rating type is set on every bind along with the rating, and refresh is called last.
        holder.ratingBar.setRatingType(RatingStarView.RatingType.DDP_SLOT).setRating(item.getRating()).refresh();
        WidgetUtil.setTextOrHide(holder.itemOptionView, item.getItemName());
        WidgetUtil.setTextOrHide(holder.contentView, item.getContent());

        // A new click listener is attached on every bind, so a recycled row reports its current
        // item; the adapter's listener field is checked only when the click happens.
        ClickHookDispatcher.setOnClickListener(holder.itemLayout, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (listener != null) {
                    listener.onItemClickListener(item);
                }
            }
        });

        // The tag is set on both paths, which keeps the cast in the convertView branch valid.
        view.setTag(holder);

        return view;
    }
}
