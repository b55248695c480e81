/*
 * A full-screen dialog that lists an accommodation's facility groups. newInstance puts the
 * facility item into the argument bundle. onCreateView reads it back, puts the item's title in the
 * title bar and fills the list through a FacilityListAdapter. The adapter turns each
 * FacilityDetailVO into a FacilityItem. For each row it fills a GridLayout with one inflated text
 * cell per facility, wrapping the cells across the grid's columns. The title bar's back button
 * dismisses the dialog.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.gridlayout.widget.GridLayout;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.widget.spannable.TravelSpannedUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.data.listitem.TravelFacilityInfoListItem;
import com.telvilia.mobile.domain.travel.databinding.FragmentTravelDetailFacilityListBinding;
import com.telvilia.mobile.domain.travel.tdp.vo.FacilityDetailVO;
import com.telvilia.mobile.domain.travel.widget.TravelTextView;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class TravelDetailFacilityDialogFragment  extends Hilt_TravelDetailFacilityDialogFragment {

    /**
     * Set through TravelDetailFacilityDialogFragment_MembersInjector and used only in
     * setupTitleBar.
     */
    @Inject TitleBarBuilder titleBarBuilder;

    private FragmentTravelDetailFacilityListBinding binding;
    /**
     * loadArguments fills this field, and setupContent and the adapter read it after that, so
     * loadArguments must run first.
     */
    private TravelFacilityInfoListItem facilityItem;

    /**
     * Builds a white back-and-title bar inside view and whitens the dialog's status bar. When the
     * bar has a back button, that button dismisses only this dialog.
     */
    private void setupTitleBar(View view, String pageTitle) {
        BaseTitleBar titleBar = titleBarBuilder.build(getActivity(), TitleBarStyle.WHITE_GNB_BACK_TITLE, view);
        // The status bar is styled whether or not the builder returned a title bar.
        NewGnbUtils.setDialogWhiteStatusBar(getActivity(), getDialog());
        if (titleBar != null) {
            titleBar.setTitleTexts(pageTitle, null);
            if (titleBar.getButtonBack() != null) {
                ClickHookDispatcher.setOnClickListener(
                    titleBar.getButtonBack(),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    }
                );
            }
        }
    }

    private void setupContent(View view) {
        // The title is a list that TravelSpannedUtil turns into styled text. Only its plain string
        // reaches the title bar, so any spans are dropped.
        CharSequence title = TravelSpannedUtil.buildSpannableFromList(view.getContext(), facilityItem.getTitle());
        setupTitleBar(view, title.toString());
        // The adapter builds its row list once, in its constructor, from the facility details of
        // facilityItem.
        binding.listView.setAdapter(new FacilityListAdapter(getContext(), facilityItem));
    }

    /**
     * Stores repFacility as a Serializable under the "FACILITY" key, so the item travels in the
     * fragment's arguments rather than in a field.
     */
    public static TravelDetailFacilityDialogFragment newInstance(TravelFacilityInfoListItem repFacility) {
        TravelDetailFacilityDialogFragment instance = new TravelDetailFacilityDialogFragment();
        Bundle b = new Bundle();
        b.putSerializable("FACILITY", repFacility);
        instance.setArguments(b);
        return instance;
    }

    /**
     * Returns true whenever a bundle exists, even if it has no "FACILITY" entry. It returns false
     * only for a null bundle.
     */
    private boolean loadArguments(Bundle bundle) {
        if (bundle != null) {
            facilityItem = (TravelFacilityInfoListItem) bundle.getSerializable("FACILITY");
            return true;
        }

        return false;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog only carries the facility dialog style; its content is the view that
        // onCreateView returns.
        Dialog dialog = new Dialog(getActivity(), R.style.TravelDetailPageFacilityDialog);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTravelDetailFacilityListBinding.inflate(inflater, container, false);
        View v = binding.getRoot();
        // With no arguments the host activity is finished, but the inflated layout is still
        // returned because onCreateView must return a view.
        if (!loadArguments(getArguments())) {
            if (getActivity() != null) {
                getActivity().finish();
            }
            return v;
        }
        setupContent(v);
        return v;
    }



    /**
     * List adapter with one non-clickable row per facility group: a title, a description and a
     * grid of facility names.
     */
    public class FacilityListAdapter extends BaseAdapter {

        /**
         * Holds a row's views and is stored as the row view's tag, so a recycled row skips
         * findViewById.
         */
        class ViewHolder {
            TravelTextView title;
            TravelTextView description;
            GridLayout facilityLayout;

            public ViewHolder(View v) {
                title = (TravelTextView) v.findViewById(R.id.title);
                description = (TravelTextView) v.findViewById(R.id.description);
                facilityLayout = (GridLayout) v.findViewById(R.id.facility_layout);
            }
        }

        /**
         * Holder for one facility cell that is inflated into a row's grid.
         */
        class ViewFacilityHolder {
            TravelTextView name;
            ViewFacilityHolder(View v) {
                name = (TravelTextView) v.findViewById(R.id.name);
            }
        }

        private List<FacilityItem> items;
        private Context context;

        /**
         * Returns an empty list when there are no facility details, so getCount is 0 and the list
         * shows nothing.
         */
        private List<FacilityItem> buildItems(TravelFacilityInfoListItem item) {
            List<FacilityItem> result = new ArrayList<>();
            if (CollectionUtil.isEmpty(item.getFacilityDetails())) { return result; }

            for (FacilityDetailVO facilityDetailVO : item.getFacilityDetails()) {
                result.add(new FacilityItem(facilityDetailVO.getTitle(), facilityDetailVO.getDescription(), facilityDetailVO.getFacilities()));
            }

            return result;
        }

        /**
         * Each element of facilities is itself a list, handed as it is to the cell's setText. The
         * grid is cleared first because a recycled row still holds the cells of the row it showed
         * before.
         */
        private void bindFacilities(ViewHolder holder, List facilities) {
            // reset views
            holder.facilityLayout.removeAllViews();

            if (CollectionUtil.isEmpty(facilities)) { return; }

            // current column index
            int column = 0;

            for (List facility : (List<List>) facilities) {
                // create child view.
                View childItem = LayoutInflater.from(context).inflate(
                    R.layout.travel_detail_facility_text_item,
                    null,
                    false
                );
                ViewFacilityHolder childHolder = new ViewFacilityHolder(childItem);
                childHolder.name.setText(facility);

                // create layout params
                GridLayout.LayoutParams params = new GridLayout.LayoutParams();

                // set heights and widths
                params.height = GridLayout.LayoutParams.WRAP_CONTENT;
                // A width of 0 with column weight 1 lets the grid split each row's width evenly
                // among its columns.
                params.width = 0;
                params.columnSpec = GridLayout.spec(column++, 1F);
                // Wraps the column index to the grid's column count. With 3 columns, four
                // facilities go to columns 0, 1 and 2, then the fourth starts a new row at column
                // 0. The column count must be at least 1 or the modulo throws.
                column = column % holder.facilityLayout.getColumnCount();

                // apply to child
                holder.facilityLayout.addView(
                    childItem,
                    params
                );
            }
        }

        private void bindItem(ViewHolder holder, FacilityItem item) {
            holder.title.setText(FacilityItem.getTitle(item));
            holder.description.setText(FacilityItem.getDescription(item));
            bindFacilities(holder, FacilityItem.getFacilities(item));
        }

        /**
         * Every row is disabled, so rows neither react to taps nor show a selection.
         */
        @Override
        public boolean isEnabled(int position) {
            return false;
        }

        @Override
        public int getCount() {
            return CollectionUtil.size(items);
        }

        @Override
        public FacilityItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FacilityItem item = getItem(position);
            ViewHolder holder;

            // is it new?
            if (convertView == null) {
                // then, create a new view.
                convertView = LayoutInflater.from(context).inflate(
                    R.layout.travel_detail_facility_item,
                    parent,
                    false
                );

                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // bind data to view
            bindItem(holder, item);

            return convertView;
        }

        /**
         * Private, so only this fragment's setupContent creates the adapter.
         */
        private FacilityListAdapter(Context context, TravelFacilityInfoListItem facilityItem) {
            this.context = context;
            items = buildItems(facilityItem);
        }
    }

    /**
     * Row model holding the title, description and facility lists taken from one FacilityDetailVO.
     */
    private class FacilityItem {
        private List title;
        private List description;
        private List facilities;

        FacilityItem(List title, List description, List facilities) {
            this.title = title;
            this.description = description;
            this.facilities = facilities;
        }

        static List getTitle(FacilityItem item) { return item.title; }
        static List getDescription(FacilityItem item) { return item.description; }
        static List getFacilities(FacilityItem item) { return item.facilities; }
    }

}
