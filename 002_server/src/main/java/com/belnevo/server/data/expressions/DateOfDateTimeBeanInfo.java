package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

/**
 * Represents additional internal information of the {@link DateOfDateTime}.
 */
public class DateOfDateTimeBeanInfo extends BridgeBeanInfo {

	/**
	 * Initializes a new instance of the {@link DateOfDateTimeBeanInfo} class.
	 *
	 */
	public DateOfDateTimeBeanInfo () {
		// Passes this class to getBeanInfoClass and hands the result to BridgeBeanInfo.
		super(getBeanInfoClass(DateOfDateTimeBeanInfo.class));
	}
}
