/*
 * Holds one taluk record: the district code it belongs to, its own taluk code and its names in two
 * fields.
 */
package com.ixvimex.officercsreports.appPojoClasses;

public class TalukData {
    private Integer districtCode;
    /**
     * Boxed like districtCode, so an unset code reads as null and unboxing it throws
     * NullPointerException.
     */
    private Integer talukCode;
    private String talukNameKn;
    private String talukNameEn;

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

    public String getTalukNameKn() {
        return talukNameKn;
    }

    public void setTalukNameKn(String talukNameKn) {
        this.talukNameKn = talukNameKn;
    }

    public String getTalukNameEn() {
        return talukNameEn;
    }

    public void setTalukNameEn(String talukNameEn) {
        this.talukNameEn = talukNameEn;
    }
}
