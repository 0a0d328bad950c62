/*
 * Wraps one writable SQLite database, opened through DatabaseHelper, behind a lazily created
 * process-wide instance. Rows are counted, updated and deleted by the e_id, userId and c_id
 * columns. Rows are inserted singly or as a batch inside a transaction. Raw queries come back as a
 * cursor, as a list of maps keyed by a model class's field names, or as one map of the onejson and
 * twojson columns. Each method checks that the database is open first, and most throw a
 * RuntimeException when it is closed.
 */
package brirovia.com.wqyksxt.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataBaseManger {

	private static DataBaseManger instance;
	private SQLiteDatabase sqLiteDatabase;
	private DatabaseHelper databaseHelper;

	private DataBaseManger(Context context) {
		databaseHelper = new DatabaseHelper(context);
		sqLiteDatabase = databaseHelper.getWritableDatabase();
	}

	/**
	 * The first call must pass a non-null context or it throws; later calls return the existing
	 * instance and ignore the context passed.
	 */
	@SuppressWarnings("UnusedDeclaration")
	public static DataBaseManger getInstance(Context context) {
		if (instance == null) {
			if (context != null)
				instance = new DataBaseManger(context);
			else
				throw new RuntimeException("context is null");
		}
		return instance;
	}

	/**
	 * Counts the rows in the table that match all three keys. String.valueOf turns a null argument
	 * into the text "null", so a null key matches only rows storing that text. An empty result
	 * leaves count at 0 because moveToFirst fails.
	 */
	public int getDataCount(String table, String e_id,String c_id, String userId)throws Exception {
		if (sqLiteDatabase.isOpen()) {
			Cursor cursor = query2Cursor(
					"select * from " + table + " where e_id = ? and userId = ? and c_id = ?",
					new String[]{String.valueOf(e_id), String.valueOf(userId), String.valueOf(c_id)});
			int count = 0;
			if (cursor != null && cursor.moveToFirst()) {
				count = cursor.getCount();
			}
			if (cursor != null)
				cursor.close();
			return count;
		} else {
			throw new RuntimeException("数据库已关闭");
		}
	}

	/**
	 * Same as getDataCount but matches only e_id and userId, so it counts rows across every c_id.
	 */
	public int getDataEnCount(String table, String e_id, String userId)throws Exception {
		if (sqLiteDatabase.isOpen()) {
			Cursor cursor = query2Cursor(
					"select * from " + table + " where e_id = ? and userId = ?",
					new String[]{String.valueOf(e_id), String.valueOf(userId)});
			int count = 0;
			if (cursor != null && cursor.moveToFirst()) {
				count = cursor.getCount();
			}
			if (cursor != null)
				cursor.close();
			return count;
		} else {
			throw new RuntimeException("数据库已关闭");
		}
	}

	public Cursor query2Cursor(String sql, String[] selectionArgs) throws Exception {

		if (sqLiteDatabase.isOpen()) {
			return sqLiteDatabase.rawQuery(sql, selectionArgs);
		} else {
			throw new RuntimeException("数据库已关闭");
		}
	}

    /**
     * Inserts every map as one row inside a single transaction and returns how many inserts
     * produced a row id. One ContentValues is reused, and each row overwrites the same field keys.
     * insertData swallows its own errors, so a rejected row only lowers the count: three maps with
     * one rejected return 2. A missing field makes toString throw. The catch then sets the result
     * to 0, and because setTransactionSuccessful was skipped, endTransaction rolls back every row.
     */
    public long insertBatchData2(String table,List<HashMap<String, Object>> list, String[] fields) {
        long num = 0;
        sqLiteDatabase.beginTransaction();
        ContentValues values = new ContentValues();
        try {
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < fields.length; j++) {
                    values.put(fields[j],
                            list.get(i).get(fields[j]).toString());
                }
                Long result = this.insertData(table, values);
                // Counts the row when insertData returns a row id; a failed insert gives 0.
                if (result > 0) {
                    num++;
                }
            }
            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            num = 0;
        } finally {
            sqLiteDatabase.endTransaction();
        }
        return num;
    }

	/**
	 * Returns the new row id, or 0 when the insert fails or the database is closed. The
	 * closed-database exception is caught by the surrounding catch and only printed.
	 */
	public Long insertData(String table, ContentValues values)throws Exception {
		long rowId = 0;
		try {
			if (sqLiteDatabase.isOpen()) {
				rowId = sqLiteDatabase.insertOrThrow(table, null, values);
			} else {
				throw new RuntimeException("数据库已关闭");
			}

		} catch (Exception e) {
			System.out.println("insertDataError" + e.getMessage());
		}
		return rowId;
	}

	/*
	 * 修改数据
	 */
	public Long updateData(String table, ContentValues values, String e_id,String c_id, String userId) {
		// update returns the number of rows changed, not a row id. That count is what the caller
		// gets back.
		long rowId = 0;
		if (sqLiteDatabase.isOpen()) {
			rowId = sqLiteDatabase.update(table, values, "e_id = ? and userId = ? and c_id = ?",
					new String[]{String.valueOf(e_id), String.valueOf(userId), String.valueOf(c_id)});
		} else {
			throw new RuntimeException("数据库已关闭");
		}
		return rowId;
	}
	
	/**
	 * Deletes the rows matching all three keys and returns how many were removed.
	 */
	public int deleteData(String table, String e_id,String c_id, String userId) {
		int count = 0;
		//删除数据
		if (sqLiteDatabase.isOpen()) {
			count =  sqLiteDatabase.delete(table,"e_id = ? and userId = ? and c_id = ?",
					new String[]{String.valueOf(e_id), String.valueOf(userId), String.valueOf(c_id)});
		} else {
			throw new RuntimeException("数据库已关闭");
		}
		return count;
	}
	
	public int deleteData(String table) {
		int count = 0;
		//删除全表数据
		if (sqLiteDatabase.isOpen()) {
			// A null where-clause deletes every row in the table; the returned count is the number
			// deleted.
			count =  sqLiteDatabase.delete(table,null,null);
		} else {
			throw new RuntimeException("数据库已关闭");
		}
		return count;
	}

	/**
	 * Builds one map per result row. The keys are the declared field names of the object's class
	 * and the values are read from the column with the same name. If a field has no matching
	 * column, getColumnIndex gives -1 and getString throws. The error is only printed, so the
	 * method returns the rows mapped before the failure.
	 */
	public List<Map<String, Object>> query2ListMap(String sql, String[] selectionArgs, Object object) throws Exception {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		if (sqLiteDatabase.isOpen()) {
			Cursor cursor = null;
			try {
				cursor = sqLiteDatabase.rawQuery(sql, selectionArgs);
				if (cursor != null && cursor.getCount() > 0) {
					while (cursor.moveToNext()) {
						Map<String, Object> map = new HashMap<String, Object>();
						Field[] fields = object.getClass()
								.getDeclaredFields();
						// skips the "$change" and "serialVersionUID" fields
						for (int i = 0; i < fields.length; ++i) {
							if ("$change".equals(fields[i].getName())
									|| "serialVersionUID".equals(fields[i]
											.getName()))
								continue;
							map.put(fields[i].getName(), cursor
									.getString(cursor
											.getColumnIndex(fields[i]
													.getName())));
						}
						list.add(map);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null)
					cursor.close();
			}
		} else {
			throw new RuntimeException("数据库已关闭");
		}
		return list;
	}

	/**
	 * Each row overwrites both keys, so only the last row's onejson and twojson survive. An empty
	 * result gives an empty map, and query errors are printed rather than thrown.
	 */
	public Map<String, String> query2Map(String sql, String[] selectionArgs) throws Exception {
		Map<String, String> map = new HashMap<>();
		if (sqLiteDatabase.isOpen()) {
			Cursor cursor = null;
			try {
				cursor = sqLiteDatabase.rawQuery(sql, selectionArgs);
				if (cursor != null && cursor.getCount() > 0) {
					while (cursor.moveToNext()) {
						String value = cursor.getString(cursor.getColumnIndex("onejson"));
						map.put("onejson", value);
						value = cursor.getString(cursor.getColumnIndex("twojson"));
						map.put("twojson", value);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null)
					cursor.close();
			}
		} else {
			throw new RuntimeException("数据库已关闭");
		}
		return map;
	}
}
