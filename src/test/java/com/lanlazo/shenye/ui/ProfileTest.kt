/*
 * Drives the settings and real-name screens of MainCompose and the about screen end to end, and
 * checks each change in Backend.state rather than on screen alone. The backend rule is ordered
 * outside the empty Compose rule, which works on whatever Compose hosts the test builds. Screens
 * are opened by hand with a "page" extra, because Robolectric only records a started intent. The
 * single test runs in a fixed order (nickname, avatar, real name, version), and each step waits on
 * the screen or the backend before the next begins. Captcha answers are read straight from the
 * backend's p2 captchas.
 */
package com.lanlazo.shenye.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.str
import com.lanlazo.shenye.module.main.about.AboutActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.util.ReflectionHelpers.ClassParameter
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import testing.BackendRule
import testing.loginAs
import testing.waitUntil
import java.io.File

/** J20: profile and settings: nickname, avatar upload, real-name pages, about. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class ProfileTest {
    @get:Rule(order = 0)
    val backend = BackendRule()

    /**
     * Starts no activity of its own; it finds the Compose hosts of the activities this test
     * builds.
     */
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Returns the user record straight from Backend.state, so each edit is checked where it is
     * stored; the !! throws if the phone has no user.
     */
    private fun user() = Backend.state.userByPhone("13800000002")!!

    /**
     * setup() takes the screen through create, start and resume; the page extra chooses what
     * MainCompose shows.
     */
    private fun open(page: String): MainCompose =
        Robolectric.buildActivity(MainCompose::class.java, Intent(app, MainCompose::class.java)
            .putExtras(Bundle().apply { putString("page", page) })).setup().get()

    private fun hasText(text: String) = compose.onAllNodesWithTextCount(text) > 0

    private fun androidx.compose.ui.test.junit4.ComposeTestRule.onAllNodesWithTextCount(text: String) =
        onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().size

    @Test
    fun nicknameAvatarAndRealName() {
        loginAs("13800000002")
        val settings = open("page_set")
        waitUntil { hasText("椰子二号") }

        // An empty nickname is refused and the old one stays
        compose.onNodeWithText("昵称").performClick()
        // Clicking the nickname row opens a dialog whose field is the first node that accepts
        // text.
        compose.onAllNodes(hasSetTextAction())[0].performTextClearance()
        compose.onNodeWithText("确定").performClick()
        // waitForIdle lets the refused save run its course before the stored nickname is checked.
        compose.waitForIdle()
        assertEquals("椰子二号", user().str("nickName"))
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("新椰子")
        compose.onNodeWithText("确定").performClick()
        // The confirm button's absence shows that the dialog has closed.
        waitUntil { hasText("新椰子") && !hasText("确定") }
        assertEquals("新椰子", user().str("nickName"))

        // A picture from the album is cropped, uploaded and becomes the avatar
        val picture = File(app.cacheDir, "album.png")
        // A 64×64 PNG in the cache directory serves as the album picture.
        picture.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // onActivityResult is protected, so it is called by reflection with request code 3001,
        // RESULT_OK and the file's Uri, as if the album had returned it.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod<Unit>(settings, "onActivityResult",
            ClassParameter.from(Int::class.java, 3001), ClassParameter.from(Int::class.java, Activity.RESULT_OK),
            ClassParameter.from(Intent::class.java, Intent().setData(Uri.fromFile(picture))))
        // Uploaded files are served under /files/, and the wait allows 10 s for the crop and
        // upload to finish.
        waitUntil(10000) { user().str("avatar").contains("/files/") }
        assertTrue(Backend.state.files.isNotEmpty())

        // Real name: a wrong captcha answer is refused, the right one verifies
        compose.onNodeWithText("实名认证").performClick()
        // Reuses the recorded intent's page extra to open the real-name screen; if no intent was
        // recorded, this fails with a NullPointerException.
        val readName = open(shadowOf(app).nextStartedActivity.getStringExtra("page")!!)
        // Waits until the screen has fetched exactly one captcha.
        waitUntil { Backend.state.part("p2").getAsJsonObject("captchas")?.size() == 1 }
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("王小椰")
        fields[1].performTextInput("460100199001011234")
        // Picks a wrong answer on purpose: 0000, or 1111 when 0000 happens to be the real one.
        fields[2].performTextInput("0000".takeIf { it != captcha() } ?: "1111")
        compose.onNodeWithText("开始实名认证").performClick()
        waitUntil { hasText("验证码错误") }
        // the captcha image (the settings page's switch below has a role)
        compose.onNode(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text) and !hasSetTextAction()
            and SemanticsMatcher.keyNotDefined(SemanticsProperties.Role)).performClick()
        // Tapping the image asks for a new captcha, and the wait requires that the backend again
        // holds exactly one before its answer is read.
        waitUntil { Backend.state.part("p2").getAsJsonObject("captchas")?.size() == 1 }
        fields[2].performTextClearance()
        fields[2].performTextInput(captcha())
        compose.onNodeWithText("开始实名认证").performClick()
        // The real-name screen finishes itself only once verification succeeds.
        waitUntil { readName.isFinishing }
        assertEquals(true, user().get("isRealName").asBoolean)
        assertEquals("王小椰", user().str("realName"))

        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // the manifest's version (code 1, name 1.0.0), the same as the stand-in's newest
        waitUntil { hasText("已是最新版本") && hasText("V1.0.0") }
        about.finish()
    }

    /**
     * Returns the answer of the first stored captcha; throws when none is stored.
     */
    private fun captcha(): String =
        Backend.state.part("p2").getAsJsonObject("captchas").entrySet().first().value.asString
}
