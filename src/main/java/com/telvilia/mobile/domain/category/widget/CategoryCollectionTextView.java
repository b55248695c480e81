/*
 * Row view for a collection shown as a header with an icon and a title, above a grid of text-only
 * child category links. bindView reports the component's exposure, makes a header tap a see-all
 * event for the component, loads the icon and title, and sets a new grid adapter. The adapter
 * reports each child as it is drawn, and taps on children are sent with the section 3RD. All
 * events go through an optional CategoryTextViewCallback that is read when each event happens.
 */
package com.telvilia.mobile.domain.category.widget;

import android.content.Context;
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
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.category.R;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CategoryCollectionTextView extends LinearLayout implements IViewHolder<CategoryCollectionEntity> {
    /**
     * Optional; while it is null, exposures and clicks are dropped.
     */
    private CategoryTextViewCallback viewCallback;

    private View contentLayout;
    private RoundedImageView categoryImage;
    private TextView categoryName;
    private GridView collectionGrid;

    public CategoryCollectionTextView(final Context paramContext, final AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        initViews();
    }

    public CategoryCollectionTextView(final Context paramContext, final AttributeSet paramAttributeSet, final int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        initViews();
    }

    /**
     * A header tap is reported with the entity's own component id and the fixed section
     * 2ND_SEE_ALL.
     */
    private void onSeeAllClicked(CategoryCollectionEntity categoryCollectionEntity, View view) {
        if (viewCallback != null) {
            viewCallback.onSeeAllClicked(categoryCollectionEntity.getComponentId(), "2ND_SEE_ALL");
        }
    }

    @Override
    public void unbindView(CategoryCollectionEntity object) {

    }

    /**
     * Both constructors call this; bindView relies on all four cached child views.
     */
    public void initViews() {
        inflate(getContext(), R.layout.item_category_collection_text, this);

        this.contentLayout = findViewById(R.id.content_layout);
        this.categoryImage = (RoundedImageView) findViewById(R.id.category_image);
        this.categoryName = (TextView) findViewById(R.id.category_name);
        this.collectionGrid = (GridView) findViewById(R.id.collection_grid);
    }

    @Override
    public void bindView(final CategoryCollectionEntity categoryCollectionEntity, @Nullable final ViewEventSender viewEventSender) {
        final CategoryTabEntityVO categoryLink = categoryCollectionEntity.getCategoryLink();

        // Exposure is reported on every bind, so binding the same entity again reports it again.
        if (viewCallback != null) {
            viewCallback.onComponentExposed(categoryCollectionEntity.getComponentId());
        }

        // The lambda captures this entity, and the next bindView replaces the listener.
        contentLayout.setOnClickListener(view -> onSeeAllClicked(categoryCollectionEntity, view));

        // categoryLink must be non-null here, because it is used directly for the icon and the
        // title.
        if (StringUtil.isNotEmpty(categoryLink.getIconUrl())) {
            ImageLoader.getInstance().loadUrl(categoryLink.getIconUrl())
                    .placeholder(com.telvilia.mobile.commonui.R.drawable.shape_gray_eeeeee_placeholder)
                    .into(this.categoryImage);

        } else {
            ImageLoader.getInstance().loadResource(com.telvilia.mobile.commonui.R.drawable.shape_gray_eeeeee_placeholder).into(this.categoryImage);
        }

        if (categoryLink.getStyle() != null) {
            categoryName.setText(SpannedUtil.toSpanned(categoryLink.getStyle()));

        } else {
            categoryName.setText("");
        }

        // 8 dp, converted to pixels for the current display density.
        collectionGrid.setHorizontalSpacing(Dp.toPx(getContext(), 8));
        collectionGrid.setAdapter(new CollectionImageGridAdapter(categoryCollectionEntity));
        collectionGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (viewCallback != null) {
                    CategoryTabVO item = (CategoryTabVO) parent.getItemAtPosition(position);

                    if (item != null) {
                        // The callback's first parameter receives the child's category id and the
                        // second receives the fixed section 3RD.
                        viewCallback.onItemClicked(item.getCategoryId(), "3RD");
                    }
                }
            }
        });
    }

    public void setViewCallback(CategoryTextViewCallback viewCallback) {
        this.viewCallback = viewCallback;
    }

    /**
     * Takes its data the same way as the image view's adapter, but draws each child with a
     * text-only tile layout.
     */
    private class CollectionImageGridAdapter extends BaseAdapter {
        private List<CategoryTabVO> items = new ArrayList<>();
        private String rootComponentId;

        public CollectionImageGridAdapter(CategoryCollectionEntity entity) {
            final CategoryTabEntityVO categoryLink = entity.getCategoryLink();
            rootComponentId = entity.getRootComponentId();

            // Without link data the list stays empty, so the grid shows no children.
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
            return position;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent) {
            // convertView is not reused; each call inflates a new text tile.
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_collection_text_detail, parent, false);
            TextView categoryText = (TextView) view.findViewById(R.id.category_text);

            final CategoryTabVO categoryTabVO = getItem(position);
            // Styled text takes priority; the plain name is the fallback.
            if (categoryTabVO.getStyle() != null) {
                categoryText.setText(SpannedUtil.toSpanned(categoryTabVO.getStyle()));

            } else {
                categoryText.setText(categoryTabVO.getName());
            }

            // Fires every time the tile is drawn, with the entity's root component id and the
            // child's category id.
            if (viewCallback != null) {
                viewCallback.onItemExposed(rootComponentId, categoryTabVO.getCategoryId());
            }

            return view;
        }
    }

}
