/*
 * Describes one village by its district, taluk, hobli and village Integer codes plus En and Kn
 * name strings. Each accessor pair only stores and returns its field, and unset fields are null.
 */
package com.ixvimex.officercsreports.appPojoClasses;

public class VillageData {
    private String villageNameEn;
    /**
     * The code fields are independent boxed Integers; the class does not check that a village code
     * belongs to the given hobli, taluk or district, and unboxing any unset one throws
     * NullPointerException.
     */
    private Integer districtCode;
    private Integer talukCode;
    private Integer hobliCode;
    private Integer villageCode;
    private String villageNameKn;

    public String getVillageNameEn ()
    {
        return villageNameEn;
    }

    public void setVillageNameEn (String villageNameEn)
    {
        this.villageNameEn = villageNameEn;
    }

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

    public Integer getVillageCode() {
        return villageCode;
    }

    public void setVillageCode(Integer villageCode) {
        this.villageCode = villageCode;
    }

    public String getVillageNameKn() {
        return villageNameKn;
    }

    public void setVillageNameKn(String villageNameKn) {
        this.villageNameKn = villageNameKn;
    }
}
