/*
 * Checks the home screen against the test web service. The menu downloads years, seasons and the
 * place masters into spinners, each chosen place fills the next spinner, and a typed survey number
 * fetches survey numbers and then owners. Other tests cover a missing connection, an unfinished
 * place choice, and which screen the show and surveyor buttons open, with which extras. Spinner
 * positions count from 1 because position 0 is the prompt string, and every downloading step is
 * followed by settle().
 */
package com.ixvimex.officercsreports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.Spinner;

import com.ixvimex.officercsreports.appPojoClasses.OwnerData;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

public class HomePageTest extends AppTestBase {
    HomePage home;

    @Before
    public void openHomePage() {
        // These are granted before the activity is built, so every permission holds while it is
        // created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO);
        // Stores user type 2 as registered before HomePage is built.
        registerAs(2);
        home = Robolectric.buildActivity(HomePage.class).setup().get();
    }

    private Spinner spinner(int id) {
        return home.findViewById(id);
    }

    @Test
    public void yearsAndSeasonsDownloadIntoTheirSpinners() {
        shadowOf(home).clickMenuItem(R.id.download_year_season);
        settle();

        assertEquals(Arrays.asList(home.getString(R.string.home_spn_year), "2019-20", "2020-21"), items(spinner(R.id.year)));
        assertEquals(Arrays.asList(home.getString(R.string.home_spn_season), "ಮುಂಗಾರು", "ಹಿಂಗಾರು", "ಬೇಸಿಗೆ"), items(spinner(R.id.season)));
        // Season position 2 switches selectedURL to a different service path, so each season
        // reaches its own web service address.
        select(spinner(R.id.season), 2);
        assertEquals(SERVICE.baseUrl() + "/cropsurveyws2019_Rabi/CropSurvey.asmx", home.selectedURL);
    }

    @Test
    public void masterTablesFillTheChainOfPlaces() {
        shadowOf(home).clickMenuItem(R.id.download_master);
        settle();

        // Each selection fills only the next spinner down: district, then taluk, hobli and
        // village.
        assertEquals(Arrays.asList(home.getString(R.string.home_spn_district), "ಬೆಂಗಳೂರು ಗ್ರಾಮಾಂತರ", "ಮಂಡ್ಯ"), items(spinner(R.id.spn_district_code)));
        select(spinner(R.id.spn_district_code), 1);
        assertEquals(Arrays.asList(home.getString(R.string.home_spn_taluk), "ದೇವನಹಳ್ಳಿ", "ದೊಡ್ಡಬಳ್ಳಾಪುರ"), items(spinner(R.id.spn_taluk_code)));
        select(spinner(R.id.spn_taluk_code), 1);
        assertEquals(Arrays.asList(home.getString(R.string.home_spn_hobli), "ಕಸಬಾ", "ಕುಂದಾಣ"), items(spinner(R.id.spn_hobli_code)));
        select(spinner(R.id.spn_hobli_code), 1);
        assertEquals(Arrays.asList(home.getString(R.string.home_spn_village), "ಆವತಿ", "ಬೂದಿಗೆರೆ"), items(spinner(R.id.spn_village_code)));
    }

    /** Downloads the masters and chooses 2019-20, the first season and the village Avathi (101). */
    private void chooseVillage() {
        // Both downloads are queued before a single settle(), which runs them all; position 1
        // everywhere picks the first real entry, which gives the codes 1, 1, 1 and village 101
        // checked later.
        shadowOf(home).clickMenuItem(R.id.download_year_season);
        shadowOf(home).clickMenuItem(R.id.download_master);
        settle();
        select(spinner(R.id.year), 1);
        select(spinner(R.id.season), 1);
        select(spinner(R.id.spn_district_code), 1);
        select(spinner(R.id.spn_taluk_code), 1);
        select(spinner(R.id.spn_hobli_code), 1);
        select(spinner(R.id.spn_village_code), 1);
    }

    private void chooseSurveyNo(String surveyNo) {
        // Selects by text through indexOf, so the order of the survey numbers does not matter.
        select(spinner(R.id.spn_survey_no), items(spinner(R.id.spn_survey_no)).indexOf(surveyNo));
    }

