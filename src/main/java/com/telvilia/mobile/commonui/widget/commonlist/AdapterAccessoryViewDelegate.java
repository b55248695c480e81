/*
 * Keeps the header and footer view holder factories for a list adapter and maps adapter positions
 * to them. Headers take positions 0 up to header count minus one, and footers follow the listSize
 * data items; callers pass listSize with every query. A factory gets a view type id from the
 * header or footer ViewTypeIdGen the first time its position is queried and keeps that id
 * afterwards. createAccessoryViewHolder later turns the id back into its factory.
 */
package com.telvilia.mobile.commonui.widget.commonlist;

import android.util.SparseArray;
import android.view.ViewGroup;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewtype.ViewTypeIdGen;

import java.util.ArrayList;
import java.util.List;

public class AdapterAccessoryViewDelegate {
    private ViewTypeIdGen headerIdGenerator = new ViewTypeIdGen(3);
    /**
     * Id-to-factory map filled lazily by getHeaderViewType, with one entry per distinct factory
     * instance.
     */
    private SparseArray<CommonViewHolderFactory> headerViewTypes = new SparseArray<>();
    private ViewTypeIdGen footerIdGenerator = new ViewTypeIdGen(4);
    private SparseArray<CommonViewHolderFactory> footerViewTypes = new SparseArray<>();
    /**
     * List order is the display order of the headers. A factory added twice takes two positions
     * but shares one view type id.
     */
    private List<CommonViewHolderFactory> headerFactories = new ArrayList<>();
    private List<CommonViewHolderFactory> footerFactories = new ArrayList<>();

    private CommonViewHolderFactory getHeaderFactoryByViewType(int accessoryViewType) {
        return footerViewTypes.get(accessoryViewType);
    }

    private int getFooterViewType(int idx) {
        CommonViewHolderFactory factory = footerFactories.get(idx);
        int accessoryViewType;

        // SparseArray.indexOfValue compares with ==, so the same factory instance reuses its id,
        // while an equal but distinct instance gets a new one.
        if (footerViewTypes.indexOfValue(factory) < 0) {
            accessoryViewType = footerIdGenerator.nextId();
            footerViewTypes.put(accessoryViewType, factory);
        } else {
            int idxInList = footerViewTypes.indexOfValue(factory);
            accessoryViewType = footerViewTypes.keyAt(idxInList);
        }

        return accessoryViewType;
    }

    private CommonViewHolderFactory getFooterFactoryByViewType(int accessoryViewType) {
        return headerViewTypes.get(accessoryViewType);
    }

    private int getHeaderViewType(int idx) {
        CommonViewHolderFactory factory = headerFactories.get(idx);
        int accessoryViewType;
        // A new factory takes the next header id and is stored under it. A known factory reuses
        // the key it is already stored under.
        if (headerViewTypes.indexOfValue(factory) < 0) {
            accessoryViewType = headerIdGenerator.nextId();
            headerViewTypes.put(accessoryViewType, factory);
        } else {
            int idxInList = headerViewTypes.indexOfValue(factory);
            accessoryViewType = headerViewTypes.keyAt(idxInList);
        }

        return accessoryViewType;
    }

    /**
     * Example: with 2 headers, listSize 5 and 1 footer, the footer range is position 7 only, so 7
     * counts as a footer and 8 counts as neither.
     */
    private boolean isFooterPosition(int position, int listSize) {
        return position >= listSize + getHeaderCount()
                && position < listSize + getHeaderCount() + footerFactories.size();
    }

    private boolean isHeaderPosition(int position) {
        return position < getHeaderCount();
    }

    void addFooterFactory(CommonViewHolderFactory factory) {
        footerFactories.add(factory);
    }

    void addHeaderFactory(CommonViewHolderFactory factory) {
        headerFactories.add(factory);
    }

    int getFooterCount() {
        return footerFactories.size();
    }

    int getHeaderCount() {
        return headerFactories.size();
    }

    int getAccessoryCount() {
        return getHeaderCount() + getFooterCount();
    }

    int getAccessoryViewType(int position, int listSize) {
        // HeaderView가 있는데, header 영역을 가리킨다면 commonViewType을 그대로 쓰지 않는다.
        if (isHeaderPosition(position)) {
            // Header positions equal indices into headerFactories, so position is passed through
            // unchanged.
            return getHeaderViewType(position);
        }

        // FooterView가 있는데, footer 영역을 가리킨다면 commonViewType을 그대로 쓰지 않는다.
        if (isFooterPosition(position, listSize)) {
            // Turns the position into a footer index: with 2 headers and listSize 5, position 7
            // becomes footer 0.
            return getFooterViewType(position - listSize - getHeaderCount());
        }

        // -1 marks a data item position; callers treat any other value as an accessory view type.
        return -1;
    }

    boolean containsFooterFactory(CommonViewHolderFactory factory) {
        return footerFactories.contains(factory);
    }

    boolean containsHeaderFactory(CommonViewHolderFactory factory) {
        return headerFactories.contains(factory);
    }

    boolean bindAccessoryView(CommonViewHolder holder, int position, int listSize) {
        if (isHeaderPosition(position) || isFooterPosition(position, listSize)) {
            // Accessory rows carry no entity, so the holder is bound with null arguments and
            // position -1.
            holder.bindEntity(null, null, -1);
            // true tells the adapter to skip its normal entity binding.
            return true;
        } else {
            return false;
        }
    }

    CommonViewHolder createAccessoryViewHolder(ViewGroup parent, int accessoryViewType) {
        // header / footer에 지정된 factory가 있다면 이를 생성해서 사용하는 것에 한해 생성한다.
        // 없다면 그대로 null을 반환
        CommonViewHolderFactory factory = getFooterFactoryByViewType(accessoryViewType);
        // Between this lookup and the next one, both id maps are consulted, so an id recorded by
        // either getHeaderViewType or getFooterViewType is found. If neither map has it, the
        // method returns null.
        if (factory != null) {
            return factory.createViewHolder(parent);
        }

        factory = getHeaderFactoryByViewType(accessoryViewType);
        if (factory != null) {
            return factory.createViewHolder(parent);
        }

        return null;
    }

    void removeAllFooterFactories() {
        // Clears only the ordering list. Ids already recorded in footerViewTypes stay mapped, so
        // the same instance added again gets its old id back.
        footerFactories.clear();
    }

    void removeAllHeaderFactories() {
        headerFactories.clear();
    }

    void removeFooterFactory(CommonViewHolderFactory factory) {
        // List.remove drops only the first occurrence, matched by equals.
        footerFactories.remove(factory);
    }

    void removeHeaderFactory(CommonViewHolderFactory factory) {
        headerFactories.remove(factory);
    }
}
