/*
 * Shows delivery details as an MVP layout that creates its own DeliveryPresenter, inflates a fixed
 * layout and binds its child views with ButterKnife. bindDeliveryInfo fills the badge, company,
 * description and fee texts, then either wires a whole-view toggle or fixes the layout in
 * multi-line form. The expanded field holds the state; clicks never flip it directly but report
 * its negation to onShippingFeeToggle, and the state changes only when setExpanded is called.
 * setMultiLine switches the text views between unlimited and single-line truncated display, and
 * the badge setters swap icon images and alpha.
 */
package com.telvilia.mobile.domain.sdp.view.v3;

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
import com.telvilia.mobile.domain.sdp.common.model.dto.DeliveryDateInfo;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.model.PriceInteractorImpl;
import com.telvilia.mobile.domain.sdp.presenter.DeliveryPresenter;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpRelativeLayout;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.version.VersionUtils;

import java.util.ArrayList;
import java.util.List;

public class DeliveryInfoView extends MvpRelativeLayout implements DeliveryInfoInterface {
    @BindView(R2.id.delivery_icon) ImageView deliveryIcon;
    @BindView(R2.id.shipping_fee) TextView shippingFeeView;
    @BindView(R2.id.delivery_description) TextView deliveryDescriptionView;
    @BindView(R2.id.delivery_badge_label) TextView deliveryBadgeLabelView;
    @BindView(R2.id.info_icon) Button infoIcon;
    @BindView(R2.id.top_divider) View topDivider;
    @BindView(R2.id.delivery_company) TextView deliveryCompanyView;
    @BindView(R2.id.flow_layout) FlowLayoutV2 flowLayout;
    @BindView(R2.id.arrow) Button arrow;
    @BindView(R2.id.arrow_collapsed) Button arrowCollapsed;
    @BindView(R2.id.divider) TextView divider;
    @BindView(R2.id.second_delivery_icon) ImageView secondDeliveryIcon;
    @BindView(R2.id.arrow_layout) View arrowLayout;

    /**
     * Pixel values for 8, 16 and 48 dp, computed when the instance is created; field initialisers
     * run before the constructor body, so initView can use them.
     */
    int smallPadding = WidgetUtil.dpToPx(8);
    int padding = WidgetUtil.dpToPx(16);
    int minimumHeight = WidgetUtil.dpToPx(48);

