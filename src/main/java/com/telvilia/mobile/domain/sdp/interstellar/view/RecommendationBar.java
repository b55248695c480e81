/*
 * Shows a list of recommendations in a bottom-sheet dialog that can sit collapsed or expanded,
 * with a top banner, a list header and a footer link around a horizontal list. A presenter either
 * receives the data or fetches it, then calls back through the view methods (showRecommendations,
 * showTopBanner, setLoading, openScheme and the others). The dialog turns the data's status string
 * into a sheet state and sizes the list container from the thumbnail ratio. The fields sheetState,
 * expanded and containerHeight are shared between those callbacks, the tap, swipe and arrow
 * handlers, and setSheetState, which calls updateSheetLayout in turn. Views are bound in
 * setUpViews, and the list and its listeners are attached in onStart; dismiss logs exposure,
 * detaches the listeners and releases the presenter.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.content.Context;
import android.graphics.Point;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.common.application.preference.DeviceInfoSharedPref;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.commonui.widget.spannable.ClickableSpanListener;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.common.model.dto.RecommendationEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpBannerInfo;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.common.widget.MvpBottomSheetDialog;
import com.telvilia.mobile.domain.sdp.interstellar.model.RecommendationBarInteractorImpl;
import com.telvilia.mobile.domain.sdp.interstellar.presenter.RecommendationBarPresenter;
import com.telvilia.mobile.domain.sdp.util.SdpUtil;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

/**
 * 별별견적 스티커바 dialog 클래스
 */
public class RecommendationBar extends MvpBottomSheetDialog implements RecommendationAdapter.OnRecommendationItemClickListener, RecommendationBarInterface {

    @BindView(R2.id.btn_header_arrow)
    Button btnHeaderArrow;

    @BindView(R2.id.top_banner_icon)
    RoundedImageView topBannerIcon;

    @BindView(R2.id.top_banner_link)
    TextView topBannerLink;

    @BindView(R2.id.top_banner_description)
    TextView topBannerDescription;

    @BindView(R2.id.top_banner)
    ConstraintLayout topBanner;

    @BindView(R2.id.list_header_icon)
    ImageView listHeaderIcon;

    @BindView(R2.id.list_header_link)
    TextView listHeaderLink;

    @BindView(R2.id.list_header_description)
    TextView listHeaderDescription;

    @BindView(R2.id.list_header)
    ConstraintLayout listHeader;

