/*
 * Shows the surveyors assigned to one district, taluk, hobli and village as a table. onCreate
 * reads the four codes and a service URL from the intent and starts DownloadSurveyorDetails. That
 * task fetches and parses the SOAP reply off the main thread into the shared surveyorDetails list
 * and classifies the outcome as success, No Data, Failure or Error. onPostExecute then either
 * builds the table through createTable or shows an alert, and tapping a phone cell asks for
 * confirmation before opening the dialer. Both the on-screen back button and system Back go
 * through goback.
 */
package com.ixvimex.officercsreports;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.ixvimex.officercsreports.appParserClasses.Parser;
import com.ixvimex.officercsreports.appParserClasses.SoapProxy;
import com.ixvimex.officercsreports.appPojoClasses.SurveyorDetails;

import java.util.ArrayList;
import java.util.List;

public class SurveyorDetailsActivity extends AppCompatActivity {
    /**
     * Location codes come from the DC, TC, HC and VC extras; Bundle.getInt yields 0 for a missing
     * key.
     */
    Integer selectedDistrictCode;
    Integer selectedTalukCode;
    Integer selectedHobliCode;
    Integer selectedVillageCode;
    /**
     * Raw SOAP reply, written and read only inside the background task.
     */
    String resultSurveyorDetails;
    Button btn_back;
    /**
     * tableLayoutAgentRow receives the header and data rows, while tableLayoutAgentObjections is
     * only shown or hidden alongside it.
     */
    TableLayout tableLayoutAgentObjections, tableLayoutAgentRow;

    /**
     * Replaced by the parser's list when the reply carries data; onPostExecute checks it for null
     * and emptiness before building the table.
     */
    List<SurveyorDetails> surveyorDetails = new ArrayList<SurveyorDetails>();
    String selectedURL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surveyor_details);
        tableLayoutAgentObjections = findViewById(R.id.tableLayoutAgentObjections);
        tableLayoutAgentRow = findViewById(R.id.tableLayoutAgentRow);

        btn_back=findViewById(R.id.btn_back);

        Bundle bundle = getIntent().getExtras();
        selectedDistrictCode = bundle.getInt("DC");
        selectedTalukCode = bundle.getInt("TC");
        selectedHobliCode = bundle.getInt("HC");
        selectedVillageCode = bundle.getInt("VC");
        selectedURL = bundle.getString("URL");

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goback();
            }
        });
        // Results reach the screen later, in onPostExecute on the main thread.
        new DownloadSurveyorDetails().execute();

    }


    /**
     * Shows a message whose OK button simply closes the dialog; outside taps are ignored.
     */
    private void showAlertOk(String errorMessage) {

        AlertDialog alertDialog = new AlertDialog.Builder(
                this).create();
        alertDialog.setCanceledOnTouchOutside(false);

        // Setting Dialog Title
        alertDialog.setTitle("Message :");

        // Setting Dialog Message
        alertDialog.setMessage(errorMessage);

        // Setting OK Button
        alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        // Showing Alert Message
        alertDialog.show();
    }


    private void createTable(List<SurveyorDetails> surveyorDetails) {
        // Both tables are made visible again because the empty-result path in onPostExecute hides
        // them.
        tableLayoutAgentObjections.setVisibility(View.VISIBLE);
        tableLayoutAgentRow.setVisibility(View.VISIBLE);


        // Removing All Previous Views
        tableLayoutAgentRow.removeAllViews();

        // The header reuses the data row layout so its three columns line up with the rows below,
        // and it is recoloured to stand apart.
        TableRow tr_header =
                (TableRow) getLayoutInflater().inflate(R.layout.table_row_surveyor, null, false);

        TextView textView1_header = tr_header.findViewById(R.id.textView1);
        TextView textView2_header = tr_header.findViewById(R.id.textView2);
        TextView textView3_header = tr_header.findViewById(R.id.textView3);

        textView1_header.setSingleLine(false);
        textView2_header.setSingleLine(false);
        textView3_header.setSingleLine(false);

        textView1_header.setBackgroundColor(Color.parseColor("#006064"));
        textView2_header.setBackgroundColor(Color.parseColor("#006064"));
        textView3_header.setBackgroundColor(Color.parseColor("#006064"));

        textView1_header.setText(getResources().getString(R.string.tbl_header_surveyor_name));
        textView2_header.setText(getResources().getString(R.string.tbl_header_surveyor_phone));
        textView3_header.setText(getResources().getString(R.string.tbl_header_surveyor_survey_no_range));

        textView1_header.setTextColor(Color.WHITE);
        textView2_header.setTextColor(Color.WHITE);
        textView3_header.setTextColor(Color.WHITE);

        tableLayoutAgentRow.addView(tr_header);


        // Adds one row per surveyor in list order; onPostExecute only calls this with at least one
        // entry.
        for (int i = 0; i < surveyorDetails.size(); i++) {

            TableRow tr_row =
                    (TableRow) getLayoutInflater().inflate(R.layout.table_row_surveyor, null, false);

            // Declared final so the dial listener can read them, and the listener reads their text
            // at tap time.
            final TextView textView1 = tr_row.findViewById(R.id.textView1);
            final TextView textView2 = tr_row.findViewById(R.id.textView2);
            final TextView textView3 = tr_row.findViewById(R.id.textView3);

            textView1.setSingleLine(false);
            textView2.setSingleLine(false);
            textView3.setSingleLine(false);

            textView1.setTextColor(Color.BLACK);
            textView2.setTextColor(Color.BLACK);
            textView3.setTextColor(Color.BLACK);

            textView1.setBackgroundColor(Color.WHITE);
            textView2.setBackgroundColor(Color.WHITE);
            textView3.setBackgroundColor(Color.WHITE);

            textView1.setText(surveyorDetails.get(i).getSurveyorName());
            textView2.setText(surveyorDetails.get(i).getPhoneNo());
            textView3.setText(surveyorDetails.get(i).getSurveyNoRange());


            // Only the phone column is tappable, and the confirmation names the surveyor and
            // number taken from this row's cells.
            textView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(SurveyorDetailsActivity.this);
                    alertDialog.setTitle("ಸೂಚನೆ  :");
                    alertDialog.setMessage("ನೀವು ಬೆಳೆ ಸಮೀಕ್ಶೆದಾರರಿಗೆ ("+textView1.getText().toString()+" - "+textView2.getText().toString() +") ದೂರವಾಣಿ ಕರೆ ಮಾಡಲು ಬಯಸುವಿರಾ?");
                    alertDialog.setPositiveButton("ಹೌದು", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int which) {
                            // ACTION_DIAL opens the dialer with the number filled in and leaves
                            // placing the call to the user. The number is trimmed before being put
                            // after tel:.
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:"+textView2.getText().toString().trim()));
                            startActivity(callIntent);
                        }
                    });
                    alertDialog.setNegativeButton("ಇಲ್ಲ", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    // Not cancelable, so the user must choose one of the two buttons.
                    alertDialog.setCancelable(false);
                    alertDialog.show();

                }
            });


            tableLayoutAgentRow.addView(tr_row);
        }
    }

    @Override
    public void onBackPressed() {

        goback();
    }


