// Stand-in for Realm's io.realm.annotations.RealmModule: marks a module class and lists its models.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Realm's annotation also has allClasses and naming policies.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RealmModule {
    boolean library() default false;

    Class<?>[] classes() default {};
}
