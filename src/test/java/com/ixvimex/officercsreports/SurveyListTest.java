/*
 * Robolectric tests of the SurveyList screen that start it for one owner and then read what it
 * shows. open() builds the intent with the same extras each time, runs the activity through setup
 * and calls settle() before any assertion. cell() reads one cell of a TableLayout. From test to
 * test, only the code passed to registerAs, the owner name, the season code and, in the last test,
 * the URL in selectedURL change. The tests check the crop table, the no-data label, the objection
 * controls and the photo panel.
 */
package com.ixvimex.officercsreports;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.ixvimex.officercsreports.appPojoClasses.OwnerData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

public class SurveyListTest extends AppTestBase {

    /** SurveyList for an owner of survey number 12 in Avathi (101), started as HomePage starts it. */
    private SurveyList open(String surveyNo, String ownerName, int season) {
        // The codes 1, 1, 1, 101 and 12 repeat the values of the DC, TC, HC, VC and SN extras
        // below, so the owner and the intent name the same place and survey; only surveyNo and
        // ownerName come from the caller.
        OwnerData owner = owner(1, 1, 1, 101, 12, surveyNo, ownerName);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SurveyList.class)
                .putExtra("DC", 1).putExtra("TC", 1).putExtra("HC", 1).putExtra("VC", 101)
                .putExtra("YC", 1).putExtra("SC", season).putExtra("SN", 12).putExtra("OD", owner).putExtra("URL", seasonUrl());
        SurveyList report = Robolectric.buildActivity(SurveyList.class, intent).setup().get();
        settle();
        return report;
    }

    private static String cell(TableLayout table, int row, int column) {
        // Every child of the table must be a TableRow whose cells are TextViews; any other view
        // there makes a cast throw ClassCastException, which fails the test instead of returning
        // text.
        return ((TextView) ((TableRow) table.getChildAt(row)).getChildAt(column)).getText().toString();
    }

    @Test
    public void cropTableListsTheOwnersCrops() {
        registerAs(2);
        SurveyList report = open("12/*/1", "ರಾಮಯ್ಯ", 1);

        TableLayout crops = report.findViewById(R.id.tableLayoutAgentRow);
        assertEquals(View.VISIBLE, report.findViewById(R.id.tableLayoutAgentObjections).getVisibility());
        // Three children: rows 1 and 2 hold this owner's two crops, which the assertions below
        // read; row 0 is not read here.
        assertEquals(3, crops.getChildCount());
        // Column 0 holds the crop name and column 3 the Photo cell, which the photo tests tap to
        // open the photo panel.
        assertEquals(Arrays.asList("ರಾಗಿ", "1-05-0", "ಆಹಾರ ಬೆಳೆ", "Photo", "ಅನುಮೋದಿಸಲಾಗಿದೆ"),
                Arrays.asList(cell(crops, 1, 0), cell(crops, 1, 1), cell(crops, 1, 2), cell(crops, 1, 3), cell(crops, 1, 4)));
        assertEquals("ಜೋಳ", cell(crops, 2, 0));
        assertEquals(View.GONE, report.findViewById(R.id.ll_noData).getVisibility());
    }

    @Test
    public void ownerWithoutCropDataShowsTheNoDataLabel() {
        registerAs(2);
        // The survey and season are the same as in the crop-table test and only the owner differs,
        // so the no-data label and the hidden table follow from the owner alone.
        SurveyList report = open("12/*/1", "ಸೀತಮ್ಮ", 1);

        assertEquals(View.VISIBLE, report.findViewById(R.id.ll_noData).getVisibility());
        assertEquals(View.GONE, report.findViewById(R.id.tableLayoutAgentObjections).getVisibility());
    }

    @Test
    public void objectionChoicesFollowTheSeasonsWindows() {
        registerAs(2);
        // Each row is {season code sent as SC, expected rb_yes visibility, expected rb_Msp_yes
        // visibility}; season 2, for example, expects rb_yes VISIBLE and rb_Msp_yes GONE.
        int[][] seasonYesMsp = {
                {1, View.VISIBLE, View.VISIBLE}, // both windows open, MSP "Y"
                {2, View.VISIBLE, View.GONE},    // only the normal window open
                {3, View.GONE, View.GONE}};      // both closed
        // Each pass opens a new screen, and the message names the season so a failure shows which
        // row broke.
        for (int[] expected : seasonYesMsp) {
            SurveyList report = open("12/*/1", "ರಾಮಯ್ಯ", expected[0]);
            assertEquals("season " + expected[0], expected[1], report.findViewById(R.id.rb_yes).getVisibility());
            assertEquals("season " + expected[0], expected[2], report.findViewById(R.id.rb_Msp_yes).getVisibility());
        }
    }

    @Test
    public void officerSeesNoObjectionControls() {
        // Registering with 1 instead of 2, with the owner and season of the crop-table test, is
        // expected to leave the objection group, the save button and the query text GONE.
        registerAs(1);
        SurveyList report = open("12/*/1", "ರಾಮಯ್ಯ", 1);

        assertEquals(View.GONE, report.findViewById(R.id.rg_objection).getVisibility());
        assertEquals(View.GONE, report.findViewById(R.id.btn_next_save).getVisibility());
        assertEquals(View.GONE, report.findViewById(R.id.txt_query).getVisibility());
    }

    @Test
    public void photoCellLoadsThatCropsPhotosAndATapOpensOne() {
        registerAs(2);
        SurveyList report = open("12/*/1", "ರಾಮಯ್ಯ", 1);

        ((TableRow) ((TableLayout) report.findViewById(R.id.tableLayoutAgentRow)).getChildAt(1)).getChildAt(3).performClick();
        // The click above hits column 3 of crop row 1, the Photo cell; settle() runs before the
        // panel is checked, as it does after open().
        settle();

        assertEquals(View.VISIBLE, report.findViewById(R.id.layout_images).getVisibility());
        assertEquals(View.VISIBLE, report.findViewById(R.id.layout_image_one).getVisibility());
        assertEquals(View.VISIBLE, report.findViewById(R.id.layout_image_two).getVisibility());
        // This crop has two photos, so slots one and two show and the unused third slot is
        // INVISIBLE, not GONE as ViewPhotos leaves it.
        assertEquals(View.INVISIBLE, report.findViewById(R.id.layout_image_three).getVisibility());

        // A tap on the second slot must start WebViewForPhoto with that photo's URL in the "photo"
        // extra, built from the service base URL and the path /photos/9001-2.png.
        report.findViewById(R.id.image_two).performClick();
        Intent viewer = shadowOf(report).getNextStartedActivity();
        assertEquals(WebViewForPhoto.class.getName(), viewer.getComponent().getClassName());
        String photo = SERVICE.baseUrl() + "/photos/9001-2.png";
        assertEquals(photo, viewer.getStringExtra("photo"));
        // The viewer is then started from the captured intent to check that its WebView loads
        // exactly that URL.
        WebViewForPhoto page = Robolectric.buildActivity(WebViewForPhoto.class, viewer).setup().get();
        assertEquals(photo, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void aPhotoReplyWithNoReadablePhotoHidesAllThree() throws Exception {
        registerAs(2);
        SurveyList report = open("12/*/1", "ರಾಮಯ್ಯ", 1);
        // selectedURL is replaced only after open(), so the crop table is already filled from
        // seasonUrl() and only the photo request gets this reply, whose single entry is an empty
        // object.
        report.selectedURL = serviceAnswering("{\"CropPhotoDetails\":[{}]}");

        ((TableRow) ((TableLayout) report.findViewById(R.id.tableLayoutAgentRow)).getChildAt(1)).getChildAt(3).performClick();
        settle();

        // With no readable photo in that entry, all three slots end INVISIBLE, the first one
        // included.
        assertEquals(View.INVISIBLE, report.findViewById(R.id.layout_image_one).getVisibility());
        assertEquals(View.INVISIBLE, report.findViewById(R.id.layout_image_two).getVisibility());
        assertEquals(View.INVISIBLE, report.findViewById(R.id.layout_image_three).getVisibility());
    }
}
