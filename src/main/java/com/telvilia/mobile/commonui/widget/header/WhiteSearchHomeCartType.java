/*
 * Builds a white search title bar with a back button, a search field that can give way to a
 * keyword box and a category box, and search, home and cart buttons on the right. initViews
 * inflates the three slots and wires the clicks, and applySearchBarStyle tunes the input
 * afterwards. setViewMode switches between a main mode and a search mode. In main mode the input
 * is editable and home and cart are hidden. In search mode the keyword box is shown and the input
 * area shrinks by the back button's width before home and cart fade in. updateCategoryBox shows a
 * pre-selected filter's title in the category box, colored from its search option, or hides the
 * box.
 */
package com.telvilia.mobile.commonui.widget.header;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.dto.search.SearchOption;
import com.telvilia.mobile.common.dto.search.enums.SearchViewMode;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.widget.textview.CancelableEditTextView;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.WidgetUtil;

/**
 * Passes WHITE_SEARCH_BAR_TYPE to the base title bar; the home and back actions run only when the
 * view's context is an Activity.
 */
public class WhiteSearchHomeCartType extends BaseTitleBar implements SearchBarTypeGnbListener {

    private RelativeLayout searchInputParent;
    private SearchKeywordBoxView searchKeywordBoxView;
    private CancelableEditTextView searchInput;
    private ImageButton keywordDeleteButton;
    private ImageButton homeButton;
    private ImageView categoryCloseButton;
    private View cartLayout;
    private View backButton;
    private View searchInputLayout;
    private View searchButton;
    /**
     * Set to true by applySearchBarStyle; while true, setViewMode turns the input's cancel control
     * off in search mode and back on in main mode.
     */
    private boolean cancelEnabled = true;
    private View.OnClickListener categoryBoxClickListener;
    @Nullable
    private View categoryBox;
    private TextView categoryBoxName;
    /**
     * Resolved lazily through the module lookup and used only by the home button.
     */
    private ModuleLazy<GlobalDispatcher> globalDispatcher = new ModuleLazy<>(CommonModule.GLOBAL_DISPATCHER);

    public WhiteSearchHomeCartType(Context context) {
        super(context, TitleBarStyle.WHITE_SEARCH_BAR_TYPE);
    }


    @Override
    public void initViews() {
        // Each layout is inflated into its slot before the lookups below, which find views in that
        // inflated content.
        inflateLayout(R.id.layout_left, R.layout.white_titlebar_left_back);
        inflateLayout(R.id.layout_center, R.layout.white_titlebar_center_cardfilter_search_flat);
        inflateLayout(R.id.layout_right, R.layout.white_titlebar_right_search_home_cart);
        searchInputParent = findViewById(R.id.search_input_parent);
        searchKeywordBoxView = findViewById(R.id.search_keyword_box_view);
        keywordDeleteButton = findViewById(R.id.button_keyword_box_delete);
        categoryCloseButton = findViewById(R.id.category_box_close_button);

        homeButton = findViewById(R.id.button_home);
        // Home, back and the category box are wired only when present, but the cart layout and
        // search button are used without a null check, so the layouts must contain them.
        if (homeButton != null) {
            homeButton.setOnClickListener(this::onHomeClicked);
        }

        cartLayout = findViewById(R.id.layout_cart);
        // Cart starts hidden and appears only after the search-mode width animation ends.
        cartLayout.setVisibility(GONE);

        backButton = findViewById(R.id.button_back);
        if (backButton != null) {
            backButton.setOnClickListener(this::onBackClicked);
        }


        searchInputLayout = findViewById(R.id.layout_search_input);

        categoryBox = findViewById(R.id.category_box);
        if (categoryBox != null) {
            categoryBox.setOnClickListener(this::onCategoryBoxClicked);
        }
        categoryBoxName = findViewById(R.id.category_box_name);
        searchInput = findViewById(R.id.cancel_edit_search_input);

        // 검색
        searchButton = findViewById(R.id.button_search);
        searchButton.setVisibility(View.VISIBLE);
        // The search button's layout params must be RelativeLayout.LayoutParams for this cast;
        // margins become 0 on the left and 12dp on the right.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) searchButton.getLayoutParams();
        params.leftMargin = 0;
        params.rightMargin = WidgetUtil.dpToPx(context, 12);
        searchButton.setLayoutParams(params);
    }

