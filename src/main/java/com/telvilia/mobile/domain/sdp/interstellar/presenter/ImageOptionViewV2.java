/*
 * A horizontal snapping list showing the details of one attribute, with a title above it.
 * Construction inflates the layout, binds the title and the recycler view, and routes adapter item
 * clicks to the presenter's onOptionSelected. The presenter calls back into showOptionDetail and
 * showErrorToast. It is created with the context's hash code, so it reads the model kept under
 * that key.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.commonui.widget.recyclerview.decoration.HorizontalSpaceDecoration;
import com.telvilia.mobile.domain.plp.common.widget.ConfigurableCenterLayoutManager;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.enums.OptionDisplayType;
import com.telvilia.mobile.domain.sdp.interstellar.view.ImageOptionAdapter;
import com.telvilia.mobile.domain.sdp.interstellar.view.ImageOptionInterface;
import com.telvilia.mobile.domain.sdp.interstellar.widget.FixedLinearSnapHelper;
import com.telvilia.mobile.foundation.mvp.MvpRelativeLayout;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.Map;

public class ImageOptionViewV2 extends MvpRelativeLayout<ImageOptionInterface, ImageOptionPresenter> implements ImageOptionInterface, ImageOptionAdapter.OnItemClickListener {
    @NonNull
    private final ImageOptionAdapter adapter = new ImageOptionAdapter();
    @BindView(R2.id.title_attribute_text)
    TextView titleAttributeView;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @NonNull
    private OptionDisplayType displayType = OptionDisplayType.TEXT;
    @NonNull
    private final HorizontalSpaceDecoration itemDecoration = new HorizontalSpaceDecoration(0,0, Dp.toPx(getContext(), 8));

    public ImageOptionViewV2(@NonNull Context context) {
        super(context);

        initViews();
    }

    /**
     * The layout is inflated into this view before ButterKnife binds the fields, so both views
     * must exist in that layout. The -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. The
     * snap helper is attached, and also set as the fling listener, before the centering horizontal
     * layout manager is installed.
     */
    private void initViews() {
        View view = RelativeLayout.inflate(getContext(), R.layout.inc_rw_gift_card_amount_option_view, this);
        ButterKnife.bind(this, view);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(-1, -2));
        setLayoutParams(layoutParams);

        SnapHelper snapHelper = new FixedLinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnFlingListener(snapHelper);
        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.setClipToPadding(false);

        ConfigurableCenterLayoutManager layoutManager = new ConfigurableCenterLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false, true);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * indexOf matches by equals and gives -1 for a null or unknown selection. Scrolling happens
     * only for IMAGE strips and an index above 0, since index 0 is already at the start. The
     * listener removes itself on the first layout pass after the new data, so the scroll runs
     * once. Example: the third detail selected gives index 2, and the list smooth-scrolls there
     * after layout.
     */
    @Override
    public void showOptionDetail(@Nullable final SdpAttributeDetailVO selected, @NonNull final SdpAttributeVO sdpAttributeVO, @Nullable final Map<String, SdpVendorItemVO> vendorItemVOMap) {
        this.displayType = sdpAttributeVO.getDisplayType();
        this.adapter.setData(sdpAttributeVO, vendorItemVOMap);
        this.adapter.notifyDataSetChanged();

        final int selectedIndex = sdpAttributeVO.getAttributes().indexOf(selected);
        if (this.displayType.equals(OptionDisplayType.IMAGE) && this.recyclerView.getLayoutManager() != null) {
            if(selectedIndex > 0) {
                // 레이아웃이 끝난 뒤 한 번만 선택된 옵션 위치로 스크롤
                this.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        CompatUtils.removeOnGlobalLayoutListener(recyclerView, this);
                        scrollToPosition(selectedIndex);
                    }
                });
            }
        }


    }

    /**
     * Sets the title to the given text and makes it visible. Nothing in this view hides it again.
     */
    @Override
    public void showErrorToast(@NonNull String errorMessage) {
        this.titleAttributeView.setText(errorMessage);
        this.titleAttributeView.setVisibility(VISIBLE);
    }

    @NonNull
    @Override
    public ImageOptionPresenter createPresenter() {
        // The context's hash code is the key that the presenter's createModel uses to find the
        // shared model.
        return new ImageOptionPresenter(getContext().hashCode());
    }

    private void scrollToPosition(int position) {
        // Smooth scrolling is skipped unless the installed layout manager is a
        // LinearLayoutManager.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            recyclerView.smoothScrollToPosition(position);
        }
    }

    @Override
    public void onItemClick(int position) {
        // The adapter position is passed on unchanged and used by the presenter as an index into
        // the first attribute's details.
        getPresenter().onOptionSelected(position);
    }
}
