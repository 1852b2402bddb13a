package misalio.obserwatorlotto;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Shared access to the app database "obserwatorlotto", the one Intent_Database_Download fills.
 * Opens are counted, so nested openDatabase/closeDatabase pairs share one connection, which is
 * closed by the last closeDatabase.
 */
public class DatabaseAccess {
    private static final String PROJECT_NAME = "obserwatorlotto";
    private static DatabaseAccess instance;
    private static SQLiteOpenHelper mDatabaseHelper;
    private int mOpenCounter;
    private SQLiteDatabase mDatabase;

    /** The callers pass a helper that nothing assigns; with null the database file is opened directly. */
    public static synchronized void initializeInstance(SQLiteOpenHelper helper) {
        mDatabaseHelper = helper;
        getInstance();
    }

    public static synchronized DatabaseAccess getInstance() {
        if (instance == null) instance = new DatabaseAccess();
        return instance;
    }

    public synchronized SQLiteDatabase openDatabase(Context context) {
        if (mOpenCounter++ == 0) {
            mDatabase = mDatabaseHelper != null ? mDatabaseHelper.getWritableDatabase()
                    : context.openOrCreateDatabase(PROJECT_NAME, Context.MODE_PRIVATE, null);
        }
        return mDatabase;
    }

    public synchronized void closeDatabase() {
        if (mOpenCounter > 0 && --mOpenCounter == 0) mDatabase.close();
    }
}
