/*
 * A ListView adapter that shows at most three review rows, each bound from a ReviewContentVO:
 * helpful count, writer, date, survey-answer grid, star rating, option name and text. getView
 * recycles rows through a ViewHolder stored as the row tag. It attaches a fresh click listener on
 * each bind, which passes that row's review to the optional OnSlotItemClickListener. The list is
 * raw-typed, so each element is cast to ReviewContentVO when read.
 */
package com.telvilia.mobile.domain.travel.ddp.review;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ReviewSlotListAdapter extends BaseAdapter {
    private Context                   context;
    /**
     * Raw list; getView and getItemId cast every element they read to ReviewContentVO.
     */
    private List                      reviews;
    private OnSlotItemClickListener   itemClickListener;

    /**
     * Cap on the number of rows shown; the constructor cuts longer lists.
     */
    private static final int REVIEW_SLOT_ITEM_COUNT = 3;

    public static class ViewHolder {
        private TextView                usefulInfoText;
        private TextView                userIdText;
        private TextView                writtenDateText;
        private TextView                itemOptionNameText;
        private TextView                itemContentText;
        private ReviewSurveyGridView    surveyGrid;
        private RelativeLayout          layout;
        private RatingStarView          ratingBar;

        public ViewHolder(View rowView) {
            usefulInfoText = (TextView)rowView.findViewById(R.id.review_useful_info);
            userIdText = (TextView)rowView.findViewById(R.id.user_id);
            writtenDateText = (TextView)rowView.findViewById(R.id.written_date);
            itemOptionNameText = (TextView)rowView.findViewById(R.id.item_option_name);
            itemContentText = (TextView)rowView.findViewById(R.id.item_content);
            surveyGrid = (ReviewSurveyGridView)rowView.findViewById(R.id.review_item_survey_grid);
            layout = (RelativeLayout)rowView.findViewById(R.id.slot_item_layout);
            ratingBar = (RatingStarView)rowView.findViewById(R.id.small_star_rating_bar);
        }
    }

    public ReviewSlotListAdapter(Context context, List reviews) {
        this.context = context;
        // A list of 5 reviews becomes a view of its first 3 through subList, and that view stays
        // backed by the caller's list. A list of 3 or fewer, an empty list or null is kept as
        // given.
        if (CollectionUtil.isNotEmpty(reviews) && reviews.size() > REVIEW_SLOT_ITEM_COUNT) {
            this.reviews = reviews.subList(0, REVIEW_SLOT_ITEM_COUNT);
        } else {
            this.reviews = reviews;
        }
    }

    public void setItemClickListener(OnSlotItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        // A null or empty list reports zero rows, so the list asks for none.
        return CollectionUtil.isEmpty(reviews) ? 0 : reviews.size();
    }

    @Override
    public Object getItem(int position) {
        return CollectionUtil.isEmpty(reviews) ? null : reviews.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The review id serves as the row id; Long.MIN_VALUE marks the empty case.
        return CollectionUtil.isEmpty(reviews) ? Long.MIN_VALUE : ((ReviewContentVO)reviews.get(position)).getReviewId();
    }

    private void bindHelpfulCount(TextView usefulInfoText, ReviewContentVO vo) {
        // A count of 0 or less hides the label; otherwise NumberUtil formats the count and it is
        // inserted into the useful-info string.
        if (vo.getHelpfulTrueCount() > 0) {
            usefulInfoText.setText(String.format(context.getString(R.string.review_useful_info_text_new), NumberUtil.formatDoubleOrZero(vo.getHelpfulTrueCount())));
            usefulInfoText.setVisibility(View.VISIBLE);
        } else {
            usefulInfoText.setVisibility(View.GONE);
        }
    }

    private void bindWriter(TextView userIdText, ReviewContentVO vo) {
        // The display name is used whenever it is non-null, even if empty; otherwise the member id
        // is used, which requires getMember() to be non-null.
        String writer = (vo.getDisplayWriter() == null) ? vo.getMember().getId() : vo.getDisplayWriter();

        if (StringUtil.isNotEmpty(writer)) {
            userIdText.setVisibility(View.VISIBLE);
            userIdText.setText(writer);
        } else {
            userIdText.setVisibility(View.GONE);
        }
    }

    private void bindWrittenDate(TextView writtenDateText, ReviewContentVO vo) {
        // A new formatter is built for every row; it formats with the device's default locale and
        // time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        // getCreatedAt is read as epoch milliseconds. The text always starts with " / ", so it is
        // never empty.
        WidgetUtil.setTextOrHide(writtenDateText, " / " + sdf.format(new Date(vo.getCreatedAt())));
    }

    private void bindSurveyGrid(ReviewSurveyGridView surveyGrid, List surveyAnswers) {
        if (CollectionUtil.isNotEmpty(surveyAnswers)) {
            // A new survey adapter is created on every bind, so a recycled grid never keeps
            // answers from another review.
            ReviewSurveyItemAdapter adapter = new ReviewSurveyItemAdapter(context, surveyAnswers);

            // Two or more answers use two columns; a single answer uses one.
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ReviewContentVO reviewContent = (ReviewContentVO)reviews.get(position);

        ViewHolder viewHolder;

        // A new row gets a new ViewHolder, and a recycled row reuses the holder from its tag. This
        // relies on the tag being set below on every call.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.inc_review_slot_item_row, parent, false);

            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }

        bindHelpfulCount(viewHolder.usefulInfoText, reviewContent);
        bindWriter(viewHolder.userIdText, reviewContent);
        bindWrittenDate(viewHolder.writtenDateText, reviewContent);
        bindSurveyGrid(viewHolder.surveyGrid, reviewContent.getReviewSurveyAnswers());

        viewHolder.ratingBar
                .setRatingType(RatingStarView.RatingType.DDP_SLOT)
                .setRating(reviewContent.getRating())
                .refresh();

        WidgetUtil.setTextOrHide(viewHolder.itemOptionNameText, reviewContent.getItemName());
        WidgetUtil.setTextOrHide(viewHolder.itemContentText, reviewContent.getContent());


        // A new listener is attached on every bind, so the captured reviewContent matches the
        // row's current position. The listener field is read at tap time, so setItemClickListener
        // may be called after rows are bound.
        ClickHookDispatcher.setOnClickListener(viewHolder.layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener == null) {
                    return;
                }
                itemClickListener.onItemClickListener(reviewContent);
            }
        });

        // Setting the tag each time keeps the holder retrievable when this row is recycled.
        convertView.setTag(viewHolder);

        return convertView;
    }

    public interface OnSlotItemClickListener {
        void onItemClickListener(@Nullable ReviewContentVO reviewContent);
    }
}
