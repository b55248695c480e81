/*
 * Hosts a detail page's tab bar and five content panels (image, product info, map, comments,
 * review), each inflated from a ViewStub the first time it is needed. selectTab hides every panel
 * that exists, inflates and shows the requested one with the product detail and id stored by
 * onDisplay, resizes this view for that panel, and highlights the matching tab button. Back,
 * pause, resume and destroy calls reach every panel inflated so far, while onStop reaches only the
 * image panel. prepareDisplay queues the image panel's inflation and preparation on the view's
 * message queue rather than running it at once.
 */
package com.telvilia.mobile.domain.travel.ddp;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telvilia.mobile.common.dto.product.CoupangDetailVO;
import com.telvilia.mobile.common.presentation.view.util.InspectionContext;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.ddp.activity.CoupangDetailActivity;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;

import java.util.List;

public class DetailTabView extends RelativeLayout implements DetailActivityCycleImpl {
    /**
     * Kept so onDestroy can look up the host activity; onDestroy sets it to null.
     */
    private Context context;
    private DetailTabWidgetView tabWidget;
    private DetailScrollView scrollView;

    /**
     * Each container and panel pair stays null until its ViewStub is inflated, which is why every
     * forwarding method null-checks the panel first.
     */
    private View imageTabContainer;
    private DetailTabImageView imageTabView;
    private View mapTabContainer;
    private DetailTabMapView mapTabView;
    private View infoTabContainer;
    private DetailTabProductInfoView productInfoTabView;
    private View commentTabContainer;
    private DetailTabCommentView commentTabView;
    private View reviewTabContainer;
    private DetailTabReviewView reviewTabView;

    private CoupangDetailVO productDetail;
    private String productId;

    /**
     * Both listeners are stored here and handed to panels as they are created, so they should be
     * set before the panels inflate; the scroll-to listener reaches the comment panel only at its
     * first inflation.
     */
    private OnScrollViewScrollToListener scrollToListener;
    private OnScrollViewInterceptTouchEventListener interceptTouchListener;
    /**
     * Null when the context does not resolve to a CoupangDetailActivity; tab clicks then reach no
     * listener and getLayoutHeight returns 0.
     */
    private CoupangDetailActivity activity;

    /**
     * Handed to the review panel each time that tab is shown, so a later setReviewTabProductIdList
     * takes effect on the next showing.
     */
    private List productIdList;

    public DetailTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DetailTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @Override
    public void init(Context context) {
        // In a layout editor preview nothing is inflated, so every field stays null.
        if (isInEditMode()) {
            return;
        }
        this.context = context;
        if (ActivityUtil.findActivity(context) instanceof CoupangDetailActivity) {
            activity = (CoupangDetailActivity) ActivityUtil.findActivity(context);
        }
        // No parent is passed to inflate, so the layout attributes on the XML root are not
        // applied; addView supplies this RelativeLayout's default params instead.
        addView((LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.activity_coupang_detail_content_tabview, null));
        // The content layout must already be added here, or findViewById in initLayout finds no
        // tab widget.
        initLayout();
        initLayoutEvent();
    }

    @Override
    public void initLayout() {
        tabWidget = (DetailTabWidgetView) findViewById(R.id.detail_tabwidget);
    }

    @Override
    public void initLayoutEvent() {
        if (activity != null) {
            tabWidget.setOnDetailTabChangeListener(activity);
        }
    }

    public void setDetailScrollView(DetailScrollView view) {
        scrollView = view;
    }

    /**
     * Needs both the image panel and the scroll view; prepareDisplay calls this after inflating
     * the panel, so a scroll view set later is only attached by calling this again.
     */
    public void attachDetailScrollView() {
        if (imageTabView != null && scrollView != null) {
            imageTabView.setDetailScrollViewAddJavascriptInterface(scrollView);
        }
    }

    /**
     * Reaches only the comment, image and review panels; the map and info panels are unaffected,
     * and panels not yet inflated are skipped.
     */
    public void setTabScrollable(boolean scrollable) {
        if (commentTabView != null) {
            commentTabView.setCommentScrollable(scrollable);
        }
        if (imageTabView != null) {
            imageTabView.setContentScrollable(scrollable);
        }
        if (reviewTabView != null) {
            reviewTabView.setCommentScrollable(scrollable);
        }
    }

    public void selectTab(DetailTabType type) {
        // Hiding every panel first leaves only the one shown below visible; panels never inflated
        // are null and are skipped by hideView.
        setGone(imageTabView, productInfoTabView, mapTabView, commentTabView, reviewTabView);

        switch (type) {
            case DESC:
                showImageTab();
                break;
            case CONDITION:
                showProductInfoTab();
                break;
            case LOCATION:
                showMapTab();
                break;
            case COMMENTS:
                showCommentTab();
                break;
            case REVIEW:
                showReviewTab();
                break;
        }
        // The widget highlights the button whose list position equals type.getType().
        if (tabWidget != null) {
            tabWidget.setCurrentTab(type);
        }
        // The keyboard is hidden on every switch, including a switch to the comments tab itself.
        if (commentTabView != null) {
            commentTabView.hideKeyboard();
        }
    }

