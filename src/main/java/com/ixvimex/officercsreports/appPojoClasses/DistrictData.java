/*
 * Pairs a district's Integer code with its En and Kn name strings; the setters store values as
 * given, the getters return them, and each field is null until set.
 */
package com.ixvimex.officercsreports.appPojoClasses;

public class DistrictData {

    private String districtNameEn;
    /**
     * This is a boxed Integer, so a record without a code returns null rather than zero.
     */
    private Integer districtCode;
    private String districtNameKn;

    public String getDistrictNameEn ()
    {
        return districtNameEn;
    }

    public void setDistrictNameEn (String districtNameEn)
    {
        this.districtNameEn = districtNameEn;
    }

    public Integer getDistrictCode ()
    {
        return districtCode;
    }

    public void setDistrictCode (Integer districtCode)
    {
        this.districtCode = districtCode;
    }

    public String getDistrictNameKn ()
    {
        return districtNameKn;
    }

    public void setDistrictNameKn (String districtNameKn)
    {
        this.districtNameKn = districtNameKn;
    }
}
