/*
 * Models a tree of search filter options. Each node carries a name, a value, an optional count and
 * description, and an optional list of child nodes. Two nodes count as equal by name and value
 * alone, and traverseWith walks the tree depth-first to find the node that holds a given value.
 */
package com.telvilia.mobile.common.dto.search.v3;

import com.telvilia.mobile.foundation.dto.VO;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.io.Serializable;
import java.util.List;

public class FilterVO implements Serializable, VO {
	
	private static final long serialVersionUID = 4472431585443117838L;
	private List<FilterVO> children;
	private String name;
	private String value;
	private String count;
	private String description;
	
	public FilterVO(){
	}
	
	/**
	 * Sets only value and name, so children stays null and traverseWith on such a node checks just
	 * the node itself.
	 */
	public FilterVO(String value, String name){
		this.setValue(value);
		this.setName(name);
	}
	
    /**
     * Children, count and description play no part in equality, and an instance of a subclass
     * never equals a FilterVO, because the two classes must match exactly.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) { return false; }
        if (getClass() != obj.getClass()) { return false; }
        FilterVO
         other = (FilterVO) obj;
        if (StringUtil.isEqual(getName(), other.getName()) && StringUtil.isEqual(getValue(), other.getValue())) {
            return true;
        } else {
            return false;
        }
    }
	
	public List<FilterVO> getChildren() {
		return children;
	}
	public String getCount() {
		return count;
	}
	public String getDescription() {
		return description;
	}
	public String getName() {
		return name;
	}
	public String getValue() {
		return value;
	}
	/**
	 * Mixes the length of name, not its hash, with the hash of value. For name "Red" and value "v"
	 * the result is 3 * 31 + 118 = 211.
	 */
	@Override 
	public int hashCode() {
		return (name == null ? 0 : name.length()) * 31 + (getValue() != null ? getValue().hashCode() : 0);
	}
	public void setChildren(List<FilterVO> children) {
		this.children = children;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setValue(String value) {
		this.value = value;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("FilterVo [value=");
		builder.append(value);
		builder.append(", name=");
		builder.append(name);
		if (children != null) {
			builder.append(", children=");
			builder.append(children);
		}
		builder.append("]");
		return builder.toString();
	}
	
	/**
	 * Preorder search: this node first, then each child subtree in list order, returning the first
	 * match. The tree must not contain a cycle, or the recursion overflows the stack.
	 */
	public FilterVO traverseWith(final String filterValue){
		if(filterValue == null){
			return null;
		}
		
		if(filterValue.equals(this.getValue())){
			return this;
		}
		
		if(this.children != null){
			for (FilterVO vo: children) {
				FilterVO result = vo.traverseWith(filterValue);
				if(result != null){
					return result;
				}
			}
		}
		
		return null;
	}
}
