/*
 * Shows one targeted promotion banner with an optional styled title, and hides itself when the
 * response has no image or the request fails. The TargetedPromotionApiHandler is built with this
 * page as its listener, so its onSuccess and onFailure callbacks drive visibility, binding, TTI
 * logging and exposure logging. onSuccess uses the title and link views found in bindViews, so
 * bindViews must run first.
 */
package com.telvilia.mobile.domain.search.searchhome.page;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.commonui.widget.list.action.CategoryProductListAdapterEventListener;
import com.telvilia.mobile.commonui.widget.multiplelink.MultipleLinkItemView;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.searchhome.TargetedPromotionApiHandler;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.tti.Falcon;
import com.telvilia.mobile.tti.ListViewSupportUtil;
import com.telvilia.mobile.tti.TtiLogger;

public class TargetedPromotionPage extends BasePageV2 implements TargetedPromotionApiHandler.ResponseListener {
    @NonNull
    private TextView titleText;
    @NonNull
    private MultipleLinkItemView linkItemView;

    @NonNull
    private TargetedPromotionApiHandler apiHandler = new TargetedPromotionApiHandler(this);
    /**
     * Set on each banner before binding, so the banner's item events reach this listener.
     */
    @NonNull
    private CategoryProductListAdapterEventListener eventListener2 = new CategoryProductListAdapterEventListener();

    public TargetedPromotionPage(Context context) {
        super(context);
    }

    @Override
    public void bindViews() {
        titleText = findViewById(R.id.header_title_text);
        titleText.setVisibility(View.GONE);
        linkItemView = findViewById(R.id.multiple_link_item);

        LinearLayout.LayoutParams pageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pageParams.setMargins(0, 0, 0, Dp.toPx(getContext(), 12));
        // The page fills the width, wraps its height and keeps 12 dp, converted to pixels, of
        // space below it.
        setLayoutParams(pageParams);
    }

    @Override
    public void inflateStubs() {
        inflateStub(R.id.page_header, R.layout.search_home_v2_header);
        inflateStub(R.id.page_content, R.layout.search_home_v2_targeted_promotion_content);
    }

    @Override
    public void onSuccess(@NonNull BannerEntity responseVO) {
        // A banner without an image hides the whole page. Binding, TTI logging and exposure
        // logging happen only when an image is present.
        if (responseVO.getImage() != null) {
            setTitleData(responseVO);
            setBannerData(responseVO);
            setVisibility(View.VISIBLE);
            reportTtiLogging();
            ComponentLogFacade.logExposure(responseVO.getLoggingVO());
        } else {
            setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure() {
        setVisibility(View.GONE);
    }

    private void reportTtiLogging() {
        final TtiLogger logger = Falcon.getLogger("searchHome");
        // When Falcon has no searchHome logger, TTI reporting is skipped; otherwise the link view
        // is observed for it.
        if (logger != null) {
            logger.setState(1);
            ListViewSupportUtil.observeView(logger, linkItemView);
        }
    }

    private void setBannerData(@NonNull BannerEntity banner) {
        banner.setItemEventListener(eventListener2);
        linkItemView.bindData(banner, null);
        linkItemView.applyEntity(banner);
    }

    private void setTitleData(@NonNull BannerEntity banner) {
        HeaderVO header = banner.getHeader();
        // The title appears only for a header with non-empty name attributes, built into styled
        // text. Any other case hides it, so an earlier title does not linger.
        if (header != null && CollectionUtil.isNotEmpty(header.getNameAttr())) {
            titleText.setText(SpannedUtil.buildSpanned(header.getNameAttr()));
            titleText.setVisibility(View.VISIBLE);
        } else {
            titleText.setVisibility(View.GONE);
        }
    }

    /**
     * Left and bottom margins get 16 dp converted to pixels, the argument becomes the top margin
     * unconverted, and the right margin is zero.
     */
    public void setTopMargin(int dp) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) this.titleText.getLayoutParams();
        if (params != null) {
            int paddingDp = Dp.toPx(getContext(), 16);
            params.setMargins(paddingDp, dp, 0, paddingDp);
            this.titleText.setLayoutParams(params);
        }
    }
}
