/*
 * Shows card offers as a badge plus two text rows, each with an info button, and a presenter fills
 * them through the CreditCardInterface calls. The view starts gone. showCreditCards and
 * showCardBenefits each style their row with SdpTextUtil, reveal that row's button and set the
 * badge opacity from matchedOptionSelected. clearCards hides both rows again. A tap on the badge,
 * either row or either button reaches CreditCardPresenter.onInfoClick with the tapped view's id.
 */
package com.telvilia.mobile.domain.sdp.view;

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
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.presenter.CreditCardPresenter;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpRelativeLayout;

import java.util.List;

public class CreditCardView extends MvpRelativeLayout implements CreditCardInterface {
    @BindView(R.id.icon)
    ImageView badge;
    @BindView(R.id.info)
    TextView discount;
    @BindView(R.id.info_icon)
    Button discountIcon;
    @BindView(R.id.installment)
    TextView installment;
    @BindView(R.id.installment_icon)
    Button installmentIcon;
    /**
     * Padding in pixels for the sides and bottom, converted from 16 dp when the field is
     * initialised, which is before initView reads it. The top edge gets no padding.
     */
    private int padding = WidgetUtil.dpToPx(16);

    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    public CreditCardView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this, inflate(getContext(), R.layout.inc_sdp_credit_card_view, this));
        setLayoutParams(new ViewGroup.MarginLayoutParams(new ViewGroup.LayoutParams(-1, -2)));
        setPadding(padding, 0, padding, padding);
        // Starts as GONE, so the block takes no layout space until setVisible(true) is called.
        setVisible(false);
    }

    public CreditCardPresenter buildPresenter() {
        // The presenter is keyed by the hosting Context's hash code, the same key the other views
        // here use for their presenters and InstanceManager lookups.
        return new CreditCardPresenter(getContext().hashCode());
    }

    @Override
    public void showCreditCards(List<TextAttributeVO> creditCardList, boolean matchedOptionSelected) {
        SdpTextUtil.setTextAttributes(this.discount, creditCardList, matchedOptionSelected);
        this.discountIcon.setVisibility(View.VISIBLE);
        // Alpha is 0.4 when a matched option is selected and 1.0 otherwise. showCardBenefits
        // applies the same rule, so the badge keeps the value from whichever show call ran last.
        this.badge.setAlpha(matchedOptionSelected ? 0.4F : 1.0F);
    }

    @Override
    public void showCardBenefits(List<TextAttributeVO> cardBenefitsList, boolean matchedOptionSelected) {
        SdpTextUtil.setTextAttributes(this.installment, cardBenefitsList, matchedOptionSelected);
        this.installmentIcon.setVisibility(View.VISIBLE);
        this.badge.setAlpha(matchedOptionSelected ? 0.4F : 1.0F);
    }

    @Override
    public void setVisible(boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void clearCards() {
        // Resets the badge to full opacity and hides both rows and both buttons. The view's own
        // visibility is left as it was.
        this.badge.setAlpha(1.0F);
        this.discount.setVisibility(View.GONE);
        this.discountIcon.setVisibility(View.GONE);
        this.installment.setVisibility(View.GONE);
        this.installmentIcon.setVisibility(View.GONE);
    }

    @OnClick({R.id.icon, R.id.info, R.id.info_icon, R.id.installment, R.id.installment_icon})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The id check repeats the @OnClick list, so only these five views reach the presenter.
        // The cast holds because createPresenter returns a CreditCardPresenter.
        if (id == R.id.icon || id == R.id.info || id == R.id.info_icon || id == R.id.installment
                || id == R.id.installment_icon) {
            ((CreditCardPresenter) presenter).onInfoClick(view.getId());
        }
    }
}
