/*
 * Builds a white back-and-title bar whose right slot holds a search button that is hidden after
 * each style reset and can be faded in or out through setSearchButtonVisibility. That method
 * cancels any running animation on the button, then hands it to fadeInButton or fadeOutButton,
 * which both run 150 ms alpha animations on the button's ViewPropertyAnimator. The fade-out leaves
 * the button INVISIBLE at alpha 0 whether it ends or is cancelled, so a later fade-in starts from
 * a known state.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;

public class WhiteGnbBackTitleType extends BaseTitleBar implements SearchIconConfigurable {
    public WhiteGnbBackTitleType(Context context) {
        super(context, TitleBarStyle.WHITE_GNB_BACK_TITLE);
    }

    private void fadeInButton(final ImageButton button) {
        // Runs unless the button is already fully shown; a half-faded button at alpha 0.4 is reset
        // to 0 and fades up to 1 again rather than continuing from 0.4.
        if (button.getVisibility() != View.VISIBLE || button.getAlpha() < 1.0f) {
            button.setAlpha(0.0f);
            button.setVisibility(View.VISIBLE);
            // setListener(null) clears the fade-out listener that the animator keeps between
            // animations; without it, the end of this fade-in would run that listener and hide the
            // button again.
            button.animate()
                    .alpha(1.0f)
                    .setDuration(150)
                    .setInterpolator(new LinearOutSlowInInterpolator())
                    .setListener(null)
                    .start();
        }
    }

    private void fadeOutButton(final ImageButton button) {
        // Animates only a visible button that is not already transparent; otherwise the else
        // branch hides it at once with no animation.
        if (button.getVisibility() == View.VISIBLE && button.getAlpha() > 0.0f) {
            button.animate()
                    .alpha(0.0f)
                    .setDuration(150)
                    .setInterpolator(new FastOutLinearInInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        // Ending and cancelling both leave the same state, INVISIBLE at alpha 0,
                        // so an interrupted fade-out is never left half visible.
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            button.setVisibility(View.INVISIBLE);
                            button.setAlpha(0.0f);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            button.setVisibility(View.INVISIBLE);
                            button.setAlpha(0.0f);
                        }
                    })
                    .start();
        } else {
            button.setVisibility(View.INVISIBLE);
            button.setAlpha(0.0f);
        }
    }

    @Override
    protected void resetTitleStyle() {
        super.resetTitleStyle();
        View buttonSearch = getButtonSearch();
        if (buttonSearch != null) {
            // INVISIBLE keeps the button's space; its alpha is untouched, but a later fade-in,
            // seeing it not VISIBLE, resets alpha to 0 before fading up.
            buttonSearch.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.white_titlebar_left_back);
        inflateStub(R.id.layout_center, R.layout.white_titlebar_title);
        inflateStub(R.id.layout_right, R.layout.titlebar_right_search_category);
    }

    @Override
    protected void onPreInit() {
        layoutResId = R.layout.common_view_titlebar_white;
    }

    @Override
    public void setSearchButtonVisibility(final boolean searchButtonVisible) {
        ImageButton searchButton = getButtonSearch();
        if (searchButton == null) {
            return;
        }
        // Cancelling first stops a running fade; if a fade-out was running, its cancel handler
        // sets INVISIBLE and alpha 0, so fading in right after, say from alpha 0.4, starts cleanly
        // from 0. A cancelled fade-in stays VISIBLE at its current alpha, which fadeOutButton then
        // animates down from.
        searchButton.animate().cancel();

        if (searchButtonVisible) {
            fadeInButton(searchButton);
        } else {
            fadeOutButton(searchButton);
        }
    }
}
