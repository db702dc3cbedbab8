package mylibsutil.myinterface;

/** Work handed to UtilLib.handlerDoWork / handlerDelay; doWork runs on the UI thread. */
public interface IHandler {

    void doWork();
}
