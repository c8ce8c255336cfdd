// Stand-in for Realm's io.realm.RealmSchema as the mediators use it: a(Class) is getColumnInfo,
// made once per model class by the class's mediator.
package io.realm;

import io.realm.internal.OsSchemaInfo;

import java.util.HashMap;
import java.util.Map;

public final class RealmSchema {
    private final RealmConfiguration configuration;
    private final Map<Class<? extends RealmModel>, mg.c_2> columnInfos = new HashMap<>();

    RealmSchema(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    public synchronized mg.c_2 a(Class<? extends RealmModel> clazz) {
        mg.c_2 info = columnInfos.get(clazz);
        if (info == null) {
            mg.k_2 mediator = configuration.mediatorFor(clazz);
            info = mediator.b(clazz, new OsSchemaInfo(mediator.e().values()));
            columnInfos.put(clazz, info);
        }
        return info;
    }
}
