/*
 * Shows a single coupon row: a badge image, a discount label and a download button, laid out from
 * inc_sdp_new_coupon_view. Each view creates its own CouponPresenter, keyed by the context's hash
 * code, and button taps are passed to that presenter. Updates come in through the
 * CouponInfoInterface methods. clearCoupon hides the three children but leaves the row visible.
 * showCouponDownloadResult hides the whole row when given null; otherwise it fills the badge and
 * both texts, passing the bUseExtension flag on to the image and text helpers. setVisible switches
 * the whole row between VISIBLE and GONE.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.interstellar.presenter.CouponPresenter;
import com.telvilia.mobile.domain.sdp.util.SdpUtil;
import com.telvilia.mobile.foundation.mvp.MvpConstraintLayout;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;

public class CouponInfoView extends MvpConstraintLayout implements CouponInfoInterface {
    @BindView(R2.id.badge)
    ImageView badge;
    @BindView(R2.id.badge_label)
    TextView badgeLabel;
    @BindView(R2.id.action_button)
    Button actionButton;
    /**
     * The padding is 16dp. The sides get the full 16dp and the top and bottom get half of it (8dp)
     * in initView.
     */
    int padding = WidgetUtil.dpToPx(12 + 4);

    public CouponInfoView(final Context context) {
        super(context);
        initView();
    }

    @Override
    public MvpPresenter createPresenter() {
        return createCouponPresenter();
    }

    private void initView() {
        View mainView = inflate(getContext(), R.layout.inc_sdp_new_coupon_view, this);
        // Binding must follow the inflate, because the @BindView fields are looked up inside
        // mainView and stay null until then.
        ButterKnife.bind(this, mainView);

        setBackgroundColor(Color.WHITE);
        setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setPadding(padding, padding / 2, padding, padding / 2);
        // This overrides the white background set above, so after initView only this color
        // resource shows.
        setBackgroundColor(getResources().getColor(com.telvilia.mobile.commonui.R.color.color_0c1c30f2));
    }

    public CouponPresenter createCouponPresenter() {
        // The presenter key is the context's hashCode, so every view built on the same context
        // gets a presenter with the same key.
        return new CouponPresenter(getContext().hashCode());
    }

    @Override
    public void clearCoupon() {
        // Only the children are hidden here; the row keeps its padding and background until
        // setVisible(false) is called.
        badge.setVisibility(View.GONE);
        badgeLabel.setVisibility(View.GONE);
        actionButton.setVisibility(View.GONE);
    }

    @Override
    public void showCouponDownloadResult(CouponDownloadEntity couponDownloadEntity, boolean bUseExtension) {
        // A null result hides the entire row, not just its children, and returns before any field
        // is touched.
        if (null == couponDownloadEntity) {
            setVisible(false);
            return;
        }

        SdpResourceVO badgeVO = couponDownloadEntity.getCouponBadge();

        // With no badge resource, the image is set to GONE; the label and button are still filled
        // below.
        if (null == badgeVO) {
            badge.setVisibility(View.GONE);
        } else {
            SdpUtil.loadImage(badge, badgeVO.getUrl(), badgeVO.getWidth(), badgeVO.getHeight(), bUseExtension);
        }

        SdpTextUtil.applyTextAttributes(badgeLabel, couponDownloadEntity.getMaxDiscount(), bUseExtension);
        SdpTextUtil.applyTextAttributes(actionButton, couponDownloadEntity.getDownloadBtnLabel(), bUseExtension);
    }

    @Override
    public void setVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * The cast works only because createPresenter always returns a CouponPresenter.
     */
    @OnClick(R2.id.action_button)
    public void onViewClicked() {
        ((CouponPresenter) presenter).onCouponClick();
    }
}
