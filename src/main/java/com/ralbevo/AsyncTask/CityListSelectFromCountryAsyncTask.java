package com.ralbevo.AsyncTask;

import android.content.Context;
import android.widget.Spinner;

import com.ralbevo.Been.CityList_Been;

import java.util.List;

/**
 * Loads a country's cities into the city spinner with no city chosen; execute(countryId).
 */
public class CityListSelectFromCountryAsyncTask extends Edit_CityList_AsyncTask {

	public CityListSelectFromCountryAsyncTask(Context contex, Spinner sp_city,
			List<CityList_Been> cityList) {
		super(contex, sp_city, cityList, 0);
	}
}
