/*
 * Plain holder for one job entry: its id, the id of its city, and its title. It has no validation
 * or behaviour beyond getters and setters.
 */
package com.ralbevo.Been;

public class Country_JobList_Been {

	int job_id, city_id;
	String job_title;

	public Country_JobList_Been(int job_id, int city_id, String job_title) {
		super();
		this.job_id = job_id;
		this.city_id = city_id;
		this.job_title = job_title;
	}

	public int getJob_id() {
		return job_id;
	}

	public void setJob_id(int job_id) {
		this.job_id = job_id;
	}

	public int getCity_id() {
		return city_id;
	}

	public void setCity_id(int city_id) {
		this.city_id = city_id;
	}

	public String getJob_title() {
		return job_title;
	}

	public void setJob_title(String job_title) {
		this.job_title = job_title;
	}
}
