package com.telvilia.mobile.commonui.filter.widget.shortcut.exposedfilter.datastore;

import com.telvilia.mobile.common.domainmodel.search.FilterContract;
import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.filter.filteritem.FilterGroupItem;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 노출 필터 항목들의 선택 상태를 저장하는 객체
 */
public interface FilterItemDataStore {
    /**
     * Either argument may be null, so implementations must cope with being set up without filter
     * data or without a shortcut bar.
     */
    void setData(@Nullable FilterData filterData, @Nullable FilterShortcutBar shortcutBar);

    void updateData();

    /**
     * shortcutGroupIndex 와 shortcutItemIndex 에 해당하는 항목의 선택 상태를 반전한다.
     *
     * @param viewController ViewController
     * @param shortcutGroupIndex 그룹 순서
     * @param shortcutItemIndex 아이템 순서
     */
    void toggleSelection(@Nullable FilterContract.ViewController viewController, final int shortcutGroupIndex, final int shortcutItemIndex);

    /**
     * 노출 로그를 전송한다.
     *
     * @param viewController ViewController
     */
    void sendImpression(@Nullable FilterContract.ViewController viewController);

    void addChangeListener(@NotNull FilterDataStoreChangeListener listener);

    void removeChangeListener(@NotNull FilterDataStoreChangeListener listener);

    /**
     * Notified with the current filter group items whenever the store changes; the list passed in
     * is never null.
     */
    interface FilterDataStoreChangeListener {
        void onFilterDataStoreChanged(@NotNull List<FilterGroupItem> filterGroupItems);
    }
}
