// Stand-in for the maker's library miveren.hlibs (see README): base activity of the screens.
package miveren.hlibs.android.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import miveren.hlibs.java.A;

public class HActivity extends AppCompatActivity {
    private static final int FIRST_REQUEST = 0x4800;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Integer, A<ActivityResult>> resultCallbacks = new HashMap<>();
    private int nextRequest = FIRST_REQUEST;

    /** True only on a Samsung One UI device, whose Build.VERSION carries SEM_PLATFORM_INT. */
    public boolean isEnableOneUI() {
        try {
            Build.VERSION.class.getDeclaredField("SEM_PLATFORM_INT");
            return true;
        } catch (NoSuchFieldException e) {
            return false;
        }
    }

    public void postDelayed(long delayMillis, Runnable runnable) {
        handler.postDelayed(runnable, delayMillis);
    }

    /** Starts the activity; the callback gets its result. */
    public void openActivity(Intent intent, A<ActivityResult> callback) {
        int request = nextRequest++;
        resultCallbacks.put(request, callback);
        startActivityForResult(intent, request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        A<ActivityResult> callback = resultCallbacks.remove(requestCode);
        if (callback != null) {
            callback.a(new ActivityResult(resultCode, data));
        }
    }
}