    @Override
    public void onBackPressed() {
        if (imageTabView != null) {
            imageTabView.onBackPressed();
        }
        if (commentTabView != null) {
            commentTabView.onBackPressed();
        }
        if (mapTabView != null) {
            mapTabView.onBackPressed();
        }
        if (productInfoTabView != null) {
            productInfoTabView.onBackPressed();
        }
        if (reviewTabView != null) {
            reviewTabView.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (imageTabView != null) {
            imageTabView.onDestroy();
        }
        // Stops the inspection task when the host activity implements InspectionContext; this
        // local shadows the activity field.
        Activity activity = ActivityUtil.findActivity(context);
        if (activity instanceof InspectionContext) {
            ((InspectionContext) activity).stopInspectionAsyncTask();
        }
        if (commentTabView != null) {
            commentTabView.onDestroy();
        }
        if (mapTabView != null) {
            mapTabView.onDestroy();
        }
        if (productInfoTabView != null) {
            productInfoTabView.onDestroy();
        }
        if (reviewTabView != null) {
            reviewTabView.onDestroy();
        }

        // Dropping both references keeps this view from holding the activity; after this
        // getLayoutHeight returns 0 and init is not run again.
        this.activity = null;
        this.context = null;
    }

    @Override
    public void onDisplay(CoupangDetailVO detailVO, String productId) {
        this.productDetail = detailVO;
        this.productId = productId;
        if (tabWidget != null) {
            // The map button shows only when the product has at least one place; detailVO must be
            // non-null because getPlaces is called on it.
            tabWidget.setMapTabVisible(detailVO.getPlaces().size() > 0);
            tabWidget.setCommentTabVisible(detailVO.isShowCommentTab());
        }
    }

    @Override
    public void onPause() {
        if (imageTabView != null) {
            imageTabView.onPause();
        }
        if (mapTabView != null) {
            mapTabView.onPause();
        }
        if (productInfoTabView != null) {
            productInfoTabView.onPause();
        }
        if (commentTabView != null) {
            commentTabView.onPause();
        }
        if (reviewTabView != null) {
            reviewTabView.onPause();
        }
    }

    @Override
    public void onResume() {
        if (imageTabView != null) {
            imageTabView.onResume();
        }
        if (mapTabView != null) {
            mapTabView.onResume();
        }
        if (productInfoTabView != null) {
            productInfoTabView.onResume();
        }
        if (commentTabView != null) {
            commentTabView.onResume();
        }
        if (reviewTabView != null) {
            reviewTabView.onResume();
        }
    }

    /**
     * Only the image panel has a stop step; the other panels get no onStop call.
     */
    @Override
    public void onStop() {
        if (imageTabView != null) {
            imageTabView.onStop();
        }
    }

    @Override
    public void prepareDisplay(final String productId) {
        this.productId = productId;
        // Posting delays the work until the current message finishes, and the run reads the
        // productId field, so if prepareDisplay is called twice before it runs, both runs use the
        // later id.
        this.post(new Runnable() {
            @Override
            public void run() {
                inflateImageTab();
                imageTabView.prepareDisplay(DetailTabView.this.productId);
                attachDetailScrollView();
            }
        });
    }

    /**
     * Creates the image panel once and wires the intercept-touch listener into it at that moment.
     */
    private void inflateImageTab() {
        if (imageTabContainer == null) {
            ViewStub tabImageView = (ViewStub) findViewById(R.id.viewstub_tab_type_image_view);
            imageTabContainer = tabImageView.inflate();
            imageTabView = (DetailTabImageView) imageTabContainer.findViewById(R.id.tab_type_image_view);
            imageTabView.setScrollViewInterceptTouchEventListener(interceptTouchListener);
        }
    }

    private void showImageTab() {
        if (imageTabContainer == null) {
            ViewStub tabImageView = (ViewStub) findViewById(R.id.viewstub_tab_type_image_view);
            imageTabContainer = tabImageView.inflate();
            imageTabView = (DetailTabImageView) imageTabContainer.findViewById(R.id.tab_type_image_view);
        }

        // When the panel is not yet prepared, preparation is only queued, so onDisplay below runs
        // before the queued prepareDisplay does.
        if (!imageTabView.isDisplayPrepared()) {
            prepareDisplay(productId);
        }
        imageTabView.onDisplay(productDetail, productId);
        imageTabView.setVisibility(VISIBLE);

        // The image tab fills the visible window area below the header, menu bar and status bar,
        // computed by getLayoutHeight.
        int contentHeight = getLayoutHeight();
        setLayoutHeight(contentHeight);
    }

    private void hideView(View view) {
        if (view != null) {
            view.setVisibility(GONE);
        }
    }

    private void showMapTab() {
        if (mapTabContainer == null) {
            ViewStub tabMapView = (ViewStub) findViewById(R.id.viewstub_tab_type_map_view);
            mapTabContainer = tabMapView.inflate();
            mapTabView = (DetailTabMapView) mapTabContainer.findViewById(R.id.tab_type_map_view);
        }

        mapTabView.onDisplay(productDetail, productId);
        mapTabView.setVisibility(VISIBLE);
        // The map and info panels size to their content, while the review panel takes the parent's
        // full height.
        setLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void showProductInfoTab() {
        if (infoTabContainer == null) {
            ViewStub tabInfoView = (ViewStub) findViewById(R.id.viewstub_tab_type_info_view);
            infoTabContainer = tabInfoView.inflate();
            productInfoTabView = (DetailTabProductInfoView) infoTabContainer.findViewById(R.id.tab_type_info_view);
        }
        productInfoTabView.onDisplay(productDetail, productId);
        productInfoTabView.setVisibility(VISIBLE);
        setLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void showCommentTab() {
        if (commentTabContainer == null) {
            ViewStub tabCommentView = (ViewStub) findViewById(R.id.viewstub_tab_type_comment_view);
            commentTabContainer = tabCommentView.inflate();
            commentTabView = (DetailTabCommentView) commentTabContainer.findViewById(R.id.tab_type_comment_view);
            commentTabView.setScrollViewScrollToListener(scrollToListener);
        }

        // The intercept-touch listener is re-set on every showing, unlike the scroll-to listener,
        // which is set only at first inflation.
        commentTabView.setScrollViewInterceptTouchEventListener(interceptTouchListener);
        commentTabView.onDisplay(productDetail, productId);
        commentTabView.setVisibility(VISIBLE);
        setLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void showReviewTab() {
        if (reviewTabContainer == null) {
            ViewStub reviewView = (ViewStub) findViewById(R.id.viewstub_tab_type_review_view);
            reviewTabContainer = reviewView.inflate();
            reviewTabView = (DetailTabReviewView) reviewTabContainer.findViewById(R.id.tab_type_review_view);
        }
        // The review panel receives the current id list before onDisplay, so it is in place when
        // the panel renders.
        reviewTabView.setProductIdList(productIdList);
        reviewTabView.onDisplay(productDetail, productId);
        reviewTabView.setVisibility(VISIBLE);
        setLayoutHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * The view must already have layout params, as it does once added to a parent, or
     * params.height throws.
     */
    private void setLayoutHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = height;
        setLayoutParams(params);
    }

    /**
     * Recomputes the same window-based height the image tab uses, whichever tab is currently
     * showing.
     */
    public void refreshLayoutHeight() {
        int contentHeight = getLayoutHeight();
        setLayoutHeight(contentHeight);
    }

    /**
     * Content height is the visible frame's bottom minus title bar, menu bar and status bar; for
     * example frame top 72, bottom 2000, title bar 150, menu 120 gives 2000 - (150 + 120 + 72) =
     * 1658.
     */
    private int getLayoutHeight() {
        if (activity == null) {
            return 0;
        }

        int gnbHeight = activity.getGnbMenuHeight();
        int fullScreenHeaderHeight = activity.getTitleBarHeight();
        Rect rect = new Rect();
        Activity detailActivity = this.activity;
        if (detailActivity != null) {
            Window window = detailActivity.getWindow();
            View decorView = window.getDecorView();
            decorView.getWindowVisibleDisplayFrame(rect);
        }
        // The visible frame's top edge is taken as the status bar height.
        int statusBarHeight = rect.top;
        int selectTabHeight = fullScreenHeaderHeight + gnbHeight + statusBarHeight;
        int detailContentHeight = rect.bottom - selectTabHeight;
        return detailContentHeight;
    }

    private void setGone(View... views) {
        for (View view : views) {
            hideView(view);
        }
    }

    /**
     * The image panel must already be inflated, by prepareDisplay or selecting the image tab, or
     * this call throws.
     */
    public int getDetailTabImageScrollY() {
        return imageTabView.getContentScrollY();
    }

    public void getDetailTabImageScrollToTop() {
        imageTabView.resetScroll();
    }

    public void setScrollToListener(OnScrollViewScrollToListener listener) {
        this.scrollToListener = listener;
    }

    public void setOnScrollViewListener(OnScrollViewInterceptTouchEventListener listener) {
        this.interceptTouchListener = listener;
    }

    /**
     * The tab widget must exist, so this cannot be called from a view built in edit mode.
     */
    public void setReviewTabVisibility(boolean isVisible) {
        tabWidget.setReviewTabVisible(isVisible);
    }

    public void setReviewTabProductIdList(List<String> productIdList) {
        this.productIdList = productIdList;
    }

    /**
     * Implemented by the owner of the outer scroll view; handed to the comment panel.
     */
    public interface OnScrollViewScrollToListener {
        void setScrollViewScrollTo();
    }

    /**
     * Passed to the image and comment panels so they can say whether the outer scroll view may
     * intercept touches.
     */
    public interface OnScrollViewInterceptTouchEventListener {
        void setScrollViewInterceptTouchEvent(boolean isInterceptable);
    }
}
