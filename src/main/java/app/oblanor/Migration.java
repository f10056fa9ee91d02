package app.oblanor;

import android.database.sqlite.SQLiteDatabase;

/**
 * One step of the schema upgrade, from the version at its index in MacDatabaseHelper.migrations.
 */
public interface Migration {
	void migrate(SQLiteDatabase db);
}
