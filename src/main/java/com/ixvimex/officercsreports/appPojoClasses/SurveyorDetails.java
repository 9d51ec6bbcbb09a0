/*
 * Holds a surveyor's name, phone number and survey-number range as three Strings, each stored and
 * returned unchanged by its accessor pair.
 */
package com.ixvimex.officercsreports.appPojoClasses;

public class SurveyorDetails {
    private   String surveyorName;
    private  String phoneNo;

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getSurveyorName() {
        return surveyorName;
    }

    public void setSurveyorName(String surveyorName) {
        this.surveyorName = surveyorName;
    }

    public String getSurveyNoRange() {
        return surveyNoRange;
    }

    public void setSurveyNoRange(String surveyNoRange) {
        this.surveyNoRange = surveyNoRange;
    }

    /**
     * This field is declared below its accessors, which Java allows; the range is one String, so
     * the caller must parse out any bounds in it.
     */
    private  String surveyNoRange;
}
