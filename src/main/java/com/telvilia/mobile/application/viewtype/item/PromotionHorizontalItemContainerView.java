/*
 * Hosts a promotion carousel with three parts: a swappable header, a horizontally scrolling
 * RecyclerView of products, and a bottom area with a coupon download control and a more link.
 * setHeaderStyle inflates one of several header layouts, re-finds the header views, and sets the
 * list's height, margins and item spacing. The header text, image and listener setters then act on
 * whichever views that layout provided. The coupon area has two paths: a legacy pair of download
 * and download-complete views, and a ContainerButton driven by a HeaderVO stored earlier by
 * setBottomButton. setItemList binds a MixedProductGroupEntity, and a scroll listener writes the
 * scroll offset and scroll progress back into that entity.
 */
package com.telvilia.mobile.application.viewtype.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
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

import com.telvilia.mobile.application.R;
import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.rds.ContainerButtonUtil;
import com.telvilia.mobile.commonui.widget.CenteredImageSpan;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.list.HorizontalItemType;
import com.telvilia.mobile.commonui.widget.list.adapter.HeaderFooterRecyclerViewAdapter;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandler;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.design.button.ArrowButton;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.version.VersionUtils;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.rds.parts.ContainerButton;

import java.util.List;

public class PromotionHorizontalItemContainerView  extends RelativeLayout {
    /**
     * Group bound by setItemList; the scroll listener and updateVisibleItemCount write the scroll
     * offset and item counts back into it.
     */
    private MixedProductGroupEntity productGroupEntity;
    private SpacesItemDecoration spacesItemDecoration;
    /**
     * Read by SpacesItemDecoration each time it computes offsets and passed through Dp.c there;
     * setItemSpacing and setLayoutStyle replace these starting values.
     */
    private int itemLeftSpacing = 16;
    private int itemRightSpacing = 16;
    private int itemSpacing = 16;


    /**
     * Its bottom padding is switched between Dp.c(20) while a coupon control is shown and Dp.c(16)
     * while none is.
     */
    RelativeLayout contentLayout;

    /**
     * Receives the header layout chosen by setHeaderStyle; its children are replaced on every
     * call, but this container and its click listener stay.
     */
    RelativeLayout headerContainer;

    // Header & Header Image
    @Nullable
    ImageView backgroundImage;

    /**
     * These header views are looked up again after each header inflation. Each is null when the
     * chosen layout has no view with that id, which is why the code that touches them checks for
     * null first.
     */
    @Nullable
    ImageView arrowImage;

    @Nullable
    ArrowButton arrowButton;

    @Nullable
    TextView titleText;

    @Nullable
    TextView expireDateText;

    @Nullable
    TextView subText;

    /**
     * Set only by setBottomButton with deferApply true and never cleared; the container-button
     * title and icon fall back to local resources when it or its fields are null.
     */
    @Nullable
    private HeaderVO headerVO;

    /**
     * Null when the layout has no rds_coupon_download view; applyContainerButtonStatus and the
     * visibility code check it before use.
     */
    @Nullable
    private ContainerButton couponDownloadButton;

    View couponDownloadView;

    ImageView couponDownloadImage;

    TextView couponDownloadText;

    View couponDownloadCompleteView;

    ImageView couponDownloadCompleteImage;

    TextView couponDownloadCompleteText;

    View moreLinkView;

    TextView moreLinkText;

    View dividerView;

    RecyclerView recyclerView;

    HeaderFooterRecyclerViewAdapter adapter;
    LinearLayoutManager layoutManager;

    /**
     * Registered with the adapter on each setItemList call when non-null; only the primary one is
     * assigned by a method of this class.
     */
    ViewHolderHandler primaryViewHolderHandler;
    ViewHolderHandler secondaryViewHolderHandler;
    ViewHolderHandler tertiaryViewHolderHandler;


