// Stand-in for Glide's SimpleResource.
package com.bumptech.glide.load.resource;

import com.bumptech.glide.load.engine.Resource;

/**
 * A resource that just holds its value.
 */
public class SimpleResource<T> implements Resource<T> {
    protected final T data;

    public SimpleResource(T data) {
        if (data == null) {
            throw new NullPointerException("data must not be null");
        }
        this.data = data;
    }

    @Override
    public final T get() {
        return data;
    }
}
