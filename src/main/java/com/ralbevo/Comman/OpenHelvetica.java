/*
 * Lazily loads the Helvetica.otf asset once and gives every caller the same Typeface through one
 * shared instance. The lock makes the null check and the first load a single step.
 */
package com.ralbevo.Comman;

import android.content.Context;
import android.graphics.Typeface;

public class OpenHelvetica
{
	 private static OpenHelvetica instance = null;
	 private static Typeface typeface = null;
	   
	 public static OpenHelvetica getInstance(Context context)
		{
			synchronized (OpenHelvetica.class)
	         {
	             if(instance == null)
	            {
	                instance = new OpenHelvetica();
	                typeface = Typeface.createFromAsset(context.getResources().getAssets(),"Helvetica.otf");
	             } 
	             return instance;
	         }
	     }        

	     public Typeface getTypeFace()
	     {
	         return typeface;
	     }
}
