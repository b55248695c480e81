package com.telvilia.mobile.common.domainmodel.search;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.UserPreferenceType;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus;
import com.telvilia.mobile.common.dto.search.FilterResetType;
import com.telvilia.mobile.common.dto.search.FilterTooltipVO;
import com.telvilia.mobile.common.dto.search.FilterViewStatus;
import com.telvilia.mobile.common.dto.search.ProductListData;
import com.telvilia.mobile.common.dto.search.enums.FilterDrawerViewType;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar;
import com.telvilia.mobile.common.dto.widget.BadgeVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;
import java.util.Set;

public interface FilterContract {

    /**
     * 데이터 수신 Callback
     */
    interface DataCallback extends Callback {
        /**
         * 추가 파라미터 변경을 전달 한다.
         *
         * @param key Filter Key
         * @param value Filter Value
         */
        void onUpdateExtraParameter(final @NonNull String key, final @Nullable String value);
    }

    /**
     * 필터 관련 Callback
     */
    interface Callback {
        /**
         * 선택된 필터정보와 리셋될 필터tab 을 포함한 상품 리스트 Callback.
         *
         * @param filterGroup     선택된 필터
         * @param filter          필터Tab
         * @param filterResetType 포함된 필터 Tab 리셋 종류
         * @param useOnlyFilterParam 파라미터로 받은 Filter, FilterGroup 를 사용할지 여부
         * @param defaultUrl 옵션 기본 요청 URL
         */
        void requestSearch(@Nullable FilterGroup filterGroup, @Nullable Filter filter, @NonNull final FilterResetType filterResetType, final boolean useOnlyFilterParam, @Nullable final String defaultUrl);

        /**
         * filter UI 업데이트 Callback
         */
        void notifyFilterUIChanged();

        /**
         * JSON 만 다시 로딩
         */
        void reloadFilter();

        /**
         * 서버로부터 비동기 Filter Group 정보를 달라는 요청
         *
         * @param filterGroupList 필요한 Filter 에 대한 Filter Group 정보
         * @param asyncAction 동적 Filter 정보 요청 이후 처리할 Action
         */
        void requestAsyncFilterGroup(@NonNull final List<FilterGroup> filterGroupList, @Nullable final Interceptor asyncAction);

        /**
         * Progress Bar 숨김
         */
        void hideProgressbar();

        /**
         * View Type 을 변경한다.
         */
        void changeViewType(@NonNull final CommonViewType commonViewType);
    }


    /**
     * 필터 Presenter, Callback 과 View
     */
    interface ViewController extends Presenter, Loggable {
        /**
         * Filter View 초기화
         */
        void initFilterView();

        /**
         * Filter View 중지
         */
        void stopFilterView();

        /**
         * 필터 Drawer를 열기 위해 Flag 변경
         *
         * @param filterGroup 필터 lv,2 col Drawer open을 위한 필터 그룹 값
         * @param initValue Drawer 초기화시 선택할 필터값
         */
        void openFilterDrawer(@Nullable final FilterGroup filterGroup, @Nullable final String initValue);

        /**
         * 필터 Drawer 를 닫는다.
         */
        void closeFilterDrawer();

        /**
         * 필터를 선택하거나 해제 한다.
         *
         * @param optionData 선택하거나 해제한 옵셥 정보
         * @return 필터 토글 결과
         */
        boolean toggleFilter(@Nullable final String optionData);

        /**
         * 필터 리스트를 재요청한다.
         */
        void reloadFilterData();

        /**
         * 필터 데이터를 재요청한다.
         */
        void loadFilterData(@Nullable FilterGroup filterGroup, @Nullable Filter filter, @NonNull final FilterResetType filterResetType);

        /**
         * 필터 데이터를 재요청한다.
         */
        void loadFilterData(@Nullable FilterGroup filterGroup, @Nullable Filter filter, @NonNull final FilterResetType filterResetType, @Nullable String defaultUrl);

        /**
         * 필터 데이터를 재요청한다.
         */
        void loadFilterData(@Nullable FilterGroup filterGroup, @Nullable Filter filter, @NonNull final FilterResetType filterResetType, boolean useOnlyFilterParam, @Nullable String defaultUrl);

        /**
         * 사용자가 선택했던 필터값들을 Page 설정값에 추가한다.
         *
         * @param filters 추가할 필터값들
         * @return boolean 필터 추가 여부
         */
        boolean setFilters(@NonNull String[] filters);

