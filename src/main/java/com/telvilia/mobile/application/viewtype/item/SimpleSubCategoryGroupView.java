/*
 * Shows a link group's sub-categories as a paged grid inside an infinite pager container, with six
 * cells per page in two columns. bindView stores the group, shows the page counter only when there
 * are more than six links, and sets the pager height from the row count. It then installs a
 * CategoryGroupPagerAdapter, wrapped in an InfinitePagerAdapter, which reads the stored linkGroup
 * to build each page. onPageSelected maps the endless position to a real page and updates either
 * the dot indicator or the n/total text, depending on the DLS test flag. It then logs a swipe;
 * tapping a cell logs a click and opens the section.
 */
package com.telvilia.mobile.application.viewtype.item;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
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

import java.util.ArrayList;
import java.util.List;

public class SimpleSubCategoryGroupView extends LinearLayout implements ViewPager.OnPageChangeListener, IViewHolder<LinkGroupEntity> {
	/**
	 * currentPage, totalPage and pageIndicator are bound as optional and may be null, depending on
	 * which layout setupViews inflated.
	 */
	@BindView(R.id.pager_container) InfinitePagerContainer vPagerContainer;
	@BindView(R.id.sub_category_page_layout) View subCategoryPageLayout;
	@BindView(R.id.sub_category_current_page) TextView currentPage;
	@BindView(R.id.sub_category_total_page) TextView totalPage;
	@BindView(R.id.dot_dark_page_indicator) PageIndicator pageIndicator;
	/**
	 * Set by bindLinkGroup; the pager adapter and both log methods read it, so pages and logs need
	 * a bind with links first.
	 */
	private LinkGroupEntity linkGroup;
	private InfinitePagerAdapter pagerAdapter;
	private ReferrerStore referrerStore;
	private SchemeHandler schemeHandler;

	/**
	 * One pager page: a grid inflated per instance, whose cells are each half the device width, so
	 * each row holds two.
	 */
	protected class ViewHolder {
		private View rootView;
		private GridLayout gridLayout;
		private int columnWidth;

		public ViewHolder() {
			rootView = View.inflate(getContext(), R.layout.item_sub_category_group_grid_layout, null);
			gridLayout = (GridLayout) rootView.findViewById(R.id.grid_layout);
			// For example, a 1080 px device width gives 540 px per column.
			columnWidth = DeviceInfoSharedPref.getDeviceWidth() / 2;
		}

		private View getView() {
			return rootView;
		}

		/**
		 * More than six links are cut to six, and an odd count is rounded up so the last row gets
		 * a filler cell; 5 links give 6 cells, and the sixth is built from null.
		 */
		private void addItems(List<LinkVO> linkList) {
			int maxCount = 0;
			if (linkList.size() > 6) {
				maxCount = 6;
			} else {
				if (linkList.size() % 2 == 0) {
					maxCount = linkList.size();
				} else {
					maxCount = linkList.size() + 1;
				}
			}

			for	(int i = 0; i < maxCount; i++) {
				ViewItemHolder viewItemHolder = createItemHolder(i < linkList.size() ? linkList.get(i) : null);
				// With no page counter (six links or fewer), the last two cells lose their bottom
				// line; for 4 links those are indices 2 and 3. This reads the visibility that
				// bindLinkGroup sets before any page is built.
				if (!isSubCategoryVisible() && ((maxCount - 2) == i || (maxCount - 1) == i)) {
					viewItemHolder.hideBottomLine();
				}

				// Even indices are the left column, so only they show the left separator.
				if (i % 2 == 0) {
					viewItemHolder.showLeftLine();
				}

				GridLayout.LayoutParams params = new GridLayout.LayoutParams();
				params.width = this.columnWidth;
				gridLayout.addView(viewItemHolder.getView(), params);
			}
		}

		private ViewItemHolder createItemHolder(LinkVO link) {
			return new ViewItemHolder(link);
		}
	}

	/**
	 * One grid cell; its layout follows the DLS test flag, and ButterKnife binds its views before
	 * bindLink runs.
	 */
	class ViewItemHolder {
		@BindView(R.id.item_layout) View itemLayout;
		@BindView(R.id.category_name) TextView categoryName;
		@BindView(R.id.separator_left_line) View leftLine;
		@BindView(R.id.bottom_line) View bottomLine;

		private LinkVO link;
		private View rootView;

		private ViewItemHolder(LinkVO link) {
			if (CommonABTest.isBrandshopDlsEnabled()) {
				this.rootView = View.inflate(getContext(), R.layout.item_simple_sub_category_group_grid_item_view_with_dls, null);
			} else {
				this.rootView = View.inflate(getContext(), R.layout.item_simple_sub_category_group_grid_item_view, null);
			}
			ButterKnife.bind(this, rootView);
			this.bindLink(link);
		}

		private View getView() {
			return rootView;
		}

