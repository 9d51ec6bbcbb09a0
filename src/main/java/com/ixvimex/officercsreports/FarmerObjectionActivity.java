/*
 * Collects an objection against one owner's land record and sends it to the server in three
 * network steps. Each step is an AsyncTask that shows a progress dialog the user cannot cancel and
 * reports back on the UI thread. onCreate reads the owner, the year and season codes, the
 * objection type and the server URL from the Intent, then loads the relation and reason masters
 * into the two spinners. The OTP button asks the server to send a code to the typed mobile number.
 * The submit button validates every field, maps the spinner positions back to master ids, builds
 * JSON and uploads it with the device id, and every network action first checks for a connection.
 */
package com.ixvimex.officercsreports;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvimex.officercsreports.appParserClasses.Internet;
import com.ixvimex.officercsreports.appParserClasses.Parser;
import com.ixvimex.officercsreports.appParserClasses.SoapProxy;
import com.ixvimex.officercsreports.appPojoClasses.MasterQuestions;
import com.ixvimex.officercsreports.appPojoClasses.MasterRelations;
import com.ixvimex.officercsreports.appPojoClasses.OwnerData;
import com.ixvimex.officercsreports.appPojoClasses.UploadFarmerObjectionDetails;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A farmer's objection to an owner's crop record: who objects and why, confirmed by an OTP sent to
 * the objector's mobile number, then uploaded with the device id.
 */
public class FarmerObjectionActivity extends AppCompatActivity implements View.OnClickListener {

    TextView tv_owner_name, tv_survey_no;
    Spinner spn_relation, spn_reason;
    EditText edt_objector_name, edt_mobile_no, edt_remarks, edt_otp;
    Button btn_get_otp, btn_submit;

    /**
     * Serializable owner record passed as the OwnerData extra; onCreate dereferences it at once,
     * so the extra must be present.
     */
    OwnerData ownerDetails;
    /**
     * Year and season codes come from the YC and SC extras and are 0 when absent; only the master
     * download uses them.
     */
    Integer selectedYearCode, selectedSeasonCode;
    /**
     * The objection type goes only to the OTP request; selectedURL is passed to every SoapProxy
     * call in this activity.
     */
    String mspObjectionType, selectedURL;

