package com.ralbevo.Been;

/**
 * Reply of the job_detail case: status, message and the job's detail.
 */
public class JobDetail_Been {

	String status, message;
	JobDetail_List_Been jobDetail;

	public String getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public JobDetail_List_Been getJobDetail() {
		return jobDetail;
	}
}
