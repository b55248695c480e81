/*
 * Title bar variant with a search input, a keyword box, a category box and back, home and cart
 * buttons, switching between editing a query and showing a searched keyword. initSubclassViews
 * inflates the left, center and right stubs and looks up the views that the other methods assume
 * are present. resetTitleStyle restyles the input and paints the status bar white.
 * updateInputBoxFlat drives the mode switch: SEARCH shows the keyword box and shrinks the input
 * layout by the back button's width, fading out the search action and then fading in home and
 * cart, while other modes reverse the visibility at once. showCategoryBox picks a label from a
 * PreSelectedFilter or hides the box.
 */
package com.telvilia.mobile.commonui.widget.header;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.dto.search.SearchOption;
import com.telvilia.mobile.common.dto.search.enums.SearchViewMode;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.textview.CancelableEditTextView;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import dagger.hilt.android.EntryPointAccessors;

public class SearchBarType extends BaseTitleBar implements SearchBarTypeGnbListener {
    public enum Theme {
        WHITE,
        GRAY,
    }

    private View searchInputLayout;     // 검색 입력창 레이아웃
    private RelativeLayout searchInputParent;     // 검색 입력창 테두리
    private CancelableEditTextView editSearchInput; // edittext + 삭제버튼
    private SearchKeywordBoxView keywordBoxView;
    private View categoryBox; // 카테고리 Box View
    private TextView categoryBoxName; // 카테고리 Box TextView Name
    private View.OnClickListener categoryClickListener; // 카테고리 Box Click Listener
    /**
     * Set back to true in resetTitleStyle; updateInputBoxFlat toggles the input's cancel button
     * only while this is true.
     */
    private boolean cancelEnabled = true;

    /**
     * Protected, unlike the other view fields, and exposed through getKeywordBoxDeleteButton.
     */
    protected ImageButton keywordBoxDeleteButton;

    private ImageButton homeButton; // 홈 버튼
    private View cartLayout;    //  카트 버튼 레이아웃
    private View backButton;    /* 백 버튼 */
    private View searchActionButton;

    public SearchBarType(Context context) {
        super(context, TitleBarStyle.SEARCH_BAR_TYPE);
    }

    // region Override Method

