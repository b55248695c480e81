/*
 * Shows a bottom-sheet dialog with a list of entities from a DealListVO, shaped by its
 * NudgingMetaVO: close-button style, height, list alignment, background and bottom buttons. The
 * constructor stores the data and sets the layout. The first show() runs onCreate, and initViews
 * then binds the views, configures the sheet behavior, applies the meta, builds the adapter and
 * event sender, and loads the list. showEntities then posts a height adjustment. Taps, list events
 * and review API callbacks end in openScheme, dismiss or a listener call, and each close path logs
 * an action through the event sender or a fallback logger.
 */
package com.telvilia.mobile.domain.home.main.widget.splashnudge;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.BackgroundVO;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.NudgingMetaVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.RdsButtonVO;
import com.telvilia.mobile.common.event.channel.Disposer;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.rds.RdsButtonFactory;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventHandler;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.ExposureTrackingEventHandler;
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.MultiLinkBannerLandingEventHandler;
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.TrackingEventHandler;
import com.telvilia.mobile.commonui.widget.commonlist.log.UnstandardizedLoggingException;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.recyclerview.touchlistener.SmoothCrossTouchListener;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.domain.home.common.TopRoundCornerView;
import com.telvilia.mobile.domain.home.log.HomeLogKey;
import com.telvilia.mobile.domain.home.schema.HomeSplashNudgeClose;
import com.telvilia.mobile.domain.home.schema.HomeSplashNudgeSwipeUp;
import com.telvilia.mobile.domain.review.common.model.dto.FirstReviewNudgeEntity;
import com.telvilia.mobile.domain.review.common.reviewBottomDialog.FirstReviewNudgeEventHandler;
import com.telvilia.mobile.domain.review.common.reviewBottomDialog.SplashNudgeApiHandler;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.version.VersionUtils;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.TextButton;
import com.telvilia.mobile.rds.parts.util.ContextExtensionKt;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * Acts as the click listener for the pull-up hint and close button, and as the
 * SplashNudgeApiHandler callback, so review submit and edit results come back through onSuccess,
 * onFinished and onError.
 */
