/*
 * A vertical selector with two option rows and a fixed line, driven by a
 * BrandOptionSelectorPresenter. Setup inflates the layout, binds the rows, disables both and marks
 * only the first row as first. A tap on either row goes to the presenter's openOptionList with
 * that flag, so the presenter can tell the rows apart. The presenter writes back through the
 * interface methods: showTitle and showTitleAndValue fill the first row, and removeOption and
 * setOptionValue fill the second. clearSelection enables whichever rows are visible, while
 * showLoading and dismiss each hide one row and show the fixed line once both are gone.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.presenter.BrandOptionSelectorPresenter;
import com.telvilia.mobile.foundation.mvp.MvpLinearLayout;

public class BrandOptionSelectorView extends MvpLinearLayout<BrandOptionSelectorPresenter> implements OptionSelectorInterface {
    @BindView(R2.id.first_attribute)
    AtomOptionSelectorView firstAttributeView;

    @BindView(R2.id.fixed_attribute_line)
    View fixedAttributeLine;

    @BindView(R2.id.second_attribute)
    AtomOptionSelectorView secondAttributeView;

    public BrandOptionSelectorView(final Context context) {
        super(context);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        final View optionView = inflate(getContext(), R.layout.inc_rw_double_option_selector_view, this);
        // Inflating with this as root attaches the layout to this view, so binding against the
        // returned view fills the three fields; any use of them before this line would hit null.
        ButterKnife.bind(this, optionView);

        // Dividers are drawn only between children, not before the first or after the last.
        setDividerDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.divider_sdp_option_selector, null));
        setShowDividers(SHOW_DIVIDER_MIDDLE);

        setClickable(true);

        // Both rows start disabled, and only clearSelection turns them back on.
        firstAttributeView.setEnabled(false);
        secondAttributeView.setEnabled(false);

        firstAttributeView.setFirst(true);

        // The same padding is applied on the left and right, with none on top or bottom.
        int padding = WidgetUtil.dpToPx(6);
        this.setPadding(padding, 0, padding, 0);
    }

    @Override
    public BrandOptionSelectorPresenter createPresenter() {
        return buildPresenter();
    }

    public BrandOptionSelectorPresenter buildPresenter() {
        return new BrandOptionSelectorPresenter(getContext().hashCode());
    }

    @OnClick({R2.id.first_attribute, R2.id.second_attribute})
    void onClick(AtomOptionSelectorView view) {
        getPresenter().openOptionList(view.isFirst());
    }

    @Override
    public void showTitle(final String title) {
        firstAttributeView.setTitle(title);
    }

    @Override
    public void showTitleAndValue(String title, String value) {
        firstAttributeView.setAttributeName(title);
        firstAttributeView.setImage(value);
    }

    @Override
    public void removeOption(final String title) {
        secondAttributeView.setTitle(title);
    }

    @Override
    public void setOptionValue(String title, String value) {
        secondAttributeView.setAttributeName(title);
        secondAttributeView.setImage(value);
    }

    @Override
    public void clearSelection() {
        // A row that is GONE stays disabled.
        if(firstAttributeView.getVisibility() == VISIBLE) {
            firstAttributeView.setEnabled(true);
        }
        if(secondAttributeView.getVisibility() == VISIBLE) {
            secondAttributeView.setEnabled(true);
        }
    }

    @Override
    public void showLoading() {
        firstAttributeView.setVisibility(GONE);
        // The line appears only when both rows are gone, so whichever of showLoading or dismiss
        // runs second turns it on.
        if(secondAttributeView.getVisibility() == GONE) {
            fixedAttributeLine.setVisibility(VISIBLE);
        }
    }

    @Override
    public void dismiss() {
        secondAttributeView.setVisibility(GONE);
        if(firstAttributeView.getVisibility() == GONE) {
            fixedAttributeLine.setVisibility(VISIBLE);
        }
    }
}
