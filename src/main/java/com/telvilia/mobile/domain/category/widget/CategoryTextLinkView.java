/*
 * Row view showing one styled title; a tap on it reports a see-all event for its component.
 * bindView hides the whole row when the entity is null or has no request URI. Otherwise it shows
 * the row, sets the title, and wires the container's click to the callback with the section
 * 1ST_SEE_ALL. setBottomDivider reveals a spacer below the row at a given height.
 */
package com.telvilia.mobile.domain.category.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.category.CategoryTextLinkEntity;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.category.R;
import com.telvilia.mobile.foundation.util.StringUtil;

public class CategoryTextLinkView extends LinearLayout implements IViewHolder<CategoryTextLinkEntity> {
    private CategoryTextLinkCallback callback;

    private ViewGroup root;
    private LinearLayout container;
    private TextView titleText;

    private final ModuleLazy<SchemeHandler> schemeHandler = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

    public CategoryTextLinkView(final Context paramContext, final AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        initViews();
    }

    public CategoryTextLinkView(final Context paramContext, final AttributeSet paramAttributeSet, final int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        initViews();
    }

    /**
     * The lambda passed to WidgetUtil.setClickListener calls this method, so that listener type
     * must allow a checked Exception.
     */
    private void onSeeAllClicked(CategoryTextLinkEntity categoryTextLinkEntity, Object view) throws Exception {
        if (callback != null) {
            callback.onSeeAllClicked(categoryTextLinkEntity.getComponentId(), "1ST_SEE_ALL");
        }
    }

    @Override
    public void unbindView(CategoryTextLinkEntity object) {

    }

    public void initViews() {
        inflate(getContext(), R.layout.item_category_text_link, this);

        root = (ViewGroup) findViewById(R.id.root);
        container = (LinearLayout) findViewById(R.id.container);
        titleText = (TextView) findViewById(R.id.title_text);
    }

    @Override
    public void bindView(final CategoryTextLinkEntity categoryTextLinkEntity, @Nullable final ViewEventSender viewEventSender) {
        // A null entity, or one with an empty request URI, collapses the row with GONE and returns
        // before the title or the listener is touched.
        if ((categoryTextLinkEntity == null) || (StringUtil.isEmpty(categoryTextLinkEntity.getRequestUri()))) {
            root.setVisibility(View.GONE);
            return;
        }

        // Visibility is set back explicitly because an earlier bind may have hidden this reused
        // row.
        root.setVisibility(View.VISIBLE);
        titleText.setText(SpannedUtil.toSpanned(categoryTextLinkEntity.getStyle()));

        WidgetUtil.setClickListener(container, (view) -> onSeeAllClicked(categoryTextLinkEntity, view));
    }

    /**
     * The height is in pixels and is written straight into the spacer's LinearLayout params, so
     * the spacer's parent must be a LinearLayout. Nothing here hides the spacer again once this
     * has been called.
     */
    public void setBottomDivider(final int bottomDividerHeight) {
        View underSpace = findViewById(R.id.under_space);
        underSpace.setVisibility(VISIBLE);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) underSpace.getLayoutParams();
        layoutParams.height = bottomDividerHeight;
        underSpace.setLayoutParams(layoutParams);
    }

    public void setTextLinkCallback(CategoryTextLinkCallback callback) {
        this.callback = callback;
    }
}
