/*
 * Binds one CheckoutHeaderWithIcon into a RecyclerView row. The row holds a delivery-date title
 * with its icons or a delivery-option view, a rich-text subtitle, a change button, fresh-bag
 * views, the package item list and import-tax info. onBindViewHolder sets each section's content
 * and visibility from the item. It then hands off to bindThemedSections, which overrides margins,
 * padding and backgrounds for the RLUX theme or for the default template. In the default path,
 * applyTemplatePadding posts relayoutPackage to run after layout. relayoutPackage reads the
 * measured widths and the title's line count to keep the icons beside the title or move them into
 * a wrapping group below it. The view holder also collects the trade-in disclaimer views of the
 * package items for visibility tracking. It keeps weak-reference pairs so it can route each
 * disclaimer's appear event back to the item view that owns it.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO;
import com.telvilia.mobile.annotation.checkout.CheckoutDelegate;
import com.telvilia.mobile.common.dto.widget.BorderVO;
import com.telvilia.mobile.common.dto.widget.MarginVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.commonui.rds.productunit.DividerDrawable;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.commonui.widget.util.LegoContainerViewExtensionKt;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.dto.CheckoutHeaderWithIcon;
import com.telvilia.mobile.domain.checkout.dto.DeliveryDateBox;
import com.telvilia.mobile.domain.checkout.dto.DeliveryIcon;
import com.telvilia.mobile.domain.checkout.dto.DeliveryVendorItemListStyleVO;
import com.telvilia.mobile.domain.checkout.mornitoring.logger.CheckoutLogInteractor;
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate;
import com.telvilia.mobile.domain.checkout.presentation.view.util.AppearTrackable;
import com.telvilia.mobile.domain.checkout.presentation.view.util.VisibilityTrackableViewHolder;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.CheckoutFreshBagBiasView;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.CheckoutFreshBagFollowingBundleMessageView;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.CheckoutImportTaxView;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.CheckoutPDDDeliveryOptView;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.CheckoutPackageItemView;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.CollapsibleDeliveryItemsView;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.RluxCheckoutPackageItemView;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.checkout.util.CheckoutActionHandlerKt;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.foundation.util.view.WidgetUtilKt;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;
import com.telvilia.mobile.platform.rds.theme.Theme;
import com.telvilia.mobile.rds.extension.OnClickListener;
import com.telvilia.mobile.rds.extension.util.TextHelperKt;
import com.telvilia.mobile.rds.openplatform.adapter.ButtonUtil;
import com.telvilia.mobile.rds.parts.util.ContextExtensionKt;
import com.google.android.flexbox.FlexboxLayout;

import io.reactivex.rxjava3.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Declares CheckoutHeaderWithIcon as this delegate's data class and "CHECKOUT_HEADER_WITH_ICON" as
 * its type key. The delegate renders one delivery package block per row.
 */
@CheckoutDelegate(dataClass = CheckoutHeaderWithIcon.class, type = "CHECKOUT_HEADER_WITH_ICON")
public class CheckoutPDDAdapterDelegate extends BaseCheckoutDelegate {
    /**
     * 12dp converted to pixels once at construction; only used as the bottom margin of the
     * delivery-option view in the RLUX theme.
     */
    private int smallSpacing;
    /**
     * 16dp in pixels; used for the outer bottom and side margins, the divider's top margin, and
     * the title's top and left margins in the RLUX path.
     */
    private int defaultSpacing;

    /**
     * Converts both spacings with the context from the base class, so they follow that context's
     * screen density.
     */
    public CheckoutPDDAdapterDelegate(Context context) {
        super(context);
        this.smallSpacing = Dp.convertToPixels(getContext(), 12);
        this.defaultSpacing = Dp.convertToPixels(getContext(), 16);
    }

    /**
     * Claims a position when the data at it is a CheckoutHeaderWithIcon; the instanceof test also
     * rejects null entries.
     */
    @Override
    protected boolean isForViewType(List dataList, int position) {
        return dataList.size() >= position && (dataList.get(position) instanceof CheckoutHeaderWithIcon);
    }


