/*
 * Full-screen option picker made of a header with a title and a close button, a summary of the
 * chosen attribute, and a RecyclerView of options filled by SdpOptionListAdapter. The presenter
 * drives it through OptionListInterface, and the view hands that data to the adapter and scrolls
 * to the selected entry. It also reports the last visible row so the presenter can load more
 * options. Adapter clicks and the close button flow back to the presenter through getPresenter.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandAttributeListEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandOptionAttributeVO;
import com.telvilia.mobile.domain.sdp.model.OptionListInteractorImpl;
import com.telvilia.mobile.domain.sdp.presenter.OptionListPresenter;
import com.telvilia.mobile.domain.sdp.presenter.viewmodel.AttributeModel;
import com.telvilia.mobile.domain.sdp.vo.BrandOptionVO;
import com.telvilia.mobile.domain.sdp.widget.SdpOptionListAdapter;
import com.telvilia.mobile.domain.sdp.widget.VerticalSpaceDecoration;
import com.telvilia.mobile.foundation.mvp.MvpLinearLayout;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;
import java.util.Set;

public class OptionListView extends MvpLinearLayout implements OptionListInterface,
        SdpOptionListAdapter.OnItemClickedListener {

    @BindView(R.id.title)
    TextView titleView;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.selected_attribute)
    LinearLayout selectedAttributeLayout;
    @BindView(R.id.selected_attribute_title)
    TextView selectedAttributeTitleView;
    @BindView(R.id.selected_attribute_value)
    TextView selectedAttributeValueView;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.header)
    RelativeLayout header;

    /**
     * The adapter is built with the same layoutManager that the RecyclerView uses.
     */
    private SdpOptionListAdapter adapter;
    /**
     * Created on the first slide-in and reused by every later one.
     */
    private ObjectAnimator animator;
    private LinearLayoutManager layoutManager;

    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    public OptionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both objects must exist before initView, because initView attaches them to the
        // RecyclerView.
        layoutManager = new LinearLayoutManager(context);
        adapter = new SdpOptionListAdapter(layoutManager);
        initView();
    }

    public OptionListPresenter buildPresenter() {
        OptionListInteractorImpl interactor = new OptionListInteractorImpl(getContext().hashCode());
        return new OptionListPresenter(getContext().hashCode(), interactor,
                ModuleManager.get(CommonModule.DEVICE_USER));
    }

    private void initView() {
        View contentView = inflate(getContext(), R.layout.inc_rw_brand_sdp_option_list_layout_white, this);
        ButterKnife.bind(this, contentView);

        // The RecyclerView treats adapter changes as not altering its own size, so it can skip
        // measuring itself again.
        recyclerView.setHasFixedSize(true);
        // columnIndex is a pixel size, 4 dp converted, and it is passed twice to the decoration
        // along with a further 4 dp.
        int columnIndex = WidgetUtil.dpToPx(4);
        final VerticalSpaceDecoration decor = new VerticalSpaceDecoration(columnIndex, columnIndex, WidgetUtil.dpToPx(4));
        recyclerView.addItemDecoration(decor);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Each scroll callback reports the last visible row, so loadMoreOptions can receive the
        // same position many times during one scroll.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                notifyLastVisiblePosition(recyclerView);
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        adapter.setOnItemClickedListener(this);

        int marginTop;
        // From API 23 the white background is set here. Below API 23 NewGnbUtils styles the status
        // bar instead, and the cast throws ClassCastException unless the context is an Activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Push the header below the status bar
            marginTop = WidgetUtil.getStatusBarHeight(getContext());
            // The cast assumes the header's parent is a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) header.getLayoutParams();
            layoutParams.topMargin = marginTop;
            header.setLayoutParams(layoutParams);

            setBackgroundResource(android.R.color.white);
        } else {
            NewGnbUtils.setStatusBarStyle((Activity) getContext());
        }
    }

    private void notifyLastVisiblePosition(RecyclerView recyclerView) {
        if (recyclerView != null) {
            // The cast relies on the LinearLayoutManager installed in initView.
            int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            // NO_POSITION (-1) and row 0 are ignored. For example, with rows 0–7 on screen the
            // presenter gets 7.
            if (lastVisibleItemPosition > 0) {
                ((OptionListPresenter) getPresenter()).loadMoreOptions(lastVisibleItemPosition);
            }
        }
    }

    @Override
    public void setTitle(String type) {
        // A null or empty type leaves the previous title unchanged. Otherwise type fills the
        // placeholder of the format string.
        if (StringUtil.isNotEmpty(type)) {
            String text = String.format(getContext().getString(R.string.sdp_brand_title_choose_format), type);
            titleView.setText(text);
        }
    }

    @Override
    public void showOptionAttribute(BrandAttributeListEntity attributeList, BrandOptionAttributeVO attribute,
                                    AttributeModel attributeModel, Map<String, BrandOptionVO> restockOptionVOMap) {
        // The adapter receives the new data before the last visible row is reported and before any
        // scrolling.
        showSelectedAttribute(attributeList, attribute);
        adapter.setAttribute(attributeModel, attribute, restockOptionVOMap);
        notifyLastVisiblePosition(recyclerView);
        // The flag is inverted. When the attribute is not the first one, the scroll targets the
        // selection in the first attribute list, and the reverse also holds.
        scrollToAttribute(attributeModel, !attribute.isFirst());
    }

    @Override
    public void scrollToAttribute(AttributeModel attributeModel, boolean isFirst) {
        int position;
        if (isFirst) {
            position = attributeModel.firstAttributeList.getAttributeList().indexOf(attributeModel.getFirstSelectedAttribute());
        } else {
            position = attributeModel.secondAttributeList.getAttributeList().indexOf(attributeModel.getSecondSelectedAttribute());
        }

        // indexOf gives -1 when the selected value is absent, and the upper bound rejects an index
        // past the adapter's items; in either case no scroll happens. For example, index 3 with 10
        // items scrolls to row 3.
        if (position >= 0 && position < adapter.getItemCount()) {
            recyclerView.scrollToPosition(position);
        }
    }

    @Override
    public void updateOptions(BrandOptionAttributeVO attribute, Map<String, BrandOptionVO> restockOptionVOMap) {
        adapter.updateAttribute(attribute, restockOptionVOMap);
    }

    @Override
    public void animateOptionAttribute(BrandAttributeListEntity attributeList,
                                       BrandOptionAttributeVO attribute, AttributeModel attributeModel,
                                       Map<String, BrandOptionVO> restockOptionVOMap) {
        // The slide-in starts before the content is replaced, so the new options enter from the
        // right edge.
        startAnimation();
        showOptionAttribute(attributeList, attribute, attributeModel, restockOptionVOMap);
    }

    @Override
    public void setDisplayFlags(boolean isFirst, boolean isSecond) {
        adapter.setDisplayFlags(isFirst, isSecond);
    }

    @Override
    public void refreshList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setSelectedValues(Set<String> selectedValues) {
        adapter.setSelectedValues(selectedValues);
    }

    @OnClick(R.id.button_close)
    void onClick() {
        ((OptionListPresenter) getPresenter()).closeOptionList();
    }

    /**
     * The adapter callbacks only forward to the presenter. Each cast assumes createPresenter
     * produced an OptionListPresenter.
     */
    @Override
    public void onItemSelected(BrandOptionAttributeVO attribute, BrandOptionVO option) {
        ((OptionListPresenter) getPresenter()).onOptionSelected(attribute, option);
    }

    @Override
    public void onOptionClicked(BrandOptionVO option) {
        ((OptionListPresenter) getPresenter()).requestRestock(option);
    }

    @Override
    public void onRestockNeeded() {
        ((OptionListPresenter) getPresenter()).sendRestockImpression();
    }

    private void startAnimation() {
        if (animator == null) {
            // The start offset is the list's measured width at the first call and stays fixed
            // afterwards. For example, a 1080 px wide list slides from 1080 to 0 over 300 ms.
            animator = ObjectAnimator.ofFloat(recyclerView, "translationX", recyclerView.getMeasuredWidth(), 0);
            animator.setDuration(300L);
        }
        animator.start();
    }

    private void showSelectedAttribute(BrandAttributeListEntity attributeList, BrandOptionAttributeVO attribute) {
        // A hidden list collapses both the summary and the divider and writes no text.
        if (attributeList.isNeedHide()) {
            selectedAttributeLayout.setVisibility(GONE);
            divider.setVisibility(GONE);
            return;
        }

        // The title is the localized label plus a space and the trimmed type name. When the name
        // is null or empty, the label is used alone.
        String text = getContext().getString(R.string.sdp_brand_chose);
        String attrName = attributeList.getTypeName();
        if (StringUtil.isNotEmpty(attrName)) {
            text += " " + attrName.trim();
        }
        selectedAttributeTitleView.setText(text);

        String value = attribute.getValueName();
        // An empty value leaves the earlier value text on screen. Otherwise the value is shown as
        // " : " followed by the trimmed value.
        if (StringUtil.isNotEmpty(value)) {
            text = " : " + value.trim();
            selectedAttributeValueView.setText(text);
        }

        selectedAttributeLayout.setVisibility(VISIBLE);
    }
}
