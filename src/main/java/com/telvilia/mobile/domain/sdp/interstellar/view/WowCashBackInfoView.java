/*
 * Shows a cash-back block made of a badge image, a badge label, an info icon, cash-back text,
 * detail text and an action button, inflated from a layout and bound by ButterKnife. A
 * WowCashBackPresenter built in createPresenter drives the view through the
 * WowCashBackInfoInterface methods. resetCashBackInfo hides the parts, and showCashBackInfo fills
 * them from an SdpWowCashBackInfoVO. Clicks on the badge, label, info icon or action button go
 * back to that presenter. The isDirty flag is passed to the image and styled-text helpers, and it
 * also dims the clickable controls.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.layout.FlowLayoutV2;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpWowCashBackInfoVO;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.interstellar.presenter.WowCashBackPresenter;
import com.telvilia.mobile.domain.sdp.util.SdpUtil;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpRelativeLayout;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

public class WowCashBackInfoView extends MvpRelativeLayout implements WowCashBackInfoInterface {
    /**
     * Horizontal and bottom padding in pixels, computed from 16dp for each instance. Field
     * initialisers run before the constructor body, so the value is ready when initView uses it.
     */
    int padding = WidgetUtil.dpToPx(16);

    @BindView(2131428672)
    View topDivider;
    @BindView(2131427396)
    ImageView badge;
    @BindView(2131427398)
    TextView badgeLabel;
    @BindView(2131427928)
    Button infoIcon;
    @BindView(2131427721)
    TextView divider;
    @BindView(2131427535)
    TextView cashBack;
    @BindView(2131427811)
    FlowLayoutV2 flowLayout;
    @BindView(2131427680)
    TextView detailBenefit;
    @BindView(2131427410)
    TextView benefitAction;

    public WowCashBackInfoView(Context context) {
        super(context);

        initView();
    }

    /**
     * Inflates the layout into this view and binds the fields, which must happen before any field
     * is used. The layout params make the block fill the parent's width and wrap its content
     * height. Top padding is 0, so the content sits against the top edge.
     */
    private void initView() {
        View v = inflate(getContext(), R.layout.inc_sdp_wow_cash_back_view, this);

        ButterKnife.bind(this, v);
        setBackgroundColor(Color.WHITE);
        setLayoutParams(new ViewGroup.MarginLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)));
        setGravity(Gravity.CENTER);
        setPadding(padding, 0, padding, padding);
    }

    @Override
    public MvpPresenter createPresenter() {
        return createWowCashBackPresenter();
    }

    public WowCashBackPresenter createWowCashBackPresenter() {
        // Keys the presenter by the hosting context's hash code, so views in the same context
        // produce the same key.
        return new WowCashBackPresenter(this.getContext().hashCode());
    }

    @Override
    public void resetCashBackInfo() {
        badge.setVisibility(GONE);
        badgeLabel.setVisibility(GONE);
        infoIcon.setVisibility(GONE);
        divider.setVisibility(GONE);
        cashBack.setVisibility(GONE);
        detailBenefit.setVisibility(GONE);
        benefitAction.setVisibility(GONE);
    }

    @Override
    public void showCashBackInfo(SdpWowCashBackInfoVO info, boolean isDirty) {
        // A null info hides the whole block and leaves the child views as they were.
        if (info == null) {
            setVisible(false);
            return;
        }

        SdpResourceVO target = info.getBadge();

        // With a badge, the image loads at the resource's width and height, and the info icon
        // appears only when a help URL is present. With no badge, the info icon keeps the
        // visibility it had before.
        if (target == null) {
            badge.setVisibility(GONE);
        } else {
            SdpUtil.loadImage(badge, target.getUrl(), target.getWidth(), target.getHeight(), isDirty);
            infoIcon.setVisibility(StringUtil.isNotEmpty(target.getHelpUrl()) ? VISIBLE : GONE);
        }

        // The divider shows only when cash-back text exists; for a null or empty list, the
        // cashBack text is left unchanged.
        if (CollectionUtil.isEmpty(info.getCashBack())) {
            divider.setVisibility(GONE);
        } else {
            divider.setVisibility(VISIBLE);
            SdpTextUtil.setStyledText(cashBack, info.getCashBack(), isDirty);
        }

        if (info.getBenefitAction() != null) {
            SdpTextUtil.setText(benefitAction, info.getBenefitAction().getActionText());
        } else {
            benefitAction.setVisibility(GONE);
        }

        // The label and detail text are handed to the styled-text helper whether or not the values
        // are null.
        SdpTextUtil.setStyledText(badgeLabel, info.getBadgeLabel(), isDirty);
        SdpTextUtil.setStyledText(detailBenefit, info.getDetailBenefit(), isDirty);

        // Runs last, after the visibilities are settled, because it only adjusts controls that are
        // currently visible.
        updateButtonAlpha(isDirty);
    }

    /**
     * Sets the info icon and action button to 0.4 opacity when isDirty is true and to 1.0
     * otherwise. Hidden controls keep their previous alpha, so a control hidden while dimmed stays
     * at 0.4 until it is shown and updated again.
     */
    private void updateButtonAlpha(boolean isDirty) {
        final float dimmedAlpha = 0.4f;

        if (infoIcon != null && infoIcon.getVisibility() == View.VISIBLE) {
            infoIcon.setAlpha(isDirty ? dimmedAlpha : 1F);
        }

        if (benefitAction != null && benefitAction.getVisibility() == View.VISIBLE) {
            benefitAction.setAlpha(isDirty ? dimmedAlpha : 1F);
        }
    }

    @Override
    public void setVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    @OnClick({R.id.badge, R.id.badge_label, R.id.info_icon, R.id.benefit_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.badge:
            case R.id.badge_label:
            case R.id.info_icon:
                ((WowCashBackPresenter) presenter).onBadgeClick();
                break;

            case R.id.benefit_action:
                ((WowCashBackPresenter) presenter).onActionButtonClick();
                break;
            default:
                break;
        }
    }

}
