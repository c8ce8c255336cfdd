// Stand-in for Realm's io.realm.RealmConfiguration: a Realm file (c = its path under the app's files
// directory) and the modules whose mediators serve its model classes.
package io.realm;

import io.realm.internal.RealmProxyMediator;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RealmConfiguration {
    /** path */
    public final String c;
    final List<RealmProxyMediator> mediators;

    private RealmConfiguration(Builder builder) {
        this.c = new File(builder.directory, builder.name).getAbsolutePath();
        this.mediators = builder.mediators;
    }

    /** The mediator of the module that holds a model class. */
    RealmProxyMediator mediatorFor(Class<? extends RealmModel> clazz) {
        for (RealmProxyMediator mediator : mediators) {
            if (mediator instanceof DefaultRealmModuleMediator) {
                ((DefaultRealmModuleMediator) mediator).register(clazz);
                return mediator;
            }
            if (mediator.getModelClasses().contains(clazz)) {
                return mediator;
            }
        }
        throw RealmProxyMediator.getMissingProxyClassException(clazz);
    }

    public static final class Builder {
        private final File directory;
        private String name = "default.realm";
        private List<RealmProxyMediator> mediators = Collections.singletonList(new DefaultRealmModuleMediator());

        public Builder() {
            if (Realm.applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            this.directory = Realm.applicationContext.getFilesDir();
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.name = filename;
            return this;
        }

        /** Each Realm here starts empty in this process, so no migration between versions arises. */
        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            // The version is dropped here, unlike Realm, whose builder keeps it and compares it
            // with the version stored in the file.
            return this;
        }

        /** Each module's generated mediator is io.realm.<module's simple name>Mediator. */
        public Builder modules(Object baseModule, Object... additionalModules) {
            List<RealmProxyMediator> list = new ArrayList<>();
            list.add(mediatorOf(baseModule));
            for (Object module : additionalModules) {
                list.add(mediatorOf(module));
            }
            this.mediators = list;
            return this;
        }

        private static RealmProxyMediator mediatorOf(Object module) {
            if (module == null || !module.getClass().isAnnotationPresent(io.realm.annotations.RealmModule.class)) {
                throw new IllegalArgumentException(module + " is not a RealmModule. Add @RealmModule to the class definition.");
            }
            String mediatorName = "io.realm." + module.getClass().getSimpleName() + "Mediator";
            try {
                return (RealmProxyMediator) Class.forName(mediatorName).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not find " + mediatorName, e);
            }
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
