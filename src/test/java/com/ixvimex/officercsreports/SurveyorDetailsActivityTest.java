/*
 * Robolectric tests of SurveyorDetailsActivity. open() starts it with the DC, TC, HC and VC extras
 * and a URL, then calls settle() before any assertion. One test reads the surveyor table and
 * follows a tap on a mobile number through a confirmation dialog to a dial intent. The other
 * points the URL at SERVICE_DOWN and checks the alert text.
 */
package com.ixvimex.officercsreports;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

public class SurveyorDetailsActivityTest extends AppTestBase {

    private SurveyorDetailsActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SurveyorDetailsActivity.class)
                .putExtra("DC", 1).putExtra("TC", 1).putExtra("HC", 1).putExtra("VC", 101).putExtra("URL", url);
        SurveyorDetailsActivity screen = Robolectric.buildActivity(SurveyorDetailsActivity.class, intent).setup().get();
        settle();
        return screen;
    }

    private static List<String> row(TableLayout table, int index) {
        TableRow row = (TableRow) table.getChildAt(index);
        // Reads the first three cells of a row as text; the row must be a TableRow of TextViews or
        // a cast throws.
        return Arrays.asList(((TextView) row.getChildAt(0)).getText().toString(), ((TextView) row.getChildAt(1)).getText().toString(),
                ((TextView) row.getChildAt(2)).getText().toString());
    }

    @Test
    public void listsTheVillagesSurveyorsAndDialsOneOnYes() {
        SurveyorDetailsActivity screen = open(seasonUrl());

        TableLayout table = screen.findViewById(R.id.tableLayoutAgentRow);
        // Three children, with the surveyors in rows 1 and 2; row 0 is not read.
        assertEquals(3, table.getChildCount());
        assertEquals(Arrays.asList("ಮಂಜುನಾಥ", "9845012345", "Full Village"), row(table, 1));
        assertEquals(Arrays.asList("ಶಿವಕುಮಾರ್", "9845067890", "1 - 50"), row(table, 2));

        ((TableRow) table.getChildAt(2)).getChildAt(1).performClick();
        // The tap on row 2's number cell opens a dialog; the dial intent is expected only after
        // its positive button is pressed, and it carries that row's number as tel:9845067890.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:9845067890"), dial.getData());
    }

    @Test
    public void serviceDownShowsTheDownloadProblem() {
        open(SERVICE_DOWN);

        // The alert must carry exactly this text, the "2) " prefix included.
        assertEquals("2) Problem While Downloading Surveyor Details", latestAlert());
    }
}
