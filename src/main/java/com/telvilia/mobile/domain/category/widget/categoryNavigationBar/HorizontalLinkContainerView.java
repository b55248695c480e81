/*
 * A RelativeLayout that shows one link group as a horizontal, centring RecyclerView with an
 * optional inflated header. initView inflates the base layout and installs the spacing decoration,
 * layout manager, adapter and a scroll listener. setItemList then binds a LinkGroupEntity and tags
 * the RecyclerView with the group's hash code, so posted scroll and measure callbacks act only
 * while the view still shows that group. The scroll listener and those callbacks write
 * numScrolledToItems and numVisibleItems back into the group, where
 * HorizontalLinkWidgetImpressionHandler reads them. Header fields stay null until setHeaderLayout
 * inflates a header.
 */
package com.telvilia.mobile.domain.category.widget.categoryNavigationBar;

import android.content.Context;
import android.graphics.Rect;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.list.adapter.HeaderFooterRecyclerViewAdapter;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandler;
import com.telvilia.mobile.commonui.widget.recyclerview.layoutmanager.CenterLayoutManager;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

public class HorizontalLinkContainerView extends RelativeLayout {

    /**
     * Set by initLayoutManager; the scroll listener and the visible-count callbacks read positions
     * from it.
     */
    LinearLayoutManager layoutManager;
    RelativeLayout recyclerLayout;
    ImageView backgroundView;
    LinearLayout contentLayout;
    RecyclerView recyclerView;
    HeaderFooterRecyclerViewAdapter adapter;
    RelativeLayout headerContainer;

    // header
    LinearLayout headerLayout;
    ImageView titleIcon;
    ImageView titleImage;
    TextView titleText;
    TextView subTitleText;
    TextView allText;
    View moreLink;
    LinearLayout subTitleLayout;
    LinearLayout moreLayout;
    ImageView brandImageView;
    RelativeLayout labelLayout;
    ImageView labelImage;
    TextView labelNumber;
    View adBadgeLayout;
    TextView footerTitleText;
    /**
     * Spacing in dp, converted to pixels in SpacesItemDecoration; setLayoutStyle recomputes both
     * as the style's spacing plus 10.
     */
    private int leftSpace = 10;
    private int rightSpace = 10;
    private RecyclerView.ItemDecoration itemDecoration;
    /**
     * Handed to the adapter only inside setItemList, so it must be set before binding a group.
     */
    ViewHolderHandler itemHandler;
    ViewHolderHandler headerHandler;
    /**
     * Group currently bound; the scroll listener writes its scroll depth into this object.
     */
    private LinkGroupEntity linkGroup;
    ViewHolderHandler footerHandler;
    View divider;
    View bottomDivider;

    public HorizontalLinkContainerView(final Context context) {
        super(context);
        initView();
    }

    public HorizontalLinkContainerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Returns the position of the first link that is selected or carries a dimmed image, or -1
     * when the list is null, empty or has no such link; the result is used as the RecyclerView
     * position to scroll to.
     */
    private int findSelectedLinkIndex(List<LinkVO> result) {
        if (CollectionUtil.isEmpty(result)) {
            return -1;
        }

        for (LinkVO vo : result) {
            // Image links are not marked selected; they only carry a dimmed image
            if (vo != null && (vo.isSelected() || (vo.getImage() != null && vo.getImage().isDimmed()))) {
                // indexOf returns the first equal element, which may be an earlier link equal to
                // this one.
                return result.indexOf(vo);
            }
        }

        return -1;
    }

    /**
     * Clears the previous header first so only one header's views exist; findViewById searches
     * this whole view, and ids absent from the layout leave their fields null.
     */
    private void inflateHeader(int layoutResource) {

        headerContainer.removeAllViews();
        inflate(getContext(), layoutResource, headerContainer);
        headerLayout = (LinearLayout) findViewById(R.id.header_layout);
        titleIcon = (ImageView) findViewById(R.id.title_icon);
        titleImage = (ImageView) findViewById(R.id.title_image);
        titleText = (TextView) findViewById(R.id.title_text);
        subTitleText = (TextView) findViewById(R.id.sub_title_text);
        allText = (TextView) findViewById(R.id.all_text);
        moreLink = (View) findViewById(R.id.more_link);
        subTitleLayout = (LinearLayout) findViewById(R.id.layout_sub_title);
        moreLayout = (LinearLayout) findViewById(R.id.more_layout);
        brandImageView = (ImageView) findViewById(R.id.brand_image);
        labelLayout = (RelativeLayout) findViewById(R.id.label_layout);
        labelImage = (ImageView) findViewById(R.id.label_image);
        labelNumber = (TextView) findViewById(R.id.label_number);
        adBadgeLayout = findViewById(R.id.ad_badge_layout);
        footerTitleText = (TextView) findViewById(R.id.footer_title_text);
    }

