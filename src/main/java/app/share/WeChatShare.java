/*
 * Sends text, image, link, video and mini program messages through the WeChat Open SDK, using one
 * shared instance that holds the API object and the first caller's Context. Callers build a
 * request with imageRequest, textRequest or webpageRequest and pass it to dispatch with a scene.
 * Text is sent at once, while the other kinds run a ShareTask that builds the message and its
 * thumbnail in the background and sends it on the main thread. fillMessage picks and shrinks the
 * thumbnail, and the useLargeThumb flag that each share method sets decides its size limits.
 */
package app.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.lanlazo.shenye.R;
import com.lanlazo.shenye.base.MyApp;

import app.format.ToastUtils;
import app.session.SessionManager;

/**
 * 功能描述：微信分享
 */

public class WeChatShare {

    /**
     * Created lazily without locking; whichever Context arrives first is kept for all later
     * shares.
     */
    public static WeChatShare INSTANCE;
    public IWXAPI api;
    public Context context;
    /**
     * Set by each share method before its task starts and read later by fillMessage on the
     * background thread, so it holds whatever the most recent share call set.
     */
    public boolean useLargeThumb;

    public WeChatShare(Context context) {
        this.context = context;
        initApi();
    }

    public static WeChatShare getInstance(Context context) {
        if (INSTANCE == null)
            INSTANCE = new WeChatShare(context);

        return INSTANCE;
    }

    public final String buildTransaction(final String prefix) {
        // Appends the current time in milliseconds to the prefix, for example "video" followed by
        // those digits; a null prefix gives the digits alone.
        return prefix == null ? String.valueOf(System.currentTimeMillis()) : prefix + System.currentTimeMillis();
    }

    /**
     * resId becomes the request's scene, which fillMessage treats as a thumbnail resource id when
     * it is non-zero.
     */
    public WeChatRequest imageRequest(int resId, String path) {
        return new ImageRequest(resId, path);
    }

    public WeChatRequest textRequest(String text) {
        return new TextRequest(text);
    }

    public WeChatRequest webpageRequest(String title, String description, String url, int iconId, String imgPath) {
        return new WebpageRequest(title, description, url, iconId, imgPath);
    }

    /**
     * Picks a thumbnail. A non-zero scene is decoded as a drawable resource; otherwise a non-empty
     * image path is resolved to a local file and decoded sampled down, or kept as a remote path to
     * download; with neither, the launcher icon is used.
     */
    public final void fillMessage(WeChatRequest request, WXMediaMessage msg, boolean bindData) {
        Bitmap thumb = null;
        String path = null;
        // 非0时作为缩略图的资源id
        if (request.getScene() != 0) {
            thumb = BitmapFactory.decodeResource(context.getResources(), request.getScene());
        } else if (!TextUtils.isEmpty(request.getImagePath())) {
            path = ImageUtils.getFilePathFromUri(context, Uri.parse(request.getImagePath()));
            if (path != null) {
                thumb = ImageUtils.decodeSampledBitmap(path);
            } else {
                // getFilePathFromUri returns null for schemes such as http, so the raw string is
                // kept and fetched through downloadImage below.
                path = request.getImagePath();
            }
        } else {
            thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        }

        // With no bitmap and no path, a toast is shown and the message is left without media or
        // thumbnail; ShareTask still sends it.
        if (thumb == null && path == null) {
            ToastUtils.show(MyApp.getAppContext(), "图片不能为空", 0, true);

            return;
        }

        // Only image shares bind data: the thumbnail bitmap itself, or the downloaded file's path,
        // becomes the message's image object.
        if (bindData) {
            if (thumb != null) {
                msg.mediaObject = new WXImageObject(thumb);
            } else {
                WXImageObject image = new WXImageObject();
                try {
                    image.imagePath = ImageUtils.downloadImage(context, path);
                } catch (Exception e) {
                }
                msg.mediaObject = image;
            }
        }

        // Thumbnail limits are 150x150 and 32768 bytes normally, and 400x320 and 131072 bytes for
        // mini programs.
        int maxSize = 32768;
        int maxWidth = 150;
        int maxHeight = 150;
        if (useLargeThumb) {
            maxWidth = 400;
            maxHeight = 320;
            maxSize = 131072;
        }

        if (thumb != null) {
            // Scaling applies when the longer side reaches its limit, and the result is stretched
            // to exactly maxWidth by maxHeight. Example: with the default limits, a 600x300 image
            // becomes 150x150, while a 100x120 image is kept and only compressed.
            if (thumb.getWidth() >= thumb.getHeight() && thumb.getWidth() >= maxWidth
                    || thumb.getWidth() < thumb.getHeight() && thumb.getHeight() >= maxHeight) {
                Bitmap bitmap = Bitmap.createScaledBitmap(thumb, maxWidth, maxHeight, true);
                thumb.recycle();
                thumb = bitmap;

                byte[] bytes = ImageUtils.compressToLimit(thumb, maxSize);
                msg.thumbData = bytes;
            } else {
                byte[] bytes = ImageUtils.compressToLimit(thumb, maxSize);
                msg.thumbData = bytes;
            }
        } else {
            // For a remote image, the file is downloaded, decoded, scaled and compressed; any
            // failure along the way is swallowed and thumbData stays unset.
            try {
                String filePath = ImageUtils.downloadImage(context, path);
                Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                bitmap = Bitmap.createScaledBitmap(bitmap, maxWidth, maxHeight, true);
                byte[] bytes = ImageUtils.compressToLimit(bitmap, maxSize);
                msg.thumbData = bytes;
            } catch (Exception e) {
            }
        }
    }

