package com.evlalor.mims.mimsapp;

import com.evlalor.mims.mimsapp.constants.InstituteService;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit client of the shop's server: RxJava 1 calls, plain String and numbers as
 * text, everything else as JSON. The login ticket (JWT) goes with every request as a Bearer
 * Authorization header; an empty ticket sends none.
 */
public class RestService2 {
    private final InstituteService service;

    public RestService2(String url, final String ticket) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        if (ticket != null && ticket.length() > 0) {
                            request = request.newBuilder()
                                    .header("Authorization", "Bearer " + ticket)
                                    .build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        service = retrofit.create(InstituteService.class);
    }

    public InstituteService getService() {
        return service;
    }
}
