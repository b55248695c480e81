/*
 * Shows a list of recommended products under a header with a progress bar that tracks how far the
 * cart total is from a threshold. It also handles add-to-cart from list rows, the empty and
 * failure states, and a header that shifts as the list scrolls. createPresenter wires the
 * presenter, and onStart resets the progress state before each load. Header data arrives through
 * updateProgress, and onAmountChanged then adjusts the stored totals locally, so both paths render
 * through updateProgressViews. Add-to-cart buttons stay disabled and held in pendingViews until
 * setItemEnabled(true) releases them.
 */
package com.telvilia.mobile.domain.cart.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.CycleInterpolator;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.telvilia.mobile.common.application.CommonABTest;
import com.telvilia.mobile.common.cache.CacheFileManager;
import com.telvilia.mobile.common.domainmodel.product.dispatch.ProductListIntentDispatcher;
import com.telvilia.mobile.common.domainmodel.product.interactor.ProductListLoadInteractor;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ExtraDataType;
import com.telvilia.mobile.common.dto.widget.ThemeInfoVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderFactory;
import com.telvilia.mobile.common.referrer.ContributionContext;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment;
import com.telvilia.mobile.commonui.architecture.fragment.list.ListPageProgressHandler;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.web.url.WebAuthUrlParamsBuilder;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.list.IViewActivationObserver;
import com.telvilia.mobile.commonui.widget.list.ListEmptyView;
import com.telvilia.mobile.commonui.widget.list.ScrollControlHelper;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.adapter.AdapterFactory;
import com.telvilia.mobile.commonui.widget.list.adapter.CoupangListAdapter;
import com.telvilia.mobile.design.snackbar.SnackBarFactory;
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder;
import com.telvilia.mobile.domain.cart.common.url.CartUrlParamsBuilder;
import com.telvilia.mobile.domain.cart.dto.SectionHeader;
import com.telvilia.mobile.domain.cart.model.interactor.CartRecommendationAddCartInteractorImpl;
import com.telvilia.mobile.domain.cart.presenter.CartRecommendationPresenter;
import com.telvilia.mobile.domain.cart.util.CartRecommendationTrackingLogger;
import com.telvilia.mobile.domain.checkout.common.url.PurchaseUrlParamsBuilder;
import com.telvilia.mobile.domain.sdp.common.model.SdpNetworkHelper;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartRecommendationFragment extends BaseMvpFragment
        implements CartRecommendationView {

    private View headerSpacerView;
    private View headerIcon;
    private View headerIconComplete;
    private View iconContainer;
    private View progressLayout;
    private ListView listView;
    private ViewGroup container;
    private ListEmptyView emptyView;
    private CoupangListAdapter adapter;
    private BaseTitleBar titleBar;
    private TextView thresholdText;
    private ProgressBar progressBar;
    private ScrollControlHelper scrollHelper;
    private TextView progressHeaderTitle;
    /**
     * Maps each product to its add-to-cart button while that button is disabled. An entry is
     * removed only when setItemEnabled is called with true, and the lookup relies on the entity's
     * equals and hashCode.
     */
    private Map<ProductVitaminEntity, View> pendingViews = new HashMap<>();
    private View footerView;

    private ObjectAnimator progressAnimator;
    /**
     * Each -1 means "not received yet": updateProgress fills a field only while it still holds -1,
     * so the first header after onStart wins. A ratio of -1 also makes setProgress hide the bar.
     */
    private float progressRatio = -1f;
    private long threshold = -1;
    private long priceGap = -1;
    private long totalSalePrice = -1;
    /**
     * Like the numeric fields, these lists are replaced only while empty, but onStart does not
     * clear them, so the first non-empty lists are kept and edited in place by
     * updateProgressViews.
     */
    private List<TextAttributeVO> conditionDescriptions = new ArrayList<>();
    private List<TextAttributeVO> titleAttributes = new ArrayList<>();

    /**
     * Both builders are read through getValue at click time, when the cart URL is built or a
     * footer scheme is handled.
     */
    private final ModuleLazy<UrlParamsBuilderFactory> urlParamsBuilderFactory = new ModuleLazy<>(CommonModule.URL_PARAMS_BUILDER_FACTORY);
    private final ModuleLazy<SchemeHandler> schemeHandler = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);
    /**
     * Handed to the adapter in setupList, so every row click is routed through handleItemClick.
     */
    private ViewInnerItemListener.ClickListener itemClickListener = this::handleItemClick;

    public static Fragment newInstance() {
        return new CartRecommendationFragment();
    }

    /**
     * The tracking logger gets the activity's contribution only when the host activity implements
     * ContributionContext, and null otherwise. Because getActivity is read here, this must run
     * while the fragment is attached.
     */
    public CartRecommendationPresenter createCartPresenter() {
        final ResourceWrapper resourceWrapper = ModuleManager.get(CommonModule.RESOURCE_WRAPPER);

        final CartRecommendationPresenter cartRecommendationPresenter = new CartRecommendationPresenter(new ProductListLoadInteractor(
                createProgressHandler(),
                ModuleManager.get(CommonModule.DEVICE_USER)),
                new CartRecommendationAddCartInteractorImpl(new SdpNetworkHelper()),
                ModuleManager.get(CommonModule.NETWORK),
                new ProductListIntentDispatcher(getActivity()),
                new CartRecommendationTrackingLogger(getActivity() instanceof ContributionContext ? ((ContributionContext) getActivity()).getContribution() : null),
                resourceWrapper);
        return cartRecommendationPresenter;
    }

    @Override
    public MvpPresenter createPresenter() {
        return createCartPresenter();
    }

    /**
     * Clicks on anything other than a ProductVitaminEntity are ignored. Within a product row, only
     * a view tagged with the rec_add_cart_id string counts as the add-to-cart button, and every
     * other view of the row goes to onItemClick.
     */
    private void handleItemClick(final Object item, final View view) {
        if (item instanceof ProductVitaminEntity) {
            // the add-to-cart button of an item is recognised by its tag
            if (view.getTag() instanceof String) {
                String tag = (String) view.getTag();
                if (getContext() != null && getContext().getString(R.string.rec_add_cart_id).equals(tag)) {
                    // Disabling the button blocks repeated taps while the request runs. The early
                    // return keeps the same click from also opening the product.
                    view.setEnabled(false);
                    ProductVitaminEntity entity = (ProductVitaminEntity) item;
                    pendingViews.put(entity, view);
                    ((CartRecommendationPresenter) getPresenter()).addToCart(entity);
                    return;
                }
            }
            ((CartRecommendationPresenter) getPresenter()).onItemClick(view, (ListItemEntity) item);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The layout is inflated without a parent, so its root's layout_ attributes are not
        // applied here.
        View root = inflater.inflate(com.telvilia.mobile.domain.cart.R.layout.fragment_cart_recommendation, null);
        listView = (ListView) root.findViewById(com.telvilia.mobile.domain.cart.R.id.product_list);
        this.container = (ViewGroup) root.findViewById(com.telvilia.mobile.domain.cart.R.id.rec_container_layout);
        progressLayout = root.findViewById(com.telvilia.mobile.domain.cart.R.id.progress);
        progressHeaderTitle = (TextView) root.findViewById(com.telvilia.mobile.domain.cart.R.id.progress_header_title);
        thresholdText = (TextView) root.findViewById(com.telvilia.mobile.domain.cart.R.id.threshold);
        progressBar = (ProgressBar) root.findViewById(com.telvilia.mobile.domain.cart.R.id.progress_bar);
        iconContainer = root.findViewById(com.telvilia.mobile.domain.cart.R.id.icon_container);
        headerIcon = root.findViewById(com.telvilia.mobile.domain.cart.R.id.header_icon);
        headerIconComplete = root.findViewById(com.telvilia.mobile.domain.cart.R.id.header_icon_complete);
        // setupList needs listView and container, so it must come after the lookups above.
        setupTitleBar(root);
        setupList();
        return root;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Resetting the sentinels makes the next updateProgress take fresh header values each time
        // the screen starts, rather than keeping numbers from an earlier visit.
        progressRatio = -1f;
        threshold = -1;
        priceGap = -1;
        totalSalePrice = -1;
        ((CartRecommendationPresenter) getPresenter()).loadShippingConsolidation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null checks cover a resume that happens before onCreateView has built the helper and
        // adapter.
        if (scrollHelper != null) {
            scrollHelper.expand();
        }
        if (adapter != null) {
            adapter.updateExposure();
        }
        ((CartRecommendationPresenter) getPresenter()).trackViewed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (scrollHelper != null) {
            scrollHelper.clearScrollListeners();
        }
    }

    private void setupTitleBar(final View root) {
        titleBar = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER)
                .build(getContext(), TitleBarStyle.WHITE_GNB_BACK_TITLE, root);

        NewGnbUtils.applyGnbStyle(getActivity());
    }

    private void setupList() {
        adapter = (CoupangListAdapter) AdapterFactory.createAdapter(getContext(), null);
        adapter.setClickListener(itemClickListener);

        // The empty view is created only once, so a recreated view hierarchy reuses the same
        // instance.
        if (emptyView == null) {
            emptyView = createEmptyView();
        }

        listView.setEmptyView(emptyView);
        // The header spacer and footer are added before setAdapter, an order that older ListView
        // versions require.
        listView.addHeaderView(createHeaderSpacer());
        listView.addFooterView(createFooterView());
        listView.setAdapter(adapter);
        listView.setFadingEdgeLength(0);
        listView.setDivider(null);
        listView.setScrollingCacheEnabled(false);
        listView.setSelector(android.R.color.transparent);
        listView.setRecyclerListener(this::onItemRecycled);
        applyListBackground(listView);
        // The empty view becomes the container's first child, so the other children are drawn
        // above it.
        container.addView(listView.getEmptyView(), 0);

        // isDispatchEnabled holds back scroll callbacks until a presenter exists. onSlideScrollY
        // passes the position to the presenter truncated to an int, for example 42.7 becomes 42.
        scrollHelper = new ScrollControlHelper(listView, new ScrollControlHelper.OnScrollStatusListener() {

            @Override
            public boolean isDispatchEnabled() {
                return getPresenter() != null;
            }

            @Override
            public void onSlideScrollY(final float scrollPos) {
                ((CartRecommendationPresenter) getPresenter()).showItemCount((int) scrollPos);
            }
        });
    }

    /**
     * Only views that implement IViewActivationObserver are handled. A recycled view is
     * deactivated only when it is off screen and above the list top (getY < 0), so views leaving
     * past the bottom stay active.
     */
    private void onItemRecycled(final View view) {
        if (!(view instanceof IViewActivationObserver)) {
            return;
        }

        if (!WidgetUtil.isVisibleOnScreen(listView, view, false) && view.getY() < 0) {
            ((IViewActivationObserver) view).deactivate();
        }
    }

    private ListEmptyView createEmptyView() {
        ListEmptyView emptyView = new ListEmptyView(getContext());
        ThemeInfoVO themeInfo = CacheFileManager.getInstance().getThemeInfo();
        // The empty view uses the cached theme's list colour when one is set. A malformed colour
        // string is ignored, leaving the default.
        if (themeInfo != null && StringUtil.isNotEmpty(themeInfo.getListBgColor())) {
            try {
                emptyView.setBackgroundColor(Color.parseColor(themeInfo.getListBgColor()));
            } catch (Exception e) {
                // Color.parseColor 함수에서 IllegalArgumentException을 발생할 수 있다.
                // 에러를 무시하고 디자인된 기본 색상을 사용한다.
            }
        }

        emptyView.setOnListEmptyViewListenerAdapter(new ListEmptyView.OnListEmptyViewListenerAdapter() {
            @Override
            public void onEmptyViewClick(final View v) {
                // not used on this screen
            }

            @Override
            public void onRetryClick(final View v) {
                ((CartRecommendationPresenter) getPresenter()).loadShippingConsolidation();
            }

            @Override
            public void onEmptyButtonClick(final View view) {
                ((CartRecommendationPresenter) getPresenter()).openCartWebView();
            }
        });

        return emptyView;
    }

    /**
     * Falls back to light gray both when the theme has no colour and when the colour fails to
     * parse. With no context, no background is set at all.
     */
    private void applyListBackground(final ListView listView) {
        ThemeInfoVO themeInfo = CacheFileManager.getInstance().getThemeInfo();
        if (themeInfo != null && StringUtil.isNotEmpty(themeInfo.getListBgColor())) {
            try {
                listView.setBackgroundColor(Color.parseColor(themeInfo.getListBgColor()));
            } catch (Exception e) {
                if (getContext() != null) {
                    listView.setBackgroundColor(WidgetUtil.getColor(getContext().getResources(), R.color.light_gray_eeeeee));
                }
            }
        } else {
            if (getContext() != null) {
                listView.setBackgroundColor(WidgetUtil.getColor(getContext().getResources(), R.color.light_gray_eeeeee));
            }
        }
    }

    private int measureHeight(final View view) {
        if (view != null) {
            // Integer.MAX_VALUE >> 2 (536870911) fits in the 30-bit size field of a MeasureSpec,
            // whose top two bits hold the mode, so the view can report its full natural height. A
            // null view measures as 0.
            view.measure(ViewGroup.LayoutParams.MATCH_PARENT,
                    View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                            View.MeasureSpec.AT_MOST));
            return view.getMeasuredHeight();
        }

        return 0;
    }

    private View createFooterView() {
        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        footerView = inflater.inflate(com.telvilia.mobile.domain.cart.R.layout.cart_recommendation_footer, null);
        // The footer button stays hidden until showFooterButton receives a FOOTER_BUTTON entry.
        footerView.findViewById(com.telvilia.mobile.domain.cart.R.id.footer_btn).setVisibility(View.GONE);

        return footerView;
    }

    @Override
    public void showItems(final List<ListItemEntity> items) {
        // The progress header is revealed together with the first items.
        if (progressLayout != null) {
            progressLayout.setVisibility(View.VISIBLE);
        }
        if (adapter != null) {
            adapter.setItems(items);
        }
    }

    @Override
    public void refreshList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoadStatus(final ListEmptyView.LoadStatus status) {
        if (listView == null) {
            return;
        }

        // On FAIL, the header is hidden and the empty view is re-attached, because a NO_DATA call
        // may have detached it. The empty view is then padded by the title bar height, or 0
        // without a title bar, so its message sits below the bar.
        if (status == ListEmptyView.LoadStatus.FAIL) {
            if (progressLayout != null) {
                progressLayout.setVisibility(View.GONE);
            }

            if (listView.getEmptyView() == null) {
                listView.setEmptyView(emptyView);
            }

            ((ListEmptyView) listView.getEmptyView()).setEmptyViewTopPadding(titleBar != null ? titleBar.getHeight() : 0);
        }

        // On NO_DATA, the header stays visible and the empty view is detached, so the list area is
        // not replaced by it. Every status, including these two, is still passed on to emptyView.
        if (status == ListEmptyView.LoadStatus.NO_DATA) {
            if (progressLayout != null) {
                progressLayout.setVisibility(View.VISIBLE);
            }

            listView.setEmptyView(null);
        }

        emptyView.setEmptyView(status);
    }

    @Override
    public void showAddCartSnackbar() {
        if (getContext() != null) {
            // The snackbar is anchored to the container. Its text is forced to white, and both the
            // action and a tap on the snackbar body open the cart.
            Snackbar snackbar = SnackBarFactory.make(container, Snackbar.LENGTH_LONG)
                    .setMessage(getContext().getString(com.telvilia.mobile.domain.cart.common.R.string.coupang_detail_text_add_cart_popup))
                    .setAction(getContext().getResources().getString(R.string.move), this::onMoveClick)
                    .build();

            View snackbarView = snackbar.getView();
            TextView textView = (TextView) snackbarView.findViewById(android.support.design.R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            snackbarView.setOnClickListener(this::onSnackbarClick);
            snackbar.show();
        }
    }

    private void onMoveClick(final View view) {
        openCart();
    }

    private void onSnackbarClick(final View view) {
        openCart();
    }

    private void openCart() {
        // Two URLs are prepared. The purchase URL is built on top of the web-auth URL and targets
        // the cart view with campaign, while the cart builder gives a direct cart URL.
        WebAuthUrlParamsBuilder webAuthUrlParamsBuilder = urlParamsBuilderFactory
                .getValue()
                .createBuilder(WebAuthUrlParamsBuilder.class);
        webAuthUrlParamsBuilder.setUrlType(WebAuthUrlParamsBuilder.WebAuthUrlType.ALL_LOGIN_FALSE);

        PurchaseUrlParamsBuilder purchaseUrlParamsBuilder = urlParamsBuilderFactory
                .getValue()
                .createBuilderWithBuffer(PurchaseUrlParamsBuilder.class
                        , webAuthUrlParamsBuilder.buildUrl());
        purchaseUrlParamsBuilder.setTargetUrlType(PurchaseUrlParamsBuilder.TargetUrlType.CART_VIEW_WITH_CAMPAIGN);

        CartUrlParamsBuilder builder = urlParamsBuilderFactory.getValue().createBuilder(CartUrlParamsBuilder.class);

        CartActivityRemoteIntentBuilder.create()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setUrl(CommonABTest.isWebViewLoginEnabled() ? builder.buildUrl() : purchaseUrlParamsBuilder.buildUrl())
                .build()
                .start(getContext());
    }

    @Override
    public void setItemEnabled(final boolean enabled, final ProductVitaminEntity productVitaminEntity) {
        // A product with no pending button is ignored. Disabling keeps the entry, and only
        // enabling releases it.
        View view = pendingViews.get(productVitaminEntity);
        if (view != null) {
            view.setEnabled(enabled);
            if (enabled) {
                pendingViews.remove(productVitaminEntity);
            }
        }
    }

    @Override
    public void scrollToTop() {
        if (scrollHelper != null) {
            // The helper is expanded first, then the selection moves to position 0, which is the
            // header spacer.
            scrollHelper.expand();
        }

        listView.setSelection(0);
    }

    @Override
    public void showFooterButton(final Map<String, Object> map) {
        // Nothing happens before the footer exists or when the map is null or empty. Only a
        // TextAttributeVO stored under FOOTER_BUTTON shows the button.
        if (footerView == null || CollectionUtil.isEmpty(map)) {
            return;
        }
        Object data = map.get(ExtraDataType.FOOTER_BUTTON.getValue());
        if (data instanceof TextAttributeVO) {
            final TextAttributeVO addMoreItemGuidance = (TextAttributeVO) data;
            View button = footerView.findViewById(com.telvilia.mobile.domain.cart.R.id.footer_btn);
            TextView text = (TextView) footerView.findViewById(com.telvilia.mobile.domain.cart.R.id.footer_text);
            List<TextAttributeVO> list = new ArrayList<>();
            // setTextAttributes takes a list, so the single attribute is wrapped in one.
            list.add(addMoreItemGuidance);
            SdpTextUtil.setTextAttributes(text, list);
            button.setOnClickListener((view) -> {
                onFooterButtonClick(addMoreItemGuidance, view);
            });
            button.setVisibility(View.VISIBLE);
        }
    }

    private void onFooterButtonClick(final TextAttributeVO addMoreItemGuidance, final View v) {
        // Opens the attribute's help URL through the scheme handler, then records a page view.
        schemeHandler.getValue().handle(getContext(), addMoreItemGuidance.getHelpUrl());
        ((CartRecommendationPresenter) getPresenter()).trackPageView();
    }

    @Override
    public void updateProgress(final Map<String, Object> map) {
        if (progressLayout == null || CollectionUtil.isEmpty(map)) {
            return;
        }

        // Reads the SectionHeader stored under PROGRESS, and any other value is ignored. Each
        // cached field is taken only while unset, but the threshold label is always redrawn from
        // the latest header.
        Object data = map.get(ExtraDataType.PROGRESS.getValue());
        if (data instanceof SectionHeader) {
            SectionHeader header = (SectionHeader) data;
            if (threshold == -1 && StringUtil.isNotEmpty(header.threshold)) {
                // Commas are removed before parsing, so "19,800" becomes 19800. The string must
                // then hold only digits, or parseLong throws.
                threshold = Long.parseLong(header.threshold.replace(",", ""));
            }
            if (progressRatio == -1f) {
                progressRatio = header.progress;
            }
            if (priceGap == -1) {
                priceGap = header.priceGap;
            }
            if (totalSalePrice == -1) {
                totalSalePrice = header.totalSalePrice;
            }
            if (CollectionUtil.isEmpty(conditionDescriptions)) {
                conditionDescriptions = header.conditionDescriptions;
            }
            if (CollectionUtil.isEmpty(titleAttributes)) {
                titleAttributes = header.title;
            }
            thresholdText.setText(NumberUtil.formatNumber(header.threshold));
            updateProgressViews();
        }
    }

    @Override
    public void onAmountChanged(final long amount) {
        // Worked example: threshold 19800, priceGap 5000 and amount 2000 give priceGap 3000, so
        // the ratio is (19800 - 3000) / 19800 ≈ 0.848. A negative amount widens the gap, and a gap
        // of 0 or less pins the ratio at 1.
        totalSalePrice += amount;
        priceGap -= amount;
        if (priceGap > 0) {
            // The division is done in double and then narrowed to float.
            progressRatio = (float) ((double) (threshold - priceGap) / threshold);
        } else {
            progressRatio = 1f;
        }

        updateProgressViews();
    }

    private void updateProgressViews() {
        // When the goal is reached, the formatted total is written into the third condition entry,
        // which needs at least three entries. Otherwise the formatted remaining gap goes into the
        // first title entry. Both edit the stored attribute objects before they are rendered.
        if (isComplete(progressRatio)) {
            if (CollectionUtil.isNotEmpty(conditionDescriptions) && conditionDescriptions.size() > 2) {
                conditionDescriptions.get(2).setText(NumberUtil.formatNumber(totalSalePrice));
                SdpTextUtil.setTextAttributes(progressHeaderTitle, conditionDescriptions);
            }
        } else {
            if (CollectionUtil.isNotEmpty(titleAttributes) && titleAttributes.size() > 0) {
                titleAttributes.get(0).setText(NumberUtil.formatNumber(priceGap));
                SdpTextUtil.setTextAttributes(progressHeaderTitle, titleAttributes);
            }
        }

        setProgress(progressRatio);
    }

    private void setProgress(float ratio) {
        // A negative ratio, such as the -1 sentinel, hides both the bar and the icons.
        if (ratio < 0) {
            progressBar.setVisibility(View.GONE);
            iconContainer.setVisibility(View.GONE);
            return;
        }

        progressBar.setVisibility(View.VISIBLE);
        iconContainer.setVisibility(View.VISIBLE);
        // A running animation is ended and jumps to its final value, so the next animation starts
        // from settled progress, since animateProgressBar reads getProgress as its start.
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.end();
        }
        animateProgressBar(progressBar, ratio);
    }

    /**
     * Animates the bar to the given ratio and switches the header icon,
     * with a delay when the goal has been reached.
     */
    private void animateProgressBar(final ProgressBar progressBar, final float targetRatio) {
        // The scale is fixed at 0–100 and the target is truncated, so 0.848 becomes 84.
        int progress = progressBar.getProgress();
        progressBar.setMax(100);
        progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", progress, (int) (targetRatio * 100));
        progressAnimator.setInterpolator(new FastOutSlowInInterpolator());
        progressAnimator.setDuration(300);
        progressAnimator.start();

        // When the goal is reached, the icon switch waits 300 ms, the bar's animation length, so
        // the pop follows the fill. Otherwise the icon is reset at once without animation.
        if (isComplete(targetRatio)) {
            progressBar.postDelayed(() -> onProgressComplete(targetRatio), 300);
        } else {
            updateHeaderIcon(targetRatio, false);
        }
    }

    private boolean isComplete(final float ratio) {
        return ratio >= 1f;
    }

    private void onProgressComplete(final float targetRatio) {
        updateHeaderIcon(targetRatio, true);
    }

    private void updateHeaderIcon(final float ratio, final boolean animate) {
        // Only reaching the goal can use the pop animation. Going back below the goal swaps the
        // icons back without animation.
        if (isComplete(ratio)) {
            switchHeaderIcon(headerIcon, headerIconComplete, animate);
        } else {
            switchHeaderIcon(headerIconComplete, headerIcon, false);
        }
    }

    private void switchHeaderIcon(final View hide, final View show, final boolean animate) {
        if (hide == null || show == null) {
            return;
        }

        // The visibility swap always happens, even while a pop is still playing.
        hide.setVisibility(View.INVISIBLE);
        show.setVisibility(View.VISIBLE);
        // The tag is true while a pop plays, which stops a second pop from starting on top of it.
        Object isPlaying = show.getTag();
        if (isPlaying instanceof Boolean && (boolean) isPlaying) {
            return;
        }

        if (animate) {
            disableClipping(show);
            // Only the end value is given, so scaling starts from the current 1.0.
            // CycleInterpolator(0.5) traces half a sine wave, taking the scale 1.0 → 1.2 → 1.0
            // over 150 ms.
            ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(show,
                    PropertyValuesHolder.ofFloat("scaleX", 1.2f),
                    PropertyValuesHolder.ofFloat("scaleY", 1.2f));
            anim.setDuration(150);
            anim.setInterpolator(new CycleInterpolator(0.5f));
            anim.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(final Animator animation) {
                    show.setTag(true);
                }

                @Override
                public void onAnimationEnd(final Animator animation) {
                    show.setTag(false);
                }

                @Override
                public void onAnimationCancel(final Animator animation) {
                    /* Empty */
                }

                @Override
                public void onAnimationRepeat(final Animator animation) {
                    /* Empty */
                }
            });
            anim.start();
        }
    }

    /**
     * android:clipChildren="false"
     */
    private void disableClipping(final View view) {
        // Both the parent and the grandparent stop clipping, so the enlarged icon is not cut off
        // at their bounds.
        final ViewParent parent = view.getParent();
        disableClipChildren(parent);
        if (parent != null) {
            disableClipChildren(parent.getParent());
        }
    }

    private void disableClipChildren(final ViewParent parent) {
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).setClipChildren(false);
        }
    }

    private View createHeaderSpacer() {
        if (headerSpacerView == null) {
            headerSpacerView = new View(getContext());
            // The spacer uses -1 (MATCH_PARENT) for width and -2 (WRAP_CONTENT) for height.
            // updateLayout later sets its height to the header's measured height, so the first row
            // starts below the header laid over the list.
            headerSpacerView.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
        }

        return headerSpacerView;
    }

    @Override
    public void onScrolled(final int lastY) {
        // Nothing moves unless the list can actually scroll.
        if (scrollHelper == null || !scrollHelper.canScrollList()) {
            return;
        }

        if (titleBar != null) {
            titleBar.scrollTo(0, lastY);
        }

        if (progressLayout != null) {
            final CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) progressLayout.getLayoutParams();
            // A negative top margin slides the header up by the scrolled amount, keeping it in
            // step with the list. This cast requires the header's parent to be a
            // CoordinatorLayout.
            layoutParams.topMargin = -lastY;
            progressLayout.setLayoutParams(layoutParams);
            progressLayout.invalidate();
        }
    }

    @Override
    public void setListAlpha(final float alpha) {
        listView.setAlpha(alpha);
    }

    @Override
    public boolean handleKeyDown(final int keyCode) {
        // Back and Clear both finish the host activity and report the key as consumed. Any other
        // key, or no activity, returns false.
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_CLEAR) && getActivity() != null) {
            getActivity().finish();
            return true;
        }

        return false;
    }

    @Override
    public void showToast(final String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public NetworkProgressHandler createProgressHandler() {
        final ListPageProgressHandler progressHandler = new ListPageProgressHandler(getActivity(), true);
        // The condition always returns true, so the progress handler's condition check always
        // passes.
        progressHandler.setProgressCondition(() -> true);

        return progressHandler;
    }


    @Override
    public void setTitle(final String title) {
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }

    @Override
    public void updateLayout() {
        if (getContext() != null) {
            setTitle(getContext().getString(R.string.cart_recommendation_title));
        }

        if (scrollHelper != null) {
            // The initial offset is set first, because the header title's top margin below reads
            // it: 16 dp plus the measured title bar height.
            scrollHelper.setInitialOffset(measureHeight(titleBar));

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) progressHeaderTitle.getLayoutParams();
            params.topMargin = WidgetUtil.dpToPx(16) + scrollHelper.getInitialOffset();
            progressHeaderTitle.setLayoutParams(params);
            progressHeaderTitle.invalidate();

            // spacer
            if (headerSpacerView != null) {
                // The spacer takes the header's measured height, so list rows begin below the
                // overlaid progress header.
                headerSpacerView.getLayoutParams().height = measureHeight(progressLayout);
                headerSpacerView.requestLayout();
            }
        }
    }
}
