/*
 * Single-row option selector whose only row is an AtomOptionSelectorView; tapping the row asks
 * FashionOptionSelectorPresenter to open its handlebar. The row starts disabled and is enabled
 * only by clearSelection while it is visible. showLoading hides the row and shows the fixed line
 * instead. setOptionValue, removeOption and dismiss have empty bodies, so they leave this view
 * unchanged.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presenter.FashionOptionSelectorPresenter;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpRelativeLayout;

public class FashionOptionSelectorView extends MvpRelativeLayout implements OptionSelectorInterface {
    @BindView(R.id.first_attribute)
    AtomOptionSelectorView firstAttributeView;
    @BindView(R.id.fixed_attribute_line)
    View fixedAttributeLine;

    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    public FashionOptionSelectorView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this, inflate(getContext(), R.layout.inc_rw_single_option_selector_view, this));
        setClickable(true);
        // Stays disabled until clearSelection runs while the row is visible.
        this.firstAttributeView.setEnabled(false);
        // Six dp of horizontal padding only, with no top or bottom padding.
        int padding = WidgetUtil.dpToPx(6);
        setPadding(padding, 0, padding, 0);
    }

    /**
     * The view argument is not used; every tap on the row opens the handlebar through
     * getPresenter().
     */
    @OnClick({R.id.first_attribute})
    void onClick(AtomOptionSelectorView view) {
        ((FashionOptionSelectorPresenter)getPresenter()).openHandlebar();
    }

    public FashionOptionSelectorPresenter buildPresenter() {
        return new FashionOptionSelectorPresenter(getContext().hashCode());
    }

    @Override
    public void setOptionValue(String attributeName, String attributeValue) {
    }

    @Override
    public void removeOption(String attributeName) {
    }

    @Override
    public void showLoading() {
        firstAttributeView.setVisibility(GONE);
        fixedAttributeLine.setVisibility(VISIBLE);
    }

    @Override
    public void dismiss() {
    }

    @Override
    public void showTitleAndValue(String attributeName, String attributeValue) {
        // Only the name is passed to the row; attributeValue does not reach it here.
        firstAttributeView.setAttributeName(attributeName);
    }

    @Override
    public void clearSelection() {
        // A row hidden by showLoading stays disabled, because enabling happens only while it is
        // VISIBLE.
        if (firstAttributeView.getVisibility() == VISIBLE) {
            firstAttributeView.setEnabled(true);
        }
    }

    @Override
    public void showTitle(String title) {
        firstAttributeView.setTitle(title);
    }
}
