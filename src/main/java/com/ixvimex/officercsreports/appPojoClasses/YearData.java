/*
 * Pairs a String year label with an Integer yearCode; the two are set separately, and nothing
 * derives one from the other.
 */
package com.ixvimex.officercsreports.appPojoClasses;

public class YearData {
    private String year;
    private Integer yearCode;

    public Integer getYearCode() {
        return yearCode;
    }

    public void setYearCode(Integer yearCode) {
        this.yearCode = yearCode;
    }

    public String getYear ()
    {
        return year;
    }

    public void setYear (String year)
    {
        this.year = year;
    }

}
