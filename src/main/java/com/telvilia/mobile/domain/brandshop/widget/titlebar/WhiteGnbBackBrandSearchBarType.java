/*
 * A white search title bar for brand pages, with a back button, a center search area and a
 * search-action group on the right. The center area can show a brand logo or a styled brand name.
 * initSubclassViews inflates the three slots and caches the views the other methods use, so it
 * must run before them. updateInputBoxFlat switches between a read-only keyword box and an
 * editable input, shrinking the input with an animation. showBrandInfo fills the category box from
 * a SearchOption, and resetTitleStyle restores the input's cancel state and the keyword-box
 * margin.
 */
package com.telvilia.mobile.domain.brandshop.widget.titlebar;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.dto.search.SearchOption;
import com.telvilia.mobile.common.dto.search.enums.SearchViewMode;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.header.SearchBarTypeGnbListener;
import com.telvilia.mobile.commonui.widget.header.SearchKeywordBoxView;
import com.telvilia.mobile.commonui.widget.textview.CancelableEditTextView;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

public class WhiteGnbBackBrandSearchBarType extends BaseTitleBar implements SearchBarTypeGnbListener, BrandImageSearchBarListener {

    private View buttonSearchAction;
    private ImageButton keywordBoxDeleteButton;
    private SearchKeywordBoxView searchKeywordBoxView;
    private RelativeLayout searchInputParent;
    private View searchInputLayout;
    private CancelableEditTextView editSearchInput;
    private View backButton;
    private RelativeLayout searchActionLayout;
    private View categoryBox;
    private TextView categoryBoxName;
    private ImageView logoImage;

    /**
     * Gates the cancel toggles in updateInputBoxFlat; in this class it starts true, and
     * resetTitleStyle only ever sets it back to true.
     */
    private boolean cancelEnabled = true;

    public WhiteGnbBackBrandSearchBarType(Context context) {
        super(context, TitleBarStyle.WHITE_GNB_BACK_BRAND_SEARCH_BAR_TYPE);
    }

