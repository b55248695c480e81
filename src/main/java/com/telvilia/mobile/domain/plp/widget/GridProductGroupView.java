/*
 * Shows a product group as a header plus a grid of square image tiles, with columnCount tiles per
 * row. bindView hides the whole container when the entity is null or has no products. Otherwise it
 * fills the header first, then updateProductRows grows or shrinks the row views to fit the product
 * count, and only then setProductData fills the tiles, because it looks up the cells those rows
 * provide. Tile size is computed once in initViews from the device width. The eventSender stored
 * by bindView is read by every click listener at click time.
 */
package com.telvilia.mobile.domain.plp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductAdapter;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.files.DeviceInfoSharedPref;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.image.PressEffectImageView;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.common.deeplink.CoupangDetailRemoteIntentBuilder;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.HashMap;

/**
 * plp-mixedProductGroup 타입 group 내의 grid layout 뷰 그룹
 */
public class GridProductGroupView extends LinearLayout implements IViewHolder<MixedProductGroupEntity> {
    /**
     * Resolved lazily; only the more-link click uses it, to open the link URL.
     */
    private final ModuleLazy<SchemeHandler> schemeHandlerLazy;

    private TextView groupTitleView;
    private TextView titleView;
    private TextView moreTextView;
    private LinearLayout productGridLayout;
    private View containerView;
    /**
     * Side length in pixels of each square tile, set in initViews and used for both width and
     * height of every cell.
     */
    private int itemWidth;
    /**
     * initViews reads this to derive itemWidth, and the row and cell index math in the binding
     * methods uses it too.
     */
    private int columnCount = 3;
    /**
     * Replaced on every bindView call, so listeners from earlier binds also log through the latest
     * sender; may be null.
     */
    @Nullable
    private ViewEventSender eventSender;

