/*
 * Fragment that shows the category menu list and acts as the view side of an MVP pair with
 * CategoryMenuPresenter. onCreateView inflates the layout, binds the empty view and RecyclerView
 * and builds the adapter, and onViewCreated then asks the presenter to load categories. The
 * presenter answers through showCategories, setLoading or one of the landing methods. Grid taps
 * and inner list events from the adapter go to the presenter, and navigation runs through the
 * global dispatcher, the scheme handler, a web view screen or the theme menu intent builder.
 */
package com.telvilia.mobile.domain.category.common.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.widget.list.ListEmptyView;
import com.telvilia.mobile.domain.category.common.deeplink.ThemeCategoryMenuRemoteIntetBuilder;
import com.telvilia.mobile.domain.category.common.fragment.adapter.CategoryMenuAdapter;
import com.telvilia.mobile.domain.category.common.fragment.adapter.CategoryViewItemInnerEventListener;
import com.telvilia.mobile.domain.category.common.fragment.adapter.OnCategoryGridItemClickListener;
import com.telvilia.mobile.domain.category.common.fragment.mvp.CategoryMenuInteractorImpl;
import com.telvilia.mobile.domain.category.common.fragment.mvp.CategoryMenuPresenter;
import com.telvilia.mobile.domain.category.common.fragment.mvp.CategoryMenuView;
import com.telvilia.mobile.domain.category.common.module.CategoryModule;
import com.telvilia.mobile.domain.webview.common.view.WebViewActivityMVP;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class CategoryMenuFragment extends BaseMvpFragment<CategoryMenuView, CategoryMenuPresenter> implements
        CategoryMenuView {
    private RecyclerView categoryList;
    private CategoryMenuAdapter adapter;
    private ListEmptyView emptyView;

    private final ModuleLazy<GlobalDispatcher> globalDispatcher = new ModuleLazy<>(CommonModule.GLOBAL_DISPATCHER);
    private final ModuleLazy<SchemeHandler> schemeHandler = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

    /**
     * Passed to the adapter in setupList, so a grid tap reaches the presenter's onCategoryClick
     * with the tapped category.
     */
    private OnCategoryGridItemClickListener gridItemClickListener = new OnCategoryGridItemClickListener() {
        @Override
        public void onItemClick(CategoryVO item) {
            getPresenter().onCategoryClick(item);
        }
    };

    /**
     * Routes the adapter's inner events by type to presenter calls; each handled case acts only
     * when the target is a CategoryVO, and any other type is ignored.
     */
    private CategoryViewItemInnerEventListener innerEventListener = new CategoryViewItemInnerEventListener() {
        @Override
        public void onInnerEvent(Object target, TargetType type) {
            switch (type) {
                case CLICK_THEME_LINK_MORE: {
                    if (target instanceof CategoryVO) {
                        getPresenter().showTitle((CategoryVO) target);
                    }
                }
                break;
                case THEME_SWIPE_PAGE_SELECT: {
                    if (target instanceof CategoryVO) {
                        getPresenter().logSelection(((CategoryVO) target).getId());
                    }
                }
                break;
                case EXPOSURE_CATEGORY_GROUP: {
                    if (target instanceof CategoryVO) {
                        getPresenter().logHeaderLogging((CategoryVO) target);
                    }
                }
                break;
                case CLICK_FAMILY_ITEM: {
                    if (target instanceof CategoryVO) {
                        getPresenter().onCategorySelected((CategoryVO) target);
                    }
                }
                break;
                default: {
                    //do nothing
                }
                break;
            }
        }
    };

    /**
     * Must run before setupList, which uses both views bound here.
     */
    private void bindViews(View view) {
        emptyView = view.findViewById(com.telvilia.mobile.domain.category.common.R.id.empty_view);
        // empty_layout comes from the commonui resources imported as R, while the fragment's own
        // ids are fully qualified to the category module's R; its background is made transparent
        // so whatever is behind it shows through.
        emptyView.findViewById(R.id.empty_layout).setBackgroundColor(Color.TRANSPARENT);
        categoryList = view.findViewById(com.telvilia.mobile.domain.category.common.R.id.category_list);
    }

    public static CategoryMenuFragment newInstance() {
        return new CategoryMenuFragment();
    }

    @NonNull
    @Override
    public CategoryMenuPresenter createPresenter() {
        // The presenter gets an interactor built over the network and device-user modules, plus
        // the category model from the category module's provider.
        return new CategoryMenuPresenter(new CategoryMenuInteractorImpl(
                ModuleManager.get(CommonModule.NETWORK),
                ModuleManager.get(CommonModule.DEVICE_USER)),
                ModuleManager.get(CategoryModule.CATEGORY_MODEL_PROVIDER).getModel());
    }

    @Override
    public void showWebLanding(CategoryVO selectedCategory) {
        // Does nothing unless the category has a landing with a non-empty URL. The title falls
        // back to the category name when the landing title is empty; for example, an empty landing
        // title and the name Shoes open the web screen titled Shoes.
        if (selectedCategory.getLanding() != null && StringUtil.isNotEmpty(selectedCategory.getLanding().getUrl())) {
            String title = StringUtil.isNotEmpty(selectedCategory.getLanding().getTitle()) ? selectedCategory.getLanding()
                    .getTitle() : selectedCategory.getName();
            WebViewActivityMVP.newIntentBuilder()
                    .setStartAnimation(R.anim.common_activity_left_open, R.anim.common_activity_left_close)
                    .setFinishAnimation(R.anim.common_activity_right_open, R.anim.common_activity_right_close)
                    .setUrl(selectedCategory.getLanding().getUrl())
                    .setTitle(title)
                    .setTitleBarStyle(TitleBarStyle.WHITE_GNB_BACK_TITLE.getValue())
                    .setShowTabMenu(true)
                    .setTabType(TabType.CATEGORY2.name())
                    .start(getActivity());
        }
    }

    @Override
    public void setTitle(String title) {
        // Opens the theme category menu screen with the given title rather than changing this
        // fragment's own title.
        ThemeCategoryMenuRemoteIntetBuilder.newBuilder()
                .setTitle(title)
                .start(getActivity());
    }

    @Override
    public void showCategories(List<CategoryVO> items) {
        // Needs setupList to have run, since adapter is created there; hiding emptyView here
        // clears whatever loading or failure state setLoading showed.
        adapter.setItems(items);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void showProductList(CategoryVO selectedCategory) {
        // Opens the selected category with index 0 and true as the main-activity flag, and passes
        // the category object itself as the last argument.
        globalDispatcher.get().openCategory(getContext(), selectedCategory.getId(), null, 0,
                true, selectedCategory);
    }

    @Override
    public void setLoading(boolean isLoading) {
        // false always shows the FAIL state, whose retry click reloads through the listener set in
        // setupList; after a successful load, showCategories hides the empty view instead.
        if (isLoading) {
            emptyView.setEmptyView(ListEmptyView.LoadStatus.LOADING);
        } else {
            emptyView.setEmptyView(ListEmptyView.LoadStatus.FAIL);
        }
    }

    protected void setupList() {
        // The adapter receives both listeners defined above, which is how list events reach the
        // presenter.
        adapter = new CategoryMenuAdapter(getContext(), gridItemClickListener, innerEventListener);
        categoryList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        categoryList.setAdapter(adapter);
        emptyView.setOnListEmptyViewListenerAdapter(new ListEmptyView.OnListEmptyViewListenerAdapter() {
            @Override
            public void onRetryClick(View view) {
                getPresenter().loadCategories();
            }
        });
    }

    @Override
    public void showSchemeLanding(@NonNull CategoryVO selectedCategory) {
        // Like the web landing, this is skipped when there is no landing or its URL is empty; the
        // URL is handed to the scheme handler unchanged.
        if (selectedCategory.getLanding() != null && StringUtil.isNotEmpty(selectedCategory.getLanding().getUrl())) {
            String targetUrl = selectedCategory.getLanding().getUrl();
            schemeHandler.get().handleUrl(getContext(), targetUrl);
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The value returned by super is discarded; the view inflated below is the one this
        // fragment returns.
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated unattached, with container used only for layout params; bindViews must come
        // before setupList because setupList reads the views it binds.
        View rootView = inflater.inflate(com.telvilia.mobile.domain.category.common.R.layout.fragment_category_menu,
                container, false);
        bindViews(rootView);
        setupList();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen view is logged on every resume, not only on the first display.
        getPresenter().logScreenView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only once the view exists, so the adapter and empty view are ready when
        // the presenter calls back.
        getPresenter().loadCategories();
    }
}
