/*
 * Presenter for the tabbed My Review screen. It keeps the reviewer profile in the model, writes
 * the writable and written counts into the tab labels, and adjusts those counts locally after
 * write or delete activity results instead of refetching. The model's reviewCount field holds the
 * selected tab index (0 for reviewable, 1 for written, 2 for the adventurer tab), and its loading
 * flag holds the login state. Login state is read at construction and read again when state is
 * restored.
 */
package com.telvilia.mobile.domain.review.mvp.presenter.renew;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.ReviewAction;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityResult;
import com.telvilia.mobile.domain.review.common.model.ReviewCommon;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.review.model.dto.ReviewerProfileVO;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.renew.MyCoupangReviewLogInteractor;
import com.telvilia.mobile.domain.review.mvp.model.renew.MyCoupangReviewFragmentModel;
import com.telvilia.mobile.domain.review.mvp.view.renew.MyCoupangReviewMvpView;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

public class MyCoupangReviewMvpPresenter extends MvpBasePresenterModel<MyCoupangReviewMvpView, MyCoupangReviewFragmentModel> {
    private static final String ATTR_TAB = "tab";
    private final ResourceWrapper resourceWrapper;
    private final ReviewNavigator navigator;
    private final MyCoupangReviewLogInteractor logInteractor;
    private final DeviceUser deviceUser;

    public MyCoupangReviewMvpPresenter(@NonNull ResourceWrapper resourceWrapper, @NonNull ReviewNavigator navigator, @NonNull MyCoupangReviewLogInteractor logInteractor, @NonNull DeviceUser deviceUser) {
        this.resourceWrapper = resourceWrapper;
        this.navigator = navigator;
        this.logInteractor = logInteractor;
        this.deviceUser = deviceUser;

        // The login state is captured as soon as the presenter is built.
        loadDeviceUser();
    }

    public void refreshIfEmpty() {
        if (getModel().getReviewerProfile() == null) {
            getView().setupProfileViews();
        }
    }

    /**
     * Does nothing without a profile. The typeface is reapplied after both labels are rewritten.
     */
    private void updateCountLabels() {
        if (getModel().getReviewerProfile() == null) {
            return;
        }

        getView().updateTabCount("reviewableProduct", resourceWrapper.getString(R.string.writable_review), getModel().getReviewerProfile().getWritableReviewCount());
        getView().updateTabCount("writtenReview", resourceWrapper.getString(R.string.my_review), getModel().getReviewerProfile().getReviewCount());

        getView().applyTabTypeface();
    }

    public void logActivityExit() {
        logInteractor.logPageExit();
    }

    /**
     * Handles only resultCode -1 for request codes 1 to 3, and only when a profile exists.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == -1 && (requestCode == 1 || requestCode == 2 || requestCode == 3)) {
            if (getModel().getReviewerProfile() == null) {
                return;
            }

            // On the reviewable tab, a finished write moves one item from writable to written. For
            // example, 4 writable and 10 written become 3 and 11.
            if (getModel().getReviewCount() == 0) {
                getModel().getReviewerProfile().setWritableReviewCount(getModel().getReviewerProfile().getWritableReviewCount() - 1);
                getModel().getReviewerProfile().setReviewCount(getModel().getReviewerProfile().getReviewCount() + 1);
                getView().updateProfile(getModel().getReviewerProfile());
                updateCountLabels();
            } else if (getModel().getReviewCount() == 1) {
                try {
                    ReviewActivityResult result = (ReviewActivityResult) data.getSerializableExtra("resultType");
                    if (result != null) {
                        if (ReviewCommon.mapResultToAction(result) == ReviewAction.DELETE_SINGLE_REVIEW) {
                            getModel().getReviewerProfile().setReviewCount(getModel().getReviewerProfile().getReviewCount() - 1);
                            getView().updateProfile(getModel().getReviewerProfile());
                            updateCountLabels();
                        }
                    }
                } catch (Exception e) {
                    L.d(getClass().getSimpleName(), e.getMessage());
                }
            }
        }
    }

    @Override
    protected MyCoupangReviewFragmentModel createModel() {
        return new MyCoupangReviewFragmentModel();
    }

    /**
     * Only explorers get the extra tab. A non-explorer left on tab index 2 falls back to index 0,
     * because that tab does not exist for them. The labels are refreshed before the tab is
     * reselected.
     */
    public void refreshTabs() {
        if (getModel().getReviewerProfile() == null) {
            return;
        }

        if (getModel().getReviewerProfile().isCoupangExplorer()) {
            getView().addCoupangAdventurerTab("coupangAdventurer");
        } else if (getModel().getReviewCount() == 2) {
            getModel().setReviewCount(0);
        }

        updateCountLabels();
        selectTab(getModel().getReviewCount());
    }

