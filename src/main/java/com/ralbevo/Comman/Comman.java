/*
 * Holds static values that screens share: the service address, the preferences name, screen size,
 * list status strings and a current Context.
 */
package com.ralbevo.Comman;

import android.content.Context;

public class Comman 
{
	public static String URL ="http://www.jobboard.example/mobileapps/jobboard/service/webservice.php";

	public static String preName ="JobListUserInfo";
	public static int DEVICE_WIDTH=0;
	public static int DEVICE_HEIGHT=0;
	public static String MYJOBLIST_STATUS="";
	public static String MYJOBLIST_MESSAGE="";
	/**
	 * Compared with "200" before the city filter screen may open.
	 */
	public static String CITYLIST_STATUS="";
	public static String CITYLIST_MESSAGE="";
	public static Context context;
}
