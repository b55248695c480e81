/*
 * Shows a benefit banner with a message, a cash amount and a coin icon. Tapping it opens the
 * banner's URL through the scheme handler and sends a click log. The first bind with an entity
 * animates the layout from its current height to the style's height, or to 53 dp by default. After
 * that, binds only update text, icon and click handling.
 */
package com.telvilia.mobile.domain.home.main.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.ILogging;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

public class BenefitWidget extends RelativeLayout implements IViewHolder<BannerEntity>, ILogging {

    private RelativeLayout parentLayout;
    private TextView userNameText;
    private TextView cashText;
    private ImageView cashCoinIcon;
    private LoggingVO loggingVO;
    /**
     * Set once the height animation starts, so later binds, including recycled ones, do not
     * animate again.
     */
    private boolean heightAnimated = false;
    /**
     * The scheme handler is looked up only on the first click.
     */
    private final ModuleLazy<SchemeHandler> schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

    public BenefitWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BenefitWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Left empty: all the content work happens in bind.
     */
    @Override
    public void setItem(final BannerEntity entity) {
    }

    /**
     * A null entity leaves the view exactly as it was, including its old click handler.
     */
    @Override
    public void bind(final BannerEntity entity, @Nullable ViewEventSender viewEventSender) {
        if (entity == null) return;

        setMessageTextView(SpannedUtil.toSpannableString(entity.getMessageText()));
        setCashTextView(SpannedUtil.toSpannableString(entity.getAmountCashText()));
        setCoinIconView(entity.getIconUrl());

        // The click handler reads this field when the tap happens, so it logs whatever logging
        // data was bound last.
        this.loggingVO = entity.getLoggingVO();
        this.parentLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                schemeHandlerLazy.get().open(getContext(), entity.getUrl());

                ViewEventLogHelper.sendClickEvent(viewEventSender, v, loggingVO);
            }
        });

        // For example, a style height of 0 or a missing style gives 53 dp, which is 159 px at a
        // density of 3. This is animated over 500 ms.
        if (!heightAnimated) {
            int height = 0;
            if (entity.getStyle() != null) {
                height = entity.getStyle().getHeight();
            }
            if (height <= 0) {
                height = 53;
            }
            // The style height is treated as dp and converted to pixels here, before the animation
            // uses it.
            height = Dp.dpToPx(getContext(), height);
            this.animateHeight(parentLayout, 500, height);
        }
    }

    /**
     * Starts from v's current laid-out height, which is 0 if v has not been laid out yet. Each
     * frame writes the animated value into the layout params and requests a layout, and the
     * decelerate curve slows the change toward the end.
     */
    @SuppressWarnings("SameParameterValue")
    public void animateHeight(final View v, int duration, int toHeight) {
        // The view is made visible before the animation starts, so the growth can be seen from the
        // first frame.
        int fromHeight = v.getHeight();
        v.setVisibility(View.VISIBLE);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(fromHeight, toHeight);
        valueAnimator.addUpdateListener(valueAnimator1 -> {
            v.getLayoutParams().height = (int) valueAnimator1.getAnimatedValue();
            v.requestLayout();
        });
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.start();
        // The flag is set when the animation starts, not when it ends, so a bind during the
        // animation does not start a second one.
        heightAnimated = true;
    }

    /**
     * In the layout editor, the child views are not looked up, so bind must not run there.
     */
    public void initViews() {
        inflate(getContext(), R.layout.home_benefit_widget_layout, this);
        if (isInEditMode()) return;

        parentLayout = findViewById(R.id.parent_layout);
        userNameText = findViewById(R.id.text_user_name);
        cashText = findViewById(R.id.text_cash);
        cashCoinIcon = findViewById(R.id.cash_coin_icon);
    }

    @Override
    public LoggingVO getLoggingVO() {
        return this.loggingVO;
    }

    private void setCoinIconView(String url) {
        ImageLoader.getInstance().load(url).into(cashCoinIcon);
    }

    public void setCashTextView(SpannableString text) {
        cashText.setText(text);
    }

    public void setMessageTextView(SpannableString text) {
        userNameText.setText(text);
    }

}