    /**
     * Both constructors create the lazy handler before initViews, so the handler field is set for
     * any later bind.
     */
    public GridProductGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);

        schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

        initViews();
    }

    public GridProductGroupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

        initViews();
    }

    /**
     * Product i goes to row i / columnCount and cell i % columnCount; with 3 columns, i=4 lands in
     * row 1, cell 1. A missing row is skipped rather than failing.
     */
    private void setProductData(MixedProductGroupEntity entity) {
        int index;
        DisplayItemData itemData;
        ImageView imageView;
        ViewGroup itemLayout;
        LinearLayout rowChild;
        for (int i = 0; i < entity.getProductEntities().size(); i++) {
            rowChild = (LinearLayout) productGridLayout.getChildAt(i / columnCount);
            if (rowChild == null) {
                continue;
            }
            itemLayout = (ViewGroup) rowChild.getChildAt(i % columnCount);
            // The first child of each cell is the PressEffectImageView that updateProductRows
            // adds.
            imageView = (PressEffectImageView) itemLayout.getChildAt(0);

            // Cells in use are made visible again, since an earlier bind with fewer products may
            // have set them GONE.
            itemLayout.setVisibility(VISIBLE);
            index = i;
            final CommonListEntity item = entity.getProductEntities().get(index);

            final ProductAdapter product = new ProductAdapter(item);

            // Items that are not ProductBaseEntity get display data built from an empty map, so
            // their image URL and logging data come from that empty data.
            if (item instanceof ProductBaseEntity) {
                itemData = new DisplayItemData((ProductBaseEntity) item);
            } else {
                itemData = new DisplayItemData(new HashMap<>());
            }

            // 이미지 로더
            ImageLoader.getInstance().load(itemData.getImageUrl()).placeholder(R.drawable.list_loadingimage_hc).into(imageView);
            // itemData is reassigned on each pass, so the listener captures this per-item final
            // copy.
            final DisplayItemData finalItemData = itemData;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Vitamin entities open the SDP screen with source type "plp" and no
                    // transition; any other item opens the detail screen by the ProductAdapter id.
                    if (item instanceof ProductVitaminEntity) {
                        SdpRemoteIntentBuilder
                                .fromEntity((ProductVitaminEntity) item)
                                .withTransitionView(v)
                                .withSourceType("plp")
                                .withTransition(false)
                                .start(v.getContext());
                    } else {
                        CoupangDetailRemoteIntentBuilder.create().withProductId(product.getId()).start(v.getContext());
                    }
                    // 상품 클릭 로깅 전송
                    ViewEventLogHelper.sendClickLog(eventSender, v, finalItemData.getLoggingVO());
                }
            });
        }
    }

    /**
     * Row count is the ceiling of products over columns; 7 products give 7 / 3 = 2 plus 1 for the
     * remainder, so 3 rows. Rows are only added or removed when the existing count differs, so
     * rows already built are reused.
     */
    private void updateProductRows(final MixedProductGroupEntity entity){
        // 필요한 row 갯수 채우기
        final int productCount = CollectionUtil.size(entity.getProductEntities());
        int remainder = productCount % columnCount;
        int rowCount = productCount / columnCount + ((remainder > 0) ? 1: 0);
        if(productGridLayout.getChildCount()<rowCount){
            // 아직 충분히 채워지지 않음. 모자라는 만큼 row, column 을 채워짐
            int childCount = productGridLayout.getChildCount();
            for(int i=0 ; i<rowCount-childCount ; i++){
                LinearLayout rowChild = new LinearLayout(getContext());
                rowChild.setOrientation(HORIZONTAL);
                // Each row gets 15dp of left padding and 2dp of bottom padding.
                rowChild.setPadding(Dp.toPx(getContext(), 15), 0, 0, Dp.toPx(getContext(), 2));
                productGridLayout.addView(rowChild);

                // column childView 를 채움
                for(int j=0 ; j<columnCount ; j++){
                    PressEffectImageView imageView;
                    int padding;
                    FrameLayout itemLayout;

                    itemLayout = new FrameLayout(getContext());
                    // Square cell with 1dp margin on each side, 2dp per cell in all, which matches
                    // itemSpacing in initViews.
                    LinearLayout.LayoutParams itemLayoutParam = new LinearLayout.LayoutParams(itemWidth, itemWidth);
                    itemLayoutParam.leftMargin = Dp.toPx(getContext(), 1);
                    itemLayoutParam.rightMargin = Dp.toPx(getContext(), 1);
                    itemLayout.setLayoutParams(itemLayoutParam);
                    itemLayout.setBackgroundColor(WidgetUtil.getColor(getResources(), R.color.light_gray_eeeeee));

                    imageView = new PressEffectImageView(getContext());
                    // The 0.5dp padding leaves the light gray cell background showing as a thin
                    // border around the image.
                    padding = Dp.toPx(getContext(), 0.5f);

                    FrameLayout.LayoutParams imageLayout = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    imageView.setLayoutParams(imageLayout);
                    imageView.setPadding(padding,padding,padding,padding);
                    itemLayout.addView(imageView);

                    rowChild.addView(itemLayout);
                }
            }
        } else if(productGridLayout.getChildCount()>rowCount){
            // 안 필요한 곳 제거해야함
            int childCount = productGridLayout.getChildCount();
            for(int i=0 ; i<childCount-rowCount ; i++){
                // Surplus rows are removed from the front, one at a time.
                productGridLayout.removeViewAt(0);
            }
        }
        // 마지막 row 컬럼 갯수 - 마지막 컬럼에 총 데이터 갯수가 채워지지 않은 경우 컬럼 invisible 처리
        LinearLayout lastRow= (LinearLayout) productGridLayout.getChildAt(productGridLayout.getChildCount()-1);
        int lastColumnStartIndex = (rowCount-1) * columnCount;
        for(int i=lastColumnStartIndex; i < lastColumnStartIndex + columnCount ; i++){
            // 현재 전체 인덱스가 총 상품 갯수보다 커지면 invisible 처리
            if(i >= entity.getProductEntities().size()) {
                lastRow.getChildAt(i - lastColumnStartIndex).setVisibility(GONE);
            }
        }
    }

    /**
     * The group title comes from the footer's first name attribute, and the title from the
     * header's name attributes. When the header is absent, titleView keeps whatever text an
     * earlier bind set.
     */
    private void setHeaderData(final MixedProductGroupEntity entity) {
        if (entity.getFooter() != null && CollectionUtil.size(entity.getFooter().getNameAttr()) > 0) {
            groupTitleView.setVisibility(VISIBLE);
            groupTitleView.setText(entity.getFooter().getNameAttr().get(0).getText());
        } else {
            groupTitleView.setVisibility(GONE);
        }

        if (entity.getHeader() != null && CollectionUtil.size(entity.getHeader().getNameAttr()) > 0) {
            // Clears alignment on the entity's own first attribute before the spanned text is
            // built, so the entity itself is changed.
            entity.getHeader().getNameAttr().get(0).setAlign(null);
            titleView.setText(SpannedUtil.fromTextAttributes(entity.getHeader().getNameAttr()));
        }

        if (entity.getHeader() != null && entity.getHeader().getMoreLink() != null) {
            moreTextView.setVisibility(VISIBLE);
            // A styled title takes precedence over the plain title.
            if (entity.getHeader().getMoreLink().getStyledTitle() != null)
                moreTextView.setText(SpannedUtil.fromStyledText(entity.getHeader().getMoreLink().getStyledTitle()));
            else
                moreTextView.setText(entity.getHeader().getMoreLink().getTitle());

            // The click handler is attached only when the link URL is not blank.
            if(StringUtil.isNotBlank(entity.getHeader().getMoreLink().getUrl()))
            moreTextView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 더보기 클릭 로깅 전송
                    ViewEventLogHelper.sendClickLog(eventSender, v, entity.getHeader().getMoreLink().getLoggingVO());
                    // The click is logged first, then the URL is opened through the scheme
                    // handler.
                    schemeHandlerLazy.get().openUrl(getContext(), entity.getHeader().getMoreLink().getUrl());
                }
            });

        } else {
            moreTextView.setVisibility(GONE);
        }
    }

    /**
     * The order matters: the header is filled, then the grid rows are sized, and the tiles are
     * filled last.
     */
    @Override
    public void bindView(MixedProductGroupEntity entity, @Nullable ViewEventSender sender) {
        eventSender = sender;
        if (entity == null || CollectionUtil.isEmpty(entity.getProductEntities())) {
            containerView.setVisibility(GONE);
            return;
        }

        containerView.setVisibility(VISIBLE);

        setHeaderData(entity);
        updateProductRows(entity);
        setProductData(entity);
    }

    @Override
    public void bindStyle(MixedProductGroupEntity entity) {
        if (entity.getStyle() != null) {
            WidgetUtil.applyStyle(containerView, entity.getStyle());
        } else {
            WidgetUtil.resetStyle(containerView);
        }
    }

    /**
     * Inflates the group layout into this view, looks up its child views and fixes itemWidth. With
     * a 1080px device width at 3x density, 30dp is 90px, leaving 990px; spacing is 6px, so the
     * width is (990 - 18) / 3 = 324px.
     */
    public void initViews() {
        inflate(getContext(), com.telvilia.mobile.domain.plp.R.layout.item_grid_product_group, this);

        containerView = findViewById(com.telvilia.mobile.domain.plp.R.id.container);
        groupTitleView = findViewById(com.telvilia.mobile.domain.plp.R.id.group_title);
        titleView = findViewById(com.telvilia.mobile.domain.plp.R.id.title);
        moreTextView = findViewById(com.telvilia.mobile.domain.plp.R.id.more_text);
        productGridLayout = findViewById(com.telvilia.mobile.domain.plp.R.id.product_grid_layout);

        // Subtracts 30dp from the stored device width to get the space available for the grid.
        int availableWidth = DeviceInfoSharedPref.getDeviceWidth() - Dp.toPx(getContext(), 30);
        int itemSpacing = Dp.toPx(getContext(), 2);
        itemWidth = (availableWidth - itemSpacing * columnCount) / columnCount;
    }

}
