// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** The four commands of a data source (.NET DbDataAdapter's commands): delete, insert, select, update. */
public interface eh
{
	/** DeleteCommand. */
	ef bV();

	/** InsertCommand. */
	ef bW();

	/** SelectCommand. */
	ef bX();

	/** UpdateCommand. */
	ef bY();

	/** DeleteCommand = value. */
	void a(ef command);

	/** InsertCommand = value. */
	void b(ef command);

	/** SelectCommand = value. */
	void c(ef command);

	/** UpdateCommand = value. */
	void d(ef command);
}
