package task;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Stand-in for the first-launch call to the maker's online service, which can't be had here. It
 * takes the app's name like the real task and reaches no network.
 */
public class BackgroundTask extends AsyncTask<String, Void, Void> {
    public final Context context;

    public BackgroundTask(Context context) {
        this.context = context;
    }

    @Override
    protected Void doInBackground(String... appName) {
        return null;
    }
}
