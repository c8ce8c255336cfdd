/*
 * Lists launchable installed apps and reads the user's selection from a Realm opened with
 * configuration(). getInstallRecords marks each app as selected when its package is in
 * selectedPackages, which AppUsageMonitor also calls.
 */
package app.usage.monitor

import android.content.Intent
import com.ixsalor.z7.App
import com.sv.ending.db.RealmModuleEnding
import io.realm.Realm
import io.realm.RealmConfiguration
import model.AppRecord

/**
 * The apps the random box can follow: the launchable apps installed on the device, each with the
 * selection the user stored for it (in the ending module's realm).
 */
object PackageRecordStore {

    /**
     * A new configuration is built on each call, and every one names the same realm file, schema
     * version and module.
     */
    fun configuration(): RealmConfiguration = RealmConfiguration.Builder()
        .name("library.ending.realm")
        .schemaVersion(1L)
        .modules(RealmModuleEnding())
        .build()

    /** The installed launchable apps but this one, by title, with their stored selection. */
    @JvmStatic
    fun getInstallRecords(): ArrayList<AppRecord> {
        val context = App.instance
        val pm = context.packageManager
        // The selection is read once, before the loop, rather than once per app.
        val selected = selectedPackages()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val records = ArrayList<AppRecord>()
        for (info in pm.queryIntentActivities(launcher, 0)) {
            val name = info.activityInfo.packageName
            // This app and packages already added are skipped, so an app with several launcher
            // activities appears once, under the first label returned.
            if (name == context.packageName || records.any { it.packageName == name }) continue
            records.add(AppRecord().apply {
                packageName = name
                title = info.loadLabel(pm).toString()
                this.selected = name in selected
            })
        }
        // Natural String order is case-sensitive: a title starting with Z sorts before one
        // starting with a.
        records.sortBy { it.title }
        return records
    }

    /** The package names the user selected. */
    @JvmStatic
    fun selectedPackages(): Set<String> {
        val realm = Realm.getInstance(configuration())
        // The finally block closes the realm even when the query throws; by then the result has
        // already been copied into plain Strings.
        try {
            // stored rows are read through their realm accessors: i() = selected, n() = packageName
            return realm.where(AppRecord::class.java).findAll().filter { it.i() }.map { it.n() }.toSet()
        } finally {
            realm.close()
        }
    }
}