		/**
		 * A link without a section is ignored; a cell built from a null link is INVISIBLE and so
		 * receives no touches.
		 */
		@OnClick(R.id.item_layout)
		public void onItemClick (View view) {
			if (link.getSection() == null) {
				return;
			}

			sendClickLog(link.getSection());

			// The click is logged first; a valid scheme URI then goes to the SchemeHandler, and
			// anything else opens the brand-shop product list for this section as a sub-category
			// page.
			if (SchemeUtil.isValidScheme(link.getSection().getRequestUri())) {
					schemeHandler.handle(getContext(), link.getSection().getRequestUri());
			} else {
				BrandShopProductListRemoteIntentBuilder.create()
						.pageType(BrandShopPageType.BRAND_SHOP_SUB_CATEGORY)
						.section(link.getSection())
						.start(getContext());
			}
		}

		private void bindLink(LinkVO link) {
			this.link = link;
			// INVISIBLE rather than GONE keeps the filler cell's space, so the grid keeps two
			// columns.
			if (link != null && link.getSection() != null) {
				itemLayout.setVisibility(VISIBLE);
				categoryName.setText(link.getSection().getTitle());
			} else {
				itemLayout.setVisibility(INVISIBLE);
			}
		}

		private void showLeftLine() {
			leftLine.setVisibility(VISIBLE);
		}

		private void hideBottomLine() {
			bottomLine.setVisibility(GONE);
		}
	}


	public SimpleSubCategoryGroupView(Context context) {
		super(context);
		setupViews();
	}

