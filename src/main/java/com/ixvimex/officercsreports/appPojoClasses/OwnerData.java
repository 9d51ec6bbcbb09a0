/*
 * Holds one owner's land record: a name, owner numbers, location codes, two survey-number fields,
 * surnocNo and hissaNo text, an extent as text and as numeric parts, a mobile number, a ResionType
 * code and an isCropDataCollected value. It implements Serializable, and every field is a String,
 * Integer or Double, all of which are serializable, so standard Java serialization can write a
 * whole instance. The accessors only store and return values, and none derives one field from
 * another.
 */
package com.ixvimex.officercsreports.appPojoClasses;

import java.io.Serializable;

public class OwnerData implements Serializable
{
    private String ownerName;
    /**
     * main_owner_no and owner_no are separate Integers; the class neither links them nor checks
     * one against the other.
     */
    private Integer main_owner_no;
    private Integer owner_no;
    /**
     * This line declares three String fields; Extent is plain text and is not computed from
     * ext_acre, ext_gunta or ext_fgunta.
     */
    private String surnocNo,hissaNo,Extent;
    /**
     * land_code and ext_acre are boxed Integers declared together, so either may be null, and
     * unboxing a null one throws NullPointerException.
     */
    private Integer land_code,ext_acre;
    /**
     * Keeping the mobile number as a String means leading zeros are not lost.
     */
    private String mobileNo;
    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    private Integer ext_gunta;
    /**
     * ext_fgunta is a Double while ext_gunta is an Integer, so only ext_fgunta can hold a
     * fractional value, and nothing keeps the two in step.
     */
    private Double ext_fgunta;
    /**
     * This is an Integer code whose values have no meaning defined in this class.
     */
    private Integer ResionType;

    private Integer district_code;
    private Integer taluk_code;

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

    /**
     * These fields are declared after the accessors that use them, which Java allows, so moving
     * them changes nothing.
     */
    private Integer hobli_code;
    private Integer village_code;

    /**
     * surveyNo (String) and survey_no (Integer) are independent; setting one leaves the other
     * unchanged, so callers that need both must set both.
     */
    private String surveyNo;

    private Integer survey_no;

    /**
     * This is a String rather than a boolean, so its state is read by comparing text, and null
     * means it was never set.
     */
    private String isCropDataCollected;

    public String getSurveyNo() {
        return surveyNo;
    }

    public void setSurveyNo(String surveyNo) {
        this.surveyNo = surveyNo;
    }

    public Integer getSurvey_no() {
        return survey_no;
    }

    public void setSurvey_no(Integer survey_no) {
        this.survey_no = survey_no;
    }

    public String getSurnocNo() {
        return surnocNo;
    }

    public void setSurnocNo(String surnocNo) {
        this.surnocNo = surnocNo;
    }

    public String getHissaNo() {
        return hissaNo;
    }

    public void setHissaNo(String hissaNo) {
        this.hissaNo = hissaNo;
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

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public Integer getExt_acre() {
        return ext_acre;
    }

    public void setExt_acre(Integer ext_acre) {
        this.ext_acre = ext_acre;
    }

    public Integer getExt_gunta() {
        return ext_gunta;
    }

    public void setExt_gunta(Integer ext_gunta) {
        this.ext_gunta = ext_gunta;
    }

    public Double getExt_fgunta() {
        return ext_fgunta;
    }

    public void setExt_fgunta(Double ext_fgunta) {
        this.ext_fgunta = ext_fgunta;
    }

    public Integer getResionType() {
        return ResionType;
    }

    public void setResionType(Integer resionType) {
        ResionType = resionType;
    }

    public String getExtent() {
        return Extent;
    }

    public void setExtent(String extent) {
        Extent = extent;
    }

    public String getIsCropDataCollected() {
        return isCropDataCollected;
    }

    public void setIsCropDataCollected(String isCropDataCollected) {
        this.isCropDataCollected = isCropDataCollected;
    }
}
