/*
 * Registers an officer from four cascading spinners and two text fields, using master data read
 * from the local database through BaseService. onCreate opens the database and binds each spinner
 * from it, then downloads the district-to-village masters when no districts are stored. Choosing a
 * district rebinds the taluk list, and choosing a department rebinds the designation list; each
 * child list is reset to its prompt. The register button validates the form, maps positions back
 * to codes and runs SaveCsReportUserDetails. A Success reply records the registration in shared
 * preferences and replaces the task with HomePage.
 */
package com.ixvimex.officercsreports;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.ixvimex.officercsreports.appDataBase.BaseService;
import com.ixvimex.officercsreports.appParserClasses.Internet;
import com.ixvimex.officercsreports.appParserClasses.Parser;
import com.ixvimex.officercsreports.appParserClasses.SoapProxy;
import com.ixvimex.officercsreports.appPojoClasses.DistrictData;
import com.ixvimex.officercsreports.appPojoClasses.MasterDepartment;
import com.ixvimex.officercsreports.appPojoClasses.MasterDesignation;
import com.ixvimex.officercsreports.appPojoClasses.TalukData;

import java.util.ArrayList;
import java.util.List;

/**
 * Officer registration: district, taluk, department, designation, name and mobile number are sent
 * to the server, and a registered officer is stored as user type 1.
 */
public class RegistrationActivity extends AppCompatActivity {

    Spinner spn_district, spn_taluk, spn_department, spn_designation;
    EditText edt_name, edt_mobile;
    Button btn_register;

    /**
     * Opened in onCreate before any bind call, since every bind method reads from it.
     */
    BaseService baseService;