    public final void initApi() {
        if (api == null)
            api = SessionManager.getApi();
        // Called once from the constructor; the API object comes from SessionManager unless one is
        // already set.
        api.registerApp("YOUR_WX_APP_ID");
    }

    // 类型：1文本 2图片 3网页 4视频 5小程序
    public void dispatch(WeChatRequest request, int to) {
        // Unknown types are ignored; mini program shares ignore to and always go to the chat
        // session scene.
        switch (request.getType()) {
            case 2:
                shareImage(request, to);
                break;
            case 1:
                shareText(request, to);
                break;
            case 3:
                shareWebpage(request, to);
                break;
            case 5:
                shareMiniProgram(request);
                break;
            case 4:
                shareVideo(request, to);
                break;
            default:
        }
    }

    public final void shareMiniProgram(final WeChatRequest request) {
        // Mini programs take the larger thumbnail limits; bindData is false, so the program object
        // stays the media object.
        useLargeThumb = true;
        ShareTask shareTask = new ShareTask(new MessageProvider() {
            @Override
            public WXMediaMessage buildMessage() {
                WXMiniProgramObject program = new WXMiniProgramObject();
                program.webpageUrl = request.getUrl(); // 兼容低版本的网页链接
                program.userName = "YOUR_MINI_PROGRAM_ID";// 小程序原始id
                program.path = request.getPath();            // 小程序页面路径
                program.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
                WXMediaMessage msg = new WXMediaMessage(program);
                msg.title = request.getTitle();                    // 小程序消息title
                msg.description = request.getDescription();               // 小程序消息desc

                fillMessage(request, msg, false);

                return msg;
            }

            @Override
            public void send(WXMediaMessage msg) {
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("miniProgram");
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;

                api.sendReq(req);
            }
        });
        shareTask.execute();
    }

    public final void shareImage(final WeChatRequest request, final int to) {
        // Uses the small thumbnail limits, and bindData is true, so fillMessage sets the image
        // itself as the message media.
        useLargeThumb = false;
        ShareTask shareTask = new ShareTask(new MessageProvider() {
            @Override
            public WXMediaMessage buildMessage() {
                WXMediaMessage msg = new WXMediaMessage();
                fillMessage(request, msg, true);
                return msg;
            }

            @Override
            public void send(WXMediaMessage msg) {
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("imgshareappdata");
                req.message = msg;
                req.scene = to;

                api.sendReq(req);
            }
        });
        shareTask.execute();
    }

    /**
     * Built and sent on the caller's thread with no thumbnail, so no ShareTask is needed.
     */
    public final void shareText(WeChatRequest request, int to) {
        String text = request.getDescription();

        WXTextObject textObj = new WXTextObject();
        textObj.text = text;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = text;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("textshare");
        req.message = msg;
        req.scene = to;

        api.sendReq(req);
    }

    public final void shareVideo(final WeChatRequest request, final int to) {
        useLargeThumb = false;
        ShareTask shareTask = new ShareTask(new MessageProvider() {
            @Override
            public WXMediaMessage buildMessage() {
                WXVideoObject video = new WXVideoObject();
                video.videoUrl = request.getUrl();

                WXMediaMessage msg = new WXMediaMessage(video);
                msg.title = request.getTitle();
                msg.description = request.getDescription();

                fillMessage(request, msg, false);

                return msg;
            }

            @Override
            public void send(WXMediaMessage msg) {
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("video");
                req.message = msg;
                req.scene = to;

                api.sendReq(req);
            }
        });
        shareTask.execute();
    }

