/*
 * Holds the database file name, its schema version and the table and column names for the location
 * masters (district, taluk, hobli and village) and for years and seasons. Each lower location
 * level repeats the codes of every level above it. A taluk row carries a district code, and a
 * village row carries hobli, taluk and district codes, so any level can be filtered by its parent.
 */
package com.ixvimex.officercsreports.appDataBase;

public class DBConstants {
    public static final String DATABASE_NAME = "cropSurveyReportDatabase.db";
    public static final int DATABASE_VERSION = 4;

    //Districts Table

    public static final String TABLE_NAME_DISTRICT_MASTER_DETAILS = "District_Master";
    public static final String COLUMN_DISTRICT_MASTER_DETAILS_DISTRICT_CODE = "District_Code";
    public static final String COLUMN_DISTRICT_MASTER_DETAILS_DISTRICT_NAME_KN = "District_Name_kn";
    public static final String COLUMN_DISTRICT_MASTER_DETAILS_DISTRICT_NAME_EN = "District_Name_en";

    //Taluk Table

    public static final String TABLE_NAME_TALUK_MASTER_DETAILS = "Taluk_Master";
    public static final String COLUMN_TALUK_MASTER_DETAILS_TALUK_CODE = "Taluk_Code";
    public static final String COLUMN_TALUK_MASTER_DETAILS_TALUK_NAME_KN = "Taluk_Name_kn";
    public static final String COLUMN_TALUK_MASTER_DETAILSTALUK_NAME_EN = "Taluk_Name_en";
    /**
     * Same column name as the district table's code column, so taluk rows can be matched to their
     * district on District_Code.
     */
    public static final String COLUMN_TALUK_MASTER_DETAILS_DISTRICT_CODE = "District_Code";


    //Hobli Master Table

    public static final String TABLE_NAME_HOBLI_MASTER_DETAILS = "Hobli_Master";
    public static final String COLUMN_HOBLI_MASTER_DETAILS_HOBLI_CODE = "Hobli_Code";
    public static final String COLUMN_HOBLI_MASTER_DETAILS_HOBLI_NAME_KN = "Hobli_Name_kn";
    public static final String COLUMN_HOBLI_MASTER_DETAILS_HOBLI_NAME_EN = "Hobli_Name_en";
    /**
     * Hobli rows keep both parent codes. Taluk codes alone may then be read together with the
     * district code when picking hobli rows.
     */
    public static final String COLUMN_HOBLI_MASTER_DETAILS_TALUK_CODE = "Taluk_Code";
    public static final String COLUMN_HOBLI_MASTER_DETAILS_DISTRICT_CODE = "District_Code";

    //Village Master Table

    public static final String TABLE_NAME_VILLAGE_MASTER_DETAILS = "Village_Master";
    /**
     * The village columns use lower-case "_code" and "_name" suffixes, unlike the other tables.
     * Refer to them through these constants rather than retyping the strings.
     */
    public static final String COLUMN_VILLAGE_MASTER_DETAILS_VILLAGE_CODE = "Village_code";
    public static final String COLUMN_VILLAGE_MASTER_DETAILS_VILLAGE_NAME_KN = "Village_name_kn";
    public static final String COLUMN_VILLAGE_MASTER_DETAILS_VILLAGE_NAME_EN = "Village_name_en";
    public static final String COLUMN_VILLAGE_MASTER_DETAILS_HOBLI_CODE = "Hobli_code";
    public static final String COLUMN_VILLAGE_MASTER_DETAILS_TALUK_CODE = "Taluk_code";
    public static final String COLUMN_VILLAGE_MASTER_DETAILS_DISTRIC_CODE = "District_code";

    //Years Table
    public static final String TABLE_NAME_YEARS_TABLE = "Years_Table";
    public static final String COLUMN_YEARS_TABLE_YEAR_CODE = "Year_Code";
    public static final String COLUMN_YEARS_TABLE_YEAR = "Year";

    //Seasons Table
    public static final String TABLE_NAME_SEASONS_TABLE = "Seasons_Table";
    public static final String COLUMN_SEASONS_TABLE_SEASON_CODE = "Season_Code";
    /**
     * The seasons table defines only a Kannada name column, with no English name alongside the
     * code.
     */
    public static final String COLUMN_SEASONS_TABLE_SEASON_NAME_KN = "SeasonNameKn";


}
