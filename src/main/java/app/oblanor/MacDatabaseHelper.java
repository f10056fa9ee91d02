/*
 * Stores network interfaces, profiles that assign MAC values to interfaces, and a change history
 * in a local SQLite database with four tables. The constructor opens one writable handle kept in
 * db, which the query and write methods then use until close drops it. Reads run parameterised raw
 * queries whose cursors closeCursor releases. Profile reads nest: a profile pulls its
 * profile_interfaces rows, and each of those pulls its interface row. Multi-row writes run in
 * transactions, and saveProfile wraps the link writes it triggers in its own. Most errors are
 * logged and turned into null, false, -1 or an empty list instead of being thrown.
 */
package app.oblanor;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import model.ProfileData;
import model.ProfileInterface;
import model.HistoryEntry;
import model.InterfaceBase;
import model.InterfaceItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public final class MacDatabaseHelper extends SQLiteOpenHelper {
	
	/**
	 * Holds a single slot, set to null, which onUpgrade indexes by version number.
	 */
	public static final Migration[] migrations = new Migration[] {
		null
	};
	
	public final Logger logger = Logger.getLogger(MacDatabaseHelper.class.getName());
	/**
	 * Set by the constructor. It is null when opening failed or after close, and then each
	 * method's null check or catch block decides its result.
	 */
	public SQLiteDatabase db;
	public boolean opened = false;
	
	/**
	 * Opens the database eagerly; if that fails, db stays null, opened stays false, and later
	 * calls that touch db will fail inside their own catch blocks, or, where a transaction is
	 * begun, return their default before it.
	 */
	public MacDatabaseHelper(Context context) {
		super(context, "mac.db", null, 1);
		try {
			this.db = getWritableDatabase();
			opened  = true;
		} catch(Exception e) {
			logger.debug("Error when open database for writing: " + e);
		}
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Name and MAC columns use COLLATE NOCASE, so equality lookups and ORDER BY on them ignore
		// letter case; a lookup for "WLAN0" matches a row named "wlan0".
		db.execSQL("create table if not exists interface(id integer primary key, name VARCHAR(48) COLLATE NOCASE, mac VARCHAR(48) COLLATE NOCASE, current_mac VARCHAR(48) COLLATE NOCASE,last_inputted_mac VARCHAR(48) COLLATE NOCASE,ip integer default 0,ssid text,gateway_ip integer default 0);");
		db.execSQL("create table if not exists profile(id integer primary key, name text COLLATE NOCASE);");
		// Links a profile to an interface with a per-profile MAC. saveProfileInterface treats the
		// (profile_id, interface_id) pair as the row's key, though the schema sets no constraint
		// on it.
		db.execSQL("create table if not exists profile_interfaces(id integer primary key, profile_id integer, interface_id integer, mac VARCHAR(48) COLLATE NOCASE);");
		db.execSQL("create table if not exists history(id integer primary key,interface_id integer,date_time integer,from_mac VARCHAR(48) COLLATE NOCASE,to_mac VARCHAR(48) COLLATE NOCASE);");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		for (int i = oldVersion; i < newVersion; i++) {
			// each step is looked up, but no migration is applied
			Migration migration = migrations[i];
		}
	}
	
	@Override
	public void close() {
		// super.close() closes the helper's database first, and db.close() then acts on that same
		// handle. If the open failed, db is null, the call throws, the catch logs it, and finally
		// still clears opened.
		super.close();
		try {
			db.close();
			db = null;
			logger.debug("Database closed");
		} catch (Exception e) {
			logger.error("Database close error", e);
		} finally {
			if (null != db) {
				try {
					db.close();
				} catch (Exception e) {}
			}
			opened = false;
		}
	}
	
	public boolean saveInterface(InterfaceItem interfaceItem) {
		ContentValues values = new ContentValues();
		String name = interfaceItem.name;
		values.put("name", name);
		String mac = interfaceItem.mac;
		// mac is written only when present, so an update keeps the stored mac instead of clearing
		// it. current_mac is written even when null.
		if(null!=mac) values.put("mac", mac);
		String currentMac = interfaceItem.currentMac;
		values.put("current_mac", currentMac);
		String lastInputtedMac = interfaceItem.lastInputtedMac;
		// A null in the remaining fields is stored as an empty string, not SQL NULL.
		values.put("last_inputted_mac", null==lastInputtedMac ? "" : lastInputtedMac);
		String ip = interfaceItem.ip;
		values.put("ip", null==ip ? "" : ip);
		String ssid = interfaceItem.ssid;
		values.put("ssid", null==ssid ? "" : ssid);
		String gatewayIp = interfaceItem.gatewayIp;
		values.put("gateway_ip", null==gatewayIp ? "" : gatewayIp);
		// The values are built first, but when the database never opened nothing is touched and
		// false is returned.
		if(null == db) return false;
		// The existence check and the write share one transaction, so choosing between update and
		// insert and doing the write commit together.
		db.beginTransaction();
		try {
			// Upsert keyed by name without regard to case. Saving "ETH0" when "eth0" is stored
			// updates that row and keeps its id, but also overwrites its name with "ETH0".
			if(this.hasInterfaceNamed(name)) {
				String[] params = {
					name
				};
				String where = String.format("%s = ?", "name");
				db.update("interface", values, where, params);
			} else {
				db.insert("interface", null, values);
			}
			db.setTransactionSuccessful();
			// Returning here still runs finally. endTransaction commits because the transaction
			// was marked successful; after an exception it rolls back and false is returned.
			return true;
		} catch(Exception e) {
			logger.error("Error", e);
		} finally {
			db.endTransaction();
		}
		return false;
	}
	
	/**
	 * Each item is saved in its own transaction, so one failure does not undo the others. Null
	 * entries are skipped, and because the cast sits outside any catch, an element that is not an
	 * InterfaceItem throws out of this method.
	 */
	public void saveInterfaces(final List interfacesList) {
		Iterator iterator = interfacesList.iterator();
		while(iterator.hasNext()) {
			InterfaceItem interfaceItem = (InterfaceItem)iterator.next();
			if(null != interfaceItem) {
				boolean isSuccess = this.saveInterface(interfaceItem);
				String debug = "Update interface: " + interfaceItem.name + ", isSuccess: " + isSuccess;
				logger.debug(debug);
			}
		}
	}
	
	public boolean hasInterfaceNamed(String name) {
		boolean exists = false;
		Cursor cursor = null;
		try {
			String sql = String.format("SELECT * FROM %s WHERE %s = ?", "interface", "name");
			String[] params = {
				name
			};
			cursor = db.rawQuery(sql, params);
			// A null db or a failed query lands in the catch, so errors read as "not found".
			if(cursor.getCount() > 0) exists = true;
		} catch(Exception e) {
			logger.error("Error: ", e);
		} finally {
			closeCursor(cursor);
		}
		return exists;
	}
	
	public InterfaceItem getInterfaceByName(String name) {
		InterfaceItem interfaceItem = null;
		Cursor cursor = null;
		try {
			String sql = String.format("SELECT * FROM %s WHERE %s = ?", "interface", "name");
			String[] params = {
				name
			};
			cursor = db.rawQuery(sql, params);
			if(null != cursor && cursor.getCount() > 0) {
				cursor.moveToFirst();
				
				long id = cursor.getLong(cursor.getColumnIndex("id"));
				String mac = cursor.getString(cursor.getColumnIndex("mac"));
				String currentMac = cursor.getString(cursor.getColumnIndex("current_mac"));
				String lastInputtedMac = cursor.getString(cursor.getColumnIndex("last_inputted_mac"));
				String ip = cursor.getString(cursor.getColumnIndex("ip"));
				String ssid = cursor.getString(cursor.getColumnIndex("ssid"));
				String gatewayIp = cursor.getString(cursor.getColumnIndex("gateway_ip"));
				
				// The item takes the caller's name rather than the stored one, so its casing
				// follows the argument. Only the first matching row is read.
				interfaceItem = new InterfaceItem(name, mac, currentMac, lastInputtedMac, ip, ssid, gatewayIp);
				interfaceItem.id = id;
			}
		} catch(Exception e) {
			logger.error("Error: ", e);
		} finally {
			closeCursor(cursor);
		}
		return interfaceItem;
	}
	
	public InterfaceItem getInterface(long id) {
		InterfaceItem interfaceItem = null;
		Cursor cursor = null;
		try {
			String sql = String.format("SELECT * FROM %s WHERE %s = ?", "interface", "id");
			// The id is bound as text, and SQLite's integer affinity on the id column converts it
			// before the comparison.
			String[] params = {
				String.valueOf(id)
			};
			cursor = this.db.rawQuery(sql, params);
			if(null != cursor && cursor.getCount() > 0) {
				cursor.moveToFirst();
				
				String name = cursor.getString(cursor.getColumnIndex("name"));
				String mac = cursor.getString(cursor.getColumnIndex("mac"));
				String currentMac = cursor.getString(cursor.getColumnIndex("current_mac"));
				String lastInputtedMac = cursor.getString(cursor.getColumnIndex("last_inputted_mac"));
				String ip = cursor.getString(cursor.getColumnIndex("ip"));
				String ssid = cursor.getString(cursor.getColumnIndex("ssid"));
				String gatewayIp  = cursor.getString(cursor.getColumnIndex("gateway_ip"));
				
				interfaceItem = new InterfaceItem(name, mac, currentMac, lastInputtedMac, ip, ssid, gatewayIp);
				interfaceItem.id = id;
			}
		} catch(Exception e) {
			logger.error("Error: ", e);
		} finally {
			closeCursor(cursor);
		}
		return interfaceItem;
	}
	
	public ArrayList getAllInterfaces() {
		ArrayList<InterfaceBase> ret = new ArrayList<>();
		Cursor cursor = null;
		try {
			// The NOCASE collation on name makes this order case-insensitive.
			String sql = String.format("SELECT * FROM %s ORDER BY %s ASC", "interface", "name");
			cursor = db.rawQuery(sql, null);
			if (null != cursor) {
				// On an empty result moveToFirst leaves the cursor past the end, so the loop is
				// skipped and an empty list is returned.
				cursor.moveToFirst();
				while(!cursor.isAfterLast()) {
					long id = cursor.getLong(cursor.getColumnIndex("id"));
					String name = cursor.getString(cursor.getColumnIndex("name"));
					String mac = cursor.getString(cursor.getColumnIndex("mac"));
					String currentMac = cursor.getString(cursor.getColumnIndex("current_mac"));
					String lastInputtedMac = cursor.getString(cursor.getColumnIndex("last_inputted_mac"));
					String ip = cursor.getString(cursor.getColumnIndex("ip"));
					String ssid = cursor.getString(cursor.getColumnIndex("ssid"));
					String gatewayIp = cursor.getString(cursor.getColumnIndex("gateway_ip"));
					
					InterfaceItem interfaceItem = new InterfaceItem(name, mac, currentMac, lastInputtedMac, ip, ssid, gatewayIp);
					interfaceItem.id = id;
					ret.add(interfaceItem);
					
					cursor.moveToNext();
				}
			}
		} catch(Exception e) {
			logger.error("Error: ", e);
		} finally {
			closeCursor(cursor);
		}
		return ret;
	}
	
	public boolean profileExists(long id) {
		boolean found = false;
		Cursor cursor = null;
		try {
			String sql = String.format("SELECT * FROM %s WHERE %s = ?", "profile", "id");
			String[] params = {
				String.valueOf(id)
			};
			cursor = db.rawQuery(sql, params);
			if(cursor.getCount() > 0) found = true;
		} catch(Exception e) {
			logger.error("Error: ", e);
		} finally {
			closeCursor(cursor);
		}
		return found;
	}
	
	public boolean profileNameExists(String name) {
		boolean found = false;
		Cursor cursor = null;
		try {
			String sql = String.format("SELECT * FROM %s WHERE %s = ?", "profile", "name");
			String[] params = {
				name
			};
			cursor = db.rawQuery(sql, params);
			if (cursor.getCount() > 0) found = true;
		} catch(Exception e) {
			logger.error("Error: ", e);
		} finally {
			closeCursor(cursor);
		}
		return found;
	}
	
	public boolean profileInterfaceExists(ProfileInterface profileInterface) {
		boolean found = false;
		Cursor cursor = null;
		try {
			String table = "profile_interfaces";
			String profileIdField = "profile_id";
			String interfaceIdField = "interface_id";
			// Matches the profile/interface pair, not the row id; saveProfileInterface relies on
			// this to choose between update and insert.
			String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s = ?", table, profileIdField, interfaceIdField);
			String[] params = {
				String.valueOf(profileInterface.profileId),
				String.valueOf(profileInterface.interfaceId)
			};
			cursor = this.db.rawQuery(sql, params);
			if(cursor.getCount() > 0) found = true;
		} catch(Exception e) {
			logger.error("Error: ", e);
		} finally {
			closeCursor(cursor);
		}
		return found;
	}
	
	public ProfileData getProfileByName(String name) {
		ProfileData profileData = null;
		Cursor cursor = null;
		try {
			String sql = String.format("SELECT * FROM %s WHERE %s = ?", "profile", "name");
			String[] params = {
				name
			};
			cursor = db.rawQuery(sql, params);
			if(null != cursor && cursor.getCount() > 0) {
				cursor.moveToFirst();
				// Built from the argument name. Its interfaces are loaded through
				// getProfileInterfaces while this cursor is still open.
				profileData = new ProfileData(name);
				long id = cursor.getLong(cursor.getColumnIndex("id"));
				profileData.id = id;
				profileData.interfaces = this.getProfileInterfaces(id);
			}
		} catch(Exception e) {
			logger.error("Error: ", e);
		} finally {
			closeCursor(cursor);
		}
		return profileData;
	}

	public ProfileInterface getProfileInterface(long id) {
		ProfileInterface profileInterface = null;
		Cursor cursor = null;
		try {
			String sql = String.format("SELECT * FROM %s WHERE %s = ?", "profile_interfaces", "id");
			String[] params = {
				String.valueOf(id)
			};
			cursor = this.db.rawQuery(sql, params);
			if (null != cursor && cursor.getCount() > 0) {
				cursor.moveToFirst();

				long profileId = cursor.getLong(cursor.getColumnIndex("profile_id"));
				long interfaceId = cursor.getLong(cursor.getColumnIndex("interface_id"));
				String mac = cursor.getString(cursor.getColumnIndex("mac"));

				profileInterface = new ProfileInterface(profileId, interfaceId, mac);
				profileInterface.id = id;
				// Null when the referenced interface row no longer exists.
				profileInterface.interfaceItem = this.getInterface(interfaceId);
			}
		} catch (Exception e) {
			logger.error("Error: ", e);
		} finally {
			closeCursor(cursor);
		}
		return profileInterface;
	}
	
	public ArrayList getProfileInterfaces(long profileId) {
		ArrayList<ProfileInterface> ret = new ArrayList<ProfileInterface>();
		// An unknown profile id skips the query, and the result is an empty list.
		if(this.profileExists(profileId)) {
			Cursor cursor = null;
			try {
				String sql = String.format("SELECT * FROM %s WHERE %s = ?", "profile_interfaces", "profile_id");
				String[] params = {
					String.valueOf(profileId)
				};
				cursor = this.db.rawQuery(sql, params);
				if(null != cursor) {
					cursor.moveToFirst();
					while(!cursor.isAfterLast()) {
						long id = cursor.getLong(cursor.getColumnIndex("id"));
						// Each row is re-read by id so that it comes back with its interface
						// attached. A profile with n links costs n further link lookups plus n
						// interface queries.
						ProfileInterface profileInterface = this.getProfileInterface(id);
						if (null != profileInterface) {
							ret.add(profileInterface);
						}
						cursor.moveToNext();
					}
				}
			} catch(Exception e) {
				logger.error("Error: ", e);
			} finally {
				closeCursor(cursor);
			}
		}
		Collections.sort(ret, new comparators.IndexedComparator(2, this));
		return ret;
	}
	
	public ArrayList getAllProfiles() {
		ArrayList<ProfileData> ret = new ArrayList<ProfileData>();
		Cursor cursor = null;
		try {
			String sql = String.format("SELECT * FROM %s ORDER BY %s ASC", "profile", "name");
			cursor = db.rawQuery(sql, null);
			if(null != cursor) {
				cursor.moveToFirst();
				while(!cursor.isAfterLast()) {
					String name = cursor.getString(cursor.getColumnIndex("name"));
					// Each profile is reloaded by name, which brings its interfaces along; rows
					// whose reload returns null are left out.
					ProfileData profileData = this.getProfileByName(name);
					if(null != profileData) ret.add(profileData);
					cursor.moveToNext();
				}
			}
		} catch(Exception e) {
			logger.error("Error: ", e);
		} finally {
			closeCursor(cursor);
		}
		return ret;
	}
	
	/**
	 * Accepts null, so finally blocks can call it even when the query never produced a cursor. A
	 * failed close is only logged at debug level.
	 */
	public void closeCursor(Cursor cursor) {
		if(null != cursor) {
			try {
				cursor.close();
			} catch(Exception e) {
				String error = "Error when closing cursor: " + e;
				logger.debug(error);
			}
		}
	}
	
	public void insertHistory(HistoryEntry history) {
		ContentValues values =  new ContentValues();
		values.put("interface_id", history.interfaceId);
		values.put("date_time", history.dateTime);
		values.put("from_mac", history.fromMac);
		values.put("to_mac", history.toMac);
		// Without an open database the entry is dropped without notice.
		if(null == db) return;
		db.beginTransaction();
		try {
			db.insert("history", null, values);
			db.setTransactionSuccessful();
		} catch(Exception e) {
			logger.error("Error", e);
		} finally {
			db.endTransaction();
		}
	}
	
	public void saveProfileInterface(ProfileInterface profileInterface) {
		ContentValues values = new ContentValues();
		values.put("mac", profileInterface.mac);
		long interfaceId = profileInterface.interfaceId;
		boolean found;
		try {
			found = profileInterfaceExists(profileInterface);
		} catch (Exception e) {
			logger.error("Error", e);
			return;
		}
		// Opens no transaction of its own. When called from saveProfile it runs inside that
		// transaction, and because its errors are caught here, a failed link write does not stop
		// the profile from committing.
		try {
			// For profile 3 and interface 7, an existing link row gets only its mac replaced;
			// otherwise a new row carries both ids and the mac.
			if (found) {
				String table = "profile_interfaces";
				String where = String.format("%s = ? AND %s = ?", "profile_id", "interface_id");
				String whereValues[] = { String.valueOf(profileInterface.profileId), String.valueOf(interfaceId) };
				db.update(table, values, where, whereValues);
			} else {
				values.put("profile_id", profileInterface.profileId);
				values.put("interface_id", interfaceId);
				String table2 = "profile_interfaces";
				db.insert(table2, null, values);
			}
		} catch (Exception e) {
			logger.error("Error", e);
		}
	}
	
	public void deleteProfileInterface(long id) {
		boolean found = false;
		Cursor cursor = null;
		try {
			String sql = String.format("SELECT * FROM %s WHERE %s = ?", "profile_interfaces", "id");
			String[] params = {
				String.valueOf(id)
			};
			cursor = db.rawQuery(sql, params);
			if (cursor.getCount() > 0) {
				found = true;
			}
		} catch(Exception e) {
			logger.error("Error: ", e);
		} finally {
			closeCursor(cursor);
		}
		
		try {
			String table = "profile_interfaces";
			// The delete runs only when the row was found, so a missing id or a failed lookup
			// leaves the table unchanged.
			if(found) {
				String where = String.format("%s = ?", "id");
				String[] whereParams = {
					String.valueOf(id)
				};
				db.delete(table, where, whereParams);
			}
		} catch(Exception e) {
			logger.error("Error", e);
		}
	}

	public ArrayList getHistory() {
		ArrayList<HistoryEntry> ret = new ArrayList<HistoryEntry>();
		Cursor cursor = null;
		try {
			// Newest entries come first, ordered by date_time.
			String sql = String.format("SELECT * FROM %s ORDER BY %s DESC", "history", "date_time");
			cursor = db.rawQuery(sql, null);
			if (null != cursor) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					int id = cursor.getInt(cursor.getColumnIndex("id"));
					int interfaceId = cursor.getInt(cursor.getColumnIndex("interface_id"));
					int datetime = cursor.getInt(cursor.getColumnIndex("date_time"));
					String fromMac = cursor.getString(cursor.getColumnIndex("from_mac"));
					String toMac = cursor.getString(cursor.getColumnIndex("to_mac"));
					HistoryEntry historyEntry = new HistoryEntry(interfaceId, datetime, fromMac, toMac);
					historyEntry.id = id;
					// Null when the interface has since been removed from the interface table.
					historyEntry.interfaceItem = getInterface(interfaceId);
					ret.add(historyEntry);
					cursor.moveToNext();
				}
			}
		} catch(Exception e) {
			logger.error("Error: ", e);
		} finally {
			closeCursor(cursor);
		}
		return ret;
	}

	/**
	 * Inserts the profile, or renames it when its id is stored already, then saves each of its
	 * interfaces under its id. Returns the profile's id, or -1 when the write fails.
	 */
	public long saveProfile(ProfileData profile) {
		ContentValues values = new ContentValues();
		values.put("name", profile.name);
		if (null == db) return -1;
		db.beginTransaction();
		try {
			// A profile counts as new when its id is zero or below or has no stored row. The
			// insert's row id is then written back into the profile.
			if (profile.id > 0 && profileExists(profile.id)) {
				db.update("profile", values, "id = ?", new String[] { String.valueOf(profile.id) });
			} else {
				profile.id = db.insert("profile", null, values);
			}
			for (ProfileInterface profileInterface : profile.interfaces) {
				// Each link gets the profile's id before it is saved, because saveProfileInterface
				// finds existing links by that id together with the interface id.
				profileInterface.profileId = profile.id;
				saveProfileInterface(profileInterface);
			}
			db.setTransactionSuccessful();
			return profile.id;
		} catch (Exception e) {
			logger.error("Error", e);
		} finally {
			db.endTransaction();
		}
		return -1;
	}

	/**
	 * Deletes the profile together with its interface rows.
	 */
	public void deleteProfile(long id) {
		String[] params = { String.valueOf(id) };
		if (null == db) return;
		db.beginTransaction();
		try {
			// Links are deleted first, then the profile. Both deletes share the transaction, so an
			// exception leaves both tables as they were.
			db.delete("profile_interfaces", "profile_id = ?", params);
			db.delete("profile", "id = ?", params);
			db.setTransactionSuccessful();
		} catch (Exception e) {
			logger.error("Error", e);
		} finally {
			db.endTransaction();
		}
	}

	public void deleteHistory(long id) {
		try {
			// Runs without a transaction; an unknown id deletes nothing.
			db.delete("history", "id = ?", new String[] { String.valueOf(id) });
		} catch (Exception e) {
			logger.error("Error", e);
		}
	}

	public void deleteAllHistory() {
		try {
			// A null where clause removes every row in history.
			db.delete("history", null, null);
		} catch (Exception e) {
			logger.error("Error", e);
		}
	}
}
