/*
 * Covers the splash screen's two start paths: a first launch shows the officer and farmer choice,
 * while a registered user goes on to HomePage after a delay. It also checks farmer registration
 * against the test web service, once with the service reachable and once with the host pointed at
 * an address where nothing answers. A last test checks that the user-decide screen sets a layout.
 */
package com.ixvimex.officercsreports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ixvimex.officercsreports.appParserClasses.WebServiceConstants;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Map;

public class SplashScreenTest extends AppTestBase {

    @Test
    public void firstLaunchOffersOfficerAndFarmer() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();

        assertEquals(View.VISIBLE, splash.findViewById(R.id.lyt_button).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.lyt_note).getVisibility());
    }

    @Test
    public void registeredUserGoesOnToHomePageAfterThreeSeconds() {
        registerAs(2);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();

        assertEquals(View.GONE, splash.findViewById(R.id.lyt_button).getVisibility());
        // Nothing starts by 2900 ms, and 100 ms more starts HomePage, so the delay ends after 2.9
        // s and by 3 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(HomePage.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void farmerButtonRegistersTheFarmerAndOpensHomePage() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        int usersBefore = SERVICE.users().size();

        splash.findViewById(R.id.btn_farmer).performClick();
        settle();

        SharedPreferences prefs = splash.getSharedPreferences("user_data", 0);
        // The farmer is kept locally as user type 2 but is sent to the service as "3" with
        // district "0".
        assertEquals(2, prefs.getInt("user_type", 0));
        assertEquals(1, prefs.getInt("user_reg", 0));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomePage.class.getName(), next.getComponent().getClassName());
        // The flags must be exactly these two, so the new HomePage replaces the whole task and
        // back cannot return to the splash screen.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertEquals(usersBefore + 1, SERVICE.users().size());
        Map<String, String> farmer = SERVICE.users().get(usersBefore);
        assertEquals("3", farmer.get("UserType"));
        assertEquals("0", farmer.get("districtcode"));
    }

    @Test
    public void farmerRegistrationWithTheServiceDownStoresNothing() {
        String host = WebServiceConstants.HOST_URL;
        // HOST_URL is a static field, so it is swapped here and restored in finally to keep later
        // tests in the same JVM on the working service.
        WebServiceConstants.HOST_URL = SERVICE_DOWN;
        try {
            SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
            splash.findViewById(R.id.btn_farmer).performClick();
            settle();

            assertTrue(latestAlert().startsWith("ನೋಂದಣಿ ವಿಫಲವಾಗಿದೆ"));
            // 0 is the default for a missing key, so no registration was stored.
            assertEquals(0, splash.getSharedPreferences("user_data", 0).getInt("user_type", 0));
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            WebServiceConstants.HOST_URL = host;
        }
    }

    @Test
    public void userDecideScreenShowsItsLayout() {
        SplashScreenUserDecide screen = Robolectric.buildActivity(SplashScreenUserDecide.class).setup().get();

        ViewGroup content = screen.findViewById(android.R.id.content);
        // One child under the content frame shows that the activity set its layout.
        assertEquals(1, content.getChildCount());
    }
}
