/*
 * Shows a horizontally scrolling product list under a swappable header, with a coupon download
 * area and an optional more-link below it. setHeaderType inflates a header layout into
 * headerContainer and rebinds the header view fields, which the title, subtext, image and arrow
 * setters then fill. An isList flag picks one of two coupon UIs: list mode drives one
 * ContainerButton whose titles and icons come from the stored HeaderVO, while the other mode
 * toggles separate download and complete views. setItemList hands a MixedProductGroupEntity to the
 * adapter, and the scroll listener writes the scroll offset and the number of items reached back
 * into that entity.
 */
package com.telvilia.mobile.business.ecommerce.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.business.ecommerce.R;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.product.HeaderVO.DisplayStatusType;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.rds.ContainerButtonUtil;
import com.telvilia.mobile.commonui.widget.CenteredImageSpan;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.list.HorizontalItemType.DataType;
import com.telvilia.mobile.commonui.widget.list.HorizontalItemType.HeaderType;
import com.telvilia.mobile.commonui.widget.list.adapter.HeaderFooterRecyclerViewAdapter;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandler;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.design.button.ArrowButton;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.rds.parts.ContainerButton;

import java.util.List;

public class PromotionHorizontalItemContainerView extends RelativeLayout {

    /**
     * Views bound once in initViews from the root layout; the header fields below are instead
     * rebound on every inflateHeader call.
     */
    RelativeLayout contentLayout;
    RelativeLayout headerContainer;
    ImageView backgroundImage;
    ImageView arrowImage;
    ArrowButton arrowButton;
    TextView titleText;
    TextView expireDateText;
    TextView subText;
    /**
     * Coupon control used only in list mode; the other mode hides it and uses couponDownloadView
     * and couponCompleteView.
     */
    private ContainerButton couponDownloadButton;
    View couponDownloadView;
    ImageView couponDownloadImage;
    TextView couponDownloadText;

    View couponCompleteView;
    ImageView couponCompleteImage;
    TextView couponCompleteText;

    View moreLinkView;
    TextView moreLinkText;
    View dividerView;

    RecyclerView   recyclerView;
    HeaderFooterRecyclerViewAdapter adapter;
    LinearLayoutManager layoutManager;

    //좌우 마진
    private int leftSpace = 16;
    /**
     * Spacing values are in dp and are converted to pixels only inside SpacesItemDecoration, so
     * changing them affects offsets from the next layout pass on.
     */
    private int rightSpace = 16;
    private int itemSpace = 16;
    /**
     * Set only by setHeaderInfo in list mode; setButtonText and setButtonIcon read it and fall
     * back to built-in strings and icons while it is null.
     */
    private HeaderVO headerVO;

    /**
     * Only primaryHandler is assigned by a setter in this class; setItemList passes each non-null
     * handler to the adapter before loading items.
     */
    ViewHolderHandler primaryHandler;
    ViewHolderHandler secondaryHandler;
    ViewHolderHandler tertiaryHandler;
    private SpacesItemDecoration spacesDecoration;
    /**
     * Shared with the scroll listener, which writes the scroll offset and the scrolled-to item
     * count into it.
     */
    private MixedProductGroupEntity productGroupEntity;

    /**
     * Posted so the count is read after the RecyclerView has laid out the new items; read
     * synchronously, findLastVisibleItemPosition returns NO_POSITION (-1) and the count would
     * become 0.
     */
    private void postUpdateVisibleItems() {
        recyclerView.post(() -> updateNumVisibleItems());
    }

    public PromotionHorizontalItemContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PromotionHorizontalItemContainerView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Old header views are removed first, so the findViewById calls below resolve to the new
     * header; a field becomes null when the new layout has no view with that id, which is why the
     * header setters check for null.
     */
    private void inflateHeader(final int layoutId) {
        headerContainer.removeAllViews();
        inflate(getContext(), layoutId, headerContainer);
        backgroundImage = findViewById(R.id.background_image);
        arrowImage = findViewById(R.id.arrow);
        arrowButton = findViewById(R.id.arrowButton);
        titleText = findViewById(R.id.title);
        subText = findViewById(R.id.sub_text);
    }

