/*
 * Builds ACTION_SEND intents and always sends them through startChooser, which adds a new-task
 * flag when the context is not an Activity. The image path is asynchronous: Glide loads the URL as
 * a Bitmap, ObjectHelper.getLocalBitmapUri turns it into a Uri, and the image intent is started
 * from the load callback. A failed load or a missing Uri falls back to shareText, and
 * clearSharedImage leaves the deletion to ObjectHelper.
 */
package com.telvimex.mobile.domain.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garrofen.wizzyutils.ObjectHelper;

/**
 * Shares text, or an image downloaded to the app's pictures folder together with a text. The
 * shared images are removed at the next start.
 */
public class ShareUtil {
    private static volatile ShareUtil mInstance;

    private ShareUtil() {
    }

    public static ShareUtil get() {
        // This is double-checked creation: the volatile field lets the unsynchronized first read
        // see a fully built instance, and the second check stops two threads from both creating
        // one.
        if (mInstance == null) {
            synchronized (ShareUtil.class) {
                if (mInstance == null) {
                    mInstance = new ShareUtil();
                }
            }
        }
        return mInstance;
    }

    public void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startChooser(context, intent);
    }

    /**
     * Downloads the image, then shares it with the text; when the image cannot be loaded, the text
     * is shared alone.
     */
    public void shareImageUri(Activity activity, String imageUrl, String text) {
        // A null activity ends the call silently: no load is started and nothing is shared.
        if (activity == null) {
            return;
        }
        Glide.with(activity).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                Uri uri = ObjectHelper.getLocalBitmapUri(resource, activity);
                if (uri == null) {
                    shareText(activity, text);
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.putExtra(Intent.EXTRA_TEXT, text);
                // Lets the app picked in the chooser read the Uri without holding its own
                // permission.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startChooser(activity, intent);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                shareText(activity, text);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public void clearSharedImage(Context context) {
        ObjectHelper.deleteLocalBitmap(context);
    }

    private void startChooser(Context context, Intent intent) {
        Intent chooser = Intent.createChooser(intent, null);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK,
        // otherwise startActivity throws.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