        /**
         * 추가 파라미터 변경을 전달 한다.
         *
         * @param key Filter Key
         * @param value Filter Value
         */
        void onUpdateExtraParameter(@NonNull String key, @Nullable String value);

        /**
         * 사용자가 선택했던 필터가 적용되었는지 여부를 반환한다.
         */
        boolean hasSelectedFilters();

        /**
         * 사용자가 선택했던 필터 정보를 모두 초기화 한다.
         */
        void clearFilterData();

        /**
         * Drawer 가 표시될 Parent 를 등록한다.
         *
         * @param drawerParent Drawer Parent
         */
        void registerDrawer(@NonNull ViewGroup drawerParent);

        /**
         * 즉시 표시되는 숏컷의 Parent 를 등록한다.
         *
         * @param shortcutParent 숏컷 Parent
         */
        void registerInstantShortcutParent(@NonNull ViewGroup shortcutParent);

        /**
         * 숏컷들이 표시될 Parent 를 등록한다.
         *
         * @param shortcutParent 숏컷 Parent
         * @param shortcutTypes 숏컷 타입 리스트
         */
        void registerShortcuts(@NonNull ViewGroup shortcutParent, @NonNull FilterShortcutBar.Type... shortcutTypes);

        /**
         * 숏컷을 보여준다.
         *
         * @param shortcutType 숏컷 타입
         */
        void showShortcut(@NonNull FilterShortcutBar.Type shortcutType);

        /**
         * 숏컷을 숨긴다.
         *
         * @param shortcutType 숏컷 타입
         */
        void hideShortcut(@NonNull FilterShortcutBar.Type shortcutType);

        /**
         * Sticky Shortcut Bar 들을 보여준다.
         *
         * @param shortcutTypes 숏컷 타입 리스트
         */
        void showStickyShortcuts(@NonNull FilterShortcutBar.Type... shortcutTypes);

        /**
         * Sticky Shortcut Bar 들을 숨긴다.
         *
         * @param shortcutTypes 숏컷 타입 리스트
         */
        void hideStickyShortcuts(@NonNull FilterShortcutBar.Type... shortcutTypes);

        /**
         * 로딩중인 ProgressBar를 강제 중지할때 호출
         */
        void skipProgressbar();

        /**
         * Parent 에 해당하는 Scroll Listener 를 구독한다.
         *
         * @param changeListener 변경에 따른 Listener
         */
        void subscribeParentScrollChanged(@NonNull final ScrollChangeListener changeListener);

        /**
         * Parent 에 해당하는 Scroll Listener 구독을 해제한다.
         *
         * @param changeListener 변경에 따른 Listener
         */
        void unsubscribeParentScrollChanged(@NonNull final ScrollChangeListener changeListener);

        /**
         * 필터 탭을 펼쳐야 할 때 사용한다.
         *
         * @param pendingExpandAction 펼쳐야 할 탭 정보
         */
        void setPendingExpandAction(@Nullable FilterGroup pendingExpandAction);

        /**
         * 필터 데이터 변경을 알린다.
         */
        void notifyFilterDataChanged();

        /**
         * 필터 UI 변경을 알린다.
         */
        void notifyFilterUIChanged();

        /**
         * View Type 변경을 알린다.
         *
         * @param viewType 변경된 View Type
         */
        void notifyViewTypeChanged(@NonNull CommonViewType viewType);

        /**
         * 검색 결과 스크롤이 변경되었을 때 호출한다.
         *
         * @param position scroll 된 offset position값
         * @param dy 수직 scroll 된 dy 값
         */
        void onSearchResultScrollChanged(final int position, final int dy);

        /**
         * Scroll Event 를 통해 추출한 데이터를 Drawer Title, Sticky MenuBar 처리
         *
         * @param appBarLayout 앱바 레이아웃 클래스
         * @param verticalOffset 수직 Offset 값
         */
        void onAppBarLayoutOffsetChanged(@NonNull final AppBarLayout appBarLayout, final int verticalOffset);

        /**
         * 숏컷의 가로 스크롤이 변경되었을 때 호출한다.
         *
         * @param shortcutType 숏컷 타입
         * @param scrollX 가로 스크롤 위치
         * @param oldScrollX 이전 가로 스크롤 위치
         */
        void onShortcutHorizontalScrollChanged(@NonNull FilterShortcutBar.Type shortcutType, int scrollX, int oldScrollX);

