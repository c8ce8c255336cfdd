package com.sv.framework.db.realm;

import id.MultilingualMetaRealm;
import id.MultilingualRealm;

import io.realm.annotations.RealmModule;

/** The framework's Realm module: the multilingual strings and their metadata. */
@RealmModule(library = true, classes = {MultilingualMetaRealm.class, MultilingualRealm.class})
public class RealmModuleFramework {
}
