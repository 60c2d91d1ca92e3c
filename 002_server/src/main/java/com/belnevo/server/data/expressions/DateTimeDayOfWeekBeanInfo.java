package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

/**
 * Represents additional internal information of the {@link DateTimeDayOfWeek}.
 */
public class DateTimeDayOfWeekBeanInfo extends BridgeBeanInfo {

	/**
	 * Initializes a new instance of the {@link DateTimeDayOfWeekBeanInfo} class.
	 *
	 */
	public DateTimeDayOfWeekBeanInfo () {
		// Passes this class to getBeanInfoClass and hands the result to BridgeBeanInfo.
		super(getBeanInfoClass(DateTimeDayOfWeekBeanInfo.class));
	}
}
