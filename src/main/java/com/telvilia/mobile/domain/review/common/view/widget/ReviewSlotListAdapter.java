/*
 * Backs a list showing at most three reviews, binding each row's useful count, writer, date,
 * survey answers, star rating, item name and content. The constructor trims the list once, and
 * getCount, getItem and getItemId all read that trimmed list. getView inflates a row only when no
 * recycled view is given, keeping a ViewHolder in the row's tag so recycled rows skip the view
 * lookups. Row taps go to the listener set through setItemClickListener, which is read at click
 * time.
 */
package com.telvilia.mobile.domain.review.common.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.domain.review.common.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyAnswerVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ReviewSlotListAdapter extends BaseAdapter {

    private Context context;
    private List<ReviewContentVO> items;
    private OnSlotItemClickListener clickListener;

    public ReviewSlotListAdapter(final Context context, final List<ReviewContentVO> items) {
        this.context = context;
        // Keeps the first three of a longer list, so 5 reviews become the reviews at 0 to 2.
        // subList returns a view backed by the caller's list, and structural changes to that list
        // invalidate it. A null list or one with three or fewer items is kept as given.
        if (CollectionUtil.isNotEmpty(items) && items.size() > 3) {
            this.items = items.subList(0, 3);
        } else {
            this.items = items;
        }
    }

    /**
     * A count of 12 is formatted into the label's template; zero or a negative count hides the
     * label.
     */
    private void bindUsefulCount(final TextView usefulCountTextView, final ReviewContentVO item) {
        if (item.getHelpfulTrueCount() > 0) {
            usefulCountTextView.setText(String.format(context.getString(R.string.review_useful_info_text_new),
                                                      NumberUtil.formatNumber(item.getHelpfulTrueCount())));
            usefulCountTextView.setVisibility(View.VISIBLE);
        } else {
            usefulCountTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new answer adapter on every bind. More than one answer uses two columns, so 3
     * answers fill 2 rows; a single answer uses one column, and a null or empty list hides the
     * grid.
     */
    private void bindSurvey(final ReviewSurveyGridView surveyGrid, final List<ReviewSurveyAnswerVO> answers) {
        if (CollectionUtil.isNotEmpty(answers)) {
            ReviewSurveyItemAdapter surveyItemAdapter = new ReviewSurveyItemAdapter(context, answers);
            if (answers.size() > 1) {
                surveyGrid.setNumColumns(2);
            } else {
                surveyGrid.setNumColumns(1);
            }
            surveyGrid.setAdapter(surveyItemAdapter);
            surveyGrid.setVisibility(View.VISIBLE);
        } else {
            surveyGrid.setVisibility(View.GONE);
        }
    }

    /**
     * The display writer is preferred, and the member id is used only when it is null. An empty
     * display writer is therefore not replaced, and it hides the view.
     */
    private void bindWriter(final TextView writerIdTextView, final ReviewContentVO item) {
        String writerId;
        if (item.getDisplayWriter() != null) {
            writerId = item.getDisplayWriter();
        } else {
            writerId = item.getMember().getId();
        }

        if (StringUtil.isNotEmpty(writerId)) {
            writerIdTextView.setVisibility(View.VISIBLE);
            writerIdTextView.setText(writerId);
        } else {
            writerIdTextView.setVisibility(View.GONE);
        }
    }

    private void bindDate(final TextView dateTextView, final ReviewContentVO item) {
        // createdAt is read as epoch milliseconds and formatted in the device's default time zone
        // and locale. The result gets a " / " prefix so that it follows the writer text.
        WidgetUtil.setText(dateTextView, " / " + new SimpleDateFormat("yyyy.MM.dd HH:mm").format(new Date(item.getCreatedAt())));
    }

    public void setItemClickListener(final OnSlotItemClickListener listener) {
        clickListener = listener;
    }

    @Override
    public int getCount() {
        // A null or empty list reports zero rows.
        return CollectionUtil.isEmpty(items) ? 0 : items.size();
    }

    @Override
    public Object getItem(final int position) {
        return CollectionUtil.isEmpty(items) ? null : items.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // Long.MIN_VALUE stands in for the id when the list is empty.
        return CollectionUtil.isEmpty(items) ? Long.MIN_VALUE : items.get(position).getReviewId();
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder viewHolder;
        // Reads the item directly, so the position must be below getCount.
        final ReviewContentVO item = items.get(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.inc_review_slot_item_row, parent, false);
            viewHolder = new ViewHolder(convertView);
        } else {
            // A recycled row carries the holder that was stored in its tag during an earlier bind.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        bindUsefulCount(viewHolder.usefulView, item);
        bindWriter(viewHolder.userIdView, item);
        bindDate(viewHolder.dateView, item);
        bindSurvey(viewHolder.surveyGrid, item.getReviewSurveyAnswers());
        viewHolder.ratingBar.setRatingType(RatingStarView.RatingType.DDP_SLOT).setRating(item.getRating()).apply();

        WidgetUtil.setText(viewHolder.itemNameView, item.getItemName());
        WidgetUtil.setText(viewHolder.contentView, item.getContent());

        // The click handler is replaced on every bind so that it captures the row's current item,
        // not the item it showed before recycling.
        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (clickListener != null) {
                    clickListener.onSlotItemClick(item);
                }
            }
        });
        // Rows inflated just now receive their holder here; recycled rows simply get the same
        // holder again.
        convertView.setTag(viewHolder);

        return convertView;
    }

    public static class ViewHolder {
        private TextView usefulView;
        private TextView userIdView;
        private TextView dateView;
        private TextView itemNameView;
        private TextView contentView;
        private ReviewSurveyGridView surveyGrid;
        private RelativeLayout itemLayout;
        private RatingStarView ratingBar;

        /**
         * Every id must exist in inc_review_slot_item_row.
         */
        public ViewHolder(final View view) {
            usefulView = view.findViewById(R.id.review_useful_info);
            userIdView = view.findViewById(R.id.user_id);
            dateView = view.findViewById(R.id.written_date);
            itemNameView = view.findViewById(R.id.item_option_name);
            contentView = view.findViewById(R.id.item_content);
            surveyGrid = view.findViewById(R.id.review_item_survey_grid);
            itemLayout = view.findViewById(R.id.slot_item_layout);
            ratingBar = view.findViewById(R.id.small_star_rating_bar);
        }
    }

    public interface OnSlotItemClickListener {
        void onSlotItemClick(final ReviewContentVO item);
    }

}
