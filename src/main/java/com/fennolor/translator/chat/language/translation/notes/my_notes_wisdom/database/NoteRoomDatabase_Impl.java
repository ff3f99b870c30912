/*
 * Implements the notes database for Room. It builds the SQLite open helper, an invalidation
 * tracker for the notes_wisdom table, and a NotesRepository created on first use. clearAllTables
 * empties that table inside a transaction and then compacts the file. No auto-migrations or
 * auto-migration specs are declared.
 */
package com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.database;

import dao.NotesRepository;

import factories.DaoFactory;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import delegates.NoteRoomOpenDelegate;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public final class NoteRoomDatabase_Impl extends NoteRoomDatabase {

    public final Lazy lazyNotesRepository;

    {
        // The instance initializer creates the lazy wrapper before any accessor can run; the
        // repository itself is built on the first notesRepository() call and reused after that.
        lazyNotesRepository = LazyKt.lazy(new DaoFactory(this, 5));
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The same identity hash is passed for both the current and the legacy schema check, so an
        // existing file must match this one hash when it is opened.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new NoteRoomOpenDelegate(this), NoteRoomOpenDelegate.IDENTITY_HASH, NoteRoomOpenDelegate.IDENTITY_HASH);
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build());
    }

    public final void onOpen(SupportSQLiteDatabase db) {
        // Stores the open handle as the active database, then starts invalidation tracking on that
        // same handle; the tracker needs a live connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        LinkedHashMap<String, String> shadowTablesMap = new LinkedHashMap<>();
        LinkedHashMap<String, Set<String>> viewTables = new LinkedHashMap<>();
        // Both maps are empty, so there are no shadow tables or views; the tracker knows only the
        // notes_wisdom table name.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "notes_wisdom");
    }

    @Override
    public final void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `notes_wisdom`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, so it happens even when the DELETE fails. The FULL checkpoint moves
            // write-ahead-log pages into the main file. VACUUM is skipped while an outer
            // transaction is still open, because SQLite refuses it inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final java.util.List<Migration> getAutoMigrations(java.util.Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return new ArrayList<>();
    }

    @Override
    public final NotesRepository notesRepository() {
        // Forces the lazy value; every call after the first returns the same repository.
        return (NotesRepository) lazyNotesRepository.getValue();
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new LinkedHashSet<>();
    }

    @Override
    public final java.util.Map<Class<?>, java.util.List<Class<?>>> getRequiredTypeConverters() {
        final java.util.LinkedHashMap<Class<?>, java.util.List<Class<?>>> _typeConvertersMap = new java.util.LinkedHashMap<>();
        // The only entry: the NotesRepository class key maps to an empty list.
        _typeConvertersMap.put(NotesRepository.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }
}
