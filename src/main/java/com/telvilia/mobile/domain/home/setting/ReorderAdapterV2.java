/*
 * Feeds a drag-and-drop list of DragNDropItem rows where the user picks and orders categories,
 * using the item_category_dslv_v2 layout and design-system colour tints. The caller's list is held
 * by reference and edited in place. drop moves an entry, and a checkbox or title click flips an
 * entry's checked flag; each change re-ranks all entries and triggers a redraw. Positions below
 * fixedCount are marked fixed at construction and shown checked, locked and without a drag handle.
 * Events go to the nullable MessageListener; checking past maxChecked is undone, reported and
 * logged as an analytics event.
 */
package com.telvilia.mobile.domain.home.setting;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ImageViewCompat;

import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.domain.home.schema.HomeCategoryPreferenceClick;
import com.telvilia.mobile.domain.home.setting.fragment.CategoryDragNDropFragmentV2;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.Predicate;
import com.telvilia.mobile.image.loader.ImageDownLoadListener;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.rds.elements.R;
import com.telvilia.mobile.rds.parts.util.ContextExtensionKt;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ReorderAdapterV2 extends BaseAdapter implements DragSortListView.DropListener {

    /**
     * message exchange interface
     */
    public interface MessageListener {

        /**
         * messageType says what happened; msg is the item title, or for OVER_CHECKED the formatted
         * maximum message.
         */
        void onMessage(CategoryDragNDropFragmentV2.MessageType messageType, String msg);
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
         * Resolves each child view once per inflated row; both click listeners end in
         * onCheckChanged, the title one by way of toggleCheck.
         */
        private ViewHolder(@NonNull final View view) {

            contentLayout = view.findViewById(com.telvilia.mobile.domain.home.R.id.layout_content);

            rankView = view.findViewById(com.telvilia.mobile.domain.home.R.id.rank);

            checkBox = view.findViewById(com.telvilia.mobile.domain.home.R.id.enable);
            checkBox.setOnClickListener(v -> onCheckClick(v));

            iconView = view.findViewById(com.telvilia.mobile.domain.home.R.id.icon);

            titleView = view.findViewById(com.telvilia.mobile.domain.home.R.id.title);
            titleView.setOnClickListener(v -> onTitleClick(v));

            dragHandle = view.findViewById(com.telvilia.mobile.domain.home.R.id.drag_handle);
        }

        private void onCheckClick(@NonNull final View v) {

            onCheckChanged(v);
        }

        private void onTitleClick(@NonNull  final View v) {

            toggleCheck(v);
        }

        /**
         * Called with the checkbox after its state has changed, so box.isChecked() is the new
         * state. The item's flag is not yet updated when the limit is tested, so getCheckedCount
         * excludes it: with maxChecked 3 and three items already checked, checking a fourth box is
         * reverted.
         */
        private void onCheckChanged(@NonNull final View v) {

            final CheckBox box = (CheckBox) v;
            if (box.isChecked() && getCheckedCount() >= maxChecked) {
                box.setChecked(false);
                if (listener != null) {
                    listener.onMessage(CategoryDragNDropFragmentV2.MessageType.OVER_CHECKED,
                            String.format(context.getResources()
                                            .getString(com.telvilia.mobile.commonui.R.string.maximum_item_format),
                                    maxChecked));
                    // Built and logged only when a listener is set, alongside the OVER_CHECKED
                    // message.
                    HomeCategoryPreferenceClick overChecked = HomeCategoryPreferenceClick.builder()
                            .setLabel(context.getString(com.telvilia.mobile.common.R.string.cnt_mycate_setting_over_checked))
                            .putExtra("currentView", referrerStore.getCurrentUrl()).build();
                    FluentLogger.get().withData(overChecked).log();
                }
                return;
            }

            // bindView stores the currently bound item on the checkbox, so a recycled row updates
            // the item it now shows.
            final DragNDropItem item = (DragNDropItem) v.getTag();
            final CheckBox b = (CheckBox) v;
            item.setChecked(b.isChecked());

            // Immediate recolour of this row; the notifyDataSetChanged that follows rebinds
            // visible rows, so the new rank numbers appear too.
            applyColors(iconView, dragHandle, titleView, contentLayout, b.isChecked());

            if (listener != null) {
                listener.onMessage(item.isChecked() ? CategoryDragNDropFragmentV2.MessageType.CHECKED
                        : CategoryDragNDropFragmentV2.MessageType.UNCHECKED, item.getTitle());
            }
            updateRanks();
            notifyDataSetChanged();
        }

        private void toggleCheck(@NonNull final View v) {

            // The title's tag is the row holder set in bindView. Its checkbox is flipped manually
            // and then handled exactly like a direct click, so the maxChecked rule applies to
            // title taps as well.
            final CheckBox target = ((ViewHolder) v.getTag()).checkBox;
            target.setChecked(!target.isChecked());
            onCheckChanged(target);
        }

    }

    private Context context;

    private LayoutInflater inflater;

    /**
     * The list the caller passed and getItems hands back; all reorder and check changes write to
     * it directly.
     */
    private List<DragNDropItem> items;

    private MessageListener listener;

    /**
     * Count of leading positions that are fixed; ReorderControllerV2 reads it to keep those rows
     * from moving.
     */
    private int fixedCount;

    /**
     * Upper bound on checked items, tested only when a box goes from unchecked to checked.
     */
    private int maxChecked;

    private ReferrerStore referrerStore;

    public ReorderAdapterV2(@NonNull final Context context, @NonNull final List<DragNDropItem> items,
            final int fixedCount, final int maxChecked, @Nullable final MessageListener listener) {

        this.context = context;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.items = items;

        this.fixedCount = fixedCount;

        this.maxChecked = maxChecked;

        this.listener = listener;

        this.referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE);

        // Ranks look only at checked flags, so running this before the fixed flags are assigned
        // does not change them.
        updateRanks();

        applyInitialChecks(items, fixedCount);
    }

    /**
     * Assigns 1, 2, 3 … to checked items in list order and Integer.MIN_VALUE to the rest; checked,
     * unchecked, checked, checked gives ranks 1, MIN_VALUE, 2, 3. It is rerun after each reorder
     * or check change because bindView only reads the stored rank.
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
    private void bindView(@Nullable final ViewHolder holder, @Nullable final DragNDropItem dndItem) {

        // Nothing is bound when either argument is null, leaving the row as it was.
        if(holder ==null ||dndItem == null) return;

        // Empty for unchecked rows; the rank > 0 test keeps the MIN_VALUE marker from being shown.
        holder.rankView.setText(dndItem.isChecked() && dndItem.getRank() > 0 ? String.valueOf(dndItem.getRank()) : "");

        // The title carries the holder and the checkbox carries the item, which is how the click
        // handlers find them.
        holder.titleView.setTag(holder);
        holder.titleView.setText(dndItem.getTitle());

        holder.checkBox.setTag(dndItem);
        // A fixed item is drawn checked regardless of its own flag, while rank and getCheckedCount
        // use only the flag.
        holder.checkBox.setChecked(dndItem.isFixed() || dndItem.isChecked());

        if (dndItem.isFixed()) {
            // fixed item
            holder.checkBox.setEnabled(false);
            holder.dragHandle.setVisibility(View.GONE);
        } else {
            holder.checkBox.setEnabled(true);
            holder.dragHandle.setVisibility(View.VISIBLE);
        }

        applyColors(holder.iconView, holder.dragHandle, holder.titleView, holder.contentLayout, holder.checkBox.isChecked());

        if (dndItem.getCategory() != null) {
            // When the icon download ends, with or without success, the colours are applied again.
            // The holder's checkbox state is read at that moment, so a row rebound in the meantime
            // gets colours for its current item.
            ImageLoader.get().load(dndItem.getCategory().getIconUrl()).withCallback().into(holder.iconView, new ImageDownLoadListener() {
                @Override
                public void onDownloadCompleted(@NotNull String url, boolean success) {
                    applyColors(holder.iconView, holder.dragHandle, holder.titleView, holder.contentLayout, holder.checkBox.isChecked());
                }
            });
        }
    }

    /**
     * 체크 초기화
     *
     * @param items      item정보
     * @param fixedCount 고정 카운트
     */
    private void applyInitialChecks(@NonNull final List<DragNDropItem> items, final int fixedCount) {

        if (CollectionUtil.isEmpty(items)) {
            return;
        }

        // Positions 0 … fixedCount − 1 become fixed and every later one is cleared; fixedCount 0
        // leaves no fixed items.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setFixed(i < fixedCount);
        }
    }

    /**
     * item 색상 적용
     *
     * @param iconView   아이콘
     * @param dragHandle 드래그 핸들
     * @param titleView  타이틀
     * @param contentLayout  레이아웃
     * @param isChecked  체크여부
     */
    private void applyColors(@NonNull final ImageView iconView, @NonNull final ImageView dragHandle, @NonNull final TextView titleView,
            @NonNull final RelativeLayout contentLayout, final boolean isChecked) {

        // Checked rows tint the icon bluegray_800 and the drag handle bluegray_400; unchecked rows
        // tint both bluegray_300.
        if (isChecked ) {
            ImageViewCompat.setImageTintList(iconView, ContextExtensionKt.getColorStateListCompat(context, R.color.rds_bluegray_800));
        } else {
            ImageViewCompat.setImageTintList(iconView, ContextExtensionKt.getColorStateListCompat(context, R.color.rds_bluegray_300));
        }
        if(isChecked) {
            ImageViewCompat.setImageTintList(dragHandle,ContextExtensionKt.getColorStateListCompat(context, R.color.rds_bluegray_400));
        }else{
            ImageViewCompat.setImageTintList(dragHandle,ContextExtensionKt.getColorStateListCompat(context, R.color.rds_bluegray_300));
        }
        // Title text is bluegray_900 when checked and bluegray_300 otherwise; the background is
        // white when checked and bluegray_50 otherwise.
        titleView.setTextColor(isChecked ? ContextExtensionKt.getColorCompat(context, R.color.rds_bluegray_900) : ContextExtensionKt.getColorCompat(context, R.color.rds_bluegray_300) );
        contentLayout.setBackgroundColor(isChecked ? Color.WHITE : ContextExtensionKt.getColorCompat(context, R.color.rds_bluegray_50));
    }

    /**
     * 드랍 로직 수행
     *
     * @param from  시작위치
     * @param to 종료위치
     */
    @Override
    public void drop(final int from, final int to) {

        // Moves by remove-then-insert, so to is an index in the shortened list: [A, B, C, D] with
        // drop(3, 1) removes D and inserts it at 1, giving [A, D, B, C].
        if (from != to) {
            final DragNDropItem item = items.remove(from);
            items.add(to, item);
            updateRanks();
            notifyDataSetChanged();

            // Only checked items are reported, since moving an unchecked item leaves every rank
            // unchanged.
            if (listener != null && item.isChecked()) {
                listener.onMessage(CategoryDragNDropFragmentV2.MessageType.MOVE, item.getTitle());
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
    public View getView(final int position, @Nullable final View convertView, @NonNull final ViewGroup parent) {

        ViewHolder holder;
        View v;
        // Reuses the holder tagged on a recycled row; otherwise inflates the V2 layout and tags
        // the new row with a fresh holder. A local view variable is used because convertView is
        // final.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
            v = convertView;
        } else {
            v = inflater.inflate(com.telvilia.mobile.domain.home.R.layout.item_category_dslv_v2, parent, false);
            holder = new ViewHolder(v);
            v.setTag(holder);
        }
        bindView(holder, items.get(position));
        return v;
    }

    /**
     * 체크된 item 개수
     *
     * @return int
     */
    public int getCheckedCount() {
        // Counts non-null items with the checked flag set, so fixed rows count only when their own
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
    @NonNull
    public DragNDropItem getItem(final int position) {
        return items.get(position);
    }

    /**
     * item 정보
     *
     * @return List<DragNDropItem>
     */
    @NonNull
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
        // Ids equal positions, so an item's id changes when it is dragged to a new place.
        return position;
    }
}
