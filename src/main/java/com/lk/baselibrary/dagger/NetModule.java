/*
 * Builds the app's shared networking objects for Dagger, all as singletons. One OkHttpClient gets
 * a 50 MB disk cache under the app cache directory, fixed timeouts, custom DNS and a chain of
 * interceptors. A Retrofit.Builder and a Picasso instance both reuse that client. The Gson inside
 * the Retrofit builder maps only fields marked @Expose, which is why the dao models mark their
 * network fields. PK_NAME is read once when the class loads, so MyApplication's context must
 * already exist by then.
 */
package com.lk.baselibrary.dagger;

import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.byteunits.DecimalByteUnit;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.lk.baselibrary.LoggingInterceptor;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.utils.ApkUtils;
import com.squareup.picasso.Picasso;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NetModule {
    /**
     * DecimalByteUnit uses powers of ten, so this is 50,000,000 bytes, not 50 MiB.
     */
    private static final int DISK_CACHE_SIZE =
            (int) DecimalByteUnit.MEGABYTES.toBytes(50);
    private static final String PK_NAME = ApkUtils.getAppInfo(MyApplication.getContext()).getPkName();

    @Provides
    @Singleton
    Retrofit.Builder provideRetrofit(OkHttpClient client) {
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
        return new Retrofit.Builder()
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(MyApplication application) {

        return createOkHttpClient(application).build();
    }

    @Provides
    @Singleton
    Picasso providePicasso(MyApplication application, OkHttpClient client) {

        Picasso picasso = new Picasso.Builder(application)
                .downloader(new OkHttp3Downloader(client))
                .listener(new Picasso.Listener() {
                    @Override
                    public void onImageLoadFailed(Picasso picasso, Uri uri, Exception e) {
                        // Failures are only logged, never rethrown; the message joins the URI and
                        // the text with no space between them.
                        Log.i("picasso", uri.toString() + "load fail");
                    }
                })
                .build();

        return picasso;

    }

    /**
     * 获取okhttp
     */
    private static OkHttpClient.Builder createOkHttpClient(final MyApplication application) {
        File cacheDir = new File(application.getCacheDir(), "http");
        Cache cache = new Cache(cacheDir, DISK_CACHE_SIZE);

        // Connecting times out after 60 s; reads and writes each time out after 300 s.
        return new OkHttpClient.Builder().connectTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(300 * 1000, TimeUnit.MILLISECONDS)
                .writeTimeout(300 * 1000, TimeUnit.MILLISECONDS)
                .cache(cache)
                .dns(new ApiDns())
                .addInterceptor(getLoggingInterceptor())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request originalRequest = chain.request();
                        // User-Agent is the last dot-separated part of the package name, a slash,
                        // the version name, then the model and OS release in parentheses. The
                        // version name is looked up on every request. For example, package
                        // a.b.app, version 1.2, model X and release 9 give app/1.2(X;Android;9). A
                        // package name with no dot is used whole, because lastIndexOf returns -1
                        // and the substring starts at 0.
                        Request requestWithUserAgent = originalRequest.newBuilder()
                                .addHeader("User-Agent",
                                        PK_NAME.substring(PK_NAME.lastIndexOf(".") + 1, PK_NAME.length()) + "/" + ApkUtils.getAppInfo(MyApplication.getContext()).getVersionName() + "(" + Build.MODEL + ";Android;" + Build.VERSION.RELEASE + ")")
                                .addHeader("Accept-Language", Locale.getDefault().getLanguage())
                                .build();
                        return chain.proceed(requestWithUserAgent);
                    }
                })
                .addInterceptor(new LoggingInterceptor());
    }

    /**
     * 获取日志拦截器
     */
    private static HttpLoggingInterceptor getLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String s) {
                Log.i("retrofit", "retrofit:" + s);
            }
        });

        // BODY prints full headers and bodies for every call, including large responses; only in
        // debuggable builds.
        boolean debuggable = (MyApplication.getContext().getApplicationInfo().flags
                & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        httpLoggingInterceptor.setLevel(debuggable
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        return httpLoggingInterceptor;
    }
}
