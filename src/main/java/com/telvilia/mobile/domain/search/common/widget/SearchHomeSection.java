/*
 * Holds one search home section: its child items, a title and a view type, with the header
 * switched off when it is built. The list asks it for row counts, view types and children by
 * position. getChildItemWrapper pairs a child with the section title, so click callbacks receive
 * both.
 */
package com.telvilia.mobile.domain.search.common.widget;

import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

/**
 * 내부에 header, item 정보를 가진 단일 섹션 정보를 갖는다.
 *
 */
public class SearchHomeSection<CHILD> extends GroupSection<String, CHILD> {
    private int viewType;
    //Header용 item
    private String title;
    private List<CHILD> items;

    public SearchHomeSection(List<CHILD> items) {
        super(null);
        this.items = items;
        setHasHeader(false);
    }

    @Override
    public CHILD getChildAt(int gposition){
        // Returns null instead of throwing when the list is null or empty, or when the position
        // falls outside it.
        if(CollectionUtil.isNotEmpty(items) && !CollectionUtil.isIndexOutOfBounds(items, gposition)) return items.get(gposition);
        return null;
    }
    @Override
    public List<CHILD> getChildren() {
        return items;
    }

    @Override
    public int getItemCount(){
        // A collapsed section still reports one row. When expanded it reports the items, plus one
        // if a header is on; for example, three items with a header give 4.
        if(!isExpanded()) return 1;
        else if(hasHeader()){
            return CollectionUtil.size(items) + 1;
        }
        return CollectionUtil.size(items);
    }
    @Override
    public int getItemViewType(int gposition){
        // With a header, every position reports type 0; without one, all rows share the section's
        // viewType.
        return (hasHeader()) ? 0 : viewType;
    }

    public ChildItemWrapper getChildItemWrapper(int gposition){
        return new ChildItemWrapper(getChildAt(gposition), title);
    }

    public int getViewType() {
        return viewType;
    }

    public String getTitle() {
        return title;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 섹션 데이터 인터페이스에 채워질 일부 정보
     */
    public class SectionRowWrapper {

    }

    public class ChildItemWrapper extends SectionRowWrapper{
        CHILD child;
        String title;

        public ChildItemWrapper(CHILD child, String title) {
            this.child = child;
            this.title = title;
        }

        public CHILD getChild() {
            return child;
        }

        public String getTitle() {
            return title;
        }
    }
}
