/*
 * Renders the header row of a seller collection list: a total-count text and a filter text inside
 * one container, which is hidden when the entity has no total count. Views are inflated and their
 * fields filled by ButterKnife at construction. After that, bind sets the content and bindStyle
 * sets the container's margins and padding from the entity's StyleVO, so both run each time the
 * row is reused.
 */
package com.telvilia.mobile.domain.seller.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.seller.R;
import com.telvilia.mobile.domain.seller.R2;
import com.telvilia.mobile.domain.seller.dto.SellerListHeaderEntity;
import com.telvilia.mobile.foundation.util.CollectionUtil;

public class SellerCollectionListHeaderView extends LinearLayout implements IViewHolder<SellerListHeaderEntity> {
    @BindView(R2.id.layout)
    View layoutView;
    @BindView(R2.id.total_count_text)
    TextView totalCountText;
    @BindView(R2.id.filter_text)
    TextView filterText;

    public SellerCollectionListHeaderView(Context context) {
        super(context);
        initView();
    }

    public SellerCollectionListHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SellerCollectionListHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflation must come before ButterKnife.bind, because its field lookups only find views
        // already attached under this layout.
        inflate(getContext(), R.layout.seller_collection_list_header_view, this);
        ButterKnife.bind(this, this);
        // Full width and wrap-content height let the header fill the list width even when a parent
        // adds it without supplying layout params.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void bind(SellerListHeaderEntity data, ViewEventSender viewEventSender) {
        // With no total count the whole container is hidden and the method returns early, so both
        // texts keep whatever an earlier bind put in them.
        boolean hasTotalCount = CollectionUtil.isNotEmpty(data.getTotalCount());
        WidgetUtil.setVisible(layoutView, hasTotalCount);
        if (!hasTotalCount) {
            return;
        }
        WidgetUtil.setText(totalCountText, SpannedUtil.toSpanned(data.getTotalCount()));
        WidgetUtil.setText(filterText, data.getFilter());
    }

    @Override
    public void bindStyle(SellerListHeaderEntity data) {
        // A null style is replaced by a default-constructed StyleVO, so margins and padding are
        // still set on every call.
        if(data.getStyle() != null) {
            setStyle(data.getStyle());
        } else {
            setStyle(new StyleVO());
        }
    }

    public void setStyle(final StyleVO style){
        if (layoutView != null && (style != null)) {
            WidgetUtil.setStyleMargin(layoutView, style);
            WidgetUtil.setStylePadding(layoutView, style);
        }
    }
}
