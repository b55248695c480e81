/*
 * Static helpers over a forest of option nodes, where each node may hold child options and a
 * parent link. resetSelection walks every tree, rewiring each child's parent link and clearing
 * selection; selectWithAncestors relies on those links, so it calls resetSelection first and then
 * marks the chosen node and each ancestor up to its root. The find method searches depth first,
 * and the two selection queries look only at the nodes in the given list, not their descendants.
 */
package com.telvilia.mobile.domain.travel.tdp.option;

import com.telvilia.mobile.domain.travel.tdp.vo.TravelOptionNodeVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class TravelOptionNodeUtil {

    /**
     * Returns null for an empty id or node list; otherwise checks each root's tree in list order
     * and returns the first match, so a duplicate vendor item id in an earlier tree wins over one
     * in a later root.
     */
    public static TravelOptionNodeVO findNodeByVendorItemId(List<TravelOptionNodeVO> optionNodes, String vendorItemId) {
        if(StringUtil.isEmpty(vendorItemId) || CollectionUtil.isEmpty(optionNodes)) return null;

        TravelOptionNodeVO node;
        for(TravelOptionNodeVO optionNode : optionNodes) {
            node = findNodeInTree(optionNode, vendorItemId);
            if(node != null) {
                return node;
            }

        }

        return null;
    }

    private static TravelOptionNodeVO findNodeInTree(TravelOptionNodeVO node, String vendorItemId) {
        if(node == null) return null;
        if(vendorItemId.equals(node.getVendorItemId())) {
            return node;
        }

        TravelOptionNodeVO result;
        if(CollectionUtil.isEmpty(node.getChildOptions())) return  null;

        for(TravelOptionNodeVO item : node.getChildOptions()) {
            result = findNodeInTree(item, vendorItemId);

            if(result!= null) {
                return result;
            }
        }

        return null;
    }

    public static TravelOptionNodeVO getSelectedNode(List<TravelOptionNodeVO> optionNodes) {
        if(CollectionUtil.isEmpty(optionNodes)) return null;

        for(TravelOptionNodeVO optionNode : optionNodes) {
            if(optionNode.isSelected()){
                return optionNode;
            }
        }

        return null;
    }

    public static boolean hasSelectedParent(List<TravelOptionNodeVO> optionNodes) {
        if(CollectionUtil.isEmpty(optionNodes)) return false;

        for(TravelOptionNodeVO optionNode : optionNodes) {
            if(optionNode.getParentNode()!=null && optionNode.getParentNode().isSelected()){
                return true;
            }
        }
        return false;
    }

    public static void resetSelection(List<TravelOptionNodeVO> optionNodes) {
        if(CollectionUtil.isEmpty(optionNodes)) return;

        for(TravelOptionNodeVO optionNode : optionNodes) {
            linkParentAndUnselect(null, optionNode);
        }
    }

    private static void linkParentAndUnselect(TravelOptionNodeVO parent, TravelOptionNodeVO child){
        if(child == null) return;

        child.setParentNode(parent);
        child.setSelected(false);

        if(CollectionUtil.isEmpty(child.getChildOptions())) return;

        for(TravelOptionNodeVO item : child.getChildOptions()) {
            linkParentAndUnselect(child, item);
        }
    }

    /**
     * With roots [A, D] and A→B→C, selecting C leaves A, B and C selected and D unselected; a null
     * node just clears everything.
     */
    public static void selectWithAncestors(List<TravelOptionNodeVO> optionNodes, TravelOptionNodeVO selectedNode){
        resetSelection(optionNodes);

        while (selectedNode != null) {
            selectedNode.setSelected(true);
            selectedNode = selectedNode.getParentNode();
        }
    }
}
