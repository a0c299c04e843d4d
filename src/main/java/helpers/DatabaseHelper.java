/*
 * Builds a lookup of wheel and tyre data from a bundled SQL script and answers two queries on its
 * results table. The first query reads one row of eight text columns for a vendor, car, year and
 * modification. The second lists the distinct vendors in sorted order. onCreate runs the script
 * only when SQLiteOpenHelper creates the database file. Both queries open the readable database
 * and close the helper afterwards, so each call opens it again.
 */
package helpers;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

import models.Result;

/**
 * The database is created from the script assets/tdselection.sql, one statement per ";".
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private final Context context;

    public DatabaseHelper(Context context) {
        super(context, "tdselection.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (InputStream in = context.getAssets().open("tdselection.sql")) {
            // The \A delimiter makes Scanner return the whole stream as one token. That token is
            // then cut at every semicolon into separate statements.
            for (String sql : new Scanner(in, "UTF-8").useDelimiter("\\A").next().split(";")) {
                // Skips the whitespace piece after the last semicolon and any empty piece between
                // two semicolons.
                if (!sql.trim().isEmpty()) {
                    db.execSQL(sql);
                }
            }
        } catch (IOException e) {
            // Wraps the failure because onCreate cannot throw a checked IOException, so database
            // creation still aborts.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * An unknown car or a null key gives an empty Result, whose getters all return null.
     */
    public Result getResult(String vendor, String car, String year, String modification) {
        Result result = new Result();
        if (vendor == null || car == null || year == null || modification == null) {
            return result;
        }
        // The four keys are bound as parameters, and only the first matching row is read.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT pcd, diametr, zavod_shini, "
                + "zamen_shini, tuning_shini, zavod_diskov, zamen_diskov, tuning_diski FROM results "
                + "WHERE vendor = ? AND car = ? AND year = ? AND modification = ?",
                new String[] {vendor, car, year, modification})) {
            if (c.moveToFirst()) {
                result.setPcd(c.getString(0));
                result.setDiametr(c.getString(1));
                result.setZavodShini(c.getString(2));
                result.setZamenShini(c.getString(3));
                result.setTuningShini(c.getString(4));
                result.setZavodDiskov(c.getString(5));
                result.setZamenDiskov(c.getString(6));
                result.setTuningDiski(c.getString(7));
            }
        }
        // Runs after try-with-resources has closed the cursor, then closes the helper's open
        // database.
        close();
        return result;
    }

    public ArrayList<String> getVendors() {
        ArrayList<String> vendors = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery(
                "SELECT DISTINCT vendor FROM results ORDER BY vendor", null)) {
            while (c.moveToNext()) {
                vendors.add(c.getString(0));
            }
        }
        close();
        return vendors;
    }
}
