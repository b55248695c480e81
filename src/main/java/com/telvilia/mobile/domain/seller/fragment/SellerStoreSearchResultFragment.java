/*
 * Shows a seller store's product search results in a list managed by the base fragment, with a
 * search title bar as header and a tab menu as footer. onHeaderAdded wires the bar's edit box,
 * keyword box and search button. submitSearch then stores the keyword, clears the list and page
 * index and sends a request whose URL attachSlidingController builds from the section URI, filter
 * and keyword. Responses come back through updateListView or handleRequestFailure, which return
 * the bar to SEARCH mode with the keyword shown, and a first page also rebuilds the total-count
 * header. Tapping the keyword box switches back to BEFORE_SEARCH input mode. searchKeyword,
 * titleBar, searchEditText and searchKeywordBoxView are the shared state, and most helpers
 * null-check the views because the bar may not offer search features.
 */
package com.telvilia.mobile.domain.seller.fragment;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.transition.Transition;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.common.dto.search.enums.SearchViewMode;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.common.network.url.PlpUrlParamsBuilder;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabHelper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.widget.EmptyView;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.header.SearchBarTypeGnbListener;
import com.telvilia.mobile.commonui.widget.header.SearchKeywordBoxView;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.commonui.widget.textview.CancelableEditTextView;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardUtil;
import com.telvilia.mobile.foundation.util.version.VersionUtils;
import com.telvilia.mobile.foundation.util.view.ToastUtil;
import com.telvilia.mobile.network.HttpRequestVO;

