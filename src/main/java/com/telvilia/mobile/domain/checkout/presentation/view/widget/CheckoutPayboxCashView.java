/*
 * Shows a cash-back line in checkout. It inflates a layout holding a root container, an info text
 * and an icon. setCashInfo fills the text, draws a rounded border from the supplied border style
 * when one is usable, and hides the icon under the RLUX theme. loadCashIcon loads an image URL
 * into the icon on its own, so it can be called before or after setCashInfo. Both constructors
 * call initView, which looks up the three view fields once; they are null-checked before use
 * because findViewById can return null.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.BorderVO;
import com.telvilia.mobile.common.theme.ThemeableView;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.dto.CheckoutCashBackInfo;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.platform.rds.theme.Theme;

public class CheckoutPayboxCashView extends LinearLayout implements ThemeableView {
    @Nullable
    private View rootLayout;
    @Nullable
    private TextView cashInfoView;
    @Nullable
    private View cashIconView;

    /**
     * Only RLUX changes anything here; no code in this class makes the icon visible again once it
     * is set to GONE.
     */
    private void applyTheme(@NonNull final Theme theme) {
        if (theme == Theme.RLUX) {
            if (cashIconView != null) cashIconView.setVisibility(GONE);
        }
    }

    public void loadCashIcon(final String url) {
        // A null URL returns early and leaves whatever image the icon already shows.
        if (url == null) {
            return;
        }

        final ImageView imageView = findViewById(R.id.paybox_cash_icon);

        ImageLoader.requesterFromContext(getContext()).load(url).into(imageView);
    }

    @NonNull
    @Override
    public Theme getTheme() {
        return ThemeableView.DefaultImpls.getTheme(this);
    }

    @NonNull
    @Override
    public Context getViewContext() {
        return getContext();
    }

    public CheckoutPayboxCashView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CheckoutPayboxCashView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        inflater.inflate(R.layout.item_paybox_cash, this, true);
        rootLayout = findViewById(R.id.root_layout);
        cashInfoView = findViewById(R.id.paybox_cash_info);
        cashIconView = findViewById(R.id.paybox_cash_icon);
    }

    public void setCashInfo(@NonNull CheckoutCashBackInfo cashBackData) {
        // Under a large font scale the root's children are centred vertically; the instanceof test
        // also skips a null root or one that is not a LinearLayout.
        if (FontScaleInfoProvider.Companion.isLargeFontScale(getContext()) && rootLayout instanceof LinearLayout) {
            ((LinearLayout) rootLayout).setGravity(Gravity.CENTER_VERTICAL);
        }
        CheckoutUIUtils.setTextAttributes(cashInfoView, cashBackData.getCashReward());

        final BorderVO borderStyle = cashBackData.getBorderStyle();
        // A border is drawn only when it has a colour and a positive width. For example, a width
        // of 1 is converted from dp to pixels for the stroke, while getRadius is passed to
        // setCornerRadius as it is.
        if (borderStyle != null && borderStyle.getColor() != null && borderStyle.getWidth() > 0f) {
            final GradientDrawable drawable = new GradientDrawable();
            drawable.setStroke(Dp.convertToPixels(getContext(), borderStyle.getWidth()),
                    WidgetUtil.parseColor(borderStyle.getColor()));
            drawable.setCornerRadius(borderStyle.getRadius());
            if (rootLayout != null) rootLayout.setBackground(drawable);
        }
        // The theme is applied on every call here rather than at construction, so RLUX icon hiding
        // takes effect only once cash info is bound.
        applyTheme(getTheme());
    }
}