    @Override
    protected void resetTitleStyle() {
        super.resetTitleStyle();
        // Restyling runs only once the input view has been found, but the divider below is hidden
        // either way.
        if(editSearchInput != null) {
            cancelEnabled = true;
            editSearchInput.setIconImageResource(0);
            editSearchInput.setEnableCancel(cancelEnabled);
            editSearchInput.setCancelButtonResource(com.telvilia.mobile.design.R.drawable.dc_btn_delete_black_small);
            editSearchInput.setCancelButtonAlpha(0.4f);
            applyWhiteStatusBar();

            // Width spec 0 means UNSPECIFIED; the height cap Integer.MAX_VALUE >> 2 is 536870911,
            // which fits the 30 size bits of a MeasureSpec, so it acts as an effectively unbounded
            // AT_MOST.
            editSearchInput.measure(0, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
            if(keywordBoxDeleteButton != null) {
                keywordBoxDeleteButton.setImageResource(com.telvilia.mobile.design.R.drawable.dc_btn_delete_black_small); // 키워드창 삭제버튼 세팅
            }
            // The cast needs the keyword box to sit directly in a RelativeLayout; its left margin
            // becomes 8 dp converted to pixels for the current density.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) keywordBoxView.getLayoutParams();
            layoutParams.leftMargin = Dp.convertToPixels(getContext(), 8);
            keywordBoxView.setLayoutParams(layoutParams);
        }
        delimiterLine.setVisibility(GONE);
    }

    private void applyTheme(Theme theme) {
        // WHITE pairs a white base with the gray input background; any other value gets a gray-100
        // base with the normal input background.
        if(theme == Theme.WHITE) {
            layoutBase.setBackgroundColor(WidgetUtil.getColorCompat(getResources(), R.color.rds_white));
            searchInputParent.setBackgroundResource(com.telvilia.mobile.design.R.drawable.dc_edittext_gray);
        } else {
            layoutBase.setBackgroundColor(WidgetUtil.getColorCompat(getResources(), com.telvilia.mobile.rds.elements.R.color.rds_gray_100));
            searchInputParent.setBackgroundResource(com.telvilia.mobile.design.R.drawable.dc_edittext_normal);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The theme is fixed to WHITE at init, after the base class has set up its views.
        applyTheme(Theme.WHITE);
    }

    // endregion

    // region Initialize Method

    @Override
    public void initSubclassViews() {
        // The three stubs must be inflated before the lookups below, which search the inflated
        // layouts.
        inflateStub(R.id.layout_left, R.layout.titlebar_left_back_flat);
        inflateStub(R.id.layout_center, R.layout.titlebar_center_cardfilter_search_new_flat);
        inflateStub(R.id.layout_right, R.layout.titlebar_right_search_home_cart_flat);
        searchInputParent = findViewById(R.id.search_input_parent);
        keywordBoxView = findViewById(R.id.search_keyword_box_view);
        keywordBoxDeleteButton = findViewById(R.id.button_keyword_box_delete);

        homeButton = findViewById(R.id.button_home_action);
        // Home, back and category listeners are attached only when that view exists in the
        // inflated layouts.
        if (homeButton != null) {
            ClickHookDispatcher.setOnClickListener(homeButton, view -> {
                SearchBarType.this.onHomeClick(view);
            });
        }

        cartLayout = findViewById(R.id.cart_layout);

        backButton = findViewById(R.id.button_back);
        if (backButton != null) {
            ClickHookDispatcher.setOnClickListener(backButton, view -> {
                SearchBarType.this.onBackClick(view);
            });
        }

        searchInputLayout = findViewById(R.id.layout_search_input);

        categoryBox = findViewById(R.id.category_box);
        if (categoryBox != null) {
            ClickHookDispatcher.setOnClickListener(categoryBox, view -> {
                SearchBarType.this.onCategoryClick(view);
            });
        }

        categoryBoxName = findViewById(R.id.category_box_name);

        editSearchInput = findViewById(R.id.cancel_edit_search_input);
        searchActionButton = findViewById(R.id.button_search_action);
    }

    // endregion

    // region Event Method

    private void onHomeClick(View v) {
        // Resolves the global dispatcher through the application's Hilt entry point and asks it to
        // go home from the hosting activity, passing false as its flag.
        EntryPointAccessors.fromApplication(v.getContext(), CommonModuleEntryPoint.class).getGlobalDispatcher().moveToHome(ActivityUtil.getActivity(getContext()), false);
    }

    private void onBackClick(View v) {
        // Does nothing when the context does not resolve to an activity.
        final Activity activity = ActivityUtil.getActivity(getContext());
        if(activity != null) {
            activity.onBackPressed();
        }
    }

    private void onCategoryClick(final View v) {
        // Tapping the category clears it first: a null filter makes showCategoryBox hide the box
        // and restore the hint, and only then does the external listener run.
        showCategoryBox(null);
        if(categoryClickListener != null) {
            categoryClickListener.onClick(v);
        }
    }

    // endregion

    private void showHomeAndCart() {
        // The search action is hidden even when home or cart is missing or both are already shown.
        searchActionButton.setVisibility(GONE);

        if(homeButton == null ||
            cartLayout == null) {

            return;
        }

        // Returning here keeps a pair that is already visible from flashing back to alpha 0.
        if(homeButton.getVisibility() == VISIBLE && cartLayout.getVisibility() == VISIBLE) {
            return;
        }

        homeButton.setVisibility(VISIBLE);
        cartLayout.setVisibility(VISIBLE);

        // Home and cart fade from 0 to 1 together over 300 ms.
        final ObjectAnimator homeAnimator = ObjectAnimator.ofFloat(homeButton, View.ALPHA, 0, 1);
        homeAnimator.setDuration(300);

        final ObjectAnimator cartAnimator = ObjectAnimator.ofFloat(cartLayout, View.ALPHA, 0, 1);
        cartAnimator.setDuration(300);

        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(homeAnimator, cartAnimator);
        animatorSet.start();
    }

    private void hideSearchAction() {
        // Fades the action button out over 500 ms and then resets alpha to 1, so it is opaque the
        // next time it is shown; its visibility is left to showHomeAndCart.
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(searchActionButton, View.ALPHA, 1, 0);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                searchActionButton.setAlpha(1);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        objectAnimator.setDuration(500);
        objectAnimator.start();
    }

    private void animateWidth(final View view, int endWidth, long duration, Animator.AnimatorListener listener) {
        // Layout params are required because each frame writes the new width into them.
        if(view == null || view.getLayoutParams() == null) {
            return;
        }

        final int startWidth = view.getWidth();
        // Only shrinking animates: a target equal to or larger than the current width jumps
        // straight to showHomeAndCart without running the listener, so the fade-out never plays.
        // For example, a start of 300 with an end of 300 or 320 returns at once.
        if(startWidth == endWidth || startWidth <= endWidth) {
            showHomeAndCart();
            return;
        }

        ValueAnimator valueAnimator = ValueAnimator.ofInt(startWidth, endWidth);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // Each frame writes the interpolated int as the layout width; going from 600 to
                // 480, the width steps through the values between them.
                int value = (int) animator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = value;
                view.setLayoutParams(layoutParams);
            }
        });

