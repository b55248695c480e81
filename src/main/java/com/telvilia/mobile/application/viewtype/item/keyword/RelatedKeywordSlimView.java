/*
 * Renders a related-keyword block: a title built from the searched query and a grid of tappable
 * keywords laid out column by column. KeywordLinkView constructs it, calls setViewData with each
 * entity and hands over the click listener and event sender. setViewData rebuilds the grid from
 * the entity's related keyword list. A tap reports the keyword's KeywordLinkDTO to the inner item
 * listener and a LANDING event with the keyword's list position to the event sender, each only if
 * set.
 */
package com.telvilia.mobile.application.viewtype.item.keyword;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.gridlayout.widget.GridLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.application.R;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.KeywordLinkVO;
import com.telvilia.mobile.common.dto.widget.KeywordLinkEntity;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;
import com.telvilia.mobile.domain.search.dto.KeywordLinkDTO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

public class RelatedKeywordSlimView extends RelativeLayout
        implements KeywordLinkView.KeywordLinkItemViewWrapper, KeywordLinkView.KeywordLinkItemViewEvent {
    @BindView(R.id.related_keyword_title) TextView title;
    @BindView(R.id.related_keyword_grid_layout) GridLayout gridLayout;

    public RelatedKeywordSlimView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View view = inflate(getContext(), R.layout.item_related_keyword_grid_layout, this);
        // Drops the top and bottom padding of the inflated root while keeping its left and right
        // padding.
        view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), 0);
        ButterKnife.bind(this, view);
    }

    // The color resource is read as its string value for the spannable builder.
    @SuppressLint("ResourceType")
    private void bindKeywordData(Context context, final KeywordLinkEntity listItemEntity) {
        String blackTextColor = context.getString(R.color.primary_black_text_01);
        SpannedUtil.SpannableBuilder spannableBuilder = new SpannedUtil.SpannableBuilder();
        // The title reads as the query in single quotes followed by the related-keyword suffix;
        // the three quoted pieces pass true and the suffix passes false.
        spannableBuilder.append("'", blackTextColor, true);
        spannableBuilder.append(listItemEntity.getQuery(), blackTextColor, true);
        spannableBuilder.append("'", blackTextColor, true);
        spannableBuilder.append(context.getResources().getString(R.string.related_search_keyword), blackTextColor, false);
        title.setText(spannableBuilder.build());

        // The grid is cleared and refilled only when the list has entries; otherwise the grid is
        // not touched.
        if (CollectionUtil.isNotEmpty(listItemEntity.getRelatedKeywordList())) {

            gridLayout.removeAllViews();

            GridLayout.LayoutParams layoutParams;
            CoupangTextView tv;
            KeywordLinkDTO keywordLinkDTO;
            // Column index for the next keyword, wrapping back to 0 after the grid's last column.
            int columnPosition = 0;

            for (final KeywordLinkVO keywordLinkVO : listItemEntity.getRelatedKeywordList()) {

                tv = new CoupangTextView(context);

                tv.setGravity(Gravity.LEFT);
                tv.setText(keywordLinkVO.getKeyword());
                tv.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_blue_01));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv.setTypeface(null, Typeface.NORMAL);
                // Right and bottom padding of 2 dp and 12 dp set the gap between cells and between
                // rows.
                tv.setPadding(0, 0, Dp.toPx(getContext(), 2), Dp.toPx(getContext(), 12));
                tv.setSingleLine(true);
                tv.setFilters(new InputFilter[] {new InputFilter.LengthFilter(8)});
                tv.setEllipsize(TextUtils.TruncateAt.END);

                // Width 0 with a column weight of 1.0 lets the grid share each row's width equally
                // among its columns, so a long keyword is cut by the single-line end ellipsis.
                layoutParams = new GridLayout.LayoutParams();
                layoutParams.height = LayoutParams.WRAP_CONTENT;
                layoutParams.width = 0;
                layoutParams.columnSpec = GridLayout.spec(columnPosition, 1.0f);

                // With three columns the keywords go to columns 0, 1, 2, 0, 1 and so on.
                columnPosition = (columnPosition + 1) % gridLayout.getColumnCount();

                // The DTO pairs the searched query and request id with this keyword and its custom
                // scheme, and is stored as the view's tag for the inner item listener.
                keywordLinkDTO =
                        new KeywordLinkDTO.Builder()
                                .setQuery(listItemEntity.getQuery())
                                .setRequestId(listItemEntity.getRequestId())
                                .setKeyword(keywordLinkVO.getKeyword())
                                .setCustomScheme(keywordLinkVO.getCustomScheme())
                                .build();

                tv.setTag(keywordLinkDTO);
                tv.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(final View view) {
                                // The listener and sender fields are read at tap time, so setters
                                // called after binding still apply.
                                if (innerItemClickListener != null) {
                                    innerItemClickListener.onInnerItemClick(view.getTag(), view);
                                }
                                if (eventSender != null) {
                                    // indexOf gives the first entry equal to this keyword, looked
                                    // up at tap time in the entity's current list.
                                    int position = listItemEntity.getRelatedKeywordList().indexOf(keywordLinkVO);
                                    eventSender.send(new ViewEvent(ViewEvent.Action.LANDING, view, listItemEntity, position));
                                }
                            }
                        });

                gridLayout.addView(tv, layoutParams);
            }
        }
    }

    public RelatedKeywordSlimView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    public void onAttach(ViewGroup parent) {
        KeywordLinkItemViewWrapperDefaults.onAttach(this, parent);
    }

    @Override
    public void onDetach(ViewGroup parent) {
        KeywordLinkItemViewWrapperDefaults.onDetach(this, parent);
    }

    @Override
    public void setViewData(final ListItemEntity listItemEntity) {
        // The cast throws ClassCastException if any other ListItemEntity type is passed.
        bindKeywordData(getContext(), (KeywordLinkEntity)listItemEntity);
    }

    /**
     * Both are set by KeywordLinkView after setViewData and may be null; the click handler checks
     * each before use.
     */
    private ViewInnerItemListener.ClickListener innerItemClickListener;
    @Nullable
    private ViewEventSender eventSender;

    @Override
    public void setViewEventSender(@Nullable final ViewEventSender viewEventSender) {
        this.eventSender = viewEventSender;
    }

    @Override
    public void setViewInnerItemClickListener(ViewInnerItemListener.ClickListener clickListener) {
        this.innerItemClickListener = clickListener;
    }
}
