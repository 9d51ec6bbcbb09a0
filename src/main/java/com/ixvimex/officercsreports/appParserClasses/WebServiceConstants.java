/*
 * Holds the service namespace, the operation and result element names that SoapProxy sends and
 * reads, and the endpoint URLs. Most result names are the operation name with Result appended.
 */
package com.ixvimex.officercsreports.appParserClasses;

public class WebServiceConstants
{

    public static final String NAMESPACE = "http://tempuri.org/";
    public static final String GET_YEAR_SEASON_DATA = "GetYearandSeason";
    public static final String GET_YEAR_SEASON_DATA_RESULT = "GetYearandSeasonResult";
    public static final String GET_MASTER_DATA = "GetMasterData";
    public static final String GET_MASTER_DATA_RESULT = "GetMasterDataResult";
    public static final String GET_VILLAGE_SURVEY_NO_DETAILS = "GetVillageSurveyNoDetails";
    public static final String GET_VILLAGE_SURVEY_NO_DETAILS_RESULT = "GetVillageSurveyNoDetailsResult";
    public static final String GET_CROP_AADHAR_DETAILS = "GetCropandAaadharDetails_new";
    public static final String GET_CROP_AADHAR_DETAILS_RESULT = "GetCropandAaadharDetails_newResult";
    public static final String GET_SURVEYOR_DETAILS = "";
    public static final String GET_SURVEYOR_DETAILS_RESULT = "";
    public static final String SaveCSReportUsers = "SaveCSReportUsers";
    public static final String SaveCSReportUsersRESULT = "SaveCSReportUsersResult";



    /**
     * The web service's host ("http://host:port") from the system property "cropsurvey.host";
     * unset, each address keeps its own default host.
     */
    public static String host(String defaultHost) {
        return System.getProperty("cropsurvey.host", defaultHost);
    }

    /**
     * These URLs are computed once, when the class is first loaded, so the system property must be
     * set before then. One override moves all three URLs to the same host, and each keeps its own
     * path.
     */
    public static String HOST_URL_RP = host("http://203.0.113.1:65") + "/";

    /**
     * This is the .asmx endpoint for SoapProxy methods that take no url. HOST_URL_Rabi differs
     * from it only in its path.
     */
    public static String HOST_URL = host("http://203.0.113.2") + "/cropsurveyws2019/CropSurvey.asmx";
    public static String HOST_URL_Rabi = host("http://203.0.113.2") + "/cropsurveyws2019_Rabi/CropSurvey.asmx";



}
