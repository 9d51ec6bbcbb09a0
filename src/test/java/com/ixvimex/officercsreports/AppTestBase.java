package com.ixvimex.officercsreports;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.Spinner;

import com.ixvimex.officercsreports.appParserClasses.Parser;
import com.ixvimex.officercsreports.appParserClasses.SoapProxy;
import com.ixvimex.officercsreports.appPojoClasses.OwnerData;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cropsurvey.CropSurveyService;

/**
 * Runs the app against the web service stand-in, started once on a free loopback port; the app's
 * "cropsurvey.host" setting points at it before any address is read.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    static final CropSurveyService SERVICE;

    static {
        try {
            SERVICE = new CropSurveyService(0);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("cropsurvey.host", SERVICE.baseUrl());
    }

    /** An address where nothing answers. */
    static final String SERVICE_DOWN = "http://127.0.0.1:1/cropsurveyws2019/CropSurvey.asmx";

    final PausedExecutorService background = new PausedExecutorService();

    @Before
    public void runAsyncTasksOnOneBackgroundThread() {
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    @After
    public void stopBackgroundThread() {
        background.shutdownNow();
    }

    /**
     * The URL of a web service on a free loopback port that answers every operation with that
     * result text, for replies the stand-in never gives.
     */
    static String serviceAnswering(String result) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String operation = exchange.getRequestHeaders().getFirst("SOAPAction").replaceAll("\"|.*/", "");
            byte[] reply = ("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><" + operation
                    + "Response xmlns=\"http://tempuri.org/\"><" + operation + "Result>" + result + "</" + operation + "Result></"
                    + operation + "Response></soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/CropSurvey.asmx";
    }

    /** The URL HomePage picks for a season (the stand-in answers on any path). */
    static String seasonUrl() {
        return SERVICE.baseUrl() + "/cropsurveyws2019/CropSurvey.asmx";
    }

    /** Runs the AsyncTasks on their background thread and the main looper until both are idle. */
    void settle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        do {
            main.idleFor(Duration.ofMillis(100));
        } while (background.runAll() > 0);
    }

    void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        settle();
    }

    static List<String> items(Spinner spinner) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            items.add(spinner.getAdapter().getItem(i).toString());
        }
        return items;
    }

    static String latestAlert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null || !dialog.isShowing() ? null : shadowOf(dialog).getMessage().toString();
    }

    static void registerAs(int userType) {
        RuntimeEnvironment.getApplication().getSharedPreferences("user_data", 0).edit()
                .putInt("user_type", userType).putInt("user_reg", 1).commit();
    }

    /** An owner as HomePage hands it on: read from the service's survey-number reply by Parser. */
    static OwnerData owner(int district, int taluk, int hobli, int village, int surveyNo, String surveyNoText, String name) {
        String reply = new SoapProxy().GetVillageSurveyNoDetails(district, taluk, hobli, village, 1, 1, surveyNo, seasonUrl());
        for (OwnerData owner : new Parser(RuntimeEnvironment.getApplication()).getAllSurveyAndOwners(reply, surveyNoText)) {
            if (owner.getOwnerName().equals(name)) {
                return owner;
            }
        }
        throw new AssertionError("no owner " + name);
    }
}
