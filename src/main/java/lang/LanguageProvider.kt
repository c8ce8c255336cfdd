/*
 * Fetches the language list and one language's texts through AdApi and stores them. Each fetch is
 * an RxJava SingleOnSubscribe, so nothing is requested until a Single built from it is subscribed.
 * StoringCallback runs the store step before it emits, so a subscriber's success means the rows,
 * and for a language its file, are already written. Each table is replaced whole in one Realm
 * transaction.
 */
package lang

import app.api.AdApi
import app.network.HttpErrorMapper
import app.settings2.AppSettings
import com.google.gson.JsonObject
import com.ixsalor.z7.App
import com.sv.framework.db.realm.RealmModuleFramework
import id.MultilingualMetaRealm
import id.MultilingualRealm
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.realm.Realm
import io.realm.RealmConfiguration
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.util.Locale

/**
 * The app's languages: the server's list of them (kept as the metadata table of the framework's
 * Realm) and the texts of one language (kept as its row there, the texts themselves in a file of
 * the app named after the language).
 */
object LanguageProvider {
    const val FALLBACK_LANGUAGE_CODE = "en"

    /** The framework's Realm, where the language rows live. */
    @JvmStatic
    fun realm(): Realm = Realm.getInstance(
        RealmConfiguration.Builder().name("library.framwork.realm").schemaVersion(1L).modules(RealmModuleFramework()).build()
    )

    /** The language chosen in the settings, else the device's. */
    fun defaultLanguageCode(): String =
        AppSettings.instance.multilingualLangCode.ifEmpty { Locale.getDefault().language.ifEmpty { FALLBACK_LANGUAGE_CODE } }

    /** The file that holds a language's texts. */
    @JvmStatic
    fun textFile(langCode: String): File = File(App.instance.filesDir, "multilingual_$langCode.json")

    /** Fetches the list of languages and keeps it as the metadata table, in place of the old one. */
    fun fetchMetadata(): SingleOnSubscribe<JsonObject> = SingleOnSubscribe { emitter ->
        AdApi.getApi().getLanguageMeta().enqueue(StoringCallback(emitter) { reply ->
            val rows = reply.getAsJsonArray("items").map { element ->
                val item = element.asJsonObject
                // lang_code and version are read without null checks, so an item missing either
                // throws here. StoringCallback turns that into the Single's error before the
                // transaction runs, and the old list stays in place.
                MultilingualMetaRealm().apply {
                    langCode = item.get("lang_code").asString
                    countryCode = item.get("country_code")?.asString.orEmpty()
                    regionCode = item.get("region_code")?.asString.orEmpty()
                    code = item.get("code")?.asString.orEmpty()
                    version = item.get("version").asLong
                    isDefault = item.get("is_default")?.asBoolean ?: false
                }
            }
            // use closes this Realm instance after the transaction, also when the transaction
            // throws.
            realm().use { realm ->
                realm.executeTransaction {
                    // Delete and insert share one transaction, so readers never see an empty or
                    // partial list, and a failure rolls both back.
                    it.delete(MultilingualMetaRealm::class.java)
                    it.insert(rows)
                }
            }
        })
    }

    /**
     * Fetches one language's texts (the server answers an unknown code with its default language)
     * and keeps them as the stored language.
     */
    fun fetchLanguage(langCode: String): SingleOnSubscribe<JsonObject> = SingleOnSubscribe { emitter ->
        AdApi.getApi().getLanguage(langCode).enqueue(StoringCallback(emitter) { reply ->
            val row = MultilingualRealm().apply {
                name = reply.get("name")?.asString.orEmpty()
                // The file below is named from this code, not from the requested langCode, so the
                // file and the row always agree.
                this.langCode = reply.get("lang_code").asString
                regionCode = reply.get("region_code")?.asString.orEmpty()
                code = reply.get("code")?.asString.orEmpty()
                version = reply.get("version").asLong
            }
            // A missing strings object throws here, before the file or the row is touched;
            // writeText replaces any earlier file of the same language.
            textFile(row.langCode).writeText(reply.getAsJsonObject("strings").toString())
            realm().use { realm ->
                realm.executeTransaction {
                    // The previous row goes whatever its code, so only the newest language stays
                    // stored.
                    it.delete(MultilingualRealm::class.java)
                    it.insert(row)
                }
            }
        })
    }

    /** Keeps a successful reply before handing it on; an error reply or a failure ends the request. */
    private class StoringCallback(
        private val emitter: SingleEmitter<JsonObject>,
        private val store: (JsonObject) -> Unit,
    ) : Callback<JsonObject> {
        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
            val body = response.body()
            // Checked before the body, since Retrofit gives a null body for an error status;
            // HttpErrorMapper builds the error from the response instead.
            if (!response.isSuccessful) {
                emitter.onError(HttpErrorMapper.toError(response))
            } else if (body == null) {
                // A successful status with no body, such as 204, also ends the request with an
                // error.
                emitter.onError(Throwable(""))
            } else {
                // A store failure becomes the Single's error and return skips onSuccess, so
                // exactly one of the two is called per response.
                try {
                    store(body)
                } catch (e: Exception) {
                    emitter.onError(e)
                    return
                }
                emitter.onSuccess(body)
            }
        }

        override fun onFailure(call: Call<JsonObject>, throwable: Throwable) {
            emitter.onError(throwable)
        }
    }
}
