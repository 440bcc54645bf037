package com.zensaza.feralscan_pest_mapping.database;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zensaza.feralscan_pest_mapping.objects.DataUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The database creation/version management.
 */
public class NGTFeralScanDatabase extends SQLiteOpenHelper {

    public static final String TAG = "NGTFeralScanDatabase";
    private static final String DATABASE_NAME = "feralscan.sqlite";
    private static final String DATABASE_ASSET_PATH = "databases/";
    /**
     * Each step up to this number needs a matching databases/feralscan-update/<n>.sql asset,
     * because onUpgrade loads one script per version.
     */
    public static final int DATABASE_VERSION = 24;
    private SQLiteDatabase database;
    private final Context context;
    private String dbPath;

    public NGTFeralScanDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
        // The copied asset only takes effect if this path is where SQLiteOpenHelper opens
        // DATABASE_NAME.
        this.dbPath = context.getApplicationContext().getDatabasePath(DATABASE_NAME).getPath();

        try {
            // This runs in the constructor, before any getWritableDatabase call, so the prebuilt
            // asset is in place before the helper opens it. The helper then upgrades from the
            // asset's stored version. An IOException is only logged, after which the helper
            // creates an empty database and onCreate runs.
            checkExists();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Checks if the database exists in the default location, if not then it is copied from the assets.
     */
    private void checkExists() throws IOException {
        Log.i(TAG, "checkExists()");

        File dbFile = new File(dbPath);
        if (!dbFile.exists()) {
            Log.i(TAG, "creating database..");
            // The databases directory may not exist yet on first install, and FileOutputStream
            // will not create it.
            dbFile.getParentFile().mkdirs();

            InputStream inputStream = context.getAssets().open(DATABASE_ASSET_PATH + DATABASE_NAME);
            OutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(dbFile);
                copyStream(inputStream, outputStream);
            } catch (IOException e) {
                dbFile.delete();
                throw e;
            } finally {
                inputStream.close();
                if (outputStream != null) {
                    outputStream.close();
                }
            }

            Log.i(TAG, DATABASE_ASSET_PATH + DATABASE_NAME + " has been copied to " + dbFile.getAbsolutePath());
        }
    }

    /**
     * Copies the input stream to the output stream. Be careful, this can lock BOTH files for a while.
     *
     * @param input  : InputStream
     * @param output : OutputStream
     * @throws IOException
     */
    private void copyStream(InputStream input, OutputStream output) throws IOException {
        // Transfer bytes from the input file to the output file
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream. Only length bytes are written, so short reads are
        // copied correctly.
        while ((length = input.read(buffer)) != -1) {
            output.write(buffer, 0, length);
        }

        // Close the streams
        input.close();
        output.close();
    }

    /**
     * Opens a writable database.  This should be called explicitly from the data sources.
     *
     * @return - The database instance.
     * @see com.zensaza.feralscan_pest_mapping.database.NGTBaseDataSource#open()
     */
    public synchronized SQLiteDatabase openDatabase() throws SQLException {
        // The first call runs onCreate or onUpgrade whenever the file's version differs from
        // DATABASE_VERSION.
        return this.getWritableDatabase();
    }

    /**
     * Closes the database.
     */
    public synchronized void closeDatabase() throws SQLException {
        Log.v(TAG, "closeDatabase() called");
        if (database != null && database.isOpen()) {
            database.close();
            Log.v(TAG, "Database closed.");
        }
        // super.close() closes the database the helper opened in getWritableDatabase.
        super.close();
    }

    /**
     * SQLiteOpenHelper method this gets executed to create the database instance if it doesn't exist in the expected location.  In theory, this should never run.
     * Normally the database should be pre-loaded from the assets folder.
     * @param db
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.v(TAG, "Database Create."); //This should never happen!
        // The scripts run from 2.sql upward; nothing here builds a version-1 schema.
        onUpgrade(db, 1, DATABASE_VERSION);
    }

    /**
     * SQLiteOpenHelper method this gets executed when the database needs upgrading
     * it reads in the .sql files from 'assets/databases/feralscan-update' folder then compares the database version numbers to find the delta
     * @param db
     * @param oldVersion
     * @param newVersion
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            // Scripts are split on ";\n", so every statement must end with a semicolon directly
            // followed by a newline. A file with ";\r\n" line endings is not split.
            for (int i = oldVersion+1; i <= newVersion; i++) {
                String sql = DataUtils.loadAssetTextAsString(context, "Database Update", "databases/feralscan-update/"+i+".sql");
                // A missing or blank script is skipped without recording its version.
                // SQLiteOpenHelper still stores newVersion once onUpgrade returns.
                if(sql != null && !sql.trim().isEmpty()) {
                    for (String stmnt : sql.split(";\n")) {
                        try {
                            db.execSQL(stmnt);
                        } catch (SQLiteException e) {
                            if(stmnt == null) {
                                stmnt = "NullStatement";
                            }
                            // One failing statement aborts the whole upgrade. SQLiteOpenHelper
                            // runs onUpgrade inside a transaction, so none of the scripts' changes
                            // are kept.
                            throw new RuntimeException("NewVersion: " + newVersion + " CurrentVersion: " + i + ".sql OldVersion: " + oldVersion + "SqlStatement: '" + stmnt + "'", e);
                        }
                    }
                    //set database version
                    db.setVersion(i);
                }
            }
        }
    }

    /**
     * Runs an arbitrary query; the first cursor holds the results, the second a status message.
     * @param query
     * @return
     */
    public ArrayList<Cursor> getData(String query) {
        //get writable database
        SQLiteDatabase sqlDB = this.getWritableDatabase();
        // The column name is read as spelled here.
        String[] columns = new String[]{"mesage"};
        //an array list of cursor to save two cursors one has results from the query
        //other cursor stores error message if any errors are triggered
        ArrayList<Cursor> alc = new ArrayList<Cursor>(2);
        MatrixCursor Cursor2 = new MatrixCursor(columns);
        // Slot 0 holds the result cursor only when the query returned rows; otherwise it stays
        // null. Slot 1 always ends up holding a single row: "Success" or the exception message.
        alc.add(null);
        alc.add(null);

        try {
            //execute the query results will be save in Cursor c
            Cursor c = sqlDB.rawQuery(query, null);

            //add value to cursor2
            Cursor2.addRow(new Object[]{"Success"});
            alc.set(1, Cursor2);
            if (null != c && c.getCount() > 0) {
                alc.set(0, c);
                c.moveToFirst();
            } else if (null != c) {
                c.close();
            }
            return alc;
        } catch (SQLException sqlEx) {
            Log.d("printing exception", sqlEx.getMessage());
            //if any exceptions are triggered save the error message to cursor an return the arraylist
            Cursor2.addRow(new Object[]{"" + sqlEx.getMessage()});
            alc.set(1, Cursor2);
            return alc;
        } catch (Exception ex) {
            Log.d("printing exception", ex.getMessage());
            //if any exceptions are triggered save the error message to cursor an return the arraylist
            Cursor2.addRow(new Object[]{"" + ex.getMessage()});
            alc.set(1, Cursor2);
            return alc;
        }

    }
}
