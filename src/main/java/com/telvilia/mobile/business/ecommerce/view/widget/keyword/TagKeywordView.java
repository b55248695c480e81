/*
 * Tag-style child that shows a title and the entity's links as tags, limited by the entity's row
 * count. Tapping a tag passes its custom scheme to the SchemeHandler module, which is looked up
 * lazily. It does not implement KeywordLinkItemViewEvent, so KeywordLinkView never gives it a
 * click listener or a navigator.
 */
package com.telvilia.mobile.business.ecommerce.view.widget.keyword;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.business.ecommerce.R;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.KeywordLinkVO;
import com.telvilia.mobile.common.dto.widget.KeywordLinkEntity;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.commonui.widget.TagView;
import com.telvilia.mobile.duplo.ModuleLazy;

public class TagKeywordView extends RelativeLayout implements KeywordLinkView.KeywordLinkItemViewWrapper {

    TextView titleView;
    TagView tagView;
    /**
     * Module handle resolved through ModuleLazy; getModule is called on each tag tap, not at
     * construction.
     */
    private final ModuleLazy<SchemeHandler> schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

    public TagKeywordView(Context context) {
        super(context);
        initViews();
    }

    public TagKeywordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        View view = View.inflate(getContext(), R.layout.item_popular_keyword_tag_view, this);
        this.titleView = (TextView) view.findViewById(R.id.keyword_title);
        this.tagView = (TagView) view.findViewById(R.id.tag_view);
    }


    @Override
    public void setViewData(ListItemEntity data) {
        // Cast happens before the null check; null returns without touching the views, while a
        // different entity subtype throws on the cast.
        KeywordLinkEntity entity = (KeywordLinkEntity) data;
        if (entity == null) return;

        this.titleView.setText(entity.getTitle());
        // The entity's row count is passed as the limit on how many tags are shown.
        this.tagView.setTagsWithLimit(entity.getLinks(), entity.getRowCount());
        // A new tag click handler replaces the previous one on each bind, so taps always use the
        // links from the latest data.
        this.tagView.setOnTagClick(new TagView.OnTagClick() {
            @Override
            public void onClick(KeywordLinkVO item) {
                schemeHandlerLazy.getModule().handleUrl(getContext(), item.getCustomScheme());
            }
        });
    }
}
