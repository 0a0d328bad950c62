/*
 * Creates and versions the SQLite file used by DataBaseManger. It holds one table of two JSON text
 * columns keyed by userId, e_id and c_id. The table is built in onCreate and dropped and rebuilt
 * in onUpgrade.
 */
package brirovia.com.wqyksxt.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "vqi_Wis_agr.db";
    private static final int DATABASE_VERSION = 1;
    //考试信息保存
    public static final String QUESTION_INFO = "questioninfo";

    /**
     * The table name here must stay equal to QUESTION_INFO, which onUpgrade drops by that name.
     */
    private static final String CREATE_QUESTION_INFO_SQL = "CREATE TABLE questioninfo (_id Integer primary key " +
            "autoincrement,onejson text,twojson text," +
            "userId text," + "e_id text,"+"c_id text)";

    public DatabaseHelper(Context context) {

        this(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public DatabaseHelper(Context context, String name,
                          SQLiteDatabase.CursorFactory factory, int version) {

        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL(CREATE_QUESTION_INFO_SQL);

    }


    /**
     * An upgrade drops the table, losing all stored rows, and then recreates it empty through
     * onCreate.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        if (newVersion > oldVersion) {

            db.execSQL("DROP TABLE IF EXISTS " + QUESTION_INFO);

        }
        onCreate(db);
    }
}
