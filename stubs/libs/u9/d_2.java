// Stand-in for UpdateAppUtils' listener.UpdateDownloadListener under its obfuscated name u9.d_2
// (a = onDownload, b = onError).
package u9;

public interface d_2 {
    void onStart();

    void a(int progress);

    void onFinish();

    void b(Throwable e);
}
