/*
 * Connects the dialog's annotated fields to views found by id under a source view, wires three
 * click handlers, and undoes it all on unbind. Each lookup is required, so a missing id or wrong
 * view type fails during binding rather than later. The arrow, the top banner link and the list
 * header link get debounced click listeners that call the dialog's matching methods. Those three
 * views are kept here so unbind can detach their listeners. After unbind, every bound field of the
 * dialog is null, and a second unbind throws.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.sdp.R;

public class RecommendationBar_ViewBinding implements Unbinder {
    /**
     * Cleared on unbind; a null value marks the bindings as already released.
     */
    private RecommendationBar target;

    /**
     * Each of these three views is held only so unbind can remove its click listener.
     */
    private View listHeaderLinkView;

    private View headerArrowView;

    private View topBannerLinkView;

    public RecommendationBar_ViewBinding(RecommendationBar target, View source) {
        this.target = target;
        View view;
        // The message names both the field and the method, so a failed lookup reports which
        // binding needed the view.
        view = Utils.findRequiredView(source, R.id.btn_header_arrow, "field 'btnHeaderArrow' and method 'onBtnHeaderArrowClicked'");
        target.btnHeaderArrow = Utils.castView(view, R.id.btn_header_arrow, "field 'btnHeaderArrow'", Button.class);
        headerArrowView = view;
        // ButterKnife's debouncing listener ignores further clicks until the current one has been
        // handled on the main thread, then forwards to the dialog's arrow handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBtnHeaderArrowClicked();
            }
        });
        // Views without a click method are looked up and type-checked in a single call.
        target.topBannerIcon = Utils.findRequiredViewAsType(source, R.id.top_banner_icon, "field 'topBannerIcon'", RoundedImageView.class);
        view = Utils.findRequiredView(source, R.id.top_banner_link, "field 'topBannerLink' and method 'onTopBannerLinkClicked'");
        target.topBannerLink = Utils.castView(view, R.id.top_banner_link, "field 'topBannerLink'", TextView.class);
        topBannerLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTopBannerLinkClicked();
            }
        });
        target.topBannerDescription = Utils.findRequiredViewAsType(source, R.id.top_banner_description, "field 'topBannerDescription'", TextView.class);
        target.topBanner = Utils.findRequiredViewAsType(source, R.id.top_banner, "field 'topBanner'", ConstraintLayout.class);
        target.listHeaderIcon = Utils.findRequiredViewAsType(source, R.id.list_header_icon, "field 'listHeaderIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.list_header_link, "field 'listHeaderLink' and method 'onListHeaderLinkClicked'");
        target.listHeaderLink = Utils.castView(view, R.id.list_header_link, "field 'listHeaderLink'", TextView.class);
        listHeaderLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onListHeaderLinkClicked();
            }
        });
        target.listHeaderDescription = Utils.findRequiredViewAsType(source, R.id.list_header_description, "field 'listHeaderDescription'", TextView.class);
        target.listHeader = Utils.findRequiredViewAsType(source, R.id.list_header, "field 'listHeader'", ConstraintLayout.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", CoupangProgressBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.optionViewAnimator = Utils.findRequiredViewAsType(source, R.id.option_view_animator, "field 'optionViewAnimator'", ViewAnimator.class);
        target.optionBaseContainer = Utils.findRequiredViewAsType(source, R.id.option_base_container, "field 'optionBaseContainer'", FrameLayout.class);
        target.baseContainer = Utils.findRequiredViewAsType(source, R.id.base_container, "field 'baseContainer'", LinearLayout.class);
        target.listFooterButton = Utils.findRequiredViewAsType(source, R.id.list_footer_button, "field 'listFooterButton'", Button.class);
    }

    @Override
    public void unbind() {
        RecommendationBar target = this.target;
        // Stops a second unbind, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.btnHeaderArrow = null;
        target.topBannerIcon = null;
        target.topBannerLink = null;
        target.topBannerDescription = null;
        target.topBanner = null;
        target.listHeaderIcon = null;
        target.listHeaderLink = null;
        target.listHeaderDescription = null;
        target.listHeader = null;
        target.loadingView = null;
        target.recyclerView = null;
        target.optionViewAnimator = null;
        target.optionBaseContainer = null;
        target.baseContainer = null;
        target.listFooterButton = null;
        // The listeners captured the dialog when they were created, so removing them drops that
        // reference along with the views.
        headerArrowView.setOnClickListener(null);
        headerArrowView = null;
        topBannerLinkView.setOnClickListener(null);
        topBannerLinkView = null;
        listHeaderLinkView.setOnClickListener(null);
        listHeaderLinkView = null;
    }
}
