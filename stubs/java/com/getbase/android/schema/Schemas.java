/*
 * Stand-in for android-schema's Schemas (not served here): the app's SQLite schema, declared as
 * tables of added columns. It writes the CREATE TABLE statements, and upgrades a database to the
 * current schema by creating the tables it lacks and adding the columns they lack.
 */
package com.getbase.android.schema;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Schemas {
    private final Schema current;

    private Schemas(Schema current) {
        this.current = current;
    }

    public Schema getCurrentSchema() {
        return current;
    }

    /** Brings the open database up to the current schema, whatever revision it was at. */
    public void upgrade(int oldVersion, Context context, SQLiteDatabase db) {
        // Unlike android-schema, which applies each revision's migrations in order starting from
        // oldVersion, this stub ignores oldVersion and the context. It compares the live tables
        // with the current schema instead, so it only adds missing tables and columns and never
        // drops or changes any.
        for (String table : current.getTables()) {
            if (!tableExists(db, table)) {
                db.execSQL(current.getCreateTableStatement(table));
                continue;
            }
            Set<String> present = new HashSet<>();
            try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
                while (c.moveToNext()) present.add(c.getString(c.getColumnIndexOrThrow("name")));
            }
            for (Map.Entry<String, String> column : current.tables.get(table).entrySet()) {
                if (!present.contains(column.getKey())) {
                    db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + column.getKey() + " " + column.getValue());
                }
            }
        }
    }

    private static boolean tableExists(SQLiteDatabase db, String table) {
        try (Cursor c = db.rawQuery("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table})) {
            return c.moveToFirst();
        }
    }

    public static final class Builder {
        private final Schema schema = new Schema();

        /**
         * The revision number is ignored here. Each table is built only from the AddColumn-style
         * operations it lists.
         */
        public static Builder currentSchema(int revision, TableDefinition... tables) {
            Builder builder = new Builder();
            for (TableDefinition table : tables) {
                Map<String, String> columns = new LinkedHashMap<>();
                for (TableDefinitionOperation operation : table.operations) operation.applyTo(columns);
                builder.schema.tables.put(table.name, columns);
            }
            return builder;
        }

        public Schemas build() {
            return new Schemas(schema);
        }
    }

    public static final class Schema {
        private final Map<String, Map<String, String>> tables = new LinkedHashMap<>();

        public Set<String> getTables() {
            return tables.keySet();
        }

        public String getCreateTableStatement(String table) {
            StringBuilder sql = new StringBuilder("CREATE TABLE ").append(table).append(" (");
            String separator = "";
            for (Map.Entry<String, String> column : tables.get(table).entrySet()) {
                sql.append(separator).append(column.getKey()).append(' ').append(column.getValue().trim());
                separator = ", ";
            }
            return sql.append(')').toString();
        }
    }

    public static final class TableDefinition {
        final String name;
        final List<? extends TableDefinitionOperation> operations;

        public TableDefinition(String name, List<? extends TableDefinitionOperation> operations) {
            this.name = name;
            this.operations = operations;
        }
    }

    public interface TableDefinitionOperation {
        void applyTo(Map<String, String> columns);
    }

    public static final class AddColumn implements TableDefinitionOperation {
        private final String name;
        private final String definition;

        public AddColumn(String name, String definition) {
            this.name = name;
            this.definition = definition;
        }

        @Override
        public void applyTo(Map<String, String> columns) {
            columns.put(name, definition);
        }
    }
}
