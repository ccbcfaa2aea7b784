/*
 * Stand-in for the app's web service, the one behind Comman.URL, which can't be had here. It is a
 * small working replacement for runs and tests on this machine: it listens on a free loopback
 * port, takes the same JSON requests the app posts ({"case": ..., ...}) and answers from the
 * users, jobs and messages it keeps in memory, starting from a seed of countries and cities.
 */
package com.ralbevo.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WebService {

	static class User {
		int id;
		String firstName, lastName, email, password;
	}

	static class Job {
		int id, userId, countryId, cityId, payRate;
		String title, description, phone, email, details;
		final List<String> messages = new ArrayList<String>();
	}

	/** The URL the app posts to. */
	public String url;
	/** Mails the service has "sent", as "to: text". */
	public final List<String> outbox = new ArrayList<String>();

	final Map<Integer, String> countries = new LinkedHashMap<Integer, String>();
	final Map<Integer, String> cityNames = new LinkedHashMap<Integer, String>();
	final Map<Integer, Integer> cityCountry = new LinkedHashMap<Integer, Integer>();
	final Map<Integer, User> users = new LinkedHashMap<Integer, User>();
	final Map<Integer, Job> jobs = new LinkedHashMap<Integer, Job>();
	private int nextUser = 1, nextJob = 1;
	private HttpServer server;
	private final SecureRandom random = new SecureRandom();

	public WebService() {
		country(1, "United States", "New York", "Chicago", "Austin");
		country(2, "Canada", "Toronto", "Vancouver", "Montreal");
		country(3, "United Kingdom", "London", "Manchester");
		country(4, "Iceland");
	}

	private void country(int id, String name, String... cities) {
		countries.put(id, name);
		for (String city : cities) {
			int cityId = cityNames.size() + 1;
			cityNames.put(cityId, city);
			cityCountry.put(cityId, id);
		}
	}

	/** Starts a service on a free loopback port; its URL is in url. */
	public static WebService start() throws Exception {
		WebService service = new WebService();
		service.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		service.server.createContext("/", exchange -> {
			String reply = service.handle(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			byte[] body = reply.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		service.server.start();
		service.url = "http://127.0.0.1:" + service.server.getAddress().getPort() + "/webservice.php";
		return service;
	}

	/** Messages sent about a job, as "email: message". */
	public List<String> messages(int jobId) {
		return jobs.get(jobId).messages;
	}

	public void stop() {
		server.stop(0);
	}

	/** Answers one request body. */
	public synchronized String handle(String body) {
		JsonObject reply;
		try {
			JsonObject request = new Gson().fromJson(body, JsonObject.class);
			reply = answer(request.get("case").getAsString(), request);
		} catch (RuntimeException e) {
			reply = fail("Bad request.");
		}
		return reply.toString();
	}

	private JsonObject answer(String name, JsonObject r) {
		switch (name) {
		case "signup": {
			if (userByEmail(text(r, "email")) != null)
				return fail("This email is already registered.");
			User user = new User();
			user.id = nextUser++;
			user.firstName = text(r, "first_name");
			user.lastName = text(r, "last_name");
			user.email = text(r, "email");
			user.password = text(r, "password");
			users.put(user.id, user);
			return withUser(ok("Signup successfully."), user);
		}
		case "login": {
			User user = userByEmail(text(r, "email"));
			if (user == null || !user.password.equals(text(r, "password")))
				return fail("Invalid email or password.");
			return withUser(ok("Login successfully."), user);
		}
		case "forgot_password": {
			User user = userByEmail(text(r, "email"));
			if (user == null)
				return fail("This email is not registered.");
			user.password = Integer.toString(100000 + random.nextInt(900000));
			String mail = user.email + ": your new password is " + user.password;
			outbox.add(mail);
			System.out.println("[web service mail] " + mail);
			return ok("A new password has been sent to your email.");
		}
		case "change_password": {
			User user = users.get(number(r, "user_id"));
			if (user == null)
				return fail("User not found.");
			if (!user.password.equals(text(r, "old_password")))
				return fail("Old password is incorrect.");
			user.password = text(r, "new_password");
			return ok("Password changed successfully.");
		}
		case "update_profile": {
			User user = users.get(number(r, "user_id"));
			if (user == null)
				return fail("User not found.");
			user.firstName = text(r, "first_name");
			user.lastName = text(r, "last_name");
			return ok("Profile updated successfully.");
		}
		case "country_list": {
			JsonArray list = new JsonArray();
			for (Map.Entry<Integer, String> c : countries.entrySet()) {
				JsonObject row = new JsonObject();
				row.addProperty("country_id", c.getKey());
				row.addProperty("country_name", c.getValue());
				list.add(row);
			}
			JsonObject reply = ok("Country list.");
			reply.add("countryList", list);
			return reply;
		}
		case "city_list": {
			int countryId = number(r, "country_id");
			JsonArray list = new JsonArray();
			for (Map.Entry<Integer, Integer> c : cityCountry.entrySet()) {
				if (c.getValue() == countryId) {
					JsonObject row = new JsonObject();
					row.addProperty("city_id", c.getKey());
					row.addProperty("city_name", cityNames.get(c.getKey()));
					row.addProperty("check", false);
					list.add(row);
				}
			}
			if (list.size() == 0)
				return fail("No city found in this country.");
			JsonObject reply = ok("City list.");
			reply.add("cityList", list);
			return reply;
		}
		case "job_list":
			return jobList(number(r, "country_id"), 0, "No job found in this country.");
		case "my_job_list": {
			int userId = number(r, "user_id");
			return jobList(0, userId, "You have not posted any job yet.");
		}
		case "job_detail": {
			Job job = jobs.get(number(r, "job_id"));
			if (job == null)
				return fail("Job not found.");
			JsonObject detail = new JsonObject();
			detail.addProperty("Job_Title", job.title);
			detail.addProperty("Job_Description", job.description);
			detail.addProperty("Email", job.email);
			detail.addProperty("Phone_number", job.phone);
			detail.addProperty("Additional_Details", job.details);
			detail.addProperty("County_name", countries.get(job.countryId));
			detail.addProperty("City_name", cityNames.get(job.cityId));
			detail.addProperty("Pay_Rate", job.payRate);
			detail.addProperty("City_id", job.cityId);
			detail.addProperty("County_id", job.countryId);
			JsonObject reply = ok("Job detail.");
			reply.add("jobDetail", detail);
			return reply;
		}
		case "create_new_job": {
			if (!users.containsKey(number(r, "user_id")))
				return fail("User not found.");
			Job job = new Job();
			if (!fill(job, r))
				return fail("The city is not in this country.");
			job.id = nextJob++;
			job.userId = number(r, "user_id");
			jobs.put(job.id, job);
			return ok("Job posted successfully.");
		}
		case "edit_job": {
			Job job = jobs.get(number(r, "job_id"));
			if (job == null || job.userId != number(r, "user_id"))
				return fail("Job not found.");
			if (!fill(job, r))
				return fail("The city is not in this country.");
			return ok("Job updated successfully.");
		}
		case "delete_job": {
			Job job = jobs.get(number(r, "job_id"));
			if (job == null || job.userId != number(r, "user_id"))
				return fail("Job not found.");
			jobs.remove(job.id);
			return ok("Job deleted successfully.");
		}
		case "send_message": {
			Job job = jobs.get(number(r, "job_id"));
			if (job == null)
				return fail("Job not found.");
			job.messages.add(text(r, "email") + ": " + text(r, "message"));
			return ok("Message sent successfully.");
		}
		default:
			return fail("Unknown case.");
		}
	}

	/** Copies the job keys of a create or edit request; false when the city is not the country's. */
	private boolean fill(Job job, JsonObject r) {
		int countryId = number(r, "County_id"), cityId = number(r, "City_id");
		if (!Integer.valueOf(countryId).equals(cityCountry.get(cityId)))
			return false;
		job.countryId = countryId;
		job.cityId = cityId;
		job.title = text(r, "Job_Title");
		job.payRate = number(r, "Pay_Rate");
		job.phone = text(r, "Phone_number");
		job.email = text(r, "email_address");
		job.description = text(r, "Job_Description");
		job.details = text(r, "Additional_Details");
		return true;
	}

	/** Jobs of a country (countryId != 0) or of a user. */
	private JsonObject jobList(int countryId, int userId, String none) {
		JsonArray list = new JsonArray();
		for (Job job : jobs.values()) {
			if (countryId != 0 ? job.countryId == countryId : job.userId == userId) {
				JsonObject row = new JsonObject();
				row.addProperty("job_id", job.id);
				row.addProperty("city_id", job.cityId);
				row.addProperty("job_title", job.title);
				list.add(row);
			}
		}
		if (list.size() == 0)
			return fail(none);
		JsonObject reply = ok("Job list.");
		reply.add("jobtitleList", list);
		return reply;
	}

	private User userByEmail(String email) {
		for (User user : users.values())
			if (user.email.equalsIgnoreCase(email))
				return user;
		return null;
	}

	private static JsonObject withUser(JsonObject reply, User user) {
		JsonObject detail = new JsonObject();
		detail.addProperty("user_id", user.id);
		detail.addProperty("first_name", user.firstName);
		detail.addProperty("last_name", user.lastName);
		detail.addProperty("email", user.email);
		reply.add("userDetail", detail);
		return reply;
	}

	private static String text(JsonObject r, String key) {
		return r.has(key) ? r.get(key).getAsString() : "";
	}

	private static int number(JsonObject r, String key) {
		return r.get(key).getAsInt();
	}

	private static JsonObject ok(String message) {
		return status("200", message);
	}

	private static JsonObject fail(String message) {
		return status("400", message);
	}

	private static JsonObject status(String status, String message) {
		JsonObject reply = new JsonObject();
		reply.addProperty("status", status);
		reply.addProperty("message", message);
		return reply;
	}
}
