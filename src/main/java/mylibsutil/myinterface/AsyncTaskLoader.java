package mylibsutil.myinterface;

import android.os.AsyncTask;

/**
 * The task UtilLib.doBackGround runs: onDoBackGround on a worker thread, then onCompleted on the
 * UI thread. A cancelled task never calls onCompleted.
 */
public class AsyncTaskLoader extends AsyncTask<Void, Void, Void> {

    private final IDoBackGround mDoBackGround;

    public AsyncTaskLoader(IDoBackGround doBackGround) {
        mDoBackGround = doBackGround;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        mDoBackGround.onDoBackGround(isCancelled());
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        mDoBackGround.onCompleted();
    }
}
