/*
 * Title bar variant with a logo in the center slot and a search button on the right that fades in
 * or out. setSearchButtonVisibility cancels any running fade, then showButton or hideButton
 * animates alpha over 150 ms. A hidden button ends INVISIBLE with alpha 0, so it keeps its layout
 * space.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.gnb.titlebar.view.SearchIconConfigurable;

public class BackGnbFreshLogoType extends BaseTitleBar implements SearchIconConfigurable {
    public BackGnbFreshLogoType(Context context) {
        super(context, TitleBarStyle.BACK_GNB_FRESH_LOGO);
    }

    @Override
    protected void resetTitleStyle() {
        super.resetTitleStyle();
        final View searchBtn = getButtonSearch();
        if (searchBtn != null) {
            searchBtn.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initSubclassViews() {
        inflateStub(R.id.layout_center, com.telvilia.mobile.domain.plp.R.layout.titlebar_left_fresh_logo);
        inflateStub(R.id.layout_right, R.layout.titlebar_right_search_category);
    }

    /**
     * Also paints the logo container, so it matches the new bar color.
     */
    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);

        final View logoContainer = findViewById(R.id.logo_container);
        if (logoContainer != null) {
            logoContainer.setBackgroundColor(color);
        }
    }

    @Override
    public void setSearchButtonVisibility(final boolean show) {
        final ImageButton buttonSearch= getButtonSearch();
        if (buttonSearch == null) {
            return;
        }

        // Cancelling first stops a running fade from finishing after the new request. For a hide
        // in progress it fires onAnimationCancel, which makes the button INVISIBLE, so a following
        // show restarts from alpha 0.
        buttonSearch.animate().cancel();
        if (show) {
            showButton(buttonSearch);
        } else {
            hideButton(buttonSearch);
        }
    }

    private void showButton(final ImageButton button) {
        // Does nothing when the button is already fully shown; a partly faded button restarts from
        // alpha 0. setListener(null) clears the hide listener, which the animator keeps across
        // animations, so the end of this fade does not hide the button again.
        if (button.getVisibility() != View.VISIBLE || button.getAlpha() < 1) {
            button.setAlpha(0f);
            button.setVisibility(View.VISIBLE);
            button.animate()
                    .alpha(1f)
                    .setDuration(150)
                    .setInterpolator(new LinearOutSlowInInterpolator())
                    .setListener(null)
                    .start();
        }
    }

    private void hideButton(final ImageButton button) {
        // Only a visible, non-transparent button is animated; otherwise the final state is applied
        // at once. End and cancel apply the same final state, so an interrupted fade never leaves
        // the button half visible.
        if (button.getVisibility() == View.VISIBLE && button.getAlpha() > 0f) {
            button.animate()
                    .alpha(0f)
                    .setDuration(150)
                    .setInterpolator(new FastOutLinearInInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            button.setVisibility(View.INVISIBLE);
                            button.setAlpha(0f);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            button.setVisibility(View.INVISIBLE);
                            button.setAlpha(0f);
                        }
                    }).start();
        } else {
            button.setVisibility(View.INVISIBLE);
            button.setAlpha(0f);
        }
    }

    @Override
    protected void onPreInit() {
        super.layoutResId = R.layout.common_view_titlebar_white;
    }
}
