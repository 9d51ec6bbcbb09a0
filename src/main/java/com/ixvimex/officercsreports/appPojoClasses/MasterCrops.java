/*
 * Maps an Integer cropId to its cropEng and cropKan name strings; the setters store values as
 * given, the getters return them, and each field is null until set.
 */
package com.ixvimex.officercsreports.appPojoClasses;

public class MasterCrops {

    /**
     * This is a boxed Integer, so an unset id reads as null, and unboxing it throws
     * NullPointerException.
     */
    private Integer cropId;
    private String cropEng;
    private String cropKan;

    public Integer getCropId() {
        return cropId;

    }

    public void setCropId(Integer cropId) {
        this.cropId = cropId;
    }

    public String getCropEng() {
        return cropEng;
    }

    public void setCropEng(String cropEng) {
        this.cropEng = cropEng;
    }

    public String getCropKan() {
        return cropKan;
    }

    public void setCropKan(String cropKan) {
        this.cropKan = cropKan;
    }
}
