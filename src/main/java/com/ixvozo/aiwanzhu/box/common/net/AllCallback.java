package com.ixvozo.aiwanzhu.box.common.net;

import okhttp3.Call;

/**
 * Answer of one {@link HttpUtils} request, delivered on the main thread.
 * <p>
 * The response body is read by Gson into the class given to the constructor. {@link #onResponse}
 * gets the bean (null for an empty body), whatever its {@code code}; {@link #onError} gets a failed
 * call, an HTTP error status or a body Gson cannot read.
 */
public abstract class AllCallback<T> {

    private final Class<T> clazz;

    public AllCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    public Class<T> getBeanClass() {
        return clazz;
    }

    public abstract void onResponse(T bean);

    public abstract void onError(Call call, Exception e);
}
