/*
 * Binds a cart section header with a title, a description, an animated progress bar and an
 * optional tappable link row. bindHeader sets the texts, calls updateProgress and, when the header
 * carries a link, bindLink. The listener set through setListener is consulted both at bind time
 * for the impression log and at tap time for navigation. Setting it before bindHeader is therefore
 * required for the impression to be logged.
 */
package com.telvilia.mobile.domain.cart.widget.sectioning;

import android.animation.ObjectAnimator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.dto.SectionHeader;
import com.telvilia.mobile.domain.cart.util.CartUtil;
import com.telvilia.mobile.domain.cart.widget.CartActionListener;

import io.reactivex.functions.Consumer;

public class SectionHeaderWithLinkVH extends HeaderViewHolder {

    private ProgressBar progressBar;
    private TextView descView;
    private TextView titleView;
    private LinearLayout linkLayout;
    private TextView linkTitleView;
    private ObjectAnimator progressAnimator;

    public SectionHeaderWithLinkVH(View itemView) {
        super(itemView);
        progressBar = itemView.findViewById(R.id.cart_header_progress);
        descView = itemView.findViewById(R.id.cart_header_desc);
        titleView = itemView.findViewById(R.id.cart_header_title);
        linkLayout = itemView.findViewById(R.id.cart_header_link);
        linkTitleView = itemView.findViewById(R.id.cart_header_link_title);
    }

    @Override
    public void bindHeader(SectionHeader sectionHeader) {
        CartUtil.setText(titleView, sectionHeader.title);
        CartUtil.setText(descView, sectionHeader.conditionDescriptions);
        updateProgress(sectionHeader.progress);
        if (sectionHeader.link != null) {
            bindLink(sectionHeader.link);
        }
    }

    @Override
    public void setListener(CartActionListener listener) {
        this.listener = listener;
    }

    private void bindLink(final LinkVO link) {
        linkTitleView.setText(link.getName());

        // The listener is looked up when tapped, so clicks reach whatever listener is current. The
        // link's request URI is sent with the "header" source tag.
        CartUtil.setOnClick(linkLayout, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                if (listener != null) {
                    listener.onLinkClick(link.getRequestUri(), "header");
                }
            }
        });
        linkLayout.setVisibility(View.VISIBLE);
        // Logged on each bind that has a link and a listener; no flag suppresses repeat
        // impressions.
        if (listener != null) {
            listener.logLinkImpression("header", false);
        }
    }

    private void updateProgress(float progress) {
        // A negative progress hides the bar and returns before any animation starts.
        if (progress < 0) {
            progressBar.setVisibility(View.GONE);
            return;
        }

        progressBar.setVisibility(View.VISIBLE);

        // end() sets the bar to the running animation's final value, so the next one starts from
        // there.
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.end();
        }
        animateProgress(progressBar, progress);
    }

    private void animateProgress(ProgressBar bar, final float targetProgress) {
        final int currentProgress = bar.getProgress();
        bar.setMax(100);
        // The fraction times 100 is truncated to an int, e.g. 0.456 gives 45. The bar's max is
        // fixed at 100 just before.
        progressAnimator = ObjectAnimator.ofInt(bar, "progress", currentProgress, (int) (targetProgress * 100));
        progressAnimator.setInterpolator(new FastOutSlowInInterpolator());
        progressAnimator.setDuration(300);
        progressAnimator.start();
    }
}
