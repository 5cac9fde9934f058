/*
 * Holds app-wide data parsed from three JSON responses into static collections that screens read
 * directly. parseAllData takes the three raw response strings and runs the content, gallery and
 * YouTube parsers in that order. Each parser works independently and clears its target list before
 * refilling it, so a repeat call replaces entries rather than appending.
 */
package com.welralia;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Constants {
	
	
	public static String CONTENTAPI = "http://blog.sportsclub.example/valsanor/users/contantapis";
	public static String YOUTUBEAPI = "http://blog.sportsclub.example/valsanor/users/youtubeapis";
	public static String GALLERYAPI = "http://blog.sportsclub.example/valsanor/users/galleryapis";
	 public static String newsUrl = "http://blog.sportsclub.example/news/";
	/**
	 * Shared mutable state that reflects whatever the last parse left behind.
	 */
	public static Content contentData = new Content();
	public static ArrayList<Gallery>  gallerylist=new ArrayList<Gallery>();
	public static ArrayList<Youtube>  youtubelist=new ArrayList<Youtube>();
	public static void parseAllData(String content,String gallery,String youtube)
	{
		parseContent(content);
		parsegallery(gallery);
		parseyoutube(youtube);
	}
	public static void parseContent(String rslt) {
		try {
			System.out.println("****response***" + rslt);

			// The expected shape is an object "CMSContant" holding objects "Home" and
			// "Registration", plus arrays "About", "History", "Federation", "Sponsorship",
			// "Activities" and "Useful" of entry objects.
			JSONObject parentObj=new JSONObject(rslt);
			JSONObject CMSContantObject = parentObj.getJSONObject("CMSContant");

			JSONObject HomeObject = CMSContantObject.getJSONObject("Home");
			contentData.Home.text=HomeObject.getString("text");
			// The Home title is fixed here rather than read from the JSON.
			contentData.Home.title="Home";
			JSONObject RegistrationObject = CMSContantObject.getJSONObject("Registration");
			contentData.Registration.url=RegistrationObject.getString("url");
			JSONArray AboutArray  = CMSContantObject.getJSONArray("About");
			// Each list is cleared only just before it is refilled. If an earlier key is missing,
			// the method throws before reaching this point and the list keeps its previous
			// contents.
			contentData.AboutList.clear();
			for(int objectcount=0;objectcount<AboutArray.length();objectcount++)
			{
					ContentObject ActivitiesObj=new ContentObject();
					ActivitiesObj.text=AboutArray.getJSONObject(objectcount).getString("text");
					ActivitiesObj.title=AboutArray.getJSONObject(objectcount).getString("title");
					contentData.AboutList.add(ActivitiesObj);
			}
			
			JSONArray HistoryArray  = CMSContantObject.getJSONArray("History");
			contentData.HistoryList.clear();
			for(int objectcount=0;objectcount<HistoryArray.length();objectcount++)
			{
				
					ContentObject object=new ContentObject();
					object.text=HistoryArray.getJSONObject(objectcount).getString("text");
					object.title=HistoryArray.getJSONObject(objectcount).getString("title");
					contentData.HistoryList.add(object);
				
			}
			// The "Federation" array feeds AchievmentList, which the Achievements screen lists.
			JSONArray AchievmentArray  = CMSContantObject.getJSONArray("Federation");
			contentData.AchievmentList.clear();
			for(int objectcount=0;objectcount<AchievmentArray.length();objectcount++)
			{
				
					ContentObject object=new ContentObject();
					object.text=AchievmentArray.getJSONObject(objectcount).getString("text");
					object.title=AchievmentArray.getJSONObject(objectcount).getString("title");
					contentData.AchievmentList.add(object);
				
			}
			JSONArray SponsershipArray  = CMSContantObject.getJSONArray("Sponsorship");
			contentData.SponsershipList.clear();
			for(int objectcount=0;objectcount<SponsershipArray.length();objectcount++)
			{
				
					ContentObject object=new ContentObject();
					object.text=SponsershipArray.getJSONObject(objectcount).getString("text");
					object.title=SponsershipArray.getJSONObject(objectcount).getString("title");
					contentData.SponsershipList.add(object);
				
			}
			JSONArray ActivitiesArray  = CMSContantObject.getJSONArray("Activities");
			contentData.ActivitiesList.clear();
			for(int objectcount=0;objectcount<ActivitiesArray.length();objectcount++)
			{
				
					ContentObject object=new ContentObject();
					object.text=ActivitiesArray.getJSONObject(objectcount).getString("text");
					object.title=ActivitiesArray.getJSONObject(objectcount).getString("title");
					contentData.ActivitiesList.add(object);
				
			}
			JSONArray usefulLinksArray  = CMSContantObject.getJSONArray("Useful");
			// Useful entries carry only a url, so their text and title stay at ContentObject's
			// empty-string defaults.
			contentData.UsefulList.clear();
			for(int objectcount=0;objectcount<usefulLinksArray.length();objectcount++)
			{
				
					ContentObject object=new ContentObject();
					object.url=usefulLinksArray.getJSONObject(objectcount).getString("url");
					contentData.UsefulList.add(object);
				
			}
		} catch (Exception er) {
			er.printStackTrace();
		}
	}
	
	
	public static void parsegallery(String rslt) {
		try {
			JSONObject parentObj=new JSONObject(rslt);
			JSONArray GalleryArray = parentObj.getJSONArray("Gallery");
			gallerylist.clear();
			for(int galleryobjectcount=0;galleryobjectcount<GalleryArray.length();galleryobjectcount++)
			{
					Gallery gallery=new Gallery();
					gallery.url=GalleryArray.getJSONObject(galleryobjectcount).getString("url");
					gallery.caption=GalleryArray.getJSONObject(galleryobjectcount).getString("caption");
					gallerylist.add(gallery);
			}
		} catch (Exception er) {
			er.printStackTrace();
		}
	}
	public static void parseyoutube(String rslt) {
		try {
			JSONObject parentObj=new JSONObject(rslt);
			JSONArray YoutubeArray = parentObj.getJSONArray("Youtube");
			// Each entry needs url, caption and imgUrl. A missing key aborts the loop, leaving
			// youtubelist with only the entries added so far.
			youtubelist.clear();
			for(int Youtubeobjectcount=0;Youtubeobjectcount<YoutubeArray.length();Youtubeobjectcount++){
					Youtube youtube=new Youtube();
					youtube.url=YoutubeArray.getJSONObject(Youtubeobjectcount).getString("url");
					youtube.caption=YoutubeArray.getJSONObject(Youtubeobjectcount).getString("caption");
					youtube.imgUrl=YoutubeArray.getJSONObject(Youtubeobjectcount).getString("imgUrl");
					youtubelist.add(youtube);
			}
		} catch (Exception er) {
			er.printStackTrace();
		}
	}
	
	
	
}
