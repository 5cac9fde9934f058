/*
 * One gallery image url and its caption, both defaulting to empty strings.
 */
package com.welralia;

public class Gallery {
	public String url="";
	public String caption="";
}
