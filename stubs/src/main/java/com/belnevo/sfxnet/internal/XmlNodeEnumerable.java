// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Xml.XmlNode;

/** The children of a node that are of one node type, enumerated as they are when enumeration starts. */
public class XmlNodeEnumerable extends com.belnevo.sfxnet.System.Object implements IEnumerable
{
	private final org.w3c.dom.Node parent;
	private final int nodeType;

	public XmlNodeEnumerable(org.w3c.dom.Node parent, int nodeType)
	{
		this.parent = parent;
		this.nodeType = nodeType;
	}

	@Override
	public IEnumerator getEnumerator()
	{
		com.belnevo.sfxnet.System.Collections.Generic.List<XmlNode> nodes = new com.belnevo.sfxnet.System.Collections.Generic.List<XmlNode>();
		for (org.w3c.dom.Node child = parent.getFirstChild(); child != null; child = child.getNextSibling())
		{
			if (child.getNodeType() == nodeType)
				nodes.add(XmlNode.wrap(child));
		}
		return nodes.getEnumerator();
	}
}
