/*
 * Tests for browsing jobs without logging in: the home search tab's country list, a country's job
 * list, the city filter, a job's detail and the send-message form. Each test seeds users and jobs
 * straight into the service, then launches the screen under test with the extras the app passes
 * ("ID", "Name"). Rows are read by asking the ListView's adapter for fresh views. The tests pass
 * ID 1 and 2 for the first and second jobs posted.
 */
package com.ralbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralbevo.CountryListjob.CoutryListJob_TabActivity;
import com.ralbevo.CoutryDetail.CountryDetail_TabActivity;
import com.ralbevo.Home.HomeScreen_TabActivity;
import com.ralbevo.SendMessage.SendMessage_SearchJov_Activity;
import com.ralbevo.SortByCity.SortByCity_Activity;
import com.ralbevo.joblistingapp.R;

import org.junit.Test;

public class BrowseJobsTest extends AppTestBase {

	private static View row(ListView list, int position) {
		// Builds a new row from the adapter instead of reading a laid-out child, so any position
		// works, but a click has to target a view inside the row that has its own listener.
		return list.getAdapter().getView(position, null, list);
	}

	private static String rowText(ListView list, int position, int id) {
		return ((TextView) row(list, position).findViewById(id)).getText().toString();
	}

	private Activity countryJobs(int id, String name) {
		// The country jobs screen reads the country id and the display name from these extras, and
		// tab() returns its inner list activity.
		Intent intent = new Intent(app, CoutryListJob_TabActivity.class).putExtra("ID", id).putExtra("Name", name);
		return tab(launch(CoutryListJob_TabActivity.class, intent));
	}

	@Test
	public void searchTabListsCountriesAndTappingOneOpensItsJobs() throws Exception {
		Activity search = tab(launch(HomeScreen_TabActivity.class));
		ListView list = (ListView) search.findViewById(R.id.HomeScreen_JobSearch_listView);
		// The service lists four countries, and row 1 is Canada.
		assertEquals(4, list.getCount());
		assertEquals("Canada", rowText(list, 1, R.id.CountryList_Row_Name));

		// Clicking the name inside the row starts CoutryListJob_TabActivity, which follow() then
		// launches with that intent.
		row(list, 1).findViewById(R.id.CountryList_Row_Name).performClick();
		Activity jobs = tab(follow());
		assertEquals("Canada Jobs", text(jobs, R.id.Header_Titel));
	}

	@Test
	public void countryListsItsJobsOrSaysThereAreNone() {
		// The job goes into city 1 of country 1, so it shows under id 1, while Iceland (id 4) has
		// no jobs.
		postJob(signup("boss@shop.com", "pw"), "Barista", 1, "555");
		ListView list = (ListView) countryJobs(1, "United States").findViewById(R.id.CoutryDetail_SearchJob_Listview);
		assertEquals(1, list.getCount());
		assertEquals("Barista", rowText(list, 0, R.id.Job_List_Row_Name));

		Activity none = countryJobs(4, "Iceland");
		assertTrue(shown(none, R.id.CoutryDetail_SearchJob_alert));
		assertEquals("Right now there is not job post available in Iceland.", text(none, R.id.CoutryDetail_SearchJob_alert));
	}

