/*
 * Title bar style for search screens. Three stubs of the base title bar are inflated: a back
 * button on the left, a flat search input with an optional category chip in the center, and a
 * search action on the right. onPreInit sets layoutResId, initSubclassViews caches the child views
 * and wires the back and category clicks, and the SearchBarTypeGnbListener methods expose those
 * views and switch the bar between states. showCategoryBox uses a PreSelectedFilter to decide
 * whether the category chip appears and how it is colored. updateInputBoxFlat switches between the
 * editable input and the keyword-box display, and shrinks the input with an animation in SEARCH
 * mode.
 */
package com.telvilia.mobile.commonui.widget.header;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.dto.search.SearchOption;
import com.telvilia.mobile.common.dto.search.enums.SearchViewMode;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.textview.CancelableEditTextView;
import com.telvilia.mobile.design.R;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

public class WhiteSearchBarType extends BaseTitleBar implements SearchBarTypeGnbListener {
    private SearchKeywordBoxView searchKeywordBoxView;
    private ImageButton keywordBoxDeleteButton;
    private View layoutSearchInput;
    private View categoryBox;
    private TextView categoryBoxName;
    private ImageView categoryBoxCloseButton;
    private CancelableEditTextView editSearchInput;
    private View buttonSearchAction;
    private View buttonBack2;
    private RelativeLayout searchInputParent;
    private RelativeLayout layoutSearchAction;
    private View.OnClickListener categoryBoxClickListener;
    /**
     * Controls whether updateInputBoxFlat may toggle the input's cancel control; resetTitleStyle
     * sets it back to true.
     */
    private boolean cancelEnabled = true;

    public WhiteSearchBarType(Context context) {
        super(context, TitleBarStyle.WHITE_SEARCH_BAR_TYPE);
    }

    /**
     * The null check covers calls made before initSubclassViews has found the input. Inside it,
     * the icon is cleared with resource 0, cancel is re-enabled, and the input is re-measured. The
     * height spec is AT_MOST with Integer.MAX_VALUE >> 2, which stays within the size bits a
     * MeasureSpec can hold; the width spec is 0. The keyword box's left margin is then reset to
     * 8dp. The delimiter line is hidden outside the check, so that step happens even before the
     * input exists.
     */
    @Override
    protected void resetTitleStyle() {
        super.resetTitleStyle();
        if (editSearchInput != null) {
            cancelEnabled = true;
            editSearchInput.setIconImageResource(0);
            editSearchInput.setEnableCancel(cancelEnabled);
            editSearchInput.measure(0, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) searchKeywordBoxView.getLayoutParams();
            params.leftMargin = Dp.convertToPixels(getContext(), 8);
            searchKeywordBoxView.setLayoutParams(params);
        }
        delimiterLine.setVisibility(View.GONE);
    }

    /**
     * Three stubs are inflated before any lookup, so the lookups find views from those layouts.
     * The back button and category box are null-checked before their click handlers are attached.
     */
    @Override
    public void initSubclassViews() {
        inflateStub(com.telvilia.mobile.commonui.R.id.layout_left, com.telvilia.mobile.commonui.R.layout.white_titlebar_left_back);
        inflateStub(com.telvilia.mobile.commonui.R.id.layout_center, com.telvilia.mobile.commonui.R.layout.white_titlebar_center_cardfilter_search_flat);
        inflateStub(com.telvilia.mobile.commonui.R.id.layout_right, com.telvilia.mobile.commonui.R.layout.white_titlebar_right_search);
        this.searchInputParent = (RelativeLayout) this.findViewById(com.telvilia.mobile.commonui.R.id.search_input_parent);
        this.searchKeywordBoxView = this.findViewById(com.telvilia.mobile.commonui.R.id.search_keyword_box_view);
        this.keywordBoxDeleteButton = this.findViewById(com.telvilia.mobile.commonui.R.id.button_keyword_box_delete);

        this.categoryBoxCloseButton = this.findViewById(com.telvilia.mobile.commonui.R.id.category_box_close_button);

        buttonBack2 = this.findViewById(com.telvilia.mobile.commonui.R.id.button_back);

        if (buttonBack2 != null) {
            ClickHookDispatcher.setOnClickListener(buttonBack2, view -> onBackClicked(view));
        }

        layoutSearchInput = this.findViewById(com.telvilia.mobile.commonui.R.id.layout_search_input);

        categoryBox = this.findViewById(com.telvilia.mobile.commonui.R.id.category_box);
        if (categoryBox != null) {
            ClickHookDispatcher.setOnClickListener(categoryBox, view -> onCategoryBoxClicked(view));
        }

        categoryBoxName = this.findViewById(com.telvilia.mobile.commonui.R.id.category_box_name);

        layoutSearchAction = this.findViewById(com.telvilia.mobile.commonui.R.id.layout_search_action);
        editSearchInput = this.findViewById(com.telvilia.mobile.commonui.R.id.cancel_edit_search_input);
        buttonSearchAction = this.findViewById(com.telvilia.mobile.commonui.R.id.button_search_action);
    }

