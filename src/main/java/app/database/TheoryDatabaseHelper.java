/*
 * Gives read access to a bundled SQLite file of theory tables. checkDatabase copies the THEORY.db
 * asset to destinationPath when no file is there, and each query method then runs a fixed select
 * through the single lazily opened handle and returns a Cursor. checkDatabase has to run before
 * the first query, because openDatabase opens the file directly and fails when it is missing.
 * Callers own the returned Cursors, and the shared handle is not closed anywhere in this class.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class TheoryDatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "THEORY.db";
    /**
     * Full path of the local copy, built as sqLiteDataPath + "/THEORY.db", so "dir" gives
     * "dir/THEORY.db"; the existence check, the copy and every open use it.
     */
    private String destinationPath;

    private Context context;
    private SQLiteDatabase db;

    public TheoryDatabaseHelper(Context context, String sqLiteDataPath) {
        // The name and version 1 go to the superclass, but the queries open the file at
        // destinationPath directly instead of going through the superclass's open methods.
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
        destinationPath = sqLiteDataPath + "/" + DATABASE_NAME;
    }

    /**
     * Left empty: the tables come from the asset copy, not from SQL run here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /*****************************************************************
     * Define all of function operation in database
     **************************************************************/

    // The one handle the queries share, opened on first use; the Cursors read through it.
    private synchronized SQLiteDatabase openDatabase() {
        // Also reopens a handle that was closed elsewhere, not only on first use.
        if (db == null || !db.isOpen()) {
            db = SQLiteDatabase.openDatabase(destinationPath, null, SQLiteDatabase.OPEN_READWRITE);
        }
        return db;
    }

    public Cursor queryEssays() {
        // Each query returns every row of its table.
        SQLiteDatabase db = openDatabase();
        String mQuery = "select * from IELTS_ESSAY";
        // The caller must close this Cursor; the handle stays open for the next query.
        Cursor cur = db.rawQuery(mQuery, null);
        return cur;
    }

    public Cursor queryGrammars() {
        SQLiteDatabase db = openDatabase();
        String mQuery = "select * from IELTS_GRAMMARS";
        Cursor cur = db.rawQuery(mQuery, null);
        return cur;
    }

    public Cursor queryListening() {
        SQLiteDatabase db = openDatabase();
        String mQuery = "select * from IELTS_LISTENING";
        Cursor cur = db.rawQuery(mQuery, null);
        return cur;
    }

    public Cursor querySlang() {
        SQLiteDatabase db = openDatabase();
        String mQuery = "select * from IELTS_SLANG";
        Cursor cur = db.rawQuery(mQuery, null);
        return cur;
    }

    public Cursor queryStories() {
        SQLiteDatabase db = openDatabase();
        String mQuery = "select * from IELTS_STORIES";
        Cursor cur = db.rawQuery(mQuery, null);
        return cur;
    }

    public Cursor queryTenses() {
        SQLiteDatabase db = openDatabase();
        String mQuery = "select * from IELTS_TENSES";
        Cursor cur = db.rawQuery(mQuery, null);
        return cur;
    }

    private boolean databaseExists() {
        boolean databaseExists = false;
        try {
            // Only presence is checked, so an empty or truncated file still counts as existing and
            // no copy is made.
            File dbFile = new File(destinationPath);
            databaseExists = dbFile.exists();
        } catch (SQLiteException e) {

        }
        return databaseExists;
    }

    private void copyDatabaseFromAssets() throws IOException {
        // FileOutputStream creates or truncates the target; try-with-resources closes both streams
        // even when a read or write throws, and checkDatabase handles that IOException.
        try (FileOutputStream destination = new FileOutputStream(destinationPath);
             InputStream source = context.getAssets().open(DATABASE_NAME)) {
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at the end, so a 2,500-byte asset is written as 1,024 + 1,024 + 452
            // bytes.
            while ((length = source.read(buffer)) > 0) {
                destination.write(buffer, 0, length);
            }
            destination.flush();
        }
    }

    //copies the bundled database from the assets when it is not there yet
    public void checkDatabase() {
        // An existing file is kept as it is, so the copy happens at most once while that file
        // stays.
        if (databaseExists()) {
            Log.d("DatabaseHelper", "Database exists.");
        } else {
            Log.d("DatabaseHelper", "Database not exists.");
            try {
                copyDatabaseFromAssets();
            } catch (IOException e) {
                // The partial file goes, so the queries fail to open it and the next check copies
                // again.
                Log.e("DatabaseHelper", e.getMessage());
                new File(destinationPath).delete();
            }
        }
    }

}
