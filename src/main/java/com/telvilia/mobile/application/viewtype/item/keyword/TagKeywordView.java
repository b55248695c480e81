/*
 * Shows a titled block of keyword tags and opens a tag's custom scheme link when it is tapped.
 * KeywordLinkView creates it for the TAG type and calls setViewData on each bind. Because it does
 * not implement KeywordLinkItemViewEvent, no inner item listener or event sender reaches it.
 */
package com.telvilia.mobile.application.viewtype.item.keyword;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.application.R;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.KeywordLinkVO;
import com.telvilia.mobile.common.dto.widget.KeywordLinkEntity;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.widget.TagView;

public class TagKeywordView extends RelativeLayout implements KeywordLinkView.KeywordLinkItemViewWrapper {
    @BindView(R.id.keyword_title) TextView title;
    @BindView(R.id.tag_view) TagView tagView;

    /**
     * get() is called only inside the tag click handler, at the moment a tag is tapped.
     */
    private final ModuleLazy<SchemeHandler> schemeHandler = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

    public TagKeywordView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this, inflate(getContext(), R.layout.item_popular_keyword_tag_view, this));
    }

    public TagKeywordView(Context context, AttributeSet attrs) {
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
        KeywordLinkEntity keywordLinkEntity = (KeywordLinkEntity)listItemEntity;
        // The cast runs first; a null entity passes it and returns here, leaving the previous
        // title and tags shown.
        if (keywordLinkEntity == null) { return; }

        title.setText(keywordLinkEntity.getTitle());

        // The tag layout receives the links together with the entity's row count.
        tagView.setTags(keywordLinkEntity.getLinks(), keywordLinkEntity.getRowCount());

        // A new handler is set on every bind; it uses only the tapped link's custom scheme and
        // this view's context.
        tagView.setOnTagClick(new TagView.OnTagClick() {
            @Override
            public void onTagClick(KeywordLinkVO keywordLinkVO) {
                schemeHandler.get().handleScheme(getContext(), keywordLinkVO.getCustomScheme());
            }
        });
    }

}
