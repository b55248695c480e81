/*
 * Row view that shows a titled grid of category image tiles for one CategoryCollectionEntity.
 * bindView sets the title from the entity's category link style and installs a fresh grid adapter
 * built from the link's child categories. The adapter reports each tile to the view callback as
 * the tile is drawn. Clicks are reported with a section label chosen by comparing the tile's
 * category id with the entity's root component id. The callback is read when each event happens,
 * so setViewCallback may be called before or after bindView.
 */
package com.telvilia.mobile.domain.category.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.category.CategoryCollectionEntity;
import com.telvilia.mobile.common.dto.category.CategoryTabEntityVO;
import com.telvilia.mobile.common.dto.category.CategoryTabVO;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.category.R;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CategoryCollectionImageView extends LinearLayout implements IViewHolder<CategoryCollectionEntity> {
    /**
     * Receives exposure and click events; while it is null, both kinds of event are skipped.
     */
    private CategoryImageViewCallback viewCallback;

    private TextView categoryNameView;
    private GridView collectionGrid;

    public CategoryCollectionImageView(final Context paramContext, final AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        initViews();
    }

    public CategoryCollectionImageView(final Context paramContext, final AttributeSet paramAttributeSet, final int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        initViews();
    }

    /**
     * The tile whose id equals the root component id is the one getView labels with
     * category_total. Example: with root 100, tile id 100 gives 2ND_SEE_ALL and tile id 205 gives
     * 3RD.
     */
    private String resolveSection(String rootComponentId, String componentId) {
        if (StringUtil.isEqual(rootComponentId, componentId)) {
            return "2ND_SEE_ALL";
        }

        return "3RD";
    }

    /**
     * Inflates the layout into this view and caches its two child views. Both constructors call
     * this, and bindView relies on the cached fields.
     */
    public void initViews() {
        inflate(getContext(), R.layout.item_category_collection_image, this);

        categoryNameView = (TextView) findViewById(R.id.category_name);
        collectionGrid = (GridView) findViewById(R.id.collection_grid);
    }

    /**
     * Nothing is released here; the next bindView replaces both the adapter and the click
     * listener.
     */
    @Override
    public void unbindView(CategoryCollectionEntity object) {

    }

    @Override
    public void bindView(final CategoryCollectionEntity categoryCollectionEntity, @Nullable final ViewEventSender viewEventSender) {
        final CategoryTabEntityVO categoryLink = categoryCollectionEntity.getCategoryLink();

        // Without a link or a style, the title is cleared so that a reused row does not keep the
        // previous entity's name.
        if ((categoryLink != null) && (categoryLink.getStyle() != null)) {
            categoryNameView.setText(SpannedUtil.toSpanned(categoryLink.getStyle()));

        } else {
            categoryNameView.setText("");
        }

        // Each bind builds a new adapter from the current entity, so tiles from an earlier entity
        // are not carried over.
        collectionGrid.setAdapter(new CollectionImageGridAdapter(categoryCollectionEntity));
        collectionGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (viewCallback != null) {
                    // The item comes from the adapter set above, so the cast to CategoryTabVO
                    // holds.
                    CategoryTabVO item = (CategoryTabVO) parent.getItemAtPosition(position);

                    if (item != null) {
                        viewCallback.onItemClicked(item.getCategoryId(), resolveSection(categoryCollectionEntity.getRootComponentId(), item.getCategoryId()));
                    }
                }
            }
        });
    }

    public void setViewCallback(CategoryImageViewCallback viewCallback) {
        this.viewCallback = viewCallback;
    }

    private class CollectionImageGridAdapter extends BaseAdapter {
        private List<CategoryTabVO> items = new ArrayList<>();
        private final ModuleLazy<GlobalDispatcher> globalDispatcher = new ModuleLazy<>(CommonModule.GLOBAL_DISPATCHER);
        private String rootComponentId;

        public CollectionImageGridAdapter(CategoryCollectionEntity entity) {
            final CategoryTabEntityVO categoryLink = entity.getCategoryLink();
            rootComponentId = entity.getRootComponentId();

            // Without link data the adapter keeps its empty list, so the grid shows no tiles.
            if ((categoryLink != null) && (categoryLink.getCategoryLinks() != null)) {
                items = categoryLink.getCategoryLinks();
            }
        }

        @Override
        public CategoryTabVO getItem(final int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(final int position) {
            // The position doubles as the item id.
            return position;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent) {
            // convertView is not reused, so each call inflates a new tile.
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_collection_image_detail, parent, false);

            view.findViewById(R.id.content_layout);

            RoundedImageView categoryImage = (RoundedImageView) view.findViewById(R.id.category_image);
            TextView overLapText = (TextView) view.findViewById(R.id.overlap_text);
            TextView categoryText = (TextView) view.findViewById(R.id.category_text);

            final CategoryTabVO categoryTabVO = getItem(position);
            // Exposure fires every time the grid asks for this tile, so scrolling or relayout can
            // report the same category more than once.
            if (viewCallback != null) {
                viewCallback.onItemExposed(rootComponentId, categoryTabVO.getCategoryId());
            }

            // A tile without an icon URL shows the same gray placeholder that is used while a URL
            // is loading.
            if (StringUtil.isNotEmpty(categoryTabVO.getIconUrl())) {
                ImageLoader.getInstance().loadUrl(categoryTabVO.getIconUrl())
                        .placeholder(com.telvilia.mobile.commonui.R.drawable.shape_gray_eeeeee_placeholder)
                        .into(categoryImage);

            } else {
                ImageLoader.getInstance().loadResource(com.telvilia.mobile.commonui.R.drawable.shape_gray_eeeeee_placeholder).into(categoryImage);
            }

            // This is the see-all tile: it gets a bold category_total overlay, and resolveSection
            // maps a click on it to 2ND_SEE_ALL.
            if (StringUtil.isEqual(rootComponentId, categoryTabVO.getCategoryId())) {
                // 전체 보기
                overLapText.setVisibility(VISIBLE);
                overLapText.setTypeface(null, Typeface.BOLD);
                overLapText.setText(R.string.category_total);
            } else {
                overLapText.setVisibility(GONE);
            }

            // Styled text takes priority; the plain name is the fallback.
            if (categoryTabVO.getStyle() != null) {
                categoryText.setText(SpannedUtil.toSpanned(categoryTabVO.getStyle()));

            } else {
                categoryText.setText(categoryTabVO.getName());
            }

            return view;
        }
    }

}