        /**
         * 숏컷의 가로 스크롤이 초기화되었을 때 호출한다.
         *
         * @param shortcutType 숏컷 타입
         * @param scrollX 가로 스크롤 위치
         */
        void onShortcutHorizontalScrollReset(@NonNull FilterShortcutBar.Type shortcutType, int scrollX);

        /**
         * 숏컷의 스크롤 위치를 저장한다.
         *
         * @param shortcutType 숏컷 타입
         * @param scrollX 가로 스크롤 위치
         */
        void saveScrollPosition(@NonNull FilterShortcutBar.Type shortcutType, int scrollX);

        /**
         * 저장된 스크롤 위치를 초기화한다.
         */
        void resetScrollPosition();

        /**
         * 사용자 설정값 변경
         */
        void onUserPreferenceChanged(@NonNull UserPreferenceType preferenceType, boolean isEnable);

        /**
         * 노출 로그를 그대로 전달한다.
         *
         * @param loggingVO 로깅값
         */
        void logByPassImpression(@Nullable LoggingVO loggingVO);
    }

    /**
     * Callback 을 가진 Presenter 정보
     */
    interface Presenter {

        /**
         * Presenter Bind
         *
         * @param callback 필터 처리 결과를 받기 위한 Callback
         */
        void onBind(@NonNull final Callback callback);

        /**
         * Callback 을 통해 추출한 데이터를 Drawer 처리
         *
         * @param filterData 필터 데이터
         * @param shortcutBar 숏컷 바 데이터
         */
        void onFilterDataLoadCompleted(@NonNull final ProductListData productListData, @NonNull final FilterData filterData, @NonNull final List<FilterShortcutBar> shortcutBar, @NonNull final String channel);

        /**
         * 필터 정보가 성공적으로 수신되었을 경우 호출한다.
         *
         * @param filterPageInfo 필터 정보 리스트가 포함된 FilterPageInfo Object
         */
        void onFilterPageDataLoadCompleted(@NonNull final FilterPageInfo filterPageInfo);

        /**
         * 필터 정보가 실패수신되었을 경우 호출한다.
         *
         * @param exception 예외 Object
         */
        void onFilterDataLoadFailed(@Nullable Exception exception);

        /**
         * 필터 데이터 업데이트 되었을 경우에 대한 처리 이벤트
         */
        void onFilterDataChanged();

        /**
         * 숏컷이 화면 밖으로 스크롤 되었을 때 호출한다.
         */
        void notifyShortcutScrolledOut();

        /**
         * 필터데이터 Update with ProductList Data
         */
        void updateFilterWithProductListData(@NonNull final String proxy, @Nullable final String filterValue, final boolean lowPriceLike, boolean updateUi);

        /**
         * 필터데이터 Update with ProductList Data
         */
        void updateFilterWithProductListData(@NonNull final String proxy, final boolean lowPriceLike);

        /**
         * 필터데이터 Update with ProductList Data
         */
        void updateFilterWithProductListData(@NonNull final String proxy, final boolean lowPriceLike, boolean updateUi);

        /**
         * 필터데이터 Update with total search count
         */
        void updateFilterWithTotalCount(final int totalFilterCount);

        /**
         * 필터,정렬 Badge 업데이트하는 메소드
         */
        void updateFilterBadge(final BadgeVO badge);

        /**
         * 콘텐츠의 최상단으로 스크롤이 이동했을 경우 호출한다.
         */
        void notifyContentScrolledToTop();

        /**
         * 드로어 잠금 해제
         */
        void onDrawerUnlocked();

        /**
         * 드로어 잠금
         */
        void onDrawerLocked(boolean openDrawer);
    }

    /**
     * View 설정
     *
     */
    interface View {

        /**
         * view 에 대한 상태를 갱신한다.
         */
        void updateState();

        /**
         * View Controller Bind
         *
         * @param viewController view 에 사용될 Presenter, Callback 과 View 객체
         */
        void setViewController(@NonNull final ViewController viewController);

        /**
         * 로그 기록 여부를 설정함
         *
         * @param enable true 전송, false 미전송
         */
        void setLoggable(final boolean enable);

