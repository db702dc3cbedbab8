/*
 * Callback the DialogUtils loading dialog invokes after it handles back press.
 */
package lansatix.myinterface;

public interface IOnBackLoading {

    void onBack();
}
