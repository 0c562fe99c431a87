// Stand-in for DSBridge (wendu.dsbridge), written from this app's callers.
package wendu.dsbridge;

/** Returns a Java handler's result to the calling page script. */
public interface CompletionHandler<T> {
    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
