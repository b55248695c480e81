/*
 * Loads cancelable-room data for a hotel room list in batches as a list view scrolls.
 * createScrollListener returns a ScrollListener that splits the room infos into index ranges sized
 * by the cancel policy's request count. On each qualifying scroll event it posts one range's
 * cancelable room keys, with the reservation's check-in, check-out and persons, to the server.
 * Results go to the Callback: cancelable rooms on success, the policy's failure texts with the
 * range on failure, and an exhausted signal after the last range. Ranges go out strictly in order,
 * one per qualifying event.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.interactor;

import android.widget.AbsListView;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO;
import com.telvilia.mobile.common.network.HttpRequestVoFactory;
import com.telvilia.mobile.domain.travel.common.model.enums.TravelBookingUrlType;
import com.telvilia.mobile.domain.travel.dto.legacy.feature.booking.data.HotelReservationData;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelOverseasHotelRoomCancelable;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelOverseasHotelRoomCancelableList;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelOverseasHotelRoomInfo;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelOverseasHotelRoomList;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.response.JsonTravelOverseasHotelRoomCancelableListVO;
import com.telvilia.mobile.foundation.util.BasicNameValuePair;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.DelimiterUtil;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.HttpMethod;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.RequestFactory;
import com.telvilia.mobile.network.core.RequestPolicy;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.ArrayList;
import java.util.List;

public class TravelOverseasHotelRoomListCancelablePolicyScrollInteractor {
    /**
     * onCancelableRoomsLoaded receives the server's list for a batch. onPolicyTextsLoaded receives
     * failure texts with that batch's start row index (inclusive) and end row index (exclusive).
     * onRequestsExhausted fires on every scroll event after the last batch has been requested.
     */
    public interface Callback {
        void onCancelableRoomsLoaded(List<TravelOverseasHotelRoomCancelable> cancelableRoomList);
        void onPolicyTextsLoaded(List<TextAttributeVO> policyTexts, int startIndex, int endIndex);
        void onRequestsExhausted();
    }

    /**
     * Each call builds an independent listener with its own batch state, so a new room list needs
     * a new listener. The three arguments are kept for the listener's lifetime and read again
     * whenever a request is built.
     */
    public AbsListView.OnScrollListener createScrollListener(
            final HotelReservationData reservationData,
            final TravelOverseasHotelRoomList roomList,
            final Callback callback
    ) {
        return new ScrollListener(reservationData, roomList, callback);
    }

    private class ScrollListener implements AbsListView.OnScrollListener {
        private final HotelReservationData reservationData;
        private final TravelOverseasHotelRoomList roomList;
        private final Callback callback;
        /**
         * Half-open index ranges into the room info list, one per batch, in list order; null when
         * the room list has no room infos.
         */
        private final List<PositionHolder> positionHolders;
        private final int requestCount;
        /**
         * requestCount clamped to the range 0 to 5, for example 8 gives 5, 3 gives 3 and 0 gives
         * 0. This is the number of rows subtracted from a batch's end to get the next threshold.
         */
        private final int batchSize;
        private boolean firstScroll = true;
        private int requestIndex;
        /**
         * The value that the first visible row plus the visible row count must exceed before the
         * next batch is requested.
         */
        private int nextScrollThreshold;

        /* package */ ScrollListener(
                final HotelReservationData reservationData,
                final TravelOverseasHotelRoomList roomList,
                final Callback callback
        ) {
            this.reservationData = reservationData;
            this.roomList = roomList;
            this.callback = callback;

            // 요청 건수를 구하여 요청 동작에 활용할 N개씩의 배치(batch)를 구성한다.
            // 요청 건수가 1보다 작을 경우 리스트 전체에 대한 1회 요청을 처리하게 된다.
            requestCount = getRequestCount(roomList);
            batchSize = clampBatchSize(requestCount);
            // This must follow the requestCount assignment, because buildPositionHolders reads
            // that field to size each range.
            positionHolders = buildPositionHolders(roomList);

            // 첫 배치의 스크롤 기준 위치를 계산한다.
            updateScrollThreshold(requestIndex);
        }

        /**
         * Builds the POST request for rows start (inclusive) to end (exclusive), with the
         * reservation's product id formatted into the URL. Parameters come from the
         * reservationData and roomList captured at construction.
         */
        private HttpRequestVO createCancelableRequest(final TravelOverseasHotelRoomList roomList, final int start, final int end) {
            return HttpRequestVoFactory.create(new com.telvilia.mobile.common.network.HttpRequestVoFactory() {
                @Override
                protected List<NameValuePair> getParameters() {
                    List<NameValuePair> params = new ArrayList<>();
                    params.add(new BasicNameValuePair("checkIn", reservationData.getCheckIn()));
                    params.add(new BasicNameValuePair("checkOut", reservationData.getCheckOut()));

                    // The adults parameter is left out entirely when persons is empty; otherwise
                    // all persons values are joined with commas.
                    if (CollectionUtil.isNotEmpty(reservationData.getPersons())) {
                        params.add(new BasicNameValuePair("adults", DelimiterUtil.join(reservationData.getPersons().toArray(), ",")));
                    }

                    params.add(new BasicNameValuePair("roomInfos", buildRoomInfos()));
                    return params;
                }

                // Joins the cancelable room keys of rows start through end - 1 with the policy
                // delimiter, skipping rooms whose key is empty; keys A, empty, B with delimiter |
                // give A|B. Returns null when the list is empty or either bound falls outside it,
                // so end must not exceed the list size.
                private String buildRoomInfos() {
                    List<TravelOverseasHotelRoomInfo> roomInfoList = roomList.getRoomInfoList();
                    if (CollectionUtil.isEmpty(roomInfoList)) {
                        return null;
                    }
                    // 에러 검사
                    if (CollectionUtil.isInvalidIndex(roomInfoList, start) || CollectionUtil.isInvalidIndex(roomInfoList, end - 1)) {
                        return null;
                    }

                    StringBuilder sb = new StringBuilder();
                    String delimiter = getDelimiter();

                    int i = start;
                    int length = end;
                    TravelOverseasHotelRoomInfo roomInfo = null;
                    while (i < length) {
                        roomInfo = roomInfoList.get(i);
                        if (StringUtil.isEmpty(roomInfo.getCancelableRoomKey())) {
                            i++;
                            continue;
                        }
                        if (StringUtil.hasLength(sb)) {
                            sb.append(delimiter);
                        }
                        sb.append(roomInfo.getCancelableRoomKey());
                        i++;
                    }
                    return sb.toString();
                }

                private String getDelimiter() {
                    if (roomList.getCancelPolicyInfo() != null && StringUtil.isNotEmpty(roomList.getCancelPolicyInfo().getDelimiter())) {
                        return roomList.getCancelPolicyInfo().getDelimiter();
                    } else {
                        return "";
                    }
                }

                @Override
                protected String getUrl() {
                    return RequestUrisVO.formatUri(TravelBookingUrlType.buildUrl(TravelBookingUrlType.OVERSEAS_HOTEL_ROOM_CANCELABLE_INFO), reservationData.getProductId());
                }

                @Override
                protected HttpMethod getHttpMethod() {
                    return HttpMethod.POST;
                }

                @Override
                protected Class<?> getResponseClass() {
                    return JsonTravelOverseasHotelRoomCancelableListVO.class;
                }
            });
        }

        /**
         * Splits totalCount rows into ranges of requestCount rows plus one shorter tail range for
         * the remainder; 20 rows with requestCount 8 give [0,8), [8,16) and [16,20). A
         * requestCount at least as large as the list also gives the single range [0,totalCount).
         */
        private List<PositionHolder> buildPositionHolders(TravelOverseasHotelRoomList roomList) {
            int totalCount = CollectionUtil.size(roomList.getRoomInfoList());
            if (totalCount == 0) {
                return null;
            }

            List<PositionHolder> positionHolders = new ArrayList<>();
            if (requestCount > 0 && requestCount < totalCount) {
                final int remain = totalCount % requestCount;
                final int fullBatchCount = totalCount / requestCount;
                for (int i = 0; i < fullBatchCount; i++) {
                    positionHolders.add(new PositionHolder(requestCount * i, requestCount * i + requestCount));
                }
                if (remain > 0) {
                    positionHolders.add(new PositionHolder(requestCount * fullBatchCount, requestCount * fullBatchCount + remain));
                }
            } else {
                positionHolders.add(new PositionHolder(0, totalCount));
            }
            return positionHolders;
        }

        /**
         * Sends one cancelable-room request for rows start through end - 1 using its own
         * RequestFactory, and sends nothing when no request object is produced. Every outcome
         * except a null response body ends in exactly one callback.
         */
        private void requestCancelableRooms(final TravelOverseasHotelRoomList roomList, final int start, final int end) {
            RequestFactory requestFactory = new RequestFactory.Builder()
                    .setRequestPolicy(new RequestPolicy(60*1000, 0, 1))
                    .build();

            HttpRequestVO request = createCancelableRequest(roomList, start, end);
            if (request == null) {
                return;
            }

            HttpResponseCallback<JsonTravelOverseasHotelRoomCancelableListVO> responseCallback = new HttpResponseCallback<JsonTravelOverseasHotelRoomCancelableListVO>() {

                @Override
                public void onResponse(final JsonTravelOverseasHotelRoomCancelableListVO response) {
                    if (response == null) { return; }

                    // Only RET0000 counts as success. Any other code takes the failure path, and
                    // so does a success code whose rdata is null.
                    if ("RET0000".equals(response.getrCode())) {
                        handleResult((TravelOverseasHotelRoomCancelableList) response.getRdata());
                    } else {
                        handleResult(null);
                    }
                }

                // The failure path sends the policy's request-fail expressions, or null when there
                // is no cancel policy info, together with this batch's start and end so the caller
                // knows which rows failed.
                private void handleResult(TravelOverseasHotelRoomCancelableList cancelableList) {
                    // 성공
                    if (cancelableList != null) {
                        notifyCancelableRooms(cancelableList.getHotelRoomCancelableList());
                    }
                    // 실패인 경우
                    else {
                        notifyPolicyTexts((roomList.getCancelPolicyInfo() == null) ? null : roomList.getCancelPolicyInfo().getRequestFailExpressions(), start, end);
                    }
                }

                @Override
                public void onError(HttpNetworkError error) {
                    super.onError(error);
                    handleResult(null);
                }
            };
            requestFactory.newRequest(request, responseCallback).execute();
        }

        private void requestBatch(final TravelOverseasHotelRoomList roomList, int requestIndex) {
            PositionHolder holder = getPositionHolder(requestIndex);
            if (holder == null) {
                return;
            }

            requestCancelableRooms(roomList, holder.startIndex, holder.endIndex);
        }

        /**
         * Returns 0 when there are no room infos, when the policy info is missing, or when its
         * request count is zero or negative; otherwise returns the policy's count unchanged.
         */
        private int getRequestCount(final TravelOverseasHotelRoomList roomList) {
            if (CollectionUtil.size(roomList.getRoomInfoList()) == 0) {
                return 0;
            }
            if (roomList.getCancelPolicyInfo() != null && roomList.getCancelPolicyInfo().getRequestCount() > 0) {
                return roomList.getCancelPolicyInfo().getRequestCount();
            }
            return 0;
        }

        private int clampBatchSize(int requestCount) {
            return Math.max(0, Math.min(5, requestCount));
        }

        private PositionHolder getPositionHolder(final int position) {
            if (!isValidPosition(position)) {
                return null;
            }
            return positionHolders.get(position);
        }

        private boolean isValidPosition(final int position) {
            return CollectionUtil.isValidIndex(positionHolders, position);
        }

        private void notifyPolicyTexts(final List<TextAttributeVO> policyTexts, final int start, final int end) {
            // TextAttributeVO 리스트를 통째로 던진다.
            callback.onPolicyTextsLoaded(policyTexts, start, end);
        }

        private void notifyCancelableRooms(final List<TravelOverseasHotelRoomCancelable> cancelableRoomList) {
            callback.onCancelableRoomsLoaded(cancelableRoomList);
        }

        /**
         * Sets the threshold to that range's end minus batchSize; the range [8,16) with batchSize
         * 5 gives 11. An out-of-range index leaves the old value in place.
         */
        private void updateScrollThreshold(int requestIndex) {
            PositionHolder holder = getPositionHolder(requestIndex);
            if (holder == null) {
                return;
            }
            nextScrollThreshold = holder.endIndex - batchSize;
        }

        @Override
        public void onScrollStateChanged(final AbsListView view, final int scrollState) {
        }

        /**
         * With 20 rows, requestCount 8 and batchSize 5, the first event requests [0,8) and sets
         * the threshold to 3. Once the first visible row plus the visible count exceeds 3, [8,16)
         * goes out and the threshold becomes 11. Past 11, [16,20) goes out, and after that every
         * event only reports exhaustion.
         */
        @Override
        public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
            // 요청할 배치가 남아있지 않으면 콜백만 호출한다.
            if (!isValidPosition(requestIndex)) {
                callback.onRequestsExhausted();
                return;
            }

            // 최초 스크롤은 무조건 통과하도록 처리한다.
            // 두번째 요청부터는 직전 배치의 끝에서 batchSize 만큼 앞까지 스크롤되면 다음 배치를 요청한다.
            if (!firstScroll) {
                // No batch is requested while the threshold is 0 or less. Otherwise a batch goes
                // out only when the first visible row plus the visible count is strictly greater
                // than the threshold.
                if (nextScrollThreshold <= 0 || firstVisibleItem + visibleItemCount <= nextScrollThreshold) {
                    return;
                }
            }

            firstScroll = false;

            // requestBatch에서 넘어가는 start 와 end 는 해당 데이터가 리스트의 몇번째 부터 몇번째 위치인지 index 를 담고 있다.
            requestBatch(roomList, requestIndex);
            // The post-increment passes the index of the batch just requested, so the new
            // threshold comes from that batch's end while requestIndex moves on to the next batch.
            updateScrollThreshold(requestIndex++);
        }

        /**
         * A half-open row range: startIndex is a batch's first room info, and endIndex is one past
         * its last.
         */
        private class PositionHolder {
            int startIndex;
            int endIndex;

            PositionHolder(final int startIndex, final int endIndex) {
                this.startIndex = startIndex;
                this.endIndex = endIndex;
            }
        }
    }
}
