/*
 * A frame layout that pairs a horizontal tab strip of top-level categories with a horizontal
 * RecyclerView of sub-category items drawn with circular icons. setItemList rebuilds the tabs.
 * After layout, a posted task measures each tab's screen bounds, logs impressions for the tabs on
 * screen and scrolls the strip to the selected tab. setSubItemList creates or refreshes the
 * adapter and scrolls it to the selected item. Tab selection and item clicks reach the
 * OnCategoryListener by position. A view-tree scroll listener advances currentIndex to log more
 * tabs as they come into view, and it is removed on detach.
 */
package com.telvilia.mobile.domain.plp.common.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.dto.category.CategoryTabVO;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.plp.common.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CategoryTabNavigator extends FrameLayout implements CategoryTabCommon {
    private TabLayout tabLayout;
    private RecyclerView contentRecyclerView;
    private View tabDivider;
    private CategoryTabCommon.OnCategoryListener categoryListener;
    private Drawable unselectedDrawable;
    private Drawable selectedDrawable;
    /**
     * Created on the first bindSubItems call and reused after that; it keeps the listener it was
     * given at creation.
     */
    SubCategoryItemAdapter subCategoryAdapter;
    /**
     * Global screen bounds of each tab's custom view, captured in measureTabRects once the tabs
     * are laid out. Index k matches tab k because buildTabs gives every tab a custom view.
     */
    private List<Rect> tabRects = new ArrayList<>();
    /**
     * Read once at construction and used as the right edge of the visible area when deciding which
     * tabs have been seen.
     */
    private int screenWidth = DeviceInfoUtil.getScreenWidth(getContext());
    /**
     * Position of the furthest tab whose impression has been logged. The scroll listener only ever
     * moves it forward, one step at a time.
     */
    private int currentIndex = 0;
    /**
     * The list last passed to setItemList, kept so impressions can be looked up by tab index.
     */
    private List<CategoryTabVO> itemList;
    /**
     * Held in a field so that the same instance can be unregistered in onDetachedFromWindow.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener;

    public CategoryTabNavigator(Context context) {
        this(context, null);
    }

    public CategoryTabNavigator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoryTabNavigator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Called from the constructor. It inflates the layout, wires the sub-category list and tab
     * listeners, and builds the two placeholder circles shared by every sub-category item.
     */
    public void initView() {
        inflate(getContext(), R.layout.product_list_tab_header, this);
        tabLayout = (TabLayout) findViewById(R.id.category_tab_layout);
        contentRecyclerView = (RecyclerView) findViewById(R.id.content_layout);
        // 10 dp of spacing goes only at the outer ends of the list, before the first item and
        // after the last.
        contentRecyclerView.addItemDecoration(new SpacesItemDecoration(WidgetUtil.dpToPx(10)));
        CenterLayoutManager centerLayoutManager = new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        centerLayoutManager.setItemPrefetchEnabled(false);
        contentRecyclerView.setLayoutManager(centerLayoutManager);
        scrollListener = () -> logVisibleTabOnScroll();
        // Registered on the tab layout's view tree, so it fires for scroll changes anywhere in
        // that tree, not only for the tab strip.
        tabLayout.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        tabDivider = findViewById(R.id.tab_divider);
        // Selecting and reselecting both restyle the tab and notify the listener. Tapping the
        // current tab again therefore reports the same position a second time.
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, Typeface.BOLD, true);
                if (categoryListener != null) {
                    categoryListener.onCategorySelected(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, Typeface.NORMAL, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                updateTabStyle(tab, Typeface.BOLD, true);
                if (categoryListener != null) {
                    categoryListener.onCategorySelected(tab.getPosition());
                }
            }
        });

        setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Built once here and shared by every sub-category item that has no icon or whose icon
        // fails to load.
        unselectedDrawable = createCircleDrawable(false);
        selectedDrawable = createCircleDrawable(true);
    }

    /**
     * Logs at most one further tab per scroll event, and only after the strip has moved right. For
     * example, with screenWidth 1080 and scrollX 200, a current tab whose right edge is at 1250
     * satisfies 1250 <= 1280. currentIndex then moves forward and the next tab is logged. The
     * check stops once currentIndex reaches the last measured tab.
     */
    private void logVisibleTabOnScroll() {
        final int scrollX = tabLayout.getScrollX();
        if (scrollX > 0 && tabRects.size() > 0 && (currentIndex < tabRects.size() - 1)) {
            if (tabRects.get(currentIndex).right <= (screenWidth + scrollX)) {
                logCategoryImpression(++currentIndex);
            }
        }
    }

    /**
     * Runs after layout from onTabsReady, before scrollToTab moves the strip. It rebuilds tabRects
     * and logs every tab whose left edge lies within the screen width, leaving currentIndex at the
     * last such tab. For example, lefts of 0, 300 and 700 on a 1080 px screen are all logged and
     * currentIndex ends at 2.
     */
    private void measureTabRects() {
        tabRects.clear();
        for (int k = 0; k < tabLayout.getTabCount(); k++) {
            Rect frame = new Rect();
            TabLayout.Tab tab1 = tabLayout.getTabAt(k);
            if (tab1 != null) {
                View tab = tab1.getCustomView();
                if (tab != null) {
                    tab.getGlobalVisibleRect(frame);
                    tabRects.add(frame);
                }
            }
            if (tabRects.get(k).left <= screenWidth) {
                currentIndex = k;
                logCategoryImpression(k);
            }
        }
    }

    /**
     * Looks the index up in itemList with a bounds check; null entries and entries without logging
     * data send nothing.
     */
    private void logCategoryImpression(int tabIndex) {
        if (itemList != null && CollectionUtil.isValidIndex(itemList, tabIndex)) {
            CategoryTabVO categoryTabVO = itemList.get(tabIndex);
            if (categoryTabVO != null && categoryTabVO.getLoggingVO() != null) {
                ComponentLogFacade.sendLog(categoryTabVO.getLoggingVO());
            }
        }
    }

    /**
     * Keeps tab text in step with selection: green for the selected tab and the default black text
     * colour otherwise. The typeface is passed in by the caller. Custom views that are not
     * TextViews are left untouched.
     */
    private void updateTabStyle(TabLayout.Tab tab, int typeFace, boolean isSelect) {
        if (tab.getCustomView() instanceof TextView) {
            TextView tv = (TextView) tab.getCustomView();
            tv.setTypeface(null, typeFace);

            int colorId;
            if (isSelect) {
                colorId = com.telvilia.mobile.commonui.R.color.color_green_009900;
            } else {
                colorId = com.telvilia.mobile.design.R.color.primary_black_text_01;
            }

            tv.setTextColor(getResources().getColor(colorId));
        }
    }

    /**
     * Replaces all tabs. Null entries are skipped, and a null or empty list, or a missing tab
     * layout, leaves the existing tabs in place.
     */
    private void buildTabs(List<CategoryTabVO> categoryTabVOList) {
        if (CollectionUtil.isEmpty(categoryTabVOList) || tabLayout == null) {
            return;
        }
        tabLayout.removeAllTabs();
        for (CategoryTabVO categoryTabVO : categoryTabVOList) {
            if (categoryTabVO == null) {
                continue;
            }

            TabLayout.Tab newTab = tabLayout.newTab();
            TextView tv = new TextView(getContext());
            newTab.setCustomView(tv);
            tv.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            tv.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

            int colorId;
            if (categoryTabVO.isSelected()) {
                colorId = com.telvilia.mobile.commonui.R.color.color_green_009900;
            } else {
                colorId = com.telvilia.mobile.design.R.color.primary_black_text_01;
            }

            tv.setText(categoryTabVO.getName());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
            tv.setTextColor(getResources().getColor(colorId));
            // Same green/bold versus black/normal styling that updateTabStyle applies later, so a
            // tab looks the same before and after its first selection change.
            tv.setTypeface(null, categoryTabVO.isSelected() ? Typeface.BOLD : Typeface.NORMAL);
            // Adding with true selects the tab, so when several entries are flagged as selected,
            // the last one flagged ends up selected.
            tabLayout.addTab(newTab, categoryTabVO.isSelected());
        }

        // Posted so that measurement runs after the new tabs have been laid out. Reading bounds
        // right away would capture rectangles before layout.
        tabLayout.post(() -> onTabsReady(categoryTabVOList));
    }

    private void onTabsReady(List categoryTabVOList) {
        measureTabRects();
        int index = findSelectedIndex(categoryTabVOList);
        scrollToTab(index);
    }


    /**
     * Scrolls the strip so that the tab at index is centred. Take half = 540 on a 1080 px screen
     * and a last tab ending at 3000. A tab centred at 300 gives 0. A tab centred at 1500 gives
     * 960. A tab centred at 2700, which is not below 2460, gives 2700, which the horizontal scroll
     * view clamps to its end.
     */
    public void scrollToTab(int index) {
        if (index < 0) {
            return;
        }

        final TabLayout.Tab selectedTab = tabLayout.getTabAt(index);
        if (selectedTab == null) {
            return;
        }

        final View selectedView = selectedTab.view;
        // Negative indexes, missing tabs and an empty strip all return without scrolling.
        if (selectedView == null || tabLayout.getChildCount() < 1) {
            return;
        }

        final TabLayout.Tab tail = tabLayout.getTabAt(tabLayout.getTabCount() - 1);
        if (tail == null) {
            return;
        }

        final View tailView = tail.view;
        if (tailView == null) {
            return;
        }

        // Read again on every call rather than using the field captured at construction.
        final int screenWidth = DeviceInfoUtil.getScreenWidth(this.getContext());

        final int current = selectedView.getLeft() + (selectedView.getRight() - selectedView.getLeft()) / 2;
        final int half = screenWidth / 2;
        final int scrollX;
        if (current <= half) {
            scrollX = 0;
        } else if (current < tailView.getRight() - half) {
            scrollX = current - half;
        } else {
            scrollX = current;
        }
        if (scrollX == tabLayout.getScrollX()) {
            return;
        }
        // Jumps straight to the position when system animations are off; otherwise it animates the
        // scrollX property over 300 ms.
        if (DeviceInfoUtil.isAnimationDisabled(getContext())) {
            tabLayout.scrollTo(scrollX, 0);
        } else {
            ObjectAnimator mAnim = ObjectAnimator.ofInt(tabLayout, "scrollX", scrollX);
            mAnim.setDuration(300);
            mAnim.start();
        }
    }

    /**
     * setOnCategoryListener must be called before the first non-empty sub-item list arrives. The
     * adapter captures the listener only when it is created, and later listener changes do not
     * reach it.
     */
    private void bindSubItems(List<CategoryTabVO> itemList) {
        if (CollectionUtil.isEmpty(itemList) || getContext() == null) {
            return;
        }

        if (subCategoryAdapter == null) {
            subCategoryAdapter = new SubCategoryItemAdapter(itemList, categoryListener);
            contentRecyclerView.setAdapter(subCategoryAdapter);
        } else {
            subCategoryAdapter.setItems(itemList);
            subCategoryAdapter.notifyDataSetChanged();
        }
        // Posted so that the scroll runs after the adapter change has been applied.
        contentRecyclerView.post(() -> scrollToSelectedItem(itemList));
    }

    private void scrollToSelectedItem(List itemList) {
        int index = findSelectedIndex(itemList);
        contentRecyclerView.smoothScrollToPosition(index);
    }

    /**
     * Returns the position of the first non-null entry flagged as selected, found with indexOf and
     * therefore by equals. It returns 0 when nothing is selected.
     */
    private int findSelectedIndex(List<CategoryTabVO> itemList) {

        for (CategoryTabVO category : itemList) {
            if (category != null && category.isSelected()) {
                return itemList.indexOf(category);
            }
        }
        return 0;
    }

    /**
     * Holds the list reference it is given. setItems swaps that reference without notifying, so
     * the caller must call notifyDataSetChanged, as bindSubItems does.
     */
    class SubCategoryItemAdapter extends RecyclerView.Adapter {

        private List<CategoryTabVO> items;
        private CategoryTabCommon.OnCategoryListener categoryListener;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever creates SubCategoryItemVH.
            bindItem((SubCategoryItemVH) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateItem(parent, viewType);
        }

        SubCategoryItemAdapter(List<CategoryTabVO> items,
                               OnCategoryListener listener) {
            this.items = items;
            this.categoryListener = listener;
        }

        public SubCategoryItemVH inflateItem(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_category, parent, false);
            return new SubCategoryItemVH(view);
        }

        /**
         * Out-of-range positions and null items return before the holder is touched. Otherwise the
         * holder is reset and then filled. The icon is either loaded asynchronously or set at once
         * to the shared selected or unselected placeholder ring.
         */
        public void bindItem(SubCategoryItemVH viewHolder, int position) {
            if (!CollectionUtil.isValidIndex(items, position) || !CollectionUtil.isNotEmpty(items)) {
                return;
            }
            CategoryTabVO item = items.get(position);
            if (item == null) {
                return;
            }

            resetItemView(viewHolder);

            viewHolder.nameView.setText(item.getName());
            viewHolder.nameView.setSelected(item.isSelected());
            viewHolder.nameView.setTypeface(null, item.isSelected() ? Typeface.BOLD : Typeface.NORMAL);

            if (StringUtil.isNotEmpty(item.getIconUrl())) {
                ImageLoader.getInstance()
                        .load(item.getIconUrl())
                        .asBitmap()
                        .onError((exception) -> showFallbackIcon(viewHolder, item, exception))
                        .fetch((bitmap) -> showIcon(viewHolder, item, bitmap));
            } else {
                viewHolder.iconView.setImageDrawable(item.isSelected() ? selectedDrawable : unselectedDrawable);
            }

            // The click reports the position captured at bind time.
            viewHolder.rootView.setOnClickListener((View view) -> onItemClicked(position, view));

            if (item.getLoggingVO() != null) {
                // Sent each time the item is bound, including rebinds after scrolling or
                // notifyDataSetChanged, so one item can be logged many times.
                ComponentLogFacade.sendLog(item.getLoggingVO());
            }
        }

        /**
         * On a load error the item shows the same placeholder ring it would get without an icon
         * URL.
         */
        private boolean showFallbackIcon(SubCategoryItemVH viewHolder, CategoryTabVO item, Exception exception) {
            viewHolder.iconView.setImageDrawable(item.isSelected() ? selectedDrawable : unselectedDrawable);
            return true;
        }

        /**
         * A null bitmap falls back to the placeholder. Otherwise the bitmap is wrapped with a ring
         * that matches the selection state.
         */
        private void showIcon(SubCategoryItemVH viewHolder, CategoryTabVO item, Bitmap bitmap) {
            if (bitmap != null) {
                viewHolder.iconView.setImageDrawable(createBitmapIcon(bitmap, item.isSelected()));
            } else {
                viewHolder.iconView.setImageDrawable(item.isSelected() ? selectedDrawable : unselectedDrawable);
            }
        }

        private void onItemClicked(int position, View view) {
            if (categoryListener != null) {
                categoryListener.onSubCategoryClicked(position);
            }
        }

        /**
         * Clears the text state left over from a recycled holder. The icon is not cleared here
         * because every path in bindItem sets it.
         */
        private void resetItemView(SubCategoryItemVH viewHolder) {
            viewHolder.nameView.setText("");
            viewHolder.nameView.setSelected(false);
            viewHolder.nameView.setTypeface(null, Typeface.NORMAL);
        }

        @Override
        public int getItemCount() {
            return CollectionUtil.isEmpty(items) ? 0 : items.size();
        }

        void setItems(List<CategoryTabVO> items) {
            this.items = items;
        }

    }


    class SubCategoryItemVH extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView nameView;
        LinearLayout rootView;

        SubCategoryItemVH(View view) {
            super(view);
            iconView = (ImageView) view.findViewById(R.id.rounded_image_view);
            nameView = (TextView) view.findViewById(R.id.category_name);
            rootView = (LinearLayout) view.findViewById(R.id.root);
        }
    }

    /**
     * Draws a light-grey square of 54 dp plus an 8 dp margin, then strokes a ring on it: 4 dp and
     * green when selected, 2 dp in a translucent black otherwise. The result is wrapped as a
     * circular drawable. If dpToPx gives 3 px per dp, the square is 186 px and the ring is centred
     * at 93.
     */
    private Drawable createCircleDrawable(boolean selected) {
        int margin = WidgetUtil.dpToPx(8);
        int textureSize = WidgetUtil.dpToPx(54);
        int totalSize = textureSize + margin;
        // Texture 생성
        Bitmap texture = Bitmap.createBitmap(totalSize, totalSize, Bitmap.Config.ARGB_8888);
        texture.eraseColor(Color.parseColor("#eeeeee"));

        Canvas canvas = new Canvas(texture);
        Rect sourceRect = null;
        RectF destRect = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        Paint bitmapPaint = null;
        canvas.drawBitmap(texture, sourceRect, destRect, bitmapPaint);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(WidgetUtil.dpToPx(selected ? 4 : 2));
        int colorId;
        if (selected) {
            colorId = com.telvilia.mobile.commonui.R.color.color_green_009900;
        } else {
            colorId = com.telvilia.mobile.design.R.color.dc_mask_black_alpha_10;
        }
        paint.setColor(getResources().getColor(colorId));
        // The integer division happens before conversion to float, so an odd size such as 187
        // gives a radius of 93.
        float radius = totalSize / 2;
        // The stroke is centred on a circle touching the bitmap edges, so half of its width falls
        // outside the bitmap and is cut off.
        canvas.drawCircle(radius, radius, radius, paint);

        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), texture);
        drawable.setGravity(Gravity.CENTER);
        drawable.setCircular(true);
        return drawable;
    }

    /**
     * Scales the whole fetched bitmap to fill the square, since a null source rect means the
     * entire bitmap. It then draws the same selection ring as createCircleDrawable and crops the
     * result to a circle.
     */
    private Drawable createBitmapIcon(Bitmap bitmap, boolean selected) {

        int margin = WidgetUtil.dpToPx(8);
        int textureSize = WidgetUtil.dpToPx(54);
        int totalSize = textureSize + margin;
        // Texture 생성
        Bitmap texture = Bitmap.createBitmap(totalSize, totalSize, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(texture);
        Rect sourceRect = null;
        RectF destRect = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        Paint bitmapPaint = null;
        canvas.drawBitmap(bitmap, sourceRect, destRect, bitmapPaint);

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(WidgetUtil.dpToPx(selected ? 4 : 2));
        int colorId;
        if (selected) {
            colorId = com.telvilia.mobile.commonui.R.color.color_green_009900;
        } else {
            colorId = com.telvilia.mobile.design.R.color.dc_mask_black_alpha_10;
        }
        paint.setColor(getResources().getColor(colorId));
        float radius = totalSize / 2;
        canvas.drawCircle(radius, radius, radius, paint);

        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), texture);
        drawable.setGravity(Gravity.CENTER);
        drawable.setCircular(true);
        drawable.setAntiAlias(true);

        return drawable;
    }

    /**
     * The sub-category list is reported as the folding part and the tab strip as the part that
     * stays unfolded.
     */
    @Override
    public View getFoldingView() {
        return contentRecyclerView;
    }

    @Override
    public View getUnFoldingView() {
        return tabLayout;
    }

    @Override
    public View getTabDivider() {
        return tabDivider;
    }

    /**
     * Selecting tab 0 also runs the tab-selected listener, so categoryListener is notified of
     * position 0.
     */
    @Override
    public void selectFirstTab() {
        if (tabLayout != null) {
            TabLayout.Tab tab = tabLayout.getTabAt(0);
            if (tab != null) {
                tab.select();
            }
        }
    }

    @Override
    public void setOnCategoryListener(OnCategoryListener listener) {
        this.categoryListener = listener;
    }

    /**
     * Null or empty lists are ignored, leaving both the previous tabs and the stored itemList in
     * place.
     */
    @Override
    public void setItemList(List<CategoryTabVO> itemList) {
        if (CollectionUtil.isNotEmpty(itemList)) {
            this.itemList = itemList;
            buildTabs(itemList);
        }
    }

    /**
     * Null or empty lists are ignored, so the sub-category list keeps its previous items.
     */
    @Override
    public void setSubItemList(List<CategoryTabVO> itemList) {
        if (CollectionUtil.isNotEmpty(itemList)) {
            bindSubItems(itemList);
        }
    }

    @Override
    public void setVisible(int visible) {
        setVisibility(visible);
    }

    @Override
    public void showSubCategoryList() {
        contentRecyclerView.setVisibility(VISIBLE);
    }

    @Override
    public void hideSubCategoryList() {
        contentRecyclerView.setVisibility(GONE);
    }

    @Override
    public boolean isNavigatorVisible() {
        return getVisibility() == View.VISIBLE;
    }

    /**
     * Unregisters the same listener instance that initView added to the tab layout's view tree.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (tabLayout != null) {
            tabLayout.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        }
        super.onDetachedFromWindow();
    }
}
