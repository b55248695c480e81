/*
 * Supplies the dropdown rows as TextViews showing each item's toString(), and keeps the selected
 * position that DropdownButton writes so the matching row is highlighted. Rows are inflated once
 * and reused through a ViewHolder tag, while colors, background and, under the RLUX theme,
 * typeface are rebound on each call.
 */
package com.telvilia.mobile.design.button;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.ColorUtils;

import com.telvilia.mobile.design.R;
import com.telvilia.mobile.platform.rds.theme.Theme;
import com.telvilia.mobile.rds.parts.util.ContextExtensionKt;

import java.util.List;

public class DropdownButtonAdapter<T> extends BaseAdapter {

    static class ViewHolder {
        TextView textView;

        public ViewHolder(TextView textView) {
            this.textView = textView;
        }
    }

    protected final Context context;
    protected final List items;
    /**
     * Defaults to 0, so the first row counts as selected until DropdownButton sets another
     * position.
     */
    protected int selectedPosition;
    public Theme theme = Theme.COUPANG;

    public DropdownButtonAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Runs only when a row is inflated, so reused rows keep the size and padding they were created
     * with; padding is 12 dp vertical and 20 dp horizontal, rounded to pixels.
     */
    private void applyThemeStyle(TextView targetView) {
        if (theme == Theme.RLUX) {
            targetView.setTextSize(16);
            targetView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int paddingVertical = ContextExtensionKt.dpToPxRounded(targetView.getContext(), 12);
            int paddingHorizontal = ContextExtensionKt.dpToPxRounded(targetView.getContext(), 20);

            targetView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final TextView textView;
        if (convertView != null) {
            // A reused row keeps its TextView in the tag set when it was inflated, avoiding a new
            // findViewById.
            ViewHolder holder = (ViewHolder) convertView.getTag();
            textView = holder.textView;
        } else {
            View view = LayoutInflater.from(this.context)
                    .inflate(R.layout.dc_item_dropdown, parent, false);
            textView = (TextView) view.findViewById(R.id.text_dc_dropdown_item);
            applyThemeStyle(textView);
            view.setTag(new ViewHolder(textView));
        }

        int textColor;
        int backgroundColor;

        if (position == selectedPosition) {
            textColor = ContextCompat.getColor(context, R.color.primary_blue_01);
            // The selected background is the highlight text color at alpha 25 of 255, about ten
            // percent opacity.
            backgroundColor = ColorUtils.setAlphaComponent(textColor, 25);

            if (theme == Theme.RLUX) {
                textColor = ContextCompat.getColor(context, R.color.rds_bluegray_1000);
                backgroundColor = ContextCompat.getColor(context, R.color.rds_bluegray_100);
                // The typeface is set on every bind, bold here and normal below, so a reused row
                // does not keep the previous row's weight.
                textView.setTypeface(null, Typeface.BOLD);
            }
            textView.setTextColor(textColor);
            textView.setBackgroundColor(backgroundColor);
        } else {
            textColor = ContextCompat.getColor(context, R.color.primary_black_text_02);

            if (theme == Theme.RLUX) {
                textColor = ContextCompat.getColor(context, R.color.rds_bluegray_1000);
                textView.setTypeface(null, Typeface.NORMAL);
            }

            textView.setTextColor(textColor);
            // Unselected rows use the selector drawable in place of any solid color left from an
            // earlier selected binding.
            textView.setBackgroundDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.dc_btn_text_white_selector, null));
        }

        textView.setText(getItem(position).toString());

        return textView;
    }
}
