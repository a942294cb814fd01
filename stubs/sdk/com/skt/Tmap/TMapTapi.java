// Stand-in for the TMap SDK (not served by any registry): hands a route to the TMap app by an ACTION_VIEW intent; its key check refuses, as no SKT server is reachable.
package com.skt.Tmap;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class TMapTapi {
    public interface OnAuthenticationListenerCallback {
        void SKTMapApikeySucceed();
        void SKTMapApikeyFailed(String errorMsg);
    }

    public static final String TMAP_PACKAGE = "com.skt.tmap.ku";

    private final Context context;
    private OnAuthenticationListenerCallback authenticationListener;

    public TMapTapi(Context context) {
        this.context = context;
    }

    /** The answer arrives later on the main thread, through the listener set by then. */
    public void setSKTMapAuthentication(String apiKey) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (authenticationListener != null) {
                authenticationListener.SKTMapApikeyFailed("authentication server not reachable");
            }
        });
    }

    public void setOnAuthenticationListener(OnAuthenticationListenerCallback listener) {
        authenticationListener = listener;
    }

    public boolean isTmapApplicationInstalled() {
        try {
            context.getPackageManager().getPackageInfo(TMAP_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public ArrayList<String> getTMapDownUrl() {
        ArrayList<String> urls = new ArrayList<>();
        urls.add("market://details?id=" + TMAP_PACKAGE);
        return urls;
    }

    /** Starts the TMap app with a route to (longitude, latitude). */
    public boolean invokeRoute(String name, float longitude, float latitude) {
        Uri uri = Uri.parse("tmap://route").buildUpon()
                .appendQueryParameter("goalname", name)
                .appendQueryParameter("goalx", String.valueOf(longitude))
                .appendQueryParameter("goaly", String.valueOf(latitude))
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(TMAP_PACKAGE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
