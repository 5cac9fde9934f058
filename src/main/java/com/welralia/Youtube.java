/*
 * One video's url, caption and thumbnail image url, with fields that start as null.
 */
package com.welralia;

public class Youtube {
	public String url;
	public String caption;
	public String imgUrl; 
}
