package com.ralbevo.Been;

import java.util.List;

/**
 * Reply of the city_list case: status, message and the country's cities.
 */
public class City_Been {

	String status, message;
	List<CityList_Been> cityList;

	public String getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public List<CityList_Been> getCityList() {
		return cityList;
	}
}
