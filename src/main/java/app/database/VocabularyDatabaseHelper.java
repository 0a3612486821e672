/*
 * Serves vocabulary lookups from a bundled SQLite file. checkDatabase copies the IELTS.db asset to
 * destinationPath when it is absent, and each query method gets the shared handle from
 * openDatabase and runs one select over one table. The search methods match keyword and category
 * by prefix with LIKE, while the ByCategory methods look for the category id framed by commas at
 * the start of category_id. Callers close the returned Cursors, and the handle stays open across
 * calls. A query made before the copy succeeds fails to open the file.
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

public class VocabularyDatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "IELTS.db";
    /**
     * Path of the local copy, sqLiteDataPath + "/IELTS.db"; the existence check, the copy and
     * every open use it.
     */
    private String destinationPath;

    private Context context;
    private SQLiteDatabase db;

    public VocabularyDatabaseHelper(Context context, String sqLiteDataPath) {
        // The superclass gets the name and version 1, but the queries open destinationPath
        // directly instead of going through the superclass's open methods.
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
        destinationPath = sqLiteDataPath + "/" + DATABASE_NAME;
    }

    /**
     * Empty: the tables come from the asset copy, not from SQL run here.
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

    // The queries share one handle, opened on first use; the returned Cursors read through it, so
    // it stays open.
    private synchronized SQLiteDatabase openDatabase() {
        // Also reopens a handle that was closed elsewhere; synchronized keeps two threads from
        // opening it at once.
        if (db == null || !db.isOpen()) {
            db = SQLiteDatabase.openDatabase(destinationPath, null, SQLiteDatabase.OPEN_READWRITE);
        }
        return db;
    }

    public Cursor queryIrregularVerbs() {
        SQLiteDatabase db = openDatabase();
        String mQuery = "select * from IRREGULAR_VERB";
        // Every row of IRREGULAR_VERB, unfiltered; the caller closes the Cursor.
        Cursor cur = db.rawQuery(mQuery, null);
        return cur;
    }

    public Cursor queryIrregularVerbsByKeyword(String indexWord) {
        SQLiteDatabase db = openDatabase();
        // A row matches when any of the three forms starts with indexWord: with "gon", a
        // past_participle of "gone" matches. SQLite LIKE ignores ASCII case, so "Go" also finds
        // "go".
        String mQuery = "SELECT * FROM IRREGULAR_VERB WHERE keyword Like ?" + " OR past Like ?" + " OR past_participle Like ?";
        // The same prefix is bound once per placeholder. An empty indexWord binds "%", which
        // matches every row with a non-null form, and a null indexWord binds the text "null%"
        // through Java concatenation. A % or _ inside indexWord acts as a wildcard.
        Cursor cur = db.rawQuery(mQuery, new String[]{indexWord + "%", indexWord + "%", indexWord + "%"});
        return cur;
    }

    public Cursor queryIdioms(String indexWord, String indexCategory) {
        SQLiteDatabase db = openDatabase();
        String mQuery = "SELECT * FROM IELTS_IDIOMS WHERE (keyword Like ?) AND (category_id Like ?)";
        // Both filters are bare prefixes, so indexCategory "1" matches category_id "1" and also
        // "12". An empty indexCategory leaves only the keyword filter, although rows whose
        // category_id is NULL never match.
        Cursor cur = db.rawQuery(mQuery, new String[]{indexWord + "%", indexCategory + "%"});
        return cur;
    }
    public Cursor queryIdiomCategories() {
        SQLiteDatabase db = openDatabase();
        // All idiom categories, for callers to choose a categoryId from.
        String mQuery = "select * from IELTS_IDIOMS_CAT";
        Cursor cur = db.rawQuery(mQuery, null);
        return cur;
    }

    public Cursor queryIdiomsByCategory(String categoryId) {
        SQLiteDatabase db = openDatabase();
        String mQuery = "SELECT * FROM IELTS_IDIOMS WHERE category_id Like ?";
        // Only category_id values that begin with ",categoryId," match. With categoryId "2", ",2,5,"
        // matches but ",5,2," and ",12," do not.
        Cursor cur = db.rawQuery(mQuery, new String[]{"," + categoryId + ",%"});
        return cur;
    }

    public Cursor queryPhrasalVerbs(String indexWord, String indexCategory) {
        SQLiteDatabase db = openDatabase();
        String mQuery = "SELECT * FROM IELTS_PHRASALVERB WHERE (keyword Like ?) AND (category_id Like ?)";
        // Same prefix rules as queryIdioms, applied to IELTS_PHRASALVERB.
        Cursor cur = db.rawQuery(mQuery, new String[]{indexWord + "%", indexCategory + "%"});
        return cur;
    }
    public Cursor queryPhrasalVerbCategories() {
        SQLiteDatabase db = openDatabase();
        String mQuery = "select * from IELTS_PHRASALVERB_CAT";
        Cursor cur = db.rawQuery(mQuery, null);
        return cur;
    }
    public Cursor queryPhrasalVerbsByCategory(String categoryId) {
        SQLiteDatabase db = openDatabase();
        String mQuery = "SELECT * FROM IELTS_PHRASALVERB WHERE category_id Like ?";
        // Same comma-framed prefix as queryIdiomsByCategory: categoryId "4" binds ",4,%", so
        // ",4,9," matches while ",9,4," does not.
        Cursor cur = db.rawQuery(mQuery, new String[]{"," + categoryId + ",%"});
        return cur;
    }

    public Cursor queryVocabulary(String indexWord, String indexCategory) {
        SQLiteDatabase db = openDatabase();
        String mQuery = "SELECT * FROM SAT_VACCUBALARY WHERE (keyword Like ?) AND (category_id Like ?)";
        // Keyword and category are bare prefixes here as well, so an empty pair matches every row
        // with non-null values in both columns.
        Cursor cur = db.rawQuery(mQuery, new String[]{indexWord + "%", indexCategory + "%"});
        return cur;
    }

    public Cursor queryVocabularyCategories() {
        SQLiteDatabase db = openDatabase();
        String mQuery = "select * from SAT_VACCUBALARY_CAT";
        Cursor cur = db.rawQuery(mQuery, null);
        return cur;
    }

    public Cursor queryVocabularyByCategory(String categoryId) {
        SQLiteDatabase db = openDatabase();
        String mQuery = "SELECT * FROM SAT_VACCUBALARY WHERE category_id Like ?";
        // The comma framing keeps categoryId "1" from matching ",10,".
        Cursor cur = db.rawQuery(mQuery, new String[]{"," + categoryId + ",%"});
        return cur;
    }

    public Cursor queryFinalWords(String indexWord, String indexCategory) {
        SQLiteDatabase db = openDatabase();
        String mQuery = "SELECT * FROM FINAL_WORD WHERE (keyword Like ?) AND (category_id Like ?)";
        // Same two prefix filters as queryVocabulary, over FINAL_WORD.
        Cursor cur = db.rawQuery(mQuery, new String[]{indexWord + "%", indexCategory + "%"});
        return cur;
    }

    public Cursor queryFinalWordCategories() {
        SQLiteDatabase db = openDatabase();
        String mQuery = "select * from FINAL_WORD_CAT";
        Cursor cur = db.rawQuery(mQuery, null);
        return cur;
    }

    public Cursor queryFinalWordsByCategory(String categoryId) {
        SQLiteDatabase db = openDatabase();
        String mQuery = "SELECT * FROM FINAL_WORD WHERE category_id Like ?";
        // Only rows whose category_id starts with ",categoryId," match.
        Cursor cur = db.rawQuery(mQuery, new String[]{"," + categoryId + ",%"});
        return cur;
    }

    public Cursor queryIeltsWords(String indexWord, String indexCategory) {
        SQLiteDatabase db = openDatabase();
        String mQuery = "SELECT * FROM IELTS_WORD WHERE (keyword Like ?) AND (category_id Like ?)";
        // Same two prefix filters, over IELTS_WORD.
        Cursor cur = db.rawQuery(mQuery, new String[]{indexWord + "%", indexCategory + "%"});
        return cur;
    }

    public Cursor queryIeltsWordCategories() {
        SQLiteDatabase db = openDatabase();
        String mQuery = "select * from IELTS_WORD_CAT";
        Cursor cur = db.rawQuery(mQuery, null);
        return cur;
    }

    public Cursor queryIeltsWordsByCategory(String categoryId) {
        SQLiteDatabase db = openDatabase();
        String mQuery = "SELECT * FROM IELTS_WORD WHERE category_id Like ?";
        // Comma-framed match as in the other ByCategory queries.
        Cursor cur = db.rawQuery(mQuery, new String[]{"," + categoryId + ",%"});
        return cur;
    }


    private boolean databaseExists() {
        boolean databaseExists = false;
        try {
            File dbFile = new File(destinationPath);
            // Only presence is checked, so an empty or truncated file still counts as existing and
            // blocks a new copy.
            databaseExists = dbFile.exists();
        } catch (SQLiteException e) {

        }
        return databaseExists;
    }

    private void copyDatabaseFromAssets() throws IOException {
        // FileOutputStream creates or truncates the target, and try-with-resources closes both
        // streams even when a step throws.
        try (FileOutputStream destination = new FileOutputStream(destinationPath);
             InputStream source = context.getAssets().open(DATABASE_NAME)) {
            byte[] buffer = new byte[1024];
            int length;
            // Copies in 1,024-byte chunks until read returns -1; a 2,500-byte asset takes three
            // writes.
            while ((length = source.read(buffer)) > 0) {
                destination.write(buffer, 0, length);
            }
            destination.flush();
        }
    }

    //copies the bundled database from the assets when it is not there yet
    public void checkDatabase() {
        // An existing file is never replaced, so the copy runs at most once while that file stays.
        if (databaseExists()) {
            Log.d("DatabaseHelper", "Database exists.");
        } else {
            Log.d("DatabaseHelper", "Database not exists.");
            try {
                copyDatabaseFromAssets();
            } catch (IOException e) {
                // The partial file is deleted, so the queries fail to open it (their callers catch
                // that) and the next start copies it again.
                new File(destinationPath).delete();
                Log.e("DatabaseHelper", e.getMessage());
            }
        }
    }
}