    // Each spinner shows its prompt first, so entry i of a master list stands at position i + 1.
    List<MasterRelations> masterRelationObjList = new ArrayList<MasterRelations>();
    List<MasterQuestions> masterQuestionsObjList = new ArrayList<MasterQuestions>();
    /**
     * Labels shown by the spinners: the prompt string added in onCreate, then one name per master
     * entry appended in GetMasterRelations.onPostExecute.
     */
    List<String> relationList = new ArrayList<String>();
    List<String> reasonList = new ArrayList<String>();
    ArrayAdapter<String> adapterRelation, adapterReason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farmer_objection);

        tv_owner_name = findViewById(R.id.tv_owner_name);
        tv_survey_no = findViewById(R.id.tv_survey_no);
        spn_relation = findViewById(R.id.spn_relation);
        spn_reason = findViewById(R.id.spn_reason);
        edt_objector_name = findViewById(R.id.edt_objector_name);
        edt_mobile_no = findViewById(R.id.edt_mobile_no);
        edt_remarks = findViewById(R.id.edt_remarks);
        edt_otp = findViewById(R.id.edt_otp);
        btn_get_otp = findViewById(R.id.btn_get_otp);
        btn_submit = findViewById(R.id.btn_submit);

        Intent intent = getIntent();
        ownerDetails = (OwnerData) intent.getSerializableExtra("OwnerData");
        selectedYearCode = intent.getIntExtra("YC", 0);
        selectedSeasonCode = intent.getIntExtra("SC", 0);
        mspObjectionType = intent.getStringExtra("MSPobjectiontype");
        selectedURL = intent.getStringExtra("URL");

        tv_owner_name.setText("ರೈತನ ಹೆಸರು: " + ownerDetails.getOwnerName());
        // Joins survey number, surnoc and hissa with slashes, and only the last two are trimmed;
        // for example 45, " 2 " and " A" give 45/2/A.
        tv_survey_no.setText("ಸರ್ವೇ ನಂ: " + ownerDetails.getSurvey_no() + "/" + ownerDetails.getSurnocNo().trim() + "/" + ownerDetails.getHissaNo().trim());

        // The prompt is added before the masters arrive, so until the download succeeds each
        // spinner offers only position 0 and submit stops at validation.
        relationList.add(getResources().getString(R.string.obj_spn_relation));
        reasonList.add(getResources().getString(R.string.obj_spn_reason));
        adapterRelation = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, relationList);
        adapterRelation.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        spn_relation.setAdapter(adapterRelation);
        adapterReason = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, reasonList);
        adapterReason.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        spn_reason.setAdapter(adapterReason);

        btn_get_otp.setOnClickListener(this);
        btn_submit.setOnClickListener(this);

        // Without a connection the masters are never fetched and the spinners keep only their
        // prompts; this activity starts the download nowhere else.
        if (Internet.isAvailable(getApplicationContext())) {
            new GetMasterRelations().execute();
        } else {
            showAlertOk("ದಯವಿಟ್ಟು ಇಂಟರ್ನೆಟ್ ಆನ್ ಮಾಡಿ");
        }
    }

    /**
     * Shared by both buttons. The connection check comes first, so neither button acts offline,
     * and mobileNo is read once here for both branches.
     */
    @Override
    public void onClick(View view) {
        String mobileNo = edt_mobile_no.getText().toString().trim();
        if (!Internet.isAvailable(getApplicationContext())) {
            showAlertOk("ದಯವಿಟ್ಟು ಇಂಟರ್ನೆಟ್ ಆನ್ ಮಾಡಿ");
        } else if (view.getId() == R.id.btn_get_otp) {
            // Only emptiness is checked; the number goes to the server exactly as typed, after
            // trimming.
            if (mobileNo.length() == 0) {
                showAlertOk(getResources().getString(R.string.message_fill_all));
            } else {
                new GenerateOtp().execute(mobileNo);
            }
        } else if (view.getId() == R.id.btn_submit) {
            int relation = spn_relation.getSelectedItemPosition();
            int reason = spn_reason.getSelectedItemPosition();
            String name = edt_objector_name.getText().toString().trim();
            String remarks = edt_remarks.getText().toString().trim();
            String otp = edt_otp.getText().toString().trim();
            // Position 0 is the prompt, so a relation or reason below 1 means nothing was chosen.
            if (relation < 1 || reason < 1 || name.length() == 0 || mobileNo.length() == 0 || remarks.length() == 0 || otp.length() == 0) {
                showAlertOk(getResources().getString(R.string.message_fill_all));
                return;
            }
            UploadFarmerObjectionDetails objection = new UploadFarmerObjectionDetails();
            objection.setDistrict_code(ownerDetails.getDistrict_code());
            objection.setTaluk_code(ownerDetails.getTaluk_code());
            objection.setHobli_code(ownerDetails.getHobli_code());
            objection.setVillage_code(ownerDetails.getVillage_code());
            objection.setLand_code(ownerDetails.getLand_code());
            objection.setOwner_no(ownerDetails.getOwner_no());
            objection.setMain_owner_no(ownerDetails.getMain_owner_no());
            objection.setObjectionOwnerName(name);
            objection.setObjectionMobileNo(mobileNo);
            // Positions are shifted by one past the prompt: picking position 3 in the relation
            // spinner reads masterRelationObjList.get(2).
            objection.setRelationshipId(masterRelationObjList.get(relation - 1).getRelationId());
            objection.setReasonType(masterQuestionsObjList.get(reason - 1).getQuestionId());
            // Integer.valueOf parses the trimmed OTP text, so the code is stored and sent as a
            // number.
            objection.setOtp(Integer.valueOf(otp));
            objection.setRemarks(remarks);
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            // The JSON string is argument 0 and the device id is argument 1, the order in which
            // UploadObjection.doInBackground reads them.
            new UploadObjection().execute(toJson(objection), telephonyManager.getDeviceId());
        }
    }

    /**
     * Copies the objection's fields into a flat JSON object under fixed keys. A JSONException is
     * only logged, and whatever keys were already put are still returned.
     */
    private String toJson(UploadFarmerObjectionDetails objection) {
        JSONObject json = new JSONObject();
        try {
            json.put("district_code", objection.getDistrict_code());
            json.put("taluk_code", objection.getTaluk_code());
            json.put("hobli_code", objection.getHobli_code());
            json.put("village_code", objection.getVillage_code());
            json.put("land_code", objection.getLand_code());
            json.put("owner_no", objection.getOwner_no());
            json.put("main_owner_no", objection.getMain_owner_no());
            json.put("objectionOwnerName", objection.getObjectionOwnerName());
            json.put("objectionMobileNo", objection.getObjectionMobileNo());
            json.put("relationshipId", objection.getRelationshipId());
            json.put("reasonType", objection.getReasonType());
            json.put("otp", objection.getOtp());
            json.put("remarks", objection.getRemarks());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * The OK listener is empty, so pressing the button only closes the dialog.
     */
    private void showAlertOk(String message) {
        showAlert(message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
    }

    private void showAlert(String message, DialogInterface.OnClickListener okListener) {
        AlertDialog alertDialog = new AlertDialog.Builder(FarmerObjectionActivity.this).create();
        // A touch outside the dialog does not close it.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setTitle("ಸೂಚನೆ :");
        alertDialog.setMessage(message);
        alertDialog.setButton("ಸರಿ", okListener);
        alertDialog.show();
    }

    /**
     * Downloads who the objector may be to the owner and the objection reasons, as SurveyList
     * downloads its masters.
     */
    private class GetMasterRelations extends AsyncTask<String, Void, String> {
        /**
         * Shown from onPreExecute until onPostExecute; setCancelable(false) keeps it up while the
         * download runs.
         */
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(FarmerObjectionActivity.this, "ಮಾಸ್ಟರ್ ವಿವರ", "ಮಾಸ್ಟರ್ ವಿವರ ಡೌನ್ಲೋಡ್ ಆಗುತ್ತಿದೆ, ನಿರೀಕ್ಷಿಸಿ....");
            progressDialog.setCancelable(false);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                Parser parser = new Parser(FarmerObjectionActivity.this);
                SoapProxy proxy = new SoapProxy();
                // Both masters are fetched through the same call and told apart by the table name
                // argument.
                String relations = proxy.GetMasterRelation("", "Master_Relationship", selectedYearCode, selectedSeasonCode, ownerDetails.getDistrict_code(), selectedURL);
                String questions = proxy.GetMasterRelation("", "Master_ReportingQuestions", selectedYearCode, selectedSeasonCode, ownerDetails.getDistrict_code(), selectedURL);
                // A reply that lacks its table name is not parsed. The result is No Data when
                // either reply mentions "no data" in any case, otherwise Failure, so onPostExecute
                // can choose its message.
                if (!relations.contains("Master_Relationship") || !questions.contains("Master_ReportingQuestions")) {
                    return relations.toLowerCase().contains("no data") || questions.toLowerCase().contains("no data") ? "No Data" : "Failure";
                }
                // The lists are replaced on the background thread, but onClick only reaches them
                // after onPostExecute has added names to the spinners.
                masterRelationObjList = parser.parseRelations(relations);
                masterQuestionsObjList = parser.getMasterQuestions(questions);
                // A null from either parser gives Parsing Error, and the spinners are then never
                // filled.
                return masterRelationObjList != null && masterQuestionsObjList != null ? "success" : "Parsing Error";
            } catch (Exception e) {
                e.printStackTrace();
                return "Error";
            }
        }

        @Override
        protected void onPostExecute(String s) {
            progressDialog.dismiss();
            super.onPostExecute(s);
            // The comparison ignores case, matching the lower-case value returned above.
            if (s.equalsIgnoreCase("success")) {
                // Names are appended after the prompt in list order, which keeps entry i at
                // position i + 1.
                for (MasterRelations relation : masterRelationObjList) {
                    relationList.add(relation.getRelationName());
                }
                for (MasterQuestions question : masterQuestionsObjList) {
                    reasonList.add(question.getQuestion());
                }
                adapterRelation.notifyDataSetChanged();
                adapterReason.notifyDataSetChanged();
            } else if (s.equalsIgnoreCase("No Data")) {
                showAlertOk("ಡೌನ್ಲೋಡ್ ಮಾಡಲು ವಿವರ ಲಭ್ಯವಿಲ್ಲ.");
            } else {
                // Any other result, such as Failure, Parsing Error or Error, is shown in front of
                // the fixed message.
                showAlertOk(s + ": ಮಾಸ್ಟರ್ ವಿವರ ಸರಿಯಾಗಿ ಡೌನ್ಲೋಡ್  ಆಗಿಲ್ಲ, ಮತ್ತೊಮ್ಮೆ ಪ್ರಯತ್ನಿಸಿ.");
            }
        }
    }

    /**
     * Asks the server to send an OTP to the objector's mobile number (the task's one argument).
     */
    private class GenerateOtp extends AsyncTask<String, Void, String> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(FarmerObjectionActivity.this, "OTP ಕಳುಹಿಸಲಾಗುತ್ತಿದೆ, ನಿರೀಕ್ಷಿಸಿ...", "");
            progressDialog.setCancelable(false);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... mobileNo) {
            // Sends the owner record, the typed number (argument 0), the objection type and the
            // URL; the reply text is passed to onPostExecute unchanged.
            return new SoapProxy().GenerateOTPforReport(ownerDetails, mobileNo[0], mspObjectionType, selectedURL);
        }

        @Override
        protected void onPostExecute(String s) {
            progressDialog.dismiss();
            super.onPostExecute(s);
            // The reply is trimmed and compared without case; any other text, including an empty
            // reply, counts as a failure.
            if (s.trim().equalsIgnoreCase("Success")) {
                Toast.makeText(FarmerObjectionActivity.this, getResources().getString(R.string.message_otp_sent), Toast.LENGTH_LONG).show();
            } else {
                showAlertOk(getResources().getString(R.string.message_otp_failed));
            }
        }
    }

    /**
     * Uploads the objection (JSON) with the device id; a "Success" reply ends the screen.
     */
    private class UploadObjection extends AsyncTask<String, Void, String> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(FarmerObjectionActivity.this, "ಮಾಹಿತಿ ಅಪ್ಲೋಡ್ ಆಗುತ್ತಿದೆ ನಿರೀಕ್ಷಿಸಿ", "");
            progressDialog.setCancelable(false);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... objectionAndImei) {
            // Argument 0 is the JSON from toJson and argument 1 is the device id.
            return new SoapProxy().UploadObjectionData(objectionAndImei[0], objectionAndImei[1], selectedURL);
        }

        @Override
        protected void onPostExecute(String s) {
            progressDialog.dismiss();
            super.onPostExecute(s);
            if (s.trim().equalsIgnoreCase("Success")) {
                // The listener ends the activity only after the user acknowledges the saved
                // message.
                showAlert(getResources().getString(R.string.message_objection_saved), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
            } else {
                // The server's reply is appended so the user sees what came back.
                showAlertOk(getResources().getString(R.string.message_objection_failed) + s);
            }
        }
    }
}
