/*
 * Shows one alarm-history entry from an AlarmHistoryVO: creation time, a gained-score badge, the
 * message, the product name and image, and an unread indicator. Item taps go to an
 * OnAlarmItemClickListener. bindViews caches the child views, and bindData runs the bind helpers
 * in turn, logs an impression by review type and sets the row's click handler. Most helpers first
 * reset their view to hidden or to a placeholder, so a recycled row doesn't show its previous
 * item's data. The handler reads the listener field at tap time, so setItemClickListener may come
 * before or after binding.
 */
package com.telvilia.mobile.domain.review.widget.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.review.model.dto.AlarmHistoryVO;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewAlarmHistoryLogInteractor;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ReviewAlarmHistoryViewHolder extends ReviewViewHolder {
    private ViewGroup alarmItem;
    private View checkedIndicator;
    private TextView createdTime;
    private OnAlarmItemClickListener itemClickListener;
    private TextView rankingScore;
    private TextView historyDetail;
    private TextView productName;
    private ImageView productImage;
    private ImageView rankUpImage;

    public ReviewAlarmHistoryViewHolder(final View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(Object data) {
        // Any other data type leaves the row exactly as it was.
        if (data instanceof AlarmHistoryVO) {
            final AlarmHistoryVO alarmHistory = (AlarmHistoryVO) data;
            bindCreatedTime(alarmHistory.getCreatedAt());
            bindRankingScore(alarmHistory);
            bindHistoryDetail(alarmHistory);
            bindItemImage(alarmHistory.getItemImagePath());
            bindProductName(alarmHistory.getProductName());
            bindChecked(alarmHistory);
            // Runs on every bind, so each time the row is bound one impression event is logged.
            logClick(alarmHistory);
            alarmItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(alarmHistory);
                    }
                }
            });
        }
    }

    private void bindHistoryDetail(AlarmHistoryVO history) {
        // Hidden up front, and shown again only when there is a non-empty message.
        historyDetail.setVisibility(View.GONE);
        if (history == null || StringUtil.isEmpty(history.getMessage())) {
            return;
        }

        historyDetail.setText(history.getMessage());
        historyDetail.setVisibility(View.VISIBLE);
    }

    private void bindItemImage(String uri) {
        // The fallback image stays in place when the path is empty, and it also serves as the
        // loader's placeholder.
        productImage.setImageResource(R.drawable.no_image_hc);
        if (StringUtil.isEmpty(uri)) {
            return;
        }
        ImageLoader.getInstance().load(uri).placeholder(R.drawable.no_image_hc).into(productImage);
    }

    private void bindProductName(String productNameStr) {
        productName.setVisibility(View.GONE);
        if (StringUtil.isEmpty(productNameStr)) {
            return;
        }

        productName.setText(productNameStr);
        productName.setVisibility(View.VISIBLE);
    }

    private void bindRankingScore(AlarmHistoryVO history) {
        // Negative scores are clamped to 0, so they hide the badge just like a score of 0.
        final int score = history.getGainedScore() > 0 ? history.getGainedScore() : 0;
        if (score > 0) {
            // The text is the fixed ranking_score string. The score's value only decides whether
            // the text and the rank-up image show.
            final String scoreString = itemView.getResources().getString(com.telvilia.mobile.domain.review.R.string.ranking_score);
            rankingScore.setText(scoreString);
            rankingScore.setVisibility(View.VISIBLE);
            rankUpImage.setVisibility(View.VISIBLE);
        } else {
            rankingScore.setVisibility(View.GONE);
            rankUpImage.setVisibility(View.GONE);
        }
    }

    private void logClick(@NonNull AlarmHistoryVO vo) {
        // Only the "product" and "seller" review types are logged, and any other type logs
        // nothing.
        if ("product".equals(vo.getReviewType())) {
            ReviewAlarmHistoryLogInteractor.logProductReportAlarmImpression(String.valueOf(vo.getReviewId()), String.valueOf(vo.getProductId()), vo.getActionType());
        } else if ("seller".equals(vo.getReviewType())) {
            ReviewAlarmHistoryLogInteractor.logSellerReportAlarmImpression(String.valueOf(vo.getReviewId()), String.valueOf(vo.getProductId()), vo.getActionType());
        }
    }

    private void bindChecked(AlarmHistoryVO history) {
        // Read entries hide the indicator. Unread entries show it, red for the two video failure
        // actions and blue for every other action.
        if (history.isChecked()) {
            checkedIndicator.setVisibility(View.GONE);
        } else {
            checkedIndicator.setVisibility(View.VISIBLE);
            if ("VIDEO_UPLOAD_FAILED".equals(history.getActionType())
                    || "VIDEO_REJECT".equals(history.getActionType())) {
                checkedIndicator.setBackgroundColor(getResources().getColor(R.color.red_e52528));
            } else {
                checkedIndicator.setBackgroundColor(getResources().getColor(R.color.blue_346aff));
            }
        }
    }

    private void bindCreatedTime(long time) {
        createdTime.setVisibility(View.GONE);
        // Only negative times hide the label, so a time of 0 is still formatted.
        if (time < 0) {
            return;
        }

        final Calendar currentDate = Calendar.getInstance();
        final Calendar createdDate = Calendar.getInstance();
        createdDate.setTime(new Date(time));
        // A time on the current calendar day shows hours elapsed, and any other day shows a date.
        if (currentDate.get(Calendar.YEAR) == createdDate.get(Calendar.YEAR)
                && currentDate.get(Calendar.MONTH) == createdDate.get(Calendar.MONTH)
                && currentDate.get(Calendar.DATE) == createdDate.get(Calendar.DATE)) {
            final long diff = currentDate.getTime().getTime() - createdDate.getTime().getTime();
            // Integer division truncates, so 2h59m ago gives "2" and anything under an hour gives
            // "0".
            final long hours = diff / (60 * 60 * 1000);
            createdTime.setText(String.format(itemView.getResources().getString(com.telvilia.mobile.domain.review.R.string.past_to_n_hour), String.valueOf(hours)));
        } else {
            // The date pattern comes from a string resource, so each locale can supply its own.
            final SimpleDateFormat dateFormat = new SimpleDateFormat(itemView.getResources().getString(com.telvilia.mobile.domain.review.R.string.review_date_format));
            createdTime.setText(dateFormat.format(createdDate.getTime()));
        }
        createdTime.setVisibility(View.VISIBLE);
    }

    @Override
    protected void bindViews(View view) {
        // The cast requires the alarm_item view to be a RelativeLayout.
        alarmItem = (RelativeLayout) view.findViewById(com.telvilia.mobile.domain.review.R.id.alarm_item);
        checkedIndicator = view.findViewById(com.telvilia.mobile.domain.review.R.id.checked_indicator);
        createdTime = view.findViewById(com.telvilia.mobile.domain.review.R.id.created_time);
        rankingScore = view.findViewById(com.telvilia.mobile.domain.review.R.id.ranking_score);
        historyDetail = view.findViewById(com.telvilia.mobile.domain.review.R.id.history_detail);
        productName = view.findViewById(com.telvilia.mobile.domain.review.R.id.product_name);
        productImage = view.findViewById(com.telvilia.mobile.domain.review.R.id.product_image);
        rankUpImage = view.findViewById(com.telvilia.mobile.domain.review.R.id.image_rank_up);
    }

    public void setItemClickListener(final OnAlarmItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Receives the bound entry when its row is tapped.
     */
    public interface OnAlarmItemClickListener {
        void onItemClick(AlarmHistoryVO history);
    }
}
