/*
 * Edits the signed-in user's first and last name. onCreate loads the stored user details map from
 * SessionStore, and maping fills the two fields from its user_FirstName and user_LastName entries,
 * applies the shared typeface and wires the submit button. Submit checks connectivity, then that
 * each trimmed name is non-empty, and only then starts UpdateProfileAsyncTask. onResume reloads
 * the map, so the id sent on submit comes from the latest load.
 */
package com.ralbevo.UpdateProfile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbevo.AsyncTask.UpdateProfileAsyncTask;
import com.ralbevo.Comman.Comman;
import com.ralbevo.Comman.OpenHelvetica;
import com.ralbevo.NetConnectionCheck.CheckInterNetConnection;
import com.ralbevo.Session.SessionStore;
import com.ralbevo.joblistingapp.R;

import java.util.HashMap;

public class UpdateProfile_Activity extends Activity {

	private TextView tv_back,tv_titel,tv_post,tv_firstname,tv_lastname,tv_submit;
	/**
	 * User details keyed by user_FirstName, user_LastName and user_Id; each SessionStore load
	 * replaces the whole map.
	 */
	private HashMap<String, String> hashMap=new HashMap<String, String>();
	private EditText et_name,et_lastname;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_update_profile_);
		
		hashMap=SessionStore.getUserDetails(UpdateProfile_Activity.this,Comman.preName);
		
		// Must run after the map is loaded, because it copies the stored names into the edit
		// fields.
		maping();
	}
	
	private void maping() 
	{
		tv_back=(TextView)findViewById(R.id.Header_Back);
		tv_titel=(TextView)findViewById(R.id.Header_Titel);
		tv_post=(TextView)findViewById(R.id.Header_PostNewJob);
		tv_submit=(TextView)findViewById(R.id.UpdateProfile_submit);
		tv_firstname=(TextView)findViewById(R.id.UpdateProfile_enterfistName_text);
		tv_lastname=(TextView)findViewById(R.id.UpdateProfile_enterlastName_text);
		
		et_lastname=(EditText)findViewById(R.id.UpdateProfile_enterlastName);
		et_name=(EditText)findViewById(R.id.UpdateProfile_enterfistName);
		
		// GONE rather than INVISIBLE, so the unused header buttons take up no space.
		tv_back.setVisibility(View.GONE);
		tv_post.setVisibility(View.GONE);
		
		tv_titel.setText("Update Profile");
		
		et_lastname.setText(hashMap.get("user_LastName"));
		et_name.setText(hashMap.get("user_FirstName"));
		
		tv_back.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		tv_titel.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		tv_firstname.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		tv_lastname.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		
		et_name.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		et_lastname.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		tv_submit.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
		
		tv_submit.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				if(CheckInterNetConnection.isNetworkAvailable(UpdateProfile_Activity.this))
				{
					// Whitespace-only input counts as empty because the text is trimmed first; the
					// first name is checked before the last name, so only one toast shows per tap.
					if(!et_name.getText().toString().trim().equalsIgnoreCase(""))
					{
						if(!et_lastname.getText().toString().trim().equalsIgnoreCase(""))
						{
							UpdateProfileAsyncTask update=new UpdateProfileAsyncTask(UpdateProfile_Activity.this);
							// Argument order: trimmed first name, trimmed last name, then the
							// stored user id.
							update.execute(et_name.getText().toString().trim(),et_lastname.getText().toString().trim(),hashMap.get("user_Id"));	
						}
						else
						{
							Toast.makeText(UpdateProfile_Activity.this, "Please enter last name.", Toast.LENGTH_SHORT).show();
						}
					}
					else
					{
						Toast.makeText(UpdateProfile_Activity.this, "Please enter first name.", Toast.LENGTH_SHORT).show();
					}
				}
				else
				{
					// Without a connection neither name is validated; a one-button alert is shown
					// and dismissed on Ok.
					new AlertDialog.Builder(UpdateProfile_Activity.this)
					.setTitle("Alert!")
					.setMessage(getString(R.string.alert_netconnection))
					.setNeutralButton("Ok", new DialogInterface.OnClickListener() 
					{
						@Override
						public void onClick(DialogInterface dialog, int which) 
						{
								dialog.dismiss();
						}	
					}).show();
				}
				
			}
		});
		
	}
	
	@Override
	protected void onResume() {
		
		super.onResume();
		
		// Refreshes the details each time the screen returns; the edit fields keep their current
		// text, since only onCreate fills them.
		hashMap=SessionStore.getUserDetails(UpdateProfile_Activity.this,Comman.preName);
	}
	@Override
	public void onBackPressed() 
	{
		super.onBackPressed();
		overridePendingTransition(R.anim.left_side_in, R.anim.right_slide_out);
		finish();
	}
	
	
	
}
