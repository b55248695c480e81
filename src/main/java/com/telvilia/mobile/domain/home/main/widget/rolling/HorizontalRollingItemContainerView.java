/*
 * Builds a horizontally scrolling strip: the data type given at construction picks the layout,
 * which is inflated once, its header and list views looked up, and a horizontal RecyclerView wired
 * to a HorizontalRollingRecyclerViewAdapter. Title, category, more-button listener and items are
 * then forwarded to that adapter. A null or NONE data type inflates nothing, leaving every view
 * field and the adapter null.
 */
package com.telvilia.mobile.domain.home.main.widget.rolling;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.list.HorizontalItemRollingType;
import com.telvilia.mobile.domain.home.R;

import java.util.List;

/**
 * Horizontal rolling container view.
 */
public class HorizontalRollingItemContainerView extends FrameLayout {

    /**
     * Null when setupViews skipped inflation, or when the chosen layout lacks the id.
     */
    View headerLayout;
    LinearLayout layoutContent;
    TextView titleText;
    TextView brandStoreTitle;
    View moreButton;
    RecyclerView recyclerView;

    HorizontalRollingRecyclerViewAdapter adapter;

    /**
     * Read only during setupViews in the constructor, so setting it later does not re-inflate.
     */
    int layoutRes;

    public HorizontalRollingItemContainerView(Context context, HorizontalItemRollingType.DataType dataType) {
        super(context);
        setupViews(dataType);
    }

    private void setupViews(HorizontalItemRollingType.DataType dataType) {

        if (dataType != null && !HorizontalItemRollingType.DataType.NONE.equals(dataType)) {

            // Best-product and brand-store types get their own layouts; other non-NONE types share
            // the generic one.
            if (dataType == HorizontalItemRollingType.DataType.BEST_PRODUCT) {
                setLayout(R.layout.item_rolling_horizontal_blocked);
            } else if (dataType == HorizontalItemRollingType.DataType.BRAND_STORE) {
                setLayout(R.layout.item_rolling_horizontal_brand);
            } else {
                setLayout(R.layout.item_rolling_horizontal);
            }

            // With a null root the layout's root layout attributes are dropped, and addView
            // supplies default frame params.
            View layout = inflate(getContext(), layoutRes, null);
            addView(layout);

            headerLayout = layout.findViewById(R.id.header_layout);
            layoutContent = (LinearLayout) layout.findViewById(R.id.layout_content);
            titleText = (TextView) layout.findViewById(R.id.title_text);
            brandStoreTitle = (TextView) layout.findViewById(R.id.brand_store_title);
            moreButton = layout.findViewById(R.id.more_btn);
            recyclerView = (RecyclerView) layout.findViewById(R.id.recycler_view);

            recyclerView.setHasFixedSize(true);
            SpacesItemDecoration decoration = new SpacesItemDecoration();
            recyclerView.addItemDecoration(decoration);

            final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);

            // The adapter compares this int with DataType values for view types and binding.
            adapter = new HorizontalRollingRecyclerViewAdapter(getContext(), dataType.getValue());

            recyclerView.setAdapter(adapter);

        }
    }

    public void setLayout(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    /**
     * Needs the adapter, which exists only for a non-NONE data type. Coupons are always switched
     * on, then the list is replaced and fully redrawn.
     */
    public void setItemList(List<ListItemEntity> list) {
        adapter.setCouponEnabled(true);
        adapter.setItems(list);
        adapter.notifyDataSetChanged();
    }

    public void setTitleText(String title) {
        if (titleText != null) {
            titleText.setText(title);
            if (adapter != null) {
                adapter.setTitleText(title);
            }
        }
    }

    public void setCategoryId(String categoryId) {
        if (categoryId != null) {
            if (adapter != null) {
                adapter.setCategoryId(categoryId);
            }
        }
    }

    /**
     * The whole header and the best-product trailing more cell share this listener.
     */
    public void setMoreBtnOnClickListener(OnClickListener onClickListener) {
        headerLayout.setOnClickListener(onClickListener);
        adapter.setMoreButtonListener(onClickListener);
    }


    public void scrollToPosition(int pos) {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(pos);
        }
    }

    private class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            // The first item gets 16dp on both sides and each other item 16dp on its right, so
            // three items end up with 16dp at both ends and between neighbours.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = WidgetUtil.dpToPx(16);
                outRect.right = WidgetUtil.dpToPx(16);
            } else if (parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1) {
                outRect.right = WidgetUtil.dpToPx(16);
            } else {
                outRect.right = WidgetUtil.dpToPx(16);
            }
        }
    }
}