        /**
         * 로딩이 발생했음을 외부로 전달한다.
         *
         * @param loadingStatus Loading Status
         */
        void setLoadingStatus(@NonNull final FilterLoadingStatus loadingStatus);

        /**
         * 필터 데이터를 수신한다.
         *
         * @param filterData 수신된 필터 데이터
         * @param shortcutBar ShortcutBar 에 대한 RelatedData
         */
        void setFilterDataSet(@NonNull final FilterData filterData, @Nullable final FilterShortcutBar shortcutBar);

        /**
         * 상품 리스트 데이터 Model을 입력한다.
         *
         * @param productListData 상품 리스트 데이터 Model
         */
        void setProductListDataSet(@NonNull final ProductListData productListData);

        /**
         * 필터 Drawer View 객체를 추출함
         *
         * @return View View 객체
         */
        @NonNull
        android.view.View toView();

        /**
         * View 상태정보
         * @param filterViewStatus 상태정보
         */
        default void setViewStatus(@NonNull FilterViewStatus filterViewStatus) {}
    }

    /**
     * Filter UI 동작에 대한 Callback
     */
    interface Drawer extends View {
        /**
         * 펼쳐져야 할 Drawer 상태 정보를 전달 한다.
         *
         * @param pendingExpandAction 펼쳐져야 할 상태 정보
         * @param shouldCollapse PendingExpandAction 을 수행 이외에 다른 Action 이 있을 경우, 접혀야 하는지 상태 정보
         */
        void setPendingExpandAction(@Nullable FilterGroup pendingExpandAction, boolean shouldCollapse);

        /**
         * Drawer 가 열렸을 때 호출된다.
         */
        void onOpenDrawer();

        /**
         * Drawer Layout Draw Callback
         *
         * @param layoutCompletedListener 필터 옵션 펼쳐지기 시작 Listener
         */
        void setDrawerLayoutCompletedListener(@NonNull final DrawerLayoutCompletedListener layoutCompletedListener);

        /**
         * 필터가 선택될 필터 옵션 컬럼을 펼치기 위해 호출
         *
         * @param position 펼쳐질 필터 옵션 위치
         */
        void expandGroup(int position);

        /**
         * 확장 된 필터 옵션 컬럼을 접기위해 호출
         */
        void collapseGroup();

        /**
         * FilterDrawerViewType 을 반환한다.
         */
        FilterDrawerViewType getFilterDrawerViewType();
    }

    /**
     * Filter Shortcut 관련 필터 리스너
     *
     */
    interface ShortcutBar extends View {
    }

    /**
     * Filter Drawer Layout Callback
     */
    interface DrawerLayoutCompletedListener {

        /**
         * 레이아웃 정렬이 완료되었을 때 호출된다.
         */
        void onLayoutCompleted();
    }

    /**
     * Receives the same two scroll events that ViewController declares. ViewController does not
     * extend this interface, so a ViewController can be passed to subscribeParentScrollChanged
     * only if its class also implements ScrollChangeListener. The subscribe and unsubscribe
     * methods take the listener itself, so unsubscribing needs the same instance that was
     * subscribed.
     */
    interface ScrollChangeListener {
        /**
         * 검색 결과 스크롤이 변경되었을 때 호출한다.
         * @param position scroll 된 offset position값
         * @param dy 수직 scroll 된 dy 값
         */
        void onSearchResultScrollChanged(final int position, final int dy);

        /**
         * Scroll Event 를 통해 추출한 데이터를 Drawer Title, Sticky MenuBar 처리
         *
         * @param appBarLayout 앱바 레이아웃 클래스
         * @param verticalOffset 수직 Offset 값
         */
        void onAppBarLayoutOffsetChanged(@NonNull final AppBarLayout appBarLayout, final int verticalOffset);
    }

    /**
     * Logging hooks for filter, sort, shortcut and bottom sheet interactions. Several flags, such
     * as isSelected, isOnly and filterState, are passed as String rather than boolean, and
     * logShortcutFilterClick takes a nullable boxed Boolean. Keep each value's type as declared,
     * since overloads such as logShortcutClickForFilterList, logShortcutBarImpression,
     * logShortcutFilterClick and logShortcutImpressionForFilterList are told apart only by their
     * parameter lists. logSortDropdownList declares no nullability on its String. Unlike its
     * neighbours, logSubShortcutBarTooltipImpression takes an unannotated FilterTooltipVO.
     */
    interface Loggable {

