// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Xml.XmlNode;

/** A live list of nodes (.NET System.Xml.XmlNodeList). */
public class XmlNodeList extends com.belnevo.sfxnet.System.Object implements IEnumerable
{
	private final org.w3c.dom.NodeList nodes;

	public XmlNodeList(org.w3c.dom.NodeList nodes)
	{
		this.nodes = nodes;
	}

	public int getCount()
	{
		return nodes.getLength();
	}

	/** The node at the index; null when the index is out of range. */
	public XmlNode item(int index)
	{
		return index < 0 ? null : XmlNode.wrap(nodes.item(index));
	}

	public com.belnevo.sfxnet.System.Object itemAt(int index)
	{
		return item(index);
	}

	@Override
	public IEnumerator getEnumerator()
	{
		return new Enumerator(this);
	}

	/** Walks a node list by index. */
	static final class Enumerator extends com.belnevo.sfxnet.System.Object implements IEnumerator
	{
		private final XmlNodeList list;
		private int index = -1;
		private XmlNode current;

		Enumerator(XmlNodeList list)
		{
			this.list = list;
		}

		@Override
		public boolean moveNext()
		{
			if (index + 1 >= list.getCount())
			{
				index = list.getCount();
				current = null;
				return false;
			}
			current = list.item(++index);
			return true;
		}

		@Override
		@SuppressWarnings("unchecked")
		public <R> R getCurrent()
		{
			if (current == null)
				throw new InvalidOperationException("Enumeration has either not started or has already finished.");
			return (R) current;
		}

		@Override
		public void reset()
		{
			index = -1;
			current = null;
		}
	}
}