	@Test
	public void sortByCityShowsOnlyTheTickedCities() throws Exception {
		int boss = signup("boss@shop.com", "pw");
		postJob(boss, "Barista", 1, "555");
		postJob(boss, "Cook", 2, "555");
		Activity jobs = countryJobs(1, "United States");
		// On the country jobs screen, the header's post-job button opens the sort-by-city screen.
		click(jobs, R.id.Header_PostNewJob);
		Activity sort = follow();
		assertEquals(SortByCity_Activity.class, sort.getClass());

		// Submitting with no city ticked shows a toast and keeps the screen open.
		click(sort, R.id.Header_PostNewJob);
		assertEquals("Please select at list one.", toast());
		assertEquals(false, sort.isFinishing());

		ListView cities = (ListView) sort.findViewById(R.id.SortByCity_ListView);
		// With Barista in city 1 and Cook in city 2, ticking row 1 leaves only Cook, which shows
		// that row 1 filters to city 2.
		row(cities, 1).findViewById(R.id.SortByCity_Row).performClick();
		click(sort, R.id.Header_PostNewJob);
		assertTrue(sort.isFinishing());
		// The result comes back with requestCode 0, RESULT_CANCELED and a null intent, and the
		// list still reloads with the ticked city.
		shadowOf(jobs).callOnActivityResult(0, Activity.RESULT_CANCELED, null);

		ListView list = (ListView) jobs.findViewById(R.id.CoutryDetail_SearchJob_Listview);
		assertEquals(1, list.getCount());
		assertEquals("Cook", rowText(list, 0, R.id.Job_List_Row_Name));

		// On a fresh list screen, ticking row 2 selects a city with no posted jobs, so the list
		// ends up empty and the none-available message shows.
		jobs = countryJobs(1, "United States");
		click(jobs, R.id.Header_PostNewJob);
		sort = follow();
		row((ListView) sort.findViewById(R.id.SortByCity_ListView), 2).findViewById(R.id.SortByCity_Row).performClick();
		click(sort, R.id.Header_PostNewJob);
		shadowOf(jobs).callOnActivityResult(0, Activity.RESULT_CANCELED, null);
		// Lets the reload that follows the result finish before the rows are counted.
		idle();
		assertEquals(0, ((ListView) jobs.findViewById(R.id.CoutryDetail_SearchJob_Listview)).getCount());
		assertEquals("Right now there is not job post available in United States.", text(jobs, R.id.CoutryDetail_SearchJob_alert));
	}

	@Test
	public void jobDetailShowsTheJobAndOpensSendMessage() throws Exception {
		int boss = signup("boss@shop.com", "pw");
		postJob(boss, "Barista", 1, "555-0100");
		postJob(boss, "Cook", 2, "");
		// The detail screen takes the job id in "ID"; job 1 is Barista in New York with phone
		// 555-0100.
		Activity detail = tab(launch(CountryDetail_TabActivity.class,
				new Intent(app, CountryDetail_TabActivity.class).putExtra("ID", 1)));
		assertEquals("Barista", text(detail, R.id.CountryDetail_SearchJob_jobtitel_text));
		assertEquals("$ 15", text(detail, R.id.CountryDetail_SearchJob_payRate_text));
		assertEquals("New York", text(detail, R.id.CountryDetail_SearchJob_city_text));
		// The phone row shows only when the job has a phone, and Additional_Details is sent empty,
		// so its row stays hidden.
		assertTrue(shown(detail, R.id.CountryDetail_SearchJob_jobpostphoneno_layout));
		assertEquals(false, shown(detail, R.id.CountryDetail_SearchJob_additionalDetail_layout));

		// Send message starts SendMessage_SearchJov_Activity and passes along the same job id.
		click(detail, R.id.CountryDetail_SearchJob_sendMessage);
		Intent message = started();
		assertEquals(SendMessage_SearchJov_Activity.class.getName(), message.getComponent().getClassName());
		assertEquals(1, message.getIntExtra("ID", 0));

		Activity noPhone = tab(launch(CountryDetail_TabActivity.class,
				new Intent(app, CountryDetail_TabActivity.class).putExtra("ID", 2)));
		assertEquals("Cook", text(noPhone, R.id.CountryDetail_SearchJob_jobtitel_text));
		assertEquals(false, shown(noPhone, R.id.CountryDetail_SearchJob_jobpostphoneno_layout));
	}

	@Test
	public void sendMessageReachesTheJobAndRefusesABlankMessage() {
		postJob(signup("boss@shop.com", "pw"), "Barista", 1, "555");
		Activity send = launch(SendMessage_SearchJov_Activity.class,
				new Intent(app, SendMessage_SearchJov_Activity.class).putExtra("ID", 1));
		type(send, R.id.SendMessage_email, "me@mail.com");
		// With the email filled but the message blank, submitting toasts R.string.alert_message
		// and leaves the screen open.
		click(send, R.id.SendMessage_submit);
		assertEquals(app.getString(R.string.alert_message), toast());

		type(send, R.id.SendMessage_message, "I can start Monday.");
		click(send, R.id.SendMessage_submit);
		assertEquals("Message sent successfully.", toast());
		assertTrue(send.isFinishing());
		// service.messages(1) records each message that reached job 1 as "email: message".
		assertEquals("[me@mail.com: I can start Monday.]", service.messages(1).toString());
	}
}