	public SimpleSubCategoryGroupView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupViews();
	}

	public SimpleSubCategoryGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setupViews();
	}

	@OnClick(R.id.sub_category_page_click_layout)
	public void onPagerCountClick() {
		this.vPagerContainer.setNextItem(true);
	}

	private void setupViews() {
		if (CommonABTest.isBrandshopDlsEnabled()) {
			inflate(getContext(), R.layout.item_simple_sub_category_group_view_with_dls, this);
		} else {
			inflate(getContext(), R.layout.item_simple_sub_category_group_view, this);
		}

		ButterKnife.bind(this);

		vPagerContainer.initialize();
		subCategoryPageLayout.setClickable(true);
		// forward touches on the page layout to the pager, shifted below the pager area
		subCategoryPageLayout.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				MotionEvent newEvent = MotionEvent.obtain(event);
				newEvent.offsetLocation(0, SimpleSubCategoryGroupView.this.vPagerContainer.getLayoutParams().height);
				SimpleSubCategoryGroupView.this.vPagerContainer.getViewPager().dispatchTouchEvent(newEvent);
				// Returning false leaves the original event to the page layout's own handling; the
				// pager only gets the shifted copy.
				return false;
			}
		});

		// Looked up once here; clicks and logging use them later.
		this.referrerStore = ModuleManager.getModule(CommonModule.REFERRER_STORE);
		this.schemeHandler = ModuleManager.getModule(CommonModule.SCHEME_HANDLER);
	}

	/**
	 * Shows a 1-based page and total, and skips this for a single page; with 3 real pages,
	 * position 4 gives 4 % 3 + 1 = 2, shown as "2" and "/3".
	 */
	private void setPositionText(int position) {
		if (pagerAdapter.getRealCount() > 1) {
			this.currentPage.setText(String.valueOf((position % pagerAdapter.getRealCount()) + 1));
			String sb = "/" + pagerAdapter.getRealCount();
			this.totalPage.setText(sb);
		}
	}

	private void updatePageIndicator() {
		if (pageIndicator != null) {
			pageIndicator.setPageCount(pagerAdapter.getRealCount());
			pageIndicator.setIndicatorStyle(0);
			pageIndicator.setVisibility(pagerAdapter.getRealCount() > 1 ? VISIBLE : GONE);
			pageIndicator.refresh();
		}
	}

	@Override
	public void bindView(LinkGroupEntity data, ViewEventSender viewEventSender) {
		this.bindLinkGroup(data);
	}

	private void bindLinkGroup(LinkGroupEntity linkGroup) {
		// Null or empty input returns early and keeps the previous group and adapter as they were.
		if (linkGroup == null || CollectionUtil.isEmpty(linkGroup.getLinks())) {
			return;
		}

		this.linkGroup = linkGroup;
		// More than six links means more than one page, so the counter is shown; addItems later
		// reads this visibility through isSubCategoryVisible.
		if (linkGroup.getLinks().size() > 6) {
			subCategoryPageLayout.setVisibility(VISIBLE);
		} else {
			subCategoryPageLayout.setVisibility(GONE);
		}

		setViewHeight(linkGroup);

		ViewPager viewPager = vPagerContainer.getViewPager();
		// On a rebind the existing adapter is reused, not replaced; its inner adapter reads the
		// linkGroup field assigned above.
		if (viewPager.getAdapter() == null) {
			this.pagerAdapter = new InfinitePagerAdapter(new CategoryGroupPagerAdapter());
			viewPager.setAdapter(this.pagerAdapter);
		} else {
			this.pagerAdapter = (InfinitePagerAdapter)viewPager.getAdapter();
		}

		if (CommonABTest.isBrandshopDlsEnabled()) {
			updatePageIndicator();
		} else {
			setPositionText(viewPager.getCurrentItem());
		}

		vPagerContainer.setUseAutoRolling(false);
		vPagerContainer.setOnContainerPageChangeListener(this);
	}

	private void setViewHeight(LinkGroupEntity linkGroup) {
		// The height is set only while the container has no measured height, so a later rebind
		// with another link count keeps the first height.
		if (vPagerContainer.getHeight() != 0 || linkGroup == null || !CollectionUtil.isNotEmpty(linkGroup.getLinks())) {
			return;
		}

		ViewGroup.LayoutParams param = vPagerContainer.getLayoutParams();
		List<LinkVO> linkList = linkGroup.getLinks();
		int row = 0;
		// Six or more links take three rows, and fewer take ceil(size / 2). For 5 links, 5 / 2 = 2
		// plus 1 for the remainder gives 3 rows. The height is then the row dimension, truncated
		// to int, times 3.
		if (linkList.size() >= 6) {
			row = 3;
		} else {
			row = linkList.size() / 2;
			row += linkList.size() % 2 > 0 ? 1 : 0;
		}

		param.height = (int)getResources().getDimension(R.dimen.simple_sub_category_height) * row;
		vPagerContainer.setLayoutParams(param);
	}

	@Override
	public void updateView(LinkGroupEntity data) {

	}

	private boolean isSubCategoryVisible() {
		return (subCategoryPageLayout.getVisibility() == VISIBLE) ? true : false;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		return;
	}

	@Override
	public void onPageSelected(int position) {
		// The infinite adapter reports endless positions, and modulo the real page count gives the
		// 0-based page; with 2 pages, position 7 gives 1.
		int currentPosition = position % pagerAdapter.getRealCount();

		if (CommonABTest.isBrandshopDlsEnabled()) {
			if (pageIndicator != null) {
				pageIndicator.setCurrentPage(currentPosition);
			}
		} else {
			setPositionText(currentPosition);
		}

		// The swipe log uses 1-based page numbers.
		currentPosition++;
		sendSwipeLog(currentPosition, pagerAdapter.getRealCount());
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		return;
	}

	private class CategoryGroupPagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			if (CollectionUtil.isEmpty(linkGroup.getLinks())) {
				return 0;
			}

			// 페이징 카운트 계산
			// 한 페이지에 6개씩, 나머지가 있으면 (size / 6) + 1 페이지, 없으면 size / 6 페이지
			int size = linkGroup.getLinks().size();
			int remainder = size % 6;
			int quotient = size / 6;
			return remainder != 0 ? quotient + 1 : quotient;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Each page is keyed by its root view, which instantiateItem returns.
			return ObjectUtils.equals(arg0, arg1);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View)object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ViewHolder holder = new ViewHolder();

			List<LinkVO> linkGroupList = new ArrayList<>();

			// Page p takes links from 6p up to but not including 6p + 6, clamped to the list size;
			// with 13 links, page 2 gets only index 12, and addItems pads it to two cells.
			int start = (position * 6);
			int end = start + 6;

			if (end > linkGroup.getLinks().size()) {
				end = linkGroup.getLinks().size();
			}

			for (int pos = start; pos < end; pos++) {
				linkGroupList.add(linkGroup.getLinks().get(pos));
			}

			holder.addItems(linkGroupList);

			View view = holder.getView();

			container.addView(view, 0);
			return view;
		}
	}

	/**
	 * Both log builders read the group title from linkGroup and the current view from
	 * referrerStore.
	 */
	private void sendSwipeLog(int currentPosition, int totalPosition) {
		BrandShopSubCategorySwipe log = BrandShopSubCategorySwipe.builder()
		        .currentPage(Long.valueOf(currentPosition))
		        .totalPage(Long.valueOf(totalPosition))
		        .groupTitle(linkGroup.getTitle())
		        .type(getResources().getString(R.string.type_text))
		        .extra(TrackingKey.CURRENT_VIEW.getKey(), referrerStore.getCurrentView())
		        .build();
		FluentLogger.getInstance().log(log).send();
	}

	private void sendClickLog(SectionVO section) {
		BrandShopSubCategoryClick log = BrandShopSubCategoryClick.builder()
				.id(section.getId())
				.groupTitle(linkGroup.getTitle())
				.categoryTitle(section.getTitle())
				.type(getResources().getString(R.string.type_text))
				.extra(TrackingKey.CURRENT_VIEW.getKey(), referrerStore.getCurrentView())
				.build();
		FluentLogger.getInstance().log(log).send();
	}
}
