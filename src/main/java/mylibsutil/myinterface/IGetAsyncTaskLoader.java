package mylibsutil.myinterface;

/** Hands the task UtilLib.doBackGround started back to its caller, so the caller can cancel it. */
public interface IGetAsyncTaskLoader {

    void OnAsyncCallBackReady(AsyncTaskLoader asyncTaskLoader);
}
