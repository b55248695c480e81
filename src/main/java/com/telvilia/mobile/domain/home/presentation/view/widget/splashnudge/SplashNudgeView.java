/*
 * Shows a nudge as a bottom-sheet dialog that lists the entities of a DealListVO and styles itself
 * from that list's NudgingMetaVO (height, alignment, background, bottom buttons, close button,
 * pull-up hint). onCreate runs initView, which finds views, sets up the sheet behaviour and its
 * state callback, applies the meta settings, builds the list adapter and trackers, and loads the
 * items. It then gets the review API handler from the hosting activity. Rating changes from review
 * items go to that handler, which answers through onSubmitSuccess, onEditSuccess or onError. Close
 * paths log a close area and may show a close snack bar, and dismiss runs any pending
 * DismissHandler before telling the Listener.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.splashnudge;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.BackgroundVO;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.NudgingMetaVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.RdsButtonVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.logger.internal.schema.HomeSplashNudgeClose;
import com.telvilia.mobile.common.logger.internal.schema.ReviewSubmission;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.tti.GifLoadListenerKt;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint;
import com.telvilia.mobile.commonui.rds.RdsButtonFactory;
import com.telvilia.mobile.commonui.widget.TopRoundCornerView;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter;
import com.telvilia.mobile.commonui.widget.commonlist.handler.DialogBoundController;
import com.telvilia.mobile.commonui.widget.commonlist.handler.DialogListItemEntityNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.handler.DialogMultiLinkBannerNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewExposureTrackingController;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingActionHolder;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLoggerImpl;
import com.telvilia.mobile.commonui.widget.commonlist.log.UnstandardizedLoggingException;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.domain.home.monitoring.log.HomeLogKey;
import com.telvilia.mobile.domain.home.monitoring.schema.HomeSplashNudgeSwipeUp;
import com.telvilia.mobile.domain.review.common.ReviewActivityEntryPoint;
import com.telvilia.mobile.domain.review.common.model.dto.FirstReviewNudgeEntity;
import com.telvilia.mobile.domain.review.common.scopedmodule.DialogFirstReviewNudgeNavigator;
import com.telvilia.mobile.domain.review.common.scopedmodule.DialogFirstReviewNudgeProxy;
import com.telvilia.mobile.domain.review.common.splashnudge.ErrorState;
import com.telvilia.mobile.domain.review.common.splashnudge.SplashNudgeApiCallback;
import com.telvilia.mobile.domain.review.common.splashnudge.SplashNudgeApiHandler;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.version.VersionUtils;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.image.loader.ImageOption;
import com.telvilia.mobile.rds.extension.SnackBarUtil;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.TextButton;
import com.telvilia.mobile.rds.parts.util.ContextExtensionKt;
import com.telvilia.mobile.rds.units.SnackBar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import dagger.hilt.android.EntryPointAccessors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

/**
 * Acts as the click listener for the pull-up hint and close button and as the review API callback.
 * It also implements the navigator, proxy and bound-controller interfaces, whose methods (landing,
 * handleRatingChanged, boundHandle and the others) react to list-item events.
 */