        /**
         * 사용자가 필터 데이터를 제출 버튼을 클릭한 경우 로그 기록
         */
        void logDrawerFilterSubmitButtonClick();

        /**
         * 사용자가 필터 그룹을 클릭한 경우 발생하는 로그
         *
         * @param filterGroup 펼침 상태로 변경된 그룹
         */
        void logExpandFilterGroup(@NonNull FilterGroup filterGroup);

        /**
         * Drawer 필터 항목 노출 로그
         *
         * @param filterGroup 노출된 필터 집합
         */
        void logImpressionDrawerFilterItems(@NonNull Set<Filter> filterGroup);

        /**
         * Sort 필터 칩 클릭
         */
        void logSortFilterChipClick(@NonNull Filter filter);

        /**
         * Drawer 필터 항목을 클릭했을 때 발생하는 로그
         *
         * @param filterGroup FilterGroup 데이터
         * @param filter Filter 데이터
         */
        void logDrawerFilterItemClick(@NonNull FilterGroup filterGroup, @NonNull Filter filter);

        /**
         * 사용자가 초기화 버튼을 클릭한 경우 발생하는 로그
         */
        void logDrawerFilterClearButtonClick();

        /**
         * ViewType 을 변경했을때 발생하는 로그
         * @param commonViewType ViewType,{@link com.telvilia.mobile.common.dto.widget.CommonViewType}
         */
        void logViewTypeChanged(@NonNull CommonViewType commonViewType);

        /**
         * 사용자가 정렬 버튼을 클릭한 경우 발생하는 로그
         */
        void logSortButtonClick();

        /**
         * 필터 Drawer AB 로깅
         */
        void logFilterDrawerAbLogging();

        /**
         * Sort 드롭다운 리스트 아이템 클릭
         */
        void logSortDropdownListItemClick(@NonNull Filter filter);

        /**
         * Sort 바텀시트 아이템 클릭
         */
        void logSortBottomSheetItemClick(@NonNull Filter filter, @Nullable String abTestService, @Nullable String searchVersion);

        /**
         * Sort 바텀시트 상단 정보 노출
         */
        void logSortBottomSheetImpression(@Nullable String position, @Nullable String curationType, @Nullable String searchVersion);

        /**
         * Sort 드롭다운 적용
         */
        void logSortDropdownList(String searchType, int selectedCnt);

        /**
         * 사용자가 정렬 드롭다운 버튼을 클릭한 경우
         */
        void logSortButtonClickForDropdown();

        /**
         * 숏컷 고정 영역에 진입한 경우 전달한다.
         */
        void logImpressionForToggleShortBar();

        /**
         * 숏컷 고정 영역 토글을 클릭한 경우 전달한다.
         */
        void logClickForToggleShortBar(@NonNull String fromBy);

        /**
         * 사용자가 필터 버튼을 클릭한 경우 발생하는 로그
         */
        void logFilterButtonClick();

        /**
         * 정렬 필터 리스트 노출
         */
        void logSortFilterChipListImpression(@NonNull String searchType, long startUnixTime, long requestUnixTime);

        /**
         * 검색 타입을 설정한다.
         *
         * @param searchType Filter type
         */
        void setSrpType(@NonNull String searchType);

        /**
         * 뷰 타입 변경 로그
         *
         * @param viewType CommonViewType
         */
        void logViewTypeToggleImpression(@NonNull CommonViewType viewType);

        /**
         * 숏컷 클릭 시 발생 로그
         *
         * @param filterShortcut 숏컷객체
         * @param filterGroup    필터그룹
         * @param filter         필터
         */
        void logShortcutClickForFilterList(@NonNull final FilterShortcut filterShortcut, @NonNull final FilterGroup filterGroup, @Nullable final Filter filter, @NonNull final String filterState, final boolean isAny, @NonNull final String title, @NonNull final String searchType, @NonNull final String fromWherePath);

        /**
         * 숏컷 클릭 시 발생 로그
         *
         * @param loggingVO    로깅값
         * @param isExposed    노출 여부
         * @param searchType   검색 타입
         * @param ranking      숏컷 순위
         */
        void logShortcutClickForFilterList(@Nullable final LoggingVO loggingVO, final boolean isExposed, @NonNull final String searchType, @NonNull final String ranking, @NonNull final String isSelected);

