/*
 * Renders a FilterLayout's left and right content lists into two containers, building one text or
 * image view per FilterContent. bind skips rendering when the same layout is bound again with the
 * same expression mode; otherwise it clears both containers and rebuilds them. Each content item
 * that carries an action stores it as a view tag and gets this binder as its click handler.
 * onClick looks up the Function registered for that action's type through registerAction and
 * applies it to the action. The text style is read only when views are built, so
 * setFilterTextStyle affects only later renders.
 */
package com.telvilia.mobile.commonui.filter.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.arch.core.util.Function;
import androidx.core.content.ContextCompat;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.search.exposureStrategy.SrpExposureShortcuts;
import com.telvilia.mobile.common.dto.search.filter.FilterContent;
import com.telvilia.mobile.common.dto.search.filter.FilterContentAction;
import com.telvilia.mobile.common.dto.search.filter.FilterLayout;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.design.R;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

import dagger.hilt.android.EntryPointAccessors;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterContentViewBinder implements FilterLayoutBinder, View.OnClickListener {
    /**
     * One function per action type; registering the same type again replaces the earlier function.
     * Clicks on actions with an unregistered type do nothing.
     */
    private Map<FilterContentAction.Type, Function> actionFunctions = new HashMap<>();
    private Context context;
    private ViewGroup leftContainer;
    private ViewGroup rightContainer;
    /**
     * currentLayout and useSelectedExpressions record what was last rendered. bind compares
     * against them, using equals, to skip a redundant rebuild.
     */
    private FilterLayout currentLayout;
    private boolean useSelectedExpressions;
    private FilterTextStyle textStyle;

    public FilterContentViewBinder(Context context,
            ViewGroup leftContainer, ViewGroup rightContainer) {
        this.context = context;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        // Default style is 14 text size, primary black colour, not bold.
        this.textStyle = FilterTextStyle.builder()
                .textSize(14)
                .textColor(ContextCompat.getColor(context, R.color.primary_black_text_01))
                .bold(false)
                .build();
    }

    private void renderContents(Context context, ViewGroup container, List<FilterContent> filterContents, boolean useSelectedExpressions) {
        // With a null container or list, nothing happens, and the container keeps its existing
        // views.
        if (container == null || filterContents == null) {
            return;
        }

        int size = filterContents.size();
        container.removeAllViews();
        // Null items, items with a null type, unhandled types and items whose factory returns null
        // are all skipped.
        for (int i = 0; i < size; i++) {
            FilterContent filterContent = filterContents.get(i);
            if (filterContent == null) {
                continue;
            }

            FilterContent.Type type = filterContent.getType();
            if (type == null) {
                continue;
            }

            View view = null;
            switch (type) {
                // Only ATTRIBUTED_TEXT honours the selected-expressions flag; TEXT always uses the
                // regular expressions.
                case ATTRIBUTED_TEXT: view = createAttributedTextView(filterContent, useSelectedExpressions); break;
                case TEXT: view = createTextView(filterContent); break;
                case IMAGE: view = createImageContentView(filterContent); break;
                default: break;
            }

            if (view == null) {
                continue;
            }
            
            bindActionTag(view, filterContent.getAction());
            // isLast is based on the full list size, so skipped items still count. Example: three
            // items with the third null; the second is not last and still gets its trailing
            // margin.
            boolean isLast = (size == (i + 1));
            container.addView(view, createLayoutParams(filterContent, isLast));
        }
    }

    private View createAttributedTextView(FilterContent filterContent, boolean useSelectedExpressions) {
        TextView textView = createStyledTextView(context, textStyle);
        List<TextAttributeVO> expressions = useSelectedExpressions ? filterContent.getSelectedExpressions() :
                filterContent.getExpressions();
        textView.setText(SpannedUtil.buildSpannedText(textView.getContext(), expressions));
        return textView;
    }

    private View createImageContentView(FilterContent filterContent) {
        // When an exposure strategy is present, the image is built only if the exposure
        // presenter's evaluateWithoutRecord returns true for it, with notExposed passed as the
        // second argument. A null return makes renderContents skip the item. A passing item then
        // has its exposure recorded. Items without a strategy always get an image.
        if (filterContent.getExposureStrategy() != null) {
            if (!((CommonModuleEntryPoint) EntryPointAccessors.fromApplication(
                    context, CommonModuleEntryPoint.class)).getExposurePresenter()
                    .evaluateWithoutRecord(filterContent.getExposureStrategy(),
                            FilterContentViewBinder::notExposed)) {
                return null;
            }

            SrpExposureShortcuts.INSTANCE.recordExposure(filterContent.getExposureStrategy());
        }

        ImageView imageView = newImageView(context);
        String tintColor = filterContent.getTintColor();
        // A tint is applied only when a colour string is present; WidgetUtil.parseColor converts
        // it.
        if (tintColor != null) {
            imageView.setColorFilter(WidgetUtil.parseColor(tintColor));
        }
        // The item's value is passed to ImageLoader as the source to load into the view.
        ImageLoader.getInstance().load(filterContent.getValue()).into(imageView);

        return imageView;
    }

    private View createTextView(FilterContent filterContent) {
        TextView textView = createStyledTextView(context, textStyle);
        // Expressions take priority; the plain value is used only when the expressions list is
        // null.
        if (filterContent.getExpressions() != null) {
            textView.setText(SpannedUtil.buildSpannedText(textView.getContext(), filterContent.getExpressions()));
        } else {
            textView.setText(filterContent.getValue());
        }
        return textView;
    }

    private ImageView newImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setDuplicateParentStateEnabled(true); // 부모의 선택 상태에 따라 자식의 상태도 같이 변동
        return imageView;
    }

    /**
     * A width or height that is null or ≤ 0 becomes WRAP_CONTENT; otherwise it is treated as dp
     * and converted. Example: width 20 and height null give Dp.toPx(context, 20) × WRAP_CONTENT.
     */
    private LinearLayout.LayoutParams createLayoutParams(FilterContent filterContent, boolean isLast) {
        int width = 0;
        int height = 0;
        if (filterContent.getWidth() != null) {
            width = filterContent.getWidth();
        }
        if (filterContent.getHeight() != null) {
            height = filterContent.getHeight();
        }

        int widthPx = width <= 0 ? LinearLayout.LayoutParams.WRAP_CONTENT : Dp.toPx(context, width);
        int heightPx = height <= 0 ? LinearLayout.LayoutParams.WRAP_CONTENT : Dp.toPx(context, height);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthPx, heightPx);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        // Only items that are not last get margins, so margins set on the last item are ignored.
        // If an item has a margin object, only its non-null sides are applied; with no margin
        // object it gets a 6 dp right margin.
        if (!isLast) {
            if (filterContent.getMargin() != null) {
                if (filterContent.getMargin().getLeft() != null) {
                    layoutParams.leftMargin = Dp.toPx(context, filterContent.getMargin().getLeft());
                }
                if (filterContent.getMargin().getTop() != null) {
                    layoutParams.topMargin = Dp.toPx(context, filterContent.getMargin().getTop());
                }
                if (filterContent.getMargin().getRight() != null) {
                    layoutParams.rightMargin = Dp.toPx(context, filterContent.getMargin().getRight());
                }
                if (filterContent.getMargin().getBottom() != null) {
                    layoutParams.bottomMargin = Dp.toPx(context, filterContent.getMargin().getBottom());
                }
            } else {
                layoutParams.rightMargin = Dp.toPx(context, 6);
            }
        }
        return layoutParams;
    }

    private TextView createStyledTextView(Context context, FilterTextStyle textStyle) {
        TextView textView = new TextView(context);
        textView.setIncludeFontPadding(false);
        textView.setTextSize(textStyle.getTextSize());
        textView.setLines(1);
        textView.setDuplicateParentStateEnabled(true); // 부모의 선택 상태에 따라 자식의 상태도 같이 변동
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // A colour state list, when present, is used instead of the single colour, so text can
        // change colour with the parent's state through the duplicated parent state.
        ColorStateList colorStateList = textStyle.getTextColorStateList();
        if (colorStateList != null) {
            textView.setTextColor(colorStateList);
        } else {
            textView.setTextColor(textStyle.getTextColor());
        }
        if (textStyle.isBold()) {
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        }
        return textView;
    }

    /**
     * Always returns false; it is passed as the second argument to evaluateWithoutRecord.
     */
    private static Boolean notExposed() {
        return false;
    }

    private void bindActionTag(View view, FilterContentAction action) {
        if (action != null) {
            // The action is stored under the layout_content key, so other tags on the view are
            // untouched. Views without an action get no click handler.
            view.setTag(com.telvilia.mobile.commonui.R.id.layout_content, action);
            ClickHookDispatcher.setOnClickListener(view, this);
        }
    }

    @Override
    public void bind(FilterLayout filterLayout) {
        bind(filterLayout, false);
    }

    @Override
    public void bind(FilterLayout filterLayout, boolean useSelectedExpressions) {
        if (filterLayout == null) {
            clear();
            return;
        }

        // Example: bind(L, false) followed by bind(L, true) rebuilds both sides, while a second
        // bind(L, false) returns early.
        if (filterLayout.equals(currentLayout) && this.useSelectedExpressions == useSelectedExpressions) {
            return; // 변화가 없네
        }

        clear();
        renderContents(context, leftContainer, filterLayout.getLefts(), useSelectedExpressions);
        renderContents(context, rightContainer, filterLayout.getRights(), useSelectedExpressions);

        // The new state is recorded only after both sides have rendered.
        this.currentLayout = filterLayout;
        this.useSelectedExpressions = useSelectedExpressions;
    }

    @Override
    public void clear() {
        if (leftContainer != null) {
            leftContainer.removeAllViews();
        }

        if (rightContainer != null) {
            rightContainer.removeAllViews();
        }
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag(com.telvilia.mobile.commonui.R.id.layout_content);
        // Views whose tag under this key is not a FilterContentAction are ignored.
        if (tag instanceof FilterContentAction) {
            FilterContentAction action = (FilterContentAction) v.getTag(com.telvilia.mobile.commonui.R.id.layout_content);
            FilterContentAction.Type type = action.getType();
            Function actionFunction = actionFunctions.get(type);
            if (actionFunction != null) {
                actionFunction.apply(action);
            }
        }
    }

    @Override
    public void registerAction(FilterContentAction.Type type, Function function) {
        this.actionFunctions.put(type, function);
    }

    @Override
    public void setFilterTextStyle(FilterTextStyle textStyle) {
        this.textStyle = textStyle;
    }

    @Override
    public void setViewEnabled(boolean enabled) {
        if (leftContainer != null) {
            leftContainer.setAlpha(enabled ? 1.0F : 0.4F);
        }

        if (rightContainer != null) {
            rightContainer.setAlpha(enabled ? 1.0F : 0.4F);
        }
    }
}
