/*
 * Loads the stored language's texts from its JSON file into a key-to-text map. reload finds the
 * language code in the first MultilingualRealm row, reads LanguageProvider's file for it and
 * replaces texts and langCode; text looks keys up.
 */
package cache

import id.MultilingualRealm
import lang.LanguageProvider
import logging.Logger2
import org.json.JSONObject

/**
 * The texts of the stored language by key (a string resource's name), read again by [reload]
 * after a language is fetched; an app text with such a key shows this one.
 */
object LanguageCache {
    private var texts: Map<String, String> = emptyMap()

    /** The language the texts are of, "" before any is stored. */
    @JvmStatic
    var langCode: String = ""
        private set

    @JvmStatic
    fun reload() {
        val stored = LanguageProvider.realm().use { realm ->
            (realm.where(MultilingualRealm::class.java).findFirst() as MultilingualRealm?)?.getLangCode()
        }
        val file = stored?.let { LanguageProvider.textFile(it) }
        // When no language is stored or the file is missing, the map is emptied, so text returns
        // null for every key.
        if (file == null || !file.exists()) {
            texts = emptyMap()
            langCode = ""
            return
        }
        // A malformed file throws from this parse before texts or langCode change.
        val json = JSONObject(file.readText())
        texts = json.keys().asSequence().associateWith { json.getString(it) }
        langCode = stored
        Logger2.log("LanguageCache [$langCode] ${texts.size} texts")
    }

    /** The stored language's text for the key, or null. */
    @JvmStatic
    fun text(key: String): String? = texts[key]
}
