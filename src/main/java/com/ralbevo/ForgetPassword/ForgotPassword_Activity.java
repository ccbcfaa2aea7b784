/*
 * Lets a user ask for a password reset by email. A tap on submit runs three checks in turn:
 * network, a non-empty trimmed address, then the address format. Only when all three pass does it
 * hand the address to ForGotPasswordAsyncTask. Each failed check shows its own toast or dialog.
 * Back navigation opens LoginSigupScreen_Activity explicitly rather than just popping the stack.
 */
package com.ralbevo.ForgetPassword;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbevo.AsyncTask.ForGotPasswordAsyncTask;
import com.ralbevo.Comman.OpenHelvetica;
import com.ralbevo.LoginSignup.LoginSigupScreen_Activity;
import com.ralbevo.NetConnectionCheck.CheckInterNetConnection;
import com.ralbevo.joblistingapp.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ForgotPassword_Activity extends Activity {
    private EditText et_email;
    private TextView tv_back,tv_titel,tv_post,tv_submit,tv_email;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must come before setContentView, because Android throws if a window feature is
        // requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_forgot_password_);

        et_email = (EditText)findViewById(R.id.ForgotPassword_email);
        tv_submit = (TextView)findViewById(R.id.ForgotPassword_submit);
        tv_back = (TextView)findViewById(R.id.Header_Back);
        tv_titel = (TextView)findViewById(R.id.Header_Titel);
        tv_post = (TextView)findViewById(R.id.Header_PostNewJob);
        tv_email = (TextView)findViewById(R.id.ForgotPassword_email_text);

        // The Header_* views belong to the header shared with the other screens; here only the
        // title is used, so GONE removes back and post from the layout.
        tv_back.setVisibility(View.GONE);
        tv_post.setVisibility(View.GONE);

        tv_titel.setText("Forget Password");

        et_email.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
        tv_titel.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());
        tv_email.setTypeface(OpenHelvetica.getInstance(this).getTypeFace());

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckInterNetConnection.isNetworkAvailable(ForgotPassword_Activity.this)) {

                    // The empty check comes first, so a blank field gets the alert_email message
                    // rather than the invalid-format one; the field is re-read and trimmed for
                    // each use.
                    if (!et_email.getText().toString().trim().equalsIgnoreCase("")) {
                        if (isEmailValid(et_email.getText().toString().trim())) {

                            // A new task is built on every tap because an AsyncTask instance can
                            // be executed only once; repeated taps start separate requests.
                            ForGotPasswordAsyncTask forgot = new ForGotPasswordAsyncTask(ForgotPassword_Activity.this);
                            forgot.execute(et_email.getText().toString().trim());


                        } else {
                            Toast.makeText(ForgotPassword_Activity.this,
                                    getString(R.string.signup_invalidemail_alert),
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(ForgotPassword_Activity.this,
                                getString(R.string.alert_email),
                                Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    new AlertDialog.Builder(ForgotPassword_Activity.this)
                            .setTitle("Alert!")
                            .setMessage(getString(R.string.alert_netconnection))
                            .setNeutralButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
            }
        });




    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Starting the login screen and then finishing this one makes back land on login even when
        // this activity was not opened from it.
        Intent intent = new Intent(this, LoginSigupScreen_Activity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.left_side_in, R.anim.right_slide_out);
        finish();

    }

    private boolean isEmailValid(String email) {
        boolean isValid = false;

        String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";
        CharSequence inputStr = email;

        // CASE_INSENSITIVE lets the [A-Z] ending also accept lowercase endings such as "com".
        Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.matches()) {
            isValid = true;
        }
        return isValid;
    }
}
