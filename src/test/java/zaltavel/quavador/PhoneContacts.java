/*
 * Serves phone contacts to the app from a static list that tests fill with add(). query chooses
 * its columns by URI path (phone rows, email rows or contact rows) and returns one row per stored
 * contact, filtered on the first selection argument as a contact id. update rewrites a stored
 * email. The list and the delay are static and are reset in onCreate, which runs when a test
 * registers the provider.
 */
package zaltavel.quavador;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

/** The phone's contacts provider on the host: holds the contacts that a test or run adds. */
public class PhoneContacts extends ContentProvider {

	/**
	 * Shared by every instance and cleared by onCreate, so contacts added before registration are
	 * lost.
	 */
	static final List<String[]> contacts = new ArrayList<>(); // id, name, phone, email
	/**
	 * Read in query on whichever thread runs the query; zero means no wait.
	 */
	static long phoneDelayMillis; // how long each phone query takes

	public static void add(String id, String name, String phone, String email) {
		contacts.add(new String[] { id, name, phone, email });
	}

	@Override
	public boolean onCreate() {
		contacts.clear();
		phoneDelayMillis = 0;
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
		String path = uri.getPath();
		MatrixCursor cursor;
		if (path.startsWith("/data/phones")) {
			try {
				// Only phone queries sleep, which makes the phone load slow on demand.
				Thread.sleep(phoneDelayMillis);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			cursor = new MatrixCursor(new String[] { "contact_id", "display_name", "data1", "data2" });
		} else if (path.startsWith("/data/emails")) {
			cursor = new MatrixCursor(new String[] { "contact_id", "data1", "data2" });
		} else {
			cursor = new MatrixCursor(new String[] { "_id", "display_name", "has_phone_number", "photo_uri" });
		}
		for (String[] c : contacts) {
			// Any selection args are taken as a contact id in args[0], and the selection string is
			// ignored; for example, args {"12"} return only contact 12.
			if (args != null && !args[0].equals(c[0])) {
				continue;
			}
			if (path.startsWith("/data/phones")) {
				cursor.addRow(new Object[] { c[0], c[1], c[2], "2" });
			} else if (path.startsWith("/data/emails")) {
				// A contact with a null email gives no email row, so an email query can return an
				// empty cursor.
				if (c[3] != null) {
					cursor.addRow(new Object[] { c[0], c[3], "1" });
				}
			} else {
				cursor.addRow(new Object[] { c[0], c[1], "1", null });
			}
		}
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	/** Updates a contact's email row, chosen by contact id and MIME type. */
	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		for (String[] c : contacts) {
			// Matches only when there are exactly two args, the contact id and then the MIME type,
			// and the type is Email's; only the first match changes.
			if (args != null && args.length == 2 && args[0].equals(c[0])
					&& ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE.equals(args[1])) {
				c[3] = values.getAsString(ContactsContract.Data.DATA1);
				return 1;
			}
		}
		// Returns 0 when no contact has the given id or the args do not match the expected pair.
		return 0;
	}

	/**
	 * Uses the contacts authority so that ContactsContract URIs resolve to this provider once it
	 * is registered.
	 */
	static final String AUTHORITY = ContactsContract.AUTHORITY;
}
