/*
 * Lazily loads the HelveticaBold.ttf asset once and gives every caller the same Typeface through
 * one shared instance. The lock makes the null check and the first load a single step.
 */
package com.ralbevo.Comman;

import android.content.Context;
import android.graphics.Typeface;

public class OpenHelveticaBold 
{
	private static OpenHelveticaBold instance = null;
	private static Typeface typeface = null;
	
	public static OpenHelveticaBold getInstance(Context context)
	{
		 synchronized (OpenHelveticaBold.class) 
		 {
	          if(instance == null)
	         {
	              instance = new OpenHelveticaBold();
	              typeface = Typeface.createFromAsset(context.getResources().getAssets(),"HelveticaBold.ttf");
	          } 
	          return instance;
	      }
	  }        

	  public Typeface getTypeFace()
	  {
	      return typeface;
	  }
}
