/*
 * Static helpers that each either build one platform object from their arguments and return it, or
 * pass one argument straight to a single setter on a given view. They share no state and need no
 * call order; overloads of the same name are told apart only by parameter types, so callers pick
 * the API by the arguments they pass.
 */
package androidx.tracing;

import android.app.job.JobInfo;
import android.content.res.loader.ResourcesLoader;
import android.net.Uri;

import androidx.media3.ui.DefaultTimeBar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;

import dalvik.system.DelegateLastClassLoader;

import java.util.List;

public final /* synthetic */ class Trace$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ JobInfo.TriggerContentUri m(Uri uri, int i) {
        // The int goes through unchanged as the trigger flags for this URI.
        return new JobInfo.TriggerContentUri(uri, i);
    }

    public static /* synthetic */ ResourcesLoader m() {
        return new ResourcesLoader();
    }

    public static /* synthetic */ DelegateLastClassLoader m(String str, ClassLoader classLoader) {
        // str is the dex path and classLoader the parent; this loader searches its own path before
        // asking the parent.
        return new DelegateLastClassLoader(str, classLoader);
    }

    public static /* synthetic */ void m_2() {
    }

    public static /* synthetic */ void m(DefaultTimeBar defaultTimeBar, List list) {
        // The list goes to the view unchanged as its gesture exclusion rectangles.
        defaultTimeBar.setSystemGestureExclusionRects(list);
    }

    public static /* synthetic */ void m(AppBarLayout appBarLayout, boolean z) {
        appBarLayout.setKeyboardNavigationCluster(z);
    }

    public static /* synthetic */ void m(BottomAppBar bottomAppBar, int i) {
        // Sets the ambient shadow color; the spot shadow color is set by the m$1 overload below.
        bottomAppBar.setOutlineAmbientShadowColor(i);
    }

    public static /* synthetic */ void m$1() {
    }

    public static /* synthetic */ void m$1(BottomAppBar bottomAppBar, int i) {
        // Same int-color pattern as above, but for the spot shadow.
        bottomAppBar.setOutlineSpotShadowColor(i);
    }

    public static /* synthetic */ void m$2() {
    }
}
