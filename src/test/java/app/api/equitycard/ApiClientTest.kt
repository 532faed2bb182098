/*
 * Tests API requests against a local backend run by BackendRule under Robolectric. The same wallet
 * request, made after logging in as each of two phones, returns the matching user's wallet, which
 * shows that the token decides the answer. Without a loginAs call the request fails with code
 * -9998, the server's message is toasted and two EventBus events arrive in a set order. An avatar
 * upload stores the file's bytes on the backend and writes the file's URL into the caller's bean.
 * A missing file fails at once.
 */
package app.api.equitycard

import android.os.Handler
import android.os.Looper
import backend.Backend
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.FileUploadBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.WalletInfoBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import com.lanlazo.shenye.utils.http.listener.OnResponseListener
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testing.BackendRule
import testing.loginAs
import testing.waitUntil
import java.io.File
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {

    /**
     * A JUnit rule, so its setup runs before each test and its cleanup after it.
     */
    @get:Rule
    val backend = BackendRule()

    /** Records what a request hands its listener. */
    private class Reply<T> : OnHttpResponseListener<T> {
        // success and failure keep whatever bean was passed in. done tells waitUntil that either
        // callback has run, even when the bean is null.
        var success: ResponseDataBean<T>? = null
        var failure: ResponseDataBean<T>? = null
        var done = false
        override fun onSuccess(responseData: ResponseDataBean<T>?) { success = responseData; done = true }
        override fun onFailure(responseData: ResponseDataBean<T>?) { failure = responseData; done = true }
    }

    @Test
    fun requestsCarryTheLoginTokenAndComeBackAsBeans() {
        // the same request answers for whoever the token names
        for ((phone, name) in listOf("13800000001" to "椰子一号", "13800000002" to "椰子二号")) {
            // Switches the login before each request. The expected nickname is the one the backend
            // holds for that phone.
            loginAs(phone)
            val reply = Reply<WalletInfoBean>()
            UserRepository().fetchWalletInfo(reply)
            waitUntil { reply.done }
            // The !! fails the test if the request ended in onFailure instead.
            val wallet: WalletInfoBean = reply.success!!.result
            assertEquals(name, wallet.nickName)
        }
    }

    /** The app's events, as MainActivity hears them. */
    class Events {
        /**
         * A synchronized list, since EventBus may deliver on a thread other than the one that
         * polls it.
         */
        val seen: MutableList<String> = Collections.synchronizedList(ArrayList())
        /**
         * Two overloads catch both plain string events and EventBean events, recording the name of
         * each.
         */
        @Subscribe fun on(event: String) { seen += event }
        @Subscribe fun on(event: EventBean) { seen += event.event }
    }

    @Test
    fun aRefusedTokenEndsTheSessionAndShowsTheServersMessage() {
        // Registered before the request so that no event is missed.
        val events = Events().also { EventBus.getDefault().register(it) }
        val reply = Reply<WalletInfoBean>()
        UserRepository().fetchWalletInfo(reply)
        // the listener hears first; the message and the events follow
        waitUntil { events.seen.size == 2 && ShadowToast.getTextOfLatestToast() != null }
        // Unregistered before the asserts, so a failing assert does not leave it on the default
        // bus for later tests.
        EventBus.getDefault().unregister(events)
        assertNull(reply.success)
        assertEquals(-9998, reply.failure!!.code)
        // The toast shows the same msg the listener received with the failure.
        assertEquals(reply.failure!!.msg, ShadowToast.getTextOfLatestToast())
        // the wallet request also sends the user to the wallet's login
        assertEquals(listOf("to_wallet_login", "refresh_login_out"), events.seen)
    }

    @Test
    fun anAvatarUploadsAndComesBackWithItsUrl() {
        // Three known bytes let the stored copy be compared byte for byte.
        val file = File.createTempFile("avatar", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val bean = FileUploadBean(file.path, "")
        var uploaded: FileUploadBean? = null
        FileUploader.upload(AuthRepository(), object : OnResponseListener<FileUploadBean> {
            override fun onSuccess(responseValue: FileUploadBean?) { uploaded = responseValue }
            override fun onFailure(responseValue: FileUploadBean?) {}
        }, bean, Handler(Looper.getMainLooper()))
        waitUntil { uploaded != null }
        // assertSame shows the uploader fills in and returns the caller's own bean, not a new one.
        assertSame(bean, uploaded)
        assertTrue(bean.url.startsWith(Backend.url("files/")))
        // The backend keys stored files by the last path segment of the URL.
        assertArrayEquals(byteArrayOf(1, 2, 3), Backend.state.files[bean.url.substringAfterLast('/')]!!.bytes)

        // a file that is gone fails at once, without a request
        var failed: FileUploadBean? = null
        // A path beside the temp file that was never created.
        val missing = FileUploadBean(File(file.parent, "gone.jpg").path, "")
        FileUploader.upload(AuthRepository(), object : OnResponseListener<FileUploadBean> {
            override fun onSuccess(responseValue: FileUploadBean?) {}
            override fun onFailure(responseValue: FileUploadBean?) { failed = responseValue }
        }, missing, null)
        // Checked without waitUntil, so the failure must be delivered before upload returns.
        assertSame(missing, failed)
    }
}
