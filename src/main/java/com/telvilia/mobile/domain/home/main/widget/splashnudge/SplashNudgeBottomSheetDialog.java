/*
 * Shows a bottom-sheet dialog listing the items of a DealListVO. The sheet's peek height is a
 * percentage of screen height taken from the nudging metadata. After the list is laid out, a
 * posted task compares the content height with the peek. If the content is taller, it reveals a
 * pull-up hint and raises the peek to fit it. A state callback then dismisses, re-expands or fades
 * the hint as the sheet moves. Impressions, swipe-ups and each kind of close are sent to loggers,
 * and the close event is tagged with how the dialog was closed.
 */
package com.telvilia.mobile.domain.home.main.widget.splashnudge;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.NudgingMetaVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.list.action.CategoryProductListAdapterEventListener;
import com.telvilia.mobile.commonui.widget.list.adapter.CoupangListAdapter;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.domain.home.schema.HomeSplashNudgeClose;
import com.telvilia.mobile.domain.home.schema.HomeSplashNudgeSwipeUp;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class SplashNudgeBottomSheetDialog extends BottomSheetDialog implements View.OnClickListener, SplashNudgeView {
    /**
     * Holds the context passed in, which is later given to the list adapter.
     */
    private final Context context;
    private TextView pullUpText;
    private AppCompatImageView pullUpImage;
    private TopRoundCornerLayout roundCornerLayout;
    private ListView listView;
    private Button closeButton;
    private CoupangListAdapter listAdapter;
    private BottomSheetBehavior sheetBehavior;
    private DealListVO dealList;
    private NudgingMetaVO nudgingMeta;
    /**
     * Set only by the task posted in setItems. Until then it is 0, so the peek-height comparisons
     * in the state callback are false.
     */
    private int contentHeight;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    /**
     * The content view is set here so that the findViewById calls in onCreate can find the
     * layout's views. nudgingMeta is read once from the deal list and later used without a null
     * check.
     */
    public SplashNudgeBottomSheetDialog(Context context, DealListVO dealList) {
        super(context, 0);
        this.context = context;
        this.dealList = dealList;
        this.nudgingMeta = dealList.getNudgingMeta();
        setContentView(R.layout.home_splash_nudge);
    }

    private void initViews() {
        pullUpText = (TextView) findViewById(R.id.text_pull_up);
        pullUpText.setOnClickListener(this);

        pullUpImage = (AppCompatImageView) findViewById(R.id.image_pull_up);
        pullUpImage.setOnClickListener(this);

        roundCornerLayout = (TopRoundCornerLayout) findViewById(R.id.top_round_corner_layout);

        listView = (ListView) findViewById(R.id.list_view);
        closeButton = (Button) findViewById(R.id.button_close);
        closeButton.setOnClickListener(this);
        roundCornerLayout.setRoundLayoutRadius(WidgetUtil.dpToPx(12));
        applyCloseButtonStyle(nudgingMeta.getCloseButtonType());
        // The sheet container comes from the design library. Its background is made transparent so
        // that the rounded corners of the inner layout show through.
        View bottomSheet = findViewById(android.support.design.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(ResourcesCompat.getColor(getContext().getResources(), android.R.color.transparent, null));
            this.sheetBehavior = BottomSheetBehavior.from(bottomSheet);
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                Point size = new Point();
                wm.getDefaultDisplay().getSize(size);
                // The threshold is a percentage: a screen 2000 px tall with a threshold of 60
                // gives a peek of 1200 px.
                sheetBehavior.setPeekHeight((int) (((float) size.y) * nudgingMeta.getHeightThreshold() / 100.0f));
            }
            sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                public void onSlide(View bottomSheet, float slideOffset) {
                }

                public void onStateChanged(View bottomSheet, int newState) {
                    // State 5 (hidden) dismisses the dialog. State 1 (dragging) while the list is
                    // scrolled down snaps back to 3 (expanded), so that scrolling the list does
                    // not drag the sheet. Reaching state 3 fades out the hint, and returning to
                    // state 4 (collapsed) fades it back in.
                    if (newState == 5) {
                        dismiss();
                        logCloseEvent("swipeDown");
                    } else if (newState == 1 && !isListAtTop()) {
                        sheetBehavior.setState(3);
                    } else if (newState == 3) {
                        if (sheetBehavior.getPeekHeight() < contentHeight) {
                            pullUpText.animate().alpha(0.0f).start();
                            logSwipeUp();
                        }
                    } else if (newState == 4 && sheetBehavior.getPeekHeight() < contentHeight) {
                        pullUpText.animate().alpha(1.0f).start();
                    }
                }
            });
        }
        // Items are not passed here; they arrive later through setItems.
        listAdapter = new CoupangListAdapter(context, null, null);
        listAdapter.setEventListener(new CategoryProductListAdapterEventListener());
        listView.setAdapter(listAdapter);
        populateList();
    }

    private void populateList() {
        // Copies the entities into a new list so the adapter does not share the DTO's list. An
        // empty list sets nothing.
        if (!CollectionUtil.isEmpty(dealList.getEntityList())) {
            List<ListItemEntity> items = new ArrayList<>();
            items.addAll(dealList.getEntityList());
            setItems(items);
        }
    }

    /**
     * HIDDEN hides the button only when the display type is STATIC. BLACK and any other value keep
     * the layout's default style.
     */
    private void applyCloseButtonStyle(String style) {
        if ("WHITE".equals(style)) {
            closeButton.setBackgroundResource(com.telvilia.mobile.design.R.drawable.dc_btn_close_white_selector);
        } else if ("HIDDEN".equals(style)) {
            if ("STATIC".equals(dealList.getNudgingMeta().getDisplayType())) {
                closeButton.setVisibility(View.GONE);
            }
        } else if ("BLACK".equals(style)) {
        }
    }

    /**
     * Reports "at top" when there is no list or no rows yet. Otherwise the first visible row must
     * be position 0 and must sit flush at the top.
     */
    public boolean isListAtTop() {
        if (listView == null) {
            return true;
        }
        if (listView.getChildCount() == 0) {
            return true;
        }
        return listView.getChildAt(0).getTop() == 0 && listView.getFirstVisiblePosition() == 0;
    }

    public void show() {
        super.show();
        logImpression();
    }

    public void dismiss() {
        super.dismiss();
    }

    /**
     * Because onBackPressed is overridden to call dismiss, this logs "background" without also
     * logging a back-button close.
     */
    public void cancel() {
        super.cancel();
        logCloseEvent("background");
    }

    public void onBackPressed() {
        dismiss();
        logCloseEvent("backButton");
    }

    private void setSheetState(int state) {
        if (sheetBehavior != null) {
            sheetBehavior.setState(state);
        }
    }

    public void setItems(List<ListItemEntity> items) {
        if (listAdapter != null) {
            listAdapter.setItems(items);
            // Once measured, show the pull-up hint if the content is taller than the peek height
            roundCornerLayout.post(new Runnable() {
                public void run() {
                    if (roundCornerLayout != null) {
                        contentHeight = roundCornerLayout.getMeasuredHeight();
                        if (contentHeight > sheetBehavior.getPeekHeight()) {
                            pullUpText.setVisibility(View.VISIBLE);
                            pullUpImage.setVisibility(View.VISIBLE);
                            closeButton.setVisibility(View.GONE);
                            sheetBehavior.setPeekHeight(sheetBehavior.getPeekHeight() + pullUpText.getMeasuredHeight() + pullUpImage.getMeasuredHeight());
                        }
                    }
                }
            });
        }
    }

    public void onClick(View v) {
        if (v == pullUpText || v == pullUpImage) {
            onPullUpClick();
        } else if (v == closeButton) {
            onCloseClick();
        }
    }

    void onPullUpClick() {
        if (sheetBehavior != null) {
            // A tap on the hint while the sheet is expanded closes the dialog and logs it as a
            // background close. Otherwise the tap expands the sheet.
            if (sheetBehavior.getState() == 3) {
                dismiss();
                logCloseEvent("background");
                return;
            }
            setSheetState(3);
        }
    }

    void onCloseClick() {
        dismiss();
        logCloseEvent("xButton");
    }

    private void logImpression() {
        ComponentLogFacade.sendLogging(this.nudgingMeta.getLogging());
    }

    private void logCloseEvent(String object) {
        // The display type is lower-cased. The close type is one of swipeDown, background,
        // backButton or xButton.
        FluentLogger.getInstance().withData(HomeSplashNudgeClose.builder().setDisplayType(this.nudgingMeta.getDisplayType().toLowerCase()).setCloseType(object).build()).send();
    }

    private void logSwipeUp() {
        FluentLogger.getInstance().withData(HomeSplashNudgeSwipeUp.builder().setDisplayType(this.nudgingMeta.getDisplayType().toLowerCase()).build()).send();
    }
}
