/*
 * Wraps a horizontally scrolling NavigationView in a RelativeLayout and overlays left and right
 * arrow buttons on its edges. Each arrow moves the selected tab by one. init builds the child,
 * registers this view as both its init listener and its scroll listener, and adds the two arrows
 * after it so they draw on top. Both callbacks run updateArrowVisibility, which compares the
 * child's scroll offset and tab width with the screen width captured in init, and hides the arrow
 * at whichever end is already reached. Each arrow click also sends a click log carrying the
 * current URL from the referrer store.
 */
package com.telvilia.mobile.domain.home.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.domain.home.main.widget.border.BorderedImageView;
import com.telvilia.mobile.domain.home.main.widget.border.BorderedViewType;
import com.telvilia.mobile.domain.home.schema.HomeNavigatorLeftArrowClick;
import com.telvilia.mobile.domain.home.schema.HomeNavigatorRightArrowClick;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

/***
 * 사이드 좌/우 버튼을 가지고 있는 네비게이션 바
 * 네비게이션에서 스크롤이 가능한 경우(메뉴가 많아서 가로로 스크롤해야 하는 경우)
 * 사이드 좌/우 버튼 영역을 누르면 한 메뉴씩 이동하도록 하는 기능을 담고 있다.
 */

public class SideBtnNavigationView extends RelativeLayout implements NavigationView.NavigationViewInitListener,
    NavigationView.OnScrollChangeListener {

    private ImageView prevButton;
    private ImageView nextButton;
    private NavigationView navigationView;
    /**
     * Half the arrow's measured width, used as a tolerance at both scroll ends; stays 0 if
     * measuring yields no width.
     */
    private int buttonHalfWidth;
    /**
     * Display width in pixels, read once in init and treated as the visible width of the strip.
     */
    private int screenWidth;
    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;
    private ReferrerStore referrerStore;

    public SideBtnNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SideBtnNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // In the layout editor nothing is built, so every field stays null there.
        if (isInEditMode()) {
            return;
        }

        this.referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE);
        // Element 0 of the display size array is taken as the width.
        int[] size = DeviceInfoUtil.getDisplaySize(getContext());
        screenWidth = size[0];
        // Both arrows share these two 250 ms fades.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in);
        fadeInAnimation.setDuration(250);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out);
        fadeOutAnimation.setDuration(250);

        navigationView = new NavigationView(getContext());
        // Both callbacks lead to updateArrowVisibility: onInit applies it without fades, scroll
        // changes apply it with them.
        navigationView.setNavigationViewInitListener(this);
        navigationView.setOnScrollChangeListener(this);
        // Added before the arrows, so the arrows draw above the strip.
        addView(navigationView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // 사이드 버튼
        BorderedViewType type = BorderedViewType.BOTTOM;
        RelativeLayout.LayoutParams paramForLeftBtn;
        // Uses the BOTTOM border type, so the arrow paints a bottom line like the tabs.
        prevButton = new BorderedImageView(getContext(), type);
        prevButton.setContentDescription(getResources().getString(R.string.description_pre));
        prevButton.setBackgroundResource(R.drawable.iconbtn_arrow_gray_left_tab);
        paramForLeftBtn = createButtonParams(true);

        prevButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clamped at 0: position 3 gives 2, and position 0 stays 0.
                int targetIndex = navigationView.getCurrentPosition() - 1 >= 0 ? navigationView.getCurrentPosition() - 1 : 0;

                // Scrolls the strip to the target tab with offset 0, then selects it.
                navigationView.scrollToTab(targetIndex, 0);
                navigationView.setCurrentItem(targetIndex);

                HomeNavigatorLeftArrowClick click = HomeNavigatorLeftArrowClick.builder()
                        .withExtra("currentView", referrerStore.getCurrentUrl())
                        .build();
                FluentLogger.getInstance().withData(click).send();
            }
        });
        addView(prevButton, paramForLeftBtn);

        RelativeLayout.LayoutParams paramForRightBtn;
        nextButton = new BorderedImageView(getContext(), type);
        nextButton.setContentDescription(getResources().getString(R.string.description_next));
        nextButton.setBackgroundResource(R.drawable.iconbtn_arrow_gray_right_tab);
        paramForRightBtn = createButtonParams(false);

        nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // One past the current position, e.g. position 4 gives 5.
                int targetIndex = navigationView.getCurrentPosition() + 1;
                navigationView.scrollToTab(targetIndex, 0);
                navigationView.setCurrentItem(targetIndex);

                HomeNavigatorRightArrowClick click = HomeNavigatorRightArrowClick.builder()
                        .withExtra("currentView", referrerStore.getCurrentUrl())
                        .build();
                FluentLogger.getInstance().withData(click).send();
            }
        });
        addView(nextButton, paramForRightBtn);

        // measure(0, 0) passes UNSPECIFIED specs, so the arrow reports its natural width before
        // any layout pass.
        prevButton.measure(0, 0);
        buttonHalfWidth = prevButton.getMeasuredWidth() > 0 ? prevButton.getMeasuredWidth() / 2 : 0;

        RelativeLayout.LayoutParams navigationLineParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, Dp.toPx(getContext(), 1));
        navigationLineParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, LayoutParams.MATCH_PARENT);//할필요성없음
    }

    /**
     * Builds params for an arrow 28dp wide and as tall as the parent, pinned to the left or right
     * parent edge and vertically centred.
     */
    private RelativeLayout.LayoutParams createButtonParams(boolean isLeft) {
        RelativeLayout.LayoutParams paramForLeftBtn = new RelativeLayout.LayoutParams(Dp.toPx(getContext(), 28), LayoutParams.MATCH_PARENT);
        paramForLeftBtn.addRule(isLeft ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT, LayoutParams.MATCH_PARENT);
        paramForLeftBtn.addRule(RelativeLayout.CENTER_VERTICAL, LayoutParams.MATCH_PARENT);
        return paramForLeftBtn;
    }

    public NavigationView getBaseNavigationView() {
        return navigationView;
    }

    /**
     * Acts only when the visibility actually changes, so repeated scroll callbacks do not restart
     * the fade; the fade plays only when requested.
     */
    private void setNextButtonVisibility(int btnVisibility, boolean isAnimation) {
        if (nextButton.getVisibility() != btnVisibility) {
            nextButton.setVisibility(btnVisibility);

            if (isAnimation) {
                nextButton.startAnimation(btnVisibility == VISIBLE ? fadeInAnimation : fadeOutAnimation);
            }
        }
    }

    /**
     * Same rule as setNextButtonVisibility, applied to the left arrow.
     */
    private void setPrevButtonVisibility(int btnVisibility, boolean isAnimation) {
        if (prevButton.getVisibility() != btnVisibility) {
            prevButton.setVisibility(btnVisibility);

            if (isAnimation) {
                prevButton.startAnimation(btnVisibility == VISIBLE ? fadeInAnimation : fadeOutAnimation);
            }
        }
    }

    /**
     * With tab width W, screen width S and half-width h, prev shows once scrollX >= h and next
     * hides once scrollX >= W - S - h. For example, with W=1500, S=1080 and h=40, prev is hidden
     * below 40 and next is hidden from 380.
     */
    private void updateArrowVisibility(boolean isAnimation) {
        int scrollX = navigationView.getScrollX();

        // 화면에 보이는 메뉴와 그 총갯수가 같으므로 좌우 버튼은 보이지 않도록 한다.
        if (navigationView.getTabWidth() == screenWidth) {
            setPrevButtonVisibility(GONE, isAnimation);
            setNextButtonVisibility(GONE, isAnimation);
        } else {
            // 첫페이지
            if (scrollX < buttonHalfWidth) {
                setPrevButtonVisibility(GONE, isAnimation);
            } else {
                setPrevButtonVisibility(VISIBLE, isAnimation);
            }

            // 마지막 페이지
            if (scrollX - (navigationView.getTabWidth() - screenWidth - buttonHalfWidth) >= 0) {
                setNextButtonVisibility(GONE, isAnimation);
            } else {
                setNextButtonVisibility(VISIBLE, isAnimation);
            }
        }
    }

    @Override
    public void onInit() {
        // The initial state is applied without fades.
        updateArrowVisibility(false);
    }

    @Override
    public void onScrollChanged() {
        // Changes caused by scrolling fade in or out.
        updateArrowVisibility(true);
    }
}