/**
 * Calls super.onBackPressed directly, bypassing the override above, so the back button and system
 * Back end the same way without recursing.
 */
public void goback()
{
    super.onBackPressed();
}



    public class DownloadSurveyorDetails extends AsyncTask<String, Void, String> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {

            // Non-cancelable so the screen cannot be used mid-download; it is dismissed first in
            // onPostExecute.
            progressDialog = ProgressDialog
                    .show(SurveyorDetailsActivity.this, "ಸರ್ವೇಯರ್ ವಿವರಗಳನ್ನು ಡೌನ್ಲೋಡ್ ಮಾಡಲಾಗುತ್ತಿದೆ ದಯವಿಟ್ಟು ನಿರೀಕ್ಷಿಸಿ ...", "");
            progressDialog.setCancelable(false);
            super.onPreExecute();
        }



        @Override
        protected String doInBackground(String... strings) {
            // Every path below assigns result, so onPostExecute never receives null.
            String result = null;

            try {
                SoapProxy soapProxy = new SoapProxy();
                resultSurveyorDetails = soapProxy.Download_surveyorDetailss(selectedDistrictCode, selectedTalukCode, selectedHobliCode, selectedVillageCode, selectedURL);

                // A reply containing the SurveyorDetails marker is parsed, and an exact No data
                // reply in any case becomes No Data. Anything else is Failure, and a null reply
                // throws at contains and is caught below as Failure.
                if (resultSurveyorDetails.contains("SurveyorDetails")) {
                    try {
                        Parser parser = new Parser(SurveyorDetailsActivity.this);
                        surveyorDetails = parser.getAllSurveyorDetails(resultSurveyorDetails);
                        result = "success";
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A parse failure is reported as Error, separate from an unrecognised
                        // reply.
                        result = "Error";
                    }

                } else if (resultSurveyorDetails.equalsIgnoreCase("No data")) {
                    result = "No Data";
                } else {
                    result = "Failure";
                }
            } catch (Exception e) {
                e.printStackTrace();
                result = "Failure";
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            progressDialog.dismiss();
            super.onPostExecute(result);


            // Each outcome has its own numbered message: 1) a parse error, 2) a failed or
            // unexpected reply, 3) an empty answer.
            if (result.equalsIgnoreCase("Error")) {
                showAlertOk("1) Problem While Downloading Surveyor Details");
            } else if (result.equalsIgnoreCase("Failure")) {
                showAlertOk("2) Problem While Downloading Surveyor Details");
            } else if (result.equalsIgnoreCase("No Data")) {
                showAlertOk("3) No Surveyor Details to download");
            } else if (result.equalsIgnoreCase("success")) {


                // A success with no parsed rows hides both tables and tells the user no surveyor
                // is assigned.
                if (surveyorDetails != null && surveyorDetails.size() > 0) {

                    createTable(surveyorDetails);
                } else {

                    tableLayoutAgentObjections.setVisibility(View.GONE);
                    tableLayoutAgentRow.setVisibility(View.GONE);
                    showAlertOk("Surveyor Not Assigned");
                }

            }
        }
    }

}
