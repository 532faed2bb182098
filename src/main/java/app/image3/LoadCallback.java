/*
 * Reports either success or the Throwable that caused a failure.
 */
package app.image3;

public interface LoadCallback {

    void onSuccess();

    void onError(Throwable throwable);

}
