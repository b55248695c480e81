/*
 * Shows one home section as a list with a floating tab menu laid over its top, and sends list
 * taps, inner-item taps and menu taps to a FloatingSectionPresenter built from modules fetched
 * through ModuleManager. loadContent attaches the list listeners and then setupContent builds the
 * menu's scroll controller, so floatingScroll exists before items arrive. onItemsLoaded drops that
 * controller and hides the menu when the menu cannot take the loaded items. A link tap sets
 * pendingLinkClick, and the next refreshList uses that flag to place the list below the menu and
 * show it. Scroll targets and page offsets are shifted by the menu's height so rows are not hidden
 * under it.
 */
package com.telvilia.mobile.domain.home.main.view.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.product.dispatch.ProductListIntentDispatcher;
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.domainmodel.product.interactor.LightCategoryInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.ProductAttributeInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.ProductListLoadInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.widget.list.action.OnItemDoubleClickListener;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.domain.home.main.model.MainSectionModel;
import com.telvilia.mobile.domain.home.main.model.interactor.HomeSectionLogInteractor;
import com.telvilia.mobile.domain.home.main.model.source.MainSharedDataStore;
import com.telvilia.mobile.domain.home.main.presenter.FloatingSectionPresenter;
import com.telvilia.mobile.domain.home.main.view.FloatingSectionView;
import com.telvilia.mobile.domain.home.main.view.common.SectionFloatingViewScrollController;
import com.telvilia.mobile.domain.home.main.view.common.SectionViewPagerFragment;
import com.telvilia.mobile.domain.home.main.widget.FloatingTabMenuView;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class FloatingSectionFragment extends SectionViewPagerFragment implements ViewInnerItemListener.ClickListener,
        FloatingSectionView {
    private FloatingTabMenuView floatingTabMenu;

    /**
     * Set by every link-tap path before the presenter is called, then read and cleared by
     * refreshList, so only the first refresh after a link tap repositions the list.
     */
    private boolean pendingLinkClick;

    /**
     * Handles row taps on the list view; only single clicks act, and they route links and items
     * the same way onInnerItemClick does.
     */
    private OnItemDoubleClickListener itemDoubleClickListener = new OnItemDoubleClickListener() {
        @Override
        public void onSingleClick(AdapterView<?> adapterView, View view, int position, long id) {
            Object item = adapterView.getItemAtPosition(position);
            // getItemAtPosition returns null when the list has no adapter, and such taps are
            // ignored.
            if (item == null) {
                return;
            }
            if (item instanceof LinkVO) {
                // The flag is set before onLinkClick, so it is already true if that call leads to
                // refreshList.
                pendingLinkClick = true;
                ((FloatingSectionPresenter) getPresenter()).onLinkClick((LinkVO) item);
            } else if (item instanceof ListItemEntity) {
                // Only the tapped view is passed in the extra; its other two fields stay null. The
                // click is opened first and then logged with the flag true.
                ExtraDTO extraDTO = new ExtraDTO(null, null, view);
                ((FloatingSectionPresenter) getPresenter()).onItemClick((ListItemEntity) item, extraDTO);
                ((FloatingSectionPresenter) getPresenter()).logItemClick((ListItemEntity) item, true);
            }
        }

        @Override
        public void onDoubleClick(AdapterView<?> adapterView, View view, int i, long l) {
        }
    };

    @Override
    public MvpPresenter createPresenter() {
        // The presenter is the one assembled by setupList.
        return setupList();
    }

    public FloatingSectionFragment(int sectionType, SectionVO sectionVO) {
        super(sectionType, sectionVO);
    }

    @Override
    protected void bindViews(View root) {
        super.bindViews(root);
        // Many methods below use floatingTabMenu without a null check, so they rely on bindViews
        // having run.
        floatingTabMenu = (FloatingTabMenuView) root.findViewById(R.id.floating_layout);
    }

    @Override
    public void onInnerItemClick(final Object object, final View view) {
        if (object == null) {
            return;
        }
        if (object instanceof LinkVO) {
            pendingLinkClick = true;
            ((FloatingSectionPresenter) getPresenter()).onLinkClick((LinkVO) object);
        } else if (object instanceof ListItemEntity) {
            ExtraDTO extraDTO = new ExtraDTO(null, null, view);
            ((FloatingSectionPresenter) getPresenter()).onItemClick((ListItemEntity) object, extraDTO);
            ((FloatingSectionPresenter) getPresenter()).logItemClick((ListItemEntity) object, true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_floating_section;
    }

    /**
     * The same DeviceUser is shared by the load interactor, the shared data store and the
     * presenter, and the intent dispatcher takes getActivity() at the moment this runs.
     */
    public FloatingSectionPresenter setupList() {
        DeviceUser deviceUser = ModuleManager.get(CommonModule.DEVICE_USER);
        ReferrerStore referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE);
        ResourceWrapper resourceWrapper = ModuleManager.get(CommonModule.RESOURCE_WRAPPER);
        return new FloatingSectionPresenter(createIntentData(), resourceWrapper,
                new ProductListLoadInteractor(null, deviceUser), new ProductAttributeInteractor(),
                new LatencyTrackerInteractor("home"), new HomeSectionLogInteractor(
                getSectionInfo(), referrerStore),
                new LightCategoryInteractor(), new ProductListIntentDispatcher(getActivity()),
                new MainSharedDataStore(deviceUser), deviceUser);
    }

    @Override
    protected void loadContent() {
        super.loadContent();
        // Listeners are set after super.loadContent; setupContent then attaches the floating menu
        // to the same list view.
        getListView().setOnItemClickListener(itemDoubleClickListener);
        getAdapter().setViewInnerItemClickListener(this);
        setupContent();
    }

    @Override
    public void onItemsLoaded(List items) {
        // floatingScroll is non-null only while the menu is in use. Once updateCategoryList
        // returns false, the menu is hidden and the controller dropped, so later loads skip this
        // block and onPageChanged stops moving the menu until setupContent runs again.
        if (floatingScroll != null) {
            if (!floatingTabMenu.updateCategoryList(items)) {
                floatingTabMenu.setVisibility(View.GONE);
                floatingScroll = null;
            }
        }
        super.onItemsLoaded(items);
    }

    @Override
    public void refreshList() {
        super.refreshList();
        // Runs the repositioning at most once per link tap.
        if (pendingLinkClick) {
            createAdapter();
            pendingLinkClick = false;
        }
    }

    @Override
    public void resetScrollPosition() {
        super.resetScrollPosition();
        floatingTabMenu.scrollTo(0, 0);
    }

    @Override
    public void onPageScrolled(float position, int offset) {
        super.onPageScrolled(position, offset);
        // Keeps the menu's Y in step with the list offset while pages scroll.
        onPageChanged();
    }

    @Override
    protected void setupContent() {
        // The menu reacts only to LinkVO taps; any other object is ignored.
        floatingTabMenu.setViewInnerItemClickListener(new ViewInnerItemListener.ClickListener() {

            @Override
            public void onInnerItemClick(Object object, View view) {
                if (object instanceof LinkVO) {
                    pendingLinkClick = true;
                    ((FloatingSectionPresenter) getPresenter()).onLinkClick((LinkVO) object);
                }
            }
        });
        // The menu starts hidden; the controller built next is given both the menu and the list
        // view.
        floatingTabMenu.setVisibility(View.GONE);
        floatingScroll = new SectionFloatingViewScrollController(getActivity(), floatingTabMenu);
        floatingScroll.setListView(getListView());
    }

    // Moves the position past the rows covered by the floating tab menu near the top of the list.
    @Override
    protected int toScrollPosition(final int position, final int visibleCount) {
        // Only positions 0 to 2 that are valid indexes in the model's item list are shifted. For
        // example, position 1 with findOverlapIndex returning 2 gives 3, while position 5 stays 5.
        int targetPosition = position;
        if (CollectionUtil.isValidIndex(
                ((MainSectionModel) ((FloatingSectionPresenter) getPresenter()).model()).getItemList(), position)
                && floatingTabMenu != null) {
            if (position <= 2) {
                int overlapIndex = findOverlapIndex(visibleCount);
                if (overlapIndex > 0) {
                    targetPosition += overlapIndex;
                }
            }
        }
        return targetPosition;
    }

    /**
     * Returns the index of the first visible child whose bottom lies below the list offset plus
     * the menu height, so it skips rows hidden by the menu. With an offset of 100 and a menu
     * height of 80, the margin is 180, and children with bottoms 120 and 200 give index 1. Returns
     * 0 when no child passes, or when the first child already passes, and toScrollPosition treats
     * that as no shift.
     */
    private int findOverlapIndex(final int visibleCount) {
        final int overlapMargin = getListOffset() + floatingTabMenu.getContentHeight();
        for (int i = 0; i < visibleCount; i++) {
            View targetView = getListView().getChildAt(i);
            if (targetView != null && overlapMargin < targetView.getBottom()) {
                return i;
            }
        }
        return 0;
    }

    @Override
    protected void onPageChanged() {
        if (floatingScroll != null && floatingTabMenu != null) {
            floatingTabMenu.setY(getListOffset());
        }
    }

    private void createAdapter() {
        int listTopMargin = refreshAdapterIfVisible();
        // The row at getHeaderViewsCount() + 1 (3 with two headers) is placed at the list offset
        // plus the menu height, for example 100 + 80 = 180, and then the menu is shown.
        getListView().setSelectionFromTop(getListView().getHeaderViewsCount() + 1, listTopMargin);

        floatingTabMenu.showView();
    }

    private int refreshAdapterIfVisible() {
        // Sum of the list offset and the menu's content height.
        return getListOffset() + floatingTabMenu.getContentHeight();
    }

    @Override
    protected int getFloatingOffset() {
        // Zero until bindViews has bound the menu.
        return floatingTabMenu != null ? floatingTabMenu.getContentHeight() : 0;
    }

}