    private void onHomeClicked(View view) {
        final Context context = getContext();
        // Going home needs an Activity context; with any other context the click does nothing.
        if(context instanceof Activity) {
            globalDispatcher.get().goHome(context, false);
        }
    }


    private void onBackClicked(View view) {
        if (Activity.class.isInstance(getContext())) {
            ((Activity) getContext()).onBackPressed();
        }
    }

    private void onCategoryBoxClicked(View view) {
        // A null filter always hides the box, so the listener runs with the box already gone and
        // the keyword hint restored.
        updateCategoryBox((PreSelectedFilter) null);
        if(categoryBoxClickListener != null) {
            categoryBoxClickListener.onClick(view);
        }
    }

    @Override
    protected void setTitleBarLayout() {
        // titleBarLayoutId is a base-class field; this picks the white SRP container layout.
        titleBarLayoutId = R.layout.common_view_titlebar_srp_white;
    }

    @Override
    protected void applySearchBarStyle() {
        super.applySearchBarStyle();
        if (searchInput != null) {
            cancelEnabled = true;
            // Passes 0 as the icon resource and turns on the cancel control.
            searchInput.setIconImageResource(0);
            searchInput.setEnableCancel(cancelEnabled);
            // A width spec of 0 is UNSPECIFIED, and the height gets a very large AT_MOST bound, so
            // the input measures to its own preferred size.
            searchInput.measure(0, View.MeasureSpec.makeMeasureSpec((1 << 29) - 1, View.MeasureSpec.AT_MOST));
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) searchKeywordBoxView.getLayoutParams();
            params.leftMargin = WidgetUtil.dpToPx(context, 8);
            searchKeywordBoxView.setLayoutParams(params);
        }
        // divider comes from the base title bar and is hidden for this style.
        divider.setVisibility(GONE);
    }

    /**
     * 검색 Text 설정
     *
     * @param text - 검색 Text
     */
    public void setSearchInputText(String text) {
        searchInput.setText(text);
        // Moves the cursor to the end of the new text.
        searchInput.setSelection(searchInput.getTextLength());
    }

    @Override
    public SearchKeywordBoxView getSearchKeywordBoxView() {
        return searchKeywordBoxView;
    }

    @Override
    public void setViewMode(final SearchViewMode viewMode) {
        // Any mode other than SEARCH, null included, takes the main branch.
        if (viewMode == SearchViewMode.SEARCH) {
            // 검색 결과창
            searchInput.setVisibility(INVISIBLE);
            searchKeywordBoxView.setVisibility(VISIBLE);
            searchInput.setSelected(false);  // background selector 실행을 위해 메인 -> 서브 이동시 설정
            keywordDeleteButton.setVisibility(VISIBLE);

            // Home and cart appear only when this width animation ends; animateWidth decides
            // whether it runs at all.
            animateSearchInputOut();

            if (cancelEnabled) {
                searchInput.setEnableCancel(false);
            }
        } else {
            // 메인
            searchInput.setVisibility(VISIBLE);
            searchInput.setSelected(true); // background selector 실행을 위해 서브 -> 메인 이동시 설정
            searchKeywordBoxView.setVisibility(INVISIBLE);
            // Main mode undoes the search-mode layout: the search button returns, and delete, home
            // and cart are hidden.
            searchButton.setVisibility(VISIBLE);
            keywordDeleteButton.setVisibility(GONE);
            homeButton.setVisibility(GONE);
            cartLayout.setVisibility(GONE);
            if (cancelEnabled) {
                searchInput.setEnableCancel(true);
            }
        }
    }

    @Override
    public ImageButton getKeywordBoxDeleteButton() {
        return keywordDeleteButton;
    }

    private void animateSearchInputOut() {
        // The target width is the input area's width less the back button's. Example: 600 px and
        // 120 px shrink the area to 480 px over 500 ms.
        animateWidth(searchInputLayout, searchInputLayout.getWidth() - backButton.getWidth(), 500, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 애니메이션이 끝나면 홈, 장바구니 버튼 보이게 한다.
                showHomeAndCartButtons();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
    }

    private void showHomeAndCartButtons() {
        if (searchButton != null) {
            searchButton.setVisibility(GONE);
        }

        // Both views are needed for the fade; if both are already visible it is skipped, so
        // entering search mode again does not flash them.
        if (homeButton == null || cartLayout == null) {
            return;
        }
        if (homeButton.getVisibility() == VISIBLE && cartLayout.getVisibility() == VISIBLE) {
            return;
        }

        homeButton.setVisibility(VISIBLE);
        cartLayout.setVisibility(VISIBLE);

        // Both views fade from transparent to opaque over 300 ms at the same time.
        ObjectAnimator animHome = ObjectAnimator.ofFloat(homeButton, View.ALPHA, 0f, 1f);
        animHome.setDuration(300);
        ObjectAnimator animCart = ObjectAnimator.ofFloat(cartLayout, View.ALPHA, 0f, 1f);
        animCart.setDuration(300);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(animHome, animCart);
        animSet.start();
    }

    private void animateWidth(final View view, final int width, final long durationMillis, Animator.AnimatorListener listener) {
        // Without layout params the width cannot be set, so nothing happens.
        if (view == null || view.getLayoutParams() == null) {
            return;
        }
        final int startWidth = view.getWidth();
        // Only shrinking is animated: an equal or larger target returns without starting, and the
        // listener then never receives onAnimationEnd.
        if (startWidth == width) {
            return;
        }
        if (startWidth > width) {
            ValueAnimator anim = ValueAnimator.ofInt(startWidth, width);
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    Integer value = (Integer) valueAnimator.getAnimatedValue();
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    // Each frame writes the interpolated width into the layout params and sets
                    // them again, so the view is laid out at that width.
                    layoutParams.width = value.intValue();
                    view.setLayoutParams(layoutParams);
                }
            });
            // A negative duration keeps the animator's default duration.
            if (durationMillis >= 0) {
                anim.setDuration(durationMillis);
            }
            if (listener != null) {
                anim.addListener(listener);
            }
            anim.setInterpolator(new AccelerateDecelerateInterpolator());
            anim.start();
        }
    }

    public View getCategoryBox() {
        return categoryBox;
    }

    @Override
    public void updateCategoryBox(PreSelectedFilter preSelectedFilter) {
        // A null filter, a missing option, or a NONE or PLACEHOLDER type hides the box.
        if (isFilterEmpty(preSelectedFilter)) {
            hideCategoryBox();
            return;
        }

        String title;
        // Title precedence is the option's non-empty title, then the filter's title, then the
        // category's name, and an empty result hides the box. Example: an empty option title with
        // a filter titled X shows X even when a category is also set.
        if (preSelectedFilter.getSearchOption() != null && StringUtil.isNotEmpty(preSelectedFilter.getSearchOption().getTitle())) {
            title = preSelectedFilter.getSearchOption().getTitle();
        } else if (preSelectedFilter.getCategory() != null || preSelectedFilter.getFilter() != null) {
            if (preSelectedFilter.getFilter() != null) {
                title = preSelectedFilter.getFilter().getTitle();
            } else {
                title = preSelectedFilter.getCategory().getName();
            }
            if (StringUtil.isEmpty(title)) {
                hideCategoryBox();
                return;
            }
        } else {
            hideCategoryBox();
            return;
        }

        categoryBox.setVisibility(VISIBLE);
        // The hint is reset to the same keyword hint that hideCategoryBox uses.
        searchInput.setHintText(getResources().getString(R.string.keyword_input));
        categoryBoxName.setText(title);
        applyCategoryStyle(preSelectedFilter.getSearchOption());
        // With text already entered, the box is measured with its width under a very large AT_MOST
        // bound and an exact height of 0.
        if (searchInput.getEditText().getText().length() > 0) {
            categoryBox.measure(MeasureSpec.makeMeasureSpec((1 << 29) - 1, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
        }
    }

    private boolean isFilterEmpty(PreSelectedFilter preSelectedFilter) {
        if (preSelectedFilter == null) {
            return true;
        }
        SearchOption searchOption = preSelectedFilter.getSearchOption();
        if (searchOption == null) {
            return true;
        }
        // Returns true for the NONE and PLACEHOLDER types; any other type counts as a filter to
        // show.
        return SearchOption.BeforeSearchType.NONE.equals(searchOption.getType()) || SearchOption.BeforeSearchType.PLACEHOLDER.equals(searchOption.getType());
    }

    private void applyCategoryStyle(SearchOption searchOption) {
        int categoryColor;
        // A null option leaves the current styling unchanged.
        if (searchOption == null) return;
        // With no color, the default black-bordered selectors set the background, close icon and
        // text color.
        if (searchOption.getColor() == null) {
            categoryBox.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selector_white_background_black_border_box));
            categoryCloseButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.common_selector_iconbtn_close_12dp));
            categoryBoxName.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.common_selector_text_category_box));
        } else {
            // Fallback used when the color string can't be parsed; a value such as #FF0000 instead
            // makes the border, close icon and text red.
            categoryColor = ContextCompat.getColor(getContext(), com.telvilia.mobile.design.R.color.primary_black_text_02);
            try {
                categoryColor = Color.parseColor(searchOption.getColor());
            } catch (Exception e) { }
            categoryBox.setBackgroundDrawable(createRoundedBackground(categoryColor));
            categoryCloseButton.setImageDrawable(getTintedDrawable(R.drawable.common_bg_iconbtn_close_tint, categoryColor));
            categoryBoxName.setTextColor(categoryColor);
        }
    }

    private Drawable createRoundedBackground(int categoryColor) {
        // The corners are 2dp and the border 0.5dp; if the border converts to 0 px or less it is
        // raised to 1 px so the outline stays visible.
        int cornerRadius = WidgetUtil.dpToPx(context, 2);
        int borderWidth = WidgetUtil.dpToPx(context, 0.5f);
        if (borderWidth <= 0) {
            borderWidth = 1;
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // Eight values give the x and y radius of each of the four corners, all equal here.
        drawable.setCornerRadii(new float[] { cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius});
        drawable.setColor(Color.WHITE);
        drawable.setStroke(borderWidth, categoryColor);
        return drawable;
    }

    private Drawable getTintedDrawable(@DrawableRes int resId, @ColorInt int color) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable != null) {
            // The drawable is wrapped before the tint is set; if the resource can't be loaded,
            // null is returned without tinting.
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(drawable, color);
        }
        return drawable;
    }

    private void hideCategoryBox() {
        // The category box must exist here; the keyword hint is restored alongside hiding it.
        categoryBox.setVisibility(GONE);
        searchInput.setHintText(getContext().getString(R.string.keyword_input));
    }

    @Override
    public void setCategoryBoxClickListener(View.OnClickListener categoryBoxClickListener) {
        // The listener runs after the box has cleared itself on click.
        this.categoryBoxClickListener = categoryBoxClickListener;
    }

    @Override
    public CancelableEditTextView getEditSearchInput() {
        return searchInput;
    }

    @Override
    public View getButtonSearchAction() {
        return searchButton;
    }
}
