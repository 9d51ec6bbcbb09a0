/*
 * Decides at launch whether the user is already registered. If both saved preference values are
 * non-zero, the user goes to HomePage after a short delay; otherwise the choice buttons and note
 * are shown. The farmer button registers through a SOAP call in a background task, stores the
 * registered state in the same preference file on success, and opens HomePage as a fresh task. The
 * officer button opens RegistrationActivity instead. The delayed forward is kept in splashHandler
 * so onDestroy can cancel it.
 */
package com.ixvimex.officercsreports;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixvimex.officercsreports.appParserClasses.SoapProxy;

public class SplashScreen extends Activity {


    /* ******************************************* Global Variable Declaration **************************************************/

    Button btn_officer, btn_farmer;
    LinearLayout lyt_button, lyt_note;

    /**
     * Delay in milliseconds before a registered user is forwarded; 3000 ms is three seconds.
     */
    private static int SPLASH_TIME_OUT = 3000;
    /**
     * Read from preferences in onCreate, where 0 means the key was never written because 0 is the
     * default passed to getInt.
     */
    Integer userType, userRegistered;
    /** Holds the delayed forward to HomePage, so onDestroy can drop it. */
    Handler splashHandler;

    /* *************************************************************************************************************************/


    /* *************************************************************************************************************************
     ************************************************** onCreate *****************************************************************
     **************************************************************************************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        btn_officer = findViewById(R.id.btn_officer);
        btn_farmer = findViewById(R.id.btn_farmer);
        lyt_button = findViewById(R.id.lyt_button);
        lyt_note = findViewById(R.id.lyt_note);


        // The same file and keys are written in SaveCsReportUserDetails.onPostExecute.
        SharedPreferences prefs = getSharedPreferences("user_data", MODE_PRIVATE);

        userType = prefs.getInt("user_type", 0);
        userRegistered = prefs.getInt("user_reg", 0);


        // Either value still at 0 keeps the buttons visible, e.g. user_type 2 with user_reg 0.
        // Only when both are non-zero, as after a farmer registration writes 2 and 1, is the
        // splash skipped.
        if (userType == 0 || userRegistered == 0) {
            lyt_button.setVisibility(View.VISIBLE);
            lyt_note.setVisibility(View.VISIBLE);
        } else {

            // The handler is created only in this branch, so it stays null for unregistered users
            // and onDestroy skips the removal.
            splashHandler = new Handler();
            splashHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent i = new Intent(SplashScreen.this, HomePage.class);
                    startActivity(i);
                    // finish removes the splash so Back from HomePage does not return to it.
                    finish();
                }
            }, SPLASH_TIME_OUT);
        }


        /* **********************************************************************************************************************
         ************************************************** btn_farmer CLICK *****************************************************************
         **************************************************************************************************************************/

        btn_farmer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // Registration runs off the main thread, and the non-cancelable progress dialog
                // shown in onPreExecute blocks further taps until onPostExecute dismisses it.
                new SaveCsReportUserDetails().execute();

            }
        });


        /* **********************************************************************************************************************
         ************************************************** btn_officer CLICK *****************************************************************
         **************************************************************************************************************************/

        btn_officer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // The splash is not finished here, so Back from RegistrationActivity returns to
                // these buttons.
                Intent i = new Intent(SplashScreen.this, RegistrationActivity.class);
                startActivity(i);

            }
        });


    }


    @Override
    protected void onDestroy() {
        // Leaving the splash during the delay cancels the forward to HomePage.
        if (splashHandler != null) {
            // Passing null removes every pending Runnable and message on this handler, including
            // the delayed HomePage start.
            splashHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }


    /* *************************************************************************************************************************
     ************************************************** showAlertOk *****************************************************************
     **************************************************************************************************************************/
    private void showAlertOk(String errorMessage) {
        // Modal notice with a single OK button; the empty listener relies on the dialog closing
        // itself when a button is pressed.
        AlertDialog alertDialog = new AlertDialog.Builder(
                this).create();
        // Outside taps do not close it, so the user has to press OK or Back.
        alertDialog.setCanceledOnTouchOutside(false);


        // Setting Dialog Title
        alertDialog.setTitle(getResources().getString(R.string.title_message));

        // Setting Dialog Message
        alertDialog.setMessage(errorMessage);

        // Setting OK Button
        alertDialog.setButton(getResources().getString(R.string.alertbtnok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });


        // Showing Alert Message
        alertDialog.show();
    }



        /* **************************************************************************************************************************
         *********************************************** SaveCsReportUserDetails() START ********************************************************
         ************************************************************************************************************************** */

    public class SaveCsReportUserDetails extends AsyncTask<String, Void, String> {

        /**
         * Kept between onPreExecute and onPostExecute so the same dialog is dismissed when the
         * call returns.
         */
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog =
                    ProgressDialog.show(SplashScreen.this, "ಮಾಹಿತಿ ಅಪ್ಲೋಡ್ ಆಗುತ್ತಿದೆ ನಿರೀಕ್ಷಿಸಿ", "");
            progressDialog.setCancelable(false);

        }

        @Override
        protected String doInBackground(String... params) {
            // Stays Failure if the SOAP call throws, so onPostExecute only ever sees Success or
            // Failure.
            String result = "Failure";


            try {


                SoapProxy soapProxy = new SoapProxy();

                // Sends fixed argument values; only the reply's text decides the outcome and
                // nothing from it is stored.
                String reply = soapProxy.SaveCsReportUserDetails(0, 0, 3, "", "", "0", "0");

                // The reply is trimmed and compared ignoring case, so SUCCESS with surrounding
                // whitespace still counts. A null reply throws inside the try and ends as Failure.
                if (reply.trim().equalsIgnoreCase("Success")) {
                    result = "Success";
                } else {
                    result = "Failure";
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            progressDialog.dismiss();
            if (result.equalsIgnoreCase("Success")) {

                // Writes the two keys onCreate checks; 2 and 1 are both non-zero, so the next
                // launch skips the buttons.
                SharedPreferences mypref = getSharedPreferences("user_data", MODE_PRIVATE);

                SharedPreferences.Editor pref = mypref.edit();
                pref.putInt("user_type", 2);
                pref.putInt("user_reg", 1);
                // commit writes synchronously before HomePage starts, so the stored state is
                // already in place when the next activity runs.
                pref.commit();




                Intent i = new Intent(SplashScreen.this, HomePage.class);
                // Clearing the task drops this splash and anything below it, making HomePage the
                // root of a new task.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();

            } else {

                // On failure the buttons stay shown and the user can tap again.
                showAlertOk("ನೋಂದಣಿ ವಿಫಲವಾಗಿದೆ ದಯವಿಟ್ಟು ಮತ್ತೆ ಪ್ರಯತ್ನಿಸಿ " );

            }
        }
    }

/************************************************************************************************************************
 ********************************************** SaveCsReportUserDetails() END *******************************************
 ********************************************************************************************************************** */



}
