/*
 * Shows a group of sub-category links as a swipeable, wrapping pager of grid pages, with a title
 * and a dot indicator. setData stores the group, picks the column count, sizes the pager and
 * attaches an InfinitePagerAdapter around CategoryGroupPagerAdapter, which cuts the links into
 * pages of pageSize. Each page is a ViewHolder grid of ViewItemHolder cells; a cell binds one
 * link, loads its image asynchronously and, on tap, logs a click and opens the target. The inner
 * classes read the outer groupEntity, columnCount and pageSize when pages are built, so bindGroup
 * must set them before the pager asks for pages.
 */
package com.telvilia.mobile.domain.brandshop.widget.subcategory;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.util.DisplayMetricsProvider;
import com.telvilia.mobile.commonui.widget.DotPageIndicator;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.commonui.widget.viewpager.InfinitePagerAdapter;
import com.telvilia.mobile.commonui.widget.viewpager.InfinitePagerContainer;
import com.telvilia.mobile.domain.brandshop.R;
import com.telvilia.mobile.domain.brandshop.landing.intentbuilder.BrandShopProductListRemoteIntentBuilder;
import com.telvilia.mobile.domain.brandshop.model.enums.BrandShopPageType;
import com.telvilia.mobile.domain.brandshop.schema.BrandShopSubCategoryClick;
import com.telvilia.mobile.domain.brandshop.schema.BrandShopSubCategorySwipe;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ObjectUtils;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.tti.ListViewSupportUtil;
import com.telvilia.mobile.tti.metrics.Profile;

import dagger.hilt.android.EntryPointAccessors;

import java.util.ArrayList;
import java.util.List;

public class SubCategoryGroupView extends LinearLayout implements ViewPager.OnPageChangeListener, IViewHolder<LinkGroupEntity> {
    private InfinitePagerContainer pagerContainer;
    private DotPageIndicator dotIndicator;
    private TextView groupName;
    private InfinitePagerAdapter pagerAdapter;
    private LinkGroupEntity groupEntity;

    private final SchemeHandler schemeHandler;

    /**
     * Read by every new ViewHolder for both the grid column count and the cell width; bindGroup
     * sets it to 2 for groups of exactly 2 or 4 links.
     */
    private int columnCount = 3;   // default grid column count, 링크가 2개 또는 4개일 경우 한줄에 2개씩 보여줌
    /**
     * Drives the page count in getCount, the slice bounds in instantiateItem, the cell count in
     * addItemsToGrid and the pager height in setViewHeight.
     */
    private int pageSize = 6;   // default grid item count per page

    private final ReferrerStore referrerStore;

    public SubCategoryGroupView(Context context) {
        this(context, null);
    }

