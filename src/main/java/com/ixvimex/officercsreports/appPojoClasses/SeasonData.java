/*
 * Pairs an Integer season code with its Kn name string; the accessors store and return values
 * unchanged, and both fields are null until set.
 */
package com.ixvimex.officercsreports.appPojoClasses;

public class SeasonData {
    private String seasonNameKn;
    private Integer seasonCode;

    public Integer getSeasonCode() {
        return seasonCode;
    }

    public void setSeasonCode(Integer seasonCode) {
        this.seasonCode = seasonCode;
    }

    public String getSeasonNameKn ()
    {
        return seasonNameKn;
    }

    public void setSeasonNameKn (String seasonNameKn) {
        this.seasonNameKn = seasonNameKn;
    }
}
