/*
 * Shows the children of one chosen category as rows, each with an icon, an optional badge, a name
 * and a subname. setCategory must run before the RecyclerView asks for items, because it fills
 * items from the category's children, drops hidden ones and refreshes the list. The current
 * category's group style sets the view type, and for non-default styles it gives odd rows a wider
 * icon margin. A tap on a row passes that row's child category to the click listener.
 */
package com.telvilia.mobile.domain.category.common.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.domainmodel.category.CategoryHelper;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.commonui.widget.icon.CategoryIconManager;
import com.telvilia.mobile.domain.category.common.R;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CategoryGridItemAdapter extends RecyclerView.Adapter<CategoryGridItemAdapter.GridViewHolder> {
    private OnCategoryGridItemClickListener listener;
    private CategoryIconManager iconManager;
    private Context context;
    /**
     * Visible children of currentCategory after hidden ones are removed, and null until
     * setCategory runs.
     */
    private List<CategoryVO> items;
    /**
     * Category whose resource group style drives getItemViewType and the row icon margin.
     */
    private CategoryVO currentCategory;

    public CategoryGridItemAdapter(final Context context, final CategoryIconManager iconManager, final OnCategoryGridItemClickListener clickListener) {
        this.context = context;
        this.iconManager = iconManager;
        this.listener = clickListener;
        this.setHasStableIds(true);
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflateView(parent, R.layout.item_category_item_left_icon);
        return new GridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {
        CategoryVO category = items.get(position);
        // Even positions get a divider, so positions 0 and 2 show it while positions 1 and 3 hide
        // it and may get the wider icon margin.
        holder.bind(category, position % 2 == 0);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private View inflateView(ViewGroup parent, int resource) {
        return LayoutInflater.from(context).inflate(resource, parent, false);
    }

    public void setCategory(final CategoryVO category) {
        currentCategory = category;
        // The children list is swapped for a filtered copy in removeHiddenItems, so the category's
        // own list is left unchanged.
        items = category.getChildren();
        removeHiddenItems();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position){
        // Every position gets the same type: 0 for the default style and 1 otherwise.
        // onCreateViewHolder inflates one layout for both types, so the type only keeps recycled
        // rows of the two styles apart.
        return isDefaultStyle() ? 0 : 1;
    }


    /**
     * 기본 뷰타입 결정 (고른 카테고리 하위에 groupStyle 값이 없거나, 디폴트 인경우)
     */
    private boolean isDefaultStyle(){
        return  (currentCategory.getResource() == null) ||
                (CategoryVO.GroupStyleValue.getCategoryGroupStyle(currentCategory.getResource().getGroupStyle()) == CategoryVO.GroupStyleValue.DEFAULT);
    }


    public class GridViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView badge;
        public TextView title;
        public TextView subname;
        public ViewGroup itemLayout;
        @Nullable public View divider;

        public GridViewHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
            badge = (ImageView) itemView.findViewById(R.id.category_badge);
            itemLayout = (ViewGroup) itemView.findViewById(R.id.item);
            title = (TextView) itemView.findViewById(R.id.title);
            subname = (TextView) itemView.findViewById(R.id.subname);
            divider = itemView.findViewById(R.id.divider);
        }

        public void bind(final CategoryVO category, boolean divide){
            title.setText(category.getName());
            subname.setText(category.getSubname());

            // The badge is hidden first so that a recycled row that showed a badge does not keep
            // it when this category has none.
            badge.setVisibility(View.GONE);
            if (StringUtil.isNotEmpty(category.getCategoryBadge())) {
                iconManager.loadIcon(category.getCategoryBadge(), badge, com.telvilia.mobile.commonui.R.drawable.mark_new_top_red);
                badge.setVisibility(View.VISIBLE);
            }

            int defaultRes = iconManager.getDefaultIconResId();

            // With no resource or no icon URL, the icon manager's default icon is set, which also
            // replaces any icon left from a recycled row.
            if (category.getResource() != null && category.getResource().getIconUrl() != null) {
                iconManager.loadIcon(category.getResource().getIconUrl(), thumbnail, defaultRes);
            } else {
                thumbnail.setImageResource(defaultRes);
            }

            // A new listener is set on every bind so that a tap reports the category bound now,
            // not the one a recycled row showed before.
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null listener, taps do nothing.
                    if (listener != null) {
                        listener.onItemClick(category);
                    }
                }
            });

            // The divider is optional in the layout, hence the null check.
            if (divider != null) {
                divider.setVisibility(divide ? View.VISIBLE : View.GONE);
            }

            // Only rows without a divider under a non-default style get a 14 dp left icon margin,
            // converted to pixels. Other rows' margins are not touched here.
            if (!divide && !isDefaultStyle()) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) thumbnail.getLayoutParams();
                layoutParams.leftMargin = Dp.toPx(thumbnail, 14);
                thumbnail.setLayoutParams(layoutParams);
            }

        }
    }


    /**
     * 숨김 대상 아이템 필터링.
     */
    private void removeHiddenItems(){
        // The filter works on a copy and assigns it to items only after the loop finishes. Any
        // exception, for example from a null children list, is logged and items keeps the
        // unfiltered list.
        try{
            List<CategoryVO> hideCategories = new ArrayList<>(items);
            Iterator<CategoryVO> it = hideCategories.iterator();
            while (it.hasNext()) {
                if(CategoryHelper.isHiddenCategory(it.next())) {
                    it.remove();
                }
            }
            items = hideCategories;
        } catch (Exception e) {
            L.d(this.getClass().getSimpleName(), e);
        }
    }

}
