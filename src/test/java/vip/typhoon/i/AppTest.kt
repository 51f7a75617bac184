package vip.typhoon.i

import android.os.Looper

import app.task.TaskRunner

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class AppTest
{
	@Test
	fun newerBuildIsOffered()
	{
		Robolectric.setupActivity(WelcomeActivity::class.java)
		Robolectric.setupActivity(MainActivity::class.java)
		// The sleep gives the checker thread time to finish; idling the main looper then runs work
		// queued there.
		Thread.sleep(3000)
		shadowOf(Looper.getMainLooper()).idle()
		assertEquals("http://localhost/i.apk", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
	}

	// Fails if both run() calls together take over 100 ms.
	@Test(timeout = 100)
	fun taskRunnerReturnsAtOnce()
	{
		TaskRunner().run()
		TaskRunner().run()
	}
}
