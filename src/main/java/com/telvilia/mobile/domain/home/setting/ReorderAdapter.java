/*
 * Backs a drag-and-drop list of DragNDropItem rows in which the user ticks which categories to
 * keep and puts them in order. The adapter holds the caller's list itself and edits it in place.
 * drop moves an entry, and a checkbox or title click flips an entry's checked flag; after either,
 * every entry's rank is recomputed and the list view is told to redraw. The first fixedCount
 * entries are marked fixed in the constructor and render as checked, locked and without a drag
 * handle. Changes are reported through the optional MessageListener, and a refused check beyond
 * maxChecked is also logged as an analytics event.
 */
package com.telvilia.mobile.domain.home.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.domain.home.schema.HomeCategoryPreferenceClick;
import com.telvilia.mobile.domain.home.setting.fragment.CategoryDragNDropFragment;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.Predicate;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

public class ReorderAdapter extends BaseAdapter implements DragSortListView.DropListener {

    /**
     * message exchange interface
     */
    public interface MessageListener {

        /**
         * Receives the event kind and a text: the item title for CHECKED, UNCHECKED and MOVE, or
         * the formatted limit message for OVER_CHECKED.
         */
        void onMessage(CategoryDragNDropFragment.MessageType messageType, String msg);
    }

    /**
     * Item view wrapper
     */
    public class ViewHolder {

        private TextView rankView;

        private CheckBox checkBox;

        private RelativeLayout contentLayout;

        private ImageView iconView;

        private TextView titleView;

        private ImageView dragHandle;

        /**
         * Looks up the row's child views once per inflated row and wires both clicks; the title
         * listener later reads this holder back from the title's tag, which bindView sets.
         */
        private ViewHolder(final View view) {

            contentLayout = view.findViewById(R.id.layout_content);

            rankView = view.findViewById(R.id.rank);

            checkBox = view.findViewById(R.id.enable);
            checkBox.setOnClickListener(v -> onCheckClick(v));

            iconView = view.findViewById(R.id.icon);

            titleView = view.findViewById(R.id.title);
            titleView.setOnClickListener(v -> onTitleClick(v));

            dragHandle = view.findViewById(R.id.drag_handle);
        }

        private void onCheckClick(final View v) {

            onCheckChanged(v);
        }

        private void onTitleClick(final View v) {

            toggleCheck(v);
        }

        /**
         * Runs after the checkbox has already flipped, so isChecked here is the new state. The
         * limit test runs before the item's own flag is updated, so getCheckedCount still excludes
         * it: with maxChecked 5 and five items checked, a sixth check is undone and only
         * OVER_CHECKED is sent.
         */
        private void onCheckChanged(final View v) {

            final CheckBox box = (CheckBox) v;
            if (box.isChecked() && getCheckedCount() >= maxChecked) {
                box.setChecked(false);
                if (listener != null) {
                    listener.onMessage(CategoryDragNDropFragment.MessageType.OVER_CHECKED,
                            String.format(context.getResources()
                                            .getString(com.telvilia.mobile.commonui.R.string.maximum_item_format),
                                    maxChecked));
                    // The analytics event is built and logged only inside the listener check, so
                    // with no listener a refused check is just reverted.
                    HomeCategoryPreferenceClick overChecked = HomeCategoryPreferenceClick.builder()
                            .setLabel(context.getString(com.telvilia.mobile.common.R.string.cnt_mycate_setting_over_checked))
                            .putExtra("currentView", referrerStore.getCurrentUrl()).build();
                    FluentLogger.get().withData(overChecked).log();
                }
                return;
            }

            // bindView stores the bound item on the checkbox tag; because rows are recycled, this
            // is whichever item the row currently shows.
            final DragNDropItem item = (DragNDropItem) v.getTag();
            final CheckBox b = (CheckBox) v;
            item.setChecked(b.isChecked());

            // Recolours this row at once; notifyDataSetChanged below rebinds the visible rows as
            // well, which is what refreshes the rank numbers set by updateRanks.
            applyColors(iconView, titleView, contentLayout, b.isChecked());

            if (listener != null) {
                listener.onMessage(item.isChecked() ? CategoryDragNDropFragment.MessageType.CHECKED
                        : CategoryDragNDropFragment.MessageType.UNCHECKED, item.getTitle());
            }
            updateRanks();
            notifyDataSetChanged();
        }

        private void toggleCheck(final View v) {

            // The clicked title's tag is this row's holder, so the row's own checkbox is flipped
            // by hand and then sent through the same path as a direct click, including the
            // maxChecked test.
            final CheckBox target = ((ViewHolder) v.getTag()).checkBox;
            target.setChecked(!target.isChecked());
            onCheckChanged(target);
        }

    }

    private Context context;

    private LayoutInflater inflater;

    /**
     * The same list object the caller passed in and getItems returns; drops and check changes
     * mutate it directly, so the caller sees the new order and flags.
     */
    private List<DragNDropItem> items;

    private MessageListener listener;

    /**
     * Number of leading positions that are fixed; ReorderController also reads it to pin those
     * rows.
     */
    private int fixedCount;

    /**
     * Upper bound on checked items, tested only when a box is newly checked.
     */
    private int maxChecked;

    private ReferrerStore referrerStore;

    public ReorderAdapter(final Context context, final List<DragNDropItem> items,
            final int fixedCount, final int maxChecked, final MessageListener listener) {

        this.context = context;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.items = items;

        this.fixedCount = fixedCount;

        this.maxChecked = maxChecked;

        this.listener = listener;

        this.referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE);

        // Ranks depend only on the checked flags, so computing them before the fixed flags are set
        // gives the same result.
        updateRanks();

