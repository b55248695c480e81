/*
 * Keeps brand wish entries from loaded deal lists in step with wish events and the user's login
 * state. addDeals collects each BrandWishVO from brand shop entities into a map keyed by brand
 * name, setting its login flag first. Events from BrandWishStore then set the wished flag of the
 * matching entry. Each resume of the attached context applies the current login state to every
 * stored entry again. release ends all of this: it disposes the event registration, detaches the
 * resume observer, empties the map and drops the context.
 */
package com.telvilia.mobile.domain.brandshop.util;

import android.content.Context;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.widget.BrandWishVO;
import com.telvilia.mobile.common.event.channel.Disposer;
import com.telvilia.mobile.common.event.lifecycle.OnResumeObserver;
import com.telvilia.mobile.domain.wish.common.dto.BrandShopEntity;
import com.telvilia.mobile.domain.wish.common.module.BrandWishStore;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BrandWishEventHandler {
    /**
     * Keyed by brand name. A later entry with the same name replaces the earlier one, so only the
     * object added most recently receives updates.
     */
    private Map brandWishMap = new HashMap();
    private Context context;
    private final DeviceUser deviceUser;
    private final Disposer disposer = new Disposer();
    /**
     * Until release detaches it, each resume checks the login state again for all stored entries.
     */
    private OnResumeObserver resumeObserver = new OnResumeObserver() {
        @Override
        protected void onResumed() {
            BrandWishEventHandler.this.updateLoginStatus();
        }
    };

    public BrandWishEventHandler(Context context, DeviceUser deviceUser, BrandWishStore brandWishStore) {
        this.context = context;
        this.deviceUser = deviceUser;
        // The registration is tied to the disposer, and disposing it in release stops further
        // events.
        brandWishStore.registerEventReceiver(this.disposer, (brandName, isWished, actionFromUIResult) -> updateWished(brandName, isWished, actionFromUIResult));
        this.resumeObserver.attach(context, false);
    }

    /**
     * Events for brand names that are not in the map are ignored.
     */
    private void updateWished(String s, boolean isWished, boolean actionFromUIResult) {
        BrandWishVO entity = (BrandWishVO) this.brandWishMap.get(s);
        if (entity != null) {
            entity.setWished(isWished);
        }
    }

    /**
     * When the stored login flag is null, only the login flag is set. When the user is logged out,
     * wished becomes false. When the user is logged in and the flag has changed, wished is cleared
     * to null. Example: an entry stored with login false that now sees true gets wished null and
     * login true.
     */
    private void updateLogin(BrandWishVO entity, boolean z) {
        if (entity != null) {
            if (entity.isLogin() != null) {
                if (!z) {
                    entity.setWished(Boolean.valueOf(false));
                } else if (entity.isLogin().booleanValue() != z) {
                    entity.setWished(null);
                }
            }
            entity.setLogin(z);
        }
    }

    private void updateLoginStatus() {
        boolean isCoupangLogin = this.deviceUser.isCoupangLogin();
        // The value is looked up again by its key instead of being read from the entry. Both give
        // the same object.
        for (Map.Entry entry : (Set<Map.Entry>) this.brandWishMap.entrySet()) {
            updateLogin((BrandWishVO) this.brandWishMap.get((String) entry.getKey()), isCoupangLogin);
        }
    }

    public void clear() {
        this.brandWishMap.clear();
    }

    /**
     * After release the context field is null and the observer is not attached again, so resume
     * updates stop for good.
     */
    public void release() {
        this.disposer.dispose();
        this.resumeObserver.detach(this.context);
        clear();
        this.context = null;
    }

    /**
     * Null lists, empty lists, entities that are not BrandShopEntity and entities without wish
     * info are skipped. The login state is read once for the whole batch.
     */
    public void addDeals(DealListVO commonListEntity) {
        if (commonListEntity != null && !CollectionUtil.isEmpty(commonListEntity.getEntityList())) {
            boolean isCoupangLogin = this.deviceUser.isCoupangLogin();

            for (CommonListEntity widgetList : commonListEntity.getEntityList()) {
                if (widgetList instanceof BrandShopEntity) {
                    BrandWishVO brandWishVO = ((BrandShopEntity) widgetList).getBrandWishInfo();
                    if (brandWishVO != null) {
                        updateLogin(brandWishVO, isCoupangLogin);
                        this.brandWishMap.put(brandWishVO.getBrandName(), brandWishVO);
                    }
                }
            }
        }
    }
}
