package com.ralbevo.Been;

/**
 * Holds one city of a country, with the tick used by the sort-by-city list.
 */
public class CityList_Been {

	int city_id;
	String city_name;
	boolean check;

	public CityList_Been(int city_id, String city_name, boolean check) {
		super();
		this.city_id = city_id;
		this.city_name = city_name;
		this.check = check;
	}

	public int getCity_id() {
		return city_id;
	}

	public String getCity_name() {
		return city_name;
	}

	public boolean isCheck() {
		return check;
	}
}
