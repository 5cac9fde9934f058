/*
 * One text, title and url entry, with every field defaulting to an empty string.
 */
package com.welralia;

public class ContentObject {
	public String text ="";
	public String title ="";
	public String url ="";
	
}