    /**
     * Animates the view's layout width from its current width down to toWidth by rewriting its
     * LayoutParams on each frame. It only shrinks: an equal or larger target, a null view or
     * missing LayoutParams returns without starting an animator, and the listener is then never
     * called.
     */
    private void animateViewWidth(final View view, final int toWidth, final long duration, final Animator.AnimatorListener listener) {
        if (view == null || view.getLayoutParams() == null) {
            return;
        }

        int fromWidth = view.getWidth();
        if (fromWidth == toWidth || fromWidth <= toWidth) {
            return;
        }

        final ValueAnimator valueAnimator = ValueAnimator.ofInt(fromWidth, toWidth);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int width = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.width = width;
                view.setLayoutParams(params);
            }
        });

        // A negative duration keeps the animator's own default instead of being passed on.
        if (duration >= 0L) {
            valueAnimator.setDuration(duration);
        }

        if (listener != null) {
            valueAnimator.addListener(listener);
        }
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.start();
    }

    // onclick invoked
    @SuppressWarnings("unused")
    private void onBackClick(View view) {
        // The back press goes to the activity resolved from the context; if none is found, the
        // click does nothing.
        final Activity activity = ActivityUtil.findActivity(getContext());
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    private void hideSearchAction() {
        if (searchActionLayout != null) {
            searchActionLayout.setVisibility(View.GONE);
        }
    }

    private void collapseSearchInput() {
        // The target width is the current input width minus the back button's width; for example,
        // 600 px and 48 px give 552 px over 500 ms. Both views must already have been found by
        // initSubclassViews. Each call reads the width afresh, so repeated calls shrink the input
        // further every time.
        animateViewWidth(searchInputLayout, searchInputLayout.getWidth() - backButton.getWidth(), 500L, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // no need to implement
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Not called when animateViewWidth skips the shrink, because no animator is
                // started then.
                hideSearchAction();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // no need to implement
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // no need to implement
            }
        });
    }

    /**
     * Does nothing here; the category box is shown only through showBrandInfo.
     */
    @Override
    public void showCategoryBox(PreSelectedFilter preSelectedFilter) {
        // Empty Method
    }

    @Override
    public View getButtonSearchAction() {
        return buttonSearchAction;
    }

    @Override
    public CancelableEditTextView getEditSearchInput() {
        return editSearchInput;
    }

    @Override
    public ImageButton getKeywordBoxDeleteButton() {
        return keywordBoxDeleteButton;
    }

    @Override
    public SearchKeywordBoxView getSearchKeywordBoxView() {
        return searchKeywordBoxView;
    }

    @Override
    protected void resetTitleStyle() {
         // After the base reset, and only when the input exists, this re-enables cancel and passes
         // icon resource 0. It then remeasures the input with an unspecified width and a height
         // capped at Integer.MAX_VALUE >> 2, which is 536870911 px. Finally it sets the keyword
         // box's left margin to 8 dp converted to pixels.
         super.resetTitleStyle();

        if (editSearchInput != null) {
            cancelEnabled = true;
            editSearchInput.setIconImageResource(0);
            editSearchInput.setEnableCancel(cancelEnabled);

            editSearchInput.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));

            // The keyword box's parent must be a RelativeLayout for this cast to succeed.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) searchKeywordBoxView.getLayoutParams();
            layoutParams.leftMargin = Dp.convertToPixels(context, 8);
            searchKeywordBoxView.setLayoutParams(layoutParams);

        }
        // Hidden on every reset, whether or not the search input was found.
        delimiterLine.setVisibility(View.GONE);
    }

    @Override
    public void setCategoryBoxClickListener(View.OnClickListener listener) {
        // empty method
    }

    @Override
    public void initSubclassViews() {
        // The slots are filled before any lookup because each findViewById below searches the
        // inflated children. The center uses the brand shop's own layout, while the left and right
        // layouts come from common UI.
        inflateStub(R.id.layout_left, R.layout.white_titlebar_left_back);
        inflateStub(R.id.layout_center, com.telvilia.mobile.domain.brandshop.R.layout.brandshop_view_titlebar_center_brand_search_white);
        inflateStub(R.id.layout_right, R.layout.white_titlebar_right_search);

        backButton = findViewById(R.id.button_back);
        if (backButton != null) {
            // Clicks go through ClickHookDispatcher to onBackClick, and only when the left layout
            // contains a back button.
            ClickHookDispatcher.setOnClickListener(backButton, this::onBackClick);
        }
        searchInputParent = findViewById(com.telvilia.mobile.domain.brandshop.R.id.search_input_parent);
        searchKeywordBoxView = findViewById(com.telvilia.mobile.domain.brandshop.R.id.search_keyword_box_view);
        keywordBoxDeleteButton = findViewById(com.telvilia.mobile.domain.brandshop.R.id.button_keyword_box_delete);
        searchInputLayout = findViewById(com.telvilia.mobile.domain.brandshop.R.id.layout_search_input);
        categoryBox = findViewById(com.telvilia.mobile.domain.brandshop.R.id.category_box);
        categoryBoxName = findViewById(com.telvilia.mobile.domain.brandshop.R.id.category_box_name);
        logoImage = findViewById(com.telvilia.mobile.domain.brandshop.R.id.logoImage);
        editSearchInput = findViewById(com.telvilia.mobile.domain.brandshop.R.id.cancel_edit_search_input);
        buttonSearchAction = findViewById(R.id.button_search_action);
        searchActionLayout = findViewById(R.id.layout_search_action);
    }


    @Override
    public void showBrandInfo(SearchOption searchOption) {
        if (searchOption == null ) {
            return;
        }
        // The constant-first equals keeps a null type from throwing. An image type shows the logo
        // loaded from the icon URL, a text type shows the styled title, and any other type changes
        // nothing. Neither branch hides views that an earlier call showed, so both the logo and
        // the name can end up visible.
        if (SearchOption.BeforeSearchType.BRANDBOXIMAGE.equals(searchOption.getType())) {
            categoryBox.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.VISIBLE);
            ImageLoader.newRequester().load(searchOption.getIcon().getUrl()).into(logoImage);
        } else if (SearchOption.BeforeSearchType.BRANDBOX.equals(searchOption.getType())) {
            categoryBox.setVisibility(View.VISIBLE);
            categoryBoxName.setVisibility(View.VISIBLE);
            WidgetUtil.applyTextStyle(categoryBoxName, searchOption.getSize(), searchOption.getColor(), searchOption.isBold());
            categoryBoxName.setText(searchOption.getTitle());
        }
    }


    @Override
    protected void onPreInit() {
        // Selects common_view_titlebar_srp_white as this bar's layout resource.
        layoutResId = R.layout.common_view_titlebar_srp_white;
    }

    /**
     * SEARCH mode shows the keyword box and its delete button, hides the input and the action
     * group, shrinks the input and turns cancel off. Any other mode reverses those visibilities
     * and turns cancel back on. That branch does not restore the input's width, and
     * animateViewWidth would ignore a wider target anyway.
     */
    @Override
    public void updateInputBoxFlat(SearchViewMode searchViewMode) {
        if (searchViewMode == SearchViewMode.SEARCH) {
            editSearchInput.setVisibility(View.INVISIBLE);
            searchKeywordBoxView.setVisibility(View.VISIBLE);
            editSearchInput.setSelected(false);
            keywordBoxDeleteButton.setVisibility(View.VISIBLE);

            searchActionLayout.setVisibility(View.GONE);
            collapseSearchInput();
            if (cancelEnabled) {
                editSearchInput.setEnableCancel(false);
            }
        } else {
            editSearchInput.setVisibility(View.VISIBLE);
            editSearchInput.setSelected(true);
            searchKeywordBoxView.setVisibility(View.INVISIBLE);
            searchActionLayout.setVisibility(View.VISIBLE);
            keywordBoxDeleteButton.setVisibility(View.GONE);
            if (cancelEnabled) {
                editSearchInput.setEnableCancel(true);
            }
        }
    }
}
