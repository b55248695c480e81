/*
 * Shows a titled group of links as a horizontally swiping pager of grids, with up to six links per
 * page, and opens the linked section when a cell is tapped. bindGroup stores the group, picks the
 * column count, sizes the pager and wraps CategoryGroupPagerAdapter in an InfinitePagerAdapter.
 * That adapter slices the links into pages and builds each page through ViewHolder, which creates
 * one ViewItemHolder per cell. The CommonABTest DLS flag is read throughout to choose layouts,
 * heights, the indicator and the row arrangement. The linkGroup field is shared by the adapter,
 * the holders and the tracking methods, so a group must be bound before pages are built or events
 * are logged.
 */
package com.telvilia.mobile.application.viewtype.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.R;
import com.telvilia.mobile.common.application.CommonABTest;
import com.telvilia.mobile.common.application.preference.DeviceInfoSharedPref;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.TrackingKey;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.widget.DotPageIndicator;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.commonui.widget.viewpager.InfinitePagerAdapter;
import com.telvilia.mobile.commonui.widget.viewpager.InfinitePagerContainer;
import com.telvilia.mobile.design.pagination.PageIndicator;
import com.telvilia.mobile.domain.brandshop.landing.intentbuilder.BrandShopProductListRemoteIntentBuilder;
import com.telvilia.mobile.domain.brandshop.model.enums.BrandShopPageType;
import com.telvilia.mobile.domain.brandshop.schema.BrandShopSubCategoryClick;
import com.telvilia.mobile.domain.brandshop.schema.BrandShopSubCategorySwipe;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ObjectUtils;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;
import com.telvilia.mobile.image.loader.ImageDownLoadDrawableListener;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.tti.ListViewSupportUtil;
import com.telvilia.mobile.tti.metrics.Profile;

import java.util.ArrayList;
import java.util.List;

public class SubCategoryGroupView extends LinearLayout implements ViewPager.OnPageChangeListener, IViewHolder<LinkGroupEntity> {
    @BindView(R.id.pager_container)
    InfinitePagerContainer vPagerContainer;
    /**
     * This is an optional binding and stays null when the inflated layout has no such id, so every
     * use is null-checked.
     */
    @Nullable
    @BindView(R.id.dot_page_indicator)
    DotPageIndicator vDotPageIndicator;
    /**
     * This is also optional; it is the indicator used when the DLS flag is on.
     */
    @Nullable
    @BindView(R.id.dot_dark_page_indicator)
    PageIndicator darkPageIndicator;
    @BindView(R.id.group_name)
    TextView groupName;

    /**
     * Column count for the classic grid. bindGroup lowers it to 2 for groups of exactly 2 or 4
     * links, and ViewHolder reads it when each page is built.
     */
    private int columnCount = 3;
    /**
     * Links per pager page. getCount, instantiateItem and setViewHeight all depend on it, so it
     * must stay positive.
     */
    private int pageSize = 6;
    private LinkGroupEntity linkGroup;

    private InfinitePagerAdapter pagerAdapter;

    private ReferrerStore referrerStore;
    private SchemeHandler schemeHandler;

    public SubCategoryGroupView(final Context context) {
        super(context);
        init();
    }