        /**
         * 숏컷 클릭 (커스텀 필터) 시 발생 로그
         *
         * @param filterShortcut    로깅값
         * @param searchType    검색 타입
         * @param isOnly        전체 경우
         * @param fromWherePath 숏컷 위치
         */
        void logShortcutClickForFilterList(@NonNull final FilterShortcut filterShortcut, final boolean isOnly, @NonNull final String searchType, @NonNull final String fromWherePath);

        /**
         * 서비스 숏컷 필터 클릭 시 발생 로그
         *
         * @param filter    필터
         */
        void logLegacyServiceShortcutFilterClick(@NonNull final Filter filter);


        /**
         * Sibling of logLegacyServiceShortcutFilterClick and takes the same single non-null Filter
         * argument.
         */
        void logLegacySubServiceShortcutFilterClick(@NonNull final Filter filter);

        /**
         * 커스텀 필터 노출 시 로깅값 내부 데이터 추출
         *
         * @param loggingVO    로깅값
         * @param category     구분자
         * @param isSelected   선택여부
         * @param isOnly       단독여부
         */
        void logExposedFilterCustomClickEvent(@NonNull final LoggingVO loggingVO, @NonNull final String category, @NonNull final String isSelected, @NonNull final String isOnly);

        /**
         * 커스텀 필터 버튼 노출 로깅
         *
         * @param srpType        검색타입
         * @param customList     커스텀내역
         */
        void logCustomFilterImpression(@NonNull final String srpType, @NonNull final List<FilterGroup> customList);

        /**
         * 커스텀 필터 버튼 클릭 로깅
         *
         * @param srpType        검색타입
         * @param customList     커스텀내역
         */
        void logCustomFilterClick(@NonNull final String srpType, @NonNull final List<FilterGroup> customList);

        /**
         * [SubFilter] 하단 툴팁 로깅
         *
         * @param filterTooltip     플팁객체
         */
        void logSubShortcutBarTooltipImpression(final FilterTooltipVO filterTooltip);

        /**
         * [SubFilter] 하단 툴팁 로깅
         *
         * @param serviceType     서비스타입
         * @param position        위치
         * @param isOnly          단독여부
         */
        void logTooltipImpression(@NonNull String serviceType, @NonNull String position, @Nullable String isOnly);

        /**
         * [SubFilter] 바텀시트 Apply 액션
         *
         * @param fromWherePath     어디[로]에서 왔니?
         */
        void logHorizontalFilterBottomSheetApplyButtonClick(@Nullable String fromWherePath);

        /**
         * [SubFilter] 바텀시트 Reset 액션
         *
         * @param fromWherePath     어디[로]에서 왔니?
         */
        void logHorizontalFilterBottomSheetResetButtonClick(@Nullable String fromWherePath);

        /**
         * Hz[SubShortCut] 필터 바 노출
         *
         * @param filterShortcutBar   숏컷객체
         * @param searchType          검색타입
         * @param key                 필터키
         * @param displayFilterList   노출필터
         * @param filterState         필터상태
         * @param filterCount         필터 개수
         */
        void logHorizontalFilterBarImpression(@NonNull FilterShortcutBar filterShortcutBar, @NonNull String searchType, @NonNull String key, @NonNull String displayFilterList, @NonNull String filterState, int filterCount);

        /**
         * Hz[SubShortCut] 필터 Reset 버튼 선택
         *
         * @param srpType     검색타입
         */
        void logHorizontalFilterBarResetButtonClick(@Nullable String srpType);

        /**
         * Hz[SubShortCut] 필터 그룹클릭 (바텀시트 오픈)
         *
         * @param filterShortcut     숏컷객체
         */
        void logHorizontalFilterGroupClick(@NonNull FilterShortcut filterShortcut);

        /**
         * [SubFilter] 바텀시트 Open
         *
         * @param filterShortcut     숏컷객
         * @param searchType         검색타입
         * @param fromWherePath      어디[로]에서 왔니?
         */
        void logHorizontalFilterGroupBottomSheetImpression(@NonNull FilterShortcut filterShortcut, @Nullable final String searchType, @Nullable final String fromWherePath);

