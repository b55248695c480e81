/*
 * Builds the visible part of a circular image category row: a title, a "more" link with an
 * optional icon, and a horizontal RecyclerView of links. The view inflates its layout and hands
 * the inflated categoriesContainer to the caller through getView. bind stores the group, loads its
 * links into the one shared adapter together with the handler, and scrolls back to the start. It
 * then registers a layout listener that runs once after the next layout and writes the number of
 * visible items back into the group. setHeader fills the title, the link and the icon
 * independently, each only when its header field is present.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.circularimage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.duplo.ModuleLazy;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

public class CircularImageCategoryContainerView extends LinearLayout {
    private RecyclerView recyclerView;
    /**
     * One adapter serves every bind; setItemList replaces its contents instead of creating a new
     * adapter.
     */
    private ItemRecyclerViewAdapter adapter = new ItemRecyclerViewAdapter();
    private ViewGroup categoriesContainer;

    /**
     * Group from the last non-empty bind; null until then, and the layout listener writes the
     * visible item count into it.
     */
    private LinkGroupEntity linkGroup;
    private ImageView headerIcon;
    private TextView linkText;
    private ViewGroup linkContainer;
    private TextView titleText;

    /**
     * The scheme handler is resolved through CommonModule only when get is first called, which
     * happens only when the "more" link is clicked.
     */
    private final ModuleLazy<SchemeHandler> schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

    public CircularImageCategoryContainerView(Context context) {
        super(context);
        initViews();
    }

    public CircularImageCategoryContainerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CircularImageCategoryContainerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // With no parent passed, the layout_ attributes on the layout's root are not applied; only
        // the child views found below are used.
        final View root = LayoutInflater.from(getContext()).inflate(R.layout.search_view_item_circular_image_category, null);
        recyclerView = root.findViewById(R.id.recycler_view);
        // Must run after recyclerView is assigned, because it installs the adapter and layout
        // manager on that field.
        setupRecyclerView();

        titleText = root.findViewById(R.id.title_text);
        linkText = root.findViewById(R.id.link_text);
        headerIcon = root.findViewById(R.id.header_icon);
        categoriesContainer = root.findViewById(R.id.categories_container);
        linkContainer = root.findViewById(R.id.link_container);
    }

    private void setupRecyclerView() {
        recyclerView.setAdapter(adapter);
        // Horizontal and not reversed, so position 0 sits at the start edge and
        // scrollToPositionWithOffset(0, 0) in bind shows the first item.
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    // Once laid out, records how many items are visible on screen
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // The listener removes itself first, so it runs once per registration; bind registers
            // it again each time.
            CompatUtils.removeLayoutListener(recyclerView, this);

            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (linkGroup != null) {
                    // Visible count is last minus first plus one, e.g. items 0 to 3 on screen give
                    // 3 + 1 - 0 = 4.
                    linkGroup.setNumVisibleItems(layoutManager.findLastVisibleItemPosition() + 1 - layoutManager.findFirstVisibleItemPosition());
                }
            }
        }
    };

    public void bind(@NonNull LinkGroupEntity linkGroup, @NonNull ViewHolderHandler handler, @NonNull RecyclerView.OnScrollListener scrollListener) {

        // On null or empty links the method returns before any change, so the previous group,
        // adapter contents and listeners stay as they were.
        final List<LinkVO> itemList = linkGroup.getLinks();
        if (CollectionUtil.isEmpty(itemList)) {
            return;
        }

        this.linkGroup = linkGroup;
        recyclerView.addOnScrollListener(scrollListener);

        adapter.setItemList(itemList);
        adapter.setHandler(handler);
        // The cast depends on setupRecyclerView having installed a LinearLayoutManager.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Resets to the first item with zero offset so a reused view does not keep the scroll
        // position of the group it showed before.
        layoutManager.scrollToPositionWithOffset(0, 0);
        // Notified only after both the item list and the handler are set, because the adapter
        // creates and binds holders through that handler.
        adapter.notifyDataSetChanged();

        // Registered after the data change so the count is measured on the layout that shows the
        // new items.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @NonNull
    public View getView() {
        // Returns the inflated section, not this view; the caller must add it to its own
        // hierarchy.
        return categoriesContainer;
    }

    public void setHeader(final LinkVO header) {
        if (header == null) {
            return;
        }

        // Only the first name attribute is used, read as a TextAttributeVO; with no attributes the
        // title keeps its earlier text.
        if (header.getNameAttr() != null && header.getNameAttr().size() > 0) {
            titleText.setText(((TextAttributeVO) header.getNameAttr().get(0)).getText());
        }

        // The text and click are set only when a styled title exists; the URL is read from the
        // header when the click happens.
        if (header.getMoreLink() != null && header.getMoreLink().getStyledTitle() != null) {
            linkText.setText(header.getMoreLink().getStyledTitle().getText());
            ClickHookDispatcher.setOnClickListener(linkContainer, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    schemeHandlerLazy.get().handleUrl(getContext(), header.getMoreLink().getUrl());
                }
            });
        }

        // The icon is loaded and made visible only for a non-empty icon URL; otherwise its
        // visibility is left unchanged.
        if (header.getMoreLink() != null && StringUtil.isNotEmpty(header.getMoreLink().getIconUrl())) {
            ImageLoader.newRequester()
                    .load(header.getMoreLink().getIconUrl())
                    .into(headerIcon);
            headerIcon.setVisibility(VISIBLE);
        }
    }
}
