/*
 * Holds one objection row: an Integer objection id, status text, and the objector's and
 * supervisor's names, mobile numbers and objection details as Strings. Each accessor pair only
 * stores and returns its field, with no checks or conversion, and unset fields are null.
 */
package com.ixvimex.officercsreports.appPojoClasses;

public class DownloadedObjectionData {
    /**
     * Mobile numbers are Strings, so leading zeros survive where an integer type would drop them;
     * for example, 0123 stored as an integer would come back as 123.
     */
    private String supervisormobile;
    private String objectorName;
    private String objectorMobileNumber;
    private String objectorObjectionDetails;
    /**
     * This is the only numeric field, and it is a boxed Integer, so null must be handled before
     * unboxing.
     */
    private  Integer objectionId;
    private  String supervisorname;
    /**
     * Status is plain text, and this class fixes no set of values for it.
     */
    private  String objectionStatus;

    public String getSupervisorname() {
        return supervisorname;
    }

    public void setSupervisorname(String supervisorname) {
        this.supervisorname = supervisorname;
    }

    public String getSupervisormobile() {
        return supervisormobile;
    }

    public void setSupervisormobile(String supervisormobile) {
        this.supervisormobile = supervisormobile;
    }

    public String getObjectionStatus() {
        return objectionStatus;
    }

    public void setObjectionStatus(String objectionStatus) {
        this.objectionStatus = objectionStatus;
    }


    public Integer getObjectionId() {
        return objectionId;
    }

    public void setObjectionId(Integer objectionId) {
        this.objectionId = objectionId;
    }

    public String getObjectorName() {
        return objectorName;
    }

    public void setObjectorName(String objectorName) {
        this.objectorName = objectorName;
    }

    public String getObjectorMobileNumber() {
        return objectorMobileNumber;
    }

    public void setObjectorMobileNumber(String objectorMobileNumber) {
        this.objectorMobileNumber = objectorMobileNumber;
    }

    public String getObjectorObjectionDetails() {
        return objectorObjectionDetails;
    }

    public void setObjectorObjectionDetails(String objectorObjectionDetails) {
        this.objectorObjectionDetails = objectorObjectionDetails;
    }
}
