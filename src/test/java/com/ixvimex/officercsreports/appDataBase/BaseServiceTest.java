/*
 * Checks what BaseService gives after opening a database left one version below DATABASE_VERSION:
 * the district row written beforehand is no longer returned, and the department and designation
 * data are present.
 */
package com.ixvimex.officercsreports.appDataBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseServiceTest {

    @Test
    public void anOlderDatabaseIsRecreatedWithTheDepartmentsSeeded() {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase old = context.openOrCreateDatabase(DBConstants.DATABASE_NAME, 0, null);
        old.execSQL("CREATE TABLE District_Master (District_Code INTEGER, District_Name_kn TEXT, District_Name_en TEXT)");
        old.execSQL("INSERT INTO District_Master VALUES (?, ?, ?)", new Object[]{9, "ಹಳೆಯ", "Old"});
        // One version below the current one, so BaseService finds an older version than the one it
        // expects.
        old.setVersion(DBConstants.DATABASE_VERSION - 1);
        old.close();

        BaseService baseService = new BaseService(context);
        baseService.openDataBase();

        // null, not an empty list, is expected once the old district row is gone.
        assertNull(baseService.getDistrictData());
        assertEquals(3, baseService.getMasterDepartment().size());
        assertEquals(2, baseService.getMasterDesignations(2).size());
    }
}
