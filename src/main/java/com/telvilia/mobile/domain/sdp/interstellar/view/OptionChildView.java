/*
 * Displays one attribute's options under a title, through an OptionAdapter. Image options appear
 * in a horizontal snapping strip, and other display types in a 4-column grid. The constructor
 * builds both spacing decorations, and init inflates the layout, binds the views and configures
 * the adapter. On its first call, bindOptions picks the layout manager; every call then pushes new
 * data to the adapter and, for image options, scrolls to the clicked item after layout. Item
 * clicks come back through onItemClick and go to the presenter.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.commonui.widget.recyclerview.decoration.GridSpaceItemDecorationV2;
import com.telvilia.mobile.commonui.widget.recyclerview.decoration.HorizontalSpaceDecoration;
import com.telvilia.mobile.domain.plp.common.widget.ConfigurableCenterLayoutManager;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.enums.OptionDisplayType;
import com.telvilia.mobile.domain.sdp.common.model.enums.OptionViewType;
import com.telvilia.mobile.domain.sdp.interstellar.presenter.OptionChildPresenter;
import com.telvilia.mobile.domain.sdp.interstellar.widget.FixedLinearSnapHelper;
import com.telvilia.mobile.foundation.mvp.MvpRelativeLayout;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.Map;

public class OptionChildView extends MvpRelativeLayout<OptionChildInterface, OptionChildPresenter> implements OptionChildInterface, OptionAdapter.OnItemClickListener {

    @BindView(R2.id.title_attribute_text) TextView titleAttributeView;
    @BindView(R2.id.recycler_view) RecyclerView recyclerView;

    @NonNull
    private final OptionAdapter adapter = new OptionAdapter();

    @NonNull private OptionViewType viewType = OptionViewType.DEFAULT;
    @NonNull private OptionDisplayType displayType = OptionDisplayType.TEXT;

    /**
     * Both decorations are created once, so setLayoutManagerByOptionViewType can remove whichever
     * one is attached before adding another.
     */
    @NonNull private final GridSpaceItemDecorationV2 gridDecoration;
    @NonNull private final HorizontalSpaceDecoration horizontalDecoration;

    public OptionChildView(@NonNull Context context, @NonNull OptionViewType viewType, boolean selectable) {
        super(context);
        // Dp.toPx converts the 8 dp spacing for the current display; the grid decoration is built
        // for 4 columns, matching the GridLayoutManager span.
        gridDecoration = new GridSpaceItemDecorationV2(4,
            Dp.toPx(getContext(), 8), Dp.toPx(getContext(), 8));
        horizontalDecoration = new HorizontalSpaceDecoration(0, 0,
                Dp.toPx(getContext(), 8));
        init(viewType, selectable);
    }

    /**
     * GridLayoutManager extends LinearLayoutManager, so the grid also passes this check; other
     * managers are skipped.
     */
    private void scrollToPosition(int position) {
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            recyclerView.smoothScrollToPosition(position);
        }
    }

    /**
     * Removing both decorations before adding one keeps repeated calls from stacking spacing.
     * Image options get a horizontal ConfigurableCenterLayoutManager with clipToPadding off, so
     * items draw into the padding, and its scroll speed is set through setMsPerInch. Every other
     * display type gets a 4-column GridLayoutManager.
     */
    private void setLayoutManagerByOptionViewType(@NonNull OptionViewType viewType) {
        RecyclerView.LayoutManager layoutManager = null;
        switch (viewType) {
            case DEFAULT:
            case GRID:
                if(displayType.equals(OptionDisplayType.IMAGE)) {
                    recyclerView.removeItemDecoration(gridDecoration);
                    recyclerView.removeItemDecoration(horizontalDecoration);
                    recyclerView.addItemDecoration(horizontalDecoration);

                    recyclerView.setClipToPadding(false);
                    layoutManager = new ConfigurableCenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false, true);
                    ((ConfigurableCenterLayoutManager) layoutManager).setMsPerInch(100f);
                } else {
                    recyclerView.removeItemDecoration(gridDecoration);
                    recyclerView.removeItemDecoration(horizontalDecoration);
                    recyclerView.addItemDecoration(gridDecoration);
                    recyclerView.setClipToPadding(true);
                    layoutManager = new GridLayoutManager(getContext(), 4);
                }
        }
        recyclerView.setLayoutManager(layoutManager);
    }

    private void init(@NonNull OptionViewType viewType, boolean selectable) {
        // The layout is inflated with this view as root, so its children attach here; ButterKnife
        // then fills the two bound fields.
        ViewGroup root = (ViewGroup) RelativeLayout.inflate(getContext(), R.layout.inc_rw_gift_card_amount_option_view, this);
        ButterKnife.bind(this, root);
        this.viewType = viewType;
        this.setLayoutParams(new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)));

        // The snap helper settles flings on an item boundary; it is also set as the fling listener
        // below.
        SnapHelper linearSnapHelper = new FixedLinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(recyclerView);

        // The adapter is configured before bindOptions attaches it, so its view type and click
        // routing apply to the first holders.
        adapter.setViewType(viewType);
        adapter.setSelectable(selectable);
        adapter.setOnItemClickListener(this);
        recyclerView.setOnFlingListener(linearSnapHelper);
    }

    public void bindOptions(@Nullable SdpAttributeDetailVO clickedItem,
                            @Nullable SdpAttributeDetailVO selectedDetailVO,
                            @NonNull SdpAttributeVO attributeVO,
                            @Nullable Map<String, SdpVendorItemVO> vendorItemMap) {
        // displayType is taken from each bound attribute, but the layout manager reads it only on
        // the first bind.
        this.displayType = attributeVO.getDisplayType();

        // A null layout manager marks the first bind; later binds reuse the manager and adapter
        // chosen then.
        if (recyclerView.getLayoutManager() == null) {
            setLayoutManagerByOptionViewType(viewType);
            recyclerView.setAdapter(adapter);
        }

        adapter.setData(selectedDetailVO, attributeVO, vendorItemMap);
        adapter.notifyDataSetChanged();
        // indexOf gives -1 when clickedItem is null or absent, and position > 0 also skips the
        // first item, which needs no scroll.
        int position = attributeVO.getAttributes().indexOf(clickedItem);
        if (displayType.equals(OptionDisplayType.IMAGE) && recyclerView.getLayoutManager() != null && position > 0) {
            // Scrolling waits for the next layout pass, after notifyDataSetChanged has laid out
            // the items; the listener removes itself, so it runs once.
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    CompatUtils.removeOnGlobalLayoutListener(recyclerView, this);
                    scrollToPosition(position);
                }
            });
        }
    }

    @Override
    public void onItemClick(int position, boolean selectable) {
        // Forwards the adapter's position and selectable flag unchanged to the presenter.
        getPresenter().onOptionSelected(position, selectable);
    }

    @NonNull
    @Override
    public OptionChildPresenter createPresenter() {
        // The presenter is created with the hosting context's hash code.
        return new OptionChildPresenter(getContext().hashCode());
    }

    public void setTitleAttribute(@NonNull String label,
                                  int displayOptions,
                                  @Nullable String selectedLabel) {
            titleAttributeView.setText(label);
            titleAttributeView.setVisibility(View.VISIBLE);
        }

    /**
     * OptionAdapter.onCreateViewHolder reads this value, so it must be set before holders are
     * created for the new type to take effect.
     */
    public void setDisplayType(@NonNull OptionDisplayType displayType) {
        adapter.setDisplayType(displayType);
    }
}
