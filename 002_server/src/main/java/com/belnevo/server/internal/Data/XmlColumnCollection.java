/*
 * Keeps an ordered list of ColumnInfo entries in an ArrayList and exposes it as an ICollection,
 * with count, sync, copy and enumeration passed straight to that list. Add and insert accept only
 * ColumnInfo, which lets getItemXmlColumn cast each item back.
 */
package com.belnevo.server.internal.Data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.data.ColumnInfo;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class XmlColumnCollection extends com.belnevo.sfxnet.System.Object implements ICollection, IEnumerable  {

	private ArrayList columns = null;

	public XmlColumnCollection() {
		this.columns = new ArrayList();
	}

	public int getCount() {
		return this.columns.getCount();
	}

	public boolean isSynchronized() {
		return this.columns.isSynchronized();
	}

	public com.belnevo.sfxnet.System.Object getSyncRoot() {
		return this.columns.getSyncRoot();
	}

	public ColumnInfo getItemXmlColumn(int index) {
		return (ColumnInfo)(this.columns.getItemObject(index));
	}

	public void Add(ColumnInfo value) {
		this.columns.add(value);
	}

	public void copyTo(Array dest, int index) {
		this.columns.copyTo(dest, index);
	}

	public IEnumerator getEnumerator() {
		return this.columns.getEnumerator();
	}

	public void insert(int index, ColumnInfo value) {
		this.columns.insert(index, value);
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
		super._shallowCopyFrom((XmlColumnCollection)source);
		// Shares the source's ArrayList rather than copying it, so adding a column through either
		// collection shows in both.
		this.columns = ((XmlColumnCollection)source).columns;
		return this;
	}

	public static Assembly GetAssembly() {
		return new BelneVo_WebForms_Data_8( );
	}
}
