/*
 * ListAdapter for Popup's list that draws each item as a row with text, an optional icon and an
 * optional radio button, recycling rows through a ViewHolder kept in the view tag. Text and icon
 * come from the converter if there is one, otherwise from the item itself when it implements
 * SingleChoiceItem, otherwise from toString. When checks are shown, a checker decides each radio
 * state. Without a checker, the selected position decides it, and Popup's item click sets that
 * position before calling notifyDataSetChanged.
 */
package com.telvilia.mobile.payment.internal.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.telvilia.mobile.payment.R;

import java.util.List;

public class SingleChoiceAdapter<T> extends BaseAdapter {
    private Context context;
    private List<T> items;
    private int selectedPosition;
    private boolean showChecks;
    private SingleChoiceItemChecker checker;
    private SingleChoiceItemConverter converter;

    /**
     * Does not refresh any rows itself, so callers follow it with notifyDataSetChanged as Popup
     * does.
     */
    public void setSelectedPosition(final int position) {
        this.selectedPosition = position;
    }

    /**
     * Row content contract, in which a drawable id of 0 or -1 means no icon.
     */
    public interface SingleChoiceItem {
        @DrawableRes
        int getLeftDrawable();

        String getItemText();
    }

    public interface SingleChoiceItemChecker<T> {
        boolean isChecked(T item);
    }

    public interface SingleChoiceItemConverter<T> {
        SingleChoiceItem convert(T item);
    }

    class ViewHolder {
        TextView textView;
        ImageView iconView;
        RadioButton radioButton;

        public ViewHolder(TextView textView, ImageView iconView, RadioButton radioButton) {
            this.textView = textView;
            this.iconView = iconView;
            this.radioButton = radioButton;
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(final int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final TextView textView;
        final ImageView iconView;
        final RadioButton radioButton;
        final View layout;

        // A recycled view reuses the holder stored when it was first inflated. New rows are
        // inflated against the parent without being attached to it.
        if (null != convertView) {
            final ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            layout = convertView;
            textView = viewHolder.textView;
            iconView = viewHolder.iconView;
            radioButton = viewHolder.radioButton;
        } else {
            final LayoutInflater inflater;
            inflater = LayoutInflater.from(context);
            layout = inflater.inflate(R.layout.dc_dialog_single_choice_item, parent, false);
            textView = layout.findViewById(R.id.dialog_single_choice_item_text);
            iconView = layout.findViewById(R.id.dialog_single_choice_item_icon);
            radioButton = layout.findViewById(R.id.dialog_single_choice_item_radio);
            layout.setTag(new ViewHolder(textView, iconView, radioButton));
        }

        final T item = (T) getItem(position);

        final SingleChoiceItem singleChoiceItem;
        if (null != converter) {
            singleChoiceItem = converter.convert(item);
        } else if (item instanceof SingleChoiceItem) {
            singleChoiceItem = (SingleChoiceItem) item;
        } else {
            singleChoiceItem = null;
        }

        if (singleChoiceItem != null) { // Use generic SingleChoiceItem interface
            textView.setText(singleChoiceItem.getItemText());
            if ((singleChoiceItem.getLeftDrawable() != 0) && (singleChoiceItem.getLeftDrawable() != -1)) {
                iconView.setImageResource(((SingleChoiceItem) item).getLeftDrawable());
                iconView.setVisibility(View.VISIBLE);
            } else {
                iconView.setVisibility(View.GONE);
            }
        } else { // Default, use toString()
            textView.setText(getItem(position).toString());
            iconView.setVisibility(View.GONE);
        }

        // Showing checks replaces the icon with the radio button.
        radioButton.setVisibility(showChecks ? View.VISIBLE : View.GONE);

        if (showChecks) {
            iconView.setVisibility(View.GONE);

            if (checker != null) {
                radioButton.setChecked(checker.isChecked(getItem(position)));
            } else {
                // Example: after a tap on the third item, selectedPosition is 2 and only row 2 is
                // checked.
                radioButton.setChecked(selectedPosition == position);
            }
        }

        return layout;
    }
}
