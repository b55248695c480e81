/*
 * Shows a list of nearby map markers under a header, and the list collapses to normalHeight or
 * expands to spreadHeight or wrap-content. toggleList is the single place that flips the expanded
 * state, swaps the arrow image, sets the list height and notifies the OnEventListener. A header
 * click, a release over the touchable wrapper, or the end of a drag inside the list all call it.
 * Drags resize the list live, bounded by isHeightInRange, and the fields dragged, dragStartHeight
 * and dragStartY carry state from the wrapper's down handler to the list's gesture detector.
 * bindItems installs the adapter and decides visibility; with a single item the list stays
 * expanded.
 */
package com.telvilia.mobile.domain.travel.map.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.databinding.TravelDetailMapNearbyListLayoutBinding;
import com.telvilia.mobile.domain.travel.map.source.MapMarkerData;
import com.telvilia.mobile.domain.travel.util.Callable1;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class TravelDetailMapNearbyListLayout extends RelativeLayout {
    /**
     * Same threshold as the literal 6 in toggleList: up to this many items, the expanded list
     * wraps its content.
     */
    public static final int MAX_LIST_ITEM_COUNT = 6;

    private OnEventListener eventListener;

    /**
     * Changed only by toggleList and by bindItems when there is a single item.
     */
    private boolean expanded;
    /**
     * Both heights are read from dimension resources once; isHeightInRange uses them as inclusive
     * bounds.
     */
    private int normalHeight;
    private int spreadHeight;

    /**
     * Set by list scrolling, cleared on each wrapper down event, and checked on the list's
     * ACTION_UP.
     */
    private boolean dragged;
    private int dragStartHeight;
    private int dragStartY;

    private GestureDetectorCompat gestureDetector;
    private TravelDetailMapNearbyListLayoutBinding binding;

    public TravelDetailMapNearbyListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TravelDetailMapNearbyListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflates and attaches the layout to this view, so binding fields are valid from here on.
        binding = TravelDetailMapNearbyListLayoutBinding.inflate(LayoutInflater.from(context), this, true);

        normalHeight = (int) getContext().getResources().getDimension(R.dimen.travel_detail_map_nearby_list_normal_height);
        spreadHeight = (int) getContext().getResources().getDimension(R.dimen.travel_detail_map_nearby_list_spread_height);

        setUpTouchAction();
        setUpGestureListener(context);

        ClickHookDispatcher.setOnClickListener(binding.layoutHeader, this::onHeaderClicked);
    }

    private void setUpTouchAction() {
        binding.layoutTouchableWrapper.setTouchAction(new NearbyListLayoutTouchableWrapper.TouchAction() {

            // List height at the last down event; each move event offsets from it.
            private int startHeight;

            @Override
            public boolean onActionDown(int y, int rawY) {
                // With zero or one item, returning false makes the wrapper's detector ignore the
                // rest of the gesture.
                if (binding.listView.getCount() <= 1) {
                    return false;
                }

                startHeight = binding.listView.getHeight();
                dragged = false;

                // When expanded and the touch lands on the list, the start values are recorded for
                // the list's own detector, and false is returned so the wrapper leaves the gesture
                // to the list.
                if (expanded && isTouchWithinList(y)) {
                    dragStartHeight = binding.listView.getHeight();
                    dragStartY = rawY;
                    return false;
                }

                // A touch at or below the header's top claims the gesture for header dragging.
                if (y >= binding.layoutHeader.getTop()) {
                    return true;
                }

                return false;
            }

            @Override
            public boolean onActionMove(int y, int rawY) {
                if (binding.listView.getCount() <= 1) {
                    return false;
                }

                // y is the offset from the down point, so an upward drag makes the list taller:
                // startHeight 200 and y=-50 give 250.
                int height = startHeight - y;

                // Out-of-range heights are consumed but not applied, which keeps the list between
                // normalHeight and spreadHeight.
                if (!isHeightInRange(height)) {
                    return true;
                }

                WidgetUtil.setLayoutHeight(binding.listView, height);
                return true;
            }

            @Override
            public boolean onActionUp(int y, int rawY) {
                if (binding.listView.getCount() <= 1) {
                    return false;
                }

                // Any release toggles the list, whatever the drag distance.
                toggleList();
                return true;
            }
        });
    }

    private void setUpGestureListener(Context context) {
        this.gestureDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                int y = (int) e2.getRawY();
                // Uses raw screen Y: dragStartHeight 300, dragStartY 900 and a finger at 850 give
                // 350.
                int height = dragStartHeight + dragStartY - y;

                // Resizes only while the current and new heights are in range and the list is
                // scrolled to its top, so a drag inside a scrolled list still scrolls it.
                if (isHeightInRange(binding.listView.getHeight()) && canDragFromTop() && isHeightInRange(height)) {
                    WidgetUtil.setLayoutHeight(binding.listView, height);
                    dragged = true;
                    return true;
                }

                return false;
            }
        });

        TouchHookDispatcher.setViewOnTouchListener(binding.listView, new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A release after an in-range drag toggles the list to snap to one of its states,
                // and the event is consumed.
                if (event.getAction() == MotionEvent.ACTION_UP && dragged && isHeightInRange(binding.listView.getHeight())) {
                    toggleList();
                    return true;
                }

                // Returning the detector's false for ordinary touches lets the ListView handle its
                // own scrolling.
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    public void clearCheckedItems() {
        for (int i = 0; i < binding.listView.getCount(); i++) {
            binding.listView.setItemChecked(i, false);
        }
    }

    public void setOnEventListener(OnEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void selectItem(int position) {
        if (position < 0) {
            return;
        }

        int childCount = position;
        // Position is passed as both the index and the id, matching getItemId.
        binding.listView.performItemClick(binding.listView.getChildAt(childCount), childCount, position);
    }

    private boolean isFirstItemAtTop() {
        // True only when position 0 is the first visible row and its view sits at y 0.
        return binding.listView.getFirstVisiblePosition() == 0
                && binding.listView.getChildAt(0) != null
                && binding.listView.getChildAt(0).getY() == 0;
    }

    private boolean isTouchWithinList(int y) {
        return y >= binding.listView.getTop() && y <= binding.listView.getBottom();
    }

    private boolean isHeightInRange(int height) {
        return height >= normalHeight && height <= spreadHeight;
    }

    private boolean canDragFromTop() {
        return this.isFirstItemAtTop();
    }

    private void onHeaderClicked(View view) {
        toggleList();
    }

    private void toggleList() {
        int count = binding.listView.getCount();

        // One item or none cannot collapse, so the state and the listener stay unchanged.
        if (count <= 1) {
            return;
        }

        expanded = !expanded;
        binding.arrowImage.setImageResource(expanded ? R.drawable.ic_travel_ilp_arrow_open_blue : R.drawable.ic_travel_ilp_arrow_close_blue);
        // Expanded with 4 items gives WRAP_CONTENT, with 8 gives spreadHeight; collapsed gives
        // normalHeight.
        WidgetUtil.setLayoutHeight(binding.listView, expanded ? ((count <= 6) ? LayoutParams.WRAP_CONTENT : spreadHeight) : normalHeight);

        if (eventListener != null) {
            eventListener.onHeaderClick(expanded);
        }
    }

    public interface OnEventListener {
        void onHeaderClick(boolean expanded);
        void onListItemClick(int position);
    }

    public class TravelDetailMapNearbyListAdapter extends BaseAdapter {

        private Context context;
        /**
         * Raw list; getItem casts each element to MapMarkerData, so other element types fail
         * there.
         */
        private List items;
        private Callable1 callback;

        TravelDetailMapNearbyListAdapter(Context context, List items, Callable1 callback) {
            this.context = context;
            this.items = items;
            this.callback = callback;
        }

        @Override
        public int getCount() {
            return CollectionUtil.size(items);
        }

        @Override
        public MapMarkerData getItem(int position) {
            return (MapMarkerData) items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean isEnabled(int position) {
            // Rows report disabled, so clicks reach them through the listener set on each row in
            // getView.
            return false;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // Standard view recycling: a new row stores its holder in the tag, and a reused row
            // reads it back.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_travel_detail_map_nearby, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final MapMarkerData marker = getItem(position);

            // The header strip appears only above the first row.
            holder.headerView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            // A gray dot marks an empty distance, a green dot any other value.
            holder.markerImage.setImageResource(StringUtil.isEmpty(marker.getDistance()) ? R.drawable.travel_near_by_place_dot_gray : R.drawable.travel_near_by_place_dot_green);
            WidgetUtil.setTextOrHide(holder.nameText, marker.getName());
            WidgetUtil.setTextOrHide(holder.distanceText, marker.getDistance());

            // The listener is replaced on every bind so that it captures the current marker and
            // position.
            ClickHookDispatcher.setOnClickListener(convertView, new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Order is marker callback first, then the position listener, then the
                    // ListView item click.
                    if (callback != null) {
                        callback.call(marker);
                    }

                    if (binding.listView == null) {
                        return;
                    }

                    if (eventListener != null) {
                        eventListener.onListItemClick(position);
                    }

                    binding.listView.performItemClick(view, position, position);
                }
            });

            return convertView;
        }

        /**
         * Extends RecyclerView.ViewHolder only to hold view references for this BaseAdapter.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            View headerView;
            ImageView markerImage;
            TextView nameText;
            TextView distanceText;

            public ViewHolder(View v) {
                super(v);

                headerView = v.findViewById(R.id.view_first_item_header);
                markerImage = (ImageView) v.findViewById(R.id.image_marker);
                nameText = (TextView) v.findViewById(R.id.text_name);
                distanceText = (TextView) v.findViewById(R.id.text_distance);
            }
        }
    }

    public boolean bindItems(List items, Callable1 callback) {
        // With at least one item, a new adapter replaces the old one and the layout becomes
        // visible.
        if (CollectionUtil.hasAtLeast(items, 1)) {
            setVisibility(View.VISIBLE);
            binding.listView.setAdapter(new TravelDetailMapNearbyListAdapter(getContext(), items, callback));

            // A single item stays expanded with its arrow hidden, since toggleList ignores counts
            // of one or less.
            if (binding.listView.getCount() == 1) {
                expanded = true;
                binding.arrowImage.setVisibility(View.GONE);
            }

            return true;
        } else {
            // Otherwise the layout is hidden, false is returned and the previous adapter stays
            // set.
            setVisibility(View.GONE);
        }

        return false;
    }
}
