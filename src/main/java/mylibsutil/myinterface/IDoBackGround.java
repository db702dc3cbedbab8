package mylibsutil.myinterface;

/** Work handed to UtilLib.doBackGround: onDoBackGround runs on a worker thread, onCompleted on the UI thread. */
public interface IDoBackGround {

    void onDoBackGround(boolean isCancelled);

    void onCompleted();
}
