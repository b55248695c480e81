/*
 * Shows the list of choices for one product attribute and hands the user's picks back to its
 * presenter. The constructor builds the layout manager and adapter, then binds the views and wires
 * both into the RecyclerView. The presenter then calls showAttributeOptions or
 * updateAttributeOptions, which set the delivery flag, fill the selected-attribute header, load
 * the adapter and scroll to the current choice. Adapter clicks and the close button are forwarded
 * to the presenter. The deliveryType field is shared state: showAttributeOptions must set it
 * before showSelectedAttribute reads it.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.interstellar.model.AttributeModel;
import com.telvilia.mobile.domain.sdp.interstellar.presenter.OptionListPresenter;
import com.telvilia.mobile.domain.sdp.interstellar.widget.SdpOptionListAdapter;
import com.telvilia.mobile.domain.sdp.widget.GreyDividerDecoration;
import com.telvilia.mobile.foundation.mvp.MvpLinearLayout;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.version.VersionUtils;

import java.util.Set;

public class OptionListView extends MvpLinearLayout<OptionListInterface, OptionListPresenter>
        implements OptionListInterface, SdpOptionListAdapter.OnItemClickedListener {
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.selected_attribute)
    LinearLayout selectedAttributeLayout;
    @BindView(R2.id.selected_attribute_title)
    TextView selectedAttributeTitleView;
    @BindView(R2.id.selected_attribute_value)
    TextView selectedAttributeValueView;
    @BindView(R2.id.divider)
    View divider;
    @BindView(R2.id.header)
    RelativeLayout header;
    @BindView(R2.id.title)
    TextView titleView;
    @Nullable
    private ObjectAnimator slideAnimator;
    /**
     * Set in showAttributeOptions when either attribute of the model is a delivery type; while it
     * is true the selected-attribute header stays hidden.
     */
    private boolean deliveryType;

    @NonNull
    private final LinearLayoutManager layoutManager;
    @NonNull
    private final SdpOptionListAdapter adapter;

    public OptionListView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);

        // Both final helpers must exist before initViews runs, because initViews hands them to the
        // RecyclerView; calling initViews first would pass null.
        layoutManager = new LinearLayoutManager(context);
        adapter = new SdpOptionListAdapter(layoutManager);

        initViews();
    }

    private void showSelectedAttribute(@NonNull final SdpAttributeVO attributeVO, @NonNull final SdpAttributeDetailVO detailVO) {
        // Either flag hides the header row and its divider and skips the title and value setup.
        if (attributeVO.isNeedHide() || deliveryType) {
            selectedAttributeLayout.setVisibility(GONE);
            divider.setVisibility(GONE);
            return;
        }

        // For example, an attribute name of " Color " gives the prefix string, a space, then
        // "Color"; a blank name leaves just the prefix.
        String title = getContext().getString(R.string.sdp_brand_chose);
        if (StringUtil.isNotBlank(attributeVO.getName())) {
            title = title + " " + attributeVO.getName().trim();
        }

        selectedAttributeTitleView.setText(title);

        // A blank detail name leaves whatever value text was set earlier.
        if (StringUtil.isNotBlank(detailVO.getName())) {
            final String value = " : " + detailVO.getName().trim();

            selectedAttributeValueView.setText(value);
        }

        selectedAttributeLayout.setVisibility(VISIBLE);
    }

    private void startSlideAnimation() {
        // The animator is created once, on first use, so its start offset is the recycler width
        // measured at that moment; later calls replay the same 300 ms slide from that offset to 0.
        if (slideAnimator == null) {
            slideAnimator = ObjectAnimator.ofFloat(recyclerView, "translationX", recyclerView.getMeasuredWidth(), 0f);
            slideAnimator.setDuration(300);
        }
        slideAnimator.start();
    }

    private void initViews() {
        // Inflates the layout into this view and binds the @BindView fields, which must happen
        // before any of them is touched below.
        ButterKnife.bind(this, inflate(getContext(), R.layout.inc_rw_brand_sdp_option_list_layout_white, this));

        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(
                new GreyDividerDecoration(getResources(), com.telvilia.mobile.commonui.R.color.light_gray_eeeeee, R.dimen.dpi_computation_size, 1));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickedListener(this);

        // With a translucent status bar, the header is pushed down by the status bar height so it
        // is not drawn under the bar, and the view gets a white background.
        if (VersionUtils.supportsTranslucentStatusBar()) {
            //상태표시줄 높이 추가
            int result = WidgetUtil.getStatusBarHeight(getContext());
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) header.getLayoutParams();
            params.topMargin = result;
            header.setLayoutParams(params);

            setBackgroundResource(android.R.color.white);
        } else {
            // This branch requires the view's context to be an Activity, otherwise the cast
            // throws.
            NewGnbUtils.setupStatusBar((Activity) getContext());
        }
    }

    /**
     * The first flag selects which attribute's list to search; indexOf gives -1 when the chosen
     * detail is not in that list, and the range check then skips the scroll.
     */
    private void scrollToSelected(@NonNull final AttributeModel model, final boolean first) {
        final int position;
        if (first) {
            position = model.getFirstAttribute().getAttributes()
                    .indexOf(model.getFirstDetail());
        } else {
            position = model.getSecondAttribute().getAttributes()
                    .indexOf(model.getSecondDetail());
        }

        if (position >= 0 && position < adapter.getItemCount()) {
            recyclerView.scrollToPosition(position);
        }
    }

    @Override
    public void setSelectedIds(@NonNull final Set<Long> selectedIds) {
        adapter.updateRestockStatus(selectedIds);
    }

    @Override
    public void selectVendorItem(@Nullable final SdpVendorItemVO vendorItemVO) {
        getPresenter().onRestockClick(vendorItemVO);
    }

    @Override
    public void showAttributeOptions(@NonNull final SdpAttributeVO attributeVO,
                                     @NonNull final SdpAttributeDetailVO detailVO,
                                     @NonNull final AttributeModel model) {

        // Must be set before showSelectedAttribute, which reads it.
        deliveryType = model.getFirstAttribute().isDeliveryType()
                || model.getSecondAttribute().isDeliveryType();
        showSelectedAttribute(attributeVO, detailVO);

        adapter.setModel(model, detailVO);

        // The flag is inverted: a detail marked first scrolls within the second attribute's list
        // to the second detail, and a detail not marked first scrolls within the first list to the
        // first detail.
        scrollToSelected(model, !detailVO.isFirst());
    }

    @Override
    public void clearOptions() {
        // Only redraws from the adapter's current data; it does not reset the model.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateAttributeOptions(@NonNull final SdpAttributeVO attributeVO,
                                       @NonNull final SdpAttributeDetailVO attributeDetailVO,
                                       @NonNull final AttributeModel model) {
        // The slide starts before the new options are bound, so the list animates in with its new
        // contents.
        startSlideAnimation();
        showAttributeOptions(attributeVO, attributeDetailVO, model);
    }

    @Override
    public void onRestockImpression() {
        getPresenter().onRestockImpression();
    }

    @Override
    public void selectDetail(@NonNull final SdpAttributeDetailVO detailVO) {
        getPresenter().onOptionClick(detailVO);
    }

    @NonNull
    @Override
    public OptionListPresenter createPresenter() {
        // The context's hash code is passed as the presenter's first argument, together with the
        // device user module.
        return new OptionListPresenter(getContext().hashCode(), ModuleManager.get(CommonModule.DEVICE_USER));
    }

    @OnClick(R2.id.button_close)
    void onClick() {
        getPresenter().onCloseClick();
    }

    @Override
    public void setTitle(@Nullable String title) {
        // A blank title leaves the current title text unchanged.
        if (StringUtil.isNotBlank(title)) {
            titleView.setText(String.format(getContext().getString(R.string.sdp_brand_title_choose_format), title));
        }
    }
}