    @BindView(R2.id.loading_view)
    CoupangProgressBar loadingView;

    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R2.id.option_view_animator)
    ViewAnimator optionViewAnimator;

    @BindView(R2.id.option_base_container)
    FrameLayout optionBaseContainer;

    @BindView(R2.id.base_container)
    LinearLayout baseContainer;

    @BindView(R2.id.list_footer_button)
    Button listFooterButton;

    /**
     * Adapter for the horizontal list. It reports item taps back to onItemClick and receives data
     * only from showRecommendations.
     */
    private final RecommendationAdapter adapter;

    /**
     * Measured height of the option container, captured in updateListHeight when the sheet is laid
     * out collapsed and reused to size the container when it expands.
     */
    private int containerHeight;
    /**
     * Sheet state derived from the data's status in showRecommendations. setSheetState passes it
     * to updateSheetLayout as the previous state, so it records where the data placed the sheet,
     * not where the user moved it.
     */
    private int sheetState;
    /**
     * Set once the sheet has been expanded by a tap, a swipe, the arrow or the data's status, and
     * reset in dismiss. It picks the state reported in exposure logs and makes the arrow dismiss
     * instead of expand.
     */
    private boolean expanded;

    /**
     * Raw touch-down coordinates and a moved flag, kept between calls to onOptionTouch so the up
     * event can measure the swipe.
     */
    private float touchDownY = 0;
    private float touchDownX = 0;
    private boolean scrolling = false;
    /**
     * Resolved through ModuleLazy and used to open links from the footer and from openScheme.
     */
    private final ModuleLazy<SchemeHandler> schemeHandlerLazy;

    /**
     * The constructors cast the inherited presenter field to RecommendationBarPresenter, so the
     * presenter built here must stay of that type.
     */
    @Override
    public MvpPresenter createPresenter(final int componentHashCode) {
        return createRecommendationPresenter(componentHashCode);
    }

    /**
     * Used when the data is already at hand: no theme resource is passed and the entity goes
     * straight to the presenter, with no fetch requested.
     */
    private RecommendationBar(final Context context, final RecommendationEntity recommendationEntity) {
        super(context, 0, context.hashCode());
        this.adapter = new RecommendationAdapter(this);
        schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);
        ((RecommendationBarPresenter) presenter).setRecommendation(recommendationEntity);
        setContentView(R.layout.sdp_recommendation_bar);
    }

    /**
     * Used when only a URL is known: the option picker theme is applied, the layout is inflated,
     * the presenter is asked to fetch, and the URL is kept as pending on the presenter.
     */
    private RecommendationBar(final Context context, final String pendingUrl) {
        super(context, R.style.SdpOptionPickerTheme, context.hashCode());
        this.adapter = new RecommendationAdapter(this);
        schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);
        setContentView(R.layout.sdp_recommendation_bar);
		((RecommendationBarPresenter) presenter).requestFetch();
        ((RecommendationBarPresenter) presenter).setPendingUrl(pendingUrl);
    }

    public static RecommendationBar newInstance(final Context context, final RecommendationEntity recommendationEntity) {
        return new RecommendationBar(context, recommendationEntity);
    }

    public static RecommendationBar newInstanceForUrl(final Context context, final String url) {
        return new RecommendationBar(context, url);
    }

    /**
     * Both the presenter and its interactor are keyed by the hash code of getContext().
     */
    public RecommendationBarPresenter createRecommendationPresenter(final int componentHashCode) {
        return new RecommendationBarPresenter(getContext().hashCode(), new RecommendationBarInteractorImpl(getContext().hashCode()));
    }

    @Override
    protected void setUpViews() {
        ButterKnife.bind(this);
        setupBottomSheet();
    }

    /**
     * Configures the behaviour of the view carrying the design library's bottom sheet id, and does
     * nothing if that view is not found. The sheet gets a transparent background so the layout's
     * own background shows, is allowed to hide, and gets a peek height equal to the display
     * height. For example, on a display that reports 1080x1920 the peek height is 1920. With a
     * peek that tall, the collapsed sheet is limited by its content height.
     */
    private void setupBottomSheet() {
        final View bottomSheet = findViewById(android.support.design.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            bottomSheet.setBackgroundColor(ResourcesCompat.getColor(getContext().getResources(), android.R.color.transparent, null));
            final WindowManager windowManager = (WindowManager) (getContext().getSystemService(Context.WINDOW_SERVICE));
            final DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
            if (windowManager != null && displayMetrics != null) {
                final Point screenSize = new Point();
                windowManager.getDefaultDisplay().getSize(screenSize);
                behavior.setPeekHeight(screenSize.y);
                behavior.setHideable(true);
            }
        }
    }

    @Override
    protected void onStart() {
        // Starts collapsed without touching the layout; sizing waits for showRecommendations,
        // which knows the thumbnail ratio. setupList then attaches the adapter and the container
        // listeners, which dismiss clears, so each start sets them again.
        setSheetState(BottomSheetBehavior.STATE_COLLAPSED, false);
        setupList();
    }

    @Override
    public void showTopBanner(final SdpBannerInfo topBannerData) {
        bindBanner(topBannerData, topBannerDescription, topBannerLink, topBannerIcon);
    }

    @Override
    public void showListHeader(final SdpBannerInfo listHeaderData) {
        bindBanner(listHeaderData, listHeaderDescription, listHeaderLink, listHeaderIcon);
    }

    @Override
    public void showListFooter(final SdpBannerInfo listFooterData) {
        // The footer appears only when there is footer data with a non-empty link; otherwise it is
        // set to GONE and takes no space.
        if (listFooterData != null && !CollectionUtil.isEmpty(listFooterData.getLink())) {
            listFooterButton.setVisibility(View.VISIBLE);
            SdpTextUtil.setClickableText(listFooterButton, listFooterData.getLink(), new ClickableSpanListener() {
                @Override
                public void onClick(final String linkUrl) {
                    // When SdpTextUtil reports a link click, the button gets a click listener that
                    // opens that URL, logs the click with the footer's logging data and closes the
                    // dialog.
                    listFooterButton.setOnClickListener((view) -> openFooterLink(linkUrl, listFooterData, view));
                }

                private void openFooterLink(final String linkUrl, final SdpBannerInfo itemData, final View view) {
                    schemeHandlerLazy.get().handleScheme(getContext(), linkUrl);
                    ComponentLogFacade.logClick(itemData.getLogging());
                    RecommendationBar.this.dismiss();
                }

                @Override
                public void onLongClick(final String linkUrl) {

                }
            }, false, false);
        } else {
            listFooterButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRecommendations(final RecommendationEntity recommendationEntity) {
        // An empty list leaves the adapter as it was, but the sheet state below is still applied.
        if (CollectionUtil.isNotEmpty(recommendationEntity.getEntityList())) {
            adapter.setRecommendation(recommendationEntity);
            adapter.notifyDataSetChanged();
        }

        // Example: "EXPANDED" gives STATE_EXPANDED and sets expanded, "HIDDEN" gives STATE_HIDDEN,
        // and anything else gives collapsed. The same state is passed as both new and previous, so
        // EXPANDED posts expandSheet, COLLAPSED posts the height calculation with the data's
        // ratio, and HIDDEN changes no layout.
        sheetState = toSheetState(recommendationEntity.getStatus());
        expanded = isExpandedState(sheetState);
        updateSheetLayout(sheetState, sheetState, recommendationEntity.getThumbnailRatio());
    }

    @Override
    public void openScheme(final String url) {
        // The link goes to the scheme handler and the dialog closes, which also logs exposure and
        // releases the presenter.
        schemeHandlerLazy.get().handleScheme(getContext(), url);
        dismiss();
    }

    private void bindBanner(final SdpBannerInfo topBannerData, final TextView descriptionView, final TextView linkView, final ImageView iconView) {
        // Null data leaves the views as they were. Without a badge the icon is hidden; with one,
        // its image is loaded at the badge's width and height.
        if (topBannerData == null) {
            return;
        }

        SdpTextUtil.setText(descriptionView, topBannerData.getTitle());
        SdpTextUtil.setText(linkView, topBannerData.getLink());

        if (topBannerData.getBadge() != null) {
            SdpUtil.loadImage(iconView, topBannerData.getBadge().getUrl(), topBannerData.getBadge().getWidth(), topBannerData.getBadge().getHeight(), false, null);
        } else {
            iconView.setVisibility(View.GONE);
        }
    }

    @Override
    public void dismiss() {
        // expanded is read for the exposure log before it is reset below, so this order matters.
        // The container listeners are cleared here and set again by setupList in onStart.
        super.dismiss();
        ((RecommendationBarPresenter) presenter).logExposure(expanded ? BottomSheetBehavior.STATE_EXPANDED : BottomSheetBehavior.STATE_COLLAPSED);

        optionBaseContainer.setOnTouchListener(null);
        optionBaseContainer.setOnClickListener(null);
        expanded = false;
        ((RecommendationBarPresenter) presenter).release();
    }

    /**
     * Moves the sheet to the given state and updates what goes with it. Expanding switches the
     * arrow to its down drawable, removes the container's tap and swipe listeners and dims the
     * window behind at 0.4. Collapsing clears the dim flag, and other states leave the window
     * alone. With updateLayout set, it also resizes through updateSheetLayout, passing sheetState
     * as the previous state and -1 as the ratio, which the collapsed sizing handles like any ratio
     * of zero or below.
     */
    private void setSheetState(final int state, final boolean updateLayout) {
        final View bottomSheet = findViewById(android.support.design.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            if (behavior != null) {
                behavior.setState(state);
            }

            if (state == BottomSheetBehavior.STATE_EXPANDED) {
                btnHeaderArrow.setBackgroundResource(com.telvilia.mobile.design.R.drawable.dc_btn_arrow_down_gray);
                // Once the sheet is expanded, taps and swipes on the container no longer reach the
                // expand handlers.
                optionBaseContainer.setOnClickListener(null);
                optionBaseContainer.setOnTouchListener(null);
            }

            if (this.getWindow() != null) {
                if (state == BottomSheetBehavior.STATE_EXPANDED) {
                    this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    this.getWindow().setDimAmount(0.4f);
                } else if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                    this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
            }
        }

        if (updateLayout) {
            updateSheetLayout(state, sheetState, -1d);
        }
    }

    private void setupList() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        optionBaseContainer.setOnClickListener((view) -> onOptionBaseClicked(view));
        optionBaseContainer.setOnTouchListener((view, motionEvent) -> onOptionTouch(view, motionEvent));
    }

    /**
     * A tap expands the sheet only when it is not yet expanded; later taps do nothing.
     */
    private void onOptionBaseClicked(final View view) {
        if (!this.expanded) {
            expanded = true;
            setSheetState(BottomSheetBehavior.STATE_EXPANDED, true);
        }
    }

    /**
     * A gesture counts as a swipe only if a move or scroll event follows the down. A plain tap
     * returns false, so the container's click listener still runs. On up or cancel, a swipe
     * expands the sheet and consumes the event when it is more vertical than horizontal, longer
     * than the touch slop and upward, with screen y decreasing. Example: down at (500, 900) and up
     * at (520, 780) give dx 20 and dy -120, so with a slop under 120 pixels the sheet expands.
     */
    private boolean onOptionTouch(final View view, final MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownY = motionEvent.getRawY();
                touchDownX = motionEvent.getRawX();
                scrolling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                scrolling = true;
                break;
            case MotionEvent.ACTION_SCROLL:
                scrolling = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!scrolling) {
                    break;
                }
                float distanceX = motionEvent.getRawX() - touchDownX;
                float distanceY = motionEvent.getRawY() - touchDownY;
                if (view != null && view.getContext() != null && Math.abs(distanceX) < Math.abs(distanceY)) {
                    if (Math.abs(distanceY) > ViewConfiguration.get(view.getContext()).getScaledTouchSlop() && distanceY < 0.0f) {
                        expanded = true;
                        setSheetState(BottomSheetBehavior.STATE_EXPANDED, true);
                        return true;
                    }
                }
        }
        return false;
    }

    /**
     * Resizes the list container for a new state, given the previous one. Expanded after expanded
     * posts expandSheet, which reapplies the state without another layout pass, so it does not
     * loop back here. Expanded after any other state adds a 16dp bottom margin under the list,
     * sets the container to the stored containerHeight plus 16dp, stops list scrolling and rebinds
     * adapter positions 0 to 14. Collapsed posts updateListHeight to the list's queue, so it runs
     * later on the UI thread, when measured heights are available. Other states change nothing.
     */
    private void updateSheetLayout(final int state, final int exState, final double thumbnailRatio) {
        ViewGroup.LayoutParams optionBaseContainerLayoutParams = optionBaseContainer.getLayoutParams();
        if (state == BottomSheetBehavior.STATE_EXPANDED) {
            if (exState == BottomSheetBehavior.STATE_EXPANDED) {
                recyclerView.post(() -> expandSheet());
            } else {
                // item 펼쳐졌을때
                ((FrameLayout.LayoutParams) recyclerView.getLayoutParams()).bottomMargin = WidgetUtil.dpToPx(16);
                optionBaseContainerLayoutParams.height = containerHeight + WidgetUtil.dpToPx(16);

                recyclerView.stopScroll();
                recyclerView.stopNestedScroll();
                adapter.notifyItemRangeChanged(0, 15);
            }
        } else if (state == BottomSheetBehavior.STATE_COLLAPSED) {
            recyclerView.post(() -> updateListHeight(thumbnailRatio, optionBaseContainerLayoutParams));
        }
    }

    private void expandSheet() {
        setSheetState(BottomSheetBehavior.STATE_EXPANDED, false);
    }

    /**
     * Sets the collapsed container height to the space taken by everything except the list
     * (etcHeight), plus a list height scaled from the screen width. The unit is the device width
     * minus three 16dp gaps, divided by 2.5. At width 1080 with 16dp = 48px, that is (1080 - 144)
     * / 2.5 = 374.4. A ratio of 2 or more adds 374 plus 12sp and 12dp. A ratio of 1.5 adds
     * (int)(374.4 * 1.5) = 561. A ratio of zero or below adds (1080 - 144) / 5 = 187, in integer
     * division.
     */
    private void updateListHeight(final double thumbnailRatio, final ViewGroup.LayoutParams optionBaseContainerLayoutParams) {
        // Stored for the later expanded layout in updateSheetLayout.
        containerHeight = optionBaseContainer.getMeasuredHeight();
        double rate = 0;
        // item 닫혔을 때
        if (thumbnailRatio >= 2) {
            final int etcHeight = containerHeight - recyclerView.getMeasuredHeight();
            rate = (DeviceInfoSharedPref.getDeviceWidth() - (WidgetUtil.dpToPx(16) * 3d)) / 2.5d;
            optionBaseContainerLayoutParams.height = (etcHeight + (int) rate + WidgetUtil.spToPx(12) + WidgetUtil.dpToPx(12));
        } else if (thumbnailRatio > 0) {
            final int etcHeight = containerHeight - recyclerView.getMeasuredHeight();
            rate = (DeviceInfoSharedPref.getDeviceWidth() - (WidgetUtil.dpToPx(16) * 3d)) / 2.5d;
            optionBaseContainerLayoutParams.height = (etcHeight + (int) (rate * thumbnailRatio));
        } else {
            optionBaseContainerLayoutParams.height = (containerHeight - recyclerView.getMeasuredHeight() + ((DeviceInfoSharedPref.getDeviceWidth() - (WidgetUtil.dpToPx(16) * 3)) / 5));
        }
    }

    /**
     * 바텀시트 보여주기.
     */
    @Override
    public void show() {
        super.show();
    }

    @Override
    public void setLoading(final boolean loading) {
        // Child 0 of the animator shows while loading and child 1 otherwise, so the layout's child
        // order must match.
        optionViewAnimator.setDisplayedChild(loading ? 0 : 1);
    }

    /**
     * Logs the tap with the state before it, then toggles: an expanded sheet closes the dialog,
     * and a collapsed one expands and resizes.
     */
    @OnClick(R2.id.btn_header_arrow)
    void onBtnHeaderArrowClicked() {
        ((RecommendationBarPresenter) presenter).logArrowExposure(expanded ? BottomSheetBehavior.STATE_EXPANDED : BottomSheetBehavior.STATE_COLLAPSED);
        if (expanded) {
            dismiss();
        } else {
            expanded = true;
            setSheetState(BottomSheetBehavior.STATE_EXPANDED, true);
        }
    }

    @OnClick(R2.id.top_banner_link)
    void onTopBannerLinkClicked() {
        ((RecommendationBarPresenter) getPresenter()).onTopBannerClick();
    }

    @OnClick(R2.id.list_header_link)
    void onListHeaderLinkClicked() {
        ((RecommendationBarPresenter) getPresenter()).onListHeaderClick();
    }

    /**
     * The presenter handles the tapped index first, then the dialog closes.
     */
    @Override
    public void onItemClick(final int index) {
        ((RecommendationBarPresenter) presenter).onItemClick(index);
        dismiss();
    }

    /**
     * Matching is case-sensitive; null, empty or any other status maps to collapsed.
     */
    private int toSheetState(final String status) {
        if (StringUtil.isEmpty(status)) {
            return BottomSheetBehavior.STATE_COLLAPSED;
        }
        if ("EXPANDED".equals(status)) {
            return BottomSheetBehavior.STATE_EXPANDED;
        }
        if ("HIDDEN".equals(status)) {
            return BottomSheetBehavior.STATE_HIDDEN;
        }
        return BottomSheetBehavior.STATE_COLLAPSED;
    }

    private boolean isExpandedState(final int rowState) {
        return rowState == BottomSheetBehavior.STATE_EXPANDED;
    }
}
