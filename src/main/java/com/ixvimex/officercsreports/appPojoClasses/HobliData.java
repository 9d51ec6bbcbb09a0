/*
 * Holds one hobli's location codes and its two names, with each field read and written through its
 * own getter and setter.
 */
package com.ixvimex.officercsreports.appPojoClasses;

public class HobliData {
    /**
     * The district, taluk and hobli codes together place the hobli; as boxed Integers they stay
     * null until set, and unboxing an unset one throws NullPointerException.
     */
    private Integer districtCode;
    private Integer talukCode;
    private Integer hobliCode;
    private String hobliNameKn;
    private String hobliNameEn;

    public Integer getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(Integer districtCode) {
        this.districtCode = districtCode;
    }

    public Integer getTalukCode() {
        return talukCode;
    }

    public void setTalukCode(Integer talukCode) {
        this.talukCode = talukCode;
    }

    public Integer getHobliCode() {
        return hobliCode;
    }

    public void setHobliCode(Integer hobliCode) {
        this.hobliCode = hobliCode;
    }

    public String getHobliNameKn() {
        return hobliNameKn;
    }

    public void setHobliNameKn(String hobliNameKn) {
        this.hobliNameKn = hobliNameKn;
    }

    public String getHobliNameEn() {
        return hobliNameEn;
    }

    public void setHobliNameEn(String hobliNameEn) {
        this.hobliNameEn = hobliNameEn;
    }
}
