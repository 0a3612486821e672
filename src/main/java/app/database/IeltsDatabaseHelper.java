package app.database;

import android.content.ContentValues;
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

/**
 * The query methods open destinationPath themselves. The name and version passed to super only
 * affect getReadableDatabase and getWritableDatabase, which this class never calls.
 */
public class IeltsDatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "IELTS_2.db";
    private String destinationPath;

    private Context context;
    private SQLiteDatabase db;

    public IeltsDatabaseHelper(Context context, String sqLiteDataPath) {
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
        // The path is the given directory plus "/IELTS_2.db", so "dir" becomes "dir/IELTS_2.db".
        destinationPath = sqLiteDataPath + "/" + DATABASE_NAME;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /*****************************************************************
     * Define all of function operation in database
     * 1. checkDatabase()
     * 2. queryTests()
     * 3. queryQuestions(String testNumber)
     * 4. queryResults(String paramScore, String paramSlot)
     * 5. updateResultScore(String testNumber, String paramScore)
     **************************************************************/

    // The one handle the queries share, opened on first use; the Cursors read through it.
    private synchronized SQLiteDatabase openDatabase() {
        if (db == null || !db.isOpen()) {
            db = SQLiteDatabase.openDatabase(destinationPath, null, SQLiteDatabase.OPEN_READWRITE);
        }
        return db;
    }

    public Cursor queryTests() {
        // The calls share one handle. The returned Cursor reads through it, so it is left open
        // here.
        SQLiteDatabase db = openDatabase();
        String sqlQuery = "select * from Test";
        Cursor cur = db.rawQuery(sqlQuery, null);
        return cur;
    }

    public Cursor queryQuestions(String testNumber) {
        SQLiteDatabase db = openDatabase();
        String mQuery = "SELECT * FROM IELTS_Questions WHERE test_number Like ?";
        // This matches only test_number values that begin with ",testNumber,". With testNumber "3",
        // ",3,7," matches but ",13," and ",7,3," do not.
        Cursor cur = db.rawQuery(mQuery, new String[]{"," + testNumber + ",%"});
        return cur;
    }

    public Cursor queryResults(String paramScore, String paramSlot) {
        SQLiteDatabase db = openDatabase();
        String mQuery = "SELECT * FROM IELTS_Result WHERE (score Like ?) AND (slot Like ?)";
        // Both are prefix matches, and an empty string matches any non-null value. Any % or _ in
        // the arguments also acts as a wildcard.
        Cursor cur = db.rawQuery(mQuery, new String[]{paramScore + "%", paramSlot + "%"});
        return cur;
    }

    private boolean databaseExists() {
        boolean databaseExists = false;
        try {
            File dbFile = new File(destinationPath);
            databaseExists = dbFile.exists();
        } catch (SQLiteException e) {

        }
        return databaseExists;
    }

    private void copyDatabaseFromAssets() throws IOException {
        try (FileOutputStream destination = new FileOutputStream(destinationPath);
             InputStream source = context.getAssets().open(DATABASE_NAME)) {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = source.read(buffer)) > 0) {
                destination.write(buffer, 0, length);
            }
            destination.flush();
        }
    }

    //copies the bundled database from the assets when it is not there yet
    public void checkDatabase() {
        // This must run before any query, because openDatabase with OPEN_READWRITE and no
        // CREATE_IF_NECESSARY fails when the file is missing.
        if (databaseExists()) {
            Log.d("DatabaseHelper", "Database exists.");
        } else {
            Log.d("DatabaseHelper", "Database not exists.");
            try {
                copyDatabaseFromAssets();
            } catch (IOException e) {
                // A failed copy is logged and its partial file deleted, so later queries fail to
                // open the file and the next start copies again.
                Log.e("DatabaseHelper", e.getMessage());
                new File(destinationPath).delete();
            }
        }
    }

    //method for update the result score
    public boolean updateResultScore(String testNumber, String paramScore) {
        SQLiteDatabase db = openDatabase();
        ContentValues args = new ContentValues();
        args.put("score", paramScore);
        // The row is matched on test_number, not on slot, and true is returned whatever update
        // reports.
        db.update("IELTS_Result", args, "test_number = ?", new String[]{testNumber});
        return true;
    }
}