        /**
         * 숏컷 필터 Shortcut 선택시 발생하는 로깅
         *
         * @param filterShortcut      숏컷객
         * @param srpType             검색타입
         * @param isCheck             선택여부
         */
        void logHorizontalFilterBottomSheetFilterClick(@NonNull FilterShortcut filterShortcut, @NonNull String srpType, boolean isCheck);

        /**
         * [SubFilter] 바텀시트 OPEN 및 단일필터 선택시 발생하는 로깅
         *
         * @param filterShortcut      숏컷객
         */
        void logVisibleSubFilterItemClick(@NonNull FilterShortcut filterShortcut);

        /**
         * [SubFilter] 숏컷 필터
         *
         * @param filterShortcutBar     숏컷객체
         * @param filters               필터리스트
         * @param selectedFilterList    선택된 필터그룹
         */
        void logShortcutBarImpressionWithFilterGroups(@NonNull final FilterShortcutBar filterShortcutBar, @NonNull final List<Filter> filters, @NonNull final List<FilterGroup> selectedFilterList);

        /**
         * [필터] 숏컷 필터
         *
         * @param filterShortcut         숏컷객체
         * @param ranking                필터순서
         */
        void logShortcutImpressionForFilterList(@NonNull List<FilterShortcut> filterShortcut, @NonNull final List<Integer> ranking);

        /**
         * [필터] 숏컷 필터
         *
         * @param filterShortcut         숏컷객체
         * @param filterGroupList        필터그룹
         * @param searchType             검색타입
         * @param ranking                필터순서
         */
        void logShortcutImpressionForFilterList(@NonNull List<FilterShortcut> filterShortcut, @NonNull List<FilterGroup> filterGroupList, @NonNull String searchType, @NonNull final List<Integer> ranking, final boolean isSelected);

        /**
         * [SubFilter] 숏컷 필터
         *
         * @param filterShortcut     숏컷객체
         * @param searchType         검색타입
         * @param key                필터키
         * @param ranking            랭킹
         */
        void logVisibleSubFilterItemImpression(@NonNull final FilterShortcut filterShortcut, @NonNull final String searchType, @NonNull final String key, @NonNull final String ranking, @NonNull final String categoryId, final int subShortcutSize);

        /**
         * [SubFilter] 숏컷 필터
         *
         * @param filterShortcutBar       숏컷객체
         * @param filterList              필터리스트
         * @param filterState             필터상태
         */
        void logShortcutBarImpressionWithFilterValue(@NonNull FilterShortcutBar filterShortcutBar, @NonNull List<Filter> filterList, @Nullable String filterState);

        /**
         * [SubFilter] 숏컷 필터
         *
         * @param filterShortcutBar   숏컷객체
         * @param filterList          필터리스트
         * @param combineVegas        필터키
         */
        void logShortcutBarImpression(@NonNull FilterShortcutBar filterShortcutBar, @NonNull List<Filter> filterList, @Nullable String combineVegas);

        /**
         * [SubFilter] 숏컷 필터
         *
         * @param filterShortcutBar   숏컷객체
         * @param filterList          필터리스트
         */
        void logShortcutBarImpression(@NonNull FilterShortcutBar filterShortcutBar, @NonNull List<Filter> filterList);

        /**
         * Hz[SubShortCut] 단일필터 선택시 발생
         *
         * @param filterShortcutBar    숏컷객체
         * @param filterGroup          필터그룹
         * @param filter            필터
         */
        void logShortcutFilterClick(@NonNull FilterShortcutBar filterShortcutBar, @NonNull FilterGroup filterGroup, @NonNull Filter filter);

        /**
         * Hz[SubShortCut] 단일필터 선택시 발생
         *
         * @param filterShortcutBar    숏컷객체
         * @param filterGroup             필터그룹
         * @param filter                  필터
         * @param searchType              검색타입
         */
        void logShortcutFilterClick(@NonNull FilterShortcutBar filterShortcutBar, @NonNull FilterGroup filterGroup, @NonNull Filter filter, @Nullable String searchType);

        /**
         * Hz[SubShortCut] 필터 선택
         *
         * @param filterShortcut   숏컷
         * @param isSelected       선택여부
         * @param isShortcut       숏컷여부
         */
        void logShortcutFilterClick(@NonNull FilterShortcut filterShortcut, @NonNull String isSelected, @Nullable Boolean isShortcut);
    }

}
