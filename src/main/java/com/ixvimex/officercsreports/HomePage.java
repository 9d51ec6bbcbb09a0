/*
 * Drives a cascading location picker that leads to survey reports for one piece of land. Year,
 * season, district, taluk, hobli and village spinners are filled from the local database through
 * BaseService, and each choice stores a code in a selected* field. A typed survey number and the
 * chosen season's endpoint are sent to a SOAP service in a background task, and the survey numbers
 * and owners in the reply fill two more spinners. The buttons check the stored codes and then open
 * SurveyList or SurveyorDetailsActivity with those codes as intent extras. Menu actions download
 * fresh master and year/season data and then rebind the spinners.
 */
package com.ixvimex.officercsreports;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvimex.officercsreports.appDataBase.BaseService;
import com.ixvimex.officercsreports.appParserClasses.Internet;
import com.ixvimex.officercsreports.appParserClasses.Parser;
import com.ixvimex.officercsreports.appParserClasses.SoapProxy;
import com.ixvimex.officercsreports.appParserClasses.WebServiceConstants;
import com.ixvimex.officercsreports.appPojoClasses.DistrictData;
import com.ixvimex.officercsreports.appPojoClasses.HobliData;
import com.ixvimex.officercsreports.appPojoClasses.MasterCrops;
import com.ixvimex.officercsreports.appPojoClasses.MasterQuestions;
import com.ixvimex.officercsreports.appPojoClasses.MasterRelations;
import com.ixvimex.officercsreports.appPojoClasses.Master_Config_BeleDarshak;
import com.ixvimex.officercsreports.appPojoClasses.OwnerData;
import com.ixvimex.officercsreports.appPojoClasses.SeasonData;
import com.ixvimex.officercsreports.appPojoClasses.SurveyorDetails;
import com.ixvimex.officercsreports.appPojoClasses.TalukData;
import com.ixvimex.officercsreports.appPojoClasses.VillageData;
import com.ixvimex.officercsreports.appPojoClasses.YearData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HomePage extends AppCompatActivity {

    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult, so only replies to
     * this request are handled there.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * The year, season and location spinners form a cascade: a selection in one rebinds or resets
     * the spinners below it.
     */
    Spinner spn_year, spn_season, spn_district, spn_taluk, spn_village, spn_hobli, spn_surveyNo, spn_owner;
    EditText edt_text_survey_no;

    /**
     * Record lists for each spinner level, filled from BaseService or the parser and indexed in
     * the same order as the display strings after the prompt.
     */
    List<VillageData> villageDataList = new ArrayList<>();
    List<DistrictData> districtDataList = new ArrayList<>();
    List<HobliData> hobliDataList = new ArrayList<>();
    List<OwnerData> ownerDataList = new ArrayList<>();
    List<TalukData> talukDataList = new ArrayList<>();
    List<SeasonData> seasonDataList = new ArrayList<>();
    List<YearData> yearDataList = new ArrayList<>();

    /**
     * Each map is keyed by the zero-based index of a record in its data list. Spinner position 0
     * holds the prompt string, so position p is looked up with key p - 1; for example position 3
     * reads key 2, the third record.
     */
    Map<Integer, YearData> yearDataMap = new HashMap<>();
    Map<Integer, SeasonData> seasonDataMap = new HashMap<>();
    Map<Integer, DistrictData> districtDataMap = new HashMap<>();
    Map<Integer, TalukData> talukDataMap = new HashMap<>();
    Map<Integer, HobliData> hobliDataMap = new HashMap<>();
    Map<Integer, VillageData> villageDataMap = new HashMap<>();
    Map<Integer, OwnerData> ownerDataMap = new HashMap<>();
    /**
     * Holds the survey numbers parsed from the last survey-number response. Being a HashSet,
     * duplicates collapse and the spinner shows them in the set's iteration order, not the
     * server's order.
     */
    Set<String> surveyNoList = new HashSet<>();

    /**
     * Each adapter wraps the matching List<String> below, so spinners change only when that same
     * list object is mutated and notifyDataSetChanged is called.
     */
    ArrayAdapter<String> adapterYear,
            adapterSeason,
            adapterDistrict,
            adapterTaluk,
            adapterHobli,
            adapterVillage,
            adapterOwner,
            adapterSurnocNo,
            adapterHissa,
            adapterSurveyNo;
    /**
     * Display strings for the spinners; every bind method puts the localized prompt at index 0
     * before the record names.
     */
    List<String> yearList;
    List<String> seasonList;
    List<String> districtList;
    List<String> talukList;
    List<String> hobliList;
    List<String> villageList;
    List<String> ownerList;
    List<String> surveyList;
    List<String> surnocList;
    List<String> hissaList;

    /**
     * Null until a spinner listener first runs, and 0 when the prompt entry is selected; the
     * button handlers accept a code only if it is neither null nor 0.
     */
    Integer selectedYearCode;
    Integer selectedSeasonCode;
    Integer selectedDistrictCode;
    Integer selectedTalukCode;
    Integer selectedHobliCode;
    Integer selectedVillageCode;
    Integer selectedSurveyNo;
    OwnerData selectedOwnerDetails;

    /**
     * Spinner positions including the prompt slot, so a real record always has position 1 or more.
     */
    Integer selectedYearPosition;
    Integer selectedSeasonPosition;
    Integer selectedDistrictPosition;
    Integer selectedTalukPosition;
    Integer selectedHobliPosition;
    Integer selectedVillagePosition;
    Integer selectedOwnerPosition;
    Integer selectedSurnocPosition;
    Integer selectedHissaPosition;
    Integer selectedSurveyNoPosition;

    Button buttonShow;
    Button btn_get_details, btn_get_surveyor;

    TextView txt_surveyor_name, txt_surveyor_phone_number;

    /**
     * Turns raw SOAP response strings into lists of data objects; built in onCreate with this
     * activity.
     */
    Parser parser;
    /**
     * Raw response strings kept on the activity; resultMasterTables is written by both the
     * master-table and the year/season download tasks.
     */
    String resultMasterRelationsQuestions;
    String resultMasterTables;
    String resultSurveyorDetails;

    String[] tableNames;

    /**
     * Created as a field with this activity; its database must be opened in onCreate before any
     * bind method queries it.
     */
    BaseService baseService = new BaseService(this);

    List<MasterRelations> masterRelationObjList = new ArrayList<>();
    List<MasterQuestions> masterQuestionsObjList = new ArrayList<>();
    List<MasterCrops> masterCropsObjList = new ArrayList<>();
    List<Master_Config_BeleDarshak> masterConfigBeleDarshak = new ArrayList<>();

    /**
     * Raw reply of the last survey-number download, kept so the survey-number listener can pull
     * out owners for the chosen number without another network call.
     */
    String surveyNoDetails = new String();
    /**
     * Web-service endpoint picked by the season listener; null until a season with code 1 to 4 is
     * chosen, and passed on to the next screens as the "URL" extra.
     */
    String selectedURL;
    /**
     * Surveyor rows parsed by DownloadSurveyorDetails and drawn by createTable.
     */
    List<SurveyorDetails> surveyorDetails = new ArrayList<>();
    /**
     * Both tables start hidden and are shown only when createTable draws surveyor rows.
     */
    TableLayout tableLayoutAgentObjections, tableLayoutAgentRow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before findViewById calls in initializeAllWidgets can find the
        // views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);

        parser = new Parser(this);

        tableLayoutAgentObjections = findViewById(R.id.tableLayoutAgentObjections);
        tableLayoutAgentRow = findViewById(R.id.tableLayoutAgentRow);

        // The surveyor tables stay hidden until a surveyor download succeeds.
        tableLayoutAgentObjections.setVisibility(View.GONE);
        tableLayoutAgentRow.setVisibility(View.GONE);

        // Order matters: widgets and adapters must exist before listeners are attached, and the
        // database must be open before the first three spinners are filled from it.
        initializeAllWidgets();
        allSpinnersSelectionListener();
        baseService.openDataBase();
        bindYearSpinner();
        bindSeasonSpinner();
        bindDistrictSpinner();
        getDetailsOnButtonClick();
        // Any edit to the survey number empties the survey-number and owner spinners, so a list
        // downloaded for an earlier number is never paired with the new one.
        edt_text_survey_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both branches do the same two resets, so every change, including clearing the
                // field, empties the two dependent spinners; any exception is swallowed.
                try {
                    if (edt_text_survey_no.getText().toString().trim().length() >= 1) {
                        refreshSpinnerSurveyNo();
                        refreshSpinnerOwner();
                    } else if (edt_text_survey_no.getText().toString().trim().length() == 0) {
                        refreshSpinnerSurveyNo();
                        refreshSpinnerOwner();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Asks for all six permissions together whenever at least one is missing.
        if (!checkPermission()) {
            requestPermission();
        }
    }

    /**
     * Returns true only when location, camera, external storage read and write, phone state and
     * audio recording are all granted; one missing permission makes it false.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), ACCESS_FINE_LOCATION);
        int resultCamera = ContextCompat.checkSelfPermission(getApplicationContext(), CAMERA);
        int resultReadExternalStorage = ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE);
        int resultWriteExternalStorage = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        int resultReadPhoneState = ContextCompat.checkSelfPermission(getApplicationContext(), READ_PHONE_STATE);
        int resultRecordAudio = ContextCompat.checkSelfPermission(getApplicationContext(), RECORD_AUDIO);

        return result == PackageManager.PERMISSION_GRANTED && resultCamera == PackageManager.PERMISSION_GRANTED
                && resultReadExternalStorage == PackageManager.PERMISSION_GRANTED && resultWriteExternalStorage == PackageManager.PERMISSION_GRANTED
                && resultReadPhoneState == PackageManager.PERMISSION_GRANTED && resultRecordAudio == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The answer arrives asynchronously in onRequestPermissionsResult under
     * PERMISSION_REQUEST_CODE.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{ACCESS_FINE_LOCATION, CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE, RECORD_AUDIO}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty result array skips all handling. Otherwise the results are read by
                // index in the order the permissions were requested: location, camera, read
                // storage, write storage, phone state, audio.
                if (grantResults.length > 0) {

                    boolean locationAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean cameraAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean ReadExternalStorage = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                    boolean WriteExternalStorage = grantResults[3] == PackageManager.PERMISSION_GRANTED;
                    boolean ReadPhoneState = grantResults[4] == PackageManager.PERMISSION_GRANTED;
                    boolean RecordAudio = grantResults[5] == PackageManager.PERMISSION_GRANTED;

                    // Success needs all six grants. On refusal, the explanation dialog appears
                    // only when Android says a rationale should be shown for location, and its OK
                    // button requests all six again.
                    if ((locationAccepted && cameraAccepted && ReadExternalStorage && WriteExternalStorage) && (ReadPhoneState && RecordAudio)) {

                        Toast.makeText(this, "Permissions granted, now you can access the location and camera", Toast.LENGTH_LONG).show();
                    } else {

                        Toast.makeText(this, "Permission denied", Toast.LENGTH_LONG).show();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (shouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION)) {
                                showMessageOKCancel("You need to allow access to both the permissions",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                    requestPermissions(new String[]{ACCESS_FINE_LOCATION, CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE, RECORD_AUDIO},
                                                            PERMISSION_REQUEST_CODE);
                                                }
                                            }
                                        });
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Cancel has no listener, so it only closes the dialog; only OK runs the caller's action.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(HomePage.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * Wires the three action buttons; each checks the selected codes before it starts a task or
     * another screen.
     */
    private void getDetailsOnButtonClick() {
        btn_get_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the survey-number spinner before validation, so an old list is gone even
                // if the check below fails.
                refreshSpinnerSurveyNo();
                // Requires all six selected codes to be non-null and non-zero, and the survey
                // number text to be non-blank and parse to a non-zero integer; for example "0" or
                // "   " shows the select-all message instead of downloading.
                if (selectedDistrictCode != null && selectedTalukCode != null && selectedHobliCode != null
                        && selectedVillageCode != null && selectedYearCode != null && selectedSeasonCode != null
                        && edt_text_survey_no.getText().toString() != null && edt_text_survey_no.getText().toString().trim().length() > 0 && Integer.valueOf(edt_text_survey_no.getText().toString()) != null

                        && selectedDistrictCode != 0
                        && selectedTalukCode != 0
                        && selectedHobliCode != 0
                        && selectedVillageCode != 0
                        && selectedYearCode != 0
                        && selectedSeasonCode != 0
                        && Integer.valueOf(edt_text_survey_no.getText().toString()) != 0) {
                    // The network check comes before the task, so an offline device only gets an
                    // alert and no request is sent.
                    if (Internet.isAvailable(getApplicationContext())) {
                        new GetVillageSurveyNoDetails().execute();
                    } else {
                        showAlertOk(getResources().getString(R.string.message_no_internet));
                    }

                } else {
                    showAlertOk(getResources().getString(R.string.message_select_all));
                }
            }
        });
        // Show uses the same checks as Get details, and additionally needs an owner picked from
        // the owner spinner.
        buttonShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedDistrictCode != null && selectedTalukCode != null && selectedHobliCode != null
                        && selectedVillageCode != null && selectedYearCode != null && selectedSeasonCode != null
                        && edt_text_survey_no.getText().toString() != null && edt_text_survey_no.getText().toString().trim().length() > 0 && Integer.valueOf(edt_text_survey_no.getText().toString()) != null
                        && selectedOwnerDetails != null

                        && selectedDistrictCode != 0
                        && selectedTalukCode != 0
                        && selectedHobliCode != 0
                        && selectedVillageCode != 0
                        && selectedYearCode != 0
                        && selectedSeasonCode != 0
                        && Integer.valueOf(edt_text_survey_no.getText().toString()) != 0) {
                    // The typed number, not the survey-number spinner's item, becomes the "SN"
                    // extra.
                    selectedSurveyNo = Integer.valueOf(edt_text_survey_no.getText().toString());
                    // The trimmed crop-data flag is compared ignoring case. "Y" and "N" lead to
                    // identical launches, and any other value shows the survey-not-done message.
                    if (selectedOwnerDetails.getIsCropDataCollected().trim().equalsIgnoreCase("Y")) {
                        if (Internet.isAvailable(getApplicationContext())) {
                            // Extras use short keys: DC, TC, HC, VC for district, taluk, hobli and
                            // village codes, YC and SC for year and season, SN for survey number,
                            // OD for the owner object and URL for the endpoint. Passing OwnerData
                            // through putExtra requires it to be Serializable or Parcelable.
                            Intent iSurveyList = new Intent(HomePage.this, SurveyList.class);
                            iSurveyList.putExtra("DC", selectedDistrictCode);
                            iSurveyList.putExtra("TC", selectedTalukCode);
                            iSurveyList.putExtra("HC", selectedHobliCode);
                            iSurveyList.putExtra("VC", selectedVillageCode);
                            iSurveyList.putExtra("YC", selectedYearCode);
                            iSurveyList.putExtra("SC", selectedSeasonCode);
                            iSurveyList.putExtra("SN", selectedSurveyNo);
                            iSurveyList.putExtra("OD", selectedOwnerDetails);
                            iSurveyList.putExtra("URL", selectedURL);
                            startActivity(iSurveyList);
                        } else {
                            showAlertOk(getResources().getString(R.string.message_no_internet));
                        }

                    } else if (selectedOwnerDetails.getIsCropDataCollected().trim().equalsIgnoreCase("N")) {
                        if (Internet.isAvailable(getApplicationContext())) {
                            Intent iSurveyList = new Intent(HomePage.this, SurveyList.class);
                            iSurveyList.putExtra("DC", selectedDistrictCode);
                            iSurveyList.putExtra("TC", selectedTalukCode);
                            iSurveyList.putExtra("HC", selectedHobliCode);
                            iSurveyList.putExtra("VC", selectedVillageCode);
                            iSurveyList.putExtra("YC", selectedYearCode);
                            iSurveyList.putExtra("SC", selectedSeasonCode);
                            iSurveyList.putExtra("SN", selectedSurveyNo);
                            iSurveyList.putExtra("OD", selectedOwnerDetails);
                            iSurveyList.putExtra("URL", selectedURL);
                            startActivity(iSurveyList);
                        } else {
                            showAlertOk(getResources().getString(R.string.message_no_internet));
                        }

                    } else {
                        showAlertOk(getResources().getString(R.string.mesage_crop_survey_not_done));
                    }
                } else {
                    showAlertOk(getResources().getString(R.string.message_select_all));
                }
            }
        });
        // Needs only the four location codes, not year, season or survey number. It still forwards
        // selectedURL, which is null if no season was chosen yet.
        btn_get_surveyor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedDistrictCode != null && selectedTalukCode != null && selectedHobliCode != null
                        && selectedVillageCode != null
                        && selectedDistrictCode != 0
                        && selectedTalukCode != 0
                        && selectedHobliCode != 0
                        && selectedVillageCode != 0) {
                    if (Internet.isAvailable(getApplicationContext())) {
                        Intent iSurveyList = new Intent(HomePage.this, SurveyorDetailsActivity.class);
                        iSurveyList.putExtra("DC", selectedDistrictCode);
                        iSurveyList.putExtra("TC", selectedTalukCode);
                        iSurveyList.putExtra("HC", selectedHobliCode);
                        iSurveyList.putExtra("VC", selectedVillageCode);
                        iSurveyList.putExtra("URL", selectedURL);
                        startActivity(iSurveyList);
                    } else {
                        showAlertOk(getResources().getString(R.string.message_no_internet));
                    }

                } else {
                    showAlertOk(getResources().getString(R.string.message_select_all));
                }
            }
        });
    }

    /**
     * A one-button dialog whose button only dismisses it; touching outside does not close it.
     */
    private void showAlertOk(String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(HomePage.this).create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setTitle(getResources().getString(R.string.message));
        alertDialog.setMessage(message);
        alertDialog.setButton(getResources().getString(R.string.btn_done), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

    /**
     * Each listener finds the prompt by comparing display text to the prompt resource, ignoring
     * case. A real choice looks up its record at position - 1, and the prompt resets the code and
     * position to 0.
     */
    private void allSpinnersSelectionListener() {
        spn_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedYear = spn_year.getSelectedItem().toString();
                if (!selectedYear.equalsIgnoreCase(getResources().getString(R.string.home_spn_year))) {
                    selectedYearPosition = spn_year.getSelectedItemPosition();
                    // Example: with the prompt at 0 and years at positions 1 and 2, choosing
                    // position 2 reads yearDataMap key 1, the second record from the database.
                    YearData yearData = yearDataMap.get(selectedYearPosition - 1);
                    selectedYearCode = yearData.getYearCode();
                } else {
                    selectedYearPosition = 0;
                    selectedYearCode = 0;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spn_season.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedSeason = spn_season.getSelectedItem().toString();
                if (!selectedSeason.equalsIgnoreCase(getResources().getString(R.string.home_spn_season))) {
                    selectedSeasonPosition = spn_season.getSelectedItemPosition();
                    SeasonData seasonData = seasonDataMap.get(selectedSeasonPosition - 1);
                    // Codes 1 and 4 resolve to the same path, while 2 and 3 each have their own.
                    // Any other code leaves selectedURL as it was from the previous choice.
                    selectedSeasonCode = seasonData.getSeasonCode();
                    // Each season code is served by its own web service endpoint
                    if (selectedSeasonCode == 1) {
                        selectedURL = WebServiceConstants.host("http://203.0.113.10") + "/cropsurveyws2019/CropSurvey.asmx";
                    } else if (selectedSeasonCode == 4) {
                        selectedURL = WebServiceConstants.host("http://203.0.113.10") + "/cropsurveyws2019/CropSurvey.asmx";
                    } else if (selectedSeasonCode == 2) {
                        selectedURL = WebServiceConstants.host("http://203.0.113.10") + "/cropsurveyws2019_Rabi/CropSurvey.asmx";
                    } else if (selectedSeasonCode == 3) {
                        selectedURL = WebServiceConstants.host("http://203.0.113.10") + "/CropSurveyws2019_Summer/CropSurvey.asmx";
                    }
                } else {
                    // Choosing the prompt zeroes the season code but leaves selectedURL unchanged.
                    selectedSeasonPosition = 0;
                    selectedSeasonCode = 0;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spn_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedDistrict = spn_district.getSelectedItem().toString();
                if (!selectedDistrict.equalsIgnoreCase(getResources().getString(R.string.home_spn_district))) {
                    // The taluk spinner is reset before the new district code is read, and
                    // bindTalukSpinner then queries with that code. Moving the taluk spinner to
                    // its prompt lets its own listener reset the hobli level, and so on down the
                    // cascade.
                    refreshSpinnerTaluk();
                    selectedDistrictPosition = spn_district.getSelectedItemPosition();
                    DistrictData districtData = districtDataMap.get(selectedDistrictPosition - 1);
                    selectedDistrictCode = districtData.getDistrictCode();
                    bindTalukSpinner();
                } else {
                    // With no district, the taluk level is reset and not rebound, so no taluk can
                    // be chosen for code 0.
                    selectedDistrictCode = 0;
                    selectedDistrictPosition = 0;
                    refreshSpinnerTaluk();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spn_taluk.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedTaluk = spn_taluk.getSelectedItem().toString();
                if (!selectedTaluk.equalsIgnoreCase(getResources().getString(R.string.home_spn_taluk))) {
                    // Same pattern one level down: reset hobli, store the taluk code, then load
                    // hoblis filtered by district and taluk.
                    refreshSpinnerHobli();
                    selectedTalukPosition = spn_taluk.getSelectedItemPosition();
                    TalukData talukData = talukDataMap.get(selectedTalukPosition - 1);
                    selectedTalukCode = talukData.getTalukCode();
                    bindHobliSpinner();
                } else {
                    selectedTalukCode = 0;
                    selectedTalukPosition = 0;
                    refreshSpinnerHobli();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spn_hobli.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedHobli = spn_hobli.getSelectedItem().toString();
                if (!selectedHobli.equalsIgnoreCase(getResources().getString(R.string.home_spn_hobli))) {
                    // Reset villages first, then bind villages filtered by district, taluk and
                    // hobli code, which are read when bindVillageSpinner runs.
                    refreshSpinnerVillage();
                    selectedHobliPosition = spn_hobli.getSelectedItemPosition();
                    HobliData hobliData = hobliDataMap.get(selectedHobliPosition - 1);
                    selectedHobliCode = hobliData.getHobliCode();
                    bindVillageSpinner();

                } else {
                    selectedHobliCode = 0;
                    selectedHobliPosition = 0;
                    refreshSpinnerVillage();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spn_village.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedVillage = (String) spn_village.getSelectedItem();
                if (!selectedVillage.equalsIgnoreCase(getResources().getString(R.string.home_spn_village))) {
                    // Clearing the survey text fires the TextWatcher, which also empties the
                    // survey-number and owner spinners for the new village.
                    edt_text_survey_no.getText().clear();
                    selectedVillagePosition = spn_village.getSelectedItemPosition();
                    VillageData villageData = villageDataMap.get(selectedVillagePosition - 1);
                    selectedVillageCode = villageData.getVillageCode();
                } else {
                    // Returning to the village prompt also hides any surveyor table drawn for the
                    // old village.
                    tableLayoutAgentObjections.setVisibility(View.GONE);
                    tableLayoutAgentRow.setVisibility(View.GONE);
                    edt_text_survey_no.getText().clear();
                    selectedVillageCode = 0;
                    selectedVillagePosition = 0;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spn_surveyNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedSurveyNoText = (String) spn_surveyNo.getSelectedItem();
                // Owners come from the cached surveyNoDetails reply filtered by the chosen survey
                // text. selectedSurveyNo is not set here; Show takes it from the text field.
                if (!selectedSurveyNoText.equalsIgnoreCase(getResources().getString(R.string.home_spn_select_survey_no))) {
                    refreshSpinnerOwner();
                    ownerDataList = parser.getAllSurveyAndOwners(surveyNoDetails, selectedSurveyNoText);
                    bindOwnerSpinner();

                } else {
                    selectedSurveyNo = 0;
                    refreshSpinnerOwner();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spn_owner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedOwnerText = (String) spn_owner.getSelectedItem();
                if (!selectedOwnerText.equalsIgnoreCase(getResources().getString(R.string.home_spn_owner_name))) {
                    selectedOwnerPosition = spn_owner.getSelectedItemPosition();
                    // Stores the whole OwnerData record rather than a code, because Show passes it
                    // on as the "OD" extra and reads its crop-data flag.
                    selectedOwnerDetails = ownerDataMap.get(selectedOwnerPosition - 1);

                } else {
                    // Back on the prompt, the surveyor text views are emptied and made visible
                    // again, undoing the hiding done after a surveyor download.
                    txt_surveyor_name.setText("");
                    txt_surveyor_phone_number.setText("");
                    txt_surveyor_name.setVisibility(View.VISIBLE);
                    txt_surveyor_phone_number.setVisibility(View.VISIBLE);
                    selectedOwnerPosition = 0;
                    selectedOwnerDetails = null;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Rebuilds the year spinner: clear the strings, add the prompt, clear the map, then store each
     * record at key i and its label at string index i + 1. For example, three database rows give
     * four spinner items and keys 0 to 2. A null or empty result leaves only the prompt.
     */
    private void bindYearSpinner() {
        yearList.clear();
        yearList.add(getResources().getString(R.string.home_spn_year));
        yearDataMap.clear();
        yearDataList = baseService.getYearData();
        if (yearDataList != null && yearDataList.size() > 0) {
            for (int i = 0; i < yearDataList.size(); i++) {
                YearData yearData = yearDataList.get(i);
                yearDataMap.put(i, yearData);
                yearList.add(yearData.getYear());
            }
        }
        adapterYear.notifyDataSetChanged();
    }

    /**
     * Same rebuild as the year spinner, labelled with the season's Kannada name field; the season
     * listener depends on these keys to find season codes.
     */
    private void bindSeasonSpinner() {
        seasonList.clear();
        seasonList.add(getResources().getString(R.string.home_spn_season));
        seasonDataMap.clear();
        seasonDataList = baseService.getSeasonData();
        if (seasonDataList != null && seasonDataList.size() > 0) {
            for (int i = 0; i < seasonDataList.size(); i++) {
                SeasonData seasonData = seasonDataList.get(i);
                seasonDataMap.put(i, seasonData);
                seasonList.add(seasonData.getSeasonNameKn());
            }
        }
        adapterSeason.notifyDataSetChanged();
    }

    /**
     * Same rebuild for districts; it also runs after a master download, reading from BaseService
     * again.
     */
    private void bindDistrictSpinner() {
        districtList.clear();
        districtList.add(getResources().getString(R.string.home_spn_district));
        districtDataMap.clear();
        districtDataList = baseService.getDistrictData();
        if (districtDataList != null && districtDataList.size() > 0) {
            for (int i = 0; i < districtDataList.size(); i++) {
                DistrictData districtData = districtDataList.get(i);
                districtDataMap.put(i, districtData);
                districtList.add(districtData.getDistrictNameKn());
            }
        }
        adapterDistrict.notifyDataSetChanged();
    }

    /**
     * Loads only taluks of selectedDistrictCode, so that code must be set before this runs, as the
     * district listener does.
     */
    private void bindTalukSpinner() {
        talukList.clear();
        talukList.add(getResources().getString(R.string.home_spn_taluk));
        talukDataMap.clear();
        talukDataList = baseService.getTalukData(selectedDistrictCode);
        if (talukDataList != null && talukDataList.size() > 0) {
            for (int i = 0; i < talukDataList.size(); i++) {
                TalukData talukData = talukDataList.get(i);
                talukDataMap.put(i, talukData);
                talukList.add(talukData.getTalukNameKn());
            }
        }
        adapterTaluk.notifyDataSetChanged();
    }

    /**
     * Filters hoblis by both the district and the taluk code; both must already be stored by the
     * listeners above.
     */
    private void bindHobliSpinner() {
        hobliList.clear();
        hobliList.add(getResources().getString(R.string.home_spn_hobli));
        hobliDataMap.clear();
        hobliDataList = baseService.getHobliData(selectedDistrictCode, selectedTalukCode);
        if (hobliDataList != null && hobliDataList.size() > 0) {
            for (int i = 0; i < hobliDataList.size(); i++) {
                HobliData hobliData = hobliDataList.get(i);
                hobliDataMap.put(i, hobliData);
                hobliList.add(hobliData.getHobliNameKn());
            }
        }
        adapterHobli.notifyDataSetChanged();
    }

    /**
     * Filters villages by district, taluk and hobli codes together.
     */
    private void bindVillageSpinner() {
        villageList.clear();
        villageList.add(getResources().getString(R.string.home_spn_village));
        villageDataMap.clear();
        villageDataList = baseService.getVillageData(selectedDistrictCode, selectedTalukCode, selectedHobliCode);
        if (villageDataList != null && villageDataList.size() > 0) {
            for (int i = 0; i < villageDataList.size(); i++) {
                VillageData villageData = villageDataList.get(i);
                villageDataMap.put(i, villageData);
                villageList.add(villageData.getVillageNameKn());
            }
        }
        adapterVillage.notifyDataSetChanged();
    }

    /**
     * Unlike the others, it reads ownerDataList as last set by the parser rather than querying the
     * database.
     */
    private void bindOwnerSpinner() {
        ownerList.clear();
        ownerList.add(getResources().getString(R.string.home_spn_owner_name));
        ownerDataMap.clear();
        if (ownerDataList != null && ownerDataList.size() > 0) {
            for (int i = 0; i < ownerDataList.size(); i++) {
                OwnerData ownerData = ownerDataList.get(i);
                ownerDataMap.put(i, ownerData);
                ownerList.add(ownerData.getOwnerName());
            }
        }
        adapterOwner.notifyDataSetChanged();
    }

    /**
     * Finds every view, creates the display lists and attaches one adapter per spinner. Adapters
     * keep references to these list objects, so later code must mutate them in place rather than
     * assign new lists.
     */
    private void initializeAllWidgets() {
        spn_year = findViewById(R.id.year);
        spn_season = findViewById(R.id.season);
        spn_district = findViewById(R.id.spn_district_code);
        spn_taluk = findViewById(R.id.spn_taluk_code);
        spn_hobli = findViewById(R.id.spn_hobli_code);
        spn_village = findViewById(R.id.spn_village_code);
        spn_owner = findViewById(R.id.spn_owner);
        spn_surveyNo = findViewById(R.id.spn_survey_no);
        edt_text_survey_no = findViewById(R.id.edt_text_survey_no);
        buttonShow = findViewById(R.id.buttonShow);
        btn_get_details = findViewById(R.id.btn_get_details);
        btn_get_surveyor = findViewById(R.id.btn_get_surveyor);
        txt_surveyor_name = findViewById(R.id.txt_surveyor_name);
        txt_surveyor_phone_number = findViewById(R.id.txt_surveyor_phone_number);

        yearList = new ArrayList<>();
        seasonList = new ArrayList<>();
        districtList = new ArrayList<>();
        talukList = new ArrayList<>();
        hobliList = new ArrayList<>();
        villageList = new ArrayList<>();
        ownerList = new ArrayList<>();
        surveyList = new ArrayList<>();
        surnocList = new ArrayList<>();
        hissaList = new ArrayList<>();

        yearList.clear();
        seasonList.clear();
        districtList.clear();
        talukList.clear();
        hobliList.clear();
        villageList.clear();
        ownerList.clear();
        surveyList.clear();
        surnocList.clear();
        hissaList.clear();

        adapterYear = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, yearList);
        adapterYear.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        spn_year.setAdapter(adapterYear);

        adapterSeason = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, seasonList);
        adapterSeason.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        spn_season.setAdapter(adapterSeason);

        adapterDistrict = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, districtList);
        adapterDistrict.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        spn_district.setAdapter(adapterDistrict);

        adapterTaluk = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, talukList);
        adapterTaluk.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        spn_taluk.setAdapter(adapterTaluk);

        adapterHobli = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, hobliList);
        adapterHobli.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        spn_hobli.setAdapter(adapterHobli);

        adapterVillage = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, villageList);
        adapterVillage.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        spn_village.setAdapter(adapterVillage);

        adapterOwner = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, ownerList);
        adapterOwner.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        spn_owner.setAdapter(adapterOwner);

        // surveyNoList is still empty in onCreate, so the survey-number spinner starts with no
        // items, not even a prompt.
        surveyList.addAll(surveyNoList);
        adapterSurveyNo = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, surveyList);
        adapterSurveyNo.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        spn_surveyNo.setAdapter(adapterSurveyNo);
    }

    /**
     * Moves the taluk spinner to its first item and empties the record list. The displayed
     * talukList strings and talukDataMap stay until bindTalukSpinner rebuilds them.
     */
    private void refreshSpinnerTaluk() {
        spn_taluk.setSelection(0);
        talukDataList.clear();
        adapterTaluk.notifyDataSetChanged();
    }

    /**
     * Same reset for the hobli level: the selection and record list are cleared, and the display
     * strings are left as they are.
     */
    private void refreshSpinnerHobli() {
        spn_hobli.setSelection(0);
        hobliDataList.clear();
        adapterHobli.notifyDataSetChanged();
    }

    /**
     * Same reset for the village level; the record list is emptied and the strings are kept.
     */
    private void refreshSpinnerVillage() {
        spn_village.setSelection(0);
        villageDataList.clear();
        adapterVillage.notifyDataSetChanged();
    }

    /**
     * Unlike the location resets, this clears the displayed surveyList itself, so the spinner
     * becomes empty.
     */
    private void refreshSpinnerSurveyNo() {
        spn_surveyNo.setSelection(0);
        surveyList.clear();
        adapterSurveyNo.notifyDataSetChanged();
    }

    /**
     * Clears the owner display strings; ownerDataMap keeps its entries until bindOwnerSpinner
     * runs.
     */
    private void refreshSpinnerOwner() {
        spn_owner.setSelection(0);
        ownerList.clear();
        adapterOwner.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.option_menu, menu);
        return true;
    }

    /**
     * Each download starts only with network access and otherwise shows an alert. True is returned
     * for every item, so the menu event is treated as handled even for unmatched ids.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.download_master:
                if (Internet.isAvailable(HomePage.this)) {
                    new DownloadMasterTables().execute();
                } else {
                    showAlertOk("Please Turn on the Internet to download the master details");
                }
                break;
            case R.id.download_year_season:
                if (Internet.isAvailable(HomePage.this)) {
                    new DownloadYearSeason().execute();
                } else {
                    showAlertOk("Please Turn on the Internet to download the master details");
                }
                break;
        }
        return true;
    }

    /**
     * Creates a folder tree on external storage, then copies the app database file into the
     * DatabaseBackup folder. The copy runs only when external storage is writable and the source
     * file exists. Any exception is printed and swallowed.
     */
    private void copyDatabaseToPhone() {
        try {
            File sd = Environment.getExternalStorageDirectory();

            File data = Environment.getDataDirectory();
            FileChannel source = null;
            FileChannel destination = null;
            File dbFolder = new File(sd + "/CROPSURVEY_REPORT_DB");
            if (!dbFolder.exists()) {
                dbFolder.mkdirs();
            }
            File dbFolder1 = new File(dbFolder.getPath() + "/DATA_BASE");
            if (!dbFolder1.exists()) {
                dbFolder1.mkdirs();
            }
            File backupDBFolder = new File(dbFolder1.getPath() + "/DatabaseBackup");
            if (!backupDBFolder.exists()) {
                backupDBFolder.mkdirs();
            }

            File dbFolder2 = new File(dbFolder1.getPath() + "/Database");
            if (!dbFolder2.exists()) {
                dbFolder2.mkdirs();
            }
            if (sd.canWrite()) {
                String currentDBPath = "//data//com.ixvimex.csreports//databases//" + "cropSurveyReportDatabase.db";
                String backupDBPath = "//" + "CROPSURVEY_REPORT_DB//DATA_BASE//DatabaseBackup//" + "cropSurveyReportDatabase.db";
                File currentDB = new File(data, currentDBPath);
                File backupDB = new File(sd, backupDBPath);

                if (currentDB.exists()) {
                    // transferFrom copies from offset 0 for the full source size in one call,
                    // replacing any earlier backup file.
                    source = new FileInputStream(currentDB).getChannel();
                    destination = new FileOutputStream(backupDB).getChannel();
                    destination.transferFrom(source, 0, source.size());
                    source.close();
                    destination.close();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads the survey numbers that match the selected codes and typed number, then fills the
     * survey-number spinner. The work runs on a background thread, and the UI updates happen in
     * onPostExecute on the main thread.
     */
    public class GetVillageSurveyNoDetails extends AsyncTask<String, Void, String> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            // A non-cancelable dialog blocks input until the reply is handled. The typed number is
            // parsed here on the UI thread, before doInBackground reads it.
            progressDialog = ProgressDialog.show(HomePage.this, "\u0cb8\u0cae\u0cc0\u0c95\u0ccd\u0cb7\u0cc6 \u0cb5\u0cbf\u0cb5\u0cb0\u0c97\u0cb3\u0ca8\u0ccd\u0ca8\u0cc1 \u0ca1\u0ccc\u0ca8\u0ccd\u0cb2\u0ccb\u0ca1\u0ccd \u0cae\u0cbe\u0ca1\u0cb2\u0cbe\u0c97\u0cc1\u0ca4\u0ccd\u0ca4\u0cbf\u0ca6\u0cc6, \u0ca6\u0caf\u0cb5\u0cbf\u0c9f\u0ccd\u0c9f\u0cc1 \u0ca8\u0cbf\u0cb0\u0cc0\u0c95\u0ccd\u0cb7\u0cbf\u0cb8\u0cbf ...", "");
            progressDialog.setCancelable(false);
            selectedSurveyNo = Integer.valueOf(edt_text_survey_no.getText().toString());
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            String response = null;
            try {
                SoapProxy proxy = new SoapProxy();
                // Every selected code and selectedURL are read from activity fields, so they must
                // not change while the request runs; the blocking dialog helps ensure that.
                surveyNoDetails = proxy.GetVillageSurveyNoDetails(selectedDistrictCode, selectedTalukCode,
                        selectedHobliCode, selectedVillageCode, selectedYearCode, selectedSeasonCode, selectedSurveyNo, selectedURL);
                // Replies are sorted by content: text containing "Table" is parsed, an exact "No
                // data" (ignoring case) becomes No Data, and anything else is Failure. A null
                // reply throws on contains and ends as Error through the outer catch.
                if (surveyNoDetails.contains("Table")) {
                    try {
                        surveyNoList.clear();

                        // The field is replaced with the parser's set, and a null result is
                        // reported as Error.
                        surveyNoList = parser.getSurveyNos(surveyNoDetails);

                        response = surveyNoList == null ? "Error" : "success";
                    } catch (Exception e) {
                        e.printStackTrace();
                        response = "Error";
                    }
                } else if (surveyNoDetails.equalsIgnoreCase("No data")) {
                    response = "No Data";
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
            // The outcome string picks one alert per failure kind; only "success" changes the
            // spinner.
            if (s.equalsIgnoreCase("Error")) {
                showAlertOk("1) \u0cae\u0cbe\u0cb9\u0cbf\u0ca4\u0cbf \u0ca1\u0ccc\u0ca8\u0ccd\u0cb2\u0ccb\u0ca1\u0ccd \u0c86\u0c97\u0cc1\u0cb5\u0cb2\u0ccd\u0cb2\u0cbf \u0cb8\u0cae\u0cb8\u0ccd\u0caf\u0cc6\u0caf\u0cbe\u0c97\u0cbf\u0ca6\u0cc6 \u0ca6\u0caf\u0cb5\u0cbf\u0c9f\u0ccd\u0c9f\u0cc1 \u0caa\u0cc1\u0ca8\u0ccd\u0cb9 \u0caa\u0ccd\u0cb0\u0caf\u0ca4\u0ccd\u0ca8\u0cbf\u0cb8\u0cbf.");
            } else if (s.equalsIgnoreCase("Failure")) {
                showAlertOk("2) \u0cae\u0cbe\u0cb9\u0cbf\u0ca4\u0cbf \u0ca1\u0ccc\u0ca8\u0ccd\u0cb2\u0ccb\u0ca1\u0ccd \u0c86\u0c97\u0cc1\u0cb5\u0cb2\u0ccd\u0cb2\u0cbf \u0cb8\u0cae\u0cb8\u0ccd\u0caf\u0cc6\u0caf\u0cbe\u0c97\u0cbf\u0ca6\u0cc6 \u0ca6\u0caf\u0cb5\u0cbf\u0c9f\u0ccd\u0c9f\u0cc1 \u0caa\u0cc1\u0ca8\u0ccd\u0cb9 \u0caa\u0ccd\u0cb0\u0caf\u0ca4\u0ccd\u0ca8\u0cbf\u0cb8\u0cbf.");
            } else if (s.equalsIgnoreCase("No Data")) {
                showAlertOk("\u0cb8\u0cb0\u0ccd\u0cb5\u0cc7 \u0ca8\u0c82 \u0cb2\u0cad\u0ccd\u0caf\u0cb5\u0cbf\u0cb2\u0ccd\u0cb2 ");
            } else if (s.equalsIgnoreCase("success")) {
                // Copies the set into the adapter's own list object and moves back to the first
                // item, so the spinner shows the new numbers.
                surveyList.clear();
                surveyList.addAll(surveyNoList);
                spn_surveyNo.setSelection(0);
                adapterSurveyNo.notifyDataSetChanged();
            }
        }
    }

    /**
     * Downloads district, taluk, hobli and village master data in one reply and parses each into
     * the activity's lists. It follows the same Table / No data / Failure / Error sorting as the
     * survey-number task.
     */
    public class DownloadMasterTables extends AsyncTask<String, Void, String> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(HomePage.this, "Downloading the Master tables please wait...", "");
            progressDialog.setCancelable(false);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            String response = null;
            try {
                SoapProxy proxy = new SoapProxy();
                resultMasterTables = proxy.DownloadMasterTables();
                if (resultMasterTables.contains("Table")) {
                    try {
                        // The four lists are parsed one after another from the same reply, and an
                        // exception in any of them turns the whole result into Error.
                        districtDataList = parser.getAllDistrictData(resultMasterTables);
                        talukDataList = parser.getAllTalukData(resultMasterTables);
                        hobliDataList = parser.getAllHobliData(resultMasterTables);
                        villageDataList = parser.getAllVillageData(resultMasterTables);

                        response = "success";
                    } catch (Exception e) {
                        e.printStackTrace();
                        response = "Error";
                    }
                } else if (resultMasterTables.equalsIgnoreCase("No data")) {
                    response = "No Data";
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
            if (s.equalsIgnoreCase("Error")) {
                showAlertOk("1) Problem While Downloading Master Details");
            } else if (s.equalsIgnoreCase("Failure")) {
                showAlertOk("2) Problem While Downloading Master Details");
            } else if (s.equalsIgnoreCase("No Data")) {
                showAlertOk("3) No Master Details to download");
            } else if (s.equalsIgnoreCase("success")) {
                // Only the district spinner is rebuilt on success. bindDistrictSpinner loads
                // districtDataList from BaseService, replacing the list parsed above.
                bindDistrictSpinner();
                Toast.makeText(HomePage.this, "Master Details downloaded successfully", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Downloads year and season lists in one reply. It uses resultMasterTables as its buffer, the
     * same field as the master-table task.
     */
    public class DownloadYearSeason extends AsyncTask<String, Void, String> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(HomePage.this, "Downloading Year and Season details please wait...", "");
            progressDialog.setCancelable(false);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            String response = null;
            try {
                SoapProxy proxy = new SoapProxy();
                resultMasterTables = proxy.GetYearandSeason();
                if (resultMasterTables.contains("Table")) {
                    try {

                        // Both lists must parse for success; an exception in either gives Error.
                        yearDataList = parser.getAllYearData(resultMasterTables);
                        seasonDataList = parser.getAllSeasonData(resultMasterTables);
                        response = "success";
                    } catch (Exception e) {
                        e.printStackTrace();
                        response = "Error";
                    }
                } else if (resultMasterTables.equalsIgnoreCase("No data")) {
                    response = "No Data";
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
            if (s.equalsIgnoreCase("Error")) {
                showAlertOk("1) Problem While Downloading Year and Season Details");
            } else if (s.equalsIgnoreCase("Failure")) {
                showAlertOk("2) Problem While Downloading Year and Season Details");
            } else if (s.equalsIgnoreCase("No Data")) {
                showAlertOk("3) No Year and Season Details to download");
            } else if (s.equalsIgnoreCase("success")) {
                // Year and season spinners are rebuilt from BaseService, which also resets their
                // selections to the prompt entries.
                bindYearSpinner();
                bindSeasonSpinner();
                Toast.makeText(getApplicationContext(), "Year and Season Details downloaded successfully", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Downloads the surveyors assigned to the selected district, taluk, hobli and village from the
     * season's endpoint and shows them in a table.
     */
    public class DownloadSurveyorDetails extends AsyncTask<String, Void, String> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(HomePage.this, "Downloading Surveyor details please wait...", "");
            progressDialog.setCancelable(false);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            String response = null;
            try {
                SoapProxy proxy = new SoapProxy();
                resultSurveyorDetails = proxy.Download_surveyorDetailss(selectedDistrictCode, selectedTalukCode, selectedHobliCode,
                        selectedVillageCode, selectedURL);
                // A reply counts as data only when it contains "SurveyorDetails", not "Table" as
                // in the other tasks.
                if (resultSurveyorDetails.contains("SurveyorDetails")) {
                    try {
                        surveyorDetails = parser.getAllSurveyorDetails(resultSurveyorDetails);
                        response = "success";
                    } catch (Exception e) {
                        e.printStackTrace();
                        response = "Error";
                    }
                } else if (resultSurveyorDetails.equalsIgnoreCase("No data")) {
                    response = "No Data";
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
            if (s.equalsIgnoreCase("Error")) {
                showAlertOk("1) Problem While Downloading Surveyor Details");
            } else if (s.equalsIgnoreCase("Failure")) {
                showAlertOk("2) Problem While Downloading Surveyor Details");
            } else if (s.equalsIgnoreCase("No Data")) {
                showAlertOk("3) No Surveyor Details to download");
            } else if (s.equalsIgnoreCase("success")) {
                // The plain text views are hidden in favour of the table. An empty or null parsed
                // list hides the table too and shows a not-assigned alert.
                txt_surveyor_name.setVisibility(View.GONE);
                txt_surveyor_phone_number.setVisibility(View.GONE);
                if (surveyorDetails != null && surveyorDetails.size() > 0) {
                    createTable(surveyorDetails);
                } else {
                    tableLayoutAgentObjections.setVisibility(View.GONE);
                    tableLayoutAgentRow.setVisibility(View.GONE);
                    showAlertOk("Surveyor Not Assigned");
                }
                txt_surveyor_name.setText("");
                txt_surveyor_phone_number.setText("");
            }
        }
    }

    /**
     * Draws a header row and one row per surveyor into tableLayoutAgentRow and makes both tables
     * visible. The caller must pass a non-empty list, as DownloadSurveyorDetails does.
     */
    private void createTable(List<SurveyorDetails> surveyorDetails) {
        tableLayoutAgentObjections.setVisibility(View.VISIBLE);
        tableLayoutAgentRow.setVisibility(View.VISIBLE);
        // Old rows are removed first, so repeated downloads replace the table instead of adding to
        // it.
        tableLayoutAgentRow.removeAllViews();

        // Each row is inflated with no parent and added by hand; the header uses the same row
        // layout with a fixed dark background and white text.
        TableRow rowid1 = (TableRow) getLayoutInflater().inflate(R.layout.table_row_surveyor, null, false);

        TextView textView11 = rowid1.findViewById(R.id.textView1);
        TextView textView21 = rowid1.findViewById(R.id.textView2);
        TextView textView31 = rowid1.findViewById(R.id.textView3);

        textView11.setSingleLine(false);
        textView21.setSingleLine(false);
        textView31.setSingleLine(false);

        textView11.setBackgroundColor(Color.parseColor("#006064"));
        textView21.setBackgroundColor(Color.parseColor("#006064"));
        textView31.setBackgroundColor(Color.parseColor("#006064"));

        textView11.setText("Surveyor Name");
        textView21.setText("Phone number");
        textView31.setText("Survey No Range");

        textView11.setTextColor(Color.WHITE);
        textView21.setTextColor(Color.WHITE);
        textView31.setTextColor(Color.WHITE);

        tableLayoutAgentRow.addView(rowid1);

        // Cells in each data row take the name, phone number and survey number range in list
        // order, in black on white.
        for (int i = 0; i < surveyorDetails.size(); i++) {
            final TableRow rowid = (TableRow) getLayoutInflater().inflate(R.layout.table_row_surveyor, null, false);

            TextView textView1 = rowid.findViewById(R.id.textView1);
            TextView textView2 = rowid.findViewById(R.id.textView2);
            TextView textView3 = rowid.findViewById(R.id.textView3);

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
            tableLayoutAgentRow.addView(rowid);
        }
    }

}
