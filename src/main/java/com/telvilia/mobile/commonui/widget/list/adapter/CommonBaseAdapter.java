/*
 * Abstract list adapter that keeps items in a list and drives getView through three subclass
 * hooks. getView decides whether to recycle the convertView or build a new one, reads the view
 * holder from the view's tag, and calls bindView only when both the item and the holder are
 * present. Subclasses own populating items, inflater and the tag.
 */
package com.telvilia.mobile.commonui.widget.list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public abstract class CommonBaseAdapter<ITEM, VIEW_HOLDER> extends BaseItemAdapter<ITEM> {
    protected LayoutInflater inflater;

    protected List<ITEM> items;

    @Override
    public int getCount() {
        return CollectionUtil.size(items);
    }

    @Override
    public ITEM getItem(int position) {
        // Returns null instead of indexing when getCount is below 1. Otherwise the position
        // reaches List.get unchecked.
        return getCount() < 1 ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // A recycled view is used only if the subclass accepts it; otherwise createView builds a
        // fresh one.
        if (convertView == null || !isViewReusable(convertView)) {
            view = createView(position, parent);
        } else {
            view = convertView;
        }

        // The holder is whatever the view's tag holds, so a view whose tag is null is returned
        // without being bound.
        @SuppressWarnings("unchecked")
        VIEW_HOLDER holder = (VIEW_HOLDER) view.getTag();
        ITEM item = getItem(position);
        if (item != null && holder != null) {
            bindView(item, holder, position, view, parent);
        }
        return view;
    }

    /**
     * convertView를 재사용 할때, 적절한 view인지 확인한다.
     */
    public abstract boolean isViewReusable(View view);

    /**
     * 새로운 뷰를 만든다.
     */
    public abstract View createView(int position, ViewGroup parent);

    /**
     * item비어있지 않음이 보장되었으니 item, viewholder 사용이 가능하다
     */
    public abstract void bindView(ITEM item, VIEW_HOLDER holder, int position, View convertView, ViewGroup parent);
}
