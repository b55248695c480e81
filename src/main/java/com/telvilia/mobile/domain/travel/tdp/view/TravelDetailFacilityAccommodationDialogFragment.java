/*
 * Full-screen dialog listing an accommodation's facility groups, each with a title, a description
 * and a grid of icons with labels. newInstance stores a FacilityVO in the arguments, and
 * onCreateView reads it back. initViews then sets up a white title bar whose back button dismisses
 * the dialog and attaches FacilityListAdapter to the list. The adapter converts the value objects
 * once, at construction, into FacilityItem and IconAndText holders and rebuilds a row's icon grid
 * on each getView. If the arguments are missing, the host activity is finished instead.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.databinding.FragmentTravelDetailFacilityListBinding;
import com.telvilia.mobile.domain.travel.tdp.vo.FacilityDetailAccommodationVO;
import com.telvilia.mobile.domain.travel.tdp.vo.FacilityVO;
import com.telvilia.mobile.domain.travel.tdp.vo.IconVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class TravelDetailFacilityAccommodationDialogFragment extends Hilt_TravelDetailFacilityAccommodationDialogFragment {

    /**
     * Shared key: newInstance writes the facility under it and restoreFacility reads it back.
     */
    private static final String BUNDLE_KEY_FACILITY = "FACILITY";
    /**
     * Filled by restoreFacility in onCreateView; initViews reads its title and gives it to the
     * adapter.
     */
    private FacilityVO facility;
    private FragmentTravelDetailFacilityListBinding binding;

    @Inject
    TitleBarBuilder titleBarBuilder;

    /**
     * List adapter whose items are built once in the constructor and never change afterwards.
     */
    public class FacilityListAdapter extends BaseAdapter {
        private Context context;
        private List<FacilityItem> items;

        /**
         * Cached in each row's tag so a recycled row skips the findViewById lookups.
         */
        class ViewHolder {
            TextView titleView;
            TextView descriptionView;
            GridLayout facilityLayout;

            public ViewHolder(View v) {
                titleView = v.findViewById(R.id.title);
                descriptionView = v.findViewById(R.id.description);
                facilityLayout = v.findViewById(R.id.facility_layout);
            }
        }

        /**
         * Built for each inflated icon view and not cached, because icon views are recreated on
         * every bind.
         */
        class ViewFacilityHolder {
            ImageView iconView;
            TextView nameView;

            ViewFacilityHolder(View v) {
                iconView = v.findViewById(R.id.icon);
                nameView = v.findViewById(R.id.name);
            }
        }

        /**
         * Builds the items eagerly; facilityVO must be non-null because buildFacilityItems calls
         * it directly.
         */
        private FacilityListAdapter(Context context, FacilityVO facilityVO) {
            this.context = context;
            items = buildFacilityItems(facilityVO);
        }

        @Override
        public int getCount() {
            return CollectionUtil.size(items);
        }

        @Override
        public FacilityItem getItem(int i) {
            return items.get(i);
        }

        /**
         * The position serves as the id; it stays stable because the item list never changes.
         */
        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Every row reports disabled, so the list only displays content and no row responds to
         * selection.
         */
        @Override
        public boolean isEnabled(int i) {
            return false;
        }

        /**
         * A new row is always tagged with its ViewHolder, so the cast on a recycled convertView
         * holds for rows this adapter created.
         */
        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            FacilityItem item = getItem(i);
            ViewHolder holder;

            if (convertView == null) {
                View v = LayoutInflater.from(context).inflate(R.layout.travel_detail_facility_accommodation_item, parent, false);
                holder = new ViewHolder(v);
                v.setTag(holder);
                convertView = v;
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            bindItem(holder, item);
            return convertView;
        }

        private void bindItem(ViewHolder holder, FacilityItem item) {
            holder.titleView.setText(FacilityItem.getTitle(item));
            holder.descriptionView.setText(FacilityItem.getDescription(item));
            bindIcons(holder, FacilityItem.getIcons(item));
        }

        /**
         * The grid is cleared first because a recycled row may still hold the previous item's
         * icons. Columns are assigned in a cycle: with 3 columns and 5 icons, count goes
         * 0,1,2,0,1, and each cell gets weight 1 with width 0 so the columns share the width
         * equally.
         */
        private void bindIcons(ViewHolder holder, List<IconAndText> icons) {
            holder.facilityLayout.removeAllViews();
            if (CollectionUtil.isEmpty(icons)) return;

            int count = 0;
            for (IconAndText iconAndText : icons) {
                // Inflated without a parent because the layout params are supplied when addView
                // adds the view to the grid.
                View v = LayoutInflater.from(context).inflate(R.layout.travel_detail_facility_icon_item, null, false);
                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.width = 0;
                // The post-increment uses the current column and then advances; the modulo wraps
                // it back to 0 after the last column.
                params.columnSpec = GridLayout.spec(count++, 1f);
                count %= holder.facilityLayout.getColumnCount();
                ViewFacilityHolder iconHolder = new ViewFacilityHolder(v);
                // The icon keeps its original shape, with no transform, and a default facility
                // icon shows until the image loads.
                ImageLoader.newRequester()
                        .load(IconAndText.getPath(iconAndText))
                        .placeholder(com.telvilia.mobile.commonui.R.drawable.travel_ic_facility_default)
                        .dontTransform()
                        .into(iconHolder.iconView);
                iconHolder.nameView.setText(IconAndText.getDescription(iconAndText));
                holder.facilityLayout.addView(v, params);
            }
        }

        /**
         * Null or empty details give an empty list, so getCount returns 0 and the list shows no
         * rows.
         */
        private List<FacilityItem> buildFacilityItems(FacilityVO facilityVO) {
            List<FacilityItem> list = new ArrayList<>();
            if (CollectionUtil.isEmpty(facilityVO.getFacilityDetails())) return list;

            for (FacilityDetailAccommodationVO vo : facilityVO.getFacilityDetails()) {
                list.add(
                        new FacilityItem(vo.getTitle(), vo.getDescription(),
                                buildIconItems(vo.getIcons()))
                );
            }

            return list;
        }

        /**
         * Null or empty icons give an empty list, so bindIcons returns right after clearing the
         * grid.
         */
        private List<IconAndText> buildIconItems(List<IconVO> icons) {
            List<IconAndText> list = new ArrayList<>();
            if (CollectionUtil.isEmpty(icons)) return list;
            for (IconVO vo : icons) {
                list.add(new IconAndText(vo.getDescription(), vo.getPath()));
            }
            return list;
        }
    }


    /**
     * Holds one icon's label and image path; the path goes to ImageLoader and the label to the
     * name view.
     */
    private class IconAndText {
        private String description;
        private String path;

        IconAndText(String description, String path) {
            this.description = description;
            this.path = path;
        }

        static String getDescription(IconAndText iat) {
            return iat.description;
        }

        static String getPath(IconAndText iat) {
            return iat.path;
        }
    }

    /**
     * Holds one facility group for a row: its title, its description and its already-converted
     * icons.
     */
    private class FacilityItem {
        private String title;
        private String description;
        private List<IconAndText> icons;

        FacilityItem(String title, String description, List<IconAndText> icons) {
            this.title = title;
            this.description = description;
            this.icons = icons;
        }

        static String getTitle(FacilityItem item) {
            return item.title;
        }

        static String getDescription(FacilityItem item) {
            return item.description;
        }

        static List<IconAndText> getIcons(FacilityItem item) {
            return item.icons;
        }
    }

    /**
     * The dialog's status bar is styled whatever happens. A null title bar, or one without a back
     * button, simply skips the title or the dismiss handler.
     */
    private void setupTitleBar(View v, String title) {
        BaseTitleBar titleBar = titleBarBuilder.build(getActivity(), TitleBarStyle.WHITE_GNB_BACK_TITLE, v);
        NewGnbUtils.setDialogWhiteStatusBar(getActivity(), getDialog());

        if (titleBar != null) {
            titleBar.setTitleTexts(title, null);
            if (titleBar.getButtonBack() != null) {
                ClickHookDispatcher.setOnClickListener(titleBar.getButtonBack(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
        }
    }

    /**
     * Needs facility to be non-null; onCreateView calls this only after restoreFacility has
     * returned true.
     */
    private void initViews(View v) {
        setupTitleBar(v, facility.getTitle());
        binding.listView.setAdapter(new FacilityListAdapter(getContext(), facility));
    }

    /**
     * The facility travels through the arguments as a Serializable, so it is still there when the
     * fragment is recreated.
     */
    public static TravelDetailFacilityAccommodationDialogFragment newInstance(FacilityVO facility) {
        TravelDetailFacilityAccommodationDialogFragment instance = new TravelDetailFacilityAccommodationDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_KEY_FACILITY, facility);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Reads any bundle it is given; onCreateView passes the arguments. It returns false only when
     * the bundle itself is null.
     */
    private boolean restoreFacility(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            facility = (FacilityVO) savedInstanceState.getSerializable(BUNDLE_KEY_FACILITY);
            return true;
        }

        return false;
    }

    /**
     * A plain Dialog with the facility dialog theme.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), R.style.TravelDetailPageFacilityDialog);
    }

    /**
     * Without arguments the activity is finished, and the inflated but unfilled root is still
     * returned because this method must return a view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTravelDetailFacilityListBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        if (!restoreFacility(getArguments())) {
            if (getActivity() != null) {
                getActivity().finish();
            }

            return view;
        }

        initViews(view);
        return view;
    }
}
