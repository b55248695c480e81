/*
 * A single-option selector layout shows one attribute picker, an alternative fixed line and a size
 * review block. The presenter drives it through OptionSelectorInterface. Methods for a second
 * attribute, a bundle option, descriptions and properties have empty bodies here, so those calls
 * change nothing. The picker starts disabled and the whole view starts invisible until the
 * presenter enables and shows them. Clicks on the picker go back to the presenter, and scrolls of
 * the outer scroll view move the size review tooltip.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleOptionVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SizeReviewVO;
import com.telvilia.mobile.domain.sdp.interstellar.presenter.FashionOptionSelectorPresenter;
import com.telvilia.mobile.domain.sdp.view.AtomOptionSelectorView;
import com.telvilia.mobile.domain.sdp.widget.OnScrollChangedListener;
import com.telvilia.mobile.foundation.mvp.MvpRelativeLayout;

import java.util.List;

public class FashionOptionSelectorView extends MvpRelativeLayout<OptionSelectorInterface, FashionOptionSelectorPresenter> implements OptionSelectorInterface, OnScrollChangedListener {

    @BindView(R2.id.size_review)
    SizeReviewView sizeReviewView;

    @BindView(R2.id.first_attribute)
    AtomOptionSelectorView firstAttributeView;

    @BindView(R2.id.fixed_attribute_line)
    View fixedAttributeLine;

    public FashionOptionSelectorView(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        final View view = inflate(getContext(), R.layout.inc_rw_single_option_selector_view, this);
        // Views are bound after inflation, so the annotated fields are null until this line runs.
        ButterKnife.bind(this, view);
        // Being clickable makes this layout consume touches that land on its empty areas.
        this.setClickable(true);
        // The picker stays disabled until enableFirstAttribute runs.
        firstAttributeView.setEnabled(false);
        int padding = WidgetUtil.dpToPx(16);
        // Puts 16dp on the left, top and right and no bottom padding.
        this.setPadding(padding, padding, padding, 0);
        setVisible(false);
    }

    @NonNull
    @Override
    public FashionOptionSelectorPresenter createPresenter() {
        return new FashionOptionSelectorPresenter(getContext().hashCode());
    }

    @Override
    public void showFixedAttributeLine() {
        // After this, enableFirstAttribute has no effect, because it acts only on a visible
        // picker.
        firstAttributeView.setVisibility(View.GONE);
        fixedAttributeLine.setVisibility(View.VISIBLE);
    }

    @Override
    public void setFirstAttributeTitle(@NonNull String name) {
        firstAttributeView.setTitle(name);
    }

    @Override
    public void setOptionDescriptions(@Nullable List<TextAttributeVO> items) {
    }

    @Override
    public void setOptionProperties(@Nullable List<TextAttributeVO> properties) {
    }

    @Override
    public void enableFirstAttribute() {
        // Enabling applies only while the picker is visible. Once showFixedAttributeLine has
        // hidden it, the picker stays disabled.
        if (firstAttributeView.getVisibility() == View.VISIBLE) {
            firstAttributeView.setEnabled(true);
        }
    }

    @Override
    public void enableSecondAttribute() {
    }

    @Override
    public void hideSecondAttribute() {
    }

    @Override
    public void setBundleOption(@NonNull BundleOptionVO bundleOptionVO) {
    }

    @Override
    public void setFirstAttributeValue(@NonNull String value, @Nullable String imageUrl) {
        // Only the value text is shown; imageUrl is ignored.
        firstAttributeView.setAttributeName(value);
    }

    @Override
    public void setSecondAttributeValue(@NonNull String value, @Nullable String imageUrl) {
    }

    @Override
    public void setSecondAttributeTitle(@NonNull String value) {

    }

    @Override
    public void setVisibilityBundleOption(final boolean visibility) {

    }

    @Override
    public void setSizeReviewVisible(boolean visible) {
        sizeReviewView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSizeReview(@Nullable SizeReviewVO sizeReviewVO, boolean isAdult) {
        sizeReviewView.bindSizeReview(sizeReviewVO, isAdult, false);
    }

    @Override
    public void onScrollChanged2(@NonNull NestedScrollView view, int x, int y, int oldx, int oldy, int width) {
        // Each scroll step repositions the tooltip so it follows the size review as the page
        // moves.
        sizeReviewView.updateTooltipPosition();
    }

    @Override
    public void setVisible(boolean visible) {
        // INVISIBLE keeps the selector's space in the layout, so showing it later does not shift
        // content below.
        setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    @OnClick(R2.id.first_attribute)
    void onClick(@NonNull AtomOptionSelectorView atomOptionSelectorView) {
        this.getPresenter().onOptionSelectorClick();
    }
}
