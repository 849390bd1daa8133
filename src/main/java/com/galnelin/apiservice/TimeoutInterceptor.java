/*
 * Lets a single request override the OkHttp connect, read and write timeouts through request
 * headers. For each of the three, a non-empty header value is parsed as milliseconds and applied
 * to this call's chain. Otherwise the chain's current value is kept.
 */
package com.galnelin.apiservice;

import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TimeoutInterceptor implements Interceptor {
    public static final String CONNECT_TIMEOUT = "CONNECT_TIMEOUT";
    public static final String READ_TIMEOUT = "READ_TIMEOUT";
    public static final String WRITE_TIMEOUT = "WRITE_TIMEOUT";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        int connectTimeout = chain.connectTimeoutMillis();
        int readTimeout = chain.readTimeoutMillis();
        int writeTimeout = chain.writeTimeoutMillis();
        String connectNew = request.header(CONNECT_TIMEOUT);
        String readNew = request.header(READ_TIMEOUT);
        String writeNew = request.header(WRITE_TIMEOUT);
        // Integer.valueOf throws NumberFormatException on non-numeric text. For example, the
        // header value "60000" becomes 60000 ms.
        connectTimeout = TextUtils.isEmpty(connectNew) ? connectTimeout : Integer.valueOf(connectNew);
        readTimeout = TextUtils.isEmpty(readNew) ? readTimeout : Integer.valueOf(readNew);
        writeTimeout = TextUtils.isEmpty(writeNew) ? writeTimeout : Integer.valueOf(writeNew);
        // The withXxxTimeout calls return an adjusted chain for this call only, so the client's
        // defaults are left unchanged.
        return chain
                .withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .withReadTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                .proceed(request);
    }
}