public class SplashNudgeView extends BottomSheetDialog implements View.OnClickListener, SplashNudgeApiHandler.Callback {
    /**
     * Measured height of the rounded content layout. It is written only by updatePeekHeight and
     * stays 0 until then, and the sheet callback compares the peek height against it before fading
     * the pull-up hint.
     */
    private int contentHeight;
    /**
     * Set only when initViews finds the design_bottom_sheet view; otherwise it stays null.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    private TextView pullUpText;
    private AppCompatImageView pullUpImage;
    private Button closeButton;
    private RecyclerView recyclerView;
    private CommonListAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Both values are fixed in the constructor; nudgingMeta is the meta of dealList and drives
     * every layout and logging choice.
     */
    private DealListVO dealList;
    private NudgingMetaVO nudgingMeta;
    @Nullable
    private Listener listener;
    @Nullable
    private TrackingEventHandler.TrackingAction trackingAction;
    /**
     * Created in initViews and handed to createSender; dismissListener disposes it and nulls it
     * when the dialog closes.
     */
    private Disposer disposer;
    @Nullable
    private ViewEventSender eventSender;
    /**
     * Sends review submit and edit requests, with this dialog as the callback.
     */
    private SplashNudgeApiHandler apiHandler = new SplashNudgeApiHandler();
    private View progressView;
    /**
     * The scheme handler module is resolved lazily, on the first openScheme call.
     */
    private final ModuleLazy<SchemeHandler> schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);
    /**
     * Armed by onSuccess so that the next dismiss shows the review snack bar. Every path that
     * lands elsewhere, or that fails with a missing review id, clears it first, so the snack bar
     * appears only when the sheet closes without navigating.
     */
    @Nullable
    private DismissHandler dismissHandler;
    /**
     * The constructor's context, used for resources, buttons, image loading and the scheme
     * handler, and returned by getHostContext to the banner landing handler.
     */
    private final Context context;

    /**
     * These three views are looked up in initViews and are null before it runs.
     */
    @Nullable
    private View topRoundCornerLayout;
    @Nullable
    private LinearLayout bottomContainer;
    @Nullable
    private ImageView nudgeBackground;


    /**
     * Passing theme 0 lets the dialog take its theme from the context. Only the data is stored
     * here; every view is wired later, in onCreate.
     */
    public SplashNudgeView(@NonNull Context context, @NonNull DealListVO data, @Nullable TrackingEventHandler.TrackingAction trackingAction) {
        super(context, 0);
        this.context = context;
        this.dealList = data;
        this.nudgingMeta = data.getNudgingMeta();
        this.trackingAction = trackingAction;
        // Setting the content before onCreate means that initViews can find both the layout's
        // views and the sheet container that wraps them.
        setContentView(R.layout.home_splash_nudge_new);
    }

    /**
     * This is the only listener that setOnDismissListener accepts. Disposing the Disposer on
     * dismiss ends the event sender's work, and nulling it makes a repeated dismiss a no-op here.
     */
    private final DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            if (disposer != null) {
                disposer.dispose();
                disposer = null;
            }
        }
    };

    /**
     * Hides the progress overlay that showProgress shows. Every API callback hides it except the
     * missing-review-id branch of onError, which dismisses instead.
     */
    private void hideProgress() {
        progressView.setVisibility(View.GONE);
    }

    private void showProgress() {
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    /**
     * Order matters here: views are found before the apply methods use them, the adapter exists
     * before loadEntityList calls showEntities (which returns early without it), and the sender is
     * built before any logging.
     */
    private void initViews() {
        pullUpText = (TextView) findViewById(R.id.text_pull_up);
        pullUpText.setOnClickListener(this);
        pullUpImage = (AppCompatImageView) findViewById(R.id.image_pull_up);
        pullUpImage.setOnClickListener(this);

        topRoundCornerLayout = findViewById(R.id.top_round_corner_layout);
        bottomContainer = (LinearLayout) findViewById(R.id.bottom_container);
        nudgeBackground = (ImageView) findViewById(R.id.nudge_background);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        closeButton = (Button) findViewById(R.id.button_close);
        closeButton.setOnClickListener(this);
        progressView = findViewById(R.id.progress_view);

        // Rounds the top corners to 16dp, but only when the layout really is a TopRoundCornerView.
        if (topRoundCornerLayout instanceof TopRoundCornerView) {
            ((TopRoundCornerView)topRoundCornerLayout).setRoundLayoutRadius(Dp.getPx(getContext(), 16));
        }

        applyCloseButtonStyle(nudgingMeta.getCloseButtonType());

        View bottomSheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            // Making the sheet container transparent lets the rounded content corners show
            // through.
            bottomSheet.setBackgroundColor(ResourcesCompat.getColor(getContext().getResources(), android.R.color.transparent, null));

            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                Point size = new Point();
                wm.getDefaultDisplay().getSize(size);
                // The threshold is a percentage of the display height, and -1 keeps the behavior's
                // default peek. For example, a 2000px display with a threshold of 60 gives a peek
                // of 1200px.
                if (nudgingMeta.getHeightThreshold() != -1) {
                    bottomSheetBehavior.setPeekHeight((int) (size.y * nudgingMeta.getHeightThreshold() / 100.0f));
                }
            }
            bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // Swiping the sheet fully down closes it and logs "swipeDown".
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss();
                        logCloseAction("swipeDown");
                    } else if (newState == BottomSheetBehavior.STATE_DRAGGING && !isListAtTop()) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        if (bottomSheetBehavior.getPeekHeight() < contentHeight) {
                            pullUpText.animate().alpha(0.0f).start();
                            logSlideUp();
                        }
                    } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        // On returning to collapsed, the hint fades back in under the same
                        // content-taller-than-peek condition.
                        if (bottomSheetBehavior.getPeekHeight() < contentHeight) {
                            pullUpText.animate().alpha(1.0f).start();
                        }
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            });
        }

        // These calls read the views found above, so they must stay after the findViewById calls.
        applyHeightType(nudgingMeta.getHeightType());
        applyContentsAlign(nudgingMeta.getMainContentsAlign());
        applyBackground(nudgingMeta.getBackground());
        setupBottomButtons(nudgingMeta.getBottomButtons());

        adapter = new CommonListAdapter();
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnItemTouchListener(new SmoothCrossTouchListener());

        // Disposes any earlier Disposer before replacing it, so an older sender's work is not left
        // behind.
        if (disposer != null) {
            disposer.dispose();
        }
        disposer = new Disposer();
        setOnDismissListener(dismissListener);

        // The sender receives the adapter, the disposer, and handlers for multi-link banner
        // landing, exposure, tracking, review buttons, landings and custom actions; landings from
        // the banner handler call requestLanding.
        eventSender = ModuleManager.get(CommonUiModule.VIEW_EVENT_MANAGER)
                .createSender(disposer, adapter,
                        new MultiLinkBannerLandingEventHandler(this::getHostContext, this::requestLanding),
                        new ExposureTrackingEventHandler(context, adapter),
                        new TrackingEventHandler(trackingAction),
                        createReviewEventHandler(),
                        createLandingEventHandler(),
                        createActionEventHandler()
                );

        // Loading comes last because showEntities needs the adapter and posts work on the laid-out
        // views.
        loadEntityList();
    }

    /**
     * "WHITE" switches the close button to the white selector. "HIDDEN" hides the button only when
     * the display type is "STATIC". Any other value, including null, keeps the default look.
     */
    private void applyCloseButtonStyle(@Nullable String typeStr) {
        if ("WHITE".equals(typeStr)) {
            closeButton.setBackgroundResource(R.drawable.selector_splash_nudge_close_white);
        }
        else if ("HIDDEN".equals(typeStr)) {
            if ("STATIC".equals(dealList.getNudgingMeta().getDisplayType())) {
                closeButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * FULLSCREEN sets an explicit height of the available height minus the top margin;
     * adjustFullscreenHeight later corrects this from the coordinator's real height. All other
     * types wrap the content.
     */
    private void applyHeightType(@Nullable final NudgingMetaVO.HeightType type) {
        ViewGroup.LayoutParams params = topRoundCornerLayout.getLayoutParams();
        if (NudgingMetaVO.HeightType.FULLSCREEN == type) {
            params.height = (int)(availableHeight(getContext()) - context.getResources().getDimension(R.dimen.splash_nudge_fullscreen_top_margin));
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        topRoundCornerLayout.setLayoutParams(params);
    }

    /**
     * On newer OS versions the real screen height is used, minus the status bar and, if
     * hasNavigationBar finds one, the navigation bar. For example, 2400 - 80 - 130 = 2190.
     * Otherwise the screen height minus the status bar is used.
     */
    private int availableHeight(@NonNull Context context) {
        if (VersionUtils.isNewerOs()) {
            if (hasNavigationBar(context)) {
                return DeviceInfoUtil.getRealScreenHeight(context) - DeviceInfoUtil.getStatusBarHeight(context) - getNavigationBarHeight(context);
            } else {
                return DeviceInfoUtil.getRealScreenHeight(context) - DeviceInfoUtil.getStatusBarHeight(context);
            }
        }

        return DeviceInfoUtil.getScreenHeight(context) - DeviceInfoUtil.getStatusBarHeight(context);
    }

    /**
     * CONTENTS_AREA_CENTER pins the list between the top and bottom containers, and every other
     * type pins it to the parent's top and bottom. Width 0 is a match-constraint width that
     * stretches the list; both center types wrap it instead, so it sits centered between its
     * constraints.
     */
    private void applyContentsAlign(@Nullable final NudgingMetaVO.ContentsAlignType type) {
        if (topRoundCornerLayout instanceof ConstraintLayout) {
            final ConstraintSet set = new ConstraintSet();
            set.clone((ConstraintLayout) topRoundCornerLayout);
            if (NudgingMetaVO.ContentsAlignType.CONTENTS_AREA_CENTER == type) {
                set.connect(recyclerView.getId(), ConstraintSet.TOP, R.id.top_container, ConstraintSet.BOTTOM);
                set.connect(recyclerView.getId(), ConstraintSet.BOTTOM, R.id.bottom_container, ConstraintSet.TOP);
            } else {
                set.connect(recyclerView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                set.connect(recyclerView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            }
            set.applyTo((ConstraintLayout) topRoundCornerLayout);
        }

        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        if (NudgingMetaVO.ContentsAlignType.CONTENTS_AREA_CENTER == type || NudgingMetaVO.ContentsAlignType.NUDGE_CENTER == type) {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            // match_constraint
            params.width = 0;
        }
        recyclerView.setLayoutParams(params);
    }

    /**
     * A null background hides the image and adds no click handler. Otherwise the whole content
     * area becomes clickable, and an image with a URL takes precedence over a color string. The
     * image height is scaled from the screen width and the image's own width and height.
     */
    private void applyBackground(@Nullable final BackgroundVO background) {
        if (background == null) {
            nudgeBackground.setVisibility(View.GONE);
            return;
        }

        topRoundCornerLayout.setOnClickListener(v -> onBackgroundClick(background, v));

        if (background.getImage() != null && StringUtil.isNotEmpty(background.getImage().getUrl())) {
            int imageHeight = WidgetUtil.getHeightByRatio(DeviceInfoUtil.getScreenWidth(getContext()), background.getImage().getWidth(), background.getImage().getHeight());
            // This cast requires nudgeBackground to be a direct child of a ConstraintLayout.
            ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) nudgeBackground.getLayoutParams();
            params.height = imageHeight;
            nudgeBackground.setLayoutParams(params);
            ImageLoader.with(context).load(background.getImage().getUrl()).into(nudgeBackground);
            nudgeBackground.setVisibility(View.VISIBLE);
        } else if (StringUtil.isNotEmpty(background.getColor())) {
            nudgeBackground.setVisibility(View.GONE);
            topRoundCornerLayout.setBackgroundColor(WidgetUtil.parseColor(background.getColor()));
        } else {
            nudgeBackground.setVisibility(View.GONE);
        }
    }

    /**
     * A background tap passes no action type, so handleAction either opens the background's scheme
     * or dismisses the sheet.
     */
    private void onBackgroundClick(BackgroundVO background, View view) {
        handleAction(background.getSchemeUri(), null, background.getLogging());
    }

    /**
     * A null or empty list hides the container. Otherwise the old buttons are removed and the
     * bottom margin is set to 10dp for two or more buttons or 22dp for one. Buttons the factory
     * cannot build are skipped, but the container is still shown.
     */
    private void setupBottomButtons(@Nullable final List<RdsButtonVO> rdsButtonList) {
        if (CollectionUtil.isEmpty(rdsButtonList)) {
            bottomContainer.setVisibility(View.GONE);
            return;
        }

        bottomContainer.removeAllViews();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bottomContainer.getLayoutParams();
        params.bottomMargin = Dp.toPx((rdsButtonList.size() > 1) ? 10 : 22, context);
        bottomContainer.setLayoutParams(params);

        for (RdsButtonVO rdsButton : rdsButtonList) {
            View button = RdsButtonFactory.Companion.create(context, rdsButton);
            if (button == null) {
                continue;
            }

            button.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            button.setOnClickListener(v -> onBottomButtonClick(rdsButton, v));
            // Titles are rendered as spanned text; text buttons also get the dimension-based
            // padding on all four sides before their title is set.
            if (button instanceof ContainerButton) {
                if (rdsButton.getTitle() != null) {
                    ((ContainerButton) button).setText(SpannedUtil.toSpanned(rdsButton.getTitle()));
                }
            } else if (button instanceof TextButton) {
                if (rdsButton.getTitle() != null) {
                    int padding = (int) context.getResources().getDimension(R.dimen.splash_nudge_bottom_button_padding);
                    button.setPadding(padding, padding, padding, padding);
                    ((TextButton) button).setText(SpannedUtil.toSpanned(rdsButton.getTitle()));
                }
            }

            bottomContainer.addView(button);
        }

        bottomContainer.setVisibility(View.VISIBLE);
    }

    private void onBottomButtonClick(RdsButtonVO rdsButton, View view) {
        handleAction(rdsButton.getSchemeUri(), rdsButton.getActionType(), rdsButton.getLogging());
    }

    /**
     * The click is logged before anything else. "seeLater" notifies the listener with the meta id
     * and dismisses, ignoring any scheme. A non-empty scheme is opened and the sheet stays open.
     * With neither, the sheet just dismisses.
     */
    private void handleAction(@Nullable final String schemeUri, @Nullable final String actionType, @Nullable final LoggingVO logging) {
        ComponentLogFacade.logClick(logging);

        if ("seeLater".equals(actionType)) {
            if (listener != null) {
                listener.onSeeLater(nudgingMeta.getId());
            }
            dismiss();
        } else if (StringUtil.isNotEmpty(schemeUri)) {
            openScheme(schemeUri);
        } else {
            dismiss();
        }
    }

    @NonNull
    private ViewEventHandler createReviewEventHandler() {
        return new FirstReviewNudgeEventHandler(
                entity -> onSubmitReviewClick(entity),
                (view, entity) -> onDoNotReviewClick(view, entity),
                (view, entity) -> onWriteReviewClick(view, entity),
                (view, entity) -> onReviewDismissClick(view, entity)
        );
    }

    @NonNull
    private ViewEventHandler createLandingEventHandler() {
        return new ViewEventHandler() {
            @Override
            public boolean handle(ViewEvent event) {
                if (event.action == ViewEvent.Action.LANDING && event.data instanceof FirstReviewNudgeEntity) {
                    clearDismissHandler();
                    openScheme(((FirstReviewNudgeEntity) event.data).getProductUrl());
                    return true;
                } else if (event.action == ViewEvent.Action.LANDING && event.data instanceof ProductVitaminEntity) {
                    clearDismissHandler();
                    DisplayItemData displayItemData = new DisplayItemData((ProductVitaminEntity) event.data);
                    openScheme(displayItemData.getLandingUrl());
                    return true;
                }
                return false;
            }
        };
    }

    /**
     * listener.onLanding fires only when the scheme handler reports that it handled the URL; a
     * null or unhandled URL does nothing else.
     */
    private void openScheme(@Nullable String schemeUrl) {
        if (schemeHandlerLazy.get().handle(context, schemeUrl)) {
            requestLanding();
        }
    }

    /**
     * Without action URLs nothing happens and no progress is shown. A null review id submits a new
     * review; otherwise the existing review is edited. The progress overlay stays up until a
     * callback arrives.
     */
    private Unit onSubmitReviewClick(FirstReviewNudgeEntity entity) {
        if (entity.getActionUrls() != null) {
            showProgress();
            if (entity.getReviewId() == null) {
                apiHandler.requestSubmit(entity.getActionUrls().getSubmitUrl(), entity, this);
            } else {
                apiHandler.requestEdit(entity.getActionUrls().getEditUrl(), entity, this);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Dismisses before logging; a pending dismiss handler from an earlier successful submit still
     * runs.
     */
    private Unit onDoNotReviewClick(View view, FirstReviewNudgeEntity entity) {
        dismiss();
        logCloseAction("doNotReview");
        return Unit.INSTANCE;
    }

    /**
     * The handler is cleared before dismiss so the snack bar is suppressed; then the WRITE
     * button's scheme, built with the review id, is opened if that button exists.
     */
    private Unit onWriteReviewClick(View view, FirstReviewNudgeEntity entity) {
        clearDismissHandler();
        dismiss();
        FirstReviewNudgeEntity.ReviewNudgeButtonVO reviewNudgeButton = entity.getButton(FirstReviewNudgeEntity.ReviewNudgeButtonVO.ActionType.WRITE);
        if (reviewNudgeButton != null) {
            openScheme(reviewNudgeButton.getSchemeUri(entity.getReviewId()));
        }
        return Unit.INSTANCE;
    }

    /**
     * A plain dismiss, so a pending review snack bar still shows.
     */
    private Unit onReviewDismissClick(View view, FirstReviewNudgeEntity entity) {
        dismiss();
        return Unit.INSTANCE;
    }

    private void clearDismissHandler() {
        dismissHandler = null;
    }

    @NonNull
    private DismissHandler createInduceDismissHandler(@NonNull final FirstReviewNudgeEntity entity) {
        return () -> showInduceSnackBar(entity);
    }

    @Override
    public void onSuccess(@NonNull final FirstReviewNudgeEntity entity) {
        hideProgress();
        adapter.notifyDataSetChanged();
        dismissHandler = createInduceDismissHandler(entity);
    }

    private ViewEventHandler createActionEventHandler() {
        return event -> {
            return handleCustomEvent(event);
        };
    }

    /**
     * Handles only CUSTOM events named FIRST_REVIEW_TEXT_LINK_VIEW_EVENT that carry a review
     * entity. Such an event counts as handled even when it has no text link, and the dismiss
     * handler is cleared either way.
     */
    private boolean handleCustomEvent(ViewEvent event) {
        if (event.action != ViewEvent.Action.CUSTOM) {
            return false;
        }

        if ("FIRST_REVIEW_TEXT_LINK_VIEW_EVENT".equals(event.name) && event.data instanceof FirstReviewNudgeEntity) {
            clearDismissHandler();
            FirstReviewNudgeEntity.TextLinkButtonVO textLinkButton = ((FirstReviewNudgeEntity) event.data).getTextLinkButton();
            if (textLinkButton != null) {
                openScheme(textLinkButton.getLandingUrl());
            }
            return true;
        }

        return false;
    }

    /**
     * Returns without effect before onCreate has created the adapter. After the list is set, a
     * fullscreen nudge gets its height corrected, a nudge without a popup type gets its peek
     * updated, "firstReview" puts the list below the close button, and any other popup type gets
     * no further adjustment.
     */
    public void showEntities(List<CommonListEntity> entityList) {
        if (adapter == null) {
            // invalid state
            return;
        }
        adapter.setEntityList(entityList);
        adapter.notifyDataSetChanged();

        if (nudgingMeta.getHeightType() == NudgingMetaVO.HeightType.FULLSCREEN) {
            scheduleFullscreenAdjust();
        } else if (nudgingMeta.getPopupType() == null || nudgingMeta.getPopupType().isEmpty()) {
            schedulePeekHeightUpdate();
        } else {
            if ("firstReview".equals(nudgingMeta.getPopupType())) {
                constrainRecyclerToClose();
            }
        }
    }

    private void scheduleFullscreenAdjust() {
        if (topRoundCornerLayout == null) {
            return;
        }
        // Posting runs the adjustment after the next layout pass, when the coordinator and content
        // heights are known.
        topRoundCornerLayout.post(() -> adjustFullscreenHeight());
    }

    private void adjustFullscreenHeight() {
        final View coordinator = findViewById(R.id.coordinator);
        if (topRoundCornerLayout == null || coordinator == null) {
            return;
        }

        // With a 1dp tolerance of 3px, a coordinator of 2200 and a top margin of 120 give a target
        // of 2080. A layout height of 2077 to 2083 is kept, while 2000 is reset to 2080, so small
        // differences trigger no new layout.
        int finalHeight = (int)(coordinator.getHeight() - context.getResources().getDimension(R.dimen.splash_nudge_fullscreen_top_margin));
        int margin = Dp.toPx(1, context);
        if (finalHeight + margin < topRoundCornerLayout.getHeight() || finalHeight - margin > topRoundCornerLayout.getHeight()) {
            ViewGroup.LayoutParams params = topRoundCornerLayout.getLayoutParams();
            params.height = finalHeight;
            topRoundCornerLayout.setLayoutParams(params);
        }
    }

    private void schedulePeekHeightUpdate() {
        // Posted so that the measured heights used below are available.
        topRoundCornerLayout.post(() -> updatePeekHeight());
    }

    private void updatePeekHeight() {
        if (topRoundCornerLayout == null) {
            return;
        }

        // Stored for the sheet callback, which uses it to decide whether to fade the pull-up hint.
        contentHeight = topRoundCornerLayout.getMeasuredHeight();

        // When the content is taller than the peek, the pull-up hint replaces the close button and
        // the peek grows by the hint's height. For example, a peek of 1200 with text 40 and image
        // 24 becomes 1264, so the hint stays visible while collapsed.
        if (contentHeight > bottomSheetBehavior.getPeekHeight()) {
            pullUpText.setVisibility(View.VISIBLE);
            pullUpImage.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.GONE);
            bottomSheetBehavior.setPeekHeight(bottomSheetBehavior.getPeekHeight() +
                    pullUpText.getMeasuredHeight() +
                    pullUpImage.getMeasuredHeight());
        }
    }

    /**
     * Used for "firstReview" popups: the list's top is attached below the close button, but only
     * when the content layout is a ConstraintLayout.
     */
    private void constrainRecyclerToClose() {
        if (!(topRoundCornerLayout instanceof ConstraintLayout)) {
            return;
        }
        ConstraintSet set = new ConstraintSet();
        set.clone((ConstraintLayout) topRoundCornerLayout);
        set.connect(recyclerView.getId(), ConstraintSet.TOP, R.id.button_close, ConstraintSet.BOTTOM);
        set.applyTo((ConstraintLayout) topRoundCornerLayout);
    }

    @Override
    public void onClick(View view) {
        // The pull-up text and image share one behavior; any other view is ignored.
        if (view == pullUpText || view == pullUpImage) {
            onBackgroundTap();
        } else if (view == closeButton) {
            onCloseClick();
        }
    }

    /**
     * The first tap on the hint expands the sheet; a tap while it is already expanded closes it
     * and logs "background".
     */
    void onBackgroundTap() {
        if (bottomSheetBehavior == null) {
            return;
        }
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            dismiss();
            logCloseAction("background");
        } else {
            setSheetState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Rejects every other listener, null included, so nothing can replace the disposer cleanup.
     */
    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        if (listener != dismissListener) {
            throw new IllegalArgumentException("Another onDismissListener is not permitted");
        }
        super.setOnDismissListener(listener);
    }

    @Override
    public void show() {
        super.show();
        logImpression();
    }

    @Override
    public void cancel() {
        super.cancel();
        logCloseAction("background");
    }

    void onCloseClick() {
        dismiss();
        logCloseAction("xButton");
    }

    /**
     * Every close path ends here: the dialog closes first, then any armed review snack bar runs,
     * then the listener hears onDismissed.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (dismissHandler != null) {
            dismissHandler.onDismiss();
        }
        if (listener != null) {
            listener.onDismissed();
        }
    }

    @Override
    public void onBackPressed() {
        dismiss();
        logCloseAction("backButton");
    }

    /**
     * With a sender the impression is logged against the list; without one it goes straight to the
     * component logger, and the nonstandard path is recorded to crash reporting.
     */
    private void logImpression() {
        if (eventSender != null) {
            ViewEventLogHelper.logImpression(eventSender, recyclerView, nudgingMeta.getLogging());
        } else {
            ComponentLogFacade.logImpression(nudgingMeta.getLogging());
            ModuleManager.get(CommonModule.CRASHLYTICS).logException(new UnstandardizedLoggingException());
        }
    }

    /**
     * The payload always carries ACTION, adds the lower-cased display type and the popup type when
     * present, and is logged under the close key. The fallback builds a close schema instead and
     * records the nonstandard path.
     */
    private void logCloseAction(@NonNull final String actionType) {
        if (eventSender != null) {
            final Map<String, String> payload = new HashMap<>();
            if (nudgingMeta.getDisplayType() != null) {
                payload.put("DISPLAY_TYPE", nudgingMeta.getDisplayType().toLowerCase());
            }
            if (nudgingMeta.getPopupType() != null) {
                payload.put("popUpType", nudgingMeta.getPopupType());
            }

            payload.put("ACTION", actionType);
            ViewEventLogHelper.logEvent(eventSender, recyclerView, null, payload, HomeLogKey.SPLASH_NUDGE_CLOSE);
        } else {
            FluentLogger.instance().log(HomeSplashNudgeClose.builder()
                    .setDisplayType(nudgingMeta.getDisplayType().toLowerCase())
                    .setAction(actionType)
                    .build())
                    .send();
            ModuleManager.get(CommonModule.CRASHLYTICS).logException(new UnstandardizedLoggingException());
        }
    }

    /**
     * Logged from the sheet callback each time the sheet expands with content taller than the
     * peek; the payload holds only the lower-cased display type.
     */
    private void logSlideUp() {
        if (eventSender != null) {
            Map<String, String> payload = new HashMap<>();
            if (nudgingMeta.getDisplayType() != null) {
                payload.put("DISPLAY_TYPE", nudgingMeta.getDisplayType().toLowerCase());
            }
            ViewEventLogHelper.logEvent(eventSender, recyclerView, null, payload, HomeLogKey.SPLASH_NUDGE_SLIDE_UP);
        } else {
            FluentLogger.instance().log(HomeSplashNudgeSwipeUp.builder()
                    .setDisplayType(nudgingMeta.getDisplayType().toLowerCase())
                    .build())
                    .send();
            ModuleManager.get(CommonModule.CRASHLYTICS).logException(new UnstandardizedLoggingException());
        }
    }

    /**
     * The listener may be null, and every listener call is guarded by a null check.
     */
    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    /**
     * Given to the banner landing handler as a supplier, so it gets the constructor's context.
     */
    private Context getHostContext() {
        return context;
    }

    /**
     * A null or empty entity list leaves the list blank and schedules no height adjustment.
     * Otherwise a new ArrayList copy is passed to showEntities.
     */
    private void loadEntityList() {
        if (CollectionUtil.isEmpty(dealList.getEntityList())) {
            return;
        }
        List<CommonListEntity> entityList = new ArrayList<>();
        entityList.addAll(dealList.getEntityList());
        showEntities(entityList);
    }

    /**
     * Reached from openScheme after a handled URL, and from the banner landing handler.
     */
    private void requestLanding() {
        if (listener != null) {
            listener.onLanding();
        }
    }

    /**
     * Ignored while the behavior is null.
     */
    private void setSheetState(int state) {
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(state);
        }
    }

    @Override
    public void onFinished() {
        hideProgress();
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onError(SplashNudgeApiHandler.Error error) {
        if (listener != null && error instanceof SplashNudgeApiHandler.Error.ReviewIdMissingError) {
            clearDismissHandler();
            dismiss();
            FirstReviewNudgeEntity.ErrorSnackBarDataVO errorSnackBarData = ((SplashNudgeApiHandler.Error.ReviewIdMissingError) error).getErrorSnackBarData();
            listener.showSnackBar(R.drawable.rds_ic_attention_filled, ContextExtensionKt.colorStateListOf(context, R.color.rds_red_500), errorSnackBarData.getText(), errorSnackBarData.getActionText(), errorSnackBarData.getLogging(), errorSnackBarData.getActionUrl());
        } else {
            hideProgress();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Reports no navigation bar when the usable height plus the bar's height exceeds the real
     * height, and otherwise reports one whenever there is any gap. For example, 2270 + 130 = 2400
     * is not greater than 2400, so the gap of 130 gives true; 2300 + 130 = 2430 gives false.
     */
    private boolean hasNavigationBar(@NonNull final Context context) {
        int fullDisplayHeight = DeviceInfoUtil.getRealScreenHeight(context);
        int availableDisplayHeight = DeviceInfoUtil.getScreenHeight(context);
        if (availableDisplayHeight + getNavigationBarHeight(context) > fullDisplayHeight) {
            return false;
        }
        return fullDisplayHeight - availableDisplayHeight > 0;
    }

    private int getNavigationBarHeight(@NonNull final Context context) {
        // Looks up the platform's navigation_bar_height dimension and falls back to 0 when the
        // resource id is not found.
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Does nothing without a listener or snack bar data. Otherwise it logs the snack bar's
     * impression and asks the listener to show a yellow star snack bar whose action URL carries
     * the review id.
     */
    private void showInduceSnackBar(FirstReviewNudgeEntity reviewNudgeEntity) {
        FirstReviewNudgeEntity.InduceSnackBarDataVO data = reviewNudgeEntity.getInduceSnackBarData();
        if (listener == null || data == null) {
            return;
        }

        ViewEventLogHelper.logImpression(eventSender, recyclerView, reviewNudgeEntity.getInduceSnackBarData().getLogging());
        listener.showSnackBar(R.drawable.rds_ic_star_filled, ContextExtensionKt.colorStateListOf(context, R.color.rds_yellow_600), data.getText(), data.getActionText(), data.getLogging(), data.getActionUrlWithReviewId());
    }

    /**
     * With no list or no children, the list counts as at its top. Otherwise the first visible item
     * must be position 0 and its top must be exactly at 0, so even a partly scrolled first item
     * counts as not at top.
     */
    public boolean isListAtTop() {
        if (recyclerView == null) {
            return true;
        }
        if (recyclerView.getChildCount() == 0) {
            return true;
        }
        return recyclerView.getChildAt(0).getTop() == 0 && layoutManager.findFirstVisibleItemPosition() == 0;
    }

    /**
     * One-shot action run from dismiss; set only by onSuccess and cleared by the landing,
     * write-review and error paths.
     */
    private interface DismissHandler {
        void onDismiss();
    }

    /**
     * The host is told about landings that a scheme handler handled, about every dismiss, about
     * snack bars to show on its own surface, and about "seeLater" with the nudge id, which may be
     * null.
     */
    public interface Listener {
        void onLanding();
        void onDismissed();
        void showSnackBar(@DrawableRes final int endIconRes, final ColorStateList iconTintList, String text, String actionText, @Nullable LoggingVO action, String actionUrlWithReviewId);
        void onSeeLater(@Nullable String id);
    }

}
