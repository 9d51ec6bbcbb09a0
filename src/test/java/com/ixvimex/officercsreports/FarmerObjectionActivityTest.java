/*
 * Drives the farmer-objection flow against the test web service: from the crop report the farmer
 * opens the objection form, fills it, asks for an OTP that the service records as an SMS, and
 * submits it. The first test follows a saved objection back into the report's objection table. The
 * second checks that an empty form and a wrong OTP are refused and the service keeps nothing.
 * Every step that reaches the service is followed by settle() before its result is checked.
 */
package com.ixvimex.officercsreports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class FarmerObjectionActivityTest extends AppTestBase {
    private static final String OBJECTOR_MOBILE = "9988776655";

    /** SurveyList for the owner of survey number 7 in Koppa (201), season 2: the normal window is open. */
    private SurveyList openCropReport() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SurveyList.class)
                .putExtra("DC", 2).putExtra("TC", 1).putExtra("HC", 1).putExtra("VC", 201).putExtra("YC", 1).putExtra("SC", 2)
                .putExtra("SN", 7).putExtra("OD", owner(2, 1, 1, 201, 7, "7/*/1", "ಬಸವರಾಜು")).putExtra("URL", seasonUrl());
        SurveyList report = Robolectric.buildActivity(SurveyList.class, intent).setup().get();
        // setup() only starts the activity's downloads; settle() runs them and delivers their
        // results before the report is read.
        settle();
        return report;
    }

    private static void type(FarmerObjectionActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    @Test
    public void farmerRaisesAnObjectionConfirmedByOtp() {
        registerAs(2);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SurveyList report = openCropReport();
        // Answering yes and pressing next must hand over to the objection form and close the
        // report.
        report.findViewById(R.id.rb_yes).performClick();
        report.findViewById(R.id.btn_next_save).performClick();
        Intent toObjection = shadowOf(report).getNextStartedActivity();
        assertEquals(FarmerObjectionActivity.class.getName(), toObjection.getComponent().getClassName());
        assertTrue(report.isFinishing());

        FarmerObjectionActivity form = Robolectric.buildActivity(FarmerObjectionActivity.class, toObjection).setup().get();
        settle();
        Spinner relation = form.findViewById(R.id.spn_relation);
        Spinner reason = form.findViewById(R.id.spn_reason);
        // Each spinner starts with its prompt string, so position 2 below is the second real
        // entry.
        assertEquals(Arrays.asList(form.getString(R.string.obj_spn_relation), "ಸ್ವತಃ", "ಮಗ / ಮಗಳು", "ಪತಿ / ಪತ್ನಿ"), items(relation));
        assertEquals(4, items(reason).size());
        select(relation, 2);
        select(reason, 2);
        type(form, R.id.edt_objector_name, "ಮಹೇಶ");
        type(form, R.id.edt_mobile_no, OBJECTOR_MOBILE);
        type(form, R.id.edt_remarks, "ಬೆಳೆ ವಿಸ್ತೀರ್ಣ ಕಡಿಮೆ ಇದೆ");
        form.findViewById(R.id.btn_get_otp).performClick();
        settle();
        assertEquals(form.getString(R.string.message_otp_sent), ShadowToast.getTextOfLatestToast());
        // Stripping every non-digit assumes the code is the only number in the recorded message.
        String otp = SERVICE.lastSms(OBJECTOR_MOBILE).replaceAll("\\D", "");

        type(form, R.id.edt_otp, otp);
        form.findViewById(R.id.btn_submit).performClick();
        settle();
        assertEquals(form.getString(R.string.message_objection_saved), latestAlert());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(form.isFinishing());

        SurveyList reportAgain = openCropReport();
        TableLayout objections = reportAgain.findViewById(R.id.tableLayoutFarmerRow);
        // Two children: one row ahead of the new objection, and the objection itself; columns are
        // compared from index 1, so column 0 is not checked.
        assertEquals(2, objections.getChildCount());
        TableRow row = (TableRow) objections.getChildAt(1);
        // The third value is the text of reason position 2 chosen above, and the new record is
        // expected to be still pending.
        String[] expected = {"ಮಹೇಶ", OBJECTOR_MOBILE, "ವಿಸ್ತೀರ್ಣ ತಪ್ಪಾಗಿ ದಾಖಲಾಗಿದೆ", "Pending", "ಗೀತಾ", "9845011122"};
        for (int column = 1; column <= expected.length; column++) {
            assertEquals(expected[column - 1], ((TextView) row.getChildAt(column)).getText().toString());
        }
        // Once an objection exists, the report hides both the yes/no group and the next button, so
        // no second objection can be started from it.
        assertEquals(View.GONE, reportAgain.findViewById(R.id.rg_objection).getVisibility());
        assertEquals(View.GONE, reportAgain.findViewById(R.id.btn_next_save).getVisibility());
    }

    @Test
    public void incompleteFormOrWrongOtpIsRefusedAndNothingKept() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FarmerObjectionActivity.class)
                .putExtra("OwnerData", owner(1, 1, 1, 101, 12, "12/*/2", "ಕೃಷ್ಣಪ್ಪ")).putExtra("YC", 1).putExtra("SC", 2)
                .putExtra("objectiontype", "Y").putExtra("MSPobjectiontype", "N").putExtra("URL", seasonUrl());
        FarmerObjectionActivity form = Robolectric.buildActivity(FarmerObjectionActivity.class, intent).setup().get();
        settle();
        int kept = SERVICE.objectionCount();

        // No settle() here: the missing-fields alert appears during the click itself, before any
        // request.
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals(form.getString(R.string.message_fill_all), latestAlert());

        select((Spinner) form.findViewById(R.id.spn_relation), 1);
        select((Spinner) form.findViewById(R.id.spn_reason), 1);
        type(form, R.id.edt_objector_name, "ಕೃಷ್ಣಪ್ಪ");
        type(form, R.id.edt_mobile_no, OBJECTOR_MOBILE);
        type(form, R.id.edt_remarks, "ತಪ್ಪು ಬೆಳೆ");
        form.findViewById(R.id.btn_get_otp).performClick();
        settle();
        int otp = Integer.parseInt(SERVICE.lastSms(OBJECTOR_MOBILE).replaceAll("\\D", ""));
        // Adding one and wrapping at 10000 gives a different code of at most four digits; for
        // example, 4821 becomes 4822 and 9999 becomes 0.
        type(form, R.id.edt_otp, String.valueOf((otp + 1) % 10000));
        form.findViewById(R.id.btn_submit).performClick();
        settle();

        // The failure alert may carry more text after the fixed message; the unchanged count and
        // the open form show that nothing was saved or closed.
        assertTrue(latestAlert().startsWith(form.getString(R.string.message_objection_failed)));
        assertEquals(kept, SERVICE.objectionCount());
        assertFalse(form.isFinishing());
    }
}
