/*
 * Dialog that lists the sort options held in sortFilterData and reports the chosen one. The
 * adapter reads the list through the static getSortFilterData accessor and marks the option whose
 * key equals the current sort. Tapping an option with a non-empty key sends that key to the target
 * fragment's onActivityResult and dismisses; tapping the root container or the close button only
 * dismisses. sortFilterData is read on every adapter call, so it has to be non-null before the
 * list binds.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.logger.internal.UnusedChecking;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.databinding.FragmentTravelBookingHomeHoticeBinding;
import com.telvilia.mobile.domain.travel.dto.legacy.feature.booking.data.SortFilterData;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

public class TravelBookingSortDialogFragment extends DialogFragment {
    /**
     * Set in onCreateView; initView relies on it, which is why initView runs from onViewCreated.
     */
    private FragmentTravelBookingHomeHoticeBinding binding;
    private SortFilterData sortFilterData;
    private SortListAdapter sortListAdapter;

    /**
     * Static accessor through which the inner adapter reads the fragment's data.
     */
    static SortFilterData getSortFilterData(TravelBookingSortDialogFragment fragment) {
        return fragment.sortFilterData;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnusedChecking.logKeyValue("MPA-9820", "TravelBookingSortDialogFragment");
        // Style is set here, before onCreateDialog builds the dialog, so the theme applies to it.
        setStyle(DialogFragment.STYLE_NO_TITLE, com.telvilia.mobile.commonui.R.style.CoupangTheme_Translucent_NoTitleBar);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        if (dialog.getWindow() != null) {
            // A transparent window background leaves only the layout's own drawing visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTravelBookingHomeHoticeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        NewGnbUtils.setDialogWhiteStatusBar(getActivity(), getDialog());
    }

    private void initView() {
        binding.titleText.setText(R.string.travel_booking_list_sort_dialog_title);
        sortListAdapter = new SortListAdapter(getActivity());
        binding.contentList.setAdapter(sortListAdapter);
        binding.contentList.setListViewHeightBasedOnChildren(WidgetUtil.pxToDp(340));
        sortListAdapter.notifyDataSetChanged();
        // Clicks go through ClickHookDispatcher; a click on the root container counts as cancel
        // and dismisses.
        ClickHookDispatcher.setOnItemClickListener(binding.contentList, this::onSortItemSelected);
        ClickHookDispatcher.setOnClickListener(binding.rootContainer, this::onCancelClicked);
        ClickHookDispatcher.setOnClickListener(binding.closeButton, this::onCloseClicked);
    }

    private void onSortItemSelected(AdapterView<?> parent, View view, int position, long id) {
        SortFilterData.Sort sort = sortListAdapter.getItem(position);

        // A null item or a key that fails StringUtil.isNotEmpty is ignored and the dialog stays
        // open; with no target fragment it also stays open.
        if (sort != null && StringUtil.isNotEmpty(sort.getKey())) {
            if (getTargetFragment() == null) {
                return;
            }

            Intent intent = new Intent();
            // Example: choosing a key of price yields an Intent with sort_select_result set to
            // price, delivered with request code 400 and RESULT_OK.
            intent.putExtra("sort_select_result", sort.getKey());
            getTargetFragment().onActivityResult(400, Activity.RESULT_OK, intent);
            dismiss();
        }
    }

    private void onCancelClicked(View v) {
        dismiss();
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    public class SortListAdapter extends BaseAdapter {
        private final LayoutInflater inflater;

        SortListAdapter(Context context) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // The count follows the current sort list, so the list view asks for exactly that many
            // rows.
            return CollectionUtil.size(getSortFilterData(TravelBookingSortDialogFragment.this).getSort());
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public SortFilterData.Sort getItem(int position) {
            // Bounds-checked with CollectionUtil.hasIndex, returning null outside the list.
            if (CollectionUtil.hasIndex(getSortFilterData(TravelBookingSortDialogFragment.this).getSort(), position)) {
                return getSortFilterData(TravelBookingSortDialogFragment.this).getSort().get(position);
            }
            return null;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A recycled view is reused only if its tag holds a ViewHolder; otherwise
            // sort_option_layout is inflated and a new holder is made. The tag is reset every time
            // so that the next recycle finds it.
            if (hasViewHolderTag(convertView)) {
                viewHolder = (ViewHolder) convertView.getTag();
            } else {
                convertView = inflater.inflate(R.layout.sort_option_layout, parent, false);
                viewHolder = createViewHolder(convertView);
            }
            bindViewHolder(viewHolder, position);
            convertView.setTag(viewHolder);
            return convertView;
        }

        private boolean hasViewHolderTag(final View convertView) {
            return convertView != null && convertView.getTag() != null && convertView.getTag() instanceof ViewHolder;
        }

        private ViewHolder createViewHolder(View convertView) {
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.radioIcon = (ImageView) convertView.findViewById(R.id.option_radio);
            viewHolder.textLabel = (TextView) convertView.findViewById(R.id.option_text);
            return viewHolder;
        }

        private void bindViewHolder(ViewHolder viewHolder, int position) {
            viewHolder.radioIcon.setSelected(isSelectedPosition(position));
            // Indexes the list without a bounds check; positions come from getView, which the list
            // calls only below getCount.
            viewHolder.textLabel.setText(getSortFilterData(TravelBookingSortDialogFragment.this).getSort().get(position).getTitle());
        }

        /**
         * Example: with the current sort distance and keys price, distance, only position 1 gets a
         * selected radio icon.
         */
        private boolean isSelectedPosition(final int position) {
            return CollectionUtil.hasIndex(getSortFilterData(TravelBookingSortDialogFragment.this).getSort(), position)
                    && StringUtil.isEqual(getSortFilterData(TravelBookingSortDialogFragment.this).getCurrentSort(), getSortFilterData(TravelBookingSortDialogFragment.this).getSort().get(position).getKey());
        }

        /**
         * Caches the two child views so getView skips findViewById on reuse.
         */
        private class ViewHolder {
            TextView textLabel;
            ImageView radioIcon;
        }
    }
}
