/*
 * Turns JSON response strings into app data objects. Each method parses the string, reads one
 * named array and copies each element's fields onto a new object. The year, season, district,
 * taluk, hobli and village parsers also write every parsed element into local tables through
 * BaseService, clearing the table once just before the first insert. On a JSONException a method
 * prints the trace and returns what it has. That is null if parsing failed before the result was
 * created, or otherwise the partly filled result, except in the three methods whose catch sets the
 * result back to null.
 */
package com.ixvimex.officercsreports.appParserClasses;

import android.content.Context;

import com.ixvimex.officercsreports.appDataBase.BaseService;
import com.ixvimex.officercsreports.appPojoClasses.CropDetails;
import com.ixvimex.officercsreports.appPojoClasses.DistrictData;
import com.ixvimex.officercsreports.appPojoClasses.DownloadedObjectionData;
import com.ixvimex.officercsreports.appPojoClasses.HobliData;
import com.ixvimex.officercsreports.appPojoClasses.MasterCrops;
import com.ixvimex.officercsreports.appPojoClasses.MasterQuestions;
import com.ixvimex.officercsreports.appPojoClasses.MasterRelations;
import com.ixvimex.officercsreports.appPojoClasses.Master_Config_BeleDarshak;
import com.ixvimex.officercsreports.appPojoClasses.OwnerData;
import com.ixvimex.officercsreports.appPojoClasses.Photos;
import com.ixvimex.officercsreports.appPojoClasses.SeasonData;
import com.ixvimex.officercsreports.appPojoClasses.SurveyorDetails;
import com.ixvimex.officercsreports.appPojoClasses.TalukData;
import com.ixvimex.officercsreports.appPojoClasses.VillageData;
import com.ixvimex.officercsreports.appPojoClasses.YearData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;

public class Parser {

    Document doc;
    /**
     * Formatted once when the Parser is created, with day and month not zero-padded ("d/M/yyyy"),
     * unlike TodaysDate.
     */
    String date = new SimpleDateFormat("d/M/yyyy").format(new java.util.Date(System.currentTimeMillis()));
    /**
     * Built from the constructor's Context, and used only by the location and calendar master
     * parsers to clear and refill their tables.
     */
    BaseService baseService;
    private Context context;
    String TodaysDate;

