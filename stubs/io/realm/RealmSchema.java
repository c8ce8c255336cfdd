// Stand-in for Realm's io.realm.RealmSchema as the mediators use it: a(Class) is getColumnInfo,
// made once per model class by the class's mediator.
package io.realm;

import io.realm.internal.RealmProxyMediator;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.HashMap;
import java.util.Map;

public final class RealmSchema {
    private final RealmConfiguration configuration;
    private final Map<Class<? extends RealmModel>, ColumnInfo> columnInfos = new HashMap<>();

    RealmSchema(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    public synchronized ColumnInfo a(Class<? extends RealmModel> clazz) {
        ColumnInfo info = columnInfos.get(clazz);
        if (info == null) {
            RealmProxyMediator mediator = configuration.mediatorFor(clazz);
            info = mediator.createColumnInfo(clazz, new OsSchemaInfo(mediator.getExpectedObjectSchemaInfoMap().values()));
            columnInfos.put(clazz, info);
        }
        return info;
    }
}
