/*
 * Default keyword-link child. It shows a title built from the search query plus a related-search
 * label, and a grid of tappable related keywords. setViewData casts to KeywordLinkEntity and calls
 * bindEntity. bindEntity rebuilds the grid, tagging each cell with a KeywordLinkDTO. A tap first
 * reports the tag to the inner item listener, then asks the lazy navigator to land on the
 * keyword's index. Both the listener and the navigator are read from fields when the tap happens,
 * so values injected after binding still apply to existing cells.
 */
package com.telvilia.mobile.business.ecommerce.view.widget.keyword;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.gridlayout.widget.GridLayout;

import com.telvilia.mobile.business.ecommerce.R;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.KeywordLinkVO;
import com.telvilia.mobile.common.dto.widget.KeywordLinkEntity;
import com.telvilia.mobile.commonui.widget.commonlist.handler.KeywordLinkNavigator;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;
import com.telvilia.mobile.domain.search.dto.KeywordLinkDTO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import kotlin.Lazy;

public class RelatedKeywordSlimView extends RelativeLayout implements KeywordLinkView.KeywordLinkItemViewWrapper, KeywordLinkView.KeywordLinkItemViewEvent {

    /**
     * Assigned from the inflated layout in initViews, before any binding.
     */
    TextView titleView;
    GridLayout gridLayout;
    private ViewInnerItemListener.ClickListener innerItemClickListener;
    private Lazy<KeywordLinkNavigator> navigatorLazy = null;

    public RelatedKeywordSlimView(Context context) {
        super(context);
        initViews();
    }

    public RelatedKeywordSlimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Inflates with this view as the root, so the layout's views become its children; the top and
     * bottom padding are then zeroed while the side padding is kept.
     */
    private void initViews() {
        View view = View.inflate(getContext(), R.layout.item_related_keyword_grid_layout, this);
        titleView = (TextView) view.findViewById(R.id.related_keyword_title);
        gridLayout = (GridLayout) view.findViewById(R.id.related_keyword_grid_layout);
        view.setPadding(view.getPaddingLeft(),0,view.getPaddingRight(),0);
    }

    /**
     * Builds the title from four spans in one color: a quote, the query, a quote, then the
     * related-search string resource.
     */
    private void bindEntity(Context context, KeywordLinkEntity entity) {

        // 타이틀
        String black = context.getString(R.color.primary_black_text_01);
        SpannedUtil.SpannableBuilder builder = new SpannedUtil.SpannableBuilder(context);
        builder.append("'", black, true);
        builder.append(entity.getQuery(), black, true);
        builder.append("'", black, true);
        builder.append(context.getResources().getString(R.string.related_search_keyword), black, false);

        // 데이터 SET
        titleView.setText(builder.build());

        // 그리드
        if (CollectionUtil.isNotEmpty(entity.getRelatedKeywordList())) {
            gridLayout.removeAllViews();
            // Column cursor that wraps on the grid's column count. Example: 3 columns and 5
            // keywords give columns 0, 1, 2, 0, 1.
            int i = 0;
            for (final KeywordLinkVO relatedKeyword : entity.getRelatedKeywordList()) {
                CoupangTextView keywordItemView = new CoupangTextView(context);

                keywordItemView.setGravity(Gravity.LEFT);
                keywordItemView.setText(relatedKeyword.getKeyword());
                keywordItemView.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_blue_01));
                keywordItemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                keywordItemView.setTypeface(null, Typeface.NORMAL);
                keywordItemView.setPadding(0, 0, Dp.convertToPixels(getContext(), 2), Dp.convertToPixels(getContext(), 12));
                keywordItemView.setSingleLine(true);
                keywordItemView.setFilters(new InputFilter[] {new InputFilter.LengthFilter(8)});
                keywordItemView.setEllipsize(TextUtils.TruncateAt.END);

                // Width 0 with weight 1 on the column spec makes the columns share the grid width
                // equally, rather than sizing each column to its text.
                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                params.height = LayoutParams.WRAP_CONTENT;
                params.width = 0;
                params.columnSpec = GridLayout.spec(i, 1f);
                i = (i + 1) % gridLayout.getColumnCount();

                // The tag carries the query, request id, keyword and custom scheme, and is the
                // item passed to the inner item listener.
                keywordItemView.setTag(new KeywordLinkDTO.Builder()
                        .query(entity.getQuery())
                        .requestId(entity.getRequestId())
                        .keyword(relatedKeyword.getKeyword())
                        .customScheme(relatedKeyword.getCustomScheme())
                        .build());

                // Registered through ClickHookDispatcher instead of setting the listener on the
                // view directly.
                ClickHookDispatcher.setOnClickListener(keywordItemView, new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (innerItemClickListener != null) {
                            innerItemClickListener.onInnerItemClick(v.getTag(), v);
                        }

                        // Index is computed at tap time by indexOf, which returns the first
                        // element equal to this keyword, or -1 if the list has changed and no
                        // longer holds it.
                        int index = entity.getRelatedKeywordList().indexOf(relatedKeyword);
                        // The navigator is resolved only on tap; a null lazy or a null value skips
                        // landing, and the listener call above still happens.
                        if (navigatorLazy != null) {
                            KeywordLinkNavigator navigator = navigatorLazy.getValue();
                            if (navigator != null) {
                                navigator.landing(v, entity, index);
                            }
                        }
                    }
                });

                gridLayout.addView(keywordItemView, params);
            }
        }

    }

    /**
     * Keeps only the navigator; the second argument is not stored.
     */
    @Override
    public void setScopedModule(Lazy linkNavigator, Lazy brnadProxy) {
        this.navigatorLazy = linkNavigator;
    }

    /**
     * KeywordLinkView calls this only with non-null data; any other ListItemEntity subtype fails
     * the cast.
     */
    @Override
    public void setViewData(ListItemEntity data) {
        this.bindEntity(getContext(), (KeywordLinkEntity) data);
    }

    @Override
    public void setViewInnerItemClickListener(ViewInnerItemListener.ClickListener listener) {
        innerItemClickListener = listener;
    }
}