    public SubCategoryGroupView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SubCategoryGroupView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Binding must follow inflation because the bound ids live in whichever layout the DLS flag
     * selected. The container is initialized here so that its ViewPager is ready before any bind.
     */
    private void init() {
        if (CommonABTest.isDlsEnabled()) {
            inflate(getContext(), R.layout.item_sub_category_group_view_with_dls, this);
        } else {
            inflate(getContext(), R.layout.item_sub_category_group_view, this);
        }
        ButterKnife.bind(this);
        vPagerContainer.initialize();
        // These modules are looked up once. The referrer store feeds the tracking extras, and the
        // scheme handler opens non-brand-shop scheme links.
        referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE);
        schemeHandler = ModuleManager.get(CommonModule.SCHEME_HANDLER);
    }

    private void bindGroupName(final LinkGroupEntity linkGroup) {
        // A null or empty group name leaves name null, and setText(null) then shows an empty
        // title.
        String name = null;
        if (StringUtil.isNotEmpty(linkGroup.getGroupName())) {
            name = linkGroup.getGroupName();
        }
        ViewGroup.LayoutParams layoutParams = groupName.getLayoutParams();

        // Under DLS the title row gets a fixed 68dp height and left, vertically centred text.
        if(CommonABTest.isDlsEnabled()) {
            layoutParams.height = WidgetUtil.dpToPx(68);
            groupName.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        }

        // Seller store category groups are left-aligned and hide the bottom divider when the
        // layout has one.
        if(SubCategoryGroupType.DataType.SELLER_STORE_CATEGORY == SubCategoryGroupType.resolveDataType(linkGroup)) {
            groupName.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
            View bottomDivider = findViewById(R.id.bottom_divider);
            if( bottomDivider != null ) WidgetUtil.setVisible(bottomDivider, false);
        }
        // The params were changed in place, so they are set again for the new height to take
        // effect.
        groupName.setLayoutParams(layoutParams);
        groupName.setText(name);
    }

    /**
     * Intentionally empty: cells are rebuilt by the pager adapter rather than cleared here.
     */
    @Override
    public void recycle(final LinkGroupEntity linkGroup) {

    }

    @Override
    public void bind(final LinkGroupEntity linkGroup, final ViewEventSender viewEventSender) {
        bindGroup(linkGroup);
    }

    private void bindGroup(final LinkGroupEntity linkGroup) {
        // A null or empty group returns early and leaves whatever this view showed before.
        if (linkGroup == null || CollectionUtil.isEmpty(linkGroup.getLinks())) {
            return;
        }

        this.linkGroup = linkGroup;
        // Exactly 2 or 4 links use two columns, so 4 links fill a 2x2 grid. Any other count leaves
        // columnCount unchanged.
        if (CollectionUtil.isNotEmpty(this.linkGroup.getLinks()) && (this.linkGroup.getLinks().size() == 2 || this.linkGroup.getLinks().size() == 4)) {
            columnCount = 2;
        }

        // Height and title are set before the adapter, which reads the new linkGroup when it
        // builds pages.
        setViewHeight(linkGroup);
        bindGroupName(linkGroup);
        final ViewPager viewPager = vPagerContainer.getViewPager();
        // The adapter is created only once per ViewPager. On later binds the existing one is
        // reused, and its inner adapter reads the outer linkGroup field.
        if (viewPager.getAdapter() == null) {
            pagerAdapter = new InfinitePagerAdapter(new CategoryGroupPagerAdapter());
            viewPager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter = (InfinitePagerAdapter) viewPager.getAdapter();
        }

        setDotIndicator(viewPager);
        // Auto-rolling is turned off, and this view receives page changes to drive the indicator
        // and swipe logging.
        vPagerContainer.setUseAutoRolling(false);
        vPagerContainer.setOnContainerPageChangeListener(this);
    }

    /**
     * The indicator is shown only when getRealCount() is above 1. The classic indicator also
     * reduces the pager's current item modulo that count, so item 7 with a real count of 3 marks
     * dot 1.
     */
    private void setDotIndicator(ViewPager viewPager) {
        if (CommonABTest.isDlsEnabled()) {
            if(darkPageIndicator != null) {
                darkPageIndicator.setPageCount(pagerAdapter.getRealCount());
                darkPageIndicator.setIndicatorStyle(0);
                darkPageIndicator.setVisibility(pagerAdapter.getRealCount() > 1 ? View.VISIBLE : View.GONE);
                darkPageIndicator.refresh();
            }
        } else {
            if (vDotPageIndicator != null) {
                vDotPageIndicator.setPageCount(pagerAdapter.getRealCount());
                vDotPageIndicator.setVisibility(pagerAdapter.getRealCount() > 1 ? View.VISIBLE : View.GONE);
                vDotPageIndicator.setCurrentPage(viewPager.getCurrentItem() % (pagerAdapter.getRealCount()));
            }
        }
    }

    /**
     * The pager is sized only while its height is still 0, meaning not yet laid out. Rows are 6/3
     * = 2 for a full page; otherwise the link count is rounded up by threes, so 4 links give 4/3 +
     * 1 = 2 rows and 2 links give 1 row. The height is the row count times 138dp under DLS, or
     * otherwise times the image_sub_category_height dimension.
     */
    private void setViewHeight(final LinkGroupEntity linkGroup) {
        final int imageHeight = (int) getResources().getDimension(R.dimen.image_sub_category_height);
        if (vPagerContainer.getHeight() == 0 && linkGroup != null && CollectionUtil.isNotEmpty(linkGroup.getLinks())) {
            final ViewGroup.LayoutParams layoutParams = vPagerContainer.getLayoutParams();
            final List<LinkVO> links = linkGroup.getLinks();
            final int rows;
            if (links.size() >= pageSize) {
                rows = pageSize / 3;
            } else {
                rows = links.size() / 3 + (links.size() % 3 > 0 ? 1 : 0);
            }
            layoutParams.height = (CommonABTest.isDlsEnabled() ? WidgetUtil.dpToPx(138) : imageHeight) * rows;
            vPagerContainer.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onPageScrolled(final int i, final float v, final int i2) {

    }

    /**
     * The pager position is reduced modulo the real count and logged 1-based. For example,
     * position 5 with a real count of 2 gives index 1, logged as page 2 of 2. Nothing is logged
     * when the indicator for the current mode is absent.
     */
    @Override
    public void onPageSelected(final int position) {
        if (CommonABTest.isDlsEnabled()) {
            int realPosition = position % (pagerAdapter.getRealCount());
            if (darkPageIndicator != null) {
                darkPageIndicator.setCurrentPage(realPosition);
                trackSwipe(realPosition + 1, pagerAdapter.getRealCount());
            }
        } else {
            if (vDotPageIndicator != null) {
                int realPosition = (position % (pagerAdapter.getRealCount()));
                vDotPageIndicator.setCurrentPage(realPosition);
                trackSwipe(realPosition + 1, pagerAdapter.getRealCount());
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(final int state) {

    }

    /**
     * Page count is the link count divided by pageSize, rounded up: 13 links give 13/6 + 1 = 3
     * pages, while 12 give exactly 2.
     */
    private class CategoryGroupPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            if (CollectionUtil.isEmpty(linkGroup.getLinks())) {
                return 0;
            }

            final int totalCount = linkGroup.getLinks().size();
            return totalCount % pageSize == 0 ? totalCount / pageSize : totalCount / pageSize + 1;
        }

        @Override
        public boolean isViewFromObject(final View view, final Object o) {
            // Each page's key object is its own root view, as returned by instantiateItem.
            return ObjectUtils.isEqual(view, o);
        }

        @Override
        public void destroyItem(final ViewGroup container, final int position, final Object object) {
            container.removeView((View) object);
        }

        /**
         * Copies links from pageSize*position up to the smaller of that plus pageSize and the list
         * size. For 13 links, page 2 takes only index 12. The page view is added to the container
         * and returned as its own key.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ViewHolder viewHolder = new ViewHolder();
            List<LinkVO> temp = new ArrayList<>();

            int start = pageSize * position;
            int end = (pageSize * position) + pageSize;
            if (end > linkGroup.getLinks().size()) {
                end = linkGroup.getLinks().size();
            }
            for (int i = start; i < end; i++) {
                temp.add(linkGroup.getLinks().get(i));
            }


            viewHolder.bindItems(temp, position);
            View viewItem = viewHolder.getRootView();
            container.addView(viewItem, 0);
            return viewItem;
        }
    }

    /**
     * One grid cell. It inflates the DLS or classic cell layout, binds its fields and fills them
     * from a link, which may be null when the cell only pads a row.
     */
    class ViewItemHolder {
        @BindView(R.id.item_layout)
        View itemLayout;
        @BindView(R.id.category_image)
        ImageView categoryImage;
        @BindView(R.id.parent_category_name)
        TextView parentCategoryName;
        @BindView(R.id.category_name)
        TextView categoryName;
        @BindView(R.id.category_round_image)
        RoundedImageView roundedImageView;

        private LinkVO linkVo;
        private View itemView;

        private ViewItemHolder(final LinkVO linkVo) {
            if (CommonABTest.isDlsEnabled()) {
                this.itemView = View.inflate(getContext(), R.layout.item_sub_category_group_grid_item_view_with_dls, null);
            } else {
                this.itemView = View.inflate(getContext(), R.layout.item_sub_category_group_grid_item_view, null);
            }
            ButterKnife.bind(this, itemView);
            bind(linkVo);
        }

        private View getItemView() {
            return itemView;
        }

        @OnClick(R.id.item_layout)
        public void onItemClick(final View v) {

            // Cells whose link has no section do nothing on tap.
            if (linkVo.getSection() == null) {
                return;
            }

            // The link's own logging data is sent when it has any; otherwise a generic
            // sub-category click event is sent.
            if (linkVo.getLoggingVO() != null) {
                ComponentLogFacade.sendClickLog(linkVo.getLoggingVO());
            } else {
                trackClick(linkVo.getSection());
            }

            //스키마 기반 이동
            if (SchemeUtil.isScheme(linkVo.getSection().getRequestUri())) {
                // For brandShopSubCategory schemes, the URI's imageUrl, brandName and category_id
                // query values are decoded and passed to the brand shop product list.
                if (SchemeUtil.isSchemeOf(linkVo.getSection().getRequestUri(), "brandShopSubCategory")) {
                    Uri uri = Uri.parse(linkVo.getSection().getRequestUri());
                    String imageUrl = UrlUtil.decode(uri.getQueryParameter("imageUrl"));
                    String brandName = UrlUtil.decode(uri.getQueryParameter("brandName"));
                    String categoryId = UrlUtil.decode(uri.getQueryParameter("category_id"));

                    ImageView imageView;
                    // The shared image view is whichever of the two image views loadImage left
                    // visible.
                    if(categoryImage.getVisibility() == View.VISIBLE) {
                        imageView = categoryImage;
                    } else {
                        imageView = roundedImageView;
                    }


                    BrandShopProductListRemoteIntentBuilder.create().pageType(BrandShopPageType.BRAND_SHOP_SUB_CATEGORY).landingInfo(
                            brandName,
                            categoryId,
                            imageUrl
                    ).sharedImageView(imageView).start(getContext());

                } else {
                    // Every other scheme goes to the scheme handler.
                    schemeHandler.handle(getContext(), linkVo.getSection().getRequestUri());
                }
            } else {
                // A request URI that is not a scheme opens the product list directly from the
                // section.
                BrandShopProductListRemoteIntentBuilder.create().pageType(BrandShopPageType.BRAND_SHOP_SUB_CATEGORY).section(linkVo.getSection()).start(getContext());
            }
        }

        private void bind(final LinkVO linkVo) {
            this.linkVo = linkVo;

            // A null link, or one without a section, leaves the cell INVISIBLE. It still takes its
            // grid space, so short pages keep their cell widths.
            if (linkVo == null || linkVo.getSection() == null) {
                itemLayout.setVisibility(View.INVISIBLE);
                return;
            }

            itemLayout.setVisibility(View.VISIBLE);
            categoryName.setText(linkVo.getSection().getTitle());
            if (linkVo.getSection().getParentTitle() != null) {
                parentCategoryName.setVisibility(View.VISIBLE);
                parentCategoryName.setText(linkVo.getSection().getParentTitle());
            } else {
                parentCategoryName.setVisibility(GONE);
            }

            loadImage(linkVo);
        }

        private void loadImage(final LinkVO linkVo) {
            // Nothing is loaded without a non-empty image URL, and the image views then keep their
            // layout defaults.
            if (linkVo == null || linkVo.getImage() == null || !StringUtil.isNotEmpty(linkVo.getImage().getUrl())) {
                return;
            }

            final String url = linkVo.getImage().getUrl();
            final Profile.Image image = ListViewSupportUtil.createImageProfile(null, url, categoryImage);
            // The start time is taken before the request, so the recorded load time covers the
            // whole download.
            final long start = SystemClock.elapsedRealtime();
            ImageLoader.getInstance().load(url, new ImageDownLoadDrawableListener() {
                @Override
                public void onDrawableLoaded(BitmapDrawable drawable) {
                    if (drawable != null && drawable.getBitmap() != null) {
                        image.recordLoadTime(start, SystemClock.elapsedRealtime());
                        // White-edged images go to the plain image view and all others to the
                        // rounded one, and the unused view is hidden. Load time is recorded only
                        // when a bitmap arrived.
                        if(hasWhiteEdges(drawable.getBitmap())) {
                            roundedImageView.setVisibility(View.GONE);
                            categoryImage.setVisibility(View.VISIBLE);
                            categoryImage.setImageDrawable(drawable);
                        } else {
                            categoryImage.setVisibility(View.GONE);
                            roundedImageView.setVisibility(View.VISIBLE);
                            roundedImageView.setImageDrawable(drawable);
                        }
                    }
                }
            });

        }
    }

    /**
     * Builds one pager page around a GridLayout. columnCount and the per-cell width are read at
     * construction, so a count changed in bindGroup applies only to pages built afterwards.
     */
    protected class ViewHolder {

        private View rootView;
        private GridLayout gridLayout;
        private int itemWidth;

        public ViewHolder() {
            rootView = View.inflate(getContext(), R.layout.item_sub_category_group_grid_layout, null);
            gridLayout = (GridLayout) rootView.findViewById(R.id.grid_layout);
            gridLayout.setColumnCount(columnCount);
            // Each classic cell gets an equal share of the screen width; for example, 1080px over
            // 3 columns gives 360px.
            itemWidth = DeviceInfoSharedPref.getScreenWidth() / columnCount;
        }

        private View getRootView() {
            return rootView;
        }

        private void bindItems(List<LinkVO> linkVos, int viewPagerPosition) {
            if (CommonABTest.isDlsEnabled()) {
                // Under DLS the outer grid becomes a single column, and each of its rows is a
                // separate GridLayout.
                resetColumns();
                bindRows(linkVos, viewPagerPosition);
            } else {
                bindFlatItems(linkVos);
            }
        }

        private void bindFlatItems(List<LinkVO> linkVos) {
            // Always builds 3 cells, or a full 6 once there are more than 3 links. Missing links
            // become invisible placeholders, so 4 links give 4 filled cells and 2 placeholders.
            int count = linkVos.size() > 3 ? pageSize : 3;
            for (int i = 0 ; i < count ; ++i) {
                View view = createItemView((i < linkVos.size()?linkVos.get(i):null));
                GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
                layoutParams.width = itemWidth;
                gridLayout.addView(view, layoutParams);
            }
        }

        private void resetColumns() {
            gridLayout.setColumnCount(1);
        }

        /**
         * Builds one row for up to 3 links and two rows otherwise. On the first page each row's
         * width comes from getColumnCount of the links still remaining; later pages always use 3.
         * Indices step by the first row's width. With 5 links, row 0 gets 3 cells for indices 0..2
         * and row 1 gets getColumnCount(2) = 2 cells for indices 3..4. A later page with 2 links
         * gets one row of 3, the last cell being a placeholder.
         */
        private void bindRows(List<LinkVO> linkVos, int viewPagerPosition) {
            int remain = linkVos.size();
            int linePerDataCount = 0;
            for ( int linePos = 0 ; linePos < getRowCount(linkVos.size()) ; ++linePos) {
                int lineDataCount;
                if (viewPagerPosition > 0) {
                    lineDataCount = 3;
                } else {
                    lineDataCount = getColumnCount(remain);
                }
                if (linePos == 0) {
                    linePerDataCount = lineDataCount;
                }
                GridLayout gridRowLayout = createRow(lineDataCount);
                for( int i = 0 ; i < lineDataCount ; ++i) {
                    int index = linePos * linePerDataCount + i;
                    View view = createItemView((index < linkVos.size()?linkVos.get(index):null));
                    // Weight 1 on both specs lets the cells stretch to share the row evenly.
                    view.setLayoutParams(new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f)));
                    applyRowPadding(gridRowLayout, lineDataCount, i);
                    gridRowLayout.addView(view);
                }
                gridLayout.addView(gridRowLayout);
                remain -= lineDataCount;
            }
        }

        /**
         * Padding is applied to the whole row once per cell, so the last call stays. A 3-cell row
         * ends with 12dp on each side, and a 2-cell row ends with the i == 1 values of 32dp left
         * and 48dp right.
         */
        private void applyRowPadding(GridLayout gridRowLayout, int lineDataCount, int i) {
            if (lineDataCount == 3) {
                gridRowLayout.setPadding(WidgetUtil.dpToPx(12),0,WidgetUtil.dpToPx(12),0);
            } else if (lineDataCount == 2) {
                if (i == 0) {
                    gridRowLayout.setPadding(WidgetUtil.dpToPx(48),0,WidgetUtil.dpToPx(32),0);
                } else if (i == 1) {
                    gridRowLayout.setPadding(WidgetUtil.dpToPx(32),0,WidgetUtil.dpToPx(48),0);
                }
            }
        }

        private GridLayout createRow(int lineDataCount) {
            GridLayout rowLayout = new GridLayout(getContext());
            rowLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            rowLayout.setColumnCount(lineDataCount);
            return rowLayout;
        }

        private View createItemView(LinkVO linkVo) {
            final ViewItemHolder viewHolder = new ViewItemHolder(linkVo);
            return viewHolder.getItemView();
        }

        private int getRowCount(int size) {
            // More than 3 links on a page need two rows.
            return size > 3?2:1;
        }

        /**
         * A count of 4 or 2 gives 2 cells per row; any other count, such as 1, 3, 5 or 6, gives 3.
         */
        private int getColumnCount(int size) {
            if (size > 3) {
                return size == 4?2:3;
            } else {
                return size == 2?2:3;
            }
        }
    }

    /**
     * The swipe event carries the 1-based page, the total, the group title and the current view
     * from the referrer store.
     */
    private void trackSwipe(int currentPage, int totalPage) {
        BrandShopSubCategorySwipe brandShopSubCategorySwipe = BrandShopSubCategorySwipe.builder().
                currentPage(Long.valueOf(currentPage)).
                totalPage(Long.valueOf(totalPage)).
                groupTitle(linkGroup.getTitle()).
                type(getResources().getString(R.string.type_image)).
                extra(TrackingKey.CURRENT_VIEW.getKey(), referrerStore.getCurrentView()).
                build();
        FluentLogger.getInstance().withData(brandShopSubCategorySwipe).send();
    }

    /**
     * The click event carries the section's id and title alongside the group title and the current
     * view.
     */
    private void trackClick(SectionVO section) {
        BrandShopSubCategoryClick item = BrandShopSubCategoryClick.builder()
                .categoryId(section.getId())
                .groupTitle(linkGroup.getTitle())
                .categoryTitle(section.getTitle())
                .type(getResources().getString(R.string.type_image))
                .extra(TrackingKey.CURRENT_VIEW.getKey(), referrerStore.getCurrentView())
                .build();
        FluentLogger.getInstance().withData(item).send();
    }

    /**
     * Only the top row and left column are scanned. The result is true when more than a fifth of
     * the pixels on each edge equal Color.WHITE exactly, so near-white or translucent pixels do
     * not count. A 100px-wide bitmap needs 21 white top pixels. A bitmap under 5px wide needs just
     * one, since 4 / 5 is 0.
     */
    private boolean hasWhiteEdges(Bitmap bitmap) {
        int whiteVertical = 0;
        int whiteHorizontal = 0;
        int whitePixelRequiredHorizontalPx = bitmap.getWidth() / 5;
        boolean whiteHorizontalEnough = false;

        // check top horizontal edges
        for (int i = 0; i < bitmap.getWidth(); i++) {
            if (bitmap.getPixel(i, 0) == Color.WHITE) {
                whiteHorizontal++;
            }
            // The check follows the increment, so the loop stops at the first pixel that exceeds
            // the threshold.
            if (whiteHorizontal > whitePixelRequiredHorizontalPx) {
                whiteHorizontalEnough = true;
                break;
            }
        }

        boolean whiteVerticalEnough = false;
        int whitePixelRequiredVerticalPx = bitmap.getHeight() / 5;

        // check left vertical edge, needs more than a fifth of the pixels white
        for (int j = 0; j < bitmap.getHeight(); j++) {
            if (bitmap.getPixel(0, j) == Color.WHITE) {
                whiteVertical++;
            }
            if (whiteVertical > whitePixelRequiredVerticalPx) {
                whiteVerticalEnough = true;
                break;
            }
        }

        return whiteHorizontalEnough && whiteVerticalEnough;
    }
}
