/*
 * Category home screen: it resolves which category to show from the launching Intent, loads the
 * category tree asynchronously and swaps in a CategoryHomeListFragment for that category.
 * setCategoryId, part of the list fragment's NavigatorViewListener interface, loads the tree
 * again, works out whether category search is available and then fills the title bar,
 * child-category drop-down, filters and tab menu. The field category is shared state:
 * loadCategories sets it through resolveCategory and every later UI step reads it, so
 * setCategoryId relies on a category load having resolved it first. Cart badge updates come
 * through a CartCountObserver that is subscribed on every resume.
 */
package com.telvilia.mobile.domain.plp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import com.telvilia.mobile.common.cache.CacheContext;
import com.telvilia.mobile.common.domainmodel.category.Categories;
import com.telvilia.mobile.common.domainmodel.category.CategoryHelper;
import com.telvilia.mobile.common.domainmodel.category.CategoryRepository;
import com.telvilia.mobile.common.dto.category.CategoryGroupType;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.logger.TrackingKey;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.architecture.activity.BaseActivity;
import com.telvilia.mobile.commonui.architecture.activity.marker.CategoryHomeActivityMarker;
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil;
import com.telvilia.mobile.commonui.architecture.fragment.list.DealListFragment;
import com.telvilia.mobile.commonui.badge.CartCountMvpView;
import com.telvilia.mobile.commonui.badge.CartCountObserver;
import com.telvilia.mobile.commonui.badge.CartCountViewUtil;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabHelper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.widget.PlpType;
import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.domain.plp.common.module.PlpDispatcher;
import com.telvilia.mobile.domain.plp.common.module.PlpModule;
import com.telvilia.mobile.domain.plp.common.widget.CategoryDropDownSortCommon;
import com.telvilia.mobile.domain.plp.common.widget.CategoryDropDownSortNavigator;
import com.telvilia.mobile.domain.plp.common.widget.CategorySortNavigator;
import com.telvilia.mobile.domain.plp.fragment.CategoryHomeListFragment;
import com.telvilia.mobile.domain.plp.util.CategoryFilterHandler;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class CategoryHomeActivity
        extends BaseActivity
        implements
        CacheContext,
        CategoryHomeActivityMarker,
        CartCountMvpView,
        CategoryHomeListFragment.NavigatorViewListener {
    private LinearLayout layoutHeader;
    private CategorySortNavigator sortNavigator;
    private TabMenu tabMenu;
    private CategoryDropDownSortNavigator dropDownSortNavigator;
    private BaseTitleBar titleBar;

    private CartCountObserver cartCountObserver;

    /**
     * Stays false until setCategoryId computes it; updateTitleBar and updateUi pass it on to the
     * title bar and tab menu, so they must run after that computation.
     */
    protected boolean availableInCategorySearch = false;

    /**
     * Wraps the PLP_DISPATCHER module key; the drop-down listener calls get to reach the
     * dispatcher when a child category is picked.
     */
    private ModuleLazy<PlpDispatcher> plpDispatcherLazy = new ModuleLazy<>(PlpModule.PLP_DISPATCHER);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_home);

        layoutHeader = (LinearLayout) findViewById(R.id.layout_header);
        sortNavigator = (CategorySortNavigator) findViewById(R.id.category_sort_navigator);
        tabMenu = (TabMenu) findViewById(R.id.tab_menu);

        // Kept in titleBar so updateTitleBar can later set the category name, navigation category,
        // search flag and parent screen on it.
        titleBar = ModuleManager.getModule(CommonUiModule.TITLE_BAR_BUILDER).build(this, TitleBarStyle.WHITE_GNB_BACK_TITLE);
        NewGnbUtils.setupGnb(this);

        dropDownSortNavigator = sortNavigator.getDropDownSortNavigator();

        // reload is true only on a fresh start; when the activity is recreated from saved state
        // the category is still resolved but the content fragment is not replaced, leaving the one
        // the fragment manager restored.
        loadCategories(getIntent(), savedInstanceState == null);
        cartCountObserver = new CartCountObserver(this);
    }

    /**
     * Shows or hides the sort navigator, not tabMenu, using whatever View visibility constant the
     * caller passes.
     */
    @Override
    public void setTabBarVisibility(int visibility) {
        sortNavigator.setVisibility(visibility);
    }

    /**
     * Loads the category tree again and, for a category with no group, checks search availability
     * by looking up categoryId in the tree, otherwise by the category's group; a null tree
     * finishes the activity. It reads the field category, so a prior loadCategories must already
     * have resolved it.
     */
    @Override
    public void setCategoryId(final String categoryId) {
        CategoryRepository.getInstance().loadCategories(this, new CategoryRepository.LoadCategoriesCallback() {
            @Override
            public void onLoadedCategory(Categories categories) {
                if (categories == null) {
                    finish();
                } else {
                    if (StringUtil.isEmpty(category.getGroup())) {
                        availableInCategorySearch = CategoryHelper.isCategorySearchAvailable(categories, categoryId);
                    } else {
                        availableInCategorySearch = CategoryHelper.isGroupSearchAvailable(category);
                    }
                    updateUi();
                }
            }
        }, true);
    }

    /**
     * A new Intent for a running instance always reloads, so the content fragment is replaced with
     * one for the newly requested category.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadCategories(intent, true);
    }

    protected CategoryVO category;

    /**
     * An explicit CategoryVO extra wins over the category_id extra; otherwise the id is looked up
     * in the tree. With a null Intent the previous category is kept. An empty group is then filled
     * in: SHOPPING if the tree places the id among shopping categories, else SERVICE if among
     * service ones, else it stays empty.
     */
    private void resolveCategory(Categories categories, Intent intent) {
        if (intent != null) {
            String categoryId = intent.getStringExtra("category_id");
            CategoryVO categoryVO = (CategoryVO) intent.getSerializableExtra("category");
            if (categoryVO != null) {
                category = categoryVO;
            } else {
                category = CategoryHelper.findCategory(categories, categoryId);
            }
            if (StringUtil.isEmpty(category.getGroup())) {
                if (CategoryHelper.isShoppingCategory(categories, category.getId())) {
                    category.setGroup(CategoryGroupType.SHOPPING.getName());
                } else if (CategoryHelper.isServiceCategory(categories, category.getId())) {
                    category.setGroup(CategoryGroupType.SERVICE.getName());
                }
            }
        }
    }

    /**
     * The repository reports the tree in onLoadedCategory, where a null result finishes the
     * activity. When reload is set, the section's request URI (null if the category has no
     * section) and the tracking path go into a new list fragment, which replaces the content of
     * layout_content with the category id passed along.
     */
    private void loadCategories(final Intent intent, final boolean reload) {
        CategoryRepository.getInstance().loadCategories(this, new CategoryRepository.LoadCategoriesCallback() {
            @Override
            public void onLoadedCategory(final Categories categories) {
                if (categories == null) {
                    finish();
                } else {
                    resolveCategory(categories, intent);
                    if (reload) {
                        String sectionUri = category.getSection() != null ? category.getSection().getRequestUri() : null;
                        CategoryHomeListFragment fragment = createListFragment(category.getId(), sectionUri);
                        // The today-top index and the category are set only on a non-null
                        // fragment, before it is handed to replaceFragment.
                        if (fragment != null) {
                            fragment.applyTodayTopIndex(category.getType());
                            fragment.setCategory(category);
                        }
                        FragmentUtil.replaceFragment(CategoryHomeActivity.this,
                                R.id.layout_content,
                                fragment,
                                category.getId());
                    }
                }
            }
        }, true);
    }

    /**
     * Overridable factory. The tracking path reads the field category rather than categoryId, and
     * the two match when loadCategories calls it; for id 100 the path is /category_home? followed
     * by the CATEGORY_ID tracking key, = and 100.
     */
    protected CategoryHomeListFragment createListFragment(String categoryId, String sectionUri) {
        return CategoryHomeListFragment
                .newInstance(categoryId, sectionUri,
                        new StringBuilder()
                                .append("/category_home?")
                                .append(TrackingKey.CATEGORY_ID.getKey())
                                .append("=")
                                .append(category.getId())
                                .toString());
    }

    /**
     * Every step reads category and availableInCategorySearch, so this runs only from
     * setCategoryId after both are set; bringToFront raises the header above its sibling views in
     * the parent.
     */
    private void updateUi() {
        updateTitleBar(category);
        setupDropDownSort(category);
        handleFilterType(category.getFilterType());
        TabHelper.setupTab(tabMenu, TabType.CATEGORY2);
        tabMenu.setCategoryVO(CategoryHelper.forNavigation(category));
        tabMenu.setAvailableInCategorySearch(availableInCategorySearch);
        layoutHeader.bringToFront();
    }

    private void updateTitleBar(CategoryVO categoryVO) {
        if (categoryVO == null) {
            return;
        }
        titleBar.setTitleText(categoryVO.getName(), "");
        titleBar.setCategoryVO(CategoryHelper.forNavigation(categoryVO));
        titleBar.setAvailableInCategorySearch(availableInCategorySearch);
        titleBar.setParentScreen("/category_home");
    }

    /**
     * With no category or no children the whole sort navigator is hidden and no listener is set.
     * Otherwise the children become the drop-down items, and picking one opens that child's deal
     * list through the PLP dispatcher with PlpType.CATEGORY_HOME_CATEGORY.
     */
    private void setupDropDownSort(CategoryVO categoryVO) {
        if (categoryVO == null || !categoryVO.hasChildren()) {
            sortNavigator.setVisibility(View.GONE);
            return;
        }
        List<CategoryVO> categories = categoryVO.getChildren();

        dropDownSortNavigator.setOnCategoryListener(new CategoryDropDownSortCommon.OnCategoryListener() {
            @Override
            public void onCategoryChanged(int position) {
                // The item is fetched from the navigator by position and used only if it is a
                // CategoryVO; any other item type is ignored.
                Object item = sortNavigator.getDropDownSortNavigator().getItem(position);
                if (item instanceof CategoryVO) {
                    CategoryVO vo = (CategoryVO) item;
                    plpDispatcherLazy.get().moveToDealList(
                            CategoryHomeActivity.this.context,
                            PlpType.CATEGORY_HOME_CATEGORY,
                            vo.getId(),
                            null,
                            true
                    );
                }
            }
        });
        dropDownSortNavigator.setTitles(categoryVO.getName(), getString(R.string.all_category_btn_html_text));
        dropDownSortNavigator.setItems(categories, -1);
        dropDownSortNavigator.setItemUnchangeable(true);
    }

    /**
     * Subscribes again on each resume; the observer is created in onCreate, so in normal lifecycle
     * order the null check does not skip it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (cartCountObserver != null) {
            cartCountObserver.subscribeToCartCount();
        }
    }

    /**
     * The cache key comes from the page name of a DealListFragment in layout_content; any other
     * fragment, or none at all, yields the fixed NONE_CACHE_ID.
     */
    @Override
    public String getCacheId() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.layout_content);
        if (fragment instanceof DealListFragment) {
            return ((DealListFragment) fragment).getPageName();
        }
        return "NONE_CACHE_ID";
    }

    /**
     * Filters for a type are requested only while the shared handler reports Status.NONE, so a
     * type already in any other status is not requested again; a null type skips loading.
     */
    private void handleFilterType(String filterType) {
        if (filterType != null) {
            CategoryFilterHandler handler = CategoryFilterHandler.getInstance();
            if (handler.getStatus(filterType) == CategoryFilterHandler.Status.NONE) {
                handler.loadFilters(this, filterType);
            }
        }

    }

    /**
     * Pops a fragment back stack entry first and leaves the screen only when none is left.
     */
    @Override
    public void onBackPressed() {
        if (FragmentUtil.hasBackStackEntry(this)) {
            FragmentUtil.popBackStack(this);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Hands the count to CartCountViewUtil, which updates the badge for this activity.
     */
    @Override
    public void showCartCount(long cartCount) {
        CartCountViewUtil.updateCartCount(CategoryHomeActivity.this, cartCount);
    }
}
