// Stand-in for LitePal's org.litepal.crud.DataSupport (LitePal is served by no registry).
// Works on Android's own SQLite: each subclass is a table named after the class, with an
// "id" primary key and one column for each of its fields of a primitive, boxed or String type.
// A field named "id" of an integer type receives the row id. Values always go in as parameters.
package org.litepal.crud;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import org.litepal.LitePalApplication;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataSupport {

    /**
     * The database name is fixed and the helper below is built with version 1 and an empty
     * onUpgrade. LitePal instead reads the name and version from litepal.xml and changes its
     * tables when that version goes up.
     */
    private static final String DB_NAME = "litepal.db";

    private static SQLiteOpenHelper sHelper;
    private static Context sHelperContext;
    private static final Set<String> sTables = new HashSet<>();

    long baseObjId;

    /**
     * Inserts this object as a new row, or updates its row if it was saved or found before.
     */
    public synchronized boolean save() {
        try {
            synchronized (DataSupport.class) {
                SQLiteDatabase db = database(getClass());
                List<Field> fields = columns(getClass());
                Object[] values = new Object[fields.size()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = toSql(fields.get(i).get(this));
                }
                String table = quote(getClass().getSimpleName());
                if (baseObjId > 0) {
                    if (fields.isEmpty()) {
                        return true;
                    }
                    StringBuilder sql = new StringBuilder("UPDATE ").append(table).append(" SET ");
                    Object[] args = new Object[values.length + 1];
                    for (int i = 0; i < values.length; i++) {
                        sql.append(i == 0 ? "" : ", ").append(quote(fields.get(i).getName())).append(" = ?");
                        args[i] = values[i];
                    }
                    sql.append(" WHERE id = ?");
                    args[values.length] = baseObjId;
                    db.execSQL(sql.toString(), args);
                } else {
                    String sql;
                    if (fields.isEmpty()) {
                        sql = "INSERT INTO " + table + " DEFAULT VALUES";
                    } else {
                        StringBuilder names = new StringBuilder();
                        StringBuilder marks = new StringBuilder();
                        for (int i = 0; i < fields.size(); i++) {
                            names.append(i == 0 ? "" : ", ").append(quote(fields.get(i).getName()));
                            marks.append(i == 0 ? "?" : ", ?");
                        }
                        sql = "INSERT INTO " + table + " (" + names + ") VALUES (" + marks + ")";
                    }
                    SQLiteStatement statement = db.compileStatement(sql);
                    try {
                        for (int i = 0; i < values.length; i++) {
                            DatabaseUtils.bindObjectToProgram(statement, i + 1, values[i]);
                        }
                        long id = statement.executeInsert();
                        if (id == -1) {
                            return false;
                        }
                        baseObjId = id;
                    } finally {
                        statement.close();
                    }
                    setIdField(this, baseObjId);
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Deletes the rows that match the conditions (a where clause, then its arguments), or all rows
     * when none are given. Returns the number of rows deleted.
     */
    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = database(modelClass);
        String where = conditions != null && conditions.length > 0 ? conditions[0] : null;
        return db.delete(quote(modelClass.getSimpleName()), where, arguments(conditions));
    }

    /**
     * All rows of the class's table, in id order, in a new list.
     */
    public static synchronized <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, null, null);
    }

    /**
     * Starts a query: the first condition is a where clause, the others its arguments.
     */
    public static ClusterQuery where(String... conditions) {
        ClusterQuery query = new ClusterQuery();
        query.mConditions = conditions;
        return query;
    }

    static synchronized <T> List<T> query(Class<T> modelClass, String[] conditions, String limit) {
        SQLiteDatabase db = database(modelClass);
        String where = conditions != null && conditions.length > 0 ? conditions[0] : null;
        List<Field> fields = columns(modelClass);
        List<T> list = new ArrayList<>();
        Cursor cursor = db.query(quote(modelClass.getSimpleName()), null, where, arguments(conditions),
                null, null, "id", limit);
        try {
            while (cursor.moveToNext()) {
                Constructor<T> constructor = modelClass.getDeclaredConstructor();
                constructor.setAccessible(true);
                T model = constructor.newInstance();
                long id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                ((DataSupport) model).baseObjId = id;
                setIdField(model, id);
                for (Field field : fields) {
                    int index = cursor.getColumnIndexOrThrow(field.getName());
                    if (cursor.isNull(index)) {
                        if (!field.getType().isPrimitive()) {
                            field.set(model, null);
                        }
                    } else {
                        field.set(model, fromCursor(cursor, index, field.getType()));
                    }
                }
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
        return list;
    }

    private static String[] arguments(String[] conditions) {
        if (conditions == null || conditions.length < 2) {
            return null;
        }
        String[] args = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, args, 0, args.length);
        return args;
    }

    /**
     * The database, with the class's table made if it is not there yet.
     */
    private static SQLiteDatabase database(Class<?> modelClass) {
        Context context = LitePalApplication.getContext();
        if (sHelper == null || sHelperContext != context) {
            sHelperContext = context;
            sTables.clear();
            sHelper = new SQLiteOpenHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context,
                    DB_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        SQLiteDatabase db = sHelper.getWritableDatabase();
        String table = modelClass.getSimpleName();
        if (!sTables.contains(table)) {
            // A table that already exists is left as it is. So a field added to a model class
            // later gets no column: the insert in save fails and returns false, and query throws
            // when getColumnIndexOrThrow looks for the column. LitePal adds such columns when the
            // version rises.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(table))
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(modelClass)) {
                sql.append(", ").append(quote(field.getName())).append(' ').append(sqlType(field.getType()));
            }
            db.execSQL(sql.append(')').toString());
            sTables.add(table);
        }
        return db;
    }

    /**
     * The fields that are columns: of the class and its superclasses below DataSupport, not static
     * or transient, of a supported type, and not named id.
     */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != DataSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || isIdName(field.getName())
                        || sqlType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static boolean isIdName(String name) {
        return "id".equalsIgnoreCase(name) || "_id".equalsIgnoreCase(name);
    }

    private static void setIdField(Object model, long id) throws IllegalAccessException {
        for (Class<?> c = model.getClass(); c != null && c != DataSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || !isIdName(field.getName())) {
                    continue;
                }
                Class<?> type = field.getType();
                field.setAccessible(true);
                if (type == long.class || type == Long.class) {
                    field.set(model, id);
                } else if (type == int.class || type == Integer.class) {
                    field.set(model, (int) id);
                }
            }
        }
    }

    /**
     * Any type other than these gives null, so columns leaves that field out and it is never
     * stored. LitePal, unlike this class, also stores java.util.Date fields.
     */
    private static String sqlType(Class<?> type) {
        if (type == String.class || type == char.class || type == Character.class) {
            return "TEXT";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        return null;
    }

    private static Object toSql(Object value) {
        if (value instanceof Character) {
            return value.toString();
        }
        return value;
    }

    private static Object fromCursor(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(index);
        }
        if (type == char.class || type == Character.class) {
            String s = cursor.getString(index);
            return s.isEmpty() ? '\0' : s.charAt(0);
        }
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        }
        if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        }
        if (type == short.class || type == Short.class) {
            return cursor.getShort(index);
        }
        if (type == byte.class || type == Byte.class) {
            return (byte) cursor.getInt(index);
        }
        if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        }
        if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        }
        return cursor.getDouble(index);
    }

    private static String quote(String name) {
        return "\"" + name + "\"";
    }
}
