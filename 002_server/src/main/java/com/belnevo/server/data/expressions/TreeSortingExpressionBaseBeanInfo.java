/*
 * Supplies bean metadata for TreeSortingExpressionBase, matched by the BeanInfo naming rule of
 * java.beans.Introspector.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class TreeSortingExpressionBaseBeanInfo extends BridgeBeanInfo {

    public TreeSortingExpressionBaseBeanInfo() {
		super(BridgeBeanInfo.getBeanInfoClass(TreeSortingExpressionBaseBeanInfo.class));
	}

}