        // A negative duration keeps the animator's default.
        if(duration >= 0) {
            valueAnimator.setDuration(duration);
        }
        if (listener != null) {
            valueAnimator.addListener(listener);
        }

        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.start();
    }

    private void shrinkSearchInput() {
        // The target is the current width minus the back button's width; for example, 900 px with
        // a 120 px back button animates to 780 px. Animation start fades out the search action and
        // the end shows home and cart. Both views must have been found, and because the width is
        // read fresh, every call shrinks from wherever the layout now is.
        animateWidth(searchInputLayout, searchInputLayout.getWidth() - backButton.getWidth(), 500, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                hideSearchAction();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                showHomeAndCart();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void resetCategoryBox() {
        // Hides the category box and restores the default keyword hint.
        categoryBox.setVisibility(GONE);
        editSearchInput.setHintText(getContext().getString(R.string.keyword_input));
    }

    private void applyWhiteStatusBar() {
        final Activity activity = ActivityUtil.getActivity(getContext());
        if(activity != null) {
            Window window = activity.getWindow();
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS has to be set for setStatusBarColor to take
            // effect; without a host activity nothing changes.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, R.color.rds_white));
        }
    }

    // region Getter Setter

    @Override
    public View getButtonSearchAction() {
        return searchActionButton;
    }

    public View getCategoryBox() {
        return categoryBox;
    }

    @Override
    public CancelableEditTextView getEditSearchInput() {
        return editSearchInput;
    }

    @Override
    public void setCategoryBoxClickListener(OnClickListener listener) {
        categoryClickListener = listener;
    }

    @Override
    public ImageButton getKeywordBoxDeleteButton() {
        return keywordBoxDeleteButton;
    }

    public void setSearchInputText(String text) {
        editSearchInput.setText(text);
        // Puts the cursor at the end of the new text.
        editSearchInput.setSelection(editSearchInput.getTextLength());
    }

    @Override
    public SearchKeywordBoxView getSearchKeywordBoxView() {
        return keywordBoxView;
    }

    // endregion

    // region Methods

    @Override
    public void showCategoryBox(final PreSelectedFilter selectedFilter) {
        // Label order is a non-empty search option title, then the new filter's title, then the
        // old filter's name. The box is hidden and the hint restored when the filter is null, its
        // option type is NONE, neither filter exists, or the chosen name is empty.
        if (selectedFilter == null ||
                (selectedFilter.getSearchOption() != null && selectedFilter.getSearchOption().getType().equals(SearchOption.BeforeSearchType.NONE))) {
            resetCategoryBox();
            return;
        } else {
            String name = null;
            if (selectedFilter.getSearchOption() != null && StringUtil.isNotEmpty(selectedFilter.getSearchOption().getTitle())) {
                name = selectedFilter.getSearchOption().getTitle();
            } else if (selectedFilter.getFilter() == null && selectedFilter.getNewFilter() == null) {
                resetCategoryBox();
                return;
            } else {
                // The new filter takes precedence when both filters are present.
                name = selectedFilter.getNewFilter() != null ? selectedFilter.getNewFilter().getTitle() : selectedFilter.getFilter().getName();
                if (StringUtil.isEmpty(name)) {
                    resetCategoryBox();
                    return;
                }
            }

            categoryBox.setVisibility(VISIBLE);
            // Sets the same default keyword hint that resetCategoryBox uses.
            editSearchInput.setHintText(getResources().getString(R.string.keyword_input));
            categoryBoxName.setText(name);
            // With text already in the input, the box is measured at once with a width capped at
            // the large AT_MOST value and an exact height of 0.
            if (editSearchInput.getEditText().getText().length() > 0) {
                categoryBox.measure(MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
            }
        }
    }

    /**
     * SEARCH 모드에서는 키워드 박스를, 그 외에는 입력창을 표시한다.
     */
    @Override
    public void updateInputBoxFlat(SearchViewMode viewMode) {

        // INVISIBLE rather than GONE keeps the hidden input's space in the layout.
        if(viewMode == SearchViewMode.SEARCH) {
            editSearchInput.setVisibility(INVISIBLE);
            keywordBoxView.setVisibility(VISIBLE);
            editSearchInput.setSelected(false);
            keywordBoxDeleteButton.setVisibility(VISIBLE);
            shrinkSearchInput();
            // The cancel button is switched off in SEARCH and back on in the other modes, and only
            // while cancelEnabled is true.
            if(cancelEnabled) editSearchInput.setEnableCancel(false);
        } else {
            editSearchInput.setVisibility(VISIBLE);
            editSearchInput.setSelected(true);
            keywordBoxView.setVisibility(INVISIBLE);
            searchActionButton.setVisibility(VISIBLE);

            keywordBoxDeleteButton.setVisibility(GONE);
            // Home and cart are hidden at once without animation, and the width left by
            // shrinkSearchInput is not restored here.
            homeButton.setVisibility(GONE);
            cartLayout.setVisibility(GONE);
            if(cancelEnabled) editSearchInput.setEnableCancel(true);
        }
    }

    // endregion
}