    /**
     * Back is delegated to the hosting activity; if the context resolves to no activity, the tap
     * does nothing.
     */
    private void onBackClicked(View v) {
        final Activity activity = ActivityUtil.findActivity(this.getContext());
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /**
     * Passing null makes showCategoryBox take its empty path, so the chip is hidden and the hint
     * restored before the external listener is notified.
     */
    private void onCategoryBoxClicked(View v) {
        showCategoryBox(null);
        if (categoryBoxClickListener != null) {
            categoryBoxClickListener.onClick(v);
        }
    }

    @Override
    public CancelableEditTextView getEditSearchInput() {
        return editSearchInput;
    }

    @Override
    public SearchKeywordBoxView getSearchKeywordBoxView() {
        return searchKeywordBoxView;
    }

    public View getCategoryBox() {
        return categoryBox;
    }

    @Override
    public void setCategoryBoxClickListener(OnClickListener categoryBoxClickListener) {
        this.categoryBoxClickListener = categoryBoxClickListener;
    }

    @Override
    public View getButtonSearchAction() {
        return this.buttonSearchAction;
    }

    @Override
    public ImageButton getKeywordBoxDeleteButton() {
        return keywordBoxDeleteButton;
    }

    /**
     * The caret is moved to the end of the new text.
     */
    public void setSearchInputText(String text) {
        editSearchInput.setText(text);
        editSearchInput.setSelection(editSearchInput.getTextLength());
    }

    @Override
    protected void onPreInit() {
        layoutResId = com.telvilia.mobile.commonui.R.layout.common_view_titlebar_srp_white;
    }

    /**
     * The name comes from the search option's title, then the new filter's title, then the old
     * filter's name; any gap resets the chip. isPreSelectedEmpty runs first, so an option of type
     * NONE hides the chip even when a filter has a name. An option with an empty title plus a
     * filter named "Shoes" shows "Shoes".
     */
    @Override
    public void showCategoryBox(PreSelectedFilter preSelectedFilter) {
        if (isPreSelectedEmpty(preSelectedFilter)) {
            resetCategoryBox();
            return;
        }

        String categoryName = null;
        if (preSelectedFilter.getSearchOption() != null && StringUtil.isNotEmpty(preSelectedFilter.getSearchOption().getTitle())) {
            categoryName = preSelectedFilter.getSearchOption().getTitle();
        } else {
            if (preSelectedFilter.getFilter() == null && preSelectedFilter.getNewFilter() == null) {
                resetCategoryBox();
                return;
            }

            if (preSelectedFilter.getNewFilter() != null) {
                categoryName = preSelectedFilter.getNewFilter().getTitle();
            } else {
                categoryName = preSelectedFilter.getFilter().getName();
            }

            if (StringUtil.isEmpty(categoryName)) {
                resetCategoryBox();
                return;
            }
        }

        categoryBox.setVisibility(VISIBLE);
        editSearchInput.setHintText(getResources().getString(com.telvilia.mobile.commonui.R.string.keyword_input));
        categoryBoxName.setText(categoryName);

        updateCategoryBoxColors(preSelectedFilter.getSearchOption());

        // The chip is re-measured only while the input already holds text, with an AT_MOST width
        // spec and an EXACTLY 0 height spec.
        if (editSearchInput.getEditText().getText().length() > 0) {
            categoryBox.measure(MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
        }
    }

    /**
     * A null option leaves the current colors unchanged. A color string is parsed with
     * primary_black_text_02 as the default, and the result is applied to the border, the close
     * icon tint and the name text. Without a color string, the default box drawable, close icon
     * and text color state list are restored.
     */
    private void updateCategoryBoxColors(SearchOption option) {
        if (option == null) {
            return;
        }

        if (option.getColor() != null) {
            int colorValue = WidgetUtil.parseColorOrDefault(option.getColor(), ContextCompat.getColor(getContext(), R.color.primary_black_text_02));
            categoryBox.setBackgroundDrawable(createCategoryBoxBackground(colorValue));
            categoryBoxCloseButton.setImageDrawable(createTintedIcon(com.telvilia.mobile.commonui.R.drawable.common_bg_iconbtn_close_tint, colorValue));
            categoryBoxName.setTextColor(colorValue);
        } else {
            categoryBox.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), com.telvilia.mobile.commonui.R.drawable.selector_white_background_black_border_box));
            categoryBoxCloseButton.setImageDrawable(ContextCompat.getDrawable(getContext(), com.telvilia.mobile.commonui.R.drawable.common_selector_iconbtn_close_12dp));
            categoryBoxName.setTextColor(ContextCompat.getColorStateList(getContext(), com.telvilia.mobile.commonui.R.color.common_selector_text_category_box));
        }
    }

    /**
     * The animation only shrinks: it runs only when the current width is larger than the target,
     * and otherwise does nothing, including not calling the listener. Each frame writes the
     * animated width into the layout params and reassigns them so the view is laid out again. A
     * negative duration keeps the animator's default. For example, 300 px animated to 260 px
     * passes through the values between them.
     */
    private void animateViewWidth(final View view, final int width, long duration, final Animator.AnimatorListener listener) {
        if (view == null || view.getLayoutParams() == null)
            return;

        final int viewWidth = view.getWidth();
        if (viewWidth != width && viewWidth > width) {
            final ValueAnimator animator = ValueAnimator.ofInt(viewWidth, width);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    Integer val = (Integer) valueAnimator.getAnimatedValue();
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    layoutParams.width = val.intValue();

                    view.setLayoutParams(layoutParams);
                }
            });

            if (duration >= 0) {
                animator.setDuration(duration);
            }

            if (listener != null) {
                animator.addListener(listener);
            }
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.start();
        }
    }

    /**
     * The corners are 2dp and the stroke is 0.5dp. If the conversion yields 0 px on a low-density
     * screen, the stroke is raised to 1 px so the border stays visible. The eight radii are x/y
     * pairs for the four corners.
     */
    private Drawable createCategoryBoxBackground(int color) {
        int radius = Dp.convertToPixels(getContext(), 2);
        int strokeWidth = Dp.convertToPixels(getContext(), 0.5f);
        if (strokeWidth <= 0) {
            strokeWidth = 1;
        }

        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
        drawable.setColor(Color.WHITE);
        drawable.setStroke(strokeWidth, color);
        return drawable;
    }

    /**
     * VectorDrawableCompat.create returns null if the resource cannot be inflated, and that null
     * is returned to the caller. Otherwise the drawable is wrapped so DrawableCompat can apply the
     * tint.
     */
    private Drawable createTintedIcon(int icon, int color) {
        Drawable drawable = VectorDrawableCompat.create(getResources(), icon, null);
        if (drawable != null) {
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(drawable, color);
        }
        return drawable;
    }

    /**
     * A missing filter, a missing search option, or an option of type NONE or PLACEHOLDER all
     * count as empty.
     */
    private boolean isPreSelectedEmpty(PreSelectedFilter preSelectedFilter) {
        if (preSelectedFilter == null)
            return true;

        SearchOption option = preSelectedFilter.getSearchOption();
        if (option == null)
            return true;

        return SearchOption.BeforeSearchType.NONE.equals(option.getType()) || SearchOption.BeforeSearchType.PLACEHOLDER.equals(option.getType());
    }

    private void resetCategoryBox() {
        categoryBox.setVisibility(GONE);
        editSearchInput.setHintText(getContext().getString(com.telvilia.mobile.commonui.R.string.keyword_input));
    }

    private void hideLayoutSearchAction() {
        if (layoutSearchAction != null) {
            layoutSearchAction.setVisibility(View.GONE);
        }
    }

    /**
     * SEARCH mode shows the keyword box over the input, which is INVISIBLE and so still laid out.
     * It also shows the delete button, hides the search action, shrinks the input and turns cancel
     * off. Any other mode shows the editable input and the search action and hides the delete
     * button. In both branches cancel is toggled only while cancelEnabled is true.
     */
    @Override
    public void updateInputBoxFlat(SearchViewMode viewMode) {
        if (viewMode == SearchViewMode.SEARCH) {
            editSearchInput.setVisibility(View.INVISIBLE);
            searchKeywordBoxView.setVisibility(View.VISIBLE);
            editSearchInput.setSelected(false);
            keywordBoxDeleteButton.setVisibility(View.VISIBLE);
            // The action layout is hidden here at once and again by hideLayoutSearchAction when
            // the width animation ends.
            layoutSearchAction.setVisibility(GONE);

            animateSearchInputWidth();

            if (cancelEnabled)
                editSearchInput.setEnableCancel(false);
        } else {
            editSearchInput.setVisibility(VISIBLE);
            editSearchInput.setSelected(true);
            searchKeywordBoxView.setVisibility(View.INVISIBLE);
            layoutSearchAction.setVisibility(View.VISIBLE);
            keywordBoxDeleteButton.setVisibility(View.GONE);
            if (cancelEnabled)
                editSearchInput.setEnableCancel(true);
        }
    }

    // Shrinks the search input by the back button's width, then hides the search action layout
    private void animateSearchInputWidth() {
        // The target width is the current input width minus the back button's width. With a 360 px
        // input and a 40 px back button, the input shrinks to 320 px over 500 ms. A back button
        // width of 0 makes the target equal to the current width, so nothing animates.
        animateViewWidth(layoutSearchInput, layoutSearchInput.getWidth() - buttonBack2.getWidth(), 500,
                new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        hideLayoutSearchAction();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }

                    @Override
                    public void onAnimationStart(Animator animator) {
                    }
                }
        );

    }
}
