/*
 * The device's contacts, the host's part as the camera and the fingerprint sensor are: a contacts
 * provider stand-in under ContactsContract's authority, seeded from stubs/data/device/contacts.json
 * (apart from the bank's seed files). It answers the queries the app makes: the people
 * (Contacts.CONTENT_URI), a person's phone rows (Phone.CONTENT_URI with "contact_id = N" or
 * "contact_id = ?"), and one phone row (Data.CONTENT_URI/N, what the contacts app hands back from
 * a pick). As on a device, listing the people needs READ_CONTACTS; a picked row comes with a grant
 * of its own.
 */
package com.mitavel.mdabali.host;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContactsProvider extends ContentProvider {
    static final String SEED = "stubs/data/device/contacts.json";
    private static final String[] PEOPLE = {Contacts._ID, Contacts.DISPLAY_NAME, Contacts.HAS_PHONE_NUMBER};
    private static final String[] PHONES = {Phone._ID, Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER, Phone.TYPE};
    private static final Map<String, Integer> TYPES = Map.of("home", Phone.TYPE_HOME, "mobile", Phone.TYPE_MOBILE, "work", Phone.TYPE_WORK);
    private static final Pattern BY_CONTACT = Pattern.compile(Phone.CONTACT_ID + "\\s*=\\s*(\\?|\\d+)");

    /** Rows in the order of PEOPLE and PHONES; the contacts app stores "has a number" as text. */
    private final List<Object[]> people = new ArrayList<>();
    private final List<Object[]> phones = new ArrayList<>();

    @Override
    public boolean onCreate() {
        try {
            JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement p : seed.getAsJsonArray("people")) {
                String name = p.getAsJsonObject().get("name").getAsString();
                JsonArray numbers = p.getAsJsonObject().getAsJsonArray("phones");
                long id = people.size() + 1;
                people.add(new Object[]{id, name, numbers.size() > 0 ? "1" : "0"});
                for (JsonElement n : numbers) {
                    phones.add(new Object[]{phones.size() + 1L, id, name, n.getAsJsonObject().get("number").getAsString(),
                            TYPES.get(n.getAsJsonObject().get("type").getAsString())});
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return true;
    }

    /** The phone row that the person picks in the contacts app: the one with that number, else the name's first. */
    public Uri phoneRow(String nameOrNumber) {
        Object[] row = phones.stream().filter(r -> r[3].equals(nameOrNumber)).findFirst()
                .orElseGet(() -> phones.stream().filter(r -> ((String) r[2]).equalsIgnoreCase(nameOrNumber)).findFirst()
                        .orElseThrow(() -> new IllegalArgumentException("no contact " + nameOrNumber + " in " + SEED)));
        return ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, (Long) row[0]);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = PHONES;
        List<Object[]> rows = new ArrayList<>();
        Matcher m = BY_CONTACT.matcher(selection == null ? "" : selection);
        if (uri.equals(Contacts.CONTENT_URI) && selection == null) {
            if (getContext().checkCallingOrSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("Permission Denial: reading contacts requires " + Manifest.permission.READ_CONTACTS);
            }
            columns = PEOPLE;
            rows.addAll(people);
        } else if (uri.equals(Phone.CONTENT_URI) && m.matches()) {
            long contact = Long.parseLong("?".equals(m.group(1)) ? selectionArgs[0] : m.group(1));
            phones.stream().filter(r -> (Long) r[1] == contact).forEach(rows::add);
        } else if (uri.getPath().matches("/data(/phones)?/\\d+") && selection == null) {
            long id = ContentUris.parseId(uri);
            phones.stream().filter(r -> (Long) r[0] == id).forEach(rows::add);
        } else {
            throw new IllegalArgumentException("the contacts stand-in can't answer " + uri + " where " + selection);
        }
        MatrixCursor cursor = new MatrixCursor(projection == null ? columns : projection);
        List<String> all = Arrays.asList(columns);
        for (Object[] r : rows) {
            Object[] shown = new Object[cursor.getColumnCount()];
            for (int i = 0; i < shown.length; i++) {
                shown[i] = r[all.indexOf(cursor.getColumnName(i))];
            }
            cursor.addRow(shown);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("the app only reads contacts");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("the app only reads contacts");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("the app only reads contacts");
    }
}
