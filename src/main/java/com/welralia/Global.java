/*
 * Holds one static DBAdapter reference, which is null until something assigns it.
 */
package com.welralia;

import com.valsanor.DButils.DBAdapter;

public class Global {
	public static DBAdapter dbAdapter ;
}
