/*
 * Shows a credit-card promotion row: a badge icon, a discount text with a help icon, and an
 * installment text with a help icon, laid out from inc_sdp_credit_card_view. The row starts
 * hidden. Each bind method fills its text and makes its icon visible, dimming the icon and the
 * shared badge to 0.4 alpha when bUseExtension is true. hideAll puts every alpha back to 1 and
 * hides both texts and both icons. A tap on any of the five views calls
 * CreditCardPresenter.onHelpClick with the tapped view's id.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.interstellar.presenter.CreditCardPresenter;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpRelativeLayout;

import java.util.List;

public class CreditCardView extends MvpRelativeLayout implements CreditCardInterface {
    @BindView(R2.id.info)
    TextView discount;
    @BindView(R2.id.info_icon)
    Button discountIcon;

    @BindView(R2.id.installment)
    TextView installment;
    @BindView(R2.id.installment_icon)
    Button installmentIcon;

    @BindView(R2.id.icon)
    ImageView badge;
    /**
     * 16dp padding is applied on the left, right and bottom; the top padding is 0.
     */
    private int padding = WidgetUtil.dpToPx(12 + 4);

    public CreditCardView(Context context) {
        super(context);
        initView();
    }

    @Override
    public MvpPresenter createPresenter() {
        return createCreditCardPresenter();
    }

    private void initView() {
        View mainView = inflate(getContext(), R.layout.inc_sdp_credit_card_view, this);
        ButterKnife.bind(this, mainView);

        setLayoutParams(new ViewGroup.MarginLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)));
        setPadding(padding, 0, padding, padding);
        // The row stays GONE until a caller explicitly calls setVisible(true).
        setVisible(false);
    }

    public CreditCardPresenter createCreditCardPresenter() {
        return new CreditCardPresenter(getContext().hashCode());
    }

    @Override
    public void bindDiscount(final List<TextAttributeVO> discount, final boolean bUseExtension) {
        SdpTextUtil.applyTextAttributes(this.discount, discount, bUseExtension);
        // The icon is shown whatever the list holds, even when it is empty.
        discountIcon.setVisibility(VISIBLE);
        discountIcon.setAlpha(bUseExtension ? 0.4f : 1);
        // The badge alpha is shared by both bind methods, so the later call decides it. For
        // example, bindDiscount(.., true) followed by bindInstallment(.., false) leaves the badge
        // at 1.
        badge.setAlpha(bUseExtension ? 0.4f : 1);
    }

    @Override
    public void bindInstallment(final List<TextAttributeVO> installment, final boolean bUseExtension) {
        SdpTextUtil.applyTextAttributes(this.installment, installment, bUseExtension);
        installmentIcon.setVisibility(VISIBLE);
        installmentIcon.setAlpha(bUseExtension ? 0.4f : 1);
        badge.setAlpha(bUseExtension ? 0.4f : 1);
    }

    @Override
    public void setVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void hideAll() {
        // Resetting to full opacity means the next bind starts from 1 rather than from a leftover
        // 0.4. The badge's visibility is never changed here.
        badge.setAlpha(1.0f);
        discountIcon.setAlpha(1.0f);
        installmentIcon.setAlpha(1.0f);

        discount.setVisibility(View.GONE);
        discountIcon.setVisibility(View.GONE);

        installment.setVisibility(View.GONE);
        installmentIcon.setVisibility(View.GONE);
    }

    @OnClick({R2.id.icon, R2.id.info, R2.id.info_icon, R2.id.installment, R2.id.installment_icon})
    public void onViewClicked(View clickView) {
        int resId = clickView.getId();
        // These are the same five ids listed in @OnClick. Passing the id on lets the presenter
        // tell which help target was tapped.
        if (resId == R.id.icon || resId == R.id.info || resId == R.id.info_icon || resId == R.id.installment || resId == R.id.installment_icon) {
            ((CreditCardPresenter) presenter).onHelpClick(clickView.getId());
        }
    }
}
