/*
 * Binds category link rows in a RecyclerView. Each row shows the link's name and a circular image
 * with a ring, and the ring's width and colour mark whether the link is selected. Plain ring
 * drawables for both states are built once in the constructor and reused when a link has no image
 * or its load fails. Images load asynchronously and are wrapped in the same ringed circle. The
 * image view's tag records which link a row is bound to, so that late loads for recycled rows can
 * be ignored. Taps go to an optional inner-item listener and then to a lazily resolved
 * LinkNavigator.
 */
package com.telvilia.mobile.domain.category.widget.categoryNavigationBar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.handler.LinkNavigator;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandler;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;
import java.util.Locale;

import kotlin.Lazy;

public class CategoryNavigationLinkHandler implements ViewHolderHandler {
    private Context context;
    /**
     * Raw list indexed by adapter position. bindViewHolder casts each entry to LinkVO, so the list
     * must contain only LinkVO instances.
     */
    private List items;
    private ViewInnerItemListener.ClickListener innerItemListener;
    /**
     * Resolved only when a tap happens. If it is never set, taps skip navigation.
     */
    private Lazy navigatorLazy = null;
    private Drawable defaultDrawable;
    private Drawable selectedDrawable;

    public CategoryNavigationLinkHandler(Context context, List items) {
        this.context = context;
        this.items = items;

        defaultDrawable = createCircleDrawable(false);
        selectedDrawable = createCircleDrawable(true);
    }

    /**
     * The square side is 54 dp plus 8 dp; at a density of 2.0 that is 108 + 16 = 124 px. The
     * stroke is 4 dp when selected and 2 dp otherwise, and the colour is green when selected and
     * the design mask colour otherwise. The circle's radius is half the side, so the outer half of
     * the stroke falls outside the bitmap. Integer division truncates odd sizes; for example, 125
     * / 2 = 62.
     */
    private Drawable createCircleDrawable(boolean isSelected) {
        int size = Dp.toPx(context, 54) + Dp.toPx(context, 8);
        Bitmap emptyBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

        emptyBitmap.eraseColor(WidgetUtil.parseColor("#eeeeee"));

        Canvas canvas = new Canvas(emptyBitmap);
        canvas.drawBitmap(emptyBitmap, null, new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), null);

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(Dp.toPx(context, isSelected ? 4 : 2));
        paint.setColor(context.getResources().getColor(isSelected ? R.color.color_green_009900
                : com.telvilia.mobile.design.R.color.dc_mask_black_alpha_10));
        canvas.drawCircle(size / 2, size / 2, size / 2, paint);

        RoundedBitmapDrawable roundedBitmap =
                RoundedBitmapDrawableFactory.create(context.getResources(), emptyBitmap);

        roundedBitmap.setGravity(Gravity.CENTER);
        roundedBitmap.setCircular(true);

