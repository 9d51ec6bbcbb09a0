/*
 * Shows one land owner's survey record and lets the user start an objection for it. onCreate fills
 * the owner labels from the Intent and, if Internet.isAvailable reports a connection, starts
 * GetMasterRelations and GetCropandAaadharDetail through SoapProxy. The crop task fills the crop
 * table and then starts GetObjectionExists. The master task checks today's date against the
 * season's objection periods. Both the date check and the objection task set the visibility of the
 * objection radio buttons and the save button, so the later of the two decides the final state. A
 * crop's Photo cell loads up to three photos, and the save button opens FarmerObjectionActivity
 * and closes this screen.
 */
package com.ixvimex.officercsreports;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvimex.officercsreports.appParserClasses.Internet;
import com.ixvimex.officercsreports.appParserClasses.Parser;
import com.ixvimex.officercsreports.appParserClasses.SoapProxy;
import com.ixvimex.officercsreports.appPojoClasses.Config_BeleDarshak;
import com.ixvimex.officercsreports.appPojoClasses.CropDetails;
import com.ixvimex.officercsreports.appPojoClasses.DownloadedObjectionData;
import com.ixvimex.officercsreports.appPojoClasses.MasterCrops;
import com.ixvimex.officercsreports.appPojoClasses.MasterQuestions;
import com.ixvimex.officercsreports.appPojoClasses.MasterRelations;
import com.ixvimex.officercsreports.appPojoClasses.Master_Config_BeleDarshak;
import com.ixvimex.officercsreports.appPojoClasses.OwnerData;
import com.ixvimex.officercsreports.appPojoClasses.Photos;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Implements View.OnClickListener itself, so the back button, the save button and the three photo
 * views all go through the single onClick switch below.
 */
public class SurveyList extends AppCompatActivity implements View.OnClickListener {

    /**
     * layout_images stays hidden until a photo download succeeds. ll_noDatacollected is shown when
     * the crop service answers No Data.
     */
    LinearLayout layout_images, layout_image_one, layout_image_two, layout_image_three,ll_noDatacollected;
    /**
     * Master table names, requested in this order; the loop index in GetMasterRelations picks the
     * parser for each name, so reordering them changes which parser reads which reply.
     */
    String[] tableNames;
    String[] arr;
    /**
     * Raw from/to values of the normal and MSP objection periods, read from config;
     * compareDateSeason keeps the part before T in the date fields on the next line.
     */
    String objectionTo, objectionFrom, mspObjectionTo, mspObjectionFrom;
    String dateObjectionTo, dateObjectionFrom, dateMspObjectionTo, dateMspObjectionFrom;
    /**
     * Y or N from the season config; in compareDateSeason it decides whether the MSP option may be
     * offered.
     */
    String IsMspObjectionRequired;
    TextView tv_owner_name, txt_query, txt_query_farmer_objections, tv_survey_no, tv_farmer_mobile_no;
    ImageView image_one, image_two, image_three;
    Button button_back, btn_next_save;
    /**
     * rb_objection_yes_no holds the button found for the group's checked id in the radio listener;
     * rb_yes and rb_Msp_yes are the two options whose visibility compareDateSeason sets.
     */
    RadioButton rb_objection_yes_no,rb_mspObjection_yes_no, rb_yes, rb_Msp_yes;
    RadioGroup rg_objection, rg_mspObjection;
    /**
     * Location, year, season and survey codes from the Intent extras; each is 0 when its extra is
     * missing, and 0 matches none of the season branches below.
     */
    Integer selectedDistrictCode, selectedTalukCode, selectedHobliCode, selectedVillageCode,selectedYearCode,selectedSeasonCode;
    Integer selectedSurveyNo,varUserType;
    /**
     * Service URL passed to every SoapProxy call and forwarded to the screens this one opens.
     */
    String selectedURL;
    /**
     * createTable makes tableLayoutAgentObjections visible and adds its rows to
     * tableLayoutAgentRow; createTableFarmerObjections does the same with the farmer pair on the
     * next line.
     */
    TableLayout tableLayoutAgentRow,tableLayoutAgentObjections;
    TableLayout tableLayoutFarmerRow, tableLayoutFarmerObjections;

    //Objects declaration
    OwnerData ownerDetails = null;
    Config_BeleDarshak configBeleDarshak=new Config_BeleDarshak();
    /**
     * Replaced by the selected season's entry once the master tables download; compareDateSeason
     * reads its objection dates and MSP flag. It becomes null if no entry matches the season code.
     */
    Master_Config_BeleDarshak config = new Master_Config_BeleDarshak();
    /**
     * Filled on the background thread by GetCropandAaadharDetail and read on the UI thread by
     * createTable after onPostExecute.
     */
    List<CropDetails> cropDetails = new ArrayList<CropDetails>();
    /**
     * Maps a row index to its crop; createTable clears and rebuilds it on each call.
     */
    HashMap<Integer, CropDetails> hashMap = new HashMap<Integer, CropDetails>();
    /**
     * Replaced by each photo download; it starts as a new Photos object, so the click handlers
     * find a non-null object even before any download.
     */
    Photos ShowPhotos = new Photos();
    /**
     * These lists start empty, so the completeness check in GetMasterRelations stays false until
     * every table has been parsed into a non-empty list.
     */
    List<MasterRelations> masterRelationObjList = new ArrayList<MasterRelations>();
    List<MasterQuestions> masterQuestionsObjList = new ArrayList<MasterQuestions>();
    List<MasterCrops> masterCropsObjList = new ArrayList<MasterCrops>();
    List<Master_Config_BeleDarshak> masterConfigBeleDarshak = new ArrayList<Master_Config_BeleDarshak>();

    /**
     * The yyyy-MM-dd pattern pads month and day with zeros, so plain String.compareTo on two such
     * dates agrees with calendar order.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    Parser parser;
    /**
     * Raw reply for the master table being processed; overwritten on each pass of the download
     * loop.
     */
    String resultMasterRelationsQuestions;
    /**
     * Set by GetObjectionExists; null after a No Data reply, and the screen treats null or empty
     * as no objections raised.
     */
    List<DownloadedObjectionData> downloadedObjectionData = null;

    /**
     * Y or N, set in pairs by the radio listener so that choosing one kind of objection sets the
     * other to N.
     */
    String selectedObjection,selectedMSPObjection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Views are looked up after setContentView, because findViewById returns null before the
        // layout is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_list);

        //Get Binding Controls
        tv_owner_name = findViewById(R.id.tv_owner_name);
        txt_query = findViewById(R.id.txt_query);
        txt_query_farmer_objections = findViewById(R.id.txt_query_farmer_objections);
        tv_survey_no = findViewById(R.id.tv_survey_no);
        tv_farmer_mobile_no = findViewById(R.id.tv_farmer_mobile_no);
        rb_yes = findViewById(R.id.rb_yes);
        rb_Msp_yes = findViewById(R.id.rb_Msp_yes);
        layout_images = findViewById(R.id.layout_images);
        layout_image_one = findViewById(R.id.layout_image_one);
        layout_image_two = findViewById(R.id.layout_image_two);
        layout_image_three = findViewById(R.id.layout_image_three);
        ll_noDatacollected = findViewById(R.id.ll_noData);
        image_one = findViewById(R.id.image_one);
        image_two = findViewById(R.id.image_two);
        image_three = findViewById(R.id.image_three);
        tableLayoutAgentObjections = findViewById(R.id.tableLayoutAgentObjections);
        tableLayoutAgentRow = findViewById(R.id.tableLayoutAgentRow);
        tableLayoutFarmerObjections = findViewById(R.id.tableLayoutFarmerObjections);
        tableLayoutFarmerRow = findViewById(R.id.tableLayoutFarmerRow);
        button_back = findViewById(R.id.button_back);

