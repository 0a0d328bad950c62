/*
 * Exercises DataBaseManger on the questioninfo table. The manager is a singleton, so openStore()
 * clears its private static instance before each test and rebuilds it on the current Robolectric
 * application. exam() and map() build rows keyed by e_id, c_id and userId. The tests then insert,
 * count, update, query and delete by those keys, and check that keys given in the wrong positions
 * match nothing.
 */
package brirovia.com.wqyksxt.database;

import android.content.ContentValues;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Local store: DataBaseManger on DatabaseHelper's questioninfo table. */
@RunWith(RobolectricTestRunner.class)
public class DataBaseMangerTest {
    private static final String T = DatabaseHelper.QUESTION_INFO;
    private DataBaseManger db;

    @Before
    public void openStore() {
        ReflectionHelpers.setStaticField(DataBaseManger.class, "instance", null);
        db = DataBaseManger.getInstance(RuntimeEnvironment.getApplication());
    }

    private static ContentValues exam(String e, String c, String user, String json) {
        ContentValues v = new ContentValues();
        v.put("e_id", e);
        v.put("c_id", c);
        v.put("userId", user);
        v.put("onejson", json);
        // twojson is derived from onejson, so after an update with b it must read b2, which proves
        // both columns were rewritten.
        v.put("twojson", json + "2");
        return v;
    }

    private static HashMap<String, Object> map(String e, String c) {
        HashMap<String, Object> m = new HashMap<>();
        m.put("e_id", e);
        m.put("c_id", c);
        m.put("userId", "9");
        return m;
    }

    /**
     * This bean is used only for its field names. query2ListMap keeps the columns that match these
     * fields and skips the static serialVersionUID, giving 2 entries per row.
     */
    static class Row {
        static final long serialVersionUID = 1;
        String e_id;
        String onejson;
    }

    @Test
    public void storesUpdatesReadsAndDeletesAnExamRecord() throws Exception {
        assertEquals(1L, (long) db.insertData(T, exam("1", "2", "3", "a")));
        assertEquals(1, db.getDataCount(T, "1", "2", "3"));
        // Keys are passed in the order e_id, c_id, userId, and updateData returns the affected row
        // count as a long.
        assertEquals(1L, (long) db.updateData(T, exam("1", "2", "3", "b"), "1", "2", "3"));
        Map<String, String> m = db.query2Map("select * from " + T + " where e_id = ?", new String[]{"1"});
        assertEquals("b", m.get("onejson"));
        assertEquals("b2", m.get("twojson"));
        assertEquals(1, db.deleteData(T, "1", "2", "3"));
        assertEquals(0, db.getDataCount(T, "1", "2", "3"));
        // Once the manager exists, getInstance returns the same object even when given null.
        assertSame(db, DataBaseManger.getInstance(null));
    }

    @Test
    public void eachKeyMatchesItsOwnColumn() throws Exception {
        db.insertData(T, exam("1", "2", "3", "a"));
        db.insertData(T, exam("1", "4", "3", "b"));
        assertEquals(0, db.getDataCount(T, "1", "3", "2"));
        assertEquals(0, db.getDataCount(T, "3", "2", "1"));
        // getDataEnCount takes only e_id and userId, so it counts both rows of exam 1 for user 3
        // whatever their c_id.
        assertEquals(2, db.getDataEnCount(T, "1", "3"));
        // With c_id and userId swapped, the update and the delete each touch no row.
        assertEquals(0L, (long) db.updateData(T, exam("1", "2", "3", "x"), "1", "3", "2"));
        assertEquals(0, db.deleteData(T, "1", "3", "2"));
        assertEquals("b", db.query2Map("select * from " + T + " where e_id = ?", new String[]{"1"}).get("onejson"));
        // deleteData with only a table name removes every row and returns 2. A query with null
        // arguments then maps to an empty result.
        assertEquals(2, db.deleteData(T));
        assertTrue(db.query2Map("select * from " + T, null).isEmpty());
    }

    @Test
    public void batchInsertIsAllOrNothing() throws Exception {
        String[] fields = {"e_id", "c_id", "userId"};
        List<HashMap<String, Object>> rows = new ArrayList<>();
        rows.add(map("1", "1"));
        rows.add(map("1", "2"));
        // insertBatchData2 writes only the listed fields of each map and returns how many rows
        // went in.
        assertEquals(2, db.insertBatchData2(T, rows, fields));
        assertEquals(2, db.getDataEnCount(T, "1", "9"));
        rows.add(map("1", null));
        // The added map has a null c_id. Inserting the first two maps again would raise the count
        // to 4, but it stays 2, so this batch inserts nothing at all.
        db.insertBatchData2(T, rows, fields);
        assertEquals(2, db.getDataEnCount(T, "1", "9"));
    }

    @Test
    public void rowsMapToBeanFieldsSkippingSerialVersionUid() throws Exception {
        db.insertData(T, exam("5", "1", "3", "a"));
        db.insertData(T, exam("6", "1", "3", "b"));
        // Ordering by _id keeps insertion order, so index 1 is exam 6.
        List<Map<String, Object>> list = db.query2ListMap("select * from " + T + " order by _id", null, new Row());
        assertEquals(2, list.size());
        assertEquals("6", list.get(1).get("e_id"));
        assertEquals("b", list.get(1).get("onejson"));
        assertEquals(2, list.get(1).size());
    }

    @Test
    public void upgradeEmptiesTheStore() throws Exception {
        db.insertData(T, exam("1", "2", "3", "a"));
        // Opening a helper at version 2 runs SQLiteOpenHelper's upgrade step when the stored
        // version is lower, and afterwards the manager must see no rows.
        new DatabaseHelper(RuntimeEnvironment.getApplication(), "vqi_Wis_agr.db", null, 2).getWritableDatabase();
        assertEquals(0, db.getDataEnCount(T, "1", "3"));
    }
}
