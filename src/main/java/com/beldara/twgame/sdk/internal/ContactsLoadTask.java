/*
 * Reads the device contacts on a background thread into a list of name and phone pairs, and can
 * show a loading dialog while it runs. onPreExecute shows the dialog on the UI thread,
 * doInBackground runs the queries, and onPostExecute dismisses the dialog and writes how many
 * pairs were read to the log. The showLoading flag gates both the show and the dismiss, so the two
 * calls stay paired.
 */
package com.beldara.twgame.sdk.internal;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.util.Log;

import com.beldara.twgame.sdk.R;

import java.util.ArrayList;
import java.util.List;

public class ContactsLoadTask extends AsyncTask<Void, Void, List<ContactEntry>> {

    public Context context;
    public DialogHelper loading;
    public boolean showLoading;

    public ContactsLoadTask(Context context, boolean showLoading) {
        this.context = context;
        loading = new DialogHelper(context);
        this.showLoading = showLoading;
    }

    @Override
    public List<ContactEntry> doInBackground(Void[] objects) {
        return queryContacts();
    }

    @Override
    public void onPreExecute() {
        if (showLoading) {
            loading.showProgress(R.string.tw_loading);
        }
    }

    /**
     * Queries every contact's id and display name, then runs one phone query per contact. Each
     * number becomes its own entry, so a contact with two numbers gives two entries with the same
     * name, and a contact with no number gives none. A null or empty cursor yields an empty list,
     * never null. The queries need the contacts read permission.
     */
    private List<ContactEntry> queryContacts() {
        final Uri uri = ContactsContract.Contacts.CONTENT_URI;
        List<ContactEntry> entries = new ArrayList<>();

        String[] projection = new String[]{
                ContactsContract.Contacts._ID,
                ContactsContract.Contacts.DISPLAY_NAME,
        };

        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                Long contactId = cursor.getLong(0);
                String phoneName = cursor.getString(1);
                String[] projectionPhone = {ContactsContract.CommonDataKinds.Phone.NUMBER};
                Cursor phone = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projectionPhone, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
                if (phone != null && phone.moveToFirst()) {
                    do {
                        String phoneNumber = phone.getString(0);
                        ContactEntry entry = new ContactEntry();
                        entry.setName(phoneName);
                        entry.setPhone(phoneNumber);
                        entries.add(entry);
                    } while (phone.moveToNext());
                }
                if (phone != null) {
                    phone.close();
                }
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return entries;
    }

    @Override
    public void onPostExecute(List<ContactEntry> data) {
        if (showLoading) {
            loading.dismiss();
        }
        Log.e("ppppppp", "contacts = " + data.size());
    }
}