public class SplashNudgeView extends BottomSheetDialog implements
        View.OnClickListener, SplashNudgeApiCallback, DialogFirstReviewNudgeNavigator, DialogBoundController,
        DialogFirstReviewNudgeProxy, DialogMultiLinkBannerNavigator, DialogListItemEntityNavigator {

    private RecyclerView recyclerView;
    private CommonListAdapter listAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Supplies both the entities shown in the list and, through getNudgingMeta, the display
     * settings.
     */
    private DealListVO dealList;
    /**
     * Read once in the constructor and used by nearly every setup and logging method afterwards.
     */
    private NudgingMetaVO nudgingMeta;

    /**
     * The pull-up text and image are made visible by adjustPeekHeight only when content is taller
     * than the peek height. A click on either goes to onSheetClick.
     */
    private TextView textPullUp;
    private AppCompatImageView imagePullUp;

    /**
     * Measured height of the top layout, recorded by adjustPeekHeight. It stays 0 until that
     * posted call runs, and the sheet callback compares it with the peek height.
     */
    private int contentHeight;
    /**
     * Stays null if the design_bottom_sheet frame is not found; setSheetState and onSheetClick
     * check for that.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    private ImageButton closeButton;
    private View topRoundCornerLayout;
    private View progressView;
    /**
     * Hosts rating-change snack bars inside the dialog itself. Snack bars shown after dismissal go
     * through the listener instead.
     */
    private CoordinatorLayout snackBarContainer;
    @Nullable
    private Listener listener;

    /**
     * Set in initView and never reset. While it is null, the logging methods fall back to
     * FluentLogger or ComponentLogFacade and report an UnstandardizedLoggingException.
     */
    @Nullable
    private TrackingLogger trackingLogger;
    /**
     * Receives a view-exposed event for every item bound through boundHandle.
     */
    @Nullable
    private NewExposureTrackingController exposureTracker;

    /**
     * Null when no Activity can be found from the context; handleRatingChanged then returns
     * without calling the API.
     */
    private SplashNudgeApiHandler apiHandler;
    /**
     * Set after a successful review submit so that the next dismiss shows the induce snack bar. It
     * is cleared when the user navigates from a review item or hits a missing-review-ID error, so
     * no induce snack bar appears in those cases.
     */
    @Nullable
    private DismissHandler dismissHandler;
    @Nullable
    private TrackingActionHolder.TrackingAction trackingAction;
    private LinearLayout bottomContainer;
    private ImageView nudgeBackground;

    private SchemeHandler schemeHandler;
    private CrashlyticsWrapper crashlytics;
    /**
     * Kept apart from getContext() and used for resources, image loading, activity lookup and URL
     * handling.
     */
    private final Context context;

    /**
     * Theme 0 lets BottomSheetDialog resolve its theme from the context. The content view is
     * inflated here, but views are looked up only in onCreate, so nothing that touches views may
     * run before then.
     */
    public SplashNudgeView(Context context, DealListVO dealList, @Nullable TrackingActionHolder.TrackingAction trackingAction, @NonNull SchemeHandler schemeHandler, @NonNull CrashlyticsWrapper crashlyticsWrapper) {
        super(context, 0);
        this.context = context;
        this.dealList = dealList;
        nudgingMeta = dealList.getNudgingMeta();
        this.trackingAction = trackingAction;
        this.schemeHandler = schemeHandler;
        this.crashlytics = crashlyticsWrapper;

        setContentView(R.layout.home_splash_nudge_new);
    }

    /**
     * FULLSCREEN gives the top layout a fixed height. EXPANDED leaves the layout params as they
     * are and only expands the sheet. Any other value, including null, wraps the content. It must
     * run after bottomSheetBehavior is assigned.
     */
    private void applyHeightType(NudgingMetaVO.HeightType heightType) {
        final ViewGroup.LayoutParams layoutParams = topRoundCornerLayout.getLayoutParams();
        if (NudgingMetaVO.HeightType.FULLSCREEN == heightType) {
            // For example, a computed full height of 2200px and a top margin of 48px give a layout
            // height of 2152px.
            layoutParams.height = (int) (computeFullscreenHeight(getContext()) - context.getResources().getDimension(R.dimen.splash_nudge_fullscreen_top_margin));
        } else if (NudgingMetaVO.HeightType.EXPANDED == heightType) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        topRoundCornerLayout.setLayoutParams(layoutParams);
    }

    /**
     * Only CONTENTS_AREA_CENTER places the list between top_container and bottom_container; every
     * other type pins it to the parent's top and bottom. The width step below runs even when the
     * layout is not a ConstraintLayout.
     */
    private void applyContentsAlign(NudgingMetaVO.ContentsAlignType contentsAlignType) {
        if (topRoundCornerLayout instanceof ConstraintLayout) {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone((ConstraintLayout) topRoundCornerLayout);

            if (NudgingMetaVO.ContentsAlignType.CONTENTS_AREA_CENTER == contentsAlignType) {
                constraintSet.connect(recyclerView.getId(), ConstraintSet.TOP, R.id.top_container, ConstraintSet.BOTTOM);
                constraintSet.connect(recyclerView.getId(), ConstraintSet.BOTTOM, R.id.bottom_container, ConstraintSet.TOP);
            } else {
                constraintSet.connect(recyclerView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                constraintSet.connect(recyclerView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            }

            constraintSet.applyTo((ConstraintLayout) topRoundCornerLayout);
        }

        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        // WRAP_CONTENT lets the two centred types sit in the middle of their constraints.
        if (NudgingMetaVO.ContentsAlignType.CONTENTS_AREA_CENTER == contentsAlignType
                || NudgingMetaVO.ContentsAlignType.NUDGE_CENTER == contentsAlignType) {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            // A width of 0 in a ConstraintLayout means match constraints, so the list stretches to
            // its horizontal anchors.
            layoutParams.width = 0;
        }
        recyclerView.setLayoutParams(layoutParams);
    }

    private void setupBackground(BackgroundVO background) {
        // With no background data the image is hidden and no background click is attached.
        if (background == null) {
            nudgeBackground.setVisibility(View.GONE);
            return;
        }

        // With background data, any click on the top layout runs the background's scheme URI and
        // click logging through handleNudgeAction.
        ClickHookDispatcher.setOnClickListener(topRoundCornerLayout, view -> onBackgroundClick(background, view));

        if (background.getImage() != null && StringUtil.isNotEmpty(background.getImage().getUrl())) {
            // The image view's height is derived by WidgetUtil.scaleValue from the screen width
            // and the image's own width and height.
            int height = WidgetUtil.scaleValue(DeviceInfoUtil.getScreenWidth(getContext()), background.getImage().getWidth(), background.getImage().getHeight());
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) nudgeBackground.getLayoutParams();
            layoutParams.height = height;
            nudgeBackground.setLayoutParams(layoutParams);


            ImageOption requester = ImageLoader.requesterFromContext(context).load(background.getImage().getUrl());
            // Animated images load with doAnimate and the listener from
            // GifLoadListenerKt.wrapWithGifReset; others load as still images.
            if (background.getImage().shouldDoAnimate()) {
                requester.doAnimate().into(nudgeBackground, GifLoadListenerKt.wrapWithGifReset(null, null, nudgeBackground, false));
            } else {
                requester.into(nudgeBackground);
            }

            // The background colour is painted behind the image only when colorWithImage is set.
            if (background.getColorWithImage()) {
                topRoundCornerLayout.setBackgroundColor(WidgetUtil.parseColor(background.getColor()));
            }
            nudgeBackground.setVisibility(View.VISIBLE);
        } else if (StringUtil.isNotEmpty(background.getColor())){
            nudgeBackground.setVisibility(View.GONE);
            topRoundCornerLayout.setBackgroundColor(WidgetUtil.parseColor(background.getColor()));
        } else {
            nudgeBackground.setVisibility(View.GONE);
        }
    }

    private void onBackgroundClick(BackgroundVO background, View view) {
        handleNudgeAction(background.getSchemeUri(), null, background.getLogging());
    }

    private void setupBottomButtons(List<RdsButtonVO> buttons) {
        // An empty or null list hides the container entirely.
        if (CollectionUtil.isEmpty(buttons)) {
            bottomContainer.setVisibility(View.GONE);
            return;
        }

        // Clears any earlier buttons so that a repeated call does not stack duplicates.
        bottomContainer.removeAllViews();
        for (RdsButtonVO buttonVO : buttons) {
            View button = RdsButtonFactory.createButton(context, buttonVO);

            // Buttons the factory cannot build are skipped. The container is still shown even if
            // every button is skipped.
            if (button == null) {
                continue;
            }

            button.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ClickHookDispatcher.setOnClickListener(button, (view) -> onButtonClick(buttonVO, view));

            // A null title keeps whatever text the factory set. Only text buttons get the extra
            // padding.
            if (button instanceof ContainerButton) {
                if (buttonVO.getTitle() != null) {
                    ((ContainerButton) button).setText(SpannedUtil.createSpannedText(getContext(), buttonVO.getTitle()));
                }
            } else if (button instanceof TextButton) {
                if (buttonVO.getTitle() != null) {
                    int padding = (int) context.getResources().getDimension(R.dimen.splash_nudge_bottom_button_padding);
                    button.setPadding(padding, padding, padding, padding);
                    ((TextButton) button).setText(SpannedUtil.createSpannedText(getContext(), buttonVO.getTitle()));
                }
            }

            bottomContainer.addView(button);
        }

        bottomContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike background clicks, buttons pass their action type, so only buttons can trigger
     * "seeLater".
     */
    private void onButtonClick(RdsButtonVO buttonVO, View view) {
        handleNudgeAction(buttonVO.getSchemeUri(), buttonVO.getActionType(), buttonVO.getLogging());
    }

    /**
     * Click logs go out first. Then "seeLater" tells the listener the nudge ID and dismisses. A
     * non-empty scheme URI navigates without dismissing. Anything else just dismisses.
     */
    private void handleNudgeAction(String schemeUri, String actionType, LoggingVO logging) {
        ComponentLogFacade.sendClickLogs(logging);

        if ("seeLater".equals(actionType)) {
            if (listener != null) {
                listener.showLaterClickedNudge(nudgingMeta.getId());
            }
            dismiss();
        } else if (StringUtil.isNotEmpty(schemeUri)) {
            navigateToUrl(schemeUri);
        } else {
            dismiss();
        }
    }

    /**
     * WHITE swaps the drawable, and HIDDEN hides the button only for the STATIC display type.
     * BLACK and unknown values keep the layout's default close button.
     */
    private void applyCloseButtonType(String closeButtonType) {
        if ("WHITE".equals(closeButtonType)) {
            closeButton.setImageResource(R.drawable.selector_splash_nudge_close_white);
        } else if ("HIDDEN".equals(closeButtonType)) {
            if ("STATIC".equals(dealList.getNudgingMeta().getDisplayType())) {
                closeButton.setVisibility(View.GONE);
            }
        } else if ("BLACK".equals(closeButtonType)) {
            // default
        }
    }

    /**
     * Order matters here. Views are found first. bottomSheetBehavior is set before
     * applyHeightType, whose EXPANDED branch uses it. The adapter is created before loadView,
     * because setItems does nothing while listAdapter is null.
     */
    private void initView() {
        textPullUp = findViewById(R.id.text_pull_up);
        ClickHookDispatcher.setOnClickListener(textPullUp, this);
        imagePullUp = findViewById(R.id.image_pull_up);
        ClickHookDispatcher.setOnClickListener(imagePullUp, this);

        topRoundCornerLayout = findViewById(R.id.top_round_corner_layout);
        bottomContainer = findViewById(R.id.bottom_container);
        nudgeBackground = findViewById(R.id.nudge_background);
        recyclerView = findViewById(R.id.recycler_view);
        closeButton = findViewById(R.id.button_close);
        ClickHookDispatcher.setOnClickListener(closeButton, this);

        progressView = findViewById(R.id.progress_view);
        snackBarContainer = findViewById(R.id.snack_bar_container);

        // Rounds the top corners by 16dp when the layout is a TopRoundCornerView.
        if (topRoundCornerLayout instanceof TopRoundCornerView) {
            ((TopRoundCornerView) topRoundCornerLayout).setRoundLayoutRadius(Dp.convertToPixels(getContext(), 16));
        }

        applyCloseButtonType(nudgingMeta.getCloseButtonType());

        // design_bottom_sheet is the frame BottomSheetDialog wraps the content in. Making it
        // transparent lets the rounded top layout show through.
        final View bottomSheetInternal = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheetInternal != null) {
            bottomSheetInternal.setBackgroundColor(ResourcesCompat.getColor(getContext().getResources(), android.R.color.transparent, null));
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetInternal);

            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                Point size = new Point();
                wm.getDefaultDisplay().getSize(size);
                // A threshold of -1 means none was set. Otherwise it is a percentage of display
                // height; for example, a display height of 2000px and a threshold of 40 give a
                // peek height of 800px. Without a threshold, the A/B flag decides whether the
                // sheet opens expanded.
                if (nudgingMeta.getHeightThreshold() != (float) -1) {
                    bottomSheetBehavior.setPeekHeight((int) (size.y * nudgingMeta.getHeightThreshold() / 100));
                } else if (CommonABTestMap.isIncentiveNudgeBugfix()) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // A swipe down to hidden counts as a close: the dialog dismisses, logs
                    // "swipeDown" and shows the close snack bar.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss();
                        logCloseArea("swipeDown");
                        showSnackBar(nudgingMeta.getCloseSnackbar());
                    } else if (newState == BottomSheetBehavior.STATE_DRAGGING && !isRecyclerAtTop()) {
                        setSheetState(BottomSheetBehavior.STATE_EXPANDED);
                    } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        // The hint only matters when content is taller than the peek height.
                        // Expanding fades the text out and logs a swipe up; collapsing fades it
                        // back in.
                        if (bottomSheetBehavior.getPeekHeight() < contentHeight) {
                            textPullUp.animate().alpha(0).start();
                            logSwipeUp();
                        }
                    } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        if (bottomSheetBehavior.getPeekHeight() < contentHeight) {
                            textPullUp.animate().alpha(1).start();
                        }
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            });
        }
        applyHeightType(nudgingMeta.getHeightType());
        applyContentsAlign(nudgingMeta.getMainContentsAlign());

        setupBackground(nudgingMeta.getBackground());
        setupBottomButtons(nudgingMeta.getBottomButtons());

        // The list adapter comes from a Hilt entry point on the application.
        listAdapter = EntryPointAccessors.fromApplication(getContext(), CommonUiModuleEntryPoint.class).getCommonListAdapterFactory().create();
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setAdapter(listAdapter);
        recyclerView.setLayoutManager(layoutManager);

        // After this line trackingLogger is non-null, so the fallback branches in the logging
        // methods apply only to calls made before onCreate.
        trackingLogger = new TrackingLoggerImpl(trackingAction);
        exposureTracker = new NewExposureTrackingController(context, listAdapter);

        loadView();
    }

    private void loadView() {
        // An empty or null entity list sets no items, so neither the fullscreen resize nor the
        // peek-height adjustment is scheduled.
        if (!CollectionUtil.isEmpty(dealList.getEntityList())) {
            // Passes the adapter a fresh ArrayList holding the deal list's entities, not the deal
            // list's own list.
            List<CommonListEntity> entityList = new ArrayList<>();
            entityList.addAll(dealList.getEntityList());
            setItems(entityList);
        }
    }

    /**
     * Shows a star snack bar inside the dialog with the duration from the data, after logging its
     * impression. Nothing happens, not even the impression, if the container was not found.
     */
    private void showSnackBarData(FirstReviewNudgeEntity.SnackBarDataVO snackBarDataVO) {
        if (snackBarContainer != null) {
            ViewEventLogHelper.logImpression(trackingLogger, recyclerView, snackBarDataVO.getLogging());
            SnackBar snackBar = SnackBar.make(snackBarContainer).withText(snackBarDataVO.getText()).withIcon(R.drawable.orange_400_star_16_16_full, null)
                    .setDuration(snackBarDataVO.getDuration());
            SnackBarUtil.applyBoldTextFix(snackBar);
            snackBar.show();
        }
    }

    /**
     * Runs from the dismiss handler after super.dismiss, so the snack bar is shown by the listener
     * outside the dialog. It needs both a listener and induce data.
     */
    private void showInduceSnackBar(FirstReviewNudgeEntity entity) {
        FirstReviewNudgeEntity.SnackBarDataVO inducedSnackBar = entity.getInduceSnackBarData();
        if (listener != null && inducedSnackBar != null) {
            ViewEventLogHelper.logImpression(trackingLogger, recyclerView, entity.getInduceSnackBarData().getLogging());
            listener.showSnackBar(R.drawable.rds_ic_star_filled, ContextExtensionKt.getColorStateListCompat(context, R.color.rds_yellow_600), inducedSnackBar.getText(),
                    inducedSnackBar.getActionText(), inducedSnackBar.getLogging(), inducedSnackBar.getActionUrlWithReviewId());
        }
    }

    private void showProgress() {
        progressView.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        progressView.setVisibility(View.GONE);
    }

    /**
     * Looks up the Activity behind the context and takes the handler from the activity's Hilt
     * entry point.
     */
    private void initApiHandler() {
        Activity activity = ActivityUtil.findActivity(context);
        if (activity != null) {
            ReviewActivityEntryPoint entryPoint = EntryPointAccessors.fromActivity(activity, ReviewActivityEntryPoint.class);
            apiHandler = entryPoint.getSplashNudgeApiHandler();
        }
    }

    /**
     * The listener hears of a landing only when the scheme handler reports that it handled the
     * URL.
     */
    private void navigateToUrl(String url) {
        if (schemeHandler.handleUrl(context, url)) {
            notifyLandingClick();
        }
    }

    /**
     * If screen height plus bar height exceeds the real height, the bar is judged absent. For
     * example, real 2400, screen 2232 and bar 168 give 2400, which is not greater, and 2400 - 2232
     * > 0, so the result is true. With screen 2300 the sum is 2468 and the result is false.
     */
    private boolean hasNavigationBar(Context context) {
        int realHeight = DeviceInfoUtil.getRealScreenHeight(context);
        int screenHeight = DeviceInfoUtil.getScreenHeight(context);
        int navBarHeight = getNavigationBarHeight(context);

        if (screenHeight + navBarHeight > realHeight) {
            return false;
        }

        return (realHeight - screenHeight > 0);
    }

    /**
     * For example, real height 2400, status bar 72 and a navigation bar of 168 give 2160. Without
     * the bar the result is 2328. Where real size is not supported, the plain screen height minus
     * the status bar is used.
     */
    private int computeFullscreenHeight(Context context) {
        if (VersionUtils.isRealScreenSizeSupported()) {
            return hasNavigationBar(context) ?
                    DeviceInfoUtil.getRealScreenHeight(context) - DeviceInfoUtil.getStatusBarHeight(context) - getNavigationBarHeight(context) :
                    DeviceInfoUtil.getRealScreenHeight(context) - DeviceInfoUtil.getStatusBarHeight(context);
        } else {
            return DeviceInfoUtil.getScreenHeight(context) - DeviceInfoUtil.getStatusBarHeight(context);
        }
    }

    private int getNavigationBarHeight(Context context) {
        // Looks up the platform dimen by name and returns 0 when the resource does not exist.
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    private void setSheetState(int state) {
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(state);
        }
    }

    /**
     * Runs posted, after layout, so measured heights are available. When content is taller than
     * the peek height, the pull-up hint is shown and its height is added to the peek. For example,
     * peek 800, text 40 and image 24 give 864.
     */
    private void adjustPeekHeight() {
        if (topRoundCornerLayout == null) {
            return;
        }

        contentHeight = topRoundCornerLayout.getMeasuredHeight();
        if (contentHeight > bottomSheetBehavior.getPeekHeight()) {
            textPullUp.setVisibility(View.VISIBLE);
            imagePullUp.setVisibility(View.VISIBLE);
            bottomSheetBehavior.setPeekHeight(bottomSheetBehavior.getPeekHeight() + textPullUp.getMeasuredHeight() + imagePullUp.getMeasuredHeight());
        }
    }

    private void postAdjustPeekHeight() {
        // Posted so the measurement happens after the adapter's new items are laid out.
        topRoundCornerLayout.post(this::adjustPeekHeight);
    }

    /**
     * Used for review popup types: the list's top is anchored below the close button so the two do
     * not overlap.
     */
    private void connectCloseButton() {
        if (topRoundCornerLayout instanceof ConstraintLayout) {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone((ConstraintLayout) topRoundCornerLayout);

            constraintSet.connect(recyclerView.getId(), ConstraintSet.TOP,
                    R.id.button_close, ConstraintSet.BOTTOM);
            constraintSet.applyTo((ConstraintLayout) topRoundCornerLayout);
        }
    }

    /**
     * Recomputes the fullscreen height from the coordinator's laid-out height and reapplies it
     * only when it differs from the current height by more than 1dp. For example, at 3px per dp, a
     * target of 2152 against a current 2150 is within tolerance and is left alone.
     */
    private void resizeFullscreen() {
        final View coordinatorLayout = findViewById(R.id.coordinator);
        if (topRoundCornerLayout != null && coordinatorLayout != null) {
            final int fullscreenHeight = (int) (coordinatorLayout.getHeight() - context.getResources().getDimension(R.dimen.splash_nudge_fullscreen_top_margin));

            int deltaHeight = Dp.toPixels(1, context);
            if (fullscreenHeight + deltaHeight < topRoundCornerLayout.getHeight() || fullscreenHeight - deltaHeight > topRoundCornerLayout.getHeight()) {
                final ViewGroup.LayoutParams layoutParams = topRoundCornerLayout.getLayoutParams();
                layoutParams.height = fullscreenHeight;
                topRoundCornerLayout.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Does nothing before the top layout exists; otherwise it waits for the next layout pass.
     */
    private void postFullscreenResize() {
        if (topRoundCornerLayout == null) {
            return;
        }

        topRoundCornerLayout.post(this::resizeFullscreen);
    }

    private void logSwipeUp() {
        if (trackingLogger != null) {
            Map<String, String> customAttributes = new HashMap<>();
            // The display type is sent lowercased, and only when present.
            if (nudgingMeta.getDisplayType() != null) {
                customAttributes.put("DISPLAY_TYPE", nudgingMeta.getDisplayType().toLowerCase());
            }

            ViewEventLogHelper.logEvent(trackingLogger, recyclerView, null, customAttributes, HomeLogKey.SPLASH_NUDGE_SLIDE_UP);
        } else {
            FluentLogger.createEventBuilder()
                    .withSchema(HomeSplashNudgeSwipeUp.builder().displayType(nudgingMeta.getDisplayType().toLowerCase()).build())
                    .send();
            crashlytics.logException(new UnstandardizedLoggingException());
        }
    }

    /**
     * Called from show after super.show, so the impression goes out once the dialog is on screen.
     */
    private void logShowEvent() {
        if (trackingLogger != null) {
            ViewEventLogHelper.logImpression(trackingLogger, recyclerView, nudgingMeta.getLogging());
        } else {
            ComponentLogFacade.sendExposureLogs(nudgingMeta.getLogging());
            crashlytics.logException(new UnstandardizedLoggingException());
        }
    }

    private boolean tryLogCloseNudge(LoggingVO logging, String closeArea) {
        // Returns false when there are no click schemas, so logCloseArea falls back to its generic
        // close event.
        if (logging == null || logging.getClickSchemas() == null || logging.getClickSchemas().isEmpty()) {
            return false;
        }

        for (EventModel model : logging.getClickSchemas()) {
            // Writes the close area into the mandatory map of each click schema before the click
            // is logged.
            model.getMandatory().put("closeArea", closeArea);
        }
        ViewEventLogHelper.logClick(trackingLogger, recyclerView, logging);

        return true;
    }

    /**
     * Uses one of three tiers. Close-button logging with click schemas wins. Otherwise the
     * close-nudge logging is tried. Otherwise a generic SPLASH_NUDGE_CLOSE event is sent with
     * customAttributes, which only that last tier uses. Action values passed in include swipeDown,
     * background, xButton, backButton and doNotReview.
     */
    private void logCloseArea(String action) {
        if (trackingLogger != null) {
            Map<String, String> customAttributes = new HashMap<>();

            if (nudgingMeta.getDisplayType() != null) {
                customAttributes.put("DISPLAY_TYPE", nudgingMeta.getDisplayType().toLowerCase());
            }

            if (nudgingMeta.getPopupType() != null) {
                customAttributes.put("popUpType", nudgingMeta.getPopupType());
            }

            customAttributes.put("ACTION", action);

            if (nudgingMeta.getCloseButtonLogging() != null && nudgingMeta.getCloseButtonLogging().getClickSchemas() != null) {
                // When CollectionsKt.z0 yields no event model, the close-button logs are still
                // sent, without the extra fields.
                EventModel eventModel = CollectionsKt.z0(nudgingMeta.getCloseButtonLogging().getClickSchemas());
                if (eventModel != null) {
                    eventModel.getMandatory().put("closeArea", action);

                    if (nudgingMeta.getDisplayType() != null) {
                        eventModel.getMandatory().put("displayType", nudgingMeta.getDisplayType().toLowerCase());
                    }
                    if (nudgingMeta.getPopupType() != null) {
                        eventModel.getMandatory().put("popUpType", nudgingMeta.getPopupType());
                    }
                }
                ComponentLogFacade.sendClickLogs(nudgingMeta.getCloseButtonLogging());
            } else if (!tryLogCloseNudge(nudgingMeta.getCloseNudgeLogging(), action)) {
                ViewEventLogHelper.logEvent(trackingLogger, recyclerView, null, customAttributes, HomeLogKey.SPLASH_NUDGE_CLOSE);
            }
        } else {
            // Without a tracking logger, the close area is picked from the CloseArea entries whose
            // value equals the action string.
            HomeSplashNudgeClose.CloseArea closeArea = CollectionsKt.y0(HomeSplashNudgeClose.CloseArea.getEntries(), it -> matchCloseArea(action, it));
            HomeSplashNudgeClose homeSplashNudgeClose = new HomeSplashNudgeClose.Builder(null, null, null)
                    .displayType(nudgingMeta.getDisplayType().toLowerCase())
                    .closeArea(closeArea)
                    .build();

            FluentLogger.createEventBuilder().
                    withSchema(homeSplashNudgeClose).
                    send();

            crashlytics.logException(new UnstandardizedLoggingException());
        }
    }

    private void showSnackBar(SnackbarVO snackbarVO) {
        // A null snack bar definition means no snack bar on close.
        if (snackbarVO == null) {
            return;
        }

        listener.showSnackBar(snackbarVO);
    }

    private void notifyLandingClick() {
        if (listener != null) {
            listener.onSplashNudgeClickForLanding();
        }
    }

    /**
     * Returns a boxed Boolean so it can serve as the predicate lambda given to CollectionsKt.y0.
     */
    private static Boolean matchCloseArea(String value, HomeSplashNudgeClose.CloseArea area) {
        return area.getValue().equals(value);
    }

    private void clearDismissHandler() {
        dismissHandler = null;
    }

    /**
     * Captures the submitted entity so that the snack bar shown after dismissal uses that review's
     * data.
     */
    private DismissHandler createDismissHandler(FirstReviewNudgeEntity entity) {
        return () -> showInduceSnackBar(entity);
    }

    /**
     * Both checks are needed: position 0 with a negative top means the first item is partly
     * scrolled off. A missing or empty list counts as being at the top.
     */
    public boolean isRecyclerAtTop() {
        if (recyclerView == null) {
            return true;
        }
        if (recyclerView.getChildCount() == 0) {
            return true;
        }

        return recyclerView.getChildAt(0).getTop() == 0 && layoutManager.findFirstVisibleItemPosition() == 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views and adapter come before the API handler. Rating changes arriving earlier would
        // find apiHandler null.
        initView();
        initApiHandler();
    }

    /**
     * Called from the pull-up hint. An expanded sheet is closed and logged as a "background"
     * close; any other state expands the sheet.
     */
    void onSheetClick() {
        if (bottomSheetBehavior == null) {
            return;
        }

        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            dismiss();
            logCloseArea("background");
        } else {
            setSheetState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    void onCloseButtonClick() {
        dismiss();
        logCloseArea("xButton");
        showSnackBar(nudgingMeta.getCloseSnackbar());
    }

    /**
     * Without an explicit entry point, a review ID that parses to a non-zero long is required.
     * With one, logging goes ahead regardless. For example, "/home" with "less_than_50_reviews"
     * logs page "home" with entry point "home_less_than_50_review_nudge". An unknown page logs
     * nothing.
     */
    void logFirstReviewNudge(String reviewId, String firstReviewNudgePage, String originPopupType, String entryPoint) {
        final boolean hasEntryPoint = entryPoint != null;

        if (!hasEntryPoint) {
            if (reviewId == null || reviewId.isEmpty()) {
                return;
            }

            try {
                final long reviewIdValue = Long.parseLong(reviewId);

                if (reviewIdValue == 0) {
                    return;
                }
            } catch (Exception e) {
                return;
            }
        }

        String pageType = null;
        String defaultEntryPoint = null;

        // String.equalsIgnoreCase에서 null 이면 false를 리턴한다.
        if ("/search".equalsIgnoreCase(firstReviewNudgePage)) {
            pageType = "srp";
            defaultEntryPoint = "srp_first_review_nudge";
        } else if ("/home".equalsIgnoreCase(firstReviewNudgePage)) {
            pageType = "home";
            if ("firstReview".equalsIgnoreCase(originPopupType)) {
                defaultEntryPoint = "home_first_review_nudge";
            } else if ("less_than_50_reviews".equalsIgnoreCase(originPopupType)) {
                defaultEntryPoint = "home_less_than_50_review_nudge";
            } else {
                defaultEntryPoint = "home_low_review_nudge";
            }
        } else if ("plp".equals(firstReviewNudgePage)) {
            pageType = "plp";
        }

        if (pageType == null) {
            return;
        }

        String entryPointValue = hasEntryPoint ? entryPoint : defaultEntryPoint;

        ReviewSubmission.Builder logBuilder = new ReviewSubmission.Builder(pageType);

        // The review ID is attached only when it parses to a non-zero value; parse failures are
        // ignored so the event is still sent.
        if (reviewId != null && !reviewId.isEmpty()) {
            try {
                long reviewIdValue = Long.parseLong(reviewId);

                if (reviewIdValue != 0) {
                    logBuilder.reviewId(reviewIdValue);
                }
            } catch (Exception e) {
            }
        }

        ReviewSubmission reviewLog = logBuilder.entryPoint(entryPointValue).build();

        FluentLogger.createEventBuilder()
                .withSchema(reviewLog)
                .send();
    }

    /**
     * Can be set at any time; null turns off all listener callbacks except the close snack bar.
     */
    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    /**
     * After refreshing the adapter, chooses the layout follow-up. FULLSCREEN schedules a resize.
     * No popup type schedules a peek adjustment. The three review popup types anchor the list
     * under the close button right away. Other popup types get nothing more.
     */
    public void setItems(List<CommonListEntity> entityList) {
        if (listAdapter == null) {
            return;
        }

        listAdapter.setItemList(entityList);
        listAdapter.notifyDataSetChanged();

        if (nudgingMeta.getHeightType() == NudgingMetaVO.HeightType.FULLSCREEN) {
            postFullscreenResize();
        } else if (nudgingMeta.getPopupType() == null || nudgingMeta.getPopupType().isEmpty()) {
            postAdjustPeekHeight();
        } else if ("firstReview".equals(nudgingMeta.getPopupType()) || "review".equals(nudgingMeta.getPopupType()) ||
                "incentivizedReview".equals(nudgingMeta.getPopupType())) {
            connectCloseButton();
        }
    }

    @Override
    public void boundHandle(View view, int position, CommonListEntity entity) {
        // Every bound item is reported to the exposure tracker created in initView.
        exposureTracker.onViewExposed(view, position);
    }

    @Override
    public void cancel() {
        // The dialog is closed by super.cancel; this override adds the "background" close log and
        // the close snack bar.
        super.cancel();
        logCloseArea("background");
        showSnackBar(nudgingMeta.getCloseSnackbar());
    }

    @Override
    public void dismiss() {
        // The pending dismiss handler runs after the window is gone and before the listener hears
        // of the dismissal. Callers that log a close area do so after both.
        super.dismiss();

        if (dismissHandler != null) {
            dismissHandler.onDismiss();
        }

        if (listener != null) {
            listener.onSplashNudgeDismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // After the dialog's own handling, this dismisses, logs a "backButton" close and shows the
        // close snack bar.
        super.onBackPressed();
        dismiss();
        logCloseArea("backButton");
        showSnackBar(nudgingMeta.getCloseSnackbar());
    }

    @Override
    public void onClick(View view) {
        // The text and image of the pull-up hint share one action.
        if (view == textPullUp || view == imagePullUp) {
            onSheetClick();
        } else if (view == closeButton) {
            onCloseButtonClick();
        }
    }

    @Override
    public void onLanding(BannerEntity bannerEntity) {
        // Only notifies the listener; it neither navigates nor dismisses here.
        notifyLandingClick();
    }

    @Override
    public void landing(ListItemEntity listItemEntity, View targetView) {
        // Only ProductVitaminEntity items are handled; the URL comes from the DisplayItemData
        // label text. The dismiss handler is cleared first so that leaving does not trigger the
        // induce snack bar.
        if (listItemEntity instanceof ProductVitaminEntity) {
            clearDismissHandler();
            ProductVitaminEntity vitaminEntity = (ProductVitaminEntity) listItemEntity;
            String schemeUrl = new DisplayItemData(vitaminEntity).getLabelText();
            navigateToUrl(schemeUrl);
        }
    }

    @Override
    public void show() {
        // The impression is logged after super.show, once the dialog is on screen.
        super.show();
        logShowEvent();
    }

    @Override
    public boolean isShowing() {
        return super.isShowing();
    }

    /**
     * Opens the product URL without dismissing, after cancelling any pending induce snack bar.
     */
    @Override
    public void landing(FirstReviewNudgeEntity entity) {
        clearDismissHandler();

        final String productUrl = entity.getProductUrl();
        navigateToUrl(productUrl);
    }

    @Override
    public void handleRatingChanged(FirstReviewNudgeEntity entity) {
        // Entities without action URLs are ignored. No review ID means a first submit; an existing
        // ID means an edit. Both report back to this dialog.
        if (entity.getActionUrls() != null) {
            showProgress();

            if (apiHandler == null) {
                return;
            }

            if (entity.getReviewId() == null) {
                apiHandler.submit(entity.getActionUrls().getSubmitUrl(), entity, this);
            } else {
                apiHandler.edit(entity.getActionUrls().getEditUrl(), entity, this);
            }
        }
    }

    @Override
    public void handleDoneAction(FirstReviewNudgeEntity entity) {
        dismiss();
    }

    /**
     * Closing this way is logged with the "doNotReview" area.
     */
    @Override
    public void handleCancelAction(FirstReviewNudgeEntity entity) {
        dismiss();
        logCloseArea("doNotReview");
    }

    @Override
    public void handleWriteAction(FirstReviewNudgeEntity entity) {
        // Cleared before dismiss so that the write screen opens without the induce snack bar.
        // Navigation needs a WRITE button on the entity.
        clearDismissHandler();

        dismiss();

        FirstReviewNudgeEntity.ReviewNudgeButtonVO button = entity.getButton(FirstReviewNudgeEntity.ReviewNudgeButtonVO.ActionType.WRITE);

        if (button != null) {
            final String schemeUri = button.getSchemeUri(entity.getReviewId(), "home");
            navigateToUrl(schemeUri);
        }
    }

    @Override
    public void handleReviewTextLinkClick(FirstReviewNudgeEntity entity) {
        // Clears the pending snack bar and follows the text link, if any, without dismissing.
        clearDismissHandler();

        FirstReviewNudgeEntity.TextLinkButtonVO textLink = entity.getTextLinkButton();
        if (textLink != null) {
            navigateToUrl(textLink.getLandingUrl());
        }
    }

    /**
     * Shows the rating-change snack bar inside the dialog, logs the review submission with the
     * nudge's popup type, and redraws the list. It then arms the dismiss handler so that closing
     * the dialog shows the induce snack bar.
     */
    @Override
    public void onSubmitSuccess(String firstReviewNudgePage, FirstReviewNudgeEntity entity) {
        hideProgress();

        if (entity.getRatingChangeSnackBarData() != null) {
            showSnackBarData(entity.getRatingChangeSnackBarData());
        }
        String originPopupType = nudgingMeta.getPopupType();
        String entryPoint = entity.getEntryPoint();
        logFirstReviewNudge(entity.getReviewId(), firstReviewNudgePage, originPopupType, entryPoint);

        listAdapter.notifyDataSetChanged();

        dismissHandler = createDismissHandler(entity);
    }

    /**
     * An edit shows the snack bar and redraws the list, but arms no dismiss handler and logs no
     * submission.
     */
    @Override
    public void onEditSuccess(FirstReviewNudgeEntity entity) {
        hideProgress();

        if (entity.getRatingChangeSnackBarData() != null) {
            showSnackBarData(entity.getRatingChangeSnackBarData());
        }

        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(ErrorState errorState) {
        // A missing review ID with a listener closes the dialog without the induce snack bar and
        // shows a red error snack bar through the listener. Any other error hides the progress and
        // redraws the list.
        if (listener != null && errorState instanceof ErrorState.ReviewIdMissingError) {
            clearDismissHandler();
            dismiss();

            FirstReviewNudgeEntity.ErrorSnackBarDataVO errorSnackbarData = ((ErrorState.ReviewIdMissingError) errorState).getErrorSnackBarDataVO();

            listener.showSnackBar(R.drawable.rds_ic_attention_filled, ContextExtensionKt.getColorStateListCompat(context, R.color.rds_red_500), errorSnackbarData.getText(),
                    errorSnackbarData.getActionText(), errorSnackbarData.getLogging(), errorSnackbarData.getActionUrl());
        } else {
            hideProgress();
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Implemented by the host. It shows the snack bars that must outlive the dialog and hears
     * about dismissal, "see later" and landings.
     */
    public interface Listener {
        void showSnackBar(@DrawableRes int iconId, ColorStateList tintList, String snackbarText, String actionButtonText, @Nullable LoggingVO actionButtonLogging, String actionUrl);

        void showSnackBar(@NonNull SnackbarVO snackbarVO);

        void onSplashNudgeDismiss();

        void showLaterClickedNudge(@Nullable String nudgeId);

        void onSplashNudgeClickForLanding();
    }

    /**
     * A one-shot action run by dismiss, set only by onSubmitSuccess.
     */
    private interface DismissHandler {
        void onDismiss();
    }
}
