/*
 * Carries one crop record: an approval status, three Integer identifiers, the _Kan-suffixed
 * location and crop name strings, a survey number, extent, photo path and crop category. Each
 * setter stores its argument as given and each getter returns it, so the class does no conversion.
 * Any field that was never set stays null.
 */
package com.ixvimex.officercsreports.appPojoClasses;

public class CropDetails {

    /**
     * The class defines no allowed values for this status, so any check on it is a plain string
     * comparison.
     */
    private String StatusofApproval;

    /**
     * The identifiers are boxed Integers, so a record that never had them set returns null, and
     * unboxing that into an int throws NullPointerException.
     */
    private Integer SurveyId;
    /**
     * SurveyCropId is held apart from SurveyId, and setting one never changes the other.
     */
    private Integer SurveyCropId;
    private Integer Crop_Code;

    private String District_Name_kan;
    private String Taluk_Name_Kan;
    private String Hobli_Name_Kan;
    private String Village_Name_Kan;
    private String Crop_Name_Kan;
    private String SurveyNo;
    /**
     * Extent is kept as a String, so arithmetic on it needs parsing by the caller, and text that
     * is not a number fails there rather than here.
     */
    private String Extent;

    /**
     * Only the path text is stored; the class never checks that a file exists at it.
     */
    private String PhotoPath;

    private String cropCategory;

    public String getStatusofApproval() {
        return StatusofApproval;
    }

    public void setStatusofApproval(String statusofApproval) {
        StatusofApproval = statusofApproval;
    }

    public Integer getSurveyId() {
        return SurveyId;
    }

    public void setSurveyId(Integer surveyId) {
        SurveyId = surveyId;
    }

    public Integer getCrop_Code() {
        return Crop_Code;
    }

    public void setCrop_Code(Integer crop_Code) {
        Crop_Code = crop_Code;
    }

    public String getDistrict_Name_kan() {
        return District_Name_kan;
    }

    public void setDistrict_Name_kan(String district_Name_kan) {
        District_Name_kan = district_Name_kan;
    }

    public String getTaluk_Name_Kan() {
        return Taluk_Name_Kan;
    }

    public void setTaluk_Name_Kan(String taluk_Name_Kan) {
        Taluk_Name_Kan = taluk_Name_Kan;
    }

    public String getHobli_Name_Kan() {
        return Hobli_Name_Kan;
    }

    public void setHobli_Name_Kan(String hobli_Name_Kan) {
        Hobli_Name_Kan = hobli_Name_Kan;
    }

    public String getVillage_Name_Kan() {
        return Village_Name_Kan;
    }

    public void setVillage_Name_Kan(String village_Name_Kan) {
        Village_Name_Kan = village_Name_Kan;
    }

    public String getCrop_Name_Kan() {
        return Crop_Name_Kan;
    }

    public void setCrop_Name_Kan(String crop_Name_Kan) {
        Crop_Name_Kan = crop_Name_Kan;
    }

    public String getSurveyNo() {
        return SurveyNo;
    }

    public void setSurveyNo(String surveyNo) {
        SurveyNo = surveyNo;
    }

    public String getExtent() {
        return Extent;
    }

    public void setExtent(String extent) {
        Extent = extent;
    }

    public String getPhotoPath() {
        return PhotoPath;
    }

    public void setPhotoPath(String photoPath) {
        PhotoPath = photoPath;
    }

    public Integer getSurveyCropId() {
        return SurveyCropId;
    }

    public void setSurveyCropId(Integer surveyCropId) {
        SurveyCropId = surveyCropId;
    }

    public String getCropCategory() {
        return cropCategory;
    }

    public void setCropCategory(String cropCategory) {
        this.cropCategory = cropCategory;
    }
}
