/*
 * Extends the base bar with a brand image in the background slot, a back button on the left and a
 * close button on the right, and gives both buttons default handlers that act on the hosting
 * Activity. Callers then switch parts on or off through the show, hide and visibility methods, and
 * may replace either default listener. Setup also passes the activity resolved from the context to
 * NewGnbUtils.applyToActivity.
 */
package com.telvilia.mobile.domain.rocketpay.widget.titlebar;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.domain.rocketpay.R;

public class RocketpayBrandTitleBar extends RocketpayBaseTitleBar {
    ImageButton backButton;
    ImageButton closeButton;
    ImageView logoImage;
    TextView titleView;
    View dimmedForeground;
    View shadowLine;

    public RocketpayBrandTitleBar(Context context) {
        super(context);
        customizedInitViews();
    }

    /**
     * The three inflates must run before the lookups, because the buttons and logo come from those
     * layouts. findViewById searches the whole bar, so each id has to be unique across the base
     * layout and the three inflated ones.
     */
    private void customizedInitViews() {
        inflate(getContext(), R.layout.rocketpay_layout_titlebar_brand_image, getBackgroundContainer());
        inflate(getContext(), R.layout.rocketpay_layout_titlebar_back_button, getLeftContainer());
        inflate(getContext(), R.layout.rocketpay_layout_titlebar_close_button, getRightContainer());

        backButton = (ImageButton) findViewById(R.id.back_button);
        closeButton = (ImageButton) findViewById(R.id.close_button);
        logoImage = (ImageView) findViewById(R.id.logo_image);
        titleView = (TextView) findViewById(R.id.title_text);
        dimmedForeground = (View) findViewById(R.id.dimmed_foreground);
        shadowLine = (View) findViewById(R.id.shadow_line);

        // The default handlers act only when the context is itself an Activity; with any other
        // context a click does nothing. Back calls onBackPressed, and close finishes the activity.
        backButton.setOnClickListener(v-> {
            if (getContext() instanceof Activity)
                ((Activity) getContext()).onBackPressed();
        });
        closeButton.setOnClickListener(v-> {
            if (getContext() instanceof Activity)
                ((Activity) getContext()).finish();
        });

        backButton.setImageResource(com.telvilia.mobile.commonui.R.drawable.common_selector_iconbtn_back);
        // The close button starts hidden, so callers must call setCloseButtonVisibility(VISIBLE)
        // before it can be used.
        closeButton.setVisibility(GONE);
        NewGnbUtils.applyToActivity(ActivityUtil.getActivity(getContext()));
    }

    public void hideLogo() {
        logoImage.setVisibility(GONE);
    }

    public void setBackButtonClickListener(OnClickListener onClickListener) {
        backButton.setOnClickListener(onClickListener);
    }

    /**
     * Expects a View visibility constant: VISIBLE, INVISIBLE or GONE.
     */
    public void setBackButtonVisibility(int visible) {
        backButton.setVisibility(visible);
    }

    public void setCloseButtonClickListener(OnClickListener onClickListener) {
        closeButton.setOnClickListener(onClickListener);
    }

    public void setCloseButtonVisibility(int visible) {
        closeButton.setVisibility(visible);
    }

    /**
     * Null and empty titles both clear the text, so an earlier title never stays on screen.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        } else {
            titleView.setText("");
        }
    }

    /**
     * Unlike the logo methods, these two check for null, so the call does nothing when the view is
     * absent from the inflated layouts.
     */
    public void showDimmedForeground(boolean isShow) {
        if (dimmedForeground != null) {
            dimmedForeground.setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    public void showLogo() {
        logoImage.setVisibility(VISIBLE);
    }

    public void showShadowLine(boolean isShow) {
        if (shadowLine != null) {
            shadowLine.setVisibility(isShow ? VISIBLE : GONE);
        }
    }
}
