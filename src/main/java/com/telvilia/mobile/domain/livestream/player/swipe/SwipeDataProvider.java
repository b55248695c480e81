/*
 * Contract for a data source behind a swipe pager. It tracks a current index into a list and moves
 * forward, backward or to a position, fetches neighbouring data sets, and exposes fetch status
 * along with a SwipeDataListener setter. DefaultImpls gives static helpers written only against
 * the interface's own getters, so an implementation can forward to them.
 */
package com.telvilia.mobile.domain.livestream.player.swipe;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SwipeDataProvider<DATA> {

    boolean fetchDataSet();

    boolean prefetchNextDataSet();

    boolean prefetchPreviousDataSet();

    @Nullable
    DATA moveToNext();

    @Nullable
    DATA moveToPrevious();

    @Nullable
    DATA moveToItem(int position);

    void init(@NotNull DATA dataOrigin);

    int findInitIndex(@NotNull List<? extends DATA> dataList);

    @Nullable
    DATA getCurrentData();

    @Nullable
    DATA getNextData();

    @Nullable
    DATA getPreviousData();

    boolean getHasNextPrefetchData();

    boolean getHasPreviousPrefetchData();

    int getFetchNextStatus();

    int getFetchPreviousStatus();

    int getIndex();

    int getRemainPreviousCount();

    int getRemainNextCount();

    void release();

    int getSize();

    @NotNull
    List<DATA> getData();

    @Nullable
    DATA getItemAt(int index);

    int mapIndexToDataRange(int index, int range);

    boolean insert(int index, @NotNull DATA data, boolean doNotify);

    void setFetchListener(@Nullable SwipeDataListener listener);

    public static final class DefaultImpls {

        /**
         * Returns index unchanged when 0 <= index < range and -1 otherwise; with range 5, index 4
         * stays 4 and index 5 gives -1.
         */
        public static <DATA> int checkIndexInRange(SwipeDataProvider<DATA> $this,int index, int range) {
            if ( index < 0 || index >= range )
                return -1;
            return index;
        }

        /**
         * Positions inside 0..size-1 read the list directly; other positions go through
         * mapIndexToDataRange and give null if the mapped index is still outside the range.
         */
        public static <DATA> DATA getItemAtOrMapped(SwipeDataProvider<DATA> $this, int position) {
            int range = $this.getSize();
            int index = position;

            if ( index < 0 || index >= range ) {
                index = $this.mapIndexToDataRange(position,range);
                return index < 0 || index >= range ? null : $this.getData().get(index);
            } else {
                return $this.getData().get(index);
            }
        }

        public static <DATA> int getDataCount(SwipeDataProvider<DATA> $this) {
            return $this.getData().size();
        }

        /**
         * Reads the item at the current index through getItemAt, so the result for an out-of-range
         * index is whatever getItemAt returns.
         */
        public static <DATA> DATA getCurrentDataOrNull(SwipeDataProvider<DATA> $this) {
            return (DATA)$this.getItemAt($this.getIndex());
        }

        /**
         * Looks up index + 1 through getItemAt, so at the last item the result depends on how
         * getItemAt treats an index past the end.
         */
        public static <DATA> DATA getNextItem(SwipeDataProvider<DATA> $this) {
            return (DATA)$this.getItemAt($this.getIndex() + 1);
        }

        /**
         * Mirrors getNextItem with index - 1, so at index 0 it asks getItemAt for -1.
         */
        public static <DATA> DATA getPreviousItem(SwipeDataProvider<DATA> $this) {
            return (DATA)$this.getItemAt($this.getIndex() - 1);
        }
    }

}
