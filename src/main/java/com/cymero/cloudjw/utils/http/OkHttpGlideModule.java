/*
 * Makes Glide fetch GlideUrl images as InputStreams through OkHttp. registerComponents builds a
 * default OkHttpClient and registers an OkHttpUrlLoader factory for that model and data pair.
 * applyOptions leaves the builder unchanged.
 */
package com.cymero.cloudjw.utils.http;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

public class OkHttpGlideModule  implements GlideModule {



    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

    }
    @Override
    public void registerComponents(Context context, Glide glide) {
        OkHttpClient client = new OkHttpClient().newBuilder()
                .build();

        glide.register(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(client));
    }

}
