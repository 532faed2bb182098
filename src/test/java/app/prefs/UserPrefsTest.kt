package app.prefs

import com.lanlazo.shenye.utils.http.bean.LoginBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The login kept in the prefs outlives the process: a new UserPrefs reads it back from the same file. */
@RunWith(RobolectricTestRunner::class)
class UserPrefsTest {

    @Test
    fun loginSurvivesARestartUntilCleared() {
        // Robolectric gives each test fresh app data, so no login is stored at the start.
        assertFalse(UserPrefs.isLogin())
        UserPrefs.setLoginData(LoginBean().apply { token = "t-42"; isRealName = true })
        UserPrefs.setPhone("13800000001")

        restart()
        assertTrue(UserPrefs.isLoggedIn())
        assertEquals("t-42", UserPrefs.loginData!!.token)
        assertEquals("13800000001", UserPrefs.instance.getPhone())

        // logging out clears the token, and it stays cleared after the next start
        UserPrefs.clear()
        // Restart again so the check reads the cleared state from the file, not from memory.
        restart()
        assertFalse(UserPrefs.isLoggedIn())
    }

    /** A new process: the singleton is gone, the next access builds a new UserPrefs on the stored file. */
    private fun restart() {
        // Drops the cached singleton through its static "prefs" field. Renaming that field makes
        // this throw NoSuchFieldException.
        UserPrefs::class.java.getDeclaredField("prefs").apply { isAccessible = true }.set(null, null)
    }
}