    public SubCategoryGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubCategoryGroupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A custom View is built by the layout inflater, so both dependencies are looked up
        // through the Hilt entry point of the application context rather than injected.
        referrerStore = ((CommonModuleEntryPoint) EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class)).getReferrerStore();
        schemeHandler = ((CommonModuleEntryPoint) EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class)).getSchemeHandler();
        initViews();
    }

    @Override
    public void setData(@Nullable LinkGroupEntity data) {
        // Null data, or data without links, is ignored and the view keeps whatever it showed
        // before.
        bindGroup(data);
    }

    private void bindGroup(LinkGroupEntity data) {
        // Returns before touching any state, so groupEntity and the adapter stay as last bound.
        if (data == null || CollectionUtil.isEmpty(data.getLinks())) {
            return;
        }
        groupEntity = data;
        // Two or four links use two columns so rows come out full: 4 links give 2 rows of 2
        // instead of a row of 3 plus a lone cell.
        if (CollectionUtil.isNotEmpty(groupEntity.getLinks()) &&
                (groupEntity.getLinks().size() == 2 || groupEntity.getLinks().size() == 4)) {
            columnCount = 2;
        }
        // Height is fixed before the adapter is attached, while the container may still be
        // unmeasured.
        setViewHeight(data);
        bindGroupName(data);

        final ViewPager viewPager = pagerContainer.getViewPager();
        // The adapter is created only on first bind and reused on rebind; its pages read
        // groupEntity when instantiated, so reuse still shows the new group's links.
        if (viewPager.getAdapter() == null) {
            pagerAdapter = new InfinitePagerAdapter(new CategoryGroupPagerAdapter());
            viewPager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter = (InfinitePagerAdapter) viewPager.getAdapter();
        }

        setDotIndicator(viewPager);

        // Paging is manual only, and this view listens for page changes to drive the indicator and
        // swipe logging.
        pagerContainer.setUseAutoRolling(false);
        pagerContainer.setOnContainerPageChangeListener(this);
    }

    private void bindGroupName(LinkGroupEntity data) {
        String title = null;
        if (StringUtil.isNotEmpty(data.getGroupName())) {
            title = data.getGroupName();
        }

        // Seller-store category groups get a left-aligned title and a hidden bottom divider; other
        // group types keep the layout's defaults.
        if (SubCategoryGroupType.DataType.SELLER_STORE_CATEGORY == SubCategoryGroupType.resolveDataType(data)) {
            groupName.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            View v = findViewById(R.id.bottom_divider);
            if (v != null) {
                WidgetUtil.setVisibleOrGone(v, false);
            }
        }
        // An empty group name leaves title null, which clears any previous text.
        groupName.setText(title);
    }

    private void initViews() {
        // The layout is inflated into this LinearLayout itself; the three views looked up below
        // must exist in it.
        inflate(getContext(), R.layout.brandshop_view_item_subcategory_group, this);
        pagerContainer = (InfinitePagerContainer) findViewById(R.id.pager_container);
        dotIndicator = (DotPageIndicator) findViewById(R.id.dot_page_indicator);
        groupName = (TextView) findViewById(R.id.group_name);
        pagerContainer.enableClipping();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // default implementation 없음.
    }

    @Override
    public void onPageSelected(final int position) {
        if (dotIndicator != null) {
            // The wrapping adapter reports more positions than real pages, so the position is
            // folded back: with 3 real pages, position 7 gives page 1, logged as 2 of 3 because
            // the swipe log counts from 1.
            final int currentPosition = position % pagerAdapter.getRealCount();
            dotIndicator.setCurrentPage(currentPosition);
            logSwipe(currentPosition + 1, pagerAdapter.getRealCount());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // default implementation 없음.
    }

    @Override
    public void adjustStyle(LinkGroupEntity data) {
        // adjustStyle 필요 없음
    }

    private class CategoryGroupPagerAdapter extends PagerAdapter {
        @Override
        public boolean isViewFromObject(View v, Object o) {
            // Each page is keyed by its root view, which instantiateItem returns as the key.
            return ObjectUtils.isEqual(v, o);
        }

        @Override
        public int getCount() {
            if (CollectionUtil.isEmpty(groupEntity.getLinks())) {
                return 0;
            }
            int linkCount = groupEntity.getLinks().size();
            // Ceiling division: 7 links with pageSize 6 give 2 pages, 6 links give 1, no links
            // give 0.
            return linkCount % pageSize == 0 ? linkCount / pageSize : linkCount / pageSize + 1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object v) {
            container.removeView((View) v);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ViewHolder holder = new ViewHolder();
            List<LinkVO> linkVOList = new ArrayList<>();
            // Page p covers links from p*pageSize up to the smaller of (p+1)*pageSize and the list
            // size; with 7 links, page 1 holds only index 6.
            int startPosition = position * pageSize;
            int endPosition = position * pageSize + pageSize;
            if (endPosition > groupEntity.getLinks().size()) {
                endPosition = groupEntity.getLinks().size();
            }

            for (; startPosition < endPosition; startPosition++) {
                linkVOList.add(groupEntity.getLinks().get(startPosition));
            }
            holder.addItems(linkVOList);
            View v = holder.getRootView();
            container.addView(v, 0);
            // The root view is returned as the page key that isViewFromObject compares against.
            return v;
        }
    }

    /**
     * Builds one grid page; the column count and cell width are fixed at construction, e.g. a
     * 1080px screen with 3 columns gives 360px cells.
     */
    protected class ViewHolder {
        private View rootView;
        private GridLayout gridLayout;
        private int itemWidth;

        public ViewHolder() {
            rootView = inflate(getContext(), R.layout.brandshop_view_subcategory_group_grid, null);
            gridLayout = (GridLayout) rootView.findViewById(R.id.grid_layout);
            gridLayout.setColumnCount(columnCount);
            itemWidth = DisplayMetricsProvider.INSTANCE.getScreenWidth(getContext()) / columnCount;
        }

        private void addItems(List<LinkVO> itemList) {
            addItemsToGrid(itemList);
        }

        private View getRootView() {
            return rootView;
        }

        private View createItemView(LinkVO linkVO) {
            return new ViewItemHolder(linkVO).getView();
        }

        private void addItemsToGrid(List<LinkVO> itemList) {
            // Pages of up to 3 links always get 3 cells and larger pages get pageSize cells; slots
            // past the end get a null link, e.g. 1 link gives 3 cells with 2 blank, 4 links give 6
            // cells with 2 blank.
            int itemCount = itemList.size() > 3 ? pageSize : 3;
            for (int i = 0; i < itemCount; i++) {
                View view = createItemView(i < itemList.size() ? itemList.get(i) : null);

                GridLayout.MarginLayoutParams param = new GridLayout.LayoutParams();
                param.width = itemWidth;
                gridLayout.addView(view, param);
            }
        }
    }

    /**
     * One grid cell; the image view and rounded image view are alternatives, and onImageLoaded
     * leaves only one of them visible.
     */
    class ViewItemHolder {
        private View rootView;
        private TextView parentNameText;
        private TextView nameText;
        private ImageView imageView;
        private RoundedImageView roundImageView;
        private View itemLayout;
        private LinkVO linkVo;

        private ViewItemHolder(LinkVO linkVo) {
            rootView = inflate(getContext(), R.layout.brandshop_view_item_subcategory_group_grid, null);
            parentNameText = (TextView) rootView.findViewById(R.id.parent_category_name);
            nameText = (TextView) rootView.findViewById(R.id.category_name);
            imageView = (ImageView) rootView.findViewById(R.id.category_image);
            itemLayout = rootView.findViewById(R.id.item_layout);
            // The listener is attached to every cell, including blank ones, before bind runs.
            ClickHookDispatcher.setOnClickListener(itemLayout, v -> onItemClick(v));
            roundImageView = (RoundedImageView) rootView.findViewById(R.id.category_round_image);
            bind(linkVo);
        }

        private void bind(LinkVO linkVo) {
            this.linkVo = linkVo;
            // Blank cells are hidden with INVISIBLE rather than GONE so they keep their slot and
            // the grid stays aligned.
            if (linkVo == null || linkVo.getSection() == null) {
                itemLayout.setVisibility(INVISIBLE);
                return;
            }

            itemLayout.setVisibility(VISIBLE);
            nameText.setText(linkVo.getSection().getTitle());
            // The parent title row appears only when the section has a parent title.
            if (linkVo.getSection().getParentTitle() != null) {
                parentNameText.setVisibility(VISIBLE);
                parentNameText.setText(linkVo.getSection().getParentTitle());
            } else {
                parentNameText.setVisibility(GONE);
            }

            loadImage(linkVo);
        }

        private void loadImage(LinkVO data) {
            if (data != null && data.getImage() != null && StringUtil.isNotEmpty(data.getImage().getUrl())) {
                final String imageUrl = data.getImage().getUrl();
                // The tagged image records load timing: visibleTime is taken when the request
                // starts and the completion time is added in onImageLoaded.
                final Profile.Image taggedImage = ListViewSupportUtil.createTaggedImage(null, imageUrl, imageView);
                final long visibleTime = SystemClock.elapsedRealtime();
                ImageLoader.get()
                        .load(imageUrl)
                        .into(bitmap -> onImageLoaded(taggedImage, visibleTime, bitmap));
            }
        }

        private View getView() {
            return rootView;
        }

        private void onImageLoaded(final Profile.Image taggedImage, long visibleTime, Bitmap bitmap) {
            // A null bitmap leaves both image views as they were.
            if (bitmap != null) {
                final long completeTime = SystemClock.elapsedRealtime();
                taggedImage.setRange(visibleTime, completeTime);

                // Images with white edges go to the plain image view and all others to the rounded
                // one, so exactly one of the two becomes visible.
                if (hasWhiteEdges(bitmap)) {
                    roundImageView.setVisibility(GONE);
                    imageView.setVisibility(VISIBLE);
                    imageView.setImageBitmap(bitmap);
                } else {
                    imageView.setVisibility(GONE);
                    roundImageView.setVisibility(VISIBLE);
                    roundImageView.setImageBitmap(bitmap);
                }
            }
        }

        private void onItemClick(View v) {
            // A cell with no section does nothing on tap.
            if (linkVo.getSection() == null) {
                return;
            }

            // Logging data supplied with the link takes priority over the locally built click
            // event.
            if (linkVo.getLoggingVO() != null) {
                ComponentLogFacade.sendClickLogs(linkVo.getLoggingVO());
            } else {
                logSectionClick(linkVo.getSection());
            }
            // App-scheme links for the brandShopSubCategory host open the product list directly
            // from their query parameters; other app-scheme links go to SchemeHandler; any other
            // link opens the product list from the section.
            if (SchemeUtil.isCoupangSchemeUrl(linkVo.getSection().getRequestUri())) {
                if (SchemeUtil.isCoupangSchemeHostUrl(linkVo.getSection().getRequestUri(), "brandShopSubCategory")) {
                    Uri uri = Uri.parse(linkVo.getSection().getRequestUri());
                    // imageUrl, brandName and category_id pass through UrlUtil.decodeUrl; title is
                    // used as getQueryParameter returns it.
                    String imageUrl = UrlUtil.decodeUrl(uri.getQueryParameter("imageUrl"));
                    String brandName = UrlUtil.decodeUrl(uri.getQueryParameter("brandName"));
                    String categoryId = UrlUtil.decodeUrl(uri.getQueryParameter("category_id"));
                    String title = uri.getQueryParameter("title");
                    boolean isNewNavigation = uri.getBooleanQueryParameter("newNavigation", false);

                    // 현재 보이는 이미지 뷰를 넘긴다.
                    ImageView sharedElement = imageView.getVisibility() == VISIBLE ? imageView : roundImageView;

                    // With new navigation no shared element is passed, so no transition is set up.
                    BrandShopProductListRemoteIntentBuilder.newBuilder()
                            .setPageType(BrandShopPageType.BRAND_SHOP_SUB_CATEGORY)
                            .setSubCategory(brandName, categoryId, imageUrl, title)
                            .setNewNavigation(isNewNavigation)
                            .setSharedElement(isNewNavigation ? null : sharedElement)
                            .start(SubCategoryGroupView.this.getContext());
                } else {
                    schemeHandler.handleUrl(SubCategoryGroupView.this.getContext(), linkVo.getSection().getRequestUri());
                }
            } else {
                BrandShopProductListRemoteIntentBuilder.newBuilder().setPageType(BrandShopPageType.BRAND_SHOP_SUB_CATEGORY)
                        .setSection(linkVo.getSection())
                        .start(SubCategoryGroupView.this.getContext());
            }
        }
    }

    /**
     * White Edge가 있는 이미지인지 확인한다.
     * 첫 행과 첫 열 모두에서 흰 픽셀이 길이의 1/5을 넘으면 true.
     */
    private boolean hasWhiteEdges(Bitmap bitmap) {
        // Scans the top row, then the left column; each scan stops as soon as the count of exact
        // Color.WHITE pixels exceeds a fifth of its length, so near-white pixels never count. A
        // 100px-wide image needs 21 white pixels in row 0; an image under 5px wide has threshold
        // 0, so one white pixel is enough.
        int wc = 0;
        int width = bitmap.getWidth();
        int lineWidthCount = width / 5;
        boolean isWidthEdge = false;
        for (int w = 0; w < width; w++) {
            if (bitmap.getPixel(w, 0) == Color.WHITE) {
                wc++;
            }
            if (wc > lineWidthCount) {
                isWidthEdge = true;
                break;
            }
        }
        // The counter is reset so the column scan starts from zero.
        wc = 0;
        int height = bitmap.getHeight();
        int lineHeightCount = height / 5;
        boolean isHeightEdge = false;
        for (int h = 0; h < height; h++) {
            if (bitmap.getPixel(0, h) == Color.WHITE) {
                wc++;
            }

            if (wc > lineHeightCount) {
                isHeightEdge = true;
                break;
            }
        }
        return isWidthEdge && isHeightEdge;
    }

    private void setDotIndicator(ViewPager viewPager) {
        if (dotIndicator != null) {
            // The indicator counts real pages, not the wrapped positions, and is hidden when there
            // is only one page.
            dotIndicator.setPageCount(pagerAdapter.getRealCount());
            dotIndicator.setVisibility(pagerAdapter.getRealCount() > 1 ? VISIBLE : GONE);
            // The current item is folded back by modulo so a wrapped position maps to its real
            // page.
            dotIndicator.setCurrentPage(viewPager.getCurrentItem() % pagerAdapter.getRealCount());
        }
    }

    private void setViewHeight(LinkGroupEntity linkGroupEntity) {
        int itemHeight = (int) getResources().getDimension(R.dimen.image_sub_category_height);
        // Height is set only while the container is still unmeasured; rows are pageSize/3 for a
        // full page, else the link count divided by 3 rounded up, e.g. 4 links give 2 rows and 8
        // links give 2 rows, each of image_sub_category_height.
        if (pagerContainer.getHeight() == 0 && linkGroupEntity != null && CollectionUtil.isNotEmpty(linkGroupEntity.getLinks())) {
            ViewGroup.LayoutParams lp = pagerContainer.getLayoutParams();
            lp.height = itemHeight * (linkGroupEntity.getLinks().size() >= pageSize ? pageSize / 3 : linkGroupEntity.getLinks().size() / 3 + (linkGroupEntity.getLinks().size() % 3 > 0 ? 1 : 0));
            pagerContainer.setLayoutParams(lp);
        }
    }

    private void logSectionClick(SectionVO item) {
        // Sends the click event with the group title, the section id and title, the image type
        // string and the current tracking referrer.
        BrandShopSubCategoryClick scheme = BrandShopSubCategoryClick.builder()
                .setCategoryId(item.getId())
                .setGroupName(groupEntity.getTitle())
                .setCategoryName(item.getTitle())
                .setType(getResources().getString(R.string.type_image))
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build();
        FluentLogger.createEventBuilder().setSchema(scheme).send();
    }

    private void logSwipe(int position, int size) {
        // Sends the swipe event with the 1-based page position, the real page count, the group
        // title and the current tracking referrer.
        BrandShopSubCategorySwipe scheme = BrandShopSubCategorySwipe.builder()
                .setPosition(position)
                .setTotalCount(size)
                .setGroupName(groupEntity.getTitle())
                .setType(getResources().getString(R.string.type_image))
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build();
        FluentLogger.createEventBuilder().setSchema(scheme).send();
    }
}