    @Test
    public void surveyNumberDetailsFillSurveyNumbersThenOwners() {
        chooseVillage();
        ((EditText) home.findViewById(R.id.edt_text_survey_no)).setText("12");
        home.findViewById(R.id.btn_get_details).performClick();
        // Only the background work runs here; the main looper stays idle until settle().
        background.runAll();
        assertEquals("the spinner's list changes only on the main thread", 0, spinner(R.id.spn_survey_no).getAdapter().getCount());
        settle();

        // Compared as sets, since the order is left unchecked; "12" yields both sub-numbers, each
        // with its own owner list.
        assertEquals(new HashSet<>(Arrays.asList("12/*/1", "12/*/2")), new HashSet<>(items(spinner(R.id.spn_survey_no))));
        chooseSurveyNo("12/*/1");
        assertEquals(Arrays.asList(home.getString(R.string.home_spn_owner_name), "ರಾಮಯ್ಯ", "ಸೀತಮ್ಮ"), items(spinner(R.id.spn_owner)));
        chooseSurveyNo("12/*/2");
        assertEquals(Arrays.asList(home.getString(R.string.home_spn_owner_name), "ಕೃಷ್ಣಪ್ಪ"), items(spinner(R.id.spn_owner)));
        select(spinner(R.id.spn_owner), 1);
        // Choosing an owner stores its record in selectedOwnerDetails.
        assertEquals("ಕೃಷ್ಣಪ್ಪ", home.selectedOwnerDetails.getOwnerName());
    }

    @Test
    public void withoutAConnectionNothingIsDownloaded() {
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes Internet.isAvailable return false.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        shadowOf(home).clickMenuItem(R.id.download_year_season);
        settle();

        assertEquals("Please Turn on the Internet to download the master details", latestAlert());
        // A count of 1 means the year spinner holds only its prompt.
        assertEquals(1, spinner(R.id.year).getCount());
    }

    @Test
    public void getDetailsWithAPlaceUnchosenAsksToSelectAll() {
        ((EditText) home.findViewById(R.id.edt_text_survey_no)).setText("12");
        // No master was downloaded, so no place is chosen; the click must stop at the select-all
        // alert with the survey spinner still empty.
        home.findViewById(R.id.btn_get_details).performClick();
        settle();

        assertEquals(home.getString(R.string.message_select_all), latestAlert());
        assertEquals(0, spinner(R.id.spn_survey_no).getCount());
    }

    @Test
    public void showOpensTheCropReportOnlyForASurveyedOwnerAndSurveyorsOpenForTheVillage() {
        chooseVillage();
        ((EditText) home.findViewById(R.id.edt_text_survey_no)).setText("12");
        home.findViewById(R.id.btn_get_details).performClick();
        settle();

        chooseSurveyNo("12/*/1");
        for (int owner = 1; owner <= 2; owner++) { // crop data collected "Y", then "N"
            select(spinner(R.id.spn_owner), owner);
            home.findViewById(R.id.buttonShow).performClick();
            Intent report = shadowOf(home).getNextStartedActivity();
            assertEquals(SurveyList.class.getName(), report.getComponent().getClassName());
            assertEquals(Arrays.asList(1, 1, 1, 101, 1, 1, 12), Arrays.asList(report.getIntExtra("DC", 0), report.getIntExtra("TC", 0),
                    report.getIntExtra("HC", 0), report.getIntExtra("VC", 0), report.getIntExtra("YC", 0), report.getIntExtra("SC", 0),
                    report.getIntExtra("SN", 0)));
            assertEquals(items(spinner(R.id.spn_owner)).get(owner), ((OwnerData) report.getSerializableExtra("OD")).getOwnerName());
            assertEquals(seasonUrl(), report.getStringExtra("URL"));
        }

        chooseSurveyNo("12/*/2");
        select(spinner(R.id.spn_owner), 1);
        home.findViewById(R.id.buttonShow).performClick();
        assertEquals(home.getString(R.string.mesage_crop_survey_not_done), latestAlert());
        assertNull(shadowOf(home).getNextStartedActivity());

        // The surveyor list needs only the village's place codes and the season URL, not an owner.
        home.findViewById(R.id.btn_get_surveyor).performClick();
        Intent surveyors = shadowOf(home).getNextStartedActivity();
        assertEquals(SurveyorDetailsActivity.class.getName(), surveyors.getComponent().getClassName());
        assertEquals(Arrays.asList(1, 1, 1, 101), Arrays.asList(surveyors.getIntExtra("DC", 0), surveyors.getIntExtra("TC", 0),
                surveyors.getIntExtra("HC", 0), surveyors.getIntExtra("VC", 0)));
        assertEquals(seasonUrl(), surveyors.getStringExtra("URL"));
    }
}
