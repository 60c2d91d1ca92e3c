/*
 * Represents a field only by its ID and defers to the field found under that ID in a
 * DataFieldCollection when resolve is called. It offers no aggregation or grouping: getters return
 * null, setters throw NotSupportedException2, default lists are empty and operand factories return
 * null.
 */
package com.belnevo.server.internal.Data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.Expressions.ILeafOperand;
import com.belnevo.server.internal.Data.Internal.IDataGroup;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.NotSupportedException2;

public final class ReferenceDataField extends DataField  {

	@Override
	public IAggregationMethod getAggregationMethod() {
		return null;
	}

	@Override
	public void setAggregationMethod(IAggregationMethod value) {
		throw new NotSupportedException2();
	}

	@Override
	protected IAggregationMethod[] getDefaultAggregationMethods() {
		return new IAggregationMethod[0];
	}

	@Override
	protected IGroupMembership[] getDefaultGroupMemberships() {
		return new IGroupMembership[0];
	}

	@Override
	public IGroupMembership getGroupMembership() {
		return null;
	}

	@Override
	public void setGroupMembership(IGroupMembership value) {
		throw new NotSupportedException2();
	}

	@Override
	public com.belnevo.sfxnet.System.Object getGroupValue(IDataGroup dataGroup) {
		return null;
	}

	@Override
	public ILeafOperand createLeafOperand() {
		return null;
	}

	@Override
	public ILeafOperand createValueOperand(com.belnevo.sfxnet.System.Object value) {
		return null;
	}

	@Override
	protected DataField resolve(DataFieldCollection fields) {
		// Returns whatever findField gives for this ID, which callers then use in place of this
		// field.
		return fields.findField(super.getID());
	}

	public ReferenceDataField(String id) {
		super.setID(id);
	}

	public static Assembly GetAssembly() {
		return new BelneVo_WebForms_Data_8( );
	}
}
