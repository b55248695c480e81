/*
 * Supplies a LinkMoreButton for each list position, reusing a convertView whose tag is a
 * ViewHolder for the same SubViewType. Each call hands the item to the button with setData, then
 * applies a style when the item is a LinkEntity that carries one, and finally tags the view with
 * the holder. Clicks inside the button go to whatever listener is set through
 * ViewHolder.setClickListener.
 */
package com.telvilia.mobile.commonui.widget.list.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;

import java.util.List;

public class LinkMoreButtonDelegate extends ListItemDelegate {

    public LinkMoreButtonDelegate(@NonNull SubViewType viewType) {
        super(viewType);
    }

    @Override
    public View createView(@NonNull Context context, @NonNull String name, int position, @NonNull ViewGroup parent, @Nullable View convertView, @NonNull List<ListItemEntity> itemList, boolean enableImpression) {
        final View view;
        final ViewHolder holder;
        if (isHolderMatching(convertView)) {
            view = convertView;
            holder = (ViewHolder)view.getTag();
        } else {
            // This delegate always builds a LinkMoreButton, which is what lets ViewHolder cast the
            // root without a check.
            view = createItemView(context);
            holder = createHolder(view);
        }

        // Clear any click listener left on a reused view.
        view.setOnClickListener(null);

        final ListItemEntity item = itemList.get(position);
        // Data goes in before the style, so applyStyle works on a button that already shows the
        // current item.
        bindData(item, holder);
        bindItem(itemList, position, holder);

        view.setTag(holder);
        return view;
    }

    private View createItemView(@NonNull Context context) {
        return new LinkMoreButton(context);
    }

    private ViewHolder createHolder(@NonNull View view) {
        return new ViewHolder(view, subViewType);
    }

    private boolean isHolderMatching(final View convertView) {
        if(convertView == null) {
            return false;
        }

        return convertView.getTag() instanceof ViewHolder && ((ViewHolder)convertView.getTag()).subViewType == this.subViewType;
    }

    private void bindData(ListItemEntity data, ViewHolder holder) {
        holder.linkButton.setData(data);
    }


    private void bindItem(@NonNull final List<ListItemEntity> itemList, final int position, ViewHolder holder) {
        final ListItemEntity item = itemList.get(position);
        // Styling is applied only for a LinkEntity with a non-null style; otherwise nothing is
        // applied, and a reused button keeps whatever style it had before.
        holder.bindStyle(item);
    }

    public static class ViewHolder {
        public SubViewType subViewType;

        public LinkMoreButton linkButton;

        public ViewHolder(View root, SubViewType subViewType) {
            this.subViewType = subViewType;

            // The cast assumes the root is a LinkMoreButton; createItemView is where that holds.
            this.linkButton = (LinkMoreButton)root;
        }

        public void bindStyle(ListItemEntity item) {
            if(!(item instanceof LinkEntity))  {
                return;
            }
            StyleVO styleVO = ((LinkEntity) item).getStyle();
            if (styleVO != null)
                WidgetUtil.applyStyle(linkButton, styleVO);

        }

        public void setClickListener(ViewInnerItemListener.ClickListener clickListener) {
            this.linkButton.setViewInnerItemClickListener(clickListener);
        }
    }
}