        // Photos and the no-data label stay hidden until a download shows them.
        layout_images.setVisibility(View.GONE);
        ll_noDatacollected.setVisibility(View.GONE);
        rg_objection = findViewById(R.id.rg_objection);
        btn_next_save = findViewById(R.id.btn_next_save);
        // The save button starts hidden; the date check, the radio listener or the objection task
        // make it visible.
        btn_next_save.setVisibility(View.GONE);

        //Read the parameters passed by the calling screen
        Intent intent = getIntent();
        // getIntExtra returns the given default of 0 when the calling screen did not pass the
        // code.
        selectedDistrictCode = intent.getIntExtra("DC", 0);
        selectedTalukCode = intent.getIntExtra("TC", 0);
        selectedHobliCode = intent.getIntExtra("HC", 0);
        selectedVillageCode = intent.getIntExtra("VC", 0);
        selectedYearCode = intent.getIntExtra("YC", 0);
        selectedSeasonCode = intent.getIntExtra("SC", 0);
        selectedSurveyNo = intent.getIntExtra("SN", 0);
        selectedURL = intent.getStringExtra("URL");
        // The caller must pass the owner under OD, because its getters are called below without a
        // null check.
        ownerDetails = (OwnerData) intent.getSerializableExtra("OD");

        // user_type is read from the user_data preferences and is 0 if it was never stored, which
        // matches neither the type 1 branch here nor the type 1 and type 2 branches in
        // GetObjectionExists.
        SharedPreferences getValue = getSharedPreferences("user_data", Context.MODE_PRIVATE);
        varUserType = getValue.getInt("user_type", 0);

        //hide the objection controls for user type 1
        if (varUserType == 1) {
            // With user type 1 the objection entry controls are removed from the layout;
            // GetObjectionExists hides them again for this type after its download.
            rg_objection.setVisibility(View.GONE);
            btn_next_save.setVisibility(View.GONE);
            txt_query.setVisibility(View.GONE);
        }

        //hide the objection controls for season code 4
        if (selectedSeasonCode == 4) {
            // Season code 4 hides the objection entry here, but the date check in
            // GetMasterRelations can show the radio buttons and save button again for this season.
            btn_next_save.setVisibility(View.GONE);
            rg_objection.setVisibility(View.GONE);
        }

        // The owner name label is built from a fixed prefix and getOwnerName.
        tv_owner_name.setText("ರೈತನ ಹೆಸರು: " + ownerDetails.getOwnerName());
        // Joins survey, surnoc and hissa numbers with slashes after trimming the last two; for
        // example 45, "2 " and " 3" give 45/2/3.
        tv_survey_no.setText("ಸರ್ವೇ ನಂ: " + ownerDetails.getSurvey_no() + "/" + ownerDetails.getSurnocNo().trim() + "/" + ownerDetails.getHissaNo().trim());

        // The number is shown only when it is not null and, after trimming, is neither "0" nor
        // empty; for example " 0 " shows the fixed text of the else branch.
        if (ownerDetails.getMobileNo() != null && !(ownerDetails.getMobileNo().trim()).equalsIgnoreCase("0") && !(ownerDetails.getMobileNo().trim()).equalsIgnoreCase("")) {
            tv_farmer_mobile_no.setText("ಮೊಬೈಲ್ ನಂ: " + ownerDetails.getMobileNo());
        } else {
            tv_farmer_mobile_no.setText("ಮೊಬೈಲ್ ನಂ: ಮೊಬೈಲ್ ಸಂಖ್ಯೆ ನಮೂದಿಸಿಲ್ಲ.");
        }

        // Both downloads start only with a connection; without one an alert is shown, nothing is
        // loaded and this screen offers no retry.
        if (Internet.isAvailable(getApplicationContext())) {
            // This task and the crop task are started back to back, and their onPostExecute
            // callbacks can run in either order.
            GetMasterRelations getMasterRelations = new GetMasterRelations();
            getMasterRelations.execute();

            GetCropandAaadharDetail getCropandAaadharDetail = new GetCropandAaadharDetail();
            getCropandAaadharDetail.execute();
        } else {
            showAlertOk("ದಯವಿಟ್ಟು ಇಂಟರ್ನೆಟ್ ಆನ್ ಮಾಡಿ");
        }

        //Set on Click Listeners
        button_back.setOnClickListener(this);
        image_one.setOnClickListener(this);
        image_two.setOnClickListener(this);
        image_three.setOnClickListener(this);
        btn_next_save.setOnClickListener(this);
        btn_next_save.setVisibility(View.GONE);

