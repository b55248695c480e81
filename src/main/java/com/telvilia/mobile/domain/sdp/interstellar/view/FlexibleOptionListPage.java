/*
 * An option list page that shows one attribute's values in a RecyclerView with grey dividers,
 * below a header and a summary line for the value already chosen. The presenter drives it through
 * FlexibleOptionPageInterface: showAttributeOption feeds the adapter, showOptionPosition scrolls
 * the list, showErrorMessage slides the list in and hideOptions redraws it. Attribute and restock
 * callbacks go back to the presenter. The layout manager is shared by the adapter and the
 * RecyclerView, so both are created in the constructor before initViews attaches them.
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
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.interstellar.model.FlexibleAttributeModel;
import com.telvilia.mobile.domain.sdp.interstellar.presenter.FlexibleOptionListPagePresenter;
import com.telvilia.mobile.domain.sdp.interstellar.widget.FlexibleOptionListPageAdapter;
import com.telvilia.mobile.domain.sdp.widget.GreyDividerDecoration;
import com.telvilia.mobile.foundation.mvp.MvpLinearLayout;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.version.VersionUtils;

import java.util.Set;

public class FlexibleOptionListPage extends MvpLinearLayout<FlexibleOptionPageInterface, FlexibleOptionListPagePresenter> implements FlexibleOptionPageInterface,
        FlexibleOptionListPageAdapter.OnItemClickedListener {
    @BindView(R2.id.selected_attribute_title)
    TextView selectedAttributeTitleView;
    @BindView(R2.id.selected_attribute_value)
    TextView selectedAttributeValueView;
    @BindView(R2.id.selected_option_title)
    LinearLayout selectedAttributeLayout;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.header)
    RelativeLayout header;
    @BindView(R2.id.title)
    TextView titleView;
    @BindView(R2.id.divider)
    View divider;

    /**
     * The same instance is passed to the adapter and set on the RecyclerView.
     */
    @NonNull
    private final LinearLayoutManager layoutManager;

    @NonNull
    private final FlexibleOptionListPageAdapter adapter;

    /**
     * Created on the first error call and reused after that. Its start offset is the list width
     * measured at that first call, so a width of 0 at that moment gives no visible slide.
     */
    @Nullable
    private ObjectAnimator translationAnimator;

    public FlexibleOptionListPage(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        this.layoutManager = new LinearLayoutManager(context);
        this.adapter = new FlexibleOptionListPageAdapter(this.layoutManager);
        initViews();
    }

    private void initViews() {
        ButterKnife.bind(this, inflate(getContext(), R.layout.sdp_view_flexible_option_list_layout, this));
        // Tells RecyclerView that adapter changes do not alter its own size.
        recyclerView.setHasFixedSize(true);

        final int lightGray = com.telvilia.mobile.commonui.R.color.light_gray_eeeeee;
        final int dimen = R.dimen.dpi_computation_size;
        final GreyDividerDecoration itemDecoration = new GreyDividerDecoration(getResources(), lightGray, dimen, 1);
        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickedListener(this);

        // Same status bar handling as the option button page. Without translucent status bar
        // support, the context must be an Activity.
        if (VersionUtils.isTranslucentStatusBarSupported()) {
            final int topMargin = WidgetUtil.getStatusBarHeight(getContext());
            final LayoutParams headerParams = (LayoutParams) this.header.getLayoutParams();
            headerParams.topMargin = topMargin;
            this.header.setLayoutParams(headerParams);
            setBackgroundResource(android.R.color.white);
        } else {
            NewGnbUtils.setupStatusBar((Activity) getContext());
        }
    }

    @Override
    public void setDisabledOptionIds(@NonNull final Set<Long> disabledOptionIds) {
        this.adapter.markRestockAvailable(disabledOptionIds);
    }

    /**
     * A null or empty type name hides both the chosen summary and the divider. Otherwise the
     * summary shows the chosen label and the trimmed name with a leading space; only the empty
     * branch changes the divider. The adapter is updated in both cases.
     */
    @Override
    public void showAttributeOption(@Nullable final String attributeTypeName, @NonNull final FlexibleAttributeModel attributeModel, final int element) {
        if (StringUtil.isEmpty(attributeTypeName)) {
            selectedAttributeLayout.setVisibility(GONE);
            divider.setVisibility(GONE);
        } else {
            selectedAttributeTitleView.setText(getContext().getString(R.string.sdp_flexible_chose));
            selectedAttributeValueView.setText(" " + attributeTypeName.trim());
            selectedAttributeLayout.setVisibility(VISIBLE);
        }

        this.adapter.updateAttribute(attributeModel, element);
    }

    /**
     * Positions outside the adapter's range are ignored; for 5 items, -1 and 5 do nothing while 0
     * to 4 scroll.
     */
    @Override
    public void showOptionPosition(final int position) {
        if (position >= 0 && position < this.adapter.getItemCount()) {
            recyclerView.scrollToPosition(position);
        }
    }

    @Override
    public void onRestockRequested(@Nullable final SdpVendorItemVO vendorItem) {
        getPresenter().onRestockClicked(vendorItem);
    }

    /**
     * Only asks the adapter to rebind all items; no view is hidden here.
     */
    @Override
    public void hideOptions() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Slides the list from its measured width back to 0 over 300 ms.
     */
    @Override
    public void showErrorMessage() {
        if (translationAnimator == null) {
            translationAnimator = ObjectAnimator.ofFloat(recyclerView, "translationX", recyclerView.getMeasuredWidth(), 0f);
            translationAnimator.setDuration(300L);
        }
        translationAnimator.start();
    }

    @Override
    public void requestRestockLog() {
        getPresenter().sendRestockLog();
    }

    @Override
    public void onAttributeSelected(@NonNull final SdpAttributeDetailVO attribute) {
        getPresenter().onAttributeDetailSelected(attribute);
    }

    @NonNull
    @Override
    public FlexibleOptionListPagePresenter createPresenter() {
        return new FlexibleOptionListPagePresenter(getContext().hashCode(), ModuleManager.get(CommonModule.DEVICE_USER));
    }

    @OnClick(R2.id.button_close)
    void onClick() {
        getPresenter().closeOptionList();
    }

    /**
     * The title is placed into the choose-format string. A null or empty title leaves the previous
     * title in place.
     */
    @Override
    public void setTitle(@Nullable final String title) {
        if (StringUtil.isNotEmpty(title)) {
            titleView.setText(String.format(getContext().getString(R.string.sdp_brand_title_choose_format), title));
        }
    }
}
