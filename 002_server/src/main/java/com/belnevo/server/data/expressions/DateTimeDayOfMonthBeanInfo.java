package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

/**
 * Represents additional internal information of the {@link DateTimeDayOfMonth}.
 */
public class DateTimeDayOfMonthBeanInfo extends BridgeBeanInfo {

	/**
	 * Initializes a new instance of the {@link DateTimeDayOfMonthBeanInfo} class.
	 *
	 */
	public DateTimeDayOfMonthBeanInfo () {
		// Passes this class to getBeanInfoClass and hands the result to BridgeBeanInfo.
		super(getBeanInfoClass(DateTimeDayOfMonthBeanInfo.class));
	}
}
