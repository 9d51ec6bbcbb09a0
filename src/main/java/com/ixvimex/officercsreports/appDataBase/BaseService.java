/*
 * Keeps the app's local lookup tables for districts, taluks, hoblis, villages, years, seasons,
 * departments and designations, turning the data objects into SQL rows and rows back into objects.
 * Each method builds its SQL text or ContentValues and hands it to the single BaseDao held here,
 * returning either the DAO's status or a list built by walking the returned cursor. The exists
 * checks call baseDao.open before querying, but the district, taluk, hobli and village inserts and
 * updates and every getter do not. Those rely on the store having been opened earlier through
 * openDataBase or one of the methods that open it. Failures are caught and printed, so callers see
 * only a status of 0 or a null list.
 */
package com.ixvimex.officercsreports.appDataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.ixvimex.officercsreports.appPojoClasses.DistrictData;
import com.ixvimex.officercsreports.appPojoClasses.HobliData;
import com.ixvimex.officercsreports.appPojoClasses.MasterDepartment;
import com.ixvimex.officercsreports.appPojoClasses.MasterDesignation;
import com.ixvimex.officercsreports.appPojoClasses.SeasonData;
import com.ixvimex.officercsreports.appPojoClasses.TalukData;
import com.ixvimex.officercsreports.appPojoClasses.VillageData;
import com.ixvimex.officercsreports.appPojoClasses.YearData;

import java.util.ArrayList;
import java.util.List;

public class BaseService {
    private Context context;
    /**
     * Every query and write in this class goes through this one DAO, which the constructor builds
     * from the caller's context.
     */
    private BaseDao baseDao;


    public BaseService(Context context) {
        baseDao = new BaseDao(context);
        this.context = context;


    }

    /**
     * Lets callers open the store before using the methods that do not open it themselves, such as
     * the inserts, updates and getters.
     */
    public void openDataBase() {
        baseDao.open();
    }


