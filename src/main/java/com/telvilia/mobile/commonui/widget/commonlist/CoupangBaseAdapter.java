/*
 * Contract for a list adapter over CommonListEntity items. Its calls fall into groups: adding,
 * removing, setting and updating items; notify calls; attaching or detaching header and footer
 * holder factories; and a listener for lists being set.
 */
package com.telvilia.mobile.commonui.widget.commonlist;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;

import java.util.List;

public interface CoupangBaseAdapter {

    void addAndNotify(@NonNull CommonListEntity item);

    void addAndNotify(@NonNull List<CommonListEntity> itemList);

    void addAndNotify(@NonNull List<CommonListEntity> itemList, int position);

    <T extends CommonListEntity> void addFooterViewFactory(@NonNull CommonViewHolderFactory<T> factory, boolean needUpdateItemList);

    <T extends CommonListEntity> void addHeaderViewFactory(@NonNull CommonViewHolderFactory<T> factory, boolean needUpdateItemList);

    void addOnSetItemListListener(@NonNull OnSetItemListListener listener);

    @NonNull
    List<CommonListEntity> getItemList();

    void notifyDataSetChanged();

    void notifyOnly();

    /**
     * Range form: takes a start position, a count and an optional payload.
     */
    void notifyOnly(int positionStart, int itemCount, @Nullable Object payload);

    void notifyOnly(@NonNull CommonListEntity item);

    void notifyReset();

    void removeAllFooterViewFactory();

    /**
     * Range form of removal: takes a start position and an item count.
     */
    void removeAndNotify(int positionStart, int itemCount);

    void removeAndNotify(@NonNull CommonListEntity item);

    void removeAndNotify(@NonNull List<CommonListEntity> items);

    <T extends CommonListEntity> void removeFooterViewFactory(@NonNull CommonViewHolderFactory<T> factory, boolean needUpdateItemList);

    <T extends CommonListEntity> void removeHeaderViewFactory(@NonNull CommonViewHolderFactory<T> factory, boolean needUpdateItemList);

    void setAndNotify(@NonNull List<CommonListEntity> itemList);

    /**
     * Extended form: takes an entity to scroll to, an offset, and a listener that supplies the
     * list view; the entity and the listener may be null.
     */
    void setAndNotify(@NonNull List<CommonListEntity> itemList, @Nullable CommonListEntity scrollTo, int offset, @Nullable ObtainRecyclerViewListener obtainListListener);

    void setItemList(@NonNull List<CommonListEntity> itemList);

    /**
     * Same extra arguments as the extended setAndNotify, without the notify pairing in its name.
     */
    void setItemList(@NonNull List<CommonListEntity> itemList, @Nullable CommonListEntity scrollTo, int offset, @Nullable ObtainRecyclerViewListener obtainListListener);

    void updateItemList(@NonNull List<CommonListEntity> itemList);

    /**
     * Callback that receives an item list; it is registered through addOnSetItemListListener.
     */
    interface OnSetItemListListener {
        void onSetItemList(@NonNull List<CommonListEntity> itemList);
    }
}