    private void initViews() {
        // Inflates with this view as the parent, attaching the content layout directly to the
        // container.
        View view = inflate(getContext(), R.layout.item_recycler_promotion_horizontal, this);

        contentLayout = view.findViewById(R.id.layout_content);
        headerContainer = view.findViewById(R.id.header_container);
        couponDownloadView = view.findViewById(R.id.coupon_download);
        couponDownloadImage = view.findViewById(R.id.coupon_download_img);
        couponDownloadText = view.findViewById(R.id.coupon_download_text);
        couponCompleteView = view.findViewById(R.id.coupon_download_complete);
        couponCompleteImage = view.findViewById(R.id.coupon_download_complete_img);
        couponCompleteText = view.findViewById(R.id.coupon_download_complete_text);
        couponDownloadButton = view.findViewById(R.id.rds_coupon_download);
        moreLinkView = view.findViewById(R.id.more_link);
        moreLinkText = view.findViewById(R.id.more_link_text);
        dividerView = view.findViewById(R.id.divider);

        adapter = new HeaderFooterRecyclerViewAdapter();
        recyclerView = view.findViewById(R.id.recycler_view);
        spacesDecoration = new SpacesItemDecoration();
        // A single decoration instance is kept in a field so setLayoutStyle can remove and re-add
        // the same object.
        recyclerView.addItemDecoration(spacesDecoration);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The offset is saved only once scrolling stops, not on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int offset = recyclerView.computeHorizontalScrollOffset();
                    productGroupEntity.setScrollPosition(offset);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Keeps the highest count of items the user has reached. Example: with 10 products
                // and last visible position 3, numShowItems is min(10, 4) = 4; scrolling back to
                // position 1 later gives 2, which the check below ignores. The min caps the count
                // at the product list size.
                int numShowItems = Math.min(CollectionUtil.size(productGroupEntity.getProductEntities()), layoutManager.findLastVisibleItemPosition() + 1);
                if (productGroupEntity.getNumScrolledToItems() < numShowItems) {
                    productGroupEntity.setNumScrolledToItems(numShowItems);
                }
            }
        });
    }

    private void scrollByOffset(final int offset) {
        recyclerView.scrollBy(offset, 0);
    }

    /**
     * The pixel offset is applied 50 ms later on the UI thread rather than at once; positive
     * values move the content toward later items.
     */
    public void scrollByDelayed(final int offset) {
        recyclerView.postDelayed(() -> scrollByOffset(offset), 50);
    }

    private void updateNumVisibleItems() {
        if (productGroupEntity != null) {
            int numVisibleItems = layoutManager.findLastVisibleItemPosition() + 1;
            productGroupEntity.setNumVisibleItems(numVisibleItems);
        }
    }

    /**
     * With a null headerVO the non-list mode gets the default texts and icons, and the list button
     * is hidden in both modes. With a non-null headerVO, list mode only stores it for the later
     * setDisplayStatus call, so setHeaderInfo must run first for custom titles to appear; the
     * non-list mode applies it to the views at once.
     */
    public void setHeaderInfo(HeaderVO headerVO, boolean isList) {
        if (headerVO == null) {
            if(!isList) {
                setCouponDownloadResources();
            }
            if(couponDownloadButton != null) {
                couponDownloadButton.setVisibility(View.GONE);
            }
        } else {
            if(isList) {
                this.headerVO = headerVO;
            } else {
                setBottomBtnUIWithHeaderVO(headerVO);
            }
        }
    }

    /**
     * The value is written unchanged into contentLayout's existing margin params, which hold
     * pixels, and takes effect on the next layout pass.
     */
    public void setBottomMargin(final int dpMargin) {
        ((ViewGroup.MarginLayoutParams) contentLayout.getLayoutParams()).bottomMargin = dpMargin;
    }

    /**
     * The listener and ripple go on the ContainerButton in list mode and on the plain download
     * view otherwise, matching which control setDisplayStatus shows.
     */
    public void setDownloadClickListener(final OnClickListener clickListener, boolean isList) {
        if (isList) {
            if(couponDownloadButton != null) {
                couponDownloadButton.setForeground(ContextCompat.getDrawable(couponDownloadView.getContext(), R.drawable.ripple_list_item_bg));
                ClickHookDispatcher.setOnClickListener(couponDownloadButton, clickListener);
            }
        } else {
            if(couponDownloadView != null) {
                couponDownloadView.setForeground(ContextCompat.getDrawable(couponDownloadView.getContext(), R.drawable.ripple_list_item_bg));
                ClickHookDispatcher.setOnClickListener(couponDownloadView, clickListener);
            }
        }
    }

    private void setCouponDownloadResources() {
        //텍스트, 아이콘설정
        couponDownloadImage.setImageResource(R.drawable.ic_icn_download_white_16);
        couponDownloadText.setText(R.string.promotion_coupon_download);

        couponCompleteImage.setImageResource(R.drawable.ic_icn_done_16);
        couponCompleteText.setText(R.string.promotion_coupon_download_complete);
    }

    /**
     * The divider's top margin is mutated in place: -32 dp for most types and -16 dp for
     * ROUNDED_PRODUCT_CAROUSEL, which pulls it up over the header. Only PROMOTION_CAROUSEL
     * forwards isList to applyHeaderLayout; every other case goes through
     * setRecyclerViewLayoutParam, which passes false.
     */
    public void setHeaderType(final HeaderType type, boolean isList) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) dividerView.getLayoutParams();

        switch (type) {
            case PROMOTION_CAROUSEL:
                layoutParams.topMargin = Dp.convertToPixels(getContext(), -32);
                inflateHeader(R.layout.promotion_widget_item_header);
                applyHeaderLayout(type, isList);
                break;
            case PROMOTION_CAROUSEL_DEFAULT:
                layoutParams.topMargin = 0;
                inflateHeader(R.layout.promotion_widget_item_header_default);
                setRecyclerViewLayoutParam(type);
                break;
            case PROMOTION_CURATION_CAROUSEL_V2:
                layoutParams.topMargin = Dp.convertToPixels(getContext(), -32);
                inflateHeader(R.layout.common_view_promotion_curation_widget_header_v2);
                setRecyclerViewLayoutParam(type);
                break;
            case PROMOTION_CURATION_CAROUSEL:
                layoutParams.topMargin = Dp.convertToPixels(getContext(), -32);
                inflateHeader(R.layout.common_view_promotion_curation_widget_header);
                setRecyclerViewLayoutParam(type);
                break;
            case ROUNDED_PRODUCT_CAROUSEL:
                layoutParams.topMargin = Dp.convertToPixels(getContext(), -16);
                inflateHeader(R.layout.promotion_widget_item_header_v2);
                setRecyclerViewLayoutParam(type);
                break;
            default:
                layoutParams.topMargin = Dp.convertToPixels(getContext(), -32);
                inflateHeader(R.layout.item_recycler_horizontal_dc_sub_header_underline);
                setRecyclerViewLayoutParam(type);
                break;
        }
    }

    /**
     * Each named case clears all four margins and resets the item spacing; the default case keeps
     * the top and bottom margins, adds 16 dp vertical padding instead, and leaves the spacing
     * values unchanged.
     */
    private void applyHeaderLayout(HeaderType headerType, boolean isList) {
        // Padding 재조정
        switch (headerType) {
            case PROMOTION_CAROUSEL:
            case PROMOTION_CAROUSEL_DEFAULT: {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
                // In list mode the height wraps content with a 320 dp floor; otherwise it is fixed
                // at 277 dp.
                if (isList) {
                    layoutParams.height = LayoutParams.WRAP_CONTENT;
                    recyclerView.setMinimumHeight(Dp.convertToPixels(getContext(), 320));
                } else {
                    layoutParams.height = Dp.convertToPixels(getContext(), 277);
                }
                layoutParams.topMargin = 0;
                layoutParams.bottomMargin = 0;
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = 0;
                setSpaces(16, 16,12);
                recyclerView.setLayoutParams(layoutParams);
                break;
            }
            case ROUNDED_PRODUCT_CAROUSEL: {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
                layoutParams.height = LayoutParams.MATCH_PARENT;
                layoutParams.topMargin = 0;
                layoutParams.bottomMargin = 0;
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = 0;
                setSpaces(16, 16,16);
                recyclerView.setLayoutParams(layoutParams);
                break;
            }
            case PROMOTION_CURATION_CAROUSEL: {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
                layoutParams.height = LayoutParams.WRAP_CONTENT;
                recyclerView.setMinimumHeight(Dp.convertToPixels(getContext(), 305));
                layoutParams.topMargin = 0;
                layoutParams.bottomMargin = 0;
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = 0;
                setSpaces(16, 16,12);
                recyclerView.setLayoutParams(layoutParams);
                break;
            }
            case PROMOTION_CURATION_CAROUSEL_V2: {
                ViewGroup.MarginLayoutParams layoutParams    = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
                layoutParams.height = LayoutParams.WRAP_CONTENT;
                // Minimum height is 360 dp in list mode and 320 dp otherwise.
                recyclerView.setMinimumHeight(Dp.convertToPixels(getContext(), isList ? 360 : 320));
                layoutParams.topMargin    = 0;
                layoutParams.bottomMargin = 0;
                layoutParams.leftMargin   = 0;
                layoutParams.rightMargin  = 0;
                setSpaces(16, 16,12);
                recyclerView.setLayoutParams(layoutParams);
                break;
            }
            default: {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
                layoutParams.height = LayoutParams.MATCH_PARENT;
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = 0;
                recyclerView.setPadding(0, Dp.convertToPixels(getContext(), 16), 0, Dp.convertToPixels(getContext(), 16));
                recyclerView.setLayoutParams(layoutParams);
                break;
            }
        }
    }

    /**
     * Each value replaces the default text or icon only when it is non-empty, so an empty title
     * keeps whatever setCouponDownloadResources or the layout set.
     */
    private void setBottomBtnUIWithHeaderVO(@NonNull HeaderVO headerVO) {
        //텍스트, 아이콘설정
        if (StringUtil.isNotEmpty(headerVO.getBeforeActionTitle())) {
            couponDownloadText.setText(headerVO.getBeforeActionTitle());
        }
        if (StringUtil.isNotEmpty(headerVO.getAfterActionTitle())) {
            couponCompleteText.setText(headerVO.getAfterActionTitle());
        }
        if (StringUtil.isNotEmpty(headerVO.getIconUrlBeforeAction())) {
            ImageLoader.newRequester().load(headerVO.getIconUrlBeforeAction()).into(couponDownloadImage);
        }
        if (StringUtil.isNotEmpty(headerVO.getIconUrlAfterAction())) {
            ImageLoader.newRequester().load(headerVO.getIconUrlAfterAction()).into(couponCompleteImage);
        }
    }

    private void setRecyclerViewLayoutParam(@NonNull HeaderType headerType) {
        applyHeaderLayout(headerType, false);
    }

    public void setSpaces(final int left, final int right, final int item) {
        leftSpace = left;
        rightSpace = right;
        itemSpace = item;
    }

    /**
     * Offsets are built only from right-hand gaps plus a left inset on the first item. Example
     * with spaces 16, 16, 12 and three items: item 0 gets left 16 dp and right 12 dp, item 1 gets
     * right 12 dp, and item 2 gets right 16 dp. A single item matches the first branch, so it ends
     * with itemSpace rather than rightSpace.
     */
    private class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = Dp.convertToPixels(getContext(), leftSpace);
                outRect.right = Dp.convertToPixels(getContext(), itemSpace);
            } else if (parent.getChildAdapterPosition(view) == (adapter.getItemCount() - 1)) {
                outRect.right = Dp.convertToPixels(getContext(), rightSpace);
            } else {
                outRect.right = Dp.convertToPixels(getContext(), itemSpace);
            }
        }
    }

    /**
     * headerVO must be non-null because it is dereferenced. The V2 type with HIDDEN status always
     * hides the link; otherwise the link shows only when moreLink and its styled title are both
     * present.
     */
    public void setMoreLink(final DataType dataType, final HeaderVO headerVO) {
        if(dataType == DataType.PROMOTION_CURATION_CAROUSEL_V2
                && headerVO.getDisplayStatus() == DisplayStatusType.HIDDEN) {
            moreLinkView.setVisibility(View.GONE);
            return;
        }

        if (headerVO.getMoreLink() != null && headerVO.getMoreLink().getStyledTitle() != null) {
            moreLinkView.setVisibility(View.VISIBLE);
            moreLinkText.setText(SpannedUtil.toSpannableFromAttribute(getContext(), headerVO.getMoreLink().getStyledTitle()));
        } else {
            moreLinkView.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike setSubText, an empty result leaves the current text and visibility unchanged.
     */
    public void setExpireDate(final List<TextAttributeVO> texts) {
        if (expireDateText != null) {
            SpannableString spannableString = SpannedUtil.buildSpannableList(getContext(), texts);
            if (StringUtil.isNotEmptyText(spannableString)) {
                expireDateText.setText(spannableString);
                expireDateText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Both arrow forms are toggled because a given header layout may contain either one, or
     * neither.
     */
    public void setHeaderBtnEnabled(final boolean isVisible) {
        if (arrowImage != null) {
            arrowImage.setVisibility(isVisible ? VISIBLE : GONE);
        }
        if (arrowButton != null) {
            arrowButton.setVisibility(isVisible ? VISIBLE : GONE);
        }
    }

    public void setHeaderBtnText(@Nullable TextAttributeVO moreLink) {
        if (arrowButton != null && moreLink != null) {
            arrowButton.setText(SpannedUtil.toSpannableFromAttribute(getContext(), moreLink));
        }
    }

    /**
     * The whole header and both arrow forms share one listener, so a tap anywhere on the header
     * acts like the arrow.
     */
    public void setHeaderClickListener(final OnClickListener clickListener) {
        if (headerContainer != null) {
            ClickHookDispatcher.setOnClickListener(headerContainer, clickListener);
        }
        if (arrowImage != null) {
            ClickHookDispatcher.setOnClickListener(arrowImage, clickListener);
        }
        if (arrowButton != null) {
            ClickHookDispatcher.setOnClickListener(arrowButton, clickListener);
        }
    }

    public void setHeaderImage(final String backgroundImageUrl) {
        if (backgroundImage == null) {
            return;
        }

        // The LatencyManager wrapper reports this image load under the given key along with the
        // URL.
        ImageLoader.newRequester().load(backgroundImageUrl).notifyWithLoadingData(true)
                .into(backgroundImage, LatencyManager.create().wrapListenerForImage("promotion_list_horizontal_header_image", backgroundImageUrl, backgroundImage));
    }

    public void setSubText(final List<TextAttributeVO> texts) {
        if (subText != null) {
            SpannableString spannableString = SpannedUtil.buildSpannableList(getContext(), texts);
            if (StringUtil.isNotEmptyText(spannableString)) {
                subText.setText(spannableString);
                subText.setVisibility(View.VISIBLE);
            } else {
                subText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The image is added when the download completes, reading titleText's current text at that
     * moment, so the title must be set by then; a later setTitleText replaces the whole text, icon
     * included.
     */
    public void setImageSpannable(final ImageVO imageVO) {
        ImageLoader.newRequester().load(imageVO.getUrl())
                .size(Dp.toPixels(imageVO.getWidth(), getContext()), Dp.toPixels(imageVO.getHeight(), getContext()))
                .into(new ImageDownLoadBitmapListener() {
                    @Override
                    public void onDownloadCompleted(Bitmap bitmap) {
                        if (bitmap != null && titleText != null) {
                            BitmapDrawable d = new BitmapDrawable(getResources(), bitmap);
                            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                            CenteredImageSpan imageSpan = new CenteredImageSpan(d);
                            // Two spaces are prepended: the image span covers the first one, and
                            // the second keeps a gap between the icon and the title.
                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("  ").append(titleText.getText());
                            spannableStringBuilder.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            titleText.setText(spannableStringBuilder);
                        }
                    }
                });
    }

    public void setTitleText(final List<TextAttributeVO> texts) {
        if (titleText != null) {
            SpannableString spannableString = SpannedUtil.buildSpannableList(getContext(), texts);
            if (StringUtil.isNotEmptyText(spannableString)) {
                titleText.setText(spannableString);
                titleText.setVisibility(View.VISIBLE);
            } else {
                titleText.setVisibility(View.GONE);
            }
        }
    }

    public void setItemViewHolderHandler(final ViewHolderHandler handler) {
        this.primaryHandler = handler;
    }

    /**
     * The entity is assigned before the adapter is refreshed because the scroll listener reads it.
     * The list is reset to position 0 on every call, and the visible count is recomputed after
     * layout.
     */
    public void setItemList(MixedProductGroupEntity productGroupEntity) {
        this.productGroupEntity = productGroupEntity;

        if (primaryHandler != null) {
            adapter.setContentHandler(primaryHandler);
        }
        if (secondaryHandler != null) {
            adapter.setHeaderHandler(secondaryHandler);
        }
        if (tertiaryHandler != null) {
            adapter.setFooterHandler(tertiaryHandler);
        }

        adapter.setItemList(productGroupEntity.getEntityList());

        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(0);

        postUpdateVisibleItems();
    }

    /**
     * List mode drives the ContainerButton; the other mode toggles the separate download and
     * complete views.
     */
    public void setDisplayStatus(final DisplayStatusType type, final boolean isList) {
        if(isList) {
            applyButtonDisplayStatus(type);
        } else {
            applyDisplayStatus(type);
        }
    }


    /**
     * ENABLED shows the download view and DISABLED shows the complete view, each with 20 dp bottom
     * padding; HIDDEN and any other value hide both with 16 dp padding. The ContainerButton is
     * always hidden here.
     */
    private void applyDisplayStatus(final DisplayStatusType type) {
        switch (type) {
            case ENABLED:
                contentLayout.setPadding(0, 0, 0, Dp.convertToPixels(getContext(), 20));
                couponDownloadView.setVisibility(View.VISIBLE);
                couponCompleteView.setVisibility(View.GONE);
                break;
            case DISABLED:
                contentLayout.setPadding(0, 0, 0, Dp.convertToPixels(getContext(), 20));
                couponDownloadView.setVisibility(View.GONE);
                couponCompleteView.setVisibility(View.VISIBLE);
                break;
            case HIDDEN:
            default:
                contentLayout.setPadding(0, 0, 0, Dp.convertToPixels(getContext(), 16));
                couponDownloadView.setVisibility(View.GONE);
                couponCompleteView.setVisibility(View.GONE);
                break;
        }

        if(couponDownloadButton != null) {
            couponDownloadButton.setVisibility(View.GONE);
        }
    }

    /**
     * The style's side spaces are added to the current itemSpace. Example: itemSpace 12 and a
     * style left space of 4 give leftSpace 16. Removing and re-adding the decoration makes the
     * RecyclerView recompute item offsets with the new values. A null style changes nothing.
     */
    public void setLayoutStyle(final StyleVO styleVO) {
        if(styleVO != null) {
            WidgetUtil.applyStyleSpacing(this, styleVO);
            recyclerView.removeItemDecoration(spacesDecoration);
            leftSpace = styleVO.getLeftSpace() + itemSpace;
            rightSpace = styleVO.getRightSpace() + itemSpace;
            recyclerView.addItemDecoration(spacesDecoration);
        }
    }


    /**
     * Both plain coupon views are hidden first so only the button can show. For HIDDEN, the 16 dp
     * padding is applied only when the button exists.
     */
    private void applyButtonDisplayStatus(final DisplayStatusType type) {
        couponDownloadView.setVisibility(View.GONE);
        couponCompleteView.setVisibility(View.GONE);
        switch (type) {
            case ENABLED:
            case DISABLED:
                applyButtonState(type);
                break;
            case HIDDEN:
            default:
                if(couponDownloadButton != null) {
                    contentLayout.setPadding(0, 0, 0, Dp.convertToPixels(getContext(), 16));
                    couponDownloadButton.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void applyButtonState(DisplayStatusType type) {
        if(couponDownloadButton != null) {
            updateButtonCompletion(type, couponDownloadButton);
            setButtonText(type, couponDownloadButton);
            setButtonIcon(type, couponDownloadButton);
        }
    }

    /**
     * setCompleted(false) marks the download state and setCompleted(true) the completed state; the
     * button is always shown with 20 dp bottom padding.
     */
    private void updateButtonCompletion(DisplayStatusType type, ContainerButton couponButton) {
        contentLayout.setPadding(0, 0, 0, Dp.convertToPixels(getContext(), 20));
        couponButton.setVisibility(View.VISIBLE);
        if (type == DisplayStatusType.ENABLED) {
            couponButton.setCompleted(false);
        } else if(type == DisplayStatusType.DISABLED) {
            couponButton.setCompleted(true);
        }
    }

    /**
     * Server titles are used whenever they are non-null, even if empty, unlike
     * setBottomBtnUIWithHeaderVO, which also skips empty strings. Example: ENABLED with a null
     * beforeActionTitle falls back to the promotion_coupon_download string.
     */
    private void setButtonText(final DisplayStatusType type, final ContainerButton couponButton) {
        String buttonTitle = null;
        int defaultTitle = 0;
        if(type == DisplayStatusType.ENABLED) {
            couponButton.setCompleted(false);
            defaultTitle = R.string.promotion_coupon_download;
            if (headerVO != null && headerVO.getBeforeActionTitle() != null) {
                buttonTitle = headerVO.getBeforeActionTitle();
            }
        } else if(type == DisplayStatusType.DISABLED) {
            defaultTitle = R.string.promotion_coupon_download_complete;
            if (headerVO != null && headerVO.getAfterActionTitle() != null) {
                buttonTitle = headerVO.getAfterActionTitle();
            }
        }
        if (buttonTitle == null) {
            couponButton.setText(defaultTitle);
        } else {
            couponButton.setText(buttonTitle);
        }
    }


    /**
     * Same fallback rule as setButtonText: a non-null URL from headerVO is loaded as the start
     * icon; otherwise the outline download or check drawable is used.
     */
    private void setButtonIcon(final DisplayStatusType type, final ContainerButton couponDownloadButton) {
        String iconUrl = null;
        int defaultIcon = 0;

        if (type == DisplayStatusType.ENABLED) {
            defaultIcon = R.drawable.rds_ic_download_outline;
            if(headerVO != null && headerVO.getIconUrlBeforeAction() != null) {
                iconUrl = headerVO.getIconUrlBeforeAction();
            }
        } else if (type == DisplayStatusType.DISABLED) {
            defaultIcon = R.drawable.rds_ic_check_outline;
            if(headerVO != null && headerVO.getIconUrlAfterAction() != null) {
                iconUrl = headerVO.getIconUrlAfterAction();
            }
        }
        if(iconUrl == null) {
            couponDownloadButton.setStartIconResource(defaultIcon);
        } else {
            ContainerButtonUtil.loadStartIcon(couponDownloadButton, iconUrl);
        }
    }

    /**
     * Gives every coupon and more-link variant the same 20 dp top margin, so spacing matches
     * whichever control setDisplayStatus leaves visible.
     */
    public void applyHorizontalMargins() {
        WidgetUtil.setTopMargin(couponDownloadView, Dp.convertToPixels(getContext(), 20));
        WidgetUtil.setTopMargin(couponCompleteView, Dp.convertToPixels(getContext(), 20));
        WidgetUtil.setTopMargin(moreLinkView, Dp.convertToPixels(getContext(), 20));
        WidgetUtil.setTopMargin(couponDownloadButton, Dp.convertToPixels(getContext(), 20));
    }

    /**
     * Sets a ripple foreground so the link shows touch feedback; the listener is registered
     * through ClickHookDispatcher like the other click targets.
     */
    public void setMoreLinkBtnClickListener(final OnClickListener listener) {
        moreLinkView.setForeground(ContextCompat.getDrawable(moreLinkView.getContext(), R.drawable.ripple_list_item_bg));
        ClickHookDispatcher.setOnClickListener(moreLinkView, listener);
    }
}
