/*
 * Implements the all-category view as an MVP fragment. Its presenter is built from the host
 * activity's intent extras, a log interactor and a network-backed interactor. The presenter drives
 * the tab list, the entity list, the progress bar, the failure toast and the title bar. Tab clicks
 * go to the presenter for selection and click logging. Clicks on second-level widgets open a
 * category and log it, and shown items are gathered as impression keys. On destroy, the fragment
 * asks the presenter to log impressions and cancel requests.
 */
package com.telvilia.mobile.domain.category.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.category.CategoryTabVO;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.commonui.widget.toast.ToastManager;
import com.telvilia.mobile.domain.category.R;
import com.telvilia.mobile.domain.category.model.interactor.AllCategoryListInteractorImpl;
import com.telvilia.mobile.domain.category.model.interactor.AllCategoryListLogInteractorImpl;
import com.telvilia.mobile.domain.category.presenter.AllCategoryListPresenter;
import com.telvilia.mobile.domain.category.view.AllCategoryListView;
import com.telvilia.mobile.domain.category.view.adapter.FirstCategoryListAdapter;
import com.telvilia.mobile.domain.category.view.adapter.SecondCategoryListAdapter;
import com.telvilia.mobile.domain.category.widget.CategoryImageViewCallback;
import com.telvilia.mobile.domain.category.widget.CategoryTextLinkCallback;
import com.telvilia.mobile.domain.category.widget.CategoryTextViewCallback;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class AllCategoryListFragment extends BaseMvpFragment implements AllCategoryListView {

    private RecyclerView firstCategoryList;
    private RecyclerView secondCategoryList;
    private CoupangProgressBar progressBar;
    /**
     * Set only by showFirstCategories; refreshSecondCategories notifies it, so it is null until
     * tabs have been shown.
     */
    private FirstCategoryListAdapter firstCategoryAdapter;

    @Override
    public MvpPresenter createPresenter() {
        return providePresenter();
    }

    public static AllCategoryListFragment newInstance() {
        return new AllCategoryListFragment();
    }

    public AllCategoryListPresenter providePresenter() {
        // The extras come from the host activity's intent, not from fragment arguments;
        // newInstance sets no arguments.
        final Intent arguments = requireActivity().getIntent();
        final String prevRequestUrl = arguments.getStringExtra("requestUrl");
        final String categoryId = arguments.getStringExtra("categoryId");
        final boolean isPopUp = arguments.getBooleanExtra("isPopUp", false);
        // Fill the {componentId} placeholder of the request URL with the category id
        final String requestUrl = StringUtil.replace(prevRequestUrl, new String[]{"{componentId}", categoryId});

        // A missing or empty category id finishes the host activity, but a presenter is still
        // built and returned, so createPresenter never returns null.
        if (StringUtil.isEmpty(categoryId) && getActivity() != null) {
            getActivity().finish();
        }

        // The presenter receives the id, the expanded URL and the pop-up flag, together with a log
        // interactor and a data interactor built on the network module.
        return new AllCategoryListPresenter(categoryId, requestUrl, isPopUp,
                new AllCategoryListLogInteractorImpl(),
            new AllCategoryListInteractorImpl(ModuleManager.getModule(CommonModule.NETWORK)));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View layout = inflater.inflate(R.layout.fragment_all_category, container, false);
        firstCategoryList = layout.findViewById(R.id.firstCategoryList);
        secondCategoryList = layout.findViewById(R.id.secondCategoryList);
        progressBar = layout.findViewById(R.id.progressBar);

        return layout;
    }

    @Override
    public void setTitleBar(boolean isPopUp) {
        final TitleBarBuilder titleBarBuilder = ModuleManager.getModule(CommonUiModule.TITLE_BAR_BUILDER);
        // Pop-up mode picks the close-style title bar; otherwise the back-style one is used.
        final BaseTitleBar titleBar = isPopUp ?
            titleBarBuilder.createTitleBar(getActivity(), TitleBarStyle.WHITE_GNB_TITLE_CLOSE)
            : titleBarBuilder.createTitleBar(getActivity(), TitleBarStyle.WHITE_GNB_BACK_TITLE);
        titleBar.getLayoutBase().setBackgroundResource(R.color.category_depth_white);
        titleBar.setParentScreen(getString(R.string.all_category_list));
        titleBar.setTitle(R.string.category_all, 0);
        titleBar.getDelimiterLine().setVisibility(View.VISIBLE);
        // Requires the presenter to implement BaseTitleBar.CloseCallback; otherwise this cast
        // throws ClassCastException.
        titleBar.setCloseCallback((BaseTitleBar.CloseCallback) presenter);
        NewGnbUtils.setupGnb(getActivity());
    }

    @Override
    public void showFirstCategories(final List<CategoryTabVO> categories) {
        // Each call replaces any previous adapter, and the click lambda sends tab clicks to
        // onFirstCategorySelected.
        firstCategoryAdapter = new FirstCategoryListAdapter(categories, (position, vo) -> onFirstCategorySelected(position, vo));
        firstCategoryList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        firstCategoryList.setAdapter(firstCategoryAdapter);
    }

    private void onFirstCategorySelected(final int position, final CategoryTabVO vo) {
        ((AllCategoryListPresenter) presenter).onTabSelected(position, vo);
        // Position 0 is logged under its own key; every other tab uses "1ST". For example, tapping
        // the third tab (position 2) logs "1ST".
        String logKey = "1ST";
        if (position == 0) {
            logKey = "FRESH_HOME";
        }
        ((AllCategoryListPresenter) presenter).logClick(vo.getCategoryId(), logKey);
    }

    @Override
    public void showSecondCategories(final List<ListItemEntity> entities, final boolean isPopUp) {
        // A null list leaves the second list untouched, still showing any adapter it had before.
        if (entities != null) {
            // New callback objects are created on each call; they all reach the presenter through
            // the enclosing fragment. The final lambda closes the page only in pop-up mode.
            final SecondCategoryListAdapter secondCategoryAdapter = new SecondCategoryListAdapter(
                entities,
                new CategoryTextLinkCallbackImpl(),
                new CategoryImageViewCallbackImpl(),
                new CategoryTextViewCallbackImpl(),
                ()-> closeIfRequested(isPopUp));
            secondCategoryList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            secondCategoryList.setAdapter(secondCategoryAdapter);
        }
    }

    /**
     * Outside pop-up mode, a multi-link item click leaves the page open.
     */
    private void closeIfRequested(boolean isPopUp) {
        if (isPopUp) {
            closePage();
        }
    }

    /**
     * Impression keys gathered through addLogKey and addLogKeys are logged, and pending requests
     * are cancelled, before the base class's onDestroy runs.
     */
    @Override
    public void onDestroy() {
        ((AllCategoryListPresenter) presenter).logImpressions();
        ((AllCategoryListPresenter) presenter).cancelRequests();
        super.onDestroy();
    }

    @Override
    public void refreshSecondCategories() {
        // Only the first-level adapter is notified, so tab rows are redrawn with their current
        // selection; showFirstCategories must have run first.
        firstCategoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showLoadFailMessage() {
        // Skipped when the fragment has no activity, because both the toast and getString need a
        // context.
        if (getActivity() != null) {
            new ToastManager(getActivity()).show(getString(com.telvilia.mobile.commonui.R.string.temporary_load_fail));
        }
    }

    @Override
    public void closePage() {
        // Does nothing when detached; otherwise it finishes the host activity.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Text widgets: title and item clicks are handled the same way, opening the category named by
     * logKey and logging the click, and are ignored when logKey is empty.
     */
    private class CategoryTextViewCallbackImpl implements CategoryTextViewCallback {

        @Override
        public void onTitleClick(String logKey, String categoryId) {
            if (StringUtil.isNotEmpty(logKey)) {
                ((AllCategoryListPresenter) presenter).openCategory(getActivity(), logKey);
                ((AllCategoryListPresenter) presenter).logClick(logKey, categoryId);
            }
        }

        @Override
        public void onItemClick(String logKey, String categoryId) {
            if (StringUtil.isNotEmpty(logKey)) {
                ((AllCategoryListPresenter) presenter).openCategory(getActivity(), logKey);
                ((AllCategoryListPresenter) presenter).logClick(logKey, categoryId);
            }
        }

        /**
         * A single shown item adds only its category id as an impression key.
         */
        @Override
        public void onItemShown(String categoryId) {
            ((AllCategoryListPresenter) presenter).addLogKey(categoryId);
        }

        @Override
        public void onItemsShown(String logKey, String categoryId) {
            // With a null logKey nothing is recorded; equal keys are added once. For example,
            // ("10", "10") adds "10", while ("10", "20") adds both.
            if (logKey != null) {
                if (logKey.equals(categoryId)) {
                    ((AllCategoryListPresenter) presenter).addLogKey(logKey);
                } else {
                    ((AllCategoryListPresenter) presenter).addLogKeys(new String[]{logKey, categoryId});
                }
            }
        }
    }

    /**
     * Image widgets: click and impression handling matches the text-widget callback.
     */
    private class CategoryImageViewCallbackImpl implements CategoryImageViewCallback {

        @Override
        public void onItemClick(String logKey, String categoryId) {
            if (StringUtil.isNotEmpty(logKey)) {
                ((AllCategoryListPresenter) presenter).openCategory(getActivity(), logKey);
                ((AllCategoryListPresenter) presenter).logClick(logKey, categoryId);
            }
        }

        @Override
        public void onItemsShown(String logKey, String categoryId) {
            if (logKey != null) {
                if (logKey.equals(categoryId)) {
                    ((AllCategoryListPresenter) presenter).addLogKey(logKey);
                } else {
                    ((AllCategoryListPresenter) presenter).addLogKeys(new String[]{logKey, categoryId});
                }
            }
        }
    }

    /**
     * Text links open and log the category without the empty-logKey check that the other callbacks
     * apply.
     */
    private class CategoryTextLinkCallbackImpl implements CategoryTextLinkCallback {

        @Override
        public void onLinkClick(String logKey, String categoryId) {
            ((AllCategoryListPresenter) presenter).openCategory(getActivity(), logKey);
            ((AllCategoryListPresenter) presenter).logClick(logKey, categoryId);
        }
    }

}
