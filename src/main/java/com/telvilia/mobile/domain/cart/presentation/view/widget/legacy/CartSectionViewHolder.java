/*
 * Base view holder for cart sections, with bindSection as its binding entry point. bindSection
 * binds the entity, then runs bindEntityContent, which by default forwards to the abstract
 * onBindSection. When the impression flag is on, it also resolves the section's item. Last, it
 * lets themeable subclasses re-apply their theme. Because bindItem is sealed as a no-op, content
 * binding happens only through this path.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.legacy;

import android.view.View;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.module.CommonFeatureFlag;
import com.telvilia.mobile.commonui.widget.commonlist.ObtainRecyclerViewListener;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.domain.cart.data.repository.ICartListAdapterRepository;
import com.telvilia.mobile.domain.cart.dto.CartSection;
import com.telvilia.mobile.domain.cart.dto.CartSectionExtenstionKt;
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener;
import com.telvilia.mobile.domain.cart.presentation.view.widget.ThemeableCartVH;

import java.util.List;

import kotlin.Pair;

public abstract class CartSectionViewHolder<T extends CommonListEntity> extends CommonViewHolder<T> {

    protected CartSectionViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * entity가 CartSection일 경우 section 소속된 item 리스트 중 해당 position의 entity를 뽑아서 갱신
     */
    private void bindSectionItem(CommonListEntity entity, int position) {
        // Non-section entities are ignored. For a section, the entity at the given position within
        // it is resolved and handed, with that position, to notifyBound.
        if (!(entity instanceof CartSection)) return;
        CommonListEntity item = CartSectionExtenstionKt.resolveListEntity((CartSection) entity, position);
        notifyBound(itemView, item, position);
    }


    /**
     * Final and empty, so subclasses cannot bind through the single-entity path and must put their
     * binding in onBindSection.
     */
    @Override
    final protected void bindItem(CommonListEntity entity) {
        // do nothing.
    }

    /**
     * Repository와 ActionListener를 이어주는 다리 역할의 메소드
     */
    void attachRepository(ICartListAdapterRepository repository, CartActionListener cartActionListener, boolean isFreshNewCart) {
        // Package-private bridge to the overridable hook; subclasses that need the repository or
        // listener override onAttachRepository, and the default ignores them.
        onAttachRepository(repository, cartActionListener, isFreshNewCart);
    }

    protected void onAttachRepository(ICartListAdapterRepository repository, CartActionListener cartActionListener, boolean isFreshNewCart) {
        // do nothing by default
    }

    public void bindSection(CommonListEntity sectionRawEntity, int position, int displayPosition, List<CommonListEntity> items, ObtainRecyclerViewListener obtainRecyclerViewListener) {

        bindEntity(sectionRawEntity, obtainRecyclerViewListener, position);
        bindEntityContent(sectionRawEntity, position, displayPosition, items);

        // Passes displayPosition, not position, so the item is looked up by its place inside the
        // section.
        if(CommonFeatureFlag.isRdsPageWidgetImpressionEnabled()) bindSectionItem(sectionRawEntity, displayPosition);

        // Runs after all binding so the theme is applied on top of the freshly bound content.
        if (this instanceof ThemeableCartVH) {
            ThemeableCartVH themeableCartVH = (ThemeableCartVH) this;
            themeableCartVH.applyThemeAfterBindSection(themeableCartVH.getTheme(), sectionRawEntity, position, displayPosition);
        }

    }

    protected abstract void onBindSection(CommonListEntity item, int position, int displayPosition);

    protected void bindEntityContent(CommonListEntity sectionRawEntity, int position, int displayPosition, List<CommonListEntity> items) {
        onBindSection(sectionRawEntity, position, displayPosition);
    }


    /**
     * Returns null by default; subclasses may override it to supply a pair for a section and
     * position.
     */
    protected Pair<String, String> resolveSectionPair(CartSection section, int position) {
        return null;
    }
}
