/*
 * List adapter that shows each entry of a group as a freshly inflated frame whose content comes
 * from one pager adapter picked by the group's concrete type. getView inflates the row, lazily
 * builds that shared pager adapter, and has it instantiate the page for the row's position inside
 * the row's content view; newly created rows can then slide in from the top of an expanded
 * rectangle.
 */
package com.telvilia.mobile.domain.home.main.widget.rolling;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.GroupBase;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.commonui.widget.list.adapter.BaseItemAdapter;
import com.telvilia.mobile.domain.home.R;

import java.util.List;

public class ExpandRollingListAdapter extends BaseItemAdapter<ListItemEntity> {
    private GroupBase groupBase;
    private Context context;
    private Rect expandedRect;
    /**
     * Built on the first getView and shared by all rows; it remains null, and rows stay empty,
     * when the group type has no matching pager.
     */
    PagerAdapter pagerAdapter = null;
    private List<ListItemEntity> entityList;

    public ExpandRollingListAdapter(Context context, GroupBase groupBase, Rect expandedRect) {
        this.context = context;
        this.groupBase = groupBase;
        this.entityList = groupBase.getEntityList();
        this.expandedRect = expandedRect;
    }

    @Override
    public int getCount() {
        return entityList == null ? 0 : entityList.size();
    }

    /**
     * Expects a position below getCount.
     */
    public ListItemEntity getEntity(int position) {
        return entityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return getEntity(position);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // Inflated anew on every call; convertView only decides whether the entry animation runs.
        View view = inflateItemView(context, parent);

        if (pagerAdapter == null) {
            pagerAdapter = createPagerAdapter(groupBase, context);
        }

        if (pagerAdapter != null) {
            // Row N receives pager page N inside its content_view.
            pagerAdapter.instantiateItem((ViewGroup) view.findViewById(R.id.content_view), position);
        }

        if (convertView == null) {
            playEntryAnimation(view, parent, position);
        }

        return view;
    }

    private FrameLayout inflateItemView(Context context, ViewGroup parent) {
        return (FrameLayout) LayoutInflater.from(context).inflate(R.layout.inc_expand_rolling_item, parent, false);
    }

    private PagerAdapter createPagerAdapter(GroupBase groupBase, Context context) {
        PagerAdapter pagerAdapter = null;

        // Mixed product groups get a rolling image pager, link groups get an image group pager
        // keyed by header type, and other groups get null.
        if (groupBase instanceof MixedProductGroupEntity) {
            pagerAdapter = new RollingImagePagerAdapter((MixedProductGroupEntity) groupBase, context);
        } else if (groupBase instanceof LinkGroupEntity) {
            pagerAdapter = new ImageGroupPagerAdapter(context, groupBase.getEntityList(), groupBase.getGroupHeader().getType());
        }
        return pagerAdapter;
    }

    private void playEntryAnimation(final View itemView, final ViewGroup parent, int position) {
        if (expandedRect == null) {
            return;
        }

        // Items other than the first animate only while the first child is still at the top
        if (position != 0) {
            if (parent.getChildAt(0) == null) {
                return;
            } else if (parent.getChildAt(0).getY() != 0) {
                return;
            }
        }
        // Posted so the row is laid out before its screen position is read. Example:
        // expandedRect.top 200 and the row at screen y 700 give translationY -500, so it starts at
        // y 200 and slides to its place over 500 ms.
        itemView.post(new Runnable() {
            @Override
            public void run() {
                int[] pos = new int[2];
                itemView.getLocationOnScreen(pos);

                itemView.setTranslationX(0);
                itemView.setTranslationY(expandedRect.top - pos[1]);

                itemView.animate().translationX(0).translationY(0).setInterpolator(new FastOutSlowInInterpolator()).setDuration(500);
            }
        });
    }
}
