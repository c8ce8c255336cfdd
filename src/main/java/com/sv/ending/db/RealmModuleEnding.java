package com.sv.ending.db;

import io.realm.annotations.RealmModule;

import model.AppRecord;

/** The ending library's Realm module: the app list. */
@RealmModule(library = true, classes = {AppRecord.class})
public class RealmModuleEnding {
}
