// Stand-in for the Smaato SDK's DI ClassFactory: builds one object from a container.
package com.smaato.sdk.core.di;

public interface ClassFactory<T> {
    T get(DiConstructor diConstructor);
}