    private void initView() {
        // Inflates with this view as the root, so the layout becomes its child.
        final View view = inflate(getContext(), R.layout.item_recycler_horizontal, this);

        recyclerLayout = (RelativeLayout) view.findViewById(R.id.layout_recycler_horizontal);
        backgroundView = (ImageView) view.findViewById(R.id.background_layout);
        contentLayout = (LinearLayout) view.findViewById(R.id.layout_content);
        headerContainer = (RelativeLayout) view.findViewById(R.id.header_container);
        divider = view.findViewById(R.id.divider);
        bottomDivider = view.findViewById(R.id.bottom_divider);
        adapter = new HeaderFooterRecyclerViewAdapter();
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        itemDecoration = new SpacesItemDecoration();
        // Added once here; setLayoutStyle removes and re-adds this same instance.
        recyclerView.addItemDecoration(itemDecoration);
        // The layout manager is installed before the adapter is attached.
        initLayoutManager();
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && layoutManager != null
                        && linkGroup != null) {

                    // Record how far the list was scrolled; the last visible position may be -1
                    final int lastPositionViewed = Math.max(0, layoutManager.findLastVisibleItemPosition()) + 1;
                    // The stored value only grows, so scrolling back does not lower it.
                    if (linkGroup.getNumScrolledToItems() < lastPositionViewed) {
                        linkGroup.setNumScrolledToItems(lastPositionViewed);
                    }
                }
            }
        });

        // Adds 8dp of bottom padding under the list.
        recyclerLayout.setPadding(0, 0, 0, Dp.dpToPx(getContext(), 8));
    }

    private void scrollToSelected(final LinkGroupEntity linkGroupEntity, final int selectedIndex) {
        // The tag holds the boxed hash code set in setItemList; if the view was rebound to another
        // group before this posted call ran, the tags differ and nothing happens.
        if (recyclerView.getTag().equals(linkGroupEntity.hashCode())) {
            recyclerView.smoothScrollToPosition(selectedIndex);
            // This is to get num visible elements
            if (layoutManager != null && linkGroupEntity.getNumVisibleItems() == 0) {
                linkGroupEntity.setNumVisibleItems(
                        (layoutManager.findLastVisibleItemPosition() -
                                layoutManager.findFirstVisibleItemPosition()) + 1);
            }
        }
    }

    /**
     * Same check and measurement as scrollToSelected, without scrolling, for groups with no
     * selected link.
     */
    private void updateVisibleCount(final LinkGroupEntity linkGroupEntity) {
        if (recyclerView.getTag().equals(linkGroupEntity.hashCode())) {
            // This is to get num visible elements
            if (layoutManager != null && linkGroupEntity.getNumVisibleItems() == 0) {
                linkGroupEntity.setNumVisibleItems((layoutManager.findLastVisibleItemPosition() -
                        layoutManager.findFirstVisibleItemPosition()) + 1);
            }
        }
    }

    /**
     * An empty URL hides the view instead of loading; a null view is ignored.
     */
    private void loadImage(final ImageView imageView, final String imageUrl) {
        if (imageView == null) return;
        if (StringUtil.isEmpty(imageUrl)) {
            imageView.setVisibility(View.GONE);
        } else {
            ImageLoader.newRequester()
                    .load(imageUrl)
                    .into(imageView);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    public void setHeaderHidden(boolean isHidden) {
        headerContainer.setVisibility(isHidden ? View.GONE : View.VISIBLE);
    }

    public ViewHolderHandler getItemViewHolderHandler() {
        return itemHandler;
    }

    /**
     * Inflates the category link header, then lets the list fill the height with no side margins.
     */
    public void setHeaderLayout(String title, String subTitle) {
        inflateHeader(com.telvilia.mobile.domain.category.R.layout.horizontal_category_link_header);
        ViewGroup.MarginLayoutParams params = ((ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams());
        params.height = ViewGroup.MarginLayoutParams.MATCH_PARENT;
        params.leftMargin = 0;
        params.rightMargin = 0;
        recyclerView.setLayoutParams(params);
    }

    public void initLayoutManager() {
        // Horizontal, not reversed; created fresh each call and attached to the RecyclerView.
        layoutManager = new CenterLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false, true);
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAllBtnEnabled(boolean visible) {
        if (allText != null) {
            allText.setVisibility(visible ? VISIBLE : GONE);
        }

        if (moreLink != null) {
            moreLink.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setFooterViewHolderHandler(ViewHolderHandler footerHandler) {
        this.footerHandler = footerHandler;
    }

    /**
     * Call after the handler setters. Scrolling and measuring are posted so they run after the new
     * items are laid out.
     */
    public void setItemList(LinkGroupEntity linkGroup) {
        this.linkGroup = linkGroup;
        recyclerView.setTag(linkGroup.hashCode());
        if (this.itemHandler != null) {
            this.adapter.setContentHandler(itemHandler);
        }

        if (headerHandler != null) {
            adapter.setHeaderHandler(headerHandler);
        }

        // Set on every bind, even when footerHandler is null.
        adapter.setFooterHandler(footerHandler);

        adapter.setItemList(linkGroup.getEntityList());
        adapter.notifyDataSetChanged();
        // The selection is searched in getLinks while the adapter shows getEntityList.
        int currentSelectedIndex = findSelectedLinkIndex(linkGroup.getLinks());

        if (currentSelectedIndex >= 0) {
            recyclerView.post(() -> scrollToSelected(linkGroup, currentSelectedIndex));
        } else {
            recyclerView.post(() -> updateVisibleCount(linkGroup));
        }
    }

    public void setItemViewHolderHandler(ViewHolderHandler itemHandler) {
        this.itemHandler = itemHandler;
    }

    public void setLayoutStyle(StyleVO layoutStyle) {
        // The cast requires the RecyclerView's parent to be a LinearLayout.
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        linearLayoutParams.topMargin = 0;
        if (layoutStyle != null) {
            WidgetUtil.applyLayoutStyle(this.contentLayout, layoutStyle);
            // Removing and re-adding the decoration makes the RecyclerView recompute item offsets
            // with the new spacing.
            recyclerView.removeItemDecoration(itemDecoration);

            // Example: a style left space of 6 gives 16dp before the first item.
            leftSpace = layoutStyle.getLeftSpace() + 10;
            rightSpace = layoutStyle.getRightSpace() + 10;

            recyclerView.addItemDecoration(itemDecoration);

            // A positive inner bottom space adds an 8dp margin under the list and shows a gray
            // divider that many dp tall; otherwise both go away.
            if (layoutStyle.getInnerBottomSpace() > 0) {
                linearLayoutParams.bottomMargin = Dp.toPx(recyclerView, 8);

                final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomDivider.getLayoutParams();
                layoutParams.height = Dp.toPx(recyclerView, layoutStyle.getInnerBottomSpace());
                bottomDivider.setLayoutParams(layoutParams);
                bottomDivider.setBackgroundColor(WidgetUtil.getColor(getResources(), com.telvilia.mobile.rds.elements.R.color.rds_gray_300));
                bottomDivider.setVisibility(View.VISIBLE);
            } else {
                linearLayoutParams.bottomMargin = Dp.toPx(recyclerView, 0);
                bottomDivider.setVisibility(View.GONE);
            }
        } else {
            linearLayoutParams.bottomMargin = Dp.toPx(recyclerView, 0);
            bottomDivider.setVisibility(View.GONE);
        }

        recyclerView.setLayoutParams(linearLayoutParams);
    }

    /**
     * Empty text leaves the header unchanged; plain subtitle text hides the keyword layout.
     */
    public void setSubTitleText(@Nullable String txt) {
        if (StringUtil.isEmpty(txt)) return;

        if (subTitleText != null) {
            subTitleText.setText(txt);
            subTitleText.setVisibility(VISIBLE);
        }

        if (subTitleLayout != null) {
            subTitleLayout.setVisibility(GONE);
        }
    }

    /**
     * An empty URL hides the title image; with no header inflated nothing happens.
     */
    public void setTitleImage(@Nullable String titleImage) {
        loadImage(this.titleImage, titleImage);
    }

    public void setTitleText(String titleStr) {
        if (titleText != null) {
            titleText.setText(titleStr);
        }
    }

    /**
     * Needs a header inflated by setHeaderLayout, since titleText is used without a null check.
     */
    public void setTitleText(final SpannableString text) {
        titleText.setText(text);
    }

    /**
     * Needs a header inflated by setHeaderLayout; the title is hidden when the list is null or
     * empty.
     */
    public void setTitleText(@Nullable final List<TextAttributeVO> titles) {
        titleText.setText(SpannedUtil.createSpannedText(getContext(), titles));
        titleText.setVisibility(CollectionUtil.isEmpty(titles) ? GONE : VISIBLE);
    }

    /**
     * With both views present, each attribute becomes its own text view with an optional parsed
     * background color, and the plain subtitle is hidden; otherwise all attributes are joined into
     * one spanned subtitle.
     */
    public void setSubTitleText(final List<TextAttributeVO> titles) {
        if (subTitleLayout != null && subTitleText != null) {
            subTitleLayout.removeAllViews();
            for (TextAttributeVO keywordVO : titles) {
                final SpannableString keyword = SpannedUtil.createSpannableString(getContext(), keywordVO);
                final CoupangTextView keywordText = new CoupangTextView(getContext());
                keywordText.setText(keyword);

                final String backgroundColorStr = keywordVO.getBackgroundColor();
                if (StringUtil.isNotEmpty(backgroundColorStr)) {
                    final int backgroundColor = WidgetUtil.parseColor(backgroundColorStr);
                    keywordText.setBackgroundColor(backgroundColor);
                }

                subTitleLayout.addView(keywordText);
            }

            subTitleLayout.setVisibility(VISIBLE);
            subTitleText.setVisibility(GONE);
        } else {
            if (subTitleText != null) {
                subTitleText.setText(SpannedUtil.createSpannedText(getContext(), titles));
                subTitleText.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Offsets in dp by adapter position: the first item gets leftSpace on its left, the last item
     * gets rightSpace on its right, and others get no right offset. With a single item the first
     * branch wins, so it gets no right space.
     */
    private class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = Dp.toPx(view, leftSpace);
                outRect.right = Dp.toPx(view, 0);
            } else if (parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1) {
                outRect.right = Dp.toPx(view, rightSpace);
            } else {
                outRect.right = Dp.toPx(view, 0);
            }
        }
    }
}
