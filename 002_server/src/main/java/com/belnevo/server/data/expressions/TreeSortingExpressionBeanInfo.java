/*
 * Supplies bean metadata for TreeSortingExpression, matched by the java.beans.Introspector
 * BeanInfo naming rule.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class TreeSortingExpressionBeanInfo extends BridgeBeanInfo {

    public TreeSortingExpressionBeanInfo() {
		super(BridgeBeanInfo.getBeanInfoClass(TreeSortingExpressionBeanInfo.class));
	}

}
