/*
 * Groups the parsed CMS content: single entries such as Home and Registration, plus one list per
 * section that Constants.parseContent clears and refills on each parse.
 */
package com.welralia;

import java.util.ArrayList;

public class Content {
	public ContentObject Home=new ContentObject();
	public ContentObject About=new ContentObject();
	public ContentObject History=new ContentObject();
	public ContentObject Federation=new ContentObject();
	public ContentObject Sponsorship=new ContentObject();
	public ContentObject Registration=new ContentObject();
	
	/**
	 * The lists start empty, so a screen that reads them before any parse shows no rows.
	 */
	public ArrayList<ContentObject> ActivitiesList=new ArrayList<ContentObject>();
	public ArrayList<ContentObject> AboutList=new ArrayList<ContentObject>();
	public ArrayList<ContentObject> HistoryList=new ArrayList<ContentObject>();
	public ArrayList<ContentObject> AchievmentList=new ArrayList<ContentObject>();
	public ArrayList<ContentObject> SponsershipList=new ArrayList<ContentObject>();
	public ArrayList<ContentObject> UsefulList=new ArrayList<ContentObject>();
}