    /**
     * Inflates item_pdd_package without attaching it, since RecyclerView adds the row view itself.
     */
    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return new CheckoutPDDViewHolder(getLayoutInflater().inflate(R.layout.item_pdd_package, parent, false));
    }
    
    /**
     * Fills every section of a reused holder. Each section sets its visibility explicitly in both
     * branches so that state left from a previous item does not leak into this one. Theme styling
     * runs last and may override what the earlier steps set.
     */
    @Override
    protected void onBindViewHolder(List dataList, int position, RecyclerView.ViewHolder viewHolder, List payloads) {
        // Skips binding when the position is out of range or the holder is not this delegate's
        // type.
        if (dataList.size() < position || !(viewHolder instanceof CheckoutPDDViewHolder)) {
            return;
        }
        CheckoutPDDViewHolder holder = (CheckoutPDDViewHolder) viewHolder;
        CheckoutHeaderWithIcon item = (CheckoutHeaderWithIcon) dataList.get(position);
        if (item == null) {
            return;
        }
        
        // Called on every bind, including re-binds of the same item after scrolling, and before
        // any view is touched.
        CheckoutLogInteractor.sendDataLog(item);
        
        // The expected delivery date box wins over the delivery option: when both exist, only the
        // title layout shows. When neither exists, this block leaves both views as they were;
        // under RLUX, bindExpectedDeliveryView and bindDeliveryOptView set them again from the
        // data.
        if (item.getExpectedDeliveryDateBox() != null) {
            holder.titleLayout.setVisibility(View.VISIBLE);
            holder.deliveryOptView.setVisibility(View.GONE);
            CheckoutUIUtils.setTextAttributes(holder.titleText, item.getExpectedDeliveryDateBox().getTitle());
            
            DeliveryIcon deliveryIcon = item.getExpectedDeliveryDateBox().getDeliveryIcon();
            UWidgetVO sduiIcon = item.getExpectedDeliveryDateBox().getSduiDeliveryIcon();
            UWidgetVO sduiMultiIcons = item.getExpectedDeliveryDateBox().getSduiMultiDeliveryIcons();
            List<DeliveryIcon> multiDeliveryIcons = item.getExpectedDeliveryDateBox().getMultiDeliveryIcons();
            
            // Icon precedence: multi icons first, server widget before plain list; then the single
            // icon, server widget before the image URL. For example, a box with both a single sdui
            // icon and a multi icon list takes the list path, and the single icon is ignored.
            if (multiDeliveryIcons != null || sduiMultiIcons != null) {
                holder.iconImage.setVisibility(View.GONE);
                holder.iconLegoContainer.setVisibility(View.GONE);
                holder.multiIconsContainer.setVisibility(View.VISIBLE);
                CheckoutPDDViewHolder.getIconContainer(holder).setVisibility(View.GONE);
                
                if (sduiMultiIcons != null) {
                    holder.multiIconsLayout.setVisibility(View.GONE);
                    holder.multiIconsLegoContainer.setVisibility(View.VISIBLE);
                    LegoContainerViewExtensionKt.bindWidget(holder.multiIconsLegoContainer, sduiMultiIcons);
                } else {
                    holder.multiIconsLayout.setVisibility(View.VISIBLE);
                    holder.multiIconsLegoContainer.setVisibility(View.GONE);
                    // sduiMultiIcons is null in this branch, so the outer condition guarantees the
                    // multi icon list is non-null here.
                    addDeliveryIcons(holder.multiIconsLayout, item.getExpectedDeliveryDateBox().getMultiDeliveryIcons());
                }
            } else if (sduiIcon != null || deliveryIcon != null) {
                holder.multiIconsLayout.setVisibility(View.GONE);
                holder.multiIconsLegoContainer.setVisibility(View.GONE);
                holder.multiIconsContainer.setVisibility(View.GONE);
                CheckoutPDDViewHolder.getIconContainer(holder).setVisibility(View.VISIBLE);
                // Single-icon case: the icon container is shown and exactly one of the image view
                // or the widget container inside it is made visible.
                if (sduiIcon != null) {
                    holder.iconImage.setVisibility(View.GONE);
                    holder.multiIconsLayout.setVisibility(View.GONE);
                    holder.iconLegoContainer.setVisibility(View.VISIBLE);
                    holder.multiIconsLegoContainer.setVisibility(View.GONE);
                    LegoContainerViewExtensionKt.bindWidget(holder.iconLegoContainer, sduiIcon);
                } else {
                    holder.iconImage.setVisibility(View.VISIBLE);
                    holder.multiIconsLayout.setVisibility(View.GONE);
                    holder.iconLegoContainer.setVisibility(View.GONE);
                    holder.multiIconsLegoContainer.setVisibility(View.GONE);
                    // sduiIcon is null here, so the enclosing condition guarantees deliveryIcon is
                    // non-null.
                    CheckoutUIUtils.loadImage(holder.iconImage, deliveryIcon.url, deliveryIcon.width, deliveryIcon.height, null);
                }
                
            } else {
                // No icon of any kind: every icon view and both containers are hidden, so the
                // title can use the full width.
                holder.iconImage.setVisibility(View.GONE);
                holder.multiIconsLayout.setVisibility(View.GONE);
                holder.iconLegoContainer.setVisibility(View.GONE);
                holder.multiIconsLegoContainer.setVisibility(View.GONE);
                CheckoutPDDViewHolder.getIconContainer(holder).setVisibility(View.GONE);
                holder.multiIconsContainer.setVisibility(View.GONE);
            }
        } else if (item.getDeliveryOpt() != null) {
            // Delivery option only: its view binds its own content, the theme and the flag that
            // hides the bottom divider.
            holder.deliveryOptView.setVisibility(View.VISIBLE);
            holder.titleLayout.setVisibility(View.GONE);
            holder.deliveryOptView.bindDeliveryOpt(item.getDeliveryOpt(), getTheme(), item.isHidePddTitleBottomDivider());
        }

        // An empty benefit list is treated the same as null and hides the subtitle.
        if (item.getBenefitRichTexts() != null && !item.getBenefitRichTexts().isEmpty()) {
            holder.subTitleText.setVisibility(View.VISIBLE);
            TextHelperKt.renderRichText(holder.subTitleText, item.getBenefitRichTexts());
        } else {
            holder.subTitleText.setVisibility(View.GONE);
        }
        

        bindChangeButton(holder, item);
        
        // The fresh-bag selector shows only when there are selections; the box-selection flag is
        // passed through to that view.
        if (CollectionUtil.isNotEmpty(item.getFreshBagSelections())) {
            holder.freshBagBiasView.setVisibility(View.VISIBLE);
            holder.freshBagBiasView.updateBoxSelections(item.getFreshBagSelections(), item.isShowFreshBagBoxSelection());
        } else {
            holder.freshBagBiasView.setVisibility(View.GONE);
        }
        
        if (item.getFreshBagFollowingBundleMessage() != null) {
            holder.freshBagBundleMessageView.setVisibility(View.VISIBLE);
            holder.freshBagBundleMessageView.setData(item.getFreshBagFollowingBundleMessage());
        } else {
            holder.freshBagBundleMessageView.setVisibility(View.GONE);
        }
        
        // The holder is recycled, so package item views added on a previous bind must be removed;
        // without this, item views would pile up on every re-bind. This happens before either
        // branch, so the collapsible path also leaves this layout empty.
        holder.itemsLayout.removeAllViews();
        // 더보기 접기 PDD
        if (item.getDeliveryVendorItemThumbnails() != null && !item.getDeliveryVendorItemThumbnails().isEmpty()) {
            // Thumbnails take priority: the collapsible view gets the whole item and the plain
            // item layout is hidden. When neither thumbnails nor a vendor item box exist, neither
            // view's visibility is changed.
            holder.deliveryItemsView.setData(item);
            holder.deliveryItemsView.setVisibility(View.VISIBLE);
            holder.itemsLayout.setVisibility(View.GONE);
        } else if (item.getDeliveryVendorItemBox() != null && item.getDeliveryVendorItemBox().size() > 0) {
            // Creates one new item view per vendor item on every bind instead of reusing child
            // views.
            for (int index = 0; index < item.getDeliveryVendorItemBox().size(); index++) {
                // The theme is checked per item. RLUX item views only need the item and its index;
                // default item views also need the last index, the list style and the thumbnail
                // width.
                if(getTheme() == Theme.RLUX) {
                    RluxCheckoutPackageItemView itemView = new RluxCheckoutPackageItemView(getContext());
                    itemView.bind(item.getDeliveryVendorItemBox().get(index), index);
                    holder.itemsLayout.addView(itemView);
                } else {
                    CheckoutPackageItemView PackageItemView = new CheckoutPackageItemView(getContext());
                    // Last valid index, for example 2 for a three-item box. It lets each item view
                    // know whether it is the final row.
                    final int lastIndex = item.getDeliveryVendorItemBox().size() - 1;
                    // Stays 0 when an item has no thumbnail image, so the item view receives a
                    // zero width instead of a null.
                    float thumbnailWidth = 0f;
                    if (item.getDeliveryVendorItemBox().get(index).getThumbnailImage() != null) {
                        thumbnailWidth = item.getDeliveryVendorItemBox().get(index).getThumbnailImage().getWidth();
                    }
                    PackageItemView.bindItem(item.getDeliveryVendorItemBox().get(index), index, lastIndex, item.getDeliveryVendorItemListStyle(), thumbnailWidth);
                    holder.itemsLayout.addView(PackageItemView);
                }
            }
            // This branch shows the plain layout and hides the collapsible view, mirroring the
            // thumbnail branch.
            holder.itemsLayout.setVisibility(View.VISIBLE);
            holder.deliveryItemsView.setVisibility(View.GONE);
        }
        // Padding around the item list, read from a dimension resource through the context helper.
        int padding = ContextExtensionKt.getDimensionPixelSizeSafely(getContext(), R.dimen.checkout_pdd_package_items_layout_padding, 1);

        // With tax info, the list keeps its padding on three sides and drops it at the bottom;
        // without it, all four sides are padded.
        if (item.getTaxInfo() != null) {
            holder.importTaxView.bindImportTaxInfo(item.getTaxInfo());
            holder.importTaxView.setVisibility(View.VISIBLE);
            holder.itemsLayout.setPadding(padding, padding, padding, 0);
        } else {
            holder.importTaxView.setVisibility(View.GONE);
            holder.itemsLayout.setPadding(padding, padding, padding, padding);
        }

        // Runs last on purpose. For example, under RLUX, bindItemsContainer resets the item list
        // padding set just above to 0, then may re-add a padding equal to the border width.
        bindThemedSections(holder, item);
    }
    
    // region bindChangeButton
    private void bindChangeButton(CheckoutPDDViewHolder holder, CheckoutHeaderWithIcon item) {
        // Shows the change button only when the item carries one. Clicks go to
        // handleChangeButtonAction, and the third argument passed to ButtonUtil is null.
        if (item.getPddChangeButton() != null) {
            holder.changeButton.setVisibility(View.VISIBLE);
            
            // The listener returns the handler's boolean so the caller learns whether the click
            // was handled.
            OnClickListener clickListener = (v,  action)-> {
                return handleChangeButtonAction(v,  action);
            };
            ButtonUtil.showButtonWithState(holder.changeButton, item.getPddChangeButton(), null, clickListener);
        } else {
            holder.changeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the checkout web page only when the action and its data are both present and reports
     * true; otherwise it does nothing and reports false.
     */
    private boolean handleChangeButtonAction(View v, ActionVO actionVO) {
        if (actionVO != null && actionVO.getData() != null) {
            CheckoutActionHandlerKt.loadCheckoutWebPage(actionVO, getContext());
            return true;
        }
        return false;
    }

    // region relayoutPackage
    private void relayoutPackage(CheckoutPDDViewHolder holder, CheckoutHeaderWithIcon item, int titleLeftMargin, int titleRightMargin) {
        // Runs from a post on the item view so that line counts, getWidth and measured widths come
        // from a finished layout; called before layout, they could still be 0. It first re-anchors
        // the icon container to the title, then places the icons, and only then updates the
        // margins.
        WidgetUtilKt.applyLayoutParams(CheckoutPDDViewHolder.getIconContainer(holder), ConstraintLayout.LayoutParams.class, (Consumer<ConstraintLayout.LayoutParams>) params -> {
            applyTitleConstraints(holder, item, params);
        });

        // The bottom group starts hidden on every pass; only the wrap branch below shows it again.
        holder.multiIconsBottomGroup.setVisibility(View.GONE);
        DeliveryDateBox deliveryDateBox = item.getExpectedDeliveryDateBox();
        if(CommonABTestMap.isImprovePddBadge()) {
            holder.multiIconsBottomGroup.setVisibility(View.GONE);
        }
        // Without a delivery date box there are no icons to place, so only the right margins are
        // recalculated.
        if (deliveryDateBox == null) {
            updateContentMargins(holder, titleRightMargin);
            return;
        }
        // Width the icons need beside the title, in pixels; it stays 0 when the box has no icons,
        // which disables the wrap check.
        int iconGroupWidth = 0;
        if (deliveryDateBox.getSduiMultiDeliveryIcons() != null || deliveryDateBox.getSduiDeliveryIcon() != null) {
            // SDUI 아이콘으로 표시 중일것을 가정
            if (deliveryDateBox.getSduiMultiDeliveryIcons() != null) {
                // Widget containers are measured after layout, so their width is already in pixels
                // and needs no dp conversion.
                iconGroupWidth = holder.multiIconsLegoContainer.getMeasuredWidth();
            } else {
                iconGroupWidth = holder.iconLegoContainer.getMeasuredWidth();
            }
        } else if (deliveryDateBox.getMultiDeliveryIcons() != null) {
            // Icon widths are in dp, so they are summed first and converted once. For example,
            // 40dp and 30dp icons give 70dp, which is 210px at density 3.
            for (DeliveryIcon deliveryIcon : deliveryDateBox.getMultiDeliveryIcons()) {
                iconGroupWidth += deliveryIcon.width;
            }
            iconGroupWidth = Dp.toPixels(iconGroupWidth, getContext());
        } else if (deliveryDateBox.getDeliveryIcon() != null) {
            iconGroupWidth = Dp.toPixels(deliveryDateBox.getDeliveryIcon().width, getContext());
        }

        // Minimum title width before the badges move below the title
        final int minTitleWidth = Dp.toPixels(220, getContext());
        final ViewGroup.MarginLayoutParams titleLayoutParams = (ViewGroup.MarginLayoutParams) holder.titleText.getLayoutParams();
        // The title's current end margin counts as space the icons cannot use.
        int titleMarginEnd = titleLayoutParams.rightMargin;
        int titleTextWidth = holder.titleText.getWidth();
        // Wrapping is considered only when icons exist, the title already breaks onto two or more
        // lines, and it is narrower than the minimum. In every other case the inline icons keep
        // the visibility onBindViewHolder gave them.
        if (iconGroupWidth > 0 && holder.titleText.getLineCount() >= 2 && titleTextWidth < minTitleWidth) {
            int itemViewWidth = CheckoutPDDViewHolder.getItemView(holder).getWidth();
            // Tests whether a title at full minimum width still fits beside the icons. At density
            // 3: min 660px, end margin 24px, icons 210px, left and right padding 48px each. A
            // 1080px row gives 894 > 984, which is false, so the icons stay inline. A 900px row
            // gives 894 > 804, which is true, so the icons move below.
            if(minTitleWidth + titleMarginEnd + iconGroupWidth > itemViewWidth - titleRightMargin - titleLeftMargin) {
                // Cleared first, because relayout can run on every bind and would otherwise stack
                // copies of the icons.
                holder.multiIconsBottomGroup.removeAllViews();
                if(deliveryDateBox.getSduiMultiDeliveryIcons() != null) {
                    LegoContainerView sduiMultiPackageView = new LegoContainerView(getContext());
                    ViewGroup.LayoutParams bottomGroupParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    sduiMultiPackageView.setLayoutParams(bottomGroupParams);
                    LegoContainerViewExtensionKt.bindWidget(sduiMultiPackageView, deliveryDateBox.getSduiMultiDeliveryIcons());
                    holder.multiIconsBottomGroup.addView(sduiMultiPackageView);
                } else if (deliveryDateBox.getMultiDeliveryIcons() != null) {
                    addDeliveryIcons(holder.multiIconsBottomGroup, deliveryDateBox.getMultiDeliveryIcons());
                } else if (deliveryDateBox.getSduiDeliveryIcon() != null) {
                    LegoContainerView sduiSinglePackageView = new LegoContainerView(getContext());
                    ViewGroup.LayoutParams bottomGroupParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    sduiSinglePackageView.setLayoutParams(bottomGroupParams);
                    LegoContainerViewExtensionKt.bindWidget(sduiSinglePackageView, deliveryDateBox.getSduiDeliveryIcon());
                    holder.multiIconsBottomGroup.addView(sduiSinglePackageView);
                } else if (deliveryDateBox.getDeliveryIcon() != null) {
                    // A lone image icon is wrapped in a one-element list so addDeliveryIcons can
                    // build it like the multi case.
                    List<DeliveryIcon> singleIconList = new ArrayList<>();
                    singleIconList.add(deliveryDateBox.getDeliveryIcon());
                    addDeliveryIcons(holder.multiIconsBottomGroup, singleIconList);
                }
                // Once the icons sit below the title, every inline icon view is hidden so the
                // title is not squeezed by an empty slot.
                holder.iconImage.setVisibility(View.GONE);
                holder.multiIconsLayout.setVisibility(View.GONE);
                holder.iconLegoContainer.setVisibility(View.GONE);
                holder.multiIconsLegoContainer.setVisibility(View.GONE);
                holder.multiIconsBottomGroup.setVisibility(View.VISIBLE);
            } else {

                // The icons fit inline, so the one inline view matching the precedence is shown
                // again; a moved-down state from an earlier pass would otherwise stay hidden.
                if (deliveryDateBox.getSduiMultiDeliveryIcons() != null) {
                    holder.multiIconsLegoContainer.setVisibility(View.VISIBLE);
                } else if (deliveryDateBox.getMultiDeliveryIcons() != null) {
                    holder.multiIconsLayout.setVisibility(View.VISIBLE);
                } else if (deliveryDateBox.getSduiDeliveryIcon() != null) {
                    holder.iconLegoContainer.setVisibility(View.VISIBLE);
                } else if (deliveryDateBox.getDeliveryIcon() != null) {
                    holder.iconImage.setVisibility(View.VISIBLE);
                }
                holder.multiIconsBottomGroup.setVisibility(View.GONE);
            }
        }
        // Runs after the visibility decisions so the title and subtitle margins match where the
        // icons finally ended up.
        updateContentMargins(holder, titleRightMargin);
    }

    /**
     * The two conditions are exact complements. A single-line title with no change button gets the
     * icon container tied to the parent at top and bottom, which ConstraintLayout centers
     * vertically. Otherwise the container is top-aligned with the title and has no bottom
     * constraint.
     */
    private void applyTitleConstraints(CheckoutPDDViewHolder holder, CheckoutHeaderWithIcon item, ConstraintLayout.LayoutParams params) {
        params.topToTop = holder.titleText.getLineCount() <= 1 && item.getPddChangeButton() == null ? ConstraintLayout.LayoutParams.PARENT_ID : holder.titleText.getId();
        params.bottomToBottom = holder.titleText.getLineCount() > 1 || item.getPddChangeButton() != null ? ConstraintLayout.LayoutParams.UNSET : ConstraintLayout.LayoutParams.PARENT_ID;
    }

    // region themed sections
    private void bindThemedSections(CheckoutPDDViewHolder holder, CheckoutHeaderWithIcon item) {
        // The RLUX theme restyles the package box, title, option view and item list; every other
        // theme applies the vendor border and the template padding and background from the item.
        switch (getTheme()) {
            case RLUX -> {
                bindPackageBackground(holder, item);
                bindExpectedDeliveryView(holder, item);
                bindDeliveryOptView(holder, item);
                bindItemsContainer(holder, item);
            }
            default -> {
                bindDeliveryVendorBackground(holder, item);
                applyTemplatePadding(holder, item);
                applyTemplateBackground(holder, item);
            }

        }

    }

    /**
     * Removes the row's own padding and applies the outer margins. When the date box has a
     * template background and the item has no vendor box style, the row gets a fixed bordered
     * style; otherwise it gets a plain color from resources.
     */
    private void bindPackageBackground(CheckoutPDDViewHolder holder, CheckoutHeaderWithIcon item) {
        DeliveryDateBox deliveryDateBox = item.getExpectedDeliveryDateBox();
        View itemView = CheckoutPDDViewHolder.getItemView(holder);
        // Reset before styling; applyBorderStyle below may put back a padding equal to the border
        // width.
        itemView.setPadding(0, 0, 0, 0);

        WidgetUtilKt.applyLayoutParams(itemView, MarginLayoutParams.class, (Consumer<MarginLayoutParams>) params -> {
            applyHorizontalMargins(item, params);
        });
        // The fixed border is skipped when the item has its own vendor box style, because
        // bindItemsContainer borders the item list with that style instead.
        if (deliveryDateBox != null && (deliveryDateBox.templateStyle != null && deliveryDateBox.templateStyle.getBackground() != null)
                && item.deliveryVendorItemBoxStyle == null) {
            BorderVO borderVO = new BorderVO(1, 0, null, "#C4CDD5", null, 0);
            StyleVO styleVO = new StyleVO();
            styleVO.setBackground("#FFFFFF");
            styleVO.setBorder(borderVO);
            applyBorderStyle(styleVO, itemView);
        } else {
            // Plain background from the rds_white resource, with no stroke or padding.
            itemView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.rds_white));
        }
    }

    /**
     * Applies only when the list style has an expanded entry; otherwise the row background and
     * margins are left as they were.
     */
    private void bindDeliveryVendorBackground(CheckoutPDDViewHolder holder, CheckoutHeaderWithIcon item) {
        DeliveryVendorItemListStyleVO deliveryVendorItemListStyleVO = item.getDeliveryVendorItemListStyle();
        if (deliveryVendorItemListStyleVO != null && deliveryVendorItemListStyleVO.getExpanded() != null) {
            boolean isHideBorderItemFocused = deliveryVendorItemListStyleVO.getExpanded().getHideBorder();
            Drawable drawable;
            // The hide-border flag selects between the top-border drawable and the full-border
            // drawable, and it also decides the default top margin in applyTemplateMargins.
            if (isHideBorderItemFocused) {
                drawable = ContextCompat.getDrawable(getContext(), R.drawable.checkout_item_top_border);
            } else {
                drawable = ContextCompat.getDrawable(getContext(), R.drawable.checkout_item_borders_bg);
            }
            CheckoutPDDViewHolder.getItemView(holder).setBackground(drawable);
            // Margins are applied after the background. They read the template margin first and
            // fall back to the hide-border rule.
            WidgetUtilKt.applyLayoutParams(CheckoutPDDViewHolder.getItemView(holder), MarginLayoutParams.class, (Consumer<MarginLayoutParams>) params -> {
                applyTemplateMargins(item, isHideBorderItemFocused, params);

            });
        }
    }

    /**
     * Re-derives visibility from the data instead of trusting the earlier bind, and pins a
     * background color and a 12dp bottom margin with zero side margins.
     */
    private void bindDeliveryOptView(CheckoutPDDViewHolder holder, CheckoutHeaderWithIcon item) {
        View deliveryOptView = holder.deliveryOptView;
        deliveryOptView.setVisibility(
                item.getDeliveryOpt() == null ? View.GONE : View.VISIBLE
        );
        deliveryOptView.setBackgroundColor(
                ContextCompat.getColor(getContext(), R.color.rds_white)
        );

        // setBottomMargin replaces all four margins, not just the bottom one.
        WidgetUtilKt.applyLayoutParams(
                deliveryOptView,
                MarginLayoutParams.class,
                (Consumer<MarginLayoutParams>) params -> setBottomMargin(params)
        );
    }

    /**
     * Strips the item list's margins and the padding set in onBindViewHolder, then borders it with
     * the item's vendor box style when one exists.
     */
    private void bindItemsContainer(CheckoutPDDViewHolder holder, CheckoutHeaderWithIcon item) {
        View itemsLayout = holder.itemsLayout;
        WidgetUtilKt.applyLayoutParams(itemsLayout, MarginLayoutParams.class, (Consumer<MarginLayoutParams>) params -> {
            clearMargins(params);
        });
        // With a box style, applyBorderStyle puts the padding back at the border width; for
        // example, a 1dp border at density 3 gives 3px on each side.
        itemsLayout.setPadding(0, 0, 0, 0);
        // Without a box style, the list keeps zero padding and whatever background it already had.
        if(item.deliveryVendorItemBoxStyle != null) {
            applyBorderStyle(item.deliveryVendorItemBoxStyle, itemsLayout);
        }
    }

    /**
     * Restyles the title block for RLUX: visibility from the date box, a background color, zeroed
     * outer margins, a 1dp divider and the title text margins.
     */
    private void bindExpectedDeliveryView(CheckoutPDDViewHolder holder, CheckoutHeaderWithIcon item) {
        View titleLayout = holder.titleLayout;
        DeliveryDateBox deliveryDateBox = item.getExpectedDeliveryDateBox();
        titleLayout.setVisibility(deliveryDateBox == null ? View.GONE : View.VISIBLE);

        int backgroundColor = ContextCompat.getColor(getContext(), R.color.rds_white);
        int leftTitleMargin = 0;
        // Only a template background changes the defaults; it sets both the background color and a
        // 16dp left inset for the title text.
        if (deliveryDateBox != null && (deliveryDateBox.templateStyle != null && deliveryDateBox.templateStyle.getBackground() != null)) {
            backgroundColor = WidgetUtil.parseColor(deliveryDateBox.templateStyle.getBackground());
            leftTitleMargin = defaultSpacing;
        }
        titleLayout.setBackgroundColor(backgroundColor);
        // Outer margins of the title layout are zeroed so that only the row's margins apply.
        WidgetUtilKt.applyLayoutParams(titleLayout, ViewGroup.MarginLayoutParams.class, (Consumer<MarginLayoutParams>) params -> resetMargins(params));
        View titleDivider = holder.titleDivider;
        titleDivider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.rds_bluegray_300));
        // Sets the divider to 1dp tall with a 16dp top margin.
        WidgetUtilKt.applyLayoutParams(titleDivider, ViewGroup.MarginLayoutParams.class, (Consumer<MarginLayoutParams>) params -> {
            applyDividerMargins(titleDivider, params);
        });
        // INVISIBLE rather than GONE keeps the divider's height and top margin in the layout while
        // drawing nothing.
        titleDivider.setVisibility(View.INVISIBLE);
        // leftTitleMargin is reassigned above, so it is not effectively final and cannot be
        // captured by the lambda; this copy can.
        int leftMargin = leftTitleMargin;
        WidgetUtilKt.applyLayoutParams(holder.titleText, ViewGroup.MarginLayoutParams.class, (Consumer<MarginLayoutParams>) params -> {
            applyItemMargins(leftMargin, holder.titleText, params);
        });
    }


    // region helpers
    private void applyBorderStyle(StyleVO boxStyle, View itemView) {
        // Does nothing unless both the style and its border exist, so a style without a border
        // leaves the view untouched.
        if (boxStyle == null) return;
        BorderVO boxBorder = boxStyle.getBorder();
        if (boxBorder == null) return;

        // The border width is cast to int before the dp conversion, dropping any fraction.
        int borderSizePx = Dp.toPixels((int) boxBorder.getWidth(), itemView.getContext());
        com.telvilia.mobile.commonui.widget.util.WidgetUtilKt.applyStrokeBackground(
                itemView,
                WidgetUtil.parseColor(boxStyle.getBackground()),
                WidgetUtil.parseColor(boxBorder.getColor()),
                borderSizePx
        );
        // Padding equal to the stroke width insets the children so they start inside the drawn
        // border.
        itemView.setPadding(borderSizePx, borderSizePx, borderSizePx, borderSizePx);
    }

    /**
     * Rebuilds the container with one wrap-content ImageView per icon, loaded at the icon's own
     * width and height. Callers always pass a non-null list, and an empty list leaves the
     * container empty.
     */
    private void addDeliveryIcons(ViewGroup container, List<DeliveryIcon> deliveryIcons) {
        // Cleared first because the same container is refilled on each bind and each relayout.
        container.removeAllViews();
        for (DeliveryIcon icon : deliveryIcons) {
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            CheckoutUIUtils.loadImage(
                    imageView,
                    icon.url,
                    icon.width,
                    icon.height,
                    null
            );
            container.addView(imageView);
        }
    }

    /**
     * Default-theme template styling: the background color goes on the title layout, and the
     * padding values become margins on the title-area children. The post at the end schedules the
     * icon relayout, and the divider visibility is set even when there is no template style.
     */
    private void applyTemplatePadding(CheckoutPDDViewHolder holder, CheckoutHeaderWithIcon item) {
        if (item.templateStyle != null && item.templateStyle.getBackground() != null) {
            int color = WidgetUtil.parseColor(item.templateStyle.getBackground());
            holder.titleLayout.setBackgroundColor(color);
        }
        // Each missing side becomes 0. For example, padding {left 16, top 12, right null, bottom
        // 8} at density 3 gives 48, 36, 0 and 24 px.
        if (item.templateStyle != null && item.templateStyle.getPadding() != null) {
            MarginVO paddingMarginVO = item.templateStyle.getPadding();
            int leftPadding = paddingMarginVO.getLeft() != null ? Dp.toPixels(paddingMarginVO.getLeft(), getContext()) : 0;
            int topPadding = paddingMarginVO.getTop() != null ? Dp.toPixels(paddingMarginVO.getTop(), getContext()) : 0;
            int rightPadding = paddingMarginVO.getRight() != null ? Dp.toPixels(paddingMarginVO.getRight(), getContext()) : 0;
            int bottomPadding = paddingMarginVO.getBottom() != null ? Dp.toPixels(paddingMarginVO.getBottom(), getContext()) : 0;

            // Template padding is applied as child margins: left and top on the title, left on the
            // subtitle and the button, right on both icon containers.
            WidgetUtilKt.applyLayoutParams(holder.titleText, MarginLayoutParams.class, (Consumer<MarginLayoutParams>) params -> {
                setTopAndLeftMargins(topPadding, leftPadding, params);
            });
            WidgetUtilKt.applyLayoutParams(holder.subTitleText, MarginLayoutParams.class, (Consumer<MarginLayoutParams>) params -> {
                setLeftMarginOnly(leftPadding, params);
            });

            WidgetUtilKt.applyLayoutParams(holder.changeButton, MarginLayoutParams.class, (Consumer<MarginLayoutParams>) params -> {
                setLeftMargin(leftPadding, params);
            });


            WidgetUtilKt.applyLayoutParams(holder.multiIconsContainer, MarginLayoutParams.class, (Consumer<MarginLayoutParams>) params -> {
                setRightMargin(rightPadding, params);
            });
            WidgetUtilKt.applyLayoutParams(CheckoutPDDViewHolder.getIconContainer(holder), MarginLayoutParams.class, (Consumer<MarginLayoutParams>) params -> {
                setRightMarginValue(rightPadding, params);
            });
            // The template's bottom padding becomes the divider's top margin, so the space sits
            // between the title content and the divider.
            WidgetUtilKt.applyLayoutParams(holder.titleDivider, MarginLayoutParams.class, (Consumer<MarginLayoutParams>) params -> {
                setTopMargin(bottomPadding, params);
            });
            // Deferred until after layout so relayoutPackage can read real widths and line counts;
            // it receives the horizontal padding to subtract from the row width. Only this path
            // schedules a relayout, so rows without template padding keep the icon placement set
            // in onBindViewHolder.
            CheckoutPDDViewHolder.getItemView(holder).post(() -> {
                relayoutPackage(holder, item, leftPadding, rightPadding);
            });
        }
        // In the default theme, the item flag decides whether the divider is drawn; INVISIBLE
        // keeps its space.
        holder.titleDivider.setVisibility(item.isHidePddTitleBottomDivider() ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * The template background color also goes on the delivery-option view, so it matches the title
     * layout colored in applyTemplatePadding.
     */
    private void applyTemplateBackground(CheckoutPDDViewHolder holder, CheckoutHeaderWithIcon item) {
        if (item.templateStyle != null && item.templateStyle.getBackground() != null) {
            int color = WidgetUtil.parseColor(item.templateStyle.getBackground());
            holder.deliveryOptView.setBackgroundColor(color);
        }
    }

    /**
     * Small callbacks for applyLayoutParams; each changes only the named margin field and leaves
     * the others as set.
     */
    private static void setLeftMargin(int leftMargin, MarginLayoutParams params) {
        params.leftMargin = leftMargin;
    }

    private static void setRightMargin(int rightMargin, MarginLayoutParams params) {
        params.rightMargin = rightMargin;
    }

    private static void setRightMarginValue(int rightMargin, MarginLayoutParams params) {
        params.rightMargin = rightMargin;
    }

    private static void setTopMargin(int topMargin, MarginLayoutParams params) {
        params.topMargin = topMargin;
    }

    private static void setTopAndLeftMargins(int topMargin, int leftMargin, MarginLayoutParams params) {
        params.topMargin = topMargin;
        params.leftMargin = leftMargin;
    }

    private static void setLeftMarginOnly(int leftMargin, MarginLayoutParams params) {
        params.leftMargin = leftMargin;
    }

    /**
     * The title and subtitle share one right-margin rule: a small gap when any inline icon view is
     * visible, else the template's right padding. This must be read after relayoutPackage has
     * finished changing visibilities.
     */
    private void updateContentMargins(CheckoutPDDViewHolder holder, int titleRightMargin) {
        boolean shouldAdjustMargin =
                (holder.multiIconsLayout.getVisibility() == View.VISIBLE ||
                        holder.iconImage.getVisibility() == View.VISIBLE ||
                        holder.iconLegoContainer.getVisibility() == View.VISIBLE ||
                        holder.multiIconsLegoContainer.getVisibility() == View.VISIBLE);

        WidgetUtilKt.applyLayoutParams(
                holder.titleText,
                MarginLayoutParams.class,
                (Consumer<MarginLayoutParams>) params -> {
                    applyRightMarginForBadge(shouldAdjustMargin, titleRightMargin, params);
                }
        );

        WidgetUtilKt.applyLayoutParams(
                holder.subTitleText,
                MarginLayoutParams.class,
                (Consumer<MarginLayoutParams>) params -> {
                    applyRightMarginForBadgeAlt(shouldAdjustMargin, titleRightMargin, params);
                }
        );
    }

    /**
     * Title right margin: 8dp when an inline icon sits beside it; otherwise the passed right
     * padding, which is 0 when the template gives none.
     */
    private void applyRightMarginForBadge(boolean shouldAdjust, int titleRightMargin, MarginLayoutParams params) {
        params.rightMargin = shouldAdjust
                ? Dp.toPixels(Integer.valueOf(8), getContext())
                : titleRightMargin;
    }

    /**
     * Same rule for the subtitle, so it lines up with the title's right edge.
     */
    private void applyRightMarginForBadgeAlt(boolean shouldAdjust, int titleRightMargin, MarginLayoutParams params) {
        params.rightMargin = shouldAdjust
                ? Dp.toPixels(Integer.valueOf(8), getContext())
                : titleRightMargin;
    }

    /**
     * Top margin is always 0 and bottom is always 16dp; the flag only removes the two 16dp side
     * margins.
     */
    private void applyHorizontalMargins(CheckoutHeaderWithIcon item, MarginLayoutParams params) {
        // PDD 메시지 여백 미노출
        if (item.forceNoHorizontalMargin) {
            params.setMargins(0, 0, 0, defaultSpacing);
        } else {
            params.setMargins(defaultSpacing, 0, defaultSpacing, defaultSpacing);
        }
    }

    /**
     * A template margin sets only the top and bottom, converted from dp with missing sides as 0.
     * Without one, the top margin is 10dp, or 0 when the border is hidden; for example, 10dp is
     * 30px at density 3. Side margins are always 0.
     */
    private void applyTemplateMargins(CheckoutHeaderWithIcon item, boolean isHideBorderItemFocused, MarginLayoutParams params) {
        MarginVO marginVO = item.templateStyle != null ? item.templateStyle.getMargin() : null;
        if (marginVO != null) {
            Context context = getContext();
            int topMargin = marginVO.getTop() != null ? Dp.toPixels(marginVO.getTop(), context) : 0;
            int bottomMargin = marginVO.getBottom() != null ? Dp.toPixels(marginVO.getBottom(), context) : 0;
            params.setMargins(0, topMargin, 0, bottomMargin);
        } else {
            // A hidden border gets no top gap; a full border gets 10dp of space above it.
            params.setMargins(0, isHideBorderItemFocused ? 0 : Dp.toPixels(Integer.valueOf(10), getContext()), 0, 0);
        }
    }

    /**
     * Zeroes all four margins of the title layout.
     */
    private void resetMargins(MarginLayoutParams params) {
        params.setMargins(0, 0, 0, 0);
    }

    /**
     * Sets the height along with the margins so the divider is exactly 1dp tall.
     */
    private void applyDividerMargins(View titleDivider, MarginLayoutParams params) {
        params.height = Dp.viewToPixels(titleDivider, 1);
        params.setMargins(0, defaultSpacing, 0, 0);
    }

    /**
     * The left margin comes from the caller (0 or 16dp), the top is 16dp, the right is a fixed 4dp
     * and the bottom is 0.
     */
    private void applyItemMargins(int leftTitleMargin, View titleText, MarginLayoutParams params) {
        params.setMargins(leftTitleMargin, defaultSpacing, Dp.viewToPixels(titleText, 4), 0);
    }

    /**
     * Zeroes the item list's margins before any border padding is added.
     */
    private void clearMargins(MarginLayoutParams params) {
        params.setMargins(0, 0, 0, 0);
    }

    /**
     * Replaces all margins, keeping only the 12dp bottom gap under the delivery-option view.
     */
    private void setBottomMargin(MarginLayoutParams params) {
        params.setMargins(0, 0, 0, smallSpacing);
    }


    // region View Holder
    static class CheckoutPDDViewHolder extends RecyclerView.ViewHolder implements VisibilityTrackableViewHolder {
        /**
         * Holds the row's views, looked up once per inflated layout. It also answers
         * visibility-tracking queries for the trade-in disclaimers inside the package item views.
         */
        public ConstraintLayout titleLayout;
        public TextView titleText;
        public TextView subTitleText;
        public ImageView iconImage;
        public LegoContainerView iconLegoContainer;
        /**
         * Private, and read by the delegate through the static getIconContainer accessor.
         */
        private ViewGroup iconContainer;
        public CheckoutPDDDeliveryOptView deliveryOptView;
        public LinearLayout itemsLayout;
        public CheckoutFreshBagBiasView freshBagBiasView;
        public CheckoutFreshBagFollowingBundleMessageView freshBagBundleMessageView;
        public CheckoutImportTaxView importTaxView;
        public View titleDivider;
        public ButtonComponentView changeButton;
        public LinearLayout multiIconsLayout;
        public ViewGroup multiIconsContainer;
        public LegoContainerView multiIconsLegoContainer;
        public ViewGroup multiIconsBottomGroup;
        public CollapsibleDeliveryItemsView deliveryItemsView;

        /**
         * Hides the superclass itemView field of the same name; the constructor sets it to the
         * same view, so both refer to the row root.
         */
        private View itemView;


        /**
         * Each id maps to one field. Views missing from the layout would be null, and the later
         * visibility calls would then fail.
         */
        public CheckoutPDDViewHolder(View view) {
            super(view);
            this.itemView = view;
            this.titleLayout = view.findViewById(R.id.layout_pdd_package_title);
            this.titleText = view.findViewById(R.id.tv_pdd_package_title);
            this.subTitleText = view.findViewById(R.id.tv_pdd_package_subTitle);
            this.iconImage = view.findViewById(R.id.im_pdd_package_icon);
            this.iconLegoContainer = view.findViewById(R.id.sdui_pdd_package_icon);
            this.iconContainer = view.findViewById(R.id.im_pdd_package_icon_container);
            this.deliveryOptView = view.findViewById(R.id.pdd_delivery_opt_view);
            this.itemsLayout = view.findViewById(R.id.layout_pdd_items);
            this.freshBagBiasView = view.findViewById(R.id.pdd_fresh_bag_bias_view);
            this.freshBagBundleMessageView = view.findViewById(R.id.pdd_fresh_bag_following_bundle_message_view);
            this.importTaxView = view.findViewById(R.id.pdd_import_tax);
            this.titleDivider = view.findViewById(R.id.pdd_title_divider);
            this.changeButton = view.findViewById(R.id.pdd_change_button);
            this.multiIconsLayout = view.findViewById(R.id.im_multi_pdd_package_icons);
            this.multiIconsContainer = view.findViewById(R.id.im_multi_pdd_package_icons_container);
            this.multiIconsLegoContainer = view.findViewById(R.id.sdui_multi_pdd_package_icons);
            this.multiIconsBottomGroup = view.findViewById(R.id.im_multi_pdd_package_icons_bottom);
            // When the bottom group is a FlexboxLayout, a divider drawable sized from 8dp and 4dp
            // adds spacing only between wrapped icons, horizontally and vertically. A plain
            // ViewGroup gets no spacing.
            if (multiIconsBottomGroup instanceof FlexboxLayout) {
                FlexboxLayout flexboxLayout = (FlexboxLayout) multiIconsBottomGroup;
                final DividerDrawable dividerDrawableHorizontal = new DividerDrawable(Dp.toPixels(Integer.valueOf(8), view.getContext()), Dp.toPixels(Integer.valueOf(4), view.getContext()));
                flexboxLayout.setDividerDrawable(dividerDrawableHorizontal);
                flexboxLayout.setShowDividerHorizontal(FlexboxLayout.SHOW_DIVIDER_MIDDLE);
                flexboxLayout.setShowDividerVertical(FlexboxLayout.SHOW_DIVIDER_MIDDLE);
            }
            this.deliveryItemsView = view.findViewById(R.id.pdd_collapsible_delivery_items_view);
        }

        /**
         * Static accessors let the enclosing delegate reach the private fields without an instance
         * method.
         */
        static View getItemView(CheckoutPDDViewHolder holder) {
            return holder.itemView;
        }

        static ViewGroup getIconContainer(CheckoutPDDViewHolder holder) {
            return holder.iconContainer;
        }

        /**
         * Maps a weak reference to each disclaimer view onto a weak reference to its package item
         * view. WeakReference keeps Object identity equality, so lookups must scan the entries and
         * compare referents.
         */
        private Map tradeInViewMap = new HashMap();

        /**
         * Gathers the disclaimer views of the current package item children and rebuilds the map
         * alongside, so both reflect the children at call time.
         */
        private List collectTradeInDisclaimerViews() {
            List itemList = new ArrayList();
            // Old pairs are dropped because onBindViewHolder replaces all child item views.
            tradeInViewMap.clear();

            for (int i = 0; i < itemsLayout.getChildCount(); i++) {
                View view = itemsLayout.getChildAt(i);
                // Only CheckoutPackageItemView children count, so RLUX item views and the
                // collapsible path produce an empty list.
                if (view instanceof CheckoutPackageItemView) {
                    CheckoutPackageItemView packageItemView = (CheckoutPackageItemView) view;
                    itemList.add(packageItemView.getTradeInDisclaimerView());
                    tradeInViewMap.put(
                            new WeakReference<>(packageItemView.getTradeInDisclaimerView()),
                            new WeakReference<>(packageItemView)
                    );
                }
            }

            return itemList;
        }

        /**
         * Each query rebuilds the list and the map, so appear events match the item views created
         * by the latest bind.
         */
        @Override
        public List getTrackingTargetViewList() {
            return collectTradeInDisclaimerViews();
        }

        @Override
        public void onAppear() {

        }

        @Override
        public void onDisappear() {

        }

        /**
         * Only the trade-in disclaimer id is forwarded; other target views are ignored.
         */
        @Override
        public void onTargetViewAppear(View targetView) {
            if (targetView.getId() == R.id.tv_trade_in_disclaimer) {
                notifyTradeInDisclaimerAppear(targetView);
            }
        }

        /**
         * Finds the map entry whose key still points at this exact view and notifies its package
         * item view.
         */
        private void notifyTradeInDisclaimerAppear(View targetView) {
            Iterator iterator = tradeInViewMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                WeakReference tradeInViewRef = (WeakReference) entry.getKey();
                // Reference equality, since the entry must match the exact view instance; a
                // cleared reference yields null and never matches.
                if (tradeInViewRef.get() == targetView) {
                    WeakReference packageItemViewRef = (WeakReference) entry.getValue();
                    // The value is cast to AppearTrackable, so each stored package item view must
                    // implement that interface. A cleared reference skips the notification.
                    AppearTrackable packageItemViewListener = (AppearTrackable) packageItemViewRef.get();
                    if (packageItemViewListener != null) {
                        packageItemViewListener.onAppear(targetView);
                    }
                    // Stops at the first match; each disclaimer view belongs to one item view.
                    break;
                }
            }
        }

        @Override
        public void onTargetViewDisappear(View targetView) {

        }

        @Override
        public boolean countAppearOnlyOne() {
            return false;
        }
    }

}
