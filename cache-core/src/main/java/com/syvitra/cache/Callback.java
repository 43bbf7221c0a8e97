/*
 * Hook called with the key and payload of each entry found expired.
 */
package com.syvitra.cache;

public interface Callback{
	public Object executeOnFlush(String key,Object value);
}