    /**
     * Starts true and is replaced by bindDeliveryInfo and setExpanded; the click handlers read it
     * only to request the opposite state.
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
        // The presenter and the interactor are both keyed by the hash code of the hosting Context.
        return new DeliveryPresenter(getContext().hashCode(), new PriceInteractorImpl(getContext().hashCode()));
    }

    private void initView() {
        // Inflating with this as root adds the layout's children to this view, and binding must
        // happen before any bound field is used below.
        ButterKnife.bind(this, inflate(getContext(), R.layout.inc_sdp_new_delivery, this));
        setMinimumHeight(minimumHeight);
        // Casts the inherited presenter field, so it must already be a non-null DeliveryPresenter
        // here. Orderable items show the top divider with 16 dp bottom padding on newer versions
        // (8 dp otherwise); others hide it and use 14 dp or 6 dp.
        if(((DeliveryPresenter) presenter).isOrderable()) {
            int paddingBottom = VersionUtils.isNewerVersion() ? padding : smallPadding;
            setPadding(padding, 0, padding, paddingBottom);
            topDivider.setVisibility(View.VISIBLE);
        } else {
            int paddingBottom = WidgetUtil.dpToPx(VersionUtils.isNewerVersion() ? 14 : 6);
            setPadding(padding, 0, padding, paddingBottom);
            topDivider.setVisibility(View.GONE);
        }
        flowLayout.setDividerView(divider);
        // The view starts hidden until a caller passes true to setVisible.
        setVisible(false);
    }

    @Override
    public void hideDeliveryViews() {
        // Hides the content children only; the view itself, info icon, top divider and flow-layout
        // divider keep their visibility.
        deliveryIcon.setVisibility(GONE);
        shippingFeeView.setVisibility(GONE);
        deliveryBadgeLabelView.setVisibility(GONE);
        deliveryCompanyView.setVisibility(GONE);
        deliveryDescriptionView.setVisibility(GONE);
        arrowCollapsed.setVisibility(GONE);
        arrow.setVisibility(GONE);
        secondDeliveryIcon.setVisibility(GONE);
    }

    @Override
    public void bindDeliveryInfo(List<TextAttributeVO> shippingFeeLabel, DeliveryDateInfo deliveryDateInfo, boolean expandable, boolean initialExpanded, boolean isCompact) {
        // deliveryDateInfo is dereferenced at once, so it must be non-null.
        List<TextAttributeVO> deliveryBadgeLabel = deliveryDateInfo.getDeliveryBadgeLabel();
        SdpTextUtil.setTextAttributes(deliveryBadgeLabelView, deliveryBadgeLabel, isCompact);

        // Company label and company name are joined into one list, label first, so both render in
        // the same text view; an empty list is still passed on.
        List<TextAttributeVO> deliveryCompanyLabel = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(deliveryDateInfo.getDeliveryCompanyLabel())) {
            deliveryCompanyLabel.addAll(deliveryDateInfo.getDeliveryCompanyLabel());
        }
        if (CollectionUtil.isNotEmpty(deliveryDateInfo.getDeliveryCompanyName())) {
            deliveryCompanyLabel.addAll(deliveryDateInfo.getDeliveryCompanyName());
        }
        SdpTextUtil.setTextAttributes(deliveryCompanyView, deliveryCompanyLabel, isCompact);

        List<TextAttributeVO> deliveryDateDescriptions = deliveryDateInfo.getDeliveryDateDescriptions();
        SdpTextUtil.setTextAttributes(deliveryDescriptionView, deliveryDateDescriptions, isCompact);

        // A null fee leaves the fee view's previous text in place, and setMultiLine shows that
        // view whenever its text is non-empty.
        if (shippingFeeLabel != null) {
            SdpTextUtil.setTextAttributes(shippingFeeView, shippingFeeLabel, isCompact);
        }

        expanded = initialExpanded;

        // Only the arrow matching the initial state is shown here, and setExpanded then sets both
        // arrows consistently. Non-expandable views drop the click listener, hide both arrows and
        // are forced into multi-line layout.
        if (expandable) {
            setOnClickListener(toggleClickListener);
            if (expanded) {
                arrow.setVisibility(VISIBLE);
            } else {
                arrowCollapsed.setVisibility(VISIBLE);
            }
            setExpanded(expanded, isCompact);
        } else {
            setOnClickListener(null);
            arrowCollapsed.setVisibility(GONE);
            arrow.setVisibility(GONE);
            if (isCompact) {
                deliveryDescriptionView.setVisibility(GONE);
                deliveryCompanyView.setVisibility(GONE);
            }
            setMultiLine(true);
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
    public void setExpanded(boolean expanded, boolean isCompact) {
        this.expanded = expanded;
        // Collapsing switches to single-line mode, which truncates texts and hides the fee.
        // Compact mode hides description and company whether or not the view is expanded.
        setMultiLine(this.expanded);
        arrow.setVisibility(this.expanded ? VISIBLE : GONE);
        arrowCollapsed.setVisibility(this.expanded ? GONE : VISIBLE);
        if (isCompact) {
            deliveryDescriptionView.setVisibility(GONE);
            deliveryCompanyView.setVisibility(GONE);
        }
    }

    @Override
    public void setVendorDeliveryBadge(boolean isCompact) {
        deliveryIcon.setImageResource(com.telvilia.mobile.design.R.drawable.dc_iconbtn_truck_black);
        // The vendor badge is fainter than the others: alpha 0.1 when compact and 0.4 otherwise,
        // against 0.4 and 1.0 for the other badges.
        deliveryIcon.setAlpha(isCompact ? 0.1f : 0.4f);
        deliveryIcon.setVisibility(VISIBLE);
    }

    @Override
    public void setGlobalDeliveryBadge(boolean isCompact) {
        deliveryIcon.setImageResource(com.telvilia.mobile.design.R.drawable.dc_icon_global_b_symbol);
        deliveryIcon.setAlpha(isCompact ? 0.4f : 1.0f);
        deliveryIcon.setVisibility(VISIBLE);
    }

    @Override
    public void setRocketDeliveryBadge(boolean isCompact) {
        deliveryIcon.setImageResource(com.telvilia.mobile.design.R.drawable.dc_icon_rocket_symbol);
        deliveryIcon.setAlpha(isCompact ? 0.4f : 1.0f);
        deliveryIcon.setVisibility(VISIBLE);
    }

    @Override
    public void setRocketPlus2Badge(boolean isCompact) {
        deliveryIcon.setImageResource(com.telvilia.mobile.design.R.drawable.dc_icon_rocket2_symbol);
        deliveryIcon.setAlpha(isCompact ? 0.4f : 1.0f);
        deliveryIcon.setVisibility(VISIBLE);
        // Only this badge shows the second icon, and only hideDeliveryViews hides it again; its
        // visibility decides what a delivery_icon click does.
        secondDeliveryIcon.setImageResource(com.telvilia.mobile.design.R.drawable.dc_icon_rocket2days_symbol);
        secondDeliveryIcon.setAlpha(isCompact ? 0.4f : 1.0f);
        secondDeliveryIcon.setVisibility(VISIBLE);
    }

    // Clicking the whole view toggles between the expanded and collapsed state.
    private final OnClickListener toggleClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            ((DeliveryPresenter) getPresenter()).onShippingFeeToggle(!expanded);
        }
    };

    private void setMultiLine(boolean multiLine) {
        // Multi-line removes the width and line limits (Integer.MAX_VALUE) on the badge and
        // company views and the line limit on the description, and restores the fee only if it has
        // text. Single-line caps badge and company at 96 dp and one line with an end ellipsis and
        // hides the fee. The flow layout follows the same mode.
        if (multiLine) {
            deliveryBadgeLabelView.setSingleLine(false);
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

            if (!TextUtils.isEmpty(shippingFeeView.getText())) {
                shippingFeeView.setVisibility(View.VISIBLE);
            }

            flowLayout.setSingleLine(false);
        } else {
            deliveryBadgeLabelView.setSingleLine(true);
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

            shippingFeeView.setVisibility(GONE);

            flowLayout.setSingleLine(true);
        }
    }

    @OnClick({R2.id.arrow, R2.id.arrow_collapsed, R2.id.info_icon, R2.id.second_delivery_icon, R2.id.delivery_company, R2.id.delivery_icon})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The arrows request a toggle, while the company, second icon and info icon open delivery
        // help.
        if (id == R.id.arrow || id == R.id.arrow_collapsed) {
            ((DeliveryPresenter) getPresenter()).onShippingFeeToggle(!expanded);
        } else if (id == R.id.delivery_company || id == R.id.second_delivery_icon || id == R.id.info_icon) {
            ((DeliveryPresenter) getPresenter()).onDeliveryHelpClick();
        } else if (id == R.id.delivery_icon) {
            // With the second badge shown, the icon opens the delivery help instead of toggling.
            if (secondDeliveryIcon.getVisibility() == VISIBLE) ((DeliveryPresenter) getPresenter()).onDeliveryHelpClick();
            else ((DeliveryPresenter) getPresenter()).onShippingFeeToggle(!expanded);
        }
    }
}
