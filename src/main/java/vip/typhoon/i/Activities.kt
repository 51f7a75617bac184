package vip.typhoon.i

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import app.update.UpdateChecker

class WelcomeActivity : Activity()
{
	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)
		startActivity(Intent(this, MainActivity::class.java))
		// Finishing here keeps Back from MainActivity off this screen.
		finish()
	}

	companion object
	{
		val channelInfo = ChannelInfo()
	}
}

class ChannelInfo
{
	fun channel() = "official"
}

class MainActivity : Activity()
{
	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)
		// The checker runs off the main thread, so onCreate returns without waiting for it.
		Thread { UpdateChecker(this)() }.start()
	}

	fun currentVersionCode() = packageManager.getPackageInfo(packageName, 0).versionCode
}
