/*
 * Plain holder for the full details of one job: its text fields, its location names and ids, and
 * an integer pay rate. It only stores values through its constructor and setters and returns them
 * through getters. It does no validation, so any field may be null or zero.
 */
package com.ralbevo.Been;

public class JobDetail_List_Been {

	String Job_Title, Job_Description, Email, Phone_number, Additional_Details,
			County_name, City_name;
	/**
	 * Pay_Rate is a whole number, so any fractional pay cannot be represented here.
	 */
	int Pay_Rate, City_id, County_id;

	/**
	 * Arguments are positional: seven strings, then pay rate, city id and county id. The three
	 * ints sit side by side, so swapping them still compiles and silently stores the wrong values.
	 */
	public JobDetail_List_Been(String job_Title, String job_Description,
			String email, String phone_number, String additional_Details,
			String county_name, String city_name, int pay_Rate, int city_id,
			int county_id) {
		super();
		Job_Title = job_Title;
		Job_Description = job_Description;
		Email = email;
		Phone_number = phone_number;
		Additional_Details = additional_Details;
		County_name = county_name;
		City_name = city_name;
		Pay_Rate = pay_Rate;
		City_id = city_id;
		County_id = county_id;
	}

	public String getJob_Title() {
		return Job_Title;
	}

	public void setJob_Title(String job_Title) {
		Job_Title = job_Title;
	}

	public String getJob_Description() {
		return Job_Description;
	}

	public void setJob_Description(String job_Description) {
		Job_Description = job_Description;
	}

	public String getEmail() {
		return Email;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public String getPhone_number() {
		return Phone_number;
	}

	public void setPhone_number(String phone_number) {
		Phone_number = phone_number;
	}

	public String getAdditional_Details() {
		return Additional_Details;
	}

	public void setAdditional_Details(String additional_Details) {
		Additional_Details = additional_Details;
	}

	public String getCounty_name() {
		return County_name;
	}

	public void setCounty_name(String county_name) {
		County_name = county_name;
	}

	public String getCity_name() {
		return City_name;
	}

	public void setCity_name(String city_name) {
		City_name = city_name;
	}

	public int getPay_Rate() {
		return Pay_Rate;
	}

	public void setPay_Rate(int pay_Rate) {
		Pay_Rate = pay_Rate;
	}

	public int getCity_id() {
		return City_id;
	}

	public void setCity_id(int city_id) {
		City_id = city_id;
	}

	public int getCounty_id() {
		return County_id;
	}

	public void setCounty_id(int county_id) {
		County_id = county_id;
	}
}
