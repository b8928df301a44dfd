// Stand-in for a helper class of an unserved Google library that the code calls under its shrunk
// name: dp conversion, layout-param helpers, a rounded background, log helpers, file mapping, and
// a load callback.
package com.google.android.gms.internal.play_billing;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public class n0_2 {
    public Object result;
    public Throwable failure;

    /** As a load callback: the loaded result. */
    public void F(Object loaded) {
        result = loaded;
    }

    /** As a load callback: why the load failed. */
    public void E(Throwable error) {
        failure = error;
    }

    /** dp to pixels. */
    public static int o(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** The view's layout params as margin params, set on the view first if it has none or others. */
    public static ViewGroup.MarginLayoutParams K(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            return (ViewGroup.MarginLayoutParams) params;
        }
        return J(view);
    }

    /** The view's layout params as LinearLayout params, set on the view first if they are not. */
    public static LinearLayout.LayoutParams J(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof LinearLayout.LayoutParams) {
            return (LinearLayout.LayoutParams) params;
        }
        LinearLayout.LayoutParams linear;
        if (params instanceof ViewGroup.MarginLayoutParams) {
            linear = new LinearLayout.LayoutParams((ViewGroup.MarginLayoutParams) params);
        } else if (params != null) {
            linear = new LinearLayout.LayoutParams(params);
        } else {
            linear = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        view.setLayoutParams(linear);
        return linear;
    }

    /** Sets the view's width (pixels, or MATCH_PARENT / WRAP_CONTENT). */
    public static void O(View view, int width) {
        K(view).width = width;
        view.setLayoutParams(view.getLayoutParams());
    }

    /** A rounded rectangle filled with one colour and outlined with another. */
    public static Drawable I(int fillColor, int strokeColor, int cornerRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setStroke(o(1), strokeColor);
        drawable.setCornerRadius(cornerRadius);
        return drawable;
    }

    public static String u(String tag) {
        return tag;
    }

    public static void p(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void n(Object value, String tag, String format) {
        Log.d(tag, String.format(format, value));
    }

    /** Maps a file that a content resolver opens, or null where it can't be read. */
    public static MappedByteBuffer D(Context context, Uri uri) {
        try (ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(uri, "r")) {
            if (fd == null) {
                return null;
            }
            try (FileInputStream in = new FileInputStream(fd.getFileDescriptor())) {
                FileChannel channel = in.getChannel();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            }
        } catch (IOException e) {
            return null;
        }
    }
}
