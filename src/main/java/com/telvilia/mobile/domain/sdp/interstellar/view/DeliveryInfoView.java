/*
 * Shows a delivery summary row laid out from inc_sdp_new_delivery. It has two optional icons, a
 * shipping fee, a badge label, a company text, a date description and an extra-info line, all
 * inside a FlowLayoutV2, plus up and down arrows. bindDeliveryInfo fills the texts. When the row
 * is expandable, it also makes the whole row tappable and sets its state through updateExpanded.
 * Collapsing limits the badge, company and description to one line and hides the shipping fee. The
 * expanded field holds the current state. Toggle taps ask DeliveryPresenter.toggleShippingFee for
 * the opposite state, and badge-related taps call onDeliveryBadgeClick.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.layout.FlowLayoutV2;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpDeliveryInfo;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.interstellar.presenter.DeliveryPresenter;
import com.telvilia.mobile.domain.sdp.util.SdpUtil;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpRelativeLayout;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.version.VersionUtils;

import java.util.ArrayList;
import java.util.List;

public class DeliveryInfoView extends MvpRelativeLayout implements DeliveryInfoInterface {
    @BindView(R2.id.delivery_icon)
    ImageView deliveryIcon;
    @BindView(R2.id.second_delivery_icon)
    ImageView secondDeliveryIcon;
    @BindView(R2.id.divider)
    TextView divider;
    @BindView(R2.id.flow_layout)
    FlowLayoutV2 flowLayout;
    @BindView(R2.id.shipping_fee)
    TextView shippingFeeView;
    @BindView(R2.id.delivery_badge_label)
    TextView deliveryBadgeLabelView;
    @BindView(R2.id.delivery_company)
    TextView deliveryCompanyView;
    @BindView(R2.id.info_icon)
    Button infoIcon;
    @BindView(R2.id.delivery_description)
    TextView deliveryDescriptionView;
    @BindView(R2.id.top_divider)
    View topDivider;
    @BindView(R2.id.arrow_layout)
    View arrowLayout;
    @BindView(R2.id.arrow)
    Button arrow;
    @BindView(R2.id.arrow_collapsed)
    Button arrowCollapsed;
    @BindView(R2.id.overnight)
    TextView overnight;

    int padding = WidgetUtil.dpToPx(12 + 4);
    /**
     * Starts as true. bindDeliveryInfo and updateExpanded overwrite it, and every toggle path
     * reads it to request !expanded.
     */
    boolean expanded = true;

    public DeliveryInfoView(Context context) {
        super(context);
        initView();
    }

    @Override
    public MvpPresenter createPresenter() {
        return createDeliveryPresenter();
    }

    public DeliveryPresenter createDeliveryPresenter() {
        return new DeliveryPresenter(getContext().hashCode());
    }

    private void initView() {
        View mainView = inflate(getContext(), R.layout.inc_sdp_new_delivery, this);
        ButterKnife.bind(this, mainView);

        // The bottom padding is 16dp when VersionUtils.isRecentVersion() is true and 8dp
        // otherwise; the top padding is always 0.
        if (VersionUtils.isRecentVersion()) {
            setPadding(padding, 0, padding, padding);
        } else {
            setPadding(padding, 0, padding, WidgetUtil.dpToPx(8));
        }
        flowLayout.setDividerView(divider);
        // The row stays GONE until a caller explicitly calls setVisible(true).
        setVisible(false);
    }

    @Override
    public void hideAll() {
        // Only the views listed here are hidden. infoIcon, the dividers and arrowLayout keep their
        // current visibility.
        deliveryIcon.setVisibility(View.GONE);
        shippingFeeView.setVisibility(View.GONE);
        deliveryBadgeLabelView.setVisibility(View.GONE);
        deliveryCompanyView.setVisibility(View.GONE);
        deliveryDescriptionView.setVisibility(View.GONE);
        arrowCollapsed.setVisibility(View.GONE);
        arrow.setVisibility(View.GONE);
        secondDeliveryIcon.setVisibility(GONE);
        overnight.setVisibility(GONE);
    }

    @Override
    public void bindDeliveryInfo(final List<TextAttributeVO> shippingFee, final SdpDeliveryInfo deliveryInfo, boolean expandable, final boolean expanded, final boolean bUseExtension) {
        // deliveryInfo must not be null, because it is dereferenced here before any check.
        final List<TextAttributeVO> badge = deliveryInfo.getDeliveryBadgeLabel();

        SdpTextUtil.applyTextAttributes(deliveryBadgeLabelView, badge, bUseExtension);

        final List<TextAttributeVO> company = new ArrayList<>();

        // The company label and the company name are joined, in that order, into one text. For
        // example, label [A] plus name [B] gives [A, B]. Each list is added only when
        // CollectionUtil reports it non-empty.
        if(CollectionUtil.isNotEmpty(deliveryInfo.getDeliveryCompanyLabel())) {
            company.addAll(deliveryInfo.getDeliveryCompanyLabel());
        }
        if(CollectionUtil.isNotEmpty(deliveryInfo.getDeliveryCompanyName())) {
            company.addAll(deliveryInfo.getDeliveryCompanyName());
        }

        SdpTextUtil.applyTextAttributes(deliveryCompanyView, company, bUseExtension);
        infoIcon.setAlpha(bUseExtension ? 0.4f : 1f);
        final List<TextAttributeVO> description = deliveryInfo.getDeliveryDateDescriptions();
        SdpTextUtil.applyTextAttributes(deliveryDescriptionView, description, bUseExtension);

        // A null fee leaves whatever text shippingFeeView already holds.
        if (shippingFee != null) {
            SdpTextUtil.applyTextAttributes(shippingFeeView, shippingFee, bUseExtension);
        }

        SdpTextUtil.applyText(overnight, deliveryInfo.getDeliveryExtraInfo());

        // The state is stored before the branch so that both updateExpanded and the row toggle
        // read the new value.
        this.expanded = expanded;

        if (expandable) {
            // When expandable, a tap anywhere on the row toggles it, not just a tap on the arrows.
            setOnClickListener(toggleListener);
            // updateExpanded, called just below, sets both arrows again to match the stored state.
            if (this.expanded) {
                arrow.setVisibility(View.VISIBLE);
            } else {
                arrowCollapsed.setVisibility(View.VISIBLE);
            }
            updateExpanded(this.expanded, bUseExtension);
        } else {
            // A non-expandable row has no row listener and no arrows, and always uses the
            // full-line layout.
            setOnClickListener(null);
            arrowCollapsed.setVisibility(View.GONE);
            arrow.setVisibility(View.GONE);
            applyLineLimit(true);
        }
    }

    @Override
    public void bindDeliveryIcon(final SdpResourceVO icon, final boolean bUseExtension) {
        // A null icon or an empty URL leaves the image view as it was, for example still GONE
        // after hideAll.
        if(null != icon && StringUtil.isNotEmpty(icon.getUrl())) {
            SdpUtil.loadImage(deliveryIcon, icon.getUrl(), icon.getWidth(), icon.getHeight(), bUseExtension);
        }
    }

    @Override
    public void bindSecondDeliveryIcon(final SdpResourceVO icon, final boolean bUseExtension) {
        if(null != icon && StringUtil.isNotEmpty(icon.getUrl())) {
            SdpUtil.loadImage(secondDeliveryIcon, icon.getUrl(), icon.getWidth(), icon.getHeight(), bUseExtension);
        }
    }

    @Override
    public void setVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setInfoIconVisible(boolean visible) {
        infoIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void updateExpanded(final boolean expanded, boolean animated) {
        // For example, expanded=false caps the badge and company at 96dp on one line, makes the
        // description one line, hides the fee and shows arrowCollapsed instead of arrow.
        this.expanded = expanded;
        applyLineLimit(this.expanded);
        arrow.setVisibility(this.expanded ? VISIBLE : GONE);
        arrowCollapsed.setVisibility(this.expanded ? GONE : VISIBLE);
    }

    private void applyLineLimit(boolean expanded) {
        if(expanded) {
            deliveryBadgeLabelView.setSingleLine(false);
            // Integer.MAX_VALUE removes the width and line caps set by the collapsed branch.
            deliveryBadgeLabelView.setMaxWidth(Integer.MAX_VALUE);
            deliveryBadgeLabelView.setMaxLines(Integer.MAX_VALUE);
            deliveryBadgeLabelView.setEllipsize(TextUtils.TruncateAt.END);

            deliveryCompanyView.setSingleLine(false);
            deliveryCompanyView.setMaxWidth(Integer.MAX_VALUE);
            deliveryCompanyView.setMaxLines(Integer.MAX_VALUE);
            deliveryCompanyView.setEllipsize(TextUtils.TruncateAt.END);

            deliveryDescriptionView.setSingleLine(false);
            deliveryDescriptionView.setMaxLines(Integer.MAX_VALUE);
            deliveryDescriptionView.setEllipsize(TextUtils.TruncateAt.END);

            // The fee reappears only if it has text, so an empty or never-bound fee stays hidden
            // when the row expands.
            if(!TextUtils.isEmpty(shippingFeeView.getText())) {
                shippingFeeView.setVisibility(View.VISIBLE);
            }
            flowLayout.setSingleLine(false);
        } else {
            deliveryBadgeLabelView.setSingleLine(true);
            // The 96dp cap keeps the badge label and the company text narrow enough to share a
            // single line.
            deliveryBadgeLabelView.setMaxWidth(WidgetUtil.dpToPx(96));
            deliveryBadgeLabelView.setMaxLines(1);
            deliveryBadgeLabelView.setEllipsize(TextUtils.TruncateAt.END);

            deliveryCompanyView.setSingleLine(true);
            deliveryCompanyView.setMaxWidth(WidgetUtil.dpToPx(96));
            deliveryCompanyView.setMaxLines(1);
            deliveryCompanyView.setEllipsize(TextUtils.TruncateAt.END);

            deliveryDescriptionView.setSingleLine(true);
            deliveryDescriptionView.setMaxLines(1);
            deliveryDescriptionView.setEllipsize(TextUtils.TruncateAt.END);

            shippingFeeView.setVisibility(View.GONE);
            // The flow layout is also set to single-line mode while the row is collapsed.
            flowLayout.setSingleLine(true);
        }
    }


    /**
     * The tap does not flip the view's own state; it only asks the presenter for the opposite of
     * the current expanded value.
     */
    private final OnClickListener toggleListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            ((DeliveryPresenter)getPresenter()).toggleShippingFee(!expanded);
        }
    };

    @OnClick({R2.id.arrow, R2.id.arrow_collapsed, R2.id.info_icon, R2.id.second_delivery_icon, R2.id.delivery_company, R2.id.delivery_icon})
    public void onViewClicked(View v) {
        int resId = v.getId();
        // The two arrows toggle the row. The company text, second icon and info icon count as
        // badge taps.
        if (resId == R.id.arrow || resId == R.id.arrow_collapsed) {
            ((DeliveryPresenter)getPresenter()).toggleShippingFee(!expanded);
        } else if(resId == R.id.delivery_company || resId == R.id.second_delivery_icon || resId == R.id.info_icon) {
            ((DeliveryPresenter)getPresenter()).onDeliveryBadgeClick();
        } else if(resId == R.id.delivery_icon) {
            // When a second icon is showing, the first icon acts as a badge tap; otherwise it
            // toggles the row, just like the arrows.
            if(secondDeliveryIcon.getVisibility() == VISIBLE) {
                ((DeliveryPresenter)getPresenter()).onDeliveryBadgeClick();
            } else {
                ((DeliveryPresenter)getPresenter()).toggleShippingFee(!expanded);
            }
        }
    }
}