        applyInitialChecks(items, fixedCount);
    }

    /**
     * Numbers checked items 1, 2, 3 … in list order and gives every unchecked item
     * Integer.MIN_VALUE; checked, unchecked, checked becomes 1, MIN_VALUE, 2. It must rerun after
     * any reorder or check change, since ranks are stored on the items and bindView only reads
     * them.
     */
    private void updateRanks() {

        if (CollectionUtil.isEmpty(items)) {
            return;
        }

        int rank = 1;
        for (final DragNDropItem dndItem : items) {
            final int tempRank;
            if (dndItem.isChecked()) {
                tempRank = rank++;
            } else {
                tempRank = Integer.MIN_VALUE;
            }
            dndItem.setRank(tempRank);
        }
    }

    /**
     * item 값 적용
     *
     * @param holder   viewholder
     * @param dndItem item정보
     */
    private void bindView(final ViewHolder holder, final DragNDropItem dndItem) {

        // Blank for unchecked rows; the rank > 0 test also keeps the MIN_VALUE marker from
        // showing.
        holder.rankView.setText(dndItem.isChecked() && dndItem.getRank() > 0 ? String.valueOf(dndItem.getRank()) : "");

        // These tags are how the click handlers find their data: the title carries the holder and
        // the checkbox carries the item.
        holder.titleView.setTag(holder);
        holder.titleView.setText(dndItem.getTitle());

        holder.checkBox.setTag(dndItem);
        // Fixed items appear checked even when their own checked flag is false; rank and
        // getCheckedCount still go by the flag alone.
        holder.checkBox.setChecked(dndItem.isFixed() || dndItem.isChecked());

        if (dndItem.isFixed()) {
            // fixed item
            holder.checkBox.setEnabled(false);
            holder.dragHandle.setVisibility(View.GONE);
        } else {
            holder.checkBox.setEnabled(true);
            holder.dragHandle.setVisibility(View.VISIBLE);
        }

        applyColors(holder.iconView, holder.titleView, holder.contentLayout, holder.checkBox.isChecked());

        if (dndItem.getCategory() != null) {
            ImageLoader.get().load(dndItem.getCategory().getIconUrl()).into(holder.iconView);
        }
    }

    /**
     * 체크 초기화
     *
     * @param items      item정보
     * @param fixedCount 고정 카운트
     */
    private void applyInitialChecks(final List<DragNDropItem> items, final int fixedCount) {

        if (CollectionUtil.isEmpty(items)) {
            return;
        }

        // Marks positions 0 to fixedCount − 1 as fixed and clears the flag on all others; with
        // fixedCount 2 and four items the flags become true, true, false, false.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setFixed(i < fixedCount);
        }
    }

    /**
     * item 색상 적용
     *
     * @param iconView   아이콘
     * @param titleView  타이틀
     * @param contentLayout  레이아웃
     * @param isChecked  체크여부
     */
    private void applyColors(final ImageView iconView, final TextView titleView,
            final RelativeLayout contentLayout, final boolean isChecked) {

        // Checked rows draw the icon fully opaque with dark text on white; unchecked rows get
        // alpha 125 of 255, light gray text and an off-white background.
        iconView.setAlpha(isChecked ? 255 : 125);
        titleView.setTextColor(WidgetUtil.parseColor(isChecked ? "#111111" : "#CCCCCC"));
        contentLayout.setBackgroundColor(WidgetUtil.parseColor(isChecked ? "#FFFFFF" : "#FAFAFA"));
    }

    /**
     * 드랍 로직 수행
     *
     * @param from  시작위치
     * @param to 종료위치
     */
    @Override
    public void drop(final int from, final int to) {

        // Remove-then-insert means to indexes the shortened list: for [A, B, C], drop(0, 2) leaves
        // [B, C] and inserts A at index 2, giving [B, C, A].
        if (from != to) {
            final DragNDropItem item = items.remove(from);
            items.add(to, item);
            updateRanks();
            notifyDataSetChanged();

            // Only moves of checked items are reported; moving an unchecked item changes no rank.
            if (listener != null && item.isChecked()) {
                listener.onMessage(CategoryDragNDropFragment.MessageType.MOVE, item.getTitle());
            }
        }
    }

    /**
     * item 개수
     *
     * @return int
     */
    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * view 공통
     *
     * @param position  위치
     * @param convertView  뷰
     * @param parent 부모뷰
     * @return View
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Reuses a recycled row's holder from its tag; otherwise inflates a new row and stores a
        // fresh holder on it.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.item_category_dslv, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        bindView(holder, items.get(position));
        return convertView;
    }

    /**
     * 체크된 item 개수
     *
     * @return int
     */
    public int getCheckedCount() {
        // Counts non-null items whose checked flag is set, so fixed items count only if their own
        // flag is set.
        return CollectionUtil.count(items, new Predicate<DragNDropItem>() {

            @Override
            public boolean apply(final DragNDropItem item) {
                return item != null && item.isChecked();
            }
        });
    }

    /**
     * 고정 item 개수
     *
     * @return int
     */
    public int getFixedCount() {
        return fixedCount;
    }

    /**
     * 해당 인덱스 item 정보
     *
     * @return DragNDropItem
     */
    @Override
    public DragNDropItem getItem(final int position) {
        return items.get(position);
    }

    /**
     * item 정보
     *
     * @return List<DragNDropItem>
     */
    public List<DragNDropItem> getItems() {
        return items;
    }

    /**
     * 현재 인덱스
     *
     * @param position 인덱스
     * @return long
     */
    @Override
    public long getItemId(final int position) {
        // The id is the position itself, so after a drop the same item reports a different id.
        return position;
    }
}
