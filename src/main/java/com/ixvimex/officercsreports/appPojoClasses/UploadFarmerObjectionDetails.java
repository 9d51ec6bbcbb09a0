/*
 * Collects the values for one farmer objection: location codes, a land code and owner numbers, a
 * survey id, the objecting person's name and mobile number, relationship and reason codes, an OTP,
 * audio and photo paths, and remarks. It is a plain holder in which each setter stores its
 * argument as given and each getter returns it, with no validation. Every field is null until set,
 * so code that fills the object must set each value it needs before the object is used.
 */
package com.ixvimex.officercsreports.appPojoClasses;

public class UploadFarmerObjectionDetails {

    /**
     * The four location codes are separate Integers, and the class does not check them against one
     * another.
     */
    private Integer district_code;
    private Integer taluk_code;
    private Integer hobli_code;
    private Integer village_code;

    /**
     * land_code, owner_no and main_owner_no share names with fields in OwnerData, but nothing in
     * either class copies values between them, so they must be set here.
     */
    private  Integer land_code;
    private Integer owner_no;
    private Integer main_owner_no;

    private Integer surveyId;

    private String objectionOwnerName;
    private String objectionMobileNo;
    /**
     * relationshipId and reasonType are Integer codes whose meanings are not defined in this
     * class.
     */
    private Integer relationshipId;
    private Integer reasonType;
    /**
     * otp is an Integer, so leading zeros are lost: a code entered as 0123 is stored as 123, and
     * comparing that as text against the entered code would fail.
     */
    private Integer otp;
    /**
     * audioPath and photoPath hold path text only; no file is read or checked here.
     */
    private String audioPath;

    /**
     * Remarks are free text, and this class sets no length limit on them.
     */
    private String remarks;

    private String photoPath;


    public Integer getDistrict_code() {
        return district_code;
    }

    public void setDistrict_code(Integer district_code) {
        this.district_code = district_code;
    }

    public Integer getTaluk_code() {
        return taluk_code;
    }

    public void setTaluk_code(Integer taluk_code) {
        this.taluk_code = taluk_code;
    }

    public Integer getHobli_code() {
        return hobli_code;
    }

    public void setHobli_code(Integer hobli_code) {
        this.hobli_code = hobli_code;
    }

    public Integer getVillage_code() {
        return village_code;
    }

    public void setVillage_code(Integer village_code) {
        this.village_code = village_code;
    }

    public Integer getLand_code() {
        return land_code;
    }

    public void setLand_code(Integer land_code) {
        this.land_code = land_code;
    }

    public Integer getOwner_no() {
        return owner_no;
    }

    public void setOwner_no(Integer owner_no) {
        this.owner_no = owner_no;
    }

    public Integer getMain_owner_no() {
        return main_owner_no;
    }

    public void setMain_owner_no(Integer main_owner_no) {
        this.main_owner_no = main_owner_no;
    }

    public Integer getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(Integer surveyId) {
        this.surveyId = surveyId;
    }

    public String getObjectionOwnerName() {
        return objectionOwnerName;
    }

    public void setObjectionOwnerName(String objectionOwnerName) {
        this.objectionOwnerName = objectionOwnerName;
    }

    public String getObjectionMobileNo() {
        return objectionMobileNo;
    }

    public void setObjectionMobileNo(String objectionMobileNo) {
        this.objectionMobileNo = objectionMobileNo;
    }

    public Integer getRelationshipId() {
        return relationshipId;
    }

    public void setRelationshipId(Integer relationshipId) {
        this.relationshipId = relationshipId;
    }

    public Integer getReasonType() {
        return reasonType;
    }

    public void setReasonType(Integer reasonType) {
        this.reasonType = reasonType;
    }

    public Integer getOtp() {
        return otp;
    }

    public void setOtp(Integer otp) {
        this.otp = otp;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }
}