public class SellerStoreSearchResultFragment extends SellerStoreBaseFragment {
    /**
     * Transition names given to the search box and the search button, so a shared-element
     * transition from another screen can match these views by name.
     */
    public static final String VIEW_NAME_SEARCH_BOX = "title:edit:view";
    public static final String VIEW_NAME_SEARCH_IMAGE_BUTTON = "title:image:button:view";
    private View countHeaderView;
    private SearchKeywordBoxView searchKeywordBoxView;
    private CancelableEditTextView searchEditText;
    private BaseTitleBar titleBar;
    /**
     * One listener serves both the keyword box and its delete button: delete reopens input with no
     * keyword, and any other view reopens it with the current edit text.
     */
    private View.OnClickListener keywordBoxClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.button_keyword_box_delete) {
                SellerStoreSearchResultFragment.this.showSearchInput(null);
            } else {
                SellerStoreSearchResultFragment.this.showSearchInput(SellerStoreSearchResultFragment.this.searchEditText.getText());
            }
        }
    };

    /**
     * Returns a plain new instance with no arguments set.
     */
    public static SellerStoreSearchResultFragment requestSearchFilter() {
        return new SellerStoreSearchResultFragment();
    }

    @Override
    protected HttpRequestVO attachSlidingController() {
        String requestUrl = getSectionInfo().getRequestUri();
        // filterValue and searchKeyword are read when this runs, so a keyword stored by
        // submitSearch applies to every request built afterwards.
        String getUrl = ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_FACTORY).create(PlpUrlParamsBuilder.class).url(requestUrl).provider(PlpUrlParamsBuilder.Provider.VENDOR).filter(this.filterValue).keyword(this.searchKeyword).build();
        HttpRequestVO httpRequestVO = NetworkUtil.createRequest(getUrl, JsonDealList.class, false, false, null);
        httpRequestVO.setCallback(this.requestCallback);
        configureRequest(httpRequestVO);
        return httpRequestVO;
    }

    @Override
    protected void updateListView(HttpRequestVO requestVO) {
        super.updateListView(requestVO);
        // Only the first page rebuilds the count header, so loading later pages leaves it in
        // place.
        if (requestVO.isFirstPage()) {
            updateCountHeader();
        }
        // Every response, first page or not, puts the bar back in SEARCH mode showing the current
        // keyword.
        applySearchViewMode(SearchViewMode.SEARCH);
        updateKeywordBox(this.searchKeyword);
    }

    @Override
    protected void handleRequestFailure() {
        super.handleRequestFailure();
        // A failure also leaves BEFORE_SEARCH mode, so the bar never stays stuck in input mode
        // after a request.
        applySearchViewMode(SearchViewMode.SEARCH);
        updateKeywordBox(this.searchKeyword);
    }

    @Override
    protected void scrollHeader(float translation) {
        // A translation of zero always applies, which resets the positions even while sliding is
        // disabled; any other value moves the views only while sliding is enabled.
        if (translation == 0.0f || this.headerSlideController.isSlideEnabled()) {
            // The header and the floating filter move up by the translation, while the footer
            // moves down.
            this.headerLayout.setTranslationY(-translation);
            if (this.floatingFilterView != null) {
                this.floatingFilterView.setTranslationY(-translation);
            }
            // A footer with zero height is skipped and keeps its position.
            if (this.footerLayout.getHeight() != 0) {
                // The footer slides by the same share of its height as the header slides of its own
                int translationGap = (int) ((float) this.footerLayout.getHeight() / getHeaderHeight() * translation);
                this.footerLayout.setTranslationY(translationGap);
                this.footerOverlayView.setTranslationY(translationGap);
            }
        }
    }

    @Override
    protected String getParentScreen() {
        // This screen name is passed to both the title bar and the tab menu through
        // setParentScreen.
        return getResources().getString(com.telvilia.mobile.common.R.string.seller_store_search_result_list);
    }

    @Override
    protected View createLoadingView(LayoutInflater inflater) {
        // The loading view is an EmptyView in the with-filter state that shows the default prompt
        // from buildDefaultMessage instead of a spinner.
        EmptyView view = new EmptyView(getActivity());
        view.setEmptyView(EmptyView.LoadStatus.EMPTY_WITH_FILTER);
        ((RelativeLayout) view.findViewById(R.id.nolist_data_request_emptydata_with_filter)).setPadding(0, 0, 0, WidgetUtil.dpToPx(270));
        view.getNoResultMessage().setText(buildDefaultMessage(getSellerStoreId()).build());
        return view;
    }

    @Override
    protected void onHeaderAdded(ListView parent, ViewGroup header) {
        // The layout is inflated into the header first, then the builder creates the white
        // search-bar title bar on that same header.
        LayoutInflater.from(getContext()).inflate(R.layout.titlebar_layout, header);
        this.titleBar = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER).create(getContext(), TitleBarStyle.WHITE_SEARCH_BAR_TYPE, header);
        NewGnbUtils.setupGnb(getActivity());
        // All search wiring depends on the bar implementing SearchBarTypeGnbListener; otherwise
        // the search fields stay null and the null-checked helpers do nothing.
        if (this.titleBar instanceof SearchBarTypeGnbListener) {
            this.searchEditText = ((SearchBarTypeGnbListener) this.titleBar).getEditSearchInput();
            this.searchKeywordBoxView = ((SearchBarTypeGnbListener) this.titleBar).getSearchKeywordBoxView();
            this.titleBar.setParentScreen(getParentScreen());
            setupSharedElementTransition((SearchBarTypeGnbListener) this.titleBar);
            // Brings the header to the front so it draws over the list content it slides across.
            header.bringToFront();
            if (this.searchKeywordBoxView != null) {
                this.searchKeywordBoxView.setOnClickListener(this.keywordBoxClickListener);
            }
            if (((SearchBarTypeGnbListener) this.titleBar).getKeywordBoxDeleteButton() != null) {
                ((SearchBarTypeGnbListener) this.titleBar).getKeywordBoxDeleteButton().setOnClickListener(this.keywordBoxClickListener);
            }
            if (this.searchEditText != null) {
                // The edit box shows the default message as its hint, in grey, and entered text in
                // primary blue.
                this.searchEditText.getEditText().setHint(getDefaultMessage());
                this.searchEditText.getEditText().setHintTextColor(ContextCompat.getColor(getContext(), R.color.gray_aaaaaa));
                this.searchEditText.getEditText().setTextColor(ContextCompat.getColor(getContext(), com.telvilia.mobile.design.R.color.primary_blue_01));
                this.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // IME search or done action, or the Enter key
                        if (actionId == 3 || actionId == 6 || (event != null && event.getKeyCode() == 66)) {
                            SellerStoreSearchResultFragment.this.submitSearch(SellerStoreSearchResultFragment.this.searchEditText.getText());
                        }
                        // Returns true for every action, so the editor consumes even the actions
                        // that do not submit.
                        return true;
                    }
                });
            }
            View searchButtonView = ((SearchBarTypeGnbListener) this.titleBar).getButtonSearchAction();
            if (searchButtonView != null) {
                // The search button submits the edit text in the same way as the keyboard action.
                searchButtonView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SellerStoreSearchResultFragment.this.submitSearch(SellerStoreSearchResultFragment.this.searchEditText.getText());
                    }
                });
            }
        }
    }

    @Override
    protected void onFooterAdded(ListView parent, ViewGroup footer) {
        // The footer holds a tab menu with a fixed id and this screen's name, brought to the front
        // like the header.
        TabMenu tabMenu = new TabMenu(getContext());
        tabMenu.setId(R.id.tab_menu);
        tabMenu.setParentScreen(getParentScreen());
        TabHelper.setupTabMenu(tabMenu, null);
        footer.addView(tabMenu);
        footer.bringToFront();
    }

    @Override
    protected void startSectionRequest() {
    }

    @Override
    protected void showEmptyView() {
        // Reuses whatever empty view the list holds, switching it to the no-result message for the
        // current keyword; with no empty view, nothing changes.
        EmptyView emptyView = (EmptyView) this.listView.getEmptyView();
        if (emptyView != null) {
            emptyView.setEmptyView(EmptyView.LoadStatus.EMPTY_WITH_FILTER);
            emptyView.setBackgroundResource(R.color.gray_f2f2f2);
            emptyView.getNoResultMessage().setText(buildNoResultMessage(this.searchKeyword).build());
        }
    }

    @Override
    public void onRequestError(Object object) {
        EmptyView emptyView = (EmptyView) this.listView.getEmptyView();
        if (emptyView != null) {
            // The failure state offers a retry button that sends a fresh request from newRequest
            // with the current keyword and filter.
            emptyView.setEmptyView(EmptyView.LoadStatus.FAIL);
            emptyView.setOnEmptyViewListener(new EmptyView.OnEmptyViewListener() {
                @Override
                public void onRequestButtonClick(View v) {
                    SellerStoreSearchResultFragment.this.sendRequest(SellerStoreSearchResultFragment.this.newRequest());
                }
            });
        }
    }

    /**
     * Switches the bar to input mode, fills the box with the given keyword and then raises the
     * keyboard.
     */
    private void showSearchInput(String keyword) {
        applySearchViewMode(SearchViewMode.BEFORE_SEARCH);
        setSearchBoxText(keyword);
        focusSearchInput();
    }

    private void applySearchViewMode(SearchViewMode searchViewMode) {
        if (this.titleBar instanceof SearchBarTypeGnbListener) {
            ((SearchBarTypeGnbListener) this.titleBar).setSearchViewMode(searchViewMode);
        }
    }

    private void setSearchBoxText(String keyword) {
        if (this.searchEditText != null) {
            this.searchEditText.setText(keyword, false);
            // Moves the caret to the end of the text just set.
            this.searchEditText.setSelection(this.searchEditText.getTextLength());
        }
    }

    private void updateKeywordBox(String keyword) {
        if (this.searchKeywordBoxView != null) {
            // Clears the box before setting the keyword, so only the current keyword is shown.
            this.searchKeywordBoxView.clear();
            this.searchKeywordBoxView.setKeyword(keyword);
        }
    }

    private void focusSearchInput() {
        if (this.searchEditText != null) {
            this.searchEditText.requestFocus();
            // The keyboard opens 300 ms after the focus request instead of at once.
            this.searchEditText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    SoftKeyboardManager.show(SellerStoreSearchResultFragment.this.getActivity(), SellerStoreSearchResultFragment.this.searchEditText.getEditText());
                }
            }, 300L);
        }
    }

    private void submitSearch(String keyword) {
        // An empty keyword only shows a toast; the list, page index and stored keyword stay as
        // they were.
        if (StringUtil.isEmpty(keyword)) {
            ToastUtil.show(getActivity(), R.string.msg_search_text04, false);
            return;
        }
        if (this.searchEditText != null) {
            SoftKeyboardUtil.hideKeyboard(this.searchEditText);
            this.searchEditText.getEditText().clearFocus();
        }
        // The list and page index are reset before the keyword changes, so the new request starts
        // from the first page of fresh results.
        clearList();
        resetPageIndex();
        this.searchKeyword = keyword;
        setSearchBoxText(this.searchKeyword);
        sendRequest(newRequest());
    }

    protected String getDefaultMessage() {
        return getResources().getString(com.telvilia.mobile.domain.seller.R.string.seller_store_search_default_message);
    }

    protected SpannedUtil.SpannableBuilder buildDefaultMessage(String id) {
        SpannedUtil.SpannableBuilder b = new SpannedUtil.SpannableBuilder();
        b.append(getString(com.telvilia.mobile.domain.seller.R.string.seller_store_search_default_message_find_product), ContextCompat.getColor(getContext(), R.color.gray_555555), true);
        return b;
    }

    private SpannedUtil.SpannableBuilder buildNoResultMessage(String inputKeyword) {
        SpannedUtil.SpannableBuilder b = new SpannedUtil.SpannableBuilder();
        // The keyword is wrapped in single quotes and coloured blue, then a space and two black
        // messages on separate lines follow; for example "shoes" becomes 'shoes' followed by
        // msg_search_text02 and, on a new line, msg_search_text03.
        b.append("'" + inputKeyword + "'", ContextCompat.getColor(getContext(), com.telvilia.mobile.design.R.color.primary_blue_01), true);
        b.appendSpace();
        b.append(getString(R.string.msg_search_text02), ContextCompat.getColor(getContext(), R.color.black_111111), true);
        b.appendLineBreak();
        b.append(getString(R.string.msg_search_text03), ContextCompat.getColor(getContext(), R.color.black_111111), true);
        return b;
    }

    private void setupSharedElementTransition(SearchBarTypeGnbListener searchBarTypeGnbListener) {
        ViewCompat.setTransitionName(this.searchEditText, VIEW_NAME_SEARCH_BOX);
        ViewCompat.setTransitionName(searchBarTypeGnbListener.getButtonSearchAction(), VIEW_NAME_SEARCH_IMAGE_BUTTON);
        // Below Lollipop there is no shared-element transition to wait for, so the keyboard opens
        // at once.
        if (VersionUtils.isLollipopOrAbove()) {
            // Casting the context to Activity requires this fragment to be attached to an Activity
            // when the header is added.
            final Transition transition = ((Activity) getContext()).getWindow().getSharedElementEnterTransition();
            if (transition != null) {
                // Show the keyboard once the shared element has arrived
                transition.addListener(new Transition.TransitionListener() {
                    @Override
                    public void onTransitionEnd(Transition trans) {
                        SoftKeyboardManager.show(SellerStoreSearchResultFragment.this.getContext(), SellerStoreSearchResultFragment.this.searchEditText.getEditText());
                        // The listener removes itself after the first end, so later transitions on
                        // the window do not reopen the keyboard.
                        transition.removeListener(this);
                    }

                    @Override
                    public void onTransitionResume(Transition trans) {
                    }

                    @Override
                    public void onTransitionPause(Transition trans) {
                    }

                    @Override
                    public void onTransitionCancel(Transition trans) {
                    }

                    @Override
                    public void onTransitionStart(Transition trans) {
                    }
                });
            } else {
                // Without an enter transition there is nothing to wait for, so the keyboard opens
                // immediately.
                SoftKeyboardManager.show(getContext(), this.searchEditText.getEditText());
            }
        } else {
            SoftKeyboardManager.show(getContext(), this.searchEditText.getEditText());
        }
    }

    protected void updateCountHeader() {
        // Removes the earlier count header before re-adding it, so the list shows it once; the
        // view is inflated only on first use and reused afterwards.
        if (this.listView.getHeaderViewsCount() > 0) {
            this.listView.removeHeaderView(this.countHeaderView);
        }
        if (this.countHeaderView == null) {
            this.countHeaderView = View.inflate(getContext(), com.telvilia.mobile.domain.seller.R.layout.item_seller_store_search_result_total_count_header, null);
        }
        TextView tvCount = (TextView) this.countHeaderView.findViewById(com.telvilia.mobile.domain.seller.R.id.count_text_view);
        SpannedUtil.SpannableBuilder sb = new SpannedUtil.SpannableBuilder();
        // For example, a totalCount of 42 gives total_text, a space, 42 and then result_count_of,
        // all in black, and only the number is appended with the flag set to true.
        sb.append(getString(R.string.total_text), ContextCompat.getColor(getContext(), R.color.black_111111), false);
        sb.appendSpace();
        sb.append(String.valueOf(this.totalCount), ContextCompat.getColor(getContext(), R.color.black_111111), true);
        sb.append(getString(R.string.result_count_of), ContextCompat.getColor(getContext(), R.color.black_111111), false);
        tvCount.setText(sb.build());
        this.listView.addHeaderView(this.countHeaderView);
    }
}
