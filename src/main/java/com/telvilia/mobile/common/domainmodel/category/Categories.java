/*
 * Keeps a category tree together with two flat lookup indexes over it, one keyed by id and one
 * keyed by link code. setCategoryList is the only mutator. It links every child to its parent,
 * stores the list, and then rebuilds both indexes with depth-first walks, so a node at any depth
 * can be reached through the maps. CategoryHelper reads the package-private index getters in its
 * find methods. Until setCategoryList runs with a non-null list, the list and both maps stay null.
 */
package com.telvilia.mobile.common.domainmodel.category;

import com.telvilia.mobile.common.dto.category.CategoryVO;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Categories {

    private List categoryList;
    private Map idMap = null;
    private Map linkCodeMap = null;

    private void buildIdMap(List categoryList) {
        idMap = new LinkedHashMap();

        Object category;
        Iterator iterator = categoryList.iterator();
        while (iterator.hasNext()) {
            category = iterator.next();
            putById((CategoryVO) category);
        }
    }

    /**
     * Pre-order walk that puts each node before its children. For a root 1 whose children are 2
     * (with child 4) and 3, idMap iterates 1, 2, 4, 3. A repeated id replaces the stored category
     * but keeps the first insertion position.
     */
    private void putById(CategoryVO category) {
        idMap.put(category.getId(), category);
        if (category.hasChildren()) {
            Iterator iterator = category.getChildren().iterator();
            while (iterator.hasNext()) {
                putById((CategoryVO) iterator.next());
            }
        }
    }

    private void buildLinkCodeMap(List categoryList) {
        linkCodeMap = new LinkedHashMap();
        for (Object elem : categoryList) {
            putByLinkCode((CategoryVO) elem);
        }
    }

    /**
     * Same pre-order walk as putById, so link-code order mirrors id order, and a repeated link
     * code keeps only the last category seen.
     */
    private void putByLinkCode(CategoryVO category) {
        linkCodeMap.put(category.getLinkCode(), category);
        if (category.hasChildren()) {
            for (CategoryVO child : category.getChildren()) {
                putByLinkCode(child);
            }
        }
    }

    /**
     * Recursion stops at nodes without children, which gives every descendant its direct parent
     * before the indexes are built.
     */
    private void setParents(CategoryVO parent) {
        if (parent.hasChildren()) {
            for (CategoryVO child : parent.getChildren()) {
                child.setParent(parent);
                setParents(child);
            }
        }
    }

    private void setParentsAll(List categories) {
        Iterator iterator = categories.iterator();

        while (iterator.hasNext()) {
            Object category = iterator.next();
            setParents((CategoryVO) category);
        }

    }

    public List getCategoryList() {
        return categoryList;
    }

    Map getIdMap() {
        return idMap;
    }

    Map getLinkCodeMap() {
        return linkCodeMap;
    }

    public void setCategoryList(List categoryList) {
        // A null list is ignored and any previously loaded tree and indexes are kept unchanged.
        if (categoryList == null) {
            return;
        }

        // Parents are linked before the list and maps are set, so every category reachable through
        // the indexes already has its parent.
        setParentsAll(categoryList);

        this.categoryList = categoryList;
        buildIdMap(categoryList);
        buildLinkCodeMap(categoryList);
    }
}
