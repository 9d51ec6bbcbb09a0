/*
 * Wraps operations of a .NET SOAP web service, one blocking method per operation, and returns the
 * named result element as a string. Every method follows the same path. A SoapObject named after
 * the operation in NAMESPACE receives the caller's parameters. A SOAP 1.1 envelope in .NET mode
 * carries it. HttpTransportSE posts it to WebServiceConstants.HOST_URL or to a url given by the
 * caller, with a SOAP action of NAMESPACE plus the operation name. No state is shared between
 * calls, because each call builds its own request, envelope and transport. A caller gets one of
 * three results: the result text, the string "Failure" for a fault or any exception, or null when
 * the reply body is neither.
 */
package com.ixvimex.officercsreports.appParserClasses;

import com.ixvimex.officercsreports.appPojoClasses.OwnerData;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Has no fields, so one instance can serve any number of calls. Each method runs the whole network
 * exchange on the calling thread and returns only when it ends.
 */
public class SoapProxy {

    /*** @return total response string from server service */
    public String GetYearandSeason()
    {

        // Stays null when the reply body is neither a SoapObject nor a SoapFault, so callers must
        // check for null as well as for "Failure".
        String responseString = null;
        try {
            // The operation name becomes the body element under NAMESPACE. This operation takes no
            // parameters, so nothing is added to the request.
            SoapObject request = new SoapObject(
                    WebServiceConstants.NAMESPACE,
                    WebServiceConstants.GET_YEAR_SEASON_DATA);

            // Selects a SOAP 1.1 envelope. Setting dotNet to true switches ksoap2 to the encoding
            // that .NET services such as this .asmx endpoint use.
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            // The timeout argument is Integer.MAX_VALUE milliseconds, 2147483647 ms or about 24.8
            // days, so in practice the call waits as long as the connection stays open.
            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    WebServiceConstants.HOST_URL,Integer.MAX_VALUE);

            // NAMESPACE is joined to the operation name with no separator, so it relies on
            // NAMESPACE ending in a slash.
            String SOAP_ACTION = WebServiceConstants.NAMESPACE
                    + WebServiceConstants.GET_YEAR_SEASON_DATA;

            // Blocks until the reply is parsed into envelope.bodyIn. Network and parse errors
            // throw here and reach the catch below.
            androidHttpTransport.call(SOAP_ACTION, envelope);
            if (envelope.bodyIn instanceof SoapObject) {
                // Reads the result by its element name. If that value is null, the toString call
                // throws and the catch turns it into "Failure".
                Object response = ((SoapObject) envelope.bodyIn)
                        .getProperty(WebServiceConstants.GET_YEAR_SEASON_DATA_RESULT);
                responseString = response.toString();
                // Prints the full response text to standard output on every successful call.
                System.out.println(responseString);
            } else if (envelope.bodyIn instanceof SoapFault) {
                // A SOAP fault in the body is reported with the same "Failure" string as a thrown
                // exception, so callers cannot tell the two apart.
                responseString = "Failure";
            }

        } catch (Exception exception) {
            // A single catch of Exception covers network, parsing and null-result errors alike.
            // The printed stack trace is the only record of which one happened.
            exception.printStackTrace();
            responseString = "Failure";
        }
        return responseString;
    }


    /*** @return total response string from server service */
    public String Download_surveyorDetailss(Integer districtCode,
                                           Integer talukCode, Integer hobliCode, Integer villageCode, String url) {
        String responseString = null;


        try {

            // The operation name is a literal here, not a WebServiceConstants entry. The same
            // spelling must appear in the request, the SOAP action and
            // "Download_surveyorDetailssResult".
            SoapObject request = new SoapObject(WebServiceConstants.NAMESPACE,
                    "Download_surveyorDetailss");
            // XML element names are case-sensitive, so the mixed forms districtcode, Talukcode,
            // hoblicode and village_code must stay exactly as the service declares them.
            request.addProperty("districtcode", districtCode);
            request.addProperty("Talukcode", talukCode);
            request.addProperty("hoblicode", hobliCode);
            request.addProperty("village_code", villageCode);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;

            envelope.setOutputSoapObject(request);

            // Posts to the caller's url instead of HOST_URL, so the caller chooses the endpoint,
            // for example HOST_URL or HOST_URL_Rabi.
            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    url,Integer.MAX_VALUE);

            String SOAP_ACTION = WebServiceConstants.NAMESPACE
                    + "Download_surveyorDetailss";

            // The action string must match the literal operation name above; if one is changed
            // without the other, the call is dispatched to a different operation or fails.
            androidHttpTransport.call(SOAP_ACTION, envelope);
            if (envelope.bodyIn instanceof SoapObject) {
                Object response = ((SoapObject) envelope.bodyIn)
                        .getProperty("Download_surveyorDetailssResult");
                responseString = response.toString();
                System.out.println(responseString);
            } else if (envelope.bodyIn instanceof SoapFault) {
                responseString = "Failure";
            }

        } catch (Exception exception) {
            exception.printStackTrace();
            responseString = "Failure";
        }
        return responseString;
    }

    //----------------------------------------------Download Master Settings----------------------------------------------.................

      /*** @return total response string from server service */
    public String DownloadMasterTables() {
        String responseString = null;
        try {
            // Takes no parameters and always posts to HOST_URL, as GetYearandSeason does.
            SoapObject request = new SoapObject(WebServiceConstants.NAMESPACE,
                    WebServiceConstants.GET_MASTER_DATA);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    WebServiceConstants.HOST_URL,Integer.MAX_VALUE);

            String SOAP_ACTION = WebServiceConstants.NAMESPACE
                    + WebServiceConstants.GET_MASTER_DATA;

            androidHttpTransport.call(SOAP_ACTION, envelope);
            if (envelope.bodyIn instanceof SoapObject) {
                // The element name comes from GET_MASTER_DATA_RESULT. That constant and
                // GET_MASTER_DATA must change together if the operation is renamed.
                Object response = ((SoapObject) envelope.bodyIn)
                        .getProperty(WebServiceConstants.GET_MASTER_DATA_RESULT);
                responseString = response.toString();
                System.out.println(responseString);
            } else if (envelope.bodyIn instanceof SoapFault) {
                responseString = "Failure";
            }

        } catch (Exception exception) {
            exception.printStackTrace();
            responseString = "Failure";
        }
        return responseString;
    }



    //----------------------------------------------Download survey Nos----------------------------------------------.................

    /*** @return total response string from server service */
    public String GetVillageSurveyNoDetails(Integer districtCode,
                                            Integer talukCode, Integer hobliCode, Integer villageCode,
                                            Integer yearCode, Integer seasonCode, Integer SurveyNo, String url)
    {

        String responseString = null;
        try {
            SoapObject request = new SoapObject(
                    WebServiceConstants.NAMESPACE,
                    WebServiceConstants.GET_VILLAGE_SURVEY_NO_DETAILS
            );
            // Seven codes are sent under this operation's own casing (districtCode, TalukCode,
            // VillageCode, Year_Code). These differ from the names Download_surveyorDetailss uses
            // for the same values.
            request.addProperty("districtCode", districtCode);
            request.addProperty("TalukCode", talukCode);
            request.addProperty("hobliCode", hobliCode);
            request.addProperty("VillageCode", villageCode);
            request.addProperty("Year_Code", yearCode);
            request.addProperty("Season_Code", seasonCode);
            request.addProperty("SurveyNo", SurveyNo);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            // The caller's url decides which service instance answers the survey-number query.
            HttpTransportSE androidHttpTransport = new HttpTransportSE(url,Integer.MAX_VALUE);

            String SOAP_ACTION = WebServiceConstants.NAMESPACE
                    + WebServiceConstants.GET_VILLAGE_SURVEY_NO_DETAILS;

            androidHttpTransport.call(SOAP_ACTION, envelope);
            if (envelope.bodyIn instanceof SoapObject) {
                // The name of the result element comes from GET_VILLAGE_SURVEY_NO_DETAILS_RESULT,
                // which matches the operation constant with Result appended.
                Object response = ((SoapObject) envelope.bodyIn)
                        .getProperty(WebServiceConstants.GET_VILLAGE_SURVEY_NO_DETAILS_RESULT);
                responseString = response.toString();
                System.out.println(responseString);
            } else if (envelope.bodyIn instanceof SoapFault) {
                responseString = "Failure";
            }

        } catch (Exception exception) {
            exception.printStackTrace();
            responseString = "Failure";
        }
        return responseString;
    }


    //----------------------------------------------DOWNLOAD POSSESSOR AND CROP----------------------------------------------.................

    public String GetCropandAaadharDetails(Integer districtCode,
                                           Integer talukCode, Integer hobliCode, Integer villageCode,
                                           Integer yearCode, Integer seasonCode, Integer SurveyNo,
                                           OwnerData ownerData, String url)
    {

        // A null ownerData throws at the first getter call inside the try, so the method returns
        // "Failure" without any network call.
        String responseString = null;
        try {
            SoapObject request = new SoapObject(
                    WebServiceConstants.NAMESPACE,
                    WebServiceConstants.GET_CROP_AADHAR_DETAILS
            );
            // Here the district code goes out under the name district, and the other location
            // names are all lower case. They must match this operation rather than the others.
            request.addProperty("district", districtCode);
            request.addProperty("talukcode", talukCode);
            request.addProperty("hoblicode", hobliCode);
            request.addProperty("villagecode", villageCode);
            request.addProperty("Year_Code", yearCode);
            request.addProperty("Season_Code", seasonCode);
            request.addProperty("surveyNo", SurveyNo);
            // The five owner fields are passed exactly as the getters return them. The objection
            // methods below instead wrap land code and owner number in String.valueOf.
            request.addProperty("surnoc_v", ownerData.getSurnocNo());
            request.addProperty("hissaNo", ownerData.getHissaNo());
            request.addProperty("land_code", ownerData.getLand_code());
            request.addProperty("ownerNo", ownerData.getOwner_no());
            request.addProperty("mainowner_no", ownerData.getMain_owner_no());

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            HttpTransportSE androidHttpTransport = new HttpTransportSE(url,Integer.MAX_VALUE);

            String SOAP_ACTION = WebServiceConstants.NAMESPACE
                    + WebServiceConstants.GET_CROP_AADHAR_DETAILS;

            // The operation and action come from GET_CROP_AADHAR_DETAILS, which names the _new
            // variant of the service operation.
            androidHttpTransport.call(SOAP_ACTION, envelope);
            if (envelope.bodyIn instanceof SoapObject) {
                Object response = ((SoapObject) envelope.bodyIn)
                        .getProperty(WebServiceConstants.GET_CROP_AADHAR_DETAILS_RESULT);
                responseString = response.toString();
                System.out.println(responseString);
            } else if (envelope.bodyIn instanceof SoapFault) {
                responseString = "Failure";
            }

        } catch (Exception exception) {
            exception.printStackTrace();
            responseString = "Failure";
        }
        return responseString;
    }

    //----------------------------------------------DOWNLOAD IMAGES----------------------------------------------.................

    public String GetImages(Integer cropId,
                            Integer surveyId, String url) {
        String responseString = null;
        try {

            // Calls the GetCropPhotoDetails operation by literal name. cropId is sent as
            // SurveyCropId and surveyId as SurveyId.
            SoapObject request = new SoapObject(WebServiceConstants.NAMESPACE,
                    "GetCropPhotoDetails");
            request.addProperty("SurveyCropId", cropId);
            request.addProperty("SurveyId", surveyId);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    url,Integer.MAX_VALUE);

            String SOAP_ACTION = WebServiceConstants.NAMESPACE
                    + "GetCropPhotoDetails";

            androidHttpTransport.call(SOAP_ACTION, envelope);
            if (envelope.bodyIn instanceof SoapObject) {
                // Reads GetCropPhotoDetailsResult and returns whatever text form the service gives
                // it, with no decoding done here.
                Object response = ((SoapObject) envelope.bodyIn)
                        .getProperty("GetCropPhotoDetailsResult");
                responseString = response.toString();
                System.out.println(responseString);
            } else if (envelope.bodyIn instanceof SoapFault) {
                responseString = "Failure";
            }

        } catch (Exception exception) {
            exception.printStackTrace();
            responseString = "Failure";
        }
        return responseString;
    }

    //----------------------------------------------SAVE CS REPORT USER DETAILS----------------------------------------------.................

    public String SaveCsReportUserDetails(Integer district_code,
                                            Integer taluk_code, Integer UserType, String Name,
                                            String MobileNumber,String Department,String Designation){
        String responseString = null;


        try {

            // Posts the user details to SaveCSReportUsers at the fixed HOST_URL. Unlike most
            // methods here, the caller cannot choose the endpoint.
            SoapObject request = new SoapObject(WebServiceConstants.NAMESPACE,
                    WebServiceConstants.SaveCSReportUsers);
            request.addProperty("districtcode", district_code);
            request.addProperty("Talukcode", taluk_code);
            request.addProperty("UserType", UserType);
            // The string arguments are sent as given, and this method does no checking for empty
            // or null values.
            request.addProperty("Name", Name);
            request.addProperty("MobileNumber", MobileNumber);
            request.addProperty("Department", Department);
            request.addProperty("Designation", Designation);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;

            envelope.setOutputSoapObject(request);

            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    WebServiceConstants.HOST_URL,Integer.MAX_VALUE);

            String SOAP_ACTION = WebServiceConstants.NAMESPACE
                    + WebServiceConstants.SaveCSReportUsers;

            androidHttpTransport.call(SOAP_ACTION, envelope);
            if (envelope.bodyIn instanceof SoapObject) {
                // SaveCSReportUsersRESULT names the element whose text is returned. What the
                // service puts there is left to the caller to interpret.
                Object response = ((SoapObject) envelope.bodyIn)
                        .getProperty(WebServiceConstants.SaveCSReportUsersRESULT);
                responseString = response.toString();
                System.out.println(responseString);
            } else if (envelope.bodyIn instanceof SoapFault) {
                responseString = "Failure";
            }

        } catch (Exception exception) {
            exception.printStackTrace();
            responseString = "Failure";
        }
        return responseString;
    }


    //----------------------------------------------DOWNLOAD MASTER REALTIONSHIPS----------------------------------------------.................

    public String GetMasterRelation(String CS_LoginID, String table,
                                    Integer Year_Code, Integer Season_Code, Integer district_code,
                                    String url)
    {

        String responseString = null;
        try {
            // Calls the GetRepotingAppQuestion operation, whose name differs from this method's
            // name, so a search for the method name will not find the operation.
            SoapObject request = new SoapObject(
                    WebServiceConstants.NAMESPACE,
                    "GetRepotingAppQuestion"
            );
            // The names of some parameters differ from the arguments: CS_LoginID is sent as
            // loginId, table as tableName and district_code as district_Code.
            request.addProperty("loginId", CS_LoginID);
            request.addProperty("tableName", table);
            request.addProperty("Year_Code", Year_Code);
            request.addProperty("Season_Code", Season_Code);
            request.addProperty("district_Code", district_code);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            HttpTransportSE androidHttpTransport = new HttpTransportSE(url,Integer.MAX_VALUE);

            String SOAP_ACTION = WebServiceConstants.NAMESPACE
                    + "GetRepotingAppQuestion";

            androidHttpTransport.call(SOAP_ACTION, envelope);
            if (envelope.bodyIn instanceof SoapObject) {
                Object response = ((SoapObject) envelope.bodyIn)
                        .getProperty("GetRepotingAppQuestionResult");
                responseString = response.toString();
                System.out.println(responseString);
            } else if (envelope.bodyIn instanceof SoapFault) {
                responseString = "Failure";
            }

        } catch (Exception exception) {
            exception.printStackTrace();
            responseString = "Failure";
        }
        return responseString;
    }

    //----------------------------------------------GENERATE OTP for OBJECTION----------------------------------------------.................

    public String GenerateOTPforReport(OwnerData ownerData, String obj_mno,
                                       String obj_type, String url) {
        String responseString = null;


        try {

            SoapObject request = new SoapObject(WebServiceConstants.NAMESPACE,
                    "GenerateOTPforReport");
            // The location codes come from ownerData, so a null ownerData fails here inside the
            // try and yields "Failure".
            request.addProperty("districtcode", ownerData.getDistrict_code());
            request.addProperty("talukcode", ownerData.getTaluk_code());
            request.addProperty("hoblicode", ownerData.getHobli_code());
            request.addProperty("villagecode", ownerData.getVillage_code());
            // String.valueOf turns land code and owner number into text before they are sent, so
            // they are serialized as strings.
            request.addProperty("Landcode", String.valueOf(ownerData.getLand_code()));
            request.addProperty("OwnerNo", String.valueOf(ownerData.getOwner_no()));
            // obj_mno is sent as mobNo and obj_type as MSP.
            request.addProperty("mobNo", obj_mno);
            request.addProperty("MSP", obj_type);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;

            envelope.setOutputSoapObject(request);

            HttpTransportSE androidHttpTransport = new HttpTransportSE(url,Integer.MAX_VALUE);

            String SOAP_ACTION = WebServiceConstants.NAMESPACE
                    + "GenerateOTPforReport";

            androidHttpTransport.call(SOAP_ACTION, envelope);
            if (envelope.bodyIn instanceof SoapObject) {
                Object response = ((SoapObject) envelope.bodyIn)
                        .getProperty("GenerateOTPforReportResult");
                responseString = response.toString();
                System.out.println(responseString);
            } else if (envelope.bodyIn instanceof SoapFault) {
                responseString = "Failure";
            }

        } catch (Exception exception) {
            exception.printStackTrace();
            responseString = "Failure";
        }
        return responseString;
    }

    //----------------------------------------------Upload Objection----------------------------------------------.................

       public String UploadObjectionData(String obj_data, String imei, String url) {
        String responseString = null;
        try {

            // obj_data goes out as one string parameter, so the caller must build any structure it
            // contains before this call.
            SoapObject request = new SoapObject(WebServiceConstants.NAMESPACE,
                    "UploadObjectionData");
            // The imei argument is sent under the name IMEINo, next to the data.
            request.addProperty("IMEINo", imei);
            request.addProperty("objectionData", obj_data);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            HttpTransportSE androidHttpTransport = new HttpTransportSE(url,Integer.MAX_VALUE);

            String SOAP_ACTION = WebServiceConstants.NAMESPACE
                    + "UploadObjectionData";

            androidHttpTransport.call(SOAP_ACTION, envelope);
            if (envelope.bodyIn instanceof SoapObject) {
                Object response = ((SoapObject) envelope.bodyIn)
                        .getProperty("UploadObjectionDataResult");
                responseString = response.toString();
                System.out.println(responseString);
            } else if (envelope.bodyIn instanceof SoapFault) {
                responseString = "Failure";
            }

        } catch (Exception exception) {
            exception.printStackTrace();
            responseString = "Failure";
        }
        return responseString;
    }




    //----------------------------------------------GET OBJECTION STATUS----------------------------------------------.................

    public String GetObjectionStatus(OwnerData ownerData) {
        String responseString = null;
        try {
            // Needs only ownerData and always posts to HOST_URL. The details variant below takes a
            // url instead.
            SoapObject request = new SoapObject(WebServiceConstants.NAMESPACE,
                    "GetObjectionStatus");
            request.addProperty("districtCode", ownerData.getDistrict_code());
            request.addProperty("talukCode", ownerData.getTaluk_code());
            request.addProperty("hobliCode", ownerData.getHobli_code());
            request.addProperty("villageCode", ownerData.getVillage_code());
            // Land code and owner number are sent as strings, as in GenerateOTPforReport, but
            // under the lower-case names landCode and ownerNo.
            request.addProperty("landCode", String.valueOf(ownerData.getLand_code()));
            request.addProperty("ownerNo", String.valueOf(ownerData.getOwner_no()));

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    WebServiceConstants.HOST_URL,Integer.MAX_VALUE);

            // The action is built inline from the literal operation name, so it must be kept equal
            // to the name passed to the SoapObject.
            String SOAP_ACTION = WebServiceConstants.NAMESPACE + "GetObjectionStatus";

            androidHttpTransport.call(SOAP_ACTION, envelope);
            if (envelope.bodyIn instanceof SoapObject) {
                Object response = ((SoapObject) envelope.bodyIn)
                        .getProperty("GetObjectionStatusResult");
                responseString = response.toString();
                System.out.println(responseString);
            } else if (envelope.bodyIn instanceof SoapFault) {
                responseString = "Failure";
            }

        } catch (Exception exception) {
            exception.printStackTrace();
            responseString = "Failure";
        }
        return responseString;
    }


    //----------------------------------------------GET OBJECTION STATUS DETAILS----------------------------------------------.................

    public String GetObjectionStatusDetails(OwnerData ownerData, Integer yearCode,
                                            Integer seasonCode, String url) {

        String responseString = null;
        try {
            // Calls GetObjectionStatusDetails_new. Its parameter names (District_Code, Land_Code,
            // Year_code) follow their own casing, separate from GetObjectionStatus.
            SoapObject request = new SoapObject(WebServiceConstants.NAMESPACE,
                    "GetObjectionStatusDetails_new");
            request.addProperty("District_Code", ownerData.getDistrict_code());
            request.addProperty("Taluk_Code", ownerData.getTaluk_code());
            request.addProperty("Hobli_Code", ownerData.getHobli_code());
            request.addProperty("Village_Code", ownerData.getVillage_code());
            request.addProperty("Land_Code", String.valueOf(ownerData.getLand_code()));
            request.addProperty("OwnerNo", String.valueOf(ownerData.getOwner_no()));
            // The year and season codes narrow this query beyond the owner fields that
            // GetObjectionStatus sends.
            request.addProperty("Year_code", yearCode);
            request.addProperty("Season_code", seasonCode);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            // Posts to the caller's url, while GetObjectionStatus always uses HOST_URL.
            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    url,Integer.MAX_VALUE);

            String SOAP_ACTION = WebServiceConstants.NAMESPACE + "GetObjectionStatusDetails_new";

            androidHttpTransport.call(SOAP_ACTION, envelope);
            if (envelope.bodyIn instanceof SoapObject) {
                Object response = ((SoapObject) envelope.bodyIn)
                        .getProperty("GetObjectionStatusDetails_newResult");
                responseString = response.toString();
                System.out.println(responseString);
            } else if (envelope.bodyIn instanceof SoapFault) {
                responseString = "Failure";
            }

        } catch (Exception exception) {
            exception.printStackTrace();
            responseString = "Failure";
        }
        return responseString;
    }

}
