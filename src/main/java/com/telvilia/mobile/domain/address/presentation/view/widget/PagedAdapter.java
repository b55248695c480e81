/*
 * Holds a RecyclerView item list and reports through ItemLoadCallback when getItem reads positions
 * near the end.
 */
package com.telvilia.mobile.domain.address.presentation.view.widget;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class PagedAdapter<DisplayItem, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
  private int maxPositionViewed;
  private ItemLoadCallback loadCallback;
  private int loadThreshold = 4;
  protected List<DisplayItem> items;

  @Nullable
  public DisplayItem getItem(final int position) {
    if (items != null && position >= 0 && position < items.size()) {
      maxPositionViewed = Math.max(maxPositionViewed, position);
      // With 20 items and a threshold of 4, this fires once the highest position read exceeds 15.
      // Because the maximum never drops, every later valid read fires it again.
      if (loadCallback != null && maxPositionViewed > items.size() - loadThreshold - 1) {
        loadCallback.onItemAtEndLoaded(maxPositionViewed);
      }
      return items.get(position);
    }

    return null;
  }

  public void setItems(final List<DisplayItem> newItems) {
    // Copies into a fresh list, so later changes to newItems do not reach the adapter.
    items = new ArrayList<>();
    items.addAll(newItems);
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return items == null ? 0 : items.size();
  }

  public interface ItemLoadCallback {
    /**
     *
     * @param position maxPositionViewed
     */
    void onItemAtEndLoaded(final int position);
  }
}
