/*
 * Shows a rounded card with a countdown for a product's promotion and hides itself when the
 * countdown runs out or the data has no usable countdown. bind stores the entity, wraps it in a
 * DisplayItemData and, when a countdown length exists, starts a once-per-second Rx stream. Each
 * tick of that stream calls updateTimer on the main thread with the current elapsed realtime.
 * updateTimer computes the remaining time, writes it to timerView, logs one impression and calls
 * hide when needed; hide makes the view GONE and calls stopCountdown. logClick reads back the text
 * updateTimer last wrote.
 */
package com.telvilia.mobile.domain.home.main.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.PromotionTimerVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.domain.home.common.HomeABTest;
import com.telvilia.mobile.domain.home.main.goldbox.GoldboxFloatingButtonClick;
import com.telvilia.mobile.domain.home.main.goldbox.GoldboxFloatingButtonImpression;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.DateUtil;
import com.telvilia.mobile.foundation.util.date.DateVO;
import com.telvilia.mobile.foundation.util.view.Dp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class GoldBoxNudgeView extends CardView {

    private ImageView endIcon;

    private TextView timerView;
    private TextView titleView;
    @Nullable
    private DisplayItemData displayItem;

    /**
     * Set by logImpression and never cleared, so the impression is logged at most once per view
     * instance, carrying the first countdown text shown.
     */
    private boolean impressionLogged = false;

    private CompositeDisposable disposables = new CompositeDisposable();

    @Nullable
    private ProductVitaminEntity vitaminEntity;

    public GoldBoxNudgeView(Context context) {
        super(context);

        initView();
    }

    public GoldBoxNudgeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public GoldBoxNudgeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private String formatTime(long countDownMillis) {
        // Integer division drops the sub-second part, e.g. 5999 ms is passed as 5.
        DateVO dateVO = DateUtil.toDateVO(countDownMillis / 1000L);
        StringBuilder builder = new StringBuilder();
        // Days appear only when positive: 1 day, 2 h, 3 min and 4 s give "1" plus the day label
        // plus "02:03:04". With 0 days the result is just "02:03:04".
        if (dateVO.getDays() > 0) {
            builder.append(dateVO.getDays());
            builder.append(getContext().getString(R.string.gold_box_widget_day));
        }

        builder.append(String.format("%02d:", dateVO.getHours()))
                .append(String.format("%02d:", dateVO.getMinutes()))
                .append(String.format("%02d", dateVO.getSeconds()));

        return builder.toString();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.home_view_gold_box_nudge, this, true);
        timerView = findViewById(R.id.timer);
        titleView = findViewById(R.id.title);
        endIcon = findViewById(R.id.end_icon);

        // The style variant is picked once, at construction. B and C recolor the background, both
        // texts and the end icon, and B also sets 0.9 alpha. Any other case keeps the layout's own
        // style.
        if (HomeABTest.isGoldBoxNudgeViewB()) {
            applyVariantBStyle();
        } else if (HomeABTest.isGoldBoxNudgeViewC()) {
            applyVariantCStyle();
        }

        setRadius(Dp.toPx(20, getContext()));
    }

    private void updateTimer(long elapsedRealTime) {
        if (vitaminEntity == null || displayItem == null) {
            return;
        }

        // This holds the time elapsed since the entity's create time; the remaining time is the
        // promotion countdown minus it. Example: create time 1000, now 6000 and countdown 10000
        // give 5000 elapsed and 5000 ms left.
        long countDownMillis = elapsedRealTime - vitaminEntity.getCreateTime();
        PromotionTimerVO promotionTimer = displayItem.getPromotionTimer();

        // The view hides when there is no timer, when the timer carries timer text, or when no
        // countdown length is set; only a numeric countdown keeps it shown.
        if (promotionTimer == null) {
            hide();
        } else if (CollectionUtil.isNotEmpty(promotionTimer.getTimerText())) {
            hide();
        } else if (promotionTimer.getCountDownMillis() != null) {
            // Elapsed time equal to the countdown still counts as in range. Once elapsed time
            // passes the countdown, the text is forced to 00:00:00 and the view hides.
            if (countDownMillis <= promotionTimer.getCountDownMillis()) {

                String formattedText = formatTime(promotionTimer.getCountDownMillis() - countDownMillis);
                timerView.setText(formattedText);

                if (!impressionLogged) {
                    logImpression(formattedText);
                }
            } else {
                timerView.setText("00:00:00");
                hide();
            }
        } else {
            hide();
        }
    }

    private void logImpression(String countDownText) {
        impressionLogged = true;

        GoldboxFloatingButtonImpression impressionLog = GoldboxFloatingButtonImpression.builder()
                .countdownTime(countDownText)
                .build();

        FluentLogger.getInstance().withData(impressionLog).log();
    }

    private void applyVariantBStyle() {
        setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.home_gold_box_nudge_view_b_background));
        setAlpha(0.9f);
        titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.home_gold_box_nudge_view_b_text));
        timerView.setTextColor(ContextCompat.getColor(getContext(), R.color.home_gold_box_nudge_view_b_text));
        endIcon.setImageResource(R.drawable.home_ic_button_arrow_fill_right);
    }

    private void applyVariantCStyle() {
        setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.home_gold_box_nudge_view_c_background));
        titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.home_gold_box_nudge_view_c_text));
        timerView.setTextColor(ContextCompat.getColor(getContext(), R.color.home_gold_box_nudge_view_c_text));
        endIcon.setImageResource(R.drawable.home_ic_button_arrow_fill_right_w);
    }

    // 카운트다운 시간(초)에 이를 때까지 1초마다 타이머를 갱신한다.
    private void startCountdown(long countDownMillis) {
          // interval emits 0, 1, 2… once a second, and takeUntil completes after emitting the tick
          // equal to the countdown in whole seconds; 3500 ms gives ticks 0 to 3, four updates.
          // Each tick is replaced by SystemClock.elapsedRealtime, so the shown time comes from the
          // clock, not from the tick count. Errors go to an empty handler, and the subscription is
          // added to disposables, which stopCountdown works on.
          disposables.add(
                 Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.a())
                .takeUntil(it -> it == (countDownMillis / 1000))
                .map(it -> SystemClock.elapsedRealtime())
                .observeOn(AndroidSchedulers.mainThread())
                .D(this::hide)
                .subscribe(this::updateTimer, it -> {
                }, () -> {
                    // nothing to do!
                }));
    }

    private void stopCountdown() {
        disposables.d();
    }

    public void bind(ProductVitaminEntity vitaminEntity) {
        this.vitaminEntity = vitaminEntity;
        this.displayItem = new DisplayItemData(vitaminEntity);

        // A countdown starts only when both the timer and its countdown length exist. Otherwise
        // updateTimer is never called and the view keeps its current visibility.
        if (displayItem.getPromotionTimer() != null && displayItem.getPromotionTimer().getCountDownMillis() != null) {
            startCountdown(displayItem.getPromotionTimer().getCountDownMillis());
        }
    }

    /**
     * hide is also passed to the stream's D step in startCountdown, and it is the only caller of
     * stopCountdown.
     */
    public void hide() {
        setVisibility(GONE);
        stopCountdown();
    }

    public boolean isVisibleNow() {
        return getVisibility() == VISIBLE;
    }

    public void logClick() {
        // Reads the text updateTimer last wrote. Nothing is logged while it is empty, for instance
        // before the first tick if the layout leaves it blank.
        String countDownTime = timerView.getText().toString();
        if (StringUtil.isNotEmpty(countDownTime)) {
            GoldboxFloatingButtonClick clickLog = GoldboxFloatingButtonClick.builder()
                    .countdownTime(countDownTime)
                    .build();

            FluentLogger.getInstance().withData(clickLog).log();
        }
    }
}