    /**
     * Both constructors inflate the fixed layout, so the non-header view fields are ready after
     * construction, while the header views stay null until setHeaderStyle inflates a header.
     */
    public PromotionHorizontalItemContainerView(Context context) {
        super(context);
        initViews();
    }

    public PromotionHorizontalItemContainerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Clears the container, inflates the given layout into it and re-finds the header views by id
     * across this whole view. Views from the previous header are dropped along with their text and
     * listeners, so the header setters must be called again afterwards.
     */
    private void inflateHeaderLayout(int layoutId) {
        headerContainer.removeAllViews();
        RelativeLayout.inflate(getContext(), layoutId, headerContainer);
        backgroundImage = (ImageView) findViewById(R.id.background_image);
        arrowImage = (ImageView) findViewById(R.id.arrow);
        arrowButton = (ArrowButton) findViewById(R.id.arrowButton);
        titleText = (TextView) findViewById(R.id.title);
        subText = (TextView) findViewById(R.id.sub_text);
    }

    /**
     * Caches the non-header views and wires the RecyclerView with the spacing decoration, a
     * horizontal LinearLayoutManager, the shared adapter, and a listener that records scroll
     * progress.
     */
    private void initViews() {
        View container = RelativeLayout.inflate(getContext(), R.layout.item_recycler_promotion_horizontal, this);
        // Header View
        contentLayout = container.findViewById(R.id.layout_content);
        headerContainer = container.findViewById(R.id.header_container);
        // 쿠폰 다운로드 View
        couponDownloadView = container.findViewById(R.id.coupon_download);
        couponDownloadImage = container.findViewById(R.id.coupon_download_img);
        couponDownloadText = container.findViewById(R.id.coupon_download_text);
        couponDownloadCompleteView = container.findViewById(R.id.coupon_download_complete);
        couponDownloadCompleteImage = container.findViewById(R.id.coupon_download_complete_img);
        couponDownloadCompleteText = container.findViewById(R.id.coupon_download_complete_text);
        couponDownloadButton = container.findViewById(R.id.rds_coupon_download);
        moreLinkView = container.findViewById(R.id.more_link);
        moreLinkText = container.findViewById(R.id.more_link_text);
        dividerView = container.findViewById(R.id.divider);
        adapter = new HeaderFooterRecyclerViewAdapter();
        recyclerView = container.findViewById(R.id.recycler_view);
        // Kept as a field so setLayoutStyle can remove and re-add the same instance after changing
        // the spacing.
        spacesItemDecoration = new SpacesItemDecoration();
        recyclerView.addItemDecoration(spacesItemDecoration);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The offset is saved only when scrolling comes to rest, not on every scrolled
                // frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = recyclerView.computeHorizontalScrollOffset();
                    productGroupEntity.setScrollPosition(position);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Last visible adapter position plus one counts the items up to the right edge;
                // with none visible the position is RecyclerView.NO_POSITION (-1), giving 0.
                int layoutManagerItemCount = layoutManager.findLastVisibleItemPosition() + 1;
                int adapterItemCount = CollectionUtil.i(productGroupEntity.getProductEntities());
                // Capped by the value CollectionUtil.i gives for the product entities; for
                // example, last visible position 3 gives 4, and with 10 products the result stays
                // 4.
                int numScrolledItem = Math.min(adapterItemCount, layoutManagerItemCount);

                // The count is only ever raised, so the entity keeps the furthest point reached:
                // scrolling back from 4 to 2 leaves it at 4.
                if (productGroupEntity.getNumScrolledToItems() < numScrolledItem) {
                    productGroupEntity.setNumScrolledToItems(numScrolledItem);
                }
            }
        });
    }

    /**
     * Stores last visible position plus one as the visible count; does nothing before setItemList
     * has bound a group.
     */
    private void updateVisibleItemCount() {
        if (productGroupEntity != null) {
            int numVisibleItem = layoutManager.findLastVisibleItemPosition() + 1;
            productGroupEntity.setNumVisibleItems(numVisibleItem);
        }
    }

    /**
     * Resets the legacy views to the local icons and strings, undoing titles or icons applied
     * earlier by setBottomBtnUIWithHeaderVO.
     */
    private void setCouponDownloadResources() {
        couponDownloadImage.setImageResource(R.drawable.ic_icn_download_white_16);
        couponDownloadText.setText(R.string.promotion_coupon_download);
        couponDownloadCompleteImage.setImageResource(R.drawable.ic_icn_done_16);
        couponDownloadCompleteText.setText(R.string.promotion_coupon_download_complete);
    }

    /**
     * Legacy path: ENABLED shows only the download view, DISABLED only the completed view, any
     * other value neither, and the container button is hidden every time, so after this call only
     * the legacy pair can be visible.
     */
    private void applyDisplayStatusToViews(@NonNull HeaderVO.DisplayStatusType displayStatus) {
        switch (displayStatus) {
            case ENABLED:
                contentLayout.setPadding(0, 0, 0, Dp.c(getContext(), 20));
                couponDownloadView.setVisibility(VISIBLE);
                couponDownloadCompleteView.setVisibility(GONE);
                break;
            case DISABLED:
                contentLayout.setPadding(0, 0, 0, Dp.c(getContext(), 20));
                couponDownloadView.setVisibility(GONE);
                couponDownloadCompleteView.setVisibility(VISIBLE);
                break;
            case HIDDEN:
            default:
                contentLayout.setPadding(0, 0, 0, Dp.c(getContext(), 16));
                couponDownloadView.setVisibility(GONE);
                couponDownloadCompleteView.setVisibility(GONE);
        }

        if (couponDownloadButton != null) {
            couponDownloadButton.setVisibility(GONE);
        }
    }

    /**
     * Container-button path: the legacy pair is hidden first, then ENABLED and DISABLED show and
     * configure the button.
     */
    private void applyCouponStatusDefault(@NonNull HeaderVO.DisplayStatusType displayStatus) {
        couponDownloadView.setVisibility(GONE);
        couponDownloadCompleteView.setVisibility(GONE);

        switch (displayStatus) {
            case ENABLED:
            case DISABLED:
                applyContainerButtonStatus(displayStatus);
                break;
            case HIDDEN:
            default:
                // Unlike the legacy path, the padding is reset to Dp.c(16) only when the button
                // exists; without it the padding stays as it was.
                if (couponDownloadButton != null) {
                    contentLayout.setPadding(0, 0, 0, Dp.c(getContext(), 16));
                    couponDownloadButton.setVisibility(GONE);
                }
                break;
        }
    }

    /**
     * ENABLED uses the download icon or the before-action URL, and DISABLED uses the check icon or
     * the after-action URL. A non-null URL wins and goes to ContainerButtonUtil.c instead of the
     * local resource. Another status would leave iconId at 0, but the only caller passes ENABLED
     * or DISABLED.
     */
    private void applyButtonIcon(@NonNull HeaderVO.DisplayStatusType displayStatus, @NonNull ContainerButton containerButton) {
        String url = null;
        int iconId = 0;

        if (displayStatus == HeaderVO.DisplayStatusType.ENABLED) {
            iconId = R.drawable.rds_ic_download_outline;
            if (headerVO != null && headerVO.getIconUrlBeforeAction() != null) {
                url = headerVO.getIconUrlBeforeAction();
            }
        } else if (displayStatus == HeaderVO.DisplayStatusType.DISABLED) {
            iconId = R.drawable.rds_ic_check_outline;
            if (headerVO != null && headerVO.getIconUrlAfterAction() != null) {
                url = headerVO.getIconUrlAfterAction();
            }
        }

        if (url == null) {
            containerButton.setStartIconResource(iconId);
        } else {
            ContainerButtonUtil.c(containerButton, url);
        }
    }

    /**
     * All three read the headerVO field, so setBottomButton(headerVO, true) has to run before
     * setDisplayStatus(status, true) for remote titles and icons to appear.
     */
    private void applyContainerButtonStatus(@NonNull HeaderVO.DisplayStatusType displayStatus) {
        if (couponDownloadButton != null) {
            applyButtonState(displayStatus, couponDownloadButton);
            applyButtonTitle(displayStatus, couponDownloadButton);
            applyButtonIcon(displayStatus, couponDownloadButton);
        }
    }

    /**
     * Shows the button with Dp.c(20) bottom padding and maps ENABLED to not completed and DISABLED
     * to completed; other statuses leave the completed flag as it was.
     */
    private void applyButtonState(@NonNull HeaderVO.DisplayStatusType displayStatus, @NonNull ContainerButton containerButton) {
        contentLayout.setPadding(0, 0, 0, Dp.c(getContext(), 20));
        containerButton.setVisibility(VISIBLE);
        if (displayStatus == HeaderVO.DisplayStatusType.ENABLED) {
            containerButton.setCompleted(false);
        } else if (displayStatus == HeaderVO.DisplayStatusType.DISABLED) {
            containerButton.setCompleted(true);
        }
    }

    /**
     * Picks the local string for the status and replaces it with the matching remote title when
     * that is non-null; for example, DISABLED with an afterActionTitle shows that title instead of
     * the download-complete string.
     */
    private void applyButtonTitle(@NonNull HeaderVO.DisplayStatusType displayStatus, @NonNull ContainerButton containerButton) {
        int localTitleId = 0;
        String remoteTitle = null;

        if (displayStatus == HeaderVO.DisplayStatusType.ENABLED) {
            containerButton.setCompleted(false);
            localTitleId = R.string.promotion_coupon_download;
            if (headerVO != null && headerVO.getBeforeActionTitle() != null) {
                remoteTitle = headerVO.getBeforeActionTitle();
            }
        } else if (displayStatus == HeaderVO.DisplayStatusType.DISABLED) {
            localTitleId = R.string.promotion_coupon_download_complete;
            if (headerVO != null && headerVO.getAfterActionTitle() != null) {
                remoteTitle = headerVO.getAfterActionTitle();
            }
        }

        if (remoteTitle == null) {
            containerButton.setText(localTitleId);
        } else {
            containerButton.setText(remoteTitle);
        }
    }

    /**
     * Posted to the RecyclerView's message queue so the count is read later, not before the items
     * from notifyDataSetChanged have been laid out.
     */
    private void postUpdateVisibleItems() {
        recyclerView.post(() -> updateVisibleItemCount());
    }

    /**
     * Passes the same Dp.c(20) value to WidgetUtil.Y for each of the four bottom views.
     */
    public void applyBottomMargins() {
        WidgetUtil.Y(couponDownloadView, Dp.c(getContext(), 20));
        WidgetUtil.Y(couponDownloadCompleteView, Dp.c(getContext(), 20));
        WidgetUtil.Y(moreLinkView, Dp.c(getContext(), 20));
        WidgetUtil.Y(couponDownloadButton, Dp.c(getContext(), 20));
    }

    /**
     * Each title or icon URL is applied only when StringUtil.t accepts it; otherwise that view
     * keeps whatever it showed before, since nothing here resets it.
     */
    private void setBottomBtnUIWithHeaderVO(@NonNull HeaderVO headerVO) {
        if (StringUtil.t(headerVO.getBeforeActionTitle())) {
            couponDownloadText.setText(headerVO.getBeforeActionTitle());
        }
        if (StringUtil.t(headerVO.getAfterActionTitle())) {
            couponDownloadCompleteText.setText(headerVO.getAfterActionTitle());
        }
        if (StringUtil.t(headerVO.getIconUrlBeforeAction())) {
            ImageLoader.c()
                    .a(headerVO.getIconUrlBeforeAction())
                    .v(couponDownloadImage);
        }
        if (StringUtil.t(headerVO.getIconUrlAfterAction())) {
            ImageLoader.c()
                    .a(headerVO.getIconUrlAfterAction())
                    .v(couponDownloadCompleteImage);
        }
    }

    /**
     * Sets the list's height, margins and spacing per header type. The carousel types fix the
     * height or a minimum height and zero all four margins. The default case keeps the top and
     * bottom margins and the current spacing and adds vertical padding instead.
     */
    private void setRecyclerViewLayoutParam(HorizontalItemType.HeaderType type) {
        switch (type) {
            case PROMOTION_CAROUSEL_DEFAULT:
            case PROMOTION_CAROUSEL: {
                ViewGroup.MarginLayoutParams params = (MarginLayoutParams) recyclerView.getLayoutParams();

                params.height = Dp.c(getContext(), 277);
                params.topMargin = 0;
                params.bottomMargin = 0;
                params.leftMargin = 0;
                params.rightMargin = 0;
                setItemSpacing(16, 16, 12);
                recyclerView.setLayoutParams(params);
                break;
            }
            case ROUNDED_PRODUCT_CAROUSEL: {
                ViewGroup.MarginLayoutParams params = (MarginLayoutParams) recyclerView.getLayoutParams();

                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.topMargin = 0;
                params.bottomMargin = 0;
                params.leftMargin = 0;
                params.rightMargin = 0;
                setItemSpacing(16, 16, 16);
                recyclerView.setLayoutParams(params);
                break;
            }
            case PROMOTION_CURATION_CAROUSEL: {
                ViewGroup.MarginLayoutParams params = (MarginLayoutParams) recyclerView.getLayoutParams();

                // WRAP_CONTENT with a minimum height lets taller items grow the list while shorter
                // content still gets Dp.c(305).
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                recyclerView.setMinimumHeight(Dp.c(getContext(), 305));
                params.topMargin = 0;
                params.bottomMargin = 0;
                params.leftMargin = 0;
                params.rightMargin = 0;
                setItemSpacing(16, 16, 12);
                recyclerView.setLayoutParams(params);
                break;
            }
            case PROMOTION_CURATION_CAROUSEL_V2: {
                ViewGroup.MarginLayoutParams params = (MarginLayoutParams) recyclerView.getLayoutParams();

                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                recyclerView.setMinimumHeight(Dp.c(getContext(), 320));
                params.topMargin = 0;
                params.bottomMargin = 0;
                params.leftMargin = 0;
                params.rightMargin = 0;
                setItemSpacing(16, 16, 12);
                recyclerView.setLayoutParams(params);
                break;
            }
            default: {
                ViewGroup.MarginLayoutParams params = (MarginLayoutParams) recyclerView.getLayoutParams();
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.leftMargin = 0;
                params.rightMargin = 0;
                // Only this case sets padding, and only the curation cases set a minimum height;
                // the other cases leave what the list already had.
                recyclerView.setPadding(0, Dp.c(getContext(), 16), 0, Dp.c(getContext(), 16));
                recyclerView.setLayoutParams(params);
                break;
            }
        }
    }

    /**
     * With no HeaderVO, the legacy views are reset to local resources unless deferred, and the
     * container button is hidden either way. With one, deferApply stores it for the
     * container-button path; otherwise it is applied at once to the legacy views. A null argument
     * leaves any stored headerVO in place.
     */
    public void setBottomButton(@Nullable HeaderVO headerVO, boolean deferApply) {
        if (headerVO == null) {
            if (!deferApply) {
                setCouponDownloadResources();
            }

            if (couponDownloadButton != null) {
                couponDownloadButton.setVisibility(GONE);
            }
        } else {
            if (deferApply) {
                this.headerVO = headerVO;
            } else {
                setBottomBtnUIWithHeaderVO(headerVO);
            }
        }
    }

    /**
     * Attaches the listener to either the container button or the legacy download view, adding the
     * ripple foreground only when VersionUtils.b() holds; the other target keeps its previous
     * listener.
     */
    public void setBottomButtonClickListener(final OnClickListener listener, boolean forContainerButton) {
        if (forContainerButton) {
            if (couponDownloadButton != null) {
                if (VersionUtils.b()) {
                    couponDownloadButton.setForeground(ContextCompat.getDrawable(couponDownloadView.getContext(), R.drawable.ripple_list_item_bg));
                }
                couponDownloadButton.setOnClickListener(listener);
            }
        } else {
            if (couponDownloadView != null) {
                if (VersionUtils.b()) {
                    couponDownloadView.setForeground(ContextCompat.getDrawable(couponDownloadView.getContext(), R.drawable.ripple_list_item_bg));
                }
                couponDownloadView.setOnClickListener(listener);
            }
        }
    }

    /**
     * Values are only stored until the decoration next computes offsets. setLayoutStyle adds side
     * spaces to itemSpacing, so a call here after setLayoutStyle overwrites that result.
     */
    public void setItemSpacing(int itemLeftSpacing, int itemRightSpacing, int itemSpacing) {
        this.itemLeftSpacing = itemLeftSpacing;
        this.itemRightSpacing = itemRightSpacing;
        this.itemSpacing = itemSpacing;
    }

    /**
     * For the V2 curation data type a HIDDEN status hides the link even when one exists; otherwise
     * the link shows only when both moreLink and its styled title are non-null.
     */
    public void setMoreLink(@Nullable HorizontalItemType.DataType dataType, @NonNull HeaderVO headerVO) {
        if (dataType == HorizontalItemType.DataType.PROMOTION_CURATION_CAROUSEL_V2 && headerVO.getDisplayStatus() == HeaderVO.DisplayStatusType.HIDDEN) {
            moreLinkView.setVisibility(GONE);
        } else if (headerVO.getMoreLink() != null && headerVO.getMoreLink().getStyledTitle() != null) {
            moreLinkView.setVisibility(VISIBLE);
            moreLinkText.setText(SpannedUtil.t(headerVO.getMoreLink().getStyledTitle()));
        } else {
            moreLinkView.setVisibility(GONE);
        }
    }

    /**
     * True picks the container-button path, false the legacy two-view path.
     */
    public void setDisplayStatus(@NonNull HeaderVO.DisplayStatusType displayStatus, boolean applyDefault) {
        if (applyDefault) {
            applyCouponStatusDefault(displayStatus);
        } else {
            applyDisplayStatusToViews(displayStatus);
        }
    }

    /**
     * Writes the bottom margin on the content layout's existing LayoutParams object.
     */
    public void setBottomMargin(int marginPixel) {
        final MarginLayoutParams params = (MarginLayoutParams) contentLayout.getLayoutParams();
        params.bottomMargin = marginPixel;
    }

    /**
     * Like setSubText, but when StringUtil.r rejects the text the view's visibility is left as it
     * was rather than set to GONE.
     */
    public void setExpireDate(List<TextAttributeVO> textAttributeList) {
        if (expireDateText != null) {
            SpannableString spannableString = SpannedUtil.z(textAttributeList);
            if (StringUtil.r(spannableString)) {
                expireDateText.setText(spannableString);
                expireDateText.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Shows or hides whichever of the arrow image and arrow button the current header has.
     */
    public void setHeaderBtnEnabled(boolean isEnabled) {
        if (arrowImage != null) {
            arrowImage.setVisibility(isEnabled ? VISIBLE : View.GONE);
        }
        if (arrowButton != null) {
            arrowButton.setVisibility(isEnabled ? VISIBLE : View.GONE);
        }
    }

    public void setHeaderBtnText(@Nullable TextAttributeVO textAttributeVO) {
        if (arrowButton != null && textAttributeVO != null) {
            arrowButton.setText(SpannedUtil.t(textAttributeVO));
        }
    }

    /**
     * The same listener goes on the header container and the arrow views, so a tap on any of them
     * triggers it; the arrows are replaced on each header inflation, so this belongs after
     * setHeaderStyle.
     */
    public void setHeaderClickListener(final OnClickListener listener) {
        if (headerContainer != null) {
            headerContainer.setOnClickListener(listener);
        }
        if (arrowImage != null) {
            arrowImage.setOnClickListener(listener);
        }
        if (arrowButton != null) {
            arrowButton.setOnClickListener(listener);
        }
    }

    /**
     * Does nothing when the current header has no background image view.
     */
    public void setHeaderImage(String url) {
        if (backgroundImage == null) {
            return;
        }
        ImageLoader.c()
                .a(url)
                .a(backgroundImage, LatencyManager.d().b(url, backgroundImage));
    }

    /**
     * The header setters act on the views this call inflates, so they only take effect when called
     * after it. The divider's top margin is Dp.c(-16) for the rounded type, 0 for the default
     * promotion header, and Dp.c(-32) for the other types.
     */
    public void setHeaderStyle(HorizontalItemType.HeaderType headerType) {
        ViewGroup.MarginLayoutParams dividerViewParams = (MarginLayoutParams) dividerView.getLayoutParams();

        switch (headerType) {
            case PROMOTION_CAROUSEL: {
                dividerViewParams.topMargin = Dp.c(getContext(), -32);
                inflateHeaderLayout(R.layout.promotion_widget_item_header);
                setRecyclerViewLayoutParam(headerType);
                break;
            }
            case PROMOTION_CAROUSEL_DEFAULT: {
                dividerViewParams.topMargin = 0;
                inflateHeaderLayout(R.layout.promotion_widget_item_header_default);
                setRecyclerViewLayoutParam(headerType);
                break;
            }
            case ROUNDED_PRODUCT_CAROUSEL: {
                dividerViewParams.topMargin = Dp.c(getContext(), -16);
                inflateHeaderLayout(R.layout.promotion_widget_item_header_v2);
                setRecyclerViewLayoutParam(headerType);
                break;
            }
            case PROMOTION_CURATION_CAROUSEL: {
                dividerViewParams.topMargin = Dp.c(getContext(), -32);
                inflateHeaderLayout(R.layout.common_view_promotion_curation_widget_header);
                setRecyclerViewLayoutParam(headerType);
                break;
            }
            case PROMOTION_CURATION_CAROUSEL_V2: {
                dividerViewParams.topMargin = Dp.c(getContext(), -32);
                inflateHeaderLayout(R.layout.common_view_promotion_curation_widget_header_v2);
                setRecyclerViewLayoutParam(headerType);
                break;
            }
            default: {
                dividerViewParams.topMargin = Dp.c(getContext(), -32);
                inflateHeaderLayout(R.layout.item_recycler_horizontal_dc_sub_header_underline);
                setRecyclerViewLayoutParam(headerType);
                break;
            }
        }
    }

    /**
     * Requests the image from ImageLoader with the URL and the VO's width and height passed
     * through Dp.a. When the listener gets a non-null bitmap and a title view exists, the image
     * goes in front of the title. The callback reads titleText at that moment, so setTitleText
     * should run first, or it replaces the title and drops the image.
     */
    public void setImageSpannable(ImageVO imageVO) {
        ImageLoader.c()
                .a(imageVO.getUrl())
                .d(Dp.a(imageVO.getWidth(), getContext()), Dp.a(imageVO.getHeight(), getContext()))
                .l(new ImageDownLoadBitmapListener() {
                    @Override
                    public void a(@Nullable Bitmap bitmap) {
                        if (bitmap != null && titleText != null) {
                            final BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
                            bitmapDrawable.setBounds(0, 0, bitmapDrawable.getIntrinsicWidth(), bitmapDrawable.getIntrinsicHeight());
                            final CenteredImageSpan span = new CenteredImageSpan(bitmapDrawable);
                            // Two spaces are prepended and the span covers only the first, so the
                            // image takes that character and the second sets it apart from the
                            // title; each call prepends two more characters to the current title.
                            final SpannableStringBuilder ssb = new SpannableStringBuilder("  ").append(titleText.getText());
                            ssb.setSpan(span, 0, 1, 34);
                            titleText.setText(ssb);
                        }
                    }
                });
    }

    /**
     * Stores the group for the scroll listener and registers any set view-holder handlers. It then
     * gives the adapter the entity list, refreshes it, scrolls to the start and schedules the
     * visible-item count. Handlers set after this call only reach the adapter on the next
     * setItemList.
     */
    public void setItemList(MixedProductGroupEntity groupEntity) {
        this.productGroupEntity = groupEntity;
        if (primaryViewHolderHandler != null) {
            adapter.E(primaryViewHolderHandler);
        }
        if (secondaryViewHolderHandler != null) {
            adapter.C(secondaryViewHolderHandler);
        }
        if (tertiaryViewHolderHandler != null) {
            adapter.B(tertiaryViewHolderHandler);
        }
        adapter.D(groupEntity.getEntityList());
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(0);
        postUpdateVisibleItems();
    }

    public void setItemViewHolderHandler(ViewHolderHandler viewHolderHandler) {
        this.primaryViewHolderHandler = viewHolderHandler;
    }

    /**
     * Passes this view and the style to WidgetUtil.f0, then widens the edge spacing by the style's
     * side spaces; for example, with itemSpacing 12 and a left space of 4, itemLeftSpacing becomes
     * 16. Removing and re-adding the decoration makes RecyclerView recompute the item offsets, and
     * a null style changes nothing.
     */
    public void setLayoutStyle(StyleVO styleVO) {
        if (styleVO != null) {
            WidgetUtil.f0(this, styleVO);
            recyclerView.removeItemDecoration(spacesItemDecoration);
            itemLeftSpacing = styleVO.getLeftSpace() + itemSpacing;
            itemRightSpacing = styleVO.getRightSpace() + itemSpacing;
            recyclerView.addItemDecoration(spacesItemDecoration);
        }
    }

    public void setMoreLinkBtnClickListener(final OnClickListener listener) {
        if (VersionUtils.b()) {
            moreLinkView.setForeground(ContextCompat.getDrawable(moreLinkView.getContext(), R.drawable.ripple_list_item_bg));
        }
        moreLinkView.setOnClickListener(listener);
    }

    /**
     * Shows the spanned text when StringUtil.r accepts it and hides the view otherwise; a header
     * without a sub_text view ignores the call.
     */
    public void setSubText(List<TextAttributeVO> textAttributeList) {
        if (subText != null) {
            SpannableString spannableString = SpannedUtil.z(textAttributeList);
            if (StringUtil.r(spannableString)) {
                subText.setText(spannableString);
                subText.setVisibility(VISIBLE);
            } else {
                subText.setVisibility(GONE);
            }
        }
    }

    /**
     * Same rule as setSubText, applied to the title; setImageSpannable builds on the text set
     * here.
     */
    public void setTitleText(List<TextAttributeVO> textAttributeList) {
        if (titleText != null) {
            SpannableString spannableString = SpannedUtil.z(textAttributeList);
            if (StringUtil.r(spannableString)) {
                titleText.setText(spannableString);
                titleText.setVisibility(VISIBLE);
            } else {
                titleText.setVisibility(GONE);
            }
        }
    }

    /**
     * For five items, position 0 gets itemLeftSpacing on the left and itemSpacing on the right,
     * positions 1 to 3 get itemSpacing on the right, and position 4 gets itemRightSpacing on the
     * right. With a single item only the first branch runs, so its right offset is itemSpacing.
     * Unset sides stay zero because RecyclerView clears outRect before each call.
     */
    private class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
            // First item gets the left spacing, last item the right spacing, the rest the item spacing on the right
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = Dp.c(getContext(), itemLeftSpacing);
                outRect.right = Dp.c(getContext(), itemSpacing);
            } else if (parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1){
                outRect.right = Dp.c(getContext(), itemRightSpacing);
            } else {
                outRect.right = Dp.c(getContext(), itemSpacing);
            }
        }
    }
}