    public final void shareWebpage(final WeChatRequest request, final int to) {
        useLargeThumb = false;
        ShareTask shareTask = new ShareTask(new MessageProvider() {
            @Override
            public WXMediaMessage buildMessage() {//构建消息体
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = request.getUrl();

                WXMediaMessage msg = new WXMediaMessage(webpage);
                // Only the chat session scene gets a separate title and description; any other
                // scene gets the description appended to the title after a newline, with
                // msg.description left unset.
                if (to == SendMessageToWX.Req.WXSceneSession) {
                    msg.title = request.getTitle();
                    msg.description = request.getDescription();
                } else {
                    msg.title = request.getTitle() + "\n" + request.getDescription();
                }

                fillMessage(request, msg, false);

                return msg;
            }

            @Override
            public void send(WXMediaMessage msg) {
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                req.scene = to;

                api.sendReq(req);
            }
        });
        shareTask.execute();
    }

    /**
     * buildMessage runs on the ShareTask background thread, and its result, even a partly filled
     * one, is handed to send on the main thread.
     */
    public interface MessageProvider {//消息提供者
        WXMediaMessage buildMessage();

        void send(WXMediaMessage msg);
    }

    /**
     * An inner class, so it needs a WeChatShare instance, which imageRequest supplies. Only the
     * scene and the image path carry data, and type 2 routes it to shareImage.
     */
    public class ImageRequest extends WeChatRequest {
        public int resId;
        public String path;

        public ImageRequest(int resId, String path) {
            this.resId = resId;
            this.path = path;
        }

        @Override
        public int getScene() {
            return resId;
        }

        @Override
        public String getImagePath() {
            return path;
        }

        @Override
        public String getDescription() {
            return null;
        }

        @Override
        public int getType() {
            return 2;
        }

        @Override
        public String getTitle() {
            return null;
        }

        @Override
        public String getUrl() {
            return null;
        }
    }

    public class TextRequest extends WeChatRequest {
        public String text;

        public TextRequest(String text) {
            this.text = text;
        }

        @Override
        public String getDescription() {
            return text;
        }

        @Override
        public int getScene() {
            return -1;
        }

        @Override
        public String getImagePath() {
            return null;
        }

        @Override
        public int getType() {
            return 1;
        }

        @Override
        public String getTitle() {
            return null;
        }

        @Override
        public String getUrl() {
            return null;
        }
    }

    /**
     * Runs provider.buildMessage in doInBackground and passes its result to provider.send in
     * onPostExecute on the main thread, so decoding, downloading and compressing stay off the UI
     * thread.
     */
    public class ShareTask extends AsyncTask<Void, Void, WXMediaMessage> {
        public MessageProvider provider;

        public ShareTask(MessageProvider provider) {//传入一个实现 MessageProvider 接口的类
            this.provider = provider;
        }

        @Override
        public WXMediaMessage doInBackground(Void... params) {
            return provider.buildMessage();
        }

        @Override
        public void onPostExecute(WXMediaMessage message) {
            provider.send(message);
        }
    }

    /**
     * The common view of a share used by the send paths; getScene doubles as the thumbnail
     * resource id, with 0 meaning none.
     */
    public abstract class WeChatRequest {

        public abstract int getScene();

        public abstract String getImagePath();

        public abstract String getUrl();

        public abstract String getTitle();

        public abstract String getDescription();

        public abstract int getType();

        /**
         * ImageRequest, TextRequest and WebpageRequest keep this default, so mini program shares
         * get a null page path.
         */
        public String getPath() {

            return null;
        }

    }

    /**
     * Type 3 routes it to shareWebpage; imgPath is stored as the thumbnail path that fillMessage
     * reads.
     */
    public class WebpageRequest extends WeChatRequest {
        public String title, description, url, thumbUrl;
        public int scene;

        public WebpageRequest(String title, String description, String url, int scene, String imgPath) {
            this.title = title;
            this.description = description;
            this.url = url;
            this.scene = scene;
            this.thumbUrl = imgPath;
        }

        @Override
        public String getDescription() {
            return description;
        }

        @Override
        public int getScene() {
            return scene;
        }

        @Override
        public String getImagePath() {
            return thumbUrl;
        }

        @Override
        public int getType() {
            return 3;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getUrl() {
            return url;
        }
    }
}
