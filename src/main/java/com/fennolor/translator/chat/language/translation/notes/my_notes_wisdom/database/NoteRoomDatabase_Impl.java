package com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.database;

import dao.NotesRepository;

import factories.DaoFactory;

import R0.f_2;

import delegates.NoteRoomOpenDelegate;

import c6.l_2;

import d6.u_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import r6.s_2;

import t1.j;

public final class NoteRoomDatabase_Impl extends NoteRoomDatabase {

    public final l_2 lazyNotesRepository;

    {
        // Built once per database object with this database passed in; notesRepository reads its
        // value on every call.
        lazyNotesRepository = new l_2(new DaoFactory(this, 5));
    }

    @Override
    public final f_2 e() {
        return new NoteRoomOpenDelegate(this);
    }

    @Override
    public final j d() {
        LinkedHashMap<String, String> shadowTablesMap = new LinkedHashMap<>();
        LinkedHashMap<String, Set<String>> viewTables = new LinkedHashMap<>();
        // No shadow tables and no view-to-table entries are declared; "notes_wisdom" is passed
        // along with them.
        return new j(this, shadowTablesMap, viewTables, "notes_wisdom");
    }

    @Override
    public final java.util.List c(java.util.LinkedHashMap autoMigrationSpecsMap) {
        // Always a new empty list, whatever specs are passed in.
        return new ArrayList();
    }

    @Override
    public final NotesRepository notesRepository() {
        return (NotesRepository) lazyNotesRepository.getValue();
    }

    @Override
    public final java.util.Set i() {
        return new LinkedHashSet();
    }

    @Override
    public final java.util.LinkedHashMap j() {
        final java.util.LinkedHashMap _typeConvertersMap = new java.util.LinkedHashMap();
        // The only entry: the NotesRepository class key maps to u_2.X.
        _typeConvertersMap.put(s_2.a(NotesRepository.class), u_2.X);
        return _typeConvertersMap;
    }
}