    // Each spinner shows its prompt first, so entry i of a data list stands at position i + 1.
    List<DistrictData> districtDataList;
    List<TalukData> talukDataList;
    List<MasterDepartment> departmentList;
    List<MasterDesignation> designationList;
    /**
     * Label lists held by the adapters. Each bind method clears and refills its list in place, so
     * the adapter keeps the same list object.
     */
    List<String> districtNames = new ArrayList<>();
    List<String> talukNames = new ArrayList<>();
    List<String> departmentNames = new ArrayList<>();
    List<String> designationNames = new ArrayList<>();
    ArrayAdapter<String> adapterDistrict, adapterTaluk, adapterDepartment, adapterDesignation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);

        spn_district = findViewById(R.id.spn_district);
        spn_taluk = findViewById(R.id.spn_taluk);
        spn_department = findViewById(R.id.spn_department);
        spn_designation = findViewById(R.id.spn_designation);
        edt_name = findViewById(R.id.edt_name);
        edt_mobile = findViewById(R.id.edt_mobile);
        btn_register = findViewById(R.id.btn_register);

        // Adapters are built before any data is read, over label lists that are still empty.
        adapterDistrict = newAdapter(spn_district, districtNames);
        adapterTaluk = newAdapter(spn_taluk, talukNames);
        adapterDepartment = newAdapter(spn_department, departmentNames);
        adapterDesignation = newAdapter(spn_designation, designationNames);

        baseService = new BaseService(this);
        baseService.openDataBase();

        // Listeners are set before the first binding. A spinner also reports its initial position
        // 0, which rebinds the child list to its prompt alone.
        spn_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Rebinding on every district change keeps talukDataList matched to the district
                // currently selected.
                bindTalukSpinner(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spn_department.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                bindDesignationSpinner(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Parents bind first; the children start at position 0 and show only their prompts until a
        // parent is picked.
        bindDistrictSpinner();
        bindTalukSpinner(0);
        bindDepartmentSpinner();
        bindDesignationSpinner(0);

        // On a first install no district is stored yet: fetch the masters as HomePage does.
        if (districtDataList == null) {
            if (Internet.isAvailable(getApplicationContext())) {
                new DownloadMasterTables().execute();
            } else {
                showAlertOk(getResources().getString(R.string.message_no_internet));
            }
        }

        btn_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int district = spn_district.getSelectedItemPosition();
                int taluk = spn_taluk.getSelectedItemPosition();
                int department = spn_department.getSelectedItemPosition();
                int designation = spn_designation.getSelectedItemPosition();
                String name = edt_name.getText().toString().trim();
                String mobile = edt_mobile.getText().toString().trim();
                // Position 0 in any spinner is the prompt, so a value below 1 means no choice was
                // made.
                if (district < 1 || taluk < 1 || department < 1 || designation < 1 || name.length() == 0 || mobile.length() == 0) {
                    showAlertOk(getResources().getString(R.string.message_fill_all));
                } else if (!Internet.isAvailable(getApplicationContext())) {
                    showAlertOk(getResources().getString(R.string.message_no_internet));
                } else {
                    // Each position is shifted back by one past the prompt. For example, district
                    // position 2 reads districtDataList.get(1), and the taluk position indexes the
                    // list bound for that district.
                    new SaveCsReportUserDetails(districtDataList.get(district - 1).getDistrictCode(),
                            talukDataList.get(taluk - 1).getTalukCode(), name, mobile,
                            departmentList.get(department - 1).getDepartmentId(),
                            designationList.get(designation - 1).getDesignationId()).execute();
                }
            }
        });
    }

    /**
     * Binds the spinner to an adapter over the given list and returns the adapter, so callers can
     * notify it after changing the list.
     */
    private ArrayAdapter<String> newAdapter(Spinner spinner, List<String> names) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        spinner.setAdapter(adapter);
        return adapter;
    }

    /**
     * The prompt is re-added right after clearing, so district entries always start at position 1;
     * a null from the database leaves only the prompt.
     */
    private void bindDistrictSpinner() {
        districtNames.clear();
        districtNames.add(getResources().getString(R.string.home_spn_district));
        districtDataList = baseService.getDistrictData();
        if (districtDataList != null) {
            for (DistrictData districtData : districtDataList) {
                districtNames.add(districtData.getDistrictNameKn());
            }
        }
        adapterDistrict.notifyDataSetChanged();
    }

    private void bindTalukSpinner(int districtPosition) {
        talukNames.clear();
        talukNames.add(getResources().getString(R.string.home_spn_taluk));
        // Position 0 is the prompt and loads no taluks; any other position p loads the taluks of
        // districtDataList.get(p - 1).
        talukDataList = districtPosition < 1 ? null : baseService.getTalukData(districtDataList.get(districtPosition - 1).getDistrictCode());
        if (talukDataList != null) {
            for (TalukData talukData : talukDataList) {
                talukNames.add(talukData.getTalukNameKn());
            }
        }
        // Resetting to the prompt keeps an old taluk position from pointing into the new, possibly
        // shorter list.
        spn_taluk.setSelection(0);
        adapterTaluk.notifyDataSetChanged();
    }

    private void bindDepartmentSpinner() {
        departmentNames.clear();
        departmentNames.add(getResources().getString(R.string.reg_spn_department));
        departmentList = baseService.getMasterDepartment();
        if (departmentList != null) {
            for (MasterDepartment department : departmentList) {
                departmentNames.add(department.getDepartmentName());
            }
        }
        adapterDepartment.notifyDataSetChanged();
    }

    private void bindDesignationSpinner(int departmentPosition) {
        designationNames.clear();
        designationNames.add(getResources().getString(R.string.reg_spn_designation));
        // Uses the same mapping as the taluks: department position p loads the designations of
        // departmentList.get(p - 1). With the seeded rows, department id 1 yields two
        // designations.
        designationList = departmentPosition < 1 ? null : baseService.getMasterDesignations(departmentList.get(departmentPosition - 1).getDepartmentId());
        if (designationList != null) {
            for (MasterDesignation designation : designationList) {
                designationNames.add(designation.getDesignation());
            }
        }
        // As with taluks, the selection returns to the prompt on every department change.
        spn_designation.setSelection(0);
        adapterDesignation.notifyDataSetChanged();
    }

    /**
     * One-button alert whose empty listener only closes it; a touch outside the dialog does not
     * close it.
     */
    private void showAlertOk(String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(RegistrationActivity.this).create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setTitle(getResources().getString(R.string.title_message));
        alertDialog.setMessage(message);
        alertDialog.setButton(getResources().getString(R.string.alertbtnok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

    /**
     * Downloads and stores the district, taluk, hobli and village masters, then binds the
     * districts.
     */
    public class DownloadMasterTables extends AsyncTask<String, Void, String> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(RegistrationActivity.this, "Downloading the Master tables please wait...", "");
            progressDialog.setCancelable(false);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Stays Failure unless the reply contains the text Table and every parse call finishes
            // without throwing.
            String response = "Failure";
            try {
                String resultMasterTables = new SoapProxy().DownloadMasterTables();
                if (resultMasterTables.contains("Table")) {
                    Parser parser = new Parser(RegistrationActivity.this);
                    // The parse calls run in the order district, taluk, hobli, village, and their
                    // return values are not used.
                    parser.getAllDistrictData(resultMasterTables);
                    parser.getAllTalukData(resultMasterTables);
                    parser.getAllHobliData(resultMasterTables);
                    parser.getAllVillageData(resultMasterTables);
                    response = "success";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String s) {
            progressDialog.dismiss();
            super.onPostExecute(s);
            if (s.equalsIgnoreCase("success")) {
                // Only the districts are rebound here; taluks load from the stored data once a
                // district is picked.
                bindDistrictSpinner();
            } else {
                showAlertOk("Problem While Downloading Master Details");
            }
        }
    }

    /**
     * Registers the officer (user type 1). Only a "Success" reply stores the user and opens
     * HomePage.
     */
    public class SaveCsReportUserDetails extends AsyncTask<String, Void, String> {
        ProgressDialog progressDialog;
        /**
         * Values are captured at click time, so later edits to the form do not change what this
         * task sends.
         */
        Integer districtCode, talukCode, departmentId, designationId;
        String name, mobileNumber;

        SaveCsReportUserDetails(Integer districtCode, Integer talukCode, String name, String mobileNumber,
                                Integer departmentId, Integer designationId) {
            this.districtCode = districtCode;
            this.talukCode = talukCode;
            this.name = name;
            this.mobileNumber = mobileNumber;
            this.departmentId = departmentId;
            this.designationId = designationId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = ProgressDialog.show(RegistrationActivity.this, "ಮಾಹಿತಿ ಅಪ್ಲೋಡ್ ಆಗುತ್ತಿದೆ ನಿರೀಕ್ಷಿಸಿ", "");
            progressDialog.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... params) {
            String result = "Failure";
            try {
                // The user type is fixed at 1, and the department and designation ids are sent as
                // strings.
                String reply = new SoapProxy().SaveCsReportUserDetails(districtCode, talukCode, 1, name, mobileNumber,
                        String.valueOf(departmentId), String.valueOf(designationId));
                // Only a reply of Success counts, ignoring surrounding spaces and case; an
                // exception or any other text keeps Failure.
                if (reply.trim().equalsIgnoreCase("Success")) {
                    result = "Success";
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
                // commit writes synchronously, so both flags are stored before HomePage starts.
                SharedPreferences.Editor pref = getSharedPreferences("user_data", MODE_PRIVATE).edit();
                pref.putInt("user_type", 1);
                pref.putInt("user_reg", 1);
                pref.commit();

                Intent i = new Intent(RegistrationActivity.this, HomePage.class);
                // NEW_TASK together with CLEAR_TASK removes this activity and every earlier one
                // from the task, so Back from HomePage does not return to registration.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
            } else {
                showAlertOk(getResources().getString(R.string.message_registration_failed));
            }
        }
    }
}
