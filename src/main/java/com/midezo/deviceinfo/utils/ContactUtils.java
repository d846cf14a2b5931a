package com.midezo.deviceinfo.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.midezo.deviceinfo.bean.Contact;

import java.util.ArrayList;
import java.util.List;

public class ContactUtils {


    /**
     * Builds one Contact per raw contact id, even one with no name or phone row. With several
     * phone rows, the last one read is the one set last.
     */
    public static List<Contact> readContact(Context context) {
        Uri uri = Uri.parse("content://com.android.contacts/raw_contacts");
        Uri uri_data = Uri.parse("content://com.android.contacts/data");
        Cursor query = context.getContentResolver().query(uri, new String[]{"contact_id"}, null, null, null);
        List<Contact> list = new ArrayList<>();
        if (query != null) {
            while (query.moveToNext()) {
                String contact_id = query.getString(0);
                if (TextUtils.isEmpty(contact_id)) {
                    continue;
                }
                // Each data row carries its value in data1, and its mimetype tells whether that
                // value is a phone number or a name.
                Cursor cursor = context.getContentResolver().query(uri_data, new String[]{"data1", "mimetype"}, "contact_id=?", new String[]{contact_id}, null);
                if (cursor != null) {
                    Contact contact = new Contact();
                    while (cursor.moveToNext()) {
                        String data1 = cursor.getString(0);
                        String mimetype = cursor.getString(1);
                        if ("vnd.android.cursor.item/phone_v2".equals(mimetype)) {
                            // Dashes, spaces and every "+86" are removed, so "+86 138-0000-0000"
                            // becomes "13800000000".
                            data1 = data1.replace("-", "").replace(" ", "").replace("+86", "");
                            contact.setPhone(data1);
                        } else if ("vnd.android.cursor.item/name".equals(mimetype)) {
                            contact.setName(data1);
                        }
                    }
                    list.add(contact);
                    cursor.close();
                }
            }
            query.close();
        }
        return list;
    }


    /**
     * 读取联系人
     *
     * @param context
     * @return
     */
    public static List<Contact> getContact(Context context) {
        ContentResolver content = context.getContentResolver();
        // Unlike readContact, this yields one Contact per phone number, so a contact with two
        // numbers appears twice under the same name.
        Cursor cursor = content.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        List<Contact> list = new ArrayList<>();

        if (cursor == null) {
            return list;
        }

        if (!cursor.moveToFirst()) {
            return list;
        }
        //获取游标对应的数据列name
        do {
            String contacts;
            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            //获取游标对应的数据列id
            String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            Cursor query = content.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,null,ContactsContract.CommonDataKinds.Phone.CONTACT_ID+"="+id,null,null);
            if (query != null) {
                while (query.moveToNext()) {
                    contacts = query.getString(query.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    contacts = contacts.replace("-", "").replace(" ", "").replace("+86", "");
                    Contact contact = new Contact();
                    contact.setName(name);
                    contact.setPhone(contacts);
                    // Duplicate filtering depends on Contact.equals. The list lookup makes the
                    // whole pass quadratic in the number of entries.
                    if (!list.contains(contact)) {
                        list.add(contact);
                    }
                }
                query.close();
            }
        } while (cursor.moveToNext());
        cursor.close();
        return list;
    }


}