    /**
     * Reports whether a District_Master row already carries this district's code, so a caller can
     * choose between insert and update.
     */
    public boolean isDistrictDetailsExist(DistrictData districtData) {
        Cursor cursor = null;
        boolean case_exist = false;
        // The code is joined straight into the SQL text; a district code of 5 gives "Select * from
        // District_Master where District_Code=5".
        String cQuery = "Select * from District_Master where District_Code="+districtData.getDistrictCode();
        // Opening first means this check works even if nothing opened the store before it.
        baseDao.open();
        cursor = baseDao.RawQuery(cQuery, null);
        try {
            if (cursor != null) {
                // Any matching row counts, so a duplicate code still gives true.
                if (cursor.getCount() > 0) {
                    case_exist = true;
                }

            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {

            // The cursor is closed on every path out of the try, including after a caught
            // exception.
            cursor.close();
        }
        return case_exist;
    }

    /**
     * Both the where clause and its arguments are null, so the call is not narrowed by the given
     * district's code. The result is the DAO's status, or 0 if an exception was caught.
     */
    public long deleteDistrictData(DistrictData districtData) {
        long status = 0;
        try {
            baseDao.open();
            status = baseDao.Delete("District_Master",  null,null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * Writes one district row from the object's code and both names, with no duplicate check here.
     * isDistrictDetailsExist is the shown way to test for an existing code first.
     */
    public long insertDistrictDetails(DistrictData districtData) {
        long status = 0;
        ContentValues contentValues = new ContentValues();

        contentValues.put("District_Code", districtData.getDistrictCode());
        contentValues.put("District_Name_en", districtData.getDistrictNameEn());
        contentValues.put("District_Name_kn", districtData.getDistrictNameKn());
        try {
            // No open call comes before this insert, so the store must already be open.
            status = baseDao.Insert("District_Master", contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Stays 0 when the insert throws, because the exception is only printed.
        return status;
    }
    /**
     * Rewrites the district row matched by the object's own code, setting the code column to that
     * same value along with both names.
     */
    public long updateDistrictDetails(DistrictData districtData)
    {
        long status = 0;

        ContentValues contentValues = new ContentValues();
        contentValues.put("District_Code", districtData.getDistrictCode());
        contentValues.put("District_Name_en", districtData.getDistrictNameEn());
        contentValues.put("District_Name_kn", districtData.getDistrictNameKn());

        try
        {
            // The where text is built by concatenation, so a district code of 5 matches
            // "District_Code = 5". The status comes from the DAO's Update, or is 0 on a caught
            // exception.
            status = baseDao.Update("District_Master", contentValues  , "District_Code = " + districtData.getDistrictCode() ,null  );
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return status;

    }

    /**
     * A taluk is identified by the pair of district code and taluk code, so the same taluk code
     * under another district counts as a different row.
     */
    public boolean isTalukDetailsExist(TalukData talukData) {
        Cursor cursor = null;
        boolean case_exist = false;
        // District 5 and taluk 2 give "where District_Code=5 and Taluk_Code=2".
        String cQuery = "Select * from Taluk_Master where District_Code="+talukData.getDistrictCode()+" and Taluk_Code="+talukData.getTalukCode();
        baseDao.open();
        cursor = baseDao.RawQuery(cQuery, null);
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    case_exist = true;
                }

            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {

            // Closed in finally so the count check cannot leave the cursor open.
            cursor.close();
        }
        return case_exist;
    }

    /**
     * Passes a null where clause and null arguments to Delete for Taluk_Master, as the district
     * delete does for its table.
     */
    public long deleteTalukData(TalukData talukData) {
        long status = 0;
        try {
            baseDao.open();
            status = baseDao.Delete("Taluk_Master",  null,null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * Stores the parent district code alongside the taluk's own code and names, which is what
     * getTalukData later filters on.
     */
    public long insertTalukDetails(TalukData talukData) {
        long status = 0;
        ContentValues contentValues = new ContentValues();

        contentValues.put("District_Code", talukData.getDistrictCode());
        contentValues.put("Taluk_Code", talukData.getTalukCode());
        contentValues.put("Taluk_Name_en", talukData.getTalukNameEn());
        contentValues.put("Taluk_Name_kn", talukData.getTalukNameKn());
        try {
            status = baseDao.Insert("Taluk_Master", contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return status;
    }
    /**
     * The key columns are written back with the same values used in the where clause, so only the
     * names can actually change.
     */
    public long updateTalukDetails(TalukData talukData)
    {
        long status = 0;

        ContentValues contentValues = new ContentValues();

        contentValues.put("District_Code", talukData.getDistrictCode());
        contentValues.put("Taluk_Code", talukData.getTalukCode());
        contentValues.put("Taluk_Name_en", talukData.getTalukNameEn());
        contentValues.put("Taluk_Name_kn", talukData.getTalukNameKn());

        try
        {
            // Both codes must match, so updating taluk 2 of district 5 leaves taluk 2 of any other
            // district untouched.
            status = baseDao.Update("Taluk_Master", contentValues  , "District_Code = " + talukData.getDistrictCode() + " and Taluk_Code = " + talukData.getTalukCode() ,null  );
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return status;

    }
    /**
     * A hobli is keyed by district, taluk and hobli code together; all three go into the where
     * text.
     */
    public boolean isHobliDetailsExist(HobliData hobliData) {
        Cursor cursor = null;
        boolean case_exist = false;
        // District 5, taluk 2 and hobli 7 give "where District_Code=5 and Taluk_Code=2 and
        // Hobli_Code=7".
        String cQuery = "Select * from Hobli_Master where District_Code="+hobliData.getDistrictCode()+" and Taluk_Code="+hobliData.getTalukCode()+" and Hobli_Code="+hobliData.getHobliCode();
        baseDao.open();
        cursor = baseDao.RawQuery(cQuery, null);
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    case_exist = true;
                }

            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {

            cursor.close();
        }
        return case_exist;
    }

    /**
     * Same shape as the other deletes: it opens the DAO, then calls Delete on Hobli_Master with
     * null clause and arguments.
     */
    public long deleteHobliData(HobliData hobliData) {
        long status = 0;
        try {
            baseDao.open();
            status = baseDao.Delete("Hobli_Master",  null,null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * Keeps both parent codes with the hobli so getHobliData can select by district and taluk.
     */
    public long insertHobliDetails(HobliData hobliData) {
        long status = 0;
        ContentValues contentValues = new ContentValues();

        contentValues.put("District_Code", hobliData.getDistrictCode());
        contentValues.put("Taluk_Code", hobliData.getTalukCode());
        contentValues.put("Hobli_Code", hobliData.getHobliCode());
        contentValues.put("Hobli_Name_kn", hobliData.getHobliNameKn());
        contentValues.put("Hobli_Name_en", hobliData.getHobliNameEn());
        try {
            status = baseDao.Insert("Hobli_Master", contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return status;
    }
    /**
     * Matches on all three codes and rewrites them unchanged, so in effect only the Kannada and
     * English names change.
     */
    public long updateHobliDetails(HobliData hobliData)
    {
        long status = 0;

        ContentValues contentValues = new ContentValues();

        contentValues.put("District_Code", hobliData.getDistrictCode());
        contentValues.put("Taluk_Code", hobliData.getTalukCode());
        contentValues.put("Hobli_Code", hobliData.getHobliCode());
        contentValues.put("Hobli_Name_kn", hobliData.getHobliNameKn());
        contentValues.put("Hobli_Name_en", hobliData.getHobliNameEn());

        try
        {
            status = baseDao.Update("Hobli_Master", contentValues  , "District_Code = " + hobliData.getDistrictCode() + " and Taluk_Code="+hobliData.getTalukCode()+" and Hobli_Code="+hobliData.getHobliCode(),null  );
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return status;

    }
    /**
     * Village_Master columns are spelled with a lower-case "code", and every village method here
     * uses that same spelling.
     */
    public boolean isVillageDetailsExist(VillageData villageData) {
        Cursor cursor = null;
        boolean case_exist = false;
        // The four codes are chained with "and", so a village is found only under its exact
        // district, taluk and hobli path.
        String cQuery = "Select * from Village_Master where District_code="+villageData.getDistrictCode()+" and Taluk_code="+villageData.getTalukCode()+" and Hobli_code="+villageData.getHobliCode()+" and Village_code="+villageData.getVillageCode();
        baseDao.open();
        cursor = baseDao.RawQuery(cQuery, null);
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    case_exist = true;
                }

            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {

            cursor.close();
        }
        return case_exist;
    }

    /**
     * Opens the DAO and deletes from Village_Master with no where clause, like the other master
     * deletes.
     */
    public long deleteVillageData(VillageData villageData) {
        long status = 0;
        try {
            baseDao.open();
            status = baseDao.Delete("Village_Master",  null,null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * Column keys use "code" and "name" in lower case to match the Village_Master names used by
     * the query and getter.
     */
    public long insertVillageDetails(VillageData villageData) {
        long status = 0;
        ContentValues contentValues = new ContentValues();

        contentValues.put("District_code", villageData.getDistrictCode());
        contentValues.put("Taluk_code", villageData.getTalukCode());
        contentValues.put("Hobli_code", villageData.getHobliCode());
        contentValues.put("Village_code", villageData.getVillageCode());
        contentValues.put("Village_name_kn", villageData.getVillageNameKn());
        contentValues.put("Village_name_en", villageData.getVillageNameEn());
        try {
            status = baseDao.Insert("Village_Master", contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return status;
    }
    /**
     * Matches on all four codes and writes the same codes back, so in effect only the two name
     * columns change.
     */
    public long updateVillageDetails(VillageData villageData)
    {
        long status = 0;

        ContentValues contentValues = new ContentValues();

        contentValues.put("District_code", villageData.getDistrictCode());
        contentValues.put("Taluk_code", villageData.getTalukCode());
        contentValues.put("Hobli_code", villageData.getHobliCode());
        contentValues.put("Village_code", villageData.getVillageCode());
        contentValues.put("Village_name_kn", villageData.getVillageNameKn());
        contentValues.put("Village_name_en", villageData.getVillageNameEn());

        try
        {
            // District 5, taluk 2, hobli 7 and village 11 give "District_code=5 and Taluk_code=2
            // and Hobli_code=7 and Village_code=11".
            status = baseDao.Update("Village_Master", contentValues  , "District_code=" + villageData.getDistrictCode() + " and Taluk_code="+villageData.getTalukCode()+" and Hobli_code="+villageData.getHobliCode()+" and Village_code="+villageData.getVillageCode(),null  );
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return status;

    }
    /**
     * There is no exists check or update for years. The caller clears Years_Table with this and
     * then adds rows with insertYearsTable.
     */
    public long deleteYearsTable(YearData yearData) {
        long status = 0;
        try {
            baseDao.open();
            status = baseDao.Delete("Years_Table",  null,null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * Unlike the district to village inserts, this one opens the DAO itself before inserting.
     */
    public long insertYearsTable(YearData yearData) {
        long status = 0;
        ContentValues contentValues = new ContentValues();

        contentValues.put("Year_Code", yearData.getYearCode());
        contentValues.put("Year", yearData.getYear());

        try {
            // Opening here lets a year insert follow deleteYearsTable or run alone without a
            // separate openDataBase call.
            baseDao.open();
            status = baseDao.Insert("Years_Table", contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }



    /**
     * Clears Seasons_Table through Delete with a null where clause, after opening the DAO.
     */
    public long deleteSeasonsData(SeasonData seasonData) {
        long status = 0;

        try {
            baseDao.open();
            status = baseDao.Delete("Seasons_Table",  null,null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * Only the code and the Kannada name are stored; SeasonNameKn is the column getSeasonData
     * reads back.
     */
    public long insertSeasonsData(SeasonData seasonData) {
        long status = 0;
        ContentValues contentValues = new ContentValues();

        contentValues.put("Season_Code", seasonData.getSeasonCode());
        contentValues.put("SeasonNameKn", seasonData.getSeasonNameKn());

        try {
            baseDao.open();
            status = baseDao.Insert("Seasons_Table", contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }




    /**
     * Returns null, not an empty list, when the table has no rows or reading fails, so callers
     * must test for null.
     */
    public List<YearData> getYearData() {
        Cursor c = null;
        List<YearData> lstYear = null;
        try {
            String sQuery = "select * from Years_Table";
            // No open call comes before this query, so the store must already be open.
            c = baseDao.RawQuery(sQuery, null);
            if (c != null) {
                // The list is created only when rows exist, which is why the empty case yields
                // null.
                if (c.getCount() > 0) {
                    lstYear = new ArrayList<YearData>();
                    // The loop reads the row the cursor stands on before its first moveToNext, so
                    // it depends on the cursor from RawQuery already being on the first row. It
                    // stops once moveToNext passes the last one.
                    while (!c.isAfterLast()) {
                        YearData obj = new YearData();
                        // getColumnIndexOrThrow throws on a missing column, and the catch below
                        // then turns the whole result into null.
                        obj.setYearCode(c.getInt(c.getColumnIndexOrThrow("Year_Code")));
                        obj.setYear(c.getString(c.getColumnIndexOrThrow("Year")));

                        // The object was just constructed, so this test always passes and every
                        // row is added.
                        if (obj != null) {
                            lstYear.add(obj);
                        }

                        c.moveToNext();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Discards any rows read before the failure, so a partial list is never returned.
            lstYear = null;
        } finally {
            // Runs on every path, so the cursor is closed even when the catch sets the list to
            // null.
            c.close();
        }
        return lstYear;
    }

    /**
     * Works like getYearData: null when Seasons_Table is empty or a read fails, otherwise one
     * SeasonData per row holding its code and Kannada name.
     */
    public List<SeasonData> getSeasonData() {
        Cursor c = null;
        List<SeasonData> lstSeason = null;
        try {
            String sQuery = "select * from Seasons_Table";
            c = baseDao.RawQuery(sQuery, null);
            if (c != null) {
                if (c.getCount() > 0) {
                    lstSeason = new ArrayList<SeasonData>();
                    while (!c.isAfterLast()) {
                        SeasonData obj = new SeasonData();
                        obj.setSeasonCode(c.getInt(c.getColumnIndexOrThrow("Season_Code")));
                        obj.setSeasonNameKn(c.getString(c.getColumnIndexOrThrow("SeasonNameKn")));



                        if (obj != null) {
                            lstSeason.add(obj);
                        }

                        c.moveToNext();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            lstSeason = null;
        } finally {
            c.close();
        }
        return lstSeason;
    }


    /**
     * Loads every district with both names, in the order the query returns them; null means no
     * rows or an error.
     */
    public List<DistrictData> getDistrictData() {
        Cursor c = null;
        List<DistrictData> lstDistrict = null;
        try {
            String sQuery = "select * from District_Master";
            c = baseDao.RawQuery(sQuery, null);
            if (c != null) {
                if (c.getCount() > 0) {
                    lstDistrict = new ArrayList<DistrictData>();
                    while (!c.isAfterLast()) {
                        DistrictData obj = new DistrictData();
                        obj.setDistrictCode(c.getInt(c.getColumnIndexOrThrow("District_Code")));
                        obj.setDistrictNameKn(c.getString(c.getColumnIndexOrThrow("District_Name_kn")));
                        obj.setDistrictNameEn(c.getString(c.getColumnIndexOrThrow("District_Name_en")));

                        if (obj != null) {
                            lstDistrict.add(obj);
                        }

                        c.moveToNext();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            lstDistrict = null;
        } finally {
            c.close();
        }
        return lstDistrict;
    }

    /**
     * Lists the taluks of one district, read with the same cursor walk as the other getters.
     */
    public List<TalukData> getTalukData(Integer districtCode) {
        Cursor c = null;
        List<TalukData> lstTaluks = null;
        try {
            // The Integer is joined into the text, so district 5 gives "where District_Code= 5",
            // and a null argument becomes the word null in the SQL.
            String sQuery = "select * from Taluk_Master where District_Code= " + districtCode;
            c = baseDao.RawQuery(sQuery, null);
            if (c != null) {
                if (c.getCount() > 0) {
                    lstTaluks = new ArrayList<TalukData>();
                    while (!c.isAfterLast()) {
                        TalukData obj = new TalukData();
                        obj.setDistrictCode(c.getInt(c.getColumnIndexOrThrow("District_Code")));
                        obj.setTalukCode(c.getInt(c.getColumnIndexOrThrow("Taluk_Code")));
                        obj.setTalukNameKn(c.getString(c.getColumnIndexOrThrow("Taluk_Name_kn")));
                        obj.setTalukNameEn(c.getString(c.getColumnIndexOrThrow("Taluk_Name_en")));

                        if (obj != null) {
                            lstTaluks.add(obj);
                        }

                        c.moveToNext();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            lstTaluks = null;
        } finally {
            c.close();
        }
        return lstTaluks;
    }
    /**
     * Narrows by both parents, matching the district and taluk pair that keys hoblis in the exists
     * check and update.
     */
    public List<HobliData> getHobliData(Integer districtCode,Integer talukCode) {
        Cursor c = null;
        List<HobliData> lstHoblis = null;
        try {
            // District 5 and taluk 2 give "where District_Code = 5 and Taluk_Code = 2".
            String sQuery = "select * from Hobli_Master where District_Code = " + districtCode + " and Taluk_Code = "+talukCode;
            c = baseDao.RawQuery(sQuery, null);
            if (c != null) {
                if (c.getCount() > 0) {
                    lstHoblis = new ArrayList<HobliData>();
                    while (!c.isAfterLast()) {
                        HobliData obj = new HobliData();
                        obj.setDistrictCode(c.getInt(c.getColumnIndexOrThrow("District_Code")));
                        obj.setTalukCode(c.getInt(c.getColumnIndexOrThrow("Taluk_Code")));
                        obj.setHobliCode(c.getInt(c.getColumnIndexOrThrow("Hobli_Code")));
                        obj.setHobliNameKn(c.getString(c.getColumnIndexOrThrow("Hobli_Name_kn")));
                        obj.setHobliNameEn(c.getString(c.getColumnIndexOrThrow("Hobli_Name_en")));

                        if (obj != null) {
                            lstHoblis.add(obj);
                        }

                        c.moveToNext();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            lstHoblis = null;
        } finally {
            c.close();
        }
        return lstHoblis;
    }
    /**
     * Returns the villages under one hobli path, reading the lower-case "code" and "name" column
     * spellings that the village insert writes.
     */
    public List<VillageData> getVillageData(Integer districtCode,Integer talukCode,Integer hobliCode) {
        Cursor c = null;
        List<VillageData> lstVillages = null;
        try {
            // All three parent codes must match, so the same hobli code under another taluk is not
            // included.
            String sQuery = "select * from Village_Master where District_code = " + districtCode + " and Taluk_code = "+talukCode + " and Hobli_code = "+hobliCode;
            c = baseDao.RawQuery(sQuery, null);
            if (c != null) {
                if (c.getCount() > 0) {
                    lstVillages = new ArrayList<VillageData>();
                    while (!c.isAfterLast()) {
                        VillageData obj = new VillageData();
                        obj.setDistrictCode(c.getInt(c.getColumnIndexOrThrow("District_code")));
                        obj.setTalukCode(c.getInt(c.getColumnIndexOrThrow("Taluk_code")));
                        obj.setHobliCode(c.getInt(c.getColumnIndexOrThrow("Hobli_code")));
                        obj.setVillageCode(c.getInt(c.getColumnIndexOrThrow("Village_code")));
                        obj.setVillageNameKn(c.getString(c.getColumnIndexOrThrow("Village_name_kn")));
                        obj.setVillageNameEn(c.getString(c.getColumnIndexOrThrow("Village_name_en")));

                        if (obj != null) {
                            lstVillages.add(obj);
                        }

                        c.moveToNext();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            lstVillages = null;
        } finally {
            c.close();
        }
        return lstVillages;
    }

    /**
     * Reads every Master_Department row into id and name pairs; null means no rows or a failed
     * read.
     */
    public List<MasterDepartment> getMasterDepartment() {
        Cursor c = null;
        List<MasterDepartment> masterDepartments = null;
        try {
            String sQuery = "select * from Master_Department";
            c = baseDao.RawQuery(sQuery, null);
            if (c != null) {
                if (c.getCount() > 0) {
                    masterDepartments = new ArrayList<>();
                    while (!c.isAfterLast()) {
                        MasterDepartment obj = new MasterDepartment();
                        obj.setDepartmentId(c.getInt(c.getColumnIndexOrThrow("DepartmentId")));
                        obj.setDepartmentName(c.getString(c.getColumnIndexOrThrow("DepartmentName")));

                        if (obj != null) {
                            masterDepartments.add(obj);
                        }

                        c.moveToNext();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            masterDepartments = null;
        } finally {
            c.close();
        }
        return masterDepartments;
    }
    /**
     * The department id selects its designations, so id 3 gives "where DepartmentId=3", and a
     * department with no designations yields null rather than an empty list.
     */
    public List<MasterDesignation> getMasterDesignations(Integer masterDepartment) {
        Cursor c = null;
        List<MasterDesignation> masterDesignations = null;
        try {
            String sQuery = "select * from Master_Designation where DepartmentId=" + masterDepartment;
            c = baseDao.RawQuery(sQuery, null);
            if (c != null) {
                if (c.getCount() > 0) {
                    masterDesignations = new ArrayList<>();
                    while (!c.isAfterLast()) {
                        MasterDesignation obj = new MasterDesignation();
                        obj.setDepartmentId(c.getInt(c.getColumnIndexOrThrow("DepartmentId")));
                        obj.setDesignationId(c.getInt(c.getColumnIndexOrThrow("DesignationId")));
                        obj.setDesignation(c.getString(c.getColumnIndexOrThrow("Designation")));

                        if (obj != null) {
                            masterDesignations.add(obj);
                        }

                        c.moveToNext();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            masterDesignations = null;
        } finally {
            c.close();
        }
        return masterDesignations;
    }



}