        //onChange Objection RadioButton Selection
        rg_objection.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the checked id from the group rather than the checkedId argument; it is -1
                // when the group has been cleared, and that case leaves the selection fields
                // unchanged.
                Integer selectedObjectionRadioId = rg_objection.getCheckedRadioButtonId();
                if (selectedObjectionRadioId != -1) {
                    rb_objection_yes_no = findViewById(selectedObjectionRadioId);
                    try {
                        // The decision rests on the label text, so the buttons' text must match
                        // the rd_yes and rd_Msp_yes string resources after trimming, ignoring
                        // case.
                        String isObjection = rb_objection_yes_no.getText().toString().trim();
                        if (isObjection.equalsIgnoreCase(getResources().getString(R.string.rd_yes))) {
                            // A normal objection: Y for normal and N for MSP, and the save button
                            // is shown with its label changed.
                            selectedObjection = "Y";
                            selectedMSPObjection = "N";
                            btn_next_save.setVisibility(View.VISIBLE);
                            btn_next_save.setText("ಆಕ್ಷೇಪಣೆ ವಿವರ ಧಾಖಲಿಸಿ");
                        } else if (isObjection.equalsIgnoreCase(getResources().getString(R.string.rd_Msp_yes))) {
                            // An MSP objection: the values are swapped so the two fields never
                            // both hold Y after a recognised choice.
                            selectedObjection = "N";
                            selectedMSPObjection = "Y";
                            btn_next_save.setVisibility(View.VISIBLE);
                            btn_next_save.setText("ಆಕ್ಷೇಪಣೆ ವಿವರ ಧಾಖಲಿಸಿ");
                        }
                    } catch (Exception e) {
                        // A failure while reading the label is printed and the earlier selection
                        // values are kept.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Downloads the four master tables one after another and reports success, Failure, No Data,
     * Parsing Error or Error to onPostExecute, which on success runs the date check.
     */
    private class GetMasterRelations  extends AsyncTask<String,Void,String> {
        Integer tableCount=0;
        ProgressDialog progressDialog;
        protected void onPreExecute() {
            // The non-cancellable dialog blocks the screen until onPostExecute dismisses it.
            progressDialog = ProgressDialog.show(SurveyList.this, "ಮಾಸ್ಟರ್ ವಿವರ", "ಮಾಸ್ಟರ್ ವಿವರ ಡೌನ್ಲೋಡ್ ಆಗುತ್ತಿದೆ, ನಿರೀಕ್ಷಿಸಿ....");
            progressDialog.setCancelable(false);
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(String... strings) {
            String response = null;
            // Stored in the activity field, so the parser is shared with the rest of the screen
            // after this task starts.
            parser = new Parser(SurveyList.this);
            try {
                tableNames = new String[]{"Master_Relationship", "Master_ReportingQuestions", "Master_Crop_Objection","Master_Config_BeleDarshak"};
                for (int i = 0; i < tableNames.length; i++) {
                    SoapProxy proxy = new SoapProxy();
                    // Each table is requested separately with the same year, season, district and
                    // URL; the first argument is passed as an empty string.
                    resultMasterRelationsQuestions = proxy.GetMasterRelation("", tableNames[i],selectedYearCode, selectedSeasonCode, selectedDistrictCode,selectedURL);
                    // A reply that does not name the requested table stops the loop. Tables
                    // already parsed keep their lists. "No data" is matched ignoring case.
                    if (resultMasterRelationsQuestions.contains(tableNames[i])) {
                        try{
                            // The loop index selects the parser: 0 relations, 1 reporting
                            // questions, 2 crop objections, 3 season config.
                            if (i == 0) { //Master_Relationship
                                //Get All Relation Names
                                masterRelationObjList = parser.parseRelations(resultMasterRelationsQuestions);
                            } else if (i == 1) {
                                //Master_ReportingQuestions
                                //Get All MasterQuestions
                                masterQuestionsObjList = parser.getMasterQuestions(resultMasterRelationsQuestions);
                            } else if (i == 2) {
                                //Master_Crop_Objection
                                //Get All MasterCrops
                                masterCropsObjList = parser.getMasterCropObjection(resultMasterRelationsQuestions);
                            } else if (i == 3) {
                                //Master_Config_BeleDarshak
                                //Get the configuration of the selected season
                                masterConfigBeleDarshak = parser.parseConfigBeleDarshak(resultMasterRelationsQuestions,String.valueOf(selectedSeasonCode));
                                // The config rows are keyed by their season code; for a repeated
                                // code the later row wins, because HashMap.put replaces the
                                // earlier value.
                                HashMap<String, Master_Config_BeleDarshak> masterConfigBeleDarshakHashMap = new HashMap<String, Master_Config_BeleDarshak>();
                                for (Master_Config_BeleDarshak config_beleDarshak : masterConfigBeleDarshak) {
                                    masterConfigBeleDarshakHashMap.put(config_beleDarshak.getSeason_Code(), config_beleDarshak);
                                }
                                // The lookup uses the text of the season code, for example season
                                // 3 looks up "3"; with no matching row config becomes null.
                                config = masterConfigBeleDarshakHashMap.get(String.valueOf(selectedSeasonCode));
                                System.out.print(config);
                            }
                            // Recomputed after each table. Because the lists start empty, the
                            // result after table 0 is Parsing Error, and only the check after
                            // table 3 can give success, when all four lists are non-empty. A table
                            // that parses into an empty list therefore ends as Parsing Error even
                            // though no exception was thrown.
                            if (masterRelationObjList != null && masterRelationObjList.size() > 0 && masterQuestionsObjList != null
                                    && masterQuestionsObjList.size() > 0 && masterCropsObjList != null && masterCropsObjList.size() > 0
                                    && masterConfigBeleDarshak != null && masterConfigBeleDarshak.size() > 0) {
                                response = "success";
                            } else {
                                response = "Parsing Error";
                            }

                        }catch (Exception pe){
                            pe.printStackTrace();
                            // A parser exception ends the download at once, leaving any later
                            // tables unrequested.
                            return "Parsing Error";
                        }
                    } else {
                        if (resultMasterRelationsQuestions.toLowerCase().contains("no data"))
                            return "No Data";
                        return "Failure";
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Exceptions outside parsing, such as one thrown by SoapProxy, end the loop with
                // Error.
                response = "Error";
            }
            return response;
        }
        @Override
        protected void onPostExecute(String s) {
            // The dialog is dismissed before any alert, so the alert is not hidden behind it.
            progressDialog.dismiss();
            super.onPostExecute(s);
            // Each status maps to its own alert; the numeric prefix in the message tells which
            // status was returned.
            if (s.equalsIgnoreCase("Error")) {
                showAlertOk("1) ಮಾಸ್ಟರ್ ವಿವರ ಸರಿಯಾಗಿ ಡೌನ್ಲೋಡ್  ಆಗಿಲ್ಲ, ಮತ್ತೊಮ್ಮೆ ಪ್ರಯತ್ನಿಸಿ.");
            } else if (s.equalsIgnoreCase("Failure")) {
                showAlertOk("2) ಮಾಸ್ಟರ್ ವಿವರ ಸರಿಯಾಗಿ ಡೌನ್ಲೋಡ್  ಆಗಿಲ್ಲ, ಮತ್ತೊಮ್ಮೆ ಪ್ರಯತ್ನಿಸಿ.");
            } else if (s.equalsIgnoreCase("Parsing Error")) {
                showAlertOk("3) Error while Parsing");
            } else if (s.equalsIgnoreCase("No Data")) {
                showAlertOk("4) ಡೌನ್ಲೋಡ್ ಮಾಡಲು ವಿವರ ಲಭ್ಯವಿಲ್ಲ.");
            } else if (s.equalsIgnoreCase("success")) {
                Toast.makeText(getApplicationContext(), "ಮಾಸ್ಟರ್ ವಿವರ ಡೌನ್ಲೋಡ್ ಯಶಶ್ವಿಯಾಗಿದೆ.", Toast.LENGTH_LONG).show();
                // The date check runs only for season codes 1 to 4; with any other code, for
                // example 0 when SC was not passed, the visibility set elsewhere stays as it is.
                if (selectedSeasonCode == 1) {
                    compareDateSeason();
                } else if (selectedSeasonCode == 2) {
                    compareDateSeason();
                } else if (selectedSeasonCode == 3) {
                    compareDateSeason();
                } else if (selectedSeasonCode == 4) {
                    compareDateSeason();
                }
            }
        }
        /**
         * Shows the normal option, the MSP option and the save button according to which objection
         * periods contain today, using the season config downloaded above.
         */
        private void compareDateSeason(){

            // Show the objection options allowed by today's date within the configured objection periods
            objectionTo = config.getNormal_Objection_To();
            // Keeps the date part of a date-time value: "yyyy-MM-ddTHH:mm:ss" becomes
            // "yyyy-MM-dd". A value without T is kept whole.
            String []separatedTo=objectionTo.split("T");
            dateObjectionTo = separatedTo[0].trim();
            objectionFrom = config.getNormal_Objection_From();
            String []separatedFrom=objectionFrom.split("T");
            dateObjectionFrom = separatedFrom[0].trim();
            mspObjectionTo = config.getMSP_Objection_To();
            String []separatedMspTo=mspObjectionTo.split("T");
            dateMspObjectionTo = separatedMspTo[0].trim();
            mspObjectionFrom = config.getMSP_Objection_From();
            String []separatedMspFrom=mspObjectionFrom.split("T");
            dateMspObjectionFrom = separatedMspFrom[0].trim();
            // The MSP flag is read once here and reused by every branch below.
            IsMspObjectionRequired = config.getIS_MSP_Objection_Requierd();
            // The same four-way test is repeated for each season code: both periods open, MSP
            // period open, normal period open, or neither.
            if (selectedSeasonCode == 1) {
                // Today's date in the device's default time zone, formatted the same way as the
                // config dates.
                String currentDate = dateFormat.format(new Date());
                // A date is inside a period when From ≤ today ≤ To, and compareTo returns 0 on
                // equal strings, so the first and last days both count.
                if ((currentDate.compareTo(dateObjectionTo) <= 0 && currentDate.compareTo(dateObjectionFrom) >= 0)
                        && (currentDate.compareTo(dateMspObjectionTo) <= 0 && currentDate.compareTo(dateMspObjectionFrom) >= 0)) {
                    // With both periods open, Y offers both options and N offers the normal one.
                    // Any other flag value changes nothing in this branch.
                    if (IsMspObjectionRequired.equalsIgnoreCase("Y")) {
                        rb_yes.setVisibility(View.VISIBLE);
                        rb_Msp_yes.setVisibility(View.VISIBLE);
                        btn_next_save.setVisibility(View.VISIBLE);
                    } else if (IsMspObjectionRequired.equalsIgnoreCase("N")) {
                        rb_yes.setVisibility(View.VISIBLE);
                        rb_Msp_yes.setVisibility(View.GONE);
                        btn_next_save.setVisibility(View.VISIBLE);
                    }
                } else if ((currentDate.compareTo(dateMspObjectionTo) <= 0 && currentDate.compareTo(dateMspObjectionFrom) >= 0)) {
                    if (IsMspObjectionRequired.equalsIgnoreCase("Y")) {
                        rb_yes.setVisibility(View.GONE);
                        rb_Msp_yes.setVisibility(View.VISIBLE);
                        btn_next_save.setVisibility(View.VISIBLE);
                    } else {
                        rb_yes.setVisibility(View.GONE);
                        rb_Msp_yes.setVisibility(View.GONE);
                        btn_next_save.setVisibility(View.GONE);
                    }
                } else if ((currentDate.compareTo(dateObjectionTo) <= 0 && currentDate.compareTo(dateObjectionFrom) >= 0)) {
                    rb_yes.setVisibility(View.VISIBLE);
                    rb_Msp_yes.setVisibility(View.GONE);
                    btn_next_save.setVisibility(View.VISIBLE);
                } else {
                    // Today falls outside both periods, so no objection can be started.
                    rb_yes.setVisibility(View.GONE);
                    rb_Msp_yes.setVisibility(View.GONE);
                    btn_next_save.setVisibility(View.GONE);
                }
            }
            else if (selectedSeasonCode == 2) {
                // Same tests as season 1, applied to season 2.
                String currentDate = dateFormat.format(new Date());
                if ((currentDate.compareTo(dateObjectionTo) <= 0 && currentDate.compareTo(dateObjectionFrom) >= 0)
                        && (currentDate.compareTo(dateMspObjectionTo) <= 0 && currentDate.compareTo(dateMspObjectionFrom) >= 0)) {
                    if (IsMspObjectionRequired.equalsIgnoreCase("Y")) {
                        rb_yes.setVisibility(View.VISIBLE);
                        rb_Msp_yes.setVisibility(View.VISIBLE);
                        btn_next_save.setVisibility(View.VISIBLE);
                    } else if (IsMspObjectionRequired.equalsIgnoreCase("N")) {
                        rb_yes.setVisibility(View.VISIBLE);
                        rb_Msp_yes.setVisibility(View.GONE);
                        btn_next_save.setVisibility(View.VISIBLE);
                    }
                } else if ((currentDate.compareTo(dateMspObjectionTo) <= 0 && currentDate.compareTo(dateMspObjectionFrom) >= 0)) {
                    if (IsMspObjectionRequired.equalsIgnoreCase("Y")) {
                        rb_yes.setVisibility(View.GONE);
                        rb_Msp_yes.setVisibility(View.VISIBLE);
                        btn_next_save.setVisibility(View.VISIBLE);
                    } else {
                        rb_yes.setVisibility(View.GONE);
                        rb_Msp_yes.setVisibility(View.GONE);
                        btn_next_save.setVisibility(View.GONE);
                    }
                }
                else if ((currentDate.compareTo(dateObjectionTo) <= 0 && currentDate.compareTo(dateObjectionFrom) >= 0)) {
                    rb_yes.setVisibility(View.VISIBLE);
                    rb_Msp_yes.setVisibility(View.GONE);
                    btn_next_save.setVisibility(View.VISIBLE);
                } else {
                    rb_yes.setVisibility(View.GONE);
                    rb_Msp_yes.setVisibility(View.GONE);
                    btn_next_save.setVisibility(View.GONE);
                }
            }
            else if (selectedSeasonCode == 4) {
                // Same tests as season 1, applied to season 4.
                String currentDate = dateFormat.format(new Date());
                if ((currentDate.compareTo(dateObjectionTo) <= 0 && currentDate.compareTo(dateObjectionFrom) >= 0)
                        && (currentDate.compareTo(dateMspObjectionTo) <= 0 && currentDate.compareTo(dateMspObjectionFrom) >= 0)) {
                    if (IsMspObjectionRequired.equalsIgnoreCase("Y")) {
                        rb_yes.setVisibility(View.VISIBLE);
                        rb_Msp_yes.setVisibility(View.VISIBLE);
                        btn_next_save.setVisibility(View.VISIBLE);
                    } else if (IsMspObjectionRequired.equalsIgnoreCase("N")) {
                        rb_yes.setVisibility(View.VISIBLE);
                        rb_Msp_yes.setVisibility(View.GONE);
                        btn_next_save.setVisibility(View.VISIBLE);
                    }
                } else if ((currentDate.compareTo(dateMspObjectionTo) <= 0 && currentDate.compareTo(dateMspObjectionFrom) >= 0)) {
                    if (IsMspObjectionRequired.equalsIgnoreCase("Y")) {
                        rb_yes.setVisibility(View.GONE);
                        rb_Msp_yes.setVisibility(View.VISIBLE);
                        btn_next_save.setVisibility(View.VISIBLE);
                    } else {
                        rb_yes.setVisibility(View.GONE);
                        rb_Msp_yes.setVisibility(View.GONE);
                        btn_next_save.setVisibility(View.GONE);
                    }
                } else if ((currentDate.compareTo(dateObjectionTo) <= 0 && currentDate.compareTo(dateObjectionFrom) >= 0)) {
                    rb_yes.setVisibility(View.VISIBLE);
                    rb_Msp_yes.setVisibility(View.GONE);
                    btn_next_save.setVisibility(View.VISIBLE);
                } else {
                    rb_yes.setVisibility(View.GONE);
                    rb_Msp_yes.setVisibility(View.GONE);
                    btn_next_save.setVisibility(View.GONE);
                }
            }
            else if (selectedSeasonCode == 3) {
                // Same tests as season 1, applied to season 3.
                String currentDate = dateFormat.format(new Date());
                if ((currentDate.compareTo(dateObjectionTo) <= 0 && currentDate.compareTo(dateObjectionFrom) >= 0)
                        && (currentDate.compareTo(dateMspObjectionTo) <= 0 && currentDate.compareTo(dateMspObjectionFrom) >= 0)) {
                    if (IsMspObjectionRequired.equalsIgnoreCase("Y")) {
                        rb_yes.setVisibility(View.VISIBLE);
                        rb_Msp_yes.setVisibility(View.VISIBLE);
                        btn_next_save.setVisibility(View.VISIBLE);
                    } else if (IsMspObjectionRequired.equalsIgnoreCase("N")) {
                        rb_yes.setVisibility(View.VISIBLE);
                        rb_Msp_yes.setVisibility(View.GONE);
                        btn_next_save.setVisibility(View.VISIBLE);
                    }
                } else if ((currentDate.compareTo(dateMspObjectionTo) <= 0 && currentDate.compareTo(dateMspObjectionFrom) >= 0)) {
                    if (IsMspObjectionRequired.equalsIgnoreCase("Y")) {
                        rb_yes.setVisibility(View.GONE);
                        rb_Msp_yes.setVisibility(View.VISIBLE);
                        btn_next_save.setVisibility(View.VISIBLE);
                    } else {
                        rb_yes.setVisibility(View.GONE);
                        rb_Msp_yes.setVisibility(View.GONE);
                        btn_next_save.setVisibility(View.GONE);
                    }
                } else if ((currentDate.compareTo(dateObjectionTo) <= 0 && currentDate.compareTo(dateObjectionFrom) >= 0)) {
                    rb_yes.setVisibility(View.VISIBLE);
                    rb_Msp_yes.setVisibility(View.GONE);
                    btn_next_save.setVisibility(View.VISIBLE);
                } else {
                    rb_yes.setVisibility(View.GONE);
                    rb_Msp_yes.setVisibility(View.GONE);
                    btn_next_save.setVisibility(View.GONE);
                }
            }
        }
    }
    /**
     * Downloads the owner's crop details and, on success or No Data, starts GetObjectionExists, so
     * the objection check runs only after this download ends without an error.
     */
    public class GetCropandAaadharDetail extends AsyncTask<String, Void, String> {
        ProgressDialog progressDialog;
        @Override
        protected void onPreExecute() {
            // Non-cancellable dialog, dismissed in onPostExecute.
            progressDialog = ProgressDialog.show(SurveyList.this, "ಬೆಳೆ ವಿವರಗಳನ್ನು ಡೌನ್ಲೋಡ್ ಮಾಡಲಾಗುತ್ತಿದೆ, ದಯವಿಟ್ಟು ನಿರೀಕ್ಷಿಸಿ ...", "");
            progressDialog.setCancelable(false);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            String response = null;
            try {
                SoapProxy proxy = new SoapProxy();
                // The owner object is sent along with the location, year, season and survey codes
                // and the URL.
                String resultCropandAadharDtls = proxy.GetCropandAaadharDetails(selectedDistrictCode, selectedTalukCode, selectedHobliCode, selectedVillageCode, selectedYearCode, selectedSeasonCode, selectedSurveyNo, ownerDetails,selectedURL);
                // A reply is treated as crop data when it contains the text CropDetails.
                if (resultCropandAadharDtls.contains("CropDetails")) {
                    Parser parser;
                    try {
                        parser = new Parser(getApplicationContext());
                        // Clearing before addAll makes a repeated run replace the list rather than
                        // append to it.
                        cropDetails.clear();
                        cropDetails.addAll(parser.getCropDetails(resultCropandAadharDtls));
                        response = "success";
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                        response = "Error";
                    }
                } else if (resultCropandAadharDtls.equalsIgnoreCase("No Data")) {
                    response = "No Data"; //This is a case where cropdetails are not downloaded,so we get "no data" text.
                } else {
                    response = "Failure";
                }
            } catch (Exception e) {
                e.printStackTrace();
                response = "Error";
            }
            return response;
        }

        @Override
        protected void onPostExecute(String s) {
            progressDialog.dismiss();

            super.onPostExecute(s);
            // Error, Failure and unknown statuses show an alert and do not start the objection
            // check.
            if (s.equalsIgnoreCase("Error")) {
                showAlertOk("1) ಮಾಹಿತಿ ಡೌನ್ಲೋಡ್ ಆಗುವಲ್ಲಿ ಸಮಸ್ಯೆಯಾಗಿದೆ ದಯವಿಟ್ಟು ಪುನ್ಹ ಪ್ರಯತ್ನಿಸಿ.");
            } else if (s.equalsIgnoreCase("Failure")) {
                showAlertOk("2) ಮಾಹಿತಿ ಡೌನ್ಲೋಡ್ ಆಗುವಲ್ಲಿ ಸಮಸ್ಯೆಯಾಗಿದೆ ದಯವಿಟ್ಟು ಪುನ್ಹ ಪ್ರಯತ್ನಿಸಿ.");
            } else if (s.equalsIgnoreCase("No Data")) {
                // With no crop data the no-data label is shown and the objection check still runs,
                // so existing objections can still be listed.
                showAlertOk("4) Crop Collection Data Not available for this Owner");
                ll_noDatacollected.setVisibility(View.VISIBLE); //show the NoData Label
                GetObjectionExists getObjectionExists = new GetObjectionExists();
                getObjectionExists.execute();
            } else if (s.equalsIgnoreCase("success")) {
                //Create The Table for Agent Data
                createTable(cropDetails);

                GetObjectionExists getObjectionExists = new GetObjectionExists();
                getObjectionExists.execute();
                Toast.makeText(SurveyList.this, "Crop Details downloaded successfully", Toast.LENGTH_SHORT).show();
            } else {
                showAlertOk("3) ಮಾಹಿತಿ ಡೌನ್ಲೋಡ್ ಆಗುವಲ್ಲಿ ಸಮಸ್ಯೆಯಾಗಿದೆ ದಯವಿಟ್ಟು ಪುನ್ಹ ಪ್ರಯತ್ನಿಸಿ.");
            }
        }

    }
    /**
     * Loads the photo links of one crop row; execute must be given the survey crop id first and
     * the survey id second.
     */
    public class GetCropPhotoDetails extends AsyncTask<Integer, Void, String> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            // Non-cancellable dialog for the photo download, dismissed in onPostExecute.
            progressDialog = ProgressDialog.show(SurveyList.this, "Loading photos, please wait...", "");
            progressDialog.setCancelable(false);
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(Integer... integers) {
            // These parameters are read before the try block, so a call with fewer than two values
            // is not turned into an Error status.
            Integer cropId = integers[0];
            Integer surveyId = integers[1];
            String response = null;
            try {
                SoapProxy proxy = new SoapProxy();
                Parser parser = new Parser(getApplicationContext());
                String photoDetails = proxy.GetImages(cropId, surveyId,selectedURL);
                // The reply is parsed before its marker is checked, so ShowPhotos is replaced even
                // for No Data or failure replies, and a parser exception yields Error.
                ShowPhotos = parser.GetPhotoUrls(photoDetails);

                // A reply counts as photo data when it contains CropPhotoDetails; otherwise it
                // must equal No Data, ignoring case, or it is a Failure.
                if (photoDetails.contains("CropPhotoDetails")) {
                    response = "success";
                } else if (photoDetails.equalsIgnoreCase("No Data")) {
                    response = "No Data"; //No photos were found for this crop, so we get "no data" text.
                } else {
                    response = "Failure";
                }

            } catch (Exception e) {
                e.printStackTrace();
                response = "Error";
            }
            return response;
        }

        @Override
        protected void onPostExecute(String s) {
            // Only success calls showAllPhotos; other statuses show a short toast and leave the
            // photo area as it was.
            progressDialog.dismiss();
            super.onPostExecute(s);
            if (s.equalsIgnoreCase("Error")) {
                Toast.makeText(SurveyList.this, "1) Problem While loading the photos", Toast.LENGTH_SHORT).show();
            } else if (s.equalsIgnoreCase("Failure")) {
                Toast.makeText(SurveyList.this, "2) Problem While loading the photos", Toast.LENGTH_SHORT).show();
            } else if (s.equalsIgnoreCase("success")) {
                showAllPhotos();
                Toast.makeText(SurveyList.this, "Photos loaded Successfully", Toast.LENGTH_SHORT).show();
            } else if (s.equalsIgnoreCase("No Data")) {
                Toast.makeText(SurveyList.this, "No Photos Available For This Crop", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(SurveyList.this, "3) Problem While loading the photos", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Rebuilds the crop table: a header row built from string resources, then one row per crop
     * with name, extent, category, a Photo link and approval status.
     */
    private void createTable(List<CropDetails> cropDetails) {
        tableLayoutAgentObjections.setVisibility(View.VISIBLE);
        // Removing old rows first keeps a repeated call from doubling the table.
        tableLayoutAgentRow.removeAllViews();
        LayoutInflater inflater1 = getLayoutInflater();
        // Inflated with no parent and attach set to false; the row is attached by addView below.
        TableRow rowid1 = (TableRow) inflater1.inflate(R.layout.table_row, null, false);
        TextView textView11 = rowid1.findViewById(R.id.textView1);
        TextView textView21 = rowid1.findViewById(R.id.textView2);
        TextView textView31 = rowid1.findViewById(R.id.textView3);
        TextView textView41 = rowid1.findViewById(R.id.textView4);
        TextView textView51 = rowid1.findViewById(R.id.textView5);
        textView11.setSingleLine(false);
        textView21.setSingleLine(false);
        textView31.setSingleLine(false);
        textView41.setSingleLine(false);
        textView51.setSingleLine(false);
        // Header cells get a fixed background parsed from hex with white text, so they stand out
        // from the white data rows.
        textView11.setBackgroundColor(Color.parseColor("#006064"));
        textView21.setBackgroundColor(Color.parseColor("#006064"));
        textView31.setBackgroundColor(Color.parseColor("#006064"));
        textView41.setBackgroundColor(Color.parseColor("#006064"));
        textView51.setBackgroundColor(Color.parseColor("#006064"));
        textView11.setText(getResources().getString(R.string.tbl_header_crop_name));
        textView21.setText(getResources().getString(R.string.tbl_header_crop_area));
        textView31.setText(getResources().getString(R.string.tbl_header_crop_category));
        textView41.setText(getResources().getString(R.string.tbl_header_crop_photo));
        textView51.setText(getResources().getString(R.string.tbl_header_status_approval));
        textView11.setTextColor(Color.WHITE);
        textView21.setTextColor(Color.WHITE);
        textView31.setTextColor(Color.WHITE);
        textView41.setTextColor(Color.WHITE);
        textView51.setTextColor(Color.WHITE);
        tableLayoutAgentRow.addView(rowid1);
        // The index map is rebuilt in step with the rows added below.
        hashMap.clear();

        for (int i = 0; i < cropDetails.size(); i++)
        {
            hashMap.put(i, cropDetails.get(i));
            LayoutInflater inflater = getLayoutInflater();
            // Each row is inflated from the same table_row layout as the header, so the five
            // columns line up.
            final TableRow rowid = (TableRow) inflater.inflate(R.layout.table_row, null, false);
            TextView textView1 = rowid.findViewById(R.id.textView1);
            TextView textView2 = rowid.findViewById(R.id.textView2);
            TextView textView3 = rowid.findViewById(R.id.textView3);
            TextView textView4 = rowid.findViewById(R.id.textView4);
            TextView textView5 = rowid.findViewById(R.id.textView5);
            textView1.setSingleLine(false);
            textView2.setSingleLine(false);
            textView3.setSingleLine(false);
            textView4.setSingleLine(false);
            textView5.setSingleLine(false);
            textView1.setTextColor(Color.BLACK);
            textView2.setTextColor(Color.BLACK);
            textView3.setTextColor(Color.BLACK);
            textView4.setTextColor(Color.BLUE);
            textView5.setTextColor(Color.BLUE);
            textView1.setBackgroundColor(Color.WHITE);
            textView2.setBackgroundColor(Color.WHITE);
            textView3.setBackgroundColor(Color.WHITE);
            textView4.setBackgroundColor(Color.WHITE);
            textView5.setBackgroundColor(Color.WHITE);
            textView1.setText(cropDetails.get(i).getCrop_Name_Kan());
            textView2.setText(cropDetails.get(i).getExtent());
            textView3.setText(cropDetails.get(i).getCropCategory());
            textView5.setText(cropDetails.get(i).getStatusofApproval());
            SpannableString content = new SpannableString("Photo");
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            // "Photo/<survey crop id>/<survey id>"; only "Photo" is shown, the ids are read back on click
            final String displayString = content + "/" + cropDetails.get(i).getSurveyCropId() + "/" + cropDetails.get(i).getSurveyId();
            // For survey crop id 12 and survey id 34 the string is "Photo/12/34"; its first five
            // characters give the visible "Photo".
            textView4.setText(displayString.substring(0, 5));
            textView4.setTextColor(Color.BLUE);
            textView4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The connection is checked again at each tap, because it may have dropped
                    // since onCreate.
                    if (Internet.isAvailable(getApplicationContext())) {
                        // With a limit of 3, "Photo/12/34" splits into "Photo", "12" and "34";
                        // both ids must be integer text for parseInt.
                        String arr[] = displayString.split("/", 3);
                        Integer cropId = Integer.parseInt(arr[1]);
                        Integer surveyId = Integer.parseInt(arr[2]);
                        GetCropPhotoDetails getCropPhotoDetails = new GetCropPhotoDetails();
                        getCropPhotoDetails.execute(cropId, surveyId);
                    } else {
                        showAlertOk("ದಯವಿಟ್ಟು ಇಂಟರ್ನೆಟ್ ಆನ್ ಮಾಡಿ");
                    }
                }
            });
            tableLayoutAgentRow.addView(rowid);
        }

    }
    /**
     * Rebuilds the farmer objections table: a header row from string resources, then one row per
     * objection with id, name, mobile, details, status, supervisor name and supervisor mobile.
     */
    private void createTableFarmerObjections(List<DownloadedObjectionData> downloadedObjectionData) {
        tableLayoutFarmerObjections.setVisibility(View.VISIBLE);
        // Old rows are removed first, so a second call replaces the table rather than extending
        // it.
        tableLayoutFarmerRow.removeAllViews();
        LayoutInflater inflater1 = getLayoutInflater();
        TableRow rowid1 = (TableRow) inflater1.inflate(R.layout.table_row_farmer_objection, null, false);
        TextView textView11 = rowid1.findViewById(R.id.textView1);
        TextView textView21 = rowid1.findViewById(R.id.textView2);
        TextView textView31 = rowid1.findViewById(R.id.textView3);
        TextView textView41 = rowid1.findViewById(R.id.textView4);
        TextView textView51 = rowid1.findViewById(R.id.textView5);
        TextView textView61 = rowid1.findViewById(R.id.textView6);
        TextView textView71 = rowid1.findViewById(R.id.textView7);
        textView11.setSingleLine(false);
        textView21.setSingleLine(false);
        textView31.setSingleLine(false);
        textView41.setSingleLine(false);
        textView51.setSingleLine(false);
        textView61.setSingleLine(false);
        textView71.setSingleLine(false);
        textView11.setBackgroundColor(Color.parseColor("#006064"));
        textView21.setBackgroundColor(Color.parseColor("#006064"));
        textView31.setBackgroundColor(Color.parseColor("#006064"));
        textView41.setBackgroundColor(Color.parseColor("#006064"));
        textView51.setBackgroundColor(Color.parseColor("#006064"));
        textView61.setBackgroundColor(Color.parseColor("#006064"));
        textView71.setBackgroundColor(Color.parseColor("#006064"));
        textView11.setText(getResources().getString(R.string.tbl_header_farmer_objection_id));
        textView21.setText(getResources().getString(R.string.tbl_header_farmer_objection_name));
        textView31.setText(getResources().getString(R.string.tbl_header_farmer_objection_mobile_no));
        textView41.setText(getResources().getString(R.string.tbl_header_farmer_objection_objection));
        textView51.setText(getResources().getString(R.string.tbl_header_farmer_objection_status));
        textView61.setText(getResources().getString(R.string.tbl_header_supervisor_objection_name));
        textView71.setText(getResources().getString(R.string.tbl_header_supervisor_mobile_no));
        textView11.setTextColor(Color.WHITE);
        textView21.setTextColor(Color.WHITE);
        textView31.setTextColor(Color.WHITE);
        textView41.setTextColor(Color.WHITE);
        textView51.setTextColor(Color.WHITE);
        textView61.setTextColor(Color.WHITE);
        textView71.setTextColor(Color.WHITE);
        tableLayoutFarmerRow.addView(rowid1);
        // The caller passes a non-null list; GetObjectionExists calls this only after checking
        // that the list is non-null and non-empty.
        for (int i = 0; i < downloadedObjectionData.size(); i++) {
            LayoutInflater inflater = getLayoutInflater();
            final TableRow rowid = (TableRow) inflater.inflate(R.layout.table_row_farmer_objection, null, false);
            TextView textView1 = rowid.findViewById(R.id.textView1);
            TextView textView2 = rowid.findViewById(R.id.textView2);
            TextView textView3 = rowid.findViewById(R.id.textView3);
            TextView textView4 = rowid.findViewById(R.id.textView4);
            TextView textView5 = rowid.findViewById(R.id.textView5);
            TextView textView6 = rowid.findViewById(R.id.textView6);
            TextView textView7 = rowid.findViewById(R.id.textView7);
            textView1.setSingleLine(false);
            textView2.setSingleLine(false);
            textView3.setSingleLine(false);
            textView4.setSingleLine(false);
            textView5.setSingleLine(false);
            // setWidth takes pixels, so the status column's width is fixed in pixels whatever the
            // screen density.
            textView5.setWidth(400);
            textView6.setSingleLine(false);
            textView7.setSingleLine(false);
            textView1.setTextColor(Color.BLACK);
            textView2.setTextColor(Color.BLACK);
            textView3.setTextColor(Color.BLACK);
            textView4.setTextColor(Color.BLUE);
            textView5.setTextColor(Color.BLUE);
            textView6.setTextColor(Color.BLACK);
            textView7.setTextColor(Color.BLACK);
            textView1.setBackgroundColor(Color.WHITE);
            textView2.setBackgroundColor(Color.WHITE);
            textView3.setBackgroundColor(Color.WHITE);
            textView4.setBackgroundColor(Color.WHITE);
            textView5.setBackgroundColor(Color.WHITE);
            textView6.setBackgroundColor(Color.WHITE);
            textView7.setBackgroundColor(Color.WHITE);
            // Appending an empty string turns each value into text, and a null value is shown as
            // the word null.
            textView1.setText(downloadedObjectionData.get(i).getObjectionId() + "");
            textView2.setText(downloadedObjectionData.get(i).getObjectorName() + "");
            textView3.setText(downloadedObjectionData.get(i).getObjectorMobileNumber() + "");
            textView4.setText(downloadedObjectionData.get(i).getObjectorObjectionDetails() + "");
            textView5.setText(downloadedObjectionData.get(i).getObjectionStatus() + "");
            textView6.setText(downloadedObjectionData.get(i).getSupervisorname() + "");
            textView7.setText(downloadedObjectionData.get(i).getSupervisormobile() + "");
            tableLayoutFarmerRow.addView(rowid);
        }
    }

    /**
     * Fetches the objections already raised for the owner in the selected year and season, then
     * either lists them and hides the objection entry, or sets the entry's visibility by user
     * type.
     */
    public class GetObjectionExists extends AsyncTask<String, Void, String> {
        ProgressDialog progressDialog;
        Integer objectionId = null;

        @Override
        protected void onPreExecute() {
            // Non-cancellable dialog, dismissed in onPostExecute.
            progressDialog = ProgressDialog.show(SurveyList.this, "ಆಕ್ಷೇಪಣೆ ವಿವರ ಡೌನ್ಲೋಡ್ ಮಾಡಲಾಗುತ್ತಿದೆ, ದಯವಿಟ್ಟು ನಿರೀಕ್ಷಿಸಿ ...", "");
            progressDialog.setCancelable(false);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            String response = null;

            try {
                SoapProxy proxy = new SoapProxy();
                Parser parser = new Parser(SurveyList.this);
                // Only the owner, year, season and URL are sent; the location codes are not part
                // of this request.
                String objectionDetails = proxy.GetObjectionStatusDetails(ownerDetails, selectedYearCode, selectedSeasonCode,selectedURL);
                try {
                    // A reply containing ObjectDetails is parsed into the shared objection list.
                    if (objectionDetails.contains("ObjectDetails")) {
                        downloadedObjectionData = parser.downloadedObjectionData(objectionDetails);
                        response = "success";
                    }
                    else if (objectionDetails.contains("No Data")) {
                        downloadedObjectionData = null;
                        response = "success";
                    } else
                        response = "Failure";
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parser exception gives Failure, while an exception from the request
                    // itself, caught outside, gives Error.
                    response = "Failure";
                }
            } catch (Exception e) {
                e.printStackTrace();
                response = "Error";
            }
            return response;
        }

        @Override
        protected void onPostExecute(String s) {
            progressDialog.dismiss();
            super.onPostExecute(s);
            if (s.equalsIgnoreCase("Error")) {
                showAlertOk("1) ಮಾಹಿತಿ ಡೌನ್ಲೋಡ್ ಆಗುವಲ್ಲಿ ಸಮಸ್ಯೆಯಾಗಿದೆ ದಯವಿಟ್ಟು ಪುನ್ಹ ಪ್ರಯತ್ನಿಸಿ.");
            } else if (s.equalsIgnoreCase("Failure")) {
                showAlertOk("2) ಮಾಹಿತಿ ಡೌನ್ಲೋಡ್ ಆಗುವಲ್ಲಿ ಸಮಸ್ಯೆಯಾಗಿದೆ ದಯವಿಟ್ಟು ಪುನ್ಹ ಪ್ರಯತ್ನಿಸಿ.");
            } else if (s.equalsIgnoreCase("success")) {
                // Existing objections take precedence: they are listed and the objection entry is
                // hidden whatever the user type.
                if (downloadedObjectionData != null && downloadedObjectionData.size() > 0) {
                    //display the existing farmer objections and hide the objection entry
                    txt_query_farmer_objections.setVisibility(View.VISIBLE); //Objection raised by farmer,
                    createTableFarmerObjections(downloadedObjectionData);
                    txt_query.setVisibility(View.GONE);
                    rg_objection.setVisibility(View.GONE);
                    btn_next_save.setVisibility(View.GONE);
                }
                else if (varUserType == 2 && selectedSeasonCode == 1) {
                    txt_query.setVisibility(View.VISIBLE);
                    btn_next_save.setVisibility(View.VISIBLE);
                }
                else if (varUserType == 1) {
                    txt_query.setVisibility(View.GONE);
                    rg_objection.setVisibility(View.GONE);
                    btn_next_save.setVisibility(View.GONE);
                }
                else if(varUserType == 2){
                    txt_query.setVisibility(View.GONE);
                    rg_objection.setVisibility(View.VISIBLE);
                    btn_next_save.setVisibility(View.VISIBLE);
                }

            } else {
                showAlertOk("3) ಮಾಹಿತಿ ಡೌನ್ಲೋಡ್ ಆಗುವಲ್ಲಿ ಸಮಸ್ಯೆಯಾಗಿದೆ ದಯವಿಟ್ಟು ಪುನ್ಹ ಪ್ರಯತ್ನಿಸಿ.");
            }
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // The save button goes to objection validation, the back button closes the screen and each
        // image view opens its own photo.
        switch (view.getId()) {
            case R.id.btn_next_save:
                validateForObjectionSelectedOrNot();
                break;
            case R.id.button_back:
                super.onBackPressed();
                break;
            case R.id.image_one:
                imageOneClickMethod();
                break;
            case R.id.image_three:
                imageThreeClickMethod();
                break;
            case R.id.image_two:
                imageTwoClickMethod();
                break;
            default:
                break;
        }
    }

    /**
     * Opens FarmerObjectionActivity with MSPobjectiontype set to Y or N and no objectiontype
     * extra; if no button in rg_mspObjection is checked, an alert asks the user to choose.
     */
    private void validateForMSPObjectionSelectedOrNot(){
        if (rg_mspObjection.getCheckedRadioButtonId() == -1){
            showAlertOk("ದಯವಿಟ್ಟು ಆಕ್ಷೇಪಣೆ ಹೌದು ಅಥವಾ ಇಲ್ಲ ಎಂದು ಆಯ್ಕೆ ಮಾಡಿ.");
        }
        else if (selectedMSPObjection.equalsIgnoreCase("Y")) {
            Intent in = new Intent(SurveyList.this, FarmerObjectionActivity.class);
            in.putExtra("OwnerData", ownerDetails);
            in.putExtra("YC", selectedYearCode);
            in.putExtra("SC", selectedSeasonCode);
            in.putExtra("MSPobjectiontype", "Y");
            in.putExtra("URL", selectedURL);
            startActivity(in);
            finish();
        } else if (selectedMSPObjection.equalsIgnoreCase("N")) {
            Intent in = new Intent(SurveyList.this, FarmerObjectionActivity.class);
            in.putExtra("OwnerData", ownerDetails);
            in.putExtra("YC", selectedYearCode);
            in.putExtra("SC", selectedSeasonCode);
            in.putExtra("MSPobjectiontype", "N");
            in.putExtra("URL", selectedURL);
            startActivity(in);
            finish();
        }
    }

    /**
     * With no radio button checked nothing happens, with no alert. Otherwise
     * FarmerObjectionActivity gets the owner, year and season codes, both objection values and the
     * URL, and finish removes this screen from the back stack.
     */
    private void validateForObjectionSelectedOrNot() {
        if (rg_objection.getCheckedRadioButtonId() != -1) {
            // Both branches send the same extras; the chosen kind reaches the next screen through
            // objectiontype and MSPobjectiontype.
            if (selectedObjection.equalsIgnoreCase("Y")) {
                Intent in = new Intent(SurveyList.this, FarmerObjectionActivity.class);
                in.putExtra("OwnerData", ownerDetails);
                in.putExtra("YC", selectedYearCode);
                in.putExtra("SC", selectedSeasonCode);
                in.putExtra("objectiontype", selectedObjection);
                in.putExtra("MSPobjectiontype", selectedMSPObjection);
                in.putExtra("URL", selectedURL);
                startActivity(in);
                finish();
            } else if (selectedObjection.equalsIgnoreCase("N")) {
                Intent in = new Intent(SurveyList.this, FarmerObjectionActivity.class);
                in.putExtra("OwnerData", ownerDetails);
                in.putExtra("YC", selectedYearCode);
                in.putExtra("SC", selectedSeasonCode);
                in.putExtra("objectiontype", selectedObjection);
                in.putExtra("MSPobjectiontype", selectedMSPObjection);
                in.putExtra("URL", selectedURL);
                startActivity(in);
                finish();
            }
        }
    }


    /**
     * Shows the photo area and fills up to three image slots from ShowPhotos; an empty or missing
     * link makes its slot INVISIBLE, which keeps the slot's space in the layout.
     */
    private void showAllPhotos() {
        layout_images.setVisibility(View.VISIBLE);
        if (ShowPhotos != null) {
            // Photo 1 is compared with an empty string directly, while photos 2 and 3 below are
            // also checked for null.
            if (ShowPhotos.getPhoto1().equals("")) {
                layout_image_one.setVisibility(View.INVISIBLE);
            } else {
                layout_image_one.setVisibility(View.VISIBLE);
                // Picasso loads the link into the view, scales it to fit the view's size and shows
                // the landscape_image drawable if loading fails.
                Picasso.with(getApplicationContext()).load(Uri.parse(ShowPhotos.getPhoto1()))
                        .error(R.drawable.landscape_image).fit()
                        .into(image_one);
            }
        } else {
            layout_image_one.setVisibility(View.INVISIBLE);
        }
        if (ShowPhotos != null && ShowPhotos.getPhoto2() != null) {
            if (ShowPhotos.getPhoto2().equals("")) {
                layout_image_two.setVisibility(View.INVISIBLE);
            } else {
                layout_image_two.setVisibility(View.VISIBLE);
                Picasso.with(getApplicationContext()).load(Uri.parse(ShowPhotos.getPhoto2()))
                        .error(R.drawable.landscape_image).fit()
                        .into(image_two);
            }
        } else {
            layout_image_two.setVisibility(View.INVISIBLE);
        }
        if (ShowPhotos != null && ShowPhotos.getPhoto3() != null) {
            if (ShowPhotos.getPhoto3().equals("")) {
                layout_image_three.setVisibility(View.INVISIBLE);
            } else {
                layout_image_three.setVisibility(View.VISIBLE);
                Picasso.with(getApplicationContext()).load(Uri.parse(ShowPhotos.getPhoto3()))
                        .error(R.drawable.landscape_image).fit()
                        .into(image_three);
            }
        } else {
            layout_image_three.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A tap on the first image opens WebViewForPhoto with that photo's link and the service URL;
     * an empty link or a null ShowPhotos shows an alert instead.
     */
    private void imageOneClickMethod() {
        if (ShowPhotos != null) {
            if (ShowPhotos.getPhoto1().equals("")) {
                showAlertOk("Image One is Not Available");
            } else {
                Intent intent = new Intent(SurveyList.this, WebViewForPhoto.class);
                intent.putExtra("photo", ShowPhotos.getPhoto1());
                intent.putExtra("URL", selectedURL);
                startActivity(intent);
            }
        } else {
            showAlertOk("Image One is Not Available");
        }
    }

    /**
     * Same as the first image, for photo 2.
     */
    private void imageTwoClickMethod() {
        if (ShowPhotos != null) {
            if (ShowPhotos.getPhoto2().equals("")) {
                showAlertOk("Image Two is Not Available");
            } else {
                Intent intent = new Intent(SurveyList.this, WebViewForPhoto.class);
                intent.putExtra("photo", ShowPhotos.getPhoto2());
                intent.putExtra("URL", selectedURL);
                startActivity(intent);
            }
        } else {
            showAlertOk("Image Two is Not Available");
        }
    }

    /**
     * Same as the first image, for photo 3.
     */
    private void imageThreeClickMethod() {
        if (ShowPhotos != null) {
            if (ShowPhotos.getPhoto3().equals("")) {
                showAlertOk("Image Three is Not Available");
            } else {
                Intent intent = new Intent(SurveyList.this, WebViewForPhoto.class);
                intent.putExtra("photo", ShowPhotos.getPhoto3());
                intent.putExtra("URL", selectedURL);
                startActivity(intent);
            }
        } else {
            showAlertOk("Image Three is Not Available");
        }
    }

    /**
     * Shows a message with a fixed title and one button; the button's listener is empty, and
     * AlertDialog closes itself when the button is tapped.
     */
    private void showAlertOk(String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(SurveyList.this).create();
        // A touch outside the dialog does not close it, so the message must be acknowledged with
        // the button.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setTitle("ಸೂಚನೆ :");
        alertDialog.setMessage(message);
        alertDialog.setButton("ಸರಿ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialog.show();
    }

}