    public void logTabClick(String tab) {
        logInteractor.logPageEvent(tab);
    }

    public void handleEvent(MultiFragmentEvent event) {
        switch (event) {
            case ALARM:
                // The interaction history count is reset to 0 and pushed to the view before the
                // alarm screen opens.
                if (getModel().getReviewerProfile() != null) {
                    getModel().getReviewerProfile().setInteractionHistoryCount(0);
                    getView().dispatchProfile(getModel().getReviewerProfile());
                }
                navigator.openAlarm();
                break;
            case SETTING:
                // Opens settings only when the profile has a non-empty settings URL.
                if ((getModel().getReviewerProfile() != null)  && StringUtil.isNotEmpty(getModel().getReviewerProfile().getReviewerSettingWebUrl())) {
                    navigator.openWebView(resourceWrapper.getString(R.string.review_setting_new), getModel().getReviewerProfile().getReviewerSettingWebUrl(), 34);
                }
                break;
            case SEARCH:
                navigator.openSearch(Long.valueOf(deviceUser.getUserId()));
                break;
            default:
                break;
        }
    }

    /**
     * Asks the view to refresh the profile fragment when a tab reports a count that differs from
     * the profile's. Unknown tabs, or a missing profile, change nothing.
     */
    public void onCountChanged(int count, String tab) {
        switch(tab) {
            case "writtenReview":
                if (getModel().getReviewerProfile() != null && getModel().getReviewerProfile().getReviewCount() != count) {
                    getView().refreshProfileFragment();
                }
                break;
            case "reviewableProduct":
                if (getModel().getReviewerProfile() != null && getModel().getReviewerProfile().getWritableReviewCount() != count) {
                    getView().refreshProfileFragment();
                }
                break;
            default: break;
        }
    }
    
    public void loadDeviceUser(){
        getModel().setLoading(deviceUser.isLoggedIn());
    }
    
    /**
     * Restores the tab index from the "tab" key, which Bundle.getInt returns as 0 when absent, and
     * refreshes the login state. If a review product was saved, the write screen is reopened for
     * it.
     */
    public void restoreFromBundle(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            getModel().setReviewCount(savedInstanceState.getInt(ATTR_TAB));
            getModel().setLoading(deviceUser.isLoggedIn());
            ReviewProductVO reviewProductVO = (ReviewProductVO) savedInstanceState.getSerializable("reviewProduct");
            if (reviewProductVO != null) {
                getView().openReviewWrite(reviewProductVO, "review_home");
            }
        }
    }

    public void setProfile(ReviewerProfileVO profile) {
        getModel().setReviewerProfile(profile);
    }

    /**
     * The index is stored and selected even without a profile, but tab content is only shown when
     * a profile exists. The member id is null when the profile has no member.
     */
    public void selectTab(int tabCount) {
        getModel().setReviewCount(tabCount);
        getView().selectTab(getModel().getReviewCount());
        if (getModel().getReviewerProfile() != null) {
            String memberId = getModel().getReviewerProfile().getMember() != null ? getModel().getReviewerProfile().getMember().getId() : null;
            getView().showTabContent(getModel().getReviewCount(), memberId);
        }
    }
}
