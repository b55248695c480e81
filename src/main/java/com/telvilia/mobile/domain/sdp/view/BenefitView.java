/*
 * Shows a collapsible benefit section: a header row with summary text, a max-benefit line and an
 * arrow, followed by one BenefitItemView per benefit detail, added as children of this vertical
 * layout. The presenter drives it through BenefitViewInterface. It calls showSummary to reveal the
 * header and set the expanded state, showBenefitDetails to add or reveal items, and hideDetails or
 * hideBenefit to collapse or tear them down. Header or arrow taps flip the expanded flag here,
 * redraw the arrow and report the new state to the presenter; item taps also go to the presenter.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.content.Context;
import android.text.Layout;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.web.landing.WebViewIntentHandler;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.common.model.dto.BenefitDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BenefitVO;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.presenter.BenefitPresenter;
import com.telvilia.mobile.domain.sdp.widget.BenefitItemView;
import com.telvilia.mobile.foundation.mvp.MvpLinearLayout;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;

import java.util.List;

public class BenefitView extends MvpLinearLayout<BenefitPresenter, BenefitViewInterface> implements BenefitViewInterface, BenefitItemView.ActionListener {

    /**
     * Expanded state: 1 means expanded and shows the up arrow, and any other value shows the down
     * arrow. It is set by showSummary and toggled by onClickArrow.
     */
    private int expanded;

    @BindView(R2.id.top_divider)
    View topDividerView;

    @BindView(R2.id.header_view)
    ViewGroup headerView;

    @BindView(R2.id.header_summary_view)
    TextView summaryView;

    @BindView(R2.id.header_detail_view)
    TextView maxBenefitView;

    @BindView(R2.id.divider_view)
    View dividerView;

    @BindView(R2.id.button_arrow)
    Button arrowBtn;

    @BindView(R2.id.icon_image_view)
    View iconImageView;

    @BindView(R2.id.new_indicator_view)
    View newIndicatorView;

    /**
     * Item views keyed by their position in the detail list, kept so showBenefitDetails can reuse
     * them and hideDetails and hideBenefit can reach them.
     */
    private SparseArray<BenefitItemView> itemViews;
    private final ModuleLazy<SchemeHandler> schemeHandler = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

    public BenefitView(Context context) {
        super(context);

        itemViews = new SparseArray<>();

        setOrientation(LinearLayout.VERTICAL);
        // Inflates the layout into this view and binds the annotated fields, which the following
        // lines need to be non-null.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.inc_sdp_coupon_view, this));
        topDividerView.setVisibility((presenter).hasBenefitInfo() ? View.VISIBLE : View.GONE);
        // Starts hidden; showSummary makes it visible only when there is summary or max-benefit
        // text.
        setVisibility(View.GONE);
    }

    @Override
    public BenefitPresenter createPresenter() {
        return new BenefitPresenter(getContext().hashCode());
    }

    @Override
    public void showSummary(List<TextAttributeVO> summary, List<TextAttributeVO> maxBenefit, boolean isEnable, int expanded) {
        // When both lists are empty the view keeps its current visibility and expanded state
        // untouched.
        if (CollectionUtil.isEmpty(summary) && CollectionUtil.isEmpty(maxBenefit)) {
            return;
        }

        setVisibility(View.VISIBLE);
        iconImageView.setAlpha(isEnable ? 0.1f : 0.4f);
        SdpTextUtil.setText(summaryView, summary, isEnable);
        // The last flag tells SdpTextUtil whether the max-benefit text is wider than the space
        // available for it.
        SdpTextUtil.setText(maxBenefitView, maxBenefit, null, isEnable, isMaxBenefitOverflowing(maxBenefit));
        dividerView.setVisibility(View.GONE);
        this.expanded = expanded;
        updateArrowIcon();
    }

    /**
     * Measures the unwrapped max-benefit text with the view's own paint against the device width
     * minus 84 dp. For example, on a 1080 px wide device where 84 dp converts to 252 px, text
     * wider than 828 px counts as overflowing; an empty list never does.
     */
    private boolean isMaxBenefitOverflowing(List<TextAttributeVO> maxBenefit) {
        return CollectionUtil.isNotEmpty(maxBenefit) &&
                Layout.getDesiredWidth(SdpTextUtil.toCharSequence(maxBenefit), maxBenefitView.getPaint()) > (DeviceInfoUtil.getDeviceWidth(getContext()) - WidgetUtil.dpToPx(84));
    }

    @Override
    public void showBenefitDetails(BenefitVO benefitVo) {
        final List<BenefitDetailVO> details = benefitVo.getDetails();
        if (CollectionUtil.isEmpty(details)) {
            return;
        }
        // i is both the detail index and the SparseArray key. The first and last flags are fixed
        // when an item is created, so a later call with a different list length keeps the original
        // flags.
        int i=0;
        for (final BenefitDetailVO detail : details) {
            BenefitItemView itemView = itemViews.get(i);
            // Only a missing item is created and filled with its detail; an item already stored at
            // this index is just made visible again, without showDetail being called.
            if (itemView == null) {
                itemView = new BenefitItemView(getContext(), this, i==0, i==(details.size()-1));
                itemView.showDetail(detail);
                addView(itemView);
                itemViews.put(i, itemView);
            }
            i++;
            itemView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideBenefit() {
        // Walks the SparseArray by position and removes each stored item from this layout; the map
        // is then cleared so the next showBenefitDetails builds fresh items.
        for (int i = 0; i < itemViews.size(); i++) {
            int key = itemViews.keyAt(i);
            // get the object by the key.
            BenefitItemView childView = itemViews.get(key);
            if (childView != null) {
                this.removeView(childView);
            }
        }

        itemViews.clear();
        setVisibility(View.GONE);
    }

    @Override
    public void hideDetails() {
        // Unlike hideBenefit, items stay attached and stored, so showBenefitDetails can show them
        // again.
        for (int i = 0; i < itemViews.size(); i++) {
            int key = itemViews.keyAt(i);
            BenefitItemView childView = itemViews.get(key);
            if (childView != null) {
                childView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void openScheme(String scheme) {
        if (StringUtil.isNotEmpty(scheme)) {
            schemeHandler.get().handle(getContext(), scheme);
        }
    }

    @Override
    public void openWebUrl(final String linkUrl) {
        if (StringUtil.isNotEmpty(linkUrl)) {
            WebViewIntentHandler.open(getContext(), linkUrl, "0");
        }
    }

    @Override
    public void setNewIndicatorVisible(boolean isVisible) {
        newIndicatorView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @OnClick({R2.id.header_view, R2.id.button_arrow})
    public void onClickArrow() {
        // Toggles between 0 and 1: 0 becomes 1 and 1 becomes 0, and any other stored value such as
        // 2 becomes (2+1)%2 = 1.
        expanded = (expanded + 1) % 2;
        updateArrowIcon();
        (presenter).selectBenefitType(expanded);
    }

    private void updateArrowIcon() {
        int resId = (expanded == 1) ? com.telvilia.mobile.design.R.drawable.dc_btn_arrow_up_black_selector : com.telvilia.mobile.design.R.drawable.dc_btn_arrow_down_black_selector;
        arrowBtn.setBackgroundResource(resId);
    }

    @Override
    public void onDetailClick(BenefitDetailVO detail) {
        (presenter).onBenefitInfoClicked(detail);
    }
}
