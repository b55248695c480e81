/*
 * Turns up to three review contents into slot rows, each showing rating stars, writer, date,
 * helpful count, option name, content and a grid of survey answers. getView() inflates a row once
 * and keeps its views in a ViewHolder stored as the tag. Every later call rebinds all the fields
 * and replaces the row's click listener, so the row reports the review at its current position.
 */
package com.telvilia.mobile.domain.review.common.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.widget.review.RatingStarView;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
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
	private OnSlotItemClickListener itemClickListener;
	private List<ReviewContentVO> reviews;
	
	public ReviewSlotListAdapter(Context context, List<ReviewContentVO> reviews) {
		this.context = context;
		// The slot shows at most three reviews
		if (CollectionUtil.isNotEmpty(reviews) && reviews.size() > 3) {
			this.reviews = reviews.subList(0, 3);
		} else {
			this.reviews = reviews;
		}
	}
	
	public void setItemClickListener(OnSlotItemClickListener listener) {
		this.itemClickListener = listener;
	}

	@Override
	public int getCount() {
		return CollectionUtil.isEmpty(reviews) ? 0 : reviews.size();
	}

	@Override
	public Object getItem(final int position) {
		return CollectionUtil.isEmpty(reviews) ? null : reviews.get(position);
	}

	@Override
	public long getItemId(final int position) {
		// Long.MIN_VALUE is returned when there are no reviews.
		return CollectionUtil.isEmpty(reviews) ? Long.MIN_VALUE : reviews.get(position).getReviewId();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// There is no empty check here; getCount() keeps position in range.
		final ReviewContentVO review = reviews.get(position);
		final ViewHolder holder;
		
		// New rows get a holder, and recycled rows reuse the one stored in their tag, so
		// convertView must come from this adapter.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.inc_review_slot_item_row, parent, false);
			holder = new ViewHolder(convertView);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		bindHelpfulCount(holder.helpfulText, review);
		bindWriter(holder.userIdText, review);
		bindDate(holder.writtenDateText, review);
		bindSurveyAnswers(holder.surveyGrid, review.getReviewSurveyAnswers());
		
		holder.ratingBar.setType(RatingStarView.RatingType.DDP_SLOT).setFill(review.getRating()).update();
		
		WidgetUtil.setText(holder.optionNameText, review.getItemName());
		WidgetUtil.setText(holder.contentText, review.getContent());
		
		// Set on every bind so that a recycled row reports its current review, not the one it
		// first showed.
		holder.slotLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (itemClickListener != null) {
					itemClickListener.onSlotItemClick(review);
				}
			}
		});
		convertView.setTag(holder);

		return convertView;
	}

	/**
	 * Prefers the display writer and falls back to the member id only when it is null, not when it
	 * is blank; in that case the member must be non-null. A blank result hides the text.
	 */
	private void bindWriter(TextView userIdText, ReviewContentVO review) {
		String displayWriter = null;
		
		if (review.getDisplayWriter() == null) {
			displayWriter = review.getMember().getId();
		} else {
			displayWriter = review.getDisplayWriter();
		}
		
		if (StringUtil.isNotBlank(displayWriter)) {
			userIdText.setVisibility(View.VISIBLE);
			userIdText.setText(displayWriter);
		} else {
			userIdText.setVisibility(View.GONE);
		}
	}

	private void bindHelpfulCount(TextView helpfulText, ReviewContentVO review) {
		// A zero or negative count hides the text. Otherwise the count is formatted as a double
		// into the localized pattern.
		if (review.getHelpfulTrueCount() > 0) {
			helpfulText.setText(String.format(context.getString(R.string.review_useful_info_text_new), 
							NumberUtil.formatNumber((double) review.getHelpfulTrueCount())));
			helpfulText.setVisibility(View.VISIBLE);
		} else {
			helpfulText.setVisibility(View.GONE);
		}
	}
	
	private void bindDate(TextView writtenDateText, ReviewContentVO review) {
		// createdAt is read as epoch milliseconds. A new formatter is made on each call, using the
		// default locale and time zone, and a separator is placed before the date.
		WidgetUtil.setText(writtenDateText, " / " + new SimpleDateFormat("yyyy.MM.dd HH:mm").format(new Date(review.getCreatedAt())));
	}

	private void bindSurveyAnswers(ReviewSurveyGridView surveyGrid, final List<ReviewSurveyAnswerVO> answers) {
		if (CollectionUtil.isNotEmpty(answers)) {
			ReviewSurveyItemAdapter adapter = new ReviewSurveyItemAdapter(context, answers);

			// A single answer takes the full width; two or more are laid out in two columns.
			if (answers.size() > 1) {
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

	public static class ViewHolder {
		private TextView helpfulText;
		private TextView userIdText;
		private TextView writtenDateText;
		private TextView optionNameText;
		private TextView contentText;
		private ReviewSurveyGridView surveyGrid;
		private RelativeLayout slotLayout;
		
		private RatingStarView ratingBar;
		
		public ViewHolder(View convertView) {
			this.helpfulText = (TextView) convertView.findViewById(R.id.review_useful_info);
			this.userIdText = (TextView) convertView.findViewById(R.id.user_id);
			this.writtenDateText = (TextView) convertView.findViewById(R.id.written_date);
			this.optionNameText = (TextView) convertView.findViewById(R.id.item_option_name);
			this.contentText = (TextView) convertView.findViewById(R.id.item_content);
			this.surveyGrid = (ReviewSurveyGridView) convertView.findViewById(R.id.review_item_survey_grid);
			this.slotLayout = (RelativeLayout) convertView.findViewById(R.id.slot_item_layout);
			this.ratingBar = (RatingStarView) convertView.findViewById(R.id.small_star_rating_bar);
		}
	}
	
	public static interface OnSlotItemClickListener {
		void onSlotItemClick(ReviewContentVO review);
	}
}
