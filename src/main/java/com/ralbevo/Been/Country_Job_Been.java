package com.ralbevo.Been;

import java.util.List;

/**
 * Reply of the job_list case: status, message and the job rows.
 */
public class Country_Job_Been {

	String status, message;
	List<Country_JobList_Been> jobtitleList;

	public String getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public List<Country_JobList_Been> getJobtitleList() {
		return jobtitleList;
	}
}
