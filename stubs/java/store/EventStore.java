package store;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.Iterator;

import upload.DroppedEventRecord;

/**
 * Stand-in for the transport runtime's SQLite event store: an events table and the counts of
 * dropped events per key and reason.
 */
public final class EventStore {

	public final SQLiteDatabase database;

	public EventStore(SQLiteDatabase database) {
		this.database = database;
		database.execSQL("create table if not exists events(_id integer primary key, payload text)");
		database.execSQL("create table if not exists dropped_events(log_source text, reason text, count integer, primary key(log_source, reason))");
	}

	public SQLiteDatabase getDatabase() {
		return database;
	}

	/** "(1, 2, 3)" for the ids 1, 2 and 3. */
	public static String toIdList(Iterable ids) {
		StringBuilder list = new StringBuilder("(");
		Iterator iterator = ids.iterator();
		while (iterator.hasNext()) {
			list.append(((Number) iterator.next()).longValue());
			if (iterator.hasNext()) list.append(", ");
		}
		return list.append(')').toString();
	}

	public void recordDroppedEvent(DroppedEventRecord record) {
		String[] key = { record.key, record.reason.name() };
		database.execSQL("update dropped_events set count = count + ? where log_source = ? and reason = ?",
				new Object[] { record.count, key[0], key[1] });
		if (database.compileStatement("select changes()").simpleQueryForLong() == 0) {
			ContentValues values = new ContentValues();
			values.put("log_source", key[0]);
			values.put("reason", key[1]);
			values.put("count", record.count);
			database.insert("dropped_events", null, values);
		}
	}
}
