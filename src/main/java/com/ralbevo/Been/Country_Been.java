package com.ralbevo.Been;

import java.util.List;

/**
 * Reply of the country_list case: status, message and the countries.
 */
public class Country_Been {

	String status, message;
	List<CountryList_Been> countryList;

	public String getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public List<CountryList_Been> getCountryList() {
		return countryList;
	}
}
