/*
 * Stand-in for the crop-survey SOAP web service, which cannot be had here: a small HTTP server on
 * loopback that answers the operations the app calls, computing each reply from the request and
 * the data in cropsurvey-data.json. It also stands in for the SMS gateway that brings an OTP, and
 * serves each crop photo that the data lists as the placeholder image crop-photo.png.
 */
package cropsurvey;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

public class CropSurveyService {
    private static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String NAMESPACE = "http://tempuri.org/";

    private final JSONObject data;
    private final byte[] photo;
    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    /** Registered users, each the parameters of its SaveCSReportUsers call. */
    private final List<Map<String, String>> users = new ArrayList<>();
    /** OTPs sent, by owner and mobile number. */
    private final Map<String, String> otps = new HashMap<>();
    /** The last SMS sent to each mobile number. */
    private final Map<String, String> sms = new HashMap<>();
    private final List<JSONObject> objections = new ArrayList<>();

    /**
     * Starts serving on 127.0.0.1 at that port (0: a free one).
     */
    public CropSurveyService(int port) throws IOException, JSONException {
        try (InputStream in = CropSurveyService.class.getResourceAsStream("/cropsurvey-data.json")) {
            data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        try (InputStream in = CropSurveyService.class.getResourceAsStream("/crop-photo.png")) {
            photo = in.readAllBytes();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** "http://127.0.0.1:port": the value for the app's "cropsurvey.host" setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized List<Map<String, String>> users() {
        return new ArrayList<>(users);
    }

    /** The last SMS that the gateway stand-in sent to that number, or null. */
    public synchronized String lastSms(String mobileNo) {
        return sms.get(mobileNo);
    }

    public synchronized int objectionCount() {
        return objections.size();
    }

    public static void main(String[] args) throws Exception {
        CropSurveyService service = new CropSurveyService(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Crop survey web service stand-in at " + service.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (exchange.getRequestMethod().equals("GET") && isPhoto(exchange.getRequestURI().getPath())) {
            send(exchange, 200, "image/png", photo);
            return;
        }
        int status = 200;
        String body;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element operation = firstChild(firstChild(factory.newDocumentBuilder().parse(exchange.getRequestBody()).getDocumentElement()));
            Map<String, String> params = new HashMap<>();
            for (Node node = operation.getFirstChild(); node != null; node = node.getNextSibling()) {
                if (node instanceof Element) {
                    params.put(node.getLocalName(), node.getTextContent());
                }
            }
            String name = operation.getLocalName();
            String action = exchange.getRequestHeaders().getFirst("SOAPAction");
            if (!("\"" + NAMESPACE + name + "\"").equals(action)) {
                throw new IllegalArgumentException("SOAPAction " + action + " does not name the operation " + name);
            }
            String result = answer(name, params);
            if (result == null) {
                throw new IllegalArgumentException("Unknown operation " + name);
            }
            body = "<" + name + "Response xmlns=\"" + NAMESPACE + "\"><" + name + "Result>" + escape(result)
                    + "</" + name + "Result></" + name + "Response>";
        } catch (Exception e) {
            status = 500;
            body = "<soap:Fault><faultcode>soap:Server</faultcode><faultstring>" + escape(String.valueOf(e.getMessage()))
                    + "</faultstring></soap:Fault>";
        }
        byte[] reply = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + SOAP_ENV + "\"><soap:Body>"
                + body + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
        send(exchange, status, "text/xml; charset=utf-8", reply);
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] reply) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private boolean isPhoto(String path) {
        try {
            return !rows("CropPhotos", "Path", path).isEmpty();
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * The operation's result text, or null for an operation this service does not have.
     */
    private synchronized String answer(String operation, Map<String, String> p) throws JSONException {
        switch (operation) {
            case "GetYearandSeason":
                return tables("YearTable", "SeasonTable");
            case "GetMasterData":
                return tables("DistrictTable", "TaukTable", "HobliTable", "VillageTable");
            case "GetVillageSurveyNoDetails":
                return table("OwnerDetailsTable", rows("Owners", "census_dist_code", p.get("districtCode"), "census_taluk_code", p.get("TalukCode"),
                        "hobli_Code", p.get("hobliCode"), "village_code", p.get("VillageCode"), "survey_no", p.get("SurveyNo")), "No Data");
            case "GetCropandAaadharDetails_new":
                return table("CropDetails", cropDetails(p), "No Data");
            case "GetCropPhotoDetails": {
                List<JSONObject> photos = new ArrayList<>();
                for (JSONObject photo : rows("CropPhotos", "SurveyCropId", p.get("SurveyCropId"))) {
                    photos.add(new JSONObject().put("URL", baseUrl() + photo.getString("Path")));
                }
                return table("CropPhotoDetails", photos, "No Data");
            }
            case "Download_surveyorDetailss":
                return table("SurveyorDetails", surveyors(p.get("districtcode"), p.get("Talukcode"), p.get("hoblicode"), p.get("village_code")), "No Data");
            case "GetRepotingAppQuestion": {
                String name = p.get("tableName");
                return name.startsWith("Master_") && data.has(name) ? tables(name) : "No Data";
            }
            case "SaveCSReportUsers":
                users.add(p);
                return "Success";
            case "GenerateOTPforReport": {
                String otp = String.format("%04d", random.nextInt(10000));
                String mobileNo = p.get("mobNo");
                otps.put(ownerKey(p.get("districtcode"), p.get("talukcode"), p.get("hoblicode"), p.get("villagecode"),
                        p.get("Landcode"), p.get("OwnerNo")) + "/" + mobileNo, otp);
                sms.put(mobileNo, "Crop survey objection OTP: " + otp);
                System.out.println("SMS to " + mobileNo + ": " + sms.get(mobileNo));
                return "Success";
            }
            case "UploadObjectionData":
                return upload(new JSONObject(p.get("objectionData")));
            case "GetObjectionStatusDetails_new": {
                String owner = ownerKey(p.get("District_Code"), p.get("Taluk_Code"), p.get("Hobli_Code"), p.get("Village_Code"),
                        p.get("Land_Code"), p.get("OwnerNo"));
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject objection : objections) {
                    if (objection.getString("owner").equals(owner)) {
                        found.add(objection);
                    }
                }
                return table("ObjectDetails", found, "No Data");
            }
            default:
                return null;
        }
    }

    /**
     * Keeps the objection when its OTP is the one sent for that owner and mobile number.
     */
    private String upload(JSONObject o) throws JSONException {
        String owner = ownerKey(o.optString("district_code"), o.optString("taluk_code"), o.optString("hobli_code"),
                o.optString("village_code"), o.optString("land_code"), o.optString("owner_no"));
        String mobileNo = o.optString("objectionMobileNo");
        String otp = otps.get(owner + "/" + mobileNo);
        if (otp == null || Integer.parseInt(otp) != o.optInt("otp", -1)) {
            return "Invalid OTP";
        }
        otps.remove(owner + "/" + mobileNo);
        List<JSONObject> question = rows("Master_ReportingQuestions", "QuestionId", o.optString("reasonType"));
        List<JSONObject> supervisors = surveyors(o.optString("district_code"), o.optString("taluk_code"), o.optString("hobli_code"), o.optString("village_code"));
        JSONObject supervisor = supervisors.isEmpty() ? new JSONObject() : supervisors.get(0);
        objections.add(new JSONObject()
                .put("owner", owner)
                .put("ObjectionId", objections.size() + 1)
                .put("Farmer_Name", o.optString("objectionOwnerName"))
                .put("Farmer_MobileNo", mobileNo)
                .put("Question", question.isEmpty() ? "" : question.get(0).getString("Question"))
                .put("Objection_Name", "Pending")
                .put("Officer_Name", supervisor.optString("Officer_Name"))
                .put("MobileNo", supervisor.optString("MobileNo")));
        return "Success";
    }

    /**
     * The owner's crops, each with its survey number and its crop and place names.
     */
    private List<JSONObject> cropDetails(Map<String, String> p) throws JSONException {
        List<JSONObject> crops = new ArrayList<>();
        List<JSONObject> owner = rows("Owners", "census_dist_code", p.get("district"), "census_taluk_code", p.get("talukcode"), "hobli_Code", p.get("hoblicode"),
                "village_code", p.get("villagecode"), "land_Code", p.get("land_code"), "owner_no", p.get("ownerNo"));
        if (owner.isEmpty()) {
            return crops;
        }
        String district = p.get("district"), taluk = p.get("talukcode"), hobli = p.get("hoblicode");
        JSONObject village = rows("VillageTable", "District_code", district, "Taluk_Code", taluk, "Hobli_Code", hobli, "Village_Code", p.get("villagecode")).get(0);
        for (JSONObject crop : rows("Crops", "land_Code", p.get("land_code"), "owner_no", p.get("ownerNo"))) {
            crops.add(new JSONObject(crop.toString())
                    .put("SurveyNo", owner.get(0).getString("SurveyNo"))
                    .put("Crop_Name_Kan", rows("Master_Crop_Objection", "Crop_Code", crop.getString("Crop_Code")).get(0).getString("Crop_Name_Kan"))
                    .put("District_Name_kan", rows("DistrictTable", "District_code", district).get(0).getString("District_name_kan"))
                    .put("Taluk_Name_Kan", rows("TaukTable", "District_code", district, "Taluk_Code", taluk).get(0).getString("Taluk_Name_Kan"))
                    .put("Hobli_Name_Kan", rows("HobliTable", "District_code", district, "Taluk_Code", taluk, "Hobli_Code", hobli).get(0).getString("Hobli_Name_Kan"))
                    .put("Village_Name_Kan", village.getString("Village_Name_Kan")));
        }
        return crops;
    }

    private List<JSONObject> surveyors(String district, String taluk, String hobli, String village) throws JSONException {
        return rows("Surveyors", "District_Code", district, "Taluk_Code", taluk, "Hobli_Code", hobli, "Village_Code", village);
    }

    private static String ownerKey(String... codes) {
        return String.join("/", codes);
    }

    /**
     * The rows of a data table whose columns equal the given values, as text: column, value, ...
     */
    private List<JSONObject> rows(String tableName, String... columnsAndValues) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        JSONArray table = data.getJSONArray(tableName);
        for (int i = 0; i < table.length(); i++) {
            JSONObject row = table.getJSONObject(i);
            boolean matches = true;
            for (int c = 0; c < columnsAndValues.length; c += 2) {
                matches &= String.valueOf(row.opt(columnsAndValues[c])).equals(columnsAndValues[c + 1]);
            }
            if (matches) {
                found.add(row);
            }
        }
        return found;
    }

    private static String table(String name, List<JSONObject> rows, String noData) throws JSONException {
        return rows.isEmpty() ? noData : new JSONObject().put(name, new JSONArray(rows)).toString();
    }

    private String tables(String... names) throws JSONException {
        JSONObject result = new JSONObject();
        for (String name : names) {
            result.put(name, data.getJSONArray(name));
        }
        return result.toString();
    }

    private static Element firstChild(Element parent) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                return (Element) node;
            }
        }
        throw new IllegalArgumentException("empty " + parent.getLocalName());
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