        return roundedBitmap;
    }

    /**
     * The loaded bitmap is stretched to fill the square with no source rectangle, so the aspect
     * ratio is not kept; a 300x200 image becomes 124x124 at density 2.0. The same selection ring
     * is then drawn over it and the result is clipped to a circle.
     */
    private Drawable createImageDrawable(Bitmap bitmap, boolean isSelect) {
        int padding = Dp.toPx(context, 8);
        int size = Dp.toPx(context, 54) + padding;

        Bitmap resizedBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resizedBitmap);
        canvas.drawBitmap(bitmap, null, new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), null);

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(Dp.toPx(context, isSelect ? 4 : 2));
        paint.setColor(context.getResources().getColor(isSelect ? R.color.color_green_009900
                : com.telvilia.mobile.design.R.color.dc_mask_black_alpha_10));

        canvas.drawCircle(size / 2, size / 2, size / 2, paint);

        RoundedBitmapDrawable roundedBitmap =
                RoundedBitmapDrawableFactory.create(context.getResources(), resizedBitmap);

        roundedBitmap.setGravity(Gravity.CENTER);
        roundedBitmap.setCircular(true);
        roundedBitmap.setAntiAlias(true);

        return roundedBitmap;
    }

    /**
     * Shows the plain ring for the link's selection state when the tag check passes. It returns
     * true to the image loader in every case.
     */
    private boolean onImageLoadFailed(LinkVO vo, CategoryItemVH holder, Exception e) {
        if (vo.getImage().getUrl().equals(holder.imageView.getTag())) {
            holder.imageView.setImageDrawable(vo.isSelected() ? selectedDrawable : defaultDrawable);
        }

        return true;
    }

    private void onImageLoaded(LinkVO vo, CategoryItemVH holder, Bitmap bitmap) {
        // Rebuilt in the same format as the tag set in bindViewHolder. For example, name "Fruit",
        // index 3 and URL u give "Fruit_3_u". A null bitmap falls back to the plain ring.
        String key = String.format(Locale.getDefault(), "%s_%d_%s", vo.getName(), vo.getIndex(), vo.getImage().getUrl());

        // Skip results for a holder that has been rebound to another link
        if (key.equals(holder.imageView.getTag())) {
            if (bitmap != null) {
                holder.imageView.setImageDrawable(createImageDrawable(bitmap, vo.isSelected()));
            } else {
                holder.imageView.setImageDrawable(vo.isSelected() ? selectedDrawable : defaultDrawable);
            }
        }
    }

    /**
     * The inner listener is notified first, then the navigator with position -1. Either one may be
     * absent.
     */
    private void onItemClick(LinkVO vo, View view) {
        if (innerItemListener != null) {
            innerItemListener.onInnerItemClick(vo, view);
        }

        if (navigatorLazy != null) {
            LinkNavigator navigator = (LinkNavigator) navigatorLazy.getValue();

            if (navigator != null) {
                navigator.clickCategoryLink(vo, -1);
            }
        }
    }

    /**
     * Recycled holders keep state from their previous link, so the text, selection, bold style and
     * drawable are cleared before the new values are applied.
     */
    private void resetViewHolder(CategoryItemVH holder, LinkVO vo) {
        holder.nameText.setText("");
        holder.nameText.setSelected(false);
        holder.nameText.setTypeface(null, Typeface.NORMAL);

        holder.imageView.setImageDrawable(vo.isSelected() ? selectedDrawable : defaultDrawable);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LinkVO vo = (LinkVO) items.get(position);
        CategoryItemVH vh = (CategoryItemVH) holder;

        resetViewHolder(vh, vo);

        vh.nameText.setText(vo.getName());
        vh.nameText.setSelected(vo.isSelected());
        vh.nameText.setTypeface(null, vo.isSelected() ? Typeface.BOLD : Typeface.NORMAL);

        // With no image URL, the tag omits the URL part. Any load still pending from this holder's
        // previous link then fails the tag check in onImageLoaded and is ignored. The dim styling
        // is cleared as well.
        if (vo.getImage() == null || !StringUtil.isNotEmpty(vo.getImage().getUrl())) {
            vh.imageView.setTag(String.format(Locale.getDefault(), "%s_%d", vo.getName(), vo.getIndex()));
            vh.imageView.setImageDrawable(vo.isSelected() ? selectedDrawable : defaultDrawable);

            vh.allText.setText("");
            vh.allText.setVisibility(View.GONE);
            vh.imageView.clearColorFilter();
            vh.imageView.setAlpha(1.0f);
        } else {
            // A dimmed image is darkened and drawn at half opacity, and the extra label shows the
            // link name over it. Non-dimmed images undo these changes, because the holder may have
            // shown a dimmed link before.
            if (vo.getImage().isDimmed()) {
                vh.imageView.setColorFilter(WidgetUtil.parseColor("#000000"), PorterDuff.Mode.DST_ATOP);
                vh.imageView.setAlpha(0.5f);
                vh.allText.setVisibility(View.VISIBLE);
                vh.allText.setText(vo.getName());
            } else {
                vh.allText.setText("");
                vh.allText.setVisibility(View.GONE);
                vh.imageView.clearColorFilter();
                vh.imageView.setAlpha(1.0f);
            }

            // The tag is set before the load starts so that the callbacks can tell whether this
            // holder still shows the same link.
            String tag = String.format(Locale.getDefault(), "%s_%d_%s", vo.getName(), vo.getIndex(), vo.getImage().getUrl());
            vh.imageView.setTag(tag);

            ImageLoader.newRequester().load(vo.getImage().getUrl()).asBitmap()
                    .failedListener(e -> onImageLoadFailed(vo, vh, e))
                    .into(bitmap -> onImageLoaded(vo, vh, bitmap));
        }

        // The listener is replaced on each bind so that the tap uses the link currently bound to
        // this row.
        ClickHookDispatcher.setOnClickListener(vh.rootLayout, view -> onItemClick(vo, view));
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(com.telvilia.mobile.domain.category.R.layout.item_category_link_with_all_button,
                parent, false);

        return new CategoryItemVH(view);
    }

    /**
     * Holds the views of the item layout, so each view is looked up only once per holder.
     */
    class CategoryItemVH extends RecyclerView.ViewHolder {
        LinearLayout rootLayout;
        ImageView imageView;
        TextView nameText;
        TextView allText;

        CategoryItemVH(View view) {
            super(view);
            imageView = view.findViewById(com.telvilia.mobile.domain.category.R.id.rounded_image_view);
            nameText = view.findViewById(com.telvilia.mobile.domain.category.R.id.category_name);
            rootLayout = view.findViewById(com.telvilia.mobile.domain.category.R.id.root);
            allText = view.findViewById(com.telvilia.mobile.domain.category.R.id.all_text);
        }
    }

    public void setInnerItemListener(ViewInnerItemListener.ClickListener innerItemListener) {
        this.innerItemListener = innerItemListener;
    }

    /**
     * A raw Lazy whose value is cast to LinkNavigator on tap, so it must supply that type or null.
     */
    public void setNavigatorLazy(Lazy navigatorLazy) {
        this.navigatorLazy = navigatorLazy;
    }
}
