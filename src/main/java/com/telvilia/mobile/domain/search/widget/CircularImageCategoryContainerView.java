/*
 * Builds a horizontally scrolling row of link items under a header with a title, a "more" link and
 * an optional icon. The constructors inflate a layout and wire its RecyclerView to an
 * ItemRecyclerViewAdapter with a horizontal LinearLayoutManager, and getView hands the categories
 * container from that layout to the caller to place. bindData fills the adapter from a
 * LinkGroupEntity, installs the handler that creates and binds the item views, resets the scroll
 * to the start and registers a one-shot global layout listener. That listener writes the number of
 * items visible after layout back into the link group that bindData stored, so the group must be
 * stored before the layout pass runs.
 */
package com.telvilia.mobile.domain.search.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

public class CircularImageCategoryContainerView extends LinearLayout {

    private RecyclerView recyclerView;
    private TextView titleText;
    private TextView linkText;
    private ImageView headerIcon;

    private ItemRecyclerViewAdapter adapter = new ItemRecyclerViewAdapter();
    private LinkGroupEntity linkGroup;
    private final ModuleLazy<SchemeHandler> schemeHandler = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);
    private ViewGroup categoriesContainer;
    private ViewGroup linkContainer;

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

    /**
     * The layout is inflated with no parent, so every child is looked up in the inflated tree
     * rather than through this view's findViewById; setupRecyclerView must run after recyclerView
     * has been found.
     */
    private void initViews() {
        @SuppressLint("InflateParams")
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.search_view_item_circular_image_category, null);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        setupRecyclerView();

        titleText = rootView.findViewById(R.id.title_text);
        linkText = rootView.findViewById(R.id.link_text);
        headerIcon = rootView.findViewById(R.id.header_icon);
        categoriesContainer = rootView.findViewById(R.id.categories_container);
        linkContainer = rootView.findViewById(R.id.link_container);
    }

    private void setupRecyclerView() {
        recyclerView.setAdapter(adapter);
        // Horizontal and not reversed; bindData and the layout listener read visible positions
        // through this LinearLayoutManager.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL,
                                                                          false);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * When the group has no links, nothing is changed: the previous items and the previously
     * stored group stay in place, because linkGroup is only assigned after this check.
     */
    public void bindData(LinkGroupEntity linkGroup, ViewHolderHandler handler, RecyclerView.OnScrollListener scrollListener) {
        List<LinkVO> linkVOS = linkGroup.getLinks();
        if (CollectionUtil.isEmpty(linkVOS)) {
            return;
        }

        this.linkGroup = linkGroup;

        recyclerView.addOnScrollListener(scrollListener);
        adapter.replaceItems(linkVOS);
        adapter.setHandler(handler);

        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Jumping to position 0 with offset 0 makes a reused row show the new list from its start
        // instead of the previous scroll position.
        layoutManager.scrollToPositionWithOffset(0, 0);
        adapter.notifyDataSetChanged();
        // The listener is registered after the data change so that it fires after the next layout
        // pass, when the visible positions reflect the new items.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public View getView() {
        return categoriesContainer;
    }

    /**
     * A null header leaves everything as it was. Each part is set only when its data is present,
     * and nothing is cleared, so missing data keeps whatever an earlier call put there. The click
     * handler reads the scheme handler lazily at click time and opens the more-link URL.
     */
    public void setHeader(@Nullable final LinkVO vo) {

        if (vo == null) {
            return;
        }

        if (vo.getNameAttr() != null && vo.getNameAttr().size() > 0) {
            // The first name attribute is cast to TextAttributeVO; an attribute of another type
            // would throw ClassCastException here.
            titleText.setText(((TextAttributeVO) vo.getNameAttr().get(0)).getText());
        }

        if (vo.getMoreLink() != null && vo.getMoreLink().getStyledTitle() != null) {
            linkText.setText(vo.getMoreLink().getStyledTitle().getText());
            linkContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    schemeHandler.get().openUrl(getContext(), vo.getMoreLink().getUrl());
                }
            });
        }

        if (vo.getMoreLink() != null && StringUtil.isNotBlank(vo.getMoreLink().getIconUrl())) {
            ImageLoader.getInstance().load(vo.getMoreLink().getIconUrl()).into(headerIcon);
            // The icon is made visible once loading starts; it is not hidden again in this method.
            headerIcon.setVisibility(View.VISIBLE);
        }
    }

    // Records how many items fit on screen once the list has been laid out.
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // The listener removes itself first, so it runs once for each bindData call.
            CompatUtils.removeOnGlobalLayoutListener(recyclerView, this);
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (linkGroup != null) {
                    // Count of items on screen, from the first and last visible positions, e.g.
                    // first 0 and last 3 give 3 + 1 - 0 = 4.
                    linkGroup.setNumVisibleItems(layoutManager.findLastVisibleItemPosition() + 1 - layoutManager.findFirstVisibleItemPosition());
                }
            }
        }
    };

}
