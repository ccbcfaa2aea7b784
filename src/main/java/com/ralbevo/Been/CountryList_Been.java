/*
 * Holds one country's numeric id and display name; the constructor sets both and the class only
 * exposes getters.
 */
package com.ralbevo.Been;

/**
 * Holds one country: its id and name.
 */
public class CountryList_Been {

	int country_id;
	String country_name;

	public CountryList_Been(int country_id, String country_name) {
		super();
		this.country_id = country_id;
		this.country_name = country_name;
	}

	public int getCountry_id() {
		return country_id;
	}

	public String getCountry_name() {
		return country_name;
	}
}
