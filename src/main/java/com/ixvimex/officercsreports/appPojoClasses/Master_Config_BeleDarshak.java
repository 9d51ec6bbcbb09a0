/*
 * Holds a season code with Normal and MSP objection From/To values and an
 * IS_MSP_Objection_Requierd value, all as Strings. The accessors only store and return them, with
 * no parsing, validation or ordering check between From and To. All fields start as null until
 * their setters are called.
 */
package com.ixvimex.officercsreports.appPojoClasses;

/**
 * Its fields and accessors match Config_BeleDarshak name for name, but the two types are unrelated
 * in code, so converting one into the other is a field-by-field copy.
 */
public class Master_Config_BeleDarshak {

    private  String Season_Code;

    private  String Normal_Objection_From;
    private String Normal_Objection_To;
    private String MSP_Objection_From;
    private String MSP_Objection_To;
    /**
     * Kept as text rather than a boolean, so its state is read by string comparison, and null
     * means unset.
     */
    private String IS_MSP_Objection_Requierd;

    public String getSeason_Code() {
        return Season_Code;
    }

    public void setSeason_Code(String season_Code) {
        Season_Code = season_Code;
    }

    public String getNormal_Objection_From() {
        return Normal_Objection_From;
    }

    public void setNormal_Objection_From(String normal_Objection_From) {
        Normal_Objection_From = normal_Objection_From;
    }

    public String getNormal_Objection_To() {
        return Normal_Objection_To;
    }

    public void setNormal_Objection_To(String normal_Objection_To) {
        Normal_Objection_To = normal_Objection_To;
    }

    public String getMSP_Objection_From() {
        return MSP_Objection_From;
    }

    public void setMSP_Objection_From(String MSP_Objection_From) {
        this.MSP_Objection_From = MSP_Objection_From;
    }

    public String getMSP_Objection_To() {
        return MSP_Objection_To;
    }

    public void setMSP_Objection_To(String MSP_Objection_To) {
        this.MSP_Objection_To = MSP_Objection_To;
    }

    public String getIS_MSP_Objection_Requierd() {
        return IS_MSP_Objection_Requierd;
    }

    public void setIS_MSP_Objection_Requierd(String IS_MSP_Objection_Requierd) {
        this.IS_MSP_Objection_Requierd = IS_MSP_Objection_Requierd;
    }
}
