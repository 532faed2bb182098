/*
 * Shares an image, plain text or a link through the system share chooser. Each public method
 * builds an ACTION_SEND intent from the request's data and passes it to start, which wraps it in a
 * chooser and launches it from the given context.
 */
package app.share;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 系统分享：通过系统的分享面板发送图片、文字或链接
 */
public class PlatformShare {

    public static void shareImage(Context context, ShareRequest request) {
        String path = request.data.getImagePath();
        // A null or empty image path returns at once and opens no chooser.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // The file is handed over as a content URI from the FileProvider whose authority is the
        // package name plus ".fileprovider". The read-permission flag added next lets the
        // receiving app open that URI.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(context, intent);
    }

    public static void shareText(Context context, ShareRequest request) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, request.data.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, request.data.getDescription());
        start(context, intent);
    }

    public static void shareLink(Context context, ShareRequest request) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, request.data.getTitle());
        // The link is sent as the title, a space, then the url. For example, title "A" and url "u"
        // give "A u".
        intent.putExtra(Intent.EXTRA_TEXT, request.data.getTitle() + " " + request.data.getUrl());
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        Intent chooser = Intent.createChooser(intent, "分享到");
        // The new-task flag is required to start an activity from a context that is not an
        // activity, such as the application.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
