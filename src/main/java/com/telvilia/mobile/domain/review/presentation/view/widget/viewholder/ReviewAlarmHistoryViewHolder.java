/*
 * Renders one entry of a review alarm history list from an AlarmHistoryVO. bind runs helpers that
 * each reset their view to hidden or a placeholder before filling it, so a recycled row never
 * keeps the last item's values. It then colours the unread indicator, logs an impression and wires
 * the row tap. The impression is logged on every bind, and only for the "product" and "seller"
 * review types. The listener is read when a tap happens, so it can be set after binding.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.review.dto.AlarmHistoryVO;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewAlarmHistoryLogInteractor;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ReviewAlarmHistoryViewHolder extends ReviewViewHolder {
    public interface OnAlarmItemClickListener {
        void onAlarmItemClick(AlarmHistoryVO alarmHistoryVO);
        void onProductLinkClick(long reviewId);
    }

    @Nullable private ViewGroup itemLayout;
    @Nullable private View checkedIndicator;
    @Nullable private TextView createdTimeText;
    @Nullable private TextView rankingScoreText;
    @Nullable private TextView detailText;
    @Nullable private TextView productNameText;
    @Nullable private ImageView productImage;
    @Nullable private ImageView rankUpImage;
    @Nullable private OnAlarmItemClickListener listener;
    /**
     * Built in the constructor from a referrer store that may be null.
     */
    @NonNull private final ReviewAlarmHistoryLogInteractor logInteractor;

    public ReviewAlarmHistoryViewHolder(View view, @Nullable ReferrerStore referrerStore) {
        super(view);
        logInteractor = new ReviewAlarmHistoryLogInteractor(referrerStore);
    }

    /**
     * Review types other than "product" and "seller" log nothing. The review and product ids are
     * passed as decimal strings.
     */
    private void logAction(@NonNull final AlarmHistoryVO alarmHistoryVO) {
        if("product".equals(alarmHistoryVO.getReviewType())) {
            logInteractor.logProductReportAlarmImpression(String.valueOf(alarmHistoryVO.getReviewId()), String.valueOf(alarmHistoryVO.getProductId()), alarmHistoryVO.getActionType());
        } else if("seller".equals(alarmHistoryVO.getReviewType())) {
            logInteractor.logSellerReportAlarmImpression(String.valueOf(alarmHistoryVO.getReviewId()), String.valueOf(alarmHistoryVO.getProductId()), alarmHistoryVO.getActionType());
        }
    }

    /**
     * Read items hide the indicator. Unread items show it red for a failed or rejected video
     * upload, and blue for any other action type.
     */
    private void updateCheckedIndicator(final AlarmHistoryVO out) {
        if(out.isChecked()) {
            checkedIndicator.setVisibility(View.GONE);
        } else {
            checkedIndicator.setVisibility(View.VISIBLE);

            if("VIDEO_UPLOAD_FAILED".equals(out.getActionType()) || "VIDEO_REJECT".equals(out.getActionType())){
                checkedIndicator.setBackgroundColor(getResources2().getColor(R.color.red_e52528));
            } else {
                checkedIndicator.setBackgroundColor(getResources2().getColor(R.color.blue_346aff));
            }
        }
    }

    /**
     * The text is hidden first, and a negative time leaves it hidden. The day is compared by year,
     * month and date in the default time zone.
     */
    private void bindCreatedTime(final long createdTime) {
        createdTimeText.setVisibility(View.GONE);
        if(createdTime < 0) return;
        final Calendar current = Calendar.getInstance();
        final Calendar created = Calendar.getInstance();
        created.setTime(new Date(createdTime));
        if (current.get(Calendar.YEAR) == created.get(Calendar.YEAR)
                && current.get(Calendar.MONTH) == created.get(Calendar.MONTH)
                && current.get(Calendar.DATE) == created.get(Calendar.DATE)) {
            // This is the whole number of hours elapsed, truncated. A row created at 09:10 seen at
            // 12:50 gives 3h40m, shown as "3". Anything under an hour gives "0".
            final long diff = current.getTime().getTime() - created.getTime().getTime();
            final long hours = diff / (60 * 60 * 1000);

            createdTimeText.setText(String.format(itemView.getResources().getString(com.telvilia.mobile.domain.review.R.string.past_to_n_hour), String.valueOf(hours)));
        } else {
            // Dates from earlier days use the pattern held in the review string resources, built
            // fresh on each bind.
            final DateFormat format = new SimpleDateFormat(itemView.getResources().getString(com.telvilia.mobile.domain.review.R.string.review_date_format));
            createdTimeText.setText(format.format(created.getTime()));
        }
        createdTimeText.setVisibility(View.VISIBLE);
    }

    private void bindDetail(final AlarmHistoryVO alarmHistoryVO) {
        // A null item or an empty message leaves the detail text hidden.
        detailText.setVisibility(View.GONE);
        if(alarmHistoryVO != null && !StringUtil.isEmpty(alarmHistoryVO.getMessage())) {
            detailText.setText(alarmHistoryVO.getMessage());
            detailText.setVisibility(View.VISIBLE);
        }
    }

    private void bindProductImage(final String productImagePath) {
        // The fallback image is set first so an empty path, or a load still in progress, shows it
        // instead of a recycled picture. The load listener is wrapped by LatencyManager and keyed
        // by the path.
        productImage.setImageResource(R.drawable.no_image_hc);
        if(StringUtil.isEmpty(productImagePath)) return;
        ImageLoader.newRequester()
                .load(productImagePath)
                .placeholder(R.drawable.no_image_hc)
                .into(productImage, LatencyManager.create().wrapListenerWithoutPage(productImagePath, productImage));
    }

    private void bindProductName(final String productName) {
        productNameText.setVisibility(View.GONE);
        if(StringUtil.isEmpty(productName)) return;
        productNameText.setText(productName);
        productNameText.setVisibility(View.VISIBLE);
    }

    private void bindRankScore(final AlarmHistoryVO alarmHistoryVO) {
        // Zero or negative gains count as no gain and hide both views. The text shown is a fixed
        // resource string and does not contain the score number.
        final int score = alarmHistoryVO.getGainedScore() > 0 ? alarmHistoryVO.getGainedScore() : 0;
        if(score > 0) {
            final String scoreText = itemView.getResources().getString(com.telvilia.mobile.domain.review.R.string.ranking_score);
            rankingScoreText.setText(scoreText);
            rankingScoreText.setVisibility(View.VISIBLE);
            rankUpImage.setVisibility(View.VISIBLE);
        } else {
            rankingScoreText.setVisibility(View.GONE);
            rankUpImage.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViews(View view) {
        // The view ids come from the review module's R. Colours and drawables elsewhere use the
        // imported commonui R.
        itemLayout = (RelativeLayout) view.findViewById(com.telvilia.mobile.domain.review.R.id.alarm_item);
        checkedIndicator = (View) view.findViewById(com.telvilia.mobile.domain.review.R.id.checked_indicator);
        createdTimeText = (TextView) view.findViewById(com.telvilia.mobile.domain.review.R.id.created_time);
        rankingScoreText = (TextView) view.findViewById(com.telvilia.mobile.domain.review.R.id.ranking_score);
        detailText = (TextView) view.findViewById(com.telvilia.mobile.domain.review.R.id.history_detail);
        productNameText = (TextView) view.findViewById(com.telvilia.mobile.domain.review.R.id.product_name);
        productImage = (ImageView) view.findViewById(com.telvilia.mobile.domain.review.R.id.product_image);
        rankUpImage = (ImageView) view.findViewById(com.telvilia.mobile.domain.review.R.id.image_rank_up);
    }

    @Override
    public void bind(Object item) {
        // Items of any other type are ignored, so the views keep whatever they showed before.
        if(item instanceof AlarmHistoryVO) {
            final AlarmHistoryVO alarmHistoryVO = (AlarmHistoryVO)item;
            bindCreatedTime(alarmHistoryVO.getCreatedAt());
            bindRankScore(alarmHistoryVO);
            bindDetail(alarmHistoryVO);
            bindProductImage(alarmHistoryVO.getItemImagePath());
            bindProductName(alarmHistoryVO.getProductName());
            updateCheckedIndicator(alarmHistoryVO);

            logAction(alarmHistoryVO);

            // A new handler is set on each bind so the tap reports the item currently bound, not
            // an earlier one.
            ClickHookDispatcher.setOnClickListener(itemLayout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null) {
                        listener.onAlarmItemClick(alarmHistoryVO);
                    }
                }
            });
        }
    }

    public void setOnAlarmItemClickListener(@Nullable OnAlarmItemClickListener listener) {
        this.listener = listener;
    }
}
