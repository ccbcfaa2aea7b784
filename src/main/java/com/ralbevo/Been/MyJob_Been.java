package com.ralbevo.Been;

/**
 * Reply of the my_job_list case; it has the same shape as a country's job list.
 */
public class MyJob_Been extends Country_Job_Been {
}
