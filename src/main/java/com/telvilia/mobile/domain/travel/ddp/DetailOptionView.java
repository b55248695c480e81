/*
 * Base for the option panel at the bottom of the detail screen. It holds the state its subclasses
 * build on: the detail data, the open flag and the listener that hears about visibility changes.
 * Opening goes through openOptionList. That method waits until the option body has a measured
 * height, slides it in through animateOptionList, then calls setOptionLayoutVisible, which moves
 * the panel above the bottom menu if the adult check passes. A tap on the top open button does not
 * open anything itself; it asks the hosting detail activity to toggle options. Subclasses supply
 * the selection count, the summary text and the closing step.
 */
package com.telvilia.mobile.domain.travel.ddp;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.dto.product.CoupangDetailVO;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.checkout.common.url.CheckOutUrlParamsBuilder;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.ddp.activity.CoupangDetailActivity;
import com.telvilia.mobile.duplo.ModuleManager;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.foundation.util.view.CompatUtils;

import dagger.hilt.android.EntryPointAccessors;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class DetailOptionView extends LinearLayout {
    protected Map optionMap = new HashMap();
    /**
     * Product detail data. While it is null, openOptionList and the open button do nothing, and
     * isAdultAllowed treats the product as adult-restricted.
     */
    protected CoupangDetailVO detailVo;

    View topOpenOptionButtonLayout;
    View topOpenOptionButton;
    ViewGroup optionBody;
    /**
     * Holds the state last requested of animateOptionList. It is set when the slide starts, not
     * when it ends, so a second request for the same state is ignored even in mid-animation.
     */
    protected boolean optionListOpen = false;

    protected OnOptionListVisibilityChangeListener visibilityChangeListener = null;

    /**
     * Hook where subclasses take their option data. The base does nothing here, so detailVo and
     * visibilityChangeListener stay null unless a subclass assigns them.
     */
    public void bindOptionData(Object data, CoupangDetailVO coupangDetailVO, OnOptionListVisibilityChangeListener listener) {}

    /**
     * Total selected quantity; canSelectMore compares it with the per-person limit.
     */
    public abstract int getTotalSelectCount();
    public abstract String getSelectItemListStr();

    public boolean isOptionListOpen() {
        return optionListOpen;
    }

    /**
     * Called by toggleOptionList when the list is already open. The base is empty, so closing only
     * happens if a subclass overrides this.
     */
    public void onOptionListOpenChanged(boolean animate) {}
    public abstract void setEasyOptionPosition(int position);

    public DetailOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Each lookup may return null, which is why later methods check these fields before use.
     */
    private void initViews() {
        topOpenOptionButtonLayout = findViewById(R.id.top_open_option_button_layout);
        topOpenOptionButton = findViewById(R.id.top_open_option_button);
        optionBody = (ViewGroup) findViewById(R.id.option_body);
        View openOption = findViewById(R.id.top_open_option_button_click);
        if(openOption != null){
            // Only the separate click-target view gets the listener, not the button view itself.
            ClickHookDispatcher.setOnClickListener(openOption, (v) -> onOpenButtonClick(v));
        }
    }

    private void onOpenButtonClick(View view) {
        openOptionsInActivity();
    }

    public CheckOutUrlParamsBuilder getCheckOutBuilder() {
        return getDefaultCheckOutBuilder();
    }

    /**
     * Static so that code without a view instance can also get a checkout params builder from the
     * URL params builder provider module.
     */
    public static CheckOutUrlParamsBuilder getDefaultCheckOutBuilder() {
        return ((UrlParamsBuilderProvider) ModuleManager.requireModule(CommonModule.URL_PARAMS_BUILDER_PROVIDER)).newUrlParamsBuilder(CheckOutUrlParamsBuilder.class);
    }

    /**
     * Acts only when the context resolves to the detail activity and detail data is bound;
     * otherwise the tap is dropped.
     */
    private void openOptionsInActivity() {
        final Activity activity = ActivityUtil.findActivity(getContext());
        if (activity instanceof CoupangDetailActivity) {
            if (detailVo == null) {
                return;
            }
            ((CoupangDetailActivity) activity).toggleOptions();
        }
    }

    /**
     * True when the device user is an adult or the product's adult-only flag is exactly "N". A
     * null detailVo or a null flag counts as restricted, so for a non-adult user it returns false.
     */
    protected boolean isAdultAllowed() {
        String isAdultOnly = null;
        if(detailVo != null){
            isAdultOnly = detailVo.getIsAdultOnly();
        }

        return EntryPointAccessors.fromApplication(getContext(), CommonModuleEntryPoint.class).getDeviceUser().isUserAdult() || "N".equals(isAdultOnly);
    }

    /**
     * A per-person maximum of zero or less means no limit. Otherwise more can be picked while the
     * total stays below it: with max 3, a total of 2 gives true and a total of 3 gives false.
     */
    protected boolean canSelectMore() {
        return detailVo.getMaxperperson() <= 0 || detailVo.getMaxperperson() > getTotalSelectCount();
    }

    public void onOptionViewClosed() {
    }

    public void onOptionViewReset() {
    }

    /**
     * Callbacks from the panel to its host. setOptionLayoutVisible fires the open-event and
     * adult-only callbacks.
     */
    public interface OnOptionListVisibilityChangeListener {
        void onOptionListVisibilityChange(boolean openClose);

        void onChangeSelectOptionItemListener();

        void onOptionViewOpenEventListener(boolean animate);

        void onOptionListDisableByAdultOnly();
    }

    public void openOptionList(final boolean animate) {
        if (detailVo == null) {
            return;
        }

        if (optionBody != null) {
            // A height of 0 means the body has not been laid out yet. The body is made visible
            // first, and the slide waits for the first layout pass that gives it a height; the
            // listener then removes itself so the slide runs only once.
            if (optionBody.getHeight() == 0) {
                optionBody.setVisibility(VISIBLE);
                optionBody.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (optionBody.getHeight() != 0) {
                            animateOptionList(true, animate);
                            CompatUtils.removeLayoutListener(optionBody, this);
                        }
                    }
                });
            } else {
                animateOptionList(true, animate);
            }
        }

        // Runs at once, before any deferred slide. Passing true takes the adult-check path.
        setOptionLayoutVisible(true);
    }

    /**
     * A null or empty list hides the text view entirely; otherwise all entries are shown as one
     * spannable list.
     */
    protected void bindOptionText(TextView textView, List<String> options) {
        if (CollectionUtil.isNotEmpty(options)) {
            textView.setText(SpannedUtil.buildSpannableList(getContext(), options));
            textView.setVisibility(VISIBLE);
        } else {
            textView.setVisibility(GONE);
        }
    }

    // Slides the option body in or out by scrolling this view over the body height.
    protected void animateOptionList(final boolean show, boolean animate) {
        if (optionListOpen == show) {
            return;
        }
        optionListOpen = show;

        // Captured once; every animation frame uses this value even if the body is laid out again
        // later.
        final int height = optionBody.getHeight();

        if (animate) {
            if (show) {
                optionBody.setVisibility(VISIBLE);
                // Starts shifted by the full body height, which matches the first animation frame,
                // so showing begins without a jump.
                scrollTo(0, -height);
            }

            // Each frame calls scrollTo on this view instead of transforming it, so the body and
            // the rest of the content move together.
            Animation animation = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    // For a show, y runs from height down to 0; for a hide it is mirrored to run
                    // from 0 up to height. With a height of 400, both give y = 200 halfway; at the
                    // end a show scrolls to 0 and a hide scrolls to -400.
                    int y = (int) (height * (1f - interpolatedTime));
                    if (!show) {
                        y = height - y;
                    }

                    // When a hide has reached full height and the body is already GONE, the scroll
                    // resets to 0 instead of staying offset.
                    if (show || y != height || optionBody.getVisibility() != View.GONE) {
                        scrollTo(0, -y);

                        // The body is hidden on the first frame that reaches full height; the GONE
                        // check keeps this from repeating.
                        if (!show && y == height && optionBody.getVisibility() == View.VISIBLE) {
                            optionBody.setVisibility(GONE);
                        }
                    } else {
                        scrollTo(0, 0);
                    }
                }
            };
            animation.setDuration(300);
            startAnimation(animation);
        } else {
            // Without animation the visibility changes at once, and a show also clears any offset
            // left by an earlier slide.
            if (show) {
                optionBody.setVisibility(VISIBLE);
                scrollTo(0, 0);
            } else {
                optionBody.setVisibility(GONE);
            }
        }
    }

    /**
     * Opening is handled here; closing is left to onOptionListOpenChanged.
     */
    public void toggleOptionList() {
        if (!isOptionListOpen()) {
            openOptionList(true);
        } else {
            onOptionListOpenChanged(true);
        }
    }

    /**
     * Offsets are absolute pixels. The 350 ms animation starts on the view immediately and is
     * returned so the caller can keep hold of it.
     */
    protected Animation startTranslateAnimation(View view, int startX, int endX, int startY, int endY) {
        Animation animation = new TranslateAnimation(Animation.ABSOLUTE, startX, Animation.ABSOLUTE, endX, Animation.ABSOLUTE, startY, Animation.ABSOLUTE, endY);
        animation.setDuration(350);
        view.startAnimation(animation);
        return animation;
    }

    /**
     * Replaces this view's layout params with RelativeLayout params. true pins the view to the
     * parent's bottom; false places it above the gnb_menu05 view.
     */
    protected void setBottomPosition(boolean onlyMenu) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (onlyMenu) {
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            lp.addRule(RelativeLayout.ABOVE, R.id.gnb_menu05);
        }
        setLayoutParams(lp);
    }

    /**
     * true is the open case passed by openOptionList: it moves the panel above the menu via
     * setBottomPosition(false) and sets the open background, or reports an adult-only block. false
     * only notifies the listener and switches the background, without moving the panel.
     */
    protected void setOptionLayoutVisible(boolean onlyMenu) {
        if (onlyMenu) {
            if (isAdultAllowed()) {
                setBottomPosition(false);
                if (topOpenOptionButton != null) {
                    topOpenOptionButton.setBackgroundResource(com.telvilia.mobile.commonui.R.drawable.pdp_new_option_bg1);
                }
                if (visibilityChangeListener != null) {
                    visibilityChangeListener.onOptionViewOpenEventListener(true);
                }
            } else if (visibilityChangeListener != null) {
                visibilityChangeListener.onOptionListDisableByAdultOnly();
            }
        } else {
            if (visibilityChangeListener != null) {
                visibilityChangeListener.onOptionViewOpenEventListener(false);
            }
            if (topOpenOptionButton != null) {
                topOpenOptionButton.setBackgroundResource(com.telvilia.mobile.commonui.R.drawable.pdp_new_option_bg2);
            }
        }
    }

    public void setTopOpenOptionButtonLayoutVisibility(int visibility) {
        if(topOpenOptionButtonLayout != null){
            topOpenOptionButtonLayout.setVisibility(visibility);
        }
    }
}
