/*
 * Follows an officer from the splash screen through the registration form to HomePage. It checks
 * the cascading place spinners, the refusal of a form without a name, and the record the test web
 * service receives.
 */
package com.ixvimex.officercsreports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Map;

public class RegistrationActivityTest extends AppTestBase {

    @Test
    public void officerRegistersFromTheSplashScreen() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        splash.findViewById(R.id.btn_officer).performClick();
        Intent toRegistration = shadowOf(splash).getNextStartedActivity();
        assertEquals(RegistrationActivity.class.getName(), toRegistration.getComponent().getClassName());

        RegistrationActivity form = Robolectric.buildActivity(RegistrationActivity.class, toRegistration).setup().get();
        settle();
        Spinner district = form.findViewById(R.id.spn_district);
        Spinner taluk = form.findViewById(R.id.spn_taluk);
        Spinner department = form.findViewById(R.id.spn_department);
        Spinner designation = form.findViewById(R.id.spn_designation);
        assertEquals(Arrays.asList(form.getString(R.string.home_spn_district), "ಬೆಂಗಳೂರು ಗ್ರಾಮಾಂತರ", "ಮಂಡ್ಯ"), items(district));
        // District position 2 narrows the taluk list to one entry.
        select(district, 2);
        assertEquals(Arrays.asList(form.getString(R.string.home_spn_taluk), "ಮದ್ದೂರು"), items(taluk));
        select(taluk, 1);
        select(department, 1);
        // Designations appear once a department is chosen; the 3 items are the prompt and two
        // designations.
        assertEquals(3, items(designation).size());
        select(designation, 2);
        ((EditText) form.findViewById(R.id.edt_mobile)).setText("9811122233");
        int usersBefore = SERVICE.users().size();

        // With the name still empty, the click is refused and the service gains no user.
        form.findViewById(R.id.btn_register).performClick();
        settle();
        assertEquals(form.getString(R.string.message_fill_all), latestAlert());
        assertEquals(usersBefore, SERVICE.users().size());

        ((EditText) form.findViewById(R.id.edt_name)).setText("ಸುರೇಶ್");
        form.findViewById(R.id.btn_register).performClick();
        settle();

        // The new user is appended at index usersBefore, and every field arrives as a string, for
        // example district "2", department "1" and designation "2".
        Map<String, String> officer = SERVICE.users().get(usersBefore);
        assertEquals(Arrays.asList("2", "1", "1", "ಸುರೇಶ್", "9811122233", "1", "2"), Arrays.asList(officer.get("districtcode"),
                officer.get("Talukcode"), officer.get("UserType"), officer.get("Name"), officer.get("MobileNumber"),
                officer.get("Department"), officer.get("Designation")));
        // Locally, the officer is stored as user type 1 and marked registered.
        assertEquals(1, form.getSharedPreferences("user_data", 0).getInt("user_type", 0));
        assertEquals(1, form.getSharedPreferences("user_data", 0).getInt("user_reg", 0));
        assertEquals(HomePage.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        // The null after the first intent shows that HomePage was the only screen started.
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
