/*
 * Base for a floating title view that pulls floating-title data out of several list entity types.
 * hasPreferenceCategory() and setFloatingItem() walk the same branches: banner, link group,
 * product, mixed product group at its target index, and link. setFloatingItem() stores the item,
 * then either hands the found FloatingTitleVO to the subclass's setTitleResource() and shows the
 * view, or hides it when nothing is found.
 */
package com.telvilia.mobile.commonui.widget.floating;

import android.content.Context;
import android.util.AttributeSet;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.product.ResourceVO;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.FloatingTitleVO;
import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.ResourceAdapter;
import com.telvilia.mobile.foundation.util.CollectionUtil;

public abstract class BaseFloatingTitleView extends BaseFloatingView {
    /**
     * Last item given to setFloatingItem(); an equal item on the next call skips all title lookup
     * and visibility changes.
     */
    protected CommonListEntity floatingItem;

    public BaseFloatingTitleView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public BaseFloatingTitleView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    /**
     * 아이템에 선호 카테고리 id가 있는지 확인한다.
     * @return boolean
     */
    @Override
    public boolean hasPreferenceCategory(CommonListEntity item)
    {
        // Stays null for any type not matched below, so unknown entities and items without title
        // data give false.
        String preferenceCategoryId = null;
        if(item instanceof BannerEntity)
        {
            BannerEntity bannerEntity = (BannerEntity)item;
            // Banners carry the id in their extras rather than in a FloatingTitleVO.
            preferenceCategoryId = bannerEntity.getExtras().getPreferenceCategoryId();
        }
        else if(item instanceof LinkGroupEntity)
        {
            LinkGroupEntity linkGroupEntity = (LinkGroupEntity)item;
            ResourceVO resourceVO = linkGroupEntity.getResourceVO();

            if(resourceVO != null)
                preferenceCategoryId = resourceVO.getFloatingTitle().getPreferenceCategoryId();
        }
        else if(item instanceof ProductBaseEntity)
        {
            ResourceAdapter resourceAdapter = new ResourceAdapter(item);
            preferenceCategoryId = resourceAdapter.getFloatingTitle().getPreferenceCategoryId();
        }
        else if(item instanceof MixedProductGroupEntity)
        {
            MixedProductGroupEntity mixedProductGroupEntity = (MixedProductGroupEntity)item;

            int index = mixedProductGroupEntity.getTargetIndex();
            if(CollectionUtil.hasIndex(mixedProductGroupEntity.getEntityList(), index)){
                // The product is picked by the group's target index; if that index check fails,
                // the id stays null.
                CommonListEntity productItem = mixedProductGroupEntity.getProductEntities().get(index);
                ResourceAdapter resourceAdapter = new ResourceAdapter(productItem);
                // Unlike the product branch, a missing floating title here yields false instead of
                // being dereferenced.
                preferenceCategoryId = resourceAdapter.getFloatingTitle() != null ? resourceAdapter.getFloatingTitle().getPreferenceCategoryId() : null;
            }
        }
        else if(item instanceof LinkEntity)
        {
            LinkEntity linkEntity = (LinkEntity)item;
            
            ResourceVO resourceVO = linkEntity.getResource();
            // Both the resource and its floating title must exist before the id is read.
            if(resourceVO != null && resourceVO.getFloatingTitle() != null) {
                preferenceCategoryId = resourceVO.getFloatingTitle().getPreferenceCategoryId();
            }
        }

        // Only presence is tested, so an empty id still counts as having a preference category.
        return preferenceCategoryId != null;
    }

    /**
     * 플로팅 타이틀 정보를 세팅한다.
     */
    @Override
    public void setFloatingItem(CommonListEntity floatItem)
    {
        // A null or repeated item is stored and the method returns, leaving the current title and
        // visibility as they were.
        if(floatItem == null || floatItem.equals(floatingItem)) {
            floatingItem = floatItem;
            return;
        }

        FloatingTitleVO vo = null;
        if(floatItem instanceof BannerEntity) {
            // Banners have no title object of their own, so a new one is built carrying only the
            // preference category id; a banner therefore always leads to show().
            vo = new FloatingTitleVO();
            vo.setPreferenceCategoryId(((BannerEntity)floatItem).getExtras().getPreferenceCategoryId());

        }  else if(floatItem instanceof LinkGroupEntity) {
            LinkGroupEntity linkGroupEntity = (LinkGroupEntity)floatItem;
            ResourceVO resourceVO = linkGroupEntity.getResourceVO();

            if(resourceVO != null) {
                vo = resourceVO.getFloatingTitle();
            }
        } else if(floatItem instanceof  ProductBaseEntity) {
            ResourceAdapter resourceAdapter = new ResourceAdapter(floatItem);
            vo = resourceAdapter.getFloatingTitle();
        } else if(floatItem instanceof MixedProductGroupEntity) {
            MixedProductGroupEntity mixedProductGroupEntity = (MixedProductGroupEntity)floatItem;

            int index = mixedProductGroupEntity.getTargetIndex();
            if(CollectionUtil.hasIndex(mixedProductGroupEntity.getEntityList(), index)){
                CommonListEntity productItem = mixedProductGroupEntity.getProductEntities().get(index);
                ResourceAdapter resourceAdapter = new ResourceAdapter(productItem);
                vo = resourceAdapter.getFloatingTitle();
            }
        } else if(floatItem instanceof LinkEntity) {
            LinkEntity linkEntity = (LinkEntity)floatItem;
            ResourceVO resourceVO = linkEntity.getResource();

            if(resourceVO != null){
                vo = resourceVO.getFloatingTitle();
            }
        }

        // Stored before rendering so that the next call with an equal item takes the early return.
        floatingItem = floatItem;

        // The subclass fills in the title before the view is made visible.
        if(vo != null)
        {
            setTitleResource(vo);
            show();
        }
        else
        {
            hide();
        }
    }

    /**
     * Called only from setFloatingItem(), and only with a non-null title, just before show().
     */
    public abstract void setTitleResource(FloatingTitleVO title);
}