    public Parser(Context context) {
        baseService = new BaseService(context);
        this.context=context;
        // Day and month are zero-padded here ("dd/MM/yyyy"), so single-digit values get a leading
        // 0.
        this.TodaysDate = new SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date(System.currentTimeMillis()));
    }
    /**
     * Returns the parsed years and replaces the local years table with them as a side effect, so
     * each call both reads and stores.
     */
    public List<YearData> getAllYearData(String str) {
        List<YearData> yearDataList = null;

        try {
            JSONObject jsonObj = new JSONObject(str);
            // A missing or non-array "YearTable" makes getJSONArray throw JSONException, and the
            // method then returns null with the table untouched.
            JSONArray jsonArray = jsonObj.getJSONArray("YearTable");
            if(jsonArray!=null){
                yearDataList = new ArrayList<YearData>();
                for(int i = 0 ; i < jsonArray.length(); i++) {
                    YearData yearData  = new YearData();

                    JSONObject json_data = jsonArray.getJSONObject(i);
                    yearData.setYearCode(json_data.getInt("Year_Code"));
                    yearData.setYear(json_data.getString("YearDesc"));
                    yearDataList.add(yearData);

                    // The table is cleared only when at least one element exists, so an empty
                    // array returns an empty list and keeps the stored years. The delete runs
                    // after the first element's fields were read, so a malformed first element
                    // also leaves the table untouched. For a three-element array: one delete at i
                    // = 0, then three inserts.
                    if(i==0) {
                        baseService.deleteYearsTable(yearData);
                    }
                    // Rows are inserted as they are parsed. A JSONException on a later element
                    // leaves the earlier rows in the table and returns the partial list.
                    baseService.insertYearsTable(yearData);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return yearDataList;
    }


    /**
     * Same clear-then-insert flow as getAllYearData, applied to the seasons table and the
     * "SeasonTable" array.
     */
    public List<SeasonData> getAllSeasonData(String str) {
        List<SeasonData> seasonDataList = null;

        try {
            JSONObject jsonObj = new JSONObject(str);
            JSONArray jsonArray = jsonObj.getJSONArray("SeasonTable");
            if(jsonArray!=null){
                seasonDataList = new ArrayList<SeasonData>();
                for(int i = 0 ; i < jsonArray.length(); i++) {
                    SeasonData seasonData  = new SeasonData();

                    JSONObject json_data = jsonArray.getJSONObject(i);
                    seasonData.setSeasonCode(json_data.getInt("Season_Code"));
                    // SeasonDesc is stored as the Kannada season name, the only name the season
                    // object receives here.
                    seasonData.setSeasonNameKn(json_data.getString("SeasonDesc"));
                    seasonDataList.add(seasonData);

                    if(i==0) {
                        // Runs once, at i = 0 only, so an empty array keeps the stored seasons and
                        // a failure on a later element leaves the rows inserted so far.
                        baseService.deleteSeasonsData(seasonData);

                    }
                    baseService.insertSeasonsData(seasonData);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return seasonDataList;
    }

    /**
     * Parses "DistrictTable" and replaces the local district table in the same clear-then-insert
     * way as the year and season parsers.
     */
    public List<DistrictData> getAllDistrictData(String str) {
        List<DistrictData> districtDataList = null;

        try {
            JSONObject jsonObj = new JSONObject(str);
            JSONArray jsonArray = jsonObj.getJSONArray("DistrictTable");
            if(jsonArray!=null){
                districtDataList = new ArrayList<DistrictData>();
                for(int i = 0 ; i < jsonArray.length(); i++) {
                    DistrictData districtData  = new DistrictData();

                    JSONObject json_data = jsonArray.getJSONObject(i);
                    // JSON keys are case-sensitive and differ from the column names in
                    // DBConstants; here it is "District_code" with a lower-case c.
                    districtData.setDistrictCode(json_data.getInt("District_code"));
                    districtData.setDistrictNameKn(json_data.getString("District_name_kan"));
                    districtData.setDistrictNameEn(json_data.getString("District_name_eng"));
                    districtDataList.add(districtData);

                    if(i==0) {
                        baseService.deleteDistrictData(districtData);

                    }
                    // Inserted even on the first pass, directly after the delete, so the first
                    // district is not lost by the clearing step.
                    baseService.insertDistrictDetails(districtData);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return districtDataList;
    }



    /**
     * Parses taluks and replaces the local taluk table. Each taluk keeps its parent district code
     * so it can later be listed under that district.
     */
    public List<TalukData> getAllTalukData(String str) {
        List<TalukData> talukDataList = null;

        try {
            JSONObject jsonObj = new JSONObject(str);
            // The array is read under the key "TaukTable" exactly as spelled, so the response must
            // use that same key.
            JSONArray jsonArray = jsonObj.getJSONArray("TaukTable");
            if(jsonArray!=null){
                talukDataList = new ArrayList<TalukData>();
                for(int i = 0 ; i < jsonArray.length(); i++) {
                    TalukData talukData  = new TalukData();

                    JSONObject json_data = jsonArray.getJSONObject(i);
                    talukData.setDistrictCode(json_data.getInt("District_code"));
                    talukData.setTalukCode(json_data.getInt("Taluk_Code"));

                    talukData.setTalukNameKn(json_data.getString("Taluk_Name_Kan"));
                    talukData.setTalukNameEn(json_data.getString("Taluk_Name_Eng"));
                    talukDataList.add(talukData);

                    if(i==0) {
                        // Clears the whole taluk table, not just the taluks of one district. A
                        // response holding a single district's taluks therefore leaves only those
                        // stored.
                        baseService.deleteTalukData(talukData);

                    }
                    baseService.insertTalukDetails(talukData);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return talukDataList;
    }

    /**
     * Parses hobli rows with their district and taluk codes and replaces the local hobli table in
     * the same clear-then-insert way.
     */
    public List<HobliData> getAllHobliData(String str) {
        List<HobliData> hobliDataList = null;

        try {
            JSONObject jsonObj = new JSONObject(str);
            JSONArray jsonArray = jsonObj.getJSONArray("HobliTable");
            if(jsonArray!=null){
                hobliDataList = new ArrayList<HobliData>();
                for(int i = 0 ; i < jsonArray.length(); i++) {
                    HobliData hobliData  = new HobliData();

                    JSONObject json_data = jsonArray.getJSONObject(i);
                    hobliData.setDistrictCode(json_data.getInt("District_code"));
                    hobliData.setTalukCode(json_data.getInt("Taluk_Code"));
                    hobliData.setHobliCode(json_data.getInt("Hobli_Code"));

                    hobliData.setHobliNameKn(json_data.getString("Hobli_Name_Kan"));
                    hobliData.setHobliNameEn(json_data.getString("Hobli_Name_Eng"));


                    hobliDataList.add(hobliData);

                    if(i==0) {
                        // As with taluks, the whole table is cleared on the first element
                        // regardless of which district or taluk the response covers.
                        baseService.deleteHobliData(hobliData);

                    }

                    baseService.insertHobliDetails(hobliData);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return hobliDataList;
    }

    /**
     * Parses villages with all three parent codes and replaces the local village table, so
     * villages can be filtered at any ancestor level.
     */
    public List<VillageData> getAllVillageData(String str) {
        List<VillageData> villageDataList = null;

        try {
            JSONObject jsonObj = new JSONObject(str);
            JSONArray jsonArray = jsonObj.getJSONArray("VillageTable");
            if(jsonArray!=null){
                villageDataList = new ArrayList<VillageData>();
                for(int i = 0 ; i < jsonArray.length(); i++) {
                    VillageData villageData  = new VillageData();

                    JSONObject json_data = jsonArray.getJSONObject(i);
                    villageData.setDistrictCode(json_data.getInt("District_code"));
                    villageData.setTalukCode(json_data.getInt("Taluk_Code"));
                    villageData.setHobliCode(json_data.getInt("Hobli_Code"));
                    villageData.setVillageCode(json_data.getInt("Village_Code"));
                    villageData.setVillageNameKn(json_data.getString("Village_Name_Kan"));
                    villageData.setVillageNameEn(json_data.getString("Village_Name_Eng"));
                    villageDataList.add(villageData);

                    if(i==0) {
                        // Clearing and inserting follow the same pattern as the other master
                        // tables: one delete at i = 0, then one insert per element.
                        baseService.deleteVillageData(villageData);
                    }
                    baseService.insertVillageDetails(villageData);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return villageDataList;
    }


    /**
     * Collects the distinct SurveyNo strings from "OwnerDetailsTable" without touching the
     * database. The HashSet drops duplicates, so several owners of one survey number give a single
     * entry, and the iteration order of the result is unspecified.
     */
    public Set<String> getSurveyNos(String str)
    {
        Set<String> stringSet = null;
        try {
            JSONObject jsonObj = new JSONObject(str);
            JSONArray jsonArray = jsonObj.getJSONArray("OwnerDetailsTable");
            if(jsonArray!=null){
                stringSet=new HashSet<String>();
                for(int i = 0 ; i < jsonArray.length(); i++) {
                    JSONObject json_data = jsonArray.getJSONObject(i);
                    // Only SurveyNo is read from each row, so malformed other fields do not affect
                    // this result.
                    stringSet.add(json_data.getString("SurveyNo"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stringSet;

    }


    /**
     * Reads the same "OwnerDetailsTable" as getSurveyNos but keeps only rows whose SurveyNo equals
     * selectedSurveyNo, ignoring case. If nothing matches, or selectedSurveyNo is null
     * (equalsIgnoreCase then returns false), the result is an empty list rather than null.
     */
    public List<OwnerData> getAllSurveyAndOwners(String str,String selectedSurveyNo) {
        List<OwnerData> ownerDataList = null;

        try {
            JSONObject jsonObj = new JSONObject(str);
            JSONArray jsonArray = jsonObj.getJSONArray("OwnerDetailsTable");
            if(jsonArray!=null){
                ownerDataList = new ArrayList<OwnerData>();
                for(int i = 0 ; i < jsonArray.length(); i++) {
                    OwnerData ownerData  = new OwnerData();

                    JSONObject json_data = jsonArray.getJSONObject(i);
                    // SurveyNo is read from every row, but the remaining fields only from matching
                    // rows. A bad field on a non-matching row therefore does not abort the parse.
                    ownerData.setSurveyNo(json_data.getString("SurveyNo"));
                    if(ownerData.getSurveyNo().equalsIgnoreCase(selectedSurveyNo)) {
                        ownerData.setDistrict_code(json_data.getInt("census_dist_code"));
                        ownerData.setTaluk_code(json_data.getInt("census_taluk_code"));
                        ownerData.setHobli_code(json_data.getInt("hobli_Code"));
                        ownerData.setVillage_code(json_data.getInt("village_code"));

                        // The numeric survey_no is stored separately from the SurveyNo string used
                        // for matching; the two come from different keys.
                        ownerData.setSurvey_no(json_data.getInt("survey_no"));
                        ownerData.setSurnocNo(json_data.getString("surnoc"));
                        ownerData.setHissaNo(json_data.getString("hissa_no"));
                        ownerData.setLand_code(json_data.getInt("land_Code"));
                        ownerData.setOwner_no(json_data.getInt("owner_no"));
                        ownerData.setMain_owner_no(json_data.getInt("main_owner_no"));
                        ownerData.setOwnerName(json_data.getString("owner"));
                        ownerData.setExt_acre(json_data.getInt("ext_acre"));
                        ownerData.setExt_gunta(json_data.getInt("ext_gunta"));
                        // The fractional gunta part is read as a double, while acres and guntas
                        // are read as ints.
                        ownerData.setExt_fgunta(json_data.getDouble("ext_fgunta"));
                        ownerData.setResionType(json_data.getInt("ResionType"));
                        ownerData.setExtent(json_data.getString("Extent"));
                        ownerData.setIsCropDataCollected(json_data.getString("IsCropDataCollected"));
                        // MobileNo is optional. When it is not present or null, the owner's mobile
                        // number stays unset instead of failing the row.
                        if (!json_data.isNull("MobileNo")) {
                            ownerData.setMobileNo(json_data.getString("MobileNo"));
                        }
                        ownerDataList.add(ownerData);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ownerDataList;
    }

    /**
     * Maps each "CropDetails" element onto a CropDetails object with no database write. Unlike the
     * master parsers, any JSONException, even on the last element, discards the partial list and
     * returns null.
     */
    public List<CropDetails> getCropDetails(String str) {
        List<CropDetails> cropDetailsList = null;

        try {
            JSONObject jsonObj = new JSONObject(str);
            JSONArray jsonArray = jsonObj.getJSONArray("CropDetails");
            if(jsonArray!=null){
                cropDetailsList = new ArrayList<CropDetails>();
                for(int i = 0 ; i < jsonArray.length(); i++) {
                    CropDetails cropDetails  = new CropDetails();

                    JSONObject json_data = jsonArray.getJSONObject(i);
                    cropDetails.setSurveyNo(json_data.getString("SurveyNo"));
                    cropDetails.setCrop_Code(json_data.getInt("Crop_Code"));
                    cropDetails.setDistrict_Name_kan(json_data.getString("District_Name_kan"));
                    cropDetails.setTaluk_Name_Kan(json_data.getString("Taluk_Name_Kan"));
                    cropDetails.setHobli_Name_Kan(json_data.getString("Hobli_Name_Kan"));
                    cropDetails.setVillage_Name_Kan(json_data.getString("Village_Name_Kan"));
                    cropDetails.setCrop_Name_Kan(json_data.getString("Crop_Name_Kan"));

                    cropDetails.setExtent(json_data.getString("Extent"));
                    // PhotoPath is copied as a string without checking that it is a usable path or
                    // URL.
                    cropDetails.setPhotoPath(json_data.getString("PhotoPath"));
                    cropDetails.setSurveyCropId(json_data.getInt("SurveyCropId"));
                    cropDetails.setSurveyId(json_data.getInt("SurveyId"));
                    // The Kannada category name from "Category_Kan" becomes the crop category.
                    cropDetails.setCropCategory(json_data.getString("Category_Kan"));
                    cropDetails.setStatusofApproval(json_data.getString("StatusofApproval"));

                    cropDetailsList.add(cropDetails);


                }
            }
        } catch (JSONException e) {

            cropDetailsList=null;
            e.printStackTrace();
        }
        return cropDetailsList;
    }

    /**
     * Fills at most three photo URLs from the first three elements, in array order. Elements after
     * the third are still fetched but ignored, and with fewer elements the later photos stay
     * unset. An empty array gives an empty Photos object rather than null.
     */
    public Photos GetPhotoUrls(String str) {
        Photos photos = null;

        try {
            JSONObject jsonObj = new JSONObject(str);
            JSONArray jsonArray = jsonObj.getJSONArray("CropPhotoDetails");
            if(jsonArray!=null){
                photos = new Photos();
                for(int i = 0 ; i < jsonArray.length(); i++) {

                    JSONObject json_data = jsonArray.getJSONObject(i);

                    if(i==0) {
                        photos.setPhoto1(json_data.getString("URL"));
                    }
                    else if(i==1)
                    {
                        photos.setPhoto2(json_data.getString("URL"));
                    }
                    else if(i==2)
                    {
                        photos.setPhoto3(json_data.getString("URL"));
                    }

                }
            }
        } catch (JSONException e) {

            // A parse error on any element drops the URLs already set and returns null.
            photos=null;
            e.printStackTrace();
        }
        return photos;
    }

    /**
     * Builds one SurveyorDetails per element from the officer's name, mobile number and a survey
     * number range text. No database write happens.
     */
    public List<SurveyorDetails> getAllSurveyorDetails(String str) {
        List<SurveyorDetails> surveyorDetailsList = null;

        try {
            JSONObject jsonObj = new JSONObject(str);
            JSONArray jsonArray = jsonObj.getJSONArray("SurveyorDetails");
            if(jsonArray!=null){
                surveyorDetailsList = new ArrayList<SurveyorDetails>();
                for(int i = 0 ; i < jsonArray.length(); i++) {

                    JSONObject json_data = jsonArray.getJSONObject(i);
                    SurveyorDetails surveyorDetails=new SurveyorDetails();
                    surveyorDetails.setPhoneNo(json_data.getString("MobileNo"));
                    // Officer_Name becomes the surveyor name, and MobileNo is read as text rather
                    // than as a number.
                    surveyorDetails.setSurveyorName(json_data.getString("Officer_Name"));
                    // If SurveyNoFrom contains "Full", the two values are joined by a space.
                    // Otherwise they become a range, e.g. "12" and "20" give "12 - 20".
                    String surveyNoFrom=json_data.getString("SurveyNoFrom");
                    if(surveyNoFrom.contains("Full"))
                    {
                        surveyorDetails.setSurveyNoRange(surveyNoFrom+" "+json_data.getString("SurveyNoTo"));
                    }
                    else {
                        surveyorDetails.setSurveyNoRange(surveyNoFrom + " - " + json_data.getString("SurveyNoTo"));
                    }
                    surveyorDetailsList.add(surveyorDetails);

                }
            }
        } catch (JSONException e) {

            // As in getCropDetails, any parse error discards the surveyors parsed so far and
            // returns null.
            surveyorDetailsList=null;
            e.printStackTrace();
        }
        return surveyorDetailsList;
    }

    /**
     * Reads "Master_Relationship" into id and name pairs. The name key is spelled "Relationshp"
     * and must match the response exactly.
     */
    public List<MasterRelations> parseRelations(String resultMasterRelations) {
        List<MasterRelations> masterRelationobjList = null;

        try {
            JSONObject jsonObj = new JSONObject(resultMasterRelations);
            JSONArray jsonArray = jsonObj.getJSONArray("Master_Relationship");
            if(jsonArray!=null){
                masterRelationobjList = new ArrayList<MasterRelations>();
                for(int i = 0 ; i < jsonArray.length(); i++) {
                    MasterRelations masterRelations = new MasterRelations();

                    JSONObject json_data = jsonArray.getJSONObject(i);

                    masterRelations.setRelationId(json_data.getInt("RelationshipId"));
                    masterRelations.setRelationName(json_data.getString("Relationshp"));

                    masterRelationobjList.add(masterRelations);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return masterRelationobjList;
    }
    /**
     * Reads "Master_ReportingQuestions" into id and question-text pairs. A parse error returns the
     * questions read before it, or null if the array itself could not be read.
     */
    public List<MasterQuestions> getMasterQuestions(String resultMasterRelations) {
        List<MasterQuestions> masterQuestionsObjList = null;

        try {
            JSONObject jsonObj = new JSONObject(resultMasterRelations);
            JSONArray jsonArray = jsonObj.getJSONArray("Master_ReportingQuestions");
            if(jsonArray!=null){
                masterQuestionsObjList = new ArrayList<MasterQuestions>();
                for(int i = 0 ; i < jsonArray.length(); i++) {
                    MasterQuestions masterQuestions = new MasterQuestions();

                    JSONObject json_data = jsonArray.getJSONObject(i);

                    masterQuestions.setQuestionId(json_data.getInt("QuestionId"));
                    masterQuestions.setQuestion(json_data.getString("Question"));

                    masterQuestionsObjList.add(masterQuestions);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return masterQuestionsObjList;
    }

    /**
     * Maps each "ObjectDetails" element to objection data. The farmer fields describe the
     * objector, and Officer_Name and MobileNo describe the supervisor.
     */
    public  List<DownloadedObjectionData> downloadedObjectionData(String str) {
        List<DownloadedObjectionData> downloadedObjectionData = null;

        try {
            JSONObject jsonObj = new JSONObject(str);
            JSONArray jsonArray = jsonObj.getJSONArray("ObjectDetails");
            if(jsonArray!=null){
                downloadedObjectionData = new ArrayList<DownloadedObjectionData>();
                for(int i = 0 ; i < jsonArray.length(); i++) {
                    DownloadedObjectionData downloadedObjectionData1 = new DownloadedObjectionData();

                    JSONObject json_data = jsonArray.getJSONObject(i);
                    downloadedObjectionData1.setObjectionId(json_data.getInt("ObjectionId"));
                    downloadedObjectionData1.setObjectorName(json_data.getString("Farmer_Name"));
                    downloadedObjectionData1.setObjectorMobileNumber(json_data.getString("Farmer_MobileNo"));
                    // The "Question" text becomes the objection details, and on the next line
                    // "Objection_Name" becomes the objection status.
                    downloadedObjectionData1.setObjectorObjectionDetails(json_data.getString("Question"));
                    downloadedObjectionData1.setObjectionStatus(json_data.getString("Objection_Name"));
                    downloadedObjectionData1.setSupervisorname(json_data.getString("Officer_Name"));
                    downloadedObjectionData1.setSupervisormobile(json_data.getString("MobileNo"));

                    downloadedObjectionData .add(downloadedObjectionData1);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return downloadedObjectionData;
    }
    /**
     * Reads "Master_Crop_Objection" into crop code and Kannada crop name pairs, with no database
     * write.
     */
    public  List<MasterCrops> getMasterCropObjection(String resultMasterCropObjection) {
        List<MasterCrops> masterCropsList = null;

        try {
            JSONObject jsonObj = new JSONObject(resultMasterCropObjection);
            JSONArray jsonArray = jsonObj.getJSONArray("Master_Crop_Objection");
            if(jsonArray!=null){
                masterCropsList = new ArrayList<MasterCrops>();
                for(int i = 0 ; i < jsonArray.length(); i++) {
                    MasterCrops masterCrops = new MasterCrops();

                    JSONObject json_data = jsonArray.getJSONObject(i);
                    masterCrops.setCropId(json_data.getInt("Crop_Code"));
                    masterCrops.setCropKan(json_data.getString("Crop_Name_Kan"));

                    masterCropsList.add(masterCrops);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return masterCropsList;
    }


    /**
     * Reads every "Master_Config_BeleDarshak" element into a config object, keeping all elements
     * whatever their season.
     */
    public List<Master_Config_BeleDarshak> parseConfigBeleDarshak(String resultMasterRelationsQuestions, String selectedseasoncode) {
        List<Master_Config_BeleDarshak> masterConfigBeleDarshakList = null;

        try {
            JSONObject jsonObj = new JSONObject(resultMasterRelationsQuestions);
            JSONArray jsonArray = jsonObj.getJSONArray("Master_Config_BeleDarshak");
            if(jsonArray!=null){
                masterConfigBeleDarshakList = new ArrayList<Master_Config_BeleDarshak>();
                for(int i = 0 ; i < jsonArray.length(); i++) {
                    Master_Config_BeleDarshak masterConfigBeleDarshak = new Master_Config_BeleDarshak();

                    JSONObject json_data = jsonArray.getJSONObject(i);

                    // Season_Code is read as a string here, unlike the integer season codes in
                    // getAllSeasonData.
                    masterConfigBeleDarshak.setSeason_Code(json_data.getString("Season_Code"));
                    masterConfigBeleDarshak.setNormal_Objection_To(json_data.getString("Normal_Objection_To"));
                    // The normal and MSP objection From/To values and the
                    // IS_MSP_Objection_Requierd flag are stored as the raw strings from the
                    // response, with no date or boolean parsing.
                    masterConfigBeleDarshak.setNormal_Objection_From(json_data.getString("Normal_Objection_From"));
                    masterConfigBeleDarshak.setMSP_Objection_To(json_data.getString("MSP_Objection_To"));
                    masterConfigBeleDarshak.setMSP_Objection_From(json_data.getString("MSP_Objection_From"));
                    masterConfigBeleDarshak.setIS_MSP_Objection_Requierd(json_data.getString("IS_MSP_Objection_Requierd"));

                    masterConfigBeleDarshakList.add(masterConfigBeleDarshak);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return masterConfigBeleDarshakList;
    }
}
