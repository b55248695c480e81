/*
 * Search screen fragment that acts as the view half of an MVP pair. It inflates the search layout
 * and wires up the title-bar input, search home, autocomplete list, guided-search bar, filter
 * shortcut bars and the result RecyclerView, then forwards user events and lifecycle callbacks to
 * SearchRedesignPresenter. buildPresenter also creates the FilterViewController and the image-load
 * tracker that view setup reads later, so the presenter must be created before onViewCreated runs.
 * onViewCreated initialises the views in a fixed order and hands the fragment arguments to the
 * presenter last. The presenter then drives the screen back through the SearchContract.View
 * methods, while app-bar scrolling keeps the guided bar height and the shortcut header margin in
 * step.
 */
package com.telvilia.mobile.domain.search.redesign;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.math.MathUtils;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvilia.mobile.common.cache.CacheFileManager;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.domainmodel.product.interactor.ProductAttributeInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.RankDecoratingInteractor;
import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.domainmodel.search.SchemeSearchFilter;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductBase;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.search.FeedbackQuestion;
import com.telvilia.mobile.common.dto.search.GuidedSearchVO;
import com.telvilia.mobile.common.dto.search.PreSearch;
import com.telvilia.mobile.common.dto.search.TravelSearchKeywordBannerEntity;
import com.telvilia.mobile.common.dto.search.enums.Keyword;
import com.telvilia.mobile.common.dto.search.enums.SearchViewMode;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.FilterShortcutBar;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.FeedbackEntityVO;
import com.telvilia.mobile.common.dto.widget.ModelStatus;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.dto.widget.ThemeInfoVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderFactory;
import com.telvilia.mobile.common.referrer.ContributionContext;
import com.telvilia.mobile.common.referrer.ContributionVO;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment;
import com.telvilia.mobile.commonui.architecture.fragment.list.ListPageProgressHandler;
import com.telvilia.mobile.commonui.filter.FilterViewController;
import com.telvilia.mobile.commonui.filter.FilterViewFactory;
import com.telvilia.mobile.commonui.filter.FilterViewManager;
import com.telvilia.mobile.commonui.filter.FilterViewTrackingLogger;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabHelper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.web.url.WebAuthUrlParamsBuilder;
import com.telvilia.mobile.commonui.widget.AnimationUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.coupon.SignUpCouponHandler;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.commonui.widget.header.SearchBarTypeGnbListener;
import com.telvilia.mobile.commonui.widget.header.SearchKeywordBoxView;
import com.telvilia.mobile.commonui.widget.list.ViewMode;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.commonui.widget.textview.CancelableEditTextView;
import com.telvilia.mobile.design.snackbar.SnackBarFactory;
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder;
import com.telvilia.mobile.domain.cart.common.module.AddCartInteractor;
import com.telvilia.mobile.domain.cart.common.module.CartDataStore;
import com.telvilia.mobile.domain.cart.common.module.CartModule;
import com.telvilia.mobile.domain.cart.common.module.RestockInteractor;
import com.telvilia.mobile.domain.cart.common.url.CartUrlParamsBuilder;
import com.telvilia.mobile.domain.checkout.common.url.PurchaseUrlParamsBuilder;
import com.telvilia.mobile.domain.home.common.module.HomeModule;
import com.telvilia.mobile.domain.plp.common.module.PlpModule;
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler;
import com.telvilia.mobile.domain.search.autocomplate.AutoCompleteKeywordListView;
import com.telvilia.mobile.domain.search.beforesearch.BeforeSearchRemoteInteractor;
import com.telvilia.mobile.domain.search.common.deeplink.SearchRenewRemoteIntentBuilder;
import com.telvilia.mobile.domain.search.dto.BrandShopBannerEntity;
import com.telvilia.mobile.domain.search.dto.KeywordLinkDTO;
import com.telvilia.mobile.domain.search.dto.Search;
import com.telvilia.mobile.domain.search.filter.guidedfilter.GuidedSearchBar;
import com.telvilia.mobile.domain.search.filter.guidedfilter.GuidedSearchItemPopup;
import com.telvilia.mobile.domain.search.log.SearchHomeSection;
import com.telvilia.mobile.domain.search.log.SearchLogger;
import com.telvilia.mobile.domain.search.redesign.interfaces.SearchContract;
import com.telvilia.mobile.domain.search.redesign.model.SearchResultModel;
import com.telvilia.mobile.domain.search.redesign.model.interactor.SearchFilterInteractor;
import com.telvilia.mobile.domain.search.redesign.model.interactor.SearchResult;
import com.telvilia.mobile.domain.search.redesign.model.interactor.SearchResultInteractor;
import com.telvilia.mobile.domain.search.redesign.presenter.SearchRedesignPresenter;
import com.telvilia.mobile.domain.search.redesign.util.SearchTrackingLogger;
import com.telvilia.mobile.domain.search.renew.model.interactor.ImagePreloadInterceptor;
import com.telvilia.mobile.domain.search.renew.model.interactor.RedirectKeywordInteractor;
import com.telvilia.mobile.domain.search.renew.model.interactor.SearchLatencyAddImageLoadTrackerInteractor;
import com.telvilia.mobile.domain.search.renew.model.interactor.SearchLatencyTrackerInteractor;
import com.telvilia.mobile.domain.search.renew.model.interactor.ViewTypeInteractor;
import com.telvilia.mobile.domain.search.renew.util.IntentHandler;
import com.telvilia.mobile.domain.search.renew.util.MixedSpanSizeItemDecoration;
import com.telvilia.mobile.domain.search.renew.util.SearchRecyclerViewAdapter;
import com.telvilia.mobile.domain.search.searchhome.AutoCompleteEventListener;
import com.telvilia.mobile.domain.search.searchhome.SearchHomeEventListener;
import com.telvilia.mobile.domain.search.searchhome.SearchHomeViewV2;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.foundation.util.view.ToastUtil;
import com.telvilia.mobile.tti.ListViewSupportUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchRedesignFragment extends BaseMvpFragment implements SearchContract.View {
    /**
     * Request code used by openGuidedSearch; onActivityResult matches it to finish this screen
     * when the guided search returns RESULT_OK.
     */
    public static final int ACTIVITY_RESULT_GUIDED_SEARCH = 400;

    // 신 검색 홈 영역
    private SearchHomeViewV2 searchHomeView;

    // 자동완성 영역
    private AutoCompleteKeywordListView autoCompleteListView;

    // 검색 결과 뷰 영역
    private SearchResultHeaderView searchResultHeaderView;
    /**
     * One RecyclerView shows all results; switchSubViewType swaps between the two layout managers
     * below instead of creating new ones each time.
     */
    private RecyclerView resultRecyclerView;
    /**
     * Two-span grid whose span sizes come from spanSizeLookup, so an item can fill one column or
     * the full width.
     */
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private SearchRecyclerViewAdapter resultAdapter;
    /**
     * Decoration whose spacing is 0.5dp in grid mode and 0dp in list mode, reset in
     * switchSubViewType whenever the layout manager changes.
     */
    private MixedSpanSizeItemDecoration spanSizeItemDecoration;

    /**
     * These three views plus afterSearchLayout and tabMenu are toggled together by
     * updateResultStatus to show loading, done or failed states.
     */
    private View progressView;
    private View statusLayout;
    private View requestFailedLayout;

    private View afterSearchLayout;
    /**
     * Spacer above the results whose top margin tracks the guided search bar height while the
     * service shortcut layout has children; see updateShortcutLayout.
     */
    private View dummyHeader;

    /**
     * Assigned in buildPresenter, not in view setup, and shared with the presenter;
     * initFilterViews attaches the shortcut bars and drawer to this same instance.
     */
    private FilterViewController filterController;
    private GuidedSearchBar guidedSearchBar;

    /**
     * The title bar is built in initTitleBar; searchEditText and searchKeywordBoxView are only
     * assigned when it implements SearchBarTypeGnbListener.
     */
    private BaseTitleBar titleBar;
    private CancelableEditTextView searchEditText;
    private SearchKeywordBoxView searchKeywordBoxView;
    private View searchResultBarLayout;
    private TabMenu tabMenu;
    private ImageView goToTopButton;
    private TextView refreshButton;
    /**
     * Created lazily by initSignUpCoupon after the sign-up coupon check calls back, and refreshed
     * on each resume once it exists.
     */
    private SignUpCouponHandler signUpCouponHandler;
    private View bottomBtnLayout;
    private AppBarLayout appBarLayout;

    private DrawerLayout drawerLayout;
    /**
     * Last clamped app-bar offset seen by onAppBarOffsetChanged, compared with the bar height so
     * onCollapsed fires only when the bar moves into the fully collapsed state.
     */
    private int scrollOffset = 0;

    /**
     * Resolved on first use through the module registry, then used to open keyword-link schemes
     * and schemes requested by the presenter.
     */
    private final ModuleLazy<SchemeHandler> schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);
    /**
     * Assigned in buildPresenter and shared: the presenter receives it, and the first-layout
     * listener in initResultViews reads its tracker to start image load tracking.
     */
    private SearchLatencyAddImageLoadTrackerInteractor imageLoadTracker;

    /**
     * Routes clicks inside result rows to the presenter by model type. The branch order matters
     * because a model may match more than one test, for example a ListItemEntity clicked on its
     * sponsored badge.
     */
    private ViewInnerItemListener.ClickListener innerItemClickListener = new ViewInnerItemListener.ClickListener() {
        @Override
        public void onInnerItemClick(Object model, View view) {
            // Clicks with no bound model are ignored.
            if (model == null) {
                return;
            }
            if (model instanceof BannerEntity) {
                ((SearchRedesignPresenter) getPresenter()).onBannerClick((BannerEntity) model);
            } else if (model instanceof TravelSearchKeywordBannerEntity) {
                ((SearchRedesignPresenter) getPresenter()).onTravelKeywordBannerClick((TravelSearchKeywordBannerEntity) model);
            } else if (view.getId() == R.id.sponsored_badge_layout && model instanceof ListItemEntity) {
                // The sponsored-badge branch only applies when the clicked view is the badge
                // layout; any other click on the same item falls through to the later branches and
                // usually reaches onItemClick.
                final String adultContent = new DisplayItemData((ListItemEntity) model).getSponsoredBadgeMessage();
                // The dialog shows the badge message with a single confirm button; the message
                // view is centred after show(), because the dialog's views are found only after it
                // is displayed.
                final Dialog dialog = CommonDialog.create(getContext(), null, adultContent,
                        getResources().getString(R.string.str_identify), null, null, null, null);
                dialog.show();

                final TextView msg = (TextView) dialog.findViewById(android.R.id.message);
                if (msg != null) {
                    msg.setGravity(Gravity.CENTER);
                }
            } else if (model instanceof FeedbackEntityVO) {
                final FeedbackEntityVO feedbackEntityVO = (FeedbackEntityVO) model;
                // The like button sends a like; any other view in a feedback row must carry the
                // FeedbackQuestion it answers as its tag.
                if (view.getId() == com.telvilia.mobile.domain.search.R.id.like_button) {
                    ((SearchRedesignPresenter) getPresenter()).onFeedbackLikeClick(feedbackEntityVO);
                } else {
                    final FeedbackQuestion question = (FeedbackQuestion) view.getTag();
                    ((SearchRedesignPresenter) getPresenter()).onFeedbackQuestionClick(feedbackEntityVO, question);
                }
            } else if (model instanceof BrandShopBannerEntity) {
                final BrandShopBannerEntity bannerEntity = (BrandShopBannerEntity) model;
                // The banner's position must be stored on the view under the
                // search_clicked_position key; unboxing a missing tag would throw.
                final int pos = (Integer) view.getTag(com.telvilia.mobile.domain.search.R.id.search_clicked_position);

                ((SearchRedesignPresenter) getPresenter()).onBrandShopBannerClick(bannerEntity, pos);
            } else if (model instanceof KeywordLinkDTO) {
                // The referrer contribution is reset before the link scheme opens, so the new page
                // is not credited to the previous source.
                if (getContext() instanceof ContributionContext) {
                    ((ContributionContext) getContext()).resetContribution();
                }

                // The link DTO is read from the view's tag rather than from the model, and nothing
                // happens when the tag is absent.
                final KeywordLinkDTO keywordLinkDTO = (KeywordLinkDTO) view.getTag();
                if (keywordLinkDTO != null) {
                    ((SearchRedesignPresenter) getPresenter()).onKeywordLinkClick(keywordLinkDTO);
                    schemeHandlerLazy.get().handle(getContext(), keywordLinkDTO.getScheme());
                }
            } else if (view.getTag() instanceof String && model instanceof ProductVitaminEntity) {
                // A String tag identifies which extra action button inside a product row was
                // pressed. The tag is matched against resource ids for easy repurchase and
                // out-of-stock restock, and any other tag is treated as a plain item click.
                final String tag = (String) view.getTag();
                final ContributionVO contributionVo;
                // The activity's current contribution, or null when the host is not a
                // ContributionContext, travels with the cart or restock request.
                if (getActivity() instanceof ContributionContext) {
                    contributionVo = ((ContributionContext) getActivity()).getContribution();
                } else {
                    contributionVo = null;
                }

                final Context context = getContext();
                final ProductVitaminEntity entity = (ProductVitaminEntity) model;

                if (context != null && getString(com.telvilia.mobile.domain.plp.common.R.string.easy_repurchase_add_cart_id).equals(tag)) {
                    ((SearchRedesignPresenter) getPresenter()).onEasyRepurchaseAddCart(entity, contributionVo);
                } else if (context != null && getString(com.telvilia.mobile.domain.plp.common.R.string.oos_extra_action_id).equals(tag)) {
                    ((SearchRedesignPresenter) getPresenter()).onRestockRequest(entity, contributionVo);
                    // After a restock request the button text becomes the item's "done" attributes
                    // and the button is disabled, so it stops accepting clicks.
                    final List<TextAttributeVO> extraInfos = new DisplayItemData(entity).getExtraActionDoneAttributes();
                    if (view instanceof TextView) {
                        final TextView tv = (TextView) view;
                        tv.setText(SpannedUtil.toSpannable(extraInfos, false, null, null));
                        tv.setEnabled(false);
                    }
                } else {
                    ((SearchRedesignPresenter) getPresenter()).onItemClick(view, model, true, false);
                }
            } else {
                ((SearchRedesignPresenter) getPresenter()).onItemClick(view, model, true, false);
            }
        }
    };

    // 검색 결과 스크롤 이벤트
    private RecyclerView.OnScrollListener resultScrollListener = new RecyclerView.OnScrollListener() {
        // Reports visible positions to the presenter on each scroll. The "last" value is the child
        // count added to the first visible index: with first index 10 and 6 attached children it
        // reports 16.
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int visibleCount = 0;
            int firstItemPosition = 0;
            // GridLayoutManager extends LinearLayoutManager, so both branches give the same
            // values; the order only picks the cast.
            if (layoutManager instanceof GridLayoutManager) {
                visibleCount = ((GridLayoutManager) layoutManager).getChildCount();
                firstItemPosition = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
            } else if (layoutManager instanceof LinearLayoutManager) {
                visibleCount = ((LinearLayoutManager) layoutManager).getChildCount();
                firstItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            }
            ((SearchRedesignPresenter) getPresenter()).onLastVisiblePositionChanged(visibleCount + firstItemPosition);
            ((SearchRedesignPresenter) getPresenter()).onFirstVisiblePositionChanged(firstItemPosition);

            super.onScrolled(recyclerView, dx, dy);
        }
    };

    // 검색어 입력창을 클릭했을 때 동작하는 리스너
    private View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The delete button sends null so the presenter treats the box as cleared; any other
            // click on the keyword box sends the current input text.
            if (v.getId() == R.id.button_keyword_box_delete) {
                ((SearchRedesignPresenter) getPresenter()).onSearchBoxClick(null);
            } else {
                ((SearchRedesignPresenter) getPresenter()).onSearchBoxClick(searchEditText.getText());
            }
        }
    };

    // 필터 초기화 클릭 리스너
    private OnClickListener noResultResetListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // 전체 필터 초기화
            ((SearchRedesignPresenter) getPresenter()).resetAllFilters();
        }
    };

    // no hit 을 터치 했을 경우에 동작하는 리스너
    private OnClickListener noHitClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only a String tag on the no-hit view is forwarded, as the keyword for the presenter
            // to handle.
            Object tag = view.getTag();
            if (tag instanceof String) {
                ((SearchRedesignPresenter) getPresenter()).onNoHitClick((String) tag);
            }
        }
    };

    /**
     * Retry button on the request-failed layout; the presenter repeats the last data request.
     */
    private OnClickListener dataRequestClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            ((SearchRedesignPresenter) getPresenter()).requestDataAgain();
        }
    };

    /**
     * Second button on the failure layout, asking the presenter to open the mobile web version
     * instead.
     */
    private OnClickListener webRequestClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            ((SearchRedesignPresenter) getPresenter()).openMobileWeb();
        }
    };

    // 대상 검색의 아이템 클릭 리스너
    private GuidedSearchBar.OnClickItemListener guidedItemClickListener = new GuidedSearchBar.OnClickItemListener() {
        @Override
        public void onItemClick(GuidedSearchVO guide) {
            ((SearchRedesignPresenter) getPresenter()).onGuidedItemClick();
            // The pre-search state is captured by the presenter into a fresh PreSearch before the
            // guided search starts, so the new search carries the current context.
            final PreSearch preSearch = new PreSearch();
            ((SearchRedesignPresenter) getPresenter()).fillPreSearch(preSearch);
            ((SearchRedesignPresenter) getPresenter()).searchWithGuide(guide, preSearch);
        }
    };

    // 팝업 클릭 리스너
    private GuidedSearchItemPopup.OnPopupListener guidedPopupListener = new GuidedSearchItemPopup.OnPopupListener() {
        @Override
        public void onPopupShown(GuidedSearchVO guide) {
            ((SearchRedesignPresenter) getPresenter()).onGuidedPopupShown();
        }

        @Override
        public void onPopupConfirmed(GuidedSearchVO guide) {
            ((SearchRedesignPresenter) getPresenter()).onGuidedPopupConfirmed();
        }

        @Override
        public void onPopupDismissed(GuidedSearchVO guide) {
            ((SearchRedesignPresenter) getPresenter()).onGuidedPopupDismissed();
        }
    };

    // 맨 위로 이동 버튼 클릭 리스너
    private OnClickListener goToTopClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Stops any fling, jumps to position 0 and expands the app bar; see scrollToTop.
            scrollToTop();
        }
    };

    /**
     * Reloads the search and logs the click, then hides the button. Clicks are ignored until a
     * presenter exists.
     */
    private OnClickListener refreshClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (getPresenter() != null) {
                ((SearchRedesignPresenter) getPresenter()).reloadSearch();
                ((SearchRedesignPresenter) getPresenter()).onRefreshButtonClick();

                // 노출된 후 누르면 숨기기
                refreshButton.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Grid span sizes come from the adapter. With the two-span grid, a span of 2 fills the row and
     * a span of 1 fills half.
     */
    private GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            return resultAdapter.getSpanSize(position);
        }
    };

    /**
     * Forwards each item impression with its adapter position to the presenter for tracking.
     */
    private SearchRecyclerViewAdapter.ItemImpressionListener itemImpressionListener = new SearchRecyclerViewAdapter.ItemImpressionListener() {
        @Override
        public void onItemImpression(ListItemEntity item, int position) {
            ((SearchRedesignPresenter) getPresenter()).onItemImpression(item, position);
        }
    };

    @Override
    public MvpPresenter createPresenter() {
        // Building the presenter also creates filterController and imageLoadTracker, which later
        // view setup depends on.
        return buildPresenter();
    }

    /**
     * Wraps the search under the "search" key; applyArguments later passes the whole bundle to the
     * presenter's initArguments.
     */
    public static SearchRedesignFragment newInstance(Search search) {
        final Bundle bundle = new Bundle();
        bundle.putSerializable("search", search);
        final SearchRedesignFragment fragment = new SearchRedesignFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Uses a caller-built bundle unchanged, for callers that already have arguments in the form
     * the presenter expects.
     */
    public static SearchRedesignFragment newInstanceWithArgs(Bundle args) {
        final SearchRedesignFragment fragment = new SearchRedesignFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is told about view creation before inflation. The null check tolerates a
        // presenter that has not been created yet.
        if (getPresenter() != null) {
            ((SearchRedesignPresenter) getPresenter()).onCreateView();
        }
        return inflater.inflate(com.telvilia.mobile.domain.search.R.layout.fragment_search_redesign, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Init order matters. initResultViews sets bottomBtnLayout, which initTabMenu reads.
        // initFilterViews assigns guidedSearchBar, which the app-bar offset listener registered
        // earlier dereferences. applyArguments runs last so the presenter's first callbacks find
        // every view ready.
        super.onViewCreated(view, savedInstanceState);

        initDrawer(view);
        initTitleBar();
        initSearchHome(view);
        initResultViews(view);
        initTabMenu(view);
        initFilterViews(view);
        initStatusViews(view);
        applyArguments();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((SearchRedesignPresenter) getPresenter()).onActivityCreated();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A guided search that returns RESULT_OK ends this screen with RESULT_OK too, passing the
        // success on to whoever started this search. Any other request code or result is ignored
        // here.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == ACTIVITY_RESULT_GUIDED_SEARCH) {
            if (resultCode == Activity.RESULT_OK) {
                final Intent intent = new Intent();
                requireActivity().setResult(Activity.RESULT_OK, intent);
                requireActivity().finish();
            }
        }
    }

    @Override
    public void onResume() {
        // The presenter gets three separate resume hooks, for state, tracking and refresh, in that
        // order; the coupon banner is then refreshed if it was created.
        super.onResume();
        ((SearchRedesignPresenter) getPresenter()).onResume();
        ((SearchRedesignPresenter) getPresenter()).onResumeTracking();
        ((SearchRedesignPresenter) getPresenter()).onResumeRefresh();

        if (signUpCouponHandler != null) {
            signUpCouponHandler.refresh();
        }
    }

    @Override
    public void onPause() {
        // The keyboard is hidden before pausing so it does not stay open over the next screen.
        hideKeyboard();
        ((SearchRedesignPresenter) getPresenter()).onPause();
        ((SearchRedesignPresenter) getPresenter()).onPauseTracking();
        super.onPause();
    }

    @Override
    public void onStop() {
        // The search home view is stopped before the presenter and the superclass see onStop.
        searchHomeView.stop();
        ((SearchRedesignPresenter) getPresenter()).onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        ((SearchRedesignPresenter) getPresenter()).onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Null-guarded, unlike onDestroy, so detaching works even if no presenter was created.
        if (getPresenter() != null) {
            ((SearchRedesignPresenter) getPresenter()).onDetach();
        }
        super.onDetach();
    }

    /**
     * The return value means "pop this fragment". With the drawer open, the press only closes the
     * drawer and returns false.
     */
    @Override
    public boolean handleBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
            return false;
        }

        // Short-circuit: the presenter's handler is consulted only when the search home or the
        // autocomplete list is visible. The fragment pops when neither overlay is showing, or when
        // the presenter reports that it did not consume the press.
        final boolean isPopFragment = (searchHomeView.getVisibility() != View.VISIBLE
                && autoCompleteListView.getVisibility() != View.VISIBLE)
                || !((SearchRedesignPresenter) getPresenter()).handleBackPressed();
        if (isPopFragment) {
            // With no previous search to go back to, the activity result is set to RESULT_OK
            // before the presenter handles leaving the screen.
            if (((SearchResultModel) ((SearchRedesignPresenter) getPresenter()).model()).getPreviousSearch() == null) {
                final Intent intent = new Intent();
                requireActivity().setResult(Activity.RESULT_OK, intent);
            }
            ((SearchRedesignPresenter) getPresenter()).onBackPressed();
        }

        return isPopFragment;
    }

    private void initDrawer(View view) {
        drawerLayout = view.findViewById(com.telvilia.mobile.domain.search.R.id.drawer_layout);
        // Locked closed so a swipe cannot open the filter drawer; it opens and closes only from
        // code.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setScrimColor(getResources().getColor(R.color.drawer_dimmer_background));
        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.END);
    }

    private void initTitleBar() {
        // The title bar comes from the shared module builder in the white search-home-with-cart
        // style; its search widgets are wired only if it implements SearchBarTypeGnbListener.
        titleBar = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER).build(getContext(), TitleBarStyle.WHITE_SEARCH_HOME_CART);

        NewGnbUtils.initGnb(getActivity());
        if (titleBar instanceof SearchBarTypeGnbListener) {
            ((SearchBarTypeGnbListener) titleBar).setCategoryBoxClickListener(this::onCategoryBoxClick);

            // searchKeywordBoxView and searchEditText are assigned only here; setSearchText,
            // setSearchKeyword, setSearchHint, showKeyboard and hideKeyboard all dereference them.
            searchKeywordBoxView = ((SearchBarTypeGnbListener) titleBar).getSearchKeywordBoxView();
            searchKeywordBoxView.setOnClickListener(searchClickListener);

            // The delete button is optional in the title bar and shares searchClickListener, which
            // tells it apart by view id.
            if (((SearchBarTypeGnbListener) titleBar).getKeywordBoxDeleteButton() != null) {
                ((SearchBarTypeGnbListener) titleBar).getKeywordBoxDeleteButton().setOnClickListener(searchClickListener);
            }
            searchEditText = ((SearchBarTypeGnbListener) titleBar).getEditSearchInput();
            searchEditText.setOnEditorActionListener(this::onEditorAction);
            // Every text change is forwarded immediately so the presenter can update autocomplete
            // as the user types.
            searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Nothing to do
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    ((SearchRedesignPresenter) getPresenter()).onKeywordTextChanged(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Nothing to do
                }
            });
            ((SearchBarTypeGnbListener) titleBar).getButtonSearchAction().setOnClickListener(this::onSearchButtonClick);
        }
    }

    private void onCategoryBoxClick(final View v) {
        ((SearchRedesignPresenter) getPresenter()).onCategoryBoxClick();
    }

    /**
     * Search runs for the IME search or done action, or an Enter key event. It returns true in
     * every case, so the editor consumes all actions, including those that do not trigger a
     * search.
     */
    private boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            ((SearchRedesignPresenter) getPresenter()).search(searchEditText.getText());
        }
        return true;
    }

    private void onSearchButtonClick(final View v) {
        ((SearchRedesignPresenter) getPresenter()).search(searchEditText.getText());
    }

    /**
     * Search home keyword taps go to the presenter. "More" only hides the keyboard, and keyword
     * deletion is ignored here.
     */
    private void initSearchHome(View view) {
        searchHomeView = view.findViewById(com.telvilia.mobile.domain.search.R.id.search_home_view_v2);
        searchHomeView.setEventListener(new SearchHomeEventListener() {
            @Override
            public void onMoreClicked() {
                hideKeyboard();
            }

            @Override
            public void onKeywordClicked(SearchHomeSection.ChildItemWrapper data, View view, int location) {
                ((SearchRedesignPresenter) getPresenter()).onSearchHomeKeywordClick(data, view, location);
            }

            @Override
            public void onKeywordDeleteClicked(SearchHomeSection.ChildItemWrapper data, int location) {
                // Do nothing
            }
        });

        autoCompleteListView = view.findViewById(com.telvilia.mobile.domain.search.R.id.auto_complete_list);
        autoCompleteListView.setAutoCompleteListEventListener(new AutoCompleteEventListener() {
            // The presenter is told about the insert using the text before it changes; then the
            // keyword is written into the box with focus and the cursor at the end.
            @Override
            public void onKeywordInsert(String keyword, boolean isFrom) {
                ((SearchRedesignPresenter) getPresenter()).onAutoCompleteKeywordInsert(keyword, searchEditText.getText(), isFrom);
                setSearchText(keyword, true);
            }

            @Override
            public void onKeywordClick(Keyword keywordItem, PreSelectedFilter preSelectedFilter) {
                ((SearchRedesignPresenter) getPresenter()).onAutoCompleteKeywordClick(keywordItem, preSelectedFilter);
            }
        });
    }

    /**
     * The header is added to the adapter before the adapter is attached. Both layout managers are
     * created up front; switchSubViewType attaches one of them later.
     */
    private void initResultViews(View view) {
        dummyHeader = view.findViewById(com.telvilia.mobile.domain.search.R.id.dummy_header);
        searchResultBarLayout = view.findViewById(com.telvilia.mobile.domain.search.R.id.search_result_bar_layout);
        afterSearchLayout = view.findViewById(com.telvilia.mobile.domain.search.R.id.after_search_layout);
        appBarLayout = view.findViewById(com.telvilia.mobile.domain.search.R.id.app_bar_layout);

        // Two columns; spanSizeLookup lets full-width rows such as banners take both spans.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        resultAdapter = new SearchRecyclerViewAdapter();
        resultAdapter.setInnerItemClickListener(innerItemClickListener);
        resultAdapter.setItemImpressionListener(itemImpressionListener);

        resultAdapter.addHeaderView(createResultHeader());

        resultRecyclerView = view.findViewById(com.telvilia.mobile.domain.search.R.id.result_recycler_view);
        resultRecyclerView.setAdapter(resultAdapter);
        resultRecyclerView.addOnScrollListener(resultScrollListener);
        spanSizeItemDecoration = new MixedSpanSizeItemDecoration(WidgetUtil.dpToPx(0.5f));
        resultRecyclerView.addItemDecoration(spanSizeItemDecoration);
        applyListBackground(resultRecyclerView);

        // Fires the first-layout work once real result rows are laid out. Both managers are
        // checked because either may be attached, and a detached manager reports no position (-1).
        // The listener then removes itself, so image-load tracking and onResultFirstLayout run
        // once per view.
        resultRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if ((gridLayoutManager.findLastVisibleItemPosition() > 0 || linearLayoutManager.findFirstVisibleItemPosition() > 0)
                        && resultRecyclerView.getChildCount() > 0) {
                    CompatUtils.removeOnGlobalLayoutListener(resultRecyclerView, this);

                    ListViewSupportUtil.trackImageLoad(imageLoadTracker.getImageLoadTracker(), resultRecyclerView);
                    ((SearchRedesignPresenter) getPresenter()).onResultFirstLayout();
                }
            }
        });

        goToTopButton = view.findViewById(com.telvilia.mobile.domain.search.R.id.go_to_top_button);
        goToTopButton.setOnClickListener(goToTopClickListener);
        refreshButton = view.findViewById(com.telvilia.mobile.domain.search.R.id.refresh_button);
        refreshButton.setOnClickListener(refreshClickListener);

        bottomBtnLayout = view.findViewById(com.telvilia.mobile.domain.search.R.id.bottom_btn_layout);

        // App-bar scrolling resizes the guided search bar; see onAppBarOffsetChanged.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::onAppBarOffsetChanged);
    }

    /**
     * Shrinks the guided search bar as the app bar collapses, unless the bar is fixed in place or
     * has no height. With a 120px bar and an offset of -50, the distance is 50 and the bar height
     * becomes 120 - 50 = 70. An offset of -150 clamps to 120, giving height 0, and fires
     * onCollapsed if the previous offset was below 120.
     */
    private void onAppBarOffsetChanged(final AppBarLayout appBarLayout, int verticalOffset) {
        final int guidedSearchBarHeight = guidedSearchBar.getBarHeight();
        final int offsetDistance = MathUtils.clamp(Math.abs(verticalOffset), 0, guidedSearchBarHeight);

        if (guidedSearchBarHeight > 0 && !isGuidedSearchFixed()) {
            // guidedSearchBar expand to collapse
            if (offsetDistance == guidedSearchBarHeight && scrollOffset < guidedSearchBarHeight) {
                guidedSearchBar.onCollapsed();
            }
            final int barHeight = guidedSearchBarHeight - (int) (guidedSearchBarHeight * (offsetDistance / (float) guidedSearchBarHeight));
            ViewGroup.LayoutParams layoutParams = guidedSearchBar.getLayoutParams();
            layoutParams.height = barHeight;
            guidedSearchBar.setLayoutParams(layoutParams);
            scrollOffset = offsetDistance;
        }
    }

    private void initTabMenu(View view) {
        tabMenu = view.findViewById(com.telvilia.mobile.domain.search.R.id.tab_menu);
        tabMenu.setParentScreen(getResources().getString(com.telvilia.mobile.common.R.string.search));
        TabHelper.setUpTab(tabMenu, TabType.SEARCH);

        // Floating bottom buttons sit 12dp above the tab menu. For example, a 150px tab height
        // plus 36px gives a 186px bottom margin. Because it reads bottomBtnLayout, this runs after
        // initResultViews.
        final ViewGroup.MarginLayoutParams gridLayoutParams = (ViewGroup.MarginLayoutParams) bottomBtnLayout.getLayoutParams();
        final float bottomMargin = getResources().getDimension(R.dimen.gnb_tab_menu_height) + WidgetUtil.dpToPixel(12);
        gridLayoutParams.bottomMargin = (int) bottomMargin;
    }

    private void applyArguments() {
        final Bundle bundle = getArguments();
        // Without arguments, the presenter is not initialised from a bundle at all.
        if (bundle == null) {
            return;
        }

        ((SearchRedesignPresenter) getPresenter()).initArguments(bundle);
    }

    /**
     * A null guided search, or a null fixed-position flag, counts as not fixed. When the bar is
     * fixed, app-bar scrolling does not resize it, and its height is added to the result bar's
     * minimum height.
     */
    private boolean isGuidedSearchFixed() {
        final GuidedSearchVO model = ((SearchRedesignPresenter) getPresenter()).getSearchModel().getGuidedSearch();
        return model != null && model.isFixedPosition() != null && model.isFixedPosition();
    }

    /**
     * Shortcut layout visibility 갱신
     */
    private void updateShortcutLayout() {
        // May run from a posted runnable after the fragment is removed, so it checks isAdded
        // before touching views.
        if (!isAdded()) {
            return;
        }

        // The dummy header is shown only when the service shortcut layout has child views;
        // otherwise it is hidden and the result bar's minimum height returns to 0.
        final int shortcutVisible = ((ViewGroup) afterSearchLayout.findViewById(com.telvilia.mobile.domain.search.R.id.layout_shortcut)).getChildCount() > 0
                ? View.VISIBLE : View.GONE;
        dummyHeader.setVisibility(shortcutVisible);
        if (dummyHeader.getVisibility() == View.VISIBLE) {
            final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) dummyHeader.getLayoutParams();
            if (GuidedSearchBar.isAnimationEnabled()) {
                // Animates the header's top margin from its current value to the guided bar height
                // over 300 ms. Each frame calls applyShortcutHeight, so the margin and the bar
                // height move together.
                AnimationUtil.animateValue(layoutParams.topMargin, guidedSearchBar.getBarHeight(), 300, new FastOutSlowInInterpolator(),
                        this::onShortcutAnimationUpdate);
            } else {
                applyShortcutHeight(guidedSearchBar.getBarHeight());
            }
        } else {
            searchResultBarLayout.setMinimumHeight(0);
        }
    }

    private void onShortcutAnimationUpdate(final ValueAnimator animation) {
        // The cast requires the animator to produce Float values.
        final float value = (Float) animation.getAnimatedValue();
        applyShortcutHeight(value);
    }

    /**
     * Sets the dummy header's top margin and the guided bar's height to the same integer value.
     * The result bar's minimum height becomes the header height, plus the bar height only when the
     * guided search is fixed.
     */
    private void applyShortcutHeight(float topMarginHeight) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) dummyHeader.getLayoutParams();
        layoutParams.topMargin = (int) topMarginHeight;
        dummyHeader.setLayoutParams(layoutParams);

        // apply guided search bar height
        ViewGroup.MarginLayoutParams guidedLayoutParams = (ViewGroup.MarginLayoutParams) guidedSearchBar.getLayoutParams();
        guidedLayoutParams.height = layoutParams.topMargin;
        guidedSearchBar.setLayoutParams(guidedLayoutParams);
        searchResultBarLayout.setMinimumHeight(dummyHeader.getHeight() + (isGuidedSearchFixed() ? guidedSearchBar.getBarHeight() : 0));
    }

    /**
     * Uses the cached theme's list colour when present. Color.parseColor throws on strings it
     * cannot parse, and the catch then falls back to the same light grey used when there is no
     * theme colour.
     */
    private void applyListBackground(final View listBackgroundView) {
        final ThemeInfoVO themeInfo = CacheFileManager.getInstance().getThemeInfo();
        if (themeInfo != null && StringUtil.isNotEmpty(themeInfo.getListBgColor())) {
            try {
                listBackgroundView.setBackgroundColor(Color.parseColor(themeInfo.getListBgColor()));
            } catch (Exception e) {
                listBackgroundView.setBackgroundColor(WidgetUtil.getColor(getResources(), R.color.light_gray_eeeeee));
            }
        } else {
            listBackgroundView.setBackgroundColor(WidgetUtil.getColor(getResources(), R.color.light_gray_eeeeee));
        }
    }

    /**
     * Also stores the header in searchResultHeaderView so the showResultHeader and
     * setResultHeader* methods can update it later.
     */
    private View createResultHeader() {
        searchResultHeaderView = new SearchResultHeaderView(requireActivity());
        searchResultHeaderView.setNoResultFilterResetButtonClickListener(noResultResetListener);
        searchResultHeaderView.setNoHitViewClickListener(noHitClickListener);
        return searchResultHeaderView;
    }

    /**
     * Service shortcuts go in the main shortcut layout. Sub-service, custom and result shortcuts
     * share the sub layout, and the filter drawer goes in the drawer container. filterController
     * must already exist from buildPresenter.
     */
    private void initFilterViews(final View view) {
        guidedSearchBar = view.findViewById(com.telvilia.mobile.domain.search.R.id.guided_search_bar);
        guidedSearchBar.setItemClickListener(guidedItemClickListener);
        guidedSearchBar.setPopupListener(guidedPopupListener);

        final ViewGroup layoutShortcut = view.findViewById(com.telvilia.mobile.domain.search.R.id.layout_shortcut);
        final ViewGroup layoutSubShortcut = view.findViewById(com.telvilia.mobile.domain.search.R.id.layout_sub_shortcut);
        final ViewGroup layoutRight = view.findViewById(com.telvilia.mobile.domain.search.R.id.layout_drawer);

        filterController.attachShortcutBar(layoutShortcut, FilterShortcutBar.Type.SERVICE);
        filterController.attachShortcutBar(layoutSubShortcut, FilterShortcutBar.Type.SUB_SERVICE, FilterShortcutBar.Type.CUSTOM, FilterShortcutBar.Type.RESULT);
        filterController.attachFilterDrawer(layoutRight);
    }

    /**
     * Looks up the views updateResultStatus toggles, and wires the retry and mobile-web buttons on
     * the failure layout.
     */
    private void initStatusViews(final View view) {
        // empty, request failed layout
        statusLayout = view.findViewById(com.telvilia.mobile.domain.search.R.id.status_layout);
        requestFailedLayout = view.findViewById(com.telvilia.mobile.domain.search.R.id.nolist_data_request_failed);
        progressView = view.findViewById(com.telvilia.mobile.domain.search.R.id.progress_view);

        final TextView dataRequestButton = view.findViewById(com.telvilia.mobile.domain.search.R.id.data_request_btn);
        final TextView webRequestButton = view.findViewById(com.telvilia.mobile.domain.search.R.id.mobile_web_request_btn);

        dataRequestButton.setOnClickListener(dataRequestClickListener);
        webRequestButton.setOnClickListener(webRequestClickListener);
    }

    /**
     * Assembles the presenter and its interactors. It also assigns the filterController and
     * imageLoadTracker fields, which the fragment shares with the presenter.
     */
    public SearchRedesignPresenter buildPresenter() {
        final ReferrerStore referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE);
        final FilterViewTrackingLogger filterViewTrackingLogger = new FilterViewTrackingLogger(getActivity());
        final FilterViewFactory filterViewFactory = new FilterViewFactory(getContext());
        final FilterViewManager filterViewManager = new FilterViewManager(filterViewFactory);
        filterController = new FilterViewController(filterViewManager, filterViewTrackingLogger);
        imageLoadTracker = new SearchLatencyAddImageLoadTrackerInteractor();

        // Result items of the ProductBase type are registered for image preloading at an 88dp
        // square.
        int imageSize = WidgetUtil.dpToPixel(88);
        Map<Class<? extends ListItemEntity>, ImagePreloadInterceptor.ImagePreloadModel> imagePreloadItemMap = new HashMap<>();
        imagePreloadItemMap.put(ProductBase.class, new ImagePreloadInterceptor.ImagePreloadModel(imageSize, imageSize));

        // The cart store and the add-to-cart and restock interactors come from the cart and
        // product-list module factories.
        CartDataStore cartDataStore = ModuleManager.get(CartModule.CART_MODEL_FACTORY).getCartDataStore();
        AddCartInteractor addCartInteractor = ModuleManager.get(PlpModule.PLP_MODEL_FACTORY).createAddCartInteractor();
        RestockInteractor restockInteractor = ModuleManager.get(PlpModule.PLP_MODEL_FACTORY).createRestockInteractor();
        return new SearchRedesignPresenter(
                ModuleManager.get(CommonModule.RESOURCE_WRAPPER),
                new BeforeSearchRemoteInteractor(),
                new SearchResultInteractor(),
                new SearchFilterInteractor(),
                new ProductAttributeInteractor(),
                new ViewTypeInteractor(),
                new RankDecoratingInteractor(),
                new IntentHandler(getActivity()),
                new SearchTrackingLogger(getActivity(), referrerStore),
                new SearchLatencyTrackerInteractor(),
                imageLoadTracker,
                new RedirectKeywordInteractor(createProgressHandler()),
                new ImagePreloadInterceptor<>(imagePreloadItemMap),
                addCartInteractor, restockInteractor,
                new HorizontalWidgetImpressionHandler(),
                filterController, cartDataStore, referrerStore);
    }

    @Override
    public void trackKeywordSelection(String keywordType) {
        // Null or empty types return early; only the seven listed keyword sources reset the
        // activity's referrer contribution.
        if (StringUtil.isEmpty(keywordType)) {
            return;
        }

        final List<String> keywordTypes = new ArrayList<>();
        keywordTypes.add("smallHit");
        keywordTypes.add("auto");
        keywordTypes.add("user");
        keywordTypes.add("recent");
        keywordTypes.add("hot");
        keywordTypes.add("sub-phrase-static");
        keywordTypes.add("relate");

        // An exact match is needed; "Hot" or "relate " would not reset anything.
        if (keywordTypes.indexOf(keywordType) >= 0 && getActivity() instanceof ContributionContext) {
            ((ContributionContext) getActivity()).resetContribution();
        }
    }

    @Override
    public void notifyContribution() {
        // Resets the contribution on the context, unlike trackKeywordSelection, which checks the
        // activity.
        if (getContext() instanceof ContributionContext) {
            ((ContributionContext) getContext()).resetContribution();
        }
    }

    @Override
    public void setResultItems(final List<ListItemEntity> items) {
        // Replaces the adapter's items; refreshResultList or notifyItemsInserted then tell the
        // list what changed.
        resultAdapter.setItems(items);
    }

    @Override
    public void updateResultStatus(final SearchResult.Status status) {
        // DONE shows the results and hides the status views and tab menu. LOADING shows the
        // results with the progress view on top. FAIL hides the results and shows the failure
        // layout, leaving the tab menu as it was. Any other status changes nothing.
        if (SearchResult.Status.DONE == status) {
            afterSearchLayout.setVisibility(View.VISIBLE);
            statusLayout.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);
            requestFailedLayout.setVisibility(View.GONE);
            tabMenu.setVisibility(View.GONE);
        } else if (SearchResult.Status.LOADING == status) {
            afterSearchLayout.setVisibility(View.VISIBLE);
            statusLayout.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.VISIBLE);
            requestFailedLayout.setVisibility(View.GONE);
            tabMenu.setVisibility(View.GONE);
        } else if (SearchResult.Status.FAIL == status) {
            afterSearchLayout.setVisibility(View.GONE);
            statusLayout.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
            requestFailedLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshResultList() {
        resultAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyItemsInserted(final int inserted) {
        // The new items must already be appended to the adapter. With 45 items in total and 20
        // inserted, the range starts at position 25.
        final int current = resultAdapter.getItemCount() - inserted;
        resultAdapter.notifyItemRangeInserted(current, inserted);
    }

    @Override
    public void showSearchHome() {
        // Only refreshes the search home content; its visibility is unchanged.
        searchHomeView.refresh();
    }

    @Override
    public void showAutoCompleteView() {
        // Refreshes and shows the search home, hides the autocomplete list and logs that the
        // search home was shown.
        searchHomeView.refresh();
        searchHomeView.setVisibility(View.VISIBLE);
        autoCompleteListView.setVisibility(View.GONE);
        SearchLogger.onSearchHomeShown();
    }

    @Override
    public void showAutoCompleteData(List<GroupSection> data) {
        // Swaps the search home for the autocomplete list and fills the list with the grouped
        // sections.
        searchHomeView.setVisibility(View.GONE);
        autoCompleteListView.setVisibility(View.VISIBLE);
        autoCompleteListView.setAutoCompleteData(data);
    }

    /**
     * 대입 검색 영역을 업데이트
     */
    @Override
    public void updateGuidedSearch(final GuidedSearchVO guide, final GuidedSearchVO selectedGuide) {
        // Posted to the bar's queue so it runs after the current layout pass; applyGuidedSearch
        // then checks that the fragment is still added.
        guidedSearchBar.post(() -> applyGuidedSearch(guide, selectedGuide));
    }

    private void applyGuidedSearch(final GuidedSearchVO guide, final GuidedSearchVO selectedGuide) {
        if (!isAdded()) {
            return;
        }

        // A null guide makes the bar INVISIBLE, keeping its space, but a bar already GONE from
        // hideGuidedSearch stays GONE.
        if (guide == null) {
            if (guidedSearchBar.getVisibility() != View.GONE) {
                guidedSearchBar.setVisibility(View.INVISIBLE);
            }
        } else {
            guidedSearchBar.setVisibility(View.VISIBLE);
            // The preselected entry comes from selectedGuide's own selected guide; the presenter
            // then records that the bar was shown.
            guidedSearchBar.setGuidedSearch(guide, selectedGuide != null ? selectedGuide.getSelectedGuide() : null);
            ((SearchRedesignPresenter) getPresenter()).onGuidedSearchShown();
        }

        // The shortcut header is recomputed after every guided bar change because its margin
        // follows the bar height.
        updateShortcutLayout();
    }

    @Override
    public void hideGuidedSearch() {
        // GONE removes the bar's space, unlike the INVISIBLE used for a null guide.
        guidedSearchBar.setVisibility(View.GONE);
        updateShortcutLayout();
    }

    @Override
    public void setViewMode(final ViewMode viewMode) {
        resultAdapter.setViewMode(viewMode);
    }

    @Override
    public void showToast(int resourceId) {
        ToastUtil.show(getActivity(), resourceId, false);
    }

    @Override
    public void applyPreSelectedFilter(PreSelectedFilter preSelectedFilter) {
        if (titleBar instanceof SearchBarTypeGnbListener) {
            ((SearchBarTypeGnbListener) titleBar).setPreSelectedFilter(preSelectedFilter);
        }
    }

    @Override
    public void openScheme(String scheme) {
        // If the scheme handler handles the link, this screen finishes; otherwise the current
        // search is reloaded.
        if (schemeHandlerLazy.get().handle(getActivity(), scheme)) {
            requireActivity().finish();
        } else {
            ((SearchRedesignPresenter) getPresenter()).reloadSearch();
        }
    }

    @Override
    public void setRefreshButtonText(SpannableString text) {
        refreshButton.setText(text);
    }

    @Override
    public void setRefreshButtonVisible(boolean isVisible) {
        // Showing the button starts a slide-in from the bottom that begins after 750 ms and lasts
        // 300 ms; hiding it has no animation.
        refreshButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);

        if (isVisible) {
            final Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.common_view_slide_in_from_bottom);
            animation.setDuration(300);
            animation.setStartOffset(750);
            refreshButton.startAnimation(animation);
        }
    }

    @Override
    public void setSearchText(String keyword, boolean shouldFocus) {
        // Writes the keyword, optionally focusing the field, and places the cursor at the end of
        // the text.
        searchEditText.setText(keyword, shouldFocus);
        searchEditText.setSelection(searchEditText.getTextLength());
    }

    @Override
    public void setSearchKeyword(String keyword) {
        // The box is cleared before the new keyword is set.
        searchKeywordBoxView.clear();
        searchKeywordBoxView.setKeyword(keyword, false);
    }

    @Override
    public void setSearchViewMode(SearchViewMode viewMode) {
        if (titleBar instanceof SearchBarTypeGnbListener) {
            ((SearchBarTypeGnbListener) titleBar).setSearchViewMode(viewMode);
        }
    }

    @Override
    public void setSearchHint(String keyword) {
        // The keyword is put into the category-search placeholder string.
        searchEditText.setHintText(String.format(getString(R.string.msg_search_in_category_placeholder), keyword));
    }

    @Override
    public void setGoToTopVisibility(int visibility) {
        goToTopButton.setVisibility(visibility);
    }

    @Override
    public void showResultHeader(String keyword, String sort, List<Filter> excludeVendors, SchemeSearchFilter schemeSearchFilter) {
        searchResultHeaderView.setResultInfo(keyword, sort, excludeVendors, schemeSearchFilter);
    }

    @Override
    public void setResultHeaderFilters(String viewType, List<String> originalFilterNameList, String selectedDeliveryTab) {
        searchResultHeaderView.setFilterInfo(viewType, originalFilterNameList, selectedDeliveryTab);
    }

    @Override
    public void setSearch(Search search) {
        searchResultHeaderView.setSearch(search);
    }

    @Override
    public void setResultHeaderVisible(boolean visibility) {
        searchResultHeaderView.setHeaderVisible(visibility);
    }

    @Override
    public void showSignUpCoupon() {
        // The coupon check calls back into initSignUpCoupon, which creates the handler only once.
        ModuleManager.get(HomeModule.HOME_MODEL_FACTORY)
                .createSignUpCouponInteractor(getActivity())
                .checkSignUpCoupon(this::initSignUpCoupon);
    }

    private void initSignUpCoupon() {
        if (signUpCouponHandler == null) {
            // The handler is attached to the results layout and the tab menu; onResume refreshes
            // it from then on.
            signUpCouponHandler = new SignUpCouponHandler(getActivity(), (ViewGroup) afterSearchLayout, tabMenu);
        }
    }

    @Override
    public void showSnackbarWithAction(String message, String actionBody) {
        // Long snackbar over the results, kept above the tab menu. Its action opens the cart, and
        // the message text is forced to white.
        final Snackbar snackbar = SnackBarFactory.make(afterSearchLayout, Snackbar.LENGTH_LONG)
                .setMessage(message)
                .setBottomView(tabMenu)
                .setAction(actionBody, this::onSnackbarActionClick).build();

        TextView textView = snackbar.getView().findViewById(android.support.design.R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    private void onSnackbarActionClick(View view) {
        openCart();
    }

    @Override
    public void showSnackbar(String message) {
        // Same style as showSnackbarWithAction, but with no action.
        Snackbar snackbar = SnackBarFactory.make(afterSearchLayout, Snackbar.LENGTH_LONG)
                .setMessage(message)
                .setBottomView(tabMenu)
                .build();

        TextView textView = snackbar.getView().findViewById(android.support.design.R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    @Override
    public void switchSubViewType(SubViewType subViewType) {
        // The first visible position is read before the layout manager is swapped, so the list can
        // return to the same item afterwards. The grid check comes first because GridLayoutManager
        // is also a LinearLayoutManager.
        int firstVisibleItemPosition = 0;

        RecyclerView.LayoutManager resultLayoutManager = resultRecyclerView.getLayoutManager();
        if (resultLayoutManager instanceof GridLayoutManager) {
            firstVisibleItemPosition = ((GridLayoutManager) resultLayoutManager).findFirstVisibleItemPosition();
        } else if (resultLayoutManager instanceof LinearLayoutManager) {
            // In list mode the first completely visible item is used, so a partly visible row is
            // not chosen as the anchor.
            firstVisibleItemPosition = ((LinearLayoutManager) resultLayoutManager).findFirstCompletelyVisibleItemPosition();
        }

        // Grid mode keeps 0.5dp spacing between cells; list mode removes it.
        if (SubViewType.isGridType(subViewType)) {
            spanSizeItemDecoration.setSpacing(WidgetUtil.dpToPx(0.5f));
            resultRecyclerView.setLayoutManager(gridLayoutManager);
        } else {
            spanSizeItemDecoration.setSpacing(WidgetUtil.dpToPx(0.0f));
            resultRecyclerView.setLayoutManager(linearLayoutManager);
        }

        if (resultAdapter != null) {
            // Full rebind so every row is redrawn for the new layout.
            resultAdapter.notifyDataSetChanged();
        }

        resultRecyclerView.getLayoutManager().scrollToPosition(firstVisibleItemPosition);
    }

    @Override
    public void scrollToTop() {
        // stopScroll halts any fling, which would otherwise continue after the jump. Expanding the
        // app bar brings back the header content that scrolled away.
        resultRecyclerView.stopScroll();
        resultRecyclerView.getLayoutManager().scrollToPosition(0);
        appBarLayout.setExpanded(true);
    }

    /**
     * 맨 아래로 이동
     */
    @Override
    public void scrollToBottom() {
        RecyclerView.LayoutManager layoutManager = resultRecyclerView.getLayoutManager();
        // The target is the item count, one past the last index. The smooth scroll is started and
        // then followed by an immediate jump to the same position.
        int position = layoutManager.getItemCount();
        layoutManager.smoothScrollToPosition(resultRecyclerView, null, position);
        layoutManager.scrollToPosition(position);
    }

    @Override
    public void hideSearchHomeAndAutoComplete() {
        searchHomeView.setVisibility(View.GONE);
        autoCompleteListView.setVisibility(View.GONE);
    }

    @Override
    public void showKeyboard() {
        // Resize mode lets the layout shrink above the keyboard; the window may be missing when
        // detached, hence the checks.
        if (getActivity() != null && getActivity().getWindow() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        searchEditText.requestFocus();
        // The keyboard is shown 300 ms after focus is requested, and the delay runs on the edit
        // text's own message queue.
        searchEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                SoftKeyboardManager.showKeyboard(getActivity(), searchEditText.getEditText());
            }
        }, 300);
    }

    @Override
    public void hideKeyboard() {
        SoftKeyboardManager.hideKeyboard(getActivity(), searchEditText.getWindowToken());
    }

    @Override
    public void openGuidedSearch(GuidedSearchVO guidedSearchVO, PreSearch preSearch, List<PreSelectedFilter> preSelectedFilters) {
        // The guide must have a selected entry, whose query becomes the keyword of the new search.
        // The result comes back to onActivityResult under ACTIVITY_RESULT_GUIDED_SEARCH.
        final String query = guidedSearchVO.getSelectedGuide().getQuery();
        SearchRenewRemoteIntentBuilder.create()
                .setKeyword(query)
                .setSearchType("guide")
                .setGuidedSearch(guidedSearchVO)
                .setPreSearch(preSearch)
                .setPreSelectedFilters(preSelectedFilters)
                .startForResult(this, ACTIVITY_RESULT_GUIDED_SEARCH);
    }

    /**
     * 검색 결과 아이템 클릭 이벤트 전달
     */
    public void dispatchInnerItemClick(View view, ModelStatus productBase) {
        // Sends clicks from outside the list through the same type routing as clicks inside result
        // rows; it does nothing before the adapter exists.
        if (resultAdapter != null) {
            resultAdapter.getInnerItemClickListener().onInnerItemClick(productBase, view);
        }
    }

    public Search getSearch() {
        // Both accessors read the presenter's current search model, so they need a presenter.
        return ((SearchRedesignPresenter) getPresenter()).getSearchModel().getSearch();
    }

    public String getSearchKeyword() {
        return ((SearchRedesignPresenter) getPresenter()).getSearchModel().getKeyword();
    }

    private NetworkProgressHandler createProgressHandler() {
        // Progress handler for keyword redirects, built with this activity; its condition always
        // reports true.
        final ListPageProgressHandler progressHandler = new ListPageProgressHandler(getActivity(), true);

        progressHandler.setProgressCondition(() -> {
            return isProgressEnabled();
        });
        return progressHandler;
    }

    private static boolean isProgressEnabled() {
        return true;
    }

    private void openCart() {
        // The login flag and the cart-with-campaign target are set on builders from the shared
        // factory. The cart screen then opens with the cart builder's URL, and CLEAR_TOP brings an
        // existing cart activity to the front, closing activities above it.
        UrlParamsBuilderFactory urlParamsBuilderFactory = ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_FACTORY);
        WebAuthUrlParamsBuilder webAuthUrlParamsBuilder = urlParamsBuilderFactory.createBuilder(WebAuthUrlParamsBuilder.class);
        webAuthUrlParamsBuilder.setUrlType(WebAuthUrlParamsBuilder.WebAuthUrlType.ALL_LOGIN_FALSE);
        PurchaseUrlParamsBuilder purchaseUrlParamsBuilder = urlParamsBuilderFactory.createBuilderWithBuffer(
                PurchaseUrlParamsBuilder.class,
                webAuthUrlParamsBuilder.buildUrl());
        purchaseUrlParamsBuilder.setTargetUrlType(PurchaseUrlParamsBuilder.TargetUrlType.CART_VIEW_WITH_CAMPAIGN);
        CartUrlParamsBuilder cartUrlParamsBuilder = urlParamsBuilderFactory.createBuilder(CartUrlParamsBuilder.class);

        CartActivityRemoteIntentBuilder.create()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setUrl(cartUrlParamsBuilder.buildUrl())
                .applyDefaults()
                .start(getContext());
    }
}
